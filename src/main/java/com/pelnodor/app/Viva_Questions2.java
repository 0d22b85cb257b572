/*
 * Runs the viva for one batch, one candidate at a time. onCreate loads the paper set, its question
 * common ids and the batch's candidates from DataBaseOpenHelper, then fills the spinner. Present
 * stores attendance and steps through the questions: showQuestion builds one RadioGroup per
 * expected answer, and saveResponse stores the marks and calls showQuestion again. Absent stores
 * attendance and goes straight to endCandidate. The handlers share user, question, quesIndex and
 * the parallel expectedlist/expectedGroups lists, so a candidate must be selected, and Present
 * pressed, before Next can save anything.
 */
package com.pelnodor.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.pelnodor.beans.Question_record;
import com.pelnodor.beans.User_array;
import com.pelnodor.beans.Viva_Image;
import com.pelnodor.beans.Viva_Status;
import com.pelnodor.beans.Viva_expected;
import com.pelnodor.beans.Viva_response;
import com.pelnodor.database.DataBaseOpenHelper;
import com.pelnodor.util.Constants;
import com.pelnodor.util.LoggedInTime;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Viva of the batch stored in pref "batchid": per candidate, attendance (tbl_viva_status 1 absent,
 * 2 present), a photo and the viva set's questions, each expected answer marked. A candidate's
 * records then go to VivaIntentService through pref "vivaRQData".
 */
