/*
 * Runs on the IntentService worker thread, one intent at a time. It takes the assessor request
 * text saved under assessorRQData and has BackupSingleton write it to external storage under the
 * intent's FILENAME extra. It then wraps the text in an XML envelope and posts it to the export
 * endpoint with the RequestAndID extra as a Base64 device_id. The backup happens in every case;
 * the upload happens only when a network is connected, and its response is only logged.
 */
package com.pelnodor.app;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.pelnodor.util.Constants;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class AssFeedIntentService extends IntentService {

	public static final String REQUEST_ANDROID_ID = "RequestAndID";
	public static final String FILE_NAME = "FILENAME";
	SharedPreferences pelnodor_pref;

	public AssFeedIntentService() {
		super("AssFeedIntentService");
	}

	/**
	 * Backs up the stored assessor request data and sends it to the server.
	 */
	@Override
	protected void onHandleIntent(Intent intent) {
		pelnodor_pref = getSharedPreferences(Constants.PREFS, Context.MODE_PRIVATE);
		String requestString = pelnodor_pref.getString("assessorRQData", "");
		String requestStrID = intent.getStringExtra(REQUEST_ANDROID_ID);
		// first of all store the file in external memory
		BackupSingleton.getInstance().checkExternalMedia(requestString, intent.getStringExtra(FILE_NAME));
		Log.v("VivaIntentService -:- ", requestString);

		String device_id = Constants.encodeBase64(requestStrID);

		// htmlEncode escapes markup characters so the stored text can sit inside the data element,
		// and passing it as a format argument keeps any % in it literal; an empty preference gives
		// an empty element.
		String xml = String.format("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
				+ "<url xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" "
				+ " xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">\n"
				+ "<data>%s</data>\n" + "</url>\n", TextUtils.htmlEncode(requestString));
		Log.d("xml....", xml);

		// send data to the server
		if (Constants.isNetworkConnected(getApplicationContext())) {
			HttpPost httpPost = new HttpPost(Constants.FILE_URL+ "candidate_export.php?device_id=" + device_id);
			StringEntity entity;
			try {
				entity = new StringEntity(xml, "UTF-8");
				httpPost.setHeader("Content-Type", "text/xml;charset=UTF-8");
				httpPost.setEntity(entity);
				HttpParams httpParameters = new BasicHttpParams();
				// 300000 ms is five minutes for both connect and read; the limits are set on the
				// request's own params, while the client gets an empty BasicHttpParams.
				HttpConnectionParams.setConnectionTimeout(httpPost.getParams(), 300000);
				HttpConnectionParams.setSoTimeout(httpPost.getParams(), 300000);
				HttpClient client = new DefaultHttpClient(httpParameters);
				HttpResponse response = client.execute(httpPost);
				String response_string = EntityUtils.toString(response.getEntity());
				Log.d("request.....", response_string);

			} catch (ConnectTimeoutException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
