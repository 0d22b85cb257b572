/*
 * Shows saved assessment batches as list rows and uploads a chosen batch's locally stored results
 * to the server. A row's export label and colour come from its export_status: 0, 1, or any other
 * value. Clicking export checks the network and local answer tables, then opens two dialogs in
 * turn. Batch-wise export runs AsyncAllData, which builds one JSON object in the background and
 * chains StateTask; StateTask posts the JSON as XML, and results1 fills the shared status,
 * export_status and message fields that StateTask's onPostExecute reads to update the row and the
 * database. Candidate-wise export opens CandidateExport and finishes the hosting activity.
 */
package com.pelnodor.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelnodor.beans.AssessorFeedback;
import com.pelnodor.beans.Assessor_Profile;
import com.pelnodor.beans.Batch_record;
import com.pelnodor.beans.BlankQuestions;
import com.pelnodor.beans.CandidateFeedback;
import com.pelnodor.beans.User_Image;
import com.pelnodor.beans.User_array;
import com.pelnodor.beans.User_detail;
import com.pelnodor.beans.User_question_paper;
import com.pelnodor.beans.Viva_Image;
import com.pelnodor.beans.Viva_Status;
import com.pelnodor.beans.Viva_response;
import com.pelnodor.database.DataBaseOpenHelper;
import com.pelnodor.util.Constants;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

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
import org.json.JSONObject;

/**
 * Lists batches with date, id, name, assessor and an export action. Tapping export confirms, then
 * either uploads the whole batch or opens candidate-wise export. The chosen row is copied into
 * each export's tasks; the server reply is passed between steps through adapter fields.
 */
public class ScheduledAdapter extends BaseAdapter {
	/**
	 * The constructor replaces this empty list with the caller's list object itself, so the caller
	 * and StateTask.onPostExecute both see and change the same list.
	 */
	ArrayList<Batch_record> a_batch = new ArrayList<Batch_record>();
	Context context;
	Date date1;
	SimpleDateFormat simpleDateFormat;
	/**
	 * Reassigned on every getView call to the row being bound; only the binding code reads it, and
	 * click handling fetches its own record by tag.
	 */
	Batch_record batchobj;
	/**
	 * The raw ANDROID_ID is kept, but only its encoded form in device_id goes into the upload URL.
	 */
	String android_id;
	String urladd;
	/**
	 * status, export_status and message make up the server reply. results1 writes them on the
	 * background thread and StateTask.onPostExecute reads them; AsyncAllData.onPreExecute resets
	 * all three to null before each export.
	 */
	String message;
	String status;
	/**
	 * One helper, built in the constructor, is used on the UI thread for the click checks and from
	 * the background threads of both tasks.
	 */
	DataBaseOpenHelper dbOpenHelper;
	/**
	 * Read only for the accessor_id value that goes into the export's top-level assessorid.
	 */
	SharedPreferences pelnodor_pref;
	/**
	 * Written by the export click listener and read by exportTypeDialog and by the AsyncAllData
	 * constructor, so both show the most recently clicked row.
	 */
	int batchid = 0;
	String export_status;
	int position = 0;
	/**
	 * The caller owns this view. AsyncAllData.onPreExecute shows it, and each way an export can
	 * end hides it again.
	 */
	ProgressBar progressBar;
	String actual;
	String device_id;

	/**
	 * The context must be an Activity, because candidate-wise export casts it to Activity to
	 * finish it. The device id is computed once here rather than on each upload.
	 */
	public ScheduledAdapter(Context context,
							ArrayList<Batch_record> a_batch, ProgressBar progressBar) {
		this.context = context;
		this.a_batch = a_batch;
		this.android_id = Settings.Secure.getString(context.getContentResolver(),
				Settings.Secure.ANDROID_ID);
		// The encoded id is appended as the device_id query parameter of every upload URL in
		// StateTask.
		device_id = Constants.encodeBase64(android_id);
		dbOpenHelper = new DataBaseOpenHelper(context);
		pelnodor_pref = context.getSharedPreferences(Constants.PREFS,
				Context.MODE_PRIVATE);
		this.progressBar = progressBar;
	}

	@Override
	public int getCount() {
		return a_batch.size();
	}

	/**
	 * Returns the index itself rather than the Batch_record; the adapter's own code reads rows
	 * straight from a_batch.
	 */
	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void setData(ArrayList<String> list) {

	}

	/**
	 * Caches the row's six views in the row's tag, so a recycled row skips the findViewById
	 * lookups.
	 */
	final class ViewHolder {
		LinearLayout lineRow;
		TextView txt_date;
		TextView txt_batchid;
		TextView txt_batchname;
		TextView txt_asss_name;
		TextView txt_export;
	}

