/*
 * Plain holder for one expected-answer record: ten String fields, each read and written only
 * through its own getter and setter, with no checks, conversion or logic between them. Every field
 * starts as null and stays null until its setter is called, so a caller reading an unset value
 * gets null back.
 */
package com.pelnodor.beans;

public class Viva_expected {

	/**
	 * The eng_ and hindi_ fields are separate values with separate setters, so nothing here keeps
	 * a pair such as eng_option_a and hindi_option_a in step.
	 */
	private String qid,set_id,eng_expected_answer,hindi_expected_answer,q_common_id,eng_option_a,eng_option_b,hindi_option_a,hindi_option_b,expected_q_id;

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

	public String getExpected_q_id() {
		return expected_q_id;
	}

	public void setExpected_q_id(String expected_q_id) {
		this.expected_q_id = expected_q_id;
	}

	public String getSet_id() {
		return set_id;
	}

	public void setSet_id(String set_id) {
		this.set_id = set_id;
	}

	public String getEng_expected_answer() {
		return eng_expected_answer;
	}

	public void setEng_expected_answer(String eng_expected_answer) {
		this.eng_expected_answer = eng_expected_answer;
	}

	public String getHindi_expected_answer() {
		return hindi_expected_answer;
	}

	public void setHindi_expected_answer(String hindi_expected_answer) {
		this.hindi_expected_answer = hindi_expected_answer;
	}

	public String getEng_option_a() {
		return eng_option_a;
	}

	public void setEng_option_a(String eng_option_a) {
		this.eng_option_a = eng_option_a;
	}

	public String getEng_option_b() {
		return eng_option_b;
	}

	public void setEng_option_b(String eng_option_b) {
		this.eng_option_b = eng_option_b;
	}

	public String getHindi_option_a() {
		return hindi_option_a;
	}

	public void setHindi_option_a(String hindi_option_a) {
		this.hindi_option_a = hindi_option_a;
	}

	public String getHindi_option_b() {
		return hindi_option_b;
	}

	public void setHindi_option_b(String hindi_option_b) {
		this.hindi_option_b = hindi_option_b;
	}
}
