/*
 * Stores and reads viva responses, viva GPS status rows, candidate feedback, viva expected-answer
 * rows and blank-question records in a local SQLite database, and clears whole groups of tables.
 * Each reader gets the database, runs one SELECT, copies every row into a bean by column index in
 * the SELECT's order, closes the cursor and returns the list. A reader returns an empty list when
 * no row matches. Writers fill ContentValues and insert or update one row, printing any
 * SQLException instead of passing it on. The two existence checks return "0" when no row matches,
 * which lets a caller choose between an insert and an update. The two delete methods empty the
 * audit tables and the assessment tables in bulk.
 */
package com.pelnodor.database;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import com.pelnodor.beans.BlankQuestions;
import com.pelnodor.beans.CandidateFeedback;
import com.pelnodor.beans.Viva_Status;
import com.pelnodor.beans.Viva_expected;
import com.pelnodor.beans.Viva_response;
import java.util.ArrayList;

/**
 * Abstract and package-private, so only a subclass in this package can be created. It has no
 * fields of its own, and every method reaches the database through getWritableDatabase inherited
 * from BatchExportQueries.
 */
@SuppressLint("SdCardPath")
abstract class VivaExpectedAndBlankQuestions extends BatchExportQueries {

	/**
	 * Passes all four arguments to the superclass unchanged and adds no state.
	 */
	VivaExpectedAndBlankQuestions(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	/** Get all Viva Response details based on batchid and userid*/
	public ArrayList<Viva_response> getAllVivaResponseUID(int batchid, String user_id) 
	{
		ArrayList<Viva_response> vivalist = new ArrayList<Viva_response>();
		// The batch id is written into the SQL text as a number, while the user id is bound to the
		// ? placeholder. String.valueOf turns a null user id into the four-letter text "null", so
		// such a call matches only rows whose userid is that text.
		SQLiteDatabase db = this.getWritableDatabase();
		/*Select Query*/
		String selectQuery = "SELECT userid, batchid, qid, q_common_id, set_id, ques_response, ques_response2, ques_response3, ques_response4, expected_q_id, expected_q_id1, expected_q_id2, expected_q_id3, consumed_time, ques_response5, ques_response6, expected_q_id4, expected_q_id5 FROM viva_response WHERE batchid="+batchid+" and userid =?";
		/*Cursor To Point Row in the Database*/
		Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(user_id)});
		// On an empty result moveToFirst leaves the cursor after the last row, so the isAfterLast
		// test skips the do-while and an empty list is returned. Without the test, the first
		// getter would throw on a cursor that has no row.
		cursor.moveToFirst();
		/* Looping Through  All the Rows*/
		if (!cursor.isAfterLast()) {
			do {
				// Indexes 0 to 17 follow the SELECT list, not the table layout. For example, index
				// 13 is consumed_time and 14 is ques_response5, so adding or moving a selected
				// column means shifting every index after it.
				Viva_response qarray = new Viva_response();
				qarray.setUserid(cursor.getString(0));
				qarray.setBatchid(cursor.getInt(1));
				qarray.setQid(cursor.getString(2));
				qarray.setQ_common_id(cursor.getString(3));
				qarray.setSet_id(cursor.getString(4));
				qarray.setResponse(cursor.getString(5));
				qarray.setResponse2(cursor.getString(6));
				qarray.setResponse3(cursor.getString(7));
				qarray.setResponse4(cursor.getString(8));
				qarray.setExpected_q_id(cursor.getString(9));
				qarray.setExpected_q_id1(cursor.getString(10));
				qarray.setExpected_q_id2(cursor.getString(11));
				qarray.setExpected_q_id3(cursor.getString(12));
				qarray.setConsume_time(cursor.getString(13));
				qarray.setResponse5(cursor.getString(14));
				qarray.setResponse6(cursor.getString(15));
				qarray.setExpected_q_id4(cursor.getString(16));
				qarray.setExpected_q_id5(cursor.getString(17));
				// One new bean is added per row, in the order SQLite returns them, since the query
				// has no ORDER BY.
				vivalist.add(qarray);
				Log.d("Inside DB", "viva_response: "+cursor.getInt(0));
			} while (cursor.moveToNext());
		}
		cursor.close();
		return vivalist;
	}

	/** Get all Viva Assessment GPS locations based on batch id *//*
	batch_id, userid, latitude, longitude, viva_status*/
	public ArrayList<Viva_Status> getAllLatLong(int batchId) 
	{
		ArrayList<Viva_Status> latlong = new ArrayList<Viva_Status>();
		// Returns the status rows of every user in the batch. getAllLatLongUID below runs the same
		// query narrowed to one user.
		SQLiteDatabase db = this.getWritableDatabase();
		/*Select Query*/
		String selectQuery = "SELECT userid, batch_id, latitude, longitude, viva_status FROM tbl_viva_status WHERE batch_id="+batchId;
		/*Cursor To Point Row in the Database*/
		Cursor cursor = db.rawQuery(selectQuery, null);
		cursor.moveToFirst();
		/* Looping Through  All the Rows*/
		if (!cursor.isAfterLast()) {
			do {
				Viva_Status viva = new Viva_Status();
				viva.setUserid(cursor.getString(0));
				// batch_id and viva_status are read as ints, while latitude and longitude are read
				// as strings, so no number parsing happens here.
				viva.setBatch_id(cursor.getInt(1));
				viva.setLatitude(cursor.getString(2));
				viva.setLongitude(cursor.getString(3));
				viva.setViva_status(cursor.getInt(4));
				latlong.add(viva);
				Log.d("Inside DB", "tbl_viva_status: "+cursor.getString(0));
			} while (cursor.moveToNext());
		}
		cursor.close();
		return latlong;
	}

	/** Get all Viva Assessment GPS locations based on batch id and userid*//*
	batch_id, userid, latitude, longitude, viva_status*/
	public ArrayList<Viva_Status> getAllLatLongUID(int bid, String uid) 
	{
		ArrayList<Viva_Status> latlong = new ArrayList<Viva_Status>();
		// Same columns and mapping as getAllLatLong. The batch id is written into the SQL text and
		// the user id is bound to the placeholder.
		SQLiteDatabase db = this.getWritableDatabase();
		/*Select Query*/
		String selectQuery = "SELECT userid, batch_id, latitude, longitude, viva_status FROM tbl_viva_status WHERE batch_id="+bid+" and userid=?";
		/*Cursor To Point Row in the Database*/
		Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(uid)});
		cursor.moveToFirst();
		/* Looping Through  All the Rows*/
		if (!cursor.isAfterLast()) {
			do {
				Viva_Status viva = new Viva_Status();
				viva.setUserid(cursor.getString(0));
				viva.setBatch_id(cursor.getInt(1));
				viva.setLatitude(cursor.getString(2));
				viva.setLongitude(cursor.getString(3));
				viva.setViva_status(cursor.getInt(4));
				latlong.add(viva);
				Log.d("Inside DB", "tbl_viva_status: "+cursor.getString(0));
			} while (cursor.moveToNext());
		}
		cursor.close();
		return latlong;
	}

	/** Get all Candidate Feedback details based on batchid */
	public ArrayList<CandidateFeedback> getAllCandidateFeedback(int batchid) 
	{
		ArrayList<CandidateFeedback> candifeedback = new ArrayList<CandidateFeedback>();
		// Unlike the other batch queries, the batch id is embedded as a quoted literal: for
		// batchid 7 the clause reads batchid='7'.
		SQLiteDatabase db = this.getWritableDatabase();
		/*Select Query*/
		String selectQuery = "SELECT uid, userid, batchid, datetime, latitude, longitude, quest1, quest2, quest3, quest4, quest5, quest6, quest7, quest8, quest9, quest10, quest11, quest12, quest13, quest14 FROM tbl_candidate_feedback WHERE batchid='"+batchid+"'";
		/*Cursor To Point Row in the Database*/
		Cursor cursor = db.rawQuery(selectQuery, null);
		cursor.moveToFirst();
		/* Looping Through  All the Rows*/
		if (!cursor.isAfterLast()) {
			do {
				CandidateFeedback feedback = new CandidateFeedback();
				// uid is read as an int, but batchid is read back as a string through setBatcid,
				// even though the method takes an int.
				feedback.setUid(cursor.getInt(0));
				feedback.setUserid(cursor.getString(1));
				feedback.setBatcid(cursor.getString(2));
				feedback.setDatetime(cursor.getString(3));
				feedback.setLatitude(cursor.getString(4));
				feedback.setLongitude(cursor.getString(5));
				// Feedback answer questN sits at index N+5: quest1 at 6 through quest14 at 19,
				// after the six identity, time and location columns.
				feedback.setQuest1(cursor.getString(6));
				feedback.setQuest2(cursor.getString(7));
				feedback.setQuest3(cursor.getString(8));
				feedback.setQuest4(cursor.getString(9));
				feedback.setQuest5(cursor.getString(10));
				feedback.setQuest6(cursor.getString(11));
				feedback.setQuest7(cursor.getString(12));
				feedback.setQuest8(cursor.getString(13));
				feedback.setQuest9(cursor.getString(14));
				feedback.setQuest10(cursor.getString(15));
				feedback.setQuest11(cursor.getString(16));
				feedback.setQuest12(cursor.getString(17));
				feedback.setQuest13(cursor.getString(18));
				feedback.setQuest14(cursor.getString(19));
				candifeedback.add(feedback);
				Log.d("Inside DB", "tbl_candidate_feedback "+cursor.getInt(0));
			} while (cursor.moveToNext());
		}
		cursor.close();
		return candifeedback;
	}
	
	/** Get all Candidate Feedback details based on batchid and uid */
	public ArrayList<CandidateFeedback> getAllCandidateFeedbackUID(int batchid, String userid) 
	{
		ArrayList<CandidateFeedback> candifeedback = new ArrayList<CandidateFeedback>();
		// Same columns and mapping as getAllCandidateFeedback, adding a userid bound to the
		// placeholder.
		SQLiteDatabase db = this.getWritableDatabase();
		/*Select Query*/
		String selectQuery = "SELECT uid, userid, batchid, datetime, latitude, longitude, quest1, quest2, quest3, quest4, quest5, quest6, quest7, quest8, quest9, quest10, quest11, quest12, quest13, quest14 FROM tbl_candidate_feedback WHERE batchid='"+batchid+"' and userid=?";
		/*Cursor To Point Row in the Database*/
		Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(userid)});
		cursor.moveToFirst();
		/* Looping Through  All the Rows*/
		if (!cursor.isAfterLast()) {
			do {
				CandidateFeedback feedback = new CandidateFeedback();
				feedback.setUid(cursor.getInt(0));
				feedback.setUserid(cursor.getString(1));
				feedback.setBatcid(cursor.getString(2));
				feedback.setDatetime(cursor.getString(3));
				feedback.setLatitude(cursor.getString(4));
				feedback.setLongitude(cursor.getString(5));
				feedback.setQuest1(cursor.getString(6));
				feedback.setQuest2(cursor.getString(7));
				feedback.setQuest3(cursor.getString(8));
				feedback.setQuest4(cursor.getString(9));
				feedback.setQuest5(cursor.getString(10));
				feedback.setQuest6(cursor.getString(11));
				feedback.setQuest7(cursor.getString(12));
				feedback.setQuest8(cursor.getString(13));
				feedback.setQuest9(cursor.getString(14));
				feedback.setQuest10(cursor.getString(15));
				feedback.setQuest11(cursor.getString(16));
				feedback.setQuest12(cursor.getString(17));
				feedback.setQuest13(cursor.getString(18));
				feedback.setQuest14(cursor.getString(19));
				candifeedback.add(feedback);
				Log.d("Inside DB", "tbl_candidate_feedback "+cursor.getInt(0));
			} while (cursor.moveToNext());
		}
		cursor.close();
		return candifeedback;
	}

	/** Add Viva Expected Questions to table tbl_viva_expected
	 * [qid, q_common_id, expected_q_id, set_id, eng_expected_answer, hindi_expected_answer, eng_option_a, eng_option_b, hindi_option_a, hindi_option_b]*/
	public void addVivaExpected(Viva_expected vivaexpect)
	{
		SQLiteDatabase db = this.getWritableDatabase();
		try {
			// The ten column names here match the SELECT in getVivaExpectedQues. expected_q_id is
			// the key that getVivaexpectedExists looks up, so a caller can check it before
			// inserting.
			ContentValues values = new ContentValues();
			values.put("qid", vivaexpect.getQid());
			values.put("q_common_id", vivaexpect.getQ_common_id());
			values.put("expected_q_id", vivaexpect.getExpected_q_id());
			values.put("set_id", vivaexpect.getSet_id());
			values.put("eng_expected_answer", vivaexpect.getEng_expected_answer());
			values.put("hindi_expected_answer", vivaexpect.getHindi_expected_answer());
			values.put("eng_option_a", vivaexpect.getEng_option_a());
			values.put("eng_option_b", vivaexpect.getEng_option_b());
			values.put("hindi_option_a", vivaexpect.getHindi_option_a());
			values.put("hindi_option_b", vivaexpect.getHindi_option_b());
			Log.d("Inside DB", "tbl_viva_expected "+vivaexpect.getExpected_q_id());
			db.insert("tbl_viva_expected", null, values);
		} catch (SQLException ex) 
		{
			// The exception is printed and not rethrown, so the method returns normally either
			// way.
			ex.printStackTrace();
		}
	}

	/**Check Viva Expected questions existence based on expected_q_id */
	public String getVivaexpectedExists(String expectedqid)
	{
		SQLiteDatabase db = this.getWritableDatabase();
		// "0" is the answer when no row matches.
		String exist="0";
		String selectQuery = "SELECT expected_q_id FROM tbl_viva_expected WHERE expected_q_id =?";
		Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(expectedqid)});
		cursor.moveToFirst();
		if (!cursor.isAfterLast()) {
			do {
				// Every returned row has expected_q_id equal to the argument, so the result is
				// either "0" or the argument itself. For example, "E7" is returned when that id is
				// stored. An argument of "0" yields "0" whether or not it is stored.
				exist=cursor.getString(0);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return exist;
	}
	/**Get Viva Expected questions based on common id && setid*//*
	[qid, q_common_id, expected_q_id, set_id, eng_expected_answer, hindi_expected_answer, eng_option_a, eng_option_b, hindi_option_a, hindi_option_b]*/
	public ArrayList<Viva_expected> getVivaExpectedQues(String comid, String setid) 
	{
		ArrayList<Viva_expected> qlist = new ArrayList<Viva_expected>();
		// Both the common id and the set id are bound to placeholders. The result is every
		// expected-answer row of one common question within one set, or an empty list.
		SQLiteDatabase db = this.getWritableDatabase();
		/*Select Query*/
		String selectQuery = "SELECT qid, q_common_id, expected_q_id, set_id, eng_expected_answer, hindi_expected_answer, eng_option_a, eng_option_b, hindi_option_a, hindi_option_b FROM tbl_viva_expected WHERE q_common_id = ? and set_id = ?";
		/*Cursor To Point Row in the Database*/
		Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(comid), String.valueOf(setid)});
		cursor.moveToFirst();
		/* Looping Through  All the Rows*/
		if (!cursor.isAfterLast()) {
			do {
				Viva_expected uarray = new Viva_expected();
				uarray.setQid(cursor.getString(0));
				uarray.setQ_common_id(cursor.getString(1));
				uarray.setExpected_q_id(cursor.getString(2));
				uarray.setSet_id(cursor.getString(3));
				uarray.setEng_expected_answer(cursor.getString(4));
				uarray.setHindi_expected_answer(cursor.getString(5));
				uarray.setEng_option_a(cursor.getString(6));
				uarray.setEng_option_b(cursor.getString(7));
				uarray.setHindi_option_a(cursor.getString(8));
				uarray.setHindi_option_b(cursor.getString(9));
				qlist.add(uarray);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return qlist;
	}

	/**Add Blank Questions Details When Blank Questions submitted [centerid, batchid, userid, papertime, quesblankdetails, ansblankdetails] */
	public void addBlankQuesRecords(BlankQuestions batch_record) 
	{
		SQLiteDatabase db = this.getWritableDatabase();
		try {
			// Writes all six columns as a new row. Callers can use getBlankEntryExists with the
			// same center, batch and user to decide between this and updateBlankQuesRecords.
			ContentValues values = new ContentValues();
			values.put("centerid", batch_record.getCenterid());
			values.put("batchid", batch_record.getBatchid());
			values.put("userid", batch_record.getUserid());
			values.put("papertime", batch_record.getPapertime());
			values.put("quesblankdetails", batch_record.getQuesblankdetails());
			values.put("ansblankdetails", batch_record.getAnsblankdetails());
			Log.d("getUserid ", "tbl_blankquestions "+batch_record.getUserid());
			db.insert("tbl_blankquestions", null, values);
		} catch (SQLException ex) {
			ex.printStackTrace();
		}
	}

	/**Update Blank questions details based on centerid, batchid, userid */
	public void updateBlankQuesRecords(BlankQuestions blank_record) 
	{
		SQLiteDatabase db = this.getWritableDatabase();
		try {
			// Only papertime and the two detail columns change. centerid, batchid and userid only
			// pick the row and are never rewritten.
			ContentValues values = new ContentValues();
			values.put("papertime", blank_record.getPapertime());
			values.put("quesblankdetails",blank_record.getQuesblankdetails());
			values.put("ansblankdetails",blank_record.getAnsblankdetails());
			// For center 3, batch 12 and user "U1", the clause becomes "centerid =3 and batchid
			// =12 and userid = ?" with "U1" bound. If no row matches, nothing changes and no error
			// is raised.
			db.update("tbl_blankquestions",values,"centerid ="+ blank_record.getCenterid()+" and "+"batchid ="+ blank_record.getBatchid()+" and "+"userid = ?", new String[]{String.valueOf(blank_record.getUserid())});
		} catch (SQLException ex) 
		{
			ex.printStackTrace();
		}
	}
	
	/** Get all blank questions details */
	public ArrayList<BlankQuestions> getAllBlankQuestions() 
	{
		// There is no WHERE clause, so rows of every center, batch and user come back. The
		// overload taking a batch id narrows this.
		ArrayList<BlankQuestions> allblankQuestions = new ArrayList<BlankQuestions>();
		SQLiteDatabase db = this.getWritableDatabase();
		String selectQuery = "SELECT centerid, batchid, userid, papertime, quesblankdetails, ansblankdetails FROM tbl_blankquestions";
		Cursor cursor = db.rawQuery(selectQuery, null);
		cursor.moveToFirst();
		if (!cursor.isAfterLast()) {
			do {
				BlankQuestions blankQuestions = new BlankQuestions();
				blankQuestions.setCenterid(cursor.getInt(0));
				blankQuestions.setBatchid(cursor.getInt(1));
				blankQuestions.setUserid(cursor.getString(2));
				blankQuestions.setPapertime(cursor.getString(3));
				blankQuestions.setQuesblankdetails(cursor.getString(4));
				blankQuestions.setAnsblankdetails(cursor.getString(5));
				allblankQuestions.add(blankQuestions);
				Log.d("Inside DB", "tbl_blankquestions: "+cursor.getString(0));
			} while (cursor.moveToNext());
		}
		cursor.close();
		return allblankQuestions;
	}
	
	/** Get blank question details based on batch id and userid */
	public ArrayList<BlankQuestions> getAllBlankQuestionsUID(int batchid, String userid) 
	{
		ArrayList<BlankQuestions> allblankQuestions = new ArrayList<BlankQuestions>();
		// The batch id is written into the SQL text and the user id is bound. The result holds
		// that user's rows for one batch, across any centers.
		SQLiteDatabase db = this.getWritableDatabase();
		/*Select Query*/
		String selectQuery = "SELECT centerid, batchid, userid, papertime, quesblankdetails, ansblankdetails FROM tbl_blankquestions WHERE batchid="+batchid+" and userid = ?";
		/*Cursor To Point Row in the Database*/
		Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(userid)});
		cursor.moveToFirst();
		/* Looping Through  All the Rows*/
		if (!cursor.isAfterLast()) {
			do {
				BlankQuestions blankQuestions = new BlankQuestions();
				blankQuestions.setCenterid(cursor.getInt(0));
				blankQuestions.setBatchid(cursor.getInt(1));
				blankQuestions.setUserid(cursor.getString(2));
				blankQuestions.setPapertime(cursor.getString(3));
				blankQuestions.setQuesblankdetails(cursor.getString(4));
				blankQuestions.setAnsblankdetails(cursor.getString(5));
				allblankQuestions.add(blankQuestions);
				Log.d("Inside DB", "tbl_blankquestions: "+cursor.getString(0));
			} while (cursor.moveToNext());
		}
		cursor.close();
		return allblankQuestions;
	}
	
	/** Get all blank questions details based on Batch ID */
	public ArrayList<BlankQuestions> getAllBlankQuestions(int batchId) 
	{
		// This overload filters by batch only, returning every user's blank-question rows for that
		// batch.
		ArrayList<BlankQuestions> allblankQuestions = new ArrayList<BlankQuestions>();
		SQLiteDatabase db = this.getWritableDatabase();
		String selectQuery = "SELECT centerid, batchid, userid, papertime, quesblankdetails, ansblankdetails FROM tbl_blankquestions WHERE batchid="+batchId;
		Cursor cursor = db.rawQuery(selectQuery, null);
		cursor.moveToFirst();
		if (!cursor.isAfterLast()) {
			do {
				BlankQuestions blankQuestions = new BlankQuestions();
				blankQuestions.setCenterid(cursor.getInt(0));
				blankQuestions.setBatchid(cursor.getInt(1));
				blankQuestions.setUserid(cursor.getString(2));
				blankQuestions.setPapertime(cursor.getString(3));
				blankQuestions.setQuesblankdetails(cursor.getString(4));
				blankQuestions.setAnsblankdetails(cursor.getString(5));
				allblankQuestions.add(blankQuestions);
				Log.d("Inside DB", "tbl_blankquestions: "+cursor.getString(0));
			} while (cursor.moveToNext());
		}
		cursor.close();
		return allblankQuestions;
	}

	/** Get blank question details based on userid; the last matching row wins */
	public BlankQuestions getBlankQuestions(String userid) 
	{
		// The result stays null when the user has no row, so callers must check for null.
		BlankQuestions blankQuestions = null;
		SQLiteDatabase db = this.getWritableDatabase();
		/*Select Query*/
		String selectQuery = "SELECT centerid, batchid, userid, papertime, quesblankdetails, ansblankdetails FROM tbl_blankquestions WHERE userid= ?";
		/*Cursor To Point Row in the Database*/
		Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(userid)});
		cursor.moveToFirst();
		/* Looping Through  All the Rows*/
		if (!cursor.isAfterLast()) {
			do {
				// Each row replaces the previous bean, so with several rows for one user the one
				// the cursor yields last is returned. Because there is no ORDER BY, SQLite decides
				// which row that is.
				blankQuestions = new BlankQuestions();
				blankQuestions.setCenterid(cursor.getInt(0));
				blankQuestions.setBatchid(cursor.getInt(1));
				blankQuestions.setUserid(cursor.getString(2));
				blankQuestions.setPapertime(cursor.getString(3));
				blankQuestions.setQuesblankdetails(cursor.getString(4));
				blankQuestions.setAnsblankdetails(cursor.getString(5));
				Log.d("Inside DB", "tbl_blankquestions: "+cursor.getString(0));
			} while (cursor.moveToNext());
		}
		cursor.close();
		return blankQuestions;
	}

	/** check blank question record exists based on centerid, batchid and userid */
	public String getBlankEntryExists(int cnampid,int bacthid, String userid)
	{
		SQLiteDatabase db = this.getWritableDatabase();
		// "0" means no row for this center, batch and user.
		String exist="0";
		String selectQuery = "SELECT userid FROM tbl_blankquestions WHERE centerid="+cnampid+" and batchid="+bacthid+" and userid= ?";
		Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(userid)});
		cursor.moveToFirst();
		if (!cursor.isAfterLast()) {
			do {
				// When a row exists, the stored userid is returned. For example, (3, 12, "U1")
				// yields "U1", and anything other than "0" tells the caller to update instead of
				// insert.
				exist=cursor.getString(0);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return exist;
	}
	

	/** Delte all audit tables*/
	public void deleteAllcenterAuditRecords() 
	{
		// Clears eight audit tables. A delete with a null where clause removes every row of its
		// table. None of these tables is read or written by the other methods here.
		SQLiteDatabase db = this.getWritableDatabase();
		SQLiteDatabase db1 = this.getWritableDatabase();
		SQLiteDatabase db2 = this.getWritableDatabase();
		SQLiteDatabase db3 = this.getWritableDatabase();
		SQLiteDatabase db4 = this.getWritableDatabase();
		SQLiteDatabase db5 = this.getWritableDatabase();
		SQLiteDatabase db6 = this.getWritableDatabase();
		SQLiteDatabase db7 = this.getWritableDatabase();
		// Each delete runs as its own statement. If one throws, the tables before it are already
		// empty and those after it are untouched.
		db.delete("center_images", null, null);
		db1.delete("centre_records", null, null);
		db2.delete("nos_detail", null, null);
		db3.delete("audit_question_record", null, null);
		db4.delete("audit_response", null, null);
		db5.delete("tbl_audit_status", null, null);
		db6.delete("centeraudit_loc_profile", null, null);
		db7.delete("user_array_audit", null, null);

	}

	/** Delete All Assessment Tables*/
	public void deleteAllAssessmentRecords() 
	{
		// Clears sixteen assessment tables, including viva_response, tbl_viva_status,
		// tbl_candidate_feedback, tbl_viva_expected and tbl_blankquestions. After it, every reader
		// above returns an empty list, getBlankQuestions returns null, and both existence checks
		// return "0". The audit tables cleared by deleteAllcenterAuditRecords are left alone.
		SQLiteDatabase db = this.getWritableDatabase();
		// The tables are emptied in the listed order, one statement each, so a failure part way
		// leaves earlier tables empty and later ones intact.
		db.delete("batch_record", null, null);
		SQLiteDatabase db1 = this.getWritableDatabase();
		db1.delete("question_record", null, null);
		SQLiteDatabase db2 = this.getWritableDatabase();
		db2.delete("user_array", null, null);
		SQLiteDatabase db3 = this.getWritableDatabase();
		db3.delete("user_question_paper", null, null);
		SQLiteDatabase db4 = this.getWritableDatabase();
		db4.delete("user_detail", null, null);
		SQLiteDatabase db5 = this.getWritableDatabase();
		db5.delete("user_image", null, null);
		SQLiteDatabase db6 = this.getWritableDatabase();
		db6.delete("viva_response", null, null);
		SQLiteDatabase db7 = this.getWritableDatabase();
		db7.delete("tbl_viva_status", null, null);
		SQLiteDatabase db8 = this.getWritableDatabase();
		db8.delete("viva_image", null, null);
		SQLiteDatabase db9 = this.getWritableDatabase();
		db9.delete("lang_record", null, null);
		SQLiteDatabase db10 = this.getWritableDatabase();
		db10.delete("city_record", null, null);
		SQLiteDatabase db11 = this.getWritableDatabase();
		db11.delete("tbl_assessor_feedback", null, null);
		SQLiteDatabase db12 = this.getWritableDatabase();
		db12.delete("tbl_candidate_feedback", null, null);
		SQLiteDatabase db13 = this.getWritableDatabase();
		db13.delete("tbl_assessor_profile", null, null);
		SQLiteDatabase db14 = this.getWritableDatabase();
		db14.delete("tbl_viva_expected", null, null);
		SQLiteDatabase db15 = this.getWritableDatabase();
		db15.delete("tbl_blankquestions", null, null);		
	}
}