	/**
	 * Builds or reuses a row view, fills it from a_batch at pos, and attaches the export click
	 * handler. The click handler is the entry point of the whole export flow.
	 */
	@SuppressLint("SimpleDateFormat")
	@Override
	public View getView(final int pos, View convertView, ViewGroup parent) {

		ViewHolder holder = null;
		LayoutInflater inflater;
		LinearLayout lineRow;
		TextView txt_date;
		TextView txt_batchid;
		TextView txt_batchname;
		TextView txt_asss_name;
		TextView txt_export;

		// A view is inflated only when the list has no recycled view to offer; otherwise the
		// holder stored in the recycled view's tag supplies the same widgets.
		if (convertView == null) {
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.assessmentadapter, parent,
					false);
			lineRow = (LinearLayout) convertView.findViewById(R.id.linemain);
			txt_date = (TextView) convertView.findViewById(R.id.txt_date);
			txt_batchid = (TextView) convertView.findViewById(R.id.txt_batchid);
			txt_batchname = (TextView) convertView
					.findViewById(R.id.txt_batchname);
			txt_asss_name = (TextView) convertView
					.findViewById(R.id.txt_asss_name);
			txt_export = (TextView) convertView.findViewById(R.id.txt_export);
			holder = new ViewHolder();

			holder.lineRow = lineRow;
			holder.txt_date = txt_date;
			holder.txt_batchid = txt_batchid;
			holder.txt_batchname = txt_batchname;
			holder.txt_asss_name = txt_asss_name;
			holder.txt_export = txt_export;
			// save the holder into the view.
			convertView.setTag(holder);

			holder.txt_export.setTag(pos);

		} else {
			holder = (ViewHolder) convertView.getTag();
			lineRow = holder.lineRow;
			txt_date = holder.txt_date;
			txt_batchid = holder.txt_batchid;
			txt_batchname = holder.txt_batchname;
			txt_asss_name = holder.txt_asss_name;
			txt_export = holder.txt_export;

		}

		// Odd rows get cyan and even rows white, so the stripes follow the list index and not the
		// view object. For example, pos 0 is white, pos 1 cyan and pos 2 white.
		if (pos % 2 == 1) {
			lineRow.setBackgroundColor(context.getResources().getColor(
					R.color.cyan));
		} else {
			lineRow.setBackgroundColor(context.getResources().getColor(
					R.color.white));
		}
		
		// Calling toString on a null date, name or assessor throws. The catch then only prints the
		// error, and a recycled row keeps the text it showed before.
		try {
			batchobj = a_batch.get(pos);

			Log.d("Values1",batchobj.getAssessment_date().toString());
			Log.d("Values2",String.valueOf(batchobj.getBatch_id()));
			Log.d("Values3",batchobj.getBatch_name().toString());
			Log.d("Values4",batchobj.getAssessor_name().toString());
			Log.d("Values5", ""+batchobj.getExport_status());

			txt_date.setText(batchobj.getAssessment_date().toString());
			txt_batchid.setText(String.valueOf(batchobj.getBatch_id()));
			txt_batchname.setText(batchobj.getBatch_name().toString());
			txt_asss_name.setText(batchobj.getAssessor_name().toString());
			
			// 0 shows the plain export label; 1, set after a non-zero server export_status, shows
			// the failed/re-export label in red; any other value, such as the 2 set after a clean
			// export, shows the success label in green.
			if (batchobj.getExport_status()==0) {
				txt_export.setText(context.getString(R.string.export));
				txt_export.setTextColor(ContextCompat.getColor(context, R.color.primary_text));
			}else if (batchobj.getExport_status()==1) {
				txt_export.setText(context.getString(R.string.failed_rexport));
				txt_export.setTextColor(ContextCompat.getColor(context, R.color.ligh_red));
			}else{
				txt_export.setText(context.getString(R.string.success_export));
				txt_export.setTextColor(ContextCompat.getColor(context, R.color.darkseagreen));
			}

			txt_batchid.setTextColor(ContextCompat.getColor(context, R.color.darkseagreen));

		} catch (Exception e) {
			e.printStackTrace();
		}

