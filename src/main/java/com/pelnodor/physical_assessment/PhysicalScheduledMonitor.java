/*
 * Reads the physical batch records from the database into batchlist and shows them through
 * PhysicalScheduleAdapter. A tap copies the batch's id, number, name and city into preferences,
 * then starts PhysicalBatchStatus and finishes this activity. The intent carries no extras, so the
 * preferences are the only way the chosen batch reaches the next screens. They must therefore be
 * written before the activity starts. Logout clears the stored login and opens AgentLoginActivity,
 * and Back asks before returning to PhysicalAssessment.
 */
package com.pelnodor.physical_assessment;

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
import com.pelnodor.beans.Physical_batch;
import com.pelnodor.database.DataBaseOpenHelper;
import com.pelnodor.util.Constants;

import java.util.ArrayList;

/**
 * Lists the imported physical batches. A tapped batch is stored in preferences as Strings, which
 * the batch screens read with getString, and opens PhysicalBatchStatus.
 */
public class PhysicalScheduledMonitor extends Activity {

	private Context cntx;
	SharedPreferences pelnodor_pref;
	DataBaseOpenHelper dbOpenHelper;

	private ListView lv_batch;
	private TextView txt_logout,txt_userwelcome;
	private String agent_name;
	private PhysicalScheduleAdapter scheduleAdapter;

	ArrayList<Physical_batch> batchlist = new ArrayList<Physical_batch>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.physical_scheduled_monitor);

		cntx=this;
		pelnodor_pref = getSharedPreferences (Constants.PREFS,Activity.MODE_PRIVATE);
		dbOpenHelper = new DataBaseOpenHelper(this);

		lv_batch=(ListView) findViewById(R.id.lv_batch);
		txt_logout=(TextView) findViewById(R.id.txt_logout);
		txt_userwelcome=(TextView) findViewById(R.id.txt_userwelcome);

		agent_name=pelnodor_pref.getString("agent_name", "");
		txt_userwelcome.setText("Hi, "+agent_name);

		// One list backs both the adapter and the click lookup, so a row position always indexes
		// the batch it shows.
		batchlist=dbOpenHelper.getPhysicalBaTchRecords();
		scheduleAdapter=new PhysicalScheduleAdapter(this, batchlist);
		lv_batch.setAdapter(scheduleAdapter);

		lv_batch.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The adapter's getItem returns the position, so the batch is taken from this list.
				Physical_batch batch=batchlist.get(position);
				SharedPreferences.Editor ed=pelnodor_pref.edit();
				// The int id is stored as text. PhysicalPhotoburst parses it back with
				// Integer.parseInt; for example, 42 is saved as "42" and read back as 42.
				ed.putString("batch_id", String.valueOf(batch.getBatch_id()));
				ed.putString("batch_no", batch.getBatch_no());
				ed.putString("batch_name", batch.getBatch_name());
				// The batch's city is stored under the key batch_location.
				ed.putString("batch_location", batch.getCity());
				// commit writes synchronously, so the keys are in place before PhysicalBatchStatus
				// starts and reads them.
				ed.commit();

				Intent intent=new Intent(PhysicalScheduledMonitor.this,PhysicalBatchStatus.class);
				startActivity(intent);
				// Finishing removes this list from the back stack. Coming back to it requires
				// starting it again, as PhysicalAssessment would.
				finish();
			}
		});

		txt_logout.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				logoutDialog();
			}
		});
	}

	/**
	 * On Yes, clears the stored login id, password and type id, then opens the login screen and
	 * finishes this activity. The batch keys written above are left in preferences.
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

						Intent intent=new Intent(PhysicalScheduledMonitor.this,AgentLoginActivity.class);
						startActivity(intent);
						finish();
					}
				})
				.setNegativeButton("No",new DialogInterface.OnClickListener() {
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
	 * Confirming opens PhysicalAssessment and finishes this activity. Pressing No just closes the
	 * dialog.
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

					Intent intent=new Intent(PhysicalScheduledMonitor.this,PhysicalAssessment.class);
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
}
