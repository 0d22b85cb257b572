/*
 * Reads rows from the app's SQLite tables and turns each row into a bean, a String or a count for
 * callers, adding query methods on top of the inherited insert layer. Every public method follows
 * the same path: it gets a database from the inherited getWritableDatabase, runs one raw SELECT,
 * and walks the cursor from the first row. For each row it copies columns by position into a new
 * object and logs the first column under the tag Inside DB, then it closes the cursor and returns.
 * No method keeps a cursor or a result in a field, so the methods share only the database behind
 * the helper and can be called in any order. An empty result gives an empty list, a count of 0 or
 * null, depending on the method.
 */
package com.pelnodor.database;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.pelnodor.beans.AssessorFeedback;
import com.pelnodor.beans.Assessor_Profile;
import com.pelnodor.beans.Batch_record;
import com.pelnodor.beans.BatchesMonitor;
import com.pelnodor.beans.CandidateFeedback;
import com.pelnodor.beans.Physical_batch;
import com.pelnodor.beans.User_Image;
import com.pelnodor.beans.User_detail;
import java.util.ArrayList;

@SuppressLint("SdCardPath")
abstract class ProfileAndBatchQueries extends ImageAndMonitoringInserts {

	/**
	 * Forwards all four arguments unchanged to the inherited constructor and does no work of its
	 * own.
	 */
	ProfileAndBatchQueries(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	/**
	 * Returns every row of tbl_assessor_profile in whatever order SQLite yields them, since there
	 * is no filter or ORDER BY. Each getter index matches the column's position in the SELECT
	 * list; for example, index 8 is image. Adding or reordering a column in the query means
	 * shifting every index after it.
	 */
	public ArrayList<Assessor_Profile> getAllAssessor_Profile(){
		ArrayList<Assessor_Profile> assessor_profileList = new ArrayList<Assessor_Profile>();
		// The database handle is fetched afresh from the inherited helper on each call rather than
		// kept in a field.
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT uid, userid, name, dob, latitude, longitude, address, mobile, image"+
				" FROM tbl_assessor_profile";


		Cursor mcursor= db.rawQuery(count, null);
		// On an empty result moveToFirst returns false and isAfterLast is true, so the do-while
		// body is skipped and an empty list is returned instead of reading a row that does not
		// exist.
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {

			do {
				Assessor_Profile profile = new Assessor_Profile();
				profile.setUid(mcursor.getInt(0));
				profile.setUserid(mcursor.getString(1));
				profile.setName(mcursor.getString(2));
				profile.setDob(mcursor.getString(3));
				profile.setLatitude(mcursor.getString(4));
				profile.setLongitude(mcursor.getString(5));
				profile.setAddress(mcursor.getString(6));
				profile.setMobile(mcursor.getString(7));
				profile.setImage(mcursor.getString(8));
				assessor_profileList.add(profile);

				Log.d("Inside DB", "tbl_assessor_profile: "
						+ mcursor.getInt(0));

			} while (mcursor.moveToNext());

		}

		// Every value has already been copied into beans as Strings and ints, so the returned list
		// stays usable after the cursor is closed here.
		mcursor.close();

		return assessor_profileList;

	}

	/**
	 * Looks up user_detail rows by uid, which is concatenated into the SQL as a number, so a uid
	 * of 7 produces WHERE uid=7. The result starts as null and a fresh bean is built for each
	 * matching row. No match therefore returns null, and if several rows shared the uid, the bean
	 * from the last row is returned.
	 */
	public User_detail getCandidate_Profile(int uid){
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT uid, user_id, name, dob, batch_id, mobile_no, address, latitude, longitude, gender"+
				" FROM user_detail WHERE uid="+uid;
		Cursor mcursor= db.rawQuery(count, null);
		User_detail profile = null;
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {

			do {
				profile = new User_detail();
				profile.setUid(mcursor.getInt(0));
				profile.setUser_id(mcursor.getString(1));
				profile.setName(mcursor.getString(2));
				profile.setDob(mcursor.getString(3));
				// batch_id at index 4 is read as an int, while user_id at index 1 stays a String.
				profile.setBatch_id(mcursor.getInt(4));
				profile.setMobile_no(mcursor.getString(5));
				profile.setAddress(mcursor.getString(6));
				profile.setLatitude(mcursor.getString(7));
				profile.setLongitude(mcursor.getString(8));

				Log.d("Inside DB", "user_detail: "
						+ mcursor.getInt(0));

			} while (mcursor.moveToNext());

		}
		mcursor.close();
		return profile;
	}

	/**
	 * Returns every feedback row whose userid equals the argument, which is bound through the ?
	 * placeholder rather than concatenated. String.valueOf on a null String yields the text null,
	 * so a null argument matches only rows whose userid is literally that text. An id with no rows
	 * gives an empty list.
	 */
	public ArrayList<CandidateFeedback> getCandidateFeedback(String userid){
		ArrayList<CandidateFeedback> candidateFeedbackslist = new ArrayList<CandidateFeedback>();
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT uid, userid, batchid, datetime, latitude, longitude, quest1, quest2, quest3, quest4, quest5, quest6, quest7, quest8, quest9, quest10, quest11, quest12, quest13, quest14"+
				" FROM tbl_candidate_feedback WHERE userid=?";


		Cursor mcursor= db.rawQuery(count, new String[]{String.valueOf(userid)});
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {

			do {
				CandidateFeedback feedback = new CandidateFeedback();
				feedback.setUid(mcursor.getInt(0));
				feedback.setUserid(mcursor.getString(1));
				// batchid is copied as text through setBatcid; getString converts a stored number
				// to its decimal form.
				feedback.setBatcid(mcursor.getString(2));
				feedback.setDatetime(mcursor.getString(3));
				feedback.setLatitude(mcursor.getString(4));
				feedback.setLongitude(mcursor.getString(5));
				// The fourteen answer columns sit at cursor indexes 6 through 19, so questN is at
				// index N+5; for example, quest14 is at 14+5 = 19, the last selected column.
				feedback.setQuest1(mcursor.getString(6));
				feedback.setQuest2(mcursor.getString(7));
				feedback.setQuest3(mcursor.getString(8));
				feedback.setQuest4(mcursor.getString(9));
				feedback.setQuest5(mcursor.getString(10));
				feedback.setQuest6(mcursor.getString(11));
				feedback.setQuest7(mcursor.getString(12));
				feedback.setQuest8(mcursor.getString(13));
				feedback.setQuest9(mcursor.getString(14));
				feedback.setQuest10(mcursor.getString(15));
				feedback.setQuest11(mcursor.getString(16));
				feedback.setQuest12(mcursor.getString(17));
				feedback.setQuest13(mcursor.getString(18));
				feedback.setQuest14(mcursor.getString(19));
				Log.d("Inside DB", "tbl_candidate_feedback "
						+ mcursor.getInt(0));
				candidateFeedbackslist.add(feedback);

			} while (mcursor.moveToNext());

		}

		mcursor.close();

		return candidateFeedbackslist;

	}

	/**
	 * Filters tbl_assessor_feedback on batchid with a bound parameter, so the id arrives as text.
	 * The twenty selected columns are copied into one AssessorFeedback per matching row, and an
	 * unknown batch gives an empty list.
	 */
	public ArrayList<AssessorFeedback> getAssessorFeedback(String batchid){
		ArrayList<AssessorFeedback> assessfeedlist = new ArrayList<AssessorFeedback>();
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT uid, userid, batchid, batchname, datetime, latitude, longitude, quest1, quest2, quest3, quest4, quest5, quest6, quest7, quest8,"+
				" attend_image1, attend_image2, attend_image3, batch_strength, noofassessedbatch"+
				" FROM tbl_assessor_feedback WHERE batchid=?";

		Cursor mcursor= db.rawQuery(count, new String[]{String.valueOf(batchid)});
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {

			do {
				AssessorFeedback feedback = new AssessorFeedback();
				feedback.setUid(mcursor.getInt(0));
				feedback.setUserid(mcursor.getString(1));
				feedback.setBatcid(mcursor.getString(2));
				feedback.setBatchname(mcursor.getString(3));
				feedback.setDatetime(mcursor.getString(4));
				feedback.setLatitude(mcursor.getString(5));
				feedback.setLongitude(mcursor.getString(6));
				// quest1 to quest8 occupy indexes 7 to 14, so questN is at N+6. They are followed
				// by the three attendance image columns at 15 to 17, then batch_strength at 18 and
				// noofassessedbatch at 19, all read as Strings.
				feedback.setQuest1(mcursor.getString(7));
				feedback.setQuest2(mcursor.getString(8));
				feedback.setQuest3(mcursor.getString(9));
				feedback.setQuest4(mcursor.getString(10));
				feedback.setQuest5(mcursor.getString(11));
				feedback.setQuest6(mcursor.getString(12));
				feedback.setQuest7(mcursor.getString(13));
				feedback.setQuest8(mcursor.getString(14));
				feedback.setAttend_image1(mcursor.getString(15));
				feedback.setAttend_image2(mcursor.getString(16));
				feedback.setAttend_image3(mcursor.getString(17));
				feedback.setBatchStrength(mcursor.getString(18));
				feedback.setNoofassessed(mcursor.getString(19));


				assessfeedlist.add(feedback);

				Log.d("Inside DB", "tbl_assessor_feedback "
						+ mcursor.getInt(0));

			} while (mcursor.moveToNext());

		}

		mcursor.close();

		return assessfeedlist;

	}

	/**
	 * Counts the rows of tbl_assessor_feedback by selecting only uid, building one bean per row
	 * and returning the list size; an empty table returns 0. The beans are dropped once the size
	 * is taken, so only the count leaves this method.
	 */
	public int getAssessorFeedbackSize(){
		ArrayList<AssessorFeedback> assessfeedlist = new ArrayList<AssessorFeedback>();
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT uid FROM tbl_assessor_feedback";

		Cursor mcursor= db.rawQuery(count, null);
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {

			do {
				AssessorFeedback feedback = new AssessorFeedback();
				feedback.setUid(mcursor.getInt(0));



				assessfeedlist.add(feedback);

				Log.d("Inside DB", "tbl_assessor_feedback "
						+ mcursor.getInt(0));

			} while (mcursor.moveToNext());

		}

		mcursor.close();

		return assessfeedlist.size();

	}
	/**
	 * Uses the same column list and index mapping as getAssessorFeedback but has no WHERE clause,
	 * so every stored assessor feedback row is returned regardless of batch. The two queries must
	 * change together if a column is added.
	 */
	public ArrayList<AssessorFeedback> getAssessorAllFeedback(){
		ArrayList<AssessorFeedback> assessfeedlist = new ArrayList<AssessorFeedback>();
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT uid, userid, batchid, batchname, datetime, latitude, longitude, quest1, quest2, quest3, quest4, quest5, quest6, quest7, quest8,"+
				" attend_image1, attend_image2, attend_image3, batch_strength, noofassessedbatch"+" FROM tbl_assessor_feedback";

		Cursor mcursor= db.rawQuery(count, null);
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {

			do {
				AssessorFeedback feedback = new AssessorFeedback();
				feedback.setUid(mcursor.getInt(0));
				feedback.setUserid(mcursor.getString(1));
				feedback.setBatcid(mcursor.getString(2));
				feedback.setBatchname(mcursor.getString(3));
				feedback.setDatetime(mcursor.getString(4));
				feedback.setLatitude(mcursor.getString(5));
				feedback.setLongitude(mcursor.getString(6));
				feedback.setQuest1(mcursor.getString(7));
				feedback.setQuest2(mcursor.getString(8));
				feedback.setQuest3(mcursor.getString(9));
				feedback.setQuest4(mcursor.getString(10));
				feedback.setQuest5(mcursor.getString(11));
				feedback.setQuest6(mcursor.getString(12));
				feedback.setQuest7(mcursor.getString(13));
				feedback.setQuest8(mcursor.getString(14));
				feedback.setAttend_image1(mcursor.getString(15));
				feedback.setAttend_image2(mcursor.getString(16));
				feedback.setAttend_image3(mcursor.getString(17));
				feedback.setBatchStrength(mcursor.getString(18));
				feedback.setNoofassessed(mcursor.getString(19));
				assessfeedlist.add(feedback);

				Log.d("Inside DB", "tbl_assessor_feedback "
						+ mcursor.getInt(0));

			} while (mcursor.moveToNext());

		}

		mcursor.close();

		return assessfeedlist;

	}

	/**
	 * Unfiltered counterpart of getCandidateFeedback: it selects the same twenty columns in the
	 * same order from all of tbl_candidate_feedback. Both methods share the questN at index N+5
	 * mapping and must be kept in step.
	 */
	public ArrayList<CandidateFeedback> getAllCandidateFeedback(){
		ArrayList<CandidateFeedback> candifeedback = new ArrayList<CandidateFeedback>();
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT uid, userid, batchid, datetime, latitude, longitude, quest1, quest2, quest3, quest4, quest5, quest6, quest7, quest8, quest9, quest10, quest11, quest12, quest13, quest14"+
				" FROM tbl_candidate_feedback";

		Cursor mcursor= db.rawQuery(count, null);
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {

			do {

				CandidateFeedback feedback = new CandidateFeedback();
				feedback.setUid(mcursor.getInt(0));
				feedback.setUserid(mcursor.getString(1));
				feedback.setBatcid(mcursor.getString(2));
				feedback.setDatetime(mcursor.getString(3));
				feedback.setLatitude(mcursor.getString(4));
				feedback.setLongitude(mcursor.getString(5));
				feedback.setQuest1(mcursor.getString(6));
				feedback.setQuest2(mcursor.getString(7));
				feedback.setQuest3(mcursor.getString(8));
				feedback.setQuest4(mcursor.getString(9));
				feedback.setQuest5(mcursor.getString(10));
				feedback.setQuest6(mcursor.getString(11));
				feedback.setQuest7(mcursor.getString(12));
				feedback.setQuest8(mcursor.getString(13));
				feedback.setQuest9(mcursor.getString(14));
				feedback.setQuest10(mcursor.getString(15));
				feedback.setQuest11(mcursor.getString(16));
				feedback.setQuest12(mcursor.getString(17));
				feedback.setQuest13(mcursor.getString(18));
				feedback.setQuest14(mcursor.getString(19));

				candifeedback.add(feedback);

				Log.d("Inside DB", "tbl_candidate_feedback "
						+ mcursor.getInt(0));

			} while (mcursor.moveToNext());

		}

		mcursor.close();

		return candifeedback;

	}
	/**
	 * Loads every batch_record row into a Batch_record bean. batch_id, batch_status and
	 * export_status are read as ints, while names, dates and times stay as the Strings stored.
	 */
	public ArrayList<Batch_record> getBtachRecords()
	{
		ArrayList<Batch_record> batchlist = new ArrayList<Batch_record>();
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT batch_id, assessor_name, batch_name, assessment_date, assessment_total_time, batch_status, photo_taken_time, export_status"+
				" FROM batch_record";

		Cursor mcursor= db.rawQuery(count, null);
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {

			do {
				Batch_record batch = new Batch_record();
				batch.setBatch_id(mcursor.getInt(0));
				batch.setAssessor_name(mcursor.getString(1));
				batch.setBatch_name(mcursor.getString(2));
				batch.setAssessment_date(mcursor.getString(3));
				batch.setAssessment_total_time(mcursor.getString(4));
				// batch_status at index 5 and export_status at index 7 are the only int columns
				// besides batch_id; the others in between are text.
				batch.setBatch_status(mcursor.getInt(5));
				batch.setPhoto_taken_time(mcursor.getString(6));
				batch.setExport_status(mcursor.getInt(7));
				Log.d("Inside DB", "get Batch: "
						+ mcursor.getInt(0));

				batchlist.add(batch);


			} while (mcursor.moveToNext());

		}

		mcursor.close();

		return batchlist;
	}
	/**
	 * Returns only the batch_id column of batch_record, as Strings. getString turns a stored
	 * integer into its decimal text, so a batch_id of 42 comes back as "42". Duplicate ids are
	 * kept as they appear in the table.
	 */
	public ArrayList<String> getAllBatchId()
	{
		ArrayList<String> batchlist = new ArrayList<String>();
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT batch_id FROM batch_record";

		Cursor mcursor= db.rawQuery(count, null);
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {

			do {
				String	batch = mcursor.getString(0);
				batchlist.add(batch);
			} while (mcursor.moveToNext());

		}

		mcursor.close();

		return batchlist;
	}

	// Reads the rows but does not keep them; always returns 0.
	public int getUsersBatchId(int uid)
	{
		// The uid is concatenated into the SQL as a number, so uid 3 gives WHERE uid = 3.
		SQLiteDatabase db = this.getWritableDatabase();
		int batchlist = 0;
		String count = "SELECT batch_id FROM user_array WHERE uid = "+uid;

		Cursor mcursor= db.rawQuery(count, null);
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {

			do {
				mcursor.getString(0);
			} while (mcursor.moveToNext());

		}

		mcursor.close();

		return batchlist;
	}

	/**
	 * Reads batches_monitoring into BatchesMonitor beans using the six selected columns in order.
	 * getBtachPhysicalMonitorRecords uses the identical mapping on another table, so the two must
	 * be kept in step if the bean or the columns change.
	 */
	public ArrayList<BatchesMonitor> getBtachMonitorRecords()
	{
		ArrayList<BatchesMonitor> batchlist = new ArrayList<BatchesMonitor>();
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT center_id, batch_id, batch_name, timefrom, timeto, course_id"+
				" FROM batches_monitoring";

		Cursor mcursor= db.rawQuery(count, null);
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {

			do {
				BatchesMonitor batch = new BatchesMonitor();
				batch.setCenter_id(mcursor.getInt(0));
				batch.setBatch_id(mcursor.getInt(1));
				batch.setBatch_name(mcursor.getString(2));
				batch.setTimefrom(mcursor.getString(3));
				batch.setTimeto(mcursor.getString(4));
				// course_id at index 5 goes to setCours_id. The log line below prints index 0,
				// which is center_id in this query.
				batch.setCours_id(mcursor.getInt(5));

				Log.d("Inside DB", "get Batch: "
						+ mcursor.getInt(0));

				batchlist.add(batch);


			} while (mcursor.moveToNext());

		}

		mcursor.close();

		return batchlist;
	}

	/**
	 * Same columns, setters and indexes as getBtachMonitorRecords, but it reads
	 * batches_physical_monitoring instead; an empty table gives an empty list.
	 */
	public ArrayList<BatchesMonitor> getBtachPhysicalMonitorRecords()
	{
		ArrayList<BatchesMonitor> batchlist = new ArrayList<BatchesMonitor>();
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT center_id, batch_id, batch_name, timefrom, timeto, course_id"+
				" FROM batches_physical_monitoring";

		Cursor mcursor= db.rawQuery(count, null);
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {

			do {
				BatchesMonitor batch = new BatchesMonitor();
				batch.setCenter_id(mcursor.getInt(0));
				batch.setBatch_id(mcursor.getInt(1));
				batch.setBatch_name(mcursor.getString(2));
				batch.setTimefrom(mcursor.getString(3));
				batch.setTimeto(mcursor.getString(4));
				batch.setCours_id(mcursor.getInt(5));

				Log.d("Inside DB", "get Batch: "
						+ mcursor.getInt(0));

				batchlist.add(batch);


			} while (mcursor.moveToNext());

		}

		mcursor.close();

		return batchlist;
	}


	/**
	 * Loads physical_batch rows. batch_id is read as an int but batch_no as a String, so the batch
	 * number reaches the bean as text rather than a number.
	 */
	public ArrayList<Physical_batch> getPhysicalBaTchRecords()
	{
		ArrayList<Physical_batch> batchlist = new ArrayList<Physical_batch>();
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT batch_id, batch_no, batch_name, assessor_name, city, assessment_date, assessment_total_time"+
				" FROM physical_batch";

		Cursor mcursor= db.rawQuery(count, null);
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {

			do {
				Physical_batch batch = new Physical_batch();
				batch.setBatch_id(mcursor.getInt(0));
				batch.setBatch_no(mcursor.getString(1));
				batch.setBatch_name(mcursor.getString(2));
				batch.setAssessor_name(mcursor.getString(3));
				batch.setCity(mcursor.getString(4));
				batch.setAssessment_date(mcursor.getString(5));
				batch.setAssessment_total_time(mcursor.getString(6));

				Log.d("Inside DB", "get Batch: "
						+ mcursor.getInt(0));

				batchlist.add(batch);


			} while (mcursor.moveToNext());

		}

		mcursor.close();

		return batchlist;
	}




	/**
	 * Returns every user_detail row, but only the eight selected columns are filled. uid, name,
	 * batch_id and the location fields keep whatever values a new User_detail starts with, unlike
	 * getCandidate_Profile, which fills those.
	 */
	public ArrayList<User_detail> getUserDetails(){
		ArrayList<User_detail> udtaillist = new ArrayList<User_detail>();
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT user_id, city_id, mobile_no, dob, address, created_at, login_count, paper_start"+
				" FROM user_detail";
		Cursor mcursor= db.rawQuery(count, null);
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			do {
				User_detail udetail = new User_detail();
				udetail.setUser_id(mcursor.getString(0));
				udetail.setCity_id(mcursor.getInt(1));
				udetail.setMobile_no(mcursor.getString(2));
				udetail.setDob(mcursor.getString(3));
				udetail.setAddress(mcursor.getString(4));
				udetail.setCreated_at(mcursor.getString(5));
				// login_count and paper_start are read as Strings, so any numeric value arrives in
				// its text form.
				udetail.setLogin_count(mcursor.getString(6));
				udetail.setPaper_start(mcursor.getString(7));

				Log.d("Inside DB", "user_detail: "
						+ mcursor.getInt(0));

				udtaillist.add(udetail);

			} while (mcursor.moveToNext());

		}

		mcursor.close();

		return udtaillist;

	}
	/**
	 * Identical in columns and mapping to getUserDetails, but it reads audit_user_detail and
	 * returns those rows as the same User_detail bean type.
	 */
	public ArrayList<User_detail> getAuditUserDetails(){
		ArrayList<User_detail> udtaillist = new ArrayList<User_detail>();
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT user_id, city_id, mobile_no, dob, address, created_at, login_count, paper_start"+
				" FROM audit_user_detail";
		Cursor mcursor= db.rawQuery(count, null);
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			do {
				User_detail udetail = new User_detail();
				udetail.setUser_id(mcursor.getString(0));
				udetail.setCity_id(mcursor.getInt(1));
				udetail.setMobile_no(mcursor.getString(2));
				udetail.setDob(mcursor.getString(3));
				udetail.setAddress(mcursor.getString(4));
				udetail.setCreated_at(mcursor.getString(5));
				udetail.setLogin_count(mcursor.getString(6));
				udetail.setPaper_start(mcursor.getString(7));

				Log.d("Inside DB", "user_detail: "
						+ mcursor.getInt(0));

				udtaillist.add(udetail);

			} while (mcursor.moveToNext());

		}

