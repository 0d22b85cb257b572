/*
 * Carries one user's import and timing values as seventeen mutable properties, each with a getter
 * and a setter that store values unchanged. The BatchExportQueries time-status queries fill only
 * uid, the start, end and consumed times and paper_type_id, plus userid in getTimeStatusAllBatch,
 * so every other field keeps its default on those objects.
 */
package com.pelnodor.beans;

/**
 * One user as imported. uid is a String although its column is an integer; the ints default to 0.
 */
public class User_array {
	/**
	 * uid and userid are separate fields, so a query that selects only uid leaves userid null.
	 */
	private String uid,userid,u_password,name,user_type,fathername,mobile_no,jobrole,paper_status,user_start_time,user_end_time,consumed_time;
	/**
	 * On objects built by the time-status queries, paper_type_id is the only one of these ints
	 * that gets set. batch_id stays 0 even when the rows were chosen by batch_id.
	 */
	private int batch_id,paper_set_id,paper_type_id,image_status,export_status;

	public String getUid() {
		return uid;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public int getBatch_id() {
		return batch_id;
	}
	public void setBatch_id(int batch_id) {
		this.batch_id = batch_id;
	}
	public int getPaper_set_id() {
		return paper_set_id;
	}
	public void setPaper_set_id(int paper_set_id) {
		this.paper_set_id = paper_set_id;
	}
	public int getPaper_type_id() {
		return paper_type_id;
	}
	public void setPaper_type_id(int paper_type_id) {
		this.paper_type_id = paper_type_id;
	}
	public int getImage_status() {
		return image_status;
	}
	public void setImage_status(int image_status) {
		this.image_status = image_status;
	}
	public int getExport_status() {
		return export_status;
	}
	public void setExport_status(int export_status) {
		this.export_status = export_status;
	}
	public String getUserid() {
		return userid;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	public String getU_password() {
		return u_password;
	}
	public void setU_password(String u_password) {
		this.u_password = u_password;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getUser_type() {
		return user_type;
	}
	public void setUser_type(String user_type) {
		this.user_type = user_type;
	}
	public String getFathername() {
		return fathername;
	}
	public void setFathername(String fathername) {
		this.fathername = fathername;
	}
	public String getMobile_no() {
		return mobile_no;
	}
	public void setMobile_no(String mobile_no) {
		this.mobile_no = mobile_no;
	}
	public String getJobrole() {
		return jobrole;
	}
	public void setJobrole(String jobrole) {
		this.jobrole = jobrole;
	}
	public String getPaper_status() {
		return paper_status;
	}
	public void setPaper_status(String paper_status) {
		this.paper_status = paper_status;
	}
	/**
	 * Start, end and consumed time are independent strings, and nothing here computes
	 * consumed_time from the other two.
	 */
	public String getUser_start_time() {
		return user_start_time;
	}
	public void setUser_start_time(String user_start_time) {
		this.user_start_time = user_start_time;
	}
	public String getUser_end_time() {
		return user_end_time;
	}
	public void setUser_end_time(String user_end_time) {
		this.user_end_time = user_end_time;
	}
	public String getConsumed_time() {
		return consumed_time;
	}
	public void setConsumed_time(String consumed_time) {
		this.consumed_time = consumed_time;
	}
}
