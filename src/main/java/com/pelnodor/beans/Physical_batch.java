/*
 * Holds one batch's descriptive values as seven mutable properties, six strings and one int, each
 * with a getter and setter that pass values through unchanged.
 */
package com.pelnodor.beans;

/**
 * One physical assessment batch. batch_id defaults to 0 and the Strings to null.
 */
public class Physical_batch {
	/**
	 * The date and total-time values are plain strings, so no date or duration format is enforced,
	 * and city is text here rather than an int id as in City_record.
	 */
	private String batch_no,batch_name,assessor_name,city,assessment_date,assessment_total_time;
	/**
	 * batch_id and batch_no are separate fields, and nothing here checks that they agree.
	 */
	private int batch_id;

	public int getBatch_id() {
		return batch_id;
	}
	public void setBatch_id(int batch_id) {
		this.batch_id = batch_id;
	}
	public String getBatch_no() {
		return batch_no;
	}
	public void setBatch_no(String batch_no) {
		this.batch_no = batch_no;
	}
	public String getBatch_name() {
		return batch_name;
	}
	public void setBatch_name(String batch_name) {
		this.batch_name = batch_name;
	}
	public String getAssessor_name() {
		return assessor_name;
	}
	public void setAssessor_name(String assessor_name) {
		this.assessor_name = assessor_name;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getAssessment_date() {
		return assessment_date;
	}
	public void setAssessment_date(String assessment_date) {
		this.assessment_date = assessment_date;
	}
	public String getAssessment_total_time() {
		return assessment_total_time;
	}
	public void setAssessment_total_time(String assessment_total_time) {
		this.assessment_total_time = assessment_total_time;
	}
}
