/*
 * Encrypts and decrypts text through two calls, encryptOrNull and decryptOrNull, that each build a
 * fresh cipher through cipher(mode), run it once and turn any exception into a logged null. The
 * key, salt and IV fixed at getDefault are kept unchanged, so text encrypted by one instance
 * decrypts with any instance built from the same three values.
 */
package com.pelnodor.util;

import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC with a key derived from key and salt by PBKDF2. Text goes in plain and comes out as
 * Base64, and back; any failure gives null.
 */
public class Encryption {

	static final String TAG = "Encryption";
	private final String key, salt;
	private final byte[] iv;

	private Encryption(String key, String salt, byte[] iv) {
		this.key = key;
		this.salt = salt;
		this.iv = iv;
	}

	public static Encryption getDefault(String key, String salt, byte[] iv) {
		return new Encryption(key, salt, iv);
	}

	public String encryptOrNull(String data) {
		try {
			return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
		} catch (Exception e) {
			Log.d(TAG, "encrypt: " + e);
			return null;
		}
	}

	public String decryptOrNull(String data) {
		try {
			// Decoding with NO_WRAP matches the encoder; bad Base64, a wrong key or broken padding
			// all end in the catch and return null.
			return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(data, Base64.NO_WRAP)), StandardCharsets.UTF_8);
		} catch (Exception e) {
			Log.d(TAG, "decrypt: " + e);
			return null;
		}
	}

	private Cipher cipher(int mode) throws Exception {
		SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
		// Derives a 128-bit key, so the cipher is AES-128, and recomputes it with 1000 PBKDF2
		// rounds on every call; an IV that is not 16 bytes makes init throw.
		byte[] secret = factory.generateSecret(new PBEKeySpec(key.toCharArray(), salt.getBytes(StandardCharsets.UTF_8), 1000, 128)).getEncoded();
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(mode, new SecretKeySpec(secret, "AES"), new IvParameterSpec(iv));
		return cipher;
	}
}
