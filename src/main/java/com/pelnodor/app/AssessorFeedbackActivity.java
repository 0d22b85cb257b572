/*
 * Collects an assessor's feedback on a batch and submits it: six yes/no answers, two free-text
 * answers, the batch strength, the number assessed, and up to three camera photos. onCreate reads
 * identity, batch and location values from shared preferences and wires the widgets. Radio
 * listeners record answers as integer codes, and image taps launch AndroidCamera; each photo that
 * comes back is shrunk, rotated and kept as Base64 JPEG text. On submit, validation() gates a
 * single AssessorFeedback insert or update in DataBaseOpenHelper. AsyncAssFeedback then rebuilds a
 * JSON payload from the batch's stored rows, saves it in preferences and starts
 * AssFeedIntentService. StateTask separately posts the payload field as XML and reports the
 * server's status.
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
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pelnodor.beans.AssessorFeedback;
import com.pelnodor.database.DataBaseOpenHelper;
import com.pelnodor.util.Constants;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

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
import org.json.JSONObject;

/**
 * Widgets and answer state live side by side in fields because the click listeners, validation(),
 * onActivityResult and both inner tasks all read and write the same values.
 */
public class AssessorFeedbackActivity extends Activity {


    /**
     * User_id comes from the "useeidd" preference and uid from "accessor_id". uid is later run
     * through Integer.parseInt, so it must hold a decimal integer by submit time or the click
     * throws NumberFormatException.
     */
    private String User_id;
    private String uid;
    private String android_id;

    /**
     * The int "batchid" preference turned into a string, giving "0" when the preference is absent.
     * It keys the local feedback rows, the upload file name and the encoded batch_id in the
     * payload.
     */
    private String batchID = "0";
    private String batch_name = "";

    private String agent_name;
    DataBaseOpenHelper dbOpenHelper;
    Context cntx;
    SharedPreferences pelnodor_pref;
    private String latitude;
    private String longitude;

    /**
     * Built in code and layered over the whole window in onCreate; only the two async tasks show
     * or hide it.
     */
    private ProgressBar progressBar;


    //page layout components

    //questions component
    private RadioGroup radioGroupQ1, radioGroupQ2, radioGroupQ3, radioGroupQ4, radioGroupQ5, radioGroupQ6;
    private RadioButton radioYesQ1, radioNoQ1, radioYesQ2, radioNoQ2, radioYesQ3, radioNoQ3, radioYesQ4, radioNoQ4;
    private RadioButton radioYesQ5, radioNoQ5, radioYesQ6, radioNoQ6;
    private EditText edt_ques7, edt_ques8;

    private TextView txt_quesQ1, txt_quesQ2, txt_quesQ3, txt_quesQ4, txt_quesQ5, txt_quesQ6, txt_quesQ7, txt_quesQ8, txt_quesQ9;


    private EditText edt_batchstrengthvalue, edt_assessednovalue;

    private TextView txt_batchidvalue, txt_batchvalue;

    private TextView txt_userwelcome;
    private ImageView imgview_image1, imgview_image2, imgview_image3;

    private Button btn_submit;

    /**
     * Trimmed copies of the two numeric edit boxes. validation() refreshes them on every submit
     * attempt, and the submit listener copies them into the AssessorFeedback record.
     */
    private String batchStrength = "";
    private String noofassessed = "";
    /**
     * Answer codes for the yes/no questions: 0 means unanswered, 1 yes, 2 no. validation() refuses
     * to submit while any of them is still 0.
     */
    private int QuesRes1 = 0;
    private int QuesRes2 = 0;
    private int QuesRes3 = 0;
    private int QuesRes4 = 0;
    private int QuesRes5 = 0;
    private int QuesRes6 = 0;

    /**
     * Trimmed free-text answers captured by validation(); each must have at least two characters
     * to pass.
     */
    private String QuesRes7;
    private String QuesRes8;

    /**
     * Base64 text (no line breaks) of each captured JPEG. A slot stays null until a photo fills
     * it, and at least one slot must be non-empty before submit is allowed.
     */
    private String proof_image1;
    private String proof_image2;
    private String proof_image3;
    /**
     * Which image slot the next camera result belongs to. Each image tap sets exactly one flag to
     * true before launching the camera, and onActivityResult reads the flags to pick the slot.
     */
    private boolean boolImage1 = false;
    private boolean boolImage2 = false;
    private boolean boolImage3 = false;

    /**
     * JSON text produced by AsyncAssFeedback. The same field is read by StateTask as the content
     * of its XML request body.
     */
    String payload = "";

