/*
 * Shows one list row per candidate with a name, a user id and an export state, and lets a tap on
 * the state cell upload that candidate's stored exam data. The tap copies the row's uid, batch id
 * and index into adapter fields. AsyncAllData takes its own copy of them, reads the related tables
 * through DataBaseOpenHelper on a background thread and builds one JSON text. Its onPostExecute
 * passes that text to StateTask, which wraps it in XML, posts it and parses the JSON reply into
 * the shared status, export_status and message fields. StateTask.onPostExecute then writes the
 * outcome to the row and the database and redraws the list, while the caller's ProgressBar stays
 * visible from the start of the build until one of these end points hides it.
 */
package com.pelnodor.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import org.json.JSONObject;

public class CandidateExportAdapter extends BaseAdapter {

    /**
     * Used to inflate rows, read colours and strings, open the database helper and preferences,
     * and host the alert dialogs, so it has to be a context that can show an AlertDialog, such as
     * an Activity.
     */
    Context context;

    /**
     * Set to the candidate being bound on each getView call; it only means something during that
     * call.
     */
    User_array userObj;
    /**
     * After construction this field refers to the caller's own list, not a copy, so the in-place
     * replacement done by StateTask is visible to the caller as well.
     */
    ArrayList<User_array> a_userlist = new ArrayList<>();
    DataBaseOpenHelper dbOpenHelper;

    /**
     * One bar is shared by every export started from this adapter. AsyncAllData.onPreExecute shows
     * it, and a failed build, a failed parse or StateTask.onPostExecute hides it.
     */
    ProgressBar progressBar;
    /**
     * Only the accessor_id key is read from these preferences; it is sent as assessorid, and an
     * empty string is sent when the key is absent.
     */
    SharedPreferences pelnodor_pref;

    String urladd;
    /**
     * android_id is the platform's secure ANDROID_ID setting; device_id is that value after
     * Constants.encodeBase64 and is appended to the upload URL as the device_id query parameter.
     */
    String android_id, device_id;

    /**
     * Each tap overwrites these fields with the tapped row's values. uid selects the database rows
     * to export, and userid is only logged.
     */
    String uid = "";
    String userid = "";

    /**
     * All tasks of this adapter share these three fields. AsyncAllData.onPreExecute clears them at
     * the start of each export, StateTask.results1 fills them from the reply on the background
     * thread, and StateTask.onPostExecute reads them on the UI thread.
     */
    String status, export_status,  message;

    /**
     * These hold the batch and list index of the last tapped row until the next AsyncAllData is
     * created and copies them.
     */
    int batchid = 0;
    int position = 0;

