package com.pelnodor.beans;

/**
 * One monitored user. Nothing sets these fields, so the ints stay 0 and the Strings null.
 */
public class User_array_monitoring {
	private String userid,name,user_mobile;
	private int batch_id,uid,course_id;

	public int getBatch_id() {
		return batch_id;
	}
	public int getUid() {
		return uid;
	}
	public int getCourse_id() {
		return course_id;
	}
	public String getUserid() {
		return userid;
	}
	public String getName() {
		return name;
	}
	public String getUser_mobile() {
		return user_mobile;
	}
}
