/*
 * Plain holder for one assessor feedback row, with nineteen String fields and one int. Each field
 * has one getter and one setter that read or write it directly with no checks, so nulls and empty
 * strings pass through unchanged.
 */
package com.pelnodor.beans;

/**
 * One assessor feedback row. uid defaults to 0 and every String to null; the answers
 * and the three attendance images are kept as the Strings given.
 */
public class AssessorFeedback {
	/**
	 * batchStrength and noofassessed are Strings, so nothing here checks that they are numbers;
	 * any count or comparison needs parsing by the caller. quest1 to quest8 are separate fields,
	 * not an array, so adding a question means adding a field and an accessor pair. attend_image1
	 * to attend_image3 follow the same pattern.
	 */
	private String userid,batcid,batchname,batchStrength,noofassessed,datetime,latitude,longitude,quest1,quest2,quest3,quest4,quest5,quest6,quest7,quest8,attend_image1,attend_image2,attend_image3;
	/**
	 * Only the int field, so it is the only value that is not null on a fresh instance.
	 */
	private int uid;

	public int getUid() {
		return uid;
	}
	public void setUid(int uid) {
		this.uid = uid;
	}
	public String getUserid() {
		return userid;
	}
	/**
	 * Stores the value as given; two different rows may carry the same userid, since nothing here
	 * enforces uniqueness.
	 */
	public void setUserid(String userid) {
		this.userid = userid;
	}
	public String getBatcid() {
		return batcid;
	}
	/**
	 * batcid is a String, while other beans use int batch ids, so values may need conversion when
	 * moved between them.
	 */
	public void setBatcid(String batcid) {
		this.batcid = batcid;
	}
	public String getBatchname() {
		return batchname;
	}
	public void setBatchname(String batchname) {
		this.batchname = batchname;
	}
	public String getBatchStrength() {
		return batchStrength;
	}
	public void setBatchStrength(String batchStrength) {
		this.batchStrength = batchStrength;
	}
	public String getNoofassessed() {
		return noofassessed;
	}
	public void setNoofassessed(String noofassessed) {
		this.noofassessed = noofassessed;
	}
	public String getDatetime() {
		return datetime;
	}
	public void setDatetime(String datetime) {
		this.datetime = datetime;
	}
	public String getLatitude() {
		return latitude;
	}
	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}
	public String getLongitude() {
		return longitude;
	}
	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
	public String getQuest1() {
		return quest1;
	}
	public void setQuest1(String quest1) {
		this.quest1 = quest1;
	}
	public String getQuest2() {
		return quest2;
	}
	public void setQuest2(String quest2) {
		this.quest2 = quest2;
	}
	public String getQuest3() {
		return quest3;
	}
	public void setQuest3(String quest3) {
		this.quest3 = quest3;
	}
	public String getQuest4() {
		return quest4;
	}
	public void setQuest4(String quest4) {
		this.quest4 = quest4;
	}
	public String getQuest5() {
		return quest5;
	}
	public void setQuest5(String quest5) {
		this.quest5 = quest5;
	}
	public String getQuest6() {
		return quest6;
	}
	public void setQuest6(String quest6) {
		this.quest6 = quest6;
	}
	public String getQuest7() {
		return quest7;
	}
	public void setQuest7(String quest7) {
		this.quest7 = quest7;
	}
	public String getQuest8() {
		return quest8;
	}
	public void setQuest8(String quest8) {
		this.quest8 = quest8;
	}
	public String getAttend_image1() {
		return attend_image1;
	}
	public void setAttend_image1(String attend_image1) {
		this.attend_image1 = attend_image1;
	}
	public String getAttend_image2() {
		return attend_image2;
	}
	public void setAttend_image2(String attend_image2) {
		this.attend_image2 = attend_image2;
	}
	public String getAttend_image3() {
		return attend_image3;
	}
	public void setAttend_image3(String attend_image3) {
		this.attend_image3 = attend_image3;
	}
}
