/*
 * Runs the attendance screen for one physical-assessment batch: it loads the batch's candidates
 * from the local SQLite helper, lets the agent pick one from a spinner, and captures a face photo
 * or an ID-proof image through AndroidCamera for the "In" or "Out" mark type stored in
 * preferences. Each capture is shrunk, rotated, Base64-encoded and saved locally, and when a
 * network is available it is uploaded by two chained tasks: AsyncAllData builds a JSON document
 * into the shared payload field, and StateTask posts it wrapped in XML, then marks the local
 * column as uploaded on success. The selected candidate id, the capture code whichone and four
 * capture flags are shared by the click handlers, the camera result handler and the tasks.
 * whichone and selecteduid must be set before an AsyncAllData is constructed, because the task
 * copies them at that moment.
 */
package com.pelnodor.physical_assessment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.pelnodor.app.AgentLoginActivity;
import com.pelnodor.app.AndroidCamera;
import com.pelnodor.app.R;
import com.pelnodor.beans.LocationMonitoring;
import com.pelnodor.beans.Physical_user_array;
import com.pelnodor.database.DataBaseOpenHelper;
import com.pelnodor.util.Constants;
import com.pelnodor.util.GPSTracker;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The SimpleDateFormat lint check is suppressed because getDateTime builds its pattern without a
 * Locale, so it formats with the device's default locale.
 */
@SuppressLint("SimpleDateFormat")
public class PhysicalBatchAssessment extends Activity
{
	
