/*
 * Binds six parallel string lists into list rows, one row per NOS entry, and makes three cells of
 * each row clickable. The status cell opens the question screen for a pending entry. The export
 * cell reads that entry's audit data from the local database and turns it into one JSON payload in
 * AsyncAuditSubmit, which then starts StateTask to post the payload and mark the row synced. The
 * sync-action cell runs AsyncNosSync, whose reply parsingData turns into a question list for the
 * validate screen. Click handlers store the row's ids in the shared fields c_id, nos_id and
 * posiotio, and the background tasks read those fields when they run, so a task sees the ids from
 * the latest click.
 */
package com.pelnodor.central_audit;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pelnodor.app.R;
import com.pelnodor.beans.CenterAuditLocProfile;
import com.pelnodor.beans.Center_Images;
import com.pelnodor.beans.Viva_response;
import com.pelnodor.database.DataBaseOpenHelper;
import com.pelnodor.util.Constants;
import com.pelnodor.util.JSONparser;

import java.util.ArrayList;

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
import org.json.JSONException;
import org.json.JSONObject;

public class NosdetailsAdapter extends BaseAdapter {
	/**
	 * Parallel lists indexed by row position; the constructor replaces them with the caller's list
	 * references, so outside changes to those lists show up here after notifyDataSetChanged.
	 * getCount uses only nosid_list, so the other lists need at least as many entries.
	 */
	ArrayList<String> nosid_list = new ArrayList<>();
	ArrayList<String> noscid_list = new ArrayList<>();
	ArrayList<String> nosname_list = new ArrayList<>();
	ArrayList<String> nosstatus_list = new ArrayList<>();
	ArrayList<String> exportstatus_list = new ArrayList<>();
	ArrayList<String> syncaction_list = new ArrayList<>();

	/**
	 * c_id and nos_id are set by the export and sync click handlers and read later by the
	 * background tasks and parsingData; u_id is fixed at construction.
	 */
	String nos_id, c_id, u_id;
	Context context;
	DataBaseOpenHelper dbOpenHelper;
	/**
	 * payload carries the JSON body from AsyncAuditSubmit to StateTask. status, export_status and
	 * message carry the parsed reply from results1 to onPostExecute; StateTask clears them before
	 * each request.
	 */
	String android_id, device_id, status, export_status, message, payload = "";
	SharedPreferences pelnodor_pref;
	/**
	 * Row index of the latest export click; StateTask.onPostExecute rewrites exportstatus_list at
	 * this index.
	 */
	private int posiotio = 0;

	public NosdetailsAdapter(Context cont, ArrayList<String> nosid_list,
			ArrayList<String> noscid_list, ArrayList<String> nosname_list,
			ArrayList<String> nosstatus_list,
			ArrayList<String> syncstatus_list,
			ArrayList<String> action_list, String userid) {

		this.context = cont;
		this.nosid_list = nosid_list;
		this.noscid_list = noscid_list;
		this.nosname_list = nosname_list;
		this.nosstatus_list = nosstatus_list;
		this.exportstatus_list = syncstatus_list;
		this.syncaction_list = action_list;
		this.u_id = userid;
		// The ANDROID_ID value is passed through Constants.encodeBase64 and sent as the device_id
		// query parameter by AsyncNosSync.
		android_id = Settings.Secure.getString(context.getContentResolver(),
				Settings.Secure.ANDROID_ID);
		device_id = Constants.encodeBase64(android_id);
		dbOpenHelper = new DataBaseOpenHelper(context);
		pelnodor_pref = context.getSharedPreferences(Constants.PREFS, Context.MODE_PRIVATE);

	}

