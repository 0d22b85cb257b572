/*
 * Drives the audit home screen: it greets the signed-in agent, imports scheduled audit data from
 * the server into the local database, exports finished audit results back to the server, and
 * offers logout and delete-all actions. Every action sits behind a Yes/No confirmation dialog.
 * Import runs AsyncTaskAllData, which fetches a JSON object in the background and hands it to
 * parsingData for insertion; its onPostExecute then decides whether the Next and Delete controls
 * appear. Export runs AsyncAllData to serialize the stored audit rows into the shared payload
 * field, and only when that succeeds does it start StateTask, which wraps payload in XML and posts
 * it. Both flows share the full-screen progress spinner built in onCreate.
 */
package com.pelnodor.central_audit;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnodor.app.AgentLoginActivity;
import com.pelnodor.app.R;
import com.pelnodor.beans.CenterAuditLocProfile;
import com.pelnodor.beans.Center_Images;
import com.pelnodor.beans.Centre_records;
import com.pelnodor.beans.Nos_detail;
import com.pelnodor.beans.Question_record;
import com.pelnodor.beans.User_array;
import com.pelnodor.beans.Viva_response;
import com.pelnodor.database.DataBaseOpenHelper;
import com.pelnodor.util.Constants;
import com.pelnodor.util.JSONparser;

