/*
 * Plain holder for the assessor's profile, with nine String fields and one int. Each field is read
 * and written directly through its getter and setter, with no checks.
 */
package com.pelnodor.beans;

/**
 * The assessor's profile. uid defaults to 0 and the Strings to null; image is a Base64 String.
 */
public class Assessor_Profile {
	/**
	 * dob, mobile, latitude and longitude are kept as Strings without format checks.
	 * profile_status is also a String, so any status comparison is textual.
	 */
	private String userid,name,dob,address,mobile,latitude,longitude,image,profile_status;
	private int uid;

	public int getUid() {
		return uid;
	}
	public void setUid(int uid) {
		this.uid = uid;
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
	public String getDob() {
		return dob;
	}
	public void setDob(String dob) {
		this.dob = dob;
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
	public String getImage() {
		return image;
	}
	/**
	 * Stores the image String as given; nothing here encodes, decodes or limits its size.
	 */
	public void setImage(String image) {
		this.image = image;
	}
	public String getProfile_status() {
		return profile_status;
	}
	public void setProfile_status(String profile_status) {
		this.profile_status = profile_status;
	}
}
