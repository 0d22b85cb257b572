/*
 * Carries one recorded response row: text identifiers, six response strings, six expected_q_id
 * values, three int ids and timing and remark text. Every field is public and also has a getter
 * and setter, so direct field access and the accessors read and write the same storage. No method
 * validates, converts or links fields to each other; setting response2, for example, leaves every
 * expected_q_id field untouched.
 */
package com.pelnodor.beans;

public class Viva_response {

	/**
	 * Because these fields are public, code that assigns one directly has the same effect as
	 * calling its setter, and neither path runs any check.
	 */
	public String qid;
	public String q_common_id;
	public String set_id;
	public String consume_time;
	public String response;
	/**
	 * The three int ids default to 0 rather than null, so an unset id cannot be told apart from a
	 * real id of 0.
	 */
	public int c_id;
	public int nos_id;
	public int batchid;
	public String question_remark;
	public String userid;
	public String center_id;
	/**
	 * consume_time and datetime are kept as raw strings; nothing here parses them or checks their
	 * format.
	 */
	public String datetime;
	/**
	 * Response slots are the unnumbered response field plus response2 through response6, six
	 * independent values with no numbered response1.
	 */
	public String response2;
	public String response3;
	public String response4;
	/**
	 * expected_q_id and expected_q_id1 through expected_q_id5 are six separate slots, and nothing
	 * here ties any of them to a particular response field.
	 */
	public String expected_q_id;
	public String expected_q_id1;
	public String expected_q_id2;
	public String expected_q_id3;
	public String response5;
	public String response6;
	public String expected_q_id5;
	public String expected_q_id4;

	/**
	 * The accessors only copy values in and out, with no defaults, trimming or null handling.
	 */
	public String getConsume_time() {
		return consume_time;
	}

	public void setConsume_time(String consume_time) {
		this.consume_time = consume_time;
	}

	public int getBatchid() {
		return batchid;
	}

	public void setBatchid(int batchid) {
		this.batchid = batchid;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getQid() {
		return qid;
	}

	public void setQid(String qid) {
		this.qid = qid;
	}

	public String getQ_common_id() {
		return q_common_id;
	}

	public void setQ_common_id(String q_common_id) {
		this.q_common_id = q_common_id;
	}

	public String getSet_id() {
		return set_id;
	}

	public void setSet_id(String set_id) {
		this.set_id = set_id;
	}

	public String getResponse() {
		return response;
	}

	public void setResponse(String response) {
		this.response = response;
	}

	public int getC_id() {
		return c_id;
	}

	public void setC_id(int c_id) {
		this.c_id = c_id;
	}

	public int getNos_id() {
		return nos_id;
	}

	public void setNos_id(int nos_id) {
		this.nos_id = nos_id;
	}

	public String getQuestion_remark() {
		return question_remark;
	}

	public void setQuestion_remark(String question_remark) {
		this.question_remark = question_remark;
	}

	public String getCenter_id() {
		return center_id;
	}

	public void setCenter_id(String center_id) {
		this.center_id = center_id;
	}

	public String getDatetime() {
		return datetime;
	}

	public void setDatetime(String datetime) {
		this.datetime = datetime;
	}

	public String getResponse2() {
		return response2;
	}

	public void setResponse2(String response2) {
		this.response2 = response2;
	}

	public String getResponse3() {
		return response3;
	}

	public void setResponse3(String response3) {
		this.response3 = response3;
	}

	public String getResponse4() {
		return response4;
	}

	public void setResponse4(String response4) {
		this.response4 = response4;
	}

	public String getExpected_q_id() {
		return expected_q_id;
	}

	public void setExpected_q_id(String expected_q_id) {
		this.expected_q_id = expected_q_id;
	}

	public String getExpected_q_id1() {
		return expected_q_id1;
	}

	public void setExpected_q_id1(String expected_q_id1) {
		this.expected_q_id1 = expected_q_id1;
	}

	public String getExpected_q_id2() {
		return expected_q_id2;
	}

	public void setExpected_q_id2(String expected_q_id2) {
		this.expected_q_id2 = expected_q_id2;
	}

	public String getExpected_q_id3() {
		return expected_q_id3;
	}

	public void setExpected_q_id3(String expected_q_id3) {
		this.expected_q_id3 = expected_q_id3;
	}

	public String getResponse5() {
		return response5;
	}

	public void setResponse5(String response5) {
		this.response5 = response5;
	}

	public String getResponse6() {
		return response6;
	}

	public void setResponse6(String response6) {
		this.response6 = response6;
	}

	public String getExpected_q_id5() {
		return expected_q_id5;
	}

	public void setExpected_q_id5(String expected_q_id5) {
		this.expected_q_id5 = expected_q_id5;
	}

	public String getExpected_q_id4() {
		return expected_q_id4;
	}

	public void setExpected_q_id4(String expected_q_id4) {
		this.expected_q_id4 = expected_q_id4;
	}

}
