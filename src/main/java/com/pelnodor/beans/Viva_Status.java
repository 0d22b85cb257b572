package com.pelnodor.beans;

/**
 * The viva or audit status of one user with its location. viva_status is an int although its
 * column is text. name, c_id and nos_id have no setters.
 */
public class Viva_Status {
	private String userid,latitude,longitude,name;
	private int batch_id,viva_status,c_id,nos_id;

	public String getUserid() {
		return userid;
	}
	public void setUserid(String userid) {
		this.userid = userid;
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
	public int getBatch_id() {
		return batch_id;
	}
	public void setBatch_id(int batch_id) {
		this.batch_id = batch_id;
	}
	public int getViva_status() {
		return viva_status;
	}
	public void setViva_status(int viva_status) {
		this.viva_status = viva_status;
	}
	public String getName() {
		return name;
	}
	public int getC_id() {
		return c_id;
	}
	public int getNos_id() {
		return nos_id;
	}
}