    /**
     * Stores the list and progress bar and opens a DataBaseOpenHelper. It then reads the device id
     * once, so every export from this adapter sends the same device_id value.
     */
    public CandidateExportAdapter(Context _context, ArrayList<User_array> user_arrays,
                                  ProgressBar _progressBar) {

        this.context = _context;
        this.a_userlist = user_arrays;
        this.dbOpenHelper = new DataBaseOpenHelper(context);
        this.pelnodor_pref = context.getSharedPreferences(Constants.PREFS, Context.MODE_PRIVATE);
        this.progressBar = _progressBar;
        android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID );
        device_id = Constants.encodeBase64(android_id);
    }

    @Override
    public int getCount() {
        // The row count follows the list's current size, so replacing an entry in place leaves the
        // count unchanged.
        return a_userlist.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, boxed as an Integer, and not the User_array, so a caller
        // who needs the candidate has to index a_userlist.
        return i;
    }

    @Override
    public long getItemId(int i) {
        // The id is the position, so ids follow list order rather than any candidate key.
        return i;
    }

    public void setData(ArrayList<String> Assessment_list) {

    }


    /**
     * Binds one row. A new row gets a ViewHolder, and a recycled row reuses its holder. The method
     * then sets the stripe colour, the texts and the state label, and installs a click handler
     * that starts an export for whichever index the tapped cell carries at click time.
     */
    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {


        LinearLayout lineRow;
        TextView txt_name, txt_id, txt_export;
        // Holds the original convertView, so the null test below still tells a fresh row from a
        // recycled one after convertView has been reassigned to the inflated view.
        View row = convertView;

        if (row == null) {
            // Inflating with the parent but attachToRoot false gives the row the parent's layout
            // parameters and leaves adding it to the list to the ListView.
            convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.candi_exportadapter, parent, false);

            lineRow = (LinearLayout) convertView.findViewById(R.id.linemain);
            txt_name = (TextView) convertView.findViewById(R.id.txt_name);
            txt_id = (TextView) convertView.findViewById(R.id.txt_id);
            txt_export = (TextView) convertView.findViewById(R.id.txt_export);

            ViewHolder viewHolder = new ViewHolder();
            viewHolder.lineRow = lineRow;
            viewHolder.txt_name = txt_name;
            viewHolder.txt_id = txt_id;
            viewHolder.txt_export = txt_export;

            // Storing the holder as the tag lets recycled rows skip the four findViewById lookups.
            convertView.setTag(viewHolder);

        } else {
            ViewHolder holder = (ViewHolder) convertView.getTag();
            lineRow = holder.lineRow;
            txt_name = holder.txt_name;
            txt_id = holder.txt_id;
            txt_export = holder.txt_export;
        }

        // The tag has to be set on every bind because a recycled view keeps the tag of the row it
        // last showed. The click handler reads the index from this tag, not from pos.
        txt_export.setTag(pos);

        // Even positions are white and odd ones cyan, so position 0 is white and position 3 is
        // cyan. The colour is set on every bind because a recycled row keeps its previous colour
        // otherwise.
        if (pos % 2 == 0) {
            lineRow.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            lineRow.setBackgroundColor(context.getResources().getColor(R.color.cyan));
        }

        try {
            userObj = a_userlist.get(pos);

            // If any of these getters returns null, the toString call throws. The catch below only
            // logs it, so the rest of this block is skipped and the row keeps the texts and label
            // colour its recycled views last held.
            txt_name.setText(userObj.getName().toString());
            txt_id.setText(userObj.getUserid().toString());
            txt_export.setText(userObj.getU_password().toString());

            // 0 = pending, 1 = failed, anything else = exported
            if (userObj.getExport_status() == 0) {
                txt_export.setText(R.string.pending);
                txt_export.setTextColor(ContextCompat.getColor(context, R.color.primary_text));
            } else if (userObj.getExport_status() == 1) {
                txt_export.setText(R.string.failed_rexport);
                txt_export.setTextColor(ContextCompat.getColor(context, R.color.ligh_red));
            } else {
                txt_export.setText(R.string.success_export);
                txt_export.setTextColor(ContextCompat.getColor(context, R.color.darkseagreen));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        txt_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


        // A new listener is attached on each bind. It reads the index from the view's tag when
        // clicked, so it always refers to the row the view currently shows.
        txt_export.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The tag set during binding carries the row index. uid, userid, batchid and
                // position are adapter fields; AsyncAllData copies them when it is created and
                // hands them to its StateTask, so a second tap before the first export finishes
                // does not change which candidate's data is read or which row the reply updates.
                position = (int) v.getTag();
                User_array userA = a_userlist.get(position);

                uid = userA.getUid();
                userid = userA.getUserid();

                Log.d("uid = ", uid + "user id = " + userA.getUserid());

                // The adapter fields are updated before the connectivity check, so an offline tap
                // still changes them even though no task starts.
                batchid = a_userlist.get(position).getBatch_id();

                // When Constants.isNetworkConnected reports no connection, only an error alert
                // appears. No task is created, and the progress bar is left as it was.
                if (Constants.isNetworkConnected(context)) {

                    // Two steps run in order. AsyncAllData builds the JSON into payload, and its
                    // onPostExecute starts StateTask, which posts it. Starting StateTask here
                    // directly would send payload before it is filled.
                    new AsyncAllData().execute();

                } else {

                    Constants.showAlertError(context, "Please check internet connection.");
                }



            }
        });
        return convertView;
    }


    /**
     * Reads all stored export data for the selected batchid and uid in the background. It
     * assembles one JSON object with a fixed set of sections, each an array that may be empty, and
     * leaves the text in payload.
     */
    public class AsyncAllData extends AsyncTask<String, String, String> {

        JSONArray dataJsonArr = null;
        /**
         * These initialisers run inside the click handler at new AsyncAllData(), straight after
         * the adapter fields are set for the tapped row.
         */
        final String uid = CandidateExportAdapter.this.uid;
        final int batchid = CandidateExportAdapter.this.batchid, position = CandidateExportAdapter.this.position;
        /**
         * Stays null until doInBackground finishes serialising. AsyncTask makes values written in
         * doInBackground visible to onPostExecute on the UI thread.
         */
        String payload;

        @Override
        protected void onPreExecute() {

            progressBar.setVisibility(View.VISIBLE);
            // The shared reply fields are cleared here, before any network work, so the StateTask
            // that follows this build never reads a status or message left over from an earlier
            // export.
            status = null; export_status = null; message = null;
        }

        @Override
        protected String doInBackground(String... arg0) {


            try {

                // The first nine reads are filtered by the copied batchid and uid, so they return
                // only the tapped candidate's rows in that batch.
                ArrayList<Viva_Status> viva_latlongli = dbOpenHelper.getAllLatLongUID(batchid, uid);

                ArrayList<User_array> user_arlist = dbOpenHelper.getTimeStatusAllUID(batchid, uid);

                ArrayList<User_question_paper> userqpaperlist = dbOpenHelper.getUserRespQuesPaperAllUID(batchid, uid);

                ArrayList<BlankQuestions> blankqueslist = dbOpenHelper.getAllBlankQuestionsUID(batchid, uid);

                ArrayList<User_detail> userdetaillist = dbOpenHelper.getUserRespDetailsAllUID(batchid, uid);

                ArrayList<User_Image> userImaglist = dbOpenHelper.getUserImageAllUID(batchid, uid);

                ArrayList<Viva_Image> imageslist = dbOpenHelper.getAllVivaImagesUID(batchid, uid);

                ArrayList<Viva_response> vivareslist = dbOpenHelper.getAllVivaResponseUID(batchid, uid);

                ArrayList<CandidateFeedback> feedbacklist = dbOpenHelper.getAllCandidateFeedbackUID(batchid, uid);

                // The assessor feedback and profile reads take no batch or uid argument, so these
                // two sections are not narrowed to the tapped candidate by this call.
                ArrayList<AssessorFeedback> assessfeedlist = dbOpenHelper.getAssessorAllFeedback();

                ArrayList<Assessor_Profile> assessor_profileList = dbOpenHelper.getAllAssessor_Profile();

                // The viva status is looked up by uid alone. The mapping below gives 0 → pending,
                // 1 → absent and any other value → present, so both 2 and -1 become present.
                int vivastatus = dbOpenHelper.getVivaStatus(uid);

                String vivasta = "pending";
                if (vivastatus == 0) {
                    vivasta = "pending";
                } else if (vivastatus == 1) {
                    vivasta = "absent";
                } else {
                    vivasta = "present";
                }

                JSONObject jsonObjectmain = new JSONObject();

                // Each key is added only once per object here, so accumulate behaves like put. A
                // second accumulate on the same key would turn its value into a JSON array.
                jsonObjectmain.accumulate("export_type", "complete");

                jsonObjectmain.accumulate("assessorid", pelnodor_pref.getString("accessor_id", ""));

                // user_export_id is taken from the first time-status row and is left out of the
                // object entirely when there is no such row.
                if (user_arlist != null && user_arlist.size() > 0) {
                    jsonObjectmain.accumulate("user_export_id", user_arlist.get(0).getUid());
                }

                JSONObject batchobj = new JSONObject();
                batchobj.accumulate("batch_id", batchid);

                // The coordinates come from the first viva-status row when there is one, otherwise
                // from the first user-detail row. With neither, the batch object carries only
                // batch_id.
                if (viva_latlongli.size() > 0) {

                    Viva_Status vivaStatusRow = viva_latlongli.get(0);

                    batchobj.accumulate("latitude", vivaStatusRow.getLatitude());
                    batchobj.accumulate("longitude", vivaStatusRow.getLongitude());
                } else if (userdetaillist.size() > 0) {
                    User_detail user_detail = userdetaillist.get(0);

                    batchobj.accumulate("latitude", user_detail.getLatitude());
                    batchobj.accumulate("longitude", user_detail.getLongiitude());
                }

                jsonObjectmain.accumulate("batch", batchobj);

                JSONObject jsonObjectUser_array;
                JSONObject jsonObjectuser_detail;
                JSONObject jsonObjectuserqpaper;
                JSONObject jsonObjectuserimage;
                JSONObject jsonObjectblank_array;
                JSONObject jsonObjectuserqpaper1;
                JSONObject jsonObjectuserqpaper2;
                JSONObject jsonObjectuserqpaper3;
                JSONObject jsonObjectuserqpaper4;
                JSONObject jsonObjectuserqpaper5;
                JSONObject jsonObjectuserqpaper6;
                JSONObject jsonObjectResponseTime;
                JSONObject jsonObjectuserqp2;
                JSONObject jsonObjectfeedback;
                JSONObject jsonObjectassprof;
                JSONObject jsonObjectfeed;

                User_array userarray;
                User_detail user_detail;
                User_question_paper userqpaper;
                User_Image userimage;
                BlankQuestions blankObj;
                Viva_response vivaResponse;
                Viva_Image vivaImage;
                CandidateFeedback feedback;
                AssessorFeedback assfeedback;
                Assessor_Profile assprofi;

                JSONArray _mainuserArray;
                JSONArray _mainuserdetail;
                JSONArray _mainArray;
                JSONArray vivaResponseArray;
                JSONArray _imageArray;
                JSONArray _mainArrayblank;
                JSONArray vivaImageArray;
                JSONArray assessorProfileArray;
                JSONArray _mainArray_responsetime;
                JSONArray _feedbackArray;
                JSONArray assessorFeedbackArray;

                _mainuserArray = new JSONArray();
                _mainuserdetail = new JSONArray();
                _mainArray = new JSONArray();
                vivaResponseArray = new JSONArray();
                assessorProfileArray = new JSONArray();
                _imageArray = new JSONArray();
                _mainArrayblank = new JSONArray();
                vivaImageArray = new JSONArray();
                _mainArray_responsetime = new JSONArray();
                _feedbackArray = new JSONArray();
                assessorFeedbackArray = new JSONArray();

                for (int i = 0; i < user_arlist.size(); i++) {
                    jsonObjectUser_array = new JSONObject();

                    userarray = user_arlist.get(i);

                    // Only rows whose trimmed start time is non-empty are exported; the others are
                    // skipped without a trace. A null start time throws instead, and the catch
                    // below then leaves payload null, so the whole export is reported as failed.
                    if (!userarray.getUser_start_time().trim().equalsIgnoreCase("") && !userarray.getUser_start_time().trim().equalsIgnoreCase("")) {
                        jsonObjectUser_array.accumulate("userid", userarray.getUid());
                        jsonObjectUser_array.accumulate("user_start_time", userarray.getUser_start_time());
                        jsonObjectUser_array.accumulate("user_end_time", userarray.getUser_end_time());
                        jsonObjectUser_array.accumulate("consumed_time", userarray.getConsumed_time());

                        // Paper type 2 is sent as "2" together with the attendance word worked out
                        // above. Any other type, for example 3, is sent as "1" with no attendance.
                        if (userarray.getPaper_type_id() == 2) {
                            jsonObjectUser_array.accumulate("paper_type_id", "2");
                            jsonObjectUser_array.accumulate("user_attendance", vivasta);
                        } else {
                            jsonObjectUser_array.accumulate("paper_type_id", "1");
                        }
                        _mainuserArray.put(jsonObjectUser_array);
                    }
                }
                jsonObjectmain.accumulate("user_array", _mainuserArray);

                // Each answered-question row becomes one entry, copied field for field with no
                // filtering.
                for (int i = 0; i < userqpaperlist.size(); i++) {
                    jsonObjectuserqpaper = new JSONObject();

                    userqpaper = userqpaperlist.get(i);
                    jsonObjectuserqpaper.accumulate("userid", userqpaper.getUser_id());
                    jsonObjectuserqpaper.accumulate("set_id", userqpaper.getSet_id());
                    jsonObjectuserqpaper.accumulate("qid", userqpaper.getQ_id());
                    jsonObjectuserqpaper.accumulate("isblank", userqpaper.getIsNull());
                    jsonObjectuserqpaper.accumulate("ques_response", userqpaper.getUser_answer_id());
                    jsonObjectuserqpaper.accumulate("consumed_time", userqpaper.getConsumed_time());
                    _mainArray.put(jsonObjectuserqpaper);
                }
                jsonObjectmain.accumulate("user_question_paper", _mainArray);

                for (int i = 0; i < blankqueslist.size(); i++) {
                    jsonObjectblank_array = new JSONObject();

                    blankObj = blankqueslist.get(i);

                    // The setid key is filled from getCenterid, and uid from getUserid. The server
                    // receives these values under the key names shown, whatever the getters are
                    // called.
                    jsonObjectblank_array.accumulate("setid", blankObj.getCenterid());
                    jsonObjectblank_array.accumulate("batchid", blankObj.getBatchid());
                    jsonObjectblank_array.accumulate("uid", blankObj.getUserid());
                    jsonObjectblank_array.accumulate("allotedtotaltime", blankObj.getPapertime());
                    jsonObjectblank_array.accumulate("ques_blank", blankObj.getQuesblankdetails());
                    jsonObjectblank_array.accumulate("ans_blank", blankObj.getAnsblankdetails());

                    _mainArrayblank.put(jsonObjectblank_array);
                }
                jsonObjectmain.accumulate("blank_questions", _mainArrayblank);


                for (int i = 0; i < userImaglist.size(); i++) {
                    jsonObjectuserimage = new JSONObject();

                    userimage = userImaglist.get(i);
                    jsonObjectuserimage.accumulate("userid", userimage.getUser_id());
                    jsonObjectuserimage.accumulate("image", userimage.getImage());
                    jsonObjectuserimage.accumulate("current_date_time", userimage.getCurrent_date_time());
                    _imageArray.put(jsonObjectuserimage);
                }
                jsonObjectmain.accumulate("user_image", _imageArray);


                for (int i = 0; i < userdetaillist.size(); i++) {
                    jsonObjectuser_detail = new JSONObject();

                    user_detail = userdetaillist.get(i);
                    jsonObjectuser_detail.accumulate("userid", user_detail.getUser_id());
                    jsonObjectuser_detail.accumulate("mobile_no", user_detail.getMobile_no());
                    jsonObjectuser_detail.accumulate("dob", user_detail.getDob());
                    jsonObjectuser_detail.accumulate("address", user_detail.getAddress());
                    jsonObjectuser_detail.accumulate("name", user_detail.getName());
                    jsonObjectuser_detail.accumulate("created_at", user_detail.getCreated_at());
                    jsonObjectuser_detail.accumulate("login_count", user_detail.getLogin_count());
                    jsonObjectuser_detail.accumulate("paper_start", user_detail.getPaper_start());
                    jsonObjectuser_detail.accumulate("attendence_image", user_detail.getImage());
                    _mainuserdetail.put(jsonObjectuser_detail);
                }

                jsonObjectmain.accumulate("user_detail", _mainuserdetail);

                // Each viva row can produce up to six response entries, one for each
                // expected-question slot that is neither null nor "0". It always produces exactly
                // one timing entry. For example, slots "12", "0", null, "7", "0", "0" give two
                // response entries and one timing entry.
                for (int i = 0; i < vivareslist.size(); i++) {

                    jsonObjectuserqpaper1 = new JSONObject();
                    jsonObjectuserqpaper2 = new JSONObject();
                    jsonObjectuserqpaper3 = new JSONObject();
                    jsonObjectuserqpaper4 = new JSONObject();
                    jsonObjectuserqpaper5 = new JSONObject();
                    jsonObjectuserqpaper6 = new JSONObject();
                    jsonObjectResponseTime = new JSONObject();

                    vivaResponse = vivareslist.get(i);

                    // The slot is compared with "0" as text, so a value like "00" counts as a real
                    // question id and is sent.
                    if (vivaResponse.getExpected_q_id() != null && !vivaResponse.getExpected_q_id().equalsIgnoreCase("0")) {
                        jsonObjectuserqpaper1.accumulate("expected_q_id", vivaResponse.getExpected_q_id());
                        jsonObjectuserqpaper1.accumulate("userid", vivaResponse.getUserid());
                        jsonObjectuserqpaper1.accumulate("ques_response", vivaResponse.getResponse());
                        jsonObjectuserqpaper1.accumulate("set_id", vivaResponse.getSet_id());
                        vivaResponseArray.put(jsonObjectuserqpaper1);
                    }

                    if (vivaResponse.getExpected_q_id1() != null && !vivaResponse.getExpected_q_id1().equalsIgnoreCase("0")) {
                        jsonObjectuserqpaper2.accumulate("expected_q_id", vivaResponse.getExpected_q_id1());
                        jsonObjectuserqpaper2.accumulate("userid", vivaResponse.getUserid());
                        jsonObjectuserqpaper2.accumulate("ques_response", vivaResponse.getResponse2());
                        jsonObjectuserqpaper2.accumulate("set_id", vivaResponse.getSet_id());
                        vivaResponseArray.put(jsonObjectuserqpaper2);
                    }

                    if (vivaResponse.getExpected_q_id2() != null && !vivaResponse.getExpected_q_id2().equalsIgnoreCase("0")) {
                        jsonObjectuserqpaper3.accumulate("expected_q_id", vivaResponse.getExpected_q_id2());
                        jsonObjectuserqpaper3.accumulate("userid", vivaResponse.getUserid());
                        jsonObjectuserqpaper3.accumulate("ques_response", vivaResponse.getResponse3());
                        jsonObjectuserqpaper3.accumulate("set_id", vivaResponse.getSet_id());
                        vivaResponseArray.put(jsonObjectuserqpaper3);
                    }

                    if (vivaResponse.getExpected_q_id3() != null && !vivaResponse.getExpected_q_id3().equalsIgnoreCase("0")) {
                        jsonObjectuserqpaper4.accumulate("expected_q_id", vivaResponse.getExpected_q_id3());
                        jsonObjectuserqpaper4.accumulate("userid", vivaResponse.getUserid());
                        jsonObjectuserqpaper4.accumulate("ques_response", vivaResponse.getResponse4());
                        jsonObjectuserqpaper4.accumulate("set_id", vivaResponse.getSet_id());
                        vivaResponseArray.put(jsonObjectuserqpaper4);
                    }

                    if (vivaResponse.getExpected_q_id4() != null && !vivaResponse.getExpected_q_id4().equalsIgnoreCase("0")) {
                        jsonObjectuserqpaper5.accumulate("expected_q_id", vivaResponse.getExpected_q_id4());
                        jsonObjectuserqpaper5.accumulate("userid", vivaResponse.getUserid());
                        jsonObjectuserqpaper5.accumulate("ques_response", vivaResponse.getResponse5());
                        jsonObjectuserqpaper5.accumulate("set_id", vivaResponse.getSet_id());
                        vivaResponseArray.put(jsonObjectuserqpaper5);
                    }

                    if (vivaResponse.getExpected_q_id5() != null && !vivaResponse.getExpected_q_id5().equalsIgnoreCase("0")) {
                        jsonObjectuserqpaper6.accumulate("expected_q_id", vivaResponse.getExpected_q_id5());
                        jsonObjectuserqpaper6.accumulate("userid", vivaResponse.getUserid());
                        jsonObjectuserqpaper6.accumulate("ques_response", vivaResponse.getResponse6());
                        jsonObjectuserqpaper6.accumulate("set_id", vivaResponse.getSet_id());
                        vivaResponseArray.put(jsonObjectuserqpaper6);
                    }

                    // The timing entry is added even when every expected-question slot was
                    // skipped.
                    jsonObjectResponseTime.accumulate("qid", vivaResponse.getQid());
                    jsonObjectResponseTime.accumulate("set_id", vivaResponse.getSet_id());
                    jsonObjectResponseTime.accumulate("userid", vivaResponse.getUserid());
                    jsonObjectResponseTime.accumulate("consumed_time", vivaResponse.getConsume_time());
                    _mainArray_responsetime.put(jsonObjectResponseTime);
                }

                jsonObjectmain.accumulate("viva_response", vivaResponseArray);
                jsonObjectmain.accumulate("viva_response_time", _mainArray_responsetime);

                // Each stored viva image becomes one entry with its own batch, set and assessor
                // ids, not the ones copied into this task.
                for (int i = 0; i < imageslist.size(); i++) {
                    jsonObjectuserqp2 = new JSONObject();

                    vivaImage = imageslist.get(i);
                    jsonObjectuserqp2.accumulate("userid", vivaImage.getUserid());
                    jsonObjectuserqp2.accumulate("batchid", vivaImage.getBatchid());
                    jsonObjectuserqp2.accumulate("setid", vivaImage.getSetid());
                    jsonObjectuserqp2.accumulate("image", vivaImage.getImage());
                    jsonObjectuserqp2.accumulate("assessorid", vivaImage.getAssessorid());
                    jsonObjectuserqp2.accumulate("datetime", vivaImage.getDatetime());
                    vivaImageArray.put(jsonObjectuserqp2);
                }
                jsonObjectmain.accumulate("viva_image", vivaImageArray);

                // All assessor profiles returned by the helper are sent, whatever candidate was
                // tapped.
                for (int i = 0; i < assessor_profileList.size(); i++) {
                    jsonObjectassprof = new JSONObject();

                    assprofi = assessor_profileList.get(i);
                    jsonObjectassprof.accumulate("uid", assprofi.getUid());
                    jsonObjectassprof.accumulate("userid", assprofi.getUserid());
                    jsonObjectassprof.accumulate("name", assprofi.getName());
                    jsonObjectassprof.accumulate("dob", assprofi.getDob());
                    jsonObjectassprof.accumulate("latitude", assprofi.getLatitude());
                    jsonObjectassprof.accumulate("longitude", assprofi.getLongitude());
                    jsonObjectassprof.accumulate("address", assprofi.getAddress());
                    jsonObjectassprof.accumulate("mobile", assprofi.getMobile());
                    jsonObjectassprof.accumulate("image", assprofi.getImage());
                    assessorProfileArray.put(jsonObjectassprof);
                }
                jsonObjectmain.accumulate("assessor_profile", assessorProfileArray);


                for (int i = 0; i < feedbacklist.size(); i++) {
                    jsonObjectfeedback = new JSONObject();

                    feedback = feedbacklist.get(i);
                    // The assessorid key is filled from getUid and the uid key from getUserid.
                    // Each answer getter is sent under the key written beside it.
                    jsonObjectfeedback.accumulate("assessorid", feedback.getUid());
                    jsonObjectfeedback.accumulate("uid", feedback.getUserid());
                    jsonObjectfeedback.accumulate("batchid", feedback.getBatcid());
                    jsonObjectfeedback.accumulate("datetime", feedback.getDatetime());
                    jsonObjectfeedback.accumulate("latitude", feedback.getLatitude());
                    jsonObjectfeedback.accumulate("longitude", feedback.getLongitude());
                    jsonObjectfeedback.accumulate("quest1", feedback.getQuest1());
                    jsonObjectfeedback.accumulate("quest2", feedback.getQuest2());
                    jsonObjectfeedback.accumulate("quest3", feedback.getQuest3());
                    jsonObjectfeedback.accumulate("quest4", feedback.getQuest4());
                    jsonObjectfeedback.accumulate("quest5", feedback.getQuest5());
                    jsonObjectfeedback.accumulate("quest6", feedback.getQuest6());
                    jsonObjectfeedback.accumulate("quest7", feedback.getQuest7());
                    jsonObjectfeedback.accumulate("quest8", feedback.getQuest8());
                    jsonObjectfeedback.accumulate("quest9", feedback.getQuest9());
                    jsonObjectfeedback.accumulate("quest10", feedback.getQuest10());
                    jsonObjectfeedback.accumulate("quest11", feedback.getQuest11());
                    jsonObjectfeedback.accumulate("quest12", feedback.getQuest12());
                    jsonObjectfeedback.accumulate("quest13", feedback.getQuest13());
                    jsonObjectfeedback.accumulate("quest15", feedback.getQuest14());
                    _feedbackArray.put(jsonObjectfeedback);
                }
                jsonObjectmain.accumulate("candidate_feedback", _feedbackArray);


                // Every stored assessor feedback row is sent, including three attendance image
                // fields per row.
                for (int i = 0; i < assessfeedlist.size(); i++) {
                    jsonObjectfeed = new JSONObject();

                    assfeedback = assessfeedlist.get(i);
                    jsonObjectfeed.accumulate("uid", assfeedback.getUid());
                    jsonObjectfeed.accumulate("batchid", assfeedback.getBatcid());
                    jsonObjectfeed.accumulate("batchname", assfeedback.getBatchname());
                    jsonObjectfeed.accumulate("batchstrength", assfeedback.getBatchStrength());
                    jsonObjectfeed.accumulate("noofassessedbatch", assfeedback.getNoofassessed());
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
                    jsonObjectfeed.accumulate("attend_image1", assfeedback.getAttend_image1());
                    jsonObjectfeed.accumulate("attend_image2", assfeedback.getAttend_image2());
                    jsonObjectfeed.accumulate("attend_image3", assfeedback.getAttend_image3());
                    assessorFeedbackArray.put(jsonObjectfeed);
                }
                jsonObjectmain.accumulate("assessor_feedback", assessorFeedbackArray);


                // If anything above throws, this task's payload stays null and nothing is sent.
                String data = jsonObjectmain.toString();
                Log.d("TAH OBJ", data);

                // Assigned only after toString has succeeded, so payload is either the complete
                // JSON text or null.
                payload = data;

            } catch (Exception e) {

                e.printStackTrace();
            }

            // The result is not used; the payload travels through the payload field instead.
            return null;
        }

        @Override
        protected void onPostExecute(String strFromDoInBg) {
            // This runs on the UI thread once the build ends. The upload starts from here, with
            // this task's payload, batch and row; a failed build is shown as failed instead.
            if (payload != null) {
                // A new StateTask is made for every build. The payload, batch and row index are
                // set on it explicitly before execute, so it never reads the adapter's changing
                // fields.
                StateTask stateTask = new StateTask();
                stateTask.payload = payload; stateTask.batchid = batchid; stateTask.position = position;
                stateTask.execute();
            } else {
                // A failed build hides the bar and shows the failed_rexport string. No request is
                // made and the row's state stays as it was.
                progressBar.setVisibility(View.GONE);
                showAlertSuccess(context, context.getString(R.string.failed_rexport));
            }
        }
    }


    /**
     * Posts payload to the export endpoint and applies the server's status to the tapped row.
     */
    class StateTask extends AsyncTask<Void, String, String> {

        /**
         * Set by AsyncAllData.onPostExecute before execute; this task never reads the adapter's
         * uid or position fields.
         */
        String payload;
        int batchid, position;

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(Void... unused) {
            // Stays null when the request or reading the reply throws. onPostExecute works from
            // the shared fields, not from this value.
            String content = null;

            // The JSON text is placed inside the <data> element with XML escaping.
            String xml = String.format("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
                    "<url xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"  xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">\n" +
                    "<data>%s</data>\n" +
                    "</url>\n", TextUtils.htmlEncode(payload));

            Log.d("xml", xml);

            // The endpoint is Constants.FILE_URL followed by candidate_export.php, with the
            // encoded device id as the only query parameter.
            HttpPost httpPost = new HttpPost(Constants.FILE_URL+"candidate_export.php?device_id="+device_id);

            String response_string = null;

            try {
                // The body is encoded as UTF-8 to match the charset named in the Content-Type
                // header.
                StringEntity entity = new StringEntity(xml, "UTF-8");

                httpPost.setHeader("Content-Type", "text/xml;charset=UTF-8");
                httpPost.setEntity(entity);

                HttpParams httpParameters = new BasicHttpParams();

                // 1200000 ms is 20 minutes. The same value is set on the request's parameters for
                // both connecting and waiting for data.
                HttpConnectionParams.setConnectionTimeout(httpPost.getParams(), 1200000); // timeout
                // in
                // millisec
                // SoTimeOut
                HttpConnectionParams.setSoTimeout(httpPost.getParams(), 1200000);
                HttpClient client = new DefaultHttpClient(httpParameters);
                HttpResponse response;

                // The call blocks the background thread until a reply arrives or one of the
                // timeouts expires.
                response = client.execute(httpPost);
                response_string = EntityUtils.toString(response.getEntity());
                Log.d("request", response_string);
                // results1 runs here on the background thread, so the shared reply fields are
                // already written when onPostExecute reads them on the UI thread.
                results1(response_string);
                content = response_string;

            } catch (ConnectTimeoutException e) {

                e.printStackTrace();
            } catch (Exception e) {

                e.printStackTrace();
            }
            return content;
        }


        /**
         * Expects a JSON object with string keys status, export_status and message, read in that
         * order. getString throws on a missing key, and the keys before it stay set. For example,
         * a reply with status but no export_status leaves status filled and the other two null. On
         * any failure the bar is hidden through post, because this method runs off the UI thread.
         */
        public void results1(String result) {
            JSONObject jsonOb;
            try {
                jsonOb = new JSONObject(result);
                status = jsonOb.getString("status");
                export_status = jsonOb.getString("export_status");
                message = jsonOb.getString("message");

            } catch (Exception e) {
                progressBar.post(new Runnable() {
                    public void run() {
                        progressBar.setVisibility(View.GONE);
                    }
                });
                System.out.println(e);
            }
        }

        @Override
        protected void onPostExecute(String result) {

            // The row is updated only when status equals "success", ignoring case. Otherwise the
            // progress bar is hidden and the server's message, if one was read, is shown.
            if (status != null && status.equalsIgnoreCase("success")) {

                progressBar.setVisibility(View.GONE);

                User_array batchob;

                // A server export_status of "0" marks the row as exported (2). Anything else,
                // including null or "3", marks it as failed (1). The same value is written to the
                // row object and to the database.
                if (export_status != null && export_status.equalsIgnoreCase("0")) {

                    batchob = a_userlist.get(position);
                    batchob.setExport_status(2);
                    // getUid has to hold decimal integer text. Otherwise parseInt throws on the UI
                    // thread before the list is updated.
                    dbOpenHelper.resetUserExport(batchid, Integer.parseInt(batchob.getUid()), 2);

                } else {
                    batchob = a_userlist.get(position);
                    batchob.setExport_status(1);
                    dbOpenHelper.resetUserExport(batchid, Integer.parseInt(batchob.getUid()), 1);
                }

                // The same object is removed and put back at the same index, so the list keeps its
                // size and order. notifyDataSetChanged then makes getView rebind the rows, which
                // shows the new label.
                a_userlist.remove(position);
                a_userlist.add(position, batchob);
                notifyDataSetChanged();

                // message is null when the reply had status and export_status but no message key;
                // the dialog is still shown, with that null text.
                showAlertSuccess(context, message);

            } else {
                progressBar.setVisibility(View.GONE);
                // Without a status of success the row and the database are left untouched. A
                // dialog appears only if the reply's message was read.
                if (message != null) showAlertSuccess(context, message);
            }
        }
    }

    /**
     * Used for success and failure messages alike. The dialog cannot be cancelled by back or
     * outside taps, so it stays until OK is pressed, and OK just dismisses it.
     */
    public void showAlertSuccess(Context cntx, String errorMsg) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(cntx);
        alertDialogBuilder.setTitle("Message !!!");
        alertDialogBuilder.setMessage(errorMsg)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Caches a row's four child views after the first inflate, so getView finds them on a recycled
     * row through the tag.
     */
    final class ViewHolder {
        TextView txt_name, txt_id, txt_export;
        LinearLayout lineRow;
    }
}
