/*
 * Shows one batch's candidates from the local database in a list, with the batch header taken from
 * the launching intent and the agent name from shared preferences. Start Viva saves the batch id
 * to preferences and opens Viva_Questions2, and Reset Batch clears the batch's records and reloads
 * the list. A photo is taken in two steps. BatchAdapter saves the candidate id under "useeidd" and
 * starts the camera for a result. onActivityResult then reads that key, shrinks, rotates and
 * Base64-encodes the image, stores it, marks the candidate's image status as 1 and rebuilds the
 * adapter. Logout clears the stored login values, and Back asks for confirmation before returning
 * to ScheduledAssessment.
 */
package com.pelnodor.app;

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
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelnodor.beans.User_array;
import com.pelnodor.database.DataBaseOpenHelper;
import com.pelnodor.util.Constants;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

public class Batch extends Activity 
{
	private Context cntx;
	/**
	 * Rows shown in the list. Each reload replaces this reference with a new list and builds a new
	 * BatchAdapter around it.
	 */
	ArrayList<User_array> userrecord=new ArrayList<User_array>();
	DataBaseOpenHelper dbOpenHelper;
	private ListView lv_batch;
	private SQLiteDatabase database;
	private BatchAdapter batchAdapter;
	private TextView txt_batchidvalue,txt_batchname,txt_datevalue,txt_logout,txt_startviva,txt_userwelcome,txt_resetbatch;
	/**
	 * Stays 0 when the intent carries no "batch_id" extra, and every database call below then uses
	 * 0.
	 */
	private int batchid=0;
	private String batch_name="",batch_date="",agent_name="";
	private String proof_image="";
	SharedPreferences pelnodor_pref;
	/**
	 * Request code that onActivityResult matches and that BatchAdapter passes to
	 * startActivityForResult.
	 */
	public static final int ANDROID_CAMERA_ACTIVITY = 1;
	Uri photoUri;
	/**
	 * The last decoded photo, kept between captures so it can be recycled before the next one is
	 * loaded.
	 */
	Bitmap bitmap;
	byte[] byteArray;
	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.batch_);	
		cntx=this;
		pelnodor_pref = getSharedPreferences(Constants.PREFS, Context.MODE_PRIVATE);
		dbOpenHelper=new DataBaseOpenHelper(this);
		lv_batch=(ListView) findViewById(R.id.lv_batch);
		txt_logout=(TextView) findViewById(R.id.txt_logout);
		
		Intent intent=getIntent();
		batchid=intent.getIntExtra("batch_id", 0);
		batch_date=intent.getStringExtra("batch_date");
		batch_name=intent.getStringExtra("batch_name");
		txt_batchidvalue=(TextView) findViewById(R.id.txt_batchidvalue);
		txt_datevalue=(TextView) findViewById(R.id.txt_datevalue);
		txt_batchname=(TextView) findViewById(R.id.txt_batchname);
		txt_startviva=(TextView) findViewById(R.id.txt_startviva);
		
		txt_batchidvalue.setText("BATCH ID : " + String.valueOf(batchid));
		txt_batchname.setText(batch_name);
		txt_datevalue.setText(batch_date);
		
		txt_userwelcome=(TextView) findViewById(R.id.txt_userwelcome);
		agent_name = pelnodor_pref.getString("agent_name", "");
		txt_userwelcome.setText("Hi, "+agent_name);
		
		txt_resetbatch=(TextView) findViewById(R.id.txt_resetbatch);
		
		// Fills the list once at creation. Reset and photo capture later reload it with the same
		// call.
		userrecord=dbOpenHelper.getUserArrayByBatchAll(batchid);
		batchAdapter=new BatchAdapter(cntx,userrecord);
		lv_batch.setAdapter(batchAdapter);
		
		// Row taps do nothing here; each row handles its own clicks on its own views in
		// BatchAdapter.
		lv_batch.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View arg1, int position,
					long arg3) {

			}
			});
		
		txt_logout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				logoutDialog();
			}
		});
		
		txt_startviva.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) 
			{
				// commit() writes synchronously, so the "batchid" key is stored before the next
				// activity starts and reads it.
				SharedPreferences.Editor config_edit = pelnodor_pref.edit();
				config_edit.putInt("batchid", batchid);
				config_edit.commit();
				
				Intent intent_cap = new Intent(Batch.this,Viva_Questions2.class);
				startActivity(intent_cap);
				// Finishing removes this screen from the back stack, so Back from the viva screen
				// does not return here.
				finish();

			}
		});
		
		txt_resetbatch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) 
			{
				resetBatchDialog();
			}
		});
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
	    switch (requestCode) 
	    {
	        // The request code BatchAdapter passes when it starts AndroidCamera.
	        case ANDROID_CAMERA_ACTIVITY: 
	        if (resultCode == RESULT_OK) 
	        {
	        	// Clears the previous photo's state so a failed load below does not leave an old
	        	// URI or bitmap behind.
	        	photoUri=null;
				if(bitmap!=null)
				{
					bitmap.recycle();
					bitmap= null;
				}
				
				// The camera activity returns the image location as a string extra named "bit",
				// which is parsed into a URI.
				String imageUri = data.getExtras().getString("bit");
				try 
				{
					photoUri = Uri.parse(imageUri);
					bitmap= MediaStore.Images.Media.getBitmap(getContentResolver(), photoUri);	    	
					ByteArrayOutputStream byteArrayBitmapStream = new ByteArrayOutputStream();
					// Forces a 150 x 150 size whatever the source aspect ratio, without filtering,
					// then JPEG-encodes it at quality 90.
					bitmap=Bitmap.createScaledBitmap(bitmap, 150, 150, false);
					bitmap.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayBitmapStream);

					byteArray = byteArrayBitmapStream.toByteArray();
					byteArrayBitmapStream.flush();
					byteArrayBitmapStream.close();
					
					// rotate the scaled photo by 90 degrees before storing it
					Bitmap scaled = BitmapFactory.decodeByteArray(byteArray , 0, byteArray.length);
					// The decoded image is 150 x 150, so the 90-degree rotation below also yields
					// a 150 x 150 bitmap.
					int width = scaled.getWidth();
		            int height = scaled.getHeight();

		            Matrix matrix = new Matrix();
		            matrix.postRotate(90);

		            Bitmap rotated = Bitmap.createBitmap(scaled, 0, 0, width, height, matrix, true);
		            ByteArrayOutputStream rotatedStream=new ByteArrayOutputStream();
		            // The rotated image is JPEG-compressed a second time at quality 90, and these
		            // bytes are what gets stored.
		            rotated.compress(Bitmap.CompressFormat.JPEG,90,rotatedStream);
		            byte[] imageBytes = rotatedStream.toByteArray(); 
		            rotatedStream.flush();
			        rotatedStream.close();
			        
					// NO_WRAP puts the Base64 text on one line with no line breaks.
					proof_image = Base64.encodeToString(imageBytes, Base64.NO_WRAP);
				    // The candidate id that BatchAdapter stored just before it started the camera;
				    // it is an empty string if the key is absent.
				    String useeidd=pelnodor_pref.getString("useeidd", "");
				    
				    dbOpenHelper.addUserImage(batchid,useeidd,  proof_image);
				    // Image status 1 makes the row show "Photo Captured" and makes a further tap
				    // show the already-captured dialog.
				    dbOpenHelper.updateimagestatus(useeidd,1);
				    // The clear empties the list the old adapter still holds. The list is then
				    // reloaded and a new adapter is set, so the row shows its new image status.
				    userrecord.clear();
					userrecord=dbOpenHelper.getUserArrayByBatchAll(batchid);
					batchAdapter=new BatchAdapter(cntx,userrecord);
					lv_batch.setAdapter(batchAdapter);
					batchAdapter.notifyDataSetChanged();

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
	 * Resolves photoUri to a file path through getPath and broadcasts a media-scanner request for
	 * that file.
	 */
	private void galleryScanPic() 
	{

		Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		
		File f = new File(getPath(photoUri));
	    
	    Uri contentUri = Uri.fromFile(f);
	    mediaScanIntent.setData(contentUri);
	    sendBroadcast(mediaScanIntent);
	    
	}
	
	/**
	 * Reads the DATA column of the first row the content resolver returns for the URI, and returns
	 * null when the query gives no cursor.
	 */
	public String getPath(Uri uri) 
	{
		String path = null;
		String[] projection = { MediaStore.Images.Media.DATA };
		Cursor cursor = managedQuery(uri, projection, null, null, null);
		if(cursor!=null)
		{
			int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			cursor.moveToFirst();
			path = cursor.getString(column_index);
		}
		return path;
	}

	/**
	 * On Yes, empties the stored login id, password and type id, then opens AgentLoginActivity and
	 * finishes this screen. No only closes the dialog.
	 */
	public void logoutDialog()
	{
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

		// set title
		alertDialogBuilder.setTitle("Confirmation!!!");

		// set dialog message
		alertDialogBuilder
		.setMessage("Are you sure to logout?")
		.setCancelable(false)
		.setPositiveButton("Yes",new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog,int id) 
			{
				dialog.cancel();

				SharedPreferences.Editor config_edit = pelnodor_pref.edit();
				config_edit.putString("agent_login_id","");
				config_edit.putString("agent_password","");
				config_edit.putString("type_id", "");
				config_edit.commit();
				
				Intent intent = new Intent(Batch.this, AgentLoginActivity.class);
				startActivity(intent);
				finish();
			}
		  })
		.setNegativeButton("No",new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog,int id) 
			{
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
	/**
	 * super.onBackPressed is not called, so Back leaves this screen only through the Yes button of
	 * the confirmation.
	 */
	@Override
	public void onBackPressed() 
	{
		goback();
	}
	public void goback()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(cntx);
		builder.setTitle("Confirmation!!!");
		builder.setMessage("Are you sure want to go back.")
		.setCancelable(false)
		.setPositiveButton("Yes", new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog,int id) 
			{  
				dialog.dismiss(); 
				Intent intent = new Intent(Batch.this,
						ScheduledAssessment.class);
				startActivity(intent);
				finish();
			}
			
		  })
		.setNegativeButton("No",new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog,int id) 
			{
				dialog.cancel();
			}
		});
		AlertDialog alert = builder.create();   
		alert.show();	
		
	}

	/**
	 * On Yes, resets the batch's records in the database and then reloads and rebinds the list the
	 * same way a photo capture does.
	 */
	public void resetBatchDialog()
	{
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

		// set title
		alertDialogBuilder.setTitle("Confirmation!!!");

		// set dialog message
		alertDialogBuilder
		.setMessage("Are you sure to reset batch?")
		.setCancelable(false)
		.setPositiveButton("Yes",new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog,int id) 
			{
				dialog.cancel();
				dbOpenHelper.resetBatchwise_batch_record(batchid);
				userrecord.clear();
				userrecord=dbOpenHelper.getUserArrayByBatchAll(batchid);
				batchAdapter=new BatchAdapter(cntx,userrecord);
				lv_batch.setAdapter(batchAdapter);
				batchAdapter.notifyDataSetChanged();
			}
		  })
		.setNegativeButton("No",new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog,int id) 
			{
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



}
