/*
 * Shows the candidates of one batch. onCreate reads the batch id from the launching intent, loads
 * that batch's user_array rows through DataBaseOpenHelper and hands them, with a shared progress
 * overlay, to CandidateExportAdapter. The header greets the agent named in the shared preferences.
 * The logout link clears the stored credentials and opens AgentLoginActivity, and Back, after
 * confirmation, opens ScheduledAssessment. Both exits call finish, so this screen leaves the back
 * stack.
 */
package com.pelnodor.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnodor.beans.User_array;
import com.pelnodor.database.DataBaseOpenHelper;
import com.pelnodor.util.Constants;

import java.util.ArrayList;

/**
 * Lists the theory candidates of the batch ScheduledAdapter hands over (extra "batch_id"), each
 * exported on its own by CandidateExportAdapter.
 */
public class CandidateExport extends Activity {
	private Context cntx;
	private ListView lv_candidates;
	private TextView txt_logout, txt_userwelcome;
	private ProgressBar progressBar;
	/**
	 * Preferences under Constants.PREFS; the greeting reads agent_name from them and logout blanks
	 * the credentials kept here.
	 */
	SharedPreferences pelnodor_pref;
	DataBaseOpenHelper dbOpenHelper;
	ArrayList<User_array> userlist = new ArrayList<User_array>();
	private int batchid = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.candidate_export);
		cntx = this;
		pelnodor_pref = getSharedPreferences(Constants.PREFS, Context.MODE_PRIVATE);
		dbOpenHelper = new DataBaseOpenHelper(this);
		lv_candidates = (ListView) findViewById(R.id.lv_candidates);
		txt_logout = (TextView) findViewById(R.id.txt_logout);
		txt_userwelcome = (TextView) findViewById(R.id.txt_userwelcome);
		txt_userwelcome.setText("Hi, " + pelnodor_pref.getString("agent_name", ""));

		// The adapter's export tasks show and hide this overlay.
		ViewGroup layout = (ViewGroup) findViewById(android.R.id.content).getRootView();
		progressBar = new ProgressBar(CandidateExport.this, null, android.R.attr.progressBarStyleLarge);
		progressBar.setIndeterminate(true);
		// MATCH_PARENT in both directions makes the centring wrapper span the whole root view, so
		// the spinner lands mid-screen over the list.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		RelativeLayout rl = new RelativeLayout(CandidateExport.this);
		rl.setGravity(Gravity.CENTER);
		rl.addView(progressBar);
		layout.addView(rl, params);
		// Hidden from the start; only an export task makes it visible.
		progressBar.setVisibility(View.GONE);

		// Without the extra the id falls back to 0, and the list is whatever getUserArrayByBatch
		// returns for 0.
		batchid = getIntent().getIntExtra("batch_id", 0);
		userlist = dbOpenHelper.getUserArrayByBatch(batchid);
		// The adapter gets the same list this field holds, together with the overlay it toggles.
		lv_candidates.setAdapter(new CandidateExportAdapter(this, userlist, progressBar));

		txt_logout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				logoutDialog();
			}
		});
	}

	public void logoutDialog() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setTitle("Confirmation!!!");
		alertDialogBuilder.setMessage("Are you sure to logout?").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
				// Login id, password and type_id are blanked and committed synchronously before
				// the login screen starts, so that screen finds no saved credentials; agent_name
				// and other keys stay.
				SharedPreferences.Editor config_edit = pelnodor_pref.edit();
				config_edit.putString("agent_login_id", "");
				config_edit.putString("agent_password", "");
				config_edit.putString("type_id", "");
				config_edit.commit();
				Intent intent = new Intent(CandidateExport.this, AgentLoginActivity.class);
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
				// Back opens a new ScheduledAssessment rather than popping the stack, so the batch
				// list is rebuilt from the database.
				Intent intent = new Intent(CandidateExport.this, ScheduledAssessment.class);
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
