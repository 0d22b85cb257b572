/*
 * Shows the monitoring batches from the local database. Tapping one fills the same screen with
 * that batch's candidates by swapping which of the two ListViews is visible. Tapping a candidate
 * records its index in selectedpos and opens a dialog. A permitted mark records its index in
 * marktype and launches AndroidCamera. onActivityResult then reads batchid, selectedpos and
 * marktype to build one Attendance row for the theory or practical table, and redraws the
 * candidate rows. Back first undoes the list swap, then offers to leave for MonitoringAssement.
 */
package com.pelnodor.monitoring;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelnodor.app.AgentLoginActivity;
import com.pelnodor.app.AndroidCamera;
import com.pelnodor.app.R;
import com.pelnodor.beans.Attendance;
import com.pelnodor.beans.BatchesMonitor;
import com.pelnodor.beans.UserDetailsMonitor;
import com.pelnodor.database.DataBaseOpenHelper;
import com.pelnodor.util.Constants;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Lists the monitoring batches. A tapped batch lists its candidates, and a tapped candidate is
 * marked in or out for theory or practical with a photo, one attendance row per mark.
 */
public class ScheduledMonitor extends Activity {
	SharedPreferences pelnodor_pref;
	private Context cntx;
	private TextView txt_userwelcome, txt_logout, txt_header;
	private ListView lv_schedule, lv_candidates;
	DataBaseOpenHelper dbOpenHelper;
	public static final int ANDROID_CAMERA_ACTIVITY = 1;
	/**
	 * The index order carries meaning. An even index is treated as in and an odd one as out, and
	 * an index below 2 as theory. Reordering these labels changes which status and which table get
	 * written.
	 */
	static final String[] MARK_TYPES = { "Theory In", "Theory Out", "Practical In", "Practical Out" };
	ArrayList<BatchesMonitor> batchlist = new ArrayList<BatchesMonitor>();
	ArrayList<UserDetailsMonitor> userlist = new ArrayList<UserDetailsMonitor>();
	/**
	 * These are shared across callbacks. batchid is set when a batch is tapped, selectedpos when a
	 * candidate is tapped, and marktype just before the camera opens. All three must still hold
	 * their values when the camera result arrives.
	 */
	private int batchid = 0, selectedpos = 0, marktype = 0;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.scheduled_monitor);
		cntx = this;
		pelnodor_pref = getSharedPreferences(Constants.PREFS, Context.MODE_PRIVATE);
		dbOpenHelper = new DataBaseOpenHelper(this);
		txt_userwelcome = (TextView) findViewById(R.id.txt_userwelcome);
		txt_logout = (TextView) findViewById(R.id.txt_logout);
		txt_header = (TextView) findViewById(R.id.txt_header);
		lv_schedule = (ListView) findViewById(R.id.lv_schedule);
		lv_candidates = (ListView) findViewById(R.id.lv_candidates);
		txt_userwelcome.setText("Hi, " + pelnodor_pref.getString("agent_name", ""));

		// The batch list is read once here. After a mark only the candidate rows are rebuilt, not
		// this list.
		batchlist = dbOpenHelper.getBtachMonitorRecords();
		lv_schedule.setAdapter(new ScheduleAdapter(this, batchlist));

		lv_schedule.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// ScheduleAdapter.getItem returns the position, so the batch is read from the list.
				batchid = batchlist.get(position).getBatch_id();
				txt_header.setText(batchlist.get(position).getBatch_name());
				showCandidates();
			}
		});

		lv_candidates.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position indexes userlist, which showCandidates replaced for the current
				// batch, so it points at the candidate whose row was tapped.
				selectedpos = position;
				markDialog();
			}
		});

		txt_logout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				logoutDialog();
			}
		});
	}

	/**
	 * One row per candidate of the batch, with the theory and practical state read back from the
	 * last attendance row: "Out" once marked out, "In" once marked in.
	 */
	public void showCandidates() {
		userlist = dbOpenHelper.getMonitorUserDetailsByBatch(batchid);
		ArrayList<String> rows = new ArrayList<String>();
		for (int i = 0; i < userlist.size(); i++) {
			int uid = userlist.get(i).getUid();
			// For example, a candidate with theory in 1, theory out 0 and no practical marks reads
			// "name (userid)", then "Theory : In    Practical : Not marked".
			rows.add(userlist.get(i).getName() + " (" + userlist.get(i).getUserid() + ")\nTheory : "
					+ markState(dbOpenHelper.getInStatusTheory(uid, batchid), dbOpenHelper.getOutStatusTheory(uid, batchid))
					+ "    Practical : "
					+ markState(dbOpenHelper.getInStatusPractical(uid, batchid), dbOpenHelper.getOutStatusPractical(uid, batchid)));
		}
		lv_candidates.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
		// onBackPressed checks which list is visible to decide whether Back returns to the batches
		// or leaves the screen.
		lv_schedule.setVisibility(View.GONE);
		lv_candidates.setVisibility(View.VISIBLE);
	}

	public String markState(int inStatus, int outStatus) {
		// Out takes precedence over In: in 1 with out 1 gives "Out". Only when neither status is 1
		// does it give "Not marked".
		return outStatus == 1 ? "Out" : (inStatus == 1 ? "In" : "Not marked");
	}

	/**
	 * marktype 0 and 1 are theory in and out, 2 and 3 practical in and out. A mark already made is
	 * refused; otherwise the camera opens for the candidate's photo.
	 */
	public void markDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(userlist.get(selectedpos).getName());
		builder.setItems(MARK_TYPES, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				int uid = userlist.get(selectedpos).getUid();
				// A which below 2 selects the theory lookups, otherwise the practical ones. Both
				// lookups are for the selected candidate in the current batch.
				int in = which < 2 ? dbOpenHelper.getInStatusTheory(uid, batchid) : dbOpenHelper.getInStatusPractical(uid, batchid);
				int out = which < 2 ? dbOpenHelper.getOutStatusTheory(uid, batchid) : dbOpenHelper.getOutStatusPractical(uid, batchid);
				// A mark is refused once the pair is marked out, or when an in mark is asked for
				// after an in mark. For example, which 1 with in 0 and out 0 is not refused and
				// goes on to the camera.
				if (out == 1 || (which % 2 == 0 && in == 1)) {
					Toast.makeText(cntx, MARK_TYPES[which] + " already marked.", Toast.LENGTH_LONG).show();
				} else {
					// The choice exists only inside this dialog, so it is kept in the field for
					// onActivityResult to read after the camera returns.
					marktype = which;
					Intent i = new Intent(ScheduledMonitor.this, AndroidCamera.class);
					startActivityForResult(i, ANDROID_CAMERA_ACTIVITY);
				}
			}
		}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == ANDROID_CAMERA_ACTIVITY && resultCode == RESULT_OK) {
			// The camera screen returns the photo's URI under the extra key "bit".
			String imageUri = data.getExtras().getString("bit");
			// Any exception from encoding or from the database write lands in the catch below.
			// When that happens nothing is stored, no toast appears and the candidate rows are not
			// redrawn.
			try {
				String image = AndroidCamera.encodePhoto(this, imageUri);

				UserDetailsMonitor user = userlist.get(selectedpos);
				Attendance attend = new Attendance();
				attend.setCenter_id(user.getCenter_id());
				attend.setUid(user.getUid());
				attend.setBatch_id(batchid);
				attend.setUser_id(user.getUserid());
				attend.setCourse_id(user.getCourse_id());
				// The position comes from the LATITUDE and LONGITUDE preferences. If these were
				// never stored, the defaults are written.
				attend.setLatitude(pelnodor_pref.getString("LATITUDE", ""));
				attend.setLongitude(pelnodor_pref.getString("LONGITUDE", ""));
				// Date and time are kept as two separate strings, each formatted in the device's
				// default time zone.
				attend.setDate(getDateTime("yyyy-MM-dd"));
				attend.setTime(getDateTime("HH:mm:ss"));
				// MonitoringAssement sends an inStatus 1 row as "in" with its in-image, any other
				// row as "out" with its out-image.
				if (marktype % 2 == 0) {
					attend.setInStatus(1);
					attend.setIn_Image(image);
				} else {
					attend.setOutStatus(1);
					attend.setOut_Image(image);
				}
				// A marktype of 0 or 1 writes to the theory table, 2 or 3 to the practical one.
				// This matches the theory/practical split of the status lookups used above.
				if (marktype < 2) {
					dbOpenHelper.addAttendanceTheory(attend);
				} else {
					dbOpenHelper.addAttendancePractical(attend);
				}
				Log.d("Attendance", MARK_TYPES[marktype] + " : " + user.getUid());
				Toast.makeText(cntx, MARK_TYPES[marktype] + " marked successfully.", Toast.LENGTH_LONG).show();
				// Redrawing the rows shows the new state, and the next markDialog reads the
				// updated statuses.
				showCandidates();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Formats the current moment with the given pattern, using the default locale and time zone.
	 */
	public String getDateTime(String format) {
		Calendar c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat(format);
		return df.format(c.getTime());
	}

	/**
	 * On Yes, clears the stored login id, password and type id, then opens the login screen and
	 * finishes this one. agent_name and any other preferences are left unchanged.
	 */
	public void logoutDialog() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

		alertDialogBuilder.setTitle("Confirmation!!!");
		alertDialogBuilder
				.setMessage("Are you sure to logout?")
				.setCancelable(false)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
						SharedPreferences.Editor ed = pelnodor_pref.edit();
						ed.putString("agent_login_id", "");
						ed.putString("agent_password", "");
						ed.putString("type_id", "");
						ed.commit();
						Intent intent = new Intent(ScheduledMonitor.this, AgentLoginActivity.class);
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
	 * From a batch's candidates Back returns to the batches; from the batches it asks, then opens
	 * MonitoringAssement.
	 */
	@Override
	public void onBackPressed() {
		if (lv_candidates.getVisibility() == View.VISIBLE) {
			lv_candidates.setVisibility(View.GONE);
			lv_schedule.setVisibility(View.VISIBLE);
			// Restores the header text that a batch tap replaced with the batch name.
			txt_header.setText("Scheduled Monitoring");
		} else {
			goback();
		}
	}

	/**
	 * Confirming starts MonitoringAssement and finishes this activity, so it is not left on the
	 * back stack.
	 */
	public void goback() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Confirmation!!!");
		builder.setMessage("Are you sure want to go back.").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.dismiss();
				Intent intent = new Intent(ScheduledMonitor.this, MonitoringAssement.class);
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
