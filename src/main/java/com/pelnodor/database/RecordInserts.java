/*
 * Writes the app's assessment data to a local SQLite database and reads a few of the values back.
 * The database comes from a SQLiteOpenHelper, and every method opens a writable handle through
 * getWritableDatabase. The add methods each copy the getters of one bean into a ContentValues and
 * insert it as one row of a fixed table. insert, replace, update and delete take any table name
 * and a raw WHERE clause. The exists lookups run a query and return a column value, or a default
 * when no row matches. A version upgrade replaces the database file from the assets, drops every
 * known table and rebuilds the schema through the subclass's onCreate.
 */
package com.pelnodor.database;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.pelnodor.beans.AssessorFeedback;
import com.pelnodor.beans.Assessor_Profile;
import com.pelnodor.beans.Attendance;
import com.pelnodor.beans.Batch_record;
import com.pelnodor.beans.CandidateFeedback;
import com.pelnodor.beans.CenterAuditLocProfile;
import com.pelnodor.beans.Question_record;
import com.pelnodor.beans.User_array;
import com.pelnodor.beans.User_detail;
import java.io.IOException;

/**
 * Stays abstract because it does not implement SQLiteOpenHelper's onCreate or copyDataBase. A
 * concrete subclass must supply both before onUpgrade and the helper can be used.
 */
@SuppressLint("SdCardPath")
abstract class RecordInserts extends SQLiteOpenHelper {

