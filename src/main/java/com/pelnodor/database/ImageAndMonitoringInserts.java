/*
 * Stores and changes rows in a local SQLite database for audit users, candidate answers, cities,
 * images, batch and candidate monitoring, NOS marks, profiles and feedback, and reads back a
 * question check and an assessor profile. Each write method opens the writable database, copies a
 * bean's getters or its plain arguments into ContentValues keyed by column name, and makes one
 * insert or update call on one table. Any SQLException is caught and printed, so callers get no
 * result or error back. The update methods only change rows an earlier insert created, such as
 * addUserDetailsPhysicalMonitoring for physical_user_array or addPHYSICALResponse for
 * physical_nos_response.
 */
package com.pelnodor.database;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import com.pelnodor.beans.Assessor_Profile;
import com.pelnodor.beans.BatchesMonitor;
import com.pelnodor.beans.CandidateFeedback;
import com.pelnodor.beans.CenterAuditLocProfile;
import com.pelnodor.beans.City_record;
import com.pelnodor.beans.Physical_NosResponse;
import com.pelnodor.beans.Physical_batch;
import com.pelnodor.beans.Physical_nos_record;
import com.pelnodor.beans.Physical_user_array;
import com.pelnodor.beans.UserDetailsMonitor;
import com.pelnodor.beans.User_Image;
import com.pelnodor.beans.User_array_monitoring;
import com.pelnodor.beans.User_detail;
import com.pelnodor.beans.User_question_paper;

/**
 * Abstract layer in the helper chain that adds insert, update and lookup methods on top of
 * RecordInserts; every method gets its connection from getWritableDatabase, inherited through
 * RecordInserts.
 */
@SuppressLint("SdCardPath")
abstract class ImageAndMonitoringInserts extends RecordInserts {

