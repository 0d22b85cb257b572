/*
 * Robolectric tests of the monitoring flow: a monitoring login reaching Dashboard, the assessment
 * download, and the MonitoringAssement and ScheduledMonitor screens. Those screens import batches,
 * mark theory and practical in and out attendance with a photo, export it to StubServer and log
 * out. Screens are chained by taking the Intent each one started through next(), which also waits
 * and checks the target class. The db field seeds rows and checks what the screens stored or
 * cleared. Dialogs are answered with yes(), which idles the main looper.
 */
package com.pelnodor.monitoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ListView;
import android.widget.TextView;

import com.pelnodor.StubServer;
import com.pelnodor.app.AgentLoginActivity;
import com.pelnodor.app.AndroidCamera;
import com.pelnodor.app.AssessmentActivity;
import com.pelnodor.app.Dashboard;
import com.pelnodor.app.LoginTest;
import com.pelnodor.app.R;
import com.pelnodor.beans.Attendance;
import com.pelnodor.beans.Batch_record;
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

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

/** Dashboard (reached by a monitoring login) and MonitoringAssement / ScheduledMonitor against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MonitoringTest {
    /**
     * Opened on the application context in setUp, so it reads and writes the same data the screens
     * use.
     */
    private DataBaseOpenHelper db;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        db = new DataBaseOpenHelper(RuntimeEnvironment.getApplication());
    }

    @Test
    public void monitoringLoginDashboardDownloadsAssessmentAndOpensMonitoring() throws Exception {
        // A monitoring login leads to the Dashboard.
        AgentLoginActivity login = LoginTest.login(null, 1, "monitor1", "mon5301");
        Intent toDashboard = next(login, Dashboard.class);

        // A stale batch is stored before the download; the check below shows the download leaves
        // only the server's batch.
        Batch_record old = new Batch_record();
        old.setBatch_id(9999);
        db.addBatchRecord(old);
        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class, toDashboard).setup().get();
        dashboard.findViewById(R.id.btn_assessment).performClick();
        Intent toAssessment = next(dashboard, AssessmentActivity.class);
        assertEquals(Arrays.asList("7301"), db.getAllBatchId());
        Activity assessment = Robolectric.buildActivity(AssessmentActivity.class, toAssessment).setup().get();
        // The assessment screen counts the one downloaded batch.
        assertEquals("1", text(assessment, R.id.txt_asss_value));

        dashboard.findViewById(R.id.btn_monitoring).performClick();
        next(dashboard, MonitoringAssement.class);
    }

    @Test
    public void monitoringImportMarkAttendanceExportAndLogout() throws Exception {
        // Preferences are written directly instead of logging in; the latitude written here comes
        // back in the export's location.
        RuntimeEnvironment.getApplication().getSharedPreferences(Constants.PREFS, Context.MODE_PRIVATE).edit()
                .putString("accessor_id", "5301").putString("type_id", "accessor").putString("agent_name", "Assessor")
                .putString("LATITUDE", "26.9").putString("LONGITUDE", "75.8").commit();
        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
        dashboard.findViewById(R.id.btn_monitoring).performClick();
        MonitoringAssement home = Robolectric.buildActivity(MonitoringAssement.class,
                next(dashboard, MonitoringAssement.class)).setup().get();
        // Nothing is imported yet, so the scheduled count starts at 0.
        assertEquals("0", text(home, R.id.txt_asss_value));
        home.findViewById(R.id.txt_import).performClick();
        yes(ShadowAlertDialog.getLatestAlertDialog());
        // The import answers asynchronously; the wait ends when both batches are counted.
        StubServer.await(() -> "2".equals(text(home, R.id.txt_asss_value)));
        assertEquals("2", text(home, R.id.txt_pending_value));

        // Tapping the count finishes the home screen and opens the batch list.
        home.findViewById(R.id.txt_asss_value).performClick();
        assertTrue(home.isFinishing());
        ScheduledMonitor batches = Robolectric.buildActivity(ScheduledMonitor.class,
                next(home, ScheduledMonitor.class)).setup().get();
        ListView lvBatches = (ListView) batches.findViewById(R.id.lv_schedule);
        assertEquals(2, lvBatches.getCount());
        // Choosing the first batch shows its name in the header and swaps to its two candidates.
        lvBatches.performItemClick(null, 0, 0);
        assertEquals("Wiring Morning", text(batches, R.id.txt_header));
        ListView lvCandidates = (ListView) batches.findViewById(R.id.lv_candidates);
        assertEquals(2, lvCandidates.getCount());
        // The four dialog items are picked in order for the first candidate, each with a photo;
        // the export below shows them as theory in, theory out, practical in, practical out.
        for (int which = 0; which < 4; which++) mark(batches, lvCandidates, which);
        // After all four marks the candidate's line shows both theory and practical as Out.
        assertTrue(lvCandidates.getItemAtPosition(0).toString()
                .endsWith("(mon6311)\nTheory : Out    Practical : Out"));
        // Picking theory in again is refused with a toast and no camera is started.
        lvCandidates.performItemClick(null, 0, 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("Theory In already marked.", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(batches).getNextStartedActivity());

        // The first Back returns from candidates to the batch list; the second asks to leave the
        // screen.
        batches.onBackPressed();
        assertEquals(2, lvBatches.getCount());
        batches.onBackPressed();
        yes(ShadowAlertDialog.getLatestAlertDialog());
        MonitoringAssement back = Robolectric.buildActivity(MonitoringAssement.class,
                next(batches, MonitoringAssement.class)).setup().get();
        assertEquals("2", text(back, R.id.txt_asss_value));

        int sent = StubServer.count("monitor_export");
        // This button sends the attendance export; the wait ends when the stored theory rows are
        // cleared.
        back.findViewById(R.id.btn_import).performClick();
        yes(ShadowAlertDialog.getLatestAlertDialog());
        StubServer.await(() -> db.getAttendanceAllTheory().isEmpty());
        assertEquals(sent + 1, StubServer.count("monitor_export"));
        JSONObject data = new JSONObject(StubServer.last("monitor_export"));
        assertEquals("26.9", data.getJSONObject("location").getString("latitude"));
        JSONArray attendance = data.getJSONArray("attendance");
        // Four marks for one candidate give four rows, each with the candidate's uid and batch and
        // an encoded photo.
        assertEquals(4, attendance.length());
        String kinds = "";
        for (int i = 0; i < 4; i++) {
            JSONObject row = attendance.getJSONObject(i);
            assertEquals(6311, row.getInt("uid"));
            assertEquals(7311, row.getInt("batch_id"));
            assertTrue(row.getString("image").length() > 100);
            kinds += row.getString("att_type") + ":" + row.getString("mark_type") + " ";
        }
        assertEquals("theory:in theory:out practical:in practical:out ", kinds);
        // Practical rows are cleared as well once the export is answered.
        assertTrue(db.getAttendanceAllPractical().isEmpty());
        // The result dialog reports the four rows the server received.
        assertTrue(message().startsWith("Received 4 records"));

        back.findViewById(R.id.txt_logout).performClick();
        yes(ShadowAlertDialog.getLatestAlertDialog());
        next(back, AgentLoginActivity.class);
        // Logout leaves type_id as an empty string; the null default would show if the key were
        // gone.
        assertEquals("", back.getSharedPreferences(Constants.PREFS, Context.MODE_PRIVATE).getString("type_id", null));
    }

    @Test
    public void monitoringRefusalsOneRowExportBackAndBatchesLogout() throws Exception {
        // Built with no import, so there is no schedule and no attendance to export.
        MonitoringAssement home = Robolectric.buildActivity(MonitoringAssement.class).setup().get();
        home.findViewById(R.id.txt_asss_value).performClick();
        assertEquals("You do not have scheduled Monitoring.", message());
        assertEquals(null, shadowOf(home).getNextStartedActivity());
        home.findViewById(R.id.btn_import).performClick();
        yes(ShadowAlertDialog.getLatestAlertDialog());
        // Export is refused while no attendance is stored.
        assertEquals("You do not have attendance to export, Please mark attendance first & try again.", message());

        // One practical row alone is exported, as a plain element of "attendance".
        Attendance one = new Attendance();
        one.setUid(6321);
        one.setBatch_id(7312);
        one.setOutStatus(1);
        one.setOut_Image("b3V0");
        db.addAttendancePractical(one);
        int sent = StubServer.count("monitor_export");
        home.findViewById(R.id.btn_import).performClick();
        yes(ShadowAlertDialog.getLatestAlertDialog());
        // The wait ends when the sent practical row is removed.
        StubServer.await(() -> db.getAttendanceAllPractical().isEmpty());
        assertEquals(sent + 1, StubServer.count("monitor_export"));
        JSONObject row = new JSONObject(StubServer.last("monitor_export")).getJSONArray("attendance").getJSONObject(0);
        // A row with only an out status is sent as practical, out.
        assertEquals("practical", row.getString("att_type"));
        assertEquals("out", row.getString("mark_type"));

        // A later export the server never answers keeps the attendance it did not send.
        db.addAttendancePractical(one);
        StubServer.unansweredInline(() -> {
            home.findViewById(R.id.btn_import).performClick();
            yes(ShadowAlertDialog.getLatestAlertDialog());
        });
        // The unanswered export leaves the stored row in place.
        assertEquals(1, db.getAttendanceAllPractical().size());

        home.onBackPressed();
        yes(ShadowAlertDialog.getLatestAlertDialog());
        // Confirming Back finishes the home screen.
        assertTrue(home.isFinishing());

        ScheduledMonitor batches = Robolectric.buildActivity(ScheduledMonitor.class).setup().get();
        batches.findViewById(R.id.txt_logout).performClick();
        yes(ShadowAlertDialog.getLatestAlertDialog());
        // Logout from the batch list opens login and finishes the screen.
        next(batches, AgentLoginActivity.class);
        assertTrue(batches.isFinishing());
    }

    /** Picks mark type `which` for the first candidate and answers the camera with a JPEG. */
    private static void mark(ScheduledMonitor batches, ListView candidates, int which) throws Exception {
        // Position 0 is the first candidate of the batch chosen earlier; the click opens the
        // dialog of mark types.
        candidates.performItemClick(null, 0, 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which);
        Intent toCamera = shadowOf(batches).getNextStartedActivity();
        assertEquals(AndroidCamera.class.getName(), toCamera.getComponent().getClassName());
        AndroidCamera camera = Robolectric.buildActivity(AndroidCamera.class, toCamera).setup().get();
        Intent capture = shadowOf(camera).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        File photo = new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // The parent folder of the requested path is created before the JPEG is written.
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        // The camera result reaches AndroidCamera first, and its own result is then passed to
        // ScheduledMonitor, which stores the mark.
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);
        shadowOf(batches).receiveResult(toCamera, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        // The toast names the mark type picked, taken from the same MARK_TYPES index.
        assertEquals(ScheduledMonitor.MARK_TYPES[which] + " marked successfully.", ShadowToast.getTextOfLatestToast());
    }

    private static Intent next(Activity from, Class<?> to) throws Exception {
        // Screens may start the next activity after a server reply, so this waits before reading
        // the Intent.
        StubServer.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void yes(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idled so work posted by the click runs before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Fails if no dialog has been shown yet.
     */
    private static String message() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
