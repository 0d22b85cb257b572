/*
 * Plain holder for one attendance row, with seven String fields and seven int fields. Every field
 * except export_status has a setter, and all accessors read or write directly with no checks.
 */
package com.pelnodor.beans;

/**
 * One theory or practical attendance row. The ints default to 0, so a 0 status looks the
 * same as one never set. export_status has no setter.
 */
public class Attendance {
	/**
	 * date and time are separate Strings with no format check, so combining or comparing them is
	 * left to the caller.
	 */
	private String user_id,in_Image,out_Image,latitude,longitude,date,time;
	/**
	 * inStatus and outStatus are ints whose meaning is not fixed here. Since ints start at 0, a
	 * caller cannot tell an unset status from a stored 0.
	 */
	private int center_id,uid,batch_id,course_id,inStatus,outStatus,export_status;

	public int getCenter_id() {
		return center_id;
	}
	public void setCenter_id(int center_id) {
		this.center_id = center_id;
	}
	public int getUid() {
		return uid;
	}
	public void setUid(int uid) {
		this.uid = uid;
	}
	public int getBatch_id() {
		return batch_id;
	}
	public void setBatch_id(int batch_id) {
		this.batch_id = batch_id;
	}
	public int getCourse_id() {
		return course_id;
	}
	public void setCourse_id(int course_id) {
		this.course_id = course_id;
	}
	public int getInStatus() {
		return inStatus;
	}
	public void setInStatus(int inStatus) {
		this.inStatus = inStatus;
	}
	public int getOutStatus() {
		return outStatus;
	}
	public void setOutStatus(int outStatus) {
		this.outStatus = outStatus;
	}
	/**
	 * Nothing in this class assigns export_status, so this returns 0 for any instance built
	 * through these setters.
	 */
	public int getExport_status() {
		return export_status;
	}
	public String getUser_id() {
		return user_id;
	}
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
	public String getIn_Image() {
		return in_Image;
	}
	public void setIn_Image(String in_Image) {
		this.in_Image = in_Image;
	}
	public String getOut_Image() {
		return out_Image;
	}
	public void setOut_Image(String out_Image) {
		this.out_Image = out_Image;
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
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
}
