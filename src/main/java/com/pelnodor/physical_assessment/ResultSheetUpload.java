/*
 * Lets an agent pick a candidate of the current batch, photograph that candidate's result sheet,
 * store it on the device and, when a network is available, post it to the server. onCreate reads
 * the batch and agent from shared preferences, loads candidates and their statuses from the local
 * database, and fills the spinner and the totals. The capture button opens the camera screen, and
 * onActivityResult shrinks, rotates and Base64-encodes the photo, then saves it. It then runs
 * AsyncAllData, which builds the JSON into the payload field and starts StateTask to post it. The
 * tasks and the activity share payload, candidate and the reply fields status, export_status and
 * message.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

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
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("SimpleDateFormat")
public class ResultSheetUpload extends Activity {
	/**
	 * Request code passed to startActivityForResult for the camera screen and matched in
	 * onActivityResult.
	 */
	public static final int ANDROID_CAMERA_ACTIVITY = 1;
	public static final int ANDROID_CAMERA_ACTIVITY_ID = 2;
	
	GPSTracker gps = null;
	SharedPreferences pelnodor_pref;
	DataBaseOpenHelper dbOpenHelper;
	Physical_user_array userdetails = null;
	
	ArrayList<Physical_user_array> userrecord = new ArrayList<Physical_user_array>();
	/**
	 * Parallel lists: index 0 of uiid_list, username_list and usermobile_list holds a placeholder,
	 * and index i+1 holds record i of userrecord, so one spinner position indexes all three.
	 */
	ArrayList<String> uiid_list = new ArrayList<String>();
	ArrayList<String> username_list = new ArrayList<String>();
	ArrayList<String> usermobile_list = new ArrayList<String>();
	ArrayList<Physical_user_array> physicalstatus = new ArrayList<Physical_user_array>();
	
	private String agent_name,time_from,time_to,android_id;
	private ProgressBar progressBar;
	private Spinner spi_users;
	private Button btn_capture;
	private Context cntx; 
	private int batchid;
	private String batch_name,batch_no;
	private TextView txt_logout,txt_attendance,txt_userwelcome,txt_batchno,txt_totalstudent,txt_totalmarkin,txt_totalmarkout,txt_totalresultupload,txt_statusvalue;
	
	/**
	 * Uid of the spinner's current candidate; choosing the placeholder row sets it to 0, parsed
	 * from "00".
	 */
	int  selecteduid=0;
	private int selectedposition=0;
	private String  latitude="",longitude="";
	private int totalMarkIn=0,totalMarkOut=0,totalResultUploaded=0;
	/**
	 * Base64 text of the last rotated sheet photo, as written to the database.
	 */
	private String proof_image,proof_image1;
	
	/**
	 * Filled by StateTask.results1 on the background thread and read afterwards in its
	 * onPostExecute.
	 */
	String status;String export_status="";
	private String message;
	/**
	 * JSON text written by AsyncAllData and read by StateTask; it keeps its value between uploads.
	 */
	String payload="";

	Physical_user_array candidate = null;
	
	@SuppressLint("ResourceAsColor")
	@Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE); 
        setContentView(R.layout.resultsheet_upload);
        cntx=this;
        
        pelnodor_pref = getSharedPreferences(Constants.PREFS, Context.MODE_PRIVATE);
        dbOpenHelper = new DataBaseOpenHelper(this);
 
		spi_users = (Spinner) findViewById(R.id.spi_batch);
		txt_logout = (TextView) findViewById(R.id.txt_logout);
		
		// batch_id is stored as text and must parse as an integer; this id keys every database
		// query made by this screen.
		batchid = Integer.parseInt(pelnodor_pref.getString("batch_id", ""));
		batch_name = pelnodor_pref.getString("batch_name", "");
		latitude = pelnodor_pref.getString("LATITUDE", "");
		longitude = pelnodor_pref.getString("LONGITUDE", "");
		batch_no=pelnodor_pref.getString("batch_no", "");
		// ANDROID_ID is later Base64-encoded into the upload URL's device_id.
		android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
		
		txt_attendance = (TextView)findViewById(R.id.txt_attendance);
		txt_statusvalue = (TextView)findViewById(R.id.txt_statusvalue);
		txt_batchno = (TextView) findViewById(R.id.txt_batchno);
		txt_totalstudent = (TextView) findViewById(R.id.txt_totalstudent);
		txt_totalmarkin = (TextView) findViewById(R.id.txt_totalmarkin);
		txt_totalmarkout = (TextView) findViewById(R.id.txt_totalmarkout);
		txt_totalresultupload = (TextView) findViewById(R.id.txt_totalresultupload);
		txt_userwelcome = (TextView) findViewById(R.id.txt_userwelcome);
		agent_name = pelnodor_pref.getString("agent_name", "");
		txt_userwelcome.setText("Hi, "+agent_name+"");
		
		txt_attendance.setVisibility(View.GONE);
		txt_statusvalue.setVisibility(View.GONE);
		
		btn_capture = (Button)findViewById(R.id.btn_capture_sheet);
		btn_capture.setVisibility(View.GONE);

		userrecord=dbOpenHelper.getUserDetailsPhysicalByBatch(batchid);
	    
	    // get the list of username from the database
	  	uiid_list=getUIdList(userrecord);
	  	// getNameList also rebuilds usermobile_list, so names and mobiles line up with uiid_list
	  	// by position.
	  	username_list=getNameList(userrecord);
	  	      
	    ArrayAdapter<String> adapter_users = new ArrayAdapter<String>(this, R.layout.row_item, username_list);
	    spi_users.setAdapter(adapter_users);
	    // Position 0 is the placeholder, so the screen opens with the capture button and status
	    // labels hidden.
	    spi_users.setSelection(0);
	    
	    physicalstatus=dbOpenHelper.getAllStatusPhysicalAssessments(batchid);
	    // getAllList sets the three counters shown just below; they are computed here only, and a
	    // later capture refreshes the status label but not these totals.
	    getAllList(physicalstatus);
	    
	    txt_batchno.setText("Batch No. : "+batch_no);
	    txt_totalstudent.setText("Total Student : "+physicalstatus.size());
	    txt_totalmarkin.setText("Total Mark In : "+totalMarkIn);
	    txt_totalmarkout.setText("Total Mark Out : "+totalMarkOut);
	    txt_totalresultupload.setText("Result Uploaded : "+totalResultUploaded);
	    
        // A full-screen RelativeLayout centring a large indeterminate spinner is laid over the
        // root view; it starts hidden and AsyncAllData shows it while the payload is built.
        ViewGroup layout = (ViewGroup) this.findViewById(android.R.id.content).getRootView();
		progressBar = new ProgressBar(this,null,android.R.attr.progressBarStyleLarge);
		progressBar.setIndeterminate(true);
		progressBar.setVisibility(View.VISIBLE);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT ); 

		RelativeLayout rl = new RelativeLayout(this); 
		rl.setGravity(Gravity.CENTER); 
		rl.addView(progressBar); 
		layout.addView(rl, params);
		progressBar.setVisibility(View.GONE);
			
		// Stores the preference coordinates for this batch so AsyncAllData can read them back into
		// the location object.
		getLocation();
		
		txt_logout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				logoutDialog();
			}
		});

		btn_capture.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The status label doubles as state: updatedView writes "Active" when no sheet is
				// stored for the candidate, so the camera opens only before a first capture.
				if(txt_statusvalue.getText().toString().trim().equalsIgnoreCase("Active"))
				{
					Intent intent = new Intent(ResultSheetUpload.this,AndroidCamera.class);
					startActivityForResult(intent, ANDROID_CAMERA_ACTIVITY);
				}
				else
				{
					alreayDialog();
				}
			}
		});
		
		spi_users.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,int position, long id)
			{
				selectedposition=position;
				// Parses the uid at the same index as the name; for the placeholder this gives 0.
				selecteduid=Integer.parseInt(uiid_list.get(position));
				// With uids 12 and 15 loaded, position 2 selects uid 15 with the name and mobile
				// at index 2, while position 0 hides the controls again.
				if(position!=0)
				{
					btn_capture.setVisibility(View.VISIBLE);
					txt_attendance.setVisibility(View.VISIBLE);
					txt_statusvalue.setVisibility(View.VISIBLE);
					txt_attendance.setText("Result sheet upload for student :- \n"+username_list.get(position)+" ("+usermobile_list.get(position)+")");
					updatedView(selectedposition);
				}else
				{
					btn_capture.setVisibility(View.GONE);
					txt_attendance.setVisibility(View.GONE);
					txt_statusvalue.setVisibility(View.GONE);
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) 
			{
			}
		});

    }
	/**
	 * Wraps the JSON from payload in an XML <data> element and posts it. The device id in the query
	 * is the Base64 form of ANDROID_ID.
	 */
	class StateTask extends AsyncTask<Void, String, String> {
		// The candidate whose sheet was sent, as AsyncAllData read it.
		final int selecteduid;

		StateTask(int selecteduid) {
			this.selecteduid = selecteduid;
		}

		@Override
		protected String doInBackground(Void... unused) {
			// A failed or unreadable reply must not reuse an earlier upload's result.
			status = null;
			export_status = null;
			message = null;
			
			String device_id =Constants.encodeBase64(android_id);
			String response_string = null;
			
			
	    	String finalUrl = Constants.FILE_URL +"physical_export.php?device_id="+device_id;
	    	// The JSON text is XML-escaped into %s, so an '&' or '<' in a name keeps the body well-formed.
	    	String xml = String.format("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<url xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"  xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">\n<data>%s</data>\n</url>\n",TextUtils.htmlEncode(payload));
	    	Log.d("xml",xml);  
	    	HttpPost httpPost = new HttpPost(finalUrl);
	    	
	    	try {
	  			StringEntity entity = new StringEntity(xml, "UTF-8");
	  			httpPost.setHeader("Content-Type", "text/xml;charset=UTF-8");
	  			httpPost.setEntity(entity);
	  			HttpParams httpParameters = new BasicHttpParams();
	  		    // Both limits are 300000 ms, five minutes, and are set on the request's own
	  		    // params.
	  		    HttpConnectionParams.setConnectionTimeout(httpPost.getParams(), 300000);
	  		    HttpConnectionParams.setSoTimeout(httpPost.getParams(), 300000);
	  			HttpClient client = new DefaultHttpClient(httpParameters);
	  			// Blocks this worker thread until the reply arrives; any exception is caught
	  			// below, leaving response_string null and the reply fields null.
	  			HttpResponse response = client.execute(httpPost);
	  			response_string = EntityUtils.toString(response.getEntity()); 
	    		Log.d("request", response_string); 
	    		// Parsing happens on the worker thread, so the reply fields are set before
	    		// onPostExecute runs on the UI thread.
	    		results1(response_string); //for receive response from server
			
	    	}
	    	catch (ConnectTimeoutException e) {
	    		e.printStackTrace();
	    	}
	    	catch(Exception e){
	        	e.printStackTrace();
	    	}
			// onPostExecute reads the reply fields rather than this string.
			return response_string;
		}
		
		/**
		 * Fills status, export_status and message from the reply. If parsing fails these fields
		 * stay null from the key that failed on, and onPostExecute reads them so.
		 */
		public void results1(String result)
		{
			try {
				JSONObject jsonOb = new JSONObject(result);
				status = jsonOb.getString("status");
				export_status = jsonOb.getString("export_status");
				message = jsonOb.getString("message");
			} catch (Exception e) {
				System.out.println(e);
			}
		}
		
		@Override
		public void onPostExecute(String result) 
		{
			// Any status other than "success", including a failed request, ends without a dialog.
			if(status!=null && status.equalsIgnoreCase("success"))
			{
				// export_status "0" leads to updatePhysicalSheetImage for selecteduid. The uid
				// used is the task's own, the one whose sheet was sent.
				if(export_status!=null && export_status.equalsIgnoreCase("0"))
				{
					dbOpenHelper.updatePhysicalSheetImage(selecteduid,"sheet_image");
				}
				showAlertSuccess(cntx, message);
			}
		}
	}
	
  @Override
  protected void onActivityResult(
      int requestCode, int resultCode, Intent data) {
    switch (requestCode) 
    {
      case ANDROID_CAMERA_ACTIVITY:
        // A cancelled or failed camera result does nothing.
        if (resultCode == RESULT_OK) 
        {
        	// Clears the previous photo state first; recycling frees the pixel memory of the last
        	// bitmap held before a new one is decoded.
        	ur=null;
        	if(bitmap != null)
    		{
				bitmap.recycle();
				bitmap = null;
    		}
        	
		// The camera screen returns the image location as a URI string under the extra "bit"; if
		// it is missing, Uri.parse throws and the catch below drops this capture.
		String imageUri = data.getExtras().getString("bit");
		try {
           ur = Uri.parse(imageUri);
           bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), ur);
           ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();            
           // Scales to exactly 150 by 150 pixels whatever the aspect ratio, without filtering,
           // then JPEG-encodes at quality 90.
           bitmap = Bitmap.createScaledBitmap(bitmap, 150, 150, false);
           bitmap.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayOutputStream);
           byteArray = byteArrayOutputStream.toByteArray();
           
           // Decodes the compressed bytes back into a bitmap so the rotation works on the 150 by
           // 150 image.
           Bitmap test=BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
           
           int width = test.getWidth();
           int height = test.getHeight();
           // Rotation matrix
           Matrix mat = new Matrix();
           // Setting the rotation 
           mat.postRotate(90);
           // Creation of bitmap
           Bitmap testRot = Bitmap.createBitmap(test,0,0,width,height,mat,true);
           
           // Rotating a 150 by 150 square by 90 degrees keeps it 150 by 150; the rotated copy is
           // encoded again at quality 90.
           ByteArrayOutputStream bos = new ByteArrayOutputStream();
           testRot.compress(Bitmap.CompressFormat.JPEG, 90, bos);
           byte[] bRot = bos.toByteArray();
           
           byteArrayOutputStream.flush();
           byteArrayOutputStream.close();
           System.gc();
           // NO_WRAP leaves out line breaks, so the Base64 text stays one line inside the JSON.
           proof_image = Base64.encodeToString(bRot, Base64.NO_WRAP);
           
           // Saved with batch, candidate and a timestamp before any upload, so the sheet is kept
           // on the device even when offline.
           dbOpenHelper.addSheetImagePhysical(batchid,selecteduid, getDateTime(), proof_image);

           // Reselecting the same position and refreshing turns the label to "Uploaded", which
           // from then on sends the button to alreayDialog.
           spi_users.setSelection(selectedposition);
           updatedView(selectedposition);
           
           if(Constants.isNetworkConnected(cntx))
           {
        	   // AsyncAllData builds the JSON into payload and only then starts StateTask, which
        	   // sends payload. Starting StateTask directly would send the previous payload, or an
        	   // empty one.
        	   new AsyncAllData().execute();
           }else 
           {
           	// Without a network only the local copy exists; this screen starts no upload later.
           	showAlertSuccess(cntx, "Result Sheet successfully submitted.");
           }
            
        }  
       
        catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
	       }
        break;
      default:
        break;
    }
  }

  Bitmap bitmap; Bitmap bitmap1;
  Uri ur;Uri ur1;
  byte[] byteArray; byte[] byteArray1;
  /**
   * Asks the media scanner to index the file behind ur, turning the content URI into a file path
   * through getPath; ur must already point at a stored image.
   */
  private void galleryScanPic()
  {
    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
    String filePath = this.getPath(ur);
    File f = new File(filePath);
    Uri contentUri = Uri.fromFile(f);
    mediaScanIntent.setData(contentUri);
    this.sendBroadcast(mediaScanIntent);
  }
  
  /**
   * Returns the DATA column, the file path, of the first row for a media content URI, or null when
   * the query gives no cursor; managedQuery ties the cursor to this activity's lifecycle.
   */
  public String getPath(Uri uri) 
  {
    String[] projection = { MediaStore.Images.Media.DATA };
    Cursor cursor = this.managedQuery(uri, projection, null, null, null);
    if (cursor != null) 
    {
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }
	else
	{
	    return null;
	}
  }
  public void logoutDialog()
	{
	    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
	    alertDialogBuilder.setTitle("Confirmation!!!");

	    alertDialogBuilder.setMessage("Are you sure to logout?")
	            .setCancelable(false)
	            .setPositiveButton("Yes",new DialogInterface.OnClickListener() {
	                public void onClick(DialogInterface dialog, int id) {

	                    dialog.cancel();
	                    SharedPreferences.Editor ed=pelnodor_pref.edit();
	                    ed.putString("agent_login_id","");
	                    ed.putString("agent_password", "");
	                    ed.putString("type_id","");
	                    
	    				// commit writes synchronously, so the cleared login id, password and type
	    				// are stored before the login screen starts.
	    				ed.commit();
	    				
	                    Intent intent=new Intent(ResultSheetUpload.this,AgentLoginActivity.class);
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
  /**
   * Keeps one location row per batch from the coordinates read in onCreate.
   */
  public void getLocation()
	{
	    LocationMonitoring location=new LocationMonitoring();
		location.setBatch_id(batchid);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
	    
		// A result of 0 from getStatusLocation leads to an insert; any other value overwrites the
		// existing row.
		if(dbOpenHelper.getStatusLocation(batchid)==0)
	    {
			dbOpenHelper.addLocationMonitoring(location);
	    }else
	    {
	    	dbOpenHelper.updateLocationMonitoring(location);
	    }
	}
  
  @Override
  public void onBackPressed() 
  {goback();}
	/**
	 * After confirmation, opens PhysicalScheduledMonitor and finishes this activity instead of
	 * only popping back.
	 */
	public void goback() 
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(cntx);
		builder.setTitle("Confirmation!!!");
		builder.setMessage("Are you sure want to go back.")
				.setCancelable(false)
				.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int id) {
								dialog.dismiss();
								Intent intent = new Intent(ResultSheetUpload.this,PhysicalScheduledMonitor.class);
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
	 * Builds the uid column for the spinner; with uids 12 and 15 the result is ["00", "12", "15"],
	 * the "00" matching the "Select candidate" row.
	 */
	public ArrayList<String> getUIdList(ArrayList<Physical_user_array> userrecord)
   	{
   		ArrayList<String> id_list=new ArrayList<String>();
   		id_list.add("00");
   		for(int i=0;i<userrecord.size();i++)
   		{
   			Physical_user_array user_array=userrecord.get(i);
   			id_list.add(String.valueOf(user_array.getUid()));
   		}
   		return id_list;
   	}
	
    /**
     * Clears and rebuilds usermobile_list as a side effect, putting "0000000000" at index 0 to
     * match the placeholder name.
     */
    public ArrayList<String> getNameList(ArrayList<Physical_user_array> userrecord)
    {
        usermobile_list.clear();
    	ArrayList<String> name_list=new ArrayList<String>();
    	name_list.add("Select candidate");
    	usermobile_list.add("0000000000");
    	for(int i=0;i<userrecord.size();i++)
    	{
   		Physical_user_array user_array=userrecord.get(i);
    		usermobile_list.add(user_array.getMobile_no());
    		name_list.add(user_array.getName());
       	}
    	return name_list;
      }
    
    
    /**
     * Shows a fixed confirmation text in a dialog that the back key cannot dismiss.
     */
    public void messageSuccessDialog()
  	{
  	    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
  	    alertDialogBuilder.setTitle("Message!!!");
  	    
  	    String messsage="Your result upload has been captured successfully.";
  	    alertDialogBuilder.setMessage(messsage)
  	    .setCancelable(false)
  	        .setPositiveButton("OK",new DialogInterface.OnClickListener() {
  	            public void onClick(DialogInterface dialog, int id) {

  	                dialog.cancel();
  	            }
  	          });
  	    AlertDialog alertDialog = alertDialogBuilder.create();
  	    alertDialog.show();
  	}
    
    /**
     * Shown when the status label is not "Active", meaning a sheet for this candidate is already
     * stored.
     */
    public void alreayDialog()
   	{
   	    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
   	    alertDialogBuilder.setTitle("Message!!!");
   	    
   	    String messsage="Your result upload has been captured already.";
   	    alertDialogBuilder.setMessage(messsage)
   	    .setCancelable(false)
   	        .setPositiveButton("OK",new DialogInterface.OnClickListener() {
   	            public void onClick(DialogInterface dialog, int id) {

   	                dialog.cancel();
   	            }
   	          });
   	    AlertDialog alertDialog = alertDialogBuilder.create();
   	    alertDialog.show();
   	}
    
    /**
     * Compares the uid's decimal text with each entry and returns the first match; with ["00",
     * "12", "15"], uid 15 gives 2, and an absent uid gives 0, the placeholder row.
     */
    public int getposition(int selecteduid, ArrayList<String> uiid_list)
  	{
  		int index=0;
  		for(int i=0;i<uiid_list.size();i++)
  		{
  			if(String.valueOf(selecteduid).equals(uiid_list.get(i)))
  			{
  				index=i;
  				break;
  			}
  		}
  		return index;
  	}
    
    /**
     * Local time on a 24-hour clock, formatted as year-month-day hours:minutes:seconds for the
     * stored sheet time.
     */
    public String getDateTime()
	  {
	    	Calendar c = Calendar.getInstance();
	    	SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	    	return df.format(c.getTime());
	  }

    @SuppressLint("ResourceAsColor")
	public void updatedView(int position)
    {
    	// position must be a valid index into uiid_list; a 0 result from getPhysicalSheetExist
    	// means no sheet is stored and enables capture.
    	if(dbOpenHelper.getPhysicalSheetExist(batchid, Integer.parseInt(uiid_list.get(position)))==0)
		{
    		txt_statusvalue.setText("Active");
		}else
		{
			txt_statusvalue.setText("Uploaded");
		}
    }
    /**
     * Counts records flagged 1 for the mark-in image, the mark-out image and the result sheet,
     * with any other value not counted; sheet statuses 1, 0, 1 give Result Uploaded 2.
     */
    public void getAllList(ArrayList<Physical_user_array> physicalstatuslist)
    {
	    totalMarkIn=0;
	    totalMarkOut=0;
	    totalResultUploaded=0;
    	for(int i=0;i<physicalstatuslist.size();i++)
	    {
	    	if(physicalstatuslist.get(i).getImage_status()==1)
	    	{
	    		totalMarkIn=totalMarkIn+1;
	    	}
	    	if(physicalstatuslist.get(i).getOut_image_status()==1)
	    	{
	    		totalMarkOut=totalMarkOut+1;
	    	}
	    	if(physicalstatuslist.get(i).getSheet_status()==1)
	      	{
	    		totalResultUploaded=totalResultUploaded+1;
	      	}
	    }
    }
  	/**
  	 * Shows any text in a single-button dialog the back key cannot dismiss; used for both the
  	 * server's message and the offline notice.
  	 */
  	public void showAlertSuccess(Context cntx,String errorMsg)
    {
    	 AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(cntx);
    	   alertDialogBuilder.setTitle("Message !!!");
     	 alertDialogBuilder.setMessage(errorMsg)
     	              .setCancelable(false)
     	     
     	              .setPositiveButton("OK",new DialogInterface.OnClickListener() {
     	                   public void onClick(DialogInterface dialog, int id) {
     	                       dialog.cancel();
     	                   }
     	               });
     	 AlertDialog alertDialog = alertDialogBuilder.create();
     	alertDialog.show();
    }
  	
  	/**
  	 * Builds the upload payload: a "location" object for the batch and a "result_sheet" array
  	 * holding the one selected candidate's record. On any exception payload keeps its earlier
  	 * value.
  	 */
  	public class AsyncAllData extends AsyncTask<String, String, String>
	{
	JSONArray dataJsonArr = null;
	// The candidate selected at the capture; a later selection does not change what is sent.
	final int selecteduid = ResultSheetUpload.this.selecteduid;
	
	@Override
	protected void onPreExecute()
		{
			// Runs on the UI thread, so it can show the overlay spinner before the database work
			// starts.
			progressBar.setVisibility(View.VISIBLE);
		}
		
		@Override
		protected String doInBackground(String... arg0) 
		{
			try 
			{
			// Reads the location row stored by getLocation and the candidate's stored sheet, which
			// onActivityResult saved just before this task began.
			LocationMonitoring locationn = dbOpenHelper.getLocation(batchid);
			candidate=dbOpenHelper.getPhysicalRsultSheet(batchid,selecteduid);
			JSONObject jsonObjectmain = new JSONObject();
			JSONObject jsonlocation = new JSONObject();
			jsonlocation.accumulate("batch_id", locationn.getBatch_id());
			jsonlocation.accumulate("latitude", locationn.getLatitude());
			jsonlocation.accumulate("longitude", locationn.getLongitude());
			// type tags the location as belonging to a result-sheet upload.
			jsonlocation.accumulate("type","result_upload");
			jsonObjectmain.accumulate("location", jsonlocation);
					 
			 JSONObject jsonlatlong = new JSONObject();
			 JSONArray _mainuserArray = new JSONArray();
			 // accumulate on a key not yet present acts like put, so each field appears once as a
			 // plain value.
			 jsonlatlong.accumulate("batch_id", candidate.getBatch_id());
			 jsonlatlong.accumulate("name", candidate.getName());
			 jsonlatlong.accumulate("userid", candidate.getUserid());
			 jsonlatlong.accumulate("fathername", candidate.getFathername());
			 jsonlatlong.accumulate("uid", candidate.getUid());
			 jsonlatlong.accumulate("mobile", candidate.getMobile_no());
			 jsonlatlong.accumulate("time_sheet", candidate.getDatetimeSheet());
			 jsonlatlong.accumulate("image_sheet", candidate.getSheet_image());
			 _mainuserArray.put(jsonlatlong);
							  
		 jsonObjectmain.accumulate("result_sheet", _mainuserArray);
	
		 String data = jsonObjectmain.toString();
		 Log.d("TAH OBJ", data);
		 // payload is assigned only after the whole object is built, so a failure part way leaves
		 // no half-built text in it.
		 payload = data;
												 
			} catch (Exception e) 
			{
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(String strFromDoInBg) 
		{
			// Runs on the UI thread once the build step has returned, successfully or not, and
			// hands the uid captured at the start to the upload task.
			progressBar.setVisibility(View.GONE);
			new StateTask(selecteduid).execute();
		}
	}
}
