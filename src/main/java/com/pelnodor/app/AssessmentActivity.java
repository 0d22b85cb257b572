/*
 * Home screen for an assessor: it shows assessment counts from the local SQLite store and runs
 * import, export, full deletion and logout. Import starts in importDialog. AsyncTaskAllData then
 * fetches the server's JSON on a background thread, and parsingData inserts only the rows the
 * database helper reports as absent, after which the counts and the delete link are refreshed.
 * Export starts in exportDialog. AsyncAllData reads the local tables into one JSON object stored
 * in the payload field, and its onPostExecute starts StateTask, which wraps payload in an XML
 * envelope, posts it and shows the server's message. The tasks share state through fields:
 * batchStatus gates which import sections are written, payload carries the export, and status,
 * export_status and message carry the post's outcome.
 */
package com.pelnodor.app;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.pelnodor.beans.AssessorFeedback;
import com.pelnodor.beans.Assessor_Profile;
import com.pelnodor.beans.Batch_record;
import com.pelnodor.beans.BlankQuestions;
import com.pelnodor.beans.CandidateFeedback;
import com.pelnodor.beans.Question_record;
import com.pelnodor.beans.User_Image;
import com.pelnodor.beans.User_array;
import com.pelnodor.beans.User_detail;
import com.pelnodor.beans.User_question_paper;
import com.pelnodor.beans.Viva_Image;
import com.pelnodor.beans.Viva_Status;
import com.pelnodor.beans.Viva_expected;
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
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Element;

/**
 * Session values come from preferences once in onCreate. The nested AsyncTasks read and write this
 * activity's fields from their background threads, so those fields act as the hand-off between the
 * import, export and post steps.
 */
public class AssessmentActivity extends Activity {
    public static final int ANDROID_CAMERA_ACTIVITY = 1;
    /**
     * Request code for the combined storage-and-camera request made from onCreate, the assessments
     * tile and the rationale dialog; onRequestPermissionsResult acts only on results carrying this
     * code.
     */
    public static final int ANDROID_CAMERA_PERMISSION = 1111;
    private Context cntx;
    /**
     * txt_asss_value is both a display and a button: its click handler reads its text back and
     * compares it with "0", so it must hold the count as a plain number written by String.valueOf.
     */
    private TextView txt_asss_value, txt_compl_asss_value, txt_pending_value, txt_import, txt_logout, txt_userwelcome, txtdeleterecords;
    Element eElement;
    SharedPreferences pelnodor_pref;
    /**
     * accessor_id and type_id come from preferences with "" as the default. Each task
     * Base64-encodes android_id into its device_id field, and the import task also encodes type_id
     * and accessor_id for its query string.
     */
    private String agent_name, accessor_id, type_id, android_id;
    ToggleButton autosynctoggle;
    DataBaseOpenHelper dbOpenHelper;
    private ImageView image_cancel;
    /**
     * StateTask writes these from the export response on its background thread and reads them in
     * onPostExecute; onPreExecute clears all three before each post so an earlier export's result
     * cannot be shown again.
     */
    private String message, status, export_status;
    /**
     * Tile values recomputed from the helper after create, import and delete. remaining is derived
     * as incomplete minus completed, not read from the database.
     */
    private int completed = 0, incomplete = 0, remaining = 0;
    /**
     * batchStatus becomes true as soon as parsingData inserts one new batch, and no shown code
     * sets it back to false, so later imports in the same activity instance keep inserting
     * question, viva, paper and user-detail rows.
     */
    private Boolean batchStatus = false, userStatus = false;
    private SQLiteDatabase database;
    /**
     * Built in onCreate and laid over the whole window; the import and export tasks show it in
     * onPreExecute and hide it in onPostExecute.
     */
    private ProgressBar progressBar;
    /**
     * Holds the export JSON text: AsyncAllData assigns it on its background thread and StateTask
     * reads it when building the XML body. It starts as "", so a post made before any successful
     * build sends an empty data element.
     */
    String payload = "";
    /**
     * Filled during export with the user id of every user-detail row; deleteRecords parses each
     * non-empty entry as an int for deleteUserArray.
     */
    ArrayList<String> useriddlistdelete = new ArrayList<String>();
    /**
     * Filled during export with the user ids of viva status rows whose status is 2; deleteRecords
     * passes each non-empty entry as a string to deleteViva_response.
     */
    ArrayList<String> useridvivadlistdelete = new ArrayList<String>();
    /**
     * Replaced wholesale in deleteRecords by the helper's current batch id list, so its initial
     * empty list only matters before that call.
     */
    ArrayList<String> batchIdlist = new ArrayList<String>();
    /**
     * Question record ids reloaded by showDeleteOption; its size alone decides whether the delete
     * link is visible.
     */
    ArrayList<String> questionsid = new ArrayList<String>();
    /**
     * Set true after both permissions are granted, and again whenever the rationale dialog's OK is
     * pressed, whatever the user then answers.
     */
    boolean flagPermission = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView; Android rejects a window feature
        // request once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.assessment_);
        cntx = this;
        // MODE_PRIVATE preferences under Constants.PREFS hold the login, the agent name and the
        // per-batch total time written by parsingData.
        pelnodor_pref = getSharedPreferences(Constants.PREFS, Context.MODE_PRIVATE);
        dbOpenHelper = new DataBaseOpenHelper(this);
        accessor_id = pelnodor_pref.getString("accessor_id", "");
        type_id = pelnodor_pref.getString("type_id", "");
        // ANDROID_ID is read once here and later Base64-encoded by each task as the device_id sent
        // to the server.
        android_id = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
        txt_asss_value = (TextView) findViewById(R.id.txt_asss_value);
        txt_compl_asss_value = (TextView) findViewById(R.id.txt_compl_asss_value);
        txt_pending_value = (TextView) findViewById(R.id.txt_pending_value);
        txt_import = (TextView) findViewById(R.id.txt_import);
        txt_logout = (TextView) findViewById(R.id.txt_logout);
        txtdeleterecords = (TextView) findViewById(R.id.txtdeleterecords);
        image_cancel = (ImageView) findViewById(R.id.image_cancel);
        txt_userwelcome = (TextView) findViewById(R.id.txt_userwelcome);
        agent_name = pelnodor_pref.getString("agent_name", "");
        // agent_name defaults to "", so without a stored name the greeting reads just "Hi, ".
        txt_userwelcome.setText("Hi, " + agent_name);

