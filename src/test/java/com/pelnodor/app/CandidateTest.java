/*
 * Drives a candidate of the imported batch 7101 through the app screen by screen. Each next
 * activity is built from the intent the previous one started, and results are read back through
 * DataBaseOpenHelper and StubServer. Before each test, StubServer is started and
 * LoginTest.importAssessorData runs, so candidates and papers exist in the app database before any
 * candidate logs in. Time is moved by advancing the main looper, which drives the test timer's
 * ticks and finish. The helpers login, next, alert, yes and type come from LoginTest, so a change
 * to how they wait or drain affects both classes.
 */
package com.pelnodor.app;

import static com.pelnodor.app.LoginTest.alert;
import static com.pelnodor.app.LoginTest.importAssessorData;
import static com.pelnodor.app.LoginTest.login;
import static com.pelnodor.app.LoginTest.next;
import static com.pelnodor.app.LoginTest.type;
import static com.pelnodor.app.LoginTest.yes;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.pelnodor.StubServer;
import com.pelnodor.beans.User_question_paper;
import com.pelnodor.database.DataBaseOpenHelper;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A candidate of an imported batch takes the theory test, and the logins around it. */
@RunWith(RobolectricTestRunner.class)
public class CandidateTest {

    /**
     * Opened on the same application as the activities, so it reads the rows they wrote; it is set
     * anew before each test.
     */
    DataBaseOpenHelper db;

    @Before
    public void importBatches() throws Exception {
        StubServer.start();
        importAssessorData();
        db = new DataBaseOpenHelper(RuntimeEnvironment.getApplication());
    }

    /** Login, profile, instructions, test on its batch's 10 minutes (the later 7102 has 25), feedback, thanks, login: stored, backed up, uploaded; no second test. */
    @Test
    public void theoryTestFromLoginToThanks() throws Exception {
        // The count is taken before the test, so the later check expects exactly one more upload
        // whatever earlier tests sent.
        int uploads = StubServer.count("candidate_export");
        QuestionireActivity test = startTest("cand6101", "pw6101");
        TextView qno = (TextView) test.findViewById(R.id.txt_qno);
        // The paper has five questions, and the test opens on the first.
        assertEquals("Question : 1 / 5", qno.getText().toString());
        // Answers question 1 with option 1 and moves past question 2 unanswered. It then answers
        // question 3 with option 3, so questions 4 and 5 are never shown.
        test.findViewById(R.id.radio_option1).performClick();
        test.findViewById(R.id.btn_next).performClick();
        test.findViewById(R.id.btn_next).performClick();
        test.findViewById(R.id.radio_option3).performClick();
        // Thirty seconds on the main looper fire the timer's ticks. With a 10-minute paper about
        // 9:30 remain, so the display reads 00:09 and some seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(((TextView) test.findViewById(R.id.txt_timer)).getText().toString().startsWith("Time left : 00:09:"));
        // Submitting asks for confirmation, which yes() accepts.
        test.findViewById(R.id.btn_submit).performClick();
        yes();

        // The confirmed submit starts the feedback screen, which is built from that intent.
        Intent intent = shadowOf(test).getNextStartedActivity();
        CandidateFeedbackActivity feedback = Robolectric.buildActivity(CandidateFeedbackActivity.class, intent).setup().get();
        // Accepts the alert the feedback screen shows once it is set up.
        yes();
        // Clicks the Good answer of each of the 11 choice questions. Their ids are looked up by
        // name at run time, from radioGoodQ1 to radioGoodQ11.
        for (int q = 1; q <= 11; q++)
            feedback.findViewById(feedback.getResources().getIdentifier("radioGoodQ" + q, "id", "com.pelnodor.app")).performClick();
        // Markup-like text shows that free text is stored and sent unchanged.
        type(feedback, R.id.edt_ques12, "The questions & <b>pictures</b> were clear");
        type(feedback, R.id.edt_ques13, "Enough time");
        type(feedback, R.id.edt_ques14, "None");
        feedback.findViewById(R.id.btn_submit).performClick();
        // The wait ends when the feedback screen finishes after its submit.
        StubServer.await(feedback::isFinishing);

        // There is one stored row per question, 5 in all. Question 1 holds answer 1, question 2 is
        // flagged empty and question 3 holds answer 3.
        ArrayList<User_question_paper> answers = db.getUserRespQuesPaper("6101");
        assertEquals(5, answers.size());
        assertEquals("1", answers.get(0).getUser_answer_id());
        assertEquals("1", answers.get(1).getIsNull());
        assertEquals("3", answers.get(2).getUser_answer_id());
        // The blank list holds three ids, one for each of the three questions of five left
        // unanswered (2, 4 and 5 above).
        assertEquals("91021,91041,91051", db.getBlankQuestions("6101").getQuesblankdetails());
        assertEquals("10", db.getBlankQuestions("6101").getPapertime());
        // About 30 seconds were used, so the consumed time begins with zero hours and zero
        // minutes.
        assertTrue(db.getTimeStatus("6101", 1).getConsumed_time().startsWith("00:00:"));
        // The Good choice is stored as "2".
        assertEquals("2", db.getCandidateFeedback("6101").get(0).getQuest1());

        Intent upload;
        // Discards any other started services until the candidate upload service turns up.
        while (!(upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).getComponent()
                .getClassName().equals(CandidateIntentService.class.getName())) ;
        // The file name joins the test kind, batch 7101 and candidate 6101.
        assertEquals("theory_7101_6101", upload.getStringExtra(CandidateIntentService.FILE_NAME));
        // Robolectric only records started services, so the test builds the service and runs
        // onHandleIntent itself, on this thread.
        Robolectric.buildIntentService(CandidateIntentService.class, upload).create().get().onHandleIntent(upload);
        File backup = new File(Environment.getExternalStorageDirectory(), "download/theory_7101_6101.txt");
        // The backup in the download folder holds only lowercase hex of at least 64 digits, not
        // readable JSON.
        assertTrue(new String(Files.readAllBytes(backup.toPath())).matches("[0-9a-f]{64,}"));
        assertEquals(uploads + 1, StubServer.count("candidate_export"));
        // The last upload body carries the 5 answers, the feedback text as typed and the
        // candidate's user id.
        JSONObject sent = new JSONObject(StubServer.last("candidate_export"));
        assertEquals(5, sent.getJSONArray("user_question_paper").length());
        assertEquals("Enough time", sent.getJSONArray("candidate_feedback").getJSONObject(0).getString("quest13"));
        assertEquals("The questions & <b>pictures</b> were clear", sent.getJSONArray("candidate_feedback").getJSONObject(0).getString("quest12"));
        assertEquals("6101", sent.getJSONObject("user_detail").getString("userid"));

        // The thanks screen's button leads back to the login.
        Activity thanks = Robolectric.buildActivity(ThanksActivity.class, shadowOf(feedback).getNextStartedActivity()).setup().get();
        thanks.findViewById(R.id.btn_submit).performClick();
        Intent again = shadowOf(thanks).getNextStartedActivity();
        assertEquals(AgentLoginActivity.class.getName(), again.getComponent().getClassName());
        // A second login of the finished candidate starts no screen and alerts instead.
        assertNull(next(login(again, 1, "cand6101", "pw6101")));
        assertEquals("You have completed your assessment, You can not login again.", alert());
    }

