/*
 * Wraps a single options-image string behind a getter and setter.
 */
package com.pelnodor.beans;

public class OptionsImage {
	private String optionsImage;

	public String getOptionsImage() {
		return optionsImage;
	}

	public void setOptionsImage(String optionsImage) {
		this.optionsImage = optionsImage;
	}
	
}
