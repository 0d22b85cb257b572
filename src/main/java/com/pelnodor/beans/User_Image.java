/*
 * Holds a user id, an image string and a timestamp string, each stored and returned unchanged.
 */
package com.pelnodor.beans;

/**
 * One candidate image with its time. batch_id has no setter and stays 0.
 */
public class User_Image {
	private String user_id,image,current_date_time;
	private int batch_id;

	public int getBatch_id() {
		return batch_id;
	}
	public String getUser_id() {
		return user_id;
	}
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
	public String getImage() {
		return image;
	}
	public void setImage(String image) {
		this.image = image;
	}
	/**
	 * The time is plain text supplied by the caller; no clock is read here.
	 */
	public String getCurrent_date_time() {
		return current_date_time;
	}
	public void setCurrent_date_time(String current_date_time) {
		this.current_date_time = current_date_time;
	}
}
