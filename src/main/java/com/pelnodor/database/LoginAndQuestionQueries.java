/*
 * Runs single-table reads and writes against the helper's SQLite database: login lookups, question
 * and answer-sheet listings, city lists, row counts, existence checks, and updates to user_detail
 * and user_array. Each read method gets the database from the helper, runs one raw query, copies
 * each cursor row into a bean or list, closes the cursor and returns. When nothing matches, the
 * result is an unfilled bean, an empty list, 0 or "". updateProfile calls getIdExist to decide
 * between updating and inserting a user_detail row.
 */
package com.pelnodor.database;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import com.pelnodor.beans.City_record;
import com.pelnodor.beans.Question_record;
import com.pelnodor.beans.User_array;
import com.pelnodor.beans.User_detail;
import com.pelnodor.beans.User_question_paper;
import java.util.ArrayList;

/**
 * Abstract link in the query-helper chain: it adds these query methods on top of UserArrayQueries
 * and is meant to be subclassed, not created directly.
 */
@SuppressLint("SdCardPath")
abstract class LoginAndQuestionQueries extends UserArrayQueries {

	/**
	 * Forwards all four arguments unchanged to the superclass constructor.
	 */
	LoginAndQuestionQueries(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	/**
	 * Matches a user_array row on user id, password and user type through bound parameters. If no
	 * row matches, no setter runs and the bean stays as the User_array constructor left it. If
	 * several rows match, each one overwrites the last, so the final row wins.
	 */
	public User_array getUserAuthentication(String userid, String password,
			String user_type) {
		User_array uarray = new User_array();
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT userid, u_password, name, user_type, uid, batch_id, paper_status FROM user_array WHERE userid=?"
				+ " AND u_password=? AND user_type= ?";
		Log.d("Authentication quesry", count + "");
		Cursor mcursor = db.rawQuery(count, new String[] {
				String.valueOf(userid), String.valueOf(password),
				String.valueOf(user_type) });
		// An empty cursor reports isAfterLast as true after moveToFirst, so this guard skips the
		// do-while when there are no rows.
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			do {
				uarray.setUserid(mcursor.getString(0));
				uarray.setU_password(mcursor.getString(1));
				uarray.setName(mcursor.getString(2));
				uarray.setUser_type(mcursor.getString(3));
				uarray.setUid(mcursor.getString(4));
				uarray.setBatch_id(mcursor.getInt(5));
				uarray.setPaper_status(mcursor.getString(6));
				// Column 0 is read as an int only for the log; SQLite turns a non-numeric text id
				// into 0, so the logged number can differ from the stored id.
				Log.d("Inside DB", "user_uarray: " + mcursor.getInt(0));
			} while (mcursor.moveToNext());
		}

		mcursor.close();
		return uarray;
	}

	/**
	 * Returns one new User_array per row of user_array, in query order. paper_status is not
	 * selected, so it is never set on these beans.
	 */
	public ArrayList<User_array> getAllUserAuthentication() {
		ArrayList<User_array> uarraylist = new ArrayList<User_array>();
		User_array uarray = null;
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT userid, u_password, name, user_type, uid, batch_id FROM user_array ";
		Log.d("Authentication quesry", count + "");
		Cursor mcursor = db.rawQuery(count, null);
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {

			do {
				uarray = new User_array();
				uarray.setUserid(mcursor.getString(0));
				uarray.setU_password(mcursor.getString(1));
				uarray.setName(mcursor.getString(2));
				uarray.setUser_type(mcursor.getString(3));
				uarray.setUid(mcursor.getString(4));

				uarray.setBatch_id(mcursor.getInt(5));

				Log.d("Inside DB", "user_uarray: " + mcursor.getInt(0));
				uarraylist.add(uarray);
			} while (mcursor.moveToNext());
		}

		mcursor.close();
		return uarraylist;
	}

