/*
 * Robolectric tests that drive the centre-audit screens from login through import, the audit
 * profile, the NOS list, the questions screen and the exports to StubServer. Each screen is built
 * by hand from the Intent the previous one started, taken with
 * shadowOf(...).getNextStartedActivity(), so the tests chain activities themselves. The shared
 * steps at the bottom (nosList, open, answer, finish, exportAll, back) carry the common path.
 * Dialogs are answered through ShadowAlertDialog, and the main looper is idled after each Yes.
 * Traffic is checked by reading StubServer.count for a script before an action and again after,
 * then parsing StubServer.last.
 */
package com.pelnodor.central_audit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.pelnodor.StubServer;
import com.pelnodor.app.AgentLoginActivity;
import com.pelnodor.app.AndroidCamera;
import com.pelnodor.app.LoginTest;
import com.pelnodor.app.R;
import com.pelnodor.database.DataBaseOpenHelper;
import com.pelnodor.util.Constants;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.Arrays;

/** Centre audit from the Center Audit login against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CentreAuditTest {
    /**
     * Message the questions screen shows once the last answer's upload is answered; finish() waits
     * for exactly this text before clicking OK.
     */
    static final String DONE = "Your response have been submitted successfully.";

    @Before
    public void device() throws Exception {
        // Started before every test so each login, import and export in the test has something
        // answering it.
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front because the photo step launches AndroidCamera, which needs camera and
        // storage access.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LoginTest.locationOn();
    }

    /** Login, import, Next, centres, the profile with its mobile check, the centre's NOS list. */
    @Test
    public void importCentresProfileNosList() throws Exception {
        // Two NOS rows for the first centre, which is picked inside nosList().
        NosDetailsActivity list = nosList();
        assertEquals(2, ((ListView) list.findViewById(R.id.lv_nosdetails)).getAdapter().getCount());
        // texts reads the row's TextViews in order: NOS name, audit status, export status, then
        // the validate action, which later tests click.
        assertEquals(Arrays.asList("Workshop and tools", "Pending", "Pending", "Validate"), texts(row(list, 0)));
        assertEquals("Classroom and records", texts(row(list, 1)).get(0));
    }

    /** Yes with a photo and a remark, then No in Hindi; stored, received, NOS Completed, back to the rest. */
    @Test
    public void auditOneNos() throws Exception {
        // Taken before the audit so the later check can require exactly one more upload, whatever
        // earlier tests sent.
        int sent = StubServer.count("central_audit_export");
        CentralAuditQuestions q = open(nosList(), 0);
        assertEquals("Total questions : 3", text(q, R.id.txt_totalquest));
        assertEquals("Does the workshop have the tools listed in the curriculum?", text(q, R.id.txt_question));
        // Submitting with no option chosen is refused with a dialog and does not advance.
        q.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please select an option", alert());
        // Yes demands a photo before it is accepted, unlike No, which the answer() step submits
        // with no photo.
        q.findViewById(R.id.radioyes).performClick();
        q.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please capture image.", alert());
        // One captured photo adds one thumbnail to the gallery strip.
        photo(q);
        assertEquals(1, ((LinearLayout) q.findViewById(R.id.lin_gallery)).getChildCount());
        ((EditText) q.findViewById(R.id.edt_remark)).setText("Tools complete");
        // First question accepted: Yes, one photo, a remark.
        q.findViewById(R.id.btn_submit).performClick();

        // No is chosen before the language change; the refusal below shows that switching language
        // clears the choice.
        q.findViewById(R.id.radiono).performClick();
        ((Spinner) q.findViewById(R.id.spi_language)).setSelection(1);
        // Idled so the spinner's selection handler runs and the question is redrawn in the chosen
        // language.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("क्या हर वर्कबेंच ठीक हालत में है?", text(q, R.id.txt_question));
        q.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please select an option", alert());
        // Questions two and three answered No; the third answer triggers the upload that finish()
        // waits for.
        answer(q, R.id.radiono);
        answer(q, R.id.radiono);
        // Another NOS is still Pending, so the finished audit returns to the NOS list rather than
        // to the centres.
        NosDetailsActivity list = nosAgain(finish(q));

        // Responses are kept on the device under user 5201, centre 2101 and NOS 3101, one row per
        // question.
        assertEquals(3, new DataBaseOpenHelper(q).getAuditResponse("5201", 2101, 3101).size());
        assertEquals(sent + 1, StubServer.count("central_audit_export"));
        JSONObject got = new JSONObject(StubServer.last("central_audit_export"));
        JSONArray answers = got.getJSONArray("audit_response");
        // Yes is sent as 1 and No as 2, so Yes, No, No gives "1 2 2", with the remark on the first
        // answer.
        assertEquals("1 2 2 Tools complete", answers.getJSONObject(0).getString("ques_response") + " "
                + answers.getJSONObject(1).getString("ques_response") + " "
                + answers.getJSONObject(2).getString("ques_response") + " "
                + answers.getJSONObject(0).getString("ques_remark"));
        // The photo is tied to question 3111, the first question, the only one answered Yes.
        assertEquals("3111", got.getJSONArray("audit_image").getJSONObject(0).getString("q_id"));
        // The image field carries the photo's encoded bytes, so even the 80x60 JPEG from photo()
        // gives a string well over 100 characters.
        assertTrue(got.getJSONArray("audit_image").getJSONObject(0).getString("image").length() > 100);
        // Column 1 is the audit status: the audited NOS reads Completed and the other stays
        // Pending.
        assertEquals("Completed", texts(row(list, 0)).get(1));
        assertEquals("Pending", texts(row(list, 1)).get(1));
    }

    /** Export a completed NOS to nos_status; validate it: the stand-in's questions are asked again. */
    @Test
    public void exportAndValidateNos() throws Exception {
        // NOS 0 must be completed first, since a Pending row refuses export (see
        // nosListRefusalsAndLastNos).
        NosDetailsActivity list = auditAllNo(nosList(), 0);
        int sent = StubServer.count("nos_status");
        // The current dialog is kept so the wait below ends only when a different dialog, the
        // export's result, appears.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        row(list, 0).findViewById(R.id.txt_exportcstatus).performClick();
        StubServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        assertEquals(sent + 1, StubServer.count("nos_status"));
        assertEquals("Response syncronised successfully.", alert());
        JSONObject got = new JSONObject(StubServer.last("nos_status"));
        // The centre detail names user, centre and NOS as strings, keys in this order.
        assertEquals("{\"c_id\":\"2101\",\"nos_id\":\"3101\",\"u_id\":\"5201\"}",
                got.getJSONArray("center_detail").getJSONObject(0).toString());
        assertEquals(3, got.getJSONArray("audit_response").length());
        // Column 2, the export status, changes to Completed/Sync after a successful export.
        assertEquals("Completed/Sync", texts(row(list, 0)).get(2));
        // A second export of the synced row, with the server left unanswered, must show no new
        // dialog.
        AlertDialog synced = ShadowAlertDialog.getLatestAlertDialog();
        StubServer.unansweredInline(() -> row(list, 0).findViewById(R.id.txt_exportcstatus).performClick());
        assertSame(synced, ShadowAlertDialog.getLatestAlertDialog());

        // The validate action asks the server for questions and opens them in Validate mode.
        row(list, 0).findViewById(R.id.txt_syncaction).performClick();
        StubServer.await(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals("Validate", intent.getStringExtra("validate"));
        // The question ids come from the server's reply, in the order it gave them.
        assertEquals(Arrays.asList("3111", "3112", "3113"), intent.getStringArrayListExtra("qidlist"));
        CentralAuditQuestions q = Robolectric.buildActivity(CentralAuditQuestions.class, intent).setup().get();
        assertEquals("Total questions : 3", text(q, R.id.txt_totalquest));
        assertEquals("Does the workshop have the tools listed in the curriculum?", text(q, R.id.txt_question));
        // In Validate mode a No with a remark is accepted with no photo.
        q.findViewById(R.id.radiono).performClick();
        ((EditText) q.findViewById(R.id.edt_remark)).setText("Rechecked");
        q.findViewById(R.id.btn_submit).performClick();
        // Validating replaces the stored first answer: its remark is now the new one.
        assertEquals("Rechecked", new DataBaseOpenHelper(q).getAuditResponse("5201", 2101, 3101).get(0).getQuestion_remark());
    }

    /** Export all audits, then delete all audit data (and Back on the NOS and centre lists). */
    @Test
    public void exportAllThenDeleteAll() throws Exception {
        NosDetailsActivity list = auditAllNo(nosList(), 0);
        // Back twice, each confirmed, leads from the NOS list to the centres and then to the
        // import screen, where export all lives.
        CenterAuditDetails centres = Robolectric.buildActivity(CenterAuditDetails.class, back(list)).setup().get();
        LoadDataActivity load = Robolectric.buildActivity(LoadDataActivity.class, back(centres)).setup().get();
        int sent = StubServer.count("central_audit_export");
        exportAll(load);
        assertEquals(sent + 1, StubServer.count("central_audit_export"));
        JSONObject got = new JSONObject(StubServer.last("central_audit_export"));
        // One location, one centre profile and the three answers are sent together in one export.
        assertEquals("1 1 3", got.getJSONArray("location").length() + " "
                + got.getJSONArray("center_profile").length() + " " + got.getJSONArray("audit_response").length());
        // 1 + 1 + 3 = 5, the count the result dialog reports.
        assertTrue(alert().startsWith("Received 5 records"));
        // Exporting again with the server unanswered must not produce a new Received message.
        StubServer.unansweredInline(() -> {
            load.findViewById(R.id.txt_export).performClick();
            yes();
        });
        assertFalse(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).startsWith("Received"));

        load.findViewById(R.id.txtdeleterecords).performClick();
        assertEquals("Are you sure to delete all records?", alert());
        // First Yes confirms the delete; the second closes the success dialog and returns to
        // login.
        yes();
        assertTrue(alert().startsWith("All Records have been successfully deleted"));
        yes();
        assertEquals(AgentLoginActivity.class.getName(), shadowOf(load).getNextStartedActivity().getComponent().getClassName());
        DataBaseOpenHelper db = new DataBaseOpenHelper(load);
        // Centres, question ids and responses are all emptied.
        assertEquals("0 0 0", db.getCenterRecords().size() + " " + db.getAllQesId().size() + " " + db.getAllAuditResponse().size());
        // With nothing imported, Next is hidden again, as before the first import.
        assertEquals(View.GONE, load.findViewById(R.id.btn_next).getVisibility());
    }

    /** Export all is refused with no audit and goes ahead with a single answer (left by a logout mid-audit). */
    @Test
    public void exportAllNeedsAnyRecord() throws Exception {
        int sent = StubServer.count("central_audit_export");
        // NOS 1 gets just one answer before logout, leaving a partial audit on the device.
        CentralAuditQuestions q = open(nosList(), 1);
        answer(q, R.id.radiono);
        q.findViewById(R.id.txt_logout).performClick();
        yes();
        assertEquals(AgentLoginActivity.class.getName(), shadowOf(q).getNextStartedActivity().getComponent().getClassName());
        // Logging in again keeps that answer, so export all has one response to send.
        LoadDataActivity load = login();
        exportAll(load);
        assertEquals(sent + 1, StubServer.count("central_audit_export"));
        assertEquals(1, new JSONObject(StubServer.last("central_audit_export")).getJSONArray("audit_response").length());

        load.findViewById(R.id.txtdeleterecords).performClick();
        yes();
        // The negative button closes the dialog left by the delete; after the delete nothing
        // remains to export.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        load.findViewById(R.id.txt_export).performClick();
        yes();
        assertEquals("You do not have audit to export, Please complete audit first & try again.", alert());
        // The refused export sends nothing, so the count is still the one from the earlier export.
        assertEquals(sent + 1, StubServer.count("central_audit_export"));
    }

    /** NOS list: Pending rows refuse export and validate, a completed one cannot be reopened; the last NOS completes the centre. */
    @Test
    public void nosListRefusalsAndLastNos() throws Exception {
        NosDetailsActivity list = nosList();
        row(list, 1).findViewById(R.id.txt_exportcstatus).performClick();
        assertEquals("Nos audit not completed yet.", ShadowToast.getTextOfLatestToast());
        // Cleared so the next assertion can only pass on a toast raised by the validate click.
        ShadowToast.reset();
        row(list, 1).findViewById(R.id.txt_syncaction).performClick();
        assertEquals("Nos audit not completed yet.", ShadowToast.getTextOfLatestToast());
        list = auditAllNo(list, 0);
        // Tapping the status of a completed NOS is refused with a toast and starts no screen.
        row(list, 0).findViewById(R.id.txt_status).performClick();
        assertEquals("Nos already completed.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list).getNextStartedActivity());

        CentralAuditQuestions q = open(list, 1);
        for (int i = 0; i < 3; i++) answer(q, R.id.radiono);
        // Completing the centre's last NOS sends the user back to the centre list, not the NOS
        // list.
        Intent next = finish(q);
        assertEquals(CenterAuditDetails.class.getName(), next.getComponent().getClassName());
        CenterAuditDetails centres = Robolectric.buildActivity(CenterAuditDetails.class, next).setup().get();
        // The audited centre reads Completed and the untouched second centre stays Free.
        assertEquals("Completed", ((TextView) centre(centres, 0).findViewById(R.id.txt_centerstatus)).getText().toString());
        assertEquals("Free", ((TextView) centre(centres, 1).findViewById(R.id.txt_centerstatus)).getText().toString());
        // A completed centre can still be tapped and opens its NOS list.
        click(centres, 0);
        assertEquals(NosDetailsActivity.class.getName(), shadowOf(centres).getNextStartedActivity().getComponent().getClassName());
    }

    /** Back asks first on the audit screens (and is refused in the questions); logout clears the login. */
    @Test
    public void backAndLogout() throws Exception {
        NosDetailsActivity list = nosList();
        // A profile screen built with no Intent still confirms Back and returns to the centres.
        AuditProfileActivity profile = Robolectric.buildActivity(AuditProfileActivity.class).setup().get();
        assertEquals(CenterAuditDetails.class.getName(), back(profile).getComponent().getClassName());
        CentralAuditQuestions q = open(list, 0);
        // Back on the questions screen is refused with a dialog and leaves the activity running.
        q.onBackPressed();
        assertEquals("You can not go back, complete center audit.", alert());
        assertFalse(q.isFinishing());
        LoadDataActivity load = Robolectric.buildActivity(LoadDataActivity.class).setup().get();
        load.onBackPressed();
        assertEquals("Are you sure you want to exit?", alert());
        yes();
        assertTrue(load.isFinishing());
        for (Class<? extends Activity> screen : Arrays.asList(LoadDataActivity.class, CenterAuditDetails.class,
                NosDetailsActivity.class)) {
            Activity a = Robolectric.buildActivity(screen).setup().get();
            a.findViewById(R.id.txt_logout).performClick();
            assertEquals("Are you sure to logout?", alert());
            yes();
            assertEquals(AgentLoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
            // type_id is cleared to an empty string; the default "x" tells an emptied value apart
            // from a missing key.
            assertEquals("", a.getSharedPreferences(Constants.PREFS, Context.MODE_PRIVATE).getString("type_id", "x"));
        }
    }

    /** Import: a failed request offers nothing to go on with; importing again does. */
    @Test
    public void failedImportThenImportAgain() throws Exception {
        LoadDataActivity load = login();
        // Held as a Runnable so the same clicks run once with the server unanswered and once
        // answered.
        Runnable importing = () -> {
            load.findViewById(R.id.txt_import).performClick();
            yes();
        };
        // With no reply the import finds no schedule and keeps Next hidden.
        StubServer.unansweredInline(importing);
        assertEquals("You do not have scheduled audit.", alert());
        assertEquals(View.GONE, load.findViewById(R.id.btn_next).getVisibility());
        StubServer.inline(importing);
        assertEquals(View.VISIBLE, load.findViewById(R.id.btn_next).getVisibility());
    }

    /** A remark with & and < reaches the server from the audit's upload, the NOS export and export all. */
    @Test
    public void remarkWithMarkupInEveryExport() throws Exception {
        // Contains & and tag markup; each of the three export paths must deliver it unchanged.
        String remark = "Tea & <b>biscuits</b>";
        CentralAuditQuestions q = open(nosList(), 0);
        q.findViewById(R.id.radiono).performClick();
        ((EditText) q.findViewById(R.id.edt_remark)).setText(remark);
        q.findViewById(R.id.btn_submit).performClick();
        answer(q, R.id.radiono);
        answer(q, R.id.radiono);
        int sent = StubServer.count("central_audit_export");
        NosDetailsActivity list = nosAgain(finish(q));
        assertEquals(sent + 1, StubServer.count("central_audit_export"));
        // First path: the upload made when the audit finishes.
        assertEquals(remark, firstRemark("central_audit_export"));

        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        row(list, 0).findViewById(R.id.txt_exportcstatus).performClick();
        StubServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        assertEquals("Response syncronised successfully.", alert());
        // Second path: the single-NOS export.
        assertEquals(remark, firstRemark("nos_status"));

        CenterAuditDetails centres = Robolectric.buildActivity(CenterAuditDetails.class, back(list)).setup().get();
        exportAll(Robolectric.buildActivity(LoadDataActivity.class, back(centres)).setup().get());
        assertTrue(alert().startsWith("Received 5 records"));
        // Third path: export all, which again reports 5 records (one location, one profile, three
        // answers).
        assertEquals(remark, firstRemark("central_audit_export"));
    }

    /** The audit's upload fails: the screen says so and goes back to the NOS list; the answers stay. */
    @Test
    public void failedUploadSaysNotSynchronised() throws Exception {
        CentralAuditQuestions q = open(nosList(), 0);
        // All three answers are given while the server is unanswered, so the upload after the
        // third fails.
        StubServer.unansweredInline(() -> {
            for (int i = 0; i < 3; i++) answer(q, R.id.radiono);
        });
        assertEquals("Something went wrong, response not syncronised.", alert());
        yes();
        // After the failure message the screen still returns to the NOS list.
        nosAgain(shadowOf(q).getNextStartedActivity());
        // The failed upload does not remove the stored answers.
        assertEquals(3, new DataBaseOpenHelper(q).getAuditResponse("5201", 2101, 3101).size());
    }

    // ---- steps ----

    static String firstRemark(String script) throws Exception {
        // Remark of the first answer in the last body sent to the given script.
        return new JSONObject(StubServer.last(script)).getJSONArray("audit_response").getJSONObject(0).getString("ques_remark");
    }

    /** Online Center Audit login as auditor1; returns the LoadDataActivity it starts. */
    static LoadDataActivity login() throws Exception {
        AgentLoginActivity screen = LoginTest.login(null, 2, "auditor1", "aud5201");
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoadDataActivity.class.getName(), next.getComponent().getClassName());
        // The import screen is built from the Intent login started, so any extras it carries are
        // kept.
        return Robolectric.buildActivity(LoadDataActivity.class, next).setup().get();
    }

    /** Login, import, Next, the first centre (Jaipur) and its profile form; returns the NOS list. */
    static NosDetailsActivity nosList() throws Exception {
        LoadDataActivity load = login();
        View next = load.findViewById(R.id.btn_next);
        // Next stays hidden until an import has succeeded.
        assertEquals(View.GONE, next.getVisibility());
        load.findViewById(R.id.txt_import).performClick();
        yes();
        // The import answers asynchronously; the wait ends once Next is shown.
        StubServer.await(() -> next.getVisibility() == View.VISIBLE);
        next.performClick();
        // Next asks for confirmation before starting the centre list.
        yes();
        CenterAuditDetails centres = Robolectric.buildActivity(CenterAuditDetails.class,
                shadowOf(load).getNextStartedActivity()).setup().get();
        assertEquals(2, ((ListView) centres.findViewById(R.id.lv_centeraudit)).getAdapter().getCount());
        assertEquals(Arrays.asList("4101", "Skill Centre Jaipur", "MI Road, Jaipur", "Free"), texts(centre(centres, 0)));
        click(centres, 0);
        AuditProfileActivity profile = Robolectric.buildActivity(AuditProfileActivity.class,
                shadowOf(centres).getNextStartedActivity()).setup().get();
        assertEquals("4101", text(profile, R.id.edt_centerid));
        assertEquals("Skill Centre Jaipur", text(profile, R.id.edt_name));
        profile.findViewById(R.id.btn_submit).performClick();
        // An empty mobile number is refused and no screen is started.
        assertEquals("Please enter valid mobile no.", alert());
        assertNull(shadowOf(profile).getNextStartedActivity());
        ((EditText) profile.findViewById(R.id.edt_mobile)).setText("9811122233");
        profile.findViewById(R.id.btn_submit).performClick();
        return Robolectric.buildActivity(NosDetailsActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
    }

    /** Taps a Pending NOS; returns the questions screen it starts. */
    static CentralAuditQuestions open(NosDetailsActivity list, int pos) {
        row(list, pos).findViewById(R.id.txt_status).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        // A Pending row opens the questions in Direct mode; the validate action instead uses
        // Validate.
        assertEquals("Direct", intent.getStringExtra("validate"));
        return Robolectric.buildActivity(CentralAuditQuestions.class, intent).setup().get();
    }

    /** Audits a NOS with No to all three questions; returns the NOS list it goes back to. */
    static NosDetailsActivity auditAllNo(NosDetailsActivity list, int pos) throws Exception {
        CentralAuditQuestions q = open(list, pos);
        for (int i = 0; i < 3; i++) answer(q, R.id.radiono);
        // Three No answers need no photo, so every NOS can be completed this way.
        return nosAgain(finish(q));
    }

    /** The NOS list a finished audit returns to while the centre has NOS left. */
    static NosDetailsActivity nosAgain(Intent intent) {
        // Fails if the audit ended the centre, which sends the user to CenterAuditDetails instead.
        assertEquals(NosDetailsActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(NosDetailsActivity.class, intent).setup().get();
    }

    /**
     * Picks the given radio button and submits one question; a Yes would also need a photo.
     */
    static void answer(CentralAuditQuestions q, int radio) {
        q.findViewById(radio).performClick();
        q.findViewById(R.id.btn_submit).performClick();
    }

    /** Waits for the upload's message after the last answer, clicks OK, returns the screen it starts. */
    static Intent finish(CentralAuditQuestions q) throws Exception {
        // The null check comes first because alert() needs a dialog to exist; the wait ends only
        // on the success text.
        StubServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && DONE.equals(alert()));
        assertEquals(DONE, alert());
        yes();
        return shadowOf(q).getNextStartedActivity();
    }

    /** Captures a photo through AndroidCamera, the device camera answered with a small JPEG. */
    static void photo(Activity caller) throws Exception {
        caller.findViewById(R.id.btn_capture_sheet).performClick();
        Intent toCamera = shadowOf(caller).getNextStartedActivity();
        AndroidCamera camera = Robolectric.buildActivity(AndroidCamera.class, toCamera).setup().get();
        Intent capture = shadowOf(camera).getNextStartedActivity();
        Uri out = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The JPEG is written to the path AndroidCamera asked for before any result is delivered,
        // so the file exists when the result is handled.
        try (FileOutputStream file = new FileOutputStream(out.getPath())) {
            Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, file);
        }
        // The capture result goes to AndroidCamera first, and its own result is then passed back
        // to the screen that opened it.
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);
        shadowOf(caller).receiveResult(toCamera, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
    }

    /**
     * Clicks export all, confirms the warning, then waits for the next dialog, the export's
     * result.
     */
    static void exportAll(LoadDataActivity load) throws Exception {
        load.findViewById(R.id.txt_export).performClick();
        assertEquals("Make sure you have completed all center audit.", alert());
        // Kept so the wait below ends on a dialog other than this confirmation.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        yes();
        StubServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != confirm);
    }

    /** Back with its confirmation answered Yes; returns the screen it starts. */
    static Intent back(Activity screen) {
        screen.onBackPressed();
        assertEquals("Are you sure want to go back.", alert());
        yes();
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * Passing null as convertView asks the adapter for a new view for the row, so clicks go to
     * listeners set up for that position.
     */
    static View row(NosDetailsActivity list, int pos) {
        ListView lv = (ListView) list.findViewById(R.id.lv_nosdetails);
        return lv.getAdapter().getView(pos, null, lv);
    }

    static View centre(CenterAuditDetails centres, int pos) {
        ListView lv = (ListView) centres.findViewById(R.id.lv_centeraudit);
        return lv.getAdapter().getView(pos, null, lv);
    }

    /**
     * Position and id are both pos, which is what the centre list's item listener receives.
     */
    static void click(CenterAuditDetails centres, int pos) {
        ((ListView) centres.findViewById(R.id.lv_centeraudit)).performItemClick(centre(centres, pos), pos, pos);
    }

    /**
     * Expects the row to be a LinearLayout whose children are all TextViews; any other child fails
     * the cast.
     */
    static java.util.List<String> texts(View row) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < ((LinearLayout) row).getChildCount(); i++)
            out.add(((TextView) ((LinearLayout) row).getChildAt(i)).getText().toString());
        return out;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Message of the latest dialog; fails if none has been shown.
     */
    static String alert() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    static void yes() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idled so work posted by the click, such as the next dialog or a started screen, runs
        // before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
