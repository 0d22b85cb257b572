package com.pelnodor.util;

import android.util.Log;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class JSONparser {

	static final String TAG = "JSONparser";

	/**
	 * GETs the whole URL, query included, and returns the reply as a JSONObject, or null on any
	 * failure. It blocks, so callers run it off the main thread.
	 */
	public JSONObject makeHttpRequest2(String url) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
			StringBuilder sb = new StringBuilder();
			String line;
			while ((line = reader.readLine()) != null) {
				sb.append(line).append("\n");
			}
			reader.close();
			conn.disconnect();
			return new JSONObject(sb.toString());
		} catch (Exception e) {
			// Only the exception's type: an HTTP error's message holds the URL, and with it the
			// login's query.
			Log.d(TAG, "makeHttpRequest2: " + e.getClass().getName());
			return null;
		}
	}
}
