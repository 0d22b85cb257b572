/*
 * Runs on the IntentService worker thread, one intent at a time. It takes the request text saved
 * under "vivaRQData" in preferences and passes it, with the intent's file name, to
 * BackupSingleton. If the network is up, it XML-escapes the text into a data element and posts it
 * to candidate_export.php, with the intent's device id Base64-encoded in the query. The response
 * is only logged, and failures are only printed, so the sender gets no result back. The preference
 * value must be saved before the intent is started, because it is read when the intent is handled.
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
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

	public class VivaIntentService extends IntentService {

		/**
		 * Extra keys that the starting intent must carry: FILE_NAME goes to the backup call, and
		 * REQUEST_ANDROID_ID becomes the device_id query value.
		 */
		public static final String FILE_NAME = "FILENAME";		
		public static final String REQUEST_ANDROID_ID="RequestAndID";
		SharedPreferences pelnodor_pref;
		
		/**
		 * Android creates the service through this no-argument constructor. The name passed to
		 * super labels the worker thread.
		 */
		public VivaIntentService() {
			super("VivaIntentService");
		}
	
		@Override
		protected void onHandleIntent(Intent intent) {
	         
			// Gets the request data from preferences and the device id from the Intent
			pelnodor_pref = getSharedPreferences(Constants.PREFS,Context.MODE_PRIVATE); 
			
			String requestString= pelnodor_pref.getString("vivaRQData", "");
			String requestStrID=intent.getStringExtra(REQUEST_ANDROID_ID);
			// The backup runs before the network check, so it happens even when the upload is
			// skipped.
			BackupSingleton.getInstance().checkExternalMedia(requestString,intent.getStringExtra(FILE_NAME));	
			if (Constants.isNetworkConnected(getApplicationContext()) ) {					
				String device_id=Constants.encodeBase64(requestStrID);
				// The stored request string goes inside the data element, XML-escaped as read from
				// preferences.
				String xml = String
				.format("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<url xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"  xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">\n<data>%s</data>\n</url>\n",TextUtils.htmlEncode(requestString));
				
				Log.d("xml....",xml);
				HttpPost httpPost = new HttpPost(Constants.FILE_URL+"candidate_export.php?device_id="+device_id);
					
				try{
					StringEntity entity = new StringEntity(xml,HTTP.UTF_8);	
					httpPost.setHeader("Content-Type", "text/xml;charset=UTF-8");
					httpPost.setEntity(entity);					
					HttpParams httpParameters = new BasicHttpParams();
				    // 300000 ms is five minutes, applied to both connect and read on this
				    // request's own parameters.
				    HttpConnectionParams.setConnectionTimeout(httpPost.getParams(),300000);
				    HttpConnectionParams.setSoTimeout(httpPost.getParams(),300000);
				    HttpClient client = new DefaultHttpClient(httpParameters);
				   							
					HttpResponse response = client.execute(httpPost);	            
					// Reading the body to a string consumes the entity. The text is logged and
					// nothing more.
					String response_string = EntityUtils.toString(response.getEntity());
					Log.d("request.....",response_string);	         
					
				}catch(ConnectTimeoutException e1){
					e1.printStackTrace();
					
				}catch(Exception e){
					e.printStackTrace();					
				}
			}
		}			
	}
