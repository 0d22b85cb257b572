/*
 * Reads and writes the local SQLite tables for physical assessments and assessment centres. These
 * hold NOS marks in physical_nos_record and physical_nos_response, candidate rows with in and out
 * photos in physical_user_array, attendance rows, and centre, centre-image and nos_detail records.
 * Readers run rawQuery and copy columns by position into beans. They return a list with one bean
 * per row, or a single bean where the last matching row wins and null means no match. Deletes are
 * raw DELETE statements, and inserts add rows without a duplicate check.
 */
package com.pelnodor.database;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import com.pelnodor.beans.Center_Images;
import com.pelnodor.beans.Centre_records;
import com.pelnodor.beans.Nos_detail;
import com.pelnodor.beans.Physical_NosResponse;
import com.pelnodor.beans.Physical_nos_record;
import com.pelnodor.beans.Physical_user_array;
import java.util.ArrayList;

@SuppressLint("SdCardPath")
abstract class PhysicalNosAndCentreRecords extends ExportResetsAndPhysicalQueries {

	PhysicalNosAndCentreRecords(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	/**
	 * getAllNosRecordsFilter
	 *
	 * @return ArrayList<Physical_nos_record>
	 */

	public ArrayList<Physical_nos_record> getAllNosRecordsFilter() {

		// Reads every physical_nos_record row, since the query has no WHERE clause. Marks are kept
		// as strings; only nos_id is read as an int.
		ArrayList<Physical_nos_record> qlist = new ArrayList<Physical_nos_record>();
		SQLiteDatabase db = this.getWritableDatabase();

		String count = "SELECT nos_id, nos_detail, nos_theory_marks, nos_viva_marks FROM physical_nos_record ";

		Cursor mcursor = db.rawQuery(count, null);
		mcursor.moveToFirst();

		if (!mcursor.isAfterLast()) {
			do {
				Physical_nos_record uarray = new Physical_nos_record();
				uarray.setNos_id(mcursor.getInt(0));
				uarray.setNos_detail(mcursor.getString(1));
				uarray.setNos_theory_marks(mcursor.getString(2));
				uarray.setNos_viva_marks(mcursor.getString(3));
				qlist.add(uarray);
			} while (mcursor.moveToNext());
		}
		mcursor.close();
		return qlist;
	}

	/**
	 * getAllNosRecords
	 *
	 * @return ArrayList<Physical_NosResponse>
	 */
	public ArrayList<Physical_NosResponse> getAllNosRecords(int batchid, int uiid) {

		// Filters physical_nos_response by batch and candidate, both ints concatenated into the
		// SQL. It builds one bean per row, in whatever order SQLite yields since there is no ORDER
		// BY, and returns an empty list when the candidate has no responses in that batch.
		ArrayList<Physical_NosResponse> qlist = new ArrayList<Physical_NosResponse>();
		Physical_NosResponse uarray;
		SQLiteDatabase db = this.getWritableDatabase();

		String count = "SELECT nos_id, nos_detail, nos_theory_marks, nos_viva_marks, batch_id, uid FROM physical_nos_response WHERE batch_id = "+batchid +" and uid = "+uiid;

		Cursor mcursor = db.rawQuery(count, null);
		mcursor.moveToFirst();

		if (!mcursor.isAfterLast()) {
			do {
				uarray = new Physical_NosResponse();
				uarray.setNos_id(mcursor.getInt(0));
				uarray.setNos_detail(mcursor.getString(1));
				uarray.setNos_theory_marks(mcursor.getString(2));
				uarray.setNos_viva_marks(mcursor.getString(3));
				uarray.setBatch_id(mcursor.getInt(4));
				uarray.setUid(mcursor.getInt(5));
				qlist.add(uarray);
			} while (mcursor.moveToNext());
		}
		mcursor.close();
		return qlist;
	}

	/**
	 * getAllNosSubmit
	 *
	 * @return ArrayList<Physical_NosResponse>
	 */
	public ArrayList<Physical_NosResponse> getAllNosSubmit() {

		// Same six columns as getAllNosRecords but with no filter, so it returns the responses of
		// every batch and uid. Each bean carries its own batch_id and uid to tell them apart.
		ArrayList<Physical_NosResponse> qlist = new ArrayList<Physical_NosResponse>();
		Physical_NosResponse uarray;
		SQLiteDatabase db = this.getWritableDatabase();

		String count = "SELECT nos_id, nos_detail, nos_theory_marks, nos_viva_marks, batch_id, uid FROM physical_nos_response";

		Cursor mcursor = db.rawQuery(count, null);
		mcursor.moveToFirst();

		if (!mcursor.isAfterLast()) {
			do {
				uarray = new Physical_NosResponse();
				uarray.setNos_id(mcursor.getInt(0));
				uarray.setNos_detail(mcursor.getString(1));
				uarray.setNos_theory_marks(mcursor.getString(2));
				uarray.setNos_viva_marks(mcursor.getString(3));
				uarray.setBatch_id(mcursor.getInt(4));
				uarray.setUid(mcursor.getInt(5));
				qlist.add(uarray);
			} while (mcursor.moveToNext());
		}
		mcursor.close();
		return qlist;
	}

	/**
	 * getAllNosResponse
	 *
	 * @return ArrayList<Physical_nos_record>
	 */
	public ArrayList<Physical_nos_record> getAllNosResponse() {

		// Reads the same physical_nos_response table, but only four columns into
		// Physical_nos_record beans. Batch and uid are dropped, so rows from different candidates
		// cannot be told apart in the result.
		ArrayList<Physical_nos_record> qlist = new ArrayList<Physical_nos_record>();
		SQLiteDatabase db = this.getWritableDatabase();

		String count = "SELECT nos_id, nos_detail, nos_theory_marks, nos_viva_marks FROM physical_nos_response";

		Cursor mcursor = db.rawQuery(count, null);
		mcursor.moveToFirst();

		if (!mcursor.isAfterLast()) {
			do {
				Physical_nos_record uarray = new Physical_nos_record();
				uarray.setNos_id(mcursor.getInt(0));
				uarray.setNos_detail(mcursor.getString(1));
				uarray.setNos_theory_marks(mcursor.getString(2));
				uarray.setNos_viva_marks(mcursor.getString(3));
				qlist.add(uarray);
			} while (mcursor.moveToNext());
		}
		mcursor.close();
		return qlist;
	}

	/**
	 * getPhysicalRsultSheet
	 *
	 * @return Physical_user_array
	 */
	public Physical_user_array getPhysicalRsultSheet(int batchidd, int uidd) {
		// Considers only rows with user_type 'user'. A new bean is built per row and the variable
		// reassigned, so the last matching row is returned, or null when there is none. This
		// variant reads the result-sheet pair, datetimeSheet and sheet_image.
		Physical_user_array monitor = null;
		SQLiteDatabase db = this.getWritableDatabase();

		String count = "SELECT batch_id, userid, uid, name, fathername, mobile_no, datetimeSheet, sheet_image FROM physical_user_array WHERE user_type = 'user' and batch_id = "+batchidd +" and uid = "+uidd;

		Cursor mcursor = db.rawQuery(count, null);
		mcursor.moveToFirst();

		if (!mcursor.isAfterLast()) {
			do {
				monitor = new Physical_user_array();
				monitor.setBatch_id(mcursor.getInt(0));
				monitor.setUserid(mcursor.getString(1));
				monitor.setUid(mcursor.getInt(2));
				monitor.setName(mcursor.getString(3));
				monitor.setFathername(mcursor.getString(4));
				monitor.setMobile_no(mcursor.getString(5));
				monitor.setDatetimeSheet(mcursor.getString(6));
				monitor.setSheet_image(mcursor.getString(7));
			} while (mcursor.moveToNext());
		}
		mcursor.close();
		return monitor;
	}

	/**
	 * getPhysicalAssessments IN
	 *
	 * @return Physical_user_array
	 */
	public Physical_user_array getPhysicalAssessments1(int batchidd, int uidd) {
		// Check-in variant with the same key and filter as getPhysicalRsultSheet, reading
		// datetimeIN at index 6 and image at index 7.
		Physical_user_array monitor = null;
		SQLiteDatabase db = this.getWritableDatabase();

		String count = "SELECT batch_id, userid, uid, name, fathername, mobile_no, datetimeIN, image FROM physical_user_array WHERE user_type = 'user' and batch_id = "+batchidd +" and uid = "+uidd;

		Cursor mcursor = db.rawQuery(count, null);
		mcursor.moveToFirst();

		if (!mcursor.isAfterLast()) {
			do {
				monitor = new Physical_user_array();
				monitor.setBatch_id(mcursor.getInt(0));
				monitor.setUserid(mcursor.getString(1));
				monitor.setUid(mcursor.getInt(2));
				monitor.setName(mcursor.getString(3));
				monitor.setFathername(mcursor.getString(4));
				monitor.setMobile_no(mcursor.getString(5));
				monitor.setDatetimeIN(mcursor.getString(6));
				monitor.setImage(mcursor.getString(7));
			} while (mcursor.moveToNext());
		}
		mcursor.close();
		return monitor;
	}

	/**
	 * getPhysicalAssessments OUT
	 *
	 * @return Physical_user_array
	 */
	public Physical_user_array getPhysicalAssessments2(int batchidd, int uidd) {
		// Check-out variant. The image column comes before the time here (image_out at 6,
		// datetimeOUT at 7), the reverse of getPhysicalAssessments1, so the indexes must stay in
		// step with the SELECT order.
		Physical_user_array monitor = null;
		SQLiteDatabase db = this.getWritableDatabase();

		String count = "SELECT batch_id, userid, uid, name, fathername, mobile_no, image_out, datetimeOUT FROM physical_user_array WHERE user_type = 'user' and batch_id = "+batchidd +" and uid = "+uidd;

		Cursor mcursor = db.rawQuery(count, null);
		mcursor.moveToFirst();

		if (!mcursor.isAfterLast()) {
			do {
				monitor = new Physical_user_array();
				monitor.setBatch_id(mcursor.getInt(0));
				monitor.setUserid(mcursor.getString(1));
				monitor.setUid(mcursor.getInt(2));
				monitor.setName(mcursor.getString(3));
				monitor.setFathername(mcursor.getString(4));
				monitor.setMobile_no(mcursor.getString(5));
				monitor.setImage_out(mcursor.getString(6));
				monitor.setDatetimeOUT(mcursor.getString(7));
			} while (mcursor.moveToNext());
		}
		mcursor.close();
		return monitor;
	}

	/**
	 * getPhysicalAssessments id_image
	 *
	 * @return Physical_user_array
	 */
	public Physical_user_array getPhysicalAssessments3(int batchidd, int uidd) {
		// ID-photo variant paired with the check-in time: id_image at index 6, datetimeIN at index
		// 7.
		Physical_user_array monitor = null;
		SQLiteDatabase db = this.getWritableDatabase();

		String count = "SELECT batch_id, userid, uid, name, fathername, mobile_no, id_image, datetimeIN FROM physical_user_array WHERE user_type = 'user' and batch_id = "+batchidd +" and uid = "+uidd;

		Cursor mcursor = db.rawQuery(count, null);
		mcursor.moveToFirst();

		if (!mcursor.isAfterLast()) {
			do {
				monitor = new Physical_user_array();
				monitor.setBatch_id(mcursor.getInt(0));
				monitor.setUserid(mcursor.getString(1));
				monitor.setUid(mcursor.getInt(2));
				monitor.setName(mcursor.getString(3));
				monitor.setFathername(mcursor.getString(4));
				monitor.setMobile_no(mcursor.getString(5));
				monitor.setId_image(mcursor.getString(6));
				monitor.setDatetimeIN(mcursor.getString(7));
			} while (mcursor.moveToNext());
		}
		mcursor.close();
		return monitor;
	}

	/**
	 * getPhysicalAssessments
	 *
	 * @return Physical_user_array
	 */
	public Physical_user_array getPhysicalAssessments4(int batchidd, int uidd) {
		// ID-photo variant paired with the check-out time: id_image_out at index 6, datetimeOUT at
		// index 7.
		Physical_user_array monitor = null;
		SQLiteDatabase db = this.getWritableDatabase();

		String count = "SELECT batch_id, userid, uid, name, fathername, mobile_no, id_image_out, datetimeOUT FROM physical_user_array WHERE user_type = 'user' and batch_id = "+batchidd +" and uid = "+uidd;

		Cursor mcursor = db.rawQuery(count, null);
		mcursor.moveToFirst();

		if (!mcursor.isAfterLast()) {
			do {
				monitor = new Physical_user_array();
				monitor.setBatch_id(mcursor.getInt(0));
				monitor.setUserid(mcursor.getString(1));
				monitor.setUid(mcursor.getInt(2));
				monitor.setName(mcursor.getString(3));
				monitor.setFathername(mcursor.getString(4));
				monitor.setMobile_no(mcursor.getString(5));
				monitor.setId_image_out(mcursor.getString(6));
				monitor.setDatetimeOUT(mcursor.getString(7));
			} while (mcursor.moveToNext());
		}
		mcursor.close();
		return monitor;
	}

	/**
	 * deleteAttendanceTheory
	 *
	 * @return void
	 */
	public void deleteAttendanceTheory(int uidd) {

		// Removes attendance_theory rows for the uid in every batch, since the WHERE has no batch
		// condition. A DELETE yields no result rows, so isAfterLast is already true after
		// moveToFirst and the empty loop never iterates.
		SQLiteDatabase db = this.getWritableDatabase();

		String count = "Delete FROM attendance_theory WHERE uid = "+uidd;

		// the delete statement runs when the cursor is moved
		Cursor mcursor = db.rawQuery(count, null);

		mcursor.moveToFirst();

		if (!mcursor.isAfterLast()) {
			do {
			} while (mcursor.moveToNext());
		}
		mcursor.close();

	}

	/**
	 * deleteAttendancePractical
	 *
	 * @return void
	 */
	public void deleteAttendancePractical(int uidd) {

		// Same as deleteAttendanceTheory but for attendance_practical, again across all batches
		// for the uid.
		SQLiteDatabase db = this.getWritableDatabase();

		String count = "Delete FROM attendance_practical WHERE uid = "+uidd;

		// the delete statement runs when the cursor is moved
		Cursor mcursor = db.rawQuery(count, null);

		mcursor.moveToFirst();

		if (!mcursor.isAfterLast()) {
			do {
			} while (mcursor.moveToNext());
		}
		mcursor.close();

	}

	/**
	 * deletePhysicalAssessments
	 *
	 * @return void
	 */
	public void deletePhysicalAssessments(int batchid, int uidd) {

		// Deletes only user_type 'user' rows for this batch and uid, so rows of any other
		// user_type in physical_user_array are kept.
		SQLiteDatabase db = this.getWritableDatabase();

		String count = "Delete FROM physical_user_array WHERE user_type = 'user' and batch_id ="+batchid+" and uid = "+uidd;

		// the delete statement runs when the cursor is moved
		Cursor mcursor = db.rawQuery(count, null);

		mcursor.moveToFirst();

		if (!mcursor.isAfterLast()) {
			do {
			} while (mcursor.moveToNext());
		}
		mcursor.close();

	}

	/**
	 * deletePhoto_burst
	 *
	 * @return void
	 */
	public void deletePhoto_burst() {

		// Empties photo_burst entirely; there is no WHERE clause.
		SQLiteDatabase db = this.getWritableDatabase();

		String count = "Delete FROM photo_burst";

		// the delete statement runs when the cursor is moved
		Cursor mcursor = db.rawQuery(count, null);

		mcursor.moveToFirst();

		if (!mcursor.isAfterLast()) {
			do {
			} while (mcursor.moveToNext());
		}
		mcursor.close();

	}


	public void deleteLocation() {

		// Empties Location_monitoring entirely, with no WHERE clause.
		SQLiteDatabase db = this.getWritableDatabase();

		String count = "Delete FROM Location_monitoring";

		// the delete statement runs when the cursor is moved
		Cursor mcursor = db.rawQuery(count, null);

		mcursor.moveToFirst();

		if (!mcursor.isAfterLast()) {
			do {
			} while (mcursor.moveToNext());
		}
		mcursor.close();

	}

	/**
	 * getPhysicalRespExist
	 *
	 * @return int
	 */
	public int getPhysicalRespExist(int batchid, int uid, int nos_id) {

		// Returns the nos_id of a matching response, which equals the nos_id argument, or 0 when
		// none exists. With a stored response for nos 12 the result is 12, and without one it is
		// 0. Querying nos_id 0 gives 0 either way, so 0 means absence only for non-zero ids.
		int id = 0;
		SQLiteDatabase db = this.getWritableDatabase();

		String count = "SELECT nos_id FROM physical_nos_response WHERE batch_id ="+batchid+" and uid ="+uid +" and nos_id ="+nos_id;

		Cursor mcursor = db.rawQuery(count, null);

		mcursor.moveToFirst();

		if (!mcursor.isAfterLast()) {
			do {
				id = mcursor.getInt(0);
				Log.d("Inside DB","nos_id: "+mcursor.getInt(0));
			} while (mcursor.moveToNext());
		}
		mcursor.close();
		return id;

	}

	public int getPhysicalSheetExist(int batchid, int uiid) {

		SQLiteDatabase db = this.getWritableDatabase();
		// Returns sheet_status of the last matching 'user' row as an int, or 0 when no row
		// matches. A missing candidate and a stored status of 0 therefore read the same.
		int exist = 0;
		String count = "SELECT sheet_status FROM physical_user_array WHERE user_type = 'user' and batch_id ="+batchid+" and uid ="+uiid;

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

	public int getNosRsponseExits(int batchid, int uiid) {

		SQLiteDatabase db = this.getWritableDatabase();
		// Returns the uid column of a matching row, which is the uiid argument itself, or 0 when
		// the candidate has no responses in the batch. With uiid 0 the result is 0 either way.
		int exist = 0;
		String count = "SELECT uid FROM physical_nos_response WHERE batch_id ="+batchid+" and uid ="+uiid;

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
	 * deleteNosResponse
	 *
	 * @return void
	 */
	public void deleteNosResponse(int batchid, int uidd) {

		// Removes every NOS response of this candidate in this batch; responses in other batches
		// stay.
		SQLiteDatabase db = this.getWritableDatabase();

		String count = "Delete FROM physical_nos_response WHERE uid = "+uidd+" and batch_id ="+batchid;

		// the delete statement runs when the cursor is moved
		Cursor mcursor = db.rawQuery(count, null);

		mcursor.moveToFirst();

		if (!mcursor.isAfterLast()) {
			do {
			} while (mcursor.moveToNext());
		}
		mcursor.close();

	}

	/**
	 * deletebatch_record
	 *
	 * @return void
	 */
	public void deletebatch_record(int batchid) {

		// Removes only the batch_record rows for this batch_id, unlike detelebtachRecord, which
		// clears the whole table.
		SQLiteDatabase db = this.getWritableDatabase();

		String count = "Delete FROM batch_record WHERE batch_id ="+batchid;

		// the delete statement runs when the cursor is moved
		Cursor mcursor = db.rawQuery(count, null);

		mcursor.moveToFirst();

		if (!mcursor.isAfterLast()) {
			do {
			} while (mcursor.moveToNext());
		}
		mcursor.close();

	}


	public void addCenterImages(Center_Images batch_record) {
		// Appends a row to center_images with no check for an existing one. Calling it twice with
		// the same values stores two rows, and getCenterImages and getCenterIImages then return
		// both.
		SQLiteDatabase db = this.getWritableDatabase();
		try {
			ContentValues values = new ContentValues();
			values.put("center_id", batch_record.getCenter_id());
			values.put("uid", batch_record.getUid());
			values.put("datetime", batch_record.getDatetime());
			values.put("sheet_image", batch_record.getSheet_image());
			values.put("c_id", batch_record.getC_id());
			values.put("nos_id", batch_record.getNos_id());

			// Inserting Row
			Log.d("Inside DB", "center_images "	+ batch_record.getCenter_id());
			db.insert("center_images", null, values);

		} catch (SQLException ex) {

			ex.printStackTrace();
		}
	}

	public void addCenterRecords(Centre_records center_record) {
		// Appends a centre row, including the image_width and image_height stored per centre,
		// without checking for an existing c_id.
		SQLiteDatabase db = this.getWritableDatabase();
		try {
			ContentValues values = new ContentValues();
			values.put("c_id", center_record.getC_id());
			values.put("center_id", center_record.getCenter_id());
			values.put("center_name", center_record.getCenter_name());
			values.put("center_address", center_record.getCenter_address());
			values.put("center_status", center_record.getCenter_status());
			values.put("image_width", center_record.getImage_width());
			values.put("image_height", center_record.getImage_height());

			// Inserting Row
			Log.d("Inside DB", "centre_records "	+ center_record.getCenter_id());
			db.insert("centre_records", null, values);

		} catch (SQLException ex) {

			ex.printStackTrace();
		}
	}
	
	public void addNosDetails(Nos_detail nos_record) {
		// Appends a nos_detail row. The bean's getAction value goes into the nos_action column,
		// which updateNosDetails later overwrites with "Validate".
		SQLiteDatabase db = this.getWritableDatabase();
		try {
			ContentValues values = new ContentValues();
			values.put("nos_id", nos_record.getNos_id());
			values.put("c_id", nos_record.getC_id());
			values.put("nos_name", nos_record.getNos_name());
			values.put("nos_status", nos_record.getNos_status());
			values.put("sync_status", nos_record.getSync_status());
			values.put("nos_action", nos_record.getAction());

			// Inserting Row
			Log.d("Inside DB", "nos_detail "	+ nos_record.getNos_id());
			db.insert("nos_detail", null, values);

		} catch (SQLException ex) {

			ex.printStackTrace();
		}
	}


	/**
	 * getCenterIImages
	 *
	 * @return ArrayList<Center_Images>
	 */
	public ArrayList<Center_Images> getCenterIImages(String uiid, int c_id, int nos_id) {

		// Lists center_images rows for a uid within one c_id and nos_id, across any center_id. uid
		// is bound as a string, while the two ints are concatenated.
		ArrayList<Center_Images> qlist = new ArrayList<Center_Images>();
		SQLiteDatabase db = this.getWritableDatabase();

		String count = "SELECT center_id, uid, datetime, sheet_image, c_id, nos_id FROM center_images WHERE uid = ? and c_id="+c_id+" and nos_id="+nos_id;

		Cursor mcursor = db.rawQuery(count, new String[] { String.valueOf(uiid) });
		mcursor.moveToFirst();

		if (!mcursor.isAfterLast()) {
			do {
				Center_Images uarray = new Center_Images();
				uarray.setCenter_id(mcursor.getString(0));
				uarray.setUid(mcursor.getString(1));
				uarray.setDatetime(mcursor.getString(2));
				uarray.setSheet_image(mcursor.getString(3));
				uarray.setC_id(mcursor.getInt(4));
				uarray.setNos_id(mcursor.getInt(5));
				qlist.add(uarray);
			} while (mcursor.moveToNext());
		}
		mcursor.close();
		return qlist;
	}

	public ArrayList<Centre_records> getCenterRecords() {

		// Returns every centre row with no filter; c_id, center_id and the two image dimensions
		// are read with getInt.
		ArrayList<Centre_records> qlist = new ArrayList<Centre_records>();
		SQLiteDatabase db = this.getWritableDatabase();

		String count = "SELECT c_id, center_id, center_name, center_address, center_status, image_width, image_height FROM centre_records";

		Cursor mcursor = db.rawQuery(count, null);
		mcursor.moveToFirst();

		if (!mcursor.isAfterLast()) {
			do {
				Centre_records uarray = new Centre_records();
				uarray.setC_id(mcursor.getInt(0));
				uarray.setCenter_id(mcursor.getInt(1));
				uarray.setCenter_name(mcursor.getString(2));
				uarray.setCenter_address(mcursor.getString(3));
				uarray.setCenter_status(mcursor.getString(4));
				uarray.setImage_width(mcursor.getInt(5));
				uarray.setImage_height(mcursor.getInt(6));
				qlist.add(uarray);
			} while (mcursor.moveToNext());
		}
		mcursor.close();
		return qlist;
	}
	
	public ArrayList<Nos_detail> getNosRecords(int cidd) {

		// Lists the nos_detail rows of one c_id, one bean per row, carrying the status strings
		// that updateNosDetails and updateNosSyncStatus write.
		ArrayList<Nos_detail> qlist = new ArrayList<Nos_detail>();
		SQLiteDatabase db = this.getWritableDatabase();

		String count = "SELECT c_id, nos_id, nos_name, nos_status, sync_status, nos_action FROM nos_detail WHERE c_id ="+cidd;

		Cursor mcursor = db.rawQuery(count, null);
		mcursor.moveToFirst();

		if (!mcursor.isAfterLast()) {
			do {
				Nos_detail uarray = new Nos_detail();
				uarray.setC_id(mcursor.getInt(0));
				uarray.setNos_id(mcursor.getInt(1));
				uarray.setNos_name(mcursor.getString(2));
				uarray.setNos_status(mcursor.getString(3));
				uarray.setSync_status(mcursor.getString(4));
				uarray.setAction(mcursor.getString(5));
				qlist.add(uarray);
			} while (mcursor.moveToNext());
		}
		mcursor.close();
		return qlist;
	}
	
	public ArrayList<Center_Images> getCenterImages(String batchid, String uiid, int c_id, int nos_id) {

		// Narrower than getCenterIImages: the batchid argument is matched against the center_id
		// column, and uid is bound too, both as strings. c_id and nos_id are concatenated into the
		// SQL.
		ArrayList<Center_Images> qlist = new ArrayList<Center_Images>();
		SQLiteDatabase db = this.getWritableDatabase();

		String count = "SELECT center_id, uid, datetime, sheet_image, c_id, nos_id FROM center_images WHERE center_id = ? and uid = ? and c_id="+c_id+" and nos_id="+nos_id;

		Cursor mcursor = db.rawQuery(count, new String[] { String.valueOf(batchid), String.valueOf(uiid) });
		mcursor.moveToFirst();

		if (!mcursor.isAfterLast()) {
			do {
				Center_Images uarray = new Center_Images();
				uarray.setCenter_id(mcursor.getString(0));
				uarray.setUid(mcursor.getString(1));
				uarray.setDatetime(mcursor.getString(2));
				uarray.setSheet_image(mcursor.getString(3));
				uarray.setC_id(mcursor.getInt(4));
				uarray.setNos_id(mcursor.getInt(5));
				qlist.add(uarray);
			} while (mcursor.moveToNext());
		}
		mcursor.close();
		return qlist;
	}
}
