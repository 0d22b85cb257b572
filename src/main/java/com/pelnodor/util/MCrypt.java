/*
 * Encrypts text with AES/CBC under the key and IV that Constants holds when each instance is made;
 * bytesToHex turns the cipher bytes into lowercase hex, two characters per byte.
 */
package com.pelnodor.util;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC with the key and IV set in Constants.
 */
public class MCrypt {

	/**
	 * The key's UTF-8 byte length picks AES-128, 192 or 256; any other length makes init throw.
	 */
	private final SecretKeySpec keyspec = new SecretKeySpec(Constants.MCRYPT_KEY.getBytes(StandardCharsets.UTF_8), "AES");
	private final IvParameterSpec ivspec = new IvParameterSpec(Constants.MCRYPT_IV.getBytes(StandardCharsets.UTF_8));

	public byte[] encrypt(String text) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, keyspec, ivspec);
		return cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
	}

	public static String bytesToHex(byte[] data) {
		StringBuilder sb = new StringBuilder();
		for (byte b : data) {
			sb.append(String.format("%02x", b));
		}
		return sb.toString();
	}
}