	/**
	 * Same lookup as getUserAuthentication but against user_array_audit, and with only five
	 * columns, so batch id and paper status are never filled in.
	 */
	public User_array getUserAuthenticationAudit(String userid,
			String password, String user_type) {
		User_array uarray = new User_array();
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT userid, u_password, name, user_type, uid FROM user_array_audit WHERE userid=?"
				+ " AND u_password=?"
				+ " AND user_type= ?";
		Log.d("Authentication quesry", count + "");
		Cursor mcursor = db.rawQuery(count, new String[] {
				String.valueOf(userid), String.valueOf(password),
				String.valueOf(user_type) });
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {

			do {
				uarray.setUserid(mcursor.getString(0));
				uarray.setU_password(mcursor.getString(1));
				uarray.setName(mcursor.getString(2));
				uarray.setUser_type(mcursor.getString(3));
				uarray.setUid(mcursor.getString(4));

				Log.d("Inside DB", "user_array_audit: " + mcursor.getInt(0));
			} while (mcursor.moveToNext());
		}

		mcursor.close();
		return uarray;
	}

	/**
	 * Loads every question_record row into a Question_record. The getString indexes 0 to 14 follow
	 * the SELECT list order exactly, so a new column must be added to both the query and the index
	 * sequence together.
	 */
	public ArrayList<Question_record> getQesRecord() {
		ArrayList<Question_record> quesllist = new ArrayList<Question_record>();
		Question_record qarray = null;

		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT qid, q_common_id, set_id, eng_q, hindi_q, eng_option_a, eng_option_b, "
				+ "eng_option_c, eng_option_d, hindi_option_a, hindi_option_b, hindi_option_c, "
				+ "hindi_option_d, viva_expected_answer, question_image FROM question_record";

		Cursor mcursor = db.rawQuery(count, null);
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			do {
				qarray = new Question_record();
				qarray.setQid(mcursor.getString(0));
				qarray.setQ_common_id(mcursor.getString(1));
				qarray.setSet_id(mcursor.getString(2));
				qarray.setEng_q(mcursor.getString(3));
				qarray.setHindi_q(mcursor.getString(4));

				qarray.setEng_option_a(mcursor.getString(5));

				qarray.setEng_option_b(mcursor.getString(6));
				qarray.setEng_option_c(mcursor.getString(7));
				qarray.setEng_option_d(mcursor.getString(8));
				qarray.setHindi_option_a(mcursor.getString(9));
				qarray.setHindi_option_b(mcursor.getString(10));

				qarray.setHindi_option_c(mcursor.getString(11));
				qarray.setHindi_option_d(mcursor.getString(12));
				qarray.setViva_expected_answer(mcursor.getString(13));
				qarray.setQuestion_image(mcursor.getString(14));

				Log.d("Inside DB", "question_record: " + mcursor.getInt(0));
				quesllist.add(qarray);
			} while (mcursor.moveToNext());
		}
		mcursor.close();
		return quesllist;
	}

	/**
	 * Lists every answer row in user_question_paper. The isblank column is copied into the bean
	 * through setIsNull.
	 */
	public ArrayList<User_question_paper> getUserQuesPaper() {
		ArrayList<User_question_paper> qplist = new ArrayList<User_question_paper>();
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT user_id, set_id, q_id, user_answer_id, consumed_time, isblank FROM user_question_paper";

		Cursor mcursor = db.rawQuery(count, null);
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			do {
				User_question_paper batch = new User_question_paper();
				batch.setUser_id(mcursor.getString(0));
				batch.setSet_id(mcursor.getString(1));
				batch.setQ_id(mcursor.getString(2));
				batch.setUser_answer_id(mcursor.getString(3));
				batch.setConsumed_time(mcursor.getString(4));
				batch.setIsNull(mcursor.getString(5));
				Log.d("Inside DB", "user_question_paper: " + mcursor.getInt(0));
				qplist.add(batch);
			} while (mcursor.moveToNext());
		}
		mcursor.close();
		return qplist;
	}

	/**
	 * Same mapping as getUserQuesPaper, limited to the rows whose user_id equals the bound userid;
	 * an unknown id gives an empty list.
	 */
	public ArrayList<User_question_paper> getUserRespQuesPaper(String userid) {
		ArrayList<User_question_paper> qlist = new ArrayList<User_question_paper>();
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT user_id, set_id, q_id, user_answer_id, consumed_time, isblank FROM user_question_paper WHERE user_id=?";

		Cursor mcursor = db.rawQuery(count,
				new String[] { String.valueOf(userid) });
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			do {
				User_question_paper batch = new User_question_paper();
				batch.setUser_id(mcursor.getString(0));
				batch.setSet_id(mcursor.getString(1));
				batch.setQ_id(mcursor.getString(2));
				batch.setUser_answer_id(mcursor.getString(3));
				batch.setConsumed_time(mcursor.getString(4));
				batch.setIsNull(mcursor.getString(5));
				Log.d("Inside DB", "user_question_paper: " + mcursor.getInt(0));
				qlist.add(batch);
			} while (mcursor.moveToNext());
		}
		mcursor.close();
		return qlist;
	}

	/**
	 * batchid is written into the SQL as an int literal, so batchid 12 gives "WHERE batch_id=12".
	 * batch_id is used to filter but is not selected, so it is not copied into the beans.
	 */
	public ArrayList<User_question_paper> getUserRespQuesPaperAll(int batchid) {
		ArrayList<User_question_paper> qlist = new ArrayList<User_question_paper>();
		User_question_paper batch = null;
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT user_id, set_id, q_id, user_answer_id, consumed_time, isblank FROM user_question_paper WHERE batch_id="
				+ batchid + "";

		Cursor mcursor = db.rawQuery(count, null);
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			do {
				batch = new User_question_paper();
				batch.setUser_id(mcursor.getString(0));
				batch.setSet_id(mcursor.getString(1));
				batch.setQ_id(mcursor.getString(2));
				batch.setUser_answer_id(mcursor.getString(3));
				batch.setConsumed_time(mcursor.getString(4));
				batch.setIsNull(mcursor.getString(5));
				Log.d("Inside DB", "user_question_paper: " + mcursor.getInt(0));
				qlist.add(batch);
			} while (mcursor.moveToNext());
		}
		mcursor.close();
		return qlist;
	}

	/**
	 * Combines both filters: the batch id as an int literal and the user id as a bound parameter.
	 * For example, (12, "u7") runs "WHERE batch_id=12 and  user_id=?" with "u7" bound.
	 */
	public ArrayList<User_question_paper> getUserRespQuesPaperAllUID(
			int batchid, String userid) {
		ArrayList<User_question_paper> qlist = new ArrayList<User_question_paper>();
		User_question_paper batch = null;
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT user_id, set_id, q_id, user_answer_id, consumed_time, isblank FROM user_question_paper WHERE batch_id="
				+ batchid + " and  user_id=?";

		Cursor mcursor = db.rawQuery(count,
				new String[] { String.valueOf(userid) });
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			do {
				batch = new User_question_paper();
				batch.setUser_id(mcursor.getString(0));
				batch.setSet_id(mcursor.getString(1));
				batch.setQ_id(mcursor.getString(2));
				batch.setUser_answer_id(mcursor.getString(3));
				batch.setConsumed_time(mcursor.getString(4));
				batch.setIsNull(mcursor.getString(5));
				Log.d("Inside DB", "user_question_paper: " + mcursor.getInt(0));
				qlist.add(batch);
			} while (mcursor.moveToNext());
		}
		mcursor.close();
		return qlist;
	}

	/**
	 * Columns are looked up by name with getColumnIndex, so these reads do not depend on column
	 * order in the SELECT. When moveToFirst returns false, the method returns the empty list.
	 */
	public ArrayList<City_record> getCityRecords() {
		City_record batch = null;
		ArrayList<City_record> citylist = new ArrayList<City_record>();
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT city_id, city_name FROM city_record";
		Cursor mcursor = db.rawQuery(count, null);
		if (mcursor.moveToFirst()) {
			if (!mcursor.isAfterLast()) {
				do {
					batch = new City_record();
					int id = mcursor.getInt(mcursor.getColumnIndex("city_id"));
					String name = mcursor.getString(mcursor
							.getColumnIndex("city_name"));
					batch.setCity_id(id);
					batch.setCity_name(name);
					Log.d("Inside DB", "get City Name: " + name);
					citylist.add(batch);
				} while (mcursor.moveToNext());
			}
		}
		mcursor.close();

		return citylist;
	}

	/**
	 * The list always starts with the "- Select -" placeholder, so city names begin at index 1.
	 * Three cities give a list of size 4, and an empty table gives a list holding only the
	 * placeholder.
	 */
	public ArrayList<String> getCityNames() {
		ArrayList<String> citylist = new ArrayList<String>();
		citylist.add("- Select -");
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT city_id, city_name FROM city_record";
		Cursor mcursor = db.rawQuery(count, null);
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			do {
				String name = mcursor.getString(mcursor
						.getColumnIndex("city_name"));
				citylist.add(name);
				Log.d("Inside DB", "get City ne: " + name);
			} while (mcursor.moveToNext());
		}
		mcursor.close();
		return citylist;
	}

	/**
	 * The status is written into the SQL as a quoted literal, so 2 becomes "batch_status='2'". The
	 * count comes from Cursor.getCount on the SELECT * result, and no rows gives 0.
	 */
	public int getcountAsseesments(int status) {
		SQLiteDatabase db = this.getReadableDatabase();
		String countQuery = "SELECT  * FROM batch_record WHERE batch_status='"
				+ status + "'";
		Cursor cursor = db.rawQuery(countQuery, null);
		int rowCount = cursor.getCount();
		cursor.close();

		return rowCount;
	}

	/**
	 * Returns the total number of batch_record rows, taken from getCount; an empty table gives 0.
	 */
	public int getcountTotalAsseesments() {
		SQLiteDatabase db = this.getReadableDatabase();
		String countQuery = "SELECT  * FROM batch_record";
		Cursor cursor = db.rawQuery(countQuery, null);
		int rowCount = cursor.getCount();
		cursor.close();

		return rowCount;
	}

	/**
	 * Returns the row count of batches_monitoring the same way, with 0 for an empty table.
	 */
	public int getcountTraningBatch() {
		SQLiteDatabase db = this.getReadableDatabase();
		String countQuery = "SELECT  * FROM batches_monitoring";
		Cursor cursor = db.rawQuery(countQuery, null);
		int rowCount = cursor.getCount();
		cursor.close();

		return rowCount;
	}

	/**
	 * Returns the row count of physical_batch the same way, with 0 for an empty table.
	 */
	public int getcountPhysicalBatch() {
		SQLiteDatabase db = this.getReadableDatabase();
		String countQuery = "SELECT  * FROM physical_batch";
		Cursor cursor = db.rawQuery(countQuery, null);
		int rowCount = cursor.getCount();
		cursor.close();
		return rowCount;
	}

	/**
	 * Each q_common_id is read as an int and turned back into a string, so a stored "007" is
	 * returned as "7" and non-numeric text as "0".
	 */
	public ArrayList<String> getQescommonId(String setid) {
		ArrayList<String> quesidlist = new ArrayList<String>();
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT q_common_id FROM question_record WHERE set_id=?";
		Cursor mcursor = db.rawQuery(count,
				new String[] { String.valueOf(setid) });
		mcursor.moveToFirst();
		int idss;
		if (!mcursor.isAfterLast()) {
			do {
				idss = mcursor.getInt(0);
				Log.d("Inside DB", "question_record ids: " + mcursor.getInt(0));

				quesidlist.add(String.valueOf(idss));
			} while (mcursor.moveToNext());
		}
		mcursor.close();
		return quesidlist;
	}

	/**
	 * Returns the qids from audit_question_record that match both ids. Both ids are written into
	 * the SQL as int literals, so (4, 9) gives "c_id =4 and nos_id=9".
	 */
	public ArrayList<String> getAllQesId(int c_id, int nos_id) {
		ArrayList<String> quesidlist = new ArrayList<String>();
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT qid FROM audit_question_record WHERE c_id ="
				+ c_id + " and nos_id=" + nos_id;
		Cursor mcursor = db.rawQuery(count, null);
		mcursor.moveToFirst();
		int idss;
		if (!mcursor.isAfterLast()) {
			do {
				idss = mcursor.getInt(0);
				Log.d("Inside DB", "audit_question_record ids: "
						+ mcursor.getInt(0));

				quesidlist.add(String.valueOf(idss));
			} while (mcursor.moveToNext());
		}
		mcursor.close();
		return quesidlist;
	}

	/**
	 * Returns every qid in question_record as a string of its integer value, with no filter.
	 */
	public ArrayList<String> getAllQesRecordsId() {
		ArrayList<String> quesidlist = new ArrayList<String>();
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT qid FROM question_record";
		Cursor mcursor = db.rawQuery(count, null);
		mcursor.moveToFirst();
		int idss;
		if (!mcursor.isAfterLast()) {
			do {
				idss = mcursor.getInt(0);
				Log.d("Inside DB", "question_record ids: " + mcursor.getInt(0));

				quesidlist.add(String.valueOf(idss));
			} while (mcursor.moveToNext());
		}
		mcursor.close();
		return quesidlist;
	}

	/**
	 * This overload takes no arguments and returns qids from every audit_question_record row,
	 * whatever their c_id and nos_id.
	 */
	public ArrayList<String> getAllQesId() {
		int idss;
		ArrayList<String> quesidlist = new ArrayList<String>();
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT qid FROM audit_question_record";
		Cursor mcursor = db.rawQuery(count, null);
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			do {
				idss = mcursor.getInt(0);
				Log.d("Inside DB", "audit_question_record ids: "
						+ mcursor.getInt(0));

				quesidlist.add(String.valueOf(idss));
			} while (mcursor.moveToNext());
		}
		mcursor.close();
		return quesidlist;
	}

	/**
	 * Returns the qid column, not q_common_id, for the questions in the given set. Each value goes
	 * through getInt, so the same int-to-string conversion applies.
	 */
	public ArrayList<String> getcommonId(String setid) {
		ArrayList<String> quesidlist = new ArrayList<String>();
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT qid FROM question_record WHERE set_id=?";
		Cursor mcursor = db.rawQuery(count,
				new String[] { String.valueOf(setid) });
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			int idss;
			do {
				idss = mcursor.getInt(0);
				Log.d("Inside DB", "question_record ids: " + mcursor.getInt(0));

				quesidlist.add(String.valueOf(idss));
			} while (mcursor.moveToNext());
		}
		mcursor.close();
		return quesidlist;
	}

	/**
	 * Sets login_count on the user_detail rows whose user_id matches. If no row matches, nothing
	 * is written and no row is inserted; the count of updated rows is discarded.
	 */
	public void updateLoginCount(String userid, String value) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("login_count", value);
		db.update("user_detail", values, "user_id=?",
				new String[] { String.valueOf(userid) });
	}

	/**
	 * Writes feedback and rating together onto the matching user_detail rows. As with
	 * updateLoginCount, a missing user leaves the table unchanged.
	 */
	public void updatefeedback(String feedback, String rating, String userid) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("feedback", feedback);
		values.put("rating", rating);
		db.update("user_detail", values, "user_id=?",
				new String[] { String.valueOf(userid) });
	}

	/**
	 * Builds one ContentValues holding all fifteen profile columns, user_id included, so the same
	 * map serves both the update and the insert branch.
	 */
	public void updateProfile(User_detail user_detail) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("user_id", user_detail.getUser_id());
		values.put("city_id", user_detail.getCity_id());
		values.put("mobile_no", user_detail.getMobile_no());
		values.put("batch_id", user_detail.getBatch_id());
		values.put("name", user_detail.getName());
		values.put("gender", user_detail.getGender());
		values.put("dob", user_detail.getDob());
		values.put("address", user_detail.getAddress());
		values.put("created_at", user_detail.getCreated_at());
		values.put("login_count", user_detail.getLogin_count());
		values.put("paper_start", user_detail.getPaper_start());
		values.put("profile_status", user_detail.getProfile_status());
		values.put("latitude", user_detail.getLatitude());
		values.put("longitude", user_detail.getLongiitude());
		values.put("category", user_detail.getCategory());
		// Update the row when the user already has a profile, otherwise insert one
		String existingId = getIdExist(user_detail.getUser_id());
		// getIdExist returns "" when no row exists, so the empty-string test is what routes a new
		// user to insert.
		if (existingId != null && !existingId.equalsIgnoreCase("")) {
			db.update("user_detail", values, "user_id=?",
					new String[] { String.valueOf(user_detail.getUser_id()) });
		} else {
			db.insert("user_detail", null, values);
		}
	}

	/**
	 * Returns the nos_id of the last matching centeraudit_loc_profile row, or 0 when none exists.
	 * For example, (5, 3) with a matching row gives 5, so a stored nos_id of 0 reads the same as
	 * no row.
	 */
	public int NosProfileIdExist(int nosid, int cid) {
		int exists = 0;
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT nos_id FROM centeraudit_loc_profile WHERE nos_id="
				+ nosid + " and c_id=" + cid;
		Cursor mcursor = db.rawQuery(count, null);
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			do {
				exists = mcursor.getInt(0);
				Log.d("Inside DB", "centeraudit_loc_profile ids: "
						+ mcursor.getInt(0));
			} while (mcursor.moveToNext());
		}
		mcursor.close();
		return exists;
	}

	/**
	 * Returns the matching user_id text, or "" when the user has no user_detail row. updateProfile
	 * relies on that "" to choose between insert and update.
	 */
	public String getIdExist(String userid) {
		String exists = "";
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT user_id FROM user_detail WHERE user_id=?";
		Cursor mcursor = db.rawQuery(count,
				new String[] { String.valueOf(userid) });
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			do {
				exists = mcursor.getString(0);
				Log.d("Inside DB", "user_detail ids: " + mcursor.getInt(0));
			} while (mcursor.moveToNext());
		}
		mcursor.close();
		return exists;
	}

	/**
	 * uid is written into the SQL as an int literal and batchid is bound. The method returns the
	 * matched uid, or 0 when this candidate has no feedback row for that batch.
	 */
	public int getCandidateFeedbackExist(int uid, String batchid) {
		int exists = 0;
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT uid FROM tbl_candidate_feedback WHERE uid="
				+ uid + " and batchid=?";
		Cursor mcursor = db.rawQuery(count,
				new String[] { String.valueOf(batchid) });
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			do {
				exists = mcursor.getInt(0);
				Log.d("Inside DB", "ids: " + mcursor.getInt(0));
			} while (mcursor.moveToNext());
		}
		mcursor.close();
		return exists;
	}

	/**
	 * Same check as getCandidateFeedbackExist, but against tbl_assessor_feedback; it returns the
	 * uid or 0.
	 */
	public int getAssessorFeedbackExist(int uid, String batchid) {
		int exists = 0;
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT uid FROM tbl_assessor_feedback WHERE uid=" + uid
				+ " and batchid=?";
		Cursor mcursor = db.rawQuery(count,
				new String[] { String.valueOf(batchid) });
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			do {
				exists = mcursor.getInt(0);
				Log.d("Inside DB", "ids: " + mcursor.getInt(0));
			} while (mcursor.moveToNext());
		}
		mcursor.close();
		return exists;
	}

	/**
	 * Returns the uid when a user_array row has it, otherwise 0, so a caller looking up uid 0
	 * cannot tell a match from a miss.
	 */
	public int getIdUidExist(int userid) {
		int exists = 0;
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT uid FROM user_array WHERE uid=" + userid;
		Cursor mcursor = db.rawQuery(count, null);
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			do {
				exists = mcursor.getInt(0);
				Log.d("Inside DB", "user_array ids: " + mcursor.getInt(0));
			} while (mcursor.moveToNext());
		}
		mcursor.close();
		return exists;
	}

	/**
	 * Same existence check against tbl_assessor_profile: it returns the uid when present,
	 * otherwise 0.
	 */
	public int getAssesorUidExist(int userid) {
		int exists = 0;
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT uid FROM tbl_assessor_profile WHERE uid="
				+ userid;
		Cursor mcursor = db.rawQuery(count, null);
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			do {
				exists = mcursor.getInt(0);
				Log.d("Inside DB",
						"tbl_assessor_profile ids: " + mcursor.getInt(0));
			} while (mcursor.moveToNext());
		}
		mcursor.close();
		return exists;
	}

	/**
	 * Stores the start time on user_array rows matching both uid and paper type. The uid string is
	 * placed in the where clause without quotes, so "15" with paperid 2 gives "uid =15 and
	 * paper_type_id=2". whereArgs is null because the clause has no placeholders.
	 */
	public void updatestarttime(String uid, String value, int paperid) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("user_start_time", value);
		Log.d("user_start_time", uid + " : " + value);
		db.update("user_array", values, "uid =" + uid
				+ " and paper_type_id=" + paperid, null);
	}
}
