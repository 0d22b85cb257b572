/*
 * Shows per-student progress for the batch whose id and number are stored in the shared
 * preferences. onCreate loads that batch's records through DataBaseOpenHelper and passes them to
 * getAllList. getAllList fills five parallel string lists for StatusAdapter and tallies the
 * mark-in, mark-out and result counts, and only then are those counts written into the summary
 * labels. The start button opens PhysicalDashboard, the back key asks before returning to
 * PhysicalBatchAssessment, and logout blanks the stored credentials and opens AgentLoginActivity;
 * each of these routes finishes this screen.
 */
package com.pelnodor.physical_assessment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.pelnodor.app.AgentLoginActivity;
import com.pelnodor.app.R;
import com.pelnodor.beans.Physical_user_array;
import com.pelnodor.database.DataBaseOpenHelper;
import com.pelnodor.util.Constants;

import java.util.ArrayList;

public class PhysicalBatchStatus extends Activity {
	
	private Context cntx;
	SharedPreferences pelnodor_pref;
	private SQLiteDatabase database;
	DataBaseOpenHelper dbOpenHelper;
	
	private ListView lv_batch_status;
	private TextView txt_logout,txt_userwelcome;
	private TextView txt_header;
	private Button btn_startassessment;
	private String agent_name;
	private TextView txt_batchno,txt_totalstudent,txt_totalmarkin,txt_totalmarkout,txt_totalresultupload;
	private String batch_no;
	
	/**
	 * Summary totals. getAllList resets and recomputes the three mark counts, while totalStudents
	 * is just the number of loaded records.
	 */
	private int totalStudents=0;
	private int totalMarkIn=0;
	private int totalMarkOut=0;
	private int totalResultUploaded=0;

	private StatusAdapter statusAdapter;
	
	ArrayList<Physical_user_array> physicalstatus = new ArrayList<Physical_user_array>();
	
	/**
	 * Parallel lists handed to StatusAdapter: entry i of every list describes the same record i,
	 * so they must always be filled together and in the same order.
	 */
	ArrayList<String> a_name = new ArrayList<String>();
	ArrayList<String> a_instatus = new ArrayList<String>();
	ArrayList<String> a_outstatus = new ArrayList<String>(); 
	ArrayList<String> a_id = new ArrayList<String>(); 
	ArrayList<String> a_photosatus = new ArrayList<String>(); 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because window features cannot be requested once
		// content has been set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.physical_batch_status);
		
		
		cntx=this;
		
		pelnodor_pref = getSharedPreferences (Constants.PREFS,Activity.MODE_PRIVATE);
		
		dbOpenHelper = new DataBaseOpenHelper(this);
		
		lv_batch_status=(ListView) findViewById(R.id.lv_batch_status);
		txt_logout=(TextView) findViewById(R.id.txt_logout);
		txt_userwelcome=(TextView) findViewById(R.id.txt_userwelcome);
		txt_header=(TextView) findViewById(R.id.txt_header_);

		btn_startassessment=(Button) findViewById(R.id.btn_startassessment);
		
		
		agent_name=pelnodor_pref.getString("agent_name", "");
		
		txt_userwelcome.setText("Hi, "+agent_name);
		
		txt_batchno=(TextView) findViewById(R.id.txt_batchno);
		txt_totalstudent=(TextView) findViewById(R.id.txt_totalstudent);
		txt_totalmarkin=(TextView) findViewById(R.id.txt_totalmarkin);
		txt_totalmarkout=(TextView) findViewById(R.id.txt_totalmarkout);
		txt_totalresultupload=(TextView) findViewById(R.id.txt_totalresultupload);
		
		// The batch_id preference must hold a decimal integer string; otherwise Integer.parseInt
		// throws NumberFormatException and onCreate does not complete.
		physicalstatus=dbOpenHelper.getAllStatusPhysicalAssessments(Integer.parseInt(pelnodor_pref.getString("batch_id", "")));
		// getAllList has to run before the labels below are set, since it is what fills
		// totalMarkIn, totalMarkOut and totalResultUploaded.
		getAllList(physicalstatus);
		totalStudents=physicalstatus.size();
		
		
		batch_no=pelnodor_pref.getString("batch_no", "");
		