public class Viva_Questions2 extends Activity {
	/**
	 * Request code passed to startActivityForResult for the camera; onActivityResult handles only
	 * results carrying this code.
	 */
	public static final int ANDROID_CAMERA_ACTIVITY = 1;
	private Context cntx;
	SharedPreferences pelnodor_pref;
	DataBaseOpenHelper dbOpenHelper;
	private TextView txt_userwelcome, txt_logout, txt_batchidvalue, txt_question;
	private Spinner spi_users;
	private Button btn_present, btn_absent, btn_capture, btn_next, btn_finish;
	private LinearLayout lin_expected;
	/**
	 * batchid comes from the preferences in onCreate and is 0 when the key is missing. quesIndex
	 * is the position in questionsid of the question on screen and is reset to 0 by Present.
	 */
	private int batchid = 0, quesIndex = 0;
	/**
	 * papersetId is filled in onCreate and written into every response and image row. latitude and
	 * longitude are "" when the preferences hold no value.
	 */
	private String papersetId = "", android_id, latitude, longitude;
	ArrayList<User_array> userlist = new ArrayList<User_array>();
	/**
	 * Common ids of the set's questions, in the order they are asked; showQuestion parses each one
	 * with Integer.parseInt.
	 */
	ArrayList<String> questionsid = new ArrayList<String>();
	/**
	 * Parallel to expectedGroups: group i holds the mark for expectedlist entry i. saveResponse
	 * relies on this pairing, and showQuestion rebuilds both lists for every question.
	 */
	ArrayList<Viva_expected> expectedlist = new ArrayList<Viva_expected>();
	ArrayList<RadioGroup> expectedGroups = new ArrayList<RadioGroup>();
	/**
	 * Null means no candidate is chosen, and every button except Finish checks this. question
	 * stays null until Present shows a question, which is what Next tests.
	 */
	User_array user;
	Question_record question;
	/**
	 * candidateStart is set in startCandidate and timed in endCandidate; questionStart is set in
	 * showQuestion and timed in saveResponse.
	 */
	Date candidateStart, questionStart;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.viva_questions);
		cntx = this;
		pelnodor_pref = getSharedPreferences(Constants.PREFS, Context.MODE_PRIVATE);
		dbOpenHelper = new DataBaseOpenHelper(this);
		// Sent to VivaIntentService as the "RequestAndID" extra in endCandidate.
		android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
		batchid = pelnodor_pref.getInt("batchid", 0);
		latitude = pelnodor_pref.getString("LATITUDE", "");
		longitude = pelnodor_pref.getString("LONGITUDE", "");
		txt_userwelcome = (TextView) findViewById(R.id.txt_userwelcome);
		txt_userwelcome.setText("Hi, " + pelnodor_pref.getString("agent_name", ""));
		txt_logout = (TextView) findViewById(R.id.txt_logout);
		txt_batchidvalue = (TextView) findViewById(R.id.txt_batchidvalue);
		txt_batchidvalue.setText("BATCH ID : " + batchid);
		txt_question = (TextView) findViewById(R.id.txt_question);
		spi_users = (Spinner) findViewById(R.id.spi_users);
		btn_present = (Button) findViewById(R.id.btn_present);
		btn_absent = (Button) findViewById(R.id.btn_absent);
		btn_capture = (Button) findViewById(R.id.btn_capture);
		btn_next = (Button) findViewById(R.id.btn_next);
		btn_finish = (Button) findViewById(R.id.btn_finish);
		lin_expected = (LinearLayout) findViewById(R.id.lin_expected);

		// The 2 passed here is the same paper type that updatestarttime, updateendttime and the
		// paper_type_id filter in vivaData use.
		papersetId = dbOpenHelper.getPaperSetId(2, batchid);
		Log.d("papersetId viva: ", papersetId);
		questionsid = dbOpenHelper.getQescommonId(papersetId);
		userlist = dbOpenHelper.getUserArrayByBatchViva(batchid);
		// Position 0 is a placeholder, so the candidate at spinner position p is userlist.get(p -
		// 1); for example, position 3 maps to userlist.get(2).
		ArrayList<String> names = new ArrayList<String>();
		names.add("Select Candidate");
		for (User_array u : userlist) {
			names.add(u.getName() + " (" + u.getUserid() + ")");
		}
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, names);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spi_users.setAdapter(adapter);

		spi_users.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Choosing a candidate clears the screen; the viva starts with Present.
				user = position == 0 ? null : userlist.get(position - 1);
				question = null;
				txt_question.setText("");
				lin_expected.removeAllViews();
				btn_capture.setText("Take Photo");
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		// Present stores status 2 before the first question. Pressing it again calls
		// startCandidate again and restarts from question 1.
		btn_present.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (user == null) {
					Constants.showAlertError(cntx, "Please select candidate.");
					return;
				}
				startCandidate(2);
				quesIndex = 0;
				showQuestion();
			}
		});

		// Absent stores status 1 and ends the candidate at once, so no question is shown and no
		// response is saved in this step.
		btn_absent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (user == null) {
					Constants.showAlertError(cntx, "Please select candidate.");
					return;
				}
				startCandidate(1);
				endCandidate();
			}
		});

		// The photo is stored in onActivityResult, against whichever candidate is selected when
		// the camera returns.
		btn_capture.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (user == null) {
					Constants.showAlertError(cntx, "Please select candidate.");
					return;
				}
				startActivityForResult(new Intent(Viva_Questions2.this, AndroidCamera.class), ANDROID_CAMERA_ACTIVITY);
			}
		});

		// question is set only after Present, so this check also blocks saving before the viva has
		// started.
		btn_next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (user == null || question == null) {
					Constants.showAlertError(cntx, "Please select candidate and mark Present.");
					return;
				}
				saveResponse();
			}
		});

		btn_finish.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finishDialog();
			}
		});

		txt_logout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				logoutDialog();
			}
		});
	}

	/** Stores the attendance (1 absent, 2 present) and the viva start time. */
	private void startCandidate(int status) {
		Viva_Status viva_status = new Viva_Status();
		viva_status.setUserid(user.getUid());
		viva_status.setBatch_id(batchid);
		viva_status.setViva_status(status);
		viva_status.setLatitude(latitude);
		viva_status.setLongitude(longitude);
		dbOpenHelper.addVivaStatuss(viva_status);
		// endCandidate measures the candidate's consumed time from this moment. For Absent, the
		// two calls run back to back, so the span is near zero.
		candidateStart = Calendar.getInstance().getTime();
		dbOpenHelper.updatestarttime(user.getUid(), getDateTime(), 2);
	}

	/**
	 * Shows the question at quesIndex, or ends the candidate once the index passes the end of
	 * questionsid. With an empty question list, Present therefore goes straight to endCandidate.
	 */
	private void showQuestion() {
		if (quesIndex >= questionsid.size()) {
			endCandidate();
			return;
		}
		String commonId = questionsid.get(quesIndex);
		// A common id that is not numeric throws NumberFormatException here.
		question = dbOpenHelper.getQuesSingleViva(Integer.parseInt(commonId), papersetId);
		txt_question.setText("Question " + (quesIndex + 1) + ": " + question.getEng_q());
		expectedlist = dbOpenHelper.getVivaExpectedQues(commonId, papersetId);
		// The old rows and groups are removed first; otherwise the previous question's groups
		// would stay on screen and in expectedGroups.
		lin_expected.removeAllViews();
		expectedGroups.clear();
		// One row per expected answer (at most six are stored): option a = 1, option b = 2.
		for (int i = 0; i < expectedlist.size() && i < 6; i++) {
			TextView txt_expected = new TextView(this);
			txt_expected.setText(expectedlist.get(i).getEng_expected_answer());
			lin_expected.addView(txt_expected);
			RadioGroup group = new RadioGroup(this);
			group.setOrientation(RadioGroup.HORIZONTAL);
			RadioButton option_a = new RadioButton(this);
			option_a.setId(1);
			option_a.setText(expectedlist.get(i).getEng_option_a());
			group.addView(option_a);
			RadioButton option_b = new RadioButton(this);
			option_b.setId(2);
			option_b.setText(expectedlist.get(i).getEng_option_b());
			group.addView(option_b);
			lin_expected.addView(group);
			expectedGroups.add(group);
		}
		// The last question is labelled Submit. With 5 questions, quesIndex 4 gives 4 == 5 - 1, so
		// the label is "Submit".
		btn_next.setText(quesIndex == questionsid.size() - 1 ? "Submit" : "Next");
		// Starts the per-question timer that saveResponse reads.
		questionStart = Calendar.getInstance().getTime();
	}

	/**
	 * Validates that every group is marked, then fills six fixed slots and leaves "0" in any
	 * unused slot. For example, with two expected answers marked a and b, ids become {e0, e1, "0",
	 * "0", "0", "0"} and responses become {"1", "2", "0", "0", "0", "0"}. The method then inserts
	 * or updates the row and moves to the next question.
	 */
	private void saveResponse() {
		String[] ids = {"0", "0", "0", "0", "0", "0"};
		String[] responses = {"0", "0", "0", "0", "0", "0"};
		for (int i = 0; i < expectedGroups.size(); i++) {
			// getCheckedRadioButtonId returns View.NO_ID when nothing is checked. The early return
			// happens before any write, so a partly marked question stores nothing and stays on
			// screen.
			if (expectedGroups.get(i).getCheckedRadioButtonId() == View.NO_ID) {
				Constants.showAlertError(cntx, "Please mark every expected answer.");
				return;
			}
			ids[i] = expectedlist.get(i).getExpected_q_id();
			responses[i] = String.valueOf(expectedGroups.get(i).getCheckedRadioButtonId());
		}
		Viva_response response = new Viva_response();
		response.setUserid(user.getUid());
		response.setBatchid(batchid);
		response.setQid(question.getQid());
		response.setQ_common_id(question.getQ_common_id());
		response.setSet_id(papersetId);
		response.setExpected_q_id(ids[0]);
		response.setExpected_q_id1(ids[1]);
		response.setExpected_q_id2(ids[2]);
		response.setExpected_q_id3(ids[3]);
		response.setExpected_q_id4(ids[4]);
		response.setExpected_q_id5(ids[5]);
		response.setResponse(responses[0]);
		response.setResponse2(responses[1]);
		response.setResponse3(responses[2]);
		response.setResponse4(responses[3]);
		response.setResponse5(responses[4]);
		response.setResponse6(responses[5]);
		response.setConsume_time(LoggedInTime.getTotalTime(questionStart));
		// A result of 0 means no stored row for this candidate and qid, so it is inserted;
		// otherwise the row is updated. A restarted viva therefore overwrites earlier answers
		// instead of adding duplicates.
		if (dbOpenHelper.getVivaExistStatus(user.getUid(), question.getQid()) == 0) {
			dbOpenHelper.addVivaResponse(response);
		} else {
			dbOpenHelper.updateVivaResponse(response);
		}
		// Incrementing before showQuestion is what moves on; past the last index, showQuestion
		// calls endCandidate.
		quesIndex++;
		showQuestion();
	}

	/** Stores the end time, then hands the candidate's viva records to VivaIntentService. */
	private void endCandidate() {
		String uid = user.getUid();
		// The end time is stored before vivaData runs, so the exported user_array already carries
		// the end and consumed times.
		dbOpenHelper.updateendttime(uid, getDateTime(), LoggedInTime.getTotalTime(candidateStart), 2);
		SharedPreferences.Editor editor = pelnodor_pref.edit();
		editor.putString("vivaRQData", vivaData(uid));
		// commit writes synchronously, so the JSON is in the preferences before the service is
		// started.
		editor.commit();
		Intent vivaIntent = new Intent(Viva_Questions2.this, VivaIntentService.class);
		vivaIntent.putExtra("RequestAndID", android_id);
		// For example, batch 12 and uid "45" give "viva_12_45".
		vivaIntent.putExtra("FILENAME", "viva_" + batchid + "_" + uid);
		startService(vivaIntent);
		showAlertSuccess(cntx, "Viva of " + user.getName() + " has been submitted.");
		// Resets the screen and the state so the next candidate starts clean and Next is blocked
		// until Present.
		spi_users.setSelection(0);
		user = null;
		question = null;
		txt_question.setText("");
		lin_expected.removeAllViews();
	}

	/** The viva sections of the candidate-wise export, for one candidate. */
	public String vivaData(String uid) {
		// Stays "" if any step throws, because the catch below swallows the exception, so the
		// preference can end up holding an empty string.
		String data = "";
		try {
			JSONObject jsonObjectmain = new JSONObject();
			// Each key is added once to a fresh object, so accumulate here stores plain values,
			// not arrays.
			jsonObjectmain.accumulate("export_type", "viva");
			jsonObjectmain.accumulate("assessorid", pelnodor_pref.getString("accessor_id", ""));
			jsonObjectmain.accumulate("user_export_id", uid);
			JSONObject batchobj = new JSONObject();
			batchobj.accumulate("batch_id", batchid);
			batchobj.accumulate("latitude", latitude);
			batchobj.accumulate("longitude", longitude);
			jsonObjectmain.accumulate("batch", batchobj);

			int vivastatus = dbOpenHelper.getVivaStatus(uid);
			// Maps the stored status: 0 becomes "pending", 1 becomes "absent", and any other
			// value, such as 2 from Present, becomes "present".
			String vivasta = vivastatus == 0 ? "pending" : vivastatus == 1 ? "absent" : "present";
			JSONArray _mainuserArray = new JSONArray();
			for (User_array userarray : dbOpenHelper.getTimeStatusAllUID(batchid, uid)) {
				// Only rows with paper type 2 are exported, the type that startCandidate and
				// endCandidate write.
				if (userarray.getPaper_type_id() == 2) {
					JSONObject jsonObjectUser_array = new JSONObject();
					jsonObjectUser_array.accumulate("userid", userarray.getUid());
					jsonObjectUser_array.accumulate("user_start_time", userarray.getUser_start_time());
					jsonObjectUser_array.accumulate("user_end_time", userarray.getUser_end_time());
					jsonObjectUser_array.accumulate("consumed_time", userarray.getConsumed_time());
					jsonObjectUser_array.accumulate("paper_type_id", "2");
					jsonObjectUser_array.accumulate("user_attendance", vivasta);
					_mainuserArray.put(jsonObjectUser_array);
				}
			}
			jsonObjectmain.accumulate("user_array", _mainuserArray);

			// One viva_response entry per expected id that is set (not null or "0"), paired with
			// its response; one viva_response_time entry per question.
			JSONArray vivaResponseArray = new JSONArray();
			JSONArray _mainArray_responsetime = new JSONArray();
			for (Viva_response r : dbOpenHelper.getAllVivaResponseUID(batchid, uid)) {
				String[] ids = {r.getExpected_q_id(), r.getExpected_q_id1(), r.getExpected_q_id2(), r.getExpected_q_id3(), r.getExpected_q_id4(), r.getExpected_q_id5()};
				String[] responses = {r.getResponse(), r.getResponse2(), r.getResponse3(), r.getResponse4(), r.getResponse5(), r.getResponse6()};
				for (int i = 0; i < 6; i++) {
					// Skips the "0" filler slots that saveResponse writes, and any null slot, so a
					// question with two expected answers yields two entries.
					if (ids[i] != null && !ids[i].equalsIgnoreCase("0")) {
						JSONObject jsonObjectresponse = new JSONObject();
						jsonObjectresponse.accumulate("expected_q_id", ids[i]);
						jsonObjectresponse.accumulate("userid", r.getUserid());
						jsonObjectresponse.accumulate("ques_response", responses[i]);
						jsonObjectresponse.accumulate("set_id", r.getSet_id());
						vivaResponseArray.put(jsonObjectresponse);
					}
				}
				JSONObject jsonObjectResponseTime = new JSONObject();
				jsonObjectResponseTime.accumulate("qid", r.getQid());
				jsonObjectResponseTime.accumulate("set_id", r.getSet_id());
				jsonObjectResponseTime.accumulate("userid", r.getUserid());
				jsonObjectResponseTime.accumulate("consumed_time", r.getConsume_time());
				_mainArray_responsetime.put(jsonObjectResponseTime);
			}
			jsonObjectmain.accumulate("viva_response", vivaResponseArray);
			jsonObjectmain.accumulate("viva_response_time", _mainArray_responsetime);

			JSONArray vivaImageArray = new JSONArray();
			// Every stored photo of the candidate is exported, so each capture adds one entry.
			for (Viva_Image image : dbOpenHelper.getAllVivaImagesUID(batchid, uid)) {
				JSONObject jsonObjectuserqp2 = new JSONObject();
				jsonObjectuserqp2.accumulate("userid", image.getUserid());
				jsonObjectuserqp2.accumulate("batchid", image.getBatchid());
				jsonObjectuserqp2.accumulate("setid", image.getSetid());
				jsonObjectuserqp2.accumulate("image", image.getImage());
				jsonObjectuserqp2.accumulate("assessorid", image.getAssessorid());
				jsonObjectuserqp2.accumulate("datetime", image.getDatetime());
				vivaImageArray.put(jsonObjectuserqp2);
			}
			jsonObjectmain.accumulate("viva_image", vivaImageArray);
			data = jsonObjectmain.toString();
			Log.d("TAH OBJ", data);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The user check drops a photo that returns after the candidate has been cleared.
		if (requestCode == ANDROID_CAMERA_ACTIVITY && resultCode == RESULT_OK && user != null) {
			try {
				Viva_Image viva_image = new Viva_Image();
				viva_image.setUserid(user.getUid());
				viva_image.setBatchid(batchid);
				viva_image.setSetid(papersetId);
				// The camera result's "bit" extra is encoded by AndroidCamera.encodePhoto. Any
				// exception, including missing extras, is only printed, so the photo is not stored
				// and the button label stays unchanged.
				viva_image.setImage(AndroidCamera.encodePhoto(this, data.getExtras().getString("bit")));
				viva_image.setAssessorid(pelnodor_pref.getString("accessor_id", ""));
				viva_image.setDatetime(getDateTime());
				dbOpenHelper.addVivaImage(viva_image);
				btn_capture.setText("Photo Captured");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Formats the current time with the device's default locale and time zone as "yyyy-MM-dd
	 * HH:mm:ss"; the start, end and image times all use this format.
	 */
	public String getDateTime() {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return df.format(Calendar.getInstance().getTime());
	}

	/**
	 * The dialog cannot be cancelled by tapping outside it and closes only through OK.
	 */
	public void showAlertSuccess(Context cntx, String errorMsg) {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(cntx);
		alertDialogBuilder.setTitle("Message !!!");
		alertDialogBuilder.setMessage(errorMsg).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
			}
		});
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}

	/** Ends the batch's viva and opens the assessor feedback, which returns to ScheduledAssessment. */
	public void finishDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(cntx);
		builder.setTitle("Confirmation!!!");
		builder.setMessage("Are you sure to finish viva of this batch?").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.dismiss();
				Intent intent = new Intent(Viva_Questions2.this, AssessorFeedbackActivity.class);
				intent.putExtra("source_act", "complete");
				startActivity(intent);
				// finish removes this screen, so back from the feedback screen does not return to
				// it.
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

	/**
	 * On Yes, clears the stored login id, password and type to "" without touching batch data,
	 * then opens the login screen and finishes this one.
	 */
	public void logoutDialog() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setTitle("Confirmation!!!");
		alertDialogBuilder.setMessage("Are you sure to logout?").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
				SharedPreferences.Editor config_edit = pelnodor_pref.edit();
				config_edit.putString("agent_login_id", "");
				config_edit.putString("agent_password", "");
				config_edit.putString("type_id", "");
				config_edit.commit();
				Intent intent = new Intent(Viva_Questions2.this, AgentLoginActivity.class);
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

	/**
	 * Replaces the default back action with a confirmation that opens ScheduledAssessment.
	 */
	@Override
	public void onBackPressed() {
		goback();
	}

	public void goback() {
		AlertDialog.Builder builder = new AlertDialog.Builder(cntx);
		builder.setTitle("Confirmation!!!");
		builder.setMessage("Are you sure want to go back.").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.dismiss();
				Intent intent = new Intent(Viva_Questions2.this, ScheduledAssessment.class);
				startActivity(intent);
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
}