	/**
	 * Passes every argument unchanged to RecordInserts and keeps no state of its own.
	 */
	ImageAndMonitoringInserts(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	// Code to add the new Audit User
	public void addAuditUserDetails(User_detail auditor_detail) {
		// Each call adds a new audit_user_detail row and does not check for an existing user_id,
		// so repeated calls give duplicates unless the table's own constraints reject them.
		SQLiteDatabase db = this.getWritableDatabase();

		try {
			ContentValues values = new ContentValues();
			values.put("user_id", auditor_detail.getUser_id());
			values.put("city_id", auditor_detail.getCity_id());
			values.put("mobile_no", auditor_detail.getMobile_no());
			values.put("name", auditor_detail.getName());
			values.put("gender", auditor_detail.getGender());
			values.put("dob", auditor_detail.getDob());
			values.put("address", auditor_detail.getAddress());
			values.put("created_at", auditor_detail.getCreated_at());
			values.put("login_count", auditor_detail.getLogin_count());
			values.put("paper_start", auditor_detail.getPaper_start());
			values.put("profile_status", auditor_detail.getProfile_status());
			values.put("latitude", auditor_detail.getLatitude());
			// The longitude column takes its value from the bean's getLongiitude getter.
			values.put("longitude", auditor_detail.getLongiitude());
			values.put("category", auditor_detail.getCategory());
			Log.d("Inside DB",
					"user_detail....qqq " + auditor_detail.getUser_id());
			db.insert("audit_user_detail", null, values);
		} catch (SQLException e) {
			e.printStackTrace();
		}

	}

	// Code to add the new image
	public void addUserImage(int batchid, String useridd, String image) {
		// Writes into the user_detail table, not user_image, and fills only batch_id, user_id and
		// image, so every other column of the new row gets its table default.
		SQLiteDatabase db = this.getWritableDatabase();

		try {
			ContentValues values = new ContentValues();
			values.put("batch_id", batchid);
			values.put("user_id", useridd);
			values.put("image", image);

			Log.d("Inside DB", "user_detail " + useridd);

			db.insert("user_detail", null, values);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	// Code to add the new user_question_paper
	public void addUserQuesPaper(User_question_paper question_paper) {
		SQLiteDatabase db = this.getWritableDatabase();

		try {

			ContentValues values = new ContentValues();
			values.put("batch_id", question_paper.getBatch_id());
			values.put("user_id", question_paper.getUser_id());
			values.put("set_id", question_paper.getSet_id());
			values.put("q_id", question_paper.getQ_id());
			values.put("user_answer_id", question_paper.getUser_answer_id());
			values.put("consumed_time",
					question_paper.getConsumed_time());
			// The isblank column is filled from getIsNull.
			values.put("isblank", question_paper.getIsNull());
			Log.d("Inside DB", "question_paper " + question_paper.getUser_id());
			db.insert("user_question_paper", null, values);
		} catch (SQLException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Returns the qid of the last question_record row that matches both the set and the question,
	 * or 0 if none matches. Because the WHERE clause needs qid to equal the argument, any hit
	 * returns qid itself: setid 3 and qid 12 give 12 when the row exists and 0 when it does not. A
	 * qid of 0 therefore gives 0 either way.
	 */
	public int getQuestExists(int setid, int qid) {
		SQLiteDatabase db = this.getWritableDatabase();
		int exist = 0;
		String count = "SELECT qid FROM question_record WHERE set_id ="
				+ setid + " and qid =" + qid;
		Cursor mcursor = db.rawQuery(count, null);
		// On an empty result moveToFirst leaves the cursor after the last row, so the isAfterLast
		// check skips the loop and exist stays 0.
		mcursor.moveToFirst();

		if (!mcursor.isAfterLast()) {
			do {
				exist = mcursor.getInt(0);

			} while (mcursor.moveToNext());
		}
		// The cursor is closed before returning; the database connection is left open.
		mcursor.close();
		return exist;
	}

	// Code to add the new City_record
	public void addCity(City_record city) {
		SQLiteDatabase db = this.getWritableDatabase();

		try {

			ContentValues values = new ContentValues();
			values.put("city_id", city.getCity_id());
			values.put("city_name", city.getCity_name());
			Log.d("Inside DB", "city_record " + city.getCity_name());
			// Inserts city_id and city_name as given, with no check for an existing city_id.
			db.insert("city_record", null, values);

		} catch (SQLException e) {
			e.printStackTrace();
		}

	}

	// Code to add the new image record
	public void addImageRecord(User_Image image) {
		SQLiteDatabase db = this.getWritableDatabase();

		try {
			ContentValues values = new ContentValues();
			values.put("batch_id", image.getBatch_id());
			values.put("user_id", image.getUser_id());
			values.put("image", image.getImage());
			// current_date_time is stored exactly as the bean supplies it; nothing here sets or
			// formats a time.
			values.put("current_date_time", image.getCurrent_date_time());
			Log.d("Inside DB", "insert image " + image.getImage());
			db.insert("user_image", null, values);

		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	// Code to add the new User_array_monitoring
	public void addUserarrayMonitoring(User_array_monitoring user_array) {
		SQLiteDatabase db = this.getWritableDatabase();

		try {

			ContentValues values = new ContentValues();
			values.put("batch_id", user_array.getBatch_id());
			// uid and userid are kept as two separate columns, each from its own getter.
			values.put("uid", user_array.getUid());
			values.put("userid", user_array.getUserid());
			values.put("name", user_array.getName());
			values.put("user_mobile", user_array.getUser_mobile());
			values.put("course_id", user_array.getCourse_id());
			Log.d("Inside DB", "user_array_monitoring " + user_array.getUid());
			db.insert("user_array_monitoring", null, values);

		} catch (SQLException e) {
			e.printStackTrace();
		}

	}

	// Code to add the new batch monitoring record
	public void addBatchMonitoring(BatchesMonitor batch) {
		SQLiteDatabase db = this.getWritableDatabase();

		try {

			ContentValues values = new ContentValues();
			values.put("center_id", batch.getCenter_id());
			values.put("batch_id", batch.getBatch_id());
			values.put("batch_name", batch.getBatch_name());
			values.put("timefrom", batch.getTimefrom());
			values.put("timeto", batch.getTimeto());
			// The course_id column is filled from the bean's getCours_id getter.
			values.put("course_id", batch.getCours_id());
			db.insert("batches_monitoring", null, values);

		} catch (SQLException e) {
			e.printStackTrace();
		}

	}

	// Code to add the new physical batch record
	public void addBatchPhysicalMonitoring(Physical_batch batch) {
		SQLiteDatabase db = this.getWritableDatabase();

		try {
			ContentValues values = new ContentValues();
			values.put("batch_id", batch.getBatch_id());
			values.put("batch_no", batch.getBatch_no());
			values.put("batch_name", batch.getBatch_name());
			values.put("assessor_name", batch.getAssessor_name());
			values.put("city", batch.getCity());
			values.put("assessment_date", batch.getAssessment_date());
			values.put("assessment_total_time",
					batch.getAssessment_total_time());

			// Adds one physical_batch row per call; assessment_date and assessment_total_time are
			// stored as the bean supplies them.
			db.insert("physical_batch", null, values);

		} catch (SQLException e) {
			e.printStackTrace();
		}

	}

	// Code to add the new PHYSICALNosRecord
	public void addPHYSICALNos(Physical_nos_record nos) {
		SQLiteDatabase db = this.getWritableDatabase();

		try {
			ContentValues values = new ContentValues();
			values.put("nos_id", nos.getNos_id());
			values.put("nos_detail", nos.getNos_detail());

			values.put("nos_theory_marks", nos.getNos_theory_marks());
			values.put("nos_viva_marks", nos.getNos_viva_marks());

			// Stores the NOS definition with its theory and viva marks. Candidate marks go into
			// physical_nos_response instead.
			db.insert("physical_nos_record", null, values);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Creates the per-candidate NOS row that updateNostheory and updateNospractical later change.
	 * Those methods match on batch_id, uid and nos_id, so this row must be inserted first or their
	 * updates change nothing.
	 */
	public void addPHYSICALResponse(Physical_NosResponse resposne) {
		SQLiteDatabase db = this.getWritableDatabase();

		try {
			ContentValues values = new ContentValues();
			values.put("nos_id", resposne.getNos_id());
			values.put("batch_id", resposne.getBatch_id());
			values.put("uid", resposne.getUid());
			values.put("nos_detail", resposne.getNos_detail());
			values.put("nos_theory_marks", resposne.getNos_theory_marks());
			values.put("nos_viva_marks", resposne.getNos_viva_marks());

			db.insert("physical_nos_response", null, values);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Changes only nos_theory_marks on the row that matches all three ids. If no row matches,
	 * update changes zero rows and no error is raised. The marks go in as the given string with no
	 * numeric check.
	 */
	public void updateNostheory(int batchid, int uidd, int nosid, String marks) {
		SQLiteDatabase db = this.getWritableDatabase();
		try {
			ContentValues values = new ContentValues();
			values.put("nos_theory_marks", marks);
			db.update("physical_nos_response", values, "batch_id"
					+ " =" + batchid + " and " + "uid" + " =" + uidd
					+ " and " + "nos_id" + " = " + nosid, null);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Overwrites every listed column on the tbl_assessor_profile rows whose uid equals
	 * aop.getUid(). The uid column is rewritten with that same value. When no row matches, nothing
	 * is inserted.
	 */
	public void updateAssessorProfile(Assessor_Profile aop) {
		SQLiteDatabase db = this.getWritableDatabase();
		try {
			ContentValues values = new ContentValues();
			values.put("uid", aop.getUid());
			values.put("userid", aop.getUserid());
			values.put("name", aop.getName());
			values.put("dob", aop.getDob());
			values.put("latitude", aop.getLatitude());
			values.put("longitude", aop.getLongitude());
			values.put("address", aop.getAddress());
			values.put("mobile", aop.getMobile());
			values.put("image", aop.getImage());
			values.put("profile_status", aop.getProfile_status());

			db.update("tbl_assessor_profile", values, "uid" + " ="
					+ aop.getUid(), null);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Finds rows by batchid and userid as bound arguments, built with String.valueOf from
	 * getBatcid and getUserid, then rewrites uid, location, datetime and all fourteen quest
	 * answers. The log line runs whether or not any row matched.
	 */
	public void updateCandidateFeedback(CandidateFeedback candidateFeedback) {
		SQLiteDatabase db = this.getWritableDatabase();
		try {
			ContentValues values = new ContentValues();
			values.put("uid", candidateFeedback.getUid());
			values.put("latitude", candidateFeedback.getLatitude());
			values.put("longitude", candidateFeedback.getLongitude());
			values.put("datetime", candidateFeedback.getDatetime());
			values.put("quest1", candidateFeedback.getQuest1());
			values.put("quest2", candidateFeedback.getQuest2());
			values.put("quest3", candidateFeedback.getQuest3());
			values.put("quest4", candidateFeedback.getQuest4());
			values.put("quest5", candidateFeedback.getQuest5());
			values.put("quest6", candidateFeedback.getQuest6());
			values.put("quest7", candidateFeedback.getQuest7());
			values.put("quest8", candidateFeedback.getQuest8());
			values.put("quest9", candidateFeedback.getQuest9());
			values.put("quest10", candidateFeedback.getQuest10());
			values.put("quest11", candidateFeedback.getQuest11());
			values.put("quest12", candidateFeedback.getQuest12());
			values.put("quest13", candidateFeedback.getQuest13());
			values.put("quest14", candidateFeedback.getQuest14());

			db.update("tbl_candidate_feedback", values,
					"batchid = ? and userid = ?", new String[] {
							String.valueOf(candidateFeedback.getBatcid()),
							String.valueOf(candidateFeedback.getUserid()) });
			Log.d("candi_feedback update",
					"uid : " + candidateFeedback.getUid());
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The match needs nos_id, c_id and userid; the first two are joined into the clause and userid
	 * is a bound argument. The columns used to match are also written back with the same values.
	 */
	public void updateAuditLoProfile(CenterAuditLocProfile cp) {
		SQLiteDatabase db = this.getWritableDatabase();
		try {
			ContentValues values = new ContentValues();
			values.put("c_id", cp.getC_id());
			values.put("userid", cp.getUserid());
			values.put("center_id", cp.getCenter_id());
			values.put("latitude", cp.getLatitude());
			values.put("longitude", cp.getLongitude());
			values.put("center_name", cp.getCenter_name());
			values.put("address", cp.getAddress());
			values.put("mobile", cp.getMobile());
			values.put("datetime", cp.getDatetime());
			values.put("nos_id", cp.getNos_id());
			db.update("centeraudit_loc_profile", values, "nos_id"
					+ " =" + cp.getNos_id() + " and " + "c_id" + " ="
					+ cp.getC_id() + " and " + "userid" + " = ?",
					new String[] { String.valueOf(cp.getUserid()) });
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same as updateNostheory except that the marks go into nos_viva_marks, so practical marks are
	 * stored in the viva column.
	 */
	public void updateNospractical(int batchid, int uidd, int nosid,
			String marks) {
		SQLiteDatabase db = this.getWritableDatabase();
		try {
			ContentValues values = new ContentValues();
			values.put("nos_viva_marks", marks);
			db.update("physical_nos_response", values, "batch_id"
					+ " =" + batchid + " and " + "uid" + " =" + uidd
					+ " and " + "nos_id" + " = " + nosid, null);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sets two fixed strings, center_status "Completed" and sync_status "Sync", on every
	 * centre_records row with this c_id; no other column changes.
	 */
	public void updateCenterRecordsStatus(int c_id) {
		SQLiteDatabase db = this.getWritableDatabase();
		try {
			ContentValues values = new ContentValues();
			values.put("center_status", "Completed");
			values.put("sync_status", "Sync");
			db.update("centre_records", values, "c_id" + " ="
					+ c_id, null);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Despite the name, this updates rather than inserts. It sets image_status to 1 and stores the
	 * image on users_details_monitoring rows with this uid, which addUserDetailsMonitoring must
	 * have created first.
	 */
	public void addUserImageMonitoring(int useridd, String image) {
		SQLiteDatabase db = this.getWritableDatabase();

		try {
			ContentValues values = new ContentValues();
			values.put("image_status", 1);
			values.put("image", image);
			Log.d("Inside DB", "users_details_monitoring " + useridd);
			db.update("users_details_monitoring", values, "uid" + " =" + useridd,
					null);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Records the check-in photo by setting image_status to 1 with datetimeIN and image. The match
	 * is on uid alone, so every physical_user_array row with that uid is changed, in every batch.
	 */
	public void addUserImagePhysicalMonitoring(int useridd, String image,
			String datetimeIN) {
		SQLiteDatabase db = this.getWritableDatabase();

		try {
			ContentValues values = new ContentValues();
			values.put("image_status", 1);
			values.put("datetimeIN", datetimeIN);
			values.put("image", image);
			db.update("physical_user_array", values, "uid" + " ="
					+ useridd, null);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Unlike the other physical_user_array writers, this one matches on both uid and batch_id, so
	 * a candidate listed in several batches gets the sheet in the chosen batch only.
	 */
	public void addSheetImagePhysical(int bathid, int uidd, String datetimeSheet,
			String sheetImage) {
		SQLiteDatabase db = this.getWritableDatabase();

		try {
			ContentValues values = new ContentValues();
			values.put("sheet_status", 1);
			values.put("datetimeSheet", datetimeSheet);
			values.put("sheet_image", sheetImage);
			db.update("physical_user_array", values, "uid" + " ="
					+ uidd + " and " + "batch_id" + " =" + bathid, null);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Stores the ID image and sets id_status to 1 on every row with this uid.
	 */
	public void addUserIdPhysicalMonitoring(int useridd, String image) {
		SQLiteDatabase db = this.getWritableDatabase();

		try {
			ContentValues values = new ContentValues();
			values.put("id_status", 1);
			values.put("id_image", image);
			Log.d("Inside DB", "physical_user_array " + useridd);
			db.update("physical_user_array", values, "uid" + " ="
					+ useridd, null);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Records the check-out photo in its own columns (out_image_status, datetimeOUT, image_out),
	 * so the check-in values set by addUserImagePhysicalMonitoring stay as they are.
	 */
	public void addUserImageOUTPhysicalMonitoring(int useridd, String image,
			String datetimeOut) {
		SQLiteDatabase db = this.getWritableDatabase();

		try {
			ContentValues values = new ContentValues();
			values.put("out_image_status", 1);
			values.put("datetimeOUT", datetimeOut);
			values.put("image_out", image);
			Log.d("Inside DB", "physical_user_array " + useridd);
			db.update("physical_user_array", values, "uid" + " ="
					+ useridd, null);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sets id_image_status to 1 and stores id_image_out on every row with this uid; id_status and
	 * id_image from the check-in ID are left alone.
	 */
	public void addUserIdOUTPhysicalMonitoring(int useridd, String image) {
		SQLiteDatabase db = this.getWritableDatabase();

		try {
			ContentValues values = new ContentValues();
			values.put("id_image_status", 1);
			values.put("id_image_out", image);
			db.update("physical_user_array", values, "uid" + " ="
					+ useridd, null);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	// Clears the given image column for the user
	public void updatePhysicalImage(int useridd, String columnname) {
		// The caller's string is used as the column name. It receives an empty string, not SQL
		// NULL, and the matching status flag keeps its value, so a flag can still be 1 after its
		// image is cleared. The match is on uid alone, in every batch.
		SQLiteDatabase db = this.getWritableDatabase();
		try {
			ContentValues values = new ContentValues();
			values.put(columnname, "");
			db.update("physical_user_array", values, "uid" + " ="
					+ useridd, null);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	// Clears the given sheet image column for the user
	public void updatePhysicalSheetImage(int useridd, String coloumnname) {
		// Works the same as updatePhysicalImage. Note that it matches on uid only, while
		// addSheetImagePhysical also matched batch_id, so clearing a sheet reaches the candidate's
		// rows in every batch.
		SQLiteDatabase db = this.getWritableDatabase();
		try {
			ContentValues values = new ContentValues();
			values.put(coloumnname, "");
			db.update("physical_user_array", values, "uid" + " ="
					+ useridd, null);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	// Code to add the new UserDetails Monitoring
	public void addUserDetailsMonitoring(UserDetailsMonitor user_det_mon) {
		// Inserts the row that addUserImageMonitoring later updates by uid. image_status starts at
		// whatever the bean holds, and nothing prevents a second row for the same uid.
		SQLiteDatabase db = this.getWritableDatabase();

		try {
			ContentValues values = new ContentValues();
			values.put("center_id", user_det_mon.getCenter_id());
			values.put("user_batch_id", user_det_mon.getUser_batch_id());
			values.put("userid", user_det_mon.getUserid());
			values.put("uid", user_det_mon.getUid());
			values.put("name", user_det_mon.getName());
			values.put("user_mobile", user_det_mon.getUser_mobile());
			values.put("course_id", user_det_mon.getCourse_id());
			values.put("image_status", user_det_mon.getImage_status());
			Log.d("Inside DB", "users_details_monitoring"
					+ user_det_mon.getCenter_id());
			db.insert("users_details_monitoring", null, values);

		} catch (SQLException e) {
			e.printStackTrace();
		}

	}

	// Code to add the new PHYSICAL_USER ARRAY
	public void addUserDetailsPhysicalMonitoring(
			Physical_user_array physical_user_array) {
		// Creates the physical_user_array row that the image, ID, sheet and clearing updates act
		// on. The status, image and datetime columns are not set here, so they start at their
		// table defaults until those updates run.
		SQLiteDatabase db = this.getWritableDatabase();

		try {
			ContentValues values = new ContentValues();
			values.put("batch_id", physical_user_array.getBatch_id());
			values.put("userid", physical_user_array.getUserid());
			values.put("fathername",
					physical_user_array.getFathername());

			values.put("uid", physical_user_array.getUid());
			values.put("name", physical_user_array.getName());
			values.put("mobile_no",
					physical_user_array.getMobile_no());
			values.put("enrolment_no",
					physical_user_array.getEnrolment_no());
			values.put("user_type",
					physical_user_array.getUser_type());
			values.put("u_password",
					physical_user_array.getU_password());
			values.put("user_status",
					physical_user_array.getUser_status());

			Log.d("Inside DB", "physical_user_array"
					+ physical_user_array.getUid());
			db.insert("physical_user_array", null, values);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns null when no row has this uid. profile_status is not selected, so the returned bean
	 * keeps whatever value a new Assessor_Profile has for it.
	 */
	public Assessor_Profile getAssessor_Profile(int uid) {
		SQLiteDatabase db = this.getWritableDatabase();
		Assessor_Profile profile = null;
		String count = "SELECT uid, userid, name, dob, latitude, longitude, address, mobile, image FROM tbl_assessor_profile WHERE uid="
				+ uid;

		Cursor mcursor = db.rawQuery(count, null);

		// For an empty result this leaves the cursor after the last row, so the loop below is
		// skipped and null is returned.
		mcursor.moveToFirst();

		if (!mcursor.isAfterLast()) {
			do {
				Assessor_Profile rowProfile = new Assessor_Profile();
				rowProfile.setUid(mcursor.getInt(0));
				rowProfile.setUserid(mcursor.getString(1));
				rowProfile.setName(mcursor.getString(2));
				rowProfile.setDob(mcursor.getString(3));
				rowProfile.setLatitude(mcursor.getString(4));
				rowProfile.setLongitude(mcursor.getString(5));
				rowProfile.setAddress(mcursor.getString(6));
				rowProfile.setMobile(mcursor.getString(7));
				rowProfile.setImage(mcursor.getString(8));

				// Each row replaces the previous bean, so if several rows share the uid, the last
				// one the cursor yields is returned.
				profile = rowProfile;
				Log.d("Inside DB", "tbl_assessor_profile: " + mcursor.getInt(0));
			} while (mcursor.moveToNext());
		}
		mcursor.close();
		return profile;
	}
}
