/*
 * Deletes and resets local SQLite rows for users and batches, keeps the Location_monitoring and
 * photo_burst tables, and reads physical assessment and NOS rows. Deletes run through rawQuery,
 * and each per-user or per-batch delete calls the next one, so one entry call clears a fixed
 * sequence of tables. A batch reset, for example, marks batch_record, clears user_array progress,
 * and then removes the batch's rows from user_question_paper, user_detail, user_image, viva_image,
 * viva_response and tbl_viva_status, in that order. Updates and inserts use ContentValues and
 * catch SQLException by printing it. The readers copy columns by position into beans.
 */
package com.pelnodor.database;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import com.pelnodor.beans.Attendance;
import com.pelnodor.beans.LocationMonitoring;
import com.pelnodor.beans.PhotoBurst;
import com.pelnodor.beans.Physical_nos_record;
import com.pelnodor.beans.Physical_user_array;
import java.util.ArrayList;

/**
 * Abstract and package-private like its sibling layers; it sits directly on VivaAndAuditResponses
 * in the class chain.
 */
@SuppressLint("SdCardPath")
abstract class ExportResetsAndPhysicalQueries extends VivaAndAuditResponses {

	/**
	 * Passes the database name, cursor factory and version straight to the superclass; this layer
	 * adds no fields.
	 */
	ExportResetsAndPhysicalQueries(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	/********************************************************************************************************
	 * Table delete individual
	 ****************************************************************************************************/

	public void deleteAudit_response(String useridd, int c_id, int nos_id) {
		SQLiteDatabase db = this.getWritableDatabase();
		// Removes one user's audit answers for a c_id/nos_id pair, then chains to center_images
		// and tbl_audit_status with the same three keys, so one call clears all three tables for
		// that user and pair.
		String count = "Delete FROM " + "audit_response" + " WHERE userid=? and c_id=" + c_id
				+ " and nos_id=" + nos_id;
		Cursor mcursor = db.rawQuery(count, new String[] { String.valueOf(useridd) });
		// rawQuery prepares the statement, but SQLite steps it only when the cursor is first read,
		// so this moveToFirst is what carries out the DELETE; without it the rows would stay.
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			do {

			} while (mcursor.moveToNext());
		}

		mcursor.close();
		// Called only after this table's delete has run and its cursor is closed, so the chain
		// clears its tables strictly one after another.
		deleteAudit_image(useridd, c_id, nos_id);
	}

	public void deleteAudit_image(String useridd, int c_id, int nos_id) {
		SQLiteDatabase db = this.getWritableDatabase();
		// center_images keys its user on the uid column, so the same useridd value is matched
		// against uid here rather than userid.
		String count = "Delete FROM " + "center_images" + " WHERE uid=? and c_id=" + c_id
				+ " and nos_id=" + nos_id;
		Cursor mcursor = db.rawQuery(count, new String[] { String.valueOf(useridd) });
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			do {

				Log.d("ceimages deleted : ", useridd);
			} while (mcursor.moveToNext());
		}

