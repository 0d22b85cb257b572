package com.pelnodor.beans;

/**
 * One city: an int id that defaults to 0 and a name that defaults to null.
 */
public class City_record {
	private String city_name;
	private int city_id;

	public int getCity_id() {
		return city_id;
	}
	public void setCity_id(int city_id) {
		this.city_id = city_id;
	}
	public String getCity_name() {
		return city_name;
	}
	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}
}