    // Camera Activity
    public static final int ANDROID_CAMERA_ACTIVITY = 1011;
    /**
     * Full-size bitmap from the latest camera result; it is recycled before the next result is
     * decoded. byteArray holds that bitmap's scaled JPEG bytes.
     */
    Bitmap bitmap;
    byte[] byteArray;

    /**
     * Value of the "source_act" extra. When it is "partial", the success dialog only closes this
     * screen instead of opening ScheduledAssessment.
     */
    String source_act="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.assessor_feedback);
        pelnodor_pref = getSharedPreferences(Constants.PREFS, Context.MODE_PRIVATE);
        cntx = this;
        dbOpenHelper = new DataBaseOpenHelper(this);
        User_id = pelnodor_pref.getString("useeidd", "");
        uid = pelnodor_pref.getString("accessor_id", "");
        android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        batchID = String.valueOf(pelnodor_pref.getInt("batchid", 0));
        batch_name = pelnodor_pref.getString("batch_name", "");
        // Location is taken as strings stored by earlier screens and copied unchanged into the
        // record; it stays empty when the preference is missing.
        latitude = pelnodor_pref.getString("LATITUDE", "");
        longitude = pelnodor_pref.getString("LONGITUDE", "");
        txt_userwelcome = (TextView) findViewById(R.id.txt_userwelcome);
        agent_name = pelnodor_pref.getString("agent_name", "");
        txt_userwelcome.setText("Hi, " + agent_name);

        source_act=getIntent().getStringExtra("source_act");