		txt_batchno.setText("Batch No. : "+batch_no);
		txt_totalstudent.setText("Total Student : "+totalStudents);
		txt_totalmarkin.setText("Total Mark In : "+totalMarkIn);
		txt_totalmarkout.setText("Total Mark Out : "+totalMarkOut);
		txt_totalresultupload.setText("Result Uploaded : "+totalResultUploaded);
		
		
		txt_logout.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				logoutDialog();
			}
			
		});
		
		btn_startassessment.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				Intent intent=new Intent(PhysicalBatchStatus.this,PhysicalDashboard.class);
				startActivity(intent);
				// finish drops this screen from the back stack, so it is not left underneath the
				// dashboard.
				finish();
			}
		});
		
		
	}
	
	/**
	 * The dialog is not cancelable, so only Yes or No closes it. Yes blanks the login id, password
	 * and type id and commits them synchronously before the login screen starts. agent_name and
	 * the batch preferences are left unchanged.
	 */
	public void logoutDialog(){
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setTitle("Confirmation!!!");
		alertDialogBuilder.setMessage("Are you sure to logout?")
				.setCancelable(false)
				.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
						
						SharedPreferences.Editor ed = pelnodor_pref.edit();
						ed.putString("agent_login_id", "");
						ed.putString("agent_password", "");
						ed.putString("type_id", "");
						ed.commit();
						
						Intent intent=new Intent(PhysicalBatchStatus.this,AgentLoginActivity.class);
						startActivity(intent);
						finish();
					}
				})
				.setNegativeButton("No",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// if this button is clicked, just close
						// the dialog box and do nothing
						dialog.cancel();
					}
				});

		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();

		// show it
		alertDialog.show();
	}
	
	@Override
	public void onBackPressed() {
		goback();
	}
	
	/**
	 * Replaces the default back behaviour. On Yes it opens PhysicalBatchAssessment and finishes
	 * this screen; on No the screen stays as it is.
	 */
	public void goback(){
		AlertDialog.Builder builder = new AlertDialog.Builder(cntx);
		builder.setTitle("Confirmation!!!");
		builder
			.setMessage("Are you sure want to go back.")
			.setCancelable(false)
			.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id) {
					dialog.dismiss();
					
					Intent intent=new Intent(PhysicalBatchStatus.this,PhysicalBatchAssessment.class);
					startActivity(intent);
					finish();
				}
			  })
			.setNegativeButton("No",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id) {
					dialog.cancel();
				}
			});
			AlertDialog alert = builder.create();
			alert.show();
	}
	
	/**
	 * Rebuilds the rows and counts from scratch; counters and lists are cleared first, so a repeat
	 * call does not add to earlier results. The in and out columns show "Done" plus the timestamp
	 * only when the matching image flag is 1 and the timestamp is non-null and non-empty. For
	 * example, a record with image status 1 and an empty in-time shows Pending and is not counted.
	 * The result column depends on the sheet status flag alone.
	 */
	public void getAllList(ArrayList<Physical_user_array> physicalstatuslist) {
		
		totalMarkIn=0;
		totalMarkOut=0;
		totalResultUploaded=0;
		
		a_name.clear();
		a_instatus.clear();
		a_outstatus.clear();
		a_id.clear();
		a_photosatus.clear();
		for (int i = 0; i < physicalstatuslist.size(); i++) {
			a_id.add(physicalstatuslist.get(i).getUserid());
			a_name.add(physicalstatuslist.get(i).getName());
			if (physicalstatuslist.get(i).getImage_status() == 1
					&& physicalstatuslist.get(i).getDatetimeIN() != null
							&& !physicalstatuslist.get(i).getDatetimeIN().equalsIgnoreCase("")) {
				a_instatus.add("Done \n"
						+ physicalstatuslist.get(i).getDatetimeIN());
				totalMarkIn=totalMarkIn+1;
			} else {
				a_instatus.add("Pending");
			}
			if (physicalstatuslist.get(i).getOut_image_status() == 1
					&& physicalstatuslist.get(i).getDatetimeOUT() != null
							&& !physicalstatuslist.get(i).getDatetimeOUT().equalsIgnoreCase("")) {
				a_outstatus.add("Done \n"
						+ physicalstatuslist.get(i).getDatetimeOUT());
				totalMarkOut=totalMarkOut+1;
			} else {
				a_outstatus.add("Pending");
			}
			if (physicalstatuslist.get(i).getSheet_status()==1) {
				a_photosatus.add("Done");
				totalResultUploaded=totalResultUploaded+1;
			} else {
				a_photosatus.add("Pending");
			}
		}
		// A new adapter is built on each call, so the list shows exactly the lists just filled.
		statusAdapter = new StatusAdapter(this, a_name,
				a_instatus, a_outstatus, a_id, a_photosatus);
		lv_batch_status.setAdapter(statusAdapter);
	}

}
