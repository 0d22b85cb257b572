/*
 * Runs one candidate's timed theory test. onCreate loads the batch's paper, keeps per-question
 * arrays of chosen options and spent time, shows the first question, records the start time and
 * starts a countdown whose ticks keep TimeService running. Navigation, the language spinner and
 * submit each call saveAnswer before leaving the shown question, so the arrays hold the latest
 * choice and time. submit, reached from the dialog or the timer, writes one user_question_paper
 * row per question, then the blank-question summary, then the done status and end time, in that
 * order, before CandidateFeedbackActivity opens.
 */
package com.pelnodor.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.pelnodor.beans.Batch_record;
import com.pelnodor.beans.BlankQuestions;
import com.pelnodor.beans.Question_record;
import com.pelnodor.beans.User_question_paper;
import com.pelnodor.database.DataBaseOpenHelper;
import com.pelnodor.util.Constants;
import com.pelnodor.util.LoggedInTime;
import com.pelnodor.util.TimeService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * The candidate's timed theory test: the batch's theory paper one question at a time, in English
 * or Hindi. Submit (or the end of the allotted minutes) stores the answers, the times and the
 * blank-question record, marks the paper done ("2") and opens CandidateFeedbackActivity.
 */
public class QuestionireActivity extends Activity {

	/** Set when the test starts; TimeService and LoggedInTime compute the elapsed time from it. */
	public static Date startingTime;
	/**
	 * Total test time text, set by submit from startingTime; being static, it outlives this
	 * activity.
	 */
	public static String LoggedintimeValue;