        // setting progress bar dynamically in center in activity
        ViewGroup layout = (ViewGroup) findViewById(android.R.id.content).getRootView();
        // Create a large indeterminate ProgressBar in code
        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleLarge);
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(View.VISIBLE);
        // Center it in the parent
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // A full-size RelativeLayout with centre gravity is added to the root view so the spinner
        // floats over the form rather than inside it. The spinner is hidden straight away and only
        // appears while a task runs.
        RelativeLayout rl = new RelativeLayout(this);
        rl.setGravity(Gravity.CENTER);
        rl.addView(progressBar);

        layout.addView(rl, params);
        progressBar.setVisibility(View.GONE);


        txt_batchidvalue = (TextView) findViewById(R.id.txt_batchidvalue);
        txt_batchvalue = (TextView) findViewById(R.id.txt_batchvalue);
        edt_batchstrengthvalue = (EditText) findViewById(R.id.edt_batchstrengthvalue);
        edt_assessednovalue = (EditText) findViewById(R.id.edt_assessednovalue);
        // Shows the batch id and name from preferences. Batch strength is then pre-filled with the
        // database's total assessment count, and the user can still edit it before submitting.
        txt_batchidvalue.setText(batchID);
        txt_batchvalue.setText(batch_name);

        //assigning value to batch strength
        edt_batchstrengthvalue.setText(String.valueOf(dbOpenHelper.getcountTotalAsseesments()));

        // Quesstion Text
        txt_quesQ1 = (TextView) findViewById(R.id.txt_ques1);
        txt_quesQ2 = (TextView) findViewById(R.id.txt_ques2);
        txt_quesQ3 = (TextView) findViewById(R.id.txt_ques3);
        txt_quesQ4 = (TextView) findViewById(R.id.txt_ques4);
        txt_quesQ5 = (TextView) findViewById(R.id.txt_ques5);
        txt_quesQ6 = (TextView) findViewById(R.id.txt_ques6);
        txt_quesQ7 = (TextView) findViewById(R.id.txt_ques7);
        txt_quesQ8 = (TextView) findViewById(R.id.txt_ques8);
        txt_quesQ9 = (TextView) findViewById(R.id.txt_ques9);

        // Html.fromHtml renders the bold "Question:n-" prefix in front of each question string
        // resource.
        txt_quesQ1.setText(Html.fromHtml("<b>Question:1- </b>" + getResources().getString(R.string.assess_quest_1)));
        txt_quesQ2.setText(Html.fromHtml("<b>Question:2- </b>" + getResources().getString(R.string.assess_quest_2)));
        txt_quesQ3.setText(Html.fromHtml("<b>Question:3- </b>" + getResources().getString(R.string.assess_quest_3)));
        txt_quesQ4.setText(Html.fromHtml("<b>Question:4- </b>" + getResources().getString(R.string.assess_quest_4)));
        txt_quesQ5.setText(Html.fromHtml("<b>Question:5- </b>" + getResources().getString(R.string.assess_quest_5)));
        txt_quesQ6.setText(Html.fromHtml("<b>Question:6- </b>" + getResources().getString(R.string.assess_quest_6)));
        txt_quesQ7.setText(Html.fromHtml("<b>Question:7- </b>" + getResources().getString(R.string.assess_quest_7)));
        txt_quesQ8.setText(Html.fromHtml("<b>Question:8- </b>" + getResources().getString(R.string.assess_quest_8)));
        txt_quesQ9.setText(Html.fromHtml("<b>Question:9- </b>" + getResources().getString(R.string.assess_quest_9)));

        // Radio groups and yes/no buttons for the questions
        radioGroupQ1 = (RadioGroup) findViewById(R.id.radioGroupQues1);
        radioGroupQ2 = (RadioGroup) findViewById(R.id.radioGroupQues2);
        radioGroupQ3 = (RadioGroup) findViewById(R.id.radioGroupQues3);
        radioGroupQ4 = (RadioGroup) findViewById(R.id.radioGroupQues4);
        radioGroupQ5 = (RadioGroup) findViewById(R.id.radioGroupQues5);
        radioGroupQ6 = (RadioGroup) findViewById(R.id.radioGroupQues6);
        radioYesQ1 = (RadioButton) findViewById(R.id.radioYesQ1);
        radioNoQ1 = (RadioButton) findViewById(R.id.radioNoQ1);
        radioYesQ2 = (RadioButton) findViewById(R.id.radioYesQ2);
        radioNoQ2 = (RadioButton) findViewById(R.id.radioNoQ2);
        radioYesQ3 = (RadioButton) findViewById(R.id.radioYesQ3);
        radioNoQ3 = (RadioButton) findViewById(R.id.radioNoQ3);
        radioYesQ4 = (RadioButton) findViewById(R.id.radioYesQ4);
        radioNoQ4 = (RadioButton) findViewById(R.id.radioNoQ4);
        radioYesQ5 = (RadioButton) findViewById(R.id.radioYesQ5);
        radioNoQ5 = (RadioButton) findViewById(R.id.radioNoQ5);
        radioYesQ6 = (RadioButton) findViewById(R.id.radioYesQ6);
        radioNoQ6 = (RadioButton) findViewById(R.id.radioNoQ6);
        edt_ques7 = (EditText) findViewById(R.id.edt_ques7);
        edt_ques8 = (EditText) findViewById(R.id.edt_ques8);

        imgview_image1 = (ImageView) findViewById(R.id.imgview_image1);
        imgview_image2 = (ImageView) findViewById(R.id.imgview_image2);
        imgview_image3 = (ImageView) findViewById(R.id.imgview_image3);
        btn_submit = (Button) findViewById(R.id.btn_submit);


        // Submit path: validate, build the record from the current fields, store it locally, then
        // start the upload task. Nothing is written when validation fails, and a failing check
        // only shows its dialog.
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validation()) {
                    feedbackfinal = new AssessorFeedback();
                    feedbackfinal.setUserid(User_id);
                    // Throws NumberFormatException if accessor_id is empty or non-numeric; the
                    // existence check below repeats the same parse.
                    feedbackfinal.setUid(Integer.parseInt(uid));
                    feedbackfinal.setBatcid(batchID);
                    feedbackfinal.setBatchStrength(batchStrength);
                    feedbackfinal.setNoofassessed(noofassessed);
                    feedbackfinal.setBatchname(batch_name);
                    feedbackfinal.setLatitude(latitude);
                    feedbackfinal.setLongitude(longitude);
                    // Timestamp of this submit, taken when the button is pressed rather than when
                    // the photos were captured.
                    feedbackfinal.setDatetime(getDateTime());
                    // Stored as the strings "1" or "2"; validation has already ruled out "0" for
                    // all six questions.
                    feedbackfinal.setQuest1(String.valueOf(QuesRes1));
                    feedbackfinal.setQuest2(String.valueOf(QuesRes2));
                    feedbackfinal.setQuest3(String.valueOf(QuesRes3));
                    feedbackfinal.setQuest4(String.valueOf(QuesRes4));
                    feedbackfinal.setQuest5(String.valueOf(QuesRes5));
                    feedbackfinal.setQuest6(String.valueOf(QuesRes6));
                    feedbackfinal.setQuest7(edt_ques7.getText().toString().trim());
                    feedbackfinal.setQuest8(edt_ques8.getText().toString().trim());
                    // Slots never filled remain null here; the upload task leaves null images out
                    // of the JSON entirely.
                    feedbackfinal.setAttend_image1(proof_image1);
                    feedbackfinal.setAttend_image2(proof_image2);
                    feedbackfinal.setAttend_image3(proof_image3);

                    // A count of 0 for this uid and batch means no row exists yet, so the record
                    // is inserted. Any other count updates the existing row instead of adding
                    // another.
                    if (dbOpenHelper.getAssessorFeedbackExist(Integer.parseInt(uid), batchID) == 0) {
                        dbOpenHelper.addAssessorFeedback(feedbackfinal);
                    } else {
                        dbOpenHelper.updateAssessorFeedback(feedbackfinal);
                    }
                    // The upload task reads rows back from the database, so it is started only
                    // after the insert or update above has run.
                    new AsyncAssFeedback().execute("");
                }
            }
        });


        // Each group listener maps the checked button to 1 (yes) or 2 (no). A change that leaves
        // neither button checked keeps the previous code.
        radioGroupQ1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (radioYesQ1.isChecked()) {
                    QuesRes1 = 1;
                } else if (radioNoQ1.isChecked()) {
                    QuesRes1 = 2;
                }

            }
        });

        radioGroupQ2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (radioYesQ2.isChecked()) {
                    QuesRes2 = 1;
                } else if (radioNoQ2.isChecked()) {
                    QuesRes2 = 2;
                }
            }
        });

        radioGroupQ3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (radioYesQ3.isChecked()) {
                    QuesRes3 = 1;
                } else if (radioNoQ3.isChecked()) {
                    QuesRes3 = 2;
                }
            }
        });

        radioGroupQ3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (radioYesQ3.isChecked()) {
                    QuesRes3 = 1;
                } else if (radioNoQ3.isChecked()) {
                    QuesRes3 = 2;
                }
            }
        });

        radioGroupQ4.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (radioYesQ4.isChecked()) {
                    QuesRes4 = 1;
                } else if (radioNoQ4.isChecked()) {
                    QuesRes4 = 2;
                }
            }
        });

        radioGroupQ5.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (radioYesQ5.isChecked()) {
                    QuesRes5 = 1;
                } else if (radioNoQ5.isChecked()) {
                    QuesRes5 = 2;
                }
            }
        });

        radioGroupQ6.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (radioYesQ6.isChecked()) {
                    QuesRes6 = 1;
                } else if (radioNoQ6.isChecked()) {
                    QuesRes6 = 2;
                }
            }
        });

        // Image taps mark their slot first. If storage and camera are both granted, the tap opens
        // AndroidCamera for a result under ANDROID_CAMERA_ACTIVITY; otherwise it asks for both
        // permissions.
        imgview_image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolImage1 = true;
                boolImage2 = false;
                boolImage3 = false;
                if (!checkPermission()) {
                    // The permission request and the camera launch share one request code. They
                    // arrive through different callbacks, onRequestPermissionsResult and
                    // onActivityResult, so the code never has to separate them.
                    ActivityCompat.requestPermissions(AssessorFeedbackActivity.this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, ANDROID_CAMERA_ACTIVITY);

                } else {
                    Intent intent = new Intent(AssessorFeedbackActivity.this, AndroidCamera.class);
                    startActivityForResult(intent, ANDROID_CAMERA_ACTIVITY);
                }
            }
        });

        imgview_image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolImage1 = false;
                boolImage2 = true;
                boolImage3 = false;
                if (!checkPermission()) {
                    ActivityCompat.requestPermissions(AssessorFeedbackActivity.this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, ANDROID_CAMERA_ACTIVITY);

                } else {
                    Intent intent = new Intent(AssessorFeedbackActivity.this, AndroidCamera.class);
                    startActivityForResult(intent, ANDROID_CAMERA_ACTIVITY);
                }
            }
        });

        imgview_image3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolImage1 = false;
                boolImage2 = false;
                boolImage3 = true;
                if (!checkPermission()) {
                    ActivityCompat.requestPermissions(AssessorFeedbackActivity.this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, ANDROID_CAMERA_ACTIVITY);

                } else {
                    Intent intent = new Intent(AssessorFeedbackActivity.this, AndroidCamera.class);
                    startActivityForResult(intent, ANDROID_CAMERA_ACTIVITY);
                }
            }
        });


    }

    /**
     * Rebuilt from the current fields on every submit that passes validation.
     */
    AssessorFeedback feedbackfinal = null;

    /**
     * Checks the fields in a fixed order and shows a dialog only for the first failure, then
     * returns false. It also refreshes QuesRes7/8, batchStrength and noofassessed from the
     * widgets. Example: strength "25" with assessed left empty shows the assessed-batch message,
     * even if every question is still unanswered.
     */
    public boolean validation() {

        QuesRes7 = edt_ques7.getText().toString().trim();
        QuesRes8 = edt_ques8.getText().toString().trim();

        batchStrength = edt_batchstrengthvalue.getText().toString().trim();
        noofassessed = edt_assessednovalue.getText().toString().trim();
        boolean status = true;
        // The numeric boxes only need one character here; their content is not parsed as a number.
        if (batchStrength.trim().length() < 1) {
            showAlertValidationImage("Please fill batch strength");
            status = false;
        } else if (noofassessed.trim().length() < 1) {
            showAlertValidationImage("Please fill no of assessed batch");
            status = false;
        } else if (QuesRes1 == 0) {
            showAlertValidation("Question:1");
            status = false;
        } else if (QuesRes2 == 0) {
            showAlertValidation("Question:2");
            status = false;
        } else if (QuesRes3 == 0) {
            showAlertValidation("Question:3");
            status = false;
        } else if (QuesRes4 == 0) {
            showAlertValidation("Question:4");
            status = false;
        } else if (QuesRes5 == 0) {
            showAlertValidation("Question:5");
            status = false;
        } else if (QuesRes6 == 0) {
            showAlertValidation("Question:6");
            status = false;
        } else if (QuesRes7.length() < 2) {
            showAlertValidationEdit("Question:7");
            status = false;
        } else if (QuesRes8.length() < 2) {
            showAlertValidationEdit("Question:8");
            status = false;
        }  else if ((proof_image1 != null && !proof_image1.equalsIgnoreCase("")) || (proof_image2 != null && !proof_image2.equalsIgnoreCase("")) || (proof_image3 != null && !proof_image3.equalsIgnoreCase(""))) {
            status = true;
        } else {
            showAlertValidationImage("Please capture image.");
            status = false;
        }

        return status;
    }

    /**
     * The three alert helpers differ only in wording: "Please select" for radio questions, "Please
     * fill" for text questions, and the raw text for everything else. Each dialog is
     * non-cancelable, so only OK dismisses it.
     */
    public void showAlertValidation(String question) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(cntx);
        alertDialogBuilder.setTitle("Message !!!");
        alertDialogBuilder
                .setMessage("Please select " + question + " .")
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alertDialog = alertDialogBuilder.create();
        // show it
        alertDialog.show();
    }

    public void showAlertValidationEdit(String question) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(cntx);
        alertDialogBuilder.setTitle("Message !!!");
        alertDialogBuilder
                .setMessage("Please fill " + question + " .")
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alertDialog = alertDialogBuilder.create();
        // show it
        alertDialog.show();
    }

    public void showAlertValidationImage(String question) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(cntx);
        alertDialogBuilder.setTitle("Message !!!");
        alertDialogBuilder
                .setMessage(question)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alertDialog = alertDialogBuilder.create();
        // show it
        alertDialog.show();
    }

    /**
     * Back always asks for confirmation. Only Yes finishes, and typed answers and captured images
     * are not stored on that path.
     */
    @Override
    public void onBackPressed() {
        goback();
    }


    public void goback() {
        AlertDialog.Builder builder = new AlertDialog.Builder(cntx);
        builder.setTitle("Message!!!");
        builder.setMessage("Are you sure to go back?.");
        builder.setCancelable(false);
        builder.setPositiveButton(
                "Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                    }
                });

        builder.setNegativeButton(
                "No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Shown after the upload has been handed off. OK either just finishes, when launched with
     * source_act "partial", or opens ScheduledAssessment and finishes; either way this form leaves
     * the back stack. The cntx parameter shadows the field of the same name.
     */
    public void showAlertSuccess(Context cntx, String errorMsg) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(cntx);
        alertDialogBuilder.setTitle("Message !!!");
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder
                .setMessage(errorMsg)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        if(source_act.equalsIgnoreCase("partial")){
                            finish();
                        }else{
                            Intent scheduler_home = new Intent(AssessorFeedbackActivity.this, ScheduledAssessment.class);
                            startActivity(scheduler_home);
                            finish();
                        }
                    }
                });

        // create alert dialog
        AlertDialog alertDia = alertDialogBuilder.create();
        alertDia.show();
    }

    /**
     * Formats the current moment in the default time zone as yyyy-MM-dd HH:mm:ss with 24-hour
     * hours, always 19 characters.
     */
    public String getDateTime() {
        Calendar c = Calendar.getInstance();
        System.out.println("Current time => " + c.getTime());
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String formattedDate = df.format(c.getTime());
        Log.d("Date Time : ", formattedDate);
        return formattedDate;
    }

    /**
     * Becomes true after the first permission grant or after OK in the rationale dialog. Only once
     * it is already true does a grant open the camera straight away, so after a first-time grant
     * the user taps the image again.
     */
    boolean flagPermission = false;

    /**
     * True only when both external-storage write and camera are granted; missing either one leads
     * the tap to request both.
     */
    private boolean checkPermission() {
        int storageResult = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int cameraResult = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA);
        return storageResult == PackageManager.PERMISSION_GRANTED && cameraResult == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case ANDROID_CAMERA_ACTIVITY:
                if (grantResults.length > 0) {
                    // grantResults follows the order of the requested array: index 0 is storage
                    // and index 1 is camera.
                    boolean storageAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean cameraAccepted = grantResults[1] == PackageManager.PERMISSION_GRANTED;

                    if (storageAccepted && cameraAccepted) {
                        // On the first successful grant this only sets the flag; the next image
                        // tap then passes checkPermission and opens the camera.
                        if (flagPermission) {
                            Intent intent = new Intent(AssessorFeedbackActivity.this, AndroidCamera.class);
                            startActivityForResult(intent, ANDROID_CAMERA_ACTIVITY);
                        } else {
                            flagPermission = true;
                        }
                    } else {
                        // Any denial shows a toast. On API 23 and later, an explanatory dialog
                        // follows only when the system reports that a storage rationale should be
                        // shown.
                        Toast.makeText(AssessorFeedbackActivity.this, "Permission Denied, You cannot access external storage and camera, Allow permission either through application dialog or settings.", Toast.LENGTH_LONG).show();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (shouldShowRequestPermissionRationale(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                showMessageOKCancel("You need to allow access external storage and camera permissions, \nAllow permission either through application dialog or settings.");
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Rationale dialog. On API 23 and later its OK re-requests both permissions, and it sets
     * flagPermission so that a grant from that request opens the camera directly.
     */
    private void showMessageOKCancel(String message) {
        new android.support.v7.app.AlertDialog.Builder(AssessorFeedbackActivity.this)
                .setTitle("Permission Denied")
                .setMessage(message)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, ANDROID_CAMERA_ACTIVITY);
                        }

                        flagPermission = true;
                    }
                })
                .create()
                .show();

    }

    /**
     * URI parsed from the latest camera result; reset to null at the start of every successful
     * result.
     */
    Uri photoUri;

    /**
     * Handles the AndroidCamera result, whose "bit" extra carries an image URI string. The image
     * is loaded, resized, rotated, JPEG-encoded and stored as Base64 in the slot chosen by the
     * boolImage flags. Results other than RESULT_OK are ignored, and the slot keeps whatever it
     * held before.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case ANDROID_CAMERA_ACTIVITY: {
                if (resultCode == Activity.RESULT_OK) {
                    photoUri = null;
                    // Extract the data returned from the child Activity.
                    if (bitmap != null) {
                        bitmap.recycle();
                        bitmap = null;
                    }
                    String imageUri = data.getExtras().getString("bit");
                    try {
                        photoUri = Uri.parse(imageUri);

                        bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), photoUri);
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();

                        // Forces a 400x400 square without filtering, whatever the original aspect
                        // ratio, then compresses it at JPEG quality 90.
                        bitmap = Bitmap.createScaledBitmap(bitmap, 400, 400, false);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
                        byteArray = stream.toByteArray();
                        Bitmap scaled = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);


                        int width = scaled.getWidth();
                        int height = scaled.getHeight();

                        // Rotates 90 degrees clockwise with filtering. The bitmap being rotated is
                        // the decoded 400x400 JPEG, so it stays 400x400, and it is encoded again
                        // at quality 90.
                        Matrix rotMatrix = new Matrix();
                        rotMatrix.postRotate(90);

                        Bitmap rotated = Bitmap.createBitmap(scaled, 0, 0, width, height, rotMatrix, true);
                        ByteArrayOutputStream rotatedStream = new ByteArrayOutputStream();
                        rotated.compress(Bitmap.CompressFormat.JPEG, 90, rotatedStream);
                        byte[] rotatedJpeg = rotatedStream.toByteArray();

                        stream.flush();
                        stream.close();
                        System.gc();
                        // Only the flagged slot changes. Its preview shows the rotated bitmap, and
                        // its Base64 string replaces any earlier capture. If no flag is set, the
                        // processed image is dropped.
                        if (boolImage1) {
                            proof_image1 = "";
                            imgview_image1.setImageBitmap(rotated);
                            imgview_image1.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                            proof_image1 = Base64.encodeToString(rotatedJpeg, Base64.NO_WRAP);
                        } else if (boolImage2) {

                            proof_image2 = "";
                            imgview_image2.setImageBitmap(rotated);
                            imgview_image2.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                            proof_image2 = Base64.encodeToString(rotatedJpeg, Base64.NO_WRAP);
                        } else if (boolImage3) {
                            proof_image3 = "";
                            imgview_image3.setImageBitmap(rotated);
                            imgview_image3.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                            proof_image3 = Base64.encodeToString(rotatedJpeg, Base64.NO_WRAP);
                        }

                    } catch (FileNotFoundException e) {
                        // Load or conversion failures are printed only; no message reaches the
                        // user.
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
        }
    }

    /**
     * Rebuilt on every run of AsyncAssFeedback from the rows stored for the batch.
     */
    JSONArray assessorFeedbackArray = null;

    /**
     * Builds the upload JSON on a background thread, then saves it and starts AssFeedIntentService
     * back on the UI thread. Shape: {batch_id, export_type "viva", assessor_feedback: [one object
     * per stored row]}.
     */
    public class AsyncAssFeedback extends AsyncTask<String, String, String> {
        /**
         * Evaluated when the task object is created, so it captures batchID as it stands at submit
         * time, encoded through Constants.encodeBase64.
         */
        String batchidd = Constants.encodeBase64(String.valueOf(batchID));
        JSONArray dataJsonArr = null;

        @Override
        protected void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... arg0) {
            try {

                // Reads every stored feedback row for this batch, not just the one saved a moment
                // ago. With a single assessor row, the array has one element.
                ArrayList<AssessorFeedback> assessfeedlist = dbOpenHelper.getAssessorFeedback(batchID);
                JSONObject jsonObjectmain = new JSONObject();
                AssessorFeedback feedback = null;
                JSONObject jsonObjectfeed = null;
                // accumulate on a key not yet present behaves like put. Each key is added once per
                // object here, so none of them turns into an array.
                jsonObjectmain.accumulate("batch_id", batchidd);
                jsonObjectmain.accumulate("export_type", "viva");
                assessorFeedbackArray = new JSONArray();
                for (int i = 0; i < assessfeedlist.size(); i++) {
                    jsonObjectfeed = new JSONObject();
                    feedback = assessfeedlist.get(i);

                    jsonObjectfeed.accumulate("uid", feedback.getUid());
                    jsonObjectfeed.accumulate("batchid", feedback.getBatcid());
                    jsonObjectfeed.accumulate("datetime", feedback.getDatetime());
                    jsonObjectfeed.accumulate("batchname", feedback.getBatchname());
                    jsonObjectfeed.accumulate("batchstrength", feedback.getBatchStrength());
                    jsonObjectfeed.accumulate("noofassessedbatch", feedback.getNoofassessed());
                    jsonObjectfeed.accumulate("latitude", feedback.getLatitude());
                    jsonObjectfeed.accumulate("longitude", feedback.getLongitude());
                    jsonObjectfeed.accumulate("quest1", feedback.getQuest1());
                    jsonObjectfeed.accumulate("quest2", feedback.getQuest2());
                    jsonObjectfeed.accumulate("quest3", feedback.getQuest3());
                    jsonObjectfeed.accumulate("quest4", feedback.getQuest4());
                    jsonObjectfeed.accumulate("quest5", feedback.getQuest5());
                    jsonObjectfeed.accumulate("quest6", feedback.getQuest6());
                    jsonObjectfeed.accumulate("quest7", feedback.getQuest7());
                    jsonObjectfeed.accumulate("quest8", feedback.getQuest8());
                    // Null images are left out of the object rather than being sent as JSON null.
                    if (feedback.getAttend_image1() != null) {
                        jsonObjectfeed.accumulate("attend_image1", feedback.getAttend_image1());
                    }
                    if (feedback.getAttend_image2() != null) {
                        jsonObjectfeed.accumulate("attend_image2", feedback.getAttend_image2());
                    }
                    if (feedback.getAttend_image3() != null) {
                        jsonObjectfeed.accumulate("attend_image3", feedback.getAttend_image3());
                    }
                    assessorFeedbackArray.put(jsonObjectfeed);
                }

                jsonObjectmain.accumulate("assessor_feedback", assessorFeedbackArray);

                String data = jsonObjectmain.toString();
                Log.d("TAH OBJ", data);
                // payload is the hand-off between doInBackground and onPostExecute. If building the
                // JSON throws, payload keeps its previous value (empty on the first run), and
                // onPostExecute still stores it and starts the service.
                payload = data;

                String url = Constants.SUBMIT_RESP_URL + payload;
                Log.d("request: ", "" + url);

            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }//end of first background

        @Override
        protected void onPostExecute(String strFromDoInBg) {
            progressBar.setVisibility(View.GONE);
            // Saves the payload under "assessorRQData" with a synchronous commit, so it is written
            // before the service is started.
            SharedPreferences.Editor ed = pelnodor_pref.edit();
            ed.putString("assessorRQData", payload);
            ed.commit();

            // The service gets the device id and a file name built from the batch; batch 12, for
            // example, gives "ass_feedback_12". The success dialog does not wait for the service
            // to finish.
            Intent assessRQIntent = new Intent(AssessorFeedbackActivity.this, AssFeedIntentService.class);
            assessRQIntent.putExtra("RequestAndID", android_id);
            assessRQIntent.putExtra("FILENAME", "ass_feedback_" + batchID);
            startService(assessRQIntent);
            showAlertSuccess(cntx, "Your feedback has been submitted successfully.");
        }//end of main 2nd run method
    }

    /**
     * Filled by StateTask.results1 from the server reply; they keep their previous values, null at
     * first, when parsing fails.
     */
    String export_status, status, message;

    /**
     * Posts the payload field as XML to candidate_export.php with the encoded device id as a query
     * parameter. It reports success only when the server answers status "success" with
     * export_status "0".
     */
    class StateTask extends AsyncTask<Void, String, String> {

        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(Void... unused) {
            String device_id = Constants.encodeBase64(android_id);
            // htmlEncode escapes ampersands, angle brackets and quotes in the JSON so it can sit
            // as text inside the data element.
            String xml = String.format("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
                    "<url xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"  xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">\n" +
                    "<data>%s</data>\n" +
                    "</url>\n", TextUtils.htmlEncode(payload));

            Log.d("xml", xml);
            String url = Constants.FILE_URL + "candidate_export.php?device_id=" + device_id;
            HttpPost httpPost = new HttpPost(url);

            StringEntity entity = null;
            String response_string = null;
            try {
                entity = new StringEntity(xml, HTTP.UTF_8);
                httpPost.setHeader("Content-Type", "text/xml;charset=UTF-8");
                httpPost.setEntity(entity);

                // Timeouts of 300000 ms (five minutes) are set on the request's own params. The
                // params object handed to the client keeps its defaults.
                HttpParams httpParameters = new BasicHttpParams();

                // Set the timeout in milliseconds until a connection is established.
                HttpConnectionParams.setConnectionTimeout(httpPost.getParams(), 300000);

                // Set the default socket timeout (SO_TIMEOUT)
                // in milliseconds which is the timeout for waiting for data.
                HttpConnectionParams.setSoTimeout(httpPost.getParams(), 300000);
                HttpClient client = new DefaultHttpClient(httpParameters);
                HttpResponse response = client.execute(httpPost);
                response_string = EntityUtils.toString(response.getEntity());
                Log.d("request", response_string);
                // Parsing runs on the background thread; the resulting fields are read later in
                // onPostExecute on the UI thread.
                results1(response_string);
            } catch (ConnectTimeoutException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Null when the request failed. In that case results1 never ran and the status fields
            // keep their old values.
            return response_string;
        }

        /**
         * A non-JSON reply, or a missing key, throws and is printed. Fields read before the
         * failure keep their new values: a reply without export_status still sets status.
         */
        public void results1(String result) {

            try {

                JSONObject jsonOb = new JSONObject(result);
                status = jsonOb.getString("status");
                export_status = jsonOb.getString("export_status");
                message = jsonOb.getString("message");

            } catch (Exception e) {
                System.out.println(e);
            }
        }

        /**
         * Hides the spinner in every case. The dialog appears only when status is "success" and
         * export_status is "0", both compared case-insensitively; other replies show nothing.
         */
        protected void onPostExecute(String result) {
            progressBar.setVisibility(View.GONE);
            if (status != null && status.equalsIgnoreCase("success")) {
                if (export_status != null && export_status.equalsIgnoreCase("0")) {
                    showAlertSuccess(cntx, "Your feedback & viva response have been submitted successfully.");
                }
            }

        }
    }

}
