/*
 * Plain holder for one monitored batch, with three String fields and three int fields, each read
 * and written directly through its getter and setter.
 */
package com.pelnodor.beans;

/**
 * One monitored batch. The ints default to 0 and the Strings to null.
 */
public class BatchesMonitor {
	/**
	 * timefrom and timeto are Strings, so nothing checks that the start comes before the end or
	 * that either is a valid time.
	 */
	private String batch_name,timefrom,timeto;
	/**
	 * The accessors keep the field's own spelling, getCours_id and setCours_id.
	 */
	private int center_id,batch_id,cours_id;

	public int getCenter_id() {
		return center_id;
	}
	public void setCenter_id(int center_id) {
		this.center_id = center_id;
	}
	public int getBatch_id() {
		return batch_id;
	}
	public void setBatch_id(int batch_id) {
		this.batch_id = batch_id;
	}
	public int getCours_id() {
		return cours_id;
	}
	public void setCours_id(int cours_id) {
		this.cours_id = cours_id;
	}
	public String getBatch_name() {
		return batch_name;
	}
	public void setBatch_name(String batch_name) {
		this.batch_name = batch_name;
	}
	public String getTimefrom() {
		return timefrom;
	}
	public void setTimefrom(String timefrom) {
		this.timefrom = timefrom;
	}
	public String getTimeto() {
		return timeto;
	}
	public void setTimeto(String timeto) {
		this.timeto = timeto;
	}
}
