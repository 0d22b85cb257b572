/*
 * Handles backup files on external storage. writeToSDFile, called directly or through
 * checkExternalMedia, appends MCrypt-encrypted records to text files in the download folder, and
 * other methods create those files empty or delete them by name. copyDatabase and createZipFiles
 * pack the app database, or the text files in download/.ibex, into AES-256 encrypted zip archives
 * with zip4j. A shared instance comes from getInstance, while the create-file helpers are static.
 * Two private helpers encrypt and decrypt strings in a salt:iv:ciphertext form through the
 * Encryption class.
 */
package com.pelnodor.app;

import android.content.Context;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;

import com.pelnodor.util.Constants;
import com.pelnodor.util.Encryption;
import com.pelnodor.util.MCrypt;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.security.SecureRandom;
import java.util.ArrayList;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.util.Zip4jConstants;

public class BackupSingleton {
	/**
	 * Built lazily on the first getInstance call; the null check is not synchronized.
	 */
	private static BackupSingleton sInstance = null;

	public static BackupSingleton getInstance() {
		if (sInstance == null) {
			sInstance = new BackupSingleton();
		}
		return sInstance;
	}

	/**
	 * Zips the database file from the app's private databases folder into IBEX_DB.zip on the SD
	 * card, and only when the external storage root is writable. Every exception is caught and
	 * dropped, so a failed backup returns with no signal.
	 */
	public void copyDatabase(Context cntx) {
		try {

			File sd = Environment.getExternalStorageDirectory();
			Environment.getDataDirectory();

			if (sd.canWrite()) {
				String currentDBPath = "/data/data/" + cntx.getPackageName() + "/databases/Pelnodor.db";
				String backupDBPathzip = "/mnt/sdcard/IBEX_DB.zip";  
				File currentDB = new File(currentDBPath);
				ZipFile zipFile = new ZipFile(backupDBPathzip);
				ZipParameters parameters = new ZipParameters();
				parameters.setCompressionMethod(Zip4jConstants.COMP_DEFLATE); // set compression method to deflate compression
				//Set the compression level
				parameters.setCompressionLevel(Zip4jConstants.DEFLATE_LEVEL_NORMAL);
				// The same deflate, AES-256 and password settings appear in createZipFiles, so
				// archives from both methods open with one password.
				parameters.setEncryptFiles(true);
				//Set the encryption method to AES Zip Encryption
				parameters.setEncryptionMethod(Zip4jConstants.ENC_METHOD_AES);
				//Set AES encryption key strength
				parameters.setAesKeyStrength(Zip4jConstants.AES_STRENGTH_256);
				//Set password
				parameters.setPassword("ZIP_PASSWORD_PLACEHOLDER");
				zipFile.addFile(currentDB, parameters);
			}
		} catch (Exception e) {
		}
	}
	/**
	 * Collects whichever of the viva candidate, viva feedback and theory candidate text files
	 * exist in download/.ibex and adds them to download/IBEX_backup.zip. Missing files are logged
	 * and skipped, and exceptions are swallowed as in copyDatabase.
	 */
	public void createZipFiles() {
		try {

			File root = Environment.getExternalStorageDirectory();
			Log.d("Existence : ", "\nExternal file system root: " + root);

			File dir = new File(root.getAbsolutePath() + "/download/.ibex");

			// canWrite is false for a directory that does not exist, so nothing is zipped until
			// download/.ibex has been made.
			if (dir.canWrite()) {
				String backupDBPathzip = root.getAbsolutePath() + "/download/IBEX_backup.zip";  
				ZipFile zipFile = new ZipFile(backupDBPathzip);
				//Zip all files
				ArrayList<File> filesToAdd = new ArrayList<File>();
				File file_viva_candidate = new File(dir,
						Constants.filename_viva_candidate + ".txt");
				if (file_viva_candidate.exists()) {
					filesToAdd.add(new File(dir, Constants.filename_viva_candidate + ".txt"));
					Log.d("file_viva_candidate :", " Existed");

				} else {
					Log.d("file_viva_candidate :", " Not Existed");
				}

				File file_viva_feedback = new File(dir, Constants.filename_viva_feedback + ".txt");
				if (file_viva_feedback.exists()) {
					Log.d("file_viva_feedback :", " Existed");
					filesToAdd.add(new File(dir, Constants.filename_viva_feedback + ".txt"));
				} else {
					Log.d("file_viva_feedback :", " Not Existed");
				}

				File file_theory = new File(dir, Constants.filename_theory_candidate + ".txt");
				if (file_theory.exists()) {
					Log.d("file_theory :", " Existed");
					filesToAdd.add(new File(dir, Constants.filename_theory_candidate + ".txt"));
				} else {
					Log.d("file_theory :", " Not Existed");
				}
				ZipParameters parameters = new ZipParameters();
				parameters.setCompressionMethod(Zip4jConstants.COMP_DEFLATE); // set compression method to deflate compression
				//Set the compression level
				parameters.setCompressionLevel(Zip4jConstants.DEFLATE_LEVEL_NORMAL);
				parameters.setEncryptFiles(true);
				//Set the encryption method to AES Zip Encryption
				parameters.setEncryptionMethod(Zip4jConstants.ENC_METHOD_AES);
				//Set AES encryption key strength
				parameters.setAesKeyStrength(Zip4jConstants.AES_STRENGTH_256);
				//Set password
				parameters.setPassword("ZIP_PASSWORD_PLACEHOLDER");
				zipFile.addFiles(filesToAdd, parameters);
			}
		} catch (Exception e) {
		}
	}
	/**
	 * Works out whether external storage is mounted read-write, read-only or not at all, but the
	 * two flags only feed the log line; writeToSDFile runs in every case.
	 */
	public void checkExternalMedia(String contents, String filename){
		boolean mExternalStorageAvailable = false;
		boolean mExternalStorageWriteable = false;
		String state = Environment.getExternalStorageState();

		if (Environment.MEDIA_MOUNTED.equals(state)) {
			// Can read and write the media
			mExternalStorageAvailable = mExternalStorageWriteable = true;
		} else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
			// Can only read the media
			mExternalStorageAvailable = true;
			mExternalStorageWriteable = false;
		} else {
			// Can't read or write
			mExternalStorageAvailable = mExternalStorageWriteable = false;
		}
		Log.d("Existence : ", "\n\nExternal Media: readable=" + mExternalStorageAvailable + " writable=" + mExternalStorageWriteable);
		writeToSDFile(contents, filename);
	}
	/**
	 * Same state check as checkExternalMedia, followed by writeToSDFileCreateFile; being static,
	 * it needs no instance.
	 */
	public static void checkExternalMediaCreateFile(String filename){
		boolean mExternalStorageAvailable = false;
		boolean mExternalStorageWriteable = false;
		String state = Environment.getExternalStorageState();

		if (Environment.MEDIA_MOUNTED.equals(state)) {
			// Can read and write the media
			mExternalStorageAvailable = mExternalStorageWriteable = true;
		} else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
			// Can only read the media
			mExternalStorageAvailable = true;
			mExternalStorageWriteable = false;
		} else {
			// Can't read or write
			mExternalStorageAvailable = mExternalStorageWriteable = false;
		}
		Log.d("Existence : ", "\n\nExternal Media: readable=" + mExternalStorageAvailable + " writable=" + mExternalStorageWriteable);
		writeToSDFileCreateFile(filename);
	}
	/**
	 * Appends contents to download/<filename>.txt, making the folder if needed. When the file
	 * already has data, a comma is put in front of contents before encryption, so a second record
	 * is encrypted as ",record" and the comma lies inside its ciphertext; the encrypted chunks are
	 * written back to back.
	 */
	public void writeToSDFile(String contents, String filename){
		
		File root = Environment.getExternalStorageDirectory();
		Log.d("Existence : ", "\nExternal file system root: " + root);
		// Math.min keeps substring in range, so text shorter than 200 characters is logged whole.
		Log.d("contents :", contents.substring(0, Math.min(200, contents.length())));
		File dir = new File(root.getAbsolutePath() + "/download");
		if(!dir.exists())                    
		    dir.mkdirs();

		File file = new File(dir, filename+".txt");
		if (file.exists()) {

			// Separate appended records with a comma
			if (file.length() != 0) {
				contents = "," + contents;
			}
			Log.d("Existence :", " Existed");
		} else {
			Log.d("Existence :", " Not Existed");
		}

		try {
			// Append mode creates the file if missing and keeps earlier chunks.
			FileOutputStream f = new FileOutputStream(file,true);
			PrintWriter pw = new PrintWriter(f);
			MCrypt mcrypt = new MCrypt();
			String encypted;
			// If encryption throws, the stack trace is printed and nothing is appended, though the
			// file has already been opened and so exists.
			try {
				encypted = MCrypt.bytesToHex(mcrypt.encrypt(contents));
				pw.append(encypted);
			} catch (Exception ex) {
				ex.printStackTrace();
			}

			pw.flush();
			pw.close();

			f.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			Log.d("Existence : ", "add a WRITE_EXTERNAL_STORAGE permission to the   manifest?");
		} catch (IOException e) {
			e.printStackTrace();
		}

		Log.d("Existence : ", "\n\nFile written to " + file);
	}
	/**
	 * Makes sure download/<filename>.txt exists as an empty file and leaves an existing one
	 * untouched; an IOException is printed and otherwise ignored.
	 */
	public static void writeToSDFileCreateFile(String filename){
		File root = Environment.getExternalStorageDirectory();
		Log.d("Existence : ", "\nExternal file system root: " + root);
		File dir = new File(root.getAbsolutePath() + "/download");
		if(!dir.exists())                    
			dir.mkdirs();

		File file = new File(dir, filename+".txt");

		try {

			if (file.exists()) {

				Log.d("Existence :", " Existed");
			} else {
				file.createNewFile();
				Log.d("Existence :", " Not Existed");
			}
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Draws a fresh 16-byte salt and 16-byte IV from SecureRandom on every call, so the same input
	 * encrypts differently each time. Returns salt, IV and ciphertext joined by colons, with salt
	 * and IV as Base64 without line breaks, or null when encryptOrNull gives null.
	 */
	private String getencryptedStr(String key,String plainText)
	{
		SecureRandom random = new SecureRandom();
		byte[] saltBytes = new byte[16];
		random.nextBytes(saltBytes);
		// The salt reaches Encryption as its Base64 text, and getdecryptedStr hands the stored
		// text back in the same form.
		String salt = Base64.encodeToString(saltBytes, Base64.NO_WRAP);
		byte[] iv = new byte[16];
		random.nextBytes(iv);
		Encryption myEncryptor = Encryption.getDefault(key, salt, iv);
		String encrypted  = myEncryptor.encryptOrNull(plainText);
		if (encrypted == null)
			return null;
		return salt + ":" + Base64.encodeToString(iv, Base64.NO_WRAP) + ":" + encrypted;
	}
	/**
	 * Returns null for null input, for text without three colon-separated parts, or for an IV that
	 * is not valid Base64 or not 16 bytes; otherwise returns whatever decryptOrNull yields.
	 */
	private String getdecryptedStr(String key,String encrypted)
	{
		if (encrypted == null)
			return null;
		// A limit of 3 keeps any further colons inside the ciphertext part instead of splitting
		// it.
		String[] parts = encrypted.split(":", 3);
		if (parts.length != 3)
			return null;
		byte[] iv;
		try {
			iv = Base64.decode(parts[1], Base64.NO_WRAP);
		} catch (IllegalArgumentException e) {
			return null;
		}
		if (iv.length != 16)
			return null;
		Encryption myEncryptor = Encryption.getDefault(key, parts[0], iv);
		return myEncryptor.decryptOrNull(parts[2]);
	}
	/**
	 * Deletes download/<filename>.txt when both folder and file exist; the result of delete is
	 * ignored, and the "Existed" log line is written after the deletion.
	 */
	public void deleteFilebackup(String filename){
		File root = Environment.getExternalStorageDirectory();
		Log.d("Existence : ", "\nExternal file system root: " + root);
		String folder = root.getAbsolutePath() + "/download";

		File dir = new File(folder);
		if (dir.exists()) {

			File file = new File(dir, filename+".txt");
			if (file.exists()) {
				file.delete();
				Log.d("Existence :", " Existed");
			} else {
				Log.d("Existence :", " Not Existed");
			}
		}
	}

}