		// Set again on every bind because a recycled view can now show another row. For example, a
		// view first built for row 0 and reused for row 7 must carry tag 7, or the click would
		// export row 0.
		holder.txt_export.setTag(pos);
		// A new listener is set on each bind and replaces the one a recycled view carried. It
		// reads the row index back from the clicked view's tag instead of capturing pos.
		holder.txt_export.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				position = (Integer) v.getTag();
				// position and batchid are adapter fields, not locals: they always hold the most
				// recently clicked row. AsyncAllData copies both when it is created and hands them
				// to its StateTask, so a later click does not move a running export's result.
				Log.d("position action : ", ""+position);
				Batch_record batchob = a_batch.get(position);
				batchid = batchob.getBatch_id();
				// The network is checked before the database is touched, so an offline click only
				// shows the connection alert.
				if (Constants.isNetworkConnected(context)){

					// The export dialog opens only if at least one of these three tables (question
					// paper answers, viva responses, time status) holds rows for the batch. Rows
					// in other tables alone, such as images or feedback, are not enough.
					ArrayList<User_question_paper> userqpaperlist = dbOpenHelper.getUserRespQuesPaperAll(batchid);

					ArrayList<Viva_response> vivareslist = dbOpenHelper.getAllVivaResponse(batchid);

					ArrayList<User_array> user_arlist = dbOpenHelper.getTimeStatusAll(batchid);

					if ((userqpaperlist != null && userqpaperlist.size()>0 )|| (vivareslist!=null && vivareslist.size()>0) || (user_arlist!=null && user_arlist.size()>0)){
						exportDialog();
					}else {
						Constants.showAlertError(context,"You do not have assessment for this batch to export, Please complete assessment first & try again.");
					}
				}else {
					Constants.showAlertError(context,"Please check internet connection.");
				}
			}
		});
		
		return convertView;
	}

	/**
	 * Shows both success and failure texts, despite its name. The dialog cannot be dismissed by
	 * back or an outside tap, only by its single OK button.
	 */
	public void showAlertSuccess(Context cntx, String errorMsg) {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(cntx);
		alertDialogBuilder.setTitle("Message !!!");
		alertDialogBuilder
		.setMessage(errorMsg)
		.setCancelable(false)
		.setPositiveButton("OK",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});

		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();

		// show it
		alertDialog.show();
	}
	
	/**
	 * Reads every saved table for batchid, builds one JSON export with export_type "complete", and
	 * then chains StateTask to upload it. The progress bar shown here is hidden by StateTask or
	 * results1, or here when the build fails.
	 */
	public class AsyncAllData extends AsyncTask<String, String, String> {

		JSONArray dataJsonArr = null;
		/**
		 * Both values are read when the task object is constructed, which happens in the Batch
		 * Wise Export button handler after the row click has set them.
		 */
		final int batchid = ScheduledAdapter.this.batchid, position = ScheduledAdapter.this.position;
		String payload;

		@Override
		protected void onPreExecute() {
			progressBar.setVisibility(View.VISIBLE);
			status = null; export_status = null; message = null;
		}

		@Override
		protected String doInBackground(String... arg0) {
			// Any exception while reading tables or building JSON, including a
			// NullPointerException from a null field used below, ends up in the single catch and
			// leaves the whole payload unbuilt.
			try {
				// try to get data from db
				ArrayList<Viva_Status> viva_latlongli = dbOpenHelper.getAllLatLong(batchid);

				ArrayList<User_array> user_arlist = dbOpenHelper
						.getTimeStatusAll(batchid);

				ArrayList<User_question_paper> userqpaperlist = dbOpenHelper
						.getUserRespQuesPaperAll(batchid);

				ArrayList<BlankQuestions> blankqueslist = dbOpenHelper.getAllBlankQuestions(batchid);

				ArrayList<User_detail> userdetaillist = dbOpenHelper
						.getUserRespDetailsAll(batchid);

				ArrayList<User_Image> userImaglist = dbOpenHelper
						.getUserImageAll(batchid);

				ArrayList<Viva_Image> imageslist = dbOpenHelper.getAllVivaImages(batchid);

				ArrayList<Viva_response> vivareslist = dbOpenHelper.getAllVivaResponse(batchid);

				ArrayList<CandidateFeedback> feedbacklist = dbOpenHelper
						.getAllCandidateFeedback(batchid);

				// Unlike the other reads, assessor feedback and assessor profiles are fetched
				// without the batch id, so every stored row of those tables is sent with each
				// batch.
				ArrayList<AssessorFeedback> assessfeedlist = dbOpenHelper.getAssessorAllFeedback();

				ArrayList<Assessor_Profile> assessor_profileList = dbOpenHelper.getAllAssessor_Profile();

				// convert them to json obj
				// json main object

				JSONObject jsonObjectmain = new JSONObject();
				// accumulate on a key that is not present yet behaves like put. Each key here is
				// added once per object, so each value stays a single value and is not wrapped in
				// an array.
				jsonObjectmain.accumulate("export_type", "complete");
				jsonObjectmain.accumulate("assessorid",
						pelnodor_pref
								.getString("accessor_id", ""));

				JSONObject batchobj = new JSONObject();
				batchobj.accumulate("batch_id", batchid);
				// The batch location comes from the first viva status row. If there is none, it
				// comes from the first user detail row; with neither, the batch object carries
				// only batch_id.
				if (viva_latlongli.size() > 0) {
					Viva_Status vivaStatus = viva_latlongli.get(0);
					batchobj.accumulate("latitude", vivaStatus.getLatitude());
					batchobj.accumulate("longitude", vivaStatus.getLongitude());
				} else {
					if (userdetaillist.size() > 0) {
						User_detail user_detail = userdetaillist.get(0);
						batchobj.accumulate("latitude", user_detail.getLatitude());
						batchobj.accumulate("longitude", user_detail.getLongiitude());

					}

				}
				jsonObjectmain.accumulate("batch", batchobj);

				// jsonObjectUser_array array and its columns
				JSONArray _mainuserArray = new JSONArray();
				for (int i = 0; i < user_arlist.size(); i++) {
					JSONObject jsonObjectUser_array = new JSONObject();
					User_array userarray = user_arlist
							.get(i);

					// Rows whose start time is blank after trimming are left out of user_array,
					// and a null start time throws and stops the whole build.
					if (!(userarray.getUser_start_time().trim()
							.equalsIgnoreCase(""))
							&& !(userarray.getUser_start_time().trim()
							.equalsIgnoreCase(""))) {
						jsonObjectUser_array.accumulate("userid",
								userarray.getUid());
						jsonObjectUser_array.accumulate("user_start_time",
								userarray.getUser_start_time());
						jsonObjectUser_array.accumulate("user_end_time",
								userarray.getUser_end_time());

						jsonObjectUser_array.accumulate("consumed_time",
								userarray.getConsumed_time());

						String vivasta="";
						// The viva status number maps to text: 0 is pending, 1 is absent and any
						// other value is present. It is sent only for paper type 2.
						int vivastatus = dbOpenHelper.getVivaStatus(userarray.getUid());

						if (vivastatus == 0){
							vivasta = "pending";
						}else if (vivastatus == 1){
							vivasta = "absent";
						}else{
							vivasta = "present";
						}
						// Only type 2 is sent as "2"; every other type id is sent as "1". For
						// example, a stored type 3 goes out as "1" and carries no user_attendance.
						if (userarray
								.getPaper_type_id() == 2) {
							jsonObjectUser_array.accumulate("paper_type_id", "2");
							jsonObjectUser_array
									.accumulate(
											"user_attendance",
											vivasta);
						} else {
							jsonObjectUser_array.accumulate("paper_type_id", "1");
						}

						// put jsonobject into array
						_mainuserArray.put(jsonObjectUser_array);
					}

				}
				jsonObjectmain.accumulate("user_array", _mainuserArray);

				// User question paper json object array
				JSONArray _mainArray = new JSONArray();
				// Each stored answer becomes one entry, with its time and blank flag copied as-is;
				// no answers gives an empty user_question_paper array.
				for (int i = 0; i < userqpaperlist.size(); i++) {
					JSONObject jsonObjectuserqpaper = new JSONObject();
					User_question_paper userqpaper = userqpaperlist
							.get(i);

					jsonObjectuserqpaper.accumulate("userid", userqpaper.getUser_id());
					jsonObjectuserqpaper.accumulate("set_id", userqpaper.getSet_id());
					jsonObjectuserqpaper.accumulate("qid", userqpaper.getQ_id());
					jsonObjectuserqpaper.accumulate("isblank", userqpaper.getIsNull());
					jsonObjectuserqpaper.accumulate("ques_response",
							userqpaper.getUser_answer_id());
					jsonObjectuserqpaper.accumulate("consumed_time",
							userqpaper.getConsumed_time());

					// put jsonobject into array
					_mainArray.put(jsonObjectuserqpaper);
				}

				jsonObjectmain.accumulate("user_question_paper", _mainArray);

				// Blank questions json object array
				JSONArray _mainArrayblank = new JSONArray();
				// Blank-question rows are copied one to one; the setid key takes the value from
				// getCenterid.
				for (int i = 0; i < blankqueslist.size(); i++) {
					JSONObject jsonObjectblank_array = new JSONObject();
					BlankQuestions blankObj = blankqueslist
							.get(i);

					jsonObjectblank_array.accumulate("setid",
							blankObj.getCenterid());
					jsonObjectblank_array.accumulate("batchid",
							blankObj.getBatchid());
					jsonObjectblank_array.accumulate("uid",
							blankObj.getUserid());
					jsonObjectblank_array.accumulate("allotedtotaltime",
							blankObj.getPapertime());
					jsonObjectblank_array.accumulate("ques_blank",
							blankObj.getQuesblankdetails());
					jsonObjectblank_array.accumulate("ans_blank",
							blankObj.getAnsblankdetails());

					_mainArrayblank.put(jsonObjectblank_array);

				}

				// add to main object
				jsonObjectmain.accumulate("blank_questions", _mainArrayblank);

				JSONArray _imageArray = new JSONArray();
				// Each user image row becomes one entry carrying the image value and its capture
				// time.
				for (int i = 0; i < userImaglist.size(); i++) {
					JSONObject jsonObjectuserimage = new JSONObject();
					User_Image userimage = userImaglist
							.get(i);

					jsonObjectuserimage.accumulate("userid",
							userimage.getUser_id());
					jsonObjectuserimage.accumulate("image", userimage.getImage());
					jsonObjectuserimage.accumulate("current_date_time",
							userimage.getCurrent_date_time());

					// adding to array
					_imageArray.put(jsonObjectuserimage);
				}

				// put array to json object
				jsonObjectmain.accumulate("user_image", _imageArray);

				// User detail json object array
				JSONArray _mainuserdetail = new JSONArray();
				// One entry per candidate detail row. The attendence_image key takes the value
				// from getImage.
				for (int i = 0; i < userdetaillist.size(); i++) {
					JSONObject jsonObj_detail = new JSONObject();
					User_detail user_de = userdetaillist
							.get(i);
					jsonObj_detail.accumulate("userid", user_de.getUser_id());
					jsonObj_detail.accumulate("mobile_no", user_de.getMobile_no());
					jsonObj_detail.accumulate("dob", user_de.getDob());
					jsonObj_detail.accumulate("address", user_de.getAddress());
					jsonObj_detail.accumulate("name", user_de.getName());
					jsonObj_detail.accumulate("created_at", user_de.getCreated_at());
					jsonObj_detail.accumulate("login_count", user_de.getLogin_count());
					jsonObj_detail.accumulate("paper_start", user_de.getPaper_start());
					jsonObj_detail.accumulate("attendence_image", user_de.getImage());

					// put jsonobject into array
					_mainuserdetail.put(jsonObj_detail);

				}

				jsonObjectmain.accumulate("user_detail", _mainuserdetail);

				// Viva_response json object array
				JSONArray vivaResponseArray = new JSONArray();
				JSONArray _mainArray_responsetime = new JSONArray();

				// A single viva row can produce up to six viva_response entries, one for each
				// expected question id that is non-null and not "0", each paired with the matching
				// response getter. It always produces exactly one viva_response_time entry. For
				// example, ids "12", "0", null, "15", "0", "0" give two response entries.
				for (int i = 0; i < vivareslist.size(); i++) {
					JSONObject jsonObjectuserqpaper1 = new JSONObject();
					JSONObject jsonObjectuserqpaper2 = new JSONObject();
					JSONObject jsonObjectuserqpaper3 = new JSONObject();
					JSONObject jsonObjectuserqpaper4 = new JSONObject();
					JSONObject jsonObjectuserqpaper5 = new JSONObject();
					JSONObject jsonObjectuserqpaper6 = new JSONObject();
					JSONObject jsonObjectResponseTime = new JSONObject();

					Viva_response vivaResponse = vivareslist
							.get(i);

					if (vivaResponse.getExpected_q_id() != null
							&& !vivaResponse.getExpected_q_id()
							.equalsIgnoreCase("0")) {
						jsonObjectuserqpaper1.accumulate("expected_q_id",
								vivaResponse.getExpected_q_id());
						jsonObjectuserqpaper1.accumulate("userid",
								vivaResponse.getUserid());
						jsonObjectuserqpaper1.accumulate("ques_response",
								vivaResponse.getResponse());
						jsonObjectuserqpaper1.accumulate("set_id",
								vivaResponse.getSet_id());

						vivaResponseArray.put(jsonObjectuserqpaper1);
					}

					if (vivaResponse.getExpected_q_id1() != null
							&& !vivaResponse.getExpected_q_id1()
							.equalsIgnoreCase("0")) {
						jsonObjectuserqpaper2.accumulate("expected_q_id",
								vivaResponse.getExpected_q_id1());
						jsonObjectuserqpaper2.accumulate("userid",
								vivaResponse.getUserid());
						jsonObjectuserqpaper2.accumulate("ques_response",
								vivaResponse.getResponse2());
						jsonObjectuserqpaper2.accumulate("set_id",
								vivaResponse.getSet_id());

						vivaResponseArray.put(jsonObjectuserqpaper2);
					}

					if (vivaResponse.getExpected_q_id2() != null
							&& !vivaResponse.getExpected_q_id2()
							.equalsIgnoreCase("0")) {
						jsonObjectuserqpaper3
								.accumulate("expected_q_id",
										vivaResponse.getExpected_q_id2());
						jsonObjectuserqpaper3.accumulate("userid",
								vivaResponse.getUserid());
						jsonObjectuserqpaper3.accumulate("ques_response",
								vivaResponse.getResponse3());
						jsonObjectuserqpaper3.accumulate("set_id",
								vivaResponse.getSet_id());

						vivaResponseArray.put(jsonObjectuserqpaper3);
					}

					if (vivaResponse.getExpected_q_id3() != null
							&& !vivaResponse.getExpected_q_id3()
							.equalsIgnoreCase("0")) {
						jsonObjectuserqpaper4
								.accumulate("expected_q_id",
										vivaResponse.getExpected_q_id3());
						jsonObjectuserqpaper4.accumulate("userid",
								vivaResponse.getUserid());
						jsonObjectuserqpaper4.accumulate("ques_response",
								vivaResponse.getResponse4());
						jsonObjectuserqpaper4.accumulate("set_id",
								vivaResponse.getSet_id());

						vivaResponseArray.put(jsonObjectuserqpaper4);
					}

					if (vivaResponse.getExpected_q_id4() != null
							&& !vivaResponse.getExpected_q_id4()
							.equalsIgnoreCase("0")) {
						jsonObjectuserqpaper5
								.accumulate("expected_q_id",
										vivaResponse.getExpected_q_id4());
						jsonObjectuserqpaper5.accumulate("userid",
								vivaResponse.getUserid());
						jsonObjectuserqpaper5.accumulate("ques_response",
								vivaResponse.getResponse5());
						jsonObjectuserqpaper5.accumulate("set_id",
								vivaResponse.getSet_id());

						vivaResponseArray.put(jsonObjectuserqpaper5);
					}

					if (vivaResponse.getExpected_q_id5() != null
							&& !vivaResponse.getExpected_q_id5()
							.equalsIgnoreCase("0")) {
						jsonObjectuserqpaper6
								.accumulate("expected_q_id",
										vivaResponse.getExpected_q_id5());
						jsonObjectuserqpaper6.accumulate("userid",
								vivaResponse.getUserid());
						jsonObjectuserqpaper6.accumulate("ques_response",
								vivaResponse.getResponse6());
						jsonObjectuserqpaper6.accumulate("set_id",
								vivaResponse.getSet_id());

						vivaResponseArray.put(jsonObjectuserqpaper6);
					}

					// The timing entry is added for every viva row, even when all six expected ids
					// were skipped.
					jsonObjectResponseTime.accumulate("qid",
							vivaResponse.getQid());
					jsonObjectResponseTime.accumulate("set_id",
							vivaResponse.getSet_id());
					jsonObjectResponseTime.accumulate("userid",
							vivaResponse.getUserid());
					jsonObjectResponseTime.accumulate("consumed_time",
							vivaResponse.getConsume_time());

					// put jsonobject into array
					_mainArray_responsetime.put(jsonObjectResponseTime);

				}

				jsonObjectmain.accumulate("viva_response", vivaResponseArray);
				jsonObjectmain.accumulate("viva_response_time",
						_mainArray_responsetime);

				// Viva image json object array

				JSONArray vivaImageArray = new JSONArray();
				// Each viva image row becomes one entry with its batch, set, assessor and time.
				for (int i = 0; i < imageslist.size(); i++) {
					JSONObject jsonObjectuserqp2 = new JSONObject();
					Viva_Image vivaImage = imageslist
							.get(i);

					jsonObjectuserqp2.accumulate("userid", vivaImage.getUserid());
					jsonObjectuserqp2.accumulate("batchid", vivaImage.getBatchid());
					jsonObjectuserqp2.accumulate("setid", vivaImage.getSetid());
					jsonObjectuserqp2.accumulate("image", vivaImage.getImage());
					jsonObjectuserqp2.accumulate("assessorid",
							vivaImage.getAssessorid());
					jsonObjectuserqp2.accumulate("datetime", vivaImage.getDatetime());

					// put jsonobject into array
					vivaImageArray.put(jsonObjectuserqp2);

				}

				jsonObjectmain.accumulate("viva_image", vivaImageArray);

				// Object Assessor profile
				JSONArray assessorProfileArray = new JSONArray();

				// Every stored assessor profile is sent, with location and image, whatever the
				// batch.
				for (int i = 0; i < assessor_profileList.size(); i++) {
					JSONObject jsonObjectassprof = new JSONObject();

					Assessor_Profile assprofi = assessor_profileList
							.get(i);
					jsonObjectassprof.accumulate("uid", assprofi.getUid());
					jsonObjectassprof.accumulate("userid", assprofi.getUserid());
					jsonObjectassprof.accumulate("name", assprofi.getName());
					jsonObjectassprof.accumulate("dob", assprofi.getDob());
					jsonObjectassprof.accumulate("latitude", assprofi.getLatitude());
					jsonObjectassprof.accumulate("longitude", assprofi.getLongitude());
					jsonObjectassprof.accumulate("address", assprofi.getAddress());
					jsonObjectassprof.accumulate("mobile", assprofi.getMobile());
					jsonObjectassprof.accumulate("image", assprofi.getImage());
					// put jsonobject into array
					assessorProfileArray.put(jsonObjectassprof);

				}
				jsonObjectmain.accumulate("assessor_profile", assessorProfileArray);


				// Candidate feedback array
				JSONArray _feedbackArray = new JSONArray();
				// Each candidate feedback row goes out with its location and question answers. The
				// assessorid key takes getUid and the uid key takes getUserid.
				for (int i = 0; i < feedbacklist.size(); i++) {
					JSONObject jsonObjetfeedback = new JSONObject();

					CandidateFeedback feedback = feedbacklist
							.get(i);
					jsonObjetfeedback.accumulate("assessorid", feedback.getUid());
					jsonObjetfeedback.accumulate("uid", feedback.getUserid());
					jsonObjetfeedback.accumulate("batchid", feedback.getBatcid());
					jsonObjetfeedback.accumulate("datetime", feedback.getDatetime());
					jsonObjetfeedback.accumulate("latitude", feedback.getLatitude());
					jsonObjetfeedback.accumulate("longitude", feedback.getLongitude());
					jsonObjetfeedback.accumulate("quest1", feedback.getQuest1());
					jsonObjetfeedback.accumulate("quest2", feedback.getQuest2());
					jsonObjetfeedback.accumulate("quest3", feedback.getQuest3());
					jsonObjetfeedback.accumulate("quest4", feedback.getQuest4());
					jsonObjetfeedback.accumulate("quest5", feedback.getQuest5());
					jsonObjetfeedback.accumulate("quest6", feedback.getQuest6());
					jsonObjetfeedback.accumulate("quest7", feedback.getQuest7());
					jsonObjetfeedback.accumulate("quest8", feedback.getQuest8());
					jsonObjetfeedback.accumulate("quest9", feedback.getQuest9());
					jsonObjetfeedback.accumulate("quest10", feedback.getQuest10());
					jsonObjetfeedback.accumulate("quest11", feedback.getQuest11());
					jsonObjetfeedback.accumulate("quest12", feedback.getQuest12());
					jsonObjetfeedback.accumulate("quest13", feedback.getQuest13());
					jsonObjetfeedback.accumulate("quest15", feedback.getQuest14());
					// put jsonobject into array
					_feedbackArray.put(jsonObjetfeedback);
				}

				jsonObjectmain.accumulate("candidate_feedback", _feedbackArray);

				// Assessor feedback array
				JSONArray assessorFeedbackArray = new JSONArray();

				// Each assessor feedback row carries batch counts, location, eight answers and
				// three attendance image values.
				for (int i = 0; i < assessfeedlist.size(); i++) {

					JSONObject jsonObjectfeed = new JSONObject();

					AssessorFeedback assfeedback = assessfeedlist
							.get(i);

					jsonObjectfeed.accumulate("uid", assfeedback.getUid());
					jsonObjectfeed.accumulate("batchid", assfeedback.getBatcid());
					jsonObjectfeed.accumulate("batchname", assfeedback.getBatchname());
					jsonObjectfeed.accumulate("batchstrength",
							assfeedback.getBatchStrength());
					jsonObjectfeed.accumulate("noofassessedbatch",
							assfeedback.getNoofassessed());
					jsonObjectfeed.accumulate("datetime", assfeedback.getDatetime());
					jsonObjectfeed.accumulate("latitude", assfeedback.getLatitude());
					jsonObjectfeed.accumulate("longitude", assfeedback.getLongitude());

					jsonObjectfeed.accumulate("quest1", assfeedback.getQuest1());
					jsonObjectfeed.accumulate("quest2", assfeedback.getQuest2());
					jsonObjectfeed.accumulate("quest3", assfeedback.getQuest3());
					jsonObjectfeed.accumulate("quest4", assfeedback.getQuest4());
					jsonObjectfeed.accumulate("quest5", assfeedback.getQuest5());
					jsonObjectfeed.accumulate("quest6", assfeedback.getQuest6());
					jsonObjectfeed.accumulate("quest7", assfeedback.getQuest7());
					jsonObjectfeed.accumulate("quest8", assfeedback.getQuest8());

					// image paths
					jsonObjectfeed.accumulate("attend_image1",
							assfeedback.getAttend_image1());
					jsonObjectfeed.accumulate("attend_image2",
							assfeedback.getAttend_image2());
					jsonObjectfeed.accumulate("attend_image3",
							assfeedback.getAttend_image3());
					// put jsonobject into array
					assessorFeedbackArray.put(jsonObjectfeed);
				}
				jsonObjectmain.accumulate("assessor_feedback", assessorFeedbackArray);
				// toString produces compact JSON with no line breaks, and this text is the whole
				// upload body before XML wrapping.
				String data = jsonObjectmain.toString();
				Log.d("TAH OBJ", data);
				// The JSON is handed over through the payload field rather than the return value;
				// StateTask reads payload, so it must start only after this method finishes. If
				// building throws, this task's payload stays null and nothing is sent.
				payload = data;
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The return value is always null; the result travels in the payload field instead.
			return null;
		}

		/**
		 * Runs on the UI thread after doInBackground has finished, so payload is already final
		 * when it is checked here.
		 */
		protected void onPostExecute(String strFromDoInBg) {
			// send the collected data to the server, with this task's batch and row; a failed
			// build is shown as failed instead
			if (payload != null) {
				// A fresh StateTask gets its own copy of payload, batch id and row, so its reply
				// updates this task's row even if another row was clicked meanwhile.
				StateTask datasend = new StateTask();
				datasend.payload = payload; datasend.batchid = batchid; datasend.position = position;
				datasend.execute();
			} else {
				progressBar.setVisibility(View.GONE);
				showAlertSuccess(context, context.getString(R.string.failed_rexport));
			}
		}

	}
	
	
	/**
	 * Uploads one prepared payload and applies the reply to the row at position. The three fields
	 * must be set before execute, as AsyncAllData.onPostExecute does.
	 */
	class StateTask extends AsyncTask<Void, String, String> {
		String payload;
		int batchid, position;

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected String doInBackground(Void... params) {

			String response_string = null;
			
			// The JSON text, XML-escaped, becomes the content of the data element, and the
			// request is sent as text/xml.
			String xmlTemplate = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
					"<url xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"  xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">\n" +
					"<data>%s</data>\n" +
					"</url>\n";
			

			String xml = String.format(xmlTemplate, TextUtils.htmlEncode(payload));
			Log.d("xml", xml);
			// The upload goes to a fixed script under Constants.FILE_URL, with the encoded device
			// id added as a query parameter.
			String url = Constants.FILE_URL + "candidate_export.php?device_id=" + device_id;
			HttpPost httpPost = new HttpPost(url);
			try {
				StringEntity entity = new StringEntity(xml, "UTF-8");
				httpPost.setHeader("Content-Type", "text/xml;charset=UTF-8");
				httpPost.setEntity(entity);
				HttpParams httpParameters = new BasicHttpParams();
				// 1000 * 60 * 20 = 1,200,000 ms, which is 20 minutes, for both connecting and
				// waiting on the socket. These limits are set on the request's own params, not on
				// httpParameters.
				HttpConnectionParams.setConnectionTimeout(httpPost.getParams(), (1000 * 60 * 20));
				HttpConnectionParams.setSoTimeout(httpPost.getParams(),(1000 * 60 * 20));
				// A new client is created for each upload, so no connection state is kept between
				// exports.
				HttpClient client = new DefaultHttpClient(httpParameters);
				HttpResponse response = client.execute(httpPost);
				// The whole response body is read into memory as a string before it is parsed.
				response_string = EntityUtils.toString(response.getEntity());
				Log.d("request", response_string);
				// Parsing happens here on the background thread. AsyncTask runs onPostExecute only
				// after doInBackground returns, so the fields are set before they are read.
				results1(response_string);

			} catch (ConnectTimeoutException e) {
				e.printStackTrace();

			} catch (Exception e) {
				e.printStackTrace();
			}
			// The returned string is passed to onPostExecute, which ignores it and reads the
			// shared fields instead.
			return response_string;
		}

		/**
		 * Parses the server reply into the status, export_status and message fields, which
		 * onPostExecute reads. getString throws if any of the three keys is missing; the fields
		 * not yet read then stay unset and only the progress bar is hidden.
		 */
		public void results1(String result) {
			try {
				// The keys are read in order: status, then export_status, then message. For
				// example, a reply with status but no message leaves status and export_status set
				// and message null.
				JSONObject jsonOb = new JSONObject(result);
				 status = jsonOb.getString("status");
				 export_status = jsonOb.getString("export_status");
				message = jsonOb.getString("message");

			} catch (Exception e) {

				// This method runs on the background thread, so hiding the bar is posted to the
				// view's UI thread rather than done directly.
				progressBar.post(new Runnable() {
					public void run() {
						progressBar.setVisibility(View.GONE);
					}
				});
				System.out.println(e);
			}
		}

	    /**
	     * Runs on the UI thread and decides the outcome only from the fields that results1 filled.
	     */
	    protected void onPostExecute(String result) {
            // Only a "success" status updates the row. Otherwise the row is kept, the progress
            // bar is hidden and the server's message, if one was read, is shown.
            if (status != null && status.equalsIgnoreCase("success")) {

                progressBar.setVisibility(View.GONE);

                Batch_record batchob;
                // A server export_status of "0" marks the row as 2, shown as success; any other
                // value, including null, marks it as 1, shown as failed/re-export. For example,
                // "1" turns the row's label red.
                if (export_status != null && export_status.equalsIgnoreCase("0")) {
                    batchob = a_batch.get(position);

                    batchob.setExport_status(2);
                    // The same status value is passed to resetBatchExport with this task's batch
                    // id, so the database gets the value the list row now shows.
                    dbOpenHelper.resetBatchExport(batchid,2);

                }else{
                    batchob = a_batch.get(position);
                    batchob.setExport_status(1);
                    dbOpenHelper.resetBatchExport(batchid,1);
                }


                // The same, already updated object is put back at the same index, so list size and
                // order do not change. notifyDataSetChanged then makes getView rebind the rows
                // with the new label.
                a_batch.remove(position);
                a_batch.add(position, batchob);
                notifyDataSetChanged();

                showAlertSuccess(context,message);
            } else {
                progressBar.setVisibility(View.GONE);
                if (message != null) showAlertSuccess(context, message);
            }
		}
		
	}
	
	
	/**
	 * The first of two modal dialogs. Yes goes on to exportTypeDialog; No closes it and leaves
	 * batchid and position as the click set them.
	 */
	public void exportDialog() {
    	AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
 
		// set title and dialog message
		alertDialogBuilder.setTitle("Confirmation!!!");
		alertDialogBuilder
			.setMessage("Make sure you have completed assessment for this batch.")
			.setCancelable(false)
			.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id) {
					// if this button is clicked, close
					
					dialog.cancel();
					exportTypeDialog();
					
				}
			  })
			.setNegativeButton("No",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id) {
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
	 * The second dialog picks the export path. Both buttons read the batchid field as it is when
	 * the button is pressed.
	 */
	public void exportTypeDialog() {
    	AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
 
		// set title and dialog message
		alertDialogBuilder.setTitle("Export!!!");
		alertDialogBuilder
				.setMessage("Choose Export Type!!!")
			.setCancelable(false)
			.setPositiveButton("Batch Wise Export",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id) {
					// if this button is clicked, close and export the whole batch
					
					dialog.cancel();
					// A new task object is needed for every export, because an AsyncTask instance
					// can run only once.
					new AsyncAllData().execute();
					
				}
			  })
			.setNegativeButton("Candidate Wise Export",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id) {
					// if this button is clicked, close and open the candidate wise export
					dialog.cancel();
					
					// The candidate screen gets the batch id under the key batch_id and does its
					// own export from there.
					Intent intent = new Intent(context, CandidateExport.class);
					intent.putExtra("batch_id", batchid);
					context.startActivity(intent);

					((Activity) context).finish();
				}
			});
 
			// create alert dialog
			AlertDialog alertDialog = alertDialogBuilder.create();
 
			// show it
			alertDialog.show();
       }

}
