/*
 * Binds each candidate row of a batch list: name, user id, password, an assessment status label, a
 * photo label and an alternating background colour. Tapping the status label shows a "completed"
 * message when paper status is "2". Otherwise it asks for confirmation, resets the candidate's
 * paper and records in the database, and reports the result. Tapping the photo label when image
 * status is 0 saves the candidate id to shared preferences under "useeidd" and starts
 * AndroidCamera for a result on the host activity. Batch.onActivityResult then reads that key to
 * store the image.
 */
package com.pelnodor.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnodor.beans.User_array;
import com.pelnodor.database.DataBaseOpenHelper;
import com.pelnodor.util.Constants;

import java.util.ArrayList;

public class BatchAdapter extends BaseAdapter 
{
	Context context;
	/**
	 * Holds the list reference passed in by the caller, not a copy, so Batch's clear() on its list
	 * also empties this one.
	 */
	ArrayList<User_array> a_userlist = new ArrayList<User_array>();
	/**
	 * Each adapter opens its own helper, and the reset dialog writes through it.
	 */
	DataBaseOpenHelper dbOpenHelper;
	/**
	 * Last row bound by getView. The click handlers look up their own row by position instead of
	 * using this field.
	 */
	User_array userObj;
	SharedPreferences pelnodor_pref;
	public BatchAdapter(Context c,ArrayList<User_array> a_userlist) 
	{
		this.context = c;
		this.a_userlist = a_userlist;
		dbOpenHelper=new DataBaseOpenHelper(c);
		pelnodor_pref = context.getSharedPreferences(Constants.PREFS, Context.MODE_PRIVATE);
	}

	@Override
	public int getCount() 
	{
		return a_userlist.size();
	}

	@Override
	public Object getItem(int pos) 
	{
		return pos;
	}

	@Override
	public long getItemId(int pos) 
	{
		return pos;
	}
    

	public void setData(ArrayList<String> messageList) 
	{
		
	}

