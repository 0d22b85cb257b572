/*
 * Carries one candidate's profile as mutable properties, with each setter storing its argument
 * unchanged. getUserRespDetailsAll and getUserRespDetailsAllUID fill sixteen of the fields from
 * user_detail columns by position. batch_id, uid and profile_status are not among them, so on
 * those objects batch_id stays 0 and profile_status stays null, even though the rows were chosen
 * by batch_id.
 */
package com.pelnodor.beans;

/**
 * One candidate's details. setLongitude and setLongiitude write the same field. uid, feedback
 * and rating can be set but are not read back.
 */
public class User_detail {
	/**
	 * Every value except the three ids is a string, including login_count, dob and created_at, so
	 * nothing converts or validates them.
	 */
	private String user_id,name,mobile_no,dob,address,created_at,login_count,paper_start,latitude,longiitude,gender,category,image,profile_status,feedback,rating;
	/**
	 * city_id is the only one of these ints that the BatchExportQueries mappings read from a
	 * column.
	 */
	private int city_id,batch_id,uid;

	public int getCity_id() {
		return city_id;
	}
	public void setCity_id(int city_id) {
		this.city_id = city_id;
	}
	public int getBatch_id() {
		return batch_id;
	}
	public void setBatch_id(int batch_id) {
		this.batch_id = batch_id;
	}
	public void setUid(int uid) {
		this.uid = uid;
	}
	public String getUser_id() {
		return user_id;
	}
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getMobile_no() {
		return mobile_no;
	}
	public void setMobile_no(String mobile_no) {
		this.mobile_no = mobile_no;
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
	public String getCreated_at() {
		return created_at;
	}
	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}
	public String getLogin_count() {
		return login_count;
	}
	public void setLogin_count(String login_count) {
		this.login_count = login_count;
	}
	public String getPaper_start() {
		return paper_start;
	}
	public void setPaper_start(String paper_start) {
		this.paper_start = paper_start;
	}
	public String getLatitude() {
		return latitude;
	}
	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}
	/**
	 * This is the one longitude getter, and it returns whatever value the last-run of the two
	 * setters stored.
	 */
	public String getLongiitude() {
		return longiitude;
	}
	public void setLongiitude(String longiitude) {
		this.longiitude = longiitude;
	}
	public void setLongitude(String longitude) {
		this.longiitude = longitude;
	}
	public String getGender() {
		return gender;
	}
	public void setGender(String gender) {
		this.gender = gender;
	}
	public String getCategory() {
		return category;
	}
	public void setCategory(String category) {
		this.category = category;
	}
	public String getImage() {
		return image;
	}
	public void setImage(String image) {
		this.image = image;
	}
	public String getProfile_status() {
		return profile_status;
	}
	public void setProfile_status(String profile_status) {
		this.profile_status = profile_status;
	}
	public void setFeedback(String feedback) {
		this.feedback = feedback;
	}
	public void setRating(String rating) {
		this.rating = rating;
	}
}
