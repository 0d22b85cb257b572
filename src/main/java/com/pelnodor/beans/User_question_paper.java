package com.pelnodor.beans;

/**
 * Records one user's answer to one question in a set and batch: the chosen answer id, the time
 * taken and a blank marker, all strings except batch_id.
 */
public class User_question_paper {

	/**
	 * user_answer_id and consumed_time are strings, so an empty answer or time is possible and is
	 * not checked.
	 */
	public String set_id,q_id,user_answer_id,consumed_time,user_id,isblank;
	public int batch_id;
	public int getBatch_id() {
		return batch_id;
	}
	public void setBatch_id(int batch_id) {
		this.batch_id = batch_id;
	}
	public String getUser_id() {
		return user_id;
	}
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
	public String getSet_id() {
		return set_id;
	}
	public void setSet_id(String set_id) {
		this.set_id = set_id;
	}
	public String getQ_id() {
		return q_id;
	}
	public void setQ_id(String q_id) {
		this.q_id = q_id;
	}
	public String getUser_answer_id() {
		return user_answer_id;
	}
	public void setUser_answer_id(String user_answer_id) {
		this.user_answer_id = user_answer_id;
	}
	public String getConsumed_time() {
		return consumed_time;
	}
	public void setConsumed_time(String consumed_time) {
		this.consumed_time = consumed_time;
	}
	/**
	 * These accessors are named IsNull but read and write the isblank field. Code that looks up an
	 * isblank property by bean naming will find no getter for it.
	 */
	public String getIsNull() {
		return isblank;
	}
	public void setIsNull(String isNull) {
		this.isblank = isNull;
	}
	
	

}
