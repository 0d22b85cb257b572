/*
 * Plain holder for one audited centre's location profile, with eight String fields and two int
 * fields, each read and written directly through its getter and setter.
 */
package com.pelnodor.beans;

/**
 * The location profile of one audited centre. center_id is a String here, while c_id and
 * nos_id are ints that default to 0.
 */
public class CenterAuditLocProfile {
	/**
	 * latitude, longitude, mobile and datetime are Strings stored without validation.
	 */
	private String userid,center_id,latitude,longitude,center_name,address,mobile,datetime;
	/**
	 * nos_id and c_id are ints, so a missing value reads as 0.
	 */
	private int nos_id,c_id;

	public int getNos_id() {
		return nos_id;
	}
	public void setNos_id(int nos_id) {
		this.nos_id = nos_id;
	}
	public int getC_id() {
		return c_id;
	}
	public void setC_id(int c_id) {
		this.c_id = c_id;
	}
	public String getUserid() {
		return userid;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	public String getCenter_id() {
		return center_id;
	}
	/**
	 * Because center_id is a String here and an int in Centre_records, values copied between the
	 * two beans need converting.
	 */
	public void setCenter_id(String center_id) {
		this.center_id = center_id;
	}
	public String getLatitude() {
		return latitude;
	}
	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}
	public String getLongitude() {
		return longitude;
	}
	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
	public String getCenter_name() {
		return center_name;
	}
	public void setCenter_name(String center_name) {
		this.center_name = center_name;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getMobile() {
		return mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public String getDatetime() {
		return datetime;
	}
	public void setDatetime(String datetime) {
		this.datetime = datetime;
	}
}
