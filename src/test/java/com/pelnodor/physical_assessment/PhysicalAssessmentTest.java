/*
 * Drives the physical assessor's screens from end to end under Robolectric, against StubServer,
 * which is started before every test. Each test reaches its screen through the shared steps at the
 * bottom. home() seeds the login preferences and imports the batches, dashboard() walks from the
 * batch list through the status screen to a dashboard, and capture() plays the whole camera round
 * trip through AndroidCamera with a real JPEG file. Uploads are read back from StubServer's
 * "physical_export" records by posted(), which needs the record count and the latest dialog taken
 * before the action that sends them. Local results are checked through DataBaseOpenHelper.
 */
package com.pelnodor.physical_assessment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.pelnodor.StubServer;
import com.pelnodor.app.AgentLoginActivity;
import com.pelnodor.app.AndroidCamera;
import com.pelnodor.app.LoginTest;
import com.pelnodor.app.R;
import com.pelnodor.beans.Physical_NosResponse;
import com.pelnodor.beans.Physical_user_array;
import com.pelnodor.beans.UserDetailsMonitor;
import com.pelnodor.database.DataBaseOpenHelper;
import com.pelnodor.util.Constants;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The physical assessor's import, batches, mark-in/out, photo burst, NOS marks, result sheet and export. */
@RunWith(RobolectricTestRunner.class)
public class PhysicalAssessmentTest {

    /**
     * Runs before every test, so each import, capture and export has StubServer to post to and to
     * record from.
     */
    @Before
    public void server() throws Exception {
        StubServer.start();
    }

