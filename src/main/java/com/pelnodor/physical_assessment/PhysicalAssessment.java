/*
 * Runs an assessor's physical-assessment home screen: it shows batch counts from the local
 * database and offers import, export, logout and entry to the scheduled list. Import runs
 * AsyncTaskAllData, which fetches batch, candidate and nos records from the server and hands them
 * to parsingData to store the new ones. Export runs AsyncAllData to build one JSON string from
 * stored candidates, nos marks, locations and photo bursts, then chains StateTask to post it
 * wrapped in XML. On a success reply with export_status "0", deleteRecords removes candidate rows,
 * photo bursts and locations. The tasks share the progress spinner and pass results through
 * fields: payload, the record lists, and the reply's status, export_status and message.
 */
package com.pelnodor.physical_assessment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings.Secure;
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

import com.pelnodor.app.AgentLoginActivity;
import com.pelnodor.app.R;
import com.pelnodor.beans.LocationMonitoring;
import com.pelnodor.beans.PhotoBurst;
import com.pelnodor.beans.Physical_NosResponse;
import com.pelnodor.beans.Physical_batch;
import com.pelnodor.beans.Physical_nos_record;
import com.pelnodor.beans.Physical_user_array;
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

public class PhysicalAssessment extends Activity {

	/**
	 * Holds this activity; dialogs, network checks and error alerts started from listeners and
	 * tasks use it as their context.
	 */
	private Context cntx;
	private ImageView image_cancel;
	DataBaseOpenHelper dbOpenHelper;
	Element eElement;
	private Button btn_import;
	private TextView txt_import,txt_logout,txt_header;
	private TextView txt_asss_value, txt_compl_asss_value, txt_pending_value,txt_userwelcome;
	/**
	 * The three counters back the three value views: completed is the stored batch count,
	 * incomplete is always set to 0, and remaining is their difference.
	 */
	private int completed = 0;
	private int incomplete = 0;
	private int remaining = 0;
	private String type_id;
	private String accessor_id;
	private String android_id;
	/**
	 * Written by StateTask on its background thread and read in its onPostExecute; each run resets
	 * them first.
	 */
	private String status, message, export_status;
	private String agent_name;
	private Boolean batchStatus = false;
	private Boolean userStatus = false;
	private ProgressBar progressBar;
	/**
	 * Set by AsyncAllData on success and read by StateTask as the body of the export post; it
	 * starts empty.
	 */
	String payload = "";
	/**
	 * Filled by AsyncAllData; deleteRecords later walks this same list to choose which candidate
	 * rows to delete.
	 */
	ArrayList<Physical_user_array> physicalassessments = new ArrayList<Physical_user_array>();
	ArrayList<Physical_NosResponse> noslistresponsesubmit = new ArrayList<Physical_NosResponse>();
	ArrayList<PhotoBurst> photoburst = new ArrayList<PhotoBurst>();
	ArrayList<LocationMonitoring> location = new ArrayList<LocationMonitoring>();
	SharedPreferences pelnodor_pref;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.monitor_assessment);

		cntx = this;
		pelnodor_pref = getSharedPreferences(Constants.PREFS, Context.MODE_PRIVATE);
		dbOpenHelper = new DataBaseOpenHelper(this);

		// Falls back to an empty string when no assessor is stored; the value is encoded and sent
		// as assessor_id on import.
		accessor_id = pelnodor_pref.getString("accessor_id", "");
		// Fixed value for this screen, sent encoded as the type_id query parameter on import.
		type_id = "physical_assessment_new";

		// Device identifier from the platform settings; both the import query and the export URL
		// send it encoded as device_id.
		android_id = Secure.getString(getContentResolver(), Secure.ANDROID_ID);

		txt_asss_value = (TextView) findViewById(R.id.txt_asss_value);
		txt_compl_asss_value = (TextView) findViewById(R.id.txt_compl_asss_value);
		txt_pending_value = (TextView) findViewById(R.id.txt_pending_value);
		txt_import = (TextView) findViewById(R.id.txt_import);
		txt_logout = (TextView) findViewById(R.id.txt_logout);
		txt_header = (TextView) findViewById(R.id.txt_header_);
		image_cancel = (ImageView) findViewById(R.id.image_cancel);

		txt_userwelcome = (TextView) findViewById(R.id.txt_userwelcome);

		agent_name = pelnodor_pref.getString("agent_name", "");

		txt_userwelcome.setText("Hi, " + agent_name);

		txt_header.setText("ASSESSMENT MONITORING");

		btn_import = (Button) findViewById(R.id.btn_import);

		// Centered progress spinner overlaid on the root view, hidden until a task runs
		final ViewGroup vg = (ViewGroup) ((ViewGroup) this
				.findViewById(android.R.id.content)).getRootView();

		// Large indeterminate spinner added once and then toggled by the tasks' onPreExecute and
		// onPostExecute.
		progressBar = new ProgressBar(this, null,
				android.R.attr.progressBarStyleLarge);
		progressBar.setIndeterminate(true);
		progressBar.setVisibility(View.VISIBLE);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);

		RelativeLayout rl = new RelativeLayout(this);
		rl.setGravity(Gravity.CENTER);
		rl.addView(progressBar);

		// The RelativeLayout fills the root view and centres the spinner above the screen's own
		// layout.
		vg.addView(rl, params);
		progressBar.setVisibility(View.GONE);

		// Initial counts come straight from the database, so three stored batches show 3, 0 and 3.
		completed = dbOpenHelper
				.getcountPhysicalBatch();
		incomplete = 0;
		remaining = completed - incomplete;

		txt_asss_value.setText(String.valueOf(completed));
		txt_compl_asss_value.setText(String.valueOf(incomplete));
		txt_pending_value.setText(String.valueOf(remaining));
		

		txt_asss_value.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Decides from the displayed text, not from the counter, so it follows whatever
				// parsingData last wrote to the view.
				if (txt_asss_value.getText().toString()
						.equalsIgnoreCase("0")) {
					noScheduledAssessment();
				} else {
					// Opens the scheduled list and finishes this screen, so Back there does not
					// return here.
					Intent intent = new Intent(PhysicalAssessment.this,
							PhysicalScheduledMonitor.class);
					startActivity(intent);
					finish();
				}

			}
		});
		
		Log.d("Completed", "" + completed);
		Log.d("Incomplete", "" + incomplete);
		
		// The import label starts the server download, while btn_import starts the export.
		txt_import.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				importDialog();
			}
		});
		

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
	 * Runs on AsyncTaskAllData's background thread and expects three arrays, batch_record,
	 * user_array and nos_record, handled in that order. A missing array throws JSONException, so
	 * rows from earlier arrays stay inserted and later arrays are skipped.
	 */
	public void parsingData(JSONObject json) {
		try {

			JSONArray jsonuser_array = json.getJSONArray("batch_record");

			for (int i = 0; i < jsonuser_array.length(); i++) {

				Physical_batch batches = new Physical_batch();

				// optString returns an empty string rather than null for a missing key, so each
				// check passes; missing text fields become empty strings and optInt fields become
				// 0.
				if (jsonuser_array.getJSONObject(i).optString("assessor_name") != null) {
					batches.setAssessor_name(jsonuser_array.getJSONObject(i).optString("assessor_name"));
				}
				if (jsonuser_array.getJSONObject(i).optString("batch_id") != null) {
					batches.setBatch_id(jsonuser_array.getJSONObject(i).optInt("batch_id"));
				}
				if (jsonuser_array.getJSONObject(i).optString("batch_name") != null) {
					batches.setBatch_name(jsonuser_array.getJSONObject(i).optString("batch_name"));
				}
				if (jsonuser_array.getJSONObject(i).optString("assessment_date") != null) {
					batches.setAssessment_date(jsonuser_array.getJSONObject(i).optString("assessment_date"));
				}
				if (jsonuser_array.getJSONObject(i).optString("city") != null) {
					batches.setCity(jsonuser_array.getJSONObject(i).optString("city"));
				}
				if (jsonuser_array.getJSONObject(i).optString("batch_no") != null) {
					batches.setBatch_no(jsonuser_array.getJSONObject(i).optString("batch_no"));
				}
				if (jsonuser_array.getJSONObject(i).optString("assessment_total_time") != null) {
					batches.setAssessment_total_time(jsonuser_array.getJSONObject(i).optString("assessment_total_time"));
				}

				// A batch row is inserted only when getPhysicalBatchStatus returns 0 for its
				// batch_id.
				if (dbOpenHelper.getPhysicalBatchStatus(jsonuser_array.getJSONObject(i).optInt("batch_id")) == 0) {
					dbOpenHelper.addBatchPhysicalMonitoring(batches);
					userStatus = true;
				}

			}

			JSONArray json_array2 = json.getJSONArray("user_array");
			for (int i = 0; i < json_array2.length(); i++) {
				JSONObject jsonobj = json_array2.getJSONObject(i);

				Physical_user_array details = new Physical_user_array();

				if (jsonobj.optString("batch_id") != null) {
					details.setBatch_id(jsonobj.optInt("batch_id"));
				}
				if (jsonobj.optString("user_type") != null) {
					details.setUser_type(jsonobj.optString("user_type"));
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
				if (jsonobj.optString("fathername") != null) {
					details.setFathername(jsonobj.optString("fathername"));
				}
				if (jsonobj.optString("mobile_no") != null) {
					details.setMobile_no(jsonobj.optString("mobile_no"));
				}
				if (jsonobj.optString("u_password") != null) {
					details.setU_password(jsonobj.optString("u_password"));
				}
				if (jsonobj.optString("enrolment_no") != null) {
					details.setEnrolment_no(jsonobj.optString("enrolment_no"));
				}
				if (jsonobj.optString("user_status") != null) {
					details.setUser_status(jsonobj.optInt("user_status"));
				}

				// Candidates use the two-argument lookup, so the same uid can be stored under
				// different batch_ids.
				if (dbOpenHelper.getPhysicalBatchStatus(jsonobj.optInt("batch_id"),
						jsonobj.optInt("uid")) == 0) {
					dbOpenHelper.addUserDetailsPhysicalMonitoring(details);
					userStatus = true;
				}

			}

			JSONArray jsonnos = json.getJSONArray("nos_record");

			for (int i = 0; i < jsonnos.length(); i++) {

				Physical_nos_record nosrecord = new Physical_nos_record();

				if (jsonnos.getJSONObject(i).optString("nos_id") != null) {
					nosrecord.setNos_id(jsonnos.getJSONObject(i).optInt("nos_id"));
				}
				if (jsonnos.getJSONObject(i).optString("nos_detail") != null) {
					nosrecord.setNos_detail(jsonnos.getJSONObject(i).optString("nos_detail"));
				}
				if (jsonnos.getJSONObject(i).optString("nos_theory_marks") != null) {
					nosrecord.setNos_theory_marks(jsonnos.getJSONObject(i).optString("nos_theory_marks"));
				}
				if (jsonnos.getJSONObject(i).optString("nos_viva_marks") != null) {
					nosrecord.setNos_viva_marks(jsonnos.getJSONObject(i).optString("nos_viva_marks"));
				}

				// Nos records are looked up by nos_id alone, with no batch in the key.
				if (dbOpenHelper.getPhysicalNos(jsonnos.getJSONObject(i).optInt("nos_id")) == 0) {
					dbOpenHelper.addPHYSICALNos(nosrecord);
					userStatus = true;
				}

			}

			// Recounts after the inserts so the screen reflects what is now stored, including
			// batches from earlier imports.
			completed = dbOpenHelper
					.getcountPhysicalBatch();
			incomplete = 0;
			remaining = completed - incomplete;

			// parsingData is called off the main thread, so the view updates are posted to the UI
			// thread.
			runOnUiThread(new Runnable() {
				public void run() {
					txt_asss_value.setText(String.valueOf(completed));
					txt_compl_asss_value.setText(String.valueOf(incomplete));
					txt_pending_value.setText(String.valueOf(remaining));
				}
			});
		} catch (JSONException e) {
			e.printStackTrace();
			Log.v("debug", "Error during the connection HTTP");
		}

	}
	
	/**
	 * On Yes it clears the stored login id, password and type_id and opens the login screen;
	 * accessor_id and agent_name stay in preferences.
	 */
	public void logoutDialog() {

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setTitle("Confirmation!!!");
		alertDialogBuilder
				.setMessage("Are you sure to logout?")
				.setCancelable(false)
				.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(
									DialogInterface dialog,
									int id) {
								dialog.cancel();

								SharedPreferences.Editor ed = pelnodor_pref.edit();
								ed.putString("agent_login_id", "");
								ed.putString("agent_password", "");
								ed.putString("type_id", "");
								// commit writes synchronously, so the cleared values are saved
								// before the login activity starts.
								ed.commit();
								
								Intent intent = new Intent(PhysicalAssessment.this, AgentLoginActivity.class);
								startActivity(intent);
								finish();
								

							}
						})
				.setNegativeButton("No",
						new DialogInterface.OnClickListener() {
							public void onClick(
									DialogInterface dialog,
									int id) {

								dialog.cancel();

							}
						});

		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();

	}


	/**
	 * Confirms before importing; with no network it shows an error and starts no task.
	 */
	public void importDialog() {

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setTitle("Confirmation!!!");
		alertDialogBuilder
				.setMessage("Do you agree to add batch & candidates?")
				.setCancelable(false)
				.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(
									DialogInterface dialog,
									int id) {
								dialog.cancel();

								if (Constants.isNetworkConnected(cntx)) {

									// A new task is created each time because an AsyncTask
									// instance can execute only once.
									new AsyncTaskAllData().execute();

								} else {

									Constants.showAlertError(cntx,
											"Please check your internet connection.");

								}

							}
						})
				.setNegativeButton("No",
						new DialogInterface.OnClickListener() {
							public void onClick(
									DialogInterface dialog,
									int id) {

								dialog.cancel();

							}
						});

		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();

	}

	/**
	 * Confirms, checks the network, then starts the export only when there is something to send.
	 */
	public void exportDialog() {

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setTitle("Confirmation!!!");
		alertDialogBuilder
				.setMessage("Make sure you have completed all physical assessments.")
				.setCancelable(false)
				.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(
									DialogInterface dialog,
									int id) {
								dialog.cancel();

								if (Constants.isNetworkConnected(cntx)) {

									// These locals shadow the fields and serve only the emptiness
									// check; AsyncAllData reloads the field lists itself.
									ArrayList<Physical_user_array> physicalassessments = dbOpenHelper.getAllPhysicalAssessments();
									
									ArrayList<PhotoBurst> photoburst = dbOpenHelper.getAllPhotoBurst();

									// Either list being non-empty is enough, for example zero
									// candidates and two photo bursts still exports; locations and
									// nos responses are not checked here.
									if ((physicalassessments !=null && physicalassessments.size() > 0) || (photoburst !=null && photoburst.size() > 0)) {
										new AsyncAllData().execute();
									} else {
										Constants.showAlertError(cntx, "You do not have physical assessment to export, Please complete first & try again.");
									}

								} else {

									Constants.showAlertError(cntx, "Please check your internet connection.");

								}

							}
						})
				.setNegativeButton("No",
						new DialogInterface.OnClickListener() {
							public void onClick(
									DialogInterface dialog,
									int id) {

								dialog.cancel();

							}
						});

		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();

	}

	@Override
	public void onBackPressed() {

		goback();

	}

	public void goback() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Confirmation!!!");
		builder.setMessage("Are you sure you want to exit?")
				.setCancelable(false)
				.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
												int id) {

								finish();

							}
						})
				.setNegativeButton("No",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
												int id) {

								dialog.cancel();

							}
						});
		AlertDialog alert = builder.create();
		alert.show();
	}


	/**
	 * Shown instead of opening the scheduled list when the batch count reads 0.
	 */
	public void noScheduledAssessment() {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Message!!!");
		builder.setMessage("You do not have scheduled physical assessment.")
				.setCancelable(false)
				.setPositiveButton("OK",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
												int id) {
								dialog.dismiss();
							}
						});
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Import task: sends the encoded type, device and assessor ids to the import URL and stores
	 * the reply through parsingData.
	 */
	public class AsyncTaskAllData extends
			AsyncTask<String, String, String> {
		final String TAG = "AsyncTaskParseJson.java";
		String device_id;
		String type_idd,assessor_id;
		JSONArray dataJsonArr = null;

		public AsyncTaskAllData() {
			// Encoding runs in the constructor, on the thread that creates the task, and the
			// task's fields keep the results.
			device_id = Constants.encodeBase64(android_id);
			type_idd = Constants.encodeBase64(type_id);
			assessor_id = Constants.encodeBase64(accessor_id);

		}

		@Override
		protected void onPreExecute() {
			progressBar.setVisibility(View.VISIBLE);
		}

		@Override
		protected String doInBackground(String... arg0) {

			Log.d("TAG", "type_id: " + Constants.decodeBase64(type_idd));

			String json = "";
			try {

				JSONparser jParser = new JSONparser();

				Log.d("TAH OBJ", json);

				// The query starts with type_id and no separator, so IMPORT_ASSESSMENT_URL is
				// expected to end where a parameter can follow.
				String urladd = "type_id=" + type_idd + "&device_id="
						+ device_id + "&assessor_id=" + assessor_id;

				String url = Constants.IMPORT_ASSESSMENT_URL + urladd;
				Log.d("AsyncTaskParseJson.java", "request: " + url);

				// getting JSON string from URL
				JSONObject jsonOb = jParser.makeHttpRequest2(url);
				Log.d("AsyncTaskParseJson.java", "jsonObject received: " + (jsonOb != null));

				// If makeHttpRequest2 gives null, parsingData throws a NullPointerException, not a
				// JSONException; the catch below logs it and nothing is stored.
				parsingData(jsonOb);

			} catch (Exception e) {

				e.printStackTrace();

			}
			// The result is always null; onPostExecute only hides the spinner.
			return null;
		}

		@Override
		protected void onPostExecute(String strFromDoInBg) {
			progressBar.setVisibility(View.GONE);

		}
	}

	/**
	 * Export upload: posts payload in an XML body and records the server's status fields for
	 * onPostExecute.
	 */
	class StateTask extends AsyncTask<Void, String, String> {

		@Override
		protected String doInBackground(Void... unused) {

			// A failed or unreadable reply must not reuse an earlier export's result.
			status = null;
			export_status = null;
			message = null;

			// Only the device id goes in the URL; the assessor and type are not sent with the
			// export.
			String device_id = Constants.encodeBase64(android_id);

			// The JSON text goes inside the data element XML-escaped, so an '&' or '<' in a name
			// keeps the body well-formed. It is passed as a format argument, so any % characters
			// in it are not treated as format codes.
			String xml = String.format(
							"<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
									+ "<url xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" " +
									" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">\n"
									+ "<data>%s</data>\n</url>\n",
									TextUtils.htmlEncode(payload));
			Log.d("xml", xml);
			String response_string = null;
			// The device id is passed as a query parameter while the data travels in the POST
			// body.
			HttpPost httpPost = new HttpPost(Constants.FILE_URL +
					"physical_export.php" + "?device_id=" + device_id);

			try {

				// The entity is encoded as UTF-8, matching the declared charset in the header and
				// the XML prolog.
				StringEntity entity = new StringEntity(xml, HTTP.UTF_8);
				httpPost.setHeader("Content-Type", "text/xml;charset=UTF-8");
				httpPost.setEntity(entity);
				HttpParams httpParameters = new BasicHttpParams();
				// 300000 ms gives five minutes each for connecting and for waiting on data, which
				// large image payloads may need.
				HttpConnectionParams.setConnectionTimeout(httpPost.getParams(), 300000);
				HttpConnectionParams.setSoTimeout(httpPost.getParams(), 300000);
				HttpClient client = new DefaultHttpClient(httpParameters);
				// Execute HTTP Post Request
				HttpResponse response = client.execute(httpPost);
				// Reads the whole reply body as a string; results1 then parses it on this same
				// background thread.
				response_string = EntityUtils.toString(response.getEntity());
				Log.d("request", response_string);
				// results1 runs only after a reply arrives, so a network failure leaves the three
				// status fields null.
				results1(response_string);
			} catch (ConnectTimeoutException e) {
				e.printStackTrace();
			}
			catch (Exception e) {
				e.printStackTrace();
			}

			return response_string;

		}

		/**
		 * If parsing fails, status, export_status and message stay null from the key that failed
		 * on, as doInBackground cleared them.
		 */
		public void results1(String result) {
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

			// The comparisons ignore case. A reply of status "Success", export_status "0" deletes
			// local records and shows message; export_status "1" shows message only; any other
			// status shows nothing.
			if (status != null && status.equalsIgnoreCase("success")) {
				
				if(export_status !=null && export_status.equalsIgnoreCase("0")){
					
					// Runs on the UI thread and uses the lists AsyncAllData loaded just before
					// this upload.
					deleteRecords();

					
				}

				showAlertSuccess(cntx, message);
			}
		}
	}

	/**
	 * The parameter shadows the activity's cntx field; the dialog can only be closed with OK.
	 */
	public void showAlertSuccess(Context cntx, String errorMsg){
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				cntx);
		// set title
		alertDialogBuilder.setTitle("Message !!!");

		// set dialog message
		alertDialogBuilder.setMessage(errorMsg).setCancelable(false)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

						dialog.cancel();

					}
				});

		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();

		// show it
		alertDialog.show();
	}

	/**
	 * Builds the export JSON from the database on a background thread. Its output is the payload
	 * field, and the upload then starts in onPostExecute.
	 */
	public class AsyncAllData extends
			AsyncTask<String, String, String> {
		final String TAG = "AsyncTaskJson.java";
		String device_id;
		JSONArray dataJsonArr = null;
		/**
		 * The encoded device id is kept in a field; the export URL is built separately in
		 * StateTask.
		 */
		public AsyncAllData() {

			device_id = Constants.encodeBase64(android_id);

		}

		@Override
		protected void onPreExecute() {
			progressBar.setVisibility(View.VISIBLE);
		}

		@Override
		protected String doInBackground(String... arg0) {

			try {

				// Assigns the fields rather than locals, so deleteRecords later sees exactly these
				// candidates.
				physicalassessments = dbOpenHelper.getAllPhysicalAssessments();
				photoburst = new ArrayList<PhotoBurst>();
				photoburst = dbOpenHelper.getAllPhotoBurst();
				location = new ArrayList<LocationMonitoring>();
				location = dbOpenHelper.getLocationMonitoring();
				noslistresponsesubmit = dbOpenHelper.getAllNosSubmit();

				// The resulting object has four arrays: location, nos_response,
				// physical_assessments and photo_burst, each possibly empty.
				JSONObject jsonObjectmain = new JSONObject();
				
				JSONArray _mainuserArraylocation = new JSONArray();

				for (int i = 0; i < location.size(); i++) {

					JSONObject jsonlocation = new JSONObject();

					LocationMonitoring locationn = location.get(i);

					// accumulate on a fresh object with a new key stores the value as a plain
					// field, the same as put.
					jsonlocation.accumulate("batch_id",
							locationn.getBatch_id());
					jsonlocation.accumulate("latitude",
							locationn.getLatitude());
					jsonlocation.accumulate("longitude",
							locationn.getLongitude());
					// Every location entry carries the same type marker for this full export.
					jsonlocation.accumulate("type", "complete_export");

					_mainuserArraylocation.put(jsonlocation);
				}

				// Arrays are added in a fixed order, but JSON object keys carry no order for the
				// server.
				jsonObjectmain.accumulate("location",
						_mainuserArraylocation);

				JSONArray _mainuserArray1 = new JSONArray();

				// Each nos response carries batch_id, uid and nos_id so the server can match marks
				// to a candidate and unit.
				for (int i = 0; i < noslistresponsesubmit.size(); i++) {

					JSONObject jsonlatlong11 = new JSONObject();

					Physical_NosResponse nos_response = noslistresponsesubmit
							.get(i);

					jsonlatlong11.accumulate("batch_id",
							nos_response.getBatch_id());
					jsonlatlong11.accumulate("uid",
							nos_response.getUid());
					jsonlatlong11.accumulate("nos_id",
							nos_response.getNos_id());
					jsonlatlong11.accumulate("nos_theory_marks",
							nos_response.getNos_theory_marks());
					jsonlatlong11.accumulate("nos_viva_marks",
							nos_response.getNos_viva_marks());
					
					_mainuserArray1.put(jsonlatlong11);
				}

				jsonObjectmain.accumulate("nos_response",
						_mainuserArray1);


				JSONArray _mainuserArray = new JSONArray();

				for (int i = 0; i < physicalassessments.size(); i++) {

					JSONObject jsonlatlong = new JSONObject();

					Physical_user_array candidate = physicalassessments
							.get(i);

					jsonlatlong.accumulate("batch_id",
							candidate.getBatch_id());
					jsonlatlong.accumulate("name",
							candidate.getName());
					jsonlatlong.accumulate("userid",
							candidate.getUserid());
					jsonlatlong.accumulate("fathername",
							candidate.getFathername());
					jsonlatlong.accumulate("uid",
							candidate.getUid());
					// The stored mobile_no value is sent under the key mobile.
					jsonlatlong.accumulate("mobile",
							candidate.getMobile_no());
					jsonlatlong.accumulate("time_in",
							candidate.getDatetimeIN());
					jsonlatlong.accumulate("time_out",
							candidate.getDatetimeOUT());
					jsonlatlong.accumulate("time_sheet",
							candidate.getDatetimeSheet());
					jsonlatlong.accumulate("image_in",
							candidate.getImage());
					jsonlatlong.accumulate("id_image_in",
							candidate.getId_image());
					jsonlatlong.accumulate("image_out",
							candidate.getImage_out());
					jsonlatlong.accumulate("id_image_out",
							candidate.getId_image_out());
					jsonlatlong.accumulate("image_sheet",
							candidate.getSheet_image());
					
					
					// A candidate is sent only if at least one of its five image fields is
					// non-null and non-empty; for example, one with only a sheet image is sent,
					// and one with none is left out.
					if((candidate.getImage() !=null && !candidate.getImage().equalsIgnoreCase("")) || (candidate.getId_image() !=null && !candidate.getId_image().equalsIgnoreCase("")) 
							|| (candidate.getImage_out() !=null && !candidate.getImage_out().equalsIgnoreCase("")) || (candidate.getId_image_out() !=null && !candidate.getId_image_out().equalsIgnoreCase(""))
							|| (candidate.getSheet_image() !=null && !candidate.getSheet_image().equalsIgnoreCase(""))
							){
						
						_mainuserArray.put(jsonlatlong);
					}
					
				}

				jsonObjectmain.accumulate("physical_assessments", _mainuserArray);
				
				JSONArray _mainuserArrayBurst = new JSONArray();

				// All stored photo bursts are sent, each keyed by batchid without an underscore.
				for (int i = 0; i < photoburst.size(); i++) {

					JSONObject jsonburst = new JSONObject();

					PhotoBurst burst = photoburst.get(i);

					jsonburst.accumulate("batchid",
							burst.getBatchid());
					jsonburst.accumulate("datetime",
							burst.getDatetime());
					jsonburst.accumulate("image",
							burst.getImage());

					_mainuserArrayBurst.put(jsonburst);
				}

				jsonObjectmain.accumulate("photo_burst", _mainuserArrayBurst);
				
				// toString gives compact JSON with no line breaks; it is logged before being
				// stored.
				String data = jsonObjectmain.toString();
				Log.d("TAH OBJ", data);

				// If building fails partway, payload keeps its earlier value, and StateTask still
				// runs and sends that.
				payload = data;

			} catch (Exception e) {
				e.printStackTrace();
			}

			return null;

		}

		@Override
		protected void onPostExecute(String strFromDoInBg) {

			// The spinner is hidden before the upload, so it is not shown while StateTask waits on
			// the server.
			progressBar.setVisibility(View.GONE);

			// StateTask starts from here on the UI thread, so it reads payload only after
			// doInBackground has finished.
			new StateTask().execute();

		}
	}

	/**
	 * Deletes each candidate in the list loaded by AsyncAllData, then the photo burst and location
	 * data through their own delete calls.
	 */
	public void deleteRecords() {

		for (int i = 0; i < physicalassessments.size(); i++) {
			
			
			int ubatchid = physicalassessments.get(i)
					.getBatch_id();
			int uidd = physicalassessments.get(i)
					.getUid();

			// Entries whose uid is 0 are skipped, so only candidates with a set uid are deleted by
			// batch and uid.
			if(uidd != 0){

				dbOpenHelper.deletePhysicalAssessments(ubatchid, uidd);
			}
		}
		
		dbOpenHelper.deletePhoto_burst();
		
		dbOpenHelper.deleteLocation();
		
	}

}
