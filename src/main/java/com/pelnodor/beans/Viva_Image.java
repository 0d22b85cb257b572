/*
 * Stores one viva photo for a user, set and batch, with the assessor id and a time string. The
 * fields are public with plain accessors.
 */
package com.pelnodor.beans;

public class Viva_Image {
	public String userid,setid,image,assessorid,datetime;
	/**
	 * batchid is the only int field and defaults to 0. The others stay null until they are set.
	 */
	public int batchid;
	public int getBatchid() {
		return batchid;
	}
	public void setBatchid(int batchid) {
		this.batchid = batchid;
	}
	public String getUserid() {
		return userid;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	public String getSetid() {
		return setid;
	}
	public void setSetid(String setid) {
		this.setid = setid;
	}
	public String getImage() {
		return image;
	}
	public void setImage(String image) {
		this.image = image;
	}
	public String getAssessorid() {
		return assessorid;
	}
	public void setAssessorid(String assessorid) {
		this.assessorid = assessorid;
	}
	public String getDatetime() {
		return datetime;
	}
	public void setDatetime(String datetime) {
		this.datetime = datetime;
	}
	
	
}
