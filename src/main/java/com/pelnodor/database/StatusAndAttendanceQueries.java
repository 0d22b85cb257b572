/*
 * Reads and deletes rows in the local SQLite store that track exam users, batches, attendance and
 * location status. Each method opens the writable database, runs one SQL statement through
 * rawQuery, walks the cursor and closes it. Existence checks return the selected id from the last
 * matching row, or 0 ("0" or "" for text results) when nothing matches. Single-row readers return
 * the last matching bean or null, and list readers return every row in the order SQLite yields it.
 * Integer arguments are concatenated into the SQL, while string ids are bound as ? parameters. The
 * deletes chain: deleteUserArray and deleteUserDetails call deleteQuestion_paper, which calls
 * deleteUserDetail, which calls deleteUser_image, so one call clears a user across those tables in
 * that order.
 */
package com.pelnodor.database;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import com.pelnodor.beans.Attendance;
import com.pelnodor.beans.UserDetailsMonitor;
import com.pelnodor.beans.Viva_Status;
import java.util.ArrayList;

/**
 * Abstract layer in the database helper's inheritance chain; every method here works on the
 * database that the superclasses open.
 */
@SuppressLint("SdCardPath")
abstract class StatusAndAttendanceQueries extends LoginAndQuestionQueries {

	/**
	 * Package-private constructor that only forwards the open parameters upward, so only
	 * subclasses in this package can build on this layer.
	 */
	StatusAndAttendanceQueries(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	/**
	 * Returns uid when user_array has a row for this uid and batch, and for this paper type when
	 * typeid is non-empty; otherwise returns 0. The selected column equals the filtered uid, so
	 * the result is always uid or 0, and a uid of 0 reads as absent. Example: uid 42, batch 5,
	 * typeid "2" with a matching row gives 42.
	 */
	public int getuserArrayStatus(int uid, int batchid, String typeid) {
		int exists = 0;
		String count;
		SQLiteDatabase db = this.getWritableDatabase();

		// An empty typeid drops the paper_type_id filter. A null typeid throws
		// NullPointerException here, and non-numeric text throws NumberFormatException from
		// parseInt.
		if (!typeid.equalsIgnoreCase("")) {
			int typeidd = Integer.parseInt(typeid);
			count = "SELECT uid FROM user_array WHERE uid=" + uid
					+ " and paper_type_id=" + typeidd + " and batch_id="
					+ batchid;
		} else {
			count = "SELECT uid FROM user_array WHERE uid=" + uid
					+ " and batch_id=" + batchid;
		}

		Cursor mcursor = db.rawQuery(count, null);

		// On an empty result moveToFirst leaves the cursor after the last row, so the isAfterLast
		// guard skips the loop and the initial 0 is returned; inside the loop each row overwrites
		// exists, so the last row wins.
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			do {
				exists = mcursor.getInt(0);
				Log.d("Inside DB Exists", "user_array : " + mcursor.getInt(0));
			} while (mcursor.moveToNext());
		}

		// Only the cursor is closed; the database handle from getWritableDatabase stays open for
		// later calls.
		mcursor.close();
		return exists;
	}

	/**
	 * Audit variant: matches on uid alone, with no batch filter, and returns uid or 0.
	 */
	public int getuserArrayAuditStatus(int uid) {
		int exists = 0;
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT uid FROM user_array_audit WHERE uid=" + uid;
		Cursor mcursor = db.rawQuery(count, null);

		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			do {
				exists = mcursor.getInt(0);
				Log.d("Inside DB Exists", "user_array_audit : "
						+ mcursor.getInt(0));
			} while (mcursor.moveToNext());
		}

