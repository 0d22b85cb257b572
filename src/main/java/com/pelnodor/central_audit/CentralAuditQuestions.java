/*
 * Runs one audit session as a single Android screen. It reads the c_id, nos_id, center details and
 * user from shared preferences and shows audit questions one at a time from a list of question
 * ids. Each yes/no answer is saved to local SQLite through DataBaseOpenHelper, together with a
 * remark, photos and the seconds spent on it. After the last answer it saves a center location
 * profile and marks the audit as done. When the network is up, it builds a JSON payload in one
 * background task and posts it in a second task. The field payload carries the data from the first
 * task to the second, and a two-hour countdown timer supplies the time spent on each answer.
 */
package com.pelnodor.central_audit;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.pelnodor.app.AgentLoginActivity;
import com.pelnodor.app.AndroidCamera;
import com.pelnodor.app.R;
import com.pelnodor.beans.CenterAuditLocProfile;
import com.pelnodor.beans.Center_Images;
import com.pelnodor.beans.Question_record;
import com.pelnodor.beans.User_array;
import com.pelnodor.beans.Viva_response;
import com.pelnodor.database.DataBaseOpenHelper;
import com.pelnodor.util.Constants;
import com.pelnodor.util.GPSTracker;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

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
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * All session state lives in fields shared by the listeners, tasks and callbacks. count is the
 * position in questionsid of the question on screen, radiopos and status hold the pending answer,
 * and resultsheetlist holds the photos captured for the current question.
 */
public class CentralAuditQuestions extends Activity {