		mcursor.close();

		return udtaillist;

	}
	/**
	 * Returns all user_image rows for one user id bound as a parameter, with one User_Image per
	 * stored image and its timestamp text. A user with several images yields several entries in
	 * table order, and none yields an empty list.
	 */
	public ArrayList<User_Image> getUserImage(String userID){
		ArrayList<User_Image> udtaillist = new ArrayList<User_Image>();
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT user_id, image, current_date_time"+
				" FROM user_image WHERE user_id=?";
		Cursor mcursor= db.rawQuery(count, new String[]{String.valueOf(userID)});
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {

			do {
				User_Image udetail = new User_Image();
				udetail.setUser_id(mcursor.getString(0));
				udetail.setImage(mcursor.getString(1));
				udetail.setCurrent_date_time(mcursor.getString(2));


				Log.d("Inside DB", "get user_image: "
						+ mcursor.getInt(0));

				udtaillist.add(udetail);

			} while (mcursor.moveToNext());

		}

		mcursor.close();

		return udtaillist;

	}
	/**
	 * Selects the same three columns as getUserImage but filters on batch_id, which is
	 * concatenated into the SQL as an int; for example, batch_id 12 gives WHERE batch_id=12. It
	 * returns the images of every user stored under that batch.
	 */
	public ArrayList<User_Image> getUserImageAll(int batch_id){
		ArrayList<User_Image> udtaillist = new ArrayList<User_Image>();
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT user_id, image, current_date_time"+
				" FROM user_image WHERE batch_id="+batch_id;
		Cursor mcursor= db.rawQuery(count, null);
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {

			do {
				User_Image udetail = new User_Image();
				udetail.setUser_id(mcursor.getString(0));
				udetail.setImage(mcursor.getString(1));
				udetail.setCurrent_date_time(mcursor.getString(2));


				Log.d("Inside DB", "get user_image: "
						+ mcursor.getInt(0));

				udtaillist.add(udetail);

			} while (mcursor.moveToNext());

		}

		mcursor.close();

		return udtaillist;

	}
}
