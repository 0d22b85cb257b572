/*
 * Holds one user's NOS response for a batch: detail text plus theory and viva marks. Plain private
 * fields are reached only through accessors.
 */
package com.pelnodor.beans;

public class Physical_NosResponse {

	/**
	 * uid is an int in this bean, unlike the String uid in Center_Images, so values moved between
	 * them need converting.
	 */
	private int uid,nos_id,batch_id;
	/**
	 * Marks are stored as strings, so any arithmetic needs parsing first.
	 */
	private String nos_detail,nos_theory_marks,nos_viva_marks;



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

	public int getNos_id() {
		return nos_id;
	}

	public void setNos_id(int nos_id) {
		this.nos_id = nos_id;
	}

	public String getNos_detail() {
		return nos_detail;
	}

	public void setNos_detail(String nos_detail) {
		this.nos_detail = nos_detail;
	}

	public String getNos_theory_marks() {
		return nos_theory_marks;
	}

	public void setNos_theory_marks(String nos_theory_marks) {
		this.nos_theory_marks = nos_theory_marks;
	}

	public String getNos_viva_marks() {
		return nos_viva_marks;
	}

	public void setNos_viva_marks(String nos_viva_marks) {
		this.nos_viva_marks = nos_viva_marks;
	}
	

	

}
