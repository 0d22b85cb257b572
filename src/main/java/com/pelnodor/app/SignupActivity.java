/*
 * Registers a new assessor in user_array from a form. On submit, validation checks the login id
 * and password, the next uid is derived from the stored rows, and the record is added before the
 * login screen opens. Back, once confirmed, opens the login screen without saving.
 */
package com.pelnodor.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.pelnodor.beans.User_array;
import com.pelnodor.database.DataBaseOpenHelper;
import com.pelnodor.util.Constants;

/**
 * Creates an assessor account in user_array, under a uid one above the largest stored one, so the
 * offline assessor login accepts it. Then returns to AgentLoginActivity.
 */
public class SignupActivity extends Activity {

	private EditText edt_name, edt_login, edt_password, edt_mobile;
	private Button btn_submit;
	Context cntx;
	DataBaseOpenHelper dbOpenHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.signup);
		cntx = this;
		dbOpenHelper = new DataBaseOpenHelper(this);

		edt_name = (EditText) findViewById(R.id.edt_name);
		edt_login = (EditText) findViewById(R.id.edt_login);
		edt_password = (EditText) findViewById(R.id.edt_password);
		edt_mobile = (EditText) findViewById(R.id.edt_mobile);
		btn_submit = (Button) findViewById(R.id.btn_submit);
		btn_submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (validation()) {
					int uid = 0;
					// Worked example: stored uids 1, 4 and 7 give 8, while an empty table leaves 0
					// and gives 1. Every stored uid must parse as an int.
					for (User_array row : dbOpenHelper.getAllUserAuthentication()) {
						uid = Math.max(uid, Integer.parseInt(row.getUid()));
					}
					User_array user = new User_array();
					user.setUid(String.valueOf(uid + 1));
					// Each account made here gets the type "assessor".
					user.setUser_type("assessor");
					user.setUserid(edt_login.getText().toString().trim());
					user.setU_password(edt_password.getText().toString().trim());
					user.setName(edt_name.getText().toString().trim());
					user.setMobile_no(edt_mobile.getText().toString().trim());
					dbOpenHelper.addUserArrayData(user);
					Log.d("Signup uid: ", user.getUid());
					gotoLogin();
				}
			}
		});
	}

	public boolean validation() {
		// Only login id and password are checked, each needing three or more characters after
		// trimming; name and mobile may be left empty.
		if (edt_login.getText().toString().trim().length() < 3) {
			Constants.showAlertError(cntx, "Please enter valid login Id");
			return false;
		} else if (edt_password.getText().toString().trim().length() < 3) {
			Constants.showAlertError(cntx, "Please enter valid password");
			return false;
		}
		return true;
	}

	private void gotoLogin() {
		// finish removes the form, so Back on the login screen does not return here.
		startActivity(new Intent(SignupActivity.this, AgentLoginActivity.class));
		finish();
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
						gotoLogin();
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
