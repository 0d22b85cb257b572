/*
 * Plain holder for one candidate feedback row, with nineteen String fields and one int. Each field
 * has one getter and one setter that read or write it directly with no checks.
 */
package com.pelnodor.beans;

/**
 * One candidate feedback row. uid defaults to 0 and every String, the fourteen answers
 * included, to null.
 */
public class CandidateFeedback {
	/**
	 * quest1 to quest14 are fourteen separate fields rather than an array, so any loop over the
	 * answers must call each getter by name; adding a question means adding a field and an
	 * accessor pair. batcid is a String, so a numeric batch id must be converted when filled from
	 * int sources.
	 */
	private String userid,batcid,datetime,latitude,longitude,quest1,quest2,quest3,quest4,quest5,quest6,quest7,quest8,quest9,quest10,quest11,quest12,quest13,quest14;
	/**
	 * The only int field, so it is 0 on a fresh instance while every String is null.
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
	public void setUserid(String userid) {
		this.userid = userid;
	}
	public String getBatcid() {
		return batcid;
	}
	public void setBatcid(String batcid) {
		this.batcid = batcid;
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
		// Stores the value as given; latitude and longitude are Strings, so no range check is
		// made.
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
	public String getQuest9() {
		return quest9;
	}
	public void setQuest9(String quest9) {
		this.quest9 = quest9;
	}
	public String getQuest10() {
		return quest10;
	}
	public void setQuest10(String quest10) {
		this.quest10 = quest10;
	}
	public String getQuest11() {
		return quest11;
	}
	public void setQuest11(String quest11) {
		this.quest11 = quest11;
	}
	public String getQuest12() {
		return quest12;
	}
	public void setQuest12(String quest12) {
		this.quest12 = quest12;
	}
	public String getQuest13() {
		return quest13;
	}
	public void setQuest13(String quest13) {
		this.quest13 = quest13;
	}
	public String getQuest14() {
		return quest14;
	}
	public void setQuest14(String quest14) {
		this.quest14 = quest14;
	}
}
