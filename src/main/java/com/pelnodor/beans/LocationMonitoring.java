package com.pelnodor.beans;

/**
 * The location last taken for one batch. batch_id defaults to 0 and the Strings to null.
 */
public class LocationMonitoring {
	private String latitude,longitude;
	private int batch_id;

	public int getBatch_id() {
		return batch_id;
	}
	public void setBatch_id(int batch_id) {
		this.batch_id = batch_id;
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
}
