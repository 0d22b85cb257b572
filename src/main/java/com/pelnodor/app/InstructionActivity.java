/*
 * Greets the agent by the stored name. When Next is pressed, it looks up the paper set for the
 * stored batch and that set's question ids, then opens QuestionireActivity if any exist or
 * otherwise offers to log out. Pressing back asks for confirmation before returning to
 * ProfileActivity.
 */
package com.pelnodor.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.pelnodor.database.DataBaseOpenHelper;
import com.pelnodor.util.Constants;

import java.util.ArrayList;

public class InstructionActivity extends Activity {

	SharedPreferences pelnodor_pref;

	private Button btn_submit;
	private String agent_name;
	private TextView txt_userwelcome;
	Context cntx;
	DataBaseOpenHelper dbOpenHelper;
	private SQLiteDatabase database;
	ArrayList<String> questionsid = new ArrayList<String>();
	/**
	 * Starts as "0" and is replaced on each click by the value the helper returns.
	 */
	private String papersetId = "0";
	int batch_id = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.userintruction);

		pelnodor_pref = getSharedPreferences(Constants.PREFS, Context.MODE_PRIVATE);
		cntx = this;
		dbOpenHelper = new DataBaseOpenHelper(this);

		btn_submit = (Button) findViewById(R.id.btn_next);
		txt_userwelcome = (TextView) findViewById(R.id.txt_userwelcome);

		agent_name = pelnodor_pref.getString("agent_name", "");
		txt_userwelcome.setText("Hi, "+agent_name);

		// Read once here, with 0 when absent; a click uses this value even if the preference
		// changes while the screen is open.
		batch_id = pelnodor_pref.getInt("batch_id", 0);

		btn_submit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				/*get all question id to retrieve all questions */
				dbOpenHelper = new DataBaseOpenHelper(InstructionActivity.this);
				// The first argument is the constant 1; the returned set id selects which question
				// ids getQescommonId collects.
				papersetId = dbOpenHelper.getPaperSetId(1, batch_id); 
				Log.d("papersetId theory: ",papersetId);
				questionsid = dbOpenHelper.getQescommonId(papersetId);
				// A null or empty list means the set has no questions, so the user is offered
				// logout instead of the questionnaire.
				if (questionsid != null && questionsid.size() > 0){
					Intent intent = new Intent(InstructionActivity.this, QuestionireActivity.class);

					startActivity(intent);
					// finish removes this screen from the back stack, so pressing back in
					// QuestionireActivity does not return here.
					finish();
				}
				else{
					gobackNoAssessment();
				}

			}
		});

	}

	/*
	 * Pop up message if want to go back using back button by the user
	 */
	@Override
	public void onBackPressed() {
		// Replaces the default back action; this screen closes only through a dialog choice or a
		// successful start of the questionnaire.
		goback();
	}

	/*
	 * Pop up message if want to go back using button press(Yes/No) by the user
	 */
	public void goback(){
		AlertDialog.Builder builder = new AlertDialog.Builder(cntx);
		builder.setTitle("Confirmation!!!");
		builder.setMessage("Are you sure want to go back.")
		.setCancelable(false)
		.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.dismiss();
				Intent intent = new Intent(InstructionActivity.this, ProfileActivity.class);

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

	/*
	 * Pop up message if want to go back using button press(Ok/Cancel) by the user
	 */
	public void gobackNoAssessment(){
		AlertDialog.Builder builder = new AlertDialog.Builder(cntx);
		builder.setTitle("Informaion!!!");
		builder.setMessage("Assessment not allotted for you. Click Ok to logout OR Cancel to stay at this screen.")
		.setCancelable(false)
		.setPositiveButton("Ok",
				new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.dismiss();
				
				// Only the login id and password are blanked before the login screen opens;
				// batch_id and agent_name stay in the preferences.
				SharedPreferences.Editor ed = pelnodor_pref.edit();
				ed.putString("user_login_id", "");
				ed.putString("user_password", "");
				ed.commit();
				Intent intent = new Intent(InstructionActivity.this, AgentLoginActivity.class);

				startActivity(intent);
				finish();
			}
		})
		.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				// Cancel only closes the dialog and leaves the user on this screen with the same
				// stored batch.
				dialog.cancel();
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}




}
