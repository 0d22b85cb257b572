/*
 * Runs a candidate feedback form with eleven rated questions and three free-text questions, then
 * saves the answers and hands off an export. Each radio group's listener writes a code from 1 to 4
 * into its QuesRes field, where 0 means unanswered. The submit button runs validation(), which
 * also copies the three text answers into fields, then inserts or updates one feedback row per
 * user and batch. After that it creates a backup file and starts AsyncTaskParseJson. That task
 * reads the candidate's stored records into one JSON string in payload, saves it to preferences,
 * starts CandidateIntentService and opens ThanksActivity. StateTask can post the same payload to
 * the server and reads back a status.
 */
package com.pelnodor.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnodor.beans.BlankQuestions;
import com.pelnodor.beans.CandidateFeedback;
import com.pelnodor.beans.User_Image;
import com.pelnodor.beans.User_array;
import com.pelnodor.beans.User_detail;
import com.pelnodor.beans.User_question_paper;
import com.pelnodor.database.DataBaseOpenHelper;
import com.pelnodor.util.Constants;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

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
import org.json.JSONObject;
import org.w3c.dom.Element;

/**
 * Holds the form's views and the state shared by the listeners, the submit handler and the two
 * inner tasks. All of these run on the main thread except the two doInBackground methods.
 */
public class CandidateFeedbackActivity extends Activity {

	private Button btn_submit;
	/**
	 * One group per rated question, 1 to 11. Only the group listeners turn a selection into a
	 * score; the individual buttons below are just looked up.
	 */
	private RadioGroup radioGroupQ1, radioGroupQ2, radioGroupQ3, radioGroupQ4,
			radioGroupQ5, radioGroupQ6, radioGroupQ7, radioGroupQ8,
			radioGroupQ9, radioGroupQ10, radioGroupQ11;

	private RadioButton radioPoorQ1, radioGoodQ1, radioAverageQ1,
			radioExcellentQ1, radioPoorQ2, radioGoodQ2, radioAverageQ2,radioExcellentQ2, 
			radioPoorQ3, radioGoodQ3, radioAverageQ3,radioExcellentQ3,
			radioPoorQ4, radioGoodQ4, radioAverageQ4,radioExcellentQ4 ,
			radioPoorQ5, radioGoodQ5, radioAverageQ5,radioExcellentQ5, 
			radioPoorQ6, radioGoodQ6, radioAverageQ6, radioExcellentQ6,
			radioPoorQ7, radioGoodQ7, radioAverageQ7, radioExcellentQ7,
			radioPoorQ8,radioGoodQ8,radioAverageQ8, radioExcellentQ8,
			radioPoorQ9,radioGoodQ9,radioAverageQ9, radioExcellentQ9,
			radioPoorQ10,radioGoodQ10,radioAverageQ10, radioExcellentQ10,
			radioPoorQ11,radioGoodQ11,radioAverageQ11, radioExcellentQ11;

	private TextView txt_userwelcome, txt_quesQ1, txt_quesQ2, txt_quesQ3,
			txt_quesQ4, txt_quesQ5, txt_quesQ6, txt_quesQ7, txt_quesQ8,
			txt_quesQ9, txt_quesQ10, txt_quesQ11, txt_quesQ12, txt_quesQ13,
			txt_quesQ14;