	/**
	 * lin_1details holds the selected candidate's details. The four schedule sections hold the
	 * capture controls for the mark-in and mark-out photo and ID, and onCreate shows only the pair
	 * for the current mark type.
	 */
	private LinearLayout lin_schedulephotoin,lin_scheduleidin,lin_schedulephotoout,lin_scheduleidout,lin_1details;
	private Button btn_capture, btn_capture_id;
	private TextView txt_batchno, txt_totalstudent, txt_totalmarkin, txt_totalmarkout, txt_totalresultupload;
	private TextView txt_userwelcome, txt_namevalue, txt_idvalue, txt_mobilevalue, txt_statusvalue;
	private TextView txt_idstatusvalue,txt_outstatusvalue,txt_idoutstatusvalue,txt_attendance,txt_logout;
	private Spinner spi_users;
	/**
	 * Request codes passed to startActivityForResult. onActivityResult uses them to tell a
	 * face-photo capture from an ID-proof capture, since both open the same camera activity.
	 */
	public static final int ANDROID_CAMERA_ACTIVITY = 1;
	public static final int ANDROID_CAMERA_ACTIVITY_ID = 2;
	GPSTracker gps = null;
	private String agent_name, android_id;
	private SQLiteDatabase database;
	DataBaseOpenHelper dbOpenHelper;
	private Context cntx;
	SharedPreferences pelnodor_pref;
	private int batchid;
	Physical_user_array userdetails = null;
	/**
	 * userrecord, uiid_list and username_list are filled together in onCreate. The two string
	 * lists hold a placeholder at index 0, so spinner position i maps to uiid_list index i.
	 */
	ArrayList<Physical_user_array> userrecord = new ArrayList<Physical_user_array>();
	ArrayList<String> uiid_list = new ArrayList<String>();
	ArrayList<String> username_list = new ArrayList<String>();
	/**
	 * Id of the candidate whose details are shown. 0 means none has been picked yet, and the
	 * capture buttons refuse to open the camera while it is 0.
	 */
	int selecteduid = 0;
	private String latitude = "", longitude = "";
	/**
	 * Each flag is true while the matching capture is still pending (its status column is 0) and
	 * false once it is completed. They are set from the database row by the spinner listener and
	 * by resetView, and they gate the two capture buttons.
	 */
	boolean photo_status = false, id_proof_status = false, photo_status_out = false, id_proof_status_out = false;
	Bitmap bitmap, bitmap1;
	byte[] byteArray, byteArray1;
	private ProgressBar progressBar;
	private String proof_image, proof_image1;
	String status, message;
	/**
	 * payload is written by AsyncAllData and read by StateTask. status, message and export_status
	 * (declared above and here) are filled by StateTask.results1 and read in its onPostExecute.
	 */
	String batch_no,payload = "",mark_inout = "",batch_name,export_status = "";
	Physical_user_array candidate = null;
	/**
	 * Capture code read by the upload tasks: 1 is the mark-in photo, 2 the mark-out photo, 3 the
	 * mark-in ID and 4 the mark-out ID.
	 */
	private int whichone = 0;
	private int totalMarkIn = 0;
	private int totalMarkOut = 0;
	private int totalResultUploaded = 0;
	ArrayList<Physical_user_array> physicalstatus = new ArrayList<Physical_user_array>();
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.physical_batch_monitor);

		cntx = PhysicalBatchAssessment.this;
		pelnodor_pref = getSharedPreferences(Constants.PREFS, Context.MODE_PRIVATE);
		dbOpenHelper = new DataBaseOpenHelper(PhysicalBatchAssessment.this);
		spi_users = (Spinner)findViewById(R.id.spi_batch);
		txt_logout = (TextView) findViewById(R.id.txt_logout);
		// batch_id must be stored as an integer string. An empty or non-numeric value makes
		// parseInt throw and onCreate stops here.
		batchid = Integer.parseInt(pelnodor_pref.getString("batch_id", ""));
		batch_name = pelnodor_pref.getString("batch_name", "");
		latitude = pelnodor_pref.getString("LATITUDE", "");
		longitude = pelnodor_pref.getString("LONGITUDE", "");
		mark_inout = pelnodor_pref.getString("marktype", "");
		batch_no = pelnodor_pref.getString("batch_no", "");
		android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
		txt_userwelcome = (TextView) findViewById(R.id.txt_userwelcome);
		agent_name = pelnodor_pref.getString("agent_name", "");
		txt_userwelcome.setText("Hi, "+agent_name);
		
		lin_1details = (LinearLayout)findViewById(R.id.lin_1details);
		lin_schedulephotoin = (LinearLayout)findViewById(R.id.lin_schedulephotoin);
		lin_scheduleidin = (LinearLayout)findViewById(R.id.lin_scheduleidin);
		lin_schedulephotoout = (LinearLayout)findViewById(R.id.lin_schedulephotoout);
		lin_scheduleidout = (LinearLayout)findViewById(R.id.lin_scheduleidout);
		txt_namevalue = (TextView)findViewById(R.id.txt_namevalue);
		txt_idvalue = (TextView)findViewById(R.id.txt_idvalue);
		txt_mobilevalue = (TextView)findViewById(R.id.txt_mobilevalue);
		txt_statusvalue = (TextView)findViewById(R.id.txt_statusvalue);
		txt_idstatusvalue = (TextView)findViewById(R.id.txt_idstatusvalue);
		txt_outstatusvalue = (TextView)findViewById(R.id.txt_outstatusvalue);
		txt_idoutstatusvalue = (TextView)findViewById(R.id.txt_idoutstatusvalue);
		txt_attendance = (TextView)findViewById(R.id.txt_attendance);
		btn_capture = (Button)findViewById(R.id.btn_capture);
		btn_capture_id = (Button)findViewById(R.id.btn_capture_id);
		txt_batchno = (TextView)findViewById(R.id.txt_batchno);
		txt_totalstudent = (TextView)findViewById(R.id.txt_totalstudent);
		txt_totalmarkin = (TextView)findViewById(R.id.txt_totalmarkin);
		txt_totalmarkout = (TextView)findViewById(R.id.txt_totalmarkout);
		txt_totalresultupload = (TextView)findViewById(R.id.txt_totalresultupload);

		// The two derived lists stay index-aligned with the spinner. For example, candidates with
		// uids 17 and 23 give uiid_list ["00","17","23"] and names ["Select candidate", first
		// name, second name].
		userrecord = dbOpenHelper.getUserDetailsPhysicalByBatch(batchid);
		uiid_list = getUIdList(userrecord);
		username_list = getNameList(userrecord);

		ArrayAdapter<String> adapter_users = new ArrayAdapter<String>(this, R.layout.row_item, username_list);
		spi_users.setAdapter(adapter_users);
		spi_users.setSelection(0);
		lin_1details.setVisibility(View.GONE);

		// The summary counts come from a separate status query for the same batch. getAllList
		// fills the three counters before they are written into the labels.
		physicalstatus = dbOpenHelper.getAllStatusPhysicalAssessments(batchid);
		getAllList(physicalstatus);
		txt_batchno.setText("Batch No. : "+batch_no);
		txt_totalstudent.setText("Total Student : "+physicalstatus.size());
		txt_totalmarkin.setText("Total Mark In : "+totalMarkIn);
		txt_totalmarkout.setText("Total Mark Out : "+totalMarkOut);
		txt_totalresultupload.setText("Result Uploaded : "+totalResultUploaded);

		// A full-screen RelativeLayout with a centred, indeterminate spinner is laid over the root
		// view once. Only its visibility changes afterwards.
		ViewGroup layout = (ViewGroup) findViewById(android.R.id.content).getRootView();
		progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleLarge);
		progressBar.setIndeterminate(true);
		progressBar.setVisibility(View.VISIBLE);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT);
		RelativeLayout rl = new RelativeLayout(this);
		rl.setGravity(Gravity.CENTER);
		rl.addView(progressBar);
		layout.addView(rl, params);
		// The overlay stays hidden until AsyncAllData shows it.
		progressBar.setVisibility(View.GONE);
		// Stores the preference latitude and longitude for this batch before any upload, because
		// AsyncAllData reads the location back from the database.
		getLocation();

		// Any value other than "In", including an empty preference, shows the mark-out sections.
		// The capture buttons, however, answer a value that is neither "In" nor "Out" with a
		// toast.
		if(mark_inout != null && mark_inout.equalsIgnoreCase("In"))
		{
			lin_schedulephotoin.setVisibility(View.VISIBLE);
			lin_scheduleidin.setVisibility(View.VISIBLE);
			lin_schedulephotoout.setVisibility(View.GONE);
			lin_scheduleidout.setVisibility(View.GONE);
			txt_attendance.setText("Batch Attendance : Mark In");
		}
		else
		{
			lin_schedulephotoin.setVisibility(View.GONE);
			lin_scheduleidin.setVisibility(View.GONE);
			lin_schedulephotoout.setVisibility(View.VISIBLE);
			lin_scheduleidout.setVisibility(View.VISIBLE);
			txt_attendance.setText("Batch Attendance : Mark Out");
		}
		
		txt_logout.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v) 
			{
				logoutDialog();
			}
		});
		
		btn_capture.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v) 
			{
		    	// The camera opens only when a candidate is selected and the flag for the current
		    	// mark type is still true. A missing selection also falls into the else branch,
		    	// which shows the same "already captured" toast.
		    	if(mark_inout.equalsIgnoreCase("In"))
		    	{
		    		if(selecteduid != 0 && photo_status)
		    		{
		    			Intent i = new Intent(PhysicalBatchAssessment.this, AndroidCamera.class);
		    			startActivityForResult(i, ANDROID_CAMERA_ACTIVITY);
		    		}
		    		else
		    		{
		    			Toast.makeText(PhysicalBatchAssessment.this, "Photo already captured.", Toast.LENGTH_LONG).show();
		    		}
		    	}
		    	else if(mark_inout.equalsIgnoreCase("Out"))
		    	{
		    		if(selecteduid != 0 && photo_status_out)
		    		{
		    			Intent i = new Intent(PhysicalBatchAssessment.this, AndroidCamera.class);
		    			startActivityForResult(i, ANDROID_CAMERA_ACTIVITY);
		    		}
		    		else
		    		{
		    			Toast.makeText(PhysicalBatchAssessment.this, "Photo already captured.", Toast.LENGTH_LONG).show();
		    		}
		    	}
		    	else
		    	{
		    		Toast.makeText(PhysicalBatchAssessment.this, "Please select mark type.", Toast.LENGTH_LONG).show();
		    	}
			}
		});
		
		btn_capture_id.setOnClickListener(new View.OnClickListener()
		{
		    public void onClick(View view) 
		    {
		    	// Same gate as the photo button, but for the ID-proof flags, and it starts the
		    	// camera with the ID request code.
		    	if(mark_inout.equalsIgnoreCase("In"))
		    	{
		    		if(selecteduid != 0 && id_proof_status)
			    	{
		    			Intent i = new Intent(PhysicalBatchAssessment.this, AndroidCamera.class);
		    			startActivityForResult(i, ANDROID_CAMERA_ACTIVITY_ID);
			    	}
		    		else
		    		{
		    			Toast.makeText(PhysicalBatchAssessment.this, "Id proof already captured.", Toast.LENGTH_LONG).show();
		    		}
		    	}
		    	else if(mark_inout.equalsIgnoreCase("Out"))
		    	{
		    		if(selecteduid != 0 && id_proof_status_out)
			    	{
		    			Intent i = new Intent(PhysicalBatchAssessment.this, AndroidCamera.class);
		    			startActivityForResult(i, ANDROID_CAMERA_ACTIVITY_ID);
			    	}
		    		else
		    		{
		    			Toast.makeText(PhysicalBatchAssessment.this, "Id proof already captured.", Toast.LENGTH_LONG).show();
		    		}
		    	}
		    	else
		    	{
		    		Toast.makeText(PhysicalBatchAssessment.this, "Please select mark type.", Toast.LENGTH_LONG).show();
		    	}
		    }
		});
		
		spi_users.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{
		    @Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
			{
                // Position 0 is the "Select candidate" placeholder. Choosing it only hides the
                // details panel, so selecteduid keeps the previously chosen candidate's id.
                if(position == 0)
                {
                	lin_1details.setVisibility(View.GONE);
                }
                else
                {
                	lin_1details.setVisibility(View.VISIBLE);
                	// uiid_list.get(position) works because the list is aligned with the spinner.
                	// For example, position 2 in the list above gives selecteduid 23.
                	if(uiid_list.get(position) != null && !uiid_list.get(position).equalsIgnoreCase(""))
                	{
                		selecteduid = Integer.parseInt(uiid_list.get(position));
                		userdetails = dbOpenHelper.getMonitorUserDetailsPhysicalByBatch(batchid, selecteduid);
                		txt_namevalue.setText(userdetails.getName().toString());
                		txt_idvalue.setText(userdetails.getUserid().toString());
                		txt_mobilevalue.setText(userdetails.getMobile_no().toString());
                		// These four blocks set the same labels and flags as resetView. Status 0
                		// shows "Active" and allows a capture, and any other value shows
                		// "Completed" and blocks it.
                		if(userdetails.getImage_status() == 0)
                		{
                			txt_statusvalue.setText("Active");
                			photo_status = true;
                		}
                		else
                		{
                			txt_statusvalue.setText("Completed");
                			photo_status = false;
                		}
                		if(userdetails.getId_status() == 0)
                		{
                			txt_idstatusvalue.setText("Active");
                			id_proof_status = true;
                		}
                		else
                		{
                			txt_idstatusvalue.setText("Completed");
                			id_proof_status = false;
                		}
                		if(userdetails.getOut_image_status() == 0)
                		{
                			txt_outstatusvalue.setText("Active");
                			photo_status_out = true;
                		}
                		else
                		{
                			txt_outstatusvalue.setText("Completed");
                			photo_status_out = false;
                		}
                		if(userdetails.getId_image_status() == 0)
                		{
                			txt_idoutstatusvalue.setText("Active");
                			id_proof_status_out = true;
                		}
                		else
                		{
                			txt_idoutstatusvalue.setText("Completed");
                			id_proof_status_out = false;
                		}
                	}
                }
			}
			
		    @Override
			public void onNothingSelected(AdapterView<?> parent)
		    {
				
			}
		});
    }
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		switch (requestCode)
		{
			case ANDROID_CAMERA_ACTIVITY:
				// A cancelled or failed camera result is ignored, and no local record or upload is
				// made.
				if (resultCode == RESULT_OK)
				{
					// The previous bitmap is recycled before a new one is loaded, so only one
					// full-size capture is held at a time.
					ur = null;
					if(null != bitmap)
					{
						bitmap.recycle();
	                    bitmap = null;
					}
					// The camera activity returns the saved image as a URI string in the "bit"
					// extra.
					String imageUri = data.getExtras().getString("bit");
					try 
					{
						ur = Uri.parse(imageUri);
						bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), ur);
						ByteArrayOutputStream stream = new ByteArrayOutputStream();
						// Scaling ignores the aspect ratio, so any capture becomes 150 by 150
						// pixels. Because the result is square, the 90-degree rotation below keeps
						// it at 150 by 150.
						bitmap = Bitmap.createScaledBitmap(bitmap, 150, 150, false);
						bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
						byteArray = stream.toByteArray();
						// Rotate the scaled capture by 90 degrees before encoding
						Bitmap test = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
						int width = test.getWidth();
						int height = test.getHeight();
						Matrix rotMatrix = new Matrix();
						rotMatrix.postRotate(90);
						Bitmap testRot = Bitmap.createBitmap(test, 0, 0, width, height, rotMatrix, true);
						ByteArrayOutputStream stream1 = new ByteArrayOutputStream();   
						testRot.compress(Bitmap.CompressFormat.JPEG, 90, stream1);
						byte[] testArray = stream1.toByteArray();
						
						stream.flush();
	                    stream.close();
	                    System.gc();
				        
						// NO_WRAP keeps the Base64 text on a single line, so it goes into the JSON
						// as one unbroken string.
						proof_image = Base64.encodeToString(testArray, Base64.NO_WRAP);
						// The photo is saved with the current timestamp under the in or out
						// column. whichone is set before new AsyncAllData() because the task
						// copies it when it is constructed. Without a network, the capture stays
						// only in the local database.
						if(mark_inout.equalsIgnoreCase("In"))
						{
							dbOpenHelper.addUserImagePhysicalMonitoring(selecteduid, proof_image, getDateTime());
							whichone = 1;
							if(Constants.isNetworkConnected(cntx))
								new AsyncAllData().execute();
							else
								showAlertSuccess(cntx, "Photo submitted  successfully.");
						}
						else
						{
							dbOpenHelper.addUserImageOUTPhysicalMonitoring(selecteduid, proof_image, getDateTime());
							whichone = 2;
							if(Constants.isNetworkConnected(cntx))
								new AsyncAllData().execute();
							else
								showAlertSuccess(cntx, "Photo submitted  successfully.");
						}
						// Rereads the candidate's row so the status labels and capture flags
						// reflect what the database now holds.
						resetView(selecteduid);
					}
					catch (FileNotFoundException e) 
					{
						e.printStackTrace();
					} 
					catch (IOException e) 
					{
						e.printStackTrace();
					}
					catch (Exception e) 
					{
						e.printStackTrace();
					}
				
				}
				break;
			case ANDROID_CAMERA_ACTIVITY_ID:
				if (resultCode == RESULT_OK)
				{
					ur1 = null;
					if(null != bitmap1)
		            {
		                bitmap1.recycle();
		                bitmap1 = null;
		            }
					// The ID-proof path mirrors the photo path above, with its own bitmap and URI
					// fields.
					String imageUri = data.getExtras().getString("bit");
					try 
					{
						ur1 = Uri.parse(imageUri);
						
						bitmap1 = MediaStore.Images.Media.getBitmap(getContentResolver(), ur1);
						ByteArrayOutputStream stream = new ByteArrayOutputStream();
						bitmap1 = Bitmap.createScaledBitmap(bitmap1, 150, 150, false);
						bitmap1.compress(Bitmap.CompressFormat.JPEG, 90, stream);
						byteArray1 = stream.toByteArray();
						Bitmap test = BitmapFactory.decodeByteArray(byteArray1, 0, byteArray1.length);
						int width = test.getWidth();
						int height = test.getHeight();
						Matrix rotMatrix = new Matrix();
						rotMatrix.postRotate(90);
						Bitmap testRot = Bitmap.createBitmap(test, 0, 0, width, height, rotMatrix, true);
						ByteArrayOutputStream stream1 = new ByteArrayOutputStream();   
						testRot.compress(Bitmap.CompressFormat.JPEG, 90, stream1);
						byte[] testArray = stream1.toByteArray(); 
						stream.flush();
	                    stream.close();
	                    System.gc();
				        
						proof_image1 = Base64.encodeToString(testArray, Base64.NO_WRAP);
						// Unlike the photo path, the ID image is stored without a timestamp
						// argument, and it uses codes 3 and 4 for the upload.
						if(mark_inout.equalsIgnoreCase("In"))
						{
							dbOpenHelper.addUserIdPhysicalMonitoring(selecteduid, proof_image1);
							whichone = 3;
							if(Constants.isNetworkConnected(cntx))
								new AsyncAllData().execute();
							else
								showAlertSuccess(cntx, "Photo Id submitted  successfully.");
						}
						else
						{
							dbOpenHelper.addUserIdOUTPhysicalMonitoring(selecteduid, proof_image1);
							whichone = 4;
							if(Constants.isNetworkConnected(cntx))
								new AsyncAllData().execute();
							else
								showAlertSuccess(cntx, "Photo Id submitted  successfully.");
						}
						resetView(selecteduid);
					}
					catch (FileNotFoundException e) 
					{
						e.printStackTrace();
					} 
					catch (IOException e) 
					{
						e.printStackTrace();
					}
					catch (Exception e) 
					{
						e.printStackTrace();
					}
				
				}
				break;
			}
	}
	/**
	 * URIs of the most recent photo and ID captures. galleryScanPic reads ur.
	 */
	Uri ur,ur1;
	/**
	 * Asks the media scanner to index the file behind the last photo URI. It first resolves that
	 * URI to a filesystem path through getPath.
	 */
	private void galleryScanPic()
	{
		Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		File f = new File(getPath(ur));
		Uri contentUri = Uri.fromFile(f);
		mediaScanIntent.setData(contentUri);
		sendBroadcast(mediaScanIntent);
	}
	
	/**
	 * Queries the media store's DATA column for the URI and returns the first row's value. It
	 * returns null when the query yields no cursor.
	 */
	public String getPath(Uri uri) 
	{
		String s = null;
		String[] projection = { MediaStore.Images.Media.DATA };
		Cursor cursor = managedQuery(uri, projection, null, null, null);
		if (cursor != null) 
		{
			int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			cursor.moveToFirst();
			s = cursor.getString(column_index);
		}
		return s;
	}
	
	/**
	 * Confirming clears the stored login id, password and type id, while batch and location
	 * preferences stay. It then opens the login screen and finishes this activity. commit writes
	 * synchronously, so the login screen starts with the cleared values.
	 */
	public void logoutDialog()
	{
    	AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

    	alertDialogBuilder.setTitle("Confirmation!!!");

    	alertDialogBuilder.setMessage("Are you sure to logout?").setCancelable(false).setPositiveButton("Yes",
    	  new DialogInterface.OnClickListener()
    	  {
    	    public void onClick(DialogInterface dialog, int id)
    	    {
    	    	dialog.cancel();
    	    	SharedPreferences.Editor ed = pelnodor_pref.edit();
				ed.putString("agent_login_id", "");
				ed.putString("agent_password", "");
				ed.putString("type_id", "");
				ed.commit();
				Intent intent = new Intent(PhysicalBatchAssessment.this,AgentLoginActivity.class);
				startActivity(intent);
				finish();
    	    }
    	  }).setNegativeButton("No",
    	    new DialogInterface.OnClickListener()
    	  {
    	    public void onClick(DialogInterface dialog, int id)
    	    { 	
    	      dialog.cancel();
    	    } 
    	  }
    	);

    	AlertDialog alertDialog = alertDialogBuilder.create();

    	alertDialog.show();
  }
	
	/**
	 * Keeps one location row per batch: it inserts one when getStatusLocation reports 0 and
	 * otherwise updates the existing row with the preference coordinates.
	 */
	public void getLocation()
	{
		LocationMonitoring location = new LocationMonitoring();
		location.setBatch_id(batchid);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		if(dbOpenHelper.getStatusLocation(batchid)==0)
		{
			dbOpenHelper.addLocationMonitoring(location);
		}
		else
		{
			dbOpenHelper.updateLocationMonitoring(location);
		}
	}

	@Override
	public void onBackPressed()
	{
		goback();
	}
	
	/**
	 * After confirmation it starts the physical dashboard and finishes this screen, instead of
	 * relying on the back stack.
	 */
	public void goback()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(cntx);
		builder.setTitle("Confirmation!!!");
		builder.setMessage("Are you sure want to go back.").setCancelable(false)
				.setPositiveButton("Yes",new DialogInterface.OnClickListener()
		        	{
					    public void onClick(DialogInterface dialog, int id)
					    {
					    	dialog.dismiss();
					    	Intent intent = new Intent(PhysicalBatchAssessment.this,PhysicalDashboard.class);
							startActivity(intent);
							finish();
					    }
				  }).setNegativeButton("No",new DialogInterface.OnClickListener()
						  {
					    public void onClick(DialogInterface dialog, int id)
					    {
					    	dialog.cancel();
					    } 
				  });
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	/**
	 * Builds the id list for the spinner. The "00" placeholder fills position 0 so each uid lines
	 * up with its name in getNameList.
	 */
	public ArrayList<String> getUIdList(ArrayList<Physical_user_array> userrecord)
	{
		ArrayList<String> id_list = new ArrayList<String>();
		id_list.add("00");
		for(int i=0;i<userrecord.size();i++)
		{
			Physical_user_array user_array = userrecord.get(i);
			id_list.add(String.valueOf(user_array.getUid()));
		}
		
		return id_list;
	}
	
	/**
	 * Builds the spinner's labels, starting with the "Select candidate" placeholder so they match
	 * getUIdList index for index.
	 */
	public ArrayList<String> getNameList(ArrayList<Physical_user_array> userrecord)
	{
		ArrayList<String> name_list = new ArrayList<String>();
		name_list.add("Select candidate");
		for(int i=0;i<userrecord.size();i++)
		{
			Physical_user_array user_array = userrecord.get(i);
			name_list.add(user_array.getName());
		}
		
		return name_list;
	}
	
	/**
	 * Shows a non-cancelable notice. Its OK button moves the spinner back to the current candidate
	 * and refreshes the details through resetView.
	 */
	public void messageDialog(String action)
	{
    	AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

    	alertDialogBuilder.setTitle("Message!!!");
    	String messsage = "Your image capture has been activated successfully.";
    	alertDialogBuilder.setMessage(messsage).setCancelable(false).setPositiveButton("OK",
    	  new DialogInterface.OnClickListener()
    	  {
    	    public void onClick(DialogInterface dialog, int id)
    	    {
    	    	spi_users.setSelection(getposition(selecteduid, uiid_list));
    	    	resetView(selecteduid);
    	      	dialog.cancel();
    	    }
    	  });

    	AlertDialog alertDialog = alertDialogBuilder.create();

    	alertDialog.show();
  }
	
	/**
	 * Returns the index of the candidate's uid in the list, or 0 (the placeholder) when it is
	 * absent. For example, uid 23 in ["00","17","23"] gives 2.
	 */
	public int getposition(int selecteduid, ArrayList<String> uiid_list)
	{
		int index = 0;
		for(int i=0;i<uiid_list.size();i++)
		{
			if(String.valueOf(selecteduid).equals(uiid_list.get(i)))
			{
				index = i;
				break;
			}
		}
		return index;
	}
	
	/**
	 * Loads the candidate's row for the batch and shows the details panel. It resets all four
	 * status labels and capture flags with the same rule as the spinner listener.
	 */
	public void resetView(int uiid)
	{
		lin_1details.setVisibility(View.VISIBLE);
    	userdetails = dbOpenHelper.getMonitorUserDetailsPhysicalByBatch(batchid, uiid);
    	txt_namevalue.setText(userdetails.getName().toString());
    	txt_idvalue.setText(userdetails.getUserid().toString());
    	txt_mobilevalue.setText(userdetails.getMobile_no().toString());
        if(userdetails.getImage_status() == 0)
        {
        	txt_statusvalue.setText("Active");
        	photo_status = true;
        }
        else
        {
        	txt_statusvalue.setText("Completed");
        	photo_status = false;
        }
        if(userdetails.getId_status() == 0)
        {
        	txt_idstatusvalue.setText("Active");
        	id_proof_status = true;
        }
        else
        {
        	txt_idstatusvalue.setText("Completed");
        	id_proof_status = false;
        }
        if(userdetails.getOut_image_status() == 0)
        {
        	txt_outstatusvalue.setText("Active");
        	photo_status_out = true;
        }
        else
        {
        	txt_outstatusvalue.setText("Completed");
        	photo_status_out = false;
        }
        if(userdetails.getId_image_status() == 0)
        {
        	txt_idoutstatusvalue.setText("Active");
        	id_proof_status_out = true;
        }
        else
        {
        	txt_idoutstatusvalue.setText("Completed");
        	id_proof_status_out = false;
        }
	}
	
	/**
	 * Returns the current time as year-month-day and 24-hour time with seconds, in the device's
	 * default time zone.
	 */
	public String getDateTime() 
	{
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return df.format(c.getTime());
	}
	/**
	 * Counts completed mark-ins, mark-outs and uploaded result sheets (each status equal to 1).
	 * The counters are zeroed first so a repeated call does not add to old totals. For example,
	 * three rows with image statuses 1, 0 and 1 give totalMarkIn 2.
	 */
	public void getAllList(ArrayList<Physical_user_array> physicalstatuslist)
	{
		totalMarkIn = 0;
		totalMarkOut = 0;
		totalResultUploaded = 0;
		for(int i=0;i<physicalstatuslist.size();i++)
		{
			if(physicalstatuslist.get(i).getImage_status() == 1)
			{
				totalMarkIn++;
			}
			if(physicalstatuslist.get(i).getOut_image_status() == 1)
			{
				totalMarkOut++;
			}
			if(physicalstatuslist.get(i).getSheet_status() == 1)
			{
				totalResultUploaded++;
			}
		}
	}
	
	/**
	 * Non-cancelable dialog with a single OK button. It shows both success and failure messages
	 * from the upload as well as the offline confirmation.
	 */
	public void showAlertSuccess(Context cntx, String errorMsg)
	{
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(cntx);

		alertDialogBuilder.setTitle("Message !!!");
		alertDialogBuilder.setMessage(errorMsg).setCancelable(false)
		.setPositiveButton("OK", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int id)
			{
				dialog.cancel();
			}
		});
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}
	
	/**
	 * Builds the JSON upload into the shared payload field without any network call, then chains
	 * StateTask. If building throws, payload keeps its previous value ("" at first) and StateTask
	 * still sends it.
	 */
	public class AsyncAllData extends AsyncTask<String, String, String>
    {
    	JSONArray dataJsonArr=null;
		// The capture kind and candidate as they are when the task is created; a later
		// selection or capture does not change what is sent or marked as uploaded.
		final int whichone = PhysicalBatchAssessment.this.whichone, selecteduid = PhysicalBatchAssessment.this.selecteduid;
		
		@Override
		protected void onPreExecute()
		{
			// Shows the overlay only while the JSON is built. onPostExecute hides it again before
			// StateTask starts, so the network request runs without it.
			progressBar.setVisibility(View.VISIBLE);
		}
		@Override
		protected String doInBackground(final String... args)
		{
			try
			{
				String export_type = "";
				// The location comes from the row written by getLocation, and it is sent as a
				// separate "location" object tagged with the export type.
				LocationMonitoring locationn = dbOpenHelper.getLocation(batchid);
				// For a whichone outside 1 to 4, candidate keeps its previous value and export_type
				// stays "".
				if(whichone == 1)
				{
					candidate = dbOpenHelper.getPhysicalAssessments1(batchid, selecteduid);
					export_type = "markin_photo";
				}
				else if(whichone == 2)
				{
					candidate = dbOpenHelper.getPhysicalAssessments2(batchid, selecteduid);
					export_type = "markout_photo";
				}
				else if(whichone == 3)
				{
					candidate = dbOpenHelper.getPhysicalAssessments3(batchid, selecteduid);
					export_type = "markin_id";
				}
				else if(whichone == 4)
				{
					candidate = dbOpenHelper.getPhysicalAssessments4(batchid, selecteduid);
					export_type = "markout_id";
				}
				// The upload holds one location object and a "physical_assessments" array with a
				// single candidate entry. That entry carries all four images and the in, out and
				// sheet times read from the database.
				JSONObject jsonObjectmain =  new JSONObject();
				JSONObject jsonlocation = new JSONObject();
				jsonlocation.accumulate("batch_id", locationn.getBatch_id());
				jsonlocation.accumulate("latitude", locationn.getLatitude());
    	        jsonlocation.accumulate("longitude", locationn.getLongitude());
    	        jsonlocation.accumulate("type", export_type);
    	        jsonObjectmain.accumulate("location", jsonlocation); 
    	        JSONObject jsonlatlong = new JSONObject();
				JSONArray _mainuserArray=new JSONArray();
	            jsonlatlong.accumulate("batch_id", candidate.getBatch_id());
	            jsonlatlong.accumulate("name", candidate.getName());
	            jsonlatlong.accumulate("userid", candidate.getUserid());
    	        jsonlatlong.accumulate("fathername", candidate.getFathername());
    	        jsonlatlong.accumulate("uid", candidate.getUid());
    	        jsonlatlong.accumulate("mobile", candidate.getMobile_no()); 
    	        jsonlatlong.accumulate("time_in", candidate.getDatetimeIN());
    	        jsonlatlong.accumulate("time_out", candidate.getDatetimeOUT());
				jsonlatlong.accumulate("time_sheet", candidate.getDatetimeSheet());
    	        jsonlatlong.accumulate("image_in", candidate.getImage());
    	        jsonlatlong.accumulate("id_image_in", candidate.getId_image());
    	        jsonlatlong.accumulate("image_out", candidate.getImage_out());
				jsonlatlong.accumulate("id_image_out", candidate.getId_image_out());
    	        _mainuserArray.put(jsonlatlong);
    	        jsonObjectmain.accumulate("physical_assessments", _mainuserArray);
				String data = jsonObjectmain.toString(); 
				Log.d("TAH OBJ", data);
				payload = data;		
	        } 
			catch(Exception e)
	        {
	            e.printStackTrace();
	        }
	        return null;
		}
		@Override
		protected void onPostExecute(String strFromDoInBg)
		{
			progressBar.setVisibility(View.GONE);
			// Passes this task's copies of whichone and selecteduid on, so the upload result is
			// applied to the same candidate and capture kind that were serialised.
			new StateTask(whichone, selecteduid).execute();
		}
	}
	
	/**
	 * Posts the current payload to the export endpoint and, on a successful reply, marks the
	 * matching image column as uploaded. It reports the server's message in a dialog either way.
	 */
	class StateTask extends AsyncTask<Void, String, String>
	{
		final int whichone, selecteduid;

		/**
		 * The values come from the AsyncAllData that created this task, not from the activity's
		 * current fields.
		 */
		StateTask(int whichone, int selecteduid)
		{
			this.whichone = whichone;
			this.selecteduid = selecteduid;
		}

		protected String doInBackground(Void... unused)
		{
			// A failed or unreadable reply must not reuse an earlier upload's result.
			status = null;
			export_status = null;
			message = null;
			// The device's Android id is Base64-encoded and sent as the device_id query parameter.
			String device_id = Constants.encodeBase64(android_id);
			// payload is passed as the %s argument, so its characters are not read as format codes. It
			// is XML-escaped, so an '&' or '<' in a name keeps the body well-formed.
			String xml = String.format("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+
					"<url xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"  xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">\n"+
					"<data>%s</data>\n" +
					"</url>\n", TextUtils.htmlEncode(payload));
			Log.d("xml", xml);
			HttpPost httpPost = new HttpPost(Constants.FILE_URL+"physical_export.php?device_id="+device_id);
			String response_string = null;
			try
			{
				StringEntity entity = new StringEntity(xml, HTTP.UTF_8);
				httpPost.setHeader("Content-Type", "text/xml;charset=UTF-8");
				httpPost.setEntity(entity);
				HttpParams httpParameters = new BasicHttpParams();
				// Both the connect timeout and the socket read timeout are 300000 ms, which is
				// five minutes each. They are set on the request's own parameters, while the
				// client is built with a fresh, empty parameter set.
				int timeoutConnection = 300000;
				HttpConnectionParams.setConnectionTimeout(httpPost.getParams(), timeoutConnection);
				int timeoutSocket = 300000;
				HttpConnectionParams.setSoTimeout(httpPost.getParams(), timeoutSocket);
				HttpClient client = new DefaultHttpClient(httpParameters);
				HttpResponse response  = client.execute(httpPost);
				response_string = EntityUtils.toString(response.getEntity());
				Log.d("request", response_string);
				// results1 runs on the background thread and only fills the status, export_status
				// and message fields read in onPostExecute. They are cleared at the start of each
				// upload, so a failed request or a response missing a key leaves them null.
				results1(response_string);
			}
			catch (ConnectTimeoutException e)
			{
				e.printStackTrace();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			// The raw reply, or null when the request failed. onPostExecute decides from the
			// parsed fields instead of from this value.
			return response_string;
		}

		/**
		 * Reads the three keys in order. getString throws on the first missing key, so earlier
		 * keys keep their new values: a reply with status and export_status but no message sets
		 * the first two and leaves message null.
		 */
		public void results1(String result) 
		{
			try
			{
				JSONObject jsonOb = new JSONObject(result);
				status = jsonOb.getString("status");
				export_status = jsonOb.getString("export_status");
				message = jsonOb.getString("message");
			}
			 catch (Exception e) 
			 {
				 System.out.println(e);
			 }
		}
		
		@Override
		public void onPostExecute(String result)
		{
			// The local column is marked as uploaded only when status is "success" and
			// export_status is "0". Any other response still shows the message, which is null if
			// this upload's reply was not parsed.
			if(status != null && status.equalsIgnoreCase("success")) 
			{
				if(export_status != null && export_status.equalsIgnoreCase("0"))
				{
					// whichone and selecteduid are the task's own, as AsyncAllData was created with
					// them. The column names must match what updatePhysicalImage expects.
					if(whichone == 1)
						dbOpenHelper.updatePhysicalImage(selecteduid, "image");
					else if(whichone == 2)
						dbOpenHelper.updatePhysicalImage(selecteduid, "image_out");
					else if(whichone == 3)
						dbOpenHelper.updatePhysicalImage(selecteduid, "id_image");
					else if(whichone == 4)
						dbOpenHelper.updatePhysicalImage(selecteduid, "id_image_out");
				}
				// A success reply shows the message whether or not export_status allowed the
				// column to be marked as uploaded.
				showAlertSuccess(cntx, message);
			}
			else
			{
				showAlertSuccess(cntx, message);
			}
		}
	}
	
}