	/**
	 * Passes the arguments straight to SQLiteOpenHelper. Raising version above the number stored
	 * in the database file makes the helper call onUpgrade on the next open.
	 */
	RecordInserts(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	/** Copies the database shipped in the assets over the helper's file. */
	abstract void copyDataBase() throws IOException;

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		try {
			if(newVersion>oldVersion){
				copyDataBase();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		// IF EXISTS turns each statement into a no-op when the table is absent, so one list works
		// against any older schema. A table added to onCreate must also be added here, or it will
		// survive an upgrade with its old structure.
		db.execSQL("DROP TABLE IF EXISTS batch_record");
		db.execSQL("DROP TABLE IF EXISTS user_array");
		db.execSQL("DROP TABLE IF EXISTS question_record");
		db.execSQL("DROP TABLE IF EXISTS user_question_paper");
		db.execSQL("DROP TABLE IF EXISTS user_detail");
		db.execSQL("DROP TABLE IF EXISTS city_record");
		db.execSQL("DROP TABLE IF EXISTS user_image");
		db.execSQL("DROP TABLE IF EXISTS viva_image");
		db.execSQL("DROP TABLE IF EXISTS viva_response");
		db.execSQL("DROP TABLE IF EXISTS tbl_viva_status");			
		db.execSQL("DROP TABLE IF EXISTS lang_record");
		db.execSQL("DROP TABLE IF EXISTS user_array_monitoring");
		db.execSQL("DROP TABLE IF EXISTS batches_monitoring");
		db.execSQL("DROP TABLE IF EXISTS users_details_monitoring");
		db.execSQL("DROP TABLE IF EXISTS Location_monitoring");
		db.execSQL("DROP TABLE IF EXISTS batches_physical_monitoring");
		db.execSQL("DROP TABLE IF EXISTS attendance_practical");
		db.execSQL("DROP TABLE IF EXISTS attendance_theory");
		db.execSQL("DROP TABLE IF EXISTS users_details_physical_monitoring");
		db.execSQL("DROP TABLE IF EXISTS photo_burst");
		db.execSQL("DROP TABLE IF EXISTS physical_batch");
		db.execSQL("DROP TABLE IF EXISTS physical_user_array");
		db.execSQL("DROP TABLE IF EXISTS physical_nos_record");
		db.execSQL("DROP TABLE IF EXISTS audit_user_detail");
		db.execSQL("DROP TABLE IF EXISTS audit_question_record");
		db.execSQL("DROP TABLE IF EXISTS audit_response");
		db.execSQL("DROP TABLE IF EXISTS tbl_viva_status");
		db.execSQL("DROP TABLE IF EXISTS center_images");
		db.execSQL("DROP TABLE IF EXISTS centre_records");
		db.execSQL("DROP TABLE IF EXISTS nos_detail");
		db.execSQL("DROP TABLE IF EXISTS centeraudit_loc_profile");
		db.execSQL("DROP TABLE IF EXISTS user_array_audit");
		db.execSQL("DROP TABLE IF EXISTS tbl_assessor_profile");		
		db.execSQL("DROP TABLE IF EXISTS tbl_candidate_feedback");
		db.execSQL("DROP TABLE IF EXISTS tbl_assessor_feedback");	
		db.execSQL("DROP TABLE IF EXISTS tbl_viva_expected");
		db.execSQL("DROP TABLE IF EXISTS tbl_blankquestions");
		// Rebuilds the schema on the same handle once all drops are done. onCreate must create
		// every table the add methods and queries below expect, or later inserts and lookups will
		// fail.
		onCreate(db);
	}
	 /**
	  * Inserts one row into any table. Column names are the keys of values. The handle is closed
	  * only when the insert throws, and the exception is then dropped without being reported.
	  */
	 public void insert(String table_name,ContentValues values ){
			SQLiteDatabase db = this.getWritableDatabase(); 
			try {
				  db.insert(table_name, null, values);
			  
			      }
			catch(Exception e){
				db.close();
			}
		}
	 /**
	  * REPLACE is SQLite's INSERT OR REPLACE. A row that clashes on a primary or unique key is
	  * deleted before the new row goes in, so columns missing from values end up with their
	  * defaults, not their old values. The handle is closed afterwards, and the next
	  * getWritableDatabase call reopens it.
	  */
	 public void replace(String table_name,ContentValues values ){
			SQLiteDatabase db = this.getWritableDatabase(); 
			db.replace(table_name, null, values);
			db.close();
		}
	
	/**
	 * where is used as written with no bound arguments, so the caller must put the values into the
	 * clause and quote text itself. Returns true when at least one row changed. For example, where
	 * "uid=5" matching two rows returns true, and matching none returns false. A null where
	 * updates every row of the table.
	 */
	public boolean update(String table_name,ContentValues values,String where) {
	    SQLiteDatabase database = this.getWritableDatabase();
	    return database.update(table_name, values, where , null) > 0;
	}
	
	/**
	 * Follows the same rules as update: a raw WHERE clause, true when one or more rows were
	 * removed, and every row removed when where is null.
	 */
	public boolean delete(String table_name,String where) {
	    SQLiteDatabase database = this.getWritableDatabase();
	    return database.delete(table_name, where , null) > 0;
	}
	/**
	 * Inserts one batch row from the bean. A SQLException is printed and swallowed, so the caller
	 * cannot tell whether the row went in. The same pattern repeats in every add method below.
	 */
	public  void addBatchRecord(Batch_record batch_record) { 
	    SQLiteDatabase db = this.getWritableDatabase(); 
	    try {
	        ContentValues values = new ContentValues();        
	        values.put("batch_id",batch_record.getBatch_id()); 
	        values.put("batch_name", batch_record.getBatch_name()); 
	        values.put("assessor_name", batch_record.getAssessor_name()); 
	        values.put("assessment_date", batch_record.getAssessment_date()); 
	        values.put("assessment_total_time", batch_record.getAssessment_total_time()); 
	        values.put("batch_status", batch_record.getBatch_status()); 
	        values.put("photo_taken_time",batch_record.getPhoto_taken_time());
	        Log.d("Inside DB","batch_record "+batch_record.getBatch_id());
	        db.insert("batch_record",null,values); 
	        
	    } catch (SQLException sqle) {
	        sqle.printStackTrace();
	    }
	}
	/**
	 * Stores one centre-audit location record in centeraudit_loc_profile, including the centre's
	 * coordinates, address and timestamp. The row is keyed by nothing beyond what the table
	 * defines, so calling this twice with the same bean can store two rows.
	 */
	public  void addAuditLoProfile(CenterAuditLocProfile attend) { 
	    SQLiteDatabase db = this.getWritableDatabase(); 
	    try {
	        ContentValues values = new ContentValues();        
	        values.put("nos_id",attend.getNos_id()); 
	        values.put("c_id", attend.getC_id());
	        values.put("userid", attend.getUserid()); 
	        values.put("center_id", attend.getCenter_id()); 
	        values.put("latitude", attend.getLatitude()); 
	        values.put("longitude", attend.getLongitude()); 
	        values.put("center_name", attend.getCenter_name()); 
	        values.put("address", attend.getAddress());
	        values.put("mobile", attend.getMobile()); 
	        values.put("datetime", attend.getDatetime());
	       
	        db.insert("centeraudit_loc_profile",null,values); 
	        
	    } catch (SQLException sqle) {
	        sqle.printStackTrace();
	    }
	}
	/**
	 * Stores one assessor profile in tbl_assessor_profile. The image column takes whatever type
	 * getImage returns, through the matching ContentValues.put overload.
	 */
	public  void addAssessorProfile(Assessor_Profile profile) { 
	    SQLiteDatabase db = this.getWritableDatabase(); 
	    try {
	        ContentValues values = new ContentValues();        
	        values.put("uid",profile.getUid()); 
	        values.put("userid", profile.getUserid());
	        values.put("name", profile.getName()); 
	        values.put("dob", profile.getDob());
	        values.put("latitude", profile.getLatitude()); 
	        values.put("longitude", profile.getLongitude()); 
	        values.put("address", profile.getAddress());	        
	        values.put("mobile", profile.getMobile());	        
	        values.put("profile_status", profile.getProfile_status()); 
	        values.put("image", profile.getImage());
	       
	        db.insert("tbl_assessor_profile",null,values); 
	        
	    } catch (SQLException sqle) {
	        sqle.printStackTrace();
	    }
	}
	/**
	 * Stores one candidate's feedback as a single row in tbl_candidate_feedback, with the answers
	 * in columns quest1 to quest14. The batch id comes from getBatcid and goes into the column
	 * batchid.
	 */
	public  void addCandidateFeedback(CandidateFeedback feedback) { 
	    SQLiteDatabase db = this.getWritableDatabase(); 
	    try {
	        ContentValues values = new ContentValues();        
	        values.put("uid",feedback.getUid()); 
	        values.put("userid", feedback.getUserid());
	        values.put("batchid", feedback.getBatcid()); 
	        values.put("latitude", feedback.getLatitude());
	        values.put("longitude", feedback.getLongitude()); 
	        values.put("datetime", feedback.getDatetime());	        
	        values.put("quest1", feedback.getQuest1()); 
	        values.put("quest2", feedback.getQuest2());
	        values.put("quest3", feedback.getQuest3()); 
	        values.put("quest4", feedback.getQuest4());
	        values.put("quest5", feedback.getQuest5()); 
	        values.put("quest6", feedback.getQuest6());
	        values.put("quest7", feedback.getQuest7()); 
	        values.put("quest8", feedback.getQuest8());
	        values.put("quest9", feedback.getQuest9());
	        values.put("quest10", feedback.getQuest10());
	        values.put("quest11", feedback.getQuest11());
	        values.put("quest12", feedback.getQuest12());
	        values.put("quest13", feedback.getQuest13());
	        values.put("quest14", feedback.getQuest14());
	        db.insert("tbl_candidate_feedback",null,values); 
	        // Logs after the insert call. It logs even when insert has only returned -1 without
	        // throwing.
	        Log.d("candidate_feedback add", "uid : "+feedback.getUid()+" userid : "+feedback.getUserid());
	        
	    } catch (SQLException sqle) {
	        sqle.printStackTrace();
	    }
	}
	/**
	 * Inserts one assessor feedback row into tbl_assessor_feedback: batch details, location,
	 * answers and three attendance images. updateAssessorFeedback below builds the same
	 * ContentValues, so a column added here must also be added there.
	 */
	public  void addAssessorFeedback(AssessorFeedback feedback) { 
	    SQLiteDatabase db = this.getWritableDatabase(); 
	    try {
	        ContentValues values = new ContentValues();        
	        values.put("uid",feedback.getUid()); 
	        values.put("userid", feedback.getUserid());
	        values.put("batchid", feedback.getBatcid());
	        values.put("batch_strength", feedback.getBatchStrength());
	        values.put("noofassessedbatch ", feedback.getNoofassessed()); 
	        values.put("batchname", feedback.getBatchname());	        
	        values.put("latitude", feedback.getLatitude());
	        values.put("longitude", feedback.getLongitude()); 
	        values.put("datetime", feedback.getDatetime());	        
	        values.put("quest1", feedback.getQuest1()); 
	        values.put("quest2", feedback.getQuest2());
	        values.put("quest3", feedback.getQuest3()); 
	        values.put("quest4", feedback.getQuest4());
	        values.put("quest5", feedback.getQuest5()); 
	        values.put("quest6", feedback.getQuest6());
	        values.put("quest4", feedback.getQuest4());
	        values.put("quest5", feedback.getQuest5()); 
	        values.put("quest6", feedback.getQuest6());
	        values.put("quest7", feedback.getQuest7());
	        values.put("quest8", feedback.getQuest8());
	        values.put("attend_image1", feedback.getAttend_image1());
	        values.put("attend_image2", feedback.getAttend_image2());
	        values.put("attend_image3", feedback.getAttend_image3());
	        db.insert("tbl_assessor_feedback",null,values); 
	        
	    } catch (SQLException sqle) {
	        sqle.printStackTrace();
	    }
	}
	/**
	 * Overwrites an existing assessor feedback row with every field of the bean. Rows are matched
	 * on batch id and uid, and no row is inserted when nothing matches.
	 */
	public  void updateAssessorFeedback(AssessorFeedback feedback) { 
	    SQLiteDatabase db = this.getWritableDatabase(); 
	    try {
	        ContentValues values = new ContentValues();        
	        values.put("uid",feedback.getUid()); 
	        values.put("userid", feedback.getUserid());
	        values.put("batchid", feedback.getBatcid());
	        values.put("batch_strength", feedback.getBatchStrength());
	        values.put("noofassessedbatch ", feedback.getNoofassessed()); 
	        values.put("batchname", feedback.getBatchname());	        
	        values.put("latitude", feedback.getLatitude());
	        values.put("longitude", feedback.getLongitude()); 
	        values.put("datetime", feedback.getDatetime());	        
	        values.put("quest1", feedback.getQuest1()); 
	        values.put("quest2", feedback.getQuest2());
	        values.put("quest3", feedback.getQuest3()); 
	        values.put("quest4", feedback.getQuest4());
	        values.put("quest5", feedback.getQuest5()); 
	        values.put("quest6", feedback.getQuest6());
	        values.put("quest4", feedback.getQuest4());
	        values.put("quest5", feedback.getQuest5()); 
	        values.put("quest6", feedback.getQuest6());
	        values.put("quest7", feedback.getQuest7());
	        values.put("quest8", feedback.getQuest8());
	        values.put("attend_image1", feedback.getAttend_image1());
	        values.put("attend_image2", feedback.getAttend_image2());
	        values.put("attend_image3", feedback.getAttend_image3());
	        // The batch id is bound through the ? placeholder, while uid is joined into the clause
	        // as text. Every row with that batchid and uid pair is updated. For example, uid 12
	        // and batch id 40 produce "batchid = ? and uid =12" with the argument "40".
	        db.update("tbl_assessor_feedback",values,"batchid = ? and uid ="+feedback.getUid(),
	                new String[]{String.valueOf(feedback.getBatcid())});
	        
	    } catch (SQLException sqle) {
	        sqle.printStackTrace();
	    }
	}
	/**
	 * Stores one theory attendance entry: in and out status, images, coordinates, date and time,
	 * course and export status. addAttendancePractical writes the same columns to
	 * attendance_practical, so changes to the mapping must be made in both.
	 */
	public  void addAttendanceTheory(Attendance attend) { 
	    SQLiteDatabase db = this.getWritableDatabase(); 
	    try {
	        ContentValues values = new ContentValues();        
	        values.put("center_id",attend.getCenter_id()); 
	        values.put("uid", attend.getUid());
	        values.put("batch_id", attend.getBatch_id()); 
	        values.put("user_id", attend.getUser_id()); 
	        values.put("inStatus", attend.getInStatus()); 
	        values.put("outStatus", attend.getOutStatus());
	        values.put("in_Image", attend.getIn_Image());
	        values.put("out_Image", attend.getOut_Image());
	        values.put("latitude", attend.getLatitude());
	        values.put("longitude", attend.getLongitude());
	        values.put("Date", attend.getDate()); 
	        values.put("Time", attend.getTime()); 	        
	        values.put("course_id", attend.getCourse_id()); 
	       
	        // export_status is stored as given. Whatever code later exports the rows is
	        // responsible for its meaning.
	        values.put("export_status", attend.getExport_status());
	        db.insert("attendance_theory",null,values); 	        
	        
	    } catch (SQLException sqle) {
	        sqle.printStackTrace();
	    }
	}
	/**
	 * Works the same way as addAttendanceTheory, except that the target table is
	 * attendance_practical.
	 */
	public  void addAttendancePractical(Attendance attend) { 
	    SQLiteDatabase db = this.getWritableDatabase(); 
	    try {
	        ContentValues values = new ContentValues();        
	        values.put("center_id",attend.getCenter_id()); 
	        values.put("uid", attend.getUid());
	        values.put("batch_id", attend.getBatch_id()); 
	        values.put("user_id", attend.getUser_id()); 
	        values.put("inStatus", attend.getInStatus()); 
	        values.put("outStatus", attend.getOutStatus());
	        values.put("in_Image", attend.getIn_Image());
	        values.put("out_Image", attend.getOut_Image());
	        values.put("latitude", attend.getLatitude());
	        values.put("longitude", attend.getLongitude());
	        values.put("Date", attend.getDate()); 
	        values.put("Time", attend.getTime()); 	        
	        values.put("course_id", attend.getCourse_id()); 
	       
	        values.put("export_status", attend.getExport_status());
	        db.insert("attendance_practical",null,values); 	        
	        
	    } catch (SQLException sqle) {
	        sqle.printStackTrace();
	    }
	}
	/**
	 * Stores one user entry for a batch in user_array. The entry includes login credentials, the
	 * assigned paper set and type, paper status, start, end and consumed time, and export status.
	 */
	public  void addUserArrayData(User_array user_array) { 
	    SQLiteDatabase db = this.getWritableDatabase(); 
	    try {
	        ContentValues values = new ContentValues();        
	        values.put("batch_id", user_array.getBatch_id()); 
	        values.put("user_type", user_array.getUser_type()); 
	        values.put("userid", user_array.getUserid()); 
	        values.put("u_password", user_array.getU_password()); 
	        values.put("uid", user_array.getUid()); 
	        values.put("name", user_array.getName()); 
	        values.put("fathername", user_array.getFathername()); 
	        values.put("mobile_no", user_array.getMobile_no()); 
	        values.put("jobrole", user_array.getJobrole()); 
	        values.put("paper_set_id", user_array.getPaper_set_id());
	        values.put("paper_type_id", user_array.getPaper_type_id());
	        values.put("paper_status", user_array.getPaper_status());
	        values.put("user_start_time", user_array.getUser_start_time()); 
	        values.put("user_end_time", user_array.getUser_end_time());
	        values.put("consumed_time", user_array.getConsumed_time());
	        values.put("export_status", user_array.getExport_status());	        
	        // The two debug lines log the paper set and type ids being stored, which helps trace
	        // which paper a user was given.
	        Log.d("Inside DB","paper_set_id "+user_array.getPaper_set_id());
	        Log.d("Inside DB","paper_type_id "+user_array.getPaper_type_id());
	        db.insert("user_array",null,values); 	        
	        
	    } catch (SQLException sqle) {
	        sqle.printStackTrace();
	    }
	}
	/**
	 * Writes a smaller subset of the user fields to user_array_audit. It has no batch, paper or
	 * timing columns, so a User_array whose batch and paper fields are filled in loses them here.
	 */
	public  void addUserArrayAudit(User_array user_array) { 
	    SQLiteDatabase db = this.getWritableDatabase(); 
	    try {
	        ContentValues values = new ContentValues();        
	        values.put("user_type", user_array.getUser_type()); 
	        values.put("userid", user_array.getUserid()); 
	        values.put("u_password", user_array.getU_password()); 
	        values.put("uid", user_array.getUid()); 
	        values.put("name", user_array.getName()); 
	        values.put("fathername", user_array.getFathername());	
	        values.put("mobile_no", user_array.getMobile_no()); 
	        db.insert("user_array_audit",null,values); 	        
	        
	    } catch (SQLException sqle) {
	        sqle.printStackTrace();
	    }
	}
	
	/**
	 * Stores one question in question_record with its English and Hindi text, four options in each
	 * language, the expected viva answers in both languages, and image references for the question
	 * and each option.
	 */
	public  void addQeuestionRecord(Question_record question_record) { 
	    SQLiteDatabase db = this.getWritableDatabase(); 
	    try {
	        ContentValues values = new ContentValues();        
	        values.put("qid", question_record.getQid()); 
	        values.put("q_common_id", question_record.getQ_common_id()); 
	        values.put("set_id", question_record.getSet_id()); 
	        values.put("eng_q", question_record.getEng_q());
	        values.put("hindi_q", question_record.getHindi_q()); 
	        values.put("eng_option_a", question_record.getEng_option_a()); 
	        values.put("eng_option_b", question_record.getEng_option_b()); 
	        values.put("eng_option_c", question_record.getEng_option_c());
	        values.put("eng_option_d", question_record.getEng_option_d());
	        values.put("hindi_option_a", question_record.getHindi_option_a()); 
	        values.put("hindi_option_b", question_record.getHindi_option_b()); 
	        values.put("hindi_option_c", question_record.getHindi_option_c());
	        values.put("hindi_option_d", question_record.getHindi_option_d());
	        values.put("viva_expected_answer", question_record.getViva_expected_answer());
	        values.put("hindi_viva_expected_answer", question_record.getHindi_viva_expected_answer()); 
	        values.put("question_image", question_record.getQuestion_image());
	        values.put("option_a_image", question_record.getOption_a_image());
	        values.put("option_b_image", question_record.getOption_b_image());
	        values.put("option_c_image", question_record.getOption_c_image());
	        values.put("option_d_image", question_record.getOption_d_image());
	        // The log tag reads batch_record, but the value logged is the question's qid.
	        Log.d("Inside DB","batch_record "+question_record.getQid());
	        db.insert("question_record",null,values); 	        
	    } catch (SQLException sqle) {
	        sqle.printStackTrace();
	    }
	}
	/**
	 * Returns the q_id of a matching row in user_question_paper, read as an int, or 0 when no row
	 * matches. setid is joined into the SQL, while qid is bound as a parameter.
	 */
	public int getquestion_paperExists(int setid,String qid){
		SQLiteDatabase db = this.getWritableDatabase();
		int exist = 0;
           String count = "SELECT q_id FROM user_question_paper WHERE set_id ="
                    +setid+" and q_id = ?";
            Cursor mcursor = db.rawQuery(count, new String[]{String.valueOf(qid)});
            // On an empty cursor moveToFirst leaves it after the last row, so the isAfterLast
            // check skips the loop and exist stays at 0. With several matches the loop keeps the
            // last row read. For example, set 7 with qid "12" stored once returns 12.
            mcursor.moveToFirst();
            if (!mcursor.isAfterLast()) {
                do {
                   exist = mcursor.getInt(0);
                } while (mcursor.moveToNext());
            }
            mcursor.close();
        return exist;
	}
	/**
	 * Stores one audit question in audit_question_record. The row includes its c_id, nos_id and
	 * question type, the English and Hindi text, and only options a and b in each language.
	 */
	public  void addAuditQeuestionRecord(Question_record question_record) { 
	    SQLiteDatabase db = this.getWritableDatabase(); 
	    try {
	        ContentValues values = new ContentValues();        
	        values.put("c_id", question_record.getC_id()); 
	        values.put("nos_id", question_record.getNos_id()); 
	        values.put("questiontype", question_record.getQuestiontype()); 
	        values.put("qid", question_record.getQid()); 
	        values.put("q_common_id", question_record.getQ_common_id()); 
	        values.put("set_id", question_record.getSet_id()); 
	        values.put("eng_q", question_record.getEng_q());
	        values.put("hindi_q", question_record.getHindi_q()); 
	        values.put("eng_option_a", question_record.getEng_option_a()); 
	        values.put("eng_option_b", question_record.getEng_option_b()); 
	        values.put("hindi_option_a", question_record.getHindi_option_a()); 
	        values.put("hindi_option_b", question_record.getHindi_option_b()); 
	        Log.d("Inside DB","audit_question_record "+question_record.getQid());
	        db.insert("audit_question_record",null,values); 	        
	    } catch (SQLException sqle) {
	        sqle.printStackTrace();
	    }
	}
	/**
	 * Stores one user's profile in user_detail: contact details, gender, date of birth, address,
	 * login count, paper start, profile status, coordinates and category. getuser_detailExists
	 * below looks rows up by the user_id written here.
	 */
	public  void addUserDetails(User_detail user_detail) { 
	    SQLiteDatabase db = this.getWritableDatabase(); 
	    try {
	        ContentValues values = new ContentValues();        
	        values.put( "user_id", user_detail.getUser_id()); 
	        values.put( "city_id", user_detail.getCity_id()); 
	        values.put( "mobile_no", user_detail.getMobile_no());
	        values.put( "name", user_detail.getName()); 
	        values.put( "gender", user_detail.getGender()); 
	        values.put( "dob", user_detail.getDob());
	        values.put( "address", user_detail.getAddress());
	        values.put( "created_at", user_detail.getCreated_at());
	        values.put( "login_count", user_detail.getLogin_count());
	        values.put( "paper_start", user_detail.getPaper_start());
	        values.put( "profile_status", user_detail.getProfile_status());
	        values.put( "latitude", user_detail.getLatitude());
	        // The longitude column is filled from the bean's getLongiitude getter.
	        values.put( "longitude", user_detail.getLongiitude());
			values.put( "category", user_detail.getCategory());
	        Log.d("Inside DB","user_detail....qqq "+user_detail.getUser_id());
	        db.insert("user_detail",null,values); 	        
	    } catch (SQLException sqle) {
	        sqle.printStackTrace();
	    }
	}
	// Returns the c_id of the latest pending NOS record for the given c_id, or 0 if none.
	public int getNosRecordsExists(int cidd){
		// cidd is joined into the SQL as an int. ORDER BY nos_id desc with limit 1 means the loop
		// reads at most one row, the one with the highest nos_id. An empty result leaves exist at
		// 0, so a caller cannot tell "no pending record" apart from a stored c_id of 0.
		SQLiteDatabase db = this.getWritableDatabase();
		int exist = 0;
           String count = "SELECT c_id, nos_id, nos_name, nos_status FROM nos_detail WHERE c_id ="
                    +cidd+" and nos_status = 'Pending' ORDER BY nos_id desc limit 1";
            Cursor mcursor = db.rawQuery(count, null);
            mcursor.moveToFirst();
            if (!mcursor.isAfterLast()) {
                do {
                   exist = mcursor.getInt(0);
                } while (mcursor.moveToNext());
            }
            mcursor.close();
        return exist;
	}
	/**
	 * Returns the matching user_id as a string, or "0" when no user_detail row has that id.
	 * Callers compare the result against "0" to decide whether the user is stored already.
	 */
	public String getuser_detailExists(String userid){
		SQLiteDatabase db = this.getWritableDatabase();
		String exist ="0";
           String count = "SELECT user_id FROM user_detail WHERE user_id = ?";
            // The id is bound as a query argument and not joined into the SQL text, so quotes in
            // userid need no escaping.
            Cursor mcursor = db.rawQuery(count, new String[]{String.valueOf(userid)});
            mcursor.moveToFirst();
            if (!mcursor.isAfterLast()) {
                do {
                   exist = mcursor.getString(0);
                } while (mcursor.moveToNext());
            }
            // The cursor is closed before returning, but the database handle is kept open, as in
            // the other lookups, for later calls to reuse.
            mcursor.close();
        return exist;
	}
}