		mcursor.close();
		return exists;
	}

	/**
	 * This two-int overload reads user_array_monitoring, not user_array, so the argument list
	 * decides which table is checked.
	 */
	public int getuserArrayStatus(int uid, int batchid) {
		int exists = 0;
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT uid FROM user_array_monitoring WHERE uid=" + uid
				+ " and batch_id=" + batchid;
		Cursor mcursor = db.rawQuery(count, null);

		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			do {
				exists = mcursor.getInt(0);
				Log.d("Inside DB Exists", "user_array_monitoring : "
						+ mcursor.getInt(0));
			} while (mcursor.moveToNext());
		}

		mcursor.close();
		return exists;
	}

	/**
	 * Returns batchid when batches_monitoring holds a row with both this center and this batch,
	 * else 0.
	 */
	public int getBatchStatus(int centerid, int batchid) {
		int exists = 0;
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT batch_id FROM batches_monitoring WHERE center_id="
				+ centerid + " and batch_id=" + batchid;
		Cursor mcursor = db.rawQuery(count, null);

		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			do {
				exists = mcursor.getInt(0);
				Log.d("Inside DB Exists", "batches_monitoring : "
						+ mcursor.getInt(0));
			} while (mcursor.moveToNext());
		}

		mcursor.close();
		return exists;
	}

	/**
	 * Checks physical_batch by batch id alone and returns batchid or 0.
	 */
	public int getPhysicalBatchStatus(int batchid) {
		int exists = 0;
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT batch_id FROM physical_batch WHERE batch_id="
				+ batchid;
		Cursor mcursor = db.rawQuery(count, null);

		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			do {
				exists = mcursor.getInt(0);
				Log.d("Inside DB Exists", "physical_batch : "
						+ mcursor.getInt(0));
			} while (mcursor.moveToNext());
		}

		mcursor.close();
		return exists;
	}

	/**
	 * Returns nosid when physical_nos_record contains it, else 0.
	 */
	public int getPhysicalNos(int nosid) {
		int exists = 0;
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT nos_id FROM physical_nos_record WHERE nos_id="
				+ nosid;
		Cursor mcursor = db.rawQuery(count, null);

		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			do {
				exists = mcursor.getInt(0);
				Log.d("Inside DB Exists", "physical_nos_record : "
						+ mcursor.getInt(0));
			} while (mcursor.moveToNext());
		}

		mcursor.close();
		return exists;
	}

	/**
	 * Unlike the two-argument getBatchStatus, this overload checks users_details_monitoring,
	 * filters on user_batch_id, and returns the uid rather than the batch id.
	 */
	public int getBatchStatus(int centerid, int batchid, int uidd) {
		int exists = 0;
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT uid FROM users_details_monitoring WHERE center_id="
				+ centerid
				+ " and user_batch_id="
				+ batchid
				+ " and uid=" + uidd;
		Cursor mcursor = db.rawQuery(count, null);

		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			do {
				exists = mcursor.getInt(0);
				Log.d("Inside DB Exists", "users_details_monitoring : "
						+ mcursor.getInt(0));
			} while (mcursor.moveToNext());
		}

		mcursor.close();
		return exists;
	}

	/**
	 * Only rows with user_type 'user' count, so a uid stored under another user_type yields 0.
	 */
	public int getPhysicalBatchStatus(int batchid, int uidd) {
		int exists = 0;
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT uid FROM physical_user_array WHERE user_type = 'user' and batch_id="
				+ batchid + " and uid=" + uidd;
		Cursor mcursor = db.rawQuery(count, null);
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			do {
				exists = mcursor.getInt(0);
				Log.d("Inside DB Exists", "physical_user_array : "
						+ mcursor.getInt(0));
			} while (mcursor.moveToNext());
		}
		mcursor.close();
		return exists;
	}

	/**
	 * Returns the stored userid text, or "0" when tbl_viva_status has no row; "0" is the absent
	 * marker, so a user id of "0" cannot be told apart. A null argument is bound as the text
	 * "null" by String.valueOf.
	 */
	public String getlatlongStatus(String useridd) {
		String exists = "0";
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT userid FROM tbl_viva_status WHERE userid=?";
		Cursor mcursor = db.rawQuery(count, new String[] { String.valueOf(useridd) });

		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			do {
				exists = mcursor.getString(0);
			} while (mcursor.moveToNext());
		}

		mcursor.close();
		return exists;
	}

	/**
	 * Returns inStatus from the last attendance_theory row for this uid and batch, or 0 with no
	 * row, so 0 covers both a missing row and a stored 0.
	 */
	public int getInStatusTheory(int uid, int batchid) {
		int exists = 0;
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT inStatus FROM attendance_theory WHERE uid="
				+ uid + " and batch_id =" + batchid;
		Cursor mcursor = db.rawQuery(count, null);
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			do {
				exists = mcursor.getInt(0);
			} while (mcursor.moveToNext());
		}
		mcursor.close();
		return exists;
	}

	/**
	 * Same lookup as getInStatusTheory but reads outStatus; 0 when no row.
	 */
	public int getOutStatusTheory(int uid, int batchid) {
		int exists = 0;
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT outStatus FROM attendance_theory WHERE uid="
				+ uid + " and batch_id =" + batchid;
		Cursor mcursor = db.rawQuery(count, null);
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			do {
				exists = mcursor.getInt(0);
			} while (mcursor.moveToNext());
		}
		mcursor.close();
		return exists;
	}

	/**
	 * Practical-table counterpart of getInStatusTheory, reading attendance_practical.
	 */
	public int getInStatusPractical(int uid, int batchid) {
		int exists = 0;
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT inStatus FROM attendance_practical WHERE uid="
				+ uid + " and batch_id =" + batchid;
		Cursor mcursor = db.rawQuery(count, null);
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			do {
				exists = mcursor.getInt(0);
			} while (mcursor.moveToNext());
		}
		mcursor.close();
		return exists;
	}

	/**
	 * Reads outStatus from attendance_practical; 0 when no row.
	 */
	public int getOutStatusPractical(int uid, int batchid) {
		int exists = 0;
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT outStatus FROM attendance_practical WHERE uid="
				+ uid + " and batch_id =" + batchid;
		Cursor mcursor = db.rawQuery(count, null);
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			do {
				exists = mcursor.getInt(0);
			} while (mcursor.moveToNext());
		}
		mcursor.close();
		return exists;
	}

	/**
	 * Builds a Viva_Status from tbl_audit_status. A fresh bean is made per row, so the last
	 * matching row is returned, and null when none; callers must null-check.
	 */
	public Viva_Status getAuditLatLong(String userid) {
		Viva_Status viva = null;
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT userid, batch_id, latitude, longitude, viva_status FROM tbl_audit_status WHERE userid=?";
		Cursor mcursor = db.rawQuery(count, new String[] { String.valueOf(userid) });

		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			do {
				viva = new Viva_Status();
				viva.setUserid(mcursor.getString(0));
				viva.setBatch_id(mcursor.getInt(1));
				viva.setLatitude(mcursor.getString(2));
				viva.setLongitude(mcursor.getString(3));
				viva.setViva_status(mcursor.getInt(4));
				Log.d("Inside DB", "tbl_viva_status: " + mcursor.getString(0));
			} while (mcursor.moveToNext());
		}

		mcursor.close();
		return viva;
	}

	/**
	 * Same mapping as getAuditLatLong, but from tbl_viva_status; null when the user has no row.
	 */
	public Viva_Status getLatLong(String userid) {
		Viva_Status viva = null;
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT userid, batch_id, latitude, longitude, viva_status FROM tbl_viva_status WHERE userid=?";
		Cursor mcursor = db.rawQuery(count, new String[] { String.valueOf(userid) });

		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			do {
				viva = new Viva_Status();
				viva.setUserid(mcursor.getString(0));
				viva.setBatch_id(mcursor.getInt(1));
				viva.setLatitude(mcursor.getString(2));
				viva.setLongitude(mcursor.getString(3));
				viva.setViva_status(mcursor.getInt(4));
				Log.d("Inside DB", "tbl_viva_status: " + mcursor.getString(0));
			} while (mcursor.moveToNext());
		}

		mcursor.close();
		return viva;
	}

	/**
	 * Lists every tbl_viva_status row with the same five-column mapping; an empty table gives an
	 * empty list, not null.
	 */
	public ArrayList<Viva_Status> getAllLatLong() {
		ArrayList<Viva_Status> latlong = new ArrayList<Viva_Status>();
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT userid, batch_id, latitude, longitude, viva_status FROM tbl_viva_status";
		Cursor mcursor = db.rawQuery(count, null);

		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			do {
				Viva_Status viva = new Viva_Status();
				viva.setUserid(mcursor.getString(0));
				viva.setBatch_id(mcursor.getInt(1));
				viva.setLatitude(mcursor.getString(2));
				viva.setLongitude(mcursor.getString(3));
				viva.setViva_status(mcursor.getInt(4));
				latlong.add(viva);
				Log.d("Inside DB", "tbl_viva_status: " + mcursor.getString(0));
			} while (mcursor.moveToNext());
		}
		mcursor.close();
		return latlong;
	}

	/**
	 * Deletes the user's user_question_paper rows only; unlike deleteQuestion_paper it does not go
	 * on to user_detail or user_image.
	 */
	public void resetRecords(String useridd) {
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "Delete FROM user_question_paper WHERE user_id=?";
		Cursor mcursor = db.rawQuery(count, new String[] { String.valueOf(useridd) });

		// With rawQuery the DELETE runs only when the cursor is stepped, so moveToFirst is what
		// performs the deletion; the empty loop just drains the cursor.
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			do {
			} while (mcursor.moveToNext());
		}

		mcursor.close();
	}

	/**
	 * Returns paper_set_id for this paper type and batch as text, or "" when none. Limit 1 means
	 * the loop runs at most once, and with no ORDER BY the row chosen among several is not fixed.
	 * Example: paper_set_id 7 gives "7".
	 */
	public String getPaperSetId(int papertype, int batchid) {
		String id = "";
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT paper_set_id FROM user_array WHERE paper_type_id="
				+ papertype + " and batch_id=" + batchid + " limit 1";
		Cursor mcursor = db.rawQuery(count, null);

		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			do {
				id = String.valueOf(mcursor.getInt(0));
				Log.d("Inside DB", "paper_set_id: " + mcursor.getInt(0));
			} while (mcursor.moveToNext());
		}
		mcursor.close();
		return id;
	}

	/**
	 * Lists users_details_monitoring rows whose image_status is 1, including the image column,
	 * across all centers and batches.
	 */
	public ArrayList<UserDetailsMonitor> getMonitoringAllDone() {
		ArrayList<UserDetailsMonitor> qlist = new ArrayList<UserDetailsMonitor>();
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT center_id, user_batch_id, name, userid, uid, user_mobile, course_id, image_status, image FROM users_details_monitoring WHERE image_status = 1";
		Cursor mcursor = db.rawQuery(count, null);

		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			do {
				UserDetailsMonitor monitor = new UserDetailsMonitor();
				monitor.setCenter_id(mcursor.getInt(0));
				monitor.setUser_batch_id(mcursor.getInt(1));
				monitor.setName(mcursor.getString(2));
				monitor.setUserid(mcursor.getString(3));
				monitor.setUid(mcursor.getInt(4));
				monitor.setUser_mobile(mcursor.getString(5));
				monitor.setCourse_id(mcursor.getInt(6));
				monitor.setImage_status(mcursor.getInt(7));
				monitor.setImage(mcursor.getString(8));
				Log.d("Inside DB",
						"users_details_monitoring: " + mcursor.getInt(0));
				qlist.add(monitor);
			} while (mcursor.moveToNext());
		}

		mcursor.close();
		return qlist;
	}

	/**
	 * Returns the last attendance_practical row for this uid and batch as an Attendance, or null.
	 * Columns are read by position, so the SELECT order must match the getter indices 0 to 11.
	 */
	public Attendance getAttendancePractical(int uidd, int batchid) {
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT center_id, uid, batch_id, user_id, inStatus, outStatus, in_Image, out_Image, "
				+ "latitude, longitude, Date, Time FROM attendance_practical WHERE uid ="
				+ uidd + " and batch_id =" + batchid;
		Cursor mcursor = db.rawQuery(count, null);

		Attendance monitor = null;

		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			do {
				monitor = new Attendance();
				monitor.setCenter_id(mcursor.getInt(0));
				monitor.setUid(mcursor.getInt(1));
				monitor.setBatch_id(mcursor.getInt(2));
				monitor.setUser_id(mcursor.getString(3));
				monitor.setInStatus(mcursor.getInt(4));
				monitor.setOutStatus(mcursor.getInt(5));
				monitor.setIn_Image(mcursor.getString(6));
				monitor.setOut_Image(mcursor.getString(7));
				monitor.setLatitude(mcursor.getString(8));
				monitor.setLongitude(mcursor.getString(9));
				monitor.setDate(mcursor.getString(10));
				monitor.setTime(mcursor.getString(11));

				Log.d("Inside DB", "attendance_practical: " + mcursor.getInt(0));
			} while (mcursor.moveToNext());
		}

		mcursor.close();
		return monitor;
	}

	/**
	 * Theory counterpart of getAttendancePractical, with the same twelve-column positional
	 * mapping; null when no row.
	 */
	public Attendance getAttendanceTheory(int uidd, int batchid) {
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT center_id, uid, batch_id, user_id, inStatus, "
				+ "outStatus, in_Image, out_Image, latitude, longitude, Date, Time FROM "
				+ "attendance_theory WHERE uid =" + uidd + " and batch_id ="
				+ batchid;
		Cursor mcursor = db.rawQuery(count, null);

		Attendance monitor = null;

		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			do {
				monitor = new Attendance();
				monitor.setCenter_id(mcursor.getInt(0));
				monitor.setUid(mcursor.getInt(1));
				monitor.setBatch_id(mcursor.getInt(2));
				monitor.setUser_id(mcursor.getString(3));
				monitor.setInStatus(mcursor.getInt(4));
				monitor.setOutStatus(mcursor.getInt(5));
				monitor.setIn_Image(mcursor.getString(6));
				monitor.setOut_Image(mcursor.getString(7));
				monitor.setLatitude(mcursor.getString(8));
				monitor.setLongitude(mcursor.getString(9));
				monitor.setDate(mcursor.getString(10));
				monitor.setTime(mcursor.getString(11));
				Log.d("Inside DB", "attendance_thoery: " + mcursor.getInt(0));
			} while (mcursor.moveToNext());
		}

		mcursor.close();
		return monitor;
	}

	/**
	 * Lists every attendance_practical row. It also selects course_id at index 12, which the
	 * per-user readers do not, so only beans from the list readers carry a course id.
	 */
	public ArrayList<Attendance> getAttendanceAllPractical() {
		ArrayList<Attendance> qlist = new ArrayList<Attendance>();
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT center_id, uid, batch_id, user_id, inStatus, outStatus, in_Image, out_Image, "
				+ "latitude, longitude, Date, Time, course_id FROM attendance_practical";
		Cursor mcursor = db.rawQuery(count, null);

		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			do {
				Attendance monitor = new Attendance();
				monitor.setCenter_id(mcursor.getInt(0));
				monitor.setUid(mcursor.getInt(1));
				monitor.setBatch_id(mcursor.getInt(2));
				monitor.setUser_id(mcursor.getString(3));
				monitor.setInStatus(mcursor.getInt(4));
				monitor.setOutStatus(mcursor.getInt(5));
				monitor.setIn_Image(mcursor.getString(6));
				monitor.setOut_Image(mcursor.getString(7));
				monitor.setLatitude(mcursor.getString(8));
				monitor.setLongitude(mcursor.getString(9));
				monitor.setDate(mcursor.getString(10));
				monitor.setTime(mcursor.getString(11));
				monitor.setCourse_id(mcursor.getInt(12));

				Log.d("Inside DB", "attendance_practical: " + mcursor.getInt(0));
				qlist.add(monitor);
			} while (mcursor.moveToNext());
		}

		mcursor.close();
		return qlist;
	}

	/**
	 * Lists every attendance_theory row with the same thirteen-column mapping, course_id included.
	 */
	public ArrayList<Attendance> getAttendanceAllTheory() {
		ArrayList<Attendance> qlist = new ArrayList<Attendance>();
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT center_id, uid, batch_id, user_id, inStatus, outStatus, in_Image, out_Image, "
				+ "latitude, longitude, Date, Time, course_id FROM attendance_theory";
		Cursor mcursor = db.rawQuery(count, null);

		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			do {
				Attendance monitor = new Attendance();
				monitor.setCenter_id(mcursor.getInt(0));
				monitor.setUid(mcursor.getInt(1));
				monitor.setBatch_id(mcursor.getInt(2));
				monitor.setUser_id(mcursor.getString(3));
				monitor.setInStatus(mcursor.getInt(4));
				monitor.setOutStatus(mcursor.getInt(5));
				monitor.setIn_Image(mcursor.getString(6));
				monitor.setOut_Image(mcursor.getString(7));
				monitor.setLatitude(mcursor.getString(8));
				monitor.setLongitude(mcursor.getString(9));
				monitor.setDate(mcursor.getString(10));
				monitor.setTime(mcursor.getString(11));
				monitor.setCourse_id(mcursor.getInt(12));

				Log.d("Inside DB", "attendance_theory: " + mcursor.getInt(0));

				qlist.add(monitor);
			} while (mcursor.moveToNext());
		}

		mcursor.close();
		return qlist;
	}

	/**
	 * Deletes every users_details_monitoring row for this uid; no further tables are touched.
	 */
	public void deleteMonitoring(int useridd) {
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "Delete FROM users_details_monitoring WHERE uid = "
				+ useridd;
		Cursor mcursor = db.rawQuery(count, null);

		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			do {
			} while (mcursor.moveToNext());
		}

		mcursor.close();
	}

	/**
	 * Deletes the uid's user_array rows, then passes the uid as text to the cascade, which matches
	 * user_id columns. Example: uid 42 clears user_question_paper, user_detail and user_image rows
	 * whose user_id is "42".
	 */
	public void deleteUserArray(int useridd) {
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "Delete FROM user_array WHERE uid = " + useridd;
		Cursor mcursor = db.rawQuery(count, null);

		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			do {
			} while (mcursor.moveToNext());
		}

		mcursor.close();
		// Runs after the cursor is closed, so each step of the chain opens and closes its own
		// cursor.
		deleteQuestion_paper(String.valueOf(useridd));
	}

	/**
	 * Deletes user_details rows for this user_id, then starts the same cascade with that id.
	 */
	public void deleteUserDetails(String useridd) {
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "Delete FROM user_details WHERE user_id =?";
		Cursor mcursor = db.rawQuery(count, new String[] { String.valueOf(useridd) });

		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			do {
			} while (mcursor.moveToNext());
		}

		mcursor.close();
		deleteQuestion_paper(String.valueOf(useridd));
	}

	/**
	 * Deletes the user's question-paper rows, then continues the chain into user_detail.
	 */
	public void deleteQuestion_paper(String useridd) {
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "Delete FROM user_question_paper WHERE user_id=?";
		Cursor mcursor = db.rawQuery(count, new String[] { String.valueOf(useridd) });

		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			do {
			} while (mcursor.moveToNext());
		}

		mcursor.close();
		deleteUserDetail(useridd);
	}

	/**
	 * Deletes the user_detail row for this user_id, then hands the same id to deleteUser_image.
	 */
	public void deleteUserDetail(String useridd) {
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "Delete FROM user_detail WHERE user_id=?";
		Cursor mcursor = db.rawQuery(count, new String[] { String.valueOf(useridd) });

		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			do {
			} while (mcursor.moveToNext());
		}

		mcursor.close();
		deleteUser_image(useridd);
	}

	/**
	 * Final step of the delete chain: removes the user's user_image rows and calls nothing
	 * further.
	 */
	public void deleteUser_image(String useridd) {
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "Delete FROM user_image WHERE user_id=?";
		Cursor mcursor = db.rawQuery(count, new String[] { String.valueOf(useridd) });

		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			do {
				Log.d("user_image deleted : ", useridd);
			} while (mcursor.moveToNext());
		}
		mcursor.close();
	}
}
