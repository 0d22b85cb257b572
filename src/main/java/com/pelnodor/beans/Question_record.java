/*
 * Holds one question in English and Hindi, with four options in each language, expected viva
 * answers, optional image strings for the question and each option, a type, and the c_id and
 * nos_id it belongs to. It also keeps yes/no check flags for the screen. Fields are public with
 * plain accessors, so any holder can change a record directly.
 */
package com.pelnodor.beans;

public class Question_record {
	/**
	 * Ids such as qid and set_id are strings, so comparisons must use equals rather than ==.
	 */
	public String qid,q_common_id,set_id,eng_q,hindi_q,eng_option_a,eng_option_b,eng_option_c,eng_option_d,hindi_option_a;
	/**
	 * The Hindi fields run parallel to the English ones. Nothing checks that both languages are
	 * filled.
	 */
	public String hindi_option_b, hindi_option_c, hindi_option_d,viva_expected_answer,hindi_viva_expected_answer,question_image,option_a_image,option_b_image,option_c_image,option_d_image;
	/**
	 * The question type is a free string. Its allowed values are not defined here.
	 */
	public String questiontype;
	/**
	 * c_id and nos_id default to 0 when not set.
	 */
	public int c_id,nos_id;
	
	/**
	 * The yes and no flags belong to each record, so marking one question does not mark the others.
	 */
	public boolean isYesChecked=false;
	/**
	 * Setting one flag does not clear the other, so both can be true at once unless the caller
	 * clears the opposite flag.
	 */
	public boolean isNoChecked=false;

	/**
	 * The getter shares the field's name. Java allows this because methods and fields live in
	 * separate namespaces.
	 */
	public boolean isYesChecked() {
		return isYesChecked;
	}

	public void setYesChecked(boolean isYesChecked) {
		this.isYesChecked = isYesChecked;
	}

	public boolean isNoChecked() {
		return isNoChecked;
	}

	public void setNoChecked(boolean isNoChecked) {
		this.isNoChecked = isNoChecked;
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

	public String getEng_q() {
		return eng_q;
	}

	public void setEng_q(String eng_q) {
		this.eng_q = eng_q;
	}

	public String getHindi_q() {
		return hindi_q;
	}

	public void setHindi_q(String hindi_q) {
		this.hindi_q = hindi_q;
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

	public String getEng_option_c() {
		return eng_option_c;
	}

	public void setEng_option_c(String eng_option_c) {
		this.eng_option_c = eng_option_c;
	}

	public String getEng_option_d() {
		return eng_option_d;
	}

	public void setEng_option_d(String eng_option_d) {
		this.eng_option_d = eng_option_d;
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

	public String getHindi_option_c() {
		return hindi_option_c;
	}

	public void setHindi_option_c(String hindi_option_c) {
		this.hindi_option_c = hindi_option_c;
	}

	public String getHindi_option_d() {
		return hindi_option_d;
	}

	public void setHindi_option_d(String hindi_option_d) {
		this.hindi_option_d = hindi_option_d;
	}

	public String getViva_expected_answer() {
		return viva_expected_answer;
	}

	public void setViva_expected_answer(String viva_expected_answer) {
		this.viva_expected_answer = viva_expected_answer;
	}

	public String getHindi_viva_expected_answer() {
		return hindi_viva_expected_answer;
	}

	public void setHindi_viva_expected_answer(String hindi_viva_expected_answer) {
		this.hindi_viva_expected_answer = hindi_viva_expected_answer;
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

	/**
	 * Returned exactly as stored. A null type stays null.
	 */
	public String getQuestiontype() {
		return questiontype;
	}

	public void setQuestiontype(String questiontype) {
		this.questiontype = questiontype;
	}

	/**
	 * Image fields stay null when a question has no picture.
	 */
	public String getQuestion_image() {
		return question_image;
	}

	public void setQuestion_image(String question_image) {
		this.question_image = question_image;
	}

	public String getOption_a_image() {
		return option_a_image;
	}

	public void setOption_a_image(String option_a_image) {
		this.option_a_image = option_a_image;
	}

	public String getOption_b_image() {
		return option_b_image;
	}

	public void setOption_b_image(String option_b_image) {
		this.option_b_image = option_b_image;
	}

	public String getOption_c_image() {
		return option_c_image;
	}

	public void setOption_c_image(String option_c_image) {
		this.option_c_image = option_c_image;
	}

	public String getOption_d_image() {
		return option_d_image;
	}

	public void setOption_d_image(String option_d_image) {
		this.option_d_image = option_d_image;
	}

	

	
}
