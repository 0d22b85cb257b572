/*
 * Drives the assessor's screens under Robolectric against the server that StubServer starts. Each
 * test reaches its screen through the private steps at the bottom, clicks views and answers
 * dialogs with yes(), then checks the stored rows through DataBaseOpenHelper, the JSON the server
 * kept for candidate_export and the backup files in the download folder. Most tests start from
 * home(), which writes an assessor's login into the preferences and downloads that assessor's two
 * batches, 7101 and 7102 in the checks below. Background work runs on real threads, so waits go
 * through StubServer.await, which idles the main looper while it polls.
 */
package com.pelnodor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.IntentService;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.pelnodor.StubServer;
import com.pelnodor.beans.CandidateFeedback;
import com.pelnodor.beans.User_array;
import com.pelnodor.beans.User_question_paper;
import com.pelnodor.beans.Viva_Status;
import com.pelnodor.database.DataBaseOpenHelper;
import com.pelnodor.util.Constants;
import com.pelnodor.util.JSONparser;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The assessor's profile, download, batches and photos, viva and feedback, exports, delete all and logout. */
@RunWith(RobolectricTestRunner.class)
public class AssessorJobsTest {
    /**
     * The permissions granted in server() and the services the screens start are both read from
     * this application.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Backups of viva and feedback are expected here, by names built from batch and candidate ids.
     */
    private final File download = new File(Environment.getExternalStorageDirectory(), "download");

