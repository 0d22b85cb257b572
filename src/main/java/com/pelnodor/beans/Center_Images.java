/*
 * Stores one sheet image entry for a centre with its user, time, c_id and nos_id. The fields are
 * private and reachable only through plain accessors.
 */
package com.pelnodor.beans;

public class Center_Images {
	/**
	 * center_id is a String here, while c_id is an int. The strings stay null and the ints stay 0
	 * until they are set.
	 */
	private String sheet_image,center_id,datetime,uid;
	private int c_id,nos_id;

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getDatetime() {
		return datetime;
	}

	public void setDatetime(String datetime) {
		this.datetime = datetime;
	}

	public String getSheet_image() {
		return sheet_image;
	}

	public void setSheet_image(String sheet_image) {
		this.sheet_image = sheet_image;
	}

	public String getCenter_id() {
		return center_id;
	}

	public void setCenter_id(String center_id) {
		this.center_id = center_id;
	}

	public int getC_id() {
		return c_id;
	}

	public void setC_id(int c_id) {
		this.c_id = c_id;
	}

	public int getNos_id() {
		return nos_id;
	}

	public void setNos_id(int nos_id) {
		this.nos_id = nos_id;
	}
	
	
}