	/**
	 * Uses the view-holder pattern: views are looked up once per inflated row and reused when the
	 * list recycles a row.
	 */
	@Override
	public View getView(final int pos, View convertView, ViewGroup parent) 
	{
		ViewHolder holder;

		// Inflates only when no recycled row is given. The holder is stored as the view's tag so
		// later binds can skip the findViewById calls.
		if (convertView == null) 
		{
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			
			convertView = inflater.inflate(R.layout.batchadapter, parent,false);
			
			LinearLayout lineRow=(LinearLayout) convertView.findViewById(R.id.linemain);
			TextView txt_takephoto=(TextView) convertView.findViewById(R.id.txt_takephoto);
			TextView txt_name=(TextView) convertView.findViewById(R.id.txt_name);
			TextView txt_id=(TextView) convertView.findViewById(R.id.txt_id);
			TextView txt_pass=(TextView) convertView.findViewById(R.id.txt_pass);
			TextView txt_reset=(TextView) convertView.findViewById(R.id.txt_reset);

			holder = new ViewHolder();
			
			holder.lineRow = lineRow;
			holder.txt_takephoto = txt_takephoto;
			holder.txt_name = txt_name;
			holder.txt_id = txt_id;
			holder.txt_pass = txt_pass;
			holder.txt_reset = txt_reset;
			convertView.setTag(holder);
		} 
		
		else 
		{
			holder = (ViewHolder) convertView.getTag();
		}
		
		// Alternates row colours by position, for example rows 0 and 2 white and row 1 cyan.
		if(pos % 2 ==  0)
		{
			holder.lineRow.setBackgroundColor(context.getResources().getColor(R.color.white));
		}
		else
		{
			holder.lineRow.setBackgroundColor(context.getResources().getColor(R.color.cyan));
		}
		
		// A null name, id, password or paper status throws here. The exception is printed, and the
		// recycled row keeps whatever text it had not yet replaced.
		try 
		{
			userObj = a_userlist.get(pos);
			holder.txt_name.setText(userObj.getName().toString());
			holder.txt_id.setText(userObj.getUserid().toString());
			holder.txt_pass.setText(userObj.getU_password().toString());
			
			// Paper status "2" is shown as completed; a recycled row gets its Reset label back.
			if(userObj.getPaper_status().toString().equalsIgnoreCase("2"))
			{
				holder.txt_reset.setText("Completed");
				holder.txt_reset.setTextColor(context.getResources().getColor(R.color.ligh_green));
			}
			else
			{
				holder.txt_reset.setText("Reset");
				holder.txt_reset.setTextColor(context.getResources().getColor(R.color.primary_text));
			}
			
			// Only status 1 reads "Photo Captured"; any other value shows "Take Photo".
			if(userObj.getImage_status()==1)
			{
				holder.txt_takephoto.setText("Photo Captured");
			}
			else
			{
				holder.txt_takephoto.setText("Take Photo");
			}
				
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		
		
		holder.txt_name.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View arg0) 
			{

			}
		});
		
		// Listeners are set again on each bind because rows are recycled. The final pos captures
		// the position this row is bound to now.
		holder.txt_reset.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View arg0)
			{
				// The row is looked up at click time, so the dialog reflects the candidate's
				// current paper status in the list.
				User_array userObj = a_userlist.get(pos);
				String useeidd=userObj.getUid();
				String paper_status=userObj.getPaper_status().toString();
				if(paper_status.equalsIgnoreCase("2"))
				{
					messageDialogcomplete();
				}
				else
				{
					String mesaege="Do you want to reset assessment.";
					// Passing "Reset" as the action makes resteDialog take its reset branch rather
					// than activation.
					resteDialog(useeidd, mesaege, "Reset");
				}
			}
		});
		
		holder.txt_takephoto.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				User_array userObj = a_userlist.get(pos);
				String useeidd=userObj.getUid();
				int photo_status=userObj.getImage_status();
				
				// Only status 0 starts the camera; any other value shows the already-captured
				// dialog.
				if(photo_status==0)
				{
					// commit() stores the id synchronously before the camera starts, so
					// Batch.onActivityResult can read it when the result arrives.
					SharedPreferences.Editor edit = pelnodor_pref.edit();
					edit.putString("useeidd", useeidd);
					edit.commit();
					 
					// The request code is the one Batch.onActivityResult matches, and the cast
					// requires the adapter's context to be an Activity.
					Intent intent=new Intent(context,AndroidCamera.class);
					((Activity) context).startActivityForResult(intent, Batch.ANDROID_CAMERA_ACTIVITY);
				}
				else
				{
					imageCapturedDialog();
				}

				
			}
			});
		
		return convertView;
		
	}
	public void imageCapturedDialog()
	{
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

		// set title
		alertDialogBuilder.setTitle("Message!!!");

		// set dialog message
		alertDialogBuilder
		.setMessage("Photo already captured.")
		.setCancelable(false)
		.setPositiveButton("OK",new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog,int id) 
			{
				dialog.cancel();
			}
		  });

		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();

		// show it
		alertDialog.show();
	}

	/**
	 * On Yes, an action equal to "Reset", ignoring case, resets the paper to "1" and clears the
	 * candidate's records. Any other action activates the paper. Both then show messageDialog with
	 * the same action.
	 */
	public void resteDialog(final String userid,String mesaege,final String action)
	{
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

		// set title
		alertDialogBuilder.setTitle("Confirmation!!!");

		// set dialog message
		alertDialogBuilder
		.setMessage(mesaege)
		.setCancelable(false)
		.setPositiveButton("Yes",new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog,int id) 
			{
				dialog.cancel();
				if(action.equalsIgnoreCase("Reset"))
				{
					dbOpenHelper.resetPaper(userid,"1");
					dbOpenHelper.resetRecords(userid);	
					messageDialog("Reset");	
				}
				else
				{
					dbOpenHelper.activatePaper(userid);
					messageDialog("Activate");	
				}
			}
		  })
		.setNegativeButton("No",new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog,int id) 
			{
				dialog.cancel();
			}
		});
		AlertDialog alertDialog = alertDialogBuilder.create();

		// show it
		alertDialog.show();
	}
	
	/**
	 * "Reset", ignoring case, picks the reset text; any other action gets the activation text.
	 */
	public void messageDialog(String action)
	{
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

		// set title
		alertDialogBuilder.setTitle("Message!!!");

		// set dialog message
		String messsage="";
		if(action.equalsIgnoreCase("Reset"))
		{
			messsage="Your assessment has been reset successfully.";
		}
		else
		{
			messsage="Your assessment has been activated successfully.";
		}
		alertDialogBuilder
		.setMessage(messsage)
		.setCancelable(false)
		.setPositiveButton("OK",new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog,int id) 
			{
				dialog.cancel();
			}
		  });
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}
	
	/**
	 * Shown instead of the reset confirmation when the candidate's paper status is "2".
	 */
	public void messageDialogcomplete()
	{
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
		alertDialogBuilder.setTitle("Message!!!");
		alertDialogBuilder.setMessage("Assessment of this candidate has been completed already.")
		.setCancelable(false)
		.setPositiveButton("OK",new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog,int id) 
			{
				dialog.cancel();
			}
		  });
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}
	/**
	 * Caches a row's views; getView stores it as the row's tag.
	 */
	final class ViewHolder 
	{
		LinearLayout lineRow;
		TextView txt_takephoto;
		TextView txt_name;
		TextView txt_id;
		TextView txt_pass;
		TextView txt_reset;
		TextView txt_active;
	}
}