import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoadDataActivity extends Activity {

	/**
	 * Holds this activity so that dialog listeners and tasks can pass a Context to the network
	 * check and alert helpers.
	 */
	private Context cntx;
	private TextView txt_export;
	private TextView txt_logout,txtdeleterecords;
	private TextView txt_userwelcome;
	private Button btn_next;
	private TextView txt_import;
	
	private ImageView image_cancel;
	private String agent_name;
	private String accessor_id;
	private String type_id;
	/**
	 * Read once in onCreate, then Base64-encoded as device_id for both the import query string and
	 * the export URL.
	 */
	private String android_id;
	/**
	 * Set in onCreate from assessment counts in the local database: completed with flag 1 and
	 * incomplete with flag 0, and remaining is their difference.
	 */
	private int completed = 0, incomplete = 0, remaining = 0;
	SharedPreferences pelnodor_pref;
	private ProgressBar progressBar;
	/**
	 * StateTask.results1 writes these on the background thread and StateTask.onPostExecute reads
	 * them on the UI thread; each export resets them to null first.
	 */
	private String status, message, export_status;
	DataBaseOpenHelper dbOpenHelper;
	/**
	 * JSON text built by AsyncAllData and read by StateTask. The two tasks hand data over only
	 * through this field, so StateTask must start after AsyncAllData has finished writing it,
	 * which AsyncAllData.onPostExecute guarantees.
	 */
	String payload = "";
	/**
	 * Id lists consumed by deleteRecords; empty-string entries are skipped there.
	 */
	ArrayList<String> useriddlistdelete = new ArrayList<String>();
	ArrayList<String> useridvivadlistdelete = new ArrayList<String>();
	/**
	 * Question ids loaded from the database in onCreate; a non-empty list is taken to mean an
	 * import has already happened.
	 */
	ArrayList<String> questionsid = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.audit_loaddata);
		cntx = this;
		// Values saved by the login flow; a missing key reads as an empty string, and that empty
		// string is still Base64-encoded into the import request.
		pelnodor_pref = getSharedPreferences(Constants.PREFS, Context.MODE_PRIVATE);
		dbOpenHelper = new DataBaseOpenHelper(this);
		accessor_id = pelnodor_pref.getString("accessor_id", "");
		type_id = pelnodor_pref.getString("type_id", "");
		android_id = Settings.Secure.getString(getContentResolver(),
				Settings.Secure.ANDROID_ID);
		txt_import = (TextView) findViewById(R.id.txt_import);
		txt_logout = (TextView) findViewById(R.id.txt_logout);
		image_cancel = (ImageView) findViewById(R.id.image_cancel);
		txt_userwelcome = (TextView) findViewById(R.id.txt_userwelcome);
		txtdeleterecords = (TextView) findViewById(R.id.txtdeleterecords);
		agent_name = pelnodor_pref.getString("agent_name", "");
		txt_userwelcome.setText("Hi, " + agent_name);
		questionsid=dbOpenHelper.getAllQesId();
		txt_export = (TextView) findViewById(R.id.txt_export);
		btn_next = (Button) findViewById(R.id.btn_next);
		// Uses the window's root view so that the spinner overlay is drawn above the inflated
		// layout rather than inside it.
		ViewGroup layout = (ViewGroup) findViewById(android.R.id.content)
				.getRootView();
		progressBar = new ProgressBar(this, null,
				android.R.attr.progressBarStyleLarge);
		progressBar.setIndeterminate(true);
		progressBar.setVisibility(ProgressBar.VISIBLE);
		// MATCH_PARENT in both directions together with CENTER gravity places the spinner in the
		// middle of the whole screen.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		RelativeLayout rl = new RelativeLayout(this);
		rl.setGravity(Gravity.CENTER);
		rl.addView(progressBar);
		layout.addView(rl, params);
		// Hidden right after it is attached; the tasks' onPreExecute methods make it visible
		// again.
		progressBar.setVisibility(View.GONE);
		completed = dbOpenHelper.getcountAsseesments(1);
		incomplete = dbOpenHelper.getcountAsseesments(0);
		remaining = incomplete - completed;
		// The initial state follows the database. For example, zero stored question ids hide both
		// Next and Delete, so the agent has to import before going on.
		if(questionsid.size() > 0){
			btn_next.setVisibility(View.VISIBLE);
			txtdeleterecords.setVisibility(View.VISIBLE);
		} else {
			btn_next.setVisibility(View.GONE);	
			txtdeleterecords.setVisibility(View.GONE);
		}
		// Each of these listeners only opens a confirmation dialog; the real work runs from that
		// dialog's Yes button.
		txt_import.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				importDialog();
			}
		});

		txt_export.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				exportDialog();

			}
		});

		btn_next.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				nextDialog();
			}
		});

		txt_logout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				logoutDialog();				
			}
		});
		
		image_cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {	
				
			}
		});
		
		txtdeleterecords.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				deleteAllRecords();
			}
		});
	}	

		/**
		 * Runs on AsyncTaskAllData's background thread. It reads user_array, question_record,
		 * nos_detail and centre_records in that fixed order and inserts a row only when the
		 * matching database status lookup returns 0, so re-importing the same data adds no
		 * duplicates. getJSONArray throws JSONException when a key is missing, which ends the
		 * method: sections already stored stay saved and later sections are skipped. A null json
		 * argument throws NullPointerException, which is caught by the caller's doInBackground.
		 */
		public void parsingData(JSONObject json) {

		try {
			JSONArray jsonuser_array = json.getJSONArray("user_array");
			for (int i = 0; i < jsonuser_array.length(); i++) {
				User_array userarray = new User_array();
				// optString returns an empty string for a missing key rather than null, so each
				// setter receives "" for an absent field.
				if(jsonuser_array.getJSONObject(i).optString("userid") != null){
				userarray.setUserid(jsonuser_array.getJSONObject(i).optString("userid"));
				}
				if(jsonuser_array.getJSONObject(i).optString("user_type") != null){
				userarray.setUser_type(jsonuser_array.getJSONObject(i).optString("user_type"));
				}
				if(jsonuser_array.getJSONObject(i).optString("u_password")!= null){
				userarray.setU_password(jsonuser_array.getJSONObject(i).optString("u_password"));
				}
				if(jsonuser_array.getJSONObject(i).optString("uid") != null){
				userarray.setUid(jsonuser_array.getJSONObject(i).optString("uid"));
				}
				if(jsonuser_array.getJSONObject(i).optString("name") != null){
				userarray.setName(jsonuser_array.getJSONObject(i).optString("name"));
				}
				if(jsonuser_array.getJSONObject(i).optString("fathername") != null){
				userarray.setFathername(jsonuser_array.getJSONObject(i).optString("fathername"));
				}
				if(jsonuser_array.getJSONObject(i).optString("mobile_no") != null){
				userarray.setMobile_no(jsonuser_array.getJSONObject(i).optString("mobile_no"));
				}
				// The duplicate check uses uid read as an int; optInt yields 0 when uid is missing
				// or not numeric.
				if (dbOpenHelper.getuserArrayAuditStatus(jsonuser_array.getJSONObject(i).optInt("uid")) == 0) {
				dbOpenHelper.addUserArrayAudit(userarray);
				}
			}
			
			JSONArray jsonquestionrecord = json.getJSONArray("question_record");
				for (int i = 0; i < jsonquestionrecord.length(); i++) {
				Question_record question_reco = new Question_record();
				
				question_reco.setC_id(jsonquestionrecord.getJSONObject(i).optInt("c_id"));
				question_reco.setNos_id(jsonquestionrecord.getJSONObject(i).optInt("nos_id"));
				question_reco.setQid(jsonquestionrecord.getJSONObject(i).optString("q_common_id"));
				question_reco.setQ_common_id(jsonquestionrecord.getJSONObject(i).optString("q_common_id"));
				question_reco.setSet_id(jsonquestionrecord.getJSONObject(i).optString("set_id"));
				if (jsonquestionrecord.getJSONObject(i).optString("questiontype") != null) {
					question_reco.setQuestiontype(jsonquestionrecord.getJSONObject(i).optString("questiontype"));
				}
				if (jsonquestionrecord.getJSONObject(i).optString("eng_q") != null) {
					question_reco.setEng_q(jsonquestionrecord.getJSONObject(i).optString("eng_q"));
				}
				if (jsonquestionrecord.getJSONObject(i).optString("hindi_q") != null) {
					question_reco.setHindi_q(jsonquestionrecord.getJSONObject(i).optString("hindi_q"));
				}
				if (jsonquestionrecord.getJSONObject(i).optString("eng_option_a") != null) {
					question_reco.setEng_option_a(jsonquestionrecord.getJSONObject(i).optString("eng_option_a"));
				}
				if (jsonquestionrecord.getJSONObject(i).optString("eng_option_b") != null) {
					question_reco.setEng_option_b(jsonquestionrecord.getJSONObject(i).optString("eng_option_b"));
				}
				if (jsonquestionrecord.getJSONObject(i).optString("hindi_option_a") != null) {
					question_reco.setHindi_option_a(jsonquestionrecord.getJSONObject(i).optString("hindi_option_a"));
				}
				if (jsonquestionrecord.getJSONObject(i).optString("hindi_option_b") != null) {
					question_reco.setHindi_option_b(jsonquestionrecord.getJSONObject(i).optString("hindi_option_b"));
				}
				// Duplicates are keyed on the pair of q_common_id and set_id as ints. For example,
				// the same question id arriving in sets 1 and 2 is stored twice, once for each
				// set.
				if (dbOpenHelper.getAuditQuesstatus(jsonquestionrecord.getJSONObject(i).optInt("q_common_id"),jsonquestionrecord.getJSONObject(i).optInt("set_id")) == 0) {
					dbOpenHelper.addAuditQeuestionRecord(question_reco);
				 }
			}
				JSONArray jsonnosdetails = json.getJSONArray("nos_detail");
				for (int i = 0; i < jsonnosdetails.length(); i++) {
				Nos_detail nos_reco = new Nos_detail();
				
				nos_reco.setNos_id(jsonnosdetails.getJSONObject(i).optInt("nos_id"));
				nos_reco.setC_id(jsonnosdetails.getJSONObject(i).optInt("c_id"));
				if (jsonnosdetails.getJSONObject(i).optString("nos_name") != null) {
					nos_reco.setNos_name(jsonnosdetails.getJSONObject(i).optString("nos_name"));
				}
				// A new NOS row starts with status Pending, sync Pending and action Validate. A
				// row whose status lookup is non-zero is left untouched, so local progress on it
				// is kept.
				if (dbOpenHelper.getNosstatus(jsonnosdetails.getJSONObject(i).optInt("nos_id"),jsonnosdetails.getJSONObject(i).optInt("c_id")) == 0) {
					nos_reco.setNos_status("Pending");
					nos_reco.setSync_status("Pending");
					nos_reco.setAction("Validate");
					dbOpenHelper.addNosDetails(nos_reco);
				 }
			}
			JSONArray jsoncentre_records = json.getJSONArray("centre_records");
			for (int i = 0; i < jsoncentre_records.length(); i++) {
			Centre_records center_reco = new Centre_records();
			
			center_reco.setC_id(jsoncentre_records.getJSONObject(i).optInt("c_id"));
			center_reco.setCenter_id(jsoncentre_records.getJSONObject(i).optInt("center_id"));
			if (jsoncentre_records.getJSONObject(i).optString("center_name") != null) {
				center_reco.setCenter_name(jsoncentre_records.getJSONObject(i).optString("center_name"));
			}
			if (jsoncentre_records.getJSONObject(i).optString("center_address") != null) {
				center_reco.setCenter_address(jsoncentre_records.getJSONObject(i).optString("center_address"));
			}
			// The value is tested as a string but stored through optInt, so a non-numeric width or
			// height becomes 0.
			if (jsoncentre_records.getJSONObject(i).optString("photo_width") != null) {
				center_reco.setImage_width(jsoncentre_records.getJSONObject(i).optInt("photo_width"));
			}
			if (jsoncentre_records.getJSONObject(i).optString("photo_height") != null) {
				center_reco.setImage_height(jsoncentre_records.getJSONObject(i).optInt("photo_height"));
			}
			// A new centre starts as Free with sync Pending; the duplicate check is keyed on c_id
			// alone.
			if (dbOpenHelper.getCenterRecordsstatus(jsoncentre_records.getJSONObject(i).optInt("c_id")) == 0) {
				center_reco.setCenter_status("Free");
				center_reco.setSync_status("Pending");
				dbOpenHelper.addCenterRecords(center_reco);
			  }
		   }

		} catch (JSONException e) {
			e.printStackTrace();
			Log.v("debug", "Error during the connection HTTP");
		}
	}
	
	/**
	 * On Yes, the login id, password and type_id are cleared with commit, which writes
	 * synchronously, before the login screen opens and this activity finishes. agent_name,
	 * accessor_id and the local database are left as they are.
	 */
	public void logoutDialog() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				LoadDataActivity.this);

		// set title
		alertDialogBuilder.setTitle("Confirmation!!!");
		// set dialog message
		alertDialogBuilder
				.setMessage("Are you sure to logout?")
				.setCancelable(false)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int id) {
						// if this button is clicked, clear the login
						// and close current activity
						dialog.cancel();
						SharedPreferences.Editor ed = pelnodor_pref
								.edit();
						ed.putString("agent_login_id", "");
						ed.putString("agent_password", "");
						ed.putString("type_id", "");
						ed.commit();
						Intent intent = new Intent(
								LoadDataActivity.this,
								AgentLoginActivity.class);
						startActivity(intent);
						finish();
					}
				})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// if this button is clicked, just close
						// the dialog box and do nothing
						dialog.cancel();
					}
				});

		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();

		// show it
		alertDialog.show();
	}

	/**
	 * On Yes, connectivity is checked first: the import task starts only when a network is
	 * connected, and otherwise an error alert is shown.
	 */
	public void importDialog() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				LoadDataActivity.this);


		alertDialogBuilder.setTitle("Confirmation!!!");

		alertDialogBuilder
				.setMessage("Do you agree to add questions?")
				.setCancelable(false)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int id) {
						// if this button is clicked, start the import
						dialog.cancel();
						if (Constants.isNetworkConnected(cntx)) {
							new AsyncTaskAllData().execute();
						} else {
							Constants.showAlertError(cntx,
									"Please check your internet connection.");
						}
						
					}

				})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// if this button is clicked, just close
						// the dialog box and do nothing
						dialog.cancel();
					}
				});

		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();

		// show it
		alertDialog.show();
	}

	/**
	 * Reachable only while Next is visible. On Yes, CenterAuditDetails opens and this activity
	 * finishes, so Back from there does not return here.
	 */
	public void nextDialog() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				LoadDataActivity.this);

		// set title
		alertDialogBuilder.setTitle("Confirmation!!!");

		// set dialog message
		alertDialogBuilder
				.setMessage("Make sure your data have been imported.")
				.setCancelable(false)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int id) {
						// if this button is clicked, close
						// current activity
						dialog.cancel();
						Intent intenrt = new Intent(
								LoadDataActivity.this,
								CenterAuditDetails.class);
						startActivity(intenrt);
						finish();
					}
				})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// if this button is clicked, just close
						// the dialog box and do nothing
						dialog.cancel();
					}
				});

		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();

		// show it
		alertDialog.show();
	}
	
	/**
	 * On Yes, the connectivity check comes first and the data check second, so an offline device
	 * always gets the connection message even when it has nothing to export.
	 */
	public void exportDialog() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				LoadDataActivity.this);

		// set title
		alertDialogBuilder.setTitle("Confirmation!!!");

		// set dialog message
		alertDialogBuilder
				.setMessage("Make sure you have completed all center audit.")
				.setCancelable(false)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int id) {
						// if this button is clicked, start the export
						// when there is audit data
						dialog.cancel();
						if (Constants.isNetworkConnected(cntx)) {
							// These lists are read on the main thread only to decide whether to
							// export; AsyncAllData reads them again itself.
							ArrayList<CenterAuditLocProfile> auditlocprofilelist = dbOpenHelper.getAllAuditLocProfileResponse();
							ArrayList<Viva_response> vivareslist = dbOpenHelper.getAllAuditResponse();
						
							// Export goes ahead when either list has at least one row. Stored
							// centre images with no location profile or response do not start an
							// export on their own.
							if ((auditlocprofilelist != null && auditlocprofilelist.size() > 0) || (vivareslist != null && vivareslist.size() > 0)) {
									new AsyncAllData().execute();
							} else {
								Constants.showAlertError(cntx,
										"You do not have audit to export, Please complete audit first & try again.");	
							}
						} else {
							Constants.showAlertError(cntx,
									"Please check your internet connection.");
						}
					}
				})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// if this button is clicked, just close
						// the dialog box and do nothing
						dialog.cancel();
					}
				});

		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();

		// show it
		alertDialog.show();
	}
	
	public class AsyncTaskAllData extends AsyncTask<String, String, String> {
		final String TAG = "AsyncTaskParseJson.java";
		/**
		 * Initialized when the task object is constructed on the main thread, from the values
		 * onCreate loaded.
		 */
		String device_id = Constants.encodeBase64(android_id), type_idd = Constants.encodeBase64(type_id), assessor_id = Constants.encodeBase64(accessor_id);
		JSONArray dataJsonArr = null;

		@Override
		protected void onPreExecute() {
			// update display
			progressBar.setVisibility(View.VISIBLE);
		}

		@Override
		protected String doInBackground(String... arg0) {
			Log.d("TAG", "type_id: "+ Constants.decodeBase64(type_idd));
			String json = "";
			try {

				JSONparser jParser = new JSONparser();
				Log.d("TAH OBJ", json);
				// Appended directly to IMPORT_ASSESSMENT_URL, giving the shape
				// type_id=<encoded>&device_id=<encoded>&assessor_id=<encoded>.
				String urladd = "type_id=" + type_idd + "&device_id="+ device_id + "&assessor_id=" + assessor_id;
				String url = Constants.IMPORT_ASSESSMENT_URL + urladd;
				Log.d(TAG, "request: " + url);
				// Getting JSON from URL
				JSONObject jsonObject = jParser.makeHttpRequest2(url);
				Log.d(TAG, "jsonObject: "+ jsonObject);
				parsingData(jsonObject);

			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(String strFromDoInBg) {

			progressBar.setVisibility(View.GONE);
			// Re-queries the database instead of relying on the fetch, so questions kept from an
			// earlier import still show Next even when this fetch failed.
			if (dbOpenHelper.getAllQesId().size() > 0) {
				btn_next.setVisibility(View.VISIBLE);
				txtdeleterecords.setVisibility(View.VISIBLE);
			} else {
				noScheduledAssessment();
			}

		}
	}
	
	/**
	 * Back goes through a confirmation dialog instead of closing the screen at once.
	 */
	@Override
	public void onBackPressed() {
		goback();
	}
	
	public void goback() {
		AlertDialog.Builder builder = new AlertDialog.Builder(LoadDataActivity.this);
		builder.setTitle("Confirmation!!!");
		builder.setMessage("Are you sure you want to exit?")
				.setCancelable(false)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						finish();
					}
				})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
  }
	
	/**
	 * Shown after an import when the database still holds no question ids.
	 */
	public void noScheduledAssessment() {
		AlertDialog.Builder builder = new AlertDialog.Builder(LoadDataActivity.this);
		builder.setTitle("Message!!!");
		builder.setMessage("You do not have scheduled audit.")
				.setCancelable(false)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}
	/**
	 * Takes its Context as a parameter; StateTask uses it to show the server's message after a
	 * successful export.
	 */
	public void showAlertSuccess(Context cntx, String error_mesage) {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(cntx);
		alertDialogBuilder.setTitle("Message !!!");
		alertDialogBuilder
				.setMessage(error_mesage)
				.setCancelable(false)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});

		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}
	
	/**
	 * Second stage of export: it posts payload and turns the server reply into the status fields.
	 */
	class StateTask extends AsyncTask<Void, String, String> {

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected String doInBackground(Void... params) {
			String result = null;
			String device_id = Constants.encodeBase64(android_id);
			// Clears the results of any earlier export so that a failed request cannot show an old
			// success.
			status = null;
			export_status = null;
			message = null;
			// htmlEncode escapes characters such as <, & and quotes in the JSON, so the payload
			// stays plain text inside the data element of the XML body.
			String xml = String.format("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
							+ "<url xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"  xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">\n"
							+ "<data>%s</data>\n" + "</url>\n", TextUtils.htmlEncode(payload));
			Log.d("xml", xml);
			
			// The encoded device id goes in the query string and the audit data goes in the XML
			// body.
			HttpPost httpPost = new HttpPost(Constants.FILE_URL + "central_audit_export.php?device_id=" + device_id);
			try {
				StringEntity entity = new StringEntity(xml, HTTP.UTF_8);
				httpPost.setHeader(HTTP.CONTENT_TYPE, "text/xml;charset=UTF-8");
				httpPost.setEntity(entity);
				HttpResponse response = null;
				HttpParams httpParameters = new BasicHttpParams();
				// Both the connect timeout and the read timeout are set to 300000 ms, which is
				// five minutes.
				HttpConnectionParams.setConnectionTimeout(httpPost.getParams(),
						300000);
				HttpConnectionParams.setSoTimeout(httpPost.getParams(), 300000);
				DefaultHttpClient httpClient = new DefaultHttpClient(httpParameters);
				response = httpClient.execute(httpPost);
				final String response_string = EntityUtils
						.toString(response.getEntity());
				Log.d("request", response_string);
				// The reply is parsed here on the background thread, so the fields are already set
				// when onPostExecute runs on the UI thread.
				results1(response_string);
				return response_string;
			} catch (ConnectTimeoutException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return result;
		}

		/**
		 * getString throws when a key is missing. Keys are read in the order status,
		 * export_status, message, so a missing later key leaves the earlier ones set and the rest
		 * null.
		 */
		public void results1(String result) {
			try {
				JSONObject jsonOb = new JSONObject(result);
				status = jsonOb.getString("status");
				export_status = jsonOb.getString("export_status");
				message = jsonOb.getString("message");
			} catch (Exception exception) {
				System.out.println(exception);
			}
		}

		@Override
		protected void onPostExecute(String result) {
			 progressBar.setVisibility(View.GONE);
			// For example, status "success" with export_status "0" shows the message in a success
			// alert; "success" with any other export_status shows nothing; any other status, or
			// null, goes to exportError with the current message.
			if (status != null && status.equalsIgnoreCase("success")) {
				if(export_status != null  && export_status.equalsIgnoreCase("0") ){
				showAlertSuccess(cntx, message);
			  }
			} else {
				exportError(message);
			}
		}
	}
	
	/**
	 * User ids are passed through Integer.parseInt, which throws NumberFormatException for a
	 * non-numeric entry; viva ids are passed to the helper as strings.
	 */
	public void deleteRecords() {
		for (int i = 0; i < useriddlistdelete.size(); i++) {
			String userId = useriddlistdelete.get(i).toString();
			if (!userId.equalsIgnoreCase("")) {
				dbOpenHelper.deleteUserArray(Integer.parseInt(userId));
			}
		}
		
		for (int i = 0; i < useridvivadlistdelete.size(); i++) {
			String userId = useridvivadlistdelete.get(i).toString();
			if (!userId.equalsIgnoreCase("")) {
				dbOpenHelper.deleteViva_response(userId);
			}
		}
	}
	
	/**
	 * On Yes, all audit records are deleted through the helper and Next and Delete are hidden,
	 * since no questions remain; then the agent is offered an exit.
	 */
	public void deleteAllRecords(){
		AlertDialog.Builder builder = new AlertDialog.Builder(LoadDataActivity.this);
		builder.setTitle("Confirmation!!!");
		builder.setMessage("Are you sure to delete all records?")
				.setCancelable(false)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						
						dbOpenHelper.deleteAllcenterAuditRecords();
						btn_next.setVisibility(View.GONE);
						txtdeleterecords.setVisibility(View.GONE);
						deleteAllRecordsSuccess();
					}
				})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	
	}
	
	/**
	 * Yes opens the login screen without clearing the saved login values, unlike logoutDialog; No
	 * just closes the dialog.
	 */
	public void deleteAllRecordsSuccess(){
		AlertDialog.Builder builder = new AlertDialog.Builder(
				LoadDataActivity.this);
		builder.setTitle("Message!!!");
		builder.setMessage(
				"All Records have been successfully deleted, \nClick 'Yes' to exit from application OR 'No' to stay at this page.")
				.setCancelable(false)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
				
						Intent intent = new Intent(LoadDataActivity.this,
								AgentLoginActivity.class);
						startActivity(intent);
						finish();
					}
				})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	
	}
	
	/**
	 * Offers the same exit choice as deleteAllRecordsSuccess, worded for a finished export.
	 */
	public void exportdeleteAllRecordsSuccess(){
		AlertDialog.Builder builder = new AlertDialog.Builder(
				LoadDataActivity.this);
		builder.setTitle("Message!!!");
		builder.setMessage(
				"All Records have been successfully exported, \nClick 'Yes' to exit from application OR 'No' to stay at this page.")
				.setCancelable(false)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						
						Intent intent = new Intent(LoadDataActivity.this,
								AgentLoginActivity.class);
						startActivity(intent);
						finish();
					}
				})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	
	}
	
	/**
	 * The Ok listener does nothing itself; pressing an AlertDialog button still closes the dialog.
	 */
	public void exportError(String messaghe){
		AlertDialog.Builder builder = new AlertDialog.Builder(
				LoadDataActivity.this);
		builder.setTitle("Message!!!");
		builder.setMessage(messaghe)
				.setCancelable(false)
				.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	
	}
	
	/**
	 * First stage of export: it reads every stored location profile, response and image row,
	 * builds one JSON object and leaves it in payload for StateTask.
	 */
	public class AsyncAllData extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			// update display
			progressBar.setVisibility(View.VISIBLE);
		}

		@Override
		protected String doInBackground(String... arg0) {

			try {
				ArrayList<CenterAuditLocProfile> auditlocprofilelist = dbOpenHelper.getAllAuditLocProfileResponse();
				
				ArrayList<Viva_response> vivareslist = dbOpenHelper.getAllAuditResponse();
				
				ArrayList<Center_Images> centerimagesList = dbOpenHelper.getAllCenterImages();
				
				// Emptied before each export so that ids from an earlier run are not kept.
				useridvivadlistdelete.clear();

				JSONObject jsonObjectmain = new JSONObject();

				// Location
				JSONArray _mainuserArrayloc = new JSONArray();
				JSONArray _mainuserArrayprof = new JSONArray();
				
				// Each profile row yields two objects: one in location with the coordinates, and
				// one in center_profile with name, address and mobile. Both carry c_id, nos_id,
				// uid, center_id and datetime so the server can match them.
				for (int i = 0; i < auditlocprofilelist.size(); i++) {
					JSONObject jsonlatlong = new JSONObject();
					JSONObject jsonprofile = new JSONObject();
					CenterAuditLocProfile locProfile = auditlocprofilelist.get(i);
					
					// accumulate on a key not yet present behaves like put; each key is added once
					// per object here, so every value stays a single value.
					jsonlatlong.accumulate("c_id", locProfile.getC_id());
					jsonlatlong.accumulate("nos_id", locProfile.getNos_id());
					jsonlatlong.accumulate("uid", locProfile.getUserid());
					jsonlatlong.accumulate("center_id", locProfile.getCenter_id());
					jsonlatlong.accumulate("latitude", locProfile.getLatitude());
					jsonlatlong.accumulate("longitude", locProfile.getLongitude());
					jsonlatlong.accumulate("datetime", locProfile.getDatetime());
					
					_mainuserArrayloc.put(jsonlatlong);
					
					
					jsonprofile.accumulate("c_id", locProfile.getC_id());
					jsonprofile.accumulate("nos_id", locProfile.getNos_id());
					jsonprofile.accumulate("uid", locProfile.getUserid());
					jsonprofile.accumulate("center_id", locProfile.getCenter_id());
					jsonprofile.accumulate("center_name", locProfile.getCenter_name());
					jsonprofile.accumulate("address", locProfile.getAddress());
					jsonprofile.accumulate("mobile", locProfile.getMobile());
					jsonprofile.accumulate("datetime", locProfile.getDatetime());
					
					_mainuserArrayprof.put(jsonprofile);
				}
				
				jsonObjectmain.accumulate("location",_mainuserArrayloc);
				jsonObjectmain.accumulate("center_profile",_mainuserArrayprof);
				
				// User Answer
				JSONArray _mainArrayresponse = new JSONArray();
				// One object per stored answer; the response and remark go out under the keys
				// ques_response and ques_remark.
				for (int i = 0; i < vivareslist.size(); i++) {
				    JSONObject jsonObjectuserqpaper = new JSONObject();
				    Viva_response auditResponse = vivareslist.get(i);

				    
					jsonObjectuserqpaper.accumulate("c_id", auditResponse.getC_id());
					jsonObjectuserqpaper.accumulate("nos_id", auditResponse.getNos_id());
					jsonObjectuserqpaper.accumulate("uid", auditResponse.getUserid());
				    jsonObjectuserqpaper.accumulate("qid",auditResponse.getQid());
				 	jsonObjectuserqpaper.accumulate("q_common_id", auditResponse.getQ_common_id());
				    			
				    jsonObjectuserqpaper.accumulate("set_id",auditResponse.getSet_id());
				    jsonObjectuserqpaper.accumulate("ques_response",auditResponse.getResponse());
				    jsonObjectuserqpaper.accumulate("ques_remark",auditResponse.getQuestion_remark());
				    jsonObjectuserqpaper.accumulate("center_id",auditResponse.getCenter_id());
				    jsonObjectuserqpaper.accumulate("consumed_time",auditResponse.getConsume_time());
				    jsonObjectuserqpaper.accumulate("datetime", auditResponse.getDatetime());
				   
				    
				    _mainArrayresponse.put(jsonObjectuserqpaper);
				  }
				jsonObjectmain.accumulate("audit_response", _mainArrayresponse);
				
				JSONArray _mainArray = new JSONArray();
                // One object per stored image, with the image value embedded inline in the same
                // JSON.
                for(int i = 0; i < centerimagesList.size(); i++)
                {
                    JSONObject jsonObjectimages = new JSONObject();
                    Center_Images centerimages = centerimagesList.get(i);
                    
                    jsonObjectimages.accumulate("c_id", centerimages.getC_id());
					jsonObjectimages.accumulate("nos_id", centerimages.getNos_id());
					jsonObjectimages.accumulate("uid", centerimages.getUid());
                    jsonObjectimages.accumulate("q_id", centerimages.getCenter_id());
                    jsonObjectimages.accumulate("center_id", centerimages.getCenter_id());
                    
                    jsonObjectimages.accumulate("datetime", centerimages.getDatetime());
                    jsonObjectimages.accumulate("image", centerimages.getSheet_image());
                   
                    _mainArray.put(jsonObjectimages);
                }
                jsonObjectmain.accumulate("audit_image", _mainArray);
                
				// With no rows at all, the string still holds the four keys location,
				// center_profile, audit_response and audit_image, each mapped to an empty array.
				String data = jsonObjectmain.toString();
				Log.d("TAH OBJ", data);
				// Kept in the field because StateTask takes no arguments.
				payload = data;
				return data;
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(String strFromDoInBg) {

			// On success the spinner stays visible while StateTask runs and is hidden there; on
			// failure it is hidden here and no request is sent.
			if (strFromDoInBg != null) {
				new StateTask().execute();
			} else {
				progressBar.setVisibility(View.GONE);
			}
		}
	}
	
}
