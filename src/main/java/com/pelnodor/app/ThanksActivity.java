/*
 * Shows a closing screen that greets the agent by name and sends the user back to
 * AgentLoginActivity when its button is pressed. In onCreate it reads the logged-in user,
 * accessor, batch and sync values from the app's shared preferences, along with the device's
 * Android ID, into fields. Only the agent name reaches the screen. The button's listener opens the
 * login screen and finishes this activity.
 */
package com.pelnodor.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelnodor.database.DataBaseOpenHelper;
import com.pelnodor.util.Constants;

import org.json.JSONArray;
import org.w3c.dom.Element;

public class ThanksActivity extends Activity{

	SharedPreferences  pelnodor_pref;
	 Context cntx;
	DataBaseOpenHelper dbOpenHelper;
	private int batchID=0;
	private String User_id,status,message,agent_name,android_id,export_status,_feedback,aytoSync;
	private SQLiteDatabase database;
	 private ProgressBar progressBar ;
	 Element eElement;
	private Button btn_submit;
	private TextView txt_userwelcome;
	String urladd="",uid = "";
	JSONArray _mainArray = null;	 
	
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	// The no-title feature has to be requested before setContentView, because Android throws once
	// content has been added.
	requestWindowFeature(Window.FEATURE_NO_TITLE);
	setContentView(R.layout.thanks_);

	pelnodor_pref = getSharedPreferences(Constants.PREFS,Context.MODE_PRIVATE); 
	cntx=this;	
	dbOpenHelper=new DataBaseOpenHelper(this);
	// get Logged in user ID
	User_id=pelnodor_pref.getString("useeidd", "");
	uid=pelnodor_pref.getString("accessor_id", "");
	android_id = Settings.Secure.getString(getContentResolver(),Settings.Secure.ANDROID_ID); 	
	batchID = pelnodor_pref.getInt("batch_id", 0);	
	
	aytoSync=pelnodor_pref.getString("aytoSync", "");
	txt_userwelcome = (TextView) findViewById(R.id.txt_userwelcome);
	agent_name=pelnodor_pref.getString("agent_name", "");
	// If no agent name is stored, the greeting reads "Hi, " with nothing after it.
	txt_userwelcome.setText("Hi, "+agent_name);
	
	txt_userwelcome = (TextView) findViewById(R.id.txt_userwelcome);
	btn_submit=(Button)findViewById(R.id.btn_submit);
	btn_submit.setOnClickListener(new View.OnClickListener() {		

		@Override
		public void onClick(View v) {
		
			// Back to the agent login screen.
			final Intent intent = new Intent(ThanksActivity.this, AgentLoginActivity.class);
			startActivity(intent);
			// Finishing means that pressing back on the login screen does not return here.
			ThanksActivity.this.finish();
		}
	});
		
}


	
}