		mcursor.close();
		deleteAudit_tbl_audit_status(useridd, c_id, nos_id);
	}

	/**
	 * Last link of the audit chain; it calls nothing further, so calling it directly clears only
	 * tbl_audit_status.
	 */
	public void deleteAudit_tbl_audit_status(String useridd, int c_id, int nos_id) {
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "Delete FROM " + "tbl_audit_status" + " WHERE userid=? and c_id=" + c_id
				+ " and nos_id=" + nos_id;
		Cursor mcursor = db.rawQuery(count, new String[] { String.valueOf(useridd) });
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			do {

				Log.d("ceimages deleted : ", useridd);
			} while (mcursor.moveToNext());
		}

		mcursor.close();
	}

	public void deleteViva_response(String useridd) {
		SQLiteDatabase db = this.getWritableDatabase();
		// Only userid is matched, so this removes the user's viva_response rows in every batch,
		// then chains to deleteViva_image.
		String count = "Delete FROM " + "viva_response" + " WHERE userid=?";
		Cursor mcursor = db.rawQuery(count, new String[] { String.valueOf(useridd) });
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			do {

			} while (mcursor.moveToNext());
		}

		mcursor.close();
		deleteViva_image(useridd);
	}

	public void deleteTbl_viva_status(String useridd) {
		SQLiteDatabase db = this.getWritableDatabase();
		// Clears the user's tbl_viva_status rows and then the user's viva_image rows through the
		// same link deleteViva_response uses; viva_response itself is left untouched.
		String count = "Delete FROM " + "tbl_viva_status" + " WHERE userid=?";
		Cursor mcursor = db.rawQuery(count, new String[] { String.valueOf(useridd) });
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			do {

			} while (mcursor.moveToNext());
		}

		mcursor.close();
		deleteViva_image(useridd);
	}

	public void deleteViva_image(String useridd) {
		SQLiteDatabase db = this.getWritableDatabase();
		// End of both viva chains: removes every viva_image row for the user, whatever the batch.
		String count = "Delete FROM " + "viva_image" + " WHERE userid=?";
		Cursor mcursor = db.rawQuery(count, new String[] { String.valueOf(useridd) });
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			do {

				Log.d("viva_image deleted : ", useridd);

			} while (mcursor.moveToNext());
		}

		mcursor.close();

	}

	/*
	 * *************************************
	 * 
	 * LocationMonitoring TABLE OPERATIONS
	 * 
	 *************************************/

	public void addLocationMonitoring(LocationMonitoring location) {
		// Inserts a new row on every call without looking for an existing one; getStatusLocation
		// and updateLocationMonitoring provide the existence check and the in-place change.
		SQLiteDatabase db = this.getWritableDatabase();
		try {

			ContentValues values = new ContentValues();
			values.put("batch_id", location.getBatch_id());
			values.put("latitude", location.getLatitude());
			values.put("longitude", location.getLongitude());	
			Log.d("Inside DB", "Location_monitoring "+location.getBatch_id());
			db.insert("Location_monitoring", null, values);

		} catch (SQLException ex) {
			ex.printStackTrace();
		}

	}

	public void updateLocationMonitoring(LocationMonitoring location) {

		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();		
		values.put("latitude", location.getLatitude());
		values.put("longitude", location.getLongitude());
		
		// Rewrites latitude and longitude on every row with this batch_id; if none exists, update
		// changes nothing and no row is added.
		db.update("Location_monitoring", values,"batch_id = "+location.getBatch_id(),  null);
		Log.d("update ", "Location_monitoring:"+location.getBatch_id());
	}
	
	public int getStatusLocation(int batchidd) {
		SQLiteDatabase db = this.getWritableDatabase();
	    // LIMIT 1 makes the loop run at most once, so the result is the stored batch_id, for
	    // example 12 for getStatusLocation(12) when a row exists, or the initial 0 when none does.
	    String count = "SELECT batch_id FROM Location_monitoring WHERE batch_id="+ batchidd + " limit 1";
	    Cursor mcursor = db.rawQuery(count, null);
	    mcursor.moveToFirst();
	    int id = 0;
	    if (!mcursor.isAfterLast()) {
	    do {
	    	id =mcursor.getInt(0);
	    } while (mcursor.moveToNext());
	    }
	    mcursor.close();
	    return id;
	}
	
	public void deleteLocationMonitoring(int batch) {
		SQLiteDatabase db = this.getWritableDatabase();
		// Same cursor-driven delete as the per-user methods, removing every location row of the
		// batch.
		String count = "Delete FROM " + "Location_monitoring" + " WHERE batch_id=" + batch;
		Cursor mcursor = db.rawQuery(count, null);
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			do {
				
			} while (mcursor.moveToNext());
		}

		mcursor.close();
	}
	
	/**
	 * Returns all location rows, one bean per row; because adding always inserts, a batch added
	 * twice appears twice.
	 */
	public ArrayList<LocationMonitoring> getLocationMonitoring() {
		ArrayList<LocationMonitoring> qlist = new ArrayList<LocationMonitoring>();
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT batch_id, latitude, longitude FROM Location_monitoring";
		Cursor mcursor = db.rawQuery(count, null);
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			do {
				LocationMonitoring monitor = new LocationMonitoring();
				
				monitor.setBatch_id(mcursor.getInt(0));						
				monitor.setLatitude(mcursor.getString(1));
				monitor.setLongitude(mcursor.getString(2));
				Log.d("Inside DB", "Location_monitoring: "+mcursor.getInt(0));
				qlist.add(monitor);
				

			} while (mcursor.moveToNext());
		}

		mcursor.close();
		return qlist;
	}
	public LocationMonitoring getLocation(int batch_id) {
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT batch_id, latitude, longitude FROM Location_monitoring where batch_id = "+batch_id;
		
		Cursor mcursor = db.rawQuery(count, null);
		mcursor.moveToFirst();
		// Stays null when the batch has no location row; with several rows, each pass replaces the
		// bean, so the last row read is returned.
		LocationMonitoring monitor = null;
		if (!mcursor.isAfterLast()) {
			do {
				monitor = new LocationMonitoring();
				
				monitor.setBatch_id(mcursor.getInt(0));						
				monitor.setLatitude(mcursor.getString(1));
				monitor.setLongitude(mcursor.getString(2));
			} while (mcursor.moveToNext());
		}

		mcursor.close();
		return monitor;
	}
	

	/**
	 * Sets export_status to whatever value the caller passes, on every batch_record row of the
	 * batch.
	 */
	public void resetBatchExport(int batchid, int exportstatus) {
		SQLiteDatabase db = this.getWritableDatabase();

		try {

			ContentValues values = new ContentValues();
			values.put("export_status", exportstatus);

			db.update("batch_record", values, "batch_id =" + batchid, null);

		} catch (SQLException ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * Same for user_array rows, matched on batch_id and the uid column; the parameter named userid
	 * is the value compared with uid.
	 */
	public void resetUserExport(int batchid, int userid, int exportstatus) {
		SQLiteDatabase db = this.getWritableDatabase();

		try {

			ContentValues values = new ContentValues();
			values.put("export_status", exportstatus);

			db.update("user_array", values, "batch_id =" + batchid + " and uid =" + userid, null);

		} catch (SQLException ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * Entry point of the batch reset chain: sets batch_status to "0" in batch_record.
	 * resetBatchwise_user_array is called outside the try, so the chain continues even when this
	 * update throws SQLException.
	 */
	public void resetBatchwise_batch_record(int batchid) {
		SQLiteDatabase db = this.getWritableDatabase();

		try {

			ContentValues values = new ContentValues();
			values.put("batch_status", "0");

			db.update("batch_record", values, "batch_id =" + batchid, null);

		} catch (SQLException ex) {
			ex.printStackTrace();
		}

		resetBatchwise_user_array(batchid);

	}

	/**
	 * Returns every user of the batch to an unstarted state: paper_status, consumed_time and
	 * image_status become "0", and both times are blanked. Then the chain of row deletes begins.
	 */
	public void resetBatchwise_user_array(int batchid) {
		SQLiteDatabase db = this.getWritableDatabase();

		try {

			ContentValues values = new ContentValues();
			values.put("paper_status", "0");
			values.put("user_start_time", "");
			values.put("user_end_time", "");
			values.put("consumed_time", "0");
			values.put("image_status", "0");

			db.update("user_array", values, "batch_id =" + batchid, null);

		} catch (SQLException ex) {
			ex.printStackTrace();
		}

		deletebatchwise_user_question_paper(batchid);

	}

	/**
	 * Each link from here deletes one table's rows for the batch and then calls the next, so
	 * calling a link directly clears that table and every table after it, but none before.
	 */
	public void deletebatchwise_user_question_paper(int batchid) {
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "Delete FROM " + "user_question_paper" + " WHERE batch_id = " + batchid;
		Cursor mcursor = db.rawQuery(count, null);
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			do {

			} while (mcursor.moveToNext());
		}

		mcursor.close();

		deletebatchwise_user_detail_paper(batchid);
	}

	public void deletebatchwise_user_detail_paper(int batchid) {
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "Delete FROM " + "user_detail" + " WHERE batch_id = " + batchid;
		Cursor mcursor = db.rawQuery(count, null);
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			do {

			} while (mcursor.moveToNext());
		}

		mcursor.close();

		deletebatchwise_user_image(batchid);
	}

	public void deletebatchwise_user_image(int batchid) {
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "Delete FROM " + "user_image" + " WHERE batch_id = " + batchid;
		Cursor mcursor = db.rawQuery(count, null);
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			do {

			} while (mcursor.moveToNext());
		}

		mcursor.close();

		deletebatchwise_viva_image(batchid);
	}

	public void deletebatchwise_viva_image(int batchid) {
		SQLiteDatabase db = this.getWritableDatabase();
		// viva_image and viva_response name the column batchid, while the earlier tables use
		// batch_id; each WHERE clause must use its own table's spelling.
		String count = "Delete FROM " + "viva_image" + " WHERE batchid = " + batchid;
		Cursor mcursor = db.rawQuery(count, null);
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			do {

			} while (mcursor.moveToNext());
		}

		mcursor.close();

		deletebatchwise_viva_response(batchid);
	}

	public void deletebatchwise_viva_response(int batchid) {
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "Delete FROM " + "viva_response" + " WHERE batchid = " + batchid;
		Cursor mcursor = db.rawQuery(count, null);
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			do {

			} while (mcursor.moveToNext());
		}

		mcursor.close();

		deletebatchwise_tbl_viva_status(batchid);
	}

	/**
	 * Last link of the batch chain; nothing follows it.
	 */
	public void deletebatchwise_tbl_viva_status(int batchid) {
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "Delete FROM " + "tbl_viva_status" + " WHERE batch_id = " + batchid;
		Cursor mcursor = db.rawQuery(count, null);
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			do {

			} while (mcursor.moveToNext());
		}

		mcursor.close();

	}

	/**
	 * Marks practical attendance rows as exported by setting export_status to 1, matched on the
	 * uid and batch_id taken from the Attendance bean.
	 */
	public void updateExportStatusPractical(Attendance attendance) {
		SQLiteDatabase db = this.getWritableDatabase();

		try {

			ContentValues values = new ContentValues();
			values.put("export_status", 1);

			db.update("attendance_practical", values,
					"uid =" + attendance.getUid() + " and batch_id =" + attendance.getBatch_id(), null);

		} catch (SQLException ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * Same for attendance_theory; the practical and theory tables are marked by separate calls.
	 */
	public void updateExportStatusTheory(Attendance attendance) {
		SQLiteDatabase db = this.getWritableDatabase();

		try {

			ContentValues values = new ContentValues();
			values.put("export_status", 1);

			db.update("attendance_theory", values,
					"uid =" + attendance.getUid() + " and batch_id =" + attendance.getBatch_id(), null);

		} catch (SQLException ex) {
			ex.printStackTrace();
		}

	}

	/*
	 * *************************************
	 * 
	 * PhotoBurst TABLE OPERATIONS
	 * 
	 *************************************/
	
	public void addPhotoBurst(PhotoBurst burst) {
		SQLiteDatabase db = this.getWritableDatabase();
		try {

			ContentValues values = new ContentValues();
			// All eight bean fields are stored, including center_id and course_id, so
			// getPhotoBurst can read them back.
			values.put("batchid", burst.getBatchid());
			values.put("agentid", burst.getAgentid());
			values.put("datetime", burst.getDatetime());
			values.put("image", burst.getImage());
			values.put("latitude", burst.getLatitude());
			values.put("longitude", burst.getLongitude());
			values.put("center_id", burst.getCenter_id());
			values.put("course_id", burst.getCourse_id());
			
			Log.d("Inside DB", "photo_burst "+burst.getBatchid());
			db.insert("photo_burst", null, values);

		} catch (SQLException ex) {
			ex.printStackTrace();
		}

	}

	
	public ArrayList<PhotoBurst> getAllPhotoBurst() {
		ArrayList<PhotoBurst> qlist = new ArrayList<PhotoBurst>();
		SQLiteDatabase db = this.getWritableDatabase();
		// Only six columns are selected; center_id and course_id are not read, so those beans keep
		// whatever a new PhotoBurst holds for them.
		String count = "SELECT batchid, agentid, datetime, image, latitude, longitude FROM photo_burst";
		Cursor mcursor = db.rawQuery(count, null);
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			do {
				PhotoBurst monitor = new PhotoBurst();
				
				monitor.setBatchid(mcursor.getInt(0));						
				monitor.setAgentid(mcursor.getString(1));
				monitor.setDatetime(mcursor.getString(2));
				monitor.setImage(mcursor.getString(3));
				monitor.setLatitude(mcursor.getString(4));
				monitor.setLongitude(mcursor.getString(5));
				Log.d("Inside DB", "photo_burst: "+mcursor.getInt(0));
				qlist.add(monitor);
				

			} while (mcursor.moveToNext());
		}

		mcursor.close();
		return qlist;
	}
	
	public PhotoBurst getPhotoBurst(int batchidd) {
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT batchid, agentid, datetime, image, latitude, longitude, center_id, course_id FROM photo_burst " +
				"WHERE batchid = "+batchidd;
		Cursor mcursor = db.rawQuery(count, null);
		mcursor.moveToFirst();
		// Stays null when the batch has no burst; with several rows, the last one read is
		// returned, as in getLocation.
		PhotoBurst monitor = null;
		if (!mcursor.isAfterLast()) {
			do {
				monitor = new PhotoBurst();
				
				monitor.setBatchid(mcursor.getInt(0));						
				monitor.setAgentid(mcursor.getString(1));
				monitor.setDatetime(mcursor.getString(2));
				monitor.setImage(mcursor.getString(3));
				monitor.setLatitude(mcursor.getString(4));
				monitor.setLongitude(mcursor.getString(5));
				monitor.setCenter_id(mcursor.getInt(6));
				monitor.setCourse_id(mcursor.getInt(7));
				Log.d("Inside DB", "photo_burst: "+mcursor.getInt(0));
			} while (mcursor.moveToNext());
		}

		mcursor.close();
		return monitor;
	}
	

	
	public ArrayList<Physical_user_array> getAllPhysicalAssessments() {
		ArrayList<Physical_user_array> qlist = new ArrayList<Physical_user_array>();
		SQLiteDatabase db = this.getWritableDatabase();
		// Returns only rows whose user_type is 'user', across every batch; image columns are
		// copied as stored text.
		String count = "SELECT batch_id, userid, uid, name, fathername, mobile_no, datetimeIN, image, image_out, datetimeOUT, id_image, id_image_out, sheet_image, datetimeSheet FROM physical_user_array WHERE user_type = 'user'";
		Cursor mcursor = db.rawQuery(count, null);
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			do {
				Physical_user_array monitor = new Physical_user_array();
				
				monitor.setBatch_id(mcursor.getInt(0));						
				monitor.setUserid(mcursor.getString(1));
				monitor.setUid(mcursor.getInt(2));
				monitor.setName(mcursor.getString(3));
				monitor.setFathername(mcursor.getString(4));
				monitor.setMobile_no(mcursor.getString(5));
				monitor.setDatetimeIN(mcursor.getString(6));
				monitor.setImage(mcursor.getString(7));
				monitor.setImage_out(mcursor.getString(8));
				monitor.setDatetimeOUT(mcursor.getString(9));
				monitor.setId_image(mcursor.getString(10));
				monitor.setId_image_out(mcursor.getString(11));
				monitor.setSheet_image(mcursor.getString(12));
				monitor.setDatetimeSheet(mcursor.getString(13));

				qlist.add(monitor);
			} while (mcursor.moveToNext());
		}

		mcursor.close();
		return qlist;
	}

	
	public ArrayList<Physical_user_array> getAllStatusPhysicalAssessments(int batchid) {
		ArrayList<Physical_user_array> qlist = new ArrayList<Physical_user_array>();
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT batch_id, userid, uid, name, fathername, mobile_no, enrolment_no, image_status, id_status, out_image_status, id_image_status, datetimeIN, datetimeOUT, photo_status, sheet_status FROM physical_user_array WHERE user_type = 'user' and batch_id = ?";
		// batchid is bound as a string through the ?, unlike the int filters spliced into the SQL
		// text elsewhere in this class.
		Cursor mcursor = db.rawQuery(count, new String[]{String.valueOf(batchid)});
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			do {
				Physical_user_array uarray = new Physical_user_array();
				
				uarray.setBatch_id(mcursor.getInt(0));						
				uarray.setUserid(mcursor.getString(1));
				uarray.setUid(mcursor.getInt(2));
				uarray.setName(mcursor.getString(3));
				uarray.setFathername(mcursor.getString(4));
				uarray.setMobile_no(mcursor.getString(5));
				uarray.setEnrolment_no(mcursor.getString(6));
				// The status flags at indexes 7 to 10, 13 and 14 are read as ints, so a NULL flag
				// becomes 0.
				uarray.setImage_status(mcursor.getInt(7));
				uarray.setId_status(mcursor.getInt(8));
				uarray.setOut_image_status(mcursor.getInt(9));
				uarray.setId_image_status(mcursor.getInt(10));
				uarray.setDatetimeIN(mcursor.getString(11));
				uarray.setDatetimeOUT(mcursor.getString(12));
				uarray.setPhoto_status(mcursor.getInt(13));
				uarray.setSheet_status(mcursor.getInt(14));
				
				qlist.add(uarray);
			} while (mcursor.moveToNext());
		}

		mcursor.close();
		return qlist;
	}
	
	
	/**
	 * Same query and mapping as getAllStatusPhysicalAssessments, plus nos_status at index 15.
	 */
	public ArrayList<Physical_user_array> getAllStatusNosPhysicalAssessments(int batchid) {
		ArrayList<Physical_user_array> qlist = new ArrayList<Physical_user_array>();
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT batch_id, userid, uid, name, fathername, mobile_no, enrolment_no, image_status, id_status, out_image_status, id_image_status, datetimeIN, datetimeOUT, photo_status, sheet_status, nos_status FROM physical_user_array WHERE user_type = 'user' and batch_id = ?";
		Cursor mcursor = db.rawQuery(count, new String[]{String.valueOf(batchid)});
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			do {
				Physical_user_array uarray = new Physical_user_array();
				
				uarray.setBatch_id(mcursor.getInt(0));						
				uarray.setUserid(mcursor.getString(1));
				uarray.setUid(mcursor.getInt(2));
				uarray.setName(mcursor.getString(3));
				uarray.setFathername(mcursor.getString(4));
				uarray.setMobile_no(mcursor.getString(5));
				uarray.setEnrolment_no(mcursor.getString(6));
				uarray.setImage_status(mcursor.getInt(7));
				uarray.setId_status(mcursor.getInt(8));
				uarray.setOut_image_status(mcursor.getInt(9));
				uarray.setId_image_status(mcursor.getInt(10));
				uarray.setDatetimeIN(mcursor.getString(11));
				uarray.setDatetimeOUT(mcursor.getString(12));
				uarray.setPhoto_status(mcursor.getInt(13));
				uarray.setSheet_status(mcursor.getInt(14));
				uarray.setNos_status(mcursor.getInt(15));
				
				qlist.add(uarray);
			} while (mcursor.moveToNext());
		}

		mcursor.close();
		return qlist;
	}
	
	

	
	/**
	 * Returns every physical_nos_record row; the theory and viva marks are kept as strings, with
	 * no numeric parsing.
	 */
	public ArrayList<Physical_nos_record> getAllNos() {
		ArrayList<Physical_nos_record> qlist = new ArrayList<Physical_nos_record>();
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT nos_id, nos_detail, nos_theory_marks, nos_viva_marks FROM physical_nos_record";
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
}
