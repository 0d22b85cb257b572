/*
 * Lists the centers stored in the local database and sends the agent to the next audit step for
 * the chosen one. onCreate loads the center records, and getAllList flattens them into four
 * parallel string lists that feed the adapter, so the row index links those lists back to the
 * record list. Tapping a row stores that center's ids, name, address and photo size in shared
 * preferences, then opens NosDetailsActivity when the status reads Completed and
 * AuditProfileActivity otherwise, finishing this screen. Logout blanks the stored login and goes
 * to AgentLoginActivity; back goes to LoadDataActivity after confirmation.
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
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelnodor.app.AgentLoginActivity;
import com.pelnodor.app.R;
import com.pelnodor.beans.Centre_records;
import com.pelnodor.database.DataBaseOpenHelper;
import com.pelnodor.util.Constants;

import java.util.ArrayList;

public class CenterAuditDetails extends Activity {

	private ListView lv_centeraudit;
	private TextView txt_userwelcome, txt_logout;
	private CenterAuditAdapter adapter_centeraudit;
	DataBaseOpenHelper dbOpenHelper;
	String agent_name;
	SharedPreferences pelnodor_pref;

	private Context cntx;

	/**
	 * centerdetails_list holds the database records, and getAllList rebuilds the four string lists
	 * from it in the same order, so index i in every list refers to the same center.
	 */
	ArrayList<Centre_records> centerdetails_list = new ArrayList<Centre_records>();
	ArrayList<String> centeid_list = new ArrayList<String>();
	ArrayList<String> centername_list = new ArrayList<String>();
	ArrayList<String> centeraddress_list = new ArrayList<String>();
	ArrayList<String> centersttaus_list = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.center_details);

		cntx = CenterAuditDetails.this;
		pelnodor_pref = getSharedPreferences(Constants.PREFS, Context.MODE_PRIVATE);
		dbOpenHelper = new DataBaseOpenHelper(this);

		lv_centeraudit = (ListView) findViewById(R.id.lv_centeraudit);
		txt_logout = (TextView) findViewById(R.id.txt_logout);
		txt_userwelcome = (TextView) findViewById(R.id.txt_userwelcome);

		agent_name = pelnodor_pref.getString("agent_name", "");
		txt_userwelcome.setText("Hi, " + agent_name);

		
		// Loaded once per onCreate; the list is not reloaded while this screen stays open.
		centerdetails_list = dbOpenHelper.getCenterRecords();
		
		txt_logout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				logoutDialog();
			}
		});
		
		// The listener is attached before getAllList fills the lists, which works because it reads
		// them only when a row is tapped.
		lv_centeraudit.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {

				int c_id = centerdetails_list.get(position).getC_id();
				// The id goes from int to String in getAllList and back here through
				// Integer.parseInt, so the round trip yields the original int.
				int center_id = Integer.parseInt(centeid_list.get(position));
				String c_name = centername_list.get(position);
				String c_address = centeraddress_list.get(position);
				
				int photo_width = centerdetails_list.get(position).getImage_width();
				int photo_height = centerdetails_list.get(position).getImage_height();
				
				// center_idd, c_name and c_address are the keys AuditProfileActivity reads back,
				// and commit() stores all six values synchronously before the next activity
				// starts.
				SharedPreferences.Editor ed= pelnodor_pref.edit();
				ed.putInt("c_id", c_id);
				ed.putInt("center_idd", center_id);
				ed.putString("c_name", c_name);
				ed.putString("c_address", c_address);
				
				ed.putInt("photo_width", photo_width);
				ed.putInt("photo_height", photo_height);
				ed.commit();
				
				// Matching ignores case and surrounding spaces, so " completed " counts as
				// Completed; any other status, including an empty one, goes to the profile form
				// first.
				if (centersttaus_list.get(position).toString().trim().equalsIgnoreCase("Completed")) {
					
					Intent intent = new Intent(CenterAuditDetails.this,
							NosDetailsActivity.class);
					startActivity(intent);
					finish();
				} else {
					
					Intent intent = new Intent(CenterAuditDetails.this,
							AuditProfileActivity.class);
					startActivity(intent);
					finish();
				}
			}
		});
		
		getAllList(centerdetails_list);
	}

	
	/**
	 * Yes blanks the stored login id, password and type id by writing empty strings rather than
	 * removing the keys, then opens the login screen and finishes this one.
	 */
	public void logoutDialog() {

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				CenterAuditDetails.this);
		alertDialogBuilder.setTitle("Confirmation!!!");
		alertDialogBuilder
				.setMessage("Are you sure to logout?")
				.setCancelable(false)
				.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();

								SharedPreferences.Editor ed = pelnodor_pref
										.edit();
								ed.putString("agent_login_id", "");
								ed.putString("agent_password", "");
								ed.putString("type_id", "");

								ed.commit();

								Intent intent = new Intent(
										CenterAuditDetails.this,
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

	@Override
	public void onBackPressed() {
		goback();
	}

	/**
	 * The dialog cannot be dismissed by touching outside it; Yes returns to LoadDataActivity and
	 * finishes this screen, while No only closes the dialog.
	 */
	public void goback() {
		AlertDialog.Builder builder = new AlertDialog.Builder(cntx);
		builder.setTitle("Confirmation!!!");
		builder.setMessage("Are you sure want to go back.")
				.setCancelable(false)
				.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.dismiss();
								Intent intent = new Intent(
										CenterAuditDetails.this,
										LoadDataActivity.class);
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
	
	/**
	 * The parameter shadows the field of the same name, and onCreate passes that field. Clearing
	 * first keeps a repeat call from appending duplicates, and each call sets a new adapter.
	 */
	public void getAllList(ArrayList<Centre_records> centerdetails_list){

		centeid_list.clear();
		centername_list.clear();
		centeraddress_list.clear();
		centersttaus_list.clear();

		// An empty record list leaves all four lists empty, so the ListView shows no rows.
		for(int i=0; i< centerdetails_list.size(); i++){

			centeid_list.add(String.valueOf(centerdetails_list.get(i).getCenter_id()));
		
			centername_list.add(centerdetails_list.get(i).getCenter_name());
			centeraddress_list.add(centerdetails_list.get(i).getCenter_address());
			centersttaus_list.add(centerdetails_list.get(i).getCenter_status());
		}

		adapter_centeraudit = new CenterAuditAdapter(CenterAuditDetails.this, 
				centeid_list, centername_list, 
				centeraddress_list,centersttaus_list);
		lv_centeraudit.setAdapter(adapter_centeraudit);
	}


}
