/*
 * Binds four parallel string lists (center id, name, address and status) to list rows, one row per
 * index. getCount uses the size of the id list, so the other three lists must be at least as long;
 * getView reads the same position from each. Rows are recycled through a ViewHolder stored as the
 * view's tag, and each row's background alternates by position.
 */
package com.pelnodor.central_audit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnodor.app.R;

import java.util.ArrayList;

public class CenterAuditAdapter extends BaseAdapter {

	Context context;

	ArrayList<String> centeid_list = new ArrayList<String>();
	ArrayList<String> centername_list = new ArrayList<String>();
	ArrayList<String> centeraddress_list = new ArrayList<String>();
	ArrayList<String> centerstatus_list = new ArrayList<String>();

	/**
	 * The lists are kept by reference, not copied, so later changes the caller makes to them show
	 * up in the next redraw.
	 */
	public CenterAuditAdapter(Context applicationContext,
			ArrayList<String> centeid, ArrayList<String> centername,
			ArrayList<String> centeraddress, ArrayList<String> centerstatus) {

		this.context = applicationContext;
		this.centeid_list = centeid;
		this.centername_list = centername;
		this.centeraddress_list = centeraddress;
		this.centerstatus_list = centerstatus;

	}

	public int getCount() {

		return centeid_list.size();
	}

	/**
	 * Returns the position itself, boxed, rather than any list entry; a caller that needs the data
	 * must index the lists.
	 */
	public Object getItem(int pos) {

		return pos;
	}

	public void setData(ArrayList<String> data) {
	}

	public long getItemId(int pos) {

		return pos;
	}

	@SuppressLint("SimpleDateFormat")
	public View getView(int pos, View convertView, ViewGroup parent) {

		View vi = convertView;
		LinearLayout lineRow;
		TextView txt_centerid, txt_centername, txt_centeraddress, txt_centerstatus;

		// A null convertView means there is no row to recycle, so a new one is inflated and its
		// views are cached in a holder tag; otherwise the cached views are reused and the lookups
		// are skipped.
		if (convertView == null) {

			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			vi = inflater.inflate(R.layout.center_audit_adapter, parent, false);

			lineRow = (LinearLayout) vi.findViewById(R.id.linemaina);

			txt_centerid = (TextView) vi.findViewById(R.id.txt_centerid);
			txt_centername = (TextView) vi.findViewById(R.id.txt_centername);
			txt_centeraddress = (TextView) vi
					.findViewById(R.id.txt_centeraddress);
			txt_centerstatus = (TextView) vi.findViewById(R.id.txt_centerstatus);
			ViewHolder viewHolder = new ViewHolder();

			viewHolder.lineRow = lineRow;
			viewHolder.txt_centerid = txt_centerid;
			viewHolder.txt_centername = txt_centername;
			viewHolder.txt_centeraddress = txt_centeraddress;
			viewHolder.txt_centerstatus = txt_centerstatus;
			vi.setTag(viewHolder);
		} else {

			ViewHolder viewHolder = (ViewHolder) convertView.getTag();
			lineRow = viewHolder.lineRow;
			txt_centerid = viewHolder.txt_centerid;
			txt_centername = viewHolder.txt_centername;
			txt_centeraddress = viewHolder.txt_centeraddress;
			txt_centerstatus = viewHolder.txt_centerstatus;
		}

		// If a list is shorter than the id list, get throws, the exception is only printed, and a
		// recycled row keeps whatever text it showed before.
		try {

			txt_centerid.setText(centeid_list.get(pos));
			txt_centername.setText(centername_list.get(pos));
			txt_centeraddress.setText(centeraddress_list.get(pos));
			txt_centerstatus.setText(centerstatus_list.get(pos));
			
			// The background is set on every call because a recycled row keeps its old colour;
			// even positions get white and odd ones cyan, so positions 0, 1 and 2 come out white,
			// cyan and white.
			if (pos % 2 == 0) {
				lineRow.setBackgroundColor(context.getResources().getColor(
						R.color.white));
			} else {
				lineRow.setBackgroundColor(context.getResources().getColor(
						R.color.cyan));
			}
		} catch (Exception e) {

			e.printStackTrace();
		}

		return vi;
	}

	static class ViewHolder {

		LinearLayout lineRow;
		TextView txt_centerid, txt_centername, txt_centeraddress,txt_centerstatus;

	}

}