    /** Login as physical assessor, import (sends the assessor's id, counts set on the UI thread), batches, status, dashboard. */
    @Test
    public void importThenBatchesStatusAndDashboard() throws Exception {
        // Logs in through LoginTest's helper, then expects the PhysicalAssessment home screen to
        // be the next activity that the login screen starts.
        AgentLoginActivity login = LoginTest.login(null, 1, "physical1", "phy5401");
        PhysicalAssessment home = next(login, PhysicalAssessment.class);

        // Before any import the scheduled count reads "0", and clicking it shows an alert instead
        // of opening the batch list.
        assertEquals("0", text(home, R.id.txt_asss_value));
        home.findViewById(R.id.txt_asss_value).performClick();
        assertEquals("You do not have scheduled physical assessment.", alert());
        // The TextWatcher records the thread of the last change to the count in a one-element
        // array, because an anonymous class can only capture an effectively final local.
        Thread[] setOn = new Thread[1];
        ((TextView) home.findViewById(R.id.txt_asss_value)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int a, int b, int c) { }
            public void onTextChanged(CharSequence s, int a, int b, int c) { }
            public void afterTextChanged(Editable e) { setOn[0] = Thread.currentThread(); }
        });
        importBatches(home);
        // The count set after the import must have been written on the main looper's thread, not
        // on the thread that ran the request.
        assertEquals(Looper.getMainLooper().getThread(), setOn[0]);
        assertEquals("2", text(home, R.id.txt_pending_value));

        // The batch list holds the two imported batches, and a row built with a null convertView
        // shows the first batch's name.
        PhysicalScheduledMonitor batches = click(home, R.id.txt_asss_value, PhysicalScheduledMonitor.class);
        ListView list = (ListView) batches.findViewById(R.id.lv_batch);
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("PB-7401", ((TextView) row.findViewById(R.id.txt_batchname)).getText().toString());
        // The same freshly built row is passed to performItemClick, so the click goes to position
        // 0, which is batch PB-7401.
        list.performItemClick(row, 0, 0);
        PhysicalBatchStatus status = next(batches, PhysicalBatchStatus.class);
        assertEquals(2, ((ListView) status.findViewById(R.id.lv_batch_status)).getAdapter().getCount());
        // No candidate has marked in yet, so the status screen reports zero while listing the
        // batch's two candidates.
        assertEquals("Total Mark In : 0", text(status, R.id.txt_totalmarkin));

        PhysicalDashboard dashboard = click(status, R.id.btn_startassessment, PhysicalDashboard.class);
        assertEquals("Batch No. : PB-7401", text(dashboard, R.id.txt_batchno));
        assertEquals("Total Student : 2", text(dashboard, R.id.txt_totalstudent));
        assertEquals("Result Uploaded : 0", text(dashboard, R.id.txt_totalresultupload));
    }

    /** Mark-in photo and ID proof, then mark-out photo, each posted; "Total Mark Out" counts out photos only. */
    @Test
    public void markInAndMarkOut() throws Exception {
        // dashboard(0) opens the first batch, PB-7401, whose two candidates are uid 6401 and uid
        // 6402.
        PhysicalBatchAssessment in = click(dashboard(0), R.id.btn_markin, PhysicalBatchAssessment.class);
        assertEquals("Batch Attendance : Mark In", text(in, R.id.txt_attendance));
        assertEquals("Total Student : 2", text(in, R.id.txt_totalstudent));
        // Spinner position 1 is the first candidate, uid 6401, as the posted uid below confirms.
        select(in, R.id.spi_batch, 1);
        assertEquals("Manoj Tiwari", text(in, R.id.txt_namevalue));
        assertEquals("Active", text(in, R.id.txt_statusvalue));

        // Passing true makes capture() wait for the upload. location.type names the kind of
        // capture, and physical_assessments carries the candidate's row with a non-empty image_in.
        JSONObject sent = capture(in, R.id.btn_capture, true);
        assertEquals("markin_photo", sent.getJSONObject("location").getString("type"));
        JSONObject who = sent.getJSONArray("physical_assessments").getJSONObject(0);
        assertEquals(6401, who.getInt("uid"));
        assertFalse(who.getString("image_in").isEmpty());
        // After the reply, the photo status turns Completed and the alert echoes the server's
        // "Received 1 records".
        assertEquals("Completed", text(in, R.id.txt_statusvalue));
        assertTrue(alert().startsWith("Received 1 records"));
        // The ID proof capture posts with type markin_id and sets its own status field.
        assertEquals("markin_id", capture(in, R.id.btn_capture_id, true).getJSONObject("location").getString("type"));
        assertEquals("Completed", text(in, R.id.txt_idstatusvalue));
        // A second photo for the same candidate is refused with a toast, so no camera is started.
        in.findViewById(R.id.btn_capture).performClick();
        assertEquals("Photo already captured.", ShadowToast.getTextOfLatestToast());

        // Back asks for confirmation. Accepting finishes the screen and returns to the dashboard,
        // which now counts one mark-in.
        in.onBackPressed();
        PhysicalDashboard dashboard = yes(in, PhysicalDashboard.class);
        assertEquals("Total Mark In : 1", text(dashboard, R.id.txt_totalmarkin));
        PhysicalBatchAssessment out = click(dashboard, R.id.btn_markout, PhysicalBatchAssessment.class);
        assertEquals("Batch Attendance : Mark Out", text(out, R.id.txt_attendance));
        select(out, R.id.spi_batch, 1);
        // Mark-out posts only the out photo. The ID-out status stays Active because no ID proof
        // was captured on this screen.
        assertEquals("markout_photo", capture(out, R.id.btn_capture, true).getJSONObject("location").getString("type"));
        assertEquals("Completed", text(out, R.id.txt_outstatusvalue));
        assertEquals("Active", text(out, R.id.txt_idoutstatusvalue));
        out.onBackPressed();
        // Total Mark Out counts that one out photo; the mark-in photo and ID proof are not
        // counted.
        assertEquals("Total Mark Out : 1", text(yes(out, PhysicalDashboard.class), R.id.txt_totalmarkout));
    }

    /** A name with '&' is sent; a failed upload, or a new selection during one, leaves the other candidate's ID proof to export. */
    @Test
    public void markInUploadsMarkOnlyTheirOwnCandidate() throws Exception {
        PhysicalBatchAssessment in = click(dashboard(0), R.id.btn_markin, PhysicalBatchAssessment.class);
        // The father's name is rewritten in the table so that the upload must carry '&', '<' and
        // '>' through unchanged.
        new DataBaseOpenHelper(in).getWritableDatabase().execSQL("UPDATE physical_user_array SET fathername = 'Tiwari & <Sons>' WHERE uid = 6401");
        select(in, R.id.spi_batch, 1);
        JSONObject sent = capture(in, R.id.btn_capture, true);
        assertEquals("Tiwari & <Sons>", sent.getJSONArray("physical_assessments").getJSONObject(0).getString("fathername"));
        assertTrue(alert().startsWith("Received 1 records"));

        // With the second candidate selected, StubServer.unanswered runs the ID capture while the
        // server gives no reply. No "Received" alert appears, and uid 6402's ID image stays stored
        // for a later export.
        select(in, R.id.spi_batch, 2);
        StubServer.unanswered(() -> capture(in, R.id.btn_capture_id, false));
        assertFalse(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).startsWith("Received"));
        assertFalse(candidate(in, 6402).getId_image().isEmpty());

        // The count and dialog are taken before the capture. The selection then moves to uid 6402
        // while the upload runs. The export must still name uid 6401, clear only 6401's stored ID
        // image and leave 6402's in place.
        select(in, R.id.spi_batch, 1);
        int before = StubServer.count("physical_export");
        Dialog shown = ShadowDialog.getLatestDialog();
        capture(in, R.id.btn_capture_id, false);
        select(in, R.id.spi_batch, 2);
        assertEquals(6401, posted(before, shown).getJSONArray("physical_assessments").getJSONObject(0).getInt("uid"));
        assertEquals("", candidate(in, 6401).getId_image());
        assertFalse(candidate(in, 6402).getId_image().isEmpty());
    }

    /** Batch photos stored by addPhotoBurst, the last one shown; Back returns to the dashboard. */
    @Test
    public void photoBurst() throws Exception {
        // A new burst screen shows no last photo until a capture is stored.
        PhysicalPhotoburst burst = click(dashboard(0), R.id.btn_photoburst, PhysicalPhotoburst.class);
        assertEquals("", text(burst, R.id.txt_lastburst));
        // Burst photos are stored rather than awaited as uploads, so posted is false. Two captures
        // leave two stored rows, and the label shows the last one.
        capture(burst, R.id.btn_capture, false);
        capture(burst, R.id.btn_capture, false);
        assertTrue(text(burst, R.id.txt_lastburst).startsWith("Last photo : "));
        assertEquals(2, new DataBaseOpenHelper(burst).getAllPhotoBurst().size());
        // Back asks for confirmation and returns to the dashboard.
        burst.onBackPressed();
        yes(burst, PhysicalDashboard.class);
    }

    /** Each row saves its own marks; an edit is judged on the text it makes; a reused row shows its mark. */
    @Test
    public void nosRowsKeepTheirOwnMarks() throws Exception {
        // dashboard(1) opens the second batch, id 7402. Position 1 in the users spinner is uid
        // 6411, whose two NOS rows fill the list.
        NosResultSubmit nos = click(dashboard(1), R.id.btn_resultsubmit, NosResultSubmit.class);
        select(nos, R.id.spi_users, 1);
        ListView list = (ListView) nos.findViewById(R.id.lv_nos);
        EditText theory = (EditText) list.getChildAt(0).findViewById(R.id.txt_theorymarks);
        // setText("5") followed by inserting "3" at index 0 yields "35". The edit is accepted
        // because it is judged on the text it produces, not on the inserted character alone.
        theory.setText("5");
        theory.getText().insert(0, "3");
        assertEquals("35", theory.getText().toString());
        ((EditText) list.getChildAt(0).findViewById(R.id.txt_practicalmarks)).setText("25");
        // A separate view built for row 1 fires Done on its empty fields. The stored second NOS
        // row must keep empty theory and viva marks, so row 0's typed values must not leak into
        // it.
        View row = list.getAdapter().getView(1, null, list);
        ((EditText) row.findViewById(R.id.txt_practicalmarks)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        ((EditText) row.findViewById(R.id.txt_theorymarks)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        // getAllNosRecords takes the batch id and then the uid, here 7402 and 6411, matching the
        // batch_id and uid posted in nosMarksSubmitted.
        Physical_NosResponse second = new DataBaseOpenHelper(nos).getAllNosRecords(7402, 6411).get(1);
        assertEquals("", second.getNos_theory_marks());
        assertEquals("", second.getNos_viva_marks());

        // Done on row 0 saves its marks. Idling lets that queued work finish before the list is
        // read again.
        theory.onEditorAction(EditorInfo.IME_ACTION_DONE);
        shadowOf(Looper.getMainLooper()).idle();
        // Row 1's view is passed as the convertView for position 0. The reused view must show row
        // 0's stored "35", not its earlier blank contents.
        View reused = list.getAdapter().getView(0, list.getAdapter().getView(1, null, list), list);
        assertEquals("35", ((EditText) reused.findViewById(R.id.txt_theorymarks)).getText().toString());
    }

    /** NOS marks entered for a candidate of the second batch and submitted; the stand-in gets them and the local rows are deleted. */
    @Test
    public void nosMarksSubmitted() throws Exception {
        NosResultSubmit nos = click(dashboard(1), R.id.btn_resultsubmit, NosResultSubmit.class);
        // The users spinner holds three entries for the two candidates of batch 7402.
        assertEquals(3, ((Spinner) nos.findViewById(R.id.spi_users)).getCount());
        select(nos, R.id.spi_users, 1);
        ListView list = (ListView) nos.findViewById(R.id.lv_nos);
        assertEquals(2, list.getAdapter().getCount());
        EditText theory = (EditText) list.getChildAt(0).findViewById(R.id.txt_theorymarks);
        theory.setText("35");
        // NEXT on the theory field, then DONE on the practical field. The idle lets both saves
        // finish before the submit reads the stored rows.
        theory.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        EditText practical = (EditText) list.getChildAt(0).findViewById(R.id.txt_practicalmarks);
        practical.setText("25");
        practical.onEditorAction(EditorInfo.IME_ACTION_DONE);
        shadowOf(Looper.getMainLooper()).idle();

        // The snapshot is taken before submitting, so posted() waits for this submit's record and
        // its own dialog.
        int before = StubServer.count("physical_export");
        Dialog shown = ShadowDialog.getLatestDialog();
        nos.findViewById(R.id.btn_submit).performClick();
        // The selection moves to uid 6412 while the submit runs, but the posted marks must still
        // belong to uid 6411. The practical field arrives as nos_viva_marks.
        select(nos, R.id.spi_users, 2);
        JSONObject sent = posted(before, shown);
        assertEquals("result_submit", sent.getJSONObject("location").getString("type"));
        JSONObject marks = sent.getJSONArray("nos_response").getJSONObject(0);
        assertEquals(6411, marks.getInt("uid"));
        assertEquals(7402, marks.getInt("batch_id"));
        assertEquals("35", marks.getString("nos_theory_marks"));
        assertEquals("25", marks.getString("nos_viva_marks"));
        assertTrue(alert().startsWith("Received"));
        // After an accepted submit, 6411's NOS rows are deleted and 6412's two rows remain.
        assertEquals(0, new DataBaseOpenHelper(nos).getAllNosRecords(7402, 6411).size());
        assertEquals(2, new DataBaseOpenHelper(nos).getAllNosRecords(7402, 6412).size());

        // A submit that gets no reply shows no "Received" alert and deletes nothing, so 6412 still
        // has two rows.
        StubServer.unanswered(() -> nos.findViewById(R.id.btn_submit).performClick());
        assertFalse(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).startsWith("Received"));
        assertEquals(2, new DataBaseOpenHelper(nos).getAllNosRecords(7402, 6412).size());
    }

    /** Result-sheet photo posted; the candidate shows Uploaded and cannot capture again; Back goes to the batches. */
    @Test
    public void resultSheetUploaded() throws Exception {
        ResultSheetUpload sheet = click(dashboard(0), R.id.btn_resultsheet, ResultSheetUpload.class);
        assertEquals("Total Student : 2", text(sheet, R.id.txt_totalstudent));
        // uid 6402's father's name is given '&' and angle brackets, which the result_sheet row
        // must carry unchanged.
        new DataBaseOpenHelper(sheet).getWritableDatabase().execSQL("UPDATE physical_user_array SET fathername = 'Das & <Sons>' WHERE uid = 6402");
        select(sheet, R.id.spi_batch, 2);
        assertEquals("Active", text(sheet, R.id.txt_statusvalue));
        // Selecting position 2 and capturing posts type result_upload, with a result_sheet row for
        // uid 6402 holding a non-empty image_sheet.
        JSONObject sent = capture(sheet, R.id.btn_capture_sheet, true);
        assertEquals("result_upload", sent.getJSONObject("location").getString("type"));
        JSONObject row = sent.getJSONArray("result_sheet").getJSONObject(0);
        assertEquals(6402, row.getInt("uid"));
        assertEquals("Das & <Sons>", row.getString("fathername"));
        assertFalse(row.getString("image_sheet").isEmpty());
        assertEquals("Uploaded", text(sheet, R.id.txt_statusvalue));
        // Once the status reads Uploaded, another capture for that candidate is refused with an
        // alert.
        sheet.findViewById(R.id.btn_capture_sheet).performClick();
        assertEquals("Your result upload has been captured already.", alert());
        select(sheet, R.id.spi_batch, 1);
        // For uid 6401 the upload gets no reply. The latest alert is still the captured-already
        // message, so no "Received" reply is shown, and 6401's sheet image stays stored locally.
        StubServer.unanswered(() -> capture(sheet, R.id.btn_capture_sheet, false));
        assertEquals("Your result upload has been captured already.", alert());
        assertFalse(candidate(sheet, 6401).getSheet_image().isEmpty());
        // Back from the result sheet, once confirmed, goes to the batch list, not the dashboard.
        sheet.onBackPressed();
        yes(sheet, PhysicalScheduledMonitor.class);
    }

    /** Work kept offline is exported from the home screen and cleared; nothing left to export; logout and Back. */
    @Test
    public void exportAllClearsThenLogoutAndBack() throws Exception {
        PhysicalDashboard dashboard = dashboard(0);
        // The active network is kept so it can be restored later. Setting it to null makes the
        // screens behave as offline.
        ConnectivityManager cm = (ConnectivityManager) dashboard.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        PhysicalBatchAssessment in = click(dashboard, R.id.btn_markin, PhysicalBatchAssessment.class);
        select(in, R.id.spi_batch, 1);
        // Offline, the mark-in photo is only stored, yet the screen still shows its success alert,
        // with the double space in the text.
        capture(in, R.id.btn_capture, false);
        assertEquals("Photo submitted  successfully.", alert());
        in.onBackPressed();
        PhysicalPhotoburst burst = click(yes(in, PhysicalDashboard.class), R.id.btn_photoburst, PhysicalPhotoburst.class);
        capture(burst, R.id.btn_capture, false);

        // The father's name is changed after the capture, so the export must read the current row,
        // not a copy taken at capture time.
        new DataBaseOpenHelper(burst).getWritableDatabase().execSQL("UPDATE physical_user_array SET fathername = 'Tiwari & <Sons>' WHERE uid = 6401");
        PhysicalAssessment home = Robolectric.buildActivity(PhysicalAssessment.class).setup().get();
        home.findViewById(R.id.btn_import).performClick();
        // The export is confirmed, but with no network it stops at the connection alert and sends
        // nothing.
        yes();
        assertEquals("Please check your internet connection.", alert());
        shadowOf(cm).setActiveNetworkInfo(network);
        // The network is restored and a snapshot taken, then the confirmed export is awaited.
        int before = StubServer.count("physical_export");
        home.findViewById(R.id.btn_import).performClick();
        yes();
        JSONObject sent = posted(before, ShadowDialog.getLatestDialog());
        // Here location is an array, unlike the single object sent by each capture. The export
        // holds the one stored assessment and the burst photo of batch 7401.
        assertEquals("complete_export", sent.getJSONArray("location").getJSONObject(0).getString("type"));
        assertEquals(1, sent.getJSONArray("physical_assessments").length());
        assertFalse(sent.getJSONArray("physical_assessments").getJSONObject(0).getString("image_in").isEmpty());
        assertEquals("Tiwari & <Sons>", sent.getJSONArray("physical_assessments").getJSONObject(0).getString("fathername"));
        assertEquals(7401, sent.getJSONArray("photo_burst").getJSONObject(0).getInt("batchid"));
        assertTrue(alert().startsWith("Received"));
        // After the accepted export, both local tables are emptied.
        DataBaseOpenHelper db = new DataBaseOpenHelper(home);
        assertEquals(0, db.getAllPhysicalAssessments().size());
        assertEquals(0, db.getAllPhotoBurst().size());

        // With nothing left stored, the export is refused with an alert.
        home.findViewById(R.id.btn_import).performClick();
        yes();
        assertEquals("You do not have physical assessment to export, Please complete first & try again.", alert());
        // A fresh burst screen stores one photo. The export then gets no reply, so that photo must
        // still be stored. The block returns null because unanswered's argument must return a
        // value.
        capture(Robolectric.buildActivity(PhysicalPhotoburst.class).setup().get(), R.id.btn_capture, false);
        StubServer.unanswered(() -> { home.findViewById(R.id.btn_import).performClick(); yes(); return null; });
        assertEquals(1, db.getAllPhotoBurst().size());
        // A confirmed logout opens the login screen and clears agent_login_id to "". The default
        // "x" tells a cleared value apart from a missing key.
        home.findViewById(R.id.txt_logout).performClick();
        yes(home, AgentLoginActivity.class);
        assertEquals("", prefs().getString("agent_login_id", "x"));
        // Back on a new home screen asks to exit, and accepting finishes it.
        PhysicalAssessment again = Robolectric.buildActivity(PhysicalAssessment.class).setup().get();
        again.onBackPressed();
        yes();
        assertTrue(again.isFinishing());
    }

    /** Batch status rows: a reused row shows its new item's mark-in status, not the earlier item's. */
    @Test
    public void batchStatusRowShowsItsOwnStatus() {
        // A plain Activity supplies the context and inflation for the adapter, outside the app's
        // screens.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UserDetailsMonitor done = new UserDetailsMonitor();
        done.setImage_status(1);
        // The first item has image_status 1. The second keeps the default, which the adapter shows
        // as an empty string.
        BatchStatusAdapter adapter = new BatchStatusAdapter(activity, new ArrayList<>(Arrays.asList(done, new UserDetailsMonitor())));
        ListView list = new ListView(activity);
        View row = adapter.getView(0, null, list);
        assertEquals("1", ((TextView) row.findViewById(R.id.txt_instatus)).getText().toString());
        // Row 0's view is reused for item 1, which must replace the "1" with its own empty status.
        assertEquals("", ((TextView) adapter.getView(1, row, list).findViewById(R.id.txt_instatus)).getText().toString());
    }

    // ---- steps ----

    /** The home screen with the prefs the physical assessor's online login stores (importThenBatchesStatusAndDashboard logs in), after an import. */
    static PhysicalAssessment home() throws Exception {
        // These prefs stand in for what the assessor's online login stores. commit() writes them
        // before the activity reads them, and accessor_id 5401 is the id the import sends.
        prefs().edit().putString("accessor_id", "5401").putString("agent_name", "Assessor").putString("type_id", "accessor")
                .putString("LATITUDE", "26.9124").putString("LONGITUDE", "75.7873").commit();
        PhysicalAssessment home = Robolectric.buildActivity(PhysicalAssessment.class).setup().get();
        importBatches(home);
        return home;
    }

    /**
     * Clicks import and confirms, then waits for the asynchronous reply to move the scheduled
     * count off "0". Two imported batches are expected.
     */
    static void importBatches(PhysicalAssessment home) throws Exception {
        home.findViewById(R.id.txt_import).performClick();
        yes();
        StubServer.await(() -> !text(home, R.id.txt_asss_value).equals("0"));
        assertEquals("2", text(home, R.id.txt_asss_value));
    }

    /** Imported batches -> the batch at this position -> its status -> its dashboard. */
    static PhysicalDashboard dashboard(int position) throws Exception {
        // Clicking the count opens the batch list. The row at the given position is built fresh
        // and clicked, and Start assessment leads from its status screen to the dashboard.
        PhysicalScheduledMonitor batches = click(home(), R.id.txt_asss_value, PhysicalScheduledMonitor.class);
        ListView list = (ListView) batches.findViewById(R.id.lv_batch);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
        return click(next(batches, PhysicalBatchStatus.class), R.id.btn_startassessment, PhysicalDashboard.class);
    }

    /** Clicks the capture button, answers AndroidCamera's camera with a JPEG and hands the photo back; returns what was posted. */
    static JSONObject capture(Activity caller, int button, boolean posted) throws Exception {
        // The caller must start AndroidCamera, which in turn must start an image-capture intent
        // that names an output file.
        caller.findViewById(button).performClick();
        Intent toCamera = shadowOf(caller).getNextStartedActivity();
        assertEquals(AndroidCamera.class.getName(), toCamera.getComponent().getClassName());
        AndroidCamera camera = Robolectric.buildActivity(AndroidCamera.class, toCamera).setup().get();
        Intent shot = shadowOf(camera).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
        Uri file = shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes a real 64x48 JPEG at quality 90 to the requested path, so the screens can read a
        // real photo.
        try (FileOutputStream jpeg = new FileOutputStream(file.getPath())) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        }
        // AndroidCamera gets RESULT_OK first. Its own result code and intent are then handed to
        // the caller as the answer to the original intent.
        shadowOf(camera).receiveResult(shot, Activity.RESULT_OK, null);
        // The snapshot is taken before the caller receives the result, because any upload starts
        // from that hand-back.
        int before = StubServer.count("physical_export");
        Dialog shown = ShadowDialog.getLatestDialog();
        shadowOf(caller).receiveResult(toCamera, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        return posted ? posted(before, shown) : null;
    }

    /** Waits until the stand-in kept one more physical export and the screen showed a new dialog; returns that export. */
    static JSONObject posted(int before, Dialog shown) throws Exception {
        // Waits until there are more export records than before and a dialog other than the
        // earlier one is showing. This means the screen has handled the reply. The last stored
        // body is then parsed.
        StubServer.await(() -> StubServer.count("physical_export") > before && ShadowDialog.getLatestDialog() != shown);
        return new JSONObject(StubServer.last("physical_export"));
    }

    /** The candidate's stored row, with its images. */
    static Physical_user_array candidate(Context context, int uid) {
        // Scans all stored assessment rows for the uid and returns null when none matches.
        for (Physical_user_array row : new DataBaseOpenHelper(context).getAllPhysicalAssessments()) {
            if (row.getUid() == uid) return row;
        }
        return null;
    }

    /**
     * Idling after setSelection runs the selection callbacks queued on the main looper before the
     * caller reads the screen.
     */
    static void select(Activity activity, int spinner, int position) {
        ((Spinner) activity.findViewById(spinner)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks the view and returns the activity it starts, failing if that activity is of another
     * class.
     */
    static <T extends Activity> T click(Activity from, int id, Class<T> next) {
        from.findViewById(id).performClick();
        return next(from, next);
    }

    /**
     * Takes the next intent the screen started, checks its target class, and builds that activity
     * from the same intent so its extras arrive.
     */
    static <T extends Activity> T next(Activity from, Class<T> next) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(next, intent).setup().get();
    }

    /**
     * Presses the positive button of the latest alert, then idles so the work it posts runs.
     */
    static void yes() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Confirms the latest alert, expects the current screen to finish, and returns the activity it
     * started.
     */
    static <T extends Activity> T yes(Activity from, Class<T> next) {
        yes();
        assertTrue(from.isFinishing());
        return next(from, next);
    }

    /**
     * The message of the most recent alert dialog, whichever screen showed it.
     */
    static String alert() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The app's shared preferences under Constants.PREFS, the same file that home() seeds and that
     * logout clears.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(Constants.PREFS, Context.MODE_PRIVATE);
    }
}
