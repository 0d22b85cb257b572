/*
 * Photographs the batch whose id is stored in preferences. The capture button opens AndroidCamera,
 * and onActivityResult shrinks and rotates the returned image. The result is stored as a
 * PhotoBurst together with the batch id, accessor id, current time and the stored position. The
 * photo area is then refreshed from the database. Batch, accessor and position values are read
 * once in onCreate and reused for every capture. Logout and Back both ask for confirmation, and
 * Back leads to PhysicalDashboard.
 */
package com.pelnodor.physical_assessment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnodor.app.AgentLoginActivity;
import com.pelnodor.app.AndroidCamera;
import com.pelnodor.app.R;
import com.pelnodor.beans.PhotoBurst;
import com.pelnodor.database.DataBaseOpenHelper;
import com.pelnodor.util.Constants;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Photos of the whole batch. Each capture is stored in photo_burst and leaves the device with
 * PhysicalAssessment's export; the last one of the batch is shown.
 */
@SuppressLint("SimpleDateFormat")
public class PhysicalPhotoburst extends Activity {

	public static final int ANDROID_CAMERA_ACTIVITY = 1;

	private Context cntx;
	SharedPreferences pelnodor_pref;
	DataBaseOpenHelper dbOpenHelper;

	private TextView txt_logout,txt_userwelcome,txt_batchno,txt_lastburst;
	private ImageView img_lastburst;
	private Button btn_capture;
	private String agent_name,batch_no,accessor_id;
	private String latitude="",longitude="";
	/**
	 * batchid keys both the stored captures and the lookup of the last one, so the two always
	 * refer to the same batch.
	 */
	private int batchid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.physical_photoburst);

		cntx=this;
		pelnodor_pref = getSharedPreferences (Constants.PREFS,Activity.MODE_PRIVATE);
		dbOpenHelper = new DataBaseOpenHelper(this);

		txt_logout=(TextView) findViewById(R.id.txt_logout);
		txt_userwelcome=(TextView) findViewById(R.id.txt_userwelcome);
		txt_batchno=(TextView) findViewById(R.id.txt_batchno);
		txt_lastburst=(TextView) findViewById(R.id.txt_lastburst);
		img_lastburst=(ImageView) findViewById(R.id.img_lastburst);
		btn_capture=(Button) findViewById(R.id.btn_capture);

		agent_name=pelnodor_pref.getString("agent_name", "");
		txt_userwelcome.setText("Hi, "+agent_name);

		// This needs a batch_id preference holding a decimal integer, because the batch list
		// stores it as a String. If the key is missing, parseInt throws on the default and
		// onCreate fails.
		batchid = Integer.parseInt(pelnodor_pref.getString("batch_id", ""));
		batch_no=pelnodor_pref.getString("batch_no", "");
		accessor_id=pelnodor_pref.getString("accessor_id", "");
		latitude = pelnodor_pref.getString("LATITUDE", "");
		longitude = pelnodor_pref.getString("LONGITUDE", "");

		txt_batchno.setText("Batch No. : "+batch_no);
		// Runs before any capture, so a batch with earlier photos opens showing the latest one.
		showLastBurst();

		btn_capture.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				Intent intent = new Intent(PhysicalPhotoburst.this,AndroidCamera.class);
				startActivityForResult(intent, ANDROID_CAMERA_ACTIVITY);
			}
		});

		txt_logout.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				logoutDialog();
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == ANDROID_CAMERA_ACTIVITY && resultCode == RESULT_OK) {
			// The camera screen returns the photo's URI under the extra key "bit".
			String imageUri = data.getExtras().getString("bit");
			// Errors while reading, encoding or storing are only printed. Nothing is saved and the
			// shown photo stays as it was.
			try {
				// Encoded as the other physical captures: 150x150 JPEG, rotated 90 degrees, Base64.
				Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.parse(imageUri));
				// Scaling ignores the aspect ratio. For example, a 4000x3000 capture becomes a
				// 150x150 square before it is rotated.
				bitmap = Bitmap.createScaledBitmap(bitmap, 150, 150, false);
				ByteArrayOutputStream stream = new ByteArrayOutputStream();
				bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
				byte[] byteArray = stream.toByteArray();
				// The JPEG bytes are decoded again, so the rotation works on the compressed
				// square. The rotated result is then compressed a second time at quality 90.
				Bitmap test = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
				Matrix mat = new Matrix();
				mat.postRotate(90);
				// The 90-degree matrix turns the image a quarter turn. Because the bitmap is
				// square, it stays 150x150.
				Bitmap testRot = Bitmap.createBitmap(test, 0, 0, test.getWidth(), test.getHeight(), mat, true);
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				testRot.compress(Bitmap.CompressFormat.JPEG, 90, bos);

				PhotoBurst burst = new PhotoBurst();
				burst.setBatchid(batchid);
				burst.setAgentid(accessor_id);
				burst.setDatetime(getDateTime());
				// NO_WRAP keeps the Base64 text free of line breaks. showLastBurst decodes it with
				// the same flag.
				burst.setImage(Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP));
				burst.setLatitude(latitude);
				burst.setLongitude(longitude);
				dbOpenHelper.addPhotoBurst(burst);

				showLastBurst();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void showLastBurst() {
		// If the lookup returns null, the image and text keep whatever they showed before.
		PhotoBurst burst = dbOpenHelper.getPhotoBurst(batchid);
		if (burst != null) {
			byte[] image = Base64.decode(burst.getImage(), Base64.NO_WRAP);
			img_lastburst.setImageBitmap(BitmapFactory.decodeByteArray(image, 0, image.length));
			txt_lastburst.setText("Last photo : "+burst.getDatetime());
		}
	}

	public String getDateTime() {
		// Date and time go into one string, formatted in the device's default time zone.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return df.format(Calendar.getInstance().getTime());
	}

	/**
	 * On Yes, clears the stored login id, password and type id, then opens the login screen and
	 * finishes this activity.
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

						Intent intent=new Intent(PhysicalPhotoburst.this,AgentLoginActivity.class);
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
	 * Confirming opens PhysicalDashboard and finishes this activity. Pressing No just closes the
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

					Intent intent=new Intent(PhysicalPhotoburst.this,PhysicalDashboard.class);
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
