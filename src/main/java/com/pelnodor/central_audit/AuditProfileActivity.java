/*
 * Lets the agent confirm or edit the chosen center's name, address and mobile number. onCreate
 * reads the center id, name and address that CenterAuditDetails stored in shared preferences,
 * pre-fills the form and locks the id field. Submitting runs validation(); only when it passes are
 * the entered values committed under new preference keys and NosDetailsActivity started, with this
 * screen finished so it leaves the back stack. Back asks for confirmation and returns to
 * CenterAuditDetails.
 */
package com.pelnodor.central_audit;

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
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.pelnodor.app.R;
import com.pelnodor.util.Constants;
import com.pelnodor.util.GPSTracker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class AuditProfileActivity extends Activity {

	private EditText edt_name, edt_address, edt_centerid, edt_mobile;
	private TextView txt_userwelcome;
	private Button btn_submit;
	/**
	 * Filled from the center_idd preference; it is 0 when none was stored, which then shows as "0"
	 * in the disabled id field.
	 */
	private int centerid = 0;

	private String latitude = "", longitude = "", agent_name = "",c_name="",c_address="";
	Context cntx;
	GPSTracker gps;

	SharedPreferences pelnodor_pref;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.auditprofile);

		pelnodor_pref = getSharedPreferences(Constants.PREFS, Context.MODE_PRIVATE);
		cntx = AuditProfileActivity.this;

		edt_name = (EditText) findViewById(R.id.edt_name);
		edt_address = (EditText) findViewById(R.id.edt_address);
		edt_mobile = (EditText) findViewById(R.id.edt_mobile);
		edt_centerid = (EditText) findViewById(R.id.edt_centerid);
		txt_userwelcome = (TextView) findViewById(R.id.txt_userwelcome);
		btn_submit = (Button) findViewById(R.id.btn_submit);
		txt_userwelcome = (TextView) findViewById(R.id.txt_userwelcome);

		agent_name = pelnodor_pref.getString("agent_name", "");
		txt_userwelcome.setText("Hi, " + agent_name);

		latitude = pelnodor_pref.getString("LATITUDE", "");
		longitude = pelnodor_pref.getString("LONGITUDE", "");

		// CenterAuditDetails writes these keys when a row is tapped, so this screen expects to be
		// opened from there; missing keys fall back to 0 and empty strings.
		centerid = pelnodor_pref.getInt("center_idd", 0);
		c_name = pelnodor_pref.getString("c_name","");
		c_address = pelnodor_pref.getString("c_address","");
		
		edt_centerid.setText(String.valueOf(centerid));
		// The id is shown but cannot be edited, and String.valueOf of an int is never empty, so
		// the center id check in validation() passes for any stored value.
		edt_centerid.setEnabled(false);
		edt_name.setText(c_name);
		edt_address.setText(c_address);

		btn_submit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (validation()) {

					SharedPreferences.Editor ed = pelnodor_pref.edit();
					ed.putString("center_name", edt_name.getText().toString()
							.trim());
					ed.putString("center_address", edt_address.getText()
							.toString().trim());
					ed.putString("center_mobile", edt_mobile.getText()
							.toString().trim());
					// commit() writes synchronously, so the three values are stored before the
					// next activity starts.
					ed.commit();

					Intent intent = new Intent(AuditProfileActivity.this,
							NosDetailsActivity.class);
					startActivity(intent);
					finish();
				}
			}
		});
	}

	/**
	 * The name check stands alone, while the id, address and mobile checks form an else-if chain
	 * that stops at its first failure, so a tap shows at most two alerts. A one-letter name with
	 * an empty address shows the name alert and the address alert, and the mobile is never
	 * checked. The mobile test counts trimmed characters only, so any ten characters pass.
	 */
	public boolean validation() {
		boolean status = true;

		if (edt_name.getText().toString().trim().length() < 2) {

			status = false;
			Constants.showAlertError(cntx, "Please enter center name.");
		}

		if (edt_centerid.getText().toString().trim().length() < 1) {

			status = false;
			Constants.showAlertError(cntx, "Please enter center Id.");
		}

		else if (edt_address.getText().toString().trim().length() < 2) {

			status = false;
			Constants.showAlertError(cntx, "Please enter address.");

		}

		else if (edt_mobile.getText().toString().trim().length() < 10) {

			status = false;
			Constants.showAlertError(cntx, "Please enter valid mobile no.");

		}

		return status;

	}

	/**
	 * Returns the current local time formatted as yyyy-MM-dd HH:mm:ss on a 24-hour clock, and also
	 * prints it to standard output and the debug log.
	 */
	public String getDateTime() {

		Calendar c = Calendar.getInstance();
		System.out.println("Current time => " + c.getTime());

		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String formattedDate = df.format(c.getTime());

		Log.d("Date Time : ", formattedDate);
		return formattedDate;
	}

	@Override
	public void onBackPressed() {
		goback();
	}

	/**
	 * The dialog cannot be dismissed by touching outside it; only Yes starts CenterAuditDetails
	 * and finishes this screen, while No just closes the dialog.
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
										AuditProfileActivity.this,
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
