/*
 * Shows one row per UserDetailsMonitor in batch_status_adpater: a name, in and out image statuses,
 * and in and out times. getView inflates or recycles a row through a ViewHolder tag, then hands a
 * Runnable to the Activity's runOnUiThread, which reads the bean at the position and fills the
 * five TextViews. Between these steps the bean is held in the shared batchobj field, and the
 * context must be an Activity for that cast to work.
 */
package com.pelnodor.physical_assessment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnodor.app.R;
import com.pelnodor.beans.UserDetailsMonitor;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class BatchStatusAdapter extends BaseAdapter{
	SimpleDateFormat simpleDateFormat;
	ArrayList<UserDetailsMonitor> physicalstatus=new ArrayList<>();
	ArrayList<String> physical=new ArrayList<String>();
	String actual;
	Date date1;
	UserDetailsMonitor batchobj;
	/**
	 * Static, so it is shared by every instance and reassigned on each inflation.
	 */
	private static LayoutInflater inflater=null;
	Context context;
	/**
	 * Stores the caller's list reference, and getCount reports its size.
	 */
	public BatchStatusAdapter(Context context,ArrayList<UserDetailsMonitor> a_batch) {
		super();
		this.context=context;
		this.physicalstatus=a_batch;		
	}
	@Override
	public int getCount() {
		return physicalstatus.size();
	}
	@Override
	public Object getItem(int pos) {
		return pos;
	}
	@Override
	public long getItemId(int pos) {
		return pos;
	}
	public void setData(ArrayList<String> myResults) {

	}

	@SuppressLint({ "SimpleDateFormat", "ResourceAsColor" }) @Override
	public View getView(final int pos, View child, ViewGroup parent) {
		LinearLayout lineRow = null;
		// The Runnable captures these locals, so each one is assigned exactly once on either
		// branch.
		TextView txt_name,txt_instatus,txt_outstatus,	txt_outtime,txt_intime;		
		final ViewHolder holder;
		if (child == null) {
			inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			child = inflater.inflate(R.layout.batch_status_adpater, parent, false);
			lineRow = (LinearLayout) child.findViewById(R.id.linemain);
			txt_name=(TextView)child.findViewById(R.id.txt_name);
			txt_instatus=(TextView)child.findViewById(R.id.txt_instatus);
			txt_outstatus=(TextView)child.findViewById(R.id.txt_outstatus);
			txt_intime=(TextView)child.findViewById(R.id.txt_intime);
			txt_outtime=(TextView)child.findViewById(R.id.txt_outtime);
			
			holder = new ViewHolder();
			holder.lineRow = lineRow;
			holder.txt_name=txt_name;
			holder.txt_instatus=txt_instatus;
			holder. txt_outstatus=	txt_outstatus;
			holder.txt_intime=txt_intime;
			holder.txt_outtime= txt_outtime;
			
				
			child.setTag(holder);
		} else {
			holder = (ViewHolder) child.getTag();
			holder.lineRow = lineRow;
			txt_name=holder.txt_name;
			txt_instatus=holder.txt_instatus;
			txt_outstatus=holder.txt_outstatus;
			txt_intime=holder.txt_intime;
			txt_outtime=holder.txt_outtime;
			
			
		}
		try{	
			
			batchobj=new UserDetailsMonitor();	
			
			((Activity) context).runOnUiThread(new Runnable() {
				@Override
				public void run() {
					
					
					// The bean is read when the Runnable runs, using the captured pos.
					batchobj=	physicalstatus.get(pos);
					txt_name.setText(batchobj.getName());
					// Text and green colour are set only when the status is 1. Any other value
					// blanks the text, so a recycled row does not keep its earlier item's status.
					if(batchobj.getImage_status()==1) {

						txt_instatus.setText(String.valueOf(batchobj.getImage_status()));
						txt_instatus.setTextColor(context.getResources().getColor(R.color.green));
					}
					else txt_instatus.setText("");
					
					if(batchobj.getOut_image_status()==1) {
						txt_outstatus.setText(String.valueOf(batchobj.getOut_image_status()));
						txt_outstatus.setTextColor(context.getResources().getColor(R.color.green));
					}
					else txt_outstatus.setText("");
					// Null or empty time text blanks the field, so a recycled row drops its
					// earlier time. For example, a null getDatetimeIN shows an empty in-time.
					if(batchobj.getDatetimeIN()!=null && !batchobj.getDatetimeIN().equalsIgnoreCase("")) {

					txt_intime.setText(batchobj.getDatetimeIN());
				}
					else txt_intime.setText("");
					if(batchobj.getDatetimeOUT()!=null && !batchobj.getDatetimeOUT().equalsIgnoreCase(""))
					{
						txt_outtime.setText(batchobj.getDatetimeOUT());
					}
					else txt_outtime.setText("");

				}
			});
			
		 
		}catch(Exception e){
			e.printStackTrace();
		}
		return child;
	}
	final class ViewHolder {	
		LinearLayout lineRow;
		TextView txt_name,txt_instatus,txt_outstatus,	txt_outtime,txt_intime;
		
		
	}
}
