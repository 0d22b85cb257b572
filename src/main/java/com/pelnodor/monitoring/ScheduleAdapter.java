/*
 * Binds a list of BatchesMonitor beans to rows of the monitor_adapter layout. getView inflates a
 * row once, keeps its four TextViews in a ViewHolder stored as the view's tag, and on reuse reads
 * them back before filling them from the bean at the given position.
 */
package com.pelnodor.monitoring;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnodor.app.R;
import com.pelnodor.beans.BatchesMonitor;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ScheduleAdapter extends BaseAdapter {
	SimpleDateFormat simpleDateFormat;
	ArrayList<BatchesMonitor> a_batch=new ArrayList<>();
	String actual;
	Date date1;
	BatchesMonitor batchobj;
	Context context;
	
	
	/**
	 * Stores the caller's list reference, so getCount and getView always read the list the caller
	 * still holds.
	 */
	public ScheduleAdapter(Context context,ArrayList<BatchesMonitor> a_batch) {
		super();
		this.context=context;
		this.a_batch=a_batch;
		
	}
	@Override
	public int getCount() {
		return a_batch.size();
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

	@SuppressLint("SimpleDateFormat") @Override
	public View getView(int pos, View child, ViewGroup parent) {
		LinearLayout lineRow = null;
		TextView txt_date,txt_batchid,txt_batchname,txt_asss_name;		
		final ViewHolder holder;
		// A null child means there is no view to recycle, so a new row is inflated without
		// attaching it to parent, and the holder is tagged on it for later reuse.
		if (child == null) {
			final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			child = inflater.inflate(R.layout.monitor_adapter, parent, false);
			
			lineRow = (LinearLayout) child.findViewById(R.id.linemain);
			txt_date=(TextView)child.findViewById(R.id.txt_date);
			txt_batchid=(TextView)child.findViewById(R.id.txt_batchid);
			txt_batchname=(TextView)child.findViewById(R.id.txt_batchname);
			txt_asss_name=(TextView)child.findViewById(R.id.txt_asss_name);
			
			holder = new ViewHolder();
			holder.lineRow = lineRow;
			holder.txt_date=txt_date;
			holder.txt_batchid=txt_batchid;
			holder.txt_batchname=txt_batchname;
			holder.txt_asss_name=txt_asss_name;
			child.setTag(holder);
		} else {
			holder = (ViewHolder) child.getTag();
			holder.lineRow = lineRow;
			txt_date=holder.txt_date;
			txt_batchid=holder.txt_batchid;
			txt_batchname=holder.txt_batchname;
			txt_asss_name=holder.txt_asss_name;
			
			
		}
		// Any exception while binding, such as a getter returning null, is printed, and the row is
		// returned with only the fields set before it.
		try{	
			
			batchobj	=		new BatchesMonitor();		
			batchobj	=		a_batch.get(pos);
			// The date column shows getTimefrom and the txt_asss_name column shows getTimeto, each
			// through toString.
			txt_date.setText(batchobj.getTimefrom().toString());
			txt_batchid.setText(String.valueOf(batchobj.getBatch_id()));
			txt_batchname.setText(batchobj.getBatch_name().toString());
			txt_asss_name.setText(batchobj.getTimeto().toString());
		 
		}catch(Exception e){
			e.printStackTrace();
		}
		return child;
	}
	final class ViewHolder {	
		LinearLayout lineRow;
		TextView txt_date,txt_batchid,txt_batchname,txt_asss_name;
	}
}
