/*
 * Runs the monitoring agent's home screen: it shows counts of locally stored batches, imports
 * batches and candidates from the server into the local database, exports stored theory and
 * practical attendance, and logs the agent out. Import runs importDialog, then AsyncTaskAllData,
 * whose background thread fetches JSON and hands it to parsingData, which inserts new rows and
 * refreshes the counters on the UI thread. Export runs exportDialog, then AsyncAllData, which
 * builds the JSON into the payload field and records the exported uids, then StateTask, which
 * uploads payload and, on a reported success, has deleteRecords remove those uids. The payload,
 * the uid lists and the status fields are shared between these tasks, so each step must finish
 * before the next one starts.
 */
package com.pelnodor.monitoring;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.pelnodor.app.AgentLoginActivity;
import com.pelnodor.app.R;
import com.pelnodor.beans.Attendance;
import com.pelnodor.beans.BatchesMonitor;
import com.pelnodor.beans.UserDetailsMonitor;
import com.pelnodor.database.DataBaseOpenHelper;
import com.pelnodor.util.Constants;
import com.pelnodor.util.JSONparser;

import java.util.ArrayList;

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
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Element;

public class MonitoringAssement extends Activity {
	SharedPreferences pelnodor_pref;
	private Context cntx;
	private TextView txt_userwelcome, txt_asss_value, txt_compl_asss_value, txt_pending_value, txt_import;
	private ProgressBar progressBar;
	DataBaseOpenHelper dbOpenHelper;
	private String accessor_id, agent_name, type_id;
	private TextView txt_logout;
	private ImageView image_cancel;
	private Button btn_import;
	ToggleButton autosynctoggle;
	Element eElement;
	/**
	 * completed holds the stored batch count; incomplete is always set to 0, so remaining always
	 * equals completed.
	 */
	private int completed = 0, incomplete = 0, remaining = 0;
	private Boolean batchStatus = false, userStatus = false;
	/**
	 * Written by StateTask.results1 on the background thread and read by StateTask.onPostExecute
	 * on the main thread.
	 */
	private String export_status, status, message,android_id;
	/**
	 * Export JSON that AsyncAllData writes and StateTask sends; it keeps its last value between
	 * exports.
	 */
	String payload = "";
	/**
	 * Uids of the rows in the current payload. AsyncAllData refills them on each export, and
	 * deleteRecords uses them after a successful upload.
	 */
	ArrayList<String> uidTheory = new ArrayList<String>();
	ArrayList<String> uidPractical = new ArrayList<String>();
	/**
	 * Set by AsyncAllData; exportDialog declares locals with the same names and does not touch
	 * these fields.
	 */
	ArrayList<Attendance> attendanceTheory, attendancePractical;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.monitor_assessment);
		cntx = this;
		pelnodor_pref = getSharedPreferences(Constants.PREFS, Context.MODE_PRIVATE);
		dbOpenHelper = new DataBaseOpenHelper(this);
		accessor_id = pelnodor_pref.getString("accessor_id", "");
		type_id = pelnodor_pref.getString("type_id", "");
		android_id = android.provider.Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
		txt_asss_value = (TextView) findViewById(R.id.txt_asss_value);
		txt_compl_asss_value = (TextView) findViewById(R.id.txt_compl_asss_value);
		txt_pending_value = (TextView) findViewById(R.id.txt_pending_value);
		txt_import = (TextView) findViewById(R.id.txt_import);
		txt_logout = (TextView) findViewById(R.id.txt_logout);
		image_cancel = (ImageView) findViewById(R.id.image_cancel);
		txt_userwelcome = (TextView) findViewById(R.id.txt_userwelcome);

		agent_name = pelnodor_pref.getString("agent_name", "");
		txt_userwelcome.setText("Hi, " + agent_name);
		btn_import = (Button) findViewById(R.id.btn_import);

		// The window's root view, so the overlay added below sits above the inflated layout rather
		// than inside it.
		ViewGroup layout = (ViewGroup) findViewById(android.R.id.content).getRootView();

		progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleLarge);
		progressBar.setIndeterminate(true);
		progressBar.setVisibility(View.VISIBLE);
		// A full-size RelativeLayout with centre gravity keeps the spinner in the middle of the
		// screen.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

		// add a RelativeLayout as parent layout only for progressBar.
		RelativeLayout rl = new RelativeLayout(this);
		rl.setGravity(Gravity.CENTER);
		rl.addView(progressBar);
		layout.addView(rl, params);
		// Kept hidden until a task's onPreExecute shows it; each task's onPostExecute hides it
		// again.
		progressBar.setVisibility(View.GONE);
		// Counters start from the database. For example, 3 stored batches show 3 total, 0
		// completed and 3 pending.
		completed = dbOpenHelper.getcountTraningBatch();
		incomplete = 0;
		remaining = completed - incomplete;
		txt_asss_value.setText(String.valueOf(completed));
		txt_compl_asss_value.setText(String.valueOf(incomplete));
		txt_pending_value.setText(String.valueOf(remaining));

		txt_asss_value.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The text reads "0" when no batch is stored, so a message appears instead of the
				// scheduled list.
				if (txt_asss_value.getText().toString().equalsIgnoreCase("0")) {
					noScheduledAssessment();
				} else {
					Intent intent = new Intent(MonitoringAssement.this, ScheduledMonitor.class);
					startActivity(intent);
					// finish removes this screen, so Back from ScheduledMonitor does not return
					// here.
					finish();
				}

			}
		});
		Log.d("Completed", "" + completed);
		Log.d("Incomplete", "" + incomplete);

		// The txt_import link starts the import flow.
		txt_import.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				importDialog();

			}
		});

		// Despite its name, btn_import starts the export flow.
		btn_import.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				exportDialog();

			}
		});

		txt_logout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				logoutDialog();

			}
		});

		image_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});

	}

	/**
	 * Runs on AsyncTaskAllData's background thread. Each batch in "batches" and each user under
	 * "users_details" is inserted only when the database reports no existing row, so a repeated
	 * import adds only new entries.
	 */
	public void parsingData(JSONObject json) {

		try {

			JSONArray jsonuser_array = json.getJSONArray("batches");
			int i = 0;
			for (i = 0; i < jsonuser_array.length(); i++) {
				BatchesMonitor batches = new BatchesMonitor();

				// optString returns an empty string, not null, for a missing key, so these checks
				// always pass; optInt then gives 0 for a missing or non-numeric value.
				if (jsonuser_array.getJSONObject(i).optString("canter_id") != null) {
					batches.setCenter_id(jsonuser_array.getJSONObject(i).optInt("canter_id"));
				}
				if (jsonuser_array.getJSONObject(i).optString("batch_id") != null) {
					batches.setBatch_id(jsonuser_array.getJSONObject(i).optInt("batch_id"));
				}
				if (jsonuser_array.getJSONObject(i).optString("batch_name") != null) {
					batches.setBatch_name(jsonuser_array.getJSONObject(i).optString("batch_name"));
				}
				if (jsonuser_array.getJSONObject(i).optString("timefrom") != null) {
					batches.setTimefrom(jsonuser_array.getJSONObject(i).optString("timefrom"));
				}
				if (jsonuser_array.getJSONObject(i).optString("timeto") != null) {
					batches.setTimeto(jsonuser_array.getJSONObject(i).optString("timeto"));
				}
				if (jsonuser_array.getJSONObject(i).optString("course_id") != null) {
					batches.setCours_id(jsonuser_array.getJSONObject(i).optInt("course_id"));
				}
				// Duplicate check for batches uses the centre and batch ids; a result of 0 means
				// the pair is not stored yet.
				if (dbOpenHelper.getBatchStatus(jsonuser_array.getJSONObject(i).optInt("canter_id"), jsonuser_array.getJSONObject(i).optInt("batch_id")) == 0) {
					dbOpenHelper.addBatchMonitoring(batches);
					userStatus = true;
				}
			}

			// users_details must be an object whose keys run "1", "2", … up to its length. With
			// keys "1","2","4", length is 3, getJSONArray("3") throws, and parsing stops with the
			// batches already inserted.
			JSONObject jsonOb1 = new JSONObject(json.getString("users_details"));
			for (int j = 0; j < jsonOb1.length(); j++) {
				JSONArray json_array2 = jsonOb1.getJSONArray(String.valueOf(j + 1));
				for (i = 0; i < json_array2.length(); i++) {

					JSONObject jsonobj = json_array2.getJSONObject(i);

					UserDetailsMonitor details = new UserDetailsMonitor();
					if (jsonobj.optString("canter_id") != null) {
						details.setCenter_id(jsonobj.optInt("canter_id"));
					}
					if (jsonobj.optString("user_batch_id") != null) {
						details.setUser_batch_id(jsonobj.optInt("user_batch_id"));
					}
					if (jsonobj.optString("userid") != null) {
						details.setUserid(jsonobj.optString("userid"));
					}
					if (jsonobj.optString("uid") != null) {
						details.setUid(jsonobj.optInt("uid"));
					}
					if (jsonobj.optString("name") != null) {
						details.setName(jsonobj.optString("name"));
					}
					if (jsonobj.optString("user_mobile") != null) {
						details.setUser_mobile(jsonobj.optString("user_mobile"));
					}
					if (jsonobj.optString("course_id") != null) {
						details.setCourse_id(jsonobj.optInt("course_id"));
					}
					// Every newly imported user starts with image status 0.
					details.setImage_status(0);
					// For users the check also includes uid, so one candidate can appear in
					// several batches.
					if (dbOpenHelper.getBatchStatus(jsonobj.optInt("canter_id"), jsonobj.optInt("user_batch_id"), jsonobj.optInt("uid")) == 0) {
						dbOpenHelper.addUserDetailsMonitoring(details);
						userStatus = true;
					}

				}
			}

			// The count is taken again after the inserts. Views may only be changed on the UI
			// thread, so the update is posted through runOnUiThread.
			completed = dbOpenHelper.getcountTraningBatch();
			incomplete = 0;
			remaining = completed - incomplete;
			runOnUiThread(new Runnable() {
				public void run() {
					txt_asss_value.setText(String.valueOf(completed));
					txt_compl_asss_value.setText(String.valueOf(incomplete));
					txt_pending_value.setText(String.valueOf(remaining));
				}
			});

		} catch (JSONException e) {
			// A missing key or malformed text ends the parse here: rows inserted so far stay, and
			// the counters keep their old values. A null json throws NullPointerException instead,
			// which the caller catches.
			e.printStackTrace();
			Log.v("debug", "Error during the connection HTTP");
		}

	}

	public void logoutDialog() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

		alertDialogBuilder.setTitle("Confirmation!!!");
		alertDialogBuilder
				.setMessage("Are you sure to logout?")
				.setCancelable(false)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
						// Only the login id, password and type_id are cleared; accessor_id and
						// agent_name stay in the preferences.
						SharedPreferences.Editor ed = pelnodor_pref.edit();
						ed.putString("agent_login_id", "");
						ed.putString("agent_password", "");
						ed.putString("type_id", "");
						// commit writes synchronously, so the login screen started next sees the
						// cleared values.
						ed.commit();
						Intent intent = new Intent(MonitoringAssement.this, AgentLoginActivity.class);
						startActivity(intent);
						finish();
					}
				}).setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});

		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();

	}

	public void importDialog() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

		alertDialogBuilder.setTitle("Confirmation!!!");
		alertDialogBuilder
				.setMessage("Do you agree to add batch & candidates?")
				.setCancelable(false)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
						// The network check runs before the task starts, so an offline device gets
						// an alert and no request.
						if (Constants.isNetworkConnected(cntx)) {
							new AsyncTaskAllData().execute();
						} else {
							Constants.showAlertError(cntx, "Please check your internet connection.");
						}
					}
				}).setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});

		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();

	}

	public void exportDialog() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

		alertDialogBuilder.setTitle("Confirmation!!!");
		alertDialogBuilder
				.setMessage("Make sure you have completed all monitoring.")
				.setCancelable(false)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
						if (Constants.isNetworkConnected(cntx)) {
							// The database is read here on the main thread only to decide whether
							// there is anything to export.
							ArrayList<Attendance> attendanceTheory = dbOpenHelper.getAttendanceAllTheory();
							ArrayList<Attendance> attendancePractical = dbOpenHelper.getAttendanceAllPractical();
							// At least one record must exist, because AsyncAllData reads the
							// location from the first theory or practical record.
							if ((attendanceTheory != null && attendanceTheory.size() > 0) || (attendancePractical != null && attendancePractical.size() > 0)) {
								new AsyncAllData().execute();

							} else {
								Constants.showAlertError(cntx, "You do not have attendance to export, Please mark attendance first & try again.");
							}
						} else {
							Constants.showAlertError(cntx, "Please check your internet connection.");
						}
					}
				}).setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});

		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();

	}

	@Override
	public void onBackPressed() {
		// Back does not close the screen at once; it asks for confirmation first.
		goback();

	}

	public void goback() {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Confirmation!!!");
		builder.setMessage("Are you sure you want to exit?").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {

				// Yes ends the activity directly without cancelling the dialog first.
				finish();

			}
		}).setNegativeButton("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
			}
		});
		AlertDialog alert = builder.create();
		alert.show();

	}

	public void noScheduledAssessment() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Message!!!");
		builder.setMessage("You do not have scheduled Monitoring.").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.dismiss();
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Used by StateTask to show the server's message after a successful upload.
	 */
	public void showAlertSuccess(Context cntx, String errorMsg) {

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(cntx);
		alertDialogBuilder.setTitle("Message !!!");
		alertDialogBuilder.setMessage(errorMsg).setCancelable(false)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}


	/**
	 * Uploads the export JSON that AsyncAllData left in payload, wrapped in a <data> element of an XML
	 * body. The Base64 device id goes in the query string.
	 */
	class StateTask extends AsyncTask<Void, String, String> {

		@SuppressWarnings("deprecation")
		@Override
		protected String doInBackground(Void... unused) {
			// The Android id is sent Base64-encoded as the device_id query parameter.
			String device_id = Constants.encodeBase64(android_id);
			// Clearing these first means values from an earlier export cannot be mistaken for this
			// response.
			status = null;
			export_status = null;
			message = null;

			// htmlEncode escapes quotes, ampersands and angle brackets, so the JSON can sit as
			// text inside the data element. For example {"uid":5} becomes {&quot;uid&quot;:5}.
			String xml = String.format("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" + "<url xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"  xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">\n"
					+ "<data>%s</data>\n" + "</url>\n", TextUtils.htmlEncode(payload));
			Log.d("xml", xml);

			HttpPost httpPost = new HttpPost(Constants.FILE_URL + "monitor_export.php?device_id=" + device_id);
			HttpParams httpParameters = null;
			String response_string = null;

			try {
				StringEntity entity = new StringEntity(xml, HTTP.UTF_8);
				httpPost.setHeader("Content-Type", "text/xml;charset=UTF-8");
				httpPost.setEntity(entity);
				httpParameters = new BasicHttpParams();
				// Set the timeout in milliseconds until a connection is established.
				int timeoutConnection = 300000;
				// 300000 ms is five minutes. Both timeouts are set on the request's own params;
				// the client is built with httpParameters, which stays empty.
				HttpConnectionParams.setConnectionTimeout(httpPost.getParams(), timeoutConnection);
				// Set the socket timeout (SO_TIMEOUT) in milliseconds which is the timeout for waiting for data.
				int timeoutSocket = 300000;
				HttpConnectionParams.setSoTimeout(httpPost.getParams(), timeoutSocket);
				HttpClient client = new DefaultHttpClient(httpParameters);
				HttpResponse response = client.execute(httpPost);
				response_string = EntityUtils.toString(response.getEntity());
				Log.d("request", response_string);
				// The response is parsed here, on the background thread. AsyncTask makes these
				// field writes visible to onPostExecute on the main thread.
				results1(response_string);
			} catch (ConnectTimeoutException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// onPostExecute ignores this return value and reads the fields. After a timeout or
			// other exception they stay null, so nothing is shown.
			return response_string;
		}

		public void results1(String result) {
			// Keys are read in order. If one is missing or the body is not JSON, keys read before
			// the failure keep their new values and the rest stay null, as doInBackground cleared
			// them.
			try {
				JSONObject jsonOb = new JSONObject(result);
				status = jsonOb.getString("status");
				export_status = jsonOb.getString("export_status");
				message = jsonOb.getString("message");
			} catch (Exception e) {
				System.out.println(e);
			}
		}

		@Override
		public void onPostExecute(String result) {
			// Nothing is shown unless status is "success". Rows are deleted only when
			// export_status is also "0". For example, success with export_status "1" shows the
			// message but keeps the rows.
			if (status != null && status.equalsIgnoreCase("success")) {
				if (export_status != null && export_status.equalsIgnoreCase("0")) {
					deleteRecords(uidTheory, uidPractical);
				}
				showAlertSuccess(cntx, message);
			}
		}
	}

	/**
	 * Builds the export JSON from all stored attendance. Its onPostExecute then starts StateTask
	 * only when the payload was built, so the upload runs after it and never on an old one.
	 */
	public class AsyncAllData extends AsyncTask<String, String, String> {
		final String TAG = "AsyncTaskJson.java";
		String device_id = Constants.encodeBase64(android_id);
		JSONArray dataJsonArr = null;

		@Override
		protected void onPreExecute() {

			progressBar.setVisibility(View.VISIBLE);
		}

		@Override
		protected String doInBackground(String... arg0) {

			try {
				// Cleared first so deleteRecords later removes only rows that went into this
				// payload.
				uidTheory.clear();
				uidPractical.clear();
				JSONObject jsonObjectmain = new JSONObject();
				JSONObject jsonattend = null;
				attendanceTheory = new ArrayList<Attendance>();
				attendanceTheory = dbOpenHelper.getAttendanceAllTheory();
				attendancePractical = new ArrayList<Attendance>();
				attendancePractical = dbOpenHelper.getAttendanceAllPractical();

				JSONObject jsonlocation1 = new JSONObject();
				// Location comes from the first theory record, or from the first practical record
				// when there is no theory record.
				if (attendanceTheory.size() > 0) {
					jsonlocation1.accumulate("latitude", attendanceTheory.get(0).getLatitude());
					jsonlocation1.accumulate("longitude", attendanceTheory.get(0).getLongitude());
				} else {
					// When both lists are empty, get(0) throws. The catch below then returns null
					// and no upload starts.
					jsonlocation1.accumulate("latitude", attendancePractical.get(0).getLatitude());
					jsonlocation1.accumulate("longitude", attendancePractical.get(0).getLongitude());
				}
				// Final shape is {"location":{latitude,longitude},"attendance":[…]}, with theory
				// rows before practical rows.
				jsonObjectmain.accumulate("location", jsonlocation1);

				Attendance attendance = null;
				JSONArray _mainuserArray = new JSONArray();
				for (int i = 0; i < attendanceTheory.size(); i++) {
					jsonattend = new JSONObject();
					attendance = attendanceTheory.get(i);
					// A uid is added once per record, so a candidate with both an in record and an
					// out record appears twice, and deleteRecords deletes for it twice.
					uidTheory.add(String.valueOf(attendance.getUid()));

					jsonattend.accumulate("att_type", "theory");
					jsonattend.accumulate("center_id", attendance.getCenter_id());
					jsonattend.accumulate("course_id", attendance.getCourse_id());
					jsonattend.accumulate("uid", attendance.getUid());
					jsonattend.accumulate("batch_id", attendance.getBatch_id());
					jsonattend.accumulate("user_id", attendance.getUser_id());
					jsonattend.accumulate("created_date", attendance.getDate());
					jsonattend.accumulate("created_time", attendance.getTime());
					// inStatus 1 exports an "in" mark with the in-image; any other value exports
					// an "out" mark with the out-image.
					if (attendance.getInStatus() == 1) {
						jsonattend.accumulate("mark_type", "in");
						jsonattend.accumulate("image", attendance.getIn_Image());
					} else {
						jsonattend.accumulate("mark_type", "out");
						jsonattend.accumulate("image", attendance.getOut_Image());
					}

					_mainuserArray.put(jsonattend);

				}

				for (int i = 0; i < attendancePractical.size(); i++) {

					jsonattend = new JSONObject();
					Attendance attendance2 = attendancePractical.get(i);
					uidPractical.add(String.valueOf(attendance2.getUid()));
					jsonattend.accumulate("att_type", "practical");
					jsonattend.accumulate("center_id", attendance2.getCenter_id());
					jsonattend.accumulate("course_id", attendance2.getCourse_id());
					jsonattend.accumulate("uid", attendance2.getUid());
					jsonattend.accumulate("batch_id", attendance2.getBatch_id());
					jsonattend.accumulate("user_id", attendance2.getUser_id());
					jsonattend.accumulate("created_date", attendance2.getDate());
					jsonattend.accumulate("created_time", attendance2.getTime());
					if (attendance2.getInStatus() == 1) {
						jsonattend.accumulate("mark_type", "in");
						jsonattend.accumulate("image", attendance2.getIn_Image());
					} else {
						jsonattend.accumulate("mark_type", "out");
						jsonattend.accumulate("image", attendance2.getOut_Image());
					}

					_mainuserArray.put(jsonattend);

				}

				jsonObjectmain.accumulate("attendance", _mainuserArray);

				String data = jsonObjectmain.toString();
				Log.d("TAH OBJ", data);
				// payload is set before returning so the StateTask started in onPostExecute reads
				// this export's JSON.
				payload = data;
				return data;

			} catch (Exception e) {
				// On any exception the method returns null, so onPostExecute skips the upload and
				// payload keeps its previous value.
				e.printStackTrace();
			}
			return null;

		}

		@Override
		protected void onPostExecute(String strFromDoInBg) {
			progressBar.setVisibility(View.GONE);
			if (strFromDoInBg != null) {
				new StateTask().execute();
			}

		}

	}

	/**
	 * The uids come from String.valueOf on ints, so parseInt always succeeds. Entries equal to 0
	 * are skipped and never passed to a delete.
	 */
	public void deleteRecords(ArrayList<String> uidTheory2, ArrayList<String> uidPractical2) {

		for (int i = 0; i < uidTheory2.size(); i++) {
			int uid = Integer.parseInt(uidTheory2.get(i).toString());
			if (uid != 0) {
				dbOpenHelper.deleteAttendanceTheory(uid);
			}
		}

		for (int i = 0; i < uidPractical2.size(); i++) {
			int uid = Integer.parseInt(uidPractical2.get(i).toString());
			if (uid != 0) {
				dbOpenHelper.deleteAttendancePractical(uid);
			}
		}

	}

	/**
	 * Imports batches and candidates: the Base64 type, device and accessor ids form a query
	 * appended to IMPORT_ASSESSMENT_URL, and the returned object is handed to parsingData on the
	 * background thread.
	 */
	public class AsyncTaskAllData extends AsyncTask<String, String, String> {
		final String TAG = "AsyncTaskParseJson.java";
		/**
		 * These are encoded when the task is constructed on the main thread, so later preference
		 * changes do not affect a running import.
		 */
		String device_id = Constants.encodeBase64(android_id);
		String type_idd=Constants.encodeBase64(type_id);
		String assessor_id=Constants.encodeBase64(accessor_id);
		JSONArray dataJsonArr = null;

		@Override
		protected void onPreExecute() {
			progressBar.setVisibility(View.VISIBLE);
		}

		@Override
		protected String doInBackground(String... arg0) {
			// Decoding the encoded value again makes the log show the plain type_id that was sent.
			Log.d("TAG", "type_id: " +Constants.decodeBase64(type_idd));
			
			try {
				 String json = "";

				JSONparser jParser = new JSONparser();
				Log.d("TAH OBJ", json);

				
				// This local urladd is separate from the payload field, so the export payload
				// stored in the field is not touched by an import.
				String urladd = "type_id=" + type_idd + "&device_id=" + device_id+"&assessor_id="+assessor_id;
				
				String url = Constants.IMPORT_ASSESSMENT_URL + urladd;
				Log.d(TAG, "request: " + url);
				// A null result makes parsingData throw NullPointerException, which the catch
				// below absorbs, so the counters stay unchanged.
				JSONObject jsonObject = jParser.makeHttpRequest2(url);
				Log.d(TAG, "jsonObject: " + jsonObject);
				parsingData(jsonObject);

			} catch (Exception e) {
				e.printStackTrace();
			}
			// The task always returns null; the counters are refreshed inside parsingData instead.
			return null;

		}

		@Override
		protected void onPostExecute(String strFromDoInBg) {
			// The spinner is hidden whether the import succeeded or failed; a failure gives no
			// message.
			progressBar.setVisibility(View.GONE);
		}

	} // json parsing ends
	
	
}