	SharedPreferences pelnodor_pref;
	Context cntx;
	DataBaseOpenHelper dbOpenHelper;
	private TextView txt_userwelcome, txt_timer, txt_qno, txt_question;
	private Spinner spi_language;
	private RadioGroup radioGroup;
	private Button btn_previous, btn_next, btn_submit;
	/**
	 * count is the index of the question on screen; language decides which texts showQuestion
	 * reads.
	 */
	private String uid, agent_name, papersetId, language = "English";
	private int batch_id, count = 0;
	/**
	 * shownAt marks when time on the shown question started counting; showQuestion and saveAnswer
	 * both reset it.
	 */
	private long minutes, shownAt;
	ArrayList<Question_record> questions = new ArrayList<Question_record>();
	/** Chosen option per question, "1" to "4"; "0" while unanswered. */
	private String[] answers;
	/** Milliseconds spent on each question. */
	private long[] spent;
	MyCountDownTimer countDownTimer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.questionire);

		pelnodor_pref = getSharedPreferences(Constants.PREFS, Context.MODE_PRIVATE);
		cntx = this;
		dbOpenHelper = new DataBaseOpenHelper(this);
		uid = pelnodor_pref.getString("useeidd", "");
		agent_name = pelnodor_pref.getString("agent_name", "");
		batch_id = pelnodor_pref.getInt("batch_id", 0);

		txt_userwelcome = (TextView) findViewById(R.id.txt_userwelcome);
		txt_timer = (TextView) findViewById(R.id.txt_timer);
		txt_qno = (TextView) findViewById(R.id.txt_qno);
		txt_question = (TextView) findViewById(R.id.txt_question);
		spi_language = (Spinner) findViewById(R.id.spi_language);
		radioGroup = (RadioGroup) findViewById(R.id.radio_options);
		btn_previous = (Button) findViewById(R.id.btn_previous);
		btn_next = (Button) findViewById(R.id.btn_next);
		btn_submit = (Button) findViewById(R.id.btn_submit);
		txt_userwelcome.setText("Hi, " + agent_name);

		// The same paper InstructionActivity found for this batch
		papersetId = dbOpenHelper.getPaperSetId(1, batch_id);
		// Each id is parsed as an int, so it must be numeric. Ids whose question is not found are
		// skipped, so the paper can hold fewer questions than ids.
		for (String id : dbOpenHelper.getQescommonId(papersetId)) {
			Question_record q = dbOpenHelper.getQuestion(Integer.parseInt(id), papersetId);
			if (q != null)
				questions.add(q);
		}
		Log.d("Questions: ", papersetId + " : " + questions.size());
		// Both arrays follow the order of questions, index for index.
		answers = new String[questions.size()];
		spent = new long[questions.size()];
		for (int i = 0; i < answers.length; i++)
			answers[i] = "0";

		spi_language.setAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, new String[]{"English", "Hindi"}));
		spi_language.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// The current choice is saved first, then the same question is redrawn in the new
				// language with its answer kept.
				saveAnswer();
				language = spi_language.getSelectedItem().toString();
				showQuestion(count);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		btn_previous.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				saveAnswer();
				// The button is disabled on the first question, which keeps count - 1 at 0 or
				// above.
				showQuestion(count - 1);
			}
		});
		btn_next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				saveAnswer();
				// The button is disabled on the last question, which keeps count + 1 inside the
				// list.
				showQuestion(count + 1);
			}
		});
		btn_submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				confirmSubmit();
			}
		});
		// The paper must hold at least one question, since showQuestion calls questions.get(0).
		showQuestion(0);

		startingTime = Calendar.getInstance().getTime();
		// The start is stored as yyyy-MM-dd HH:mm:ss text, with 1 as the last argument, the same
		// value submit passes to updateendttime.
		dbOpenHelper.updatestarttime(uid, getDateTime(), 1);

		// Allotted minutes of the candidate's own batch; when its record has none, the import's
		// static, or the stored copy when the static was lost
		minutes = Constants.MinutesExpire;
		// The batch loop below runs after both fallbacks and overrides them: with MinutesExpire 0,
		// a stored "30" and a batch record of "45", the test lasts 45 minutes.
		if (minutes == 0)
			minutes = Long.parseLong(pelnodor_pref.getString("assessment_total_time", "0"));
		for (Batch_record batch : dbOpenHelper.getBtachRecords())
			if (batch.getBatch_id() == batch_id && !TextUtils.isEmpty(batch.getAssessment_total_time()))
				minutes = Long.parseLong(batch.getAssessment_total_time());
		// Minutes become milliseconds, e.g. 45 * 60 * 1000 = 2,700,000, ticking once a second.
		countDownTimer = new MyCountDownTimer(minutes * 60 * 1000, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				txt_timer.setText("Time left : " + hms(millisUntilFinished / 1000));
				// Starting an already running service again only delivers another start command to
				// it.
				startService(new Intent(QuestionireActivity.this, TimeService.class));
			}

			@Override
			public void onFinish() {
				// Running out of time submits whatever is saved, without the confirmation dialog.
				submit();
			}
		};
		countDownTimer.start();
	}

	private void showQuestion(int i) {
		count = i;
		shownAt = System.currentTimeMillis();
		Question_record q = questions.get(i);
		boolean hindi = language.equalsIgnoreCase("Hindi");
		txt_qno.setText("Question : " + (i + 1) + " / " + questions.size());
		txt_question.setText(hindi ? q.getHindi_q() : q.getEng_q());
		String[] options = hindi
				? new String[]{q.getHindi_option_a(), q.getHindi_option_b(), q.getHindi_option_c(), q.getHindi_option_d()}
				: new String[]{q.getEng_option_a(), q.getEng_option_b(), q.getEng_option_c(), q.getEng_option_d()};
		// Clearing first means an unanswered question shows no option checked instead of the
		// previous question's choice.
		radioGroup.clearCheck();
		for (int k = 0; k < 4; k++) {
			// The group's first four children must be the option buttons in a-to-d order, because
			// child k shows option k+1 and saveAnswer maps the index back to 1-4.
			RadioButton rb = (RadioButton) radioGroup.getChildAt(k);
			rb.setText(options[k]);
			if (answers[i].equals(String.valueOf(k + 1)))
				rb.setChecked(true);
		}
		btn_previous.setEnabled(i > 0);
		btn_next.setEnabled(i < questions.size() - 1);
	}

	/** Keeps the shown question's choice and the time spent on it. */
	private void saveAnswer() {
		// With nothing checked the id is -1, no view is found and the index is -1, so an earlier
		// answer is kept; a choice cannot be cleared back to "0".
		int checked = radioGroup.indexOfChild(findViewById(radioGroup.getCheckedRadioButtonId()));
		if (checked >= 0)
			answers[count] = String.valueOf(checked + 1);
		// Time adds up over visits; resetting shownAt stops a second save from counting the same
		// span twice.
		spent[count] += System.currentTimeMillis() - shownAt;
		shownAt = System.currentTimeMillis();
	}

	private void submit() {
		saveAnswer();
		// Cancelling stops further ticks, which would otherwise restart TimeService after it is
		// stopped below.
		countDownTimer.cancel();
		stopService(new Intent(this, TimeService.class));
		LoggedintimeValue = LoggedInTime.getTotalTime(startingTime);

		String quesBlank = "", ansBlank = "";
		for (int i = 0; i < questions.size(); i++) {
			// A question still at "0" is stored with isNull "1".
			boolean blank = answers[i].equals("0");
			User_question_paper qpaper = new User_question_paper();
			qpaper.setBatch_id(batch_id);
			qpaper.setUser_id(uid);
			qpaper.setSet_id(papersetId);
			qpaper.setQ_id(questions.get(i).getQid());
			qpaper.setUser_answer_id(answers[i]);
			// Seconds are truncated: 3,725,400 ms gives 3725 s and "01:02:05".
			qpaper.setConsumed_time(hms(spent[i] / 1000));
			qpaper.setIsNull(blank ? "1" : "0");
			dbOpenHelper.addUserQuesPaper(qpaper);
			if (blank)
				quesBlank += (quesBlank.length() > 0 ? "," : "") + questions.get(i).getQid();
			// Example: answers "2", "0", "4" give ansBlank "2,0,4" and quesBlank only the second
			// question's qid.
			ansBlank += (i > 0 ? "," : "") + answers[i];
		}

		// Blank questions (their qids) and the answers in paper order, "0" for blank ones
		BlankQuestions blankQues = new BlankQuestions();
		// The paper set id is stored as the center id and must be numeric for parseInt.
		blankQues.setCenterid(Integer.parseInt(papersetId));
		blankQues.setBatchid(batch_id);
		blankQues.setUserid(uid);
		blankQues.setPapertime(String.valueOf(minutes));
		blankQues.setQuesblankdetails(quesBlank);
		blankQues.setAnsblankdetails(ansBlank);
		// "0" means no record yet for this paper, batch and uid; otherwise the existing record is
		// overwritten, so submitting again adds no second one.
		if (dbOpenHelper.getBlankEntryExists(blankQues.getCenterid(), batch_id, uid).equals("0"))
			dbOpenHelper.addBlankQuesRecords(blankQues);
		else
			dbOpenHelper.updateBlankQuesRecords(blankQues);

		// resetPaper2 blanks consumed_time, so it runs before updateendttime
		dbOpenHelper.resetPaper2(uid, "2");
		// The end time uses the same format as the start time.
		dbOpenHelper.updateendttime(uid, getDateTime(), LoggedintimeValue, 1);
		Log.d("Test submitted: ", uid + " : " + LoggedintimeValue);

		startActivity(new Intent(QuestionireActivity.this, CandidateFeedbackActivity.class));
		finish();
	}

	private static String hms(long seconds) {
		// Hours are not wrapped at 24: 90000 s formats as "25:00:00".
		return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
	}

	public String getDateTime() {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return df.format(Calendar.getInstance().getTime());
	}

	public void confirmSubmit() {
		AlertDialog.Builder builder = new AlertDialog.Builder(cntx);
		builder.setTitle("Confirmation!!!");
		builder.setMessage("Are you sure you want to submit the test?")
				.setCancelable(false)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						submit();
					}
				})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}

	@Override
	public void onBackPressed() {
		// Back only shows a notice whose button does nothing, so the test cannot be left this way.
		goback();
	}

	public void goback() {
		AlertDialog.Builder builder = new AlertDialog.Builder(cntx);
		builder.setTitle("Attention!!!");
		builder.setMessage("Back is not allowed.")
				.setCancelable(false)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}
}