    /** The profile and login count are found under the uid: later logins skip the profile; after four, refused. */
    @Test
    public void laterLoginsSkipTheProfileUntilTheAccountIsInactive() throws Exception {
        // The first login of this candidate opens the profile, and submitting it leads to the
        // instructions.
        Activity profile = Robolectric.buildActivity(ProfileActivity.class,
                shadowOf(login(null, 1, "cand6102", "pw6102")).getNextStartedActivity()).setup().get();
        profile.findViewById(R.id.btn_submit).performClick();
        assertEquals(InstructionActivity.class.getName(), next(profile));
        // Logins 2, 3 and 4 skip the profile and go straight to the instructions.
        for (int i = 2; i <= 4; i++)
            assertEquals(InstructionActivity.class.getName(), next(login(null, 1, "cand6102", "pw6102")));
        // The fifth login is refused, so counting the first, four logins are allowed.
        assertNull(next(login(null, 1, "cand6102", "pw6102")));
        assertEquals("Your account is inactive.", alert());
    }

    /** When the allotted minutes run out the test submits itself with what was answered. */
    @Test
    public void timeUpSubmitsTheTest() throws Exception {
        QuestionireActivity test = startTest("cand6103", "pw6103");
        test.findViewById(R.id.radio_option2).performClick();
        // Eleven minutes pass the 10-minute paper, so the timer finishes and the test moves to
        // feedback with no submit click and no yes().
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(11));
        assertEquals(CandidateFeedbackActivity.class.getName(), next(test));
        ArrayList<User_question_paper> answers = db.getUserRespQuesPaper("6103");
        // The one answer given is kept, and the other four questions land in the blank list.
        assertEquals("2", answers.get(0).getUser_answer_id());
        assertEquals("91021,91031,91041,91051", db.getBlankQuestions("6103").getQuesblankdetails());
        // The candidate's paper status reads "2" after the timed-out submit.
        assertEquals("2", db.getUserAuthentication("cand6103", "pw6103", "user").getPaper_status());
    }

    /** The test's timer cancelled from its own tick, as when a candidate finishes early, ticks and finishes no more. */
    @Test
    public void timerCancelledFromItsTickStops() {
        // An array lets the anonymous timer count: index 0 counts ticks and index 1 counts
        // finishes.
        int[] calls = new int[2];
        new MyCountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                calls[0]++;
                cancel();
            }

            @Override
            public void onFinish() {
                calls[1]++;
            }
        }.start();
        // Ten seconds is twice the timer's 5-second span, enough for any later tick or finish to
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // One tick ran, its cancel stopped every later tick, and onFinish never ran.
        assertEquals(1, calls[0]);
        assertEquals(0, calls[1]);
    }

    /** First login of a candidate: the profile (filled from the import) and the instructions, up to the test. */
    private QuestionireActivity startTest(String id, String password) throws Exception {
        // A candidate's first login must open the profile, which the assertion checks.
        Intent intent = shadowOf(login(null, 1, id, password)).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), intent.getComponent().getClassName());
        Activity profile = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
        // The profile is submitted as the import filled it, with nothing typed.
        profile.findViewById(R.id.btn_submit).performClick();
        Activity instructions = Robolectric.buildActivity(InstructionActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();
        // Next on the instructions starts the test screen, which is built from that intent.
        instructions.findViewById(R.id.btn_next).performClick();
        return Robolectric.buildActivity(QuestionireActivity.class,
                shadowOf(instructions).getNextStartedActivity()).setup().get();
    }
}