	@Override
	public int getCount() {
		return nosid_list.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the boxed position itself rather than any list entry.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void setData(ArrayList<String> data) {
	}

	/**
	 * Holds a row's views in the row's tag so recycled rows skip the findViewById lookups.
	 */
	final class ViewHolder {
		LinearLayout lineRow;
		TextView txt_nosrname, txt_status, txt_exportcstatus,txt_syncaction;
	}

	@SuppressLint("SimpleDateFormat")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		LinearLayout lineRow;
		TextView txt_nosrname, txt_status, txt_exportcstatus,
				txt_syncaction;

		// A new layout is inflated only when the list has no recycled row to reuse; otherwise the
		// cached holder supplies the views.
		if (convertView == null) {

			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.nosdetails_adapter, parent,
					false);

			lineRow = (LinearLayout) convertView.findViewById(R.id.linemainq);
			txt_nosrname = (TextView) convertView
					.findViewById(R.id.txt_nosname);
			txt_status = (TextView) convertView.findViewById(R.id.txt_status);
			txt_exportcstatus = (TextView) convertView
					.findViewById(R.id.txt_exportcstatus);
			txt_syncaction = (TextView) convertView
					.findViewById(R.id.txt_syncaction);


			ViewHolder viewHolder = new ViewHolder();
			viewHolder.lineRow = lineRow;
			viewHolder.txt_nosrname = txt_nosrname;
			viewHolder.txt_status = txt_status;
			viewHolder.txt_exportcstatus = txt_exportcstatus;
			viewHolder.txt_syncaction = txt_syncaction;

			convertView.setTag(viewHolder);

		} else {

			ViewHolder viewHolder = (ViewHolder) convertView.getTag();
			lineRow = viewHolder.lineRow;
			txt_nosrname = viewHolder.txt_nosrname;
			txt_status = viewHolder.txt_status;
			txt_exportcstatus = viewHolder.txt_exportcstatus;
			txt_syncaction = viewHolder.txt_syncaction;

		}

		// Rows alternate colours by index parity, e.g. position 0 is white, position 1 cyan,
		// position 2 white.
		if (position % 2 == 0) {
			lineRow.setBackgroundColor(context.getResources().getColor(
					R.color.white));
		} else {
			lineRow.setBackgroundColor(context.getResources().getColor(
					R.color.cyan));
		}

		// An index past the end of any list is caught and printed; any setText after the failing
		// one is skipped, so that cell keeps whatever text it had.
		try {
			txt_nosrname.setText(nosname_list.get(position));
			txt_status.setText(nosstatus_list.get(position));

			txt_exportcstatus.setText(exportstatus_list.get(position));
			txt_syncaction.setText(syncaction_list.get(position));

		} catch (Exception e) {
			e.printStackTrace();
		}
		// Each clickable cell carries its current position in its tag, and the listeners read the
		// row from the clicked view's tag.
		txt_status.setTag(position);
		txt_exportcstatus.setTag(position);
		txt_syncaction.setTag(position);

		txt_status.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				int position = (Integer) v.getTag();
				Log.d("position action : ", position + "");

				c_id = noscid_list.get(position);

