/*
 * Shows and saves the logged-in assessor's profile form. onCreate reads the login id, assessor id
 * and stored coordinates from shared preferences and fills the read-only name and user id fields.
 * Any profile already stored in the database for that assessor id then overwrites the form. The
 * date of birth field opens a date picker instead of a keyboard, and the chosen date is written as
 * MM-dd-yyyy. On submit, validation (which uses getAge) must pass before the profile is inserted
 * or updated and the screen moves on to AssessmentActivity; Back presses go through a confirmation
 * dialog.
 */
package com.pelnodor.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.pelnodor.beans.Assessor_Profile;
import com.pelnodor.beans.City_record;
import com.pelnodor.database.DataBaseOpenHelper;
import com.pelnodor.util.Constants;
import com.pelnodor.util.GPSTracker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class AssessorProfileActivity extends Activity {
	private TextView txt_userwelcome,txt_profiletype;
	private EditText edt_name,edt_userid,edt_address,edt_mobile,edt_dob;
	private Button btn_submit;
	
	private String agent_name;
	/**
	 * These start as the date eighteen years before today, so the picker first opens there; after
	 * a pick, onDateSet stores the chosen date here with month already turned 1-based.
	 */
	private int year;
	private int month;
	private int day;
	private String gender="";
	private String category="";
	/**
	 * Assessor id from preferences; it must hold an integer string because onCreate and the submit
	 * handler parse it as the database key.
	 */
	private String uid="";
	private String latitude="";
	private String longitude="";
	private int logincount=0;
	private int city_id=0;
	SharedPreferences pelnodor_pref;
	Context cntx;
	DataBaseOpenHelper dbOpenHelper;
	GPSTracker gps;
	static final int DATE_PICKER_ID = 1111;
	
	/**
	 * Parallel lists filled by getCityLists: entry i of citylist_id belongs with entry i of
	 * citylist_name.
	 */
	ArrayList<String> citylist_id=new ArrayList<String>();
	ArrayList<String> citylist_name=new ArrayList<String>();
	ArrayList<City_record> city_records=new ArrayList<City_record>();
	Assessor_Profile userdet;
	private SQLiteDatabase database;
	private String User_id;
	private String logcount="0";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.userprofile);
		
		// Missing preference keys come back as empty strings, so name, login id and coordinates
		// may be blank.
		pelnodor_pref=getSharedPreferences(Constants.PREFS,Context.MODE_PRIVATE);
		User_id=pelnodor_pref.getString("agent_login_id","");
		latitude=pelnodor_pref.getString("LATITUDE", "");
		longitude=pelnodor_pref.getString("LONGITUDE","");
		uid=pelnodor_pref.getString("accessor_id","");
		
		cntx=AssessorProfileActivity.this;
		dbOpenHelper=new DataBaseOpenHelper(this);
		
		edt_name=(EditText)findViewById(R.id.edt_name);
		edt_userid=(EditText)findViewById(R.id.edt_userid);
		edt_address=(EditText)findViewById(R.id.edt_address);
		edt_mobile=(EditText)findViewById(R.id.edt_mobile);
		edt_dob=(EditText)findViewById(R.id.edt_dob);
		txt_userwelcome=(TextView)findViewById(R.id.txt_userwelcome);
		btn_submit=(Button)findViewById(R.id.btn_submit);
		
		txt_userwelcome=(TextView)findViewById(R.id.txt_userwelcome);
		txt_profiletype=(TextView)findViewById(R.id.txttxttx);
		txt_profiletype.setText("Assessor's Information");
		
		agent_name=pelnodor_pref.getString("agent_name","");	
		txt_userwelcome.setText("Hi, "+agent_name);
		
		edt_name.setText(agent_name);
		edt_name.setEnabled(false);
		
		edt_userid.setText(User_id);
		edt_userid.setEnabled(false);
		
		// Subtracting 18 from the year makes the picker default to an eighteenth birthday falling
		// today, the youngest age validation accepts.
		final Calendar c = Calendar.getInstance();
		year = c.get(Calendar.YEAR)-18;
		month = c.get(Calendar.MONTH);
		day = c.get(Calendar.DAY_OF_MONTH);
		// Returning false lets the touch continue to the EditText; showDialog builds the picker
		// through onCreateDialog the first time and reuses that dialog afterwards.
		edt_dob.setOnTouchListener(new View.OnTouchListener() {
	         @Override
	         public boolean onTouch(View v, MotionEvent event) {
	             showDialog(DATE_PICKER_ID);
	             return false;
	         }
		});
		// TYPE_NULL keeps the soft keyboard from opening, so the date text comes from the picker
		// or from the stored profile.
		edt_dob.setInputType(InputType.TYPE_NULL);
		/*
		 * Get data from Database if it already exists
		 */
		userdet=dbOpenHelper.getAssessor_Profile(Integer.parseInt(uid));
		// A stored profile for this uid replaces the preference-based name and user id set above,
		// and fills address, mobile and date of birth.
		if(userdet!=null)
		{
			edt_name.setText(userdet.getName());
			edt_userid.setText(userdet.getUserid());
			edt_address.setText(userdet.getAddress());
			edt_mobile.setText(userdet.getMobile());
			edt_dob.setText(userdet.getDob());
		}
		
		
		btn_submit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				logincount=Integer.parseInt(logcount);
				if(validation())
				{
					logincount++;
					// This new local object shadows the field loaded in onCreate; it carries the
					// edited values plus the stored coordinates and the status "submitted".
					Assessor_Profile userdet=new Assessor_Profile();
					userdet.setUid(Integer.parseInt(uid));
					userdet.setUserid(User_id);
					userdet.setName(edt_name.getText().toString().trim());
					userdet.setAddress(edt_address.getText().toString().trim());
					userdet.setDob(edt_dob.getText().toString().trim());
					userdet.setMobile(edt_mobile.getText().toString().trim());
					userdet.setLatitude(latitude);
					userdet.setLongitude(longitude);
					userdet.setProfile_status("submitted");
					// A result of zero for this uid means no row exists yet, so the profile is
					// inserted; any other result updates the existing row.
					if(dbOpenHelper.getAssesorUidExist(Integer.parseInt(uid))==0)
						dbOpenHelper.addAssessorProfile(userdet);
					else
						dbOpenHelper.updateAssessorProfile(userdet);
					
					Intent intent = new Intent(AssessorProfileActivity.this, AssessmentActivity.class);
					startActivity(intent);
					// finish removes this form, so Back from AssessmentActivity does not return
					// here.
					finish();
				}
			}
		});
		
	}	
	/**
	 * Only DATE_PICKER_ID produces a dialog, built from the current year, month and day fields;
	 * any other id yields null.
	 */
	@SuppressWarnings("deprecation")
	@Override
	protected Dialog onCreateDialog(int id) {
	     switch (id) {
	        case DATE_PICKER_ID:
	           return new DatePickerDialog(this, pickerListener, year, month,day);
	     }
	     return null; 
	}
	/**
	 * Turns the picker's zero-based month into 1-based and zero-pads month and day, writing
	 * MM-dd-yyyy plus a trailing space; picker values 2, 5 and 2000 show as "03-05-2000 ". The
	 * four branches cover each padded and unpadded pairing, and validation trims the space away.
	 */
	private DatePickerDialog.OnDateSetListener pickerListener = new DatePickerDialog.OnDateSetListener() {
	   
		@Override
	   public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
		  year  = selectedYear;
		  month = selectedMonth;
		  day   = selectedDay;
		  month=month+1;
		  if(month<10 && day<10)
              edt_dob.setText(new StringBuilder().append("0"+month).append("-").append("0"+day).append("-").append(year).append(" "));
		  else if(month>=10 && day<10)
              edt_dob.setText(new StringBuilder().append(month).append("-").append("0"+day).append("-").append(year).append(" "));
		  else if(month<10 && day>=10)
              edt_dob.setText(new StringBuilder().append("0"+ month).append("-").append(day).append("-").append(year).append(" "));
		  else
              edt_dob.setText(new StringBuilder().append(month).append("-").append(day).append("-").append(year).append(" "));
	   }
	};
	/**
	 * Adds a placeholder entry (id "00", name "- Select -") and then each record's id and name, so
	 * index 0 holds the placeholder and record i sits at i+1. The lists are never cleared, so a
	 * second call appends another placeholder and the records again.
	 */
	public void getCityLists(ArrayList<City_record> city_re)
	{	
	     citylist_id.add("00");
	     citylist_name.add("- Select -");
	     for(int i=0;i < city_re.size(); i++)
	     { City_record city=new City_record();
	     city=city_re.get(i);
	     citylist_id.add(String.valueOf(city.getCity_id()));
	     citylist_name.add(city.getCity_name());
	     }
	}
	/**
	 * Checks fields in a fixed order and alerts only on the first failure, returning false; all
	 * must pass for true. The trimmed date needs at least 8 characters and an age of 18 or more
	 * from getAge; name and address need 2 characters and mobile 10, with no check of content.
	 */
	public boolean validation()
	{	boolean status=true;
	    int difference=getAge(edt_dob.getText().toString().trim());
		if(edt_name.getText().toString().trim().length()<2)
		{
			Constants.showAlertError(cntx, "Please enter name.");
			status=false;
		}
		else if(edt_dob.getText().toString().trim().length()<8 || difference<18)
		{
			Constants.showAlertError(cntx, "Please enter valid dob.");
			status=false;
		}
		else if(edt_address.getText().toString().trim().length()<2)
		{
			Constants.showAlertError(cntx, "Please enter address.");
			status=false;
		}
		else if(edt_mobile.getText().toString().trim().length()<10)
		{
			Constants.showAlertError(cntx, "Please enter valid mobile no.");
			status=false;
		}
		return status;
	}
	/**
	 * Formats the current local time as yyyy-MM-dd HH:mm:ss (24-hour, zero-padded), prints and
	 * logs it, and returns that string.
	 */
	public String getDateTime() {
        /*
		   Get the current time
		   based on system set time and timezone
		 */
        Calendar c = Calendar.getInstance();
        System.out.println("Current time => " + c.getTime());
 
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String formattedDate = df.format(c.getTime());
        Log.d("Date Time : ", formattedDate);
        return formattedDate;//current Date Time
    }
	/**
	 * Back never closes the screen directly; it goes through the confirmation in goback.
	 */
	@Override
	public void onBackPressed() {
		goback();
    }
	public void goback() {

		// The dialog cannot be dismissed with Back or an outside touch; Yes finishes this activity
		// and No only closes the dialog.
		AlertDialog.Builder builder = new AlertDialog.Builder(cntx);
		builder.setTitle("Confirmation!!!");
		builder.setMessage("You would exit from tha App by clicking Yes, Are you sure you want to exit?")
				.setCancelable(false)
				.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								finish();
							}
						})
				.setNegativeButton("No",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
							}
						});
		AlertDialog alert = builder.create();
		alert.show();
	}
	/**
	 * Splits an MM-dd-yyyy string on dashes and returns whole years elapsed, taking one off when
	 * this year's birthday is still ahead. With today in month 6, "07-01-2000" gives the current
	 * year minus 2000, minus one since 7 > 6. Text with fewer than three parts leaves year at 0,
	 * so the result equals the current year.
	 */
	public int getAge(String dob) 
	{
	    int year = 0;
	    int month = 0;
	    int day = 0;
	    String[] dobsplit = dob.split("-");
	    if (dobsplit.length > 2) {
	      month = Integer.valueOf(dobsplit[0]);
	      day = Integer.valueOf(dobsplit[1]);
	      year = Integer.valueOf(dobsplit[2]);
	    }
	    Calendar calendar = Calendar.getInstance();
	    // Calendar months are zero-based, so adding one lines them up with the 1-based month in
	    // the string.
	    int nowMonth = calendar.get(Calendar.MONTH) + 1;
	    int nowYear = calendar.get(Calendar.YEAR);
	    int result = nowYear - year;
	    if (month > nowMonth) {
	      result--;
	    } else if (month == nowMonth) {
	      int nowDay = calendar.get(Calendar.DAY_OF_MONTH);
	      if (day > nowDay) {
	        result--;
	      }
	    }
	    return result;
	  }
	/*
	 * Used to hide keyboard
	 */
	private void hideKeyboard(View view) {
		// The window token of the passed view selects which window's input is closed; flag 0 adds
		// no extra conditions.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}
}
