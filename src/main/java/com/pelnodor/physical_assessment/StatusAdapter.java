/*
 * Displays one list row per entry of five parallel string lists (name, in status, out status, id
 * and photo status), with the row count taken from the name list. Each row is inflated once, its
 * text views are cached in a ViewHolder stored as the view's tag, and later calls reuse that
 * holder to refill the same views for a new position. Every list is read at the same index, so
 * each must be at least as long as the name list.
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

@SuppressLint({ "SimpleDateFormat", "ResourceAsColor" })
public class StatusAdapter extends BaseAdapter {

	Activity context;
	ArrayList<String> a_name = new ArrayList<String>();
	ArrayList<String> a_instatus = new ArrayList<String>();
	ArrayList<String> a_outstatus = new ArrayList<String>();
	ArrayList<String> a_id = new ArrayList<String>();
	ArrayList<String> a_photosatus = new ArrayList<String>();

	SimpleDateFormat simpleDateFormat;
	Date date1;
	String actual, type;

	// The lists are kept by reference rather than copied, so getView always reads the caller's
	// current contents.
	public StatusAdapter(Activity context, ArrayList<String> a_name,
			ArrayList<String> a_instatus, ArrayList<String> a_outstatus,
			ArrayList<String> a_id, ArrayList<String> a_photosatus) {
		super();
		this.context = context;
		this.a_name = a_name;
		this.a_instatus = a_instatus;
		this.a_outstatus = a_outstatus;
		this.a_id = a_id;
		this.a_photosatus = a_photosatus;
	}

	@Override
	public int getCount() {
		// Only the name list sets the count; a shorter companion list makes get(pos) in getView
		// throw IndexOutOfBoundsException.
		return a_name.size();
	}

	@Override
	public Object getItem(int positon) {
		// Returns the position itself, boxed as an Integer, rather than any row data.
		return positon;
	}

	public void setData(ArrayList<String> array) {

	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so they are not stable when the lists are reordered.
		return position;
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(final int pos, View view, ViewGroup parent) {
		// A null view means no row is available for recycling, so a new one is inflated;
		// attachToRoot is false because the list attaches the row itself.
		if (view == null) {
			LayoutInflater li = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = li.inflate(R.layout.status_adapter_, parent, false);

			LinearLayout lineRow = (LinearLayout) view
					.findViewById(R.id.linemain);

			TextView txt_id = (TextView) view.findViewById(R.id.txt_id);
			TextView txt_name = (TextView) view.findViewById(R.id.txt_name);
			TextView txt_instatus = (TextView) view
					.findViewById(R.id.txt_instatus);
			TextView txt_outstatus = (TextView) view
					.findViewById(R.id.txt_outstatus);
			TextView txt_photostatus = (TextView) view
					.findViewById(R.id.txt_photostatus);

			ViewHolder viewHolder = new ViewHolder();
			viewHolder.lineRow = lineRow;
			viewHolder.txt_name = txt_name;
			viewHolder.txt_instatus = txt_instatus;
			viewHolder.txt_outstatus = txt_outstatus;
			viewHolder.txt_id = txt_id;
			viewHolder.txt_photostatus = txt_photostatus;
			// Storing the holder in the tag lets recycled rows skip the findViewById lookups.
			view.setTag(viewHolder);

		} else {

			ViewHolder viewHolder = (ViewHolder) view.getTag();

			LinearLayout lineRow = viewHolder.lineRow;
			TextView txt_name = viewHolder.txt_name;
			TextView txt_instatus = viewHolder.txt_instatus;
			TextView txt_outstatus = viewHolder.txt_outstatus;
			TextView txt_id = viewHolder.txt_id;
			TextView txt_photostatus = viewHolder.txt_photostatus;

		}

		// Both branches leave a ViewHolder in the tag, so this cast holds for every row created
		// here.
		ViewHolder holder = (ViewHolder) view.getTag();
		// Each view is overwritten for this position, which clears the text a recycled row showed
		// for an earlier position.
		holder.txt_name.setText(a_name.get(pos));
		holder.txt_instatus.setText(a_instatus.get(pos));
		holder.txt_outstatus.setText(a_outstatus.get(pos));
		holder.txt_id.setText(a_id.get(pos));
		holder.txt_photostatus.setText(a_photosatus.get(pos));

		return view;
	}

	// Caches the child views of one inflated row.
	final class ViewHolder {

		LinearLayout lineRow;
		TextView txt_name;
		TextView txt_instatus;
		TextView txt_outstatus, txt_photostatus;
		TextView txt_id;
	}
}