	/**
	 * Free-text answers for questions 12 to 14. validation() trims and reads them on each submit.
	 */
	private EditText edt_quesQ12, edt_quesQ13, edt_quesQ14;
	DataBaseOpenHelper dbOpenHelper;
	private ProgressBar progressBar;
	Context cntx;
	/**
	 * Comes from the "useeidd" preference. The submit handler passes it to Integer.parseInt, so it
	 * must hold a decimal integer by then.
	 */
	private String User_id;
	private String status;
	/**
	 * Decimal text of the int "batch_id" preference, for example "0" when that key is absent. It
	 * is used raw in the database and in file names, and Base64-encoded only for the export.
	 */
	private String batchID = "";
	/**
	 * Text answers filled by validation(). They stay null until the first submit attempt.
	 */
	private String QuesRes12, QuesRes13, QuesRes14, agent_name;
	/**
	 * Scores for questions 1 to 11. The value 0 marks an unanswered question, and validation()
	 * rejects it.
	 */
	private int QuesRes1 = 0, QuesRes2 = 0, QuesRes3 = 0, QuesRes4 = 0,
			QuesRes5 = 0, QuesRes6 = 0, QuesRes7 = 0, QuesRes8 = 0,
			QuesRes9 = 0, QuesRes10 = 0, QuesRes11 = 0;
	private String latitude;
	private String longitude;
	SharedPreferences pelnodor_pref;
	private String android_id;
	Element eElement;
	/**
	 * Set from the server reply in StateTask.results1() together with status and export_status.
	 */
	private String message;
	private String export_status;
	/**
	 * JSON text built by AsyncTaskParseJson. It stays "" if that build never finishes, and it is
	 * both stored in preferences and wrapped by StateTask.
	 */
	String payload = "";
	/**
	 * Value of the "accessor_id" preference. The submit handler parses it as an int, so an empty
	 * or non-numeric value throws there.
	 */
	String uid = "";
	/**
	 * Rebuilt from scratch on each export run, so earlier entries do not carry over.
	 */
	JSONArray _mainArray = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView; Android throws if a window feature is requested after
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.candidate_feedback);

		// The string keys read below fall back to "" when absent.
		pelnodor_pref = getSharedPreferences(Constants.PREFS, Context.MODE_PRIVATE);
		cntx = this;
		dbOpenHelper = new DataBaseOpenHelper(this);
		User_id = pelnodor_pref.getString("useeidd", "");
		uid = pelnodor_pref.getString("accessor_id", "");
		// Get Android Device id
		android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

		// The batch is stored as an int, so it is converted to text once here and reused for
		// database keys and the file name.
		batchID = String.valueOf(pelnodor_pref.getInt("batch_id",
				0));
		latitude = pelnodor_pref.getString("LATITUDE", "");
		longitude = pelnodor_pref.getString("LONGITUDE", "");

		txt_userwelcome = (TextView) findViewById(R.id.txt_userwelcome);
		agent_name = pelnodor_pref.getString("agent_name", "");
		txt_userwelcome.setText("Hi, " + agent_name);

		// Progress Bar
		ViewGroup layout = (ViewGroup) findViewById(android.R.id.content)
				.getRootView();
		// The spinner sits in a full-screen RelativeLayout added to the root view, so it is drawn
		// centred over the whole form. It starts hidden and is shown only while AsyncTaskParseJson
		// runs.
		progressBar = new ProgressBar(this, null,
				android.R.attr.progressBarStyleLarge);
		progressBar.setIndeterminate(true);
		progressBar.setVisibility(View.VISIBLE);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		RelativeLayout rl = new RelativeLayout(this);
		rl.setGravity(Gravity.CENTER);
		rl.addView(progressBar);
		layout.addView(rl, params);
		// Hidden right after being attached. onPreExecute of the export task makes it visible
		// again.
		progressBar.setVisibility(View.GONE);

		// Looks up the same view as before. Nothing changes, because the greeting text is already
		// set.
		txt_userwelcome = (TextView) findViewById(R.id.txt_userwelcome);
		txt_quesQ1 = (TextView) findViewById(R.id.txt_ques1);
		txt_quesQ2 = (TextView) findViewById(R.id.txt_ques2);
		txt_quesQ3 = (TextView) findViewById(R.id.txt_ques3);
		txt_quesQ4 = (TextView) findViewById(R.id.txt_ques4);
		txt_quesQ5 = (TextView) findViewById(R.id.txt_ques5);
		txt_quesQ6 = (TextView) findViewById(R.id.txt_ques6);
		txt_quesQ7 = (TextView) findViewById(R.id.txt_ques7);
		txt_quesQ8 = (TextView) findViewById(R.id.txt_ques8);
		txt_quesQ9 = (TextView) findViewById(R.id.txt_ques9);
		txt_quesQ10 = (TextView) findViewById(R.id.txt_ques10);
		txt_quesQ11 = (TextView) findViewById(R.id.txt_ques11);
		txt_quesQ12 = (TextView) findViewById(R.id.txt_ques12);
		txt_quesQ13 = (TextView) findViewById(R.id.txt_ques13);
		txt_quesQ14 = (TextView) findViewById(R.id.txt_ques14);

		// Html.fromHtml parses the whole string, so the bold "Question:N- " prefix renders, and so
		// does any markup inside the string resource.
		txt_quesQ1.setText(Html.fromHtml("<b>Question:1- </b>"
				+ getResources().getString(R.string.candi_quest_1)));
		txt_quesQ2.setText(Html.fromHtml("<b>Question:2- </b>"
				+ getResources().getString(R.string.candi_quest_2)));
		txt_quesQ3.setText(Html.fromHtml("<b>Question:3- </b>"
				+ getResources().getString(R.string.candi_quest_3)));
		txt_quesQ4.setText(Html.fromHtml("<b>Question:4- </b>"
				+ getResources().getString(R.string.candi_quest_4)));
		txt_quesQ5.setText(Html.fromHtml("<b>Question:5- </b>"
				+ getResources().getString(R.string.candi_quest_5)));
		txt_quesQ6.setText(Html.fromHtml("<b>Question:6- </b>"
				+ getResources().getString(R.string.candi_quest_6)));
		txt_quesQ7.setText(Html.fromHtml("<b>Question:7- </b>"
				+ getResources().getString(R.string.candi_quest_7)));
		txt_quesQ8.setText(Html.fromHtml("<b>Question:8- </b>"
				+ getResources().getString(R.string.candi_quest_8)));
		txt_quesQ9.setText(Html.fromHtml("<b>Question:9- </b>"
				+ getResources().getString(R.string.candi_quest_9)));
		txt_quesQ10.setText(Html.fromHtml("<b>Question:10- </b>"
				+ getResources().getString(R.string.candi_quest_10)));
		txt_quesQ11.setText(Html.fromHtml("<b>Question:11- </b>"
				+ getResources().getString(R.string.candi_quest_11)));
		txt_quesQ12.setText(Html.fromHtml("<b>Question:12- </b>"
				+ getResources().getString(R.string.candi_quest_12)));
		txt_quesQ13.setText(Html.fromHtml("<b>Question:13- </b>"
				+ getResources().getString(R.string.candi_quest_13)));
		txt_quesQ14.setText(Html.fromHtml("<b>Question:14- </b>"
				+ getResources().getString(R.string.candi_quest_14)));

		// These edit boxes supply QuesRes12 to QuesRes14. Only questions 12 and 13 have a minimum
		// length in validation().
		edt_quesQ12 = (EditText) findViewById(R.id.edt_ques12);
		edt_quesQ13 = (EditText) findViewById(R.id.edt_ques13);
		edt_quesQ14 = (EditText) findViewById(R.id.edt_ques14);

		// Radiogroup
		radioGroupQ1 = (RadioGroup) findViewById(R.id.radioGroupQues1);
		radioGroupQ2 = (RadioGroup) findViewById(R.id.radioGroupQues2);
		radioGroupQ3 = (RadioGroup) findViewById(R.id.radioGroupQues3);
		radioGroupQ4 = (RadioGroup) findViewById(R.id.radioGroupQues4);
		radioGroupQ5 = (RadioGroup) findViewById(R.id.radioGroupQues5);
		radioGroupQ6 = (RadioGroup) findViewById(R.id.radioGroupQues6);
		radioGroupQ7 = (RadioGroup) findViewById(R.id.radioGroupQues7);
		radioGroupQ8 = (RadioGroup) findViewById(R.id.radioGroupQues8);
		radioGroupQ9 = (RadioGroup) findViewById(R.id.radioGroupQues9);
		radioGroupQ10 = (RadioGroup) findViewById(R.id.radioGroupQues10);
		radioGroupQ11 = (RadioGroup) findViewById(R.id.radioGroupQues11);

		// RadioButton
		radioPoorQ1 = (RadioButton) findViewById(R.id.radioPoorQ1);
		radioGoodQ1 = (RadioButton) findViewById(R.id.radioGoodQ1);
		radioAverageQ1 = (RadioButton) findViewById(R.id.radioAverageQ1);
		radioExcellentQ1 = (RadioButton) findViewById(R.id.radioExcellentQ1);

		radioPoorQ2 = (RadioButton) findViewById(R.id.radioPoorQ2);
		radioGoodQ2 = (RadioButton) findViewById(R.id.radioGoodQ2);
		radioAverageQ2 = (RadioButton) findViewById(R.id.radioAverageQ2);
		radioExcellentQ2 = (RadioButton) findViewById(R.id.radioExcellentQ2);

		radioPoorQ3 = (RadioButton) findViewById(R.id.radioPoorQ3);
		radioGoodQ3 = (RadioButton) findViewById(R.id.radioGoodQ3);
		radioAverageQ3 = (RadioButton) findViewById(R.id.radioAverageQ3);
		radioExcellentQ3 = (RadioButton) findViewById(R.id.radioExcellentQ3);

		radioPoorQ4 = (RadioButton) findViewById(R.id.radioPoorQ4);
		radioGoodQ4 = (RadioButton) findViewById(R.id.radioGoodQ4);
		radioAverageQ4 = (RadioButton) findViewById(R.id.radioAverageQ4);
		radioExcellentQ4 = (RadioButton) findViewById(R.id.radioExcellentQ4);

		radioPoorQ5 = (RadioButton) findViewById(R.id.radioPoorQ5);
		radioGoodQ5 = (RadioButton) findViewById(R.id.radioGoodQ5);
		radioAverageQ5 = (RadioButton) findViewById(R.id.radioAverageQ5);
		radioExcellentQ5 = (RadioButton) findViewById(R.id.radioExcellentQ5);

		radioPoorQ6 = (RadioButton) findViewById(R.id.radioPoorQ6);
		radioGoodQ6 = (RadioButton) findViewById(R.id.radioGoodQ6);
		radioAverageQ6 = (RadioButton) findViewById(R.id.radioAverageQ6);
		radioExcellentQ6 = (RadioButton) findViewById(R.id.radioExcellentQ6);

		radioPoorQ7 = (RadioButton) findViewById(R.id.radioPoorQ7);
		radioGoodQ7 = (RadioButton) findViewById(R.id.radioGoodQ7);
		radioAverageQ7 = (RadioButton) findViewById(R.id.radioAverageQ7);
		radioExcellentQ7 = (RadioButton) findViewById(R.id.radioExcellentQ7);

		radioPoorQ8 = (RadioButton) findViewById(R.id.radioPoorQ8);
		radioGoodQ8 = (RadioButton) findViewById(R.id.radioGoodQ8);
		radioAverageQ8 = (RadioButton) findViewById(R.id.radioAverageQ8);
		radioExcellentQ8 = (RadioButton) findViewById(R.id.radioExcellentQ8);

		radioPoorQ9 = (RadioButton) findViewById(R.id.radioPoorQ9);
		radioGoodQ9 = (RadioButton) findViewById(R.id.radioGoodQ9);
		radioAverageQ9 = (RadioButton) findViewById(R.id.radioAverageQ9);
		radioExcellentQ9 = (RadioButton) findViewById(R.id.radioExcellentQ9);

		radioPoorQ10 = (RadioButton) findViewById(R.id.radioPoorQ10);
		radioGoodQ10 = (RadioButton) findViewById(R.id.radioGoodQ10);
		radioAverageQ10 = (RadioButton) findViewById(R.id.radioAverageQ10);
		radioExcellentQ10 = (RadioButton) findViewById(R.id.radioExcellentQ10);

		radioPoorQ11 = (RadioButton) findViewById(R.id.radioPoorQ11);
		radioGoodQ11 = (RadioButton) findViewById(R.id.radioGoodQ11);
		radioAverageQ11 = (RadioButton) findViewById(R.id.radioAverageQ11);
		radioExcellentQ11 = (RadioButton) findViewById(R.id.radioExcellentQ11);

		// Shown as soon as the form opens and cannot be cancelled, so the user must press OK
		// before reaching the form.
		showAlertInformation();
		
		// Each rated group uses the same coding: Poor is 1, Good is 2, Average is 3 and Excellent
		// is 4. For example, picking Average on question 1 sets QuesRes1 to 3, which is later
		// stored as "3". An id not listed leaves the previous score in place.
		radioGroupQ1
				.setOnCheckedChangeListener(new OnCheckedChangeListener() {

					public void onCheckedChanged(RadioGroup group, int checkedId) {
						// find which radio button is selected
						switch (checkedId) {
						case R.id.radioPoorQ1:
							QuesRes1 = 1;
							break;
						case R.id.radioGoodQ1:
							QuesRes1 = 2;
							break;
						case R.id.radioAverageQ1:
							QuesRes1 = 3;
							break;
						case R.id.radioExcellentQ1:
							QuesRes1 = 4;
							break;
						}
					}
				});

		// The cases appear in a different order, but the coding is the same as question 1, so
		// Excellent is still 4.
		radioGroupQ2
				.setOnCheckedChangeListener(new OnCheckedChangeListener() {
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						// find which radio button is selected
						switch (checkedId) {
						case R.id.radioExcellentQ2:
							QuesRes2 = 4;
							break;

						case R.id.radioPoorQ2:
							QuesRes2 = 1;
							break;
						case R.id.radioGoodQ2:
							QuesRes2 = 2;
							break;
						case R.id.radioAverageQ2:
							QuesRes2 = 3;
							break;
						}
					}
				});

		radioGroupQ3
				.setOnCheckedChangeListener(new OnCheckedChangeListener() {
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						// find which radio button is selected
						switch (checkedId) {
						case R.id.radioPoorQ3:
							QuesRes3 = 1;
							break;
						case R.id.radioGoodQ3:
							QuesRes3 = 2;
							break;
						case R.id.radioAverageQ3:
							QuesRes3 = 3;
							break;
						case R.id.radioExcellentQ3:
							QuesRes3 = 4;
							break;
						}
					}
				});

		radioGroupQ4
				.setOnCheckedChangeListener(new OnCheckedChangeListener() {
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						// find which radio button is selected
						switch (checkedId) {
						case R.id.radioPoorQ4:
							QuesRes4 = 1;
							break;
						case R.id.radioGoodQ4:
							QuesRes4 = 2;
							break;
						case R.id.radioAverageQ4:
							QuesRes4 = 3;
							break;
						case R.id.radioExcellentQ4:
							QuesRes4 = 4;
							break;

						}
					}
				});

		radioGroupQ5
				.setOnCheckedChangeListener(new OnCheckedChangeListener() {
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						// find which radio button is selected
						switch (checkedId) {
						case R.id.radioPoorQ5:
							QuesRes5 = 1;
							break;
						case R.id.radioGoodQ5:
							QuesRes5 = 2;
							break;
						case R.id.radioAverageQ5:
							QuesRes5 = 3;
							break;
						case R.id.radioExcellentQ5:
							QuesRes5 = 4;
							break;
						}
					}
				});

		radioGroupQ6
				.setOnCheckedChangeListener(new OnCheckedChangeListener() {
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						// find which radio button is selected
						switch (checkedId) {
						case R.id.radioPoorQ6:
							QuesRes6 = 1;
							break;
						case R.id.radioGoodQ6:
							QuesRes6 = 2;
							break;
						case R.id.radioAverageQ6:
							QuesRes6 = 3;
							break;
						case R.id.radioExcellentQ6:
							QuesRes6 = 4;
							break;
						}
					}
				});

		radioGroupQ7
				.setOnCheckedChangeListener(new OnCheckedChangeListener() {
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						// find which radio button is selected
						switch (checkedId) {
						case R.id.radioPoorQ7:
							QuesRes7 = 1;
							break;
						case R.id.radioGoodQ7:
							QuesRes7 = 2;
							break;
						case R.id.radioAverageQ7:
							QuesRes7 = 3;
							break;
						case R.id.radioExcellentQ7:
							QuesRes7 = 4;
							break;
						}
					}
				});
		radioGroupQ8
				.setOnCheckedChangeListener(new OnCheckedChangeListener() {
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						// find which radio button is selected
						switch (checkedId) {
						case R.id.radioPoorQ8:
							QuesRes8 = 1;
							break;
						case R.id.radioGoodQ8:
							QuesRes8 = 2;
							break;
						case R.id.radioAverageQ8:
							QuesRes8 = 3;
							break;
						case R.id.radioExcellentQ8:
							QuesRes8 = 4;
							break;
						}
					}
				});
		radioGroupQ9
				.setOnCheckedChangeListener(new OnCheckedChangeListener() {
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						// find which radio button is selected
						switch (checkedId) {
						case R.id.radioPoorQ9:
							QuesRes9 = 1;
							break;
						case R.id.radioGoodQ9:
							QuesRes9 = 2;
							break;
						case R.id.radioAverageQ9:
							QuesRes9 = 3;
							break;
						case R.id.radioExcellentQ9:
							QuesRes9 = 4;
							break;
						}
					}
				});
		radioGroupQ10
				.setOnCheckedChangeListener(new OnCheckedChangeListener() {
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						// find which radio button is selected
						switch (checkedId) {
						case R.id.radioPoorQ10:
							QuesRes10 = 1;
							break;
						case R.id.radioGoodQ10:
							QuesRes10 = 2;
							break;
						case R.id.radioAverageQ10:
							QuesRes10 = 3;
							break;
						case R.id.radioExcellentQ10:
							QuesRes10 = 4;
							break;
						}
					}
				});

		// Last rated question. Questions 12 to 14 have no group and are read from the edit boxes
		// instead.
		radioGroupQ11
				.setOnCheckedChangeListener(new OnCheckedChangeListener() {

					public void onCheckedChanged(RadioGroup group, int checkedId) {
						// find which radio button is selected
						switch (checkedId) {
						case R.id.radioPoorQ11:
							QuesRes11 = 1;
							break;
						case R.id.radioGoodQ11:
							QuesRes11 = 2;
							break;
						case R.id.radioAverageQ11:
							QuesRes11 = 3;
							break;
						case R.id.radioExcellentQ11:
							QuesRes11 = 4;
							break;
						}
					}
				});

		btn_submit = (Button) findViewById(R.id.btn_submit);

		btn_submit.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// validation() must run first because it fills QuesRes12 to QuesRes14, which the
				// setters below read. If it fails, nothing is saved and no task starts.
				if (validation()) {
					CandidateFeedback feedback = new CandidateFeedback();
					feedback.setUserid(User_id);
					// Throws NumberFormatException if the "accessor_id" preference is empty or
					// non-numeric. That would abort the click before anything is stored.
					feedback.setUid(Integer.parseInt(uid));
					feedback.setBatcid(batchID);
					feedback.setLatitude(latitude);
					feedback.setLongitude(longitude);
					// Timestamp of this submit in local time. A resubmit replaces it through the
					// update path.
					feedback.setDatetime(getDateTime());

					// Scores are stored as text, so a 4 becomes "4". Every value here is between 1
					// and 4 because validation() has just passed.
					feedback.setQuest1(String.valueOf(QuesRes1));
					feedback.setQuest2(String.valueOf(QuesRes2));
					feedback.setQuest3(String.valueOf(QuesRes3));
					feedback.setQuest4(String.valueOf(QuesRes4));
					feedback.setQuest5(String.valueOf(QuesRes5));
					feedback.setQuest6(String.valueOf(QuesRes6));
					feedback.setQuest7(String.valueOf(QuesRes7));
					feedback.setQuest8(String.valueOf(QuesRes8));
					feedback.setQuest9(String.valueOf(QuesRes9));
					feedback.setQuest10(String.valueOf(QuesRes10));
					feedback.setQuest11(String.valueOf(QuesRes11));
					feedback.setQuest12(QuesRes12);
					feedback.setQuest13(String.valueOf(QuesRes13));
					feedback.setQuest14(QuesRes14);

					// database insert or update
					if (dbOpenHelper.getCandidateFeedbackExist(Integer
							.parseInt(User_id), batchID) == 0) {
						dbOpenHelper.addCandidateFeedback(feedback);
						Log.d("User_id in: ", "" + User_id);
						Log.d("uid in: ", "" + uid);
					} else {
						Log.d("User_id up: ", "" + User_id);
						Log.d("uid up: ", "" + uid);
						dbOpenHelper.updateCandidateFeedback(feedback);
					}

					// The name is built from batch and user, for example batch 12 and user 345
					// give "theory_12_345". AsyncTaskParseJson.onPostExecute passes the same name
					// to the service as FILENAME.
					BackupSingleton.checkExternalMediaCreateFile("theory_"
							+ batchID + "_" + User_id);
					// A new task is created for every valid submit. Its field initializers capture
					// android_id and batchID at this moment on the main thread.
					new AsyncTaskParseJson().execute("");
				}
			}

		});

	}

	/**
	 * Checks the questions in order and stops at the first gap, so only one dialog appears per
	 * attempt. Scores 1 to 11 must be non-zero, and the trimmed text of 12 and 13 must be at least
	 * two characters long. Question 14 is captured but may be empty.
	 */
	public boolean validation() {
		// This local variable shadows the field of the same name, so the export status that
		// StateTask writes is not touched here.
		boolean status = true;
		QuesRes12 = edt_quesQ12.getText().toString().trim();
		QuesRes13 = edt_quesQ13.getText().toString().trim();
		QuesRes14 = edt_quesQ14.getText().toString().trim();

		// Check all question radio buttons select or not
		if (QuesRes1 == 0) {
			status = false;
			showAlertValidation("Question:1");
		} else if (QuesRes2 == 0) {
			status = false;
			showAlertValidation("Question:2");
		} else if (QuesRes3 == 0) {
			status = false;
			showAlertValidation("Question:3");
		} else if (QuesRes4 == 0) {
			status = false;
			showAlertValidation("Question:4");
		} else if (QuesRes5 == 0) {
			status = false;
			showAlertValidation("Question:5");
		} else if (QuesRes6 == 0) {
			status = false;
			showAlertValidation("Question:6");
		} else if (QuesRes7 == 0) {
			status = false;
			showAlertValidation("Question:7");
		} else if (QuesRes8 == 0) {
			status = false;
			showAlertValidation("Question:8");
		} else if (QuesRes9 == 0) {
			status = false;
			showAlertValidation("Question:9");
		} else if (QuesRes10 == 0) {
			status = false;
			showAlertValidation("Question:10");
		} else if (QuesRes11 == 0) {
			status = false;
			showAlertValidation("Question:11");
		} else if (QuesRes12.length() < 2) {
			status = false;
			showAlertValidationEdit("Question:12");
		} else if (QuesRes13.length() < 2) {
			status = false;
			showAlertValidationEdit("Question:13");
		}

		return status;
	}

	@Override
	public void onBackPressed() {
		goback();
	}

	/**
	 * The dialog only informs the user. Its empty button handler just lets AlertDialog dismiss
	 * itself, and the activity stays open.
	 */
	public void goback() {
		AlertDialog.Builder builder = new AlertDialog.Builder(cntx);
		builder.setTitle("Attention!!!");
		builder.setMessage("Back is not allowed.")
				.setCancelable(false)
				.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								
							}
						});
		AlertDialog alert = builder.create();
		alert.show();

	}

	/**
	 * Used for the unanswered rated questions. For example, "Question:3" produces "Please select
	 * Question:3 .".
	 */
	public void showAlertValidation(String question) {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(cntx);
		// set title
		alertDialogBuilder.setTitle("Message !!!");

		// set dialog message
		alertDialogBuilder
				.setMessage("Please select " + question + " .")
				.setCancelable(false)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// Closes the dialog and leaves the form as it was, so the user can answer
						// and press submit again.
						dialog.cancel();

					}
				});

		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();

		// show it
		alertDialog.show();
	}

	/**
	 * Same dialog as showAlertValidation but worded "Please fill", for the text questions 12 and
	 * 13.
	 */
	public void showAlertValidationEdit(String question) {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(cntx);
		// set title
		alertDialogBuilder.setTitle("Message !!!");

		// set dialog message
		alertDialogBuilder
				.setMessage("Please fill " + question + " .")
				.setCancelable(false)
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
	 * Formats the current moment as year-month-day followed by 24-hour hours:minutes:seconds,
	 * using the device's default time zone and locale. A new formatter is built on each call.
	 */
	public String getDateTime() {

		Calendar c = Calendar.getInstance();
		System.out.println("Current time => " + c.getTime());

		// HH gives 0 to 23, so morning and evening times cannot collide without an AM/PM marker.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String formattedDate = df.format(c.getTime());

		Log.d("Date Time : ", formattedDate);

		return formattedDate;

	}

	// Alert Information about the candidate responses
	public void showAlertInformation() {
		// Reminds the user that nothing has been sent yet. It is non-cancelable, so only the OK
		// button dismisses it.
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(cntx);
		// set title
		alertDialogBuilder.setTitle("Message !!!");

		// set dialog message
		alertDialogBuilder
				.setMessage("Your responses not submitted yet, Please submit feedback.")
				.setCancelable(false)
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
	 * Sends payload, wrapped in an XML <data> element, to candidate_export.php with the Base64
	 * device id in the query string. payload is "" until AsyncTaskParseJson has filled it.
	 */
	class StateTask extends AsyncTask<Void, String, String> {
		/**
		 * Nothing is prepared here. The spinner is managed only by onPostExecute, which hides it.
		 */
		@Override
		protected void onPreExecute() {
		}

		/**
		 * Runs off the main thread. TextUtils.htmlEncode escapes the JSON's quotes, angle brackets
		 * and ampersands, so it can sit inside the <data> element without breaking the XML.
		 */
		@SuppressWarnings("deprecation")
		@Override
		protected String doInBackground(Void... arg0) {

			String device_id = Constants.encodeBase64(android_id);

			String xml = String.format("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
									+ "<url xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" "
									+ " xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">\n" + "<data>%s</data>\n"
									+ "</url>\n", TextUtils.htmlEncode(payload));

			Log.d("xml", xml);

			HttpPost httpPost = new HttpPost(Constants.FILE_URL
					+ "candidate_export.php?device_id=" + device_id);
			// Stays null if the request throws. onPostExecute then receives null, and the status
			// fields keep their earlier values.
			String response_string = null;
			try {

				StringEntity entity = new StringEntity(xml, HTTP.UTF_8);
				httpPost.setHeader("Content-Type", "text/xml;charset=UTF-8");
				httpPost.setEntity(entity);
				HttpParams httpParameters = new BasicHttpParams();
				// Both limits are 5 * 60 * 1000 = 300000 ms, which is five minutes. They are set
				// on the request's own parameters.
				HttpConnectionParams.setConnectionTimeout(httpPost.getParams(),
						5 * 60 * 1000);
				HttpConnectionParams.setSoTimeout(httpPost.getParams(),
						5 * 60 * 1000);

				HttpClient client = new DefaultHttpClient(httpParameters);
				HttpResponse response = client.execute(httpPost);
				response_string = EntityUtils.toString(response.getEntity());
				Log.d("request", response_string);
				// Parses the reply while still on the background thread. AsyncTask makes field
				// writes done here visible to onPostExecute.
				results1(response_string);

			} catch (ConnectTimeoutException ex) {
				ex.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}

			return response_string;

		}

		/**
		 * Expects a JSON object with string keys status, export_status and message, read in that
		 * order. A missing key throws at that point, so fields read before it keep their new
		 * values and later ones do not change. A null or non-JSON reply is caught and printed.
		 */
		public void results1(String result) {

			try {

				JSONObject jsonOb = new JSONObject(result);

				// read the export result fields
				status = jsonOb.getString("status");
				export_status = jsonOb.getString("export_status");
				message = jsonOb.getString("message");

			} catch (Exception e) {
				System.out.println(e);
			}

		}

		/**
		 * Acts only when status equals "success", ignoring case. It then clears the stored login
		 * preferences and moves to ThanksActivity; any other result leaves the user on the form
		 * with the spinner hidden.
		 */
		protected void onPostExecute(String result) {

			progressBar.setVisibility(View.GONE);
			if (status != null) {

				if (status.equalsIgnoreCase("success")) {

					SharedPreferences.Editor ed = pelnodor_pref.edit();
					ed.putString("User_id", "");
					ed.putString("User_password", "");
					// commit() writes synchronously on the main thread before the next activity
					// starts.
					ed.commit();

					if (export_status != null) {
						if (export_status.equalsIgnoreCase("0")) {
						}
					}
					Intent intent = new Intent(CandidateFeedbackActivity.this,
							ThanksActivity.class);
					CandidateFeedbackActivity.this.startActivity(intent);
					finish();
				}

			}

		}

	}

	/**
	 * Collects everything stored for the current user into one JSON document, then hands it over
	 * through preferences and a service start. The spinner is shown while it runs.
	 */
	public class AsyncTaskParseJson extends AsyncTask<String, String, String> {

		final String TAG = "AsyncTaskJson.java";
		/**
		 * Both values are Base64-encoded when the task is constructed, for the export only.
		 * onPostExecute still passes the raw android_id to the service.
		 */
		String device_id = Constants.encodeBase64(android_id);
		String batch_id = Constants.encodeBase64(String.valueOf(batchID));

		JSONArray dataJsonArr = null;

		@Override
		protected void onPreExecute() {
			// Runs on the main thread before doInBackground, so the overlay covers the form and
			// blocks a double tap on submit while the export is built.
			progressBar.setVisibility(View.VISIBLE);
		}

		/**
		 * Builds one JSON object with the keys batch_id, export_type, user_array, blank_questions,
		 * candidate_feedback, user_question_paper, location, user_image and user_detail. Each key
		 * is added once, so accumulate() stores a plain value; adding the same key twice would
		 * turn it into an array. This method always returns null, and its output reaches
		 * onPostExecute through payload.
		 */
		protected String doInBackground(String... params) {

			try {

				// Every database read happens before any JSON is built. If one of the
				// single-object reads returns null, the first getter call on it throws, the catch
				// below swallows it, and payload keeps its earlier value.
				User_array timeStatus = dbOpenHelper
						.getTimeStatus(User_id, 1);

				BlankQuestions blankObj = dbOpenHelper
						.getBlankQuestions(String
								.valueOf(User_id));

				ArrayList<User_question_paper> userqpaperlist = dbOpenHelper
						.getUserRespQuesPaper(User_id);
				ArrayList<CandidateFeedback> feedbacklist = dbOpenHelper
						.getCandidateFeedback(User_id);

				User_detail user_detail = dbOpenHelper
						.getUserRespDetails(User_id);

				ArrayList<User_Image> userImaglist = dbOpenHelper
						.getUserImage(User_id);

				JSONObject jsonObjectmain = new JSONObject();

				// Here the batch id is Base64-encoded, while the batchid inside each feedback
				// entry stays in plain decimal text.
				jsonObjectmain.accumulate("batch_id", batch_id);
				jsonObjectmain.accumulate("export_type", "theory");

				JSONObject jsonObjectuser_array = new JSONObject();
				jsonObjectuser_array.accumulate("user_start_time",
						timeStatus.getUser_start_time());
				jsonObjectuser_array.accumulate("user_end_time",
						timeStatus.getUser_end_time());
				jsonObjectuser_array.accumulate("consumed_time",
						timeStatus.getConsumed_time());
				jsonObjectmain.accumulate("user_array",
						jsonObjectuser_array);

				// BLANK QUESTIONS OBJECT
				JSONObject jsonObjectblank_array = new JSONObject();

				jsonObjectblank_array.accumulate("setid",
						blankObj.getCenterid());
				jsonObjectblank_array.accumulate("batchid",
						blankObj.getBatchid());
				jsonObjectblank_array.accumulate("uid",
						blankObj.getUserid());
				jsonObjectblank_array.accumulate("allotedtotaltime",
						blankObj.getPapertime());
				jsonObjectblank_array.accumulate("ques_blank",
						blankObj.getQuesblankdetails());
				jsonObjectblank_array.accumulate("ans_blank",
						blankObj.getAnsblankdetails());
				jsonObjectmain.accumulate("blank_questions",
						jsonObjectblank_array);

				// CANDIDATE FEEDBACK OBJECT
				JSONArray _feedbackArray = new JSONArray();

				// One object per stored feedback row for this user, so several batches produce
				// several entries. The "assessorid" key carries the value parsed from
				// "accessor_id", and "uid" carries the user id.
				for (int i = 0; i < feedbacklist.size(); i++) {

					JSONObject jsonObjetfeedback = new JSONObject();
					CandidateFeedback feedback = feedbacklist.get(i);
					Log.d("User_id thanks: ", "" + feedback.getUid());
					Log.d("uid thanks: ", "" + feedback.getUserid());
					jsonObjetfeedback.accumulate("assessorid",
							feedback.getUid());
					jsonObjetfeedback.accumulate("uid",
							feedback.getUserid());
					jsonObjetfeedback.accumulate("batchid",
							feedback.getBatcid());
					jsonObjetfeedback.accumulate("datetime",
							feedback.getDatetime());
					jsonObjetfeedback.accumulate("latitude",
							feedback.getLatitude());
					jsonObjetfeedback.accumulate("longitude",
							feedback.getLongitude());
					jsonObjetfeedback.accumulate("quest1",
							feedback.getQuest1());
					jsonObjetfeedback.accumulate("quest2",
							feedback.getQuest2());
					jsonObjetfeedback.accumulate("quest3",
							feedback.getQuest3());
					jsonObjetfeedback.accumulate("quest4",
							feedback.getQuest4());
					jsonObjetfeedback.accumulate("quest5",
							feedback.getQuest5());
					jsonObjetfeedback.accumulate("quest6",
							feedback.getQuest6());
					jsonObjetfeedback.accumulate("quest7",
							feedback.getQuest7());
					jsonObjetfeedback.accumulate("quest8",
							feedback.getQuest8());
					jsonObjetfeedback.accumulate("quest9",
							feedback.getQuest9());
					jsonObjetfeedback.accumulate("quest10",
							feedback.getQuest10());
					jsonObjetfeedback.accumulate("quest11",
							feedback.getQuest11());
					jsonObjetfeedback.accumulate("quest12",
							feedback.getQuest12());
					jsonObjetfeedback.accumulate("quest13",
							feedback.getQuest13());
					jsonObjetfeedback.accumulate("quest15",
							feedback.getQuest14());

					_feedbackArray.put(jsonObjetfeedback);
				}

				jsonObjectmain.accumulate("candidate_feedback",
						_feedbackArray);

				// USER QUESTION PAPER OBJECT
				_mainArray = new JSONArray();

				// One entry per stored answer row. Each holds the question id, the blank flag, the
				// chosen answer and the time spent.
				for (int i = 0; i < userqpaperlist.size(); i++) {

					JSONObject jsonObjectuserqpaper = new JSONObject();
					User_question_paper userqpaper = userqpaperlist
							.get(i);
					jsonObjectuserqpaper.accumulate("userid",
							userqpaper.getUser_id());
					jsonObjectuserqpaper.accumulate("set_id",
							userqpaper.getSet_id());
					jsonObjectuserqpaper.accumulate("qid",
							userqpaper.getQ_id());
					jsonObjectuserqpaper.accumulate("isblank",
							userqpaper.getIsNull());
					jsonObjectuserqpaper.accumulate(
							"ques_response",
							userqpaper.getUser_answer_id());
					jsonObjectuserqpaper.accumulate(
							"consumed_time",
							userqpaper.getConsumed_time());
					_mainArray.put(jsonObjectuserqpaper);

				}
				jsonObjectmain.accumulate(
						"user_question_paper",
						_mainArray);

				// USER LATLNG DETAILS OBJECT
				JSONObject jsonObjectLocation = new JSONObject();
				// Taken from the stored user details rather than the latitude and longitude
				// preferences used in the feedback row. paper_type_id is fixed at "1".
				jsonObjectLocation.accumulate("userid", user_detail
						.getUser_id());
				jsonObjectLocation.accumulate("longitude", user_detail
						.getLongiitude());
				jsonObjectLocation.accumulate("latitude", user_detail
						.getLatitude());
				jsonObjectLocation.accumulate("paper_type_id", "1");
				jsonObjectmain.accumulate("location",
						jsonObjectLocation);

				// USER IMAGES DETAILS OBJECT
				JSONArray _imageArray = new JSONArray();

				// One entry per stored image row for the user. Images are copied as the database
				// returns them, with no re-encoding.
				for (int i = 0; i < userImaglist.size(); i++) {
					JSONObject jsonObjectuserimage = new JSONObject();
					User_Image userimage = userImaglist.get(i);
					jsonObjectuserimage.accumulate("userid",
							userimage.getUser_id());
					jsonObjectuserimage.accumulate("image",
							userimage.getImage());
					jsonObjectuserimage
							.accumulate("current_date_time",
									userimage.getCurrent_date_time());
					_imageArray.put(jsonObjectuserimage);
				}

				jsonObjectmain.accumulate("user_image",
						_imageArray);

				// USER DETAILS OBJECT
				JSONObject jsonObjectuser_detail = new JSONObject();
				// The same user_detail object supplies both this block and the location block. A
				// null result would already have thrown at the location block.
				jsonObjectuser_detail.accumulate("userid",
						user_detail.getUser_id());
				jsonObjectuser_detail.accumulate("city_id",
						user_detail.getCity_id());
				jsonObjectuser_detail.accumulate("mobile_no",
						user_detail.getMobile_no());
				jsonObjectuser_detail.accumulate("dob",
						user_detail.getDob());
				jsonObjectuser_detail.accumulate("address",
						user_detail.getAddress());
				jsonObjectuser_detail.accumulate("name",
						user_detail.getName());
				jsonObjectuser_detail.accumulate("gender",
						user_detail.getGender());
				jsonObjectuser_detail.accumulate("created_at",
						user_detail.getCreated_at());
				jsonObjectuser_detail.accumulate("login_count",
						user_detail.getLogin_count());
				jsonObjectuser_detail.accumulate("paper_start",
						user_detail.getPaper_start());
				jsonObjectuser_detail.accumulate("category",
						user_detail.getCategory()); 
				jsonObjectuser_detail.accumulate("attendence_image",
						user_detail.getImage());
				jsonObjectmain.accumulate("user_detail",
						jsonObjectuser_detail);

				// toString() yields compact JSON. It is saved to the shared payload field so that
				// onPostExecute, which runs even when building failed, can store it.
				String data = jsonObjectmain.toString();
				Log.d("TAH OBJ", data);
				payload = data;

				// Only logged. Nothing is sent over the network from this method.
				String url = Constants.SUBMIT_RESP_URL
						+ payload;
				Log.d(TAG, "request: " + url);

			} catch (Exception e) {
				e.printStackTrace();

			}

			return null;
		}

		/**
		 * Runs on the main thread after doInBackground whether or not the JSON was built. It
		 * always stores payload, starts the service and finishes the activity, with no check of
		 * the result.
		 */
		protected void onPostExecute(String strFromDoInBg) {

			progressBar.setVisibility(View.GONE);

			// Storing data in shared preference
			SharedPreferences.Editor editor = pelnodor_pref.edit();
			editor.putString("candidateRQData", payload);
			// commit() persists the payload before the service is started, under the key
			// "candidateRQData".
			editor.commit();

			// calling a service to store candidate response
			Intent candiRQIntent = new Intent(CandidateFeedbackActivity.this,
					CandidateIntentService.class);
			candiRQIntent.putExtra("RequestAndID", android_id);
			// Matches the backup file name created in the submit handler. For example, batch 12
			// and user 345 give "theory_12_345" in both places.
			candiRQIntent.putExtra("FILENAME", "theory_" + batchID + "_"
					+ User_id);
			startService(candiRQIntent);

			Intent intent = new Intent(CandidateFeedbackActivity.this,
					ThanksActivity.class);
			CandidateFeedbackActivity.this.startActivity(intent);
			// finish() removes the form from the back stack, so returning from ThanksActivity does
			// not reopen it.
			finish();
		}
	}

}
