/*
 * Edits per-NOS theory and practical marks for one batch and user, one row per NOS. Row data comes
 * from parallel lists indexed by position: ids, detail texts, stored marks and each field's
 * maximum. getCount follows the id list, so the others must be at least as long. getView binds
 * each row and limits input with InputFilterMinMax. When the keyboard's Next or Done is pressed,
 * it saves that field through DataBaseOpenHelper, updates the list entry and tells an optional
 * OnDataChangeListener.
 */
package com.pelnodor.physical_assessment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pelnodor.app.R;
import com.pelnodor.database.DataBaseOpenHelper;

import java.util.ArrayList;

@SuppressLint({ "SimpleDateFormat", "ResourceAsColor" })
public class NosAdapter extends BaseAdapter{
	ArrayList<String> a_nosid=new ArrayList<>();
	ArrayList<String> a_nostheory=new ArrayList<>();
	ArrayList<String> a_nospractical=new ArrayList<>();
EditText edt_nostheory,edt_nospractical;
// Optional: when it is null, saves still happen, just without a callback.
OnDataChangeListener mOnDataChangeListener;
int uid;
	ArrayList<String> a_nosdetailslist=new ArrayList<>();
	 ArrayList<String> nostheoryfilterlist=new ArrayList<>();
	ArrayList<String> nospracticalfilterlist=new ArrayList<>();

	String batchid;
	String theorymark="";
	String practicalmark="";
	// Created in the constructor from the Activity, and used by both editor-action listeners to
	// write marks.
	DataBaseOpenHelper dbOpenHelper;

	public void setOnDataChangeListener(OnDataChangeListener onDataChangeListener){
		mOnDataChangeListener = onDataChangeListener;
	}

	Activity context;
	// Keeps the caller's list references, so saved marks update those same lists in place.
	public NosAdapter(Activity context, ArrayList<String> a_nosid, ArrayList<String> a_nosdetailslist,
					  ArrayList<String> a_nostheory, ArrayList<String> a_nospractical, ArrayList<String> nostheoryfilterlist,
					  ArrayList<String> nospracticalfilterlist, String batchid, int uid) {
		super();
		this.a_nosid=a_nosid;
		this.a_nosdetailslist=a_nosdetailslist;
		this.a_nostheory=a_nostheory;
		this.a_nospractical=a_nospractical;
		this.context=context;
		this.nostheoryfilterlist=nostheoryfilterlist;
		this.nospracticalfilterlist=nospracticalfilterlist;
		this.batchid=batchid;
		this.uid=uid;
		dbOpenHelper=new DataBaseOpenHelper(context);
	}