    @Before
    public void server() throws Exception {
        // start() returns at once when port 8089 already answers, so the server launched before
        // the first test serves all of them.
        StubServer.start();
        // Robolectric gives each test a fresh application, so the grants are repeated before every
        // test.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Profile, download and logout: the profile form's checks, the download's counters; the next login skips the form. */
    @Test
    public void profileDownloadLogoutAndOfflineLogin() throws Exception {
        // A first login lands on the profile form; the last login of this test shows the same
        // assessor then going straight to AssessmentActivity.
        AssessorProfileActivity profile = next(LoginTest.login(null, 1, "assessor1", "asr5101"), AssessorProfileActivity.class);
        View submit = profile.findViewById(R.id.btn_submit);
        submit.performClick();
        // Checks run in a fixed order: date of birth, then address, then mobile, so each alert
        // names the first field still wrong.
        assertEquals("Please enter valid dob.", LoginTest.alert());
        // A birth date ten years back is refused like an empty one, so the check is on age and not
        // only on a date being set.
        dob(profile, Calendar.getInstance().get(Calendar.YEAR) - 10);
        submit.performClick();
        assertEquals("Please enter valid dob.", LoginTest.alert());
        dob(profile, 1985);
        // dob() sets month index 4, which Calendar counts from 0, so the field shows 05 for May,
        // and the expected text pins the MM-dd-yyyy order.
        assertEquals("05-14-1985", text(profile, R.id.edt_dob).trim());
        submit.performClick();
        assertEquals("Please enter address.", LoginTest.alert());
        LoginTest.type(profile, R.id.edt_address, "1 Main Road, Jaipur");
        // Five digits are refused; the ten-digit number on the next try passes.
        LoginTest.type(profile, R.id.edt_mobile, "98000");
        submit.performClick();
        assertEquals("Please enter valid mobile no.", LoginTest.alert());
        LoginTest.type(profile, R.id.edt_mobile, "9800005101");
        submit.performClick();

        AssessmentActivity home = next(profile, AssessmentActivity.class);
        // The assessment count reads 0 before the download; download() waits until it changes and
        // expects 2.
        assertEquals("0", text(home, R.id.txt_asss_value));
        download(home);
        // Both downloaded batches count as pending, since nothing has been exported yet.
        assertEquals("2", text(home, R.id.txt_pending_value));
        home.findViewById(R.id.txt_logout).performClick();
        yes();
        // Logout empties the stored login id instead of removing it, hence "" and not the null
        // default.
        assertEquals("", LoginTest.prefs().getString("agent_login_id", null));
        Intent login = shadowOf(home).getNextStartedActivity();
        assertEquals(AgentLoginActivity.class.getName(), login.getComponent().getClassName());
        // The second login reuses the login intent that logout started and goes past the profile
        // form.
        next(LoginTest.login(login, 1, "assessor1", "asr5101"), AssessmentActivity.class);
    }

    /** A batch record without a total time is stored, and so is everything after it. */
    @Test
    public void downloadOfBatchWithoutTotalTime() throws Exception {
        // Built with no login or download, because parsingData is fed by hand with JSON fetched
        // straight from the server.
        AssessmentActivity home = Robolectric.buildActivity(AssessmentActivity.class).setup().get();
        JSONObject json = new JSONparser().makeHttpRequest2(Constants.IMPORT_ASSESSMENT_URL + "assessor_id=5101");
        // Blanks the total time of the first batch record only, to check that one empty field does
        // not stop the records after it.
        json.getJSONArray("batch_record").getJSONObject(0).put("assessment_total_time", "");
        home.parsingData(json);
        DataBaseOpenHelper db = new DataBaseOpenHelper(app);
        // Two candidate rows stored for batch 7102 show that parsing went on past the blanked
        // record.
        assertEquals(2, db.getUserArrayByBatch(7102).size());
        // The preference still reads 25 although the first record's time was blanked.
        assertEquals("25", LoginTest.prefs().getString("assessment_total_time", ""));
    }

    /** Export from the home screen: all records go out, each batch with its own location; a lost reply shows no alert. */
    @Test
    public void homeExportOfAllRecords() throws Exception {
        AssessmentActivity home = home();
        DataBaseOpenHelper db = new DataBaseOpenHelper(app);
        User_question_paper answer = new User_question_paper();
        answer.setBatch_id(7101);
        answer.setUser_id("6101");
        answer.setSet_id("8101");
        answer.setQ_id("91011");
        answer.setUser_answer_id("1");
        db.addUserQuesPaper(answer);
        // Each entry is candidate id, batch id, latitude; the two batches get different latitudes,
        // so the export can be checked to carry each batch's own location.
        String[][] vivas = {{"6101", "7101", "26.9124"}, {"6111", "7102", "23.2599"}};
        for (String[] viva : vivas) {
            Viva_Status status = new Viva_Status();
            status.setUserid(viva[0]);
            status.setBatch_id(Integer.parseInt(viva[1]));
            status.setLatitude(viva[2]);
            status.setLongitude("77.4126");
            db.addVivaStatuss(status);
        }
        CandidateFeedback candidate = new CandidateFeedback();
        candidate.setUserid("6101");
        candidate.setBatcid("7101");
        candidate.setLatitude("26.9124");
        candidate.setLongitude("75.7873");
        // Markup and an ampersand check that free text reaches the server exactly as typed.
        candidate.setQuest12("Tea & <b>biscuits</b>");
        db.addCandidateFeedback(candidate);

        // exportDialog asks for confirmation; yes() starts the export of all records.
        home.exportDialog();
        yes();
        // Polls the latest alert's text until the server's reply is shown.
        StubServer.await(() -> LoginTest.alert().startsWith("Received"));
        assertTrue(LoginTest.alert().startsWith("Received"));
        JSONObject got = new JSONObject(StubServer.last("candidate_export"));
        JSONArray batches = got.getJSONArray("batches");
        // Batch order in the upload follows the stored order: 7101 first, then 7102.
        assertEquals("26.9124", batches.getJSONObject(0).getString("latitude"));
        assertEquals("23.2599", batches.getJSONObject(1).getString("latitude"));
        // The count pins how many candidate rows an export of all records carries.
        assertEquals(11, got.getJSONArray("user_array").length());
        JSONObject feedback = got.getJSONArray("candidate_feedback").getJSONObject(0);
        assertEquals("26.9124", feedback.getString("latitude"));
        assertEquals("Tea & <b>biscuits</b>", feedback.getString("quest12"));
        // Dismisses the reply alert, so the unanswered run below starts with no dialog showing.
        yes();
        // The same export with the server unreachable: unanswered() waits for the pool to finish
        // both upload tasks, then asserts that no alert is left showing.
        unanswered(() -> {
            home.exportDialog();
            yes();
        });
    }

    /** The batch's candidates, a photo through AndroidCamera shown as captured, reset a candidate, reset the batch. */
    @Test
    public void batchPhotoAndResets() throws Exception {
        // Row 0 of the scheduled list opens batch 7101.
        Batch batch = batch(scheduled(home()), 0);
        assertEquals("BATCH ID : 7101", text(batch, R.id.txt_batchidvalue));
        assertEquals(3, ((ListView) batch.findViewById(R.id.lv_batch)).getCount());
        assertEquals("Ravi Kumar", rowText(batch, R.id.lv_batch, 0, R.id.txt_name));
        // Opens AndroidCamera for the first candidate; photo() answers it with a JPEG.
        row(batch, R.id.lv_batch, 0).findViewById(R.id.txt_takephoto).performClick();
        photo(batch);
        assertEquals("Photo Captured", rowText(batch, R.id.lv_batch, 0, R.id.txt_takephoto));
        DataBaseOpenHelper db = new DataBaseOpenHelper(app);
        // The captured photo is stored as image_status 1 on the candidate's row, not only shown.
        assertEquals(1, db.getUserArrayByBatchAll(7101).get(0).getImage_status());

        row(batch, R.id.lv_batch, 1).findViewById(R.id.txt_reset).performClick();
        yes();
        assertEquals("Your assessment has been reset successfully.", LoginTest.alert());
        // Resetting one candidate leaves paper_status "1"; the batch reset below takes it to "0"
        // and clears the photo flag as well.
        assertEquals("1", db.getUserArrayByBatchAll(7101).get(1).getPaper_status());
        // A positive width means the reset-batch button was laid out on screen, not just present
        // in the layout.
        assertTrue(batch.findViewById(R.id.txt_resetbatch).getWidth() > 0);
        batch.findViewById(R.id.txt_resetbatch).performClick();
        yes();
        assertEquals("Take Photo", rowText(batch, R.id.lv_batch, 0, R.id.txt_takephoto));
        assertEquals(0, db.getUserArrayByBatchAll(7101).get(0).getImage_status());
        assertEquals("0", db.getUserArrayByBatchAll(7101).get(1).getPaper_status());
    }

    /** A row recycled from a completed candidate with a photo shows the next candidate's own labels. */
    @Test
    public void recycledBatchRowShowsItsOwnCandidate() throws Exception {
        Batch batch = batch(scheduled(home()), 0);
        ArrayList<User_array> users = new DataBaseOpenHelper(app).getUserArrayByBatchAll(7101);
        // Marks the first candidate completed with a photo in memory only; the adapter gets this
        // list, not the database.
        users.get(0).setPaper_status("2");
        users.get(0).setImage_status(1);
        BatchAdapter adapter = new BatchAdapter(batch, users);
        ViewGroup lv = (ViewGroup) batch.findViewById(R.id.lv_batch);
        View row = adapter.getView(0, null, lv);
        assertEquals("Completed", ((TextView) row.findViewById(R.id.txt_reset)).getText().toString());
        // Passing the first row back as convertView makes the adapter reuse it, so every label
        // must be set again for the second candidate instead of keeping Completed and Photo
        // Captured.
        row = adapter.getView(1, row, lv);
        assertEquals("Reset", ((TextView) row.findViewById(R.id.txt_reset)).getText().toString());
        assertEquals("Take Photo", ((TextView) row.findViewById(R.id.txt_takephoto)).getText().toString());
    }

    /** A viva candidate's photo and marked answers are stored, backed up and received by the stand-in. */
    @Test
    public void vivaStoredBackedUpAndSent() throws Exception {
        Viva_Questions2 viva = viva();
        ((Spinner) viva.findViewById(R.id.spi_users)).setSelection(1);
        // The spinner's selection listener is posted to the main looper, so idling runs it before
        // the capture click.
        shadowOf(Looper.getMainLooper()).idle();
        viva.findViewById(R.id.btn_capture).performClick();
        photo(viva);
        assertEquals("Photo Captured", text(viva, R.id.btn_capture));
        viva.findViewById(R.id.btn_present).performClick();
        LinearLayout expected = (LinearLayout) viva.findViewById(R.id.lin_expected);
        // Three questions are answered in turn; the inner loop visits children 1, 3, 5 and so on
        // of lin_expected, which the cast requires to be RadioGroups, and taps the first button of
        // each.
        for (int q = 1; q <= 3; q++) {
            assertTrue(text(viva, R.id.txt_question).startsWith("Question " + q + ":"));
            for (int i = 1; i < expected.getChildCount(); i += 2)
                ((RadioGroup) expected.getChildAt(i)).getChildAt(0).performClick();
            viva.findViewById(R.id.btn_next).performClick();
        }
        assertEquals("Viva of Ravi Kumar has been submitted.", LoginTest.alert());

        // Nothing is uploaded until send() runs the IntentService that submitting the viva
        // started.
        JSONObject got = send(VivaIntentService.class);
        assertEquals("6101", got.getString("user_export_id"));
        assertEquals("present", got.getJSONArray("user_array").getJSONObject(0).getString("user_attendance"));
        assertEquals(6, got.getJSONArray("viva_response").length());
        assertEquals(1, got.getJSONArray("viva_image").length());
        // The backup is named viva_<batch>_<candidate>.txt and must hold data.
        assertTrue(new File(download, "viva_7101_6101.txt").length() > 0);
    }

    /** The assessor feedback's checks, a photo, then the feedback stored, backed up and received. */
    @Test
    public void assessorFeedbackChecksPhotoAndSend() throws Exception {
        Viva_Questions2 viva = viva();
        // Finishing the viva, once confirmed, moves to the assessor feedback form.
        viva.findViewById(R.id.btn_finish).performClick();
        yes();
        AssessorFeedbackActivity feedback = next(viva, AssessorFeedbackActivity.class);
        assertEquals("Electrician Jaipur A", text(feedback, R.id.txt_batchvalue));
        View submit = feedback.findViewById(R.id.btn_submit);
        submit.performClick();
        // Checks run in order: assessed batch count, questions 1 to 6 as radios, question 7 as
        // text, then the image.
        assertEquals("Please fill no of assessed batch", LoginTest.alert());
        LoginTest.type(feedback, R.id.edt_assessednovalue, "3");
        submit.performClick();
        assertEquals("Please select Question:1 .", LoginTest.alert());
        // Question 3 is answered No; the upload below shows it as "2".
        for (int id : new int[]{R.id.radioYesQ1, R.id.radioYesQ2, R.id.radioNoQ3, R.id.radioYesQ4, R.id.radioYesQ5, R.id.radioYesQ6})
            feedback.findViewById(id).performClick();
        submit.performClick();
        assertEquals("Please fill Question:7 .", LoginTest.alert());
        LoginTest.type(feedback, R.id.edt_ques7, "Tools were ready");
        LoginTest.type(feedback, R.id.edt_ques8, "Tea & <b>biscuits</b>");
        submit.performClick();
        assertEquals("Please capture image.", LoginTest.alert());
        feedback.findViewById(R.id.imgview_image1).performClick();
        photo(feedback);
        submit.performClick();
        // Waits for the success alert before send() reads the service that submitting started.
        StubServer.await(() -> showing("Your feedback has been submitted successfully."));

        JSONObject row = send(AssFeedIntentService.class).getJSONArray("assessor_feedback").getJSONObject(0);
        assertEquals("7101", row.getString("batchid"));
        assertEquals("3", row.getString("noofassessedbatch"));
        assertEquals("2", row.getString("quest3"));
        assertEquals("Tea & <b>biscuits</b>", row.getString("quest8"));
        // The photo is carried in the row itself as a non-empty attend_image1 value.
        assertTrue(row.getString("attend_image1").length() > 0);
        assertTrue(new File(download, "ass_feedback_7101.txt").length() > 0);
        // Dismissing the success alert leads back to the scheduled list.
        yes();
        next(feedback, ScheduledAssessment.class);
    }

    /** Batch-wise, then candidate-wise export; the stand-in receives the records and the rows show Exported. */
    @Test
    public void batchWiseAndCandidateWiseExports() throws Exception {
        Batch batch = batch(scheduled(home()), 0);
        row(batch, R.id.lv_batch, 0).findViewById(R.id.txt_takephoto).performClick();
        photo(batch);
        // Leaving the batch screen asks for confirmation, which yes() gives.
        batch.onBackPressed();
        yes();
        ScheduledAssessment list = next(batch, ScheduledAssessment.class);
        CandidateFeedback candidate = new CandidateFeedback();   // as the candidate's last screen stores it
        // uid 5101 is the accessor_id that home() stores.
        candidate.setUid(5101);
        candidate.setUserid("6101");
        candidate.setBatcid("7101");
        candidate.setLatitude("26.9124");
        candidate.setLongitude("75.7873");
        candidate.setQuest12("Tea & <b>biscuits</b>");
        new DataBaseOpenHelper(app).addCandidateFeedback(candidate);

        // Batch-wise export of batch 7101, which now holds a photo and a feedback row.
        export(list, 0, AlertDialog.BUTTON_POSITIVE);
        // The row's label leaves Export only when the reply has been handled.
        StubServer.await(() -> !rowText(list, R.id.lv_scheduled, 0, R.id.txt_export).equals("Export"));
        assertEquals("Exported", rowText(list, R.id.lv_scheduled, 0, R.id.txt_export));
        JSONObject got = new JSONObject(StubServer.last("candidate_export"));
        assertEquals(7101, got.getJSONObject("batch").getInt("batch_id"));
        assertEquals("6101", got.getJSONArray("user_detail").getJSONObject(0).getString("userid"));
        assertEquals("26.9124", got.getJSONArray("candidate_feedback").getJSONObject(0).getString("latitude"));
        assertEquals("Tea & <b>biscuits</b>", got.getJSONArray("candidate_feedback").getJSONObject(0).getString("quest12"));
        // Dismisses the reply alert before the candidate-wise export, which opens the same dialog
        // chain.
        yes();

        export(list, 0, AlertDialog.BUTTON_NEGATIVE);
        CandidateExport candidates = next(list, CandidateExport.class);
        // A candidate not yet exported shows Pending until its own export gets a reply.
        assertEquals("Pending", rowText(candidates, R.id.lv_candidates, 0, R.id.txt_export));
        row(candidates, R.id.lv_candidates, 0).findViewById(R.id.txt_export).performClick();
        StubServer.await(() -> !rowText(candidates, R.id.lv_candidates, 0, R.id.txt_export).equals("Pending"));
        assertEquals("Exported", rowText(candidates, R.id.lv_candidates, 0, R.id.txt_export));
        got = new JSONObject(StubServer.last("candidate_export"));
        assertEquals("6101", got.getString("user_export_id"));
        assertEquals("26.9124", got.getJSONArray("candidate_feedback").getJSONObject(0).getString("latitude"));
        assertEquals("Tea & <b>biscuits</b>", got.getJSONArray("candidate_feedback").getJSONObject(0).getString("quest12"));
    }

    /** Export branches: a batch and a candidate without records are refused (Failed); a request that gets no reply then changes no row and ends the progress bar. */
    @Test
    public void refusedExportFailsAndLostRequestKeepsRow() throws Exception {
        ScheduledAssessment list = scheduled(home());
        // Batch 7102 has no answers, photos or feedback here, so the server refuses it and the row
        // offers a re-export.
        export(list, 1, AlertDialog.BUTTON_POSITIVE);
        StubServer.await(() -> !rowText(list, R.id.lv_scheduled, 1, R.id.txt_export).equals("Export"));
        assertEquals("Failed, Re-Export", rowText(list, R.id.lv_scheduled, 1, R.id.txt_export));
        assertEquals("Export refused: the data holds no records.", LoginTest.alert());
        yes();
        // With the server unreachable, row 0's label, its export_status of 0 and the progress bar
        // all show that a lost request changes nothing but ends the progress.
        unanswered(() -> export(list, 0, AlertDialog.BUTTON_POSITIVE));
        assertEquals("Export", rowText(list, R.id.lv_scheduled, 0, R.id.txt_export));
        assertEquals(View.GONE, progress(list).getVisibility());
        DataBaseOpenHelper db = new DataBaseOpenHelper(app);
        assertEquals(0, db.getBtachRecords().get(0).getExport_status());

        // The first candidate of refused batch 7102 is refused the same way; the second is then
        // sent to a closed port.
        export(list, 1, AlertDialog.BUTTON_NEGATIVE);
        CandidateExport candidates = next(list, CandidateExport.class);
        row(candidates, R.id.lv_candidates, 0).findViewById(R.id.txt_export).performClick();
        StubServer.await(() -> !rowText(candidates, R.id.lv_candidates, 0, R.id.txt_export).equals("Pending"));
        assertEquals("Failed, Re-Export", rowText(candidates, R.id.lv_candidates, 0, R.id.txt_export));
        yes();
        unanswered(() -> row(candidates, R.id.lv_candidates, 1).findViewById(R.id.txt_export).performClick());
        assertEquals("Pending", rowText(candidates, R.id.lv_candidates, 1, R.id.txt_export));
        assertEquals(View.GONE, progress(candidates).getVisibility());
        assertEquals(0, db.getUserArrayByBatch(7102).get(1).getExport_status());
    }

    /** After an export, one whose data cannot be built (a stored start time missing) sends nothing and shows it failed. */
    @Test
    public void unbuildableExportSendsNothing() throws Exception {
        ScheduledAssessment list = scheduled(home());
        // Exports row 1 first, so the failure checked below follows an earlier export.
        export(list, 1, AlertDialog.BUTTON_POSITIVE);
        StubServer.await(() -> !rowText(list, R.id.lv_scheduled, 1, R.id.txt_export).equals("Export"));
        yes();
        // Clears candidate 6101's stored start time, which makes the export data of batch 7101
        // impossible to build.
        new DataBaseOpenHelper(app).updatestarttime("6101", null, 1);
        // The count taken before the tap proves below that no request reached the server.
        int sent = StubServer.count("candidate_export");
        export(list, 0, AlertDialog.BUTTON_POSITIVE);
        StubServer.await(() -> showing("Failed, Re-Export"));
        assertEquals("Failed, Re-Export", LoginTest.alert());
        assertEquals(sent, StubServer.count("candidate_export"));
        assertEquals("Export", rowText(list, R.id.lv_scheduled, 0, R.id.txt_export));
        yes();

        export(list, 0, AlertDialog.BUTTON_NEGATIVE);
        CandidateExport candidates = next(list, CandidateExport.class);
        // Candidate row 1 is exported first, so the failing row 0 again follows another export.
        row(candidates, R.id.lv_candidates, 1).findViewById(R.id.txt_export).performClick();
        StubServer.await(() -> !rowText(candidates, R.id.lv_candidates, 1, R.id.txt_export).equals("Pending"));
        yes();
        sent = StubServer.count("candidate_export");
        row(candidates, R.id.lv_candidates, 0).findViewById(R.id.txt_export).performClick();
        StubServer.await(() -> showing("Failed, Re-Export"));
        assertEquals(sent, StubServer.count("candidate_export"));
        // Row 0 stays Pending: a failure while building the data changes neither the row nor the
        // store.
        assertEquals("Pending", rowText(candidates, R.id.lv_candidates, 0, R.id.txt_export));
    }

    /** Another row's export tapped while one runs; each reply lands on its own row with its own data. */
    @Test
    public void secondExportTapKeepsEachRowItsOwn() throws Exception {
        ScheduledAssessment list = scheduled(home());
        export(list, 0, AlertDialog.BUTTON_POSITIVE);
        // Row 1's confirmation is declined while row 0's request runs, so only row 0 is exported.
        row(list, R.id.lv_scheduled, 1).findViewById(R.id.txt_export).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        StubServer.await(() -> !rowText(list, R.id.lv_scheduled, 0, R.id.txt_export).equals("Export"));
        assertEquals("Export", rowText(list, R.id.lv_scheduled, 1, R.id.txt_export));
        assertEquals(7101, new JSONObject(StubServer.last("candidate_export")).getJSONObject("batch").getInt("batch_id"));
        // Batch 7102's export_status stays 0, so row 0's reply was not applied to row 1.
        assertEquals(0, new DataBaseOpenHelper(app).getBtachRecords().get(1).getExport_status());

        export(list, 0, AlertDialog.BUTTON_NEGATIVE);
        CandidateExport candidates = next(list, CandidateExport.class);
        View first = row(candidates, R.id.lv_candidates, 0), second = row(candidates, R.id.lv_candidates, 1);
        // Two candidate taps back to back, each before either reply arrives.
        first.findViewById(R.id.txt_export).performClick();
        second.findViewById(R.id.txt_export).performClick();
        StubServer.await(() -> !rowText(candidates, R.id.lv_candidates, 0, R.id.txt_export).equals("Pending")
                && !rowText(candidates, R.id.lv_candidates, 1, R.id.txt_export).equals("Pending"));
        // Row 0 ends Failed while the last request the server kept is candidate 6102's, so each
        // reply updated the row whose tap sent it.
        assertEquals("Failed, Re-Export", rowText(candidates, R.id.lv_candidates, 0, R.id.txt_export));
        assertEquals("6102", new JSONObject(StubServer.last("candidate_export")).getString("user_export_id"));
    }

    /** Delete all removes the backups and every assessment record, then offers the login. */
    @Test
    public void deleteAllAssessmentData() throws Exception {
        AssessmentActivity home = home();
        // Writes a backup file by hand, so the delete below has a file to remove.
        BackupSingleton.getInstance().checkExternalMedia("{}", "viva_7101_6101");
        assertTrue(new File(download, "viva_7101_6101.txt").exists());
        View delete = home.findViewById(R.id.txtdeleterecords);
        // The delete option is shown only while records exist; it is GONE once all are removed.
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        yes();
        assertFalse(new File(download, "viva_7101_6101.txt").exists());
        assertEquals("0", text(home, R.id.txt_asss_value));
        assertEquals(View.GONE, delete.getVisibility());
        assertEquals(0, new DataBaseOpenHelper(app).getBtachRecords().size());
        // Dismisses the result alert, after which the login screen starts.
        yes();
        next(home, AgentLoginActivity.class);
    }

    // ---- steps ----

    /** The assessment screen as the assessor's login leaves it (login covered above), after a download. */
    private AssessmentActivity home() throws Exception {
        // Writes the preference keys a logged-in assessor leaves; accessor_id 5101 matches the
        // assessor_id the server's import answers.
        LoginTest.prefs().edit().putString("agent_login_id", "assessor1").putString("accessor_id", "5101")
                .putString("agent_name", "Assessor").putString("type_id", "accessor")
                .putString("LATITUDE", "26.9124").putString("LONGITUDE", "75.7873").commit();
        AssessmentActivity home = Robolectric.buildActivity(AssessmentActivity.class).setup().get();
        download(home);
        return home;
    }

    private void download(AssessmentActivity home) throws Exception {
        // The import asks for confirmation first; yes() starts the download.
        home.findViewById(R.id.txt_import).performClick();
        yes();
        // Polls until the count leaves 0, then expects the two batches of assessor 5101.
        StubServer.await(() -> !text(home, R.id.txt_asss_value).equals("0"));
        assertEquals("2", text(home, R.id.txt_asss_value));
    }

    private ScheduledAssessment scheduled(AssessmentActivity home) {
        // Tapping the count opens the scheduled list.
        home.findViewById(R.id.txt_asss_value).performClick();
        return next(home, ScheduledAssessment.class);
    }

    private Batch batch(ScheduledAssessment list, int pos) {
        ListView lv = (ListView) list.findViewById(R.id.lv_scheduled);
        // performItemClick needs the row view itself, which row() gets after idling so the list is
        // laid out.
        lv.performItemClick(row(list, R.id.lv_scheduled, pos), pos, lv.getItemIdAtPosition(pos));
        return next(list, Batch.class);
    }

    private Viva_Questions2 viva() throws Exception {
        Batch batch = batch(scheduled(home()), 0);
        batch.findViewById(R.id.txt_startviva).performClick();
        return next(batch, Viva_Questions2.class);
    }

    /** A batch row's export: confirm, then Batch Wise (positive) or Candidate Wise (negative). */
    private void export(ScheduledAssessment list, int pos, int type) {
        // The first dialog confirms the export, the second chooses its kind.
        row(list, R.id.lv_scheduled, pos).findViewById(R.id.txt_export).performClick();
        yes();
        ShadowAlertDialog.getLatestAlertDialog().getButton(type).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs an export while the server cannot be reached, until both of its tasks are done. */
    private void unanswered(Runnable export) throws Exception {
        StubServer.unanswered(() -> {
            export.run();
            return null;
        });
        // A lost request must leave no alert on screen; the latest alert may be an older,
        // dismissed one.
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    /** The progress bar of the export overlay, which the screen adds last to its window. */
    private static View progress(Activity screen) {
        ViewGroup root = (ViewGroup) screen.getWindow().getDecorView();
        // Relies on the overlay being the decor view's last child with the bar as its first child;
        // another view added after it would break this lookup.
        return ((ViewGroup) root.getChildAt(root.getChildCount() - 1)).getChildAt(0);
    }

    /** Answers the camera the caller just opened with a JPEG at the file AndroidCamera named. */
    private void photo(Activity caller) throws Exception {
        Intent open = shadowOf(caller).getNextStartedActivity();
        assertEquals(AndroidCamera.class.getName(), open.getComponent().getClassName());
        AndroidCamera camera = Robolectric.buildActivity(AndroidCamera.class, open).setup().get();
        Intent capture = shadowOf(camera).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // AndroidCamera names the output file in the capture intent; the JPEG is written there, as
        // a camera app would.
        File jpeg = new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        try (FileOutputStream out = new FileOutputStream(jpeg)) {
            // A blank 64 by 48 bitmap at quality 90 is enough to give a real JPEG file.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The camera screen gets the capture's result first, then its own result is passed back to
        // the caller, as returning from it would.
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);
        shadowOf(caller).receiveResult(open, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
    }

    /** Runs the IntentService the screen started and returns what the stand-in received from it. */
    private JSONObject send(Class<? extends IntentService> service) throws Exception {
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(service.getName(), intent.getComponent().getClassName());
        // Counting first lets the wait below end only on a request this service sent.
        int sent = StubServer.count("candidate_export");
        // create and startCommand run the service's work, which then uploads on its own thread.
        Robolectric.buildIntentService(service, intent).create().startCommand(0, 1);
        StubServer.await(() -> StubServer.count("candidate_export") > sent);
        return new JSONObject(StubServer.last("candidate_export"));
    }

    private void dob(AssessorProfileActivity profile, int year) {
        // A touch on the date field opens the date picker dialog.
        profile.findViewById(R.id.edt_dob).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month 4 is May, because DatePickerDialog counts months from 0.
        picker.updateDate(year, 4, 14);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        // Takes the intent the screen started and builds its target with that intent, so its
        // extras reach the new screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static View row(Activity screen, int list, int pos) {
        // Idling lets the list lay out its children; getChildAt counts visible rows, which match
        // positions only while the list is scrolled to the top.
        shadowOf(Looper.getMainLooper()).idle();
        return ((ListView) screen.findViewById(list)).getChildAt(pos);
    }

    private static String rowText(Activity screen, int list, int pos, int id) {
        return ((TextView) row(screen, list, pos).findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static boolean showing(String message) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Only a dialog still showing with exactly this message counts, so an older dismissed
        // alert with the same text does not end a wait.
        return dialog != null && dialog.isShowing() && shadowOf(dialog).getMessage().toString().equals(message);
    }

    private static void yes() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling after the click runs the work the dialog's handler posted.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
