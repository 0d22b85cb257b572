/*
 * Shows a batch summary and routes the agent to each assessment task. onCreate loads the batch
 * records named by the batch_id preference and has getAllList count mark-ins, mark-outs and
 * uploaded result sheets. It then writes those counts into the summary labels. The mark-in and
 * mark-out buttons both open PhysicalBatchAssessment and differ only in the marktype preference
 * they store first. The other buttons open the photo burst, result submission and result sheet
 * upload screens, and every route, including confirmed back and logout, finishes this screen.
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
import android.widget.TextView;

import com.pelnodor.app.AgentLoginActivity;
import com.pelnodor.app.R;
import com.pelnodor.beans.Physical_user_array;
import com.pelnodor.database.DataBaseOpenHelper;
import com.pelnodor.util.Constants;

import java.util.ArrayList;

public class PhysicalDashboard extends Activity {
	
	private Context cntx;
	SharedPreferences pelnodor_pref;
	private SQLiteDatabase database;
	DataBaseOpenHelper dbOpenHelper;
	
	private TextView txt_logout,txt_userwelcome;
	private String agent_name;
	private Button btn_markin,btn_markout,btn_photoburst,btn_resultsubmit,btn_resultsheet;
	private TextView txt_batchno,txt_totalstudent,txt_totalmarkin,txt_totalmarkout,txt_totalresultupload;
	private String batch_no;
	
	/**
	 * Summary totals. getAllList recomputes the three mark counts, and totalStudents is the number
	 * of loaded records.
	 */
	private int totalStudents=0;
	private int totalMarkIn=0;
	private int totalMarkOut=0;
	private int totalResultUploaded=0;
	
	ArrayList<Physical_user_array> physicalstatus = new ArrayList<Physical_user_array>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.physical_dashboard);
		
		cntx=this;
		
		pelnodor_pref = getSharedPreferences (Constants.PREFS,Activity.MODE_PRIVATE);
		
		dbOpenHelper = new DataBaseOpenHelper(this);
		
		txt_logout=(TextView) findViewById(R.id.txt_logout);
		txt_userwelcome=(TextView) findViewById(R.id.txt_userwelcome);

		btn_markin=(Button) findViewById(R.id.btn_markin);
		btn_markout=(Button) findViewById(R.id.btn_markout);
		btn_photoburst=(Button) findViewById(R.id.btn_photoburst);
		btn_resultsubmit=(Button) findViewById(R.id.btn_resultsubmit);
		btn_resultsheet=(Button) findViewById(R.id.btn_resultsheet);
		
		
		agent_name=pelnodor_pref.getString("agent_name", "");
		
		txt_userwelcome.setText("Hi, "+agent_name);
		
		txt_batchno=(TextView) findViewById(R.id.txt_batchno);
		txt_totalstudent=(TextView) findViewById(R.id.txt_totalstudent);
		txt_totalmarkin=(TextView) findViewById(R.id.txt_totalmarkin);
		txt_totalmarkout=(TextView) findViewById(R.id.txt_totalmarkout);
		txt_totalresultupload=(TextView) findViewById(R.id.txt_totalresultupload);
		
		batch_no=pelnodor_pref.getString("batch_no", "");
		// batch_id must be stored as a decimal integer string; otherwise parseInt throws
		// NumberFormatException and onCreate aborts.
		physicalstatus=dbOpenHelper.getAllStatusPhysicalAssessments(Integer.parseInt(pelnodor_pref.getString("batch_id", "")));
		// The counts must be computed here, before the labels below are filled.
		getAllList(physicalstatus);
		totalStudents=physicalstatus.size();
		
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
		
		btn_markin.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// commit writes synchronously, so marktype is already saved when
				// PhysicalBatchAssessment is started.
				SharedPreferences.Editor ed=pelnodor_pref.edit();
				ed.putString("marktype", "In");
				ed.commit();
				
				Intent intent=new Intent(PhysicalDashboard.this,PhysicalBatchAssessment.class);
				startActivity(intent);
				finish();
			}
		});
		
		btn_markout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// Same target as mark-in; the stored marktype value "Out" is the only difference
				// between the two buttons.
				SharedPreferences.Editor ed=pelnodor_pref.edit();
				ed.putString("marktype", "Out");
				ed.commit();
				
				Intent intent=new Intent(PhysicalDashboard.this,PhysicalBatchAssessment.class);
				startActivity(intent);
				finish();
			}
		});
		
		btn_photoburst.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				Intent intent=new Intent(PhysicalDashboard.this,PhysicalPhotoburst.class);
				startActivity(intent);
				finish();
			}
		});
		
		btn_resultsubmit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				Intent intent=new Intent(PhysicalDashboard.this,NosResultSubmit.class);
				startActivity(intent);
				finish();
			}
		});
		
		btn_resultsheet.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				Intent intent=new Intent(PhysicalDashboard.this,ResultSheetUpload.class);
				startActivity(intent);
				finish();
			}
		});
		
	}
	
	/**
	 * The dialog is not cancelable, so only a button closes it. Yes blanks the agent login id,
	 * password and type id, commits them, opens the login screen and finishes this one.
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
						
						Intent intent=new Intent(PhysicalDashboard.this,AgentLoginActivity.class);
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
	 * Back is intercepted. Confirming opens PhysicalBatchAssessment, the same screen the mark
	 * buttons lead to, and finishes this one.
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
					
					Intent intent=new Intent(PhysicalDashboard.this,PhysicalBatchAssessment.class);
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
	 * Counts records whose image status, out image status or sheet status flag equals 1. Each flag
	 * is checked on its own, so one record can add to all three totals. No timestamps are checked
	 * here: a record with image status 1 but an empty in-time still counts as marked in. The
	 * counters are reset first, so repeated calls don't accumulate.
	 */
	public void getAllList(ArrayList<Physical_user_array> physicalstatuslist) {

		totalMarkIn=0;
		totalMarkOut=0;
		totalResultUploaded=0;
		
		for (int i = 0; i < physicalstatuslist.size(); i++) {
			
			if (physicalstatuslist.get(i).getImage_status() == 1) {
				totalMarkIn=totalMarkIn+1;
			}
			
			if (physicalstatuslist.get(i).getOut_image_status() == 1) {
				totalMarkOut=totalMarkOut+1;
			}
			
			if (physicalstatuslist.get(i).getSheet_status()==1) {
				totalResultUploaded=totalResultUploaded+1;
			}
		}
	}

}
