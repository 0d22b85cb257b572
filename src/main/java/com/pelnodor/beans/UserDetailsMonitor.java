/*
 * Carries one candidate's monitoring values; nine of the twelve fields have setters, and each
 * setter stores its argument unchanged for the matching getter.
 */
package com.pelnodor.beans;

/**
 * One monitored candidate. The ints default to 0. image can be set but is not read back,
 * and datetimeIN, datetimeOUT and out_image_status have no setters.
 */
public class UserDetailsMonitor {
	private String userid,name,user_mobile,image,datetimeIN,datetimeOUT;
	/**
	 * uid is an int while userid is a String, and they are independent fields, so setting one does
	 * not fill the other.
	 */
	private int center_id,user_batch_id,uid,course_id,image_status,out_image_status;

	public int getCenter_id() {
		return center_id;
	}
	public void setCenter_id(int center_id) {
		this.center_id = center_id;
	}
	public int getUser_batch_id() {
		return user_batch_id;
	}
	public void setUser_batch_id(int user_batch_id) {
		this.user_batch_id = user_batch_id;
	}
	public int getUid() {
		return uid;
	}
	public void setUid(int uid) {
		this.uid = uid;
	}
	public int getCourse_id() {
		return course_id;
	}
	public void setCourse_id(int course_id) {
		this.course_id = course_id;
	}
	public int getImage_status() {
		return image_status;
	}
	public void setImage_status(int image_status) {
		this.image_status = image_status;
	}
	/**
	 * No setter or constructor assigns this field, so this returns 0 on every instance.
	 */
	public int getOut_image_status() {
		return out_image_status;
	}
	public String getUserid() {
		return userid;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getUser_mobile() {
		return user_mobile;
	}
	public void setUser_mobile(String user_mobile) {
		this.user_mobile = user_mobile;
	}
	public void setImage(String image) {
		this.image = image;
	}
	/**
	 * This field is likewise never assigned, so this getter and getDatetimeOUT return null on
	 * every instance.
	 */
	public String getDatetimeIN() {
		return datetimeIN;
	}
	public String getDatetimeOUT() {
		return datetimeOUT;
	}
}