				final String nosid = nosid_list.get(position);
				final String status = nosstatus_list.get(position);
				// Only an entry whose trimmed status equals "Pending", ignoring case, opens the
				// questions; Integer.parseInt throws on a non-numeric id and nothing here catches
				// it.
				if (status.toString().trim().equalsIgnoreCase("Pending")) {

					SharedPreferences.Editor ed = pelnodor_pref.edit();
					ed.putInt("nos_id", Integer.parseInt(nosid));
					ed.commit();

					Intent intent = new Intent(context,
							CentralAuditQuestions.class);
					intent.putExtra("validate", "Direct");
					// Opens the question screen in "Direct" mode and finishes the host; the cast
					// needs context to be an Activity.
					context.startActivity(intent);
					((Activity) context).finish();

				} else {
					Toast.makeText(context, "Nos already completed.",
							Toast.LENGTH_LONG).show();
				}

			}
		});

		txt_exportcstatus.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Kept in a field, not a local, so StateTask can later update this same row.
				posiotio = (Integer) v.getTag();
				Log.d("position sync: ", posiotio + "");

				c_id = noscid_list.get(posiotio);
				nos_id = nosid_list.get(posiotio);

				if (Constants.isNetworkConnected(context)) {

					// Export runs only when the row's export status is anything but "Pending", and
					// only if the database holds location/profile rows for this user, center and
					// NOS.
					if (!exportstatus_list.get(posiotio)
							.equalsIgnoreCase("Pending")) {
						ArrayList<CenterAuditLocProfile> auditlocprofilelist = dbOpenHelper
								.getAuditLocProfileResponse(u_id,
										Integer.parseInt(c_id),
										Integer.parseInt(nos_id));

						if (auditlocprofilelist.size() > 0) {
							AsyncAuditSubmit auditStatus = new AsyncAuditSubmit();
							auditStatus.execute();
						} else {
							Toast.makeText(context,
									"You do not have export pending.",
									Toast.LENGTH_LONG).show();
						}
					} else {
						Toast.makeText(context, "Nos audit not completed yet.",
								Toast.LENGTH_LONG).show();
					}
				} else {
					Constants.showAlertError(context,
							"Please check your internet connection.");
				}
			}
		});
		txt_syncaction.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				int position = (Integer) v.getTag();
				Log.d("position action : ", position + "");

				c_id = noscid_list.get(position);
				nos_id = nosid_list.get(position);

				final String action = syncaction_list.get(position);
				final String status = nosstatus_list.get(position)
						.toString().trim();

				if (Constants.isNetworkConnected(context)) {

					// Sync runs only when the action text is "Validate" and the trimmed status is
					// "Completed", both compared ignoring case.
					if (action.equalsIgnoreCase("Validate")
							&& status.equalsIgnoreCase("Completed")) {
						AsyncNosSync syncStatus = new AsyncNosSync();
						syncStatus.execute();

					} else {
						Toast.makeText(context, "Nos audit not completed yet.",
								Toast.LENGTH_LONG).show();
					}
				} else {
					Constants.showAlertError(context,
							"Please check your internet connection.");
				}

			}
		});

		return convertView;
	}

	/**
	 * Posts payload inside an XML envelope to NOS_STATUS_URL and records the JSON reply fields.
	 */
	class StateTask extends AsyncTask<Void, String, String> {

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected String doInBackground(Void... arg0) {
			// Shadows the device_id field with the same encoded value.
			String response_string = null;
			String device_id = Constants.encodeBase64(android_id);
			// Clearing the reply fields first means a failed request or unreadable reply leaves
			// status null, so onPostExecute does nothing.
			status = null;
			export_status = null;
			message = null;

			// The JSON body is escaped for XML between the data tags.
			String xml = String.format("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
							+ "<url xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"  xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">\n"
							+ "<data>%s</data>\n" + "</url>\n", TextUtils.htmlEncode(payload));

			Log.d("xml", xml);
			// device_id is appended directly after the NOS_STATUS_URL text.
			HttpPost httpPost = new HttpPost(Constants.NOS_STATUS_URL + "device_id="
					+ device_id);

			StringEntity entity;
			try {
				entity = new StringEntity(xml, "UTF-8");
				httpPost.setHeader("Content-Type",
						"text/xml;charset=UTF-8");
				httpPost.setEntity(entity);
				// Both timeouts are 300000 ms, i.e. five minutes, and are set on the request's own
				// parameters; the client gets a separate, empty parameter set.
				HttpParams httpParameters = new BasicHttpParams();
				HttpConnectionParams.setConnectionTimeout(
						httpPost.getParams(), 300000);
				HttpConnectionParams.setSoTimeout(httpPost.getParams(),
						300000);

				HttpClient client = new DefaultHttpClient(httpParameters);

				// The whole body is read as text and handed to results1; any exception leaves
				// response_string null or holding the body already read.
				HttpResponse response = client.execute(httpPost);
				response_string = EntityUtils.toString(response.getEntity());
				Log.d("request", response_string);
				results1(response_string);

			} catch (ConnectTimeoutException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return response_string;
		}

		/**
		 * Copies the reply's status, export_status and message into the adapter's fields; a null
		 * or non-JSON result throws at the JSONObject constructor, is printed, and leaves all
		 * three null.
		 */
		public void results1(String result) {
			try {
				// getString throws on a missing key. Fields assigned before that key keep their
				// new values, and the later ones stay null.
				JSONObject jsonOb = new JSONObject(result);
				status = jsonOb.getString("status");
				export_status = jsonOb.getString("export_status");
				message = jsonOb.getString("message");

			}

			catch (Exception e) {
				System.out.println(e);

			}

		}

		/**
		 * Ignores its argument and acts on the fields from results1. For a reply like
		 * {"status":"success","export_status":"0"} it sets the audit status to 2, marks the NOS
		 * synced in the database and shows "Completed/Sync" in the row; with status "success" and
		 * any other export_status it shows an error alert; with any other status it shows nothing.
		 */
		protected void onPostExecute(String result) {

			if (status != null) {
				if (status.equalsIgnoreCase("success")) {
					if (export_status != null
							&& export_status.equalsIgnoreCase("0")) {

						// c_id and nos_id are read now, so they reflect the most recent click, not
						// necessarily the one that started the export.
						dbOpenHelper.updateAuditStatus(u_id,2, Integer.parseInt(c_id),Integer.parseInt(nos_id));
						dbOpenHelper.updateNosSyncStatus(Integer.parseInt(c_id),Integer.parseInt(nos_id));

						// Removing and re-adding at the same index keeps the list's size and
						// order, replacing one entry.
						exportstatus_list.remove(posiotio);
						exportstatus_list.add(posiotio, "Completed/Sync");

						notifyDataSetChanged();
						
						Constants.showAlertError(context,"Response syncronised successfully.");

					} else {
						Constants.showAlertError(context,"Something went wrong, response not syncronised.");
						
					}

				}
			}
		}
	}

	/**
	 * Builds the export payload for the current user, c_id and nos_id from three database queries
	 * and stores it in payload; its onPostExecute starts StateTask only after payload has been
	 * set.
	 */
	public class AsyncAuditSubmit extends AsyncTask<String, String, String> {

		protected void onPreExecute() {
		}

		@Override
		protected String doInBackground(String... params) {

			String response_string = "";

			try {

				// All three queries use the same user, center and NOS key, so the payload covers
				// one NOS audit.
				ArrayList<CenterAuditLocProfile> auditlocprofilelist = dbOpenHelper.getAuditLocProfileResponse(
						u_id, Integer.parseInt(c_id),Integer.parseInt(nos_id));
				ArrayList<Center_Images> imageslist = dbOpenHelper.getCenterIImages(u_id,
						Integer.parseInt(c_id),Integer.parseInt(nos_id));
				ArrayList<Viva_response> questresponselist = dbOpenHelper.getAuditResponse(u_id,
						Integer.parseInt(c_id),Integer.parseInt(nos_id));

				// The payload has five keys: center_detail (a one-element array of the ids),
				// location, center_profile, audit_response and audit_image; each array is empty
				// when its query returns no rows.
				JSONObject jsonObjectmain = new JSONObject();
				JSONObject jsonObjectlocalo;
				JSONObject jsonObjectlocalp;
				JSONObject jsonObjectuserqpaper;
				JSONObject jsonObjectuserqpaper1;
				JSONArray _mainArray = null;
				JSONArray _mainArray1 = null;
				JSONArray _mainuserArrayloc = null;
				JSONArray _mainuserArrayprof = null;

				JSONObject jsonObjectcenter;
				JSONArray _mainuserArraylocal = new JSONArray();
				jsonObjectcenter = new JSONObject();
				// accumulate on a fresh key stores a plain value, the same as put; a repeated key
				// would instead turn the value into an array.
				jsonObjectcenter.accumulate("c_id", c_id);
				jsonObjectcenter.accumulate("nos_id", nos_id);
				jsonObjectcenter.accumulate("u_id", u_id);

				_mainuserArraylocal.put(jsonObjectcenter);
				jsonObjectmain.accumulate("center_detail", _mainuserArraylocal);

				_mainuserArrayloc = new JSONArray();
				_mainuserArrayprof = new JSONArray();
				// Each profile row yields two objects that share c_id, nos_id, uid, center_id and
				// datetime: a location object adds latitude and longitude, and a profile object
				// adds center name, address and mobile.
				for (int m = 0; m < auditlocprofilelist.size(); m++) {
					jsonObjectlocalo = new JSONObject();
					jsonObjectlocalp = new JSONObject();
					CenterAuditLocProfile locProfile = auditlocprofilelist
							.get(m);
					jsonObjectlocalo.accumulate("c_id", locProfile.getC_id());
					jsonObjectlocalo.accumulate("nos_id", locProfile.getNos_id());
					jsonObjectlocalo.accumulate("uid", locProfile.getUserid());
					jsonObjectlocalo.accumulate("center_id",
							locProfile.getCenter_id());
					jsonObjectlocalo.accumulate("latitude",
							locProfile.getLatitude());
					jsonObjectlocalo.accumulate("longitude",
							locProfile.getLongitude());
					jsonObjectlocalo
							.accumulate("datetime", locProfile.getDatetime());
					_mainuserArrayloc.put(jsonObjectlocalo);

					jsonObjectlocalp.accumulate("c_id", locProfile.getC_id());
					jsonObjectlocalp.accumulate("nos_id", locProfile.getNos_id());
					jsonObjectlocalp.accumulate("uid", locProfile.getUserid());
					jsonObjectlocalp.accumulate("center_id",
							locProfile.getCenter_id());
					jsonObjectlocalp.accumulate("center_name",
							locProfile.getCenter_name());
					jsonObjectlocalp.accumulate("address",
							locProfile.getAddress());
					jsonObjectlocalp.accumulate("mobile", locProfile.getMobile());
					jsonObjectlocalp.accumulate("datetime",
							locProfile.getDatetime());
					_mainuserArrayprof.put(jsonObjectlocalp);

				}
				jsonObjectmain.accumulate("location", _mainuserArrayloc);
				jsonObjectmain.accumulate("center_profile", _mainuserArrayprof);

				_mainArray1 = new JSONArray();
				// One object per stored answer, carrying its question ids, set id, response,
				// remark, consumed time and timestamp.
				for (int j = 0; j < questresponselist.size(); j++) {
					jsonObjectuserqpaper1 = new JSONObject();
					Viva_response auditResponse = questresponselist.get(j);
					jsonObjectuserqpaper1.accumulate("c_id",
							auditResponse.getC_id());
					jsonObjectuserqpaper1.accumulate("nos_id",
							auditResponse.getNos_id());
					jsonObjectuserqpaper1.accumulate("uid",
							auditResponse.getUserid());
					jsonObjectuserqpaper1.accumulate("center_id",
							auditResponse.getCenter_id());
					jsonObjectuserqpaper1.accumulate("qid",
							auditResponse.getQid());
					jsonObjectuserqpaper1.accumulate("q_common_id",
							auditResponse.getQ_common_id());
					jsonObjectuserqpaper1.accumulate("set_id",
							auditResponse.getSet_id());
					jsonObjectuserqpaper1.accumulate("ques_response",
							auditResponse.getResponse());
					jsonObjectuserqpaper1.accumulate("ques_remark",
							auditResponse.getQuestion_remark());
					jsonObjectuserqpaper1.accumulate("consumed_time",
							auditResponse.getConsume_time());
					jsonObjectuserqpaper1.accumulate("datetime",
							auditResponse.getDatetime());
					_mainArray1.put(jsonObjectuserqpaper1);
				}
				jsonObjectmain.accumulate("audit_response", _mainArray1);

				_mainArray = new JSONArray();
				// One object per stored center image, with the image value exactly as
				// getSheet_image returns it.
				for (int j = 0; j < imageslist.size(); j++) {
					jsonObjectuserqpaper = new JSONObject();
					Center_Images centerImage = imageslist.get(j);
					jsonObjectuserqpaper.accumulate("c_id",
							centerImage.getC_id());
					jsonObjectuserqpaper.accumulate("nos_id",
							centerImage.getNos_id());
					jsonObjectuserqpaper.accumulate("uid", centerImage.getUid());
					jsonObjectuserqpaper.accumulate("q_id",
							centerImage.getCenter_id());
					jsonObjectuserqpaper.accumulate("center_id",
							centerImage.getCenter_id());
					jsonObjectuserqpaper.accumulate("datetime",
							centerImage.getDatetime());
					jsonObjectuserqpaper.accumulate("image",
							centerImage.getSheet_image());
					_mainArray.put(jsonObjectuserqpaper);
				}
				jsonObjectmain.accumulate("audit_image", _mainArray);

				String data = jsonObjectmain.toString();

				Log.d("TAH OBJ", data);
				// If anything above throws, payload is left as it was and StateTask does not run.
				payload = data;
				Log.d("request: ", "" + response_string);
				// A non-null return is the signal for onPostExecute to start the upload.
				return data;

			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		protected void onPostExecute(String strFromDoInBg) {
			
				// Chaining here, on the UI thread after doInBackground returns, is what guarantees
				// StateTask reads the new payload; a null result from a failed build skips the
				// upload.
				if (strFromDoInBg != null) {
					new StateTask().execute();
				}
		}
	}

	/**
	 * Collects q_common_id from each element of the reply's question_record array, saves nos_id
	 * and c_id to preferences, and opens the question screen in "Validate" mode with that id list.
	 * A null json does nothing; a missing question_record array throws a JSONException, which is
	 * logged. A non-numeric id throws NumberFormatException, which escapes this catch and reaches
	 * the inner catch in AsyncNosSync. It runs on AsyncNosSync's background thread.
	 */
	public void parsingData(JSONObject json) {
		if (json != null) {
			try {
				ArrayList<String> qidlist = new ArrayList<String>();
				JSONArray jsonquestionrecord = json
						.getJSONArray("question_record");
				for (int i = 0; i < jsonquestionrecord.length(); i++) {
					qidlist.add(jsonquestionrecord.getJSONObject(i).optString(
							"q_common_id"));
				}

				SharedPreferences.Editor ed = pelnodor_pref.edit();
				ed.putInt("nos_id", Integer.parseInt(nos_id));
				ed.putInt("c_id", Integer.parseInt(c_id));
				ed.commit();

				Intent intnet = new Intent(context, CentralAuditQuestions.class);
				intnet.putExtra("validate", "Validate");
				intnet.putStringArrayListExtra("qidlist", qidlist);
				context.startActivity(intnet);

			} catch (JSONException e) {
				e.printStackTrace();
				Log.v("debug", "Error during the connection HTTP");

			}

		}
	}

	/**
	 * Requests the sync data for the current u_id, c_id and nos_id through
	 * JSONparser.makeHttpRequest2 and passes the reply to parsingData, all inside doInBackground;
	 * it always returns null and its onPostExecute does nothing.
	 */
	public class AsyncNosSync extends AsyncTask<String, String, String> {
		protected void onPreExecute() {

		}

		@Override
		protected String doInBackground(String... arg0) {

			String json = "";
			JSONObject jsonObject;

			try {

				jsonObject = new JSONObject();
				jsonObject.accumulate("c_id", c_id);
				jsonObject.accumulate("nos_id", nos_id);
				jsonObject.accumulate("u_id", u_id);

				JSONparser jParser = new JSONparser();

				Log.d("TAH OBJ", json);

				try {
					// Query values are joined as they are, e.g. u_id "7", c_id "3" and nos_id "12"
					// give "device_id=<encoded id>&u_id=7&c_id=3&nos_id=12".
					String urladd = "device_id=" + device_id + "&u_id=" + u_id
							+ "&c_id=" + c_id + "&nos_id=" + nos_id;

					String request = Constants.NOS_SYNC_URL + urladd;
					Log.d("request: ", "" + request);
					JSONObject jsonOb = jParser.makeHttpRequest2(request);
					Log.d("jsonObject: ", "" + jsonOb);
					// A request or parsing failure is printed by the catch below and the screen
					// stays as it is.
					parsingData(jsonOb);

				} catch (Exception e) {
					e.printStackTrace();
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		protected void onPostExecute(String strFromDoInBg) {

		}
	}

}
