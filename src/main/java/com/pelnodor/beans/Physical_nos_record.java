/*
 * Holds one NOS result (detail plus theory and viva marks, all strings) keyed only by nos_id. It
 * has no user or batch field, unlike Physical_NosResponse.
 */
package com.pelnodor.beans;

public class Physical_nos_record {
	private int nos_id;
	private String nos_detail,nos_theory_marks,nos_viva_marks;
		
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