	GPSTracker gps;
	private Context cntx;
	private RadioGroup radioGroup;
	/**
	 * latitude and longitude come from preferences as strings and default to empty. They are sent
	 * as they are in the location profile and the upload.
	 */
	private String agent_name, latitude = "", longitude = "";
	private String accessor_id;
	/**
	 * selected_userid starts out equal to accessor_id, since both read the same preference key.
	 * setQuesView replaces it with "00" on one path, and every later database key then uses that
	 * value.
	 */
	private String selected_userid, center_name, center_address, center_mobile;
	private String status1, export_status, message;
	private LinearLayout lin_schedule5, lineRow, linthankyu, lin_gallery;
	private TextView txt_userwelcome, txt_logout, textlinegallery1,
			textlinegallery2;
	private String android_id;
	private TextView txt_totalquest, txt_viva, txt_question;
	private Spinner spi_language;
	private Button btn_submit, btn_capture_sheet;
	private EditText edt_remark;
	private ProgressBar progressBar;
	Question_record q_records = null;
	JSONArray _mainArray1 = null;
	/**
	 * consumedTime is the number of seconds since the countdown last started. lastconsumedTime
	 * holds that value as it was at the previous submit, and consume is the difference stored with
	 * each answer.
	 */
	long consumedTime = 0, lastconsumedTime = 0, consume = 0;
	SharedPreferences pelnodor_pref;
	/**
	 * count is the index into questionsid of the current question. After the last answer it equals
	 * questionsid.size().
	 */
	int count = 0;
	private int batchid = 0;
	DataBaseOpenHelper dbOpenHelper;
	private String language = "ENGLISH";
	private SQLiteDatabase database;
	ArrayList<User_array> userrecord = new ArrayList<User_array>();
	private RadioButton radioyes, radiono;
	private String proof_image;
	Bitmap bitmap;
	byte[] byteArray;
	/**
	 * 0 means no choice, 1 means yes and 2 means no. The value is saved as the response string,
	 * for example "1".
	 */
	int radiopos = 0;
	int center_id = 0;
	int questionid = 0;
	/**
	 * status becomes true when a radio button is checked and false on every refresh or advance.
	 * Submit does nothing but warn while it is false.
	 */
	boolean status = false;
	/**
	 * The permission callback opens the camera only when this flag is already true. The first
	 * accepted grant only sets it, while the rationale dialog sets it before asking again.
	 */
	boolean flagPermission = false;
	/**
	 * Question ids are held as strings and parsed to int each time one is shown or saved. A
	 * non-numeric entry throws NumberFormatException.
	 */
	ArrayList<String> questionsid = new ArrayList<String>();
	/**
	 * resultsheetlist holds the photos stored for the current question. A yes answer can only be
	 * submitted when this list is non-empty.
	 */
	ArrayList<Center_Images> resultsheetlist = new ArrayList<Center_Images>();
	Center_Images phy_resultsheet = null;
	/**
	 * AsyncAuditSubmit fills payload with JSON text on a background thread, and StateTask sends it
	 * afterwards. Both are started in sequence from vivaCompletetDialog.
	 */
	String payload = "";
	Uri ur;
	int c_id = 0, nos_id = 0;
	/**
	 * The same constant serves as the request code for the camera activity and for the permission
	 * request, so both callbacks branch on it.
	 */
	public static final int ANDROID_CAMERA_ACTIVITY = 1;
	/**
	 * The defaults of 200 are replaced in onCreate by preference values that default to 0.
	 * onActivityResult uses these values as the scaled photo size.
	 */
	int photo_width = 200, photo_height = 200;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.central_audit_ques);
		cntx = this;

		pelnodor_pref = getSharedPreferences(Constants.PREFS,
				Context.MODE_PRIVATE);
		dbOpenHelper = new DataBaseOpenHelper(this);
		selected_userid = pelnodor_pref.getString("accessor_id", "");
		accessor_id = pelnodor_pref.getString("accessor_id", "");
		center_id = pelnodor_pref.getInt("center_idd", 0);
		center_name = pelnodor_pref.getString("center_name", "");
		center_address = pelnodor_pref.getString("center_address", "");
		center_mobile = pelnodor_pref.getString("center_mobile", "");
		latitude = pelnodor_pref.getString("LATITUDE", "");
		longitude = pelnodor_pref.getString("LONGITUDE", "");
		c_id = pelnodor_pref.getInt("c_id", 0);
		nos_id = pelnodor_pref.getInt("nos_id", 0);
		// These sizes become the exact pixel dimensions of every captured photo before it is
		// rotated.
		photo_width = pelnodor_pref.getInt("photo_width", 0);
		photo_height = pelnodor_pref.getInt("photo_height", 0);

		final String pkgname = this.getPackageName();
		// The folder is created under external storage, named after the package. The result of
		// mkdirs is not checked, so an existing or failed folder makes no difference here.
		File folder = new File(Environment.getExternalStorageDirectory() + "/"
				+ pkgname);
		folder.mkdirs();
		txt_logout = (TextView) findViewById(R.id.txt_logout);
		txt_userwelcome = (TextView) findViewById(R.id.txt_userwelcome);
		lineRow = (LinearLayout) findViewById(R.id.lin_schedule1);
		linthankyu = (LinearLayout) findViewById(R.id.linthankyu);
		lin_gallery = (LinearLayout) findViewById(R.id.lin_gallery);
		lin_schedule5 = (LinearLayout) findViewById(R.id.lin_schedule5);
		txt_totalquest = (TextView) findViewById(R.id.txt_totalquest);
		txt_viva = (TextView) findViewById(R.id.txt_viva);
		txt_question = (TextView) findViewById(R.id.txt_question);
		spi_language = (Spinner) findViewById(R.id.spi_language);
		edt_remark = (EditText) findViewById(R.id.edt_remark);

		radioGroup = (RadioGroup) findViewById(R.id.radiorespose);
		radioyes = (RadioButton) findViewById(R.id.radioyes);
		radiono = (RadioButton) findViewById(R.id.radiono);

		textlinegallery1 = (TextView) findViewById(R.id.textlinegallery1);
		textlinegallery2 = (TextView) findViewById(R.id.textlinegallery2);
		textlinegallery1.setVisibility(View.GONE);
		textlinegallery2.setVisibility(View.GONE);

		lineRow.setVisibility(View.GONE);

		// This widens the left padding by 10 dp converted to pixels and rounded. With a density of
		// 2.0 that gives (int)(20.5) = 20 extra pixels.
		float scale = getResources().getDisplayMetrics().density;
		radioyes.setPadding(
				radioyes.getPaddingLeft() + (int) (10.0f * scale + 0.5f),
				radioyes.getPaddingTop(), radioyes.getPaddingRight(),
				radioyes.getPaddingBottom());

		radiono.setPadding(
				radiono.getPaddingLeft() + (int) (10.0f * scale + 0.5f),
				radiono.getPaddingTop(), radiono.getPaddingRight(),
				radiono.getPaddingBottom());

		agent_name = pelnodor_pref.getString("agent_name", "");
		latitude = pelnodor_pref.getString("LATITUDE", "");
		longitude = pelnodor_pref.getString("LONGITUDE", "");

		txt_userwelcome.setText("Hi, " + agent_name);

		// Keeps the display awake for as long as this screen is showing, so the timer and the
		// session are not interrupted by screen-off.
		getWindow()
				.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// The device id is Base64-encoded in StateTask and sent as the device_id query parameter
		// of the upload URL.
		android_id = Settings.Secure.getString(getContentResolver(),
				Settings.Secure.ANDROID_ID);

		// ______________ load progress bar
		ViewGroup layout = (ViewGroup) findViewById(android.R.id.content)
				.getRootView();
		// The large indeterminate spinner sits centred in a full-size RelativeLayout laid over the
		// root view. It stays hidden until AsyncAuditSubmit shows it and StateTask hides it again.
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

		layout.addView(rl, params);
		progressBar.setVisibility(View.GONE);

		// ______________end for progress bar

		lin_schedule5.setVisibility(View.VISIBLE);
		btn_submit = (Button) findViewById(R.id.btn_submit);
		btn_submit.setVisibility(View.VISIBLE);

		btn_capture_sheet = (Button) findViewById(R.id.btn_capture_sheet);

		linthankyu.setVisibility(View.GONE);

		// When the launching intent carries "validate" equal to "Validate" in any case, the
		// question ids come from its "qidlist" extra. Otherwise all ids for this c_id and nos_id
		// are loaded from the database.
		if (getIntent() != null
				&& getIntent().getStringExtra("validate").equalsIgnoreCase(
						"Validate")) {
			questionsid = getIntent().getStringArrayListExtra("qidlist");
		} else {
			questionsid = dbOpenHelper.getAllQesId(c_id, nos_id);
		}

		txt_totalquest.setText("Total questions : " + questionsid.size());

		radioGroup
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					// radioGroup.clearCheck in refreshView also calls this listener, with
					// checkedId -1. That goes to the default branch and leaves radiopos and status
					// as they are.
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						switch (checkedId) {
						case R.id.radioyes:
							radiopos = 1;
							status = true;
							break;

						case R.id.radiono:
							radiopos = 2;
							status = true;
							break;

						default:
							break;
						}
					}
				});

		spi_language
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent, View view,
							int position, long id) {

						// Changing the language redraws the current question in that language. It
						// also discards any option picked so far.
						language = spi_language.getSelectedItem().toString()
								.trim();

						// After the last question count equals the list size, so a language change
						// at that point does nothing.
						if (questionsid.size() > 0 && count < questionsid.size()) {

							questionid = Integer.parseInt(questionsid.get(count));
							Log.d("Q size iddd ", questionid + "");

							// Only a selection equal to "Hindi" in any case shows the Hindi text.
							// Every other spinner entry shows the English text.
							if (language.equalsIgnoreCase("Hindi")) {

								q_records = dbOpenHelper.getAuditQuesSingle(
										questionid, c_id, nos_id);

								// The option choice is reset here, and refreshView below clears the
								// radio and status, so the option is picked again.
								radiopos = 0;
								int questionNumber = count + 1;
								txt_viva.setText("Audit Question : " + questionNumber
										+ ". ");

								if (q_records != null) {
									txt_question.setText(q_records.getHindi_q()
											.toString());
								}

							} else {

								q_records = dbOpenHelper.getAuditQuesSingle(
										questionid, c_id, nos_id);
								radiopos = 0;
								int questionNumber = count + 1;
								txt_viva.setText("Audit Question : " + questionNumber
										+ ". ");

								if (q_records != null) {
									txt_question.setText(q_records.getEng_q()
											.toString());
								}

							}

							// Clears the radio selection and status so that the redrawn question
							// has to be answered again.
							refreshView();

						}

					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});

		// Restarts the countdown and shows the first question, or hides the question area when the
		// stored audit status is 1 or 2.
		setQuesView(0);

		txt_logout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				logoutDialog();
			}
		});

		btn_capture_sheet.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// When storage or camera permission is missing, this only asks for both. The
				// camera is then opened, if at all, from onRequestPermissionsResult.
				if (!checkPermission()) {
					ActivityCompat.requestPermissions(
							CentralAuditQuestions.this, new String[] {
									Manifest.permission.WRITE_EXTERNAL_STORAGE,
									Manifest.permission.CAMERA },
							ANDROID_CAMERA_ACTIVITY);
				} else {
					Intent i = new Intent(CentralAuditQuestions.this,
							AndroidCamera.class);
					startActivityForResult(i, ANDROID_CAMERA_ACTIVITY);
				}
			}
		});

		btn_submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// A submit needs an option checked since the last refresh. A yes answer (radiopos
				// 1) also needs at least one photo captured for this question.
				if (status) {

					if (radiopos == 1 && resultsheetlist.size() == 0){
						//Please capture image
						Constants.showAlertError(cntx, "Please capture image.");
					}else{

					// count at or past the last index means every question is already answered, so
					// the audit is completed instead.
					if (count <= questionsid.size() - 1) {

						String quesID = questionsid.get(count);
						questionid = Integer.parseInt(questionsid.get(count));
						Log.d("Q size iddd ", questionid + "");
						q_records = dbOpenHelper.getAuditQuesSingle(questionid,
								c_id, nos_id);
						// Worked example: with consumedTime 95 and lastconsumedTime 40, the answer
						// records 55 seconds, and the next answer is timed from 95.
						consume = consumedTime - lastconsumedTime;
						lastconsumedTime = consumedTime;
						Log.d("viva consume time : ", consume + "");

						// A status other than 1 or 2 means no stored answer for this user,
						// question, c_id and nos_id, so a new row is inserted. Otherwise the
						// stored answer is updated, remark included. The update path does not
						// rewrite set_id.
						if (dbOpenHelper
								.getAuditExistStatus(selected_userid, quesID,
										c_id, nos_id) != 1
								&& dbOpenHelper.getAuditExistStatus(
										selected_userid, quesID, c_id, nos_id) != 2) {

							Viva_response response = new Viva_response();
							response.setUserid(selected_userid);
							response.setBatchid(batchid);
							response.setQid(quesID);
                            if (q_records != null) {
                                response.setSet_id(q_records.getSet_id());
                            }
							response.setResponse(radiopos + "");
							response.setConsume_time(consume + "");
							response.setC_id(c_id);
							response.setNos_id(nos_id);
							response.setCenter_id(center_id + "");
							// The remark is trimmed before it is stored. An empty field stores an
							// empty string.
							response.setQuestion_remark(edt_remark.getText().toString().trim());
							response.setDatetime(getDateTime());

							dbOpenHelper.addAuditResponse(response);

						} else {

							dbOpenHelper.updateAuditResponse(selected_userid,
									quesID, radiopos + "", consume + "", c_id,
									nos_id, getDateTime(), edt_remark.getText().toString().trim());
						}

						// This resets the per-question input (gallery, photo list and remark). The
						// photos stay in the database and are uploaded later with all the others.
						updatedView();

					} else {
						vivaCompletetDialog();
					}

					// status is still true here because nothing since the check has cleared it. A
					// stored answer therefore always moves count forward by one.
					if (radiopos > 0 && status) {
						status = false;
						count = count + 1;

						// Worked example: with 5 questions, count goes from 4 to 5, and 5 > 4
						// completes the audit.
						if (count > questionsid.size() - 1) {
							Log.d("Q size", questionsid.size() + "");
							vivaCompletetDialog();
						} else {

							Log.d("Q size", questionsid.size() + "");
							questionid = Integer
									.parseInt(questionsid.get(count));
							Log.d("Q size iddd ", questionid + "");

							if (language.equalsIgnoreCase("Hindi")) {

								q_records = dbOpenHelper.getAuditQuesSingle(
										questionid, c_id, nos_id);

								// The question text is cleared before it is loaded. If no record
								// is found for the id, the field stays empty rather than showing
								// the previous question.
								txt_question.setText("");
								radiopos = 0;
								int questionNumber = count + 1;
								txt_viva.setText("Audit Question : " + questionNumber
										+ ". ");

								if (q_records != null) {
									txt_question.setText(q_records.getHindi_q()
											.toString());
								}

							} else {

								q_records = dbOpenHelper.getAuditQuesSingle(
										questionid, c_id, nos_id);

								txt_question.setText("");
								radiopos = 0;
								int questionNumber = count + 1;
								txt_viva.setText("Audit Question : " + questionNumber
										+ ". ");

								if (q_records != null) {
									txt_question.setText(q_records.getEng_q()
											.toString());
								}

							}

							Log.d("Q size question ", "" + q_records.getEng_q());
							Log.d("Q size answers ",
									"" + q_records.getViva_expected_answer());

							refreshView();
							// The question row is shown again after the advance. setQuesView may
							// have hidden it at start.
							lineRow.setVisibility(View.VISIBLE);

						}

					}

				}}else {
					Constants.showAlertError(cntx, "Please select an option");
					status = false;
				}

			}
		});

	}

	/**
	 * Asks for confirmation, then blanks the stored login id, password and type and opens the
	 * login screen. Answers and photos already saved in the database are left untouched.
	 */
	public void logoutDialog() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setTitle("Confirmation!!!");
		alertDialogBuilder
				.setMessage("Are you sure to logout?")
				.setCancelable(false)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();

						// commit writes the preferences synchronously, so the cleared login is
						// stored before the login screen starts.
						SharedPreferences.Editor ed = pelnodor_pref.edit();
						ed.putString("agent_login_id", "");
						ed.putString("agent_password", "");
						ed.putString("type_id", "");
						ed.commit();

						Intent intent = new Intent(CentralAuditQuestions.this,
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

		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}

	/**
	 * Called once the last question is answered. It inserts or updates the location and profile
	 * row for this nos_id and c_id, sets the audit status to 2, and switches the screen to the
	 * thank-you view. It then either uploads everything or, with no network, reports success
	 * straight away.
	 */
	public void vivaCompletetDialog() {

		CenterAuditLocProfile loProfile = new CenterAuditLocProfile();
		loProfile.setNos_id(nos_id);
		loProfile.setC_id(c_id);
		loProfile.setCenter_id(center_id + "");
		loProfile.setLatitude(latitude);
		loProfile.setLongitude(longitude);
		loProfile.setCenter_name(center_name);
		loProfile.setAddress(center_address);
		loProfile.setMobile(center_mobile);
		loProfile.setUserid(selected_userid);
		loProfile.setDatetime(getDateTime());
		// check profile exist record
		if (dbOpenHelper.NosProfileIdExist(nos_id, c_id) == 0) {

			dbOpenHelper.addAuditLoProfile(loProfile);

		} else {

			dbOpenHelper.updateAuditLoProfile(loProfile);

		}

		dbOpenHelper.updateAuditStatus(selected_userid, 2, c_id, nos_id);
		dbOpenHelper.updateNosDetails(c_id, nos_id);
		btn_submit.setVisibility(View.GONE);
		lin_schedule5.setVisibility(View.GONE);
		linthankyu.setVisibility(View.VISIBLE);

		// AsyncAuditSubmit builds the payload and then starts StateTask from its onPostExecute.
		// This order guarantees payload is filled before it is posted.
		if (Constants.isNetworkConnected(cntx)) {
			AsyncAuditSubmit task = new AsyncAuditSubmit();
			task.execute("");
		} else {
			// Offline, the answers remain in the database with status 2. The dialog then moves on
			// to the next screen.
			updatedView();
			showAlertNosback(cntx,
					"Your response have been submitted successfully.");
		}

	}

	/**
	 * Clears the radio selection and status but not radiopos. Callers set radiopos to 0 themselves
	 * before or around this call.
	 */
	public void refreshView() {
		status = false;
		radioGroup = (RadioGroup) findViewById(R.id.radiorespose);
		radioyes = (RadioButton) findViewById(R.id.radioyes);
		radiono = (RadioButton) findViewById(R.id.radiono);
		radioGroup.clearCheck();
		status = false;
	}

	public void onStart() {
		super.onStart();
	}

	public void onStop() {
		super.onStop();
	}

	/**
	 * The back key never leaves this screen and only shows a message. Leaving is possible only
	 * through logout or the dialogs shown after completion.
	 */
	public void onBackPressed() {
		goback();
	}

	public void goback() {

		AlertDialog.Builder builder = new AlertDialog.Builder(cntx);
		builder.setTitle("Message!!!");
		builder.setMessage("You can not go back, complete center audit.")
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
	 * Shows a plain OK dialog that only closes itself. It is used here for an empty question list.
	 */
	public void showAlert(Context cntx, String errorMsg) {

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(cntx);
		alertDialogBuilder.setTitle("Message !!!");

		alertDialogBuilder
				.setMessage(errorMsg)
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
	 * After OK, opens the login screen and finishes this one.
	 */
	public void showAlertThankyou() {

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setTitle("Thank you!!!");

		alertDialogBuilder
				.setMessage("Audit has been completed for this Nos.")
				.setCancelable(false)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

						dialog.cancel();

						Intent intent = new Intent(CentralAuditQuestions.this,
								AgentLoginActivity.class);
						startActivity(intent);
						finish();
					}
				});

		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();

	}

	/**
	 * Restarts the two-hour countdown and zeroes lastconsumedTime, so the first answer is timed
	 * from this call. It then chooses the view from the stored audit status. Status 1 or 2 hides
	 * the question row and submit. Any other status with position 0 loads the first question. Any
	 * other status with a nonzero position sets the user to "00" and hides the form.
	 */
	public void setQuesView(int position) {

		// The timer field already started when the object was constructed, so cancel and start
		// reset it to the full 7200 seconds.
		countDownTimer.cancel();
		countDownTimer.start();
		lastconsumedTime = 0;

		if (dbOpenHelper.getAuditStatus(selected_userid, c_id, nos_id) == 1) {
			if (position != 0) {
				btn_submit.setVisibility(View.GONE);
				linthankyu.setVisibility(View.GONE);

			}
			lineRow.setVisibility(View.GONE);
		} else if (dbOpenHelper.getAuditStatus(selected_userid, c_id, nos_id) == 2) {

			if (position != 0) {
				btn_submit.setVisibility(View.GONE);
				linthankyu.setVisibility(View.GONE);
			} else {
				btn_submit.setVisibility(View.GONE);
				linthankyu.setVisibility(View.GONE);
			}

			lineRow.setVisibility(View.GONE);
		} else {
			if (position == 0) {
				// Whatever this inner branch sets, the next lines make submit and the question row
				// visible.
				if (dbOpenHelper.getAuditStatus(selected_userid, c_id, nos_id) == 0) {
					if (position != 0) {
						btn_submit.setVisibility(View.VISIBLE);
						linthankyu.setVisibility(View.GONE);
					} else {
						btn_submit.setVisibility(View.GONE);
						linthankyu.setVisibility(View.GONE);
					}
				}
				btn_submit.setVisibility(View.VISIBLE);
				linthankyu.setVisibility(View.GONE);
				lineRow.setVisibility(View.VISIBLE);

				// count is reset to 0 so that this call always starts from the first question in
				// the list.
				count = 0;

				if (questionsid.size() > 0) {

					questionid = Integer.parseInt(questionsid.get(count));
					Log.d("Q size iddd ", questionid + "");

					if (language.equalsIgnoreCase("Hindi")) {

						q_records = dbOpenHelper.getAuditQuesSingle(questionid,
								c_id, nos_id);

						radiopos = 0;
						int questionNumber = count + 1;
						txt_viva.setText("Audit Question : " + questionNumber + ". ");

						if (q_records != null) {
							txt_question.setText(q_records.getHindi_q()
									.toString());
						}

					} else {

						q_records = dbOpenHelper.getAuditQuesSingle(questionid,
								c_id, nos_id);
						radiopos = 0;
						int questionNumber = count + 1;
						txt_viva.setText("Audit Question : " + questionNumber + ". ");

						if (q_records != null) {
							txt_question.setText(q_records.getEng_q()
									.toString());
						}

					}

					btn_submit.setVisibility(View.VISIBLE);

					refreshView();

				} else {
					// With no question ids, only an alert is shown. Submit remains visible even
					// though there is no question to answer.
					showAlert(this, "Questions record not found.");

				}

			} else {
				selected_userid = "00";
				btn_submit.setVisibility(View.GONE);
				lineRow.setVisibility(View.GONE);
			}

		}
	}

	/**
	 * Resets the input for the next question: the thumbnails and their captions, the in-memory
	 * photo list and the remark field.
	 */
	public void updatedView() {
		lin_gallery.removeAllViews();
		textlinegallery1.setVisibility(View.GONE);
		textlinegallery2.setVisibility(View.GONE);
		resultsheetlist.clear();
		edt_remark.setText("");
	}

	/**
	 * Decodes a Base64 JPEG string into a bitmap. It places the bitmap, centre-cropped, in a
	 * 180x180 pixel image view inside a 200x200 pixel layout, both sizes in raw pixels.
	 */
	public View insertPhoto(String strImage64) {
		byte[] decodedString = Base64.decode(strImage64,
				Base64.DEFAULT);
		Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0,
				decodedString.length);
		LinearLayout layout = new LinearLayout(getApplicationContext());
		layout.setLayoutParams(new AbsListView.LayoutParams(200, 200));
		layout.setGravity(android.view.Gravity.CENTER);

		ImageView imageView = new ImageView(getApplicationContext());
		imageView.setLayoutParams(new AbsListView.LayoutParams(180, 180));
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		imageView.setImageBitmap(decodedByte);
		layout.addView(imageView);
		return layout;

	}

	/**
	 * Reloads from the database every photo stored for one question id, which is passed as center,
	 * and one user. It rebuilds the thumbnail strip and shows the two captions only when at least
	 * one photo exists.
	 */
	public void setGallery(String center, String uid) {

		resultsheetlist.clear();
		resultsheetlist = new ArrayList<Center_Images>();
		lin_gallery.removeAllViews();

		resultsheetlist = dbOpenHelper.getCenterImages(center, uid, c_id,
				nos_id);

		for (int i = 0; i < resultsheetlist.size(); i++) {
			View imagev = insertPhoto(resultsheetlist
					.get(i).getSheet_image());
			lin_gallery.addView(imagev);

		}

		if (resultsheetlist.size() < 1) {
			textlinegallery1.setVisibility(View.GONE);
			textlinegallery2.setVisibility(View.GONE);
		} else {
			textlinegallery1.setVisibility(View.VISIBLE);
			textlinegallery2.setVisibility(View.VISIBLE);
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case ANDROID_CAMERA_ACTIVITY:
			if (resultCode == RESULT_OK) {

				phy_resultsheet = new Center_Images();

				ur = null;

				// The previous capture's bitmap is recycled before a new one is loaded, so only
				// one full-size bitmap is held in this field at a time.
				if (bitmap != null) {
					bitmap.recycle();
					bitmap = null;
				}

				String imageUri = data.getExtras().getString(
						"bit");

				try {

					ur = Uri.parse(imageUri);

					bitmap = MediaStore.Images.Media.getBitmap(
							getContentResolver(), ur);

					ByteArrayOutputStream stream = new ByteArrayOutputStream();

					// The bitmap is scaled to exactly photo_width by photo_height, with no regard
					// to the source's aspect ratio and without filtering.
					bitmap = Bitmap.createScaledBitmap(bitmap, photo_width,
							photo_height,
							false);

					bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);

					byteArray = stream.toByteArray();
					Bitmap test = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);

					int width = test.getWidth();
					int height = test.getHeight();
					// A 90-degree rotation swaps width and height. For example, a 200x300 image
					// becomes 300x200 before it is encoded again at JPEG quality 90.
					float rotateAngle = 90;

					Matrix rotMatrix = new Matrix();
					rotMatrix.postRotate(rotateAngle);

					Bitmap testRot = Bitmap.createBitmap(test, 0, 0, width, height,rotMatrix, true);
					ByteArrayOutputStream stream1 = new ByteArrayOutputStream();

					testRot.compress(Bitmap.CompressFormat.JPEG, 90, stream1);

					byte[] testArray = stream1.toByteArray();

					stream.flush();
					stream.close();

					System.gc();

					// NO_WRAP keeps the Base64 text on one line, so it can be placed into a JSON
					// string field as it is.
					proof_image = Base64.encodeToString(testArray, Base64.NO_WRAP);

					// The question id is stored in the center_id field. setGallery filters on it,
					// and the upload sends it as both q_id and center_id.
					phy_resultsheet.setCenter_id(questionid + "");
					phy_resultsheet.setUid(selected_userid);
					phy_resultsheet.setDatetime(getDateTime());
					phy_resultsheet.setSheet_image(proof_image);
					phy_resultsheet.setC_id(c_id);
					phy_resultsheet.setNos_id(nos_id);

					dbOpenHelper.addCenterImages(phy_resultsheet);

					setGallery(questionid + "", selected_userid);

				} catch (FileNotFoundException e1) {
					e1.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}
	}

	/**
	 * Asks the media scanner to index the file behind ur, using the file path that getPath
	 * resolves from the content URI.
	 */
	private void galleryScanPic() {
		Intent mediaScanIntent = new Intent(
				Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		File f = new File(getPath(ur));
		Uri contentUri = Uri.fromFile(f);
		mediaScanIntent.setData(contentUri);
		this.sendBroadcast(mediaScanIntent);
	}

	/**
	 * Looks up the file-system path stored in the DATA column for a media URI. It returns null
	 * when the query yields no cursor and reads only the first row.
	 */
	public String getPath(Uri uri) {
		String s = null;
		String[] projection = { MediaStore.Images.Media.DATA };
		Cursor cursor = managedQuery(uri, projection, null, null, null);
		if (cursor != null) {
			int column_index = cursor
					.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			cursor.moveToFirst();
			s = cursor.getString(column_index);
		} else {
			return null;
		}

		return s;
	}

	/**
	 * Formats the current local time as "yyyy-MM-dd HH:mm:ss" in 24-hour form. This text is stored
	 * with every answer, photo and profile row.
	 */
	public String getDateTime() {
		Calendar c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return df.format(c.getTime());
	}

	/**
	 * After OK, the dialog checks whether any nos records remain for this c_id. If none remain, it
	 * updates the center's status and opens CenterAuditDetails; otherwise it opens
	 * NosDetailsActivity. In both cases this screen is finished.
	 */
	public void showAlertNosback(Context cntx, String errorMsg) {

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(cntx);
		alertDialogBuilder.setTitle("Message !!!");

		alertDialogBuilder
				.setMessage(errorMsg)
				.setCancelable(false)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

						dialog.cancel();

						if (dbOpenHelper.getNosRecordsExists(c_id) == 0) {
							dbOpenHelper.updateCenterRecordsStatus(c_id);
							Intent intent = new Intent(
									CentralAuditQuestions.this,
									CenterAuditDetails.class);
							startActivity(intent);
							finish();

						} else {

							Intent intent = new Intent(
									CentralAuditQuestions.this,
									NosDetailsActivity.class);
							startActivity(intent);
							finish();

						}

					}
				});

		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();

	}

	/**
	 * Sends the payload inside a small XML document to the export endpoint. Its query string
	 * carries the device id in Base64. It copies status, export_status and message from the JSON
	 * reply into fields of the outer activity, and onPostExecute reads them on the UI thread.
	 */
	class StateTask extends AsyncTask<Void, String, String> {

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected String doInBackground(Void... unused) {

			String response_string = null;
			String device_id = Constants.encodeBase64(android_id);

			String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<url xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"  xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">\n";
			// htmlEncode escapes characters such as <, > and & in the JSON, so it can sit as text
			// inside the data element.
			xml += String.format(
					"<data>%s</data>\n",
					TextUtils.htmlEncode(payload));

			xml += "</url>\n";

			Log.d("xml", xml);

			final HttpPost httpPost = new HttpPost(Constants.FILE_URL
					+ "central_audit_export.php?device_id=" + device_id);

			try {
				StringEntity entity1 = new StringEntity(xml, "UTF-8");
				entity1.setContentType("xml");

				httpPost.setEntity(entity1);

				// Both timeouts are 300000 ms, which is five minutes. They are set on the
				// request's own parameters.
				HttpParams httpParameters = new BasicHttpParams();

				HttpConnectionParams.setConnectionTimeout(
						httpPost.getParams(), 300000);

				HttpConnectionParams.setSoTimeout(httpPost.getParams(),
						300000);

				HttpClient client = new DefaultHttpClient(httpParameters);
				HttpResponse response = client.execute(httpPost);

				response_string = EntityUtils.toString(response.getEntity());

				Log.d("request", response_string);

				// The reply is parsed here on the background thread. Its fields are only read
				// later, in onPostExecute.
				results1(response_string);

			} catch (ConnectTimeoutException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Stays null when the request or the body read throws. onPostExecute does not use this
			// value.
			return response_string;
		}

		/**
		 * Each getString throws when its key is missing, and the catch only prints the error.
		 * Fields assigned before the failing key keep their new values. For example, a reply with
		 * "status" but no "export_status" sets only status1.
		 */
		public void results1(String result) {

			try {

				JSONObject jsonOb = new JSONObject(result);

				status1 = jsonOb.getString("status");
				export_status = jsonOb.getString("export_status");
				message = jsonOb.getString("message");

			} catch (Exception e) {
				System.out.println(e);

			}

		}

		@Override
		protected void onPostExecute(String result) {
			progressBar.setVisibility(View.GONE);
			// A null status, from a failed request or unparsable reply, shows that the response was
			// not synchronised and goes back like a success does; the answers stay stored.
			if (status1 != null) {

				// A non-null status other than "success" shows no dialog. Only the progress bar is
				// hidden, and the user stays on the thank-you view.
				if (status1.equalsIgnoreCase("success")) {

					// An export_status of "0" sets status 2 and the thank-you view again before
					// the dialog. Any other value only shows the dialog.
					if (export_status != null
							&& export_status.equalsIgnoreCase("0")) {

						dbOpenHelper.updateAuditStatus(selected_userid, 2,
								c_id, nos_id);
						dbOpenHelper.updateNosDetails(c_id, nos_id);
						btn_submit.setVisibility(View.GONE);
						lin_schedule5.setVisibility(View.GONE);
						linthankyu.setVisibility(View.VISIBLE);
						showAlertNosback(cntx,
								"Your response have been submitted successfully.");
						updatedView();

					} else {
						showAlertNosback(cntx,
								"Your response have been submitted successfully.");

						updatedView();
					}

				}

			} else {
				showAlertNosback(cntx,
						"Something went wrong, response not syncronised.");
				updatedView();
			}

		}

	}

	/**
	 * Packs location, center profile, every stored answer and every stored image for this user,
	 * c_id and nos_id into one JSON object, then hands it to StateTask through payload.
	 */
	public class AsyncAuditSubmit extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {

			// The progress spinner stays visible through both tasks and is hidden in StateTask's
			// onPostExecute.
			progressBar.setVisibility(View.VISIBLE);
		}

		@Override
		protected String doInBackground(String... params) {

			String result = "";
			try {

				// Loads every photo and every answer stored for this user, c_id and nos_id, not
				// only those from the current screen.
				ArrayList<Center_Images> imageslist = dbOpenHelper
						.getCenterIImages(selected_userid, c_id,
								nos_id);

				ArrayList<Viva_response> questresponselist = dbOpenHelper.getAuditResponse(selected_userid,
								c_id, nos_id);

				// location and center_profile are each sent as an array holding exactly one
				// object.
				JSONArray _mainuserArrayjsonlatlong = new JSONArray();
				JSONObject jsonObjectmain = new JSONObject();

				JSONObject jsonlatlong = new JSONObject();

				jsonlatlong.accumulate("c_id", c_id);
				jsonlatlong.accumulate("nos_id", nos_id);
				jsonlatlong.accumulate("uid", selected_userid);
				jsonlatlong.accumulate("center_id", center_id);
				jsonlatlong.accumulate("latitude", latitude);
				jsonlatlong.accumulate("longitude", longitude);
				jsonlatlong.accumulate("datetime", getDateTime());

				_mainuserArrayjsonlatlong.put(jsonlatlong);

				jsonObjectmain.accumulate("location", _mainuserArrayjsonlatlong);

				// _________________center_profile

				JSONArray _mainuserArrayjsonprofile = new JSONArray();
				JSONObject jsonprofile = new JSONObject();

				jsonprofile.accumulate("c_id", c_id);
				jsonprofile.accumulate("nos_id", nos_id);
				jsonprofile.accumulate("uid", selected_userid);
				jsonprofile.accumulate("center_id", center_id);
				jsonprofile.accumulate("center_name", center_name);
				jsonprofile.accumulate("address", center_address);
				jsonprofile.accumulate("mobile", center_mobile);
				jsonprofile.accumulate("datetime", getDateTime());

				_mainuserArrayjsonprofile.put(jsonprofile);

				jsonObjectmain.accumulate("center_profile", _mainuserArrayjsonprofile);

				// _________________questions response

				_mainArray1 = new JSONArray();

				// One JSON object is built per stored answer, with the response as "1" or "2", its
				// remark, seconds spent and timestamp.
				for (int i = 0; i < questresponselist.size(); i++) {

					JSONObject jsonObjectuserqpaper1 = new JSONObject();
					Viva_response auditResponse = questresponselist.get(i);

					jsonObjectuserqpaper1.accumulate("c_id",
							auditResponse.getC_id());
					jsonObjectuserqpaper1.accumulate("nos_id",
							auditResponse.getNos_id());
					jsonObjectuserqpaper1.accumulate("uid",
							auditResponse.getUserid());
					jsonObjectuserqpaper1.accumulate("center_id",
							auditResponse.getCenter_id());
					jsonObjectuserqpaper1.accumulate("qid",
							auditResponse.getQid());
					jsonObjectuserqpaper1.accumulate("q_common_id",
							auditResponse.getQ_common_id());
					jsonObjectuserqpaper1.accumulate("set_id",
							auditResponse.getSet_id());
					jsonObjectuserqpaper1.accumulate("ques_response",
							auditResponse.getResponse());
					jsonObjectuserqpaper1.accumulate("ques_remark",
							auditResponse.getQuestion_remark());
					jsonObjectuserqpaper1.accumulate("consumed_time",
							auditResponse.getConsume_time());
					jsonObjectuserqpaper1.accumulate("datetime",
							auditResponse.getDatetime());
					_mainArray1.put(jsonObjectuserqpaper1);
				}

				jsonObjectmain.accumulate("audit_response", _mainArray1);
				// _________________images

				JSONArray _mainArray = new JSONArray();

				for (int i = 0; i < imageslist.size(); i++) {

					JSONObject jsonObjectuserqpaper = new JSONObject();
					Center_Images centerImage = imageslist.get(i);

					jsonObjectuserqpaper.accumulate("c_id", centerImage.getC_id());
					jsonObjectuserqpaper.accumulate("nos_id", centerImage.getNos_id());
					jsonObjectuserqpaper.accumulate("uid", centerImage.getUid());
					// q_id and center_id both come from getCenter_id, which holds the question id
					// written in onActivityResult.
					jsonObjectuserqpaper.accumulate("q_id",
							centerImage.getCenter_id());
					jsonObjectuserqpaper.accumulate("center_id",
							centerImage.getCenter_id());
					jsonObjectuserqpaper.accumulate("datetime",
							centerImage.getDatetime());
					jsonObjectuserqpaper.accumulate("image",
							centerImage.getSheet_image());
					_mainArray.put(jsonObjectuserqpaper);

				}

				jsonObjectmain.accumulate("audit_image", _mainArray);

				String data = jsonObjectmain.toString();

				Log.d("TAH OBJ", data);

				// This write happens on the background thread. StateTask reads payload only after
				// onPostExecute has started it, so it sees the finished JSON.
				payload = data;

				Log.d("request: ", result + "");

			} catch (Exception e) {
				// On an exception, payload keeps its earlier value, which is the empty initial
				// string if nothing was built before. StateTask still runs and posts it.
				e.printStackTrace();

			}

			// The return value is not used; the payload travels through the payload field.
			return null;
		}

		@Override
		protected void onPostExecute(String strFromDoInBg) {
			// Starting the upload only here keeps the order fixed: the payload is complete before
			// StateTask reads it.
			StateTask task1 = new StateTask();
			task1.execute();
		}

	}

	/**
	 * Counts down two hours (7200000 ms) in one-second ticks and starts when the activity object
	 * is constructed. onFinish does nothing, so consumedTime stops rising after two hours.
	 */
	CountDownTimer countDownTimer = new CountDownTimer(7200000, 1000) {

		public void onTick(long millisUntilFinished) {

			// Prints the remaining time as minutes:seconds. For example, 7155400 ms gives 119
			// minutes and 7155 - 7140 = 15 seconds, printed as "119:15".
			String hms = String.format(
					"%03d:%02d",
					TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
					TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
							- TimeUnit.MINUTES
									.toSeconds(TimeUnit.MILLISECONDS
											.toMinutes(millisUntilFinished)));

			System.out.println(hms);

			// Worked example: 7155400 ms remaining is 7155 whole seconds, so consumedTime = 7200 -
			// 7155 = 45.
			consumedTime = 7200 - millisUntilFinished / 1000;

			System.out.println("consumedTime : " + consumedTime);

		}

		public void onFinish() {
		}
	}.start();

	/**
	 * Returns true only when both storage write and camera permission are granted, the pair needed
	 * before the camera screen is opened.
	 */
	private boolean checkPermission() {
		int storageResult = ContextCompat.checkSelfPermission(getApplicationContext(),
				Manifest.permission.WRITE_EXTERNAL_STORAGE);
		int cameraResult = ContextCompat.checkSelfPermission(
				getApplicationContext(), Manifest.permission.CAMERA);
		return storageResult == PackageManager.PERMISSION_GRANTED
				&& cameraResult == PackageManager.PERMISSION_GRANTED;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			String permissions[], int[] grantResults) {
		switch (requestCode) {

		case ANDROID_CAMERA_ACTIVITY:

			if (grantResults.length > 0) {

				boolean storageAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;

				boolean cameraAccepted = grantResults[1] == PackageManager.PERMISSION_GRANTED;

				if (storageAccepted && cameraAccepted) {

					// On the first accepted grant the flag is still false, so the camera does not
					// open. The user has to press capture again.
					if (flagPermission) {

						Intent i = new Intent(CentralAuditQuestions.this,
								AndroidCamera.class);
						startActivityForResult(i, ANDROID_CAMERA_ACTIVITY);
					}

					flagPermission = true;

				} else {

					Toast.makeText(
							CentralAuditQuestions.this,
							"Permission Denied, You cannot access external storage and camera, "
									+ "Allow permission either through application dialog or settings.",
							Toast.LENGTH_LONG).show();
					// On Android 6.0 (API 23) and above, the explanation dialog is shown only when
					// the system says a rationale should be given for storage permission.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
						if (shouldShowRequestPermissionRationale(
								Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
							showMessageOKCancel("You need to allow access external storage and camera permissions, \n"
									+ "Allow permission either through application dialog or settings.");
						}
					}

				}
			}

			break;

		}
	}

	/**
	 * Shows why the permissions are needed. OK asks for both again and sets flagPermission, so
	 * that a grant this time opens the camera straight from the callback.
	 */
	private void showMessageOKCancel(String message) {
		new android.support.v7.app.AlertDialog.Builder(
				CentralAuditQuestions.this)
				.setTitle("Permission Denied")
				.setMessage(message)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
							requestPermissions(
									new String[] {
											Manifest.permission.WRITE_EXTERNAL_STORAGE,
											Manifest.permission.CAMERA },
									ANDROID_CAMERA_ACTIVITY);
						}

						flagPermission = true;
					}
				}).create().show();
	}

}
