/*
 * Holds one photo record as eight mutable properties, five strings and three ints, where every
 * setter stores its argument unchanged and every getter returns it, with no checks or conversion.
 */
package com.pelnodor.beans;

/**
 * One batch photo. agentid is a String although its column is an integer; the ints default to 0.
 */
public class PhotoBurst {
	/**
	 * Latitude and longitude are kept as text; nothing here parses or range-checks them, so a
	 * malformed value is stored as given.
	 */
	private String agentid,datetime,image,latitude,longitude;
	/**
	 * Since an unset int reads 0, an id of 0 cannot be told apart from one never set.
	 */
	private int batchid,center_id,course_id;

	public int getBatchid() {
		return batchid;
	}
	public void setBatchid(int batchid) {
		this.batchid = batchid;
	}
	public int getCenter_id() {
		return center_id;
	}
	public void setCenter_id(int center_id) {
		this.center_id = center_id;
	}
	public int getCourse_id() {
		return course_id;
	}
	public void setCourse_id(int course_id) {
		this.course_id = course_id;
	}
	public String getAgentid() {
		return agentid;
	}
	public void setAgentid(String agentid) {
		this.agentid = agentid;
	}
	public String getDatetime() {
		return datetime;
	}
	public void setDatetime(String datetime) {
		this.datetime = datetime;
	}
	public String getImage() {
		return image;
	}
	public void setImage(String image) {
		this.image = image;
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
}
