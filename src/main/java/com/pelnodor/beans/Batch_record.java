/*
 * Holds one batch's details (name, assessor, dates and times as strings, plus an id and status
 * codes as ints) as a plain bean. The getters and setters only read and write fields that are also
 * public, so callers can use either. Nothing is validated.
 */
package com.pelnodor.beans;

public class Batch_record {

	public String assessment_date,assessment_total_time,batch_name,assessor_name,photo_taken_time;
	public int  batch_id,export_status;
	/**
	 * batch_status starts at 0 explicitly. batch_id and export_status get 0 by Java default, so an
	 * unset record and a status of 0 look the same.
	 */
	public int batch_status=0;
	public int getBatch_status() {
		return batch_status;
	}

	public void setBatch_status(int batch_status) {
		this.batch_status = batch_status;
	}

	public String getAssessor_name() {
		return assessor_name;
	}

	public void setAssessor_name(String assessor_name) {
		this.assessor_name = assessor_name;
	}

	
	public int getBatch_id() {
		return batch_id;
	}

	public void setBatch_id(int batch_id) {
		this.batch_id = batch_id;
	}

	

	public String getBatch_name() {
		return batch_name;
	}

	public void setBatch_name(String batch_name) {
		this.batch_name = batch_name;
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

	public String getPhoto_taken_time() {
		return photo_taken_time;
	}

	public void setPhoto_taken_time(String photo_taken_time) {
		this.photo_taken_time = photo_taken_time;
	}

	public int getExport_status() {
		return export_status;
	}

	public void setExport_status(int export_status) {
		this.export_status = export_status;
	}

	
	
	
	
	
	
}
