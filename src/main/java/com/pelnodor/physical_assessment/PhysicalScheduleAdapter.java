/*
 * Renders one list row per Physical_batch, inflating monitor_adapter and filling it with the
 * batch's assessment date, numeric id, batch number and city. getView keeps a ViewHolder in each
 * row's tag, so recycled rows skip the findViewById lookups.
 */
package com.pelnodor.physical_assessment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnodor.app.R;
import com.pelnodor.beans.Physical_batch;

import java.util.ArrayList;

public class PhysicalScheduleAdapter extends BaseAdapter {

	Context context;
	ArrayList<Physical_batch> a_batch = new ArrayList<Physical_batch>();
	Physical_batch batchobj;

	public PhysicalScheduleAdapter(Context context, ArrayList<Physical_batch> a_batch) {
		super();
		this.context = context;
		this.a_batch = a_batch;
	}

	@Override
	public int getCount() {
		return a_batch.size();
	}

	@Override
	public Object getItem(int pos) {
		// Returns the position itself rather than the Physical_batch, so callers must index
		// a_batch themselves.
		return pos;
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	public void setData(final ArrayList<String> data) {
	}

	@SuppressLint("SimpleDateFormat")
	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		LinearLayout lineRow = null;
		TextView txt_date, txt_batchid, txt_batchname, txt_asss_name;
		
		// A null convertView means no recycled row is available, so a new row is inflated and its
		// child views are cached in a ViewHolder.
		if (convertView == null) {

			convertView = ((LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.monitor_adapter, parent, false);

			lineRow = (LinearLayout) convertView.findViewById(R.id.linemain);

			txt_date = (TextView) convertView.findViewById(R.id.txt_date);
			txt_batchid = (TextView) convertView.findViewById(R.id.txt_batchid);
			txt_batchname = (TextView) convertView
					.findViewById(R.id.txt_batchname);
			txt_asss_name = (TextView) convertView
					.findViewById(R.id.txt_asss_name);
			
			
			ViewHolder viewHolder = new ViewHolder();
			viewHolder.lineRow = lineRow;
			viewHolder.txt_date = txt_date;
			viewHolder.txt_batchid = txt_batchid;
			viewHolder.txt_batchname = txt_batchname;
			viewHolder.txt_asss_name = txt_asss_name;
			

			convertView.setTag(viewHolder);
		} else {
			ViewHolder viewHolder = (ViewHolder) convertView.getTag();
			viewHolder.lineRow = lineRow;
			txt_date = viewHolder.txt_date;
			txt_batchid = viewHolder.txt_batchid;
			txt_batchname = viewHolder.txt_batchname;
			txt_asss_name = viewHolder.txt_asss_name;
			
		}
		// Any exception while filling the row, such as toString on a null field, is printed and
		// swallowed, and the row is still returned. A recycled row then keeps the text of its
		// previous item.
		try {
			batchobj = new Physical_batch();
			batchobj = a_batch.get(pos);
			
			txt_date.setText(batchobj.getAssessment_date().toString());
			txt_batchid.setText(String.valueOf(batchobj.getBatch_id()));
			txt_batchname.setText(batchobj.getBatch_no().toString());
			txt_asss_name.setText(batchobj.getCity().toString());

		} catch (Exception e) {
			e.printStackTrace();
		}

		return convertView;
	}

	/**
	 * Holds a row's child views so they are looked up only once per inflated row.
	 */
	final class ViewHolder {
		LinearLayout lineRow;
		TextView txt_date, txt_batchid, txt_batchname, txt_asss_name;
		
	}
}
