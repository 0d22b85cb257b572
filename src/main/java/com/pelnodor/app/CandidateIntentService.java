/*
 * Sends the candidate data saved in shared preferences to the server on the service's worker
 * thread. It first hands the data and the intent's file name to BackupSingleton. If a network is
 * available, it wraps the data in an XML body and posts it with the Base64-encoded device id in
 * the query string. The response is only logged, and failures are only printed.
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

public class CandidateIntentService extends IntentService {
	
	/**
	 * Intent extra keys: the device id to send and the file name used for the backup.
	 */
	public static final String REQUEST_ANDROID_ID = "RequestAndID";
	public static final String FILE_NAME = "FILENAME";
	
	SharedPreferences pelnodor_pref;

	public CandidateIntentService() 
	{
		super("CandidateIntentService");
	}

	@Override
	protected void onHandleIntent(Intent intent) 
	{
		
		pelnodor_pref = getSharedPreferences(Constants.PREFS, Context.MODE_PRIVATE);
		// Falls back to an empty string when nothing has been saved, and that empty payload is
		// still backed up and posted.
		String requestString = pelnodor_pref.getString("candidateRQData", "");
		String requestStrID = intent.getStringExtra(REQUEST_ANDROID_ID);
		String fileName = intent.getStringExtra(FILE_NAME);
		// The backup runs before the network check, so it also happens when the device is offline.
		BackupSingleton.getInstance().checkExternalMedia(requestString, fileName);

		if (Constants.isNetworkConnected(getApplicationContext())) 
		{
			String device_id = Constants.encodeBase64(requestStrID);
			
			// The payload is placed XML-escaped inside the data element of the XML body.
			String xml = String
					.format(
							"<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"

									+ "<url xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"  xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">\n"
									+ "<data>%s</data>\n"
									+ "</url>\n",
							 TextUtils.htmlEncode(requestString));
			
			Log.d("xml....",xml);
			
			// The device id travels in the URL, while the payload goes in the XML body.
			HttpPost httpPost = new HttpPost(Constants.FILE_URL + "candidate_export.php?device_id=" + device_id);
			try {
				StringEntity entity = new StringEntity(xml, "UTF-8");
				httpPost.setHeader("Content-Type","text/xml;charset=UTF-8");
				httpPost.setEntity(entity);
				
				HttpParams httpParameters = new BasicHttpParams();
				// Both the connect and the socket timeout are 300000 ms, which is five minutes.
				HttpConnectionParams.setConnectionTimeout(httpPost.getParams(),
						300000);
				HttpConnectionParams.setSoTimeout(httpPost.getParams(), 300000);
				HttpClient client = new DefaultHttpClient(httpParameters);
				
				// Blocks until the server responds; onHandleIntent runs on a worker thread, so the
				// UI thread is not held.
				HttpResponse response = client.execute(httpPost);
				String response_string = EntityUtils.toString(response.getEntity());
				
				Log.d("request.....", response_string);

						} catch (ConnectTimeoutException e) {
							e.printStackTrace();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}		}
	}