	@Override
	public int getCount() {
		return a_nosid.size();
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

	@SuppressLint("ResourceAsColor") @Override
	public View getView(final int pos, View child, ViewGroup parent) {
		LinearLayout lineRow = null;
		TextView txt_nosid;
		final EditText edt_nostheory,edt_nospractical;
		final ViewHolder holder;
		if (child == null) {
			final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			child = inflater.inflate(R.layout.nos_adapter, parent, false);
			lineRow = (LinearLayout) child.findViewById(R.id.linemain);
			txt_nosid=(TextView)child.findViewById(R.id.txt_nosid);
			edt_nostheory=(EditText)child.findViewById(R.id.txt_theorymarks);
			edt_nospractical=(EditText)child.findViewById(R.id.txt_practicalmarks);
			holder = new ViewHolder();
			holder.lineRow = lineRow;
			holder.txt_nosid=txt_nosid;
			holder.edt_nostheory=edt_nostheory;
			holder.edt_nospractical=edt_nospractical;
			child.setTag(holder);
		} else {
			holder = (ViewHolder) child.getTag();
			lineRow = holder.lineRow;
			txt_nosid=holder.txt_nosid;
			edt_nostheory=holder.edt_nostheory;
			edt_nospractical=holder.edt_nospractical;

		}
		// Shows the detail text for this row, while the id list is used only for saving.
		txt_nosid.setText(a_nosdetailslist.get(pos));
		// Limits each field to 0 up to that row's maximum. The maximum string must parse as an
		// int, or NumberFormatException is thrown while binding. Set before the marks, so a
		// recycled field checks them against this row's maximum, not its earlier row's.
		edt_nostheory.setFilters(new InputFilter[]{ new InputFilterMinMax("0", nostheoryfilterlist.get(pos)) });
		edt_nospractical.setFilters(new InputFilter[]{ new InputFilterMinMax("0", nospracticalfilterlist.get(pos)) });
		edt_nostheory.setText(a_nostheory.get(pos));
		edt_nospractical.setText(a_nospractical.get(pos));
		// Returning true marks the action as handled. Any other action returns false and keeps its
		// default behaviour.
		edt_nostheory.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
				boolean handled = false;
				if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
					// batchid and the a_nosid entry must parse as ints, otherwise
					// NumberFormatException leaves this callback before anything is saved.
					// The row's own field text is saved, not the shared last-seen text.
					String theorymark=view.getText().toString();
					dbOpenHelper.updateNostheory(Integer.parseInt(batchid), uid, Integer.parseInt(a_nosid.get(pos)), theorymark);
					Toast.makeText(context,"Theory marks has been updated successfully.", Toast.LENGTH_LONG).show();
					a_nostheory.set(pos,theorymark);
					// Rebinds the visible rows so they show the updated list entry.
					notifyDataSetChanged();
					if(mOnDataChangeListener!=null){
						mOnDataChangeListener.onDataChanged();
					}
					handled = true;
				}
				return handled;
			}
		});
		edt_nospractical.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
				boolean handled = false;
				if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE ) {
					// Saved like the theory mark, through updateNospractical with the same batch,
					// user and NOS ids.
					String practicalmark=view.getText().toString();
					dbOpenHelper.updateNospractical(Integer.parseInt(batchid), uid, Integer.parseInt(a_nosid.get(pos)), practicalmark);
					Toast.makeText(context,"Practical marks has been updated successfully.", Toast.LENGTH_LONG).show();
					a_nospractical.set(pos,practicalmark);
					if(mOnDataChangeListener!=null){
						mOnDataChangeListener.onDataChanged();
					}
					handled = true;
				}
				return handled;
			}
		});

		// Records this field's latest text in the shared theorymark field on every change.
		edt_nostheory.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				// Only changes to this field's current buffer are recorded.
				if (editable == edt_nostheory.getEditableText()) {
					theorymark=editable.toString();
				}
			}
		});
		edt_nospractical.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				if (editable == edt_nospractical.getEditableText()) {
					practicalmark=edt_nospractical.getText().toString();
				}
			}
		});

		return child;
	}

	// Accepts an edit only if the resulting text parses to an int between the two bounds,
	// inclusive. Returning null keeps the change, and returning an empty string drops the typed
	// text.
	public class InputFilterMinMax implements InputFilter {

		private int min;
		private int max;

		public InputFilterMinMax(int min, int max) {
			this.min = min;
			this.max = max;
		}

		/**
		 * Both strings must parse as ints, or the constructor throws NumberFormatException.
		 */
		public InputFilterMinMax(String min, String max) {
			this.min = Integer.parseInt(min);
			this.max = Integer.parseInt(max);
		}

		@Override
		public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
			try {
				// The candidate value is dest with dstart..dend replaced by the typed text. For
				// example, dest "4" plus typed "5" gives 45, which is rejected when the maximum is
				// 40. Non-numeric input fails to parse and is dropped.
				int input = Integer.parseInt(dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length()));
				if (isInRange(min, max, input))
					return null;
			} catch (NumberFormatException nfe) { }
			// For a deletion the replacement is already empty, so characters can still be removed
			// even when the field ends up empty.
			return "";
		}

		private boolean isInRange(int a, int b, int c) {
			// The bounds can come in either order. With a = 40 and b = 0, b > a is false, so c
			// must lie from 0 to 40.
			return b > a ? c >= a && c <= b : c >= b && c <= a;
		}
	}

	final class ViewHolder {
		LinearLayout lineRow;
		TextView txt_nosid;
		EditText edt_nostheory,edt_nospractical;


	}
	// Called after each saved theory or practical mark, once per save.
	public  interface OnDataChangeListener{
		public void onDataChanged();
	}

}
