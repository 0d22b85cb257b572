/*
 * Signs a user in from the login screen, first against records in the local database and, when
 * none match, against the server. The spinner sets type_value, which validation() requires; the
 * login button then makes sure a location has been tried (getLocation at start, getLocationLogin
 * on demand) before loginClick() runs. loginClick() checks candidate, assessor or audit records
 * through dbOpenHelper, saves the session to the shared preferences and opens the next screen.
 * With no local match and a network, AsyncTaskParseJson asks the server and routes by its reply.
 * Location, credentials and the server reply pass between these steps through the activity's
 * fields.
 */
package com.pelnodor.app;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.pelnodor.beans.User_array;
import com.pelnodor.central_audit.LoadDataActivity;
import com.pelnodor.database.DataBaseOpenHelper;
import com.pelnodor.physical_assessment.PhysicalAssessment;
import com.pelnodor.util.Constants;
import com.pelnodor.util.GPSTracker;
import com.pelnodor.util.JSONparser;

import java.io.File;

import org.json.JSONObject;

public class AgentLoginActivity extends Activity {

	private EditText edt_login, edt_password;
	private Context cntx;
	private Button btn_login;
	private Spinner spi_type;
	/**
	 * status, login_id, login_type and server_ip are written by AsyncTaskParseJson on its worker
	 * thread and read back in its onPostExecute.
	 */
	private String type_value, login_id, android_id, login_type, status,
			server_ip, profile_status;
	private String loginId, loginPassword, message;
	private TextView txt_signup, txt_appversion;
	private String appVersion = "";
	User_array userauth, userauthagent, userauthagentaudit;
	/**
	 * value is a candidate's stored login count as text, and increment is that count plus one,
	 * which is written back on success.
	 */
	int increment = 0;
	String value = "0";
	SharedPreferences pelnodor_pref;
	GPSTracker gps = null;
	/**
	 * Both at 0.0 means no fix yet; the login paths treat the location as known only when neither
	 * is 0.0.
	 */
	private Double latitude = 0.0, longitude = 0.0;
	private ProgressBar progressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.login);
		cntx = this;
		pelnodor_pref = getSharedPreferences(Constants.PREFS, Context.MODE_PRIVATE);
		android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

		getAppVersion();
		createDatabase();
		// Must exist before any login attempt, because loginClick uses it for every credential and
		// profile lookup.
		dbOpenHelper = new DataBaseOpenHelper(this);

		edt_login = (EditText) findViewById(R.id.edt_login);
		edt_password = (EditText) findViewById(R.id.edt_password);
		txt_appversion = (TextView) findViewById(R.id.txt_appversion);
		// The label is a fixed string; the appVersion read by getAppVersion is what the server
		// request carries.
		txt_appversion.setText("Version : 1.1.7");
		spi_type = (Spinner) findViewById(R.id.spi_type);

		// Location Request code
		if (checkLocationPermission()) {
			getLocation();
		} else {
			ActivityCompat.requestPermissions(this,
					new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
		}

		// A full-screen RelativeLayout is laid over the root view so the spinner sits centred
		// above the form; it is hidden at once and shown only while AsyncTaskParseJson runs.
		ViewGroup layout = (ViewGroup) findViewById(android.R.id.content)
				.getRootView();
		progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleLarge);
		progressBar.setIndeterminate(true);
		progressBar.setVisibility(View.VISIBLE);

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		RelativeLayout rl = new RelativeLayout(this);
		rl.setGravity(Gravity.CENTER);
		rl.addView(progressBar);
		layout.addView(rl, params);
		progressBar.setVisibility(View.GONE);


		spi_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
									   int position, long id) {
				// Position 0 and any other position leave type_value empty, which validation()
				// rejects.
				if (spi_type.getSelectedItemPosition() == 1) {
					type_value = "accessor";
				} else if (spi_type.getSelectedItemPosition() == 2) {
					type_value = "center_audit";
				} else {
					type_value = "";
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});


		btn_login = (Button) findViewById(R.id.btn_login);
		btn_login.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (validation()) {
					pelnodor_pref = getSharedPreferences(Constants.PREFS, Context.MODE_PRIVATE);
					String serverIp = pelnodor_pref
							.getString("server_ip", "");
					// The base URL is rebuilt from the stored server_ip on every click, so a
					// stored value S gives "S/offline_api/", and nothing stored gives just
					// "/offline_api/".
					Constants.URL = serverIp + "/offline_api/";
					// With a known location login goes ahead; otherwise the location is tried once
					// more, and if it is still missing the user is asked to confirm.
					if (latitude != 0.0 && longitude != 0.0) {
						loginClick();
					} else {
						getLocationLogin();
					}
				}
			}
		});

		txt_signup = (TextView) findViewById(R.id.txt_signup);
		txt_signup.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(AgentLoginActivity.this,
						SignupActivity.class);
				startActivity(intent);
				finish();
			}
		});
	}

	/**
	 * Checks type, then login id, then password, and shows only the first failing alert; lengths
	 * count after trimming, so "ab " fails as two characters.
	 */
	public boolean validation() {
		Boolean valid = false;
		if (type_value == null || type_value.equalsIgnoreCase("")) {
			Constants.showAlertError(cntx,
					"Please select type.");
		} else {
			if (edt_login.getText().toString().trim().length() < 3) {
				Constants.showAlertError(cntx,
						"Please enter valid login Id");
			} else if (edt_password.getText().toString().trim().length() < 3) {
				Constants.showAlertError(cntx,
						"Please enter valid password");
			} else {
				valid = true;
			}
		}
		return valid;
	}

	DataBaseOpenHelper dbOpenHelper;

	/**
	 * Makes a folder named after the package on external storage; the result of mkdirs is not
	 * checked.
	 */
	public void createDatabase() {
		String pachageName = getPackageName();
		File sd = new File(Environment.getExternalStorageDirectory() + "/"
				+ pachageName);
		sd.mkdirs();
	}

	@Override
	public void onBackPressed() {
		goback();
	}

	public void goback() {
		AlertDialog.Builder builder = new AlertDialog.Builder(cntx);
		builder.setTitle("Confirmation!!!");
		builder.setMessage("Are you sure, you want to exit?")
				.setCancelable(false)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// Sends the task to the background instead of finishing, so the activity
						// stays alive behind other apps.
						moveTaskToBack(true);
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
	 * The only button calls loginClick, which then stores whatever coordinates are held, possibly
	 * 0.0.
	 */
	public void loginLocationCheck() {
		AlertDialog.Builder builder = new AlertDialog.Builder(cntx);
		builder.setTitle("Confirmation!!!");
		builder.setMessage("Your location not found, Click Ok to proceed login.")
				.setCancelable(false)
				.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						loginClick();
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}

	public void getLocation() {
		// create class object
		gps = new GPSTracker(this);

		// check if GPS enabled
		if (gps.canGetLocation()) {

			latitude = gps.getLatitude();
			longitude = gps.getLongitude();
		} else {
			gps.showSettingsAlert();
		}
	}

	/**
	 * Unlike getLocation, this ends in a login attempt in every case: at once when both
	 * coordinates are nonzero, otherwise after loginLocationCheck's confirmation.
	 */
	public void getLocationLogin() {
		// create class object
		gps = new GPSTracker(this);

		// check if GPS enabled
		if (gps.canGetLocation()) {

			latitude = gps.getLatitude();
			longitude = gps.getLongitude();
			if ((latitude != 0.0 && longitude != 0.0)) {
				loginClick();
			} else {
				loginLocationCheck();
			}
		} else {
			loginLocationCheck();
		}
	}

	public boolean checkLocationPermission() {
		int res = this.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
		return (res == PackageManager.PERMISSION_GRANTED);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		switch (requestCode) {
			case 1: {
				// A grant needs no action here, since coordinates are read again at the next login
				// click.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				} else {
					// Permission rationale exists only from API 23 on, so older versions stop
					// here.
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
					// When the system will not show a rationale, for example after "don't ask
					// again", nothing more happens; otherwise the dialog lets the user request
					// again.
					if (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
					} else {
						showMessageOKCancel("You need to allow location permission, \nAllow permission either through application dialog or settings.");
					}
				}
				break;
			}
		}
	}

	private void showMessageOKCancel(String message) {
		new android.support.v7.app.AlertDialog.Builder(this)
				.setTitle("Permission Denied")
				.setMessage(message)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
							ActivityCompat.requestPermissions(AgentLoginActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
						}
					}
				})
				.create()
				.show();
	}

	// Get Installed app version and consider it as app version.
	public void getAppVersion() {
		// appVersion stays "" if the package lookup fails, and that empty value is still sent to
		// the server.
		PackageManager manager = this.getPackageManager();
		PackageInfo info;
		try {
			info = manager.getPackageInfo(this.getPackageName(), 0);
			appVersion = info.versionName;
			Log.d("AppVersion ", "" + appVersion);
		} catch (PackageManager.NameNotFoundException e) {
		}
	}

	private void loginClick() {
		// Coordinates are saved before any credential check, so even a failed attempt overwrites
		// LATITUDE and LONGITUDE.
		SharedPreferences.Editor edd = pelnodor_pref.edit();
		edd.putString("LATITUDE", String.valueOf(latitude));
		edd.putString("LONGITUDE", String.valueOf(longitude));
		edd.commit();
		loginId = edt_login.getText().toString().trim();
		loginPassword = edt_password.getText().toString().trim();
		// Every type except center_audit tries candidate records, then assessor records;
		// center_audit tries only audit records. Both paths fall back to the server when no local
		// record matches.
		if (!type_value.equalsIgnoreCase("center_audit")) {
			userauthagent = new User_array();
			userauth = dbOpenHelper.getUserAuthentication(loginId, loginPassword,
					"user");
			// Both the stored id and password must match what was typed, with case ignored.
			if ((userauth.getUserid() != null && userauth.getUserid()
					.equalsIgnoreCase(loginId))
					&& (userauth.getU_password() != null && userauth
					.getU_password().equalsIgnoreCase(loginPassword))) {

				// A paper_status of "2" blocks the candidate before the login count is touched.
				if ((userauth.getPaper_status() != null && userauth
						.getPaper_status().equalsIgnoreCase("2"))) {
					Constants.showAlertError(AgentLoginActivity.this,
							"You have completed your assessment, You can not login again.");
				} else {
					value = dbOpenHelper.getLoginCount(userauth.getUid());
					// Example: a stored "3" passes the under-4 check and is saved back as "4"; the
					// next login reads "4" and is refused, so a count starting at "0" allows four
					// logins. A non-numeric count makes parseInt throw.
					increment = Integer.parseInt(value);
					increment++;
					if (Integer.parseInt(value) < 4) {
						SharedPreferences.Editor ed = pelnodor_pref.edit();
						ed.putString("User_id", loginId);
						ed.putString("User_password", loginPassword);
						ed.putString("Uid", userauth.getUid());
						ed.putString("useeidd", userauth.getUid());
						ed.putString("agent_name", userauth.getName());
						ed.putInt("Paper_set_id", userauth.getPaper_set_id());
						// The count saved here is the one before this login's increment.
						ed.putString("logincount", value);
						ed.putInt("batch_id", userauth.getBatch_id());
						ed.commit();
						profile_status = dbOpenHelper
								.getProfile_status(userauth.getUid());
						dbOpenHelper
								.updateLoginCount(userauth.getUid(), String.valueOf(increment));
						// A submitted profile goes to the instructions; any other status,
						// including null, opens the profile form.
						if (profile_status != null
								&& profile_status.equalsIgnoreCase("submitted")) {
							Intent intent = new Intent(AgentLoginActivity.this,
									InstructionActivity.class);
							startActivity(intent);
							finish();
						} else {
							Intent intent = new Intent(AgentLoginActivity.this,
									ProfileActivity.class);
							startActivity(intent);
							finish();
						}
					} else {
						Constants.showAlertError(AgentLoginActivity.this,
								"Your account is inactive.");
					}
				}
			} else {
				// Reached only when no candidate record matched the typed credentials.
				userauthagent = dbOpenHelper.getUserAuthentication(loginId,
						loginPassword, "assessor");
				if ((userauthagent.getUserid() != null && userauthagent
						.getUserid().equalsIgnoreCase(loginId))
						&& (userauthagent.getU_password() != null && userauthagent
						.getU_password().equalsIgnoreCase(loginPassword))) {
					SharedPreferences.Editor ed = pelnodor_pref.edit();
					ed.putString("agent_login_id", edt_login.getText().toString());
					ed.putString("agent_password", edt_password.getText()
							.toString());
					ed.putString("accessor_id", userauthagent.getUid());
					ed.putString("agent_name", userauthagent.getName());
					ed.putString("type_id", type_value);
					ed.commit();
					profile_status = dbOpenHelper
							.getAssessorProfile_status(loginId);
					if (profile_status != null
							&& profile_status.equalsIgnoreCase("submitted")) {
						Intent intent = new Intent(AgentLoginActivity.this,
								AssessmentActivity.class);
						startActivity(intent);
						finish();
					} else {
						Intent intent = new Intent(AgentLoginActivity.this,
								AssessorProfileActivity.class);
						startActivity(intent);
						finish();
					}
				} else {
					// Check Internet Connection
					// Call Accessor login code.
					if (Constants.isNetworkConnected(cntx)) {
						// Credentials and type are saved before the request, so they are in the
						// preferences even if the server then refuses them.
						SharedPreferences.Editor ed = pelnodor_pref.edit();
						ed.putString("agent_login_id", edt_login.getText().toString());
						ed.putString("agent_password", edt_password.getText().toString());
						ed.putString("type_id", type_value);
						ed.commit();
						new AsyncTaskParseJson().execute();
					} else {
						Constants.showAlertError(cntx,
								"Please check your internet connection.");
					}
				}
			}
		} else {
			userauthagent = new User_array();
			userauthagentaudit = dbOpenHelper.getUserAuthenticationAudit(loginId,
					loginPassword, "assessor");
			if ((userauthagentaudit.getUserid() != null && userauthagentaudit
					.getUserid().equalsIgnoreCase(loginId))
					&& (userauthagentaudit.getU_password() != null && userauthagentaudit
					.getU_password().equalsIgnoreCase(loginPassword))) {
				SharedPreferences.Editor ed = pelnodor_pref.edit();
				ed.putString("agent_login_id", edt_login.getText().toString());
				ed.putString("agent_password", edt_password.getText().toString());
				ed.putString("accessor_id", userauthagentaudit.getUid());
				ed.putString("agent_name", userauthagentaudit.getName());
				ed.putString("type_id", type_value);
				ed.commit();
				Intent intent = new Intent(AgentLoginActivity.this,
						LoadDataActivity.class);
				startActivity(intent);
				finish();
			} else {
				// Check Internet Connection
				// Call Accessor login code.
				if (Constants.isNetworkConnected(cntx)) {
					SharedPreferences.Editor ed = pelnodor_pref.edit();
					ed.putString("agent_login_id", edt_login.getText().toString());
					ed.putString("agent_password", edt_password.getText().toString());
					ed.putString("type_id", type_value);
					ed.commit();
					new AsyncTaskParseJson().execute();
				} else {
					Constants.showAlertError(cntx,
							"Please check your internet connection.");
				}
			}
		}
	}

	/**
	 * Its constructor runs on the calling thread and captures the request values; doInBackground
	 * fills the activity's reply fields, and onPostExecute reads them to save the session and open
	 * a screen.
	 */
	public class AsyncTaskParseJson extends AsyncTask<String, String, String> {

		final String TAG = "AsyncTaskParseJson.java";
		String device_id, type_id;
		String username;
		String password;
		String appVersion64;

		public AsyncTaskParseJson() {
			// Values are Base64-encoded once, when the task is built, so later edits to the fields
			// do not change this request.
			device_id = Constants.encodeBase64(android_id);
			type_id = Constants.encodeBase64(type_value);
			username = Constants.encodeBase64(edt_login.getText().toString().trim());
			password = Constants.encodeBase64(edt_password.getText().toString().trim());
			appVersion64 = Constants.encodeBase64(appVersion);
		}

		@Override
		protected void onPreExecute() {
			// Cleared so that a status left over from an earlier attempt cannot be read as this
			// reply.
			status = null;
			progressBar.setVisibility(View.VISIBLE);
		}

		@Override
		protected String doInBackground(String... arg0) {
			try {
				JSONparser jParser = new JSONparser();
				String urladd = "device_id=" + device_id + "&userid=" + username
						+ "&password=" + password + "&type_id=" + type_id
						+ "&appVersion=" + appVersion64;
				String url = Constants.AGENT_LOGIN_URL + urladd;
				// The full request carries the password, so only the endpoint is logged
				Log.d(TAG, "request: " + Constants.AGENT_LOGIN_URL);
				JSONObject jsonOb = jParser.makeHttpRequest2(url);
				Log.d(TAG, "jsonObject: " + jsonOb);

				// If the reply is null or lacks a key, the exception is caught and this field and
				// every one read after it keep their earlier values; a null status makes
				// onPostExecute show the connection alert.
				status = jsonOb.getString("status");
				login_id = jsonOb.getString("login_id");
				message = jsonOb.getString("message");
				login_type = jsonOb.getString("login_type");
				server_ip = jsonOb.getString("server_ip");

			} catch (Exception e) {
				e.printStackTrace();
			}
			// The return value is unused; onPostExecute works from the activity's fields instead.
			return null;
		}

		@Override
		protected void onPostExecute(String strFromDoInBg) {
			progressBar.setVisibility(View.GONE);
			if (status != null) {
				if (status.equalsIgnoreCase("success")) {
					// Update Profile
					SharedPreferences.Editor ed = pelnodor_pref.edit();
					ed.putString("agent_login_id", edt_login.getText().toString());
					ed.putString("agent_password", edt_password.getText().toString());
					ed.putString("device_id", android_id);
					ed.putString("agent_name", "Assessor");
					ed.putString("accessor_id", login_id);
					ed.putString("type_id", type_value);
					ed.putString("server_ip", server_ip);
					ed.commit();
					// The server_ip from the reply becomes the base URL now and is stored, so the
					// next login click rebuilds the same URL.
					Constants.URL = server_ip + "/offline_api/";
					// center_audit always opens LoadDataActivity whatever login_type says; other
					// types route by login_type, and any unrecognised value opens the assessor
					// profile.
					if (type_value.equalsIgnoreCase("center_audit")) {
						Intent intent = new Intent(AgentLoginActivity.this,
								LoadDataActivity.class);
						startActivity(intent);
						finish();
					} else if (login_type.equalsIgnoreCase("monitoring")) {
						Intent intent = new Intent(AgentLoginActivity.this,
								Dashboard.class);
						startActivity(intent);
						finish();
					} else if (login_type.equalsIgnoreCase("physical_assessment")) {
						Intent intent = new Intent(AgentLoginActivity.this,
								PhysicalAssessment.class);
						startActivity(intent);
						finish();
					} else {
						// Call assessor activity immediately.
						Intent intent = new Intent(AgentLoginActivity.this,
								AssessorProfileActivity.class);
						startActivity(intent);
						finish();
					}
				} else {
					// The server's own message is shown as given.
					Constants.showAlertError(cntx, message);
				}
			} else {
				Constants.showAlertError(cntx, "Please check internet connection.");
			}
		}
	}
}
