/*
 * Holder for one centre to audit, with four String fields and four int fields. Every field except
 * sync_status has both a getter and a setter, each reading or writing directly with no checks.
 */
package com.pelnodor.beans;

/**
 * One centre to audit. center_id is an int here. sync_status can be set but is not read back.
 */
public class Centre_records {
	private String center_name,center_address,center_status,sync_status;
	/**
	 * image_width and image_height are 0 until set, and nothing here rejects zero or negative
	 * sizes.
	 */
	private int c_id,center_id,image_width,image_height;

	public int getC_id() {
		return c_id;
	}
	public void setC_id(int c_id) {
		this.c_id = c_id;
	}
	public int getCenter_id() {
		return center_id;
	}
	public void setCenter_id(int center_id) {
		this.center_id = center_id;
	}
	public int getImage_width() {
		return image_width;
	}
	public void setImage_width(int image_width) {
		this.image_width = image_width;
	}
	public int getImage_height() {
		return image_height;
	}
	public void setImage_height(int image_height) {
		this.image_height = image_height;
	}
	public String getCenter_name() {
		return center_name;
	}
	public void setCenter_name(String center_name) {
		this.center_name = center_name;
	}
	public String getCenter_address() {
		return center_address;
	}
	public void setCenter_address(String center_address) {
		this.center_address = center_address;
	}
	public String getCenter_status() {
		return center_status;
	}
	public void setCenter_status(String center_status) {
		this.center_status = center_status;
	}
	/**
	 * The value is stored, but this class has no getter, so nothing here reads it back.
	 */
	public void setSync_status(String sync_status) {
		this.sync_status = sync_status;
	}
}
