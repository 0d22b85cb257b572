/*
 * Gathers everything recorded for one candidate in a batch: identity fields, login details, in and
 * out photos, ID images, a sheet image with its time, and a set of int status flags. Every field
 * is private and reached through a plain getter and setter, with no checks between fields. A
 * status is not tied to its matching image: setting an image leaves its status flag unchanged, so
 * callers must update both.
 */
package com.pelnodor.beans;

public class Physical_user_array {

	/**
	 * u_password is held as an ordinary String like the other text fields. datetimeIN and
	 * datetimeOUT are strings, with no parsing here.
	 */
	private String name,fathername,mobile_no,enrolment_no,user_type,u_password,userid,datetimeIN,datetimeOUT;
	/**
	 * Image fields are strings. The format of their content is set by whoever fills them.
	 */
	private String image,id_image,id_image_out,image_out,sheet_image,datetimeSheet;
	/**
	 * uid, user_status and batch_id default to 0 when not set.
	 */
	private int uid,user_status,batch_id;
	/**
	 * All seven status flags start at 0 explicitly, so a new object reports every step as 0 until
	 * a setter runs.
	 */
	private int image_status=0;
	private int id_status=0;
	private int id_image_status=0;
	private int out_image_status=0;
	private int sheet_status=0;
	private int 		photo_status=0;
	private int 		nos_status=0;
	

	/**
	 * The sheet accessors come first, but the field order has no effect on behaviour.
	 */
	public int getSheet_status() {
		return sheet_status;
	}
	public void setSheet_status(int sheet_status) {
		this.sheet_status = sheet_status;
	}
	public String getSheet_image() {
		return sheet_image;
	}
	public void setSheet_image(String sheet_image) {
		this.sheet_image = sheet_image;
	}
	public String getDatetimeSheet() {
		return datetimeSheet;
	}
	public void setDatetimeSheet(String datetimeSheet) {
		this.datetimeSheet = datetimeSheet;
	}
	public int getBatch_id() {
		return batch_id;
	}
	public void setBatch_id(int batch_id) {
		this.batch_id = batch_id;
	}
	public int getUid() {
		return uid;
	}
	public void setUid(int uid) {
		this.uid = uid;
	}
	public int getUser_status() {
		return user_status;
	}
	public void setUser_status(int user_status) {
		this.user_status = user_status;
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
	public String getEnrolment_no() {
		return enrolment_no;
	}
	public void setEnrolment_no(String enrolment_no) {
		this.enrolment_no = enrolment_no;
	}
	public String getUser_type() {
		return user_type;
	}
	public void setUser_type(String user_type) {
		this.user_type = user_type;
	}
	public String getU_password() {
		return u_password;
	}
	public void setU_password(String u_password) {
		// The getter returns the stored password string as it is.
		this.u_password = u_password;
	}
	
	/**
	 * image_status and id_image_status are separate flags from id_status. Each accessor touches
	 * only its own field.
	 */
	public int getImage_status() {
		return image_status;
	}
	public void setImage_status(int image_status) {
		this.image_status = image_status;
	}
	public int getId_status() {
		return id_status;
	}
	public void setId_status(int id_status) {
		this.id_status = id_status;
	}
	
	public int getId_image_status() {
		return id_image_status;
	}
	public void setId_image_status(int id_image_status) {
		this.id_image_status = id_image_status;
	}
	public int getOut_image_status() {
		return out_image_status;
	}
	public void setOut_image_status(int out_image_status) {
		this.out_image_status = out_image_status;
	}
	public String getImage() {
		return image;
	}
	public void setImage(String image) {
		this.image = image;
	}
	public String getId_image() {
		return id_image;
	}
	public void setId_image(String id_image) {
		this.id_image = id_image;
	}
	/**
	 * image_out and id_image_out pair with out_image_status. No shown flag is named for
	 * id_image_out.
	 */
	public String getImage_out() {
		return image_out;
	}
	public void setImage_out(String image_out) {
		this.image_out = image_out;
	}
	public String getId_image_out() {
		return id_image_out;
	}
	public void setId_image_out(String id_image_out) {
		this.id_image_out = id_image_out;
	}
	public String getDatetimeIN() {
		return datetimeIN;
	}
	public void setDatetimeIN(String datetimeIN) {
		this.datetimeIN = datetimeIN;
	}
	public String getDatetimeOUT() {
		return datetimeOUT;
	}
	public void setDatetimeOUT(String datetimeOUT) {
		this.datetimeOUT = datetimeOUT;
	}
	/**
	 * photo_status and nos_status are plain ints, with no limit on their values.
	 */
	public int getPhoto_status() {
		return photo_status;
	}
	public void setPhoto_status(int photo_status) {
		this.photo_status = photo_status;
	}
	public int getNos_status() {
		return nos_status;
	}
	public void setNos_status(int nos_status) {
		this.nos_status = nos_status;
	}
	
}
