/*
 * Shows a screen with two buttons. The assessment button, when a network is present, runs
 * AsyncTaskAllData. That task encodes the device, type and assessor ids, requests the import URL
 * off the main thread and hands the JSON reply to parsingData, which replaces the local tables and
 * opens AssessmentActivity. The "assessmentLoaded" preference links these steps: onPreExecute
 * blanks it, parsingData sets it to "Yes" only after a full import, and onPostExecute reads it to
 * decide whether to show an error. The monitoring button queries three tables through
 * DataBaseOpenHelper and opens MonitoringAssement without any network request.
 */
package com.pelnodor.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.pelnodor.beans.Batch_record;
import com.pelnodor.beans.City_record;
import com.pelnodor.beans.Question_record;
import com.pelnodor.beans.User_array;
import com.pelnodor.beans.User_detail;
import com.pelnodor.beans.User_question_paper;
import com.pelnodor.database.DataBaseOpenHelper;
import com.pelnodor.monitoring.MonitoringAssement;
import com.pelnodor.util.Constants;
import com.pelnodor.util.JSONparser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Dashboard extends Activity {

	private Button btn_assessment, btn_monitoring;
	/**
	 * Opened in onCreate from Constants.PREFS; it supplies the ids sent with the import request,
	 * holds the flags parsingData writes, and is shared by the activity and its AsyncTask.
	 */
	SharedPreferences pelnodor_pref;
	private Context cntx;
	private ProgressBar progressBar;
	/**
	 * Created once in onCreate; the monitoring listener and parsingData both use this single
	 * helper.
	 */
	DataBaseOpenHelper dbOpenHelper;
	private SQLiteDatabase database;
	/**
	 * Read once in onCreate, and accessor_id and type_id default to empty strings when the
	 * preference is absent. AsyncTaskAllData copies all three in its constructor, so a task
	 * already created does not see a later change to them.
	 */
	private String accessor_id, type_id, android_id;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dashboard);
		cntx = this;
		pelnodor_pref = getSharedPreferences(Constants.PREFS, Context.MODE_PRIVATE);
		accessor_id = pelnodor_pref.getString("accessor_id", "");
		type_id = pelnodor_pref.getString("type_id", "");
		// ANDROID_ID is the per-device identifier from the system settings; it is sent as
		// device_id with the import request.
		android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
		dbOpenHelper = new DataBaseOpenHelper(this);
		btn_assessment = (Button) findViewById(R.id.btn_assessment);
		btn_monitoring = (Button) findViewById(R.id.btn_monitoring);
		
		// The spinner is laid over the window's root view rather than placed in the dashboard
		// layout, so it covers the whole screen. It is added visible and hidden at once, and only
		// AsyncTaskAllData shows it again.
		ViewGroup layout = (ViewGroup) findViewById(android.R.id.content).getRootView();
		progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleLarge);
		progressBar.setIndeterminate(true);
		progressBar.setVisibility(View.VISIBLE);
		// FILL_PARENT in both directions makes the wrapper RelativeLayout span the window, so its
		// CENTER gravity puts the spinner in the middle of the screen.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT);

		RelativeLayout rl = new RelativeLayout(this);
		rl.setGravity(Gravity.CENTER);
		rl.addView(progressBar);
		layout.addView(rl, params);
		progressBar.setVisibility(View.GONE);
		/* Assessment button  onClick*/
		btn_assessment.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				/* check internet connectivity*/
				if (Constants.isNetworkConnected(cntx)){
					// Local records are cleared in parsingData, once the new assessment has
					// arrived. When offline, the previous assessment stays.
					new AsyncTaskAllData().execute();
				}else{
					// No task starts in this case, so the spinner stays hidden and the local
					// tables are left as they are.
					Constants.showAlertError(cntx, "Please check your internet connection.");
				}
			}
		});
		
		btn_monitoring.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// These calls run on the main thread and need no connectivity check, unlike the
				// assessment path.
				dbOpenHelper.getBtachRecords();
				dbOpenHelper.getUserDetails();
				dbOpenHelper.getCityRecords();
				Intent intent = new Intent(Dashboard.this, MonitoringAssement.class);
				startActivity(intent);
			}
		});
		



	}
	
	
	/**
	 * Non-static inner task: it reads the activity's fields and calls the activity's parsingData.
	 * AsyncTask allows execute only once per object, so the listener creates a new instance for
	 * each click.
	 */
	public class AsyncTaskAllData extends
			AsyncTask<String, String, String> {

		final String TAG = "AsyncTaskParseJson.java";
		String device_id ;
		String type_idd ;
		String assessor_id ;
		JSONArray dataJsonArr = null;
		public AsyncTaskAllData(){
			// Encoding runs in the constructor, on the main thread at click time, using the values
			// onCreate read; these encoded values are the ones placed in the URL.
			device_id = Constants.encodeBase64(android_id);
			type_idd =  Constants.encodeBase64(type_id);
			assessor_id =  Constants.encodeBase64(accessor_id);
			
		}

		@Override
		protected void onPreExecute() {
			progressBar.setVisibility(View.VISIBLE);
			// Blanking the flag before the request lets onPostExecute tell this run's result apart
			// from an earlier successful import. commit writes it synchronously before the
			// background work starts.
			pelnodor_pref.edit().putString("assessmentLoaded", "").commit();

		}

		@Override
		protected String doInBackground(String... params) {
			// The encoded type id is decoded again only for this log line.
			Log.d("TAG", "type_id: " + Constants.decodeBase64(type_idd));
			String json = "";
			try {
				JSONparser jParser = new JSONparser();

				Log.d("TAH OBJ", json);

				// Example: with type_idd "A", device_id "B" and assessor_id "C", the suffix is
				// "type_id=A&device_id=B&assessor_id=C". It is appended to
				// Constants.IMPORT_ASSESSMENT_URL with no separator or escaping added in this
				// method.
				String urladd = "type_id="+type_idd+"&device_id="+device_id+"&assessor_id="+assessor_id;

				 String url = Constants.IMPORT_ASSESSMENT_URL+urladd;
				Log.d(TAG, "request: " + url);
				// get JSON data from URL
				JSONObject jsonOb = jParser.makeHttpRequest2(url);
				Log.d(TAG, "jsonObject: " + jsonOb);
				// Parsing, the database inserts and the start of AssessmentActivity all run on
				// this background thread. Any exception stops the import here and is printed.
				// onPostExecute still runs, hides the spinner and reports the failure.
				parsingData(jsonOb);

			} catch (Exception e) {
				// Catches everything parsingData lets through, such as the NullPointerException
				// from a null reply or a NumberFormatException from a non-numeric
				// assessment_total_time. In each case the flag stays blank.
				e.printStackTrace();

			}

			// The result is always null; onPostExecute judges success by the preference, not by
			// this value.
			return null;

		}
	
		@Override
		protected void onPostExecute(String strFromDoInBg) {
			progressBar.setVisibility(View.GONE);
			// parsingData sets "assessmentLoaded" only when the whole import was stored.
			if (!pelnodor_pref.getString("assessmentLoaded", "").equals("Yes")) {
				// A missing or malformed reply gets the same connection message as a failed
				// request, because both leave the flag blank.
				Constants.showAlertError(cntx, "Please check your internet connection.");
			}

		}

	}
	
	/**
	 * Writes six tables in a fixed order: batch, user array, questions, user question paper, user
	 * details, city. getJSONArray throws if a key is missing, which ends the import there. Rows
	 * inserted before that point remain, "assessmentLoaded" is not set and no screen opens. A null
	 * json causes a NullPointerException, which this catch does not handle, so it reaches the
	 * caller. A reply without batch records, or none at all, leaves the previous assessment in place.
	 */
	public void parsingData(JSONObject json)
	{
		try {
			/*FOR BATCH TABLE*/
			JSONArray jsonarray = json.getJSONArray("batch_record");
			/* Before allottting new assessment for monitoring delete all the details of previous assessment*/
			dbOpenHelper.deteleAllRecords();
			// Rows are inserted one at a time in array order. An empty batch_record array still
			// clears the tables and adds no batch rows.
			for (int i = 0; i < jsonarray.length(); i++) {
				

				Batch_record batch_reco = new Batch_record();
				// optInt gives 0 when batch_id is absent or not a number, and that 0 is stored as
				// the batch id.
				batch_reco.setBatch_id(jsonarray.getJSONObject(i).optInt("batch_id"));


				// optString returns an empty string, not null, for an absent key. These checks
				// therefore pass on every row here and below, and an absent field is stored as an
				// empty string.
				if (jsonarray.getJSONObject(i).optString("batch_name") != null) {
					batch_reco.setBatch_name(jsonarray.getJSONObject(i).optString("batch_name"));
				}
				if (jsonarray.getJSONObject(i).optString("assessor_name") != null) {
					batch_reco.setAssessor_name(jsonarray.getJSONObject(i).optString("assessor_name"));
				}
				if (jsonarray.getJSONObject(i).optString("assessment_date") != null) {
					batch_reco.setAssessment_date(jsonarray.getJSONObject(i).optString("assessment_date"));
				}
				if (jsonarray.getJSONObject(i).optString("assessment_total_time") != null) {
					batch_reco.setAssessment_total_time(jsonarray.getJSONObject(i).optString("assessment_total_time"));
				}
				// A row without a total time leaves both alone; Long.parseLong would throw on it
				// and stop the whole import. With several batch rows, the last timed row's value
				// is the one kept, both here and in preferences; the test uses it only when its
				// batch record has no time.
				if (!TextUtils.isEmpty(jsonarray.getJSONObject(i).optString("assessment_total_time"))) {
					// Example: "45" sets MinutesExpire to 45. A non-empty, non-numeric value such
					// as "4h" throws NumberFormatException, which is not a JSONException. It
					// escapes this method's catch and ends the import after the earlier rows were
					// written.
					Constants.MinutesExpire = Long.parseLong(jsonarray.getJSONObject(i).optString("assessment_total_time"));
					// Committed once per timed batch row, so the stored "assessment_total_time"
					// ends up as the last such row's value.
					SharedPreferences.Editor ed = pelnodor_pref.edit();
					ed.putString("assessment_total_time",
							 jsonarray.getJSONObject(i).optString("assessment_total_time"));
					ed.commit();
				}
				
				// Every imported batch starts with status 0.
				batch_reco.setBatch_status(0);
				dbOpenHelper.addBatchRecord(batch_reco);

				
			}
			
			/*
			*FOR USER ARRAY TABLE
			*/
			JSONArray jsonuser_array = json.getJSONArray("user_array");
			for (int i = 0; i < jsonuser_array.length(); i++) {
				
				User_array userarray = new User_array();
				// As with batches, an absent or non-numeric batch_id is stored as 0.
				userarray.setBatch_id(jsonuser_array.getJSONObject(i).optInt("batch_id"));

				if (jsonuser_array.getJSONObject(i).optString("userid") != null) {
					userarray.setUserid(jsonuser_array.getJSONObject(i).optString("userid"));
				}
				if (jsonuser_array.getJSONObject(i).optString("user_type") != null) {
					userarray.setUser_type(jsonuser_array.getJSONObject(i).optString("user_type"));
				}
				if (jsonuser_array.getJSONObject(i).optString("u_password") != null) {
					userarray.setU_password(jsonuser_array.getJSONObject(i).optString("u_password"));
				}
				if (jsonuser_array.getJSONObject(i).optString("uid") != null) {
					userarray.setUid(jsonuser_array.getJSONObject(i).optString("uid"));
				}
				if (jsonuser_array.getJSONObject(i).optString("name") != null) {
					userarray.setName(jsonuser_array.getJSONObject(i).optString("name"));
				}
				if (jsonuser_array.getJSONObject(i).optString("fathername") != null) {
					userarray.setFathername(jsonuser_array.getJSONObject(i).optString("fathername"));
				}
				if (jsonuser_array.getJSONObject(i).optString("mobile_no") != null) {
					userarray.setMobile_no(jsonuser_array.getJSONObject(i).optString("mobile_no"));
				}
				if (jsonuser_array.getJSONObject(i).optString("jobrole") != null) {
					userarray.setJobrole(jsonuser_array.getJSONObject(i).optString("jobrole"));
				}
				
				// The guard checks optString but the value is stored through optInt: a numeric
				// string such as "12" becomes 12, while an absent or non-numeric value becomes 0.
				if (jsonuser_array.getJSONObject(i).optString("paper_set_id") != null) {
					userarray.setPaper_set_id(jsonuser_array.getJSONObject(i).optInt("paper_set_id"));
				}
				
				if (jsonuser_array.getJSONObject(i).optString("paper_type_id") != null) {
					userarray.setPaper_type_id(jsonuser_array.getJSONObject(i).optInt("paper_type_id"));
				}
				
				if (jsonuser_array.getJSONObject(i).optString("paper_status") != null) {
					userarray.setPaper_status(jsonuser_array.getJSONObject(i).optString("paper_status"));
				}
				if (jsonuser_array.getJSONObject(i).optString("user_start_time") != null) {
					userarray.setUser_start_time(jsonuser_array.getJSONObject(i).optString("user_start_time"));
				}
				if (jsonuser_array.getJSONObject(i).optString("user_end_time") != null) {
					userarray.setUser_end_time(jsonuser_array.getJSONObject(i).optString("user_end_time"));
				}
				if (jsonuser_array.getJSONObject(i).optString("consumed_time") != null) {
					userarray.setConsumed_time(jsonuser_array.getJSONObject(i).optString("consumed_time"));
				}
				
			
				dbOpenHelper.addUserArrayData(userarray);

				
			}
			
			
			/*
			*FOR QUESTION RECORD TABLE
			*/
			JSONArray jsonquestionrecord = json.getJSONArray("question_record");
			for (int i = 0; i < jsonquestionrecord.length(); i++) {
				
				Question_record question_reco = new Question_record();
				// qid, q_common_id and set_id are stored as strings without checks; an absent one
				// is stored as an empty string.
				question_reco.setQid(jsonquestionrecord.getJSONObject(i).optString("qid"));
				question_reco.setQ_common_id(jsonquestionrecord.getJSONObject(i).optString("q_common_id"));
				question_reco.setSet_id(jsonquestionrecord.getJSONObject(i).optString("set_id"));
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
				if (jsonquestionrecord.getJSONObject(i).optString("eng_option_c") != null) {
					question_reco.setEng_option_c(jsonquestionrecord.getJSONObject(i).optString("eng_option_c"));
				}
				
				if (jsonquestionrecord.getJSONObject(i).optString("eng_option_d") != null) {
					question_reco.setEng_option_d(jsonquestionrecord.getJSONObject(i).optString("eng_option_d"));
				}
				
				if (jsonquestionrecord.getJSONObject(i).optString("hindi_option_a") != null) {
					question_reco.setHindi_option_a(jsonquestionrecord.getJSONObject(i).optString("hindi_option_a"));
				}
				if (jsonquestionrecord.getJSONObject(i).optString("hindi_option_b") != null) {
					question_reco.setHindi_option_b(jsonquestionrecord.getJSONObject(i).optString("hindi_option_b"));
				}
				if (jsonquestionrecord.getJSONObject(i).optString("hindi_option_c") != null) {
					question_reco.setHindi_option_c(jsonquestionrecord.getJSONObject(i).optString("hindi_option_c"));
				}
				if (jsonquestionrecord.getJSONObject(i).optString("hindi_option_d") != null) {
					question_reco.setHindi_option_d(jsonquestionrecord.getJSONObject(i).optString("hindi_option_d"));
				}
				if (jsonquestionrecord.getJSONObject(i).optString("viva_expected_answer") != null) {
					question_reco.setViva_expected_answer(jsonquestionrecord.getJSONObject(i).optString("viva_expected_answer"));
				}
				
				dbOpenHelper.addQeuestionRecord(question_reco);
				
			}
			
			/*
			*FOR USER_QUESTION_PAPER TABLE
			*/
			JSONArray jsonqp_array = json.getJSONArray("user_question_paper");
			for (int i = 0; i < jsonqp_array.length(); i++) {
				
				User_question_paper qpaper_reco = new User_question_paper();
				// user_id, set_id and q_id are kept as strings; an absent one becomes an empty
				// string.
				qpaper_reco.setUser_id(jsonqp_array.getJSONObject(i).optString("user_id"));
				qpaper_reco.setSet_id(jsonqp_array.getJSONObject(i).optString("set_id"));
				qpaper_reco.setQ_id(jsonqp_array.getJSONObject(i).optString("q_id"));
				if (jsonqp_array.getJSONObject(i).optString("user_answer_id") != null) {
					qpaper_reco.setUser_answer_id(jsonqp_array.getJSONObject(i).optString("user_answer_id"));
				}
				if (jsonqp_array.getJSONObject(i).optString("consumed_time") != null) {
					qpaper_reco.setConsumed_time(jsonqp_array.getJSONObject(i).optString("consumed_time"));
				}
				
				dbOpenHelper.addUserQuesPaper(qpaper_reco);
				
			}
			
			/*
			*FOR USER_DETAILS TABLE
			*/
			JSONArray jsonuserdetails = json.getJSONArray("user_detail");
			for (int i = 0; i < jsonuserdetails.length(); i++) {
				
				User_detail userdetal_reco = new User_detail();
				
				userdetal_reco.setUser_id(jsonuserdetails.getJSONObject(i).optString("user_id"));
				// city_id is read with optInt, so it is 0 when absent; the city table below stores
				// the same kind of value.
				userdetal_reco.setCity_id(jsonuserdetails.getJSONObject(i).optInt("city_id"));
				if (jsonuserdetails.getJSONObject(i).optString("mobile_no") != null) {
					userdetal_reco.setMobile_no(jsonuserdetails.getJSONObject(i).optString("mobile_no"));
				}
				
				if (jsonuserdetails.getJSONObject(i).optString("dob") != null) {
					userdetal_reco.setDob(jsonuserdetails.getJSONObject(i).optString("dob"));
				}
				if (jsonuserdetails.getJSONObject(i).optString("address") != null) {
					userdetal_reco.setAddress(jsonuserdetails.getJSONObject(i).optString("address"));
				}
				if (jsonuserdetails.getJSONObject(i).optString("created_at") != null) {
					userdetal_reco.setCreated_at(jsonuserdetails.getJSONObject(i).optString("created_at"));
				}
				if (jsonuserdetails.getJSONObject(i).optString("login_count") != null) {
					userdetal_reco.setLogin_count(jsonuserdetails.getJSONObject(i).optString("login_count"));
				}
				if (jsonuserdetails.getJSONObject(i).optString("paper_start") != null) {
					userdetal_reco.setPaper_start(jsonuserdetails.getJSONObject(i).optString("paper_start"));
				}
				
				dbOpenHelper.addUserDetails(userdetal_reco);
				
			}


			/*
			*FOR CITY_RECORD TABLE
			*/
			JSONArray jsoncity = json.getJSONArray("city_record");
			for (int i = 0; i < jsoncity.length(); i++) {
				
				City_record city_record = new City_record();
				// city_id becomes 0 when absent or non-numeric.
				city_record.setCity_id(jsoncity.getJSONObject(i).optInt("city_id"));
				if (jsoncity.getJSONObject(i).optString("city_name") != null) {
					city_record.setCity_name(jsoncity.getJSONObject(i).optString("city_name"));
				}
				
				dbOpenHelper.addCity(city_record);
				
			}
			
			// Reached only after all six arrays were read and stored. The flag is written before
			// this method returns, so onPostExecute, which runs afterward, sees "Yes".
			SharedPreferences.Editor ed = pelnodor_pref.edit();
			ed.putString("assessmentLoaded", "Yes");
			ed.commit();
			// Dashboard is not finished here, so it stays on the back stack under
			// AssessmentActivity.
			Intent intent = new Intent(Dashboard.this, AssessmentActivity.class);
			startActivity(intent);

			
			
		} catch (JSONException e) {
			// Also reached when an array element is not a JSON object, because getJSONObject(i)
			// throws in that case. Exceptions of other types pass through to the caller.
			e.printStackTrace();
			Log.v("debug", "Error during the connection HTTP");
		}
	}
	
	@Override
	public void onDestroy(){
		super.onDestroy();
		

	}
	

	



}
