/*
 * Drives a single agent screen. onCreate binds the views, greets the agent with pref agent_name
 * and wires the logout text, and each onResume queries DataBaseOpenHelper.getNosRecords for the
 * stored centre id. getAllList turns the returned Nos_detail rows into six parallel string lists
 * and installs a new adapter built from them and pref accessor_id. Logout and Back both go through
 * a confirmation dialog: logout blanks the login prefs and opens AgentLoginActivity, Back opens
 * CenterAuditDetails, and either one finishes this activity.
 */
package com.pelnodor.central_audit;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.pelnodor.app.AgentLoginActivity;
import com.pelnodor.app.R;
import com.pelnodor.beans.Nos_detail;
import com.pelnodor.database.DataBaseOpenHelper;
import com.pelnodor.util.Constants;

import java.util.ArrayList;

/**
 * Lists the NOS of the centre in pref c_id through NosdetailsAdapter, which starts, exports and
 * validates them. The list is rebuilt in onResume.
 */
public class NosDetailsActivity extends Activity {

	private ListView lv_nosdetails;
	private TextView txt_userwelcome, txt_logout;
	DataBaseOpenHelper dbOpenHelper;
	SharedPreferences pelnodor_pref;
	private Context cntx;

	/**
	 * getAllList assigns new lists rather than clearing these, so an adapter built earlier keeps
	 * its own old lists untouched.
	 */
	ArrayList<String> nosid_list = new ArrayList<String>();
	ArrayList<String> noscid_list = new ArrayList<String>();
	ArrayList<String> nosname_list = new ArrayList<String>();
	ArrayList<String> nosstatus_list = new ArrayList<String>();
	ArrayList<String> syncstatus_list = new ArrayList<String>();
	ArrayList<String> action_list = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.nos_details);

		// The activity itself is kept as the context because the dialogs built from cntx need a
		// window-backed context.
		cntx = NosDetailsActivity.this;
		pelnodor_pref = getSharedPreferences(Constants.PREFS, Context.MODE_PRIVATE);
		// The helper is created in onCreate, which runs before onResume, so the first query
		// already has a helper.
		dbOpenHelper = new DataBaseOpenHelper(this);

		lv_nosdetails = (ListView) findViewById(R.id.lv_nosdetails);
		txt_logout = (TextView) findViewById(R.id.txt_logout);
		txt_userwelcome = (TextView) findViewById(R.id.txt_userwelcome);
		txt_userwelcome.setText("Hi, " + pelnodor_pref.getString("agent_name", ""));

		txt_logout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				logoutDialog();
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Querying here rather than in onCreate rebuilds the list each time the screen comes back
		// to the foreground. With no c_id stored, 0 is passed.
		getAllList(dbOpenHelper.getNosRecords(pelnodor_pref.getInt("c_id", 0)));
	}

	/**
	 * The six lists share one index per NOS row, as NosdetailsAdapter reads them.
	 */
	public void getAllList(ArrayList<Nos_detail> nos_list) {
		nosid_list = new ArrayList<String>();
		noscid_list = new ArrayList<String>();
		nosname_list = new ArrayList<String>();
		nosstatus_list = new ArrayList<String>();
		syncstatus_list = new ArrayList<String>();
		action_list = new ArrayList<String>();

		// For two rows with ids 4 and 9, nosid_list becomes "4","9", and index 1 of every list
		// describes the second row.
		for (int i = 0; i < nos_list.size(); i++) {
			nosid_list.add(String.valueOf(nos_list.get(i).getNos_id()));
			noscid_list.add(String.valueOf(nos_list.get(i).getC_id()));
			nosname_list.add(nos_list.get(i).getNos_name());
			nosstatus_list.add(nos_list.get(i).getNos_status());
			syncstatus_list.add(nos_list.get(i).getSync_status());
			action_list.add(nos_list.get(i).getAction());
		}

		// Each call sets a fresh adapter, replacing the previous one, and a missing accessor_id is
		// passed as an empty string.
		lv_nosdetails.setAdapter(new NosdetailsAdapter(NosDetailsActivity.this,
				nosid_list, noscid_list, nosname_list, nosstatus_list,
				syncstatus_list, action_list,
				pelnodor_pref.getString("accessor_id", "")));
	}

	public void logoutDialog() {

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(cntx);
		alertDialogBuilder.setTitle("Confirmation!!!");
		alertDialogBuilder
				.setMessage("Are you sure to logout?")
				.setCancelable(false)
				.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();

								// Only these three keys are blanked; agent_name, c_id and
								// accessor_id stay stored. commit writes synchronously before the
								// login screen starts.
								SharedPreferences.Editor ed = pelnodor_pref.edit();
								ed.putString("agent_login_id", "");
								ed.putString("agent_password", "");
								ed.putString("type_id", "");
								ed.commit();

								Intent intent = new Intent(NosDetailsActivity.this,
										AgentLoginActivity.class);
								startActivity(intent);
								// Finishing removes this screen from the back stack, so leaving
								// the login screen does not return here.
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

	@Override
	public void onBackPressed() {
		// Back never exits directly and always goes through the goback confirmation.
		goback();
	}

	public void goback() {
		AlertDialog.Builder builder = new AlertDialog.Builder(cntx);
		builder.setTitle("Confirmation!!!");
		builder.setMessage("Are you sure want to go back.")
				.setCancelable(false)
				.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.dismiss();
								Intent intent = new Intent(NosDetailsActivity.this,
										CenterAuditDetails.class);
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
}
