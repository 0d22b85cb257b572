package com.pelnodor.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class Constants {

	public static final String PREFS = "pelnodor_pref";

	/**
	 * The server address. The login writes URL again, but the other URLs take its first value
	 * once, when this class is loaded.
	 */
	public static String URL = "http://localhost:8089/offline_api/";
	public static String FILE_URL = URL;
	public static String AGENT_LOGIN_URL = FILE_URL + "agent_login.php?";
	public static String IMPORT_ASSESSMENT_URL = FILE_URL + "import_assessment.php?";
	public static String NOS_STATUS_URL = FILE_URL + "nos_status.php?";
	public static String NOS_SYNC_URL = FILE_URL + "nos_sync.php?";
	public static String SUBMIT_RESP_URL = FILE_URL + "candidate_export.php?";

	public static long MinutesExpire;

	public static String filename_viva_candidate = "viva_candidate";
	public static String filename_viva_feedback = "viva_feedback";
	public static String filename_theory_candidate = "theory_candidate";

	/** AES key and IV of MCrypt, 16 characters each. */
	public static String MCRYPT_KEY = "k7Qp2Lx9Vd4Rt8Wm";
	public static String MCRYPT_IV = "s3Fh6Jn1Bc5Yg0Ze";

	/** Base64 without line breaks, so the value can go into a query string; null gives "". */
	public static String encodeBase64(String text) {
		return Base64.encodeToString((text == null ? "" : text).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
	}

	public static String decodeBase64(String text) {
		return new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8);
	}

	/** Touches no view, so worker threads may call it. */
	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		return networkInfo != null && networkInfo.isConnected();
	}

	public static void showAlertError(Context context, String message) {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
		alertDialogBuilder.setTitle("Message !!!");
		alertDialogBuilder
				.setMessage(message)
				.setCancelable(false)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}
}
