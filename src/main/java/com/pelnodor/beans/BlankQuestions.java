/*
 * Carries one user's blank-question data for a centre and batch: the paper time plus question and
 * answer detail strings. Every field is public and has a plain getter and setter.
 */
package com.pelnodor.beans;

public class BlankQuestions {
/**
 * The ints default to 0 and the strings to null until they are set.
 */
public int centerid ;
public int batchid;
public String userid;
public String papertime;
public String quesblankdetails;
public String ansblankdetails;

public int getCenterid() {
	return centerid;
}
public void setCenterid(int centerid) {
	this.centerid = centerid;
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
public String getPapertime() {
	return papertime;
}
public void setPapertime(String papertime) {
	this.papertime = papertime;
}
public String getQuesblankdetails() {
	return quesblankdetails;
}
public void setQuesblankdetails(String quesblankdetails) {
	this.quesblankdetails = quesblankdetails;
}
public String getAnsblankdetails() {
	return ansblankdetails;
}
public void setAnsblankdetails(String ansblankdetails) {
	this.ansblankdetails = ansblankdetails;
}



}
