/*
 * Collects a candidate's address, mobile number and date of birth. onCreate reads the candidate's
 * uid, display id, name, location and batch from the shared preferences, shows name and id
 * read-only, and prefills the editable fields from a user_detail row already stored for that uid.
 * The date field only opens a managed DatePickerDialog, whose listener writes the chosen date back
 * as text. Submit runs validation, which relies on getAge, then writes the whole row through
 * updateProfile and moves on. Back instead returns to AgentLoginActivity without saving.
 */
package com.pelnodor.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.pelnodor.beans.User_detail;
import com.pelnodor.database.DataBaseOpenHelper;
import com.pelnodor.util.Constants;

import java.util.Calendar;

/**
 * The candidate's profile (address, mobile number, date of birth), stored in user_detail under
 * the candidate's uid with profile status "submitted". Then InstructionActivity opens.
 */
public class ProfileActivity extends Activity {
	private TextView txt_userwelcome, txt_profiletype;
	private EditText edt_name, edt_userid, edt_address, edt_mobile, edt_dob;
	private Button btn_submit;
	/**
	 * uid, read from the "useeidd" key, is the key of the user_detail row; User_id is only
	 * displayed.
	 */
	private String agent_name, uid, User_id, latitude, longitude;
	/**
	 * year, month and day seed the date picker; month is 0-based, as Calendar and DatePicker use
	 * it.
	 */
	private int year, month, day, batch_id;
	SharedPreferences pelnodor_pref;
	Context cntx;
	DataBaseOpenHelper dbOpenHelper;
	/**
	 * Request id passed to showDialog and matched in onCreateDialog.
	 */
	static final int DATE_PICKER_ID = 1111;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.userprofile);

		pelnodor_pref = getSharedPreferences(Constants.PREFS, Context.MODE_PRIVATE);
		uid = pelnodor_pref.getString("useeidd", "");
		User_id = pelnodor_pref.getString("User_id", "");
		agent_name = pelnodor_pref.getString("agent_name", "");
		// The location strings are copied into the profile as stored, and are empty when never
		// set.
		latitude = pelnodor_pref.getString("LATITUDE", "");
		longitude = pelnodor_pref.getString("LONGITUDE", "");
		batch_id = pelnodor_pref.getInt("batch_id", 0);
		cntx = ProfileActivity.this;
		dbOpenHelper = new DataBaseOpenHelper(this);

		edt_name = (EditText) findViewById(R.id.edt_name);
		edt_userid = (EditText) findViewById(R.id.edt_userid);
		edt_address = (EditText) findViewById(R.id.edt_address);
		edt_mobile = (EditText) findViewById(R.id.edt_mobile);
		edt_dob = (EditText) findViewById(R.id.edt_dob);
		btn_submit = (Button) findViewById(R.id.btn_submit);
		txt_userwelcome = (TextView) findViewById(R.id.txt_userwelcome);
		txt_profiletype = (TextView) findViewById(R.id.txttxttx);
		txt_profiletype.setText("Candidate's Information");
		txt_userwelcome.setText("Hi, " + agent_name);

		edt_name.setText(agent_name);
		edt_name.setEnabled(false);
		edt_userid.setText(User_id);
		edt_userid.setEnabled(false);

		final Calendar c = Calendar.getInstance();
		// The picker opens 18 years back, the lowest age validation accepts.
		year = c.get(Calendar.YEAR) - 18;
		month = c.get(Calendar.MONTH);
		day = c.get(Calendar.DAY_OF_MONTH);
		edt_dob.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				showDialog(DATE_PICKER_ID);
				// Returning false lets the field go on handling the touch as usual.
				return false;
			}
		});
		// TYPE_NULL keeps the soft keyboard away, so the text changes only through the picker or
		// the prefill.
		edt_dob.setInputType(InputType.TYPE_NULL);

		// Prefill from a stored (imported or earlier) user_detail row of this uid
		final User_detail stored = dbOpenHelper.getUserRespDetails(uid);
		if (stored != null) {
			edt_address.setText(stored.getAddress());
			edt_mobile.setText(stored.getMobile_no());
			edt_dob.setText(stored.getDob());
		}

		btn_submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (validation()) {
					// Starting from the stored row keeps its other columns, login_count included,
					// since updateProfile writes them all.
					User_detail userdet = stored != null ? stored : new User_detail();
					userdet.setUser_id(uid);
					userdet.setBatch_id(batch_id);
					userdet.setName(edt_name.getText().toString().trim());
					userdet.setAddress(edt_address.getText().toString().trim());
					userdet.setDob(edt_dob.getText().toString().trim());
					userdet.setMobile_no(edt_mobile.getText().toString().trim());
					userdet.setLatitude(latitude);
					userdet.setLongiitude(longitude);
					// The login count is read anew from the database rather than taken from the
					// stored row.
					userdet.setLogin_count(dbOpenHelper.getLoginCount(uid));
					userdet.setProfile_status("submitted");
					dbOpenHelper.updateProfile(userdet);

					startActivity(new Intent(ProfileActivity.this, InstructionActivity.class));
					finish();
				}
			}
		});
	}

	@SuppressWarnings("deprecation")
	@Override
	protected Dialog onCreateDialog(int id) {
		// The managed dialog is built once and then reused, so year, month and day set its
		// starting date only the first time it opens.
		if (id == DATE_PICKER_ID)
			return new DatePickerDialog(this, pickerListener, year, month, day);
		return null;
	}

	private DatePickerDialog.OnDateSetListener pickerListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
			// The picker's month is 0-based, hence the +1 when formatting: month 2 and day 6
			// become the text "03-06-" followed by the year.
			year = selectedYear;
			month = selectedMonth;
			day = selectedDay;
			// MM-dd-yyyy, as AssessorProfileActivity writes it
			edt_dob.setText(String.format("%02d-%02d-%d", month + 1, day, year));
		}
	};

	/** The checks of AssessorProfileActivity, in its order. */
	public boolean validation() {
		// The age is computed before any check. An empty field splits into one part, so year stays
		// 0 and the age comes out as the whole current year; the length test below is what rejects
		// that case.
		int difference = getAge(edt_dob.getText().toString().trim());
		if (edt_name.getText().toString().trim().length() < 2) {
			Constants.showAlertError(cntx, "Please enter name.");
		} else if (edt_dob.getText().toString().trim().length() < 8 || difference < 18) {
			Constants.showAlertError(cntx, "Please enter valid dob.");
		} else if (edt_address.getText().toString().trim().length() < 2) {
			Constants.showAlertError(cntx, "Please enter address.");
		} else if (edt_mobile.getText().toString().trim().length() < 10) {
			Constants.showAlertError(cntx, "Please enter valid mobile no.");
		} else {
			return true;
		}
		// Each failed check shows its own message and ends up here; only the first failing field
		// is reported.
		return false;
	}

	/** Age in whole years of a "MM-dd-yyyy" date. */
	public int getAge(String dob) {
		int year = 0, month = 0, day = 0;
		String[] dobsplit = dob.split("-");
		// Fewer than three parts leave month, day and year all 0.
		if (dobsplit.length > 2) {
			month = Integer.valueOf(dobsplit[0]);
			day = Integer.valueOf(dobsplit[1]);
			year = Integer.valueOf(dobsplit[2]);
		}
		Calendar calendar = Calendar.getInstance();
		int nowMonth = calendar.get(Calendar.MONTH) + 1;
		int result = calendar.get(Calendar.YEAR) - year;
		// One year comes off while this year's birthday is still ahead: with the current month 5,
		// a birth month of 6, or month 5 with a day after today, lowers the year difference by
		// one.
		if (month > nowMonth || (month == nowMonth && day > calendar.get(Calendar.DAY_OF_MONTH))) {
			result--;
		}
		return result;
	}

	@Override
	public void onBackPressed() {
		goback();
	}

	public void goback() {
		AlertDialog.Builder builder = new AlertDialog.Builder(cntx);
		builder.setTitle("Confirmation!!!");
		builder.setMessage("Are you sure want to go back.")
				.setCancelable(false)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// Leaving this way stores nothing, and the typed fields are lost.
						startActivity(new Intent(ProfileActivity.this, AgentLoginActivity.class));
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
}