        // Adding the overlay to the root view rather than the inflated layout lets the spinner sit
        // above every view of the screen whatever the layout's own structure.
        ViewGroup layout = (ViewGroup) findViewById(android.R.id.content).getRootView();
        // The large indeterminate spinner is centred in a full-size RelativeLayout and then hidden
        // at once; the tasks toggle only its visibility, so the overlay is created a single time
        // per activity.
        progressBar = new ProgressBar(AssessmentActivity.this, null, android.R.attr.progressBarStyleLarge);
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(View.VISIBLE);
        // FILL_PARENT is the older name for MATCH_PARENT, so the wrapper covers the whole root
        // view.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
        RelativeLayout rl = new RelativeLayout(AssessmentActivity.this);
        rl.setGravity(Gravity.CENTER);
        rl.addView(progressBar);
        layout.addView(rl, params);
        progressBar.setVisibility(View.GONE);
        // The helper's count for argument 1 is shown as completed and its count for 0 as the
        // assessment total. Example: counts of 10 for 0 and 4 for 1 show 10, 4 and 10 - 4 = 6
        // pending.
        completed = dbOpenHelper.getcountAsseesments(1);
        incomplete = dbOpenHelper.getcountAsseesments(0);
        remaining = incomplete - completed;
        txt_asss_value.setText(String.valueOf(incomplete));
        txt_compl_asss_value.setText(String.valueOf(completed));
        txt_pending_value.setText(String.valueOf(remaining));
        Log.d("Completed", completed + "");
        Log.d("Incomplete", incomplete + "");
        // Run after the counts so the delete link matches the question rows already stored when
        // the screen opens.
        showDeleteOption();
        // Asked up front so the camera and storage are usually granted before a scheduled
        // assessment is opened; the result arrives asynchronously in onRequestPermissionsResult.
        if (!checkPermission()) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, ANDROID_CAMERA_PERMISSION);
        }
        txt_asss_value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is compared rather than the incomplete field, so the tile's displayed
                // value decides. "0" shows the no-assessment dialog; any other number moves on to
                // the permission check.
                if (txt_asss_value.getText().toString().equalsIgnoreCase("0")) {
                    noScheduledAssessment();
                } else {
                    // Without both permissions the request is made again and navigation stops; the
                    // user has to tap the tile once more after granting, as the permission
                    // callback does not open the next screen.
                    if (!checkPermission()) {
                        ActivityCompat.requestPermissions(AssessmentActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, ANDROID_CAMERA_PERMISSION);
                    } else {
                        Intent intent = new Intent(AssessmentActivity.this, ScheduledAssessment.class);
                        startActivity(intent);
                        // finish removes this screen from the back stack, so leaving
                        // ScheduledAssessment does not return here unless that screen starts it
                        // again.
                        finish();
                    }
                }
            }
        });

        txt_import.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only opens the confirmation; the network check and the import task start from
                // the dialog's Yes button.
                importDialog();
            }
        });

        txt_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login is cleared only after the user confirms in the dialog.
                logoutDialog();
            }
        });

        // A listener with an empty body makes the completed tile clickable while a tap on it does
        // nothing.
        txt_compl_asss_value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Same as the completed tile: the cancel image accepts taps but performs no action.
        image_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        txtdeleterecords.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for confirmation first; files and database rows are removed only on Yes.
                deleteAllRecords();
            }
        });
    }

    /**
     * Runs on AsyncTaskAllData's background thread and touches no views, only the database,
     * preferences, Constants.MinutesExpire and batchStatus. Sections run in a fixed order, and
     * getJSONArray throws when a key is missing, so a missing array stops every later section
     * while rows already inserted stay. A null json throws NullPointerException at the first read,
     * which this method does not catch; it reaches the caller's catch.
     */
    public void parsingData(JSONObject json) {
        try {
            // Batches come first because the batchStatus they set decides whether the question,
            // viva, paper and user-detail sections insert anything in this call.
            JSONArray jsonarray = json.getJSONArray("batch_record");
            for (int i = 0; i < jsonarray.length(); i++) {
                Batch_record batch_reco = new Batch_record();
                // optInt yields 0 when batch_id is missing or not numeric, so such a record is
                // stored and checked under batch id 0.
                batch_reco.setBatch_id(jsonarray.getJSONObject(i).optInt("batch_id"));
                // org.json's optString returns "" rather than null for a missing key, so this
                // guard and the matching ones below let every field through, and an absent value
                // is stored as an empty string.
                if (jsonarray.getJSONObject(i).optString("batch_name") != null) {
                    batch_reco.setBatch_name(jsonarray.getJSONObject(i).optString("batch_name"));
                }
                if (jsonarray.getJSONObject(i).optString("assessor_name") != null) {
                    batch_reco.setAssessor_name(jsonarray.getJSONObject(i).optString("assessor_name"));
                }
                if (jsonarray.getJSONObject(i).optString("assessment_date") != null) {
                    batch_reco.setAssessment_date(jsonarray.getJSONObject(i).optString("assessment_date"));
                }
                if (jsonarray.getJSONObject(i).optString("assessment_total_time") != null) {
                    batch_reco.setAssessment_total_time(jsonarray.getJSONObject(i).optString("assessment_total_time"));
                }

                // A batch without a total time leaves both alone; Long.parseLong would throw on
                // it and skip every section after this one. Both the static MinutesExpire and the
                // saved preference are overwritten for each batch that has one, so after the loop
                // they hold the last such batch's value; the test uses them only when its batch
                // record has no time.
                if (!TextUtils.isEmpty(jsonarray.getJSONObject(i).optString("assessment_total_time"))) {
                    // Long.parseLong throws NumberFormatException on non-numeric text such as "90
                    // min"; this method's catch handles only JSONException, so that case leaves
                    // parsingData entirely and ends in doInBackground's catch.
                    Constants.MinutesExpire = Long.parseLong(jsonarray.getJSONObject(i).optString("assessment_total_time"));
                    SharedPreferences.Editor ed = pelnodor_pref.edit();
                    ed.putString("assessment_total_time", jsonarray.getJSONObject(i).optString("assessment_total_time"));
                    // commit writes synchronously, which is acceptable here because this code runs
                    // off the UI thread.
                    ed.commit();
                }
                if (jsonarray.getJSONObject(i).optString("photo_taken_time") != null) {
                    batch_reco.setPhoto_taken_time(jsonarray.getJSONObject(i).optString("photo_taken_time"));
                }
                // Every imported batch starts at status 0 whatever the server sent.
                batch_reco.setBatch_status(0);
                // A batch is inserted only when the helper returns 0 for its id. Example:
                // re-importing batch 12 that is already stored skips it and leaves batchStatus
                // unchanged, while a new batch 13 is inserted and sets batchStatus to true.
                if (dbOpenHelper.getbatchstatus(jsonarray.getJSONObject(i).optInt("batch_id")) == 0) {
                    dbOpenHelper.addBatchRecord(batch_reco);
                    batchStatus = true;
                }
            }

            // Candidate rows for all batches in the response; their insertion does not depend on
            // batchStatus.
            JSONArray jsonuser_array = json.getJSONArray("user_array");
            for (int i = 0; i < jsonuser_array.length(); i++) {
                User_array userarray = new User_array();
                userarray.setBatch_id(jsonuser_array.getJSONObject(i).optInt("batch_id"));
                if (jsonuser_array.getJSONObject(i).optString("userid") != null) {
                    userarray.setUserid(jsonuser_array.getJSONObject(i).optString("userid"));
                }
                if (jsonuser_array.getJSONObject(i).optString("user_type") != null) {
                    userarray.setUser_type(jsonuser_array.getJSONObject(i).optString("user_type"));
                }
                if (jsonuser_array.getJSONObject(i).optString("u_password") != null) {
                    userarray.setU_password(jsonuser_array.getJSONObject(i).optString("u_password"));
                }
                if (jsonuser_array.getJSONObject(i).optString("uid") != null) {
                    userarray.setUid(jsonuser_array.getJSONObject(i).optString("uid"));
                }
                if (jsonuser_array.getJSONObject(i).optString("name") != null) {
                    userarray.setName(jsonuser_array.getJSONObject(i).optString("name"));
                }
                if (jsonuser_array.getJSONObject(i).optString("fathername") != null) {
                    userarray.setFathername(jsonuser_array.getJSONObject(i).optString("fathername"));
                }
                if (jsonuser_array.getJSONObject(i).optString("mobile_no") != null) {
                    userarray.setMobile_no(jsonuser_array.getJSONObject(i).optString("mobile_no"));
                }
                if (jsonuser_array.getJSONObject(i).optString("jobrole") != null) {
                    userarray.setJobrole(jsonuser_array.getJSONObject(i).optString("jobrole"));
                }

                if (jsonuser_array.getJSONObject(i).optString("paper_set_id") != null) {
                    // The guard reads the value as text, but the setter gets optInt, which yields
                    // 0 when paper_set_id is missing or holds non-numeric text; the same applies
                    // to paper_type_id below.
                    userarray.setPaper_set_id(jsonuser_array.getJSONObject(i).optInt("paper_set_id"));
                }
                if (jsonuser_array.getJSONObject(i).optString("paper_type_id") != null) {
                    userarray.setPaper_type_id(jsonuser_array.getJSONObject(i).optInt("paper_type_id"));
                }
                if (jsonuser_array.getJSONObject(i).optString("paper_status") != null) {
                    userarray.setPaper_status(jsonuser_array.getJSONObject(i).optString("paper_status"));
                }
                if (jsonuser_array.getJSONObject(i).optString("user_start_time") != null) {
                    userarray.setUser_start_time(jsonuser_array.getJSONObject(i).optString("user_start_time"));
                }
                if (jsonuser_array.getJSONObject(i).optString("user_end_time") != null) {
                    userarray.setUser_end_time(jsonuser_array.getJSONObject(i).optString("user_end_time"));
                }
                if (jsonuser_array.getJSONObject(i).optString("consumed_time") != null) {
                    userarray.setConsumed_time(jsonuser_array.getJSONObject(i).optString("consumed_time"));
                }
                // Imported users start with export status 0 whatever the server sent.
                userarray.setExport_status(0);
                // A user is new only when the helper returns 0 for the triple of uid, batch_id and
                // paper_type_id, so one candidate can be stored once per paper type. uid is read
                // with optInt here, giving 0 for non-numeric text.
                if (dbOpenHelper.getuserArrayStatus(jsonuser_array.getJSONObject(i).optInt("uid"), jsonuser_array.getJSONObject(i).optInt("batch_id"), jsonuser_array.getJSONObject(i).optString("paper_type_id")) == 0) {
                    dbOpenHelper.addUserArrayData(userarray);
                    userStatus = true;
                }
            }

            // Question text and options in English and Hindi plus image fields; qid, q_common_id
            // and set_id are kept as strings on the bean.
            JSONArray jsonquestionrecord = json.getJSONArray("question_record");
            for (int i = 0; i < jsonquestionrecord.length(); i++) {
                Question_record question_reco = new Question_record();
                question_reco.setQid(jsonquestionrecord.getJSONObject(i).optString("qid"));
                question_reco.setQ_common_id(jsonquestionrecord.getJSONObject(i).optString("q_common_id"));
                question_reco.setSet_id(jsonquestionrecord.getJSONObject(i).optString("set_id"));

                if (jsonquestionrecord.getJSONObject(i).optString("eng_q") != null) {
                    question_reco.setEng_q(jsonquestionrecord.getJSONObject(i).optString("eng_q"));
                }
                if (jsonquestionrecord.getJSONObject(i).optString("hindi_q") != null) {
                    question_reco.setHindi_q(jsonquestionrecord.getJSONObject(i).optString("hindi_q"));
                }
                if (jsonquestionrecord.getJSONObject(i).optString("eng_option_a") != null) {
                    question_reco.setEng_option_a(jsonquestionrecord.getJSONObject(i).optString("eng_option_a"));
                }
                if (jsonquestionrecord.getJSONObject(i).optString("eng_option_b") != null) {
                    question_reco.setEng_option_b(jsonquestionrecord.getJSONObject(i).optString("eng_option_b"));
                }
                if (jsonquestionrecord.getJSONObject(i).optString("eng_option_c") != null) {
                    question_reco.setEng_option_c(jsonquestionrecord.getJSONObject(i).optString("eng_option_c"));
                }
                if (jsonquestionrecord.getJSONObject(i).optString("eng_option_d") != null) {
                    question_reco.setEng_option_d(jsonquestionrecord.getJSONObject(i).optString("eng_option_d"));
                }
                if (jsonquestionrecord.getJSONObject(i).optString("hindi_option_a") != null) {
                    question_reco.setHindi_option_a(jsonquestionrecord.getJSONObject(i).optString("hindi_option_a"));
                }
                if (jsonquestionrecord.getJSONObject(i).optString("hindi_option_b") != null) {
                    question_reco.setHindi_option_b(jsonquestionrecord.getJSONObject(i).optString("hindi_option_b"));
                }
                if (jsonquestionrecord.getJSONObject(i).optString("hindi_option_c") != null) {
                    question_reco.setHindi_option_c(jsonquestionrecord.getJSONObject(i).optString("hindi_option_c"));
                }
                if (jsonquestionrecord.getJSONObject(i).optString("hindi_option_d") != null) {
                    question_reco.setHindi_option_d(jsonquestionrecord.getJSONObject(i).optString("hindi_option_d"));
                }
                if (jsonquestionrecord.getJSONObject(i).optString("viva_expected_answer") != null) {
                    question_reco.setViva_expected_answer(jsonquestionrecord.getJSONObject(i).optString("viva_expected_answer"));
                }
                if (jsonquestionrecord.getJSONObject(i).optString("hindi_viva_expected_answer") != null) {
                    question_reco.setHindi_viva_expected_answer(jsonquestionrecord.getJSONObject(i).optString("hindi_viva_expected_answer"));
                }
                if (jsonquestionrecord.getJSONObject(i).optString("option_a_image") != null) {
                    question_reco.setOption_a_image(jsonquestionrecord.getJSONObject(i).optString("option_a_image"));
                }
                if (jsonquestionrecord.getJSONObject(i).optString("option_b_image") != null) {
                    question_reco.setOption_b_image(jsonquestionrecord.getJSONObject(i).optString("option_b_image"));
                }
                if (jsonquestionrecord.getJSONObject(i).optString("option_c_image") != null) {
                    question_reco.setOption_c_image(jsonquestionrecord.getJSONObject(i).optString("option_c_image"));
                }
                if (jsonquestionrecord.getJSONObject(i).optString("option_d_image") != null) {
                    question_reco.setOption_d_image(jsonquestionrecord.getJSONObject(i).optString("option_d_image"));
                }
                if (jsonquestionrecord.getJSONObject(i).optString("question_image") != null) {
                    question_reco.setQuestion_image(jsonquestionrecord.getJSONObject(i).optString("question_image"));
                }
                // Two conditions must hold: batchStatus is true and the helper returns 0 for
                // (set_id, qid) read as ints. Example: an import that adds no new batch in a fresh
                // activity inserts no questions, even for question ids not yet stored.
                if (batchStatus && dbOpenHelper.getQuestExists(jsonquestionrecord.getJSONObject(i).optInt("set_id"),
                        jsonquestionrecord.getJSONObject(i).optInt("qid")) == 0) {
                    dbOpenHelper.addQeuestionRecord(question_reco);
                    Log.d("batchStatus ", batchStatus + "");
                } else {
                    Log.d("batchStatus ", batchStatus + "");
                }
            }

            // Expected viva answers, with two option pairs per language; inserted under the same
            // batchStatus gate as the questions.
            JSONArray jsonvivaexpected = json.getJSONArray("viva_expected");
            for (int i = 0; i < jsonvivaexpected.length(); i++) {
                Viva_expected viva_expected = new Viva_expected();
                viva_expected.setQid(jsonvivaexpected.getJSONObject(i).optString("qid"));
                viva_expected.setQ_common_id(jsonvivaexpected.getJSONObject(i).optString("q_common_id"));
                viva_expected.setSet_id(jsonvivaexpected.getJSONObject(i).optString("set_id"));

                if (jsonvivaexpected.getJSONObject(i).optString("expected_q_id") != null) {
                    viva_expected.setExpected_q_id(jsonvivaexpected.getJSONObject(i).optString("expected_q_id"));
                }
                if (jsonvivaexpected.getJSONObject(i).optString("eng_expected_answer") != null) {
                    viva_expected.setEng_expected_answer(jsonvivaexpected.getJSONObject(i).optString("eng_expected_answer"));
                }
                if (jsonvivaexpected.getJSONObject(i).optString("hindi_expected_answer") != null) {
                    viva_expected.setHindi_expected_answer(jsonvivaexpected.getJSONObject(i).optString("hindi_expected_answer"));
                }
                if (jsonvivaexpected.getJSONObject(i).optString("eng_option_a") != null) {
                    viva_expected.setEng_option_a(jsonvivaexpected.getJSONObject(i).optString("eng_option_a"));
                }
                if (jsonvivaexpected.getJSONObject(i).optString("eng_option_b") != null) {
                    viva_expected.setEng_option_b(jsonvivaexpected.getJSONObject(i).optString("eng_option_b"));
                }
                if (jsonvivaexpected.getJSONObject(i).optString("hindi_option_a") != null) {
                    viva_expected.setHindi_option_a(jsonvivaexpected.getJSONObject(i).optString("hindi_option_a"));
                }
                if (jsonvivaexpected.getJSONObject(i).optString("hindi_option_b") != null) {
                    viva_expected.setHindi_option_b(jsonvivaexpected.getJSONObject(i).optString("hindi_option_b"));
                }
                // Unlike the question check, existence is keyed by expected_q_id alone and the
                // helper's answer is a string compared with "0".
                if (batchStatus && dbOpenHelper.getVivaexpectedExists(jsonvivaexpected.getJSONObject(i).optString("expected_q_id")).
                        equalsIgnoreCase("0")) {
                    dbOpenHelper.addVivaExpected(viva_expected);
                    Log.d("viva_expected add ", batchStatus + "");
                } else {
                    Log.d("viva_expected skip ", batchStatus + "");
                }
            }

            // Per-user question paper rows, including any answer and consumed time already on the
            // server.
            JSONArray jsonqp_array = json.getJSONArray("user_question_paper");
            for (int i = 0; i < jsonqp_array.length(); i++) {
                User_question_paper qpaper_reco = new User_question_paper();
                qpaper_reco.setUser_id(jsonqp_array.getJSONObject(i).optString("user_id"));
                qpaper_reco.setSet_id(jsonqp_array.getJSONObject(i).optString("set_id"));
                qpaper_reco.setQ_id(jsonqp_array.getJSONObject(i).optString("q_id"));

                if (jsonqp_array.getJSONObject(i).optString("user_answer_id") != null) {
                    qpaper_reco.setUser_answer_id(jsonqp_array.getJSONObject(i).optString("user_answer_id"));
                }
                if (jsonqp_array.getJSONObject(i).optString("consumed_time") != null) {
                    qpaper_reco.setConsumed_time(jsonqp_array.getJSONObject(i).optString("consumed_time"));
                }
                // Only written once batchStatus is true. The duplicate test looks at set_id and
                // q_id only, so a second entry with the same pair is not inserted whatever its
                // user_id.
                if (batchStatus) {
                    if (dbOpenHelper.getquestion_paperExists(jsonqp_array.getJSONObject(i).optInt("set_id"),
                            jsonqp_array.getJSONObject(i).optString("q_id")) == 0) {
                        dbOpenHelper.addUserQuesPaper(qpaper_reco);
                    }
                }
            }

            // User detail rows: contact data, login count and paper start; city_id goes through
            // optInt, giving 0 when missing.
            JSONArray jsonuserdetails = json.getJSONArray("user_detail");
            for (int i = 0; i < jsonuserdetails.length(); i++) {
                User_detail userdetal_reco = new User_detail();
                userdetal_reco.setUser_id(jsonuserdetails.getJSONObject(i).optString("user_id"));
                userdetal_reco.setCity_id(jsonuserdetails.getJSONObject(i).optInt("city_id"));

                if (jsonuserdetails.getJSONObject(i).optString("mobile_no") != null) {
                    userdetal_reco.setMobile_no(jsonuserdetails.getJSONObject(i).optString("mobile_no"));
                }
                if (jsonuserdetails.getJSONObject(i).optString("dob") != null) {
                    userdetal_reco.setDob(jsonuserdetails.getJSONObject(i).optString("dob"));
                }
                if (jsonuserdetails.getJSONObject(i).optString("address") != null) {
                    userdetal_reco.setAddress(jsonuserdetails.getJSONObject(i).optString("address"));
                }
                if (jsonuserdetails.getJSONObject(i).optString("created_at") != null) {
                    userdetal_reco.setCreated_at(jsonuserdetails.getJSONObject(i).optString("created_at"));
                }
                if (jsonuserdetails.getJSONObject(i).optString("login_count") != null) {
                    userdetal_reco.setLogin_count(jsonuserdetails.getJSONObject(i).optString("login_count"));
                }
                if (jsonuserdetails.getJSONObject(i).optString("paper_start") != null) {
                    userdetal_reco.setPaper_start(jsonuserdetails.getJSONObject(i).optString("paper_start"));
                }
                if (batchStatus) {
                    // The helper is queried up to three times for the same user_id; a result of
                    // null, "0" or "" counts as absent and leads to an insert.
                    if (dbOpenHelper.getuser_detailExists(jsonuserdetails.getJSONObject(i).optString("user_id")) == null ||
                            dbOpenHelper.getuser_detailExists(jsonuserdetails.getJSONObject(i).optString("user_id")).equalsIgnoreCase("0") ||
                            dbOpenHelper.getuser_detailExists(jsonuserdetails.getJSONObject(i).optString("user_id")).equalsIgnoreCase("")) {
                        dbOpenHelper.addUserDetails(userdetal_reco);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.v("debug", "Error during the connection HTTP");
        }
    }

    /**
     * Asks for confirmation, then blanks the saved login id, password and type_id and opens the
     * login screen; accessor_id, agent_name and all database rows are left as they are.
     */
    public void logoutDialog() {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(AssessmentActivity.this);

        // set title
        alertDialogBuilder.setTitle("Confirmation!!!");

        // set dialog message
        alertDialogBuilder.setMessage("Are you sure to logout?").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // clear the saved login and go back to the login screen
                dialog.cancel();
                // Blank strings rather than removed keys are stored, so readers that default to ""
                // see the same value either way.
                SharedPreferences.Editor ed = pelnodor_pref.edit();
                ed.putString("agent_login_id", "");
                ed.putString("agent_password", "");
                ed.putString("type_id", "");
                ed.commit();
                // The login screen is started before finish so there is always a screen to show;
                // finish keeps this one off the back stack.
                Intent intent = new Intent(AssessmentActivity.this, AgentLoginActivity.class);
                startActivity(intent);
                finish();
            }
        })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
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
     * Confirms with the user, then checks connectivity and starts the import task; with no
     * connection only an error alert appears and nothing is fetched.
     */
    public void importDialog() {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(AssessmentActivity.this);

        // set title
        alertDialogBuilder.setTitle("Confirmation!!!");

        // set dialog message
        alertDialogBuilder.setMessage("Do you agree to add batch & candidates?").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                if (Constants.isNetworkConnected(cntx)) {
                    // Each Yes constructs a new task, as one AsyncTask instance can be executed
                    // only once; its field initializers capture android_id, type_id and
                    // accessor_id at this moment.
                    new AsyncTaskAllData().execute();
                } else {
                    Constants.showAlertError(cntx, "Please check your internet connection.");
                }
            }
        })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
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
     * Confirms, checks connectivity, then exports only when at least one theory answer row or one
     * viva response exists. Example: zero answer rows and two viva responses still start
     * AsyncAllData.
     */
    public void exportDialog() {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(AssessmentActivity.this);

        // set title
        alertDialogBuilder.setTitle("Confirmation!!!");

        // set dialog message
        alertDialogBuilder.setMessage("Make sure you have completed all assessments.").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                if (Constants.isNetworkConnected(cntx)) {
                    // These two lists are read on the UI thread only to decide whether an export
                    // is worthwhile; AsyncAllData reads them again in the background to build the
                    // payload.
                    ArrayList<User_question_paper> userqpaperlist = dbOpenHelper.getUserRespQuesPaperAll();
                    ArrayList<Viva_response> vivareslist = dbOpenHelper.getAllVivaResponse();
                    // Null and empty lists are treated alike, so a helper that returns null for
                    // both leads to the "nothing to export" message rather than an exception.
                    if ((userqpaperlist != null && userqpaperlist.size() > 0) || (vivareslist != null && vivareslist.size() > 0)) {
                        new AsyncAllData().execute();
                    } else {
                        Constants.showAlertError(cntx, "You do not have assessments to export, Please complete assessments first & try again.");
                    }
                } else {
                    Constants.showAlertError(cntx, "Please check your internet connection.");
                }
            }
        })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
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

    @Override
    public void onBackPressed() {
        // Back is routed through a confirmation dialog instead of closing the screen directly.
        goback();
    }

    /**
     * Yes calls finish, which closes this activity only; other activities and the stored data
     * remain.
     */
    public void goback() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("Confirmation!!!");
        builder.setMessage("Are you sure you want to exit?").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // The dialog is not dismissed before finish; the activity closing takes the dialog
                // window with it.
                finish();
            }
        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Shown when the assessments tile reads "0"; OK only dismisses it.
     */
    public void noScheduledAssessment() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Message!!!");
        builder.setMessage("You do not have scheduled assessments.").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Takes the context as a parameter rather than using the field, so callers decide which window
     * owns the dialog; StateTask passes cntx, which is this activity.
     */
    public void showAlertSuccess(Context cntx, String errorMsg) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(cntx);

        // set title

        alertDialogBuilder.setTitle("Message !!!");

        // set dialog message

        alertDialogBuilder.setMessage(errorMsg).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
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
     * Removes locally stored rows for users gathered by the last export: user_array rows for every
     * user-detail id and viva responses for users whose viva status was 2. It then deletes batch
     * records whose id parses to 0 and refreshes the tiles. It calls setText, so it must run on
     * the UI thread.
     */
    public void deleteRecords() {
        for (int i = 0; i < useriddlistdelete.size(); i++) {
            String userId = useriddlistdelete.get(i).toString();
            if (!userId.equalsIgnoreCase("")) {
                // Integer.parseInt throws NumberFormatException on a non-numeric id; only empty
                // strings are skipped beforehand.
                dbOpenHelper.deleteUserArray(Integer.parseInt(userId));
            }
        }

        for (int i = 0; i < useridvivadlistdelete.size(); i++) {
            String userId = useridvivadlistdelete.get(i).toString();
            if (!userId.equalsIgnoreCase("")) {
                // Viva responses are deleted by the id as a string, unlike user_array rows, which
                // take an int.
                dbOpenHelper.deleteViva_response(userId);
            }
        }

        batchIdlist = dbOpenHelper.getAllBatchId();
        for (int i = 0; i < batchIdlist.size(); i++) {
            // Each stored batch id is parsed as an int; only ids equal to 0 enter the deletion
            // branch.
            int batchidd = Integer.parseInt(batchIdlist.get(i).toString());
            if (batchidd == 0) {
                ArrayList<String> batchIds = new ArrayList<String>();
                if (batchIds.size() == 0) {
                    dbOpenHelper.deletebatch_record(batchidd);
                    // The tiles are recounted right after the delete so the displayed totals match
                    // the database.
                    completed = dbOpenHelper.getcountAsseesments(1);
                    incomplete = dbOpenHelper.getcountAsseesments(0);
                    remaining = incomplete - completed;
                    txt_asss_value.setText(String.valueOf(incomplete));
                    txt_compl_asss_value.setText(String.valueOf(completed));
                    txt_pending_value.setText(String.valueOf(remaining));
                    Log.d("Completed", completed + "");
                    Log.d("Incomplete", incomplete + "");
                }
            }
        }
    }

    /**
     * Shows the delete link when at least one question record exists and hides it otherwise;
     * called after onCreate's counts and after every import.
     */
    public void showDeleteOption() {
        questionsid = dbOpenHelper.getAllQesRecordsId();
        if (questionsid.size() > 0) {
            txtdeleterecords.setVisibility(View.VISIBLE);
        } else {
            txtdeleterecords.setVisibility(View.GONE);
        }
    }

    /**
     * On Yes, backup files go first because deleteAllFiles builds their names from user rows in
     * the database; clearing the database first would leave no rows to name them. The tiles are
     * then recounted, normally to zero, and a follow-up dialog offers to leave.
     */
    public void deleteAllRecords() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Confirmation!!!");
        builder.setMessage("Are you sure to delete all records?").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                deleteAllFiles();
                dbOpenHelper.deleteAllAssessmentRecords();
                // The link is hidden directly instead of through showDeleteOption, which would
                // query the database again.
                txtdeleterecords.setVisibility(View.GONE);
                completed = dbOpenHelper.getcountAsseesments(1);
                incomplete = dbOpenHelper.getcountAsseesments(0);
                remaining = incomplete - completed;
                txt_asss_value.setText(String.valueOf(incomplete));
                txt_compl_asss_value.setText(String.valueOf(completed));
                txt_pending_value.setText(String.valueOf(remaining));
                // The success dialog is built after the counts are updated, so the tiles already
                // show the emptied state behind it.
                deleteAllRecordsSuccess();
            }
        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Yes opens the login screen and finishes this one, but unlike logout it leaves the saved
     * login in preferences; No just closes the dialog.
     */
    public void deleteAllRecordsSuccess() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Message!!!");
        builder.setMessage("All Records have been successfully deleted, \nClick 'Yes' to exit from application OR 'No' to stay at this page.").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                Intent intent = new Intent(AssessmentActivity.this, AgentLoginActivity.class);
                startActivity(intent);
                finish();
            }
        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Both permissions must be granted; a single missing one makes the whole check fail.
     */
    private boolean checkPermission() {
        int storageResult = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int cameraResult = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA);
        return storageResult == PackageManager.PERMISSION_GRANTED && cameraResult == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case ANDROID_CAMERA_PERMISSION:
                if (grantResults.length > 0) {
                    boolean storageAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean cameraAccepted = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    if (storageAccepted && cameraAccepted) {
                        // The flag only records that both permissions were granted; nothing
                        // navigates from here.
                        if (!flagPermission) {
                            flagPermission = true;
                        }
                    } else {
                        // Any denial shows the long toast first, whichever of the two permissions
                        // was refused.
                        Toast.makeText(AssessmentActivity.this, "Permission Denied, You cannot access external storage and camera, Allow permission either through application dialog or settings.", Toast.LENGTH_LONG).show();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // shouldShowRequestPermissionRationale is true only after an earlier
                            // denial without "don't ask again"; once that option is chosen, only
                            // the toast appears. Only the storage permission is tested here.
                            if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                showMessageOKCancel("You need to allow access external storage and camera permissions, \nAllow permission either through application dialog or settings.");
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Uses the support library's AlertDialog with a single OK button. OK repeats the request on
     * Android 6.0 and above, where runtime permissions exist, and sets flagPermission in either
     * case.
     */
    private void showMessageOKCancel(String message) {
        new android.support.v7.app.AlertDialog.Builder(this).setTitle("Permission Denied")
                .setMessage(message).setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, ANDROID_CAMERA_PERMISSION);
                }
                flagPermission = true;
            }
        }).create().show();
    }

    /**
     * Synchronized on the activity instance. It asks BackupSingleton to delete backups named from
     * each user's batch and uid: "viva_" names come from the viva-side rows and "theory_" names
     * from the theory-side rows. Example: viva rows (batch 7, uid 3) and (7, 4) give viva_7_3,
     * viva_7_4 and ass_feedback_7.
     */
    public synchronized void deleteAllFiles() {
        ArrayList<User_array> userrecord = dbOpenHelper.getUserArrayByBatchVivaDel();
        for (int i = 0; i < userrecord.size(); i++) {
            Log.d("userID:- ", userrecord.get(i).getUid() + "");
            BackupSingleton.getInstance().deleteFilebackup("viva_" + userrecord.get(i).getBatch_id() + "_" + userrecord.get(i).getUid());
            // The assessor feedback backup is requested once, for the batch of the first viva row
            // only; batches of later rows get no such request.
            if (i == 0) {
                BackupSingleton.getInstance().deleteFilebackup("ass_feedback_" + userrecord.get(i).getBatch_id());
            }
        }
        ArrayList<User_array> userrec = dbOpenHelper.getUserArrayByBatchTheoryDel();
        for (int i = 0; i < userrec.size(); i++) {
            Log.d("userID:- ", userrec.get(i).getUserid() + "");
            BackupSingleton.getInstance().deleteFilebackup("theory_" + userrec.get(i).getBatch_id() + "_" + userrec.get(i).getUid());
        }
    }

    /**
     * Background task to push the collected export data to the server.
     */
    class StateTask extends AsyncTask<Void, String, String> {
        /**
         * Clearing all three before the post means a timeout or unparsable reply leaves status
         * null, so onPostExecute shows nothing rather than an earlier result.
         */
        protected void onPreExecute() {
            status = null; export_status = null; message = null;
        }

        protected String doInBackground(Void... unused) {
            // The device id is Base64-encoded by Constants before being appended as a query
            // parameter.
            String device_id = Constants.encodeBase64(android_id);
            // payload is XML-escaped between the data tags. The server receives the export JSON
            // as the text content of that element.
            String xml = String.format("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
                    + "<url xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"" +
                    "  xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">\n"
                    + "<data>%s</data>\n" + "</url>\n", TextUtils.htmlEncode(payload));
            // The whole body is logged, including the full payload with candidate details and
            // images.
            Log.d("xml", xml);
            // The target is the export script under Constants.FILE_URL; the device id travels in
            // the query string and the data in the body.
            HttpPost httpPost = new HttpPost(Constants.FILE_URL + "candidate_export.php?device_id=" + device_id);
            StringEntity entity = null;
            HttpResponse response;
            String response_string = null;
            try {
                // The body is sent as UTF-8 with a matching text/xml content type, so non-ASCII
                // text in the payload, such as Hindi answers, keeps its encoding.
                entity = new StringEntity(xml, HTTP.UTF_8);
                httpPost.setHeader(HTTP.CONTENT_TYPE, "text/xml;charset=UTF-8");
                httpPost.setEntity(entity);
                HttpParams httpParameters = new BasicHttpParams();
                // 300000 ms is five minutes for both connecting and waiting on the socket. They
                // are set on the request's own parameters, which the client applies for this
                // request; the client is built from an empty parameter set.
                HttpConnectionParams.setConnectionTimeout(httpPost.getParams(), 300000);
                HttpConnectionParams.setSoTimeout(httpPost.getParams(), 300000);
                HttpClient client = new DefaultHttpClient(httpParameters);
                // The call blocks this background thread until the reply or a timeout;
                // response_string stays null if anything fails before it is read.
                response = client.execute(httpPost);
                response_string = EntityUtils.toString(response.getEntity());
                Log.d("request", response_string);
                // Parsing happens here on the background thread; AsyncTask makes the fields it
                // sets visible to onPostExecute on the UI thread.
                results1(response_string);
            } catch (ConnectTimeoutException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // onPostExecute decides from the status fields rather than from this returned string.
            return response_string;
        }

        /**
         * Reads status, export_status and message from the reply; parse failures, including a null
         * result, are printed and swallowed.
         */
        public void results1(String result) {
            try {
                JSONObject jsonOb = new JSONObject(result);
                // Any missing key throws after the fields before it have already been set. For
                // example, if message is missing, status and export_status are updated but message
                // stays null. A null or non-JSON response leaves all three fields null, as
                // onPreExecute cleared them.
                status = jsonOb.getString("status");
                export_status = jsonOb.getString("export_status");
                message = jsonOb.getString("message");
            } catch (Exception e) {
                System.out.println(e);
            }
        }

        /**
         * Only a status equal to "success", ignoring case, produces a dialog; any other status, or
         * none, shows nothing. The dialog shows whatever the server put in message.
         */
        protected void onPostExecute(String result) {
            if (status != null) {
                if (status.equalsIgnoreCase("success")) {
                    if (export_status != null) {
                        if (export_status.equalsIgnoreCase("0")) {
                        }
                    }
                    showAlertSuccess(cntx, message);
                }
            }
        }
    }

    /**
     * Import task: the progress overlay is shown, the import URL is requested and parsed into the
     * database in the background, then the tiles and delete link are refreshed on the UI thread.
     */
    public class AsyncTaskAllData extends AsyncTask<String, String, String> {
        final String TAG = "AsyncTaskParseJson.java";
        JSONArray dataJsonArr = null;
        /**
         * Field initializers run when the task is constructed on the UI thread, so each import
         * encodes the values current at that moment; missing preferences give Base64 of "".
         */
        String device_id = Constants.encodeBase64(android_id);
        String type_idd = Constants.encodeBase64(type_id);
        String assessor_id = Constants.encodeBase64(accessor_id);

        @Override
        protected void onPreExecute() {
            // Shown before any network work so the user sees activity for the whole request and
            // parse.
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... arg0) {
            // The logged value is decoded back from type_idd to show what was actually encoded.
            Log.d("TAG", "type_id: " + Constants.decodeBase64(type_idd));
            String json = "";
            try {
                JSONparser jParser = new JSONparser();
                Log.d("TAH OBJ", json);
                // This local urladd is the import query string. It is separate from the payload
                // field that carries the export, so an import never changes what StateTask will
                // post.
                String urladd = "type_id=" + type_idd + "&device_id=" + device_id + "&assessor_id=" + assessor_id;
                String url = Constants.IMPORT_ASSESSMENT_URL + urladd;
                Log.d(TAG, "request: " + url);
                // JSONparser's result goes straight to parsingData; if it is null, the
                // NullPointerException from parsingData lands in the catch below.
                JSONObject jsonOb = jParser.makeHttpRequest2(url);

                // the response carries candidate passwords, so only its arrival is logged
                Log.d(TAG, "jsonObject received: " + (jsonOb != null));
                // Parsing runs here rather than in onPostExecute so the database inserts stay off
                // the UI thread.
                parsingData(jsonOb);
            } catch (Exception e) {
                // Any failure, from the network or from parsingData, is printed only;
                // onPostExecute still runs and recounts whatever was stored.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String strFromDoInBg) {
            // The tiles are recounted even after a failed import, so they always reflect the
            // database rather than the request's outcome.
            progressBar.setVisibility(View.GONE);
            completed = dbOpenHelper.getcountAsseesments(1);
            incomplete = dbOpenHelper.getcountAsseesments(0);
            remaining = incomplete - completed;
            txt_asss_value.setText(String.valueOf(incomplete));
            txt_compl_asss_value.setText(String.valueOf(completed));
            txt_pending_value.setText(String.valueOf(remaining));
            // Re-evaluated because new question rows may have made the delete link available.
            showDeleteOption();
        }
    }

    /**
     * Export task: the progress overlay is shown, every local table is read into one JSON object
     * in the background, then StateTask is started to post it.
     */
    public class AsyncAllData extends AsyncTask<String, String, String> {
        final String TAG = "AsyncTaskJson.java";
        JSONArray dataJsonArr = null;
        String device_id = Constants.encodeBase64(android_id);

        @Override
        protected void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... arg0) {
            try {
                // All reads happen on the background thread; the helper's lists are assumed
                // non-null here, and a null one throws and lands in the catch below.
                ArrayList<String> batchid_arlist = dbOpenHelper.getAllBatchId();
                ArrayList<User_array> user_arlist = dbOpenHelper.getUserArray();
                ArrayList<User_question_paper> userqpaperlist = dbOpenHelper.getUserRespQuesPaperAll();

                ArrayList<BlankQuestions> blankqueslist = dbOpenHelper.getAllBlankQuestions();
                ArrayList<User_detail> userdetaillist = dbOpenHelper.getUserRespDetailsAll();
                ArrayList<User_Image> userImaglist = dbOpenHelper.getUserImageAll();
                ArrayList<Viva_Image> imageslist = dbOpenHelper.getAllVivaImages();
                ArrayList<Viva_response> vivareslist = dbOpenHelper.getAllVivaResponse();
                ArrayList<Viva_Status> viva_latlongli = dbOpenHelper.getAllLatLong();
                ArrayList<CandidateFeedback> feedbacklist = dbOpenHelper.getAllCandidateFeedback();
                ArrayList<AssessorFeedback> assessfeedlist = dbOpenHelper.getAssessorAllFeedback();
                ArrayList<Assessor_Profile> assessor_profileList = dbOpenHelper.getAllAssessor_Profile();

                // Cleared before the viva status loop refills it, so ids from an earlier export do
                // not carry over.
                useridvivadlistdelete.clear();

                JSONObject jsonObjectmain = new JSONObject();
                JSONArray _batchArray = new JSONArray();
                for (int i = 0; i < batchid_arlist.size(); i++) {
                    JSONObject batchobj = new JSONObject();
                    String batchId = batchid_arlist.get(i);
                    // The batch id is kept as the string the helper returned; the lookup below
                    // compares it with String.valueOf of each viva status batch id.
                    batchobj.accumulate("batch_id", batchId);

                    // Each batch takes the coordinates of its own first viva status row, once, as
                    // accumulate on a key that already exists would turn its value into a
                    // JSONArray. With no row for the batch, it has no latitude or longitude keys.
                    for (int j = 0; j < viva_latlongli.size(); j++) {
                        if (String.valueOf(viva_latlongli.get(j).getBatch_id()).equals(batchId)) {
                            Viva_Status vivaStatus = viva_latlongli.get(j);
                            batchobj.accumulate("latitude", vivaStatus.getLatitude());
                            batchobj.accumulate("longitude", vivaStatus.getLongitude());
                            break;
                        }
                    }
                    _batchArray.put(batchobj);
                }
                // accumulate on a fresh object behaves like put, so each top-level key here holds
                // its array directly.
                jsonObjectmain.accumulate("batches", _batchArray);
                // export_type is always "complete" from this task.
                jsonObjectmain.accumulate("export_type","complete");
                /****************** Location Status Record Start here ***************************/
                JSONArray vivaLocationArray = new JSONArray();
                // One entry per viva status row, independent of the per-batch coordinates above.
                for (int i = 0; i < viva_latlongli.size(); i++) {
                    JSONObject jsonlatlong = new JSONObject();
                    Viva_Status vivaStatus = viva_latlongli.get(i);
                    jsonlatlong.accumulate("userid", vivaStatus.getUserid());
                    jsonlatlong.accumulate("batch_id", vivaStatus.getBatch_id());
                    jsonlatlong.accumulate("latitude", vivaStatus.getLatitude());
                    jsonlatlong.accumulate("longitude", vivaStatus.getLongitude());
                    jsonlatlong.accumulate("viva_status", vivaStatus.getViva_status());
                    // Status 2 marks a viva row: it gets paper_type_id "2" and its user is queued
                    // for viva response deletion. Any other status gets "1". Example: statuses 2,
                    // 1, 0 give "2", "1", "1" and queue one user.
                    if (vivaStatus.getViva_status() == 2) {
                        jsonlatlong.accumulate("paper_type_id", "2");
                        useridvivadlistdelete.add(vivaStatus.getUserid());
                    } else {
                        jsonlatlong.accumulate("paper_type_id", "1");
                    }
                    vivaLocationArray.put(jsonlatlong);
                }
                jsonObjectmain.accumulate("viva_location", vivaLocationArray);
                /******************* START HERE FOR GETTING USER ID ********************************/
                JSONArray _mainuserArray = new JSONArray();
                for (int i = 0; i < user_arlist.size(); i++) {
                    JSONObject jsonObjectUser_array = new JSONObject();
                    User_array userarray = user_arlist.get(i);
                    // The userid key takes getUid rather than getUserid, the same uid that
                    // parsingData used when checking for duplicate users.
                    jsonObjectUser_array.accumulate("userid", userarray.getUid());
                    jsonObjectUser_array.accumulate("user_start_time", userarray.getUser_start_time());
                    jsonObjectUser_array.accumulate("user_end_time", userarray.getUser_end_time());
                    jsonObjectUser_array.accumulate("consumed_time", userarray.getConsumed_time());
                    _mainuserArray.put(jsonObjectUser_array);
                }
                jsonObjectmain.accumulate("user_array", _mainuserArray);

                /********************END HERE FOR GETTING USER ID *********************************/

                JSONObject jsonObjectuserqpaper = null;
                JSONArray _mainArray = new JSONArray();
                // One object per answered question; ques_response carries the stored
                // user_answer_id.
                for (int i = 0; i < userqpaperlist.size(); i++) {
                    jsonObjectuserqpaper = new JSONObject();
                    User_question_paper userqpaper = userqpaperlist.get(i);
                    jsonObjectuserqpaper.accumulate("userid", userqpaper.getUser_id());
                    jsonObjectuserqpaper.accumulate("set_id", userqpaper.getSet_id());
                    jsonObjectuserqpaper.accumulate("qid", userqpaper.getQ_id());
                    jsonObjectuserqpaper.accumulate("ques_response", userqpaper.getUser_answer_id());
                    jsonObjectuserqpaper.accumulate("consumed_time", userqpaper.getConsumed_time());

                    _mainArray.put(jsonObjectuserqpaper);
                }
                jsonObjectmain.accumulate("user_question_paper", _mainArray);

                /////////////////// This Array (starts) is used for Blanks fields to get Values from Questions
                JSONArray _mainArrayblank = new JSONArray();
                // setid is filled from the bean's center id, and the question and answer blank
                // details go as stored.
                for (int i = 0; i < blankqueslist.size(); i++) {
                    JSONObject jsonObjectblank_array = new JSONObject();
                    BlankQuestions blankObj = blankqueslist.get(i);
                    jsonObjectblank_array.accumulate("setid", blankObj.getCenterid());
                    jsonObjectblank_array.accumulate("batchid", blankObj.getBatchid());
                    jsonObjectblank_array.accumulate("uid", blankObj.getUserid());
                    jsonObjectblank_array.accumulate("papertotaltime", blankObj.getPapertime());
                    jsonObjectblank_array.accumulate("ques_blank", blankObj.getQuesblankdetails());
                    jsonObjectblank_array.accumulate("ans_blank", blankObj.getAnsblankdetails());
                    _mainArrayblank.put(jsonObjectblank_array);
                }
                jsonObjectmain.accumulate("blank_questions", _mainArrayblank);
                /////////////////// This Array (End here) is used for Blanks fields on other end to get Values from Questions

                /////////////////// Send User image details
                JSONArray _imageArray = new JSONArray();
                // Each user image goes as stored, alongside the time it was captured.
                for (int i = 0; i < userImaglist.size(); i++) {
                    JSONObject jsonObjectuserimage = new JSONObject();
                    User_Image userimage = userImaglist.get(i);
                    jsonObjectuserimage.accumulate("userid", userimage.getUser_id());
                    jsonObjectuserimage.accumulate("image", userimage.getImage());
                    jsonObjectuserimage.accumulate("current_date_time", userimage.getCurrent_date_time());
                    _imageArray.put(jsonObjectuserimage);
                }
                jsonObjectmain.accumulate("user_image", _imageArray);

                // Cleared just before the user-detail loop refills it, so deleteRecords acts only
                // on users from the latest export.
                useriddlistdelete.clear();

                JSONArray _mainuserlocation = new JSONArray();
                JSONArray _mainuserdetail = new JSONArray();
                // Each user-detail row produces two objects: a location entry with a fixed
                // paper_type_id of "1" and a detail entry. The two arrays share order and length.
                for (int i = 0; i < userdetaillist.size(); i++) {
                    JSONObject jsonObjectuser_detail = new JSONObject();
                    User_detail user_detail = userdetaillist.get(i);
                    // Every exported user is queued for user_array deletion, whether or not the
                    // server later accepts the export.
                    useriddlistdelete.add(user_detail.getUser_id());
                    /****************************** Latitude & Longitudes of User ********************/
                    JSONObject jsonObjectuser_location = new JSONObject();
                    jsonObjectuser_location.accumulate("userid", user_detail.getUser_id());
                    jsonObjectuser_location.accumulate("longitude", user_detail.getLongiitude());
                    jsonObjectuser_location.accumulate("latitude", user_detail.getLatitude());
                    jsonObjectuser_location.accumulate("paper_type_id", "1");
                    _mainuserlocation.put(jsonObjectuser_location);
                    /****************************** Latitude & Longitudes of User ********************/
                    jsonObjectuser_detail.accumulate("userid", user_detail.getUser_id());
                    jsonObjectuser_detail.accumulate("mobile_no", user_detail.getMobile_no());
                    jsonObjectuser_detail.accumulate("dob", user_detail.getDob());
                    jsonObjectuser_detail.accumulate("address", user_detail.getAddress());
                    jsonObjectuser_detail.accumulate("name", user_detail.getName());
                    jsonObjectuser_detail.accumulate("created_at", user_detail.getCreated_at());
                    jsonObjectuser_detail.accumulate("login_count", user_detail.getLogin_count());
                    jsonObjectuser_detail.accumulate("paper_start", user_detail.getPaper_start());
                    // The attendance photo goes under attendence_image, spelled as the server
                    // expects.
                    jsonObjectuser_detail.accumulate("attendence_image", user_detail.getImage());
                    _mainuserdetail.put(jsonObjectuser_detail);
                }
                jsonObjectmain.accumulate("location", _mainuserlocation);/// Sent Longitudes & Latitudes
                jsonObjectmain.accumulate("user_detail", _mainuserdetail);

                JSONArray vivaResponseArray = new JSONArray();
                // Each viva answer is sent with its four response fields and the time used.
                for (int i = 0; i < vivareslist.size(); i++) {
                    JSONObject jsonObjectuserqpaper1 = new JSONObject();
                    Viva_response vivaResponse = vivareslist.get(i);
                    jsonObjectuserqpaper1.accumulate("userid", vivaResponse.getUserid());
                    jsonObjectuserqpaper1.accumulate("batchid", vivaResponse.getBatchid());
                    jsonObjectuserqpaper1.accumulate("qid", vivaResponse.getQid());
                    jsonObjectuserqpaper1.accumulate("q_common_id", vivaResponse.getQ_common_id());
                    jsonObjectuserqpaper1.accumulate("set_id", vivaResponse.getSet_id());
                    jsonObjectuserqpaper1.accumulate("ques_response", vivaResponse.getResponse());
                    jsonObjectuserqpaper1.accumulate("ques_response2", vivaResponse.getResponse2());
                    jsonObjectuserqpaper1.accumulate("ques_response3", vivaResponse.getResponse3());
                    jsonObjectuserqpaper1.accumulate("ques_response4", vivaResponse.getResponse4());
                    jsonObjectuserqpaper1.accumulate("consumed_time", vivaResponse.getConsume_time());
                    vivaResponseArray.put(jsonObjectuserqpaper1);
                }
                jsonObjectmain.accumulate("viva_response", vivaResponseArray);

                JSONArray vivaImageArray = new JSONArray();
                // Viva photos carry the assessor id and capture time along with user, batch and
                // set.
                for (int i = 0; i < imageslist.size(); i++) {
                    JSONObject jsonObjectuserqpaper2 = new JSONObject();
                    Viva_Image vivaImage = imageslist.get(i);
                    jsonObjectuserqpaper2.accumulate("userid", vivaImage.getUserid());
                    jsonObjectuserqpaper2.accumulate("batchid", vivaImage.getBatchid());
                    jsonObjectuserqpaper2.accumulate("setid", vivaImage.getSetid());
                    jsonObjectuserqpaper2.accumulate("image", vivaImage.getImage());
                    jsonObjectuserqpaper2.accumulate("assessorid", vivaImage.getAssessorid());
                    jsonObjectuserqpaper2.accumulate("datetime", vivaImage.getDatetime());

                    vivaImageArray.put(jsonObjectuserqpaper2);
                }
                jsonObjectmain.accumulate("viva_image", vivaImageArray);

                JSONArray assessorProfileArray = new JSONArray();
                // Assessor profile rows, including location and image, go as stored.
                for (int i = 0; i < assessor_profileList.size(); i++) {
                    JSONObject jsonObjectassprof = new JSONObject();
                    Assessor_Profile assprofi = assessor_profileList.get(i);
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

                //////// This array for CandidateFeedback ////////////////////////////////////
                JSONArray _feedbackArray = new JSONArray();
                // For candidate feedback, the assessorid key takes getUid and the uid key takes
                // getUserid; the server sees only these keys.
                for (int i = 0; i < feedbacklist.size(); i++) {
                    JSONObject jsonObjetfeedback = new JSONObject();
                    CandidateFeedback feedback = feedbacklist.get(i);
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
                    _feedbackArray.put(jsonObjetfeedback);
                }
                jsonObjectmain.accumulate("candidate_feedback", _feedbackArray);

                JSONArray assessorFeedbackArray = new JSONArray();
                // Assessor feedback includes batch strength, the number assessed and three
                // attendance images besides the answers.
                for (int i = 0; i < assessfeedlist.size(); i++) {
                    JSONObject jsonObjectfeed = new JSONObject();
                    AssessorFeedback assfeedback = assessfeedlist.get(i);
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

                // toString gives compact JSON with no whitespace; StateTask then XML-escapes it
                // into the data element.
                String data = jsonObjectmain.toString();
                Log.d("TAH OBJ", data);
                // The JSON goes into the payload field, which StateTask reads when it builds its
                // request. If anything above throws, payload keeps whatever it held before, at
                // first "". StateTask is still started from onPostExecute either way.
                payload = data;
            } catch (Exception e) {
                // A failure is only printed; payload then keeps its previous value, and
                // onPostExecute still starts StateTask.
                e.printStackTrace();
            }
            // The task returns null; onPostExecute does not use its argument.
            return null;
        }

        @Override
        protected void onPostExecute(String strFromDoInBg) {
            // The overlay is hidden before StateTask starts and is not shown again during the post
            // itself.
            progressBar.setVisibility(View.GONE);
            // StateTask is only started here, after doInBackground has finished assigning payload.
            // Starting it any earlier would post an old or empty payload.
            new StateTask().execute();
        }
    }
}
