/*
 * Reads and writes per-candidate exam state in a local SQLite database, using the writable or
 * readable handle inherited from the helper chain. It covers start, end and consumed times and
 * paper status in user_array, monitoring image flags, login and profile status, question text for
 * theory, viva and audit papers, and viva or audit status rows. Writers fill a ContentValues and
 * call update or insert. Readers run rawQuery and copy columns by position into beans, so each
 * SELECT's column order must match its getString/getInt indexes. Single-result readers keep the
 * last matching row.
 */
package com.pelnodor.database;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import com.pelnodor.beans.Question_record;
import com.pelnodor.beans.User_array;
import com.pelnodor.beans.Viva_Status;
import java.util.ArrayList;

@SuppressLint("SdCardPath")
abstract class PaperTimeAndStatusUpdates extends StatusAndAttendanceQueries {

	PaperTimeAndStatusUpdates(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	public void updateAddstarttime(String uid, String sttime) {
		// Upsert of the start time. When getIdUidExist reports the uid, every user_array row with
		// that uid gets the new start time, whatever its paper_type_id. Otherwise a new row
		// holding only uid and user_start_time is inserted.
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put("user_start_time", sttime);
		// Integer.parseInt throws NumberFormatException for a non-numeric uid, before anything is
		// written.
		int existingUid=getIdUidExist(Integer.parseInt(uid));
		if(existingUid!=0)
		{
			db.update("user_array", cv, "uid = ?", new String[]{uid});
			Log.d("user_start_time", uid + " : " + sttime);
		}
		else
		{
			// uid is put only on the insert path; the update path matches rows through the uid in
			// its WHERE clause instead.
			cv.put("uid", uid);
			db.insert("user_array", null, cv);
			Log.d("user_start_time", uid + " : " + cv);
		}

	}



	public void updateimagestatus(String uid, int status) {
		// Sets image_status on every user_array row for this uid; no row is created when none
		// matches.
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put("image_status", status);
		db.update("user_array", cv, "uid = ?", new String[]{uid});
	}

	public void updateendttime(String uid, String sttime,String consumedtime,int paperid) {
		// Unlike updateAddstarttime, this narrows the update to one paper_type_id, so a uid with
		// rows for several papers only has that paper's end and consumed time changed. paperid is
		// an int appended to the WHERE text, while uid is bound as an argument. Zero matching rows
		// means nothing is written.
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put("user_end_time", sttime);
		cv.put("consumed_time", consumedtime);
		Log.d("user_end_time", uid + " : " + sttime);
		db.update("user_array", cv, "uid = ? and paper_type_id="+paperid, new String[]{uid});
	}

	
	  public void resetPaper2(String uid,String paper_status) {
	  // Lighter reset than resetPaper: sets paper_status and blanks consumed_time to an empty
	  // string, but keeps user_start_time and user_end_time, across all rows for the uid.
	  SQLiteDatabase db = this.getWritableDatabase(); ContentValues cv = new
	  ContentValues(); cv.put("paper_status",paper_status);
	  cv.put("consumed_time", ""); 
	  db.update("user_array", cv,"uid = ?", new String[]{uid}); }
	 

	public void resetPaper(String uid,String paper_status) {
		// Full reset for every row of this uid. paper_status is set and the three time columns
		// become empty strings rather than NULL, so getTimeStatus later reads "" for them.
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put("paper_status",paper_status);
		cv.put("user_end_time", "");
		cv.put("user_start_time", "");
		cv.put("consumed_time", "");
		db.update("user_array", cv,"uid = ?", new String[]{uid});

	}




	public void resetMonitorImage(int uid) {
		// Clears the captured monitoring photo for the uid in users_details_monitoring:
		// image_status goes back to 0 and image to an empty string. The int uid is concatenated
		// into the WHERE text, so no selection arguments are passed.
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put("image_status", 0);
		cv.put("image", "");
		db.update("users_details_monitoring", cv, "uid =" + uid, null);

	}

	public void resetPhysicalMonitorImage(int uid) {
		// Same reset as resetMonitorImage, applied to users_details_physical_monitoring.
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put("image_status", 0);
		cv.put("image", "");
		db.update("users_details_physical_monitoring", cv, "uid =" + uid, null);

	}
	public void resetPhysicalMonitorIdImage(int uid) {
		// Clears only the ID-photo pair (id_status, id_image) in
		// users_details_physical_monitoring, leaving image and image_status untouched.
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put("id_status", 0);
		cv.put("id_image", "");
		db.update("users_details_physical_monitoring", cv, "uid =" + uid, null);
	}

	 public void activatePaper(String uid) {
	  // Writes the string "1" to paper_status on every user_array row for this uid, regardless of
	  // paper_type_id.
	  SQLiteDatabase db = this.getWritableDatabase(); ContentValues cv = new
			  ContentValues(); cv.put("paper_status", "1");
			  db.update("user_array",cv, "uid=?", new String[]{uid});
	 }

	public String getLoginCount(String uuid) {
		// Starts at "0" so a user with no user_detail row reads as zero. If several rows share the
		// user_id, each pass overwrites the value and the last row's login_count is returned.
		String useridd = "0";
		SQLiteDatabase db = this.getReadableDatabase();
		String countQuery = "SELECT login_count FROM user_detail WHERE user_id=?";
		Cursor cursor = db.rawQuery(countQuery, new String[]{String.valueOf(uuid)});
		cursor.moveToFirst();
		if (!cursor.isAfterLast()) {
			do {
				useridd = cursor.getString(0);
				Log.d("Inside DB", "getLoginCount ids: " + useridd);
			}
			while (cursor.moveToNext());
		}
		// A SQL NULL (getString gives null) and the literal text "null" both become "0": a stored
		// NULL yields "0", while a stored "3" is returned as "3".
		if (useridd == null || useridd.equalsIgnoreCase("null")) {
			useridd = "0";
		}
		cursor.close();
		return useridd;
	}


	public User_array getTimeStatus(String uuid,int paper_id) {
		// Returns null when no row matches uid and paper_type_id. The bean is created once before
		// the loop, so with duplicate rows each pass overwrites its fields and the last row's
		// times remain.
		User_array user_array = null;
		SQLiteDatabase db = this.getReadableDatabase();
		String countQuery = "SELECT uid, "
				+ "user_start_time, user_end_time," +
				" consumed_time FROM user_array WHERE uid = ? and paper_type_id="+paper_id ;
		Cursor cursor = db.rawQuery(countQuery, new String[]{uuid});
		cursor.moveToFirst();
		if (!cursor.isAfterLast()) {
			user_array = new User_array();
			do {
				user_array.setUid(cursor.getString(0));
				user_array.setUser_start_time(cursor.getString(1));
				user_array.setUser_end_time(cursor.getString(2));
				user_array.setConsumed_time(cursor.getString(3));
				Log.d("Inside DB", "getuser array: " + cursor.getString(0));

			}
			while (cursor.moveToNext());
		}
		cursor.close();
		return user_array;
	}

	public ArrayList<User_array> getTimeStatusAllUID(int batch_id, String uuid_o) {
		// Builds one bean per user_array row for the uid within batch_id, each carrying its
		// paper_type_id so callers can tell the papers apart. An empty list means no rows.
		ArrayList<User_array> user_arlist = new ArrayList<>();
		SQLiteDatabase db = this.getReadableDatabase();
		String countQuery = "SELECT uid, "
				+ "user_start_time, user_end_time," +
				" consumed_time, paper_type_id FROM "
				+ "user_array where uid=?"
				+ " and batch_id="+batch_id;
		Cursor cursor = db.rawQuery(countQuery, new String[]{String.valueOf(uuid_o)});
		cursor.moveToFirst();
		if (!cursor.isAfterLast()) {
			do{
				User_array user_array = new User_array();
				user_array.setUid(cursor.getString(0));
				user_array.setUser_start_time(cursor.getString(1));
				user_array.setUser_end_time(cursor.getString(2));
				user_array.setConsumed_time(cursor.getString(3));
				user_array.setPaper_type_id(cursor.getInt(4));
				Log.d("Inside DB", "getuser array: " + cursor.getString(0));
				user_arlist.add(user_array);

			}
			while (cursor.moveToNext());
		}
		cursor.close();
		return user_arlist;

	}


	public String getProfile_status(String uuid) {
		// Defaults to "0" only when user_detail has no row for the user_id. Unlike getLoginCount,
		// a NULL or "null" profile_status is returned unchanged.
		String profile_status = "0";
		SQLiteDatabase db = this.getReadableDatabase();
		String countQuery = "SELECT profile_status FROM user_detail WHERE user_id=?";
		Cursor cursor = db.rawQuery(countQuery, new String[]{String.valueOf(uuid)});
		cursor.moveToFirst();
		if (!cursor.isAfterLast()) {
			do {
				profile_status = cursor.getString(0);
				Log.d("Inside DB", "profile_status ids: " + profile_status);
			}
			while (cursor.moveToNext());
		}
		cursor.close();
		return profile_status;
	}
	public String getAssessorProfile_status(String uuid) {
		// Same pattern as getProfile_status, but reads tbl_assessor_profile keyed by userid.
		String profile_status = "0";
		SQLiteDatabase db = this.getReadableDatabase();
		String countQuery = "SELECT profile_status FROM tbl_assessor_profile WHERE userid=?";
		Cursor cursor = db.rawQuery(countQuery, new String[]{String.valueOf(uuid)});
		cursor.moveToFirst();
		if (!cursor.isAfterLast()) {
			do {
				profile_status = cursor.getString(0);
				Log.d("Inside DB", "profile_status ids: " + profile_status);
			}
			while (cursor.moveToNext());
		}
		cursor.close();
		return profile_status;
	}

	
	public Question_record getQuestion(int q_common_id, String set_id) {
		// Reads the full question: English and Hindi text, four options per language, the expected
		// viva answer and five image columns, 19 columns at indexes 0 to 18. Returns null when
		// nothing matches q_common_id and set_id. Otherwise one bean is filled, and with
		// duplicates the last row's values win.
		Question_record qarray = null;
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT qid, q_common_id, set_id, eng_q, "
				+ "hindi_q, eng_option_a, eng_option_b, eng_option_c, "
				+ "eng_option_d, hindi_option_a, hindi_option_b, hindi_option_c"
				+ ", hindi_option_d, viva_expected_answer, question_image"
				+ ", option_a_image, option_b_image, option_c_image, option_d_image" +
				" FROM question_record WHERE q_common_id=" + q_common_id + " and set_id"
				+ "=?";
		Cursor mcursorr = db.rawQuery(count, new String[]{String.valueOf(set_id)});
		mcursorr.moveToFirst();
		if (!mcursorr.isAfterLast()) {
			qarray = new Question_record();
			do {
				// An exception while copying a row is printed and the loop moves on, so a failure
				// mid-row leaves the bean holding only the fields already set from that row.
				try {
					if (mcursorr.getCount() > 0) {
						qarray.setQid(mcursorr.getString(0));
						qarray.setQ_common_id(mcursorr.getString(1));
						qarray.setSet_id(mcursorr.getString(2));
						qarray.setEng_q(mcursorr.getString(3));
						qarray.setHindi_q(mcursorr.getString(4));
						qarray.setEng_option_a(mcursorr.getString(5));
						qarray.setEng_option_b(mcursorr.getString(6));
						qarray.setEng_option_c(mcursorr.getString(7));
						qarray.setEng_option_d(mcursorr.getString(8));
						qarray.setHindi_option_a(mcursorr.getString(9));
						qarray.setHindi_option_b(mcursorr.getString(10));
						qarray.setHindi_option_c(mcursorr.getString(11));
						qarray.setHindi_option_d(mcursorr.getString(12));
						qarray.setViva_expected_answer(mcursorr.getString(13));
						qarray.setQuestion_image(mcursorr.getString(14));
						qarray.setOption_a_image(mcursorr.getString(15));
						qarray.setOption_b_image(mcursorr.getString(16));
						qarray.setOption_c_image(mcursorr.getString(17));
						qarray.setOption_d_image(mcursorr.getString(18));

						Log.d("Inside DB", "question_record: " + mcursorr.getString(0));
					}

				} catch (Exception ex) {
					ex.printStackTrace();


				}
			}
			while (mcursorr.moveToNext());
		}
		mcursorr.close();
		return qarray;
	}

	public ArrayList<Question_record> getQuestionsViva(int q_common_id, String set_id) {
		// List form of the viva read: one new bean per matching row with twelve columns. It holds
		// options a and b only in each language, plus both expected answers. An empty list means
		// nothing matched.
		ArrayList<Question_record> viviqueslist = new ArrayList<>();
		SQLiteDatabase db = this.getWritableDatabase();
		Question_record qarray;
		String count = "SELECT qid, q_common_id, set_id, eng_q, "
				+ "hindi_q, eng_option_a, eng_option_b, "
				+ "hindi_option_a, hindi_option_b, viva_expected_answer"
				+ ", hindi_viva_expected_answer, question_image"
				+ " FROM question_record WHERE q_common_id=" + q_common_id + " and set_id"
				+ "=?";
		Cursor mcursor = db.rawQuery(count, new String[]{String.valueOf(set_id)});
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			do {
				qarray= new Question_record();
				qarray.setQid(mcursor.getString(0));
				qarray.setQ_common_id(mcursor.getString(1));
				qarray.setSet_id(mcursor.getString(2));
				qarray.setEng_q(mcursor.getString(3));
				qarray.setHindi_q(mcursor.getString(4));
				qarray.setEng_option_a(mcursor.getString(5));
				qarray.setEng_option_b(mcursor.getString(6));
				qarray.setHindi_option_a(mcursor.getString(7));
				qarray.setHindi_option_b(mcursor.getString(8));
				qarray.setViva_expected_answer(mcursor.getString(9));
				qarray.setHindi_viva_expected_answer(mcursor.getString(10));
				qarray.setQuestion_image(mcursor.getString(11));
				viviqueslist.add(qarray);
				Log.d("Inside DB", "question_record: " + mcursor.getInt(0));
			}
			while (mcursor.moveToNext());
		}
		mcursor.close();
		return viviqueslist;
	}
	public Question_record getQuestionViva(int q_common_id, String set_id) {
		// Single-bean viva read with all four options in both languages and both expected answers
		// (16 columns). Returns null on no match; the same bean is refilled, so the last row wins
		// on duplicates.
		Question_record qarray = null;
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT qid, q_common_id, set_id, eng_q, "
				+ "hindi_q, eng_option_a, eng_option_b, eng_option_c, "
				+ "eng_option_d, hindi_option_a, hindi_option_b, hindi_option_c"
				+ ", hindi_option_d, viva_expected_answer, hindi_viva_expected_answer, question_image"
				+ " FROM question_record WHERE q_common_id=" + q_common_id + " and set_id"
				+ "=?";
		Cursor mcursor = db.rawQuery(count, new String[]{String.valueOf(set_id)});
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			qarray= new Question_record();
			do {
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
				qarray.setHindi_viva_expected_answer(mcursor.getString(14));
				qarray.setQuestion_image(mcursor.getString(15));
				Log.d("Inside DB", "question_record: " + mcursor.getInt(0));
			}
			while (mcursor.moveToNext());
		}
		mcursor.close();
		return qarray;
	}

	public Question_record  getQuesSingleViva(int q_common_id, String set_id) {
		// Same twelve columns as getQuestionsViva, but a fresh bean is made per row and only the
		// last one is returned; null when nothing matches.
		Question_record qarray = null;
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT qid, q_common_id, set_id, "
				+ "eng_q, hindi_q, eng_option_a, eng_option_b, "
				+ "hindi_option_a, hindi_option_b, viva_expected_answer"
				+ ", hindi_viva_expected_answer, question_image FROM question_record" +
				" WHERE q_common_id=" + q_common_id + " and set_id"
				+ "=?";
		try{
			Cursor mcursor = db.rawQuery(count, new String[]{String.valueOf(set_id)});
			mcursor.moveToFirst();
			if (!mcursor.isAfterLast()) {
				do {
					qarray= new Question_record();
					qarray.setQid(mcursor.getString(0));
					qarray.setQ_common_id(mcursor.getString(1));
					qarray.setSet_id(mcursor.getString(2));
					qarray.setEng_q(mcursor.getString(3));
					qarray.setHindi_q(mcursor.getString(4));
					qarray.setEng_option_a(mcursor.getString(5));
					qarray.setEng_option_b(mcursor.getString(6));
					qarray.setHindi_option_a(mcursor.getString(7));
					qarray.setHindi_option_b(mcursor.getString(8));
					qarray.setViva_expected_answer(mcursor.getString(9));
					qarray.setHindi_viva_expected_answer(mcursor.getString(10));
					qarray.setQuestion_image(mcursor.getString(11));
					Log.d("Inside DB", "question_record: " + mcursor.getInt(0));
				}
				while (mcursor.moveToNext());
			}
			mcursor.close();
		}
		catch (SQLiteException e) {
			// A SQLiteException, such as one raised for an unknown column, is printed. Whatever
			// qarray held at that point is then returned, which is null if no row had been read.
			e.printStackTrace();
		}

		return qarray;
	}



	public Question_record getAuditQuesSingle(int qid, int c_id, int nos_id) {
		// Looks up one audit question by qid, c_id and nos_id, all ints concatenated into the SQL,
		// so rawQuery gets no selection arguments. Columns 9 and 10 are read as ints and column 11
		// as the question type. Returns null on no match and the last row on duplicates.
		Question_record qarray = null;
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT qid, q_common_id, set_id, eng_q, "
				+ "hindi_q, eng_option_a, eng_option_b, "
				+ "hindi_option_a, hindi_option_b, c_id, nos_id"
				+ ", questiontype FROM audit_question_record" +
				" WHERE qid=" + qid+" and c_id=" + c_id +" and nos_id=" + nos_id;
		Cursor mcursor = db.rawQuery(count, null);
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			do {
				qarray= new Question_record();
				qarray.setQid(mcursor.getString(0));
				qarray.setQ_common_id(mcursor.getString(1));
				qarray.setSet_id(mcursor.getString(2));
				qarray.setEng_q(mcursor.getString(3));
				qarray.setHindi_q(mcursor.getString(4));
				qarray.setEng_option_a(mcursor.getString(5));
				qarray.setEng_option_b(mcursor.getString(6));
				qarray.setHindi_option_a(mcursor.getString(7));
				qarray.setHindi_option_b(mcursor.getString(8));
				qarray.setC_id(mcursor.getInt(9));
				qarray.setNos_id(mcursor.getInt(10));
				qarray.setQuestiontype(mcursor.getString(11));
				Log.d("Inside DB", "question_record: " + mcursor.getInt(0));
			}
			while (mcursor.moveToNext());
		}
		mcursor.close();
		return qarray;
	}


	  /**
	   * Clears thirteen tables in turn through delete with a null selection. tbl_audit_status and
	   * nos_detail, which are written further down, are not in this list, so their rows remain.
	   */
	  public void deteleAllRecords() { delete("batch_record", null);
		  delete("user_array", null); delete("question_record", null);
		  delete("user_question_paper", null);
		  delete("user_detail", null); delete("city_record", null);
		  delete("user_image", null); delete("viva_image", null);
		  delete("viva_response", null); delete("tbl_viva_status", null);
		  delete("audit_question_record",null);
		  delete("audit_user_detail",null);
		  delete("audit_response",null);

	  }
	public void detelebtachRecord() {
		delete("batch_record", null);
	}
	public void deteleUserArray() {
		delete("user_array", null);
	}

	public void addVivaStatuss(Viva_Status viva_image) {
		// Upsert into tbl_viva_status keyed on userid. When getlatlongStatus(userid) returns
		// anything other than "0" (case-insensitive), all rows for that userid are overwritten
		// with these six values; otherwise a new row is inserted.
		SQLiteDatabase db = this.getWritableDatabase();
		try {
			ContentValues values = new ContentValues();
			values.put("userid", viva_image.getUserid());
			values.put("name", viva_image.getName());
			values.put("batch_id", viva_image.getBatch_id());
			values.put("viva_status", viva_image.getViva_status());
			values.put("latitude", viva_image.getLatitude());
			values.put("longitude", viva_image.getLongitude());
			if(!getlatlongStatus(viva_image.getUserid()).equalsIgnoreCase("0")){
				db.update("tbl_viva_status", values,"userid=?", new String[]{String.valueOf(viva_image.getUserid())});
			} else {
				db.insert("tbl_viva_status", null, values);
			}
			// Logged on both paths, the update path included.
			Log.d("Inserted ", "tbl_viva_status:" + viva_image.getUserid());
		} catch (SQLException ex) {
			ex.printStackTrace();
		}
	}
	public void addVivaStus(Viva_Status viva_image) {
		// Insert-only counterpart of addVivaStatuss: a row is inserted only when getlatlongStatus
		// returns "0". Otherwise nothing is written, yet the "Inserted" log line still runs.
		SQLiteDatabase db = this.getWritableDatabase();
		try {
			ContentValues values = new ContentValues();
			values.put("userid", viva_image.getUserid());
			values.put("name", viva_image.getName());
			values.put("batch_id", viva_image.getBatch_id());
			values.put("viva_status", viva_image.getViva_status());
			values.put("latitude", viva_image.getLatitude());
			values.put("longitude", viva_image.getLongitude());
			if(getlatlongStatus(viva_image.getUserid()).equalsIgnoreCase("0")){
				db.insert("tbl_viva_status", null, values);
			}
			Log.d("Inserted ", "tbl_viva_status:" + viva_image.getUserid());
		} catch (SQLException ex) {
			ex.printStackTrace();
		}
	}


	/**
	 * Insert-only: a row is added to tbl_audit_status only when none exists yet for this userid,
	 * c_id and nos_id.
	 */
	public void addAuditStus(Viva_Status viva_image) {
		SQLiteDatabase db = this.getWritableDatabase();
		try {
			ContentValues values = new ContentValues();
			values.put("userid", viva_image.getUserid());
			values.put("name", viva_image.getName());
			values.put("batch_id", viva_image.getBatch_id());
			values.put("viva_status", viva_image.getViva_status());
			values.put("latitude", viva_image.getLatitude());
			values.put("longitude", viva_image.getLongitude());
			values.put("c_id", viva_image.getC_id());
			values.put("nos_id", viva_image.getNos_id());
			// queryNumEntries counts rows matching all three keys, each bound as a string; the
			// insert runs only when that count is exactly 0.
			if(DatabaseUtils.queryNumEntries(db, "tbl_audit_status", "userid=? and c_id=? and nos_id=?", new String[]{String.valueOf(viva_image.getUserid()), String.valueOf(viva_image.getC_id()), String.valueOf(viva_image.getNos_id())}) == 0){
				db.insert("tbl_audit_status", null, values);
			}
			// Logged even when a row already existed and nothing was inserted.
			Log.d("Inserted ", "tbl_audit_status:" + viva_image.getUserid());
		} catch (SQLException ex) {
			ex.printStackTrace();
		}
	}

	public void updateVivaStatus(String userid, int status) {
		// Sets viva_status on every tbl_viva_status row for the userid. No row is created here, so
		// the update takes effect only after addVivaStatuss or addVivaStus has inserted one.
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put("viva_status", status);
		db.update("tbl_viva_status", cv, "userid=?", new String[]{String.valueOf(userid)});
	}

	public void updateAuditStatus(String userid, int status,int c_id, int nos_id) {
		// Narrows the update to userid plus c_id and nos_id, the same three-part key addAuditStus
		// checks before inserting. c_id and nos_id are concatenated into the SQL, while userid is
		// bound.
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put("viva_status", status);
		db.update("tbl_audit_status", cv, "userid=?" + " and c_id"
				+ " = "+c_id+ " and nos_id"
				+ " = "+nos_id, new String[]{String.valueOf(userid)});
	}

	public void updateNosDetails(int c_id, int nos_id) {
		// Marks the nos_detail rows picked by c_id and nos_id with three fixed strings: nos_status
		// "Completed", sync_status "Completed/Sync" and nos_action "Validate".
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put("nos_status", "Completed");
		cv.put("sync_status", "Completed/Sync");
		cv.put("nos_action", "Validate");
		db.update("nos_detail", cv, "c_id"
				+ " = "+c_id+ " and nos_id"
				+ " = "+nos_id, null);
	}

	public void updateNosSyncStatus(int c_id, int nos_id) {
		// Touches only sync_status and leaves nos_status and nos_action as they were, so a row can
		// read as synced without being marked completed.
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put("sync_status", "Completed/Sync");
		db.update("nos_detail", cv, "c_id"
				+ " = "+c_id+ " and nos_id"
				+ " = "+nos_id, null);
	}
}
