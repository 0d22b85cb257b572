/*
 * Tests AgentLoginActivity's field checks and exit prompt, routing after online logins, offline
 * logins of imported or signed-up accounts, and the Dashboard's failed import, with StubServer
 * started before each test. Its static helpers are also CandidateTest's steps: loginScreen turns
 * location on and builds the screen, login fills it and clicks, and next, alert and yes read or
 * answer what the click produced. Started intents and dialogs outlive the screen that made them,
 * so login drains old intents and compares the latest dialog before and after a click. Shared
 * preferences and the static Constants URLs carry state from one login to the next.
 */
package com.pelnodor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.pelnodor.StubServer;
import com.pelnodor.central_audit.LoadDataActivity;
import com.pelnodor.database.DataBaseOpenHelper;
import com.pelnodor.physical_assessment.PhysicalAssessment;
import com.pelnodor.util.Constants;
import com.pelnodor.util.JSONparser;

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

/** The login's checks and Back, online and offline logins, sign-up then login. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void server() throws Exception {
        StubServer.start();
    }

    /** No type, short id, short password each give their alert; Back asks before leaving. */
    @Test
    public void loginChecksAndBackConfirmation() throws Exception {
        // Type 0 is the spinner's unselected entry, so the type is refused whatever the id and
        // password.
        login(null, 0, "assessor1", "asr5101");
        assertEquals("Please select type.", alert());
        // Each call builds a fresh screen with exactly one bad field, so each alert names that
        // field's check.
        login(null, 1, "as", "asr5101");
        assertEquals("Please enter valid login Id", alert());
        AgentLoginActivity screen = login(null, 1, "assessor1", "as");
        assertEquals("Please enter valid password", alert());
        // A failed check starts no screen.
        assertNull(shadowOf(screen).getNextStartedActivity());

        // Back asks first, and confirming does not finish this activity, as the last assertion
        // records.
        screen.onBackPressed();
        assertEquals("Are you sure, you want to exit?", alert());
        yes();
        assertFalse(screen.isFinishing());
    }

    /** The stand-in's reply decides the next screen; a refused login shows its message. */
    @Test
    public void onlineLoginRoutesByLoginType() throws Exception {
        // Type 1 with the assessor's account opens the assessor profile and stores the id, type
        // and server address from StubServer's reply.
        assertEquals(AssessorProfileActivity.class.getName(), next(login(null, 1, "assessor1", "asr5101")));
        SharedPreferences prefs = prefs();
        assertEquals("5101", prefs.getString("accessor_id", ""));
        assertEquals("accessor", prefs.getString("type_id", ""));
        assertEquals("http://localhost:8089", prefs.getString("server_ip", ""));
        assertEquals("http://localhost:8089/offline_api/", Constants.URL);

        // Type 2 with the auditor's account opens LoadDataActivity. The monitor and physical
        // accounts also use type 1, so the reply, not the spinner, picks Dashboard or
        // PhysicalAssessment.
        assertEquals(LoadDataActivity.class.getName(), next(login(null, 2, "auditor1", "aud5201")));
        assertEquals("5201", prefs().getString("accessor_id", ""));
        assertEquals(Dashboard.class.getName(), next(login(null, 1, "monitor1", "mon5301")));
        assertEquals(PhysicalAssessment.class.getName(), next(login(null, 1, "physical1", "phy5401")));

        // A refused login alerts with the server's message and stays on the screen.
        AgentLoginActivity refused = login(null, 1, "assessor1", "wrong1");
        assertEquals("Wrong password.", alert());
        assertNull(shadowOf(refused).getNextStartedActivity());

        // Keeps the URL so the finally block can restore the static field for later tests.
        String url = Constants.AGENT_LOGIN_URL;
        // Port 1 on localhost gives a failed connection, which the login reports as a missing
        // internet connection.
        Constants.AGENT_LOGIN_URL = "http://localhost:1/offline_api/agent_login.php?";
        try {
            // The "Wrong password." alert is still the latest, so the wait looks for a different
            // dialog, not just any dialog.
            Dialog before = ShadowDialog.getLatestDialog();
            refused.findViewById(R.id.btn_login).performClick();
            StubServer.await(() -> ShadowDialog.getLatestDialog() != before);
            assertEquals("Please check internet connection.", alert());
        } finally {
            Constants.AGENT_LOGIN_URL = url;
        }
    }

    /** Imported assessor (profile submitted) and centre auditor log in with the network off. */
    @Test
    public void offlineLoginOfImportedAssessorAndAuditor() throws Exception {
        // Offline login needs the assessor's data imported first.
        importAssessorData();
        Intent audit = shadowOf(login(null, 2, "auditor1", "aud5201")).getNextStartedActivity();
        LoadDataActivity load = Robolectric.buildActivity(LoadDataActivity.class, audit).setup().get();
        // The auditor's own import, once confirmed, must finish before going offline; the Next
        // button appearing marks its end.
        load.findViewById(R.id.txt_import).performClick();
        yes();
        StubServer.await(() -> load.findViewById(R.id.btn_next).getVisibility() == View.VISIBLE);

        // From here no network is active, so the next logins can only match stored accounts.
        networkOff();
        // With the profile already submitted, the assessor goes to the assessment home instead of
        // the profile, and the stored name comes from the local record.
        assertEquals(AssessmentActivity.class.getName(), next(login(null, 1, "assessor1", "asr5101")));
        assertEquals("Asha Verma", prefs().getString("agent_name", ""));
        assertEquals(LoadDataActivity.class.getName(), next(login(null, 2, "auditor1", "aud5201")));
        assertEquals("Meena Joshi", prefs().getString("agent_name", ""));
        assertEquals("5201", prefs().getString("accessor_id", ""));
    }

    /** Sign-up checks its form, stores the account and returns to the login, which accepts it offline. */
    @Test
    public void signUpThenLogin() throws Exception {
        // With no intent given, the screen comes from the launch intent.
        AgentLoginActivity screen = loginScreen(null);
        screen.findViewById(R.id.txt_signup).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(SignupActivity.class.getName(), intent.getComponent().getClassName());
        SignupActivity signup = Robolectric.buildActivity(SignupActivity.class, intent).setup().get();
        type(signup, R.id.edt_name, "Kiran Rao");
        // A two-letter login id is refused here with the same message the login screen gives.
        type(signup, R.id.edt_login, "kr");
        type(signup, R.id.edt_password, "kiran55");
        type(signup, R.id.edt_mobile, "9800001234");
        signup.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please enter valid login Id", alert());
        type(signup, R.id.edt_login, "kiran.rao");
        // Once the id passes, sign-up starts the login screen again.
        signup.findViewById(R.id.btn_submit).performClick();
        Intent back = shadowOf(signup).getNextStartedActivity();
        assertEquals(AgentLoginActivity.class.getName(), back.getComponent().getClassName());

        // Offline, so the new account can only be accepted from local storage.
        networkOff();
        // The intent returned by sign-up is reused, and the new account routes to the assessor
        // profile.
        assertEquals(AssessorProfileActivity.class.getName(), next(login(back, 1, "kiran.rao", "kiran55")));
        assertEquals("Kiran Rao", prefs().getString("agent_name", ""));
    }

    /** A monitoring login's Dashboard keeps its assessment when a new one cannot be fetched, and says so. */
    @Test
    public void dashboardKeepsAssessmentWhenImportFails() throws Exception {
        Intent intent = shadowOf(login(null, 1, "monitor1", "mon5301")).getNextStartedActivity();
        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class, intent).setup().get();
        DataBaseOpenHelper db = new DataBaseOpenHelper(RuntimeEnvironment.getApplication());
        // Fetches the monitor's assessment from StubServer directly and blanks its total time
        // before handing it to parsingData.
        JSONObject json = new JSONparser().makeHttpRequest2(Constants.IMPORT_ASSESSMENT_URL + "assessor_id=5301");
        json.getJSONArray("batch_record").getJSONObject(0).put("assessment_total_time", "");
        dashboard.parsingData(json);
        // Even with the blank time, both users of batch 7301 are stored, and the assessment button
        // opens AssessmentActivity.
        assertEquals(2, db.getUserArrayByBatch(7301).size());
        assertEquals(AssessmentActivity.class.getName(), next(dashboard));

        // Recorded so the check below can tell a new dialog from the old one.
        Dialog before = ShadowDialog.getLatestDialog();
        // StubServer gives the click's request no answer, and a new alert must still come up.
        StubServer.unansweredInline(() -> dashboard.findViewById(R.id.btn_assessment).performClick());
        assertNotSame(before, ShadowDialog.getLatestDialog());
        assertEquals("Please check your internet connection.", alert());
        // With no active network the click gives the same alert.
        networkOff();
        dashboard.findViewById(R.id.btn_assessment).performClick();
        assertEquals("Please check your internet connection.", alert());
        // Neither failure removed or added batches: only 7301 is stored.
        assertEquals(Arrays.asList("7301"), db.getAllBatchId());
    }

    // ---- steps shared with CandidateTest ----

    /** Online assessor login, the profile form, then the import of the assessor's batches. */
    static void importAssessorData() throws Exception {
        // Online login of the assessor, whose first login opens the profile form.
        Intent intent = shadowOf(login(null, 1, "assessor1", "asr5101")).getNextStartedActivity();
        Activity profile = Robolectric.buildActivity(AssessorProfileActivity.class, intent).setup().get();
        // Date of birth, address and mobile are filled before submitting.
        type(profile, R.id.edt_dob, "05-14-1985");
        type(profile, R.id.edt_address, "1 Main Road, Jaipur");
        type(profile, R.id.edt_mobile, "9800005101");
        profile.findViewById(R.id.btn_submit).performClick();
        AssessmentActivity home = Robolectric.buildActivity(AssessmentActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();
        // The import is confirmed with yes, and the wait ends when the batch count leaves "0".
        home.findViewById(R.id.txt_import).performClick();
        yes();
        TextView batches = (TextView) home.findViewById(R.id.txt_asss_value);
        StubServer.await(() -> !batches.getText().toString().equals("0"));
        // Two batches are imported, among them 7101, which CandidateTest uses.
        assertEquals("2", batches.getText().toString());
    }

    /** The login screen (from the launcher, or the given intent) on a device whose location is on. */
    static AgentLoginActivity loginScreen(Intent intent) {
        // Location is turned on before the activity is created, so the screen finds it ready.
        locationOn();
        // A null intent means the launch intent, as from the device launcher.
        if (intent == null) intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.pelnodor.app");
        return Robolectric.buildActivity(AgentLoginActivity.class, intent).setup().get();
    }

    /** Location permitted, GPS on and a fix known, so no screen asks for location. */
    public static void locationOn() {
        Application app = RuntimeEnvironment.getApplication();
        // Grants fine location, enables GPS and posts a fix on the shadow location manager.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(26.9124);
        fix.setLongitude(75.7873);
        shadowOf(manager).simulateLocation(fix);
    }

    /** Picks the type, types id and password, clicks Login and waits until the screen moved on or alerted. */
    public static AgentLoginActivity login(Intent intent, int type, String id, String password) throws Exception {
        AgentLoginActivity screen = loginScreen(intent);
        ((Spinner) screen.findViewById(R.id.spi_type)).setSelection(type);
        // Idling runs the spinner's selection callback, which Android posts instead of calling at
        // once.
        shadowOf(Looper.getMainLooper()).idle();
        type(screen, R.id.edt_login, id);
        type(screen, R.id.edt_password, password);
        // Recorded so the wait below can tell a dialog from this click apart from an older one.
        Dialog before = ShadowDialog.getLatestDialog();
        while (shadowOf(screen).getNextStartedActivity() != null) ; // earlier screens' leftovers
        // The drain above lets next() afterwards return the intent started by this click.
        screen.findViewById(R.id.btn_login).performClick();
        // Waits until the click either moved on, finishing this screen, or showed a new dialog.
        StubServer.await(() -> screen.isFinishing() || ShadowDialog.getLatestDialog() != before);
        return screen;
    }

    /**
     * Takes the next started intent and gives its activity class name, or null when none was
     * started; each call uses that intent up.
     */
    static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Clicks the latest alert's positive button; its listener runs from the main looper. */
    static void yes() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Gives the message of the latest alert, which may be an old one when the action showed none,
     * so callers compare dialogs first where that matters.
     */
    static String alert() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /**
     * Sets the text directly, without key events.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static SharedPreferences prefs() {
        // The same preferences file the app writes, named by Constants.PREFS.
        return RuntimeEnvironment.getApplication().getSharedPreferences(Constants.PREFS, Context.MODE_PRIVATE);
    }

    static void networkOff() {
        // A null active network makes the app see no connection.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }
}
