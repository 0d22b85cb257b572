/*
 * Loads beans from the local SQLite tables user_image, user_detail, user_array,
 * users_details_monitoring and physical_user_array. Each method opens the writable database, runs
 * one SELECT, maps columns by position into a bean and closes the cursor. List methods return an
 * empty list when nothing matches, and single-result methods return the last matching row or null.
 * Batch ids and uids are concatenated into the SQL, while string ids are bound as ? parameters.
 * Several user_array readers differ only in the paper_type_id value (1 or 2), the batch filter and
 * which columns they fill, so fields a reader does not select keep the bean's default values.
 */
package com.pelnodor.database;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import com.pelnodor.beans.Physical_user_array;
import com.pelnodor.beans.UserDetailsMonitor;
import com.pelnodor.beans.User_Image;
import com.pelnodor.beans.User_array;
import com.pelnodor.beans.User_detail;
import java.util.ArrayList;

/**
 * Abstract layer in the helper chain, sitting above ProfileAndBatchQueries and inheriting its
 * database access.
 */
@SuppressLint("SdCardPath")
abstract class UserArrayQueries extends ProfileAndBatchQueries {

	/**
	 * Forwards the open parameters to the superclass unchanged; package-private, so only
	 * subclasses in this package use it.
	 */
	UserArrayQueries(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	/**
	 * Lists a user's images within one batch: batch_id is concatenated into the SQL and user_id is
	 * bound. Returns an empty list when none match.
	 */
	public ArrayList<User_Image> getUserImageAllUID(int batch_id,String user_id){
		 ArrayList<User_Image> udtaillist = new ArrayList<User_Image>();
		User_Image udetail;
		 	SQLiteDatabase db = this.getWritableDatabase();
		 	String count = "SELECT user_id, image, current_date_time FROM user_image WHERE batch_id="+batch_id+" and user_id=?";	    
		 	Cursor mcursor = db.rawQuery(count, new String[]{String.valueOf(user_id)});
		 		// The moveToFirst and isAfterLast guard skips the loop on an empty result; each
		 		// row gets its own User_Image, so list entries share no state.
		 		mcursor.moveToFirst();
		 		if (!mcursor.isAfterLast())
		 		{
		 			do{	 				
		 				 udetail = new User_Image();
		 				udetail.setUser_id(mcursor.getString(0));
		 				udetail.setImage(mcursor.getString(1));
		 				udetail.setCurrent_date_time(mcursor.getString(2));
		 				Log.d("Inside DB", "get user_image: " + mcursor.getInt(0));
	                    udtaillist.add(udetail); 
		 		}
		 		while (mcursor.moveToNext());
		 	}
		 		mcursor.close();	 		
		 		
		 	return udtaillist;
	}
	
	/**
	 * Lists every user_image row with no filter, mapped like getUserImageAllUID.
	 */
	public ArrayList<User_Image> getUserImageAll(){
		 ArrayList<User_Image> udtaillist = new ArrayList<User_Image>();
		User_Image udetail;
		 	SQLiteDatabase db = this.getWritableDatabase();
		 	String count = "SELECT user_id, image, current_date_time FROM user_image";	    
		 	Cursor mcursor = db.rawQuery(count, null);
		 		mcursor.moveToFirst();
		 		if (!mcursor.isAfterLast())
		 		{
		 			do{	 				
		 				 udetail = new User_Image();
		 				udetail.setUser_id(mcursor.getString(0));
		 				udetail.setImage(mcursor.getString(1));
		 				udetail.setCurrent_date_time(mcursor.getString(2));
		 				Log.d("Inside DB", "get user_image: " + mcursor.getInt(0));
	                    udtaillist.add(udetail); 
		 		}
		 		while (mcursor.moveToNext());
		 	}
		 		mcursor.close();	 		
		 		
		 	return udtaillist;
	}
	
	/**
	 * Returns one User_detail for the user_id, or null when there is no row. The bean is created
	 * once before the loop and overwritten on each row, so with several rows it holds the last
	 * row's values.
	 */
	public User_detail getUserRespDetails(String userid){
		User_detail udetail = null;
		 	SQLiteDatabase db = this.getWritableDatabase();
		 	// Sixteen columns are read by position, so the setter indices below must follow this
		 	// exact SELECT order.
		 	String count = "SELECT user_id, city_id, mobile_no, dob, address, created_at, login_count, paper_start, name, gender, image, feedback, rating, category, latitude, longitude FROM user_detail WHERE user_id=?";	    
		 	Cursor mcursor = db.rawQuery(count, new String[]{String.valueOf(userid)});
		 		mcursor.moveToFirst();
		 		if (!mcursor.isAfterLast())
		 		{
		 			udetail = new User_detail();
		 			do{	
		 				udetail.setUser_id(mcursor.getString(0));	
		 				udetail.setCity_id(mcursor.getInt(1));
		 				udetail.setMobile_no(mcursor.getString(2));
		 				udetail.setDob(mcursor.getString(3));
		 				udetail.setAddress(mcursor.getString(4));
		 				udetail.setCreated_at(mcursor.getString(5));
		 				udetail.setLogin_count(mcursor.getString(6));
		 				udetail.setPaper_start(mcursor.getString(7));
		 				udetail.setName(mcursor.getString(8));
		 				udetail.setGender(mcursor.getString(9));
		 				udetail.setImage(mcursor.getString(10));
		 				udetail.setFeedback(mcursor.getString(11));
		 				udetail.setRating(mcursor.getString(12));
		 				udetail.setCategory(mcursor.getString(13));
		 				udetail.setLatitude(mcursor.getString(14));
		 				udetail.setLongiitude(mcursor.getString(15));
		 				
	 				
	 				Log.d("Inside DB", "user_detail: " + mcursor.getInt(0));
		 		}
		 		while (mcursor.moveToNext());
		 	}
		 		mcursor.close();	 		
		 		
		 	return udetail;
	}
	
	/**
	 * DISTINCT applies to all sixteen columns together, so two rows for the same user_id that
	 * differ in any column both come back.
	 */
	public ArrayList<User_detail> getUserRespDetailsAll(){
		 ArrayList<User_detail> userdetaillist = new ArrayList<User_detail>();
		 User_detail udetail;
		 SQLiteDatabase db = this.getWritableDatabase();
			String count = "SELECT DISTINCT user_id, city_id, mobile_no, dob, address, created_at, login_count, paper_start, name, gender, image, feedback, rating, category, latitude, longitude FROM user_detail";	    
		 	Cursor mcursor = db.rawQuery(count, null);
		 	
		 	mcursor.moveToFirst();
		 	if (!mcursor.isAfterLast())
		 	{
			 			do{	
			 				// A new bean per row here, unlike getUserRespDetails, so each list
			 				// entry keeps its own row's values.
			 				udetail= new User_detail();
			 				udetail.setUser_id(mcursor.getString(0));	
			 				udetail.setCity_id(mcursor.getInt(1));
			 				udetail.setMobile_no(mcursor.getString(2));
			 				udetail.setDob(mcursor.getString(3));
			 				udetail.setAddress(mcursor.getString(4));
			 				udetail.setCreated_at(mcursor.getString(5));
			 				udetail.setLogin_count(mcursor.getString(6));
			 				udetail.setPaper_start(mcursor.getString(7));
			 				udetail.setName(mcursor.getString(8));
			 				udetail.setGender(mcursor.getString(9));
			 				udetail.setImage(mcursor.getString(10));
			 				udetail.setFeedback(mcursor.getString(11));
			 				udetail.setRating(mcursor.getString(12));
			 				udetail.setCategory(mcursor.getString(13));
			 				udetail.setLatitude(mcursor.getString(14));
			 				udetail.setLongiitude(mcursor.getString(15));
		 				
			 				userdetaillist.add(udetail);
			 				
			 				Log.d("Inside DB", "user_detail: " + mcursor.getInt(0));
			 		
		    
		 		}
		 		while (mcursor.moveToNext());
		 	}
		 		mcursor.close();	 		
		 		
		 	return userdetaillist;
	}
	
	/**
	 * Lists every user_array row with fifteen columns; uid is read with getString, whereas the
	 * batch readers read it as an int and convert it.
	 */
	public ArrayList<User_array> getUserArray(){
		 ArrayList<User_array> uarrayllist = new ArrayList<User_array>();
		User_array uarray;
		 	SQLiteDatabase db = this.getWritableDatabase();
		 	String count = "SELECT batch_id, uid, user_type, userid, u_password, name, fathername, mobile_no, jobrole, paper_set_id, paper_type_id, paper_status, user_start_time, user_end_time, consumed_time FROM user_array";	    
		 	Cursor mcursor = db.rawQuery(count, null);
		 		mcursor.moveToFirst();
		 		if (!mcursor.isAfterLast())
		 		{
		 			do{	
		 				uarray = new User_array();
		 				uarray.setBatch_id(mcursor.getInt(0));	
		 				uarray.setUid(mcursor.getString(1));
		 				uarray.setUser_type(mcursor.getString(2));
		 				uarray.setUserid(mcursor.getString(3));
		 				uarray.setU_password(mcursor.getString(4));
		 				uarray.setName(mcursor.getString(5));
		 				uarray.setFathername(mcursor.getString(6));
		 				uarray.setMobile_no(mcursor.getString(7));
		 				uarray.setJobrole(mcursor.getString(8));
		 				uarray.setPaper_set_id(mcursor.getInt(9));
		 				uarray.setPaper_type_id(mcursor.getInt(10));
		 				uarray.setPaper_status(mcursor.getString(11));
		 				uarray.setUser_start_time(mcursor.getString(12));
		 				uarray.setUser_end_time(mcursor.getString(13));
		 				uarray.setConsumed_time(mcursor.getString(14));
		 				
	 				
	 				Log.d("Inside DB", "user_uarray: " + mcursor.getInt(0));
                    uarrayllist.add(uarray); 
		 		}
		 		while (mcursor.moveToNext());
		 	}
		 		mcursor.close();	 		
		 		
		 	return uarrayllist;
	}
	
	/**
	 * Lists a batch's users with paper_type_id 1, sorted ascending by the user_type text; the only
	 * reader in this file that fills export_status.
	 */
	public ArrayList<User_array> getUserArrayByBatch(int batchid){
		 ArrayList<User_array> uarrayllist = new ArrayList<User_array>();
		User_array uarray;
		 	SQLiteDatabase db = this.getWritableDatabase();
		 	String count = "SELECT userid, u_password, name, fathername, mobile_no, user_type, paper_type_id, paper_status, image_status, uid, batch_id, export_status FROM user_array WHERE batch_id="+batchid+" and paper_type_id = 1 order by user_type";	    
		 	Cursor mcursor = db.rawQuery(count, null);
		 		mcursor.moveToFirst();
		 		if (!mcursor.isAfterLast())
		 		{
		 			do{
		 				uarray = new User_array();
		 				uarray.setUserid(mcursor.getString(0));
		 				uarray.setU_password(mcursor.getString(1));
		 				uarray.setName(mcursor.getString(2));
		 				uarray.setFathername(mcursor.getString(3));
		 				uarray.setMobile_no(mcursor.getString(4));
		 				uarray.setUser_type(mcursor.getString(5));
		 				uarray.setPaper_type_id(mcursor.getInt(6));
		 				uarray.setPaper_status(mcursor.getString(7));
		 				uarray.setImage_status(mcursor.getInt(8));
		 				// uid is read as an integer and turned into text, so a stored 42 becomes
		 				// "42".
		 				uarray.setUid(String.valueOf(mcursor.getInt(9)));
		 				uarray.setBatch_id(mcursor.getInt(10));
		 				uarray.setExport_status(mcursor.getInt(11));
	 				
	 				Log.d("Inside DB", "user_uarray: " + mcursor.getInt(0));
                    uarrayllist.add(uarray); 
		 		}
		 		while (mcursor.moveToNext());
		 	}
		 		mcursor.close();	 		
		 		
		 	return uarrayllist;
	}
	
	/**
	 * Same filter and ordering as getUserArrayByBatch but without export_status, so that field
	 * keeps the bean's default.
	 */
	public ArrayList<User_array> getUserArrayByBatchAll(int batchid){
		 ArrayList<User_array> uarrayllist = new ArrayList<User_array>();
		User_array uarray;
		 	SQLiteDatabase db = this.getWritableDatabase();
		 	String count = "SELECT userid, u_password, name, fathername, mobile_no, user_type, paper_type_id, paper_status, image_status, uid, batch_id FROM user_array WHERE batch_id="+batchid+" and paper_type_id = 1 order by user_type";	    
		 	Cursor mcursor = db.rawQuery(count, null);
		 		mcursor.moveToFirst();
		 		if (!mcursor.isAfterLast())
		 		{
		 			do{
		 				uarray = new User_array();
		 				uarray.setUserid(mcursor.getString(0));
		 				uarray.setU_password(mcursor.getString(1));
		 				uarray.setName(mcursor.getString(2));
		 				uarray.setFathername(mcursor.getString(3));
		 				uarray.setMobile_no(mcursor.getString(4));
		 				uarray.setUser_type(mcursor.getString(5));
		 				uarray.setPaper_type_id(mcursor.getInt(6));
		 				uarray.setPaper_status(mcursor.getString(7));
		 				uarray.setImage_status(mcursor.getInt(8));
		 				uarray.setUid(String.valueOf(mcursor.getInt(9)));
		 				uarray.setBatch_id(mcursor.getInt(10));
	 				
	 				Log.d("Inside DB", "user_uarray: " + mcursor.getInt(0));
                    uarrayllist.add(uarray); 
		 		}
		 		while (mcursor.moveToNext());
		 	}
		 		mcursor.close();	 		
		 		
		 	return uarrayllist;
	}
	
	/**
	 * Lists users_details_monitoring rows whose user_batch_id equals the batch; the eight columns
	 * from center_id through image_status are copied into each bean.
	 */
	public ArrayList<UserDetailsMonitor> getMonitorUserDetailsByBatch(int batchid){
		 ArrayList<UserDetailsMonitor> uarrayllist = new ArrayList<UserDetailsMonitor>();
		 UserDetailsMonitor uarray;
		 	SQLiteDatabase db = this.getWritableDatabase();
		 	String count = "SELECT center_id, user_batch_id, name, userid, uid, user_mobile, course_id, image_status, image FROM users_details_monitoring WHERE user_batch_id="+batchid;	    
		 	Cursor mcursor = db.rawQuery(count, null);
		 		mcursor.moveToFirst();
		 		if (!mcursor.isAfterLast())
		 		{
		 			do{
		 				uarray = new UserDetailsMonitor();
		 				uarray.setCenter_id(mcursor.getInt(0));
		 				uarray.setUser_batch_id(mcursor.getInt(1));
		 				uarray.setName(mcursor.getString(2));
		 				uarray.setUserid(mcursor.getString(3));
		 				uarray.setUid(mcursor.getInt(4));
		 				uarray.setUser_mobile(mcursor.getString(5));
		 				uarray.setCourse_id(mcursor.getInt(6));
		 				uarray.setImage_status(mcursor.getInt(7));
	 				
	 				Log.d("Inside DB", "user_uarray: " + mcursor.getInt(0));
                    uarrayllist.add(uarray); 
		 		}
		 		while (mcursor.moveToNext());
		 	}
		 		mcursor.close();	 		
		 		
		 	return uarrayllist;
	}
	
	/**
	 * Lists the batch's physical_user_array rows with user_type 'user', copying the image, id,
	 * out-image and id-image status flags.
	 */
	public ArrayList<Physical_user_array> getUserDetailsPhysicalByBatch(int batchid){
		ArrayList<Physical_user_array> uarrayllist = new ArrayList<Physical_user_array>();
		Physical_user_array uarray;
		 	SQLiteDatabase db = this.getWritableDatabase();
		 	String count = "SELECT batch_id, userid, uid, name, fathername, mobile_no, image_status, id_status, out_image_status, id_image_status FROM physical_user_array WHERE user_type = 'user' and batch_id="+batchid;	    
		 	Cursor mcursor = db.rawQuery(count, null);
		 		mcursor.moveToFirst();
		 		if (!mcursor.isAfterLast())
		 		{
		 			do{
		 				uarray = new Physical_user_array();
		 				uarray.setBatch_id(mcursor.getInt(0));
		 				uarray.setUserid(mcursor.getString(1));
		 				uarray.setUid(mcursor.getInt(2));
		 				uarray.setName(mcursor.getString(3));
		 				uarray.setFathername(mcursor.getString(4));
		 				uarray.setMobile_no(mcursor.getString(5));
		 				uarray.setImage_status(mcursor.getInt(6));
		 				uarray.setId_status(mcursor.getInt(7));
		 				uarray.setOut_image_status(mcursor.getInt(8));		 				
		 				uarray.setId_image_status(mcursor.getInt(9));
	 				
	 				Log.d("Inside DB", "physical_user_array: " + mcursor.getInt(0));
                    uarrayllist.add(uarray); 
		 		}
		 		while (mcursor.moveToNext());
		 	}
		 		mcursor.close();	 		
		 		
		 	return uarrayllist;
	}
	
	/**
	 * Single-user form of getUserDetailsPhysicalByBatch, filtered by batch and uid; returns the
	 * last match, or null when none.
	 */
	public Physical_user_array getMonitorUserDetailsPhysicalByBatch(int batchid,int uiid){
		 SQLiteDatabase db = this.getWritableDatabase();
		 	String count = "SELECT batch_id, userid, uid, name, fathername, mobile_no, image_status, id_status, out_image_status, id_image_status FROM physical_user_array WHERE user_type = 'user' and batch_id="+batchid+" and uid = "+uiid;	    
		 	Cursor mcursor = db.rawQuery(count, null);
		 	Physical_user_array uarray = null;
		 		mcursor.moveToFirst();
		 		if (!mcursor.isAfterLast())
		 		{
		 			do{
		 				uarray = new Physical_user_array();
		 				uarray.setBatch_id(mcursor.getInt(0));
		 				uarray.setUserid(mcursor.getString(1));
		 				uarray.setUid(mcursor.getInt(2));
		 				uarray.setName(mcursor.getString(3));
		 				uarray.setFathername(mcursor.getString(4));
		 				uarray.setMobile_no(mcursor.getString(5));
		 				uarray.setImage_status(mcursor.getInt(6));
		 				uarray.setId_status(mcursor.getInt(7));
		 				uarray.setOut_image_status(mcursor.getInt(8));		 				
		 				uarray.setId_image_status(mcursor.getInt(9));
	 				
	 				Log.d("Inside DB", "physical_user_array: " + mcursor.getInt(0));
		 		}
		 		while (mcursor.moveToNext());
		 	}
		 		mcursor.close();	 		
		 		
		 	return uarray;
	}
	
	 /**
	  * Looks up a monitoring row by batch and numeric uid; null when none. Callers choose between
	  * this and the String overload by the type of the second argument.
	  */
	 public UserDetailsMonitor getMonitorUserDetailsByBatch(int batchid,int uiid){
		 UserDetailsMonitor uarray = null;
		 	SQLiteDatabase db = this.getWritableDatabase();
		 	String count = "SELECT center_id, user_batch_id, name, userid, uid, user_mobile, course_id, image_status, image FROM users_details_monitoring WHERE user_batch_id="+batchid+" and uid = "+uiid;	    
		 	Cursor mcursor = db.rawQuery(count, null);
		 			
		 		mcursor.moveToFirst();
		 		if (!mcursor.isAfterLast())
		 		{
		 			do{
		 				uarray = new UserDetailsMonitor();
		 				uarray.setCenter_id(mcursor.getInt(0));
		 				uarray.setUser_batch_id(mcursor.getInt(1));
		 				uarray.setName(mcursor.getString(2));
		 				uarray.setUserid(mcursor.getString(3));
		 				uarray.setUid(mcursor.getInt(4));
		 				uarray.setUser_mobile(mcursor.getString(5));
		 				uarray.setCourse_id(mcursor.getInt(6));
		 				uarray.setImage_status(mcursor.getInt(7));
	 				
	 				Log.d("Inside DB", "users_details_monitoring: " + mcursor.getInt(0));
		 		}
		 		while (mcursor.moveToNext());
		 	}
		 		mcursor.close();	 		
		 		
		 	return uarray;
	 }
	 
	 /**
	  * String overload that matches the userid column through a bound parameter instead of the
	  * numeric uid; null when none.
	  */
	 public UserDetailsMonitor getMonitorUserDetailsByBatch(int batchid,String userid){
		 UserDetailsMonitor uarray = null;
		 	SQLiteDatabase db = this.getWritableDatabase();
		 	String count = "SELECT center_id, user_batch_id, name, userid, uid, user_mobile, course_id, image_status, image FROM users_details_monitoring WHERE user_batch_id="+batchid+" and userid = ?";	    
		 	Cursor mcursor = db.rawQuery(count, new String[]{String.valueOf(userid)});
		 			
		 		mcursor.moveToFirst();
		 		if (!mcursor.isAfterLast())
		 		{
		 			do{
		 				uarray = new UserDetailsMonitor();
		 				uarray.setCenter_id(mcursor.getInt(0));
		 				uarray.setUser_batch_id(mcursor.getInt(1));
		 				uarray.setName(mcursor.getString(2));
		 				uarray.setUserid(mcursor.getString(3));
		 				uarray.setUid(mcursor.getInt(4));
		 				uarray.setUser_mobile(mcursor.getString(5));
		 				uarray.setCourse_id(mcursor.getInt(6));
		 				uarray.setImage_status(mcursor.getInt(7));
	 				
	 				Log.d("Inside DB", "users_details_monitoring: " + mcursor.getInt(0));
		 		}
		 		while (mcursor.moveToNext());
		 	}
		 		mcursor.close();	 		
		 		
		 	return uarray;
	 }
	 
	 /**
	  * Lists the batch's users with paper_type_id 2, sorted by user_type. batch_id is not
	  * selected, so each bean keeps its default batch id.
	  */
	 public ArrayList<User_array> getUserArrayByBatchViva(int batchid){
		 ArrayList<User_array> uarrayllist = new ArrayList<User_array>();
			User_array uarray;
			 	SQLiteDatabase db = this.getWritableDatabase();
			 	String count = "SELECT userid, u_password, name, fathername, mobile_no, user_type, paper_type_id, paper_status, image_status, uid FROM user_array WHERE batch_id="+batchid+" and paper_type_id = 2 order by user_type";	    
			 	Cursor mcursor = db.rawQuery(count, null);
			 		mcursor.moveToFirst();
			 		if (!mcursor.isAfterLast())
			 		{
			 			do{
			 				uarray = new User_array();
			 				uarray.setUserid(mcursor.getString(0));
			 				uarray.setU_password(mcursor.getString(1));
			 				uarray.setName(mcursor.getString(2));
			 				uarray.setFathername(mcursor.getString(3));
			 				uarray.setMobile_no(mcursor.getString(4));
			 				uarray.setUser_type(mcursor.getString(5));
			 				uarray.setPaper_type_id(mcursor.getInt(6));
			 				uarray.setPaper_status(mcursor.getString(7));
			 				uarray.setImage_status(mcursor.getInt(8));
			 				uarray.setUid(String.valueOf(mcursor.getInt(9)));
		 				
		 				Log.d("Inside DB", "user_uarray: " + mcursor.getInt(0));
	                    uarrayllist.add(uarray); 
			 		}
			 		while (mcursor.moveToNext());
			 	}
			 		mcursor.close();	 		
			 		
			 	return uarrayllist;
		}
	 
	 /**
	  * Lists paper_type_id 2 users from every batch and does read batch_id, so each bean records
	  * which batch it came from.
	  */
	 public ArrayList<User_array> getUserArrayByBatchVivaDel(){
		 ArrayList<User_array> uarrayllist = new ArrayList<User_array>();
			User_array uarray;
			 	SQLiteDatabase db = this.getWritableDatabase();
			 	String count = "SELECT userid, u_password, name, fathername, mobile_no, user_type, paper_type_id, paper_status, image_status, uid, batch_id FROM user_array WHERE paper_type_id = 2 order by user_type";	    
			 	Cursor mcursor = db.rawQuery(count, null);
			 		mcursor.moveToFirst();
			 		if (!mcursor.isAfterLast())
			 		{
			 			do{
			 				uarray = new User_array();
			 				uarray.setUserid(mcursor.getString(0));
			 				uarray.setU_password(mcursor.getString(1));
			 				uarray.setName(mcursor.getString(2));
			 				uarray.setFathername(mcursor.getString(3));
			 				uarray.setMobile_no(mcursor.getString(4));
			 				uarray.setUser_type(mcursor.getString(5));
			 				uarray.setPaper_type_id(mcursor.getInt(6));
			 				uarray.setPaper_status(mcursor.getString(7));
			 				uarray.setImage_status(mcursor.getInt(8));
			 				uarray.setUid(String.valueOf(mcursor.getInt(9)));
			 				uarray.setBatch_id(mcursor.getInt(10));
		 				
		 				Log.d("Inside DB", "user_uarray: " + mcursor.getInt(0));
	                    uarrayllist.add(uarray); 
			 		}
			 		while (mcursor.moveToNext());
			 	}
			 		mcursor.close();	 		
			 		
			 	return uarrayllist;
		}
	 
	 /**
	  * Same as getUserArrayByBatchVivaDel but for paper_type_id 1, covering every batch.
	  */
	 public ArrayList<User_array> getUserArrayByBatchTheoryDel(){
		 ArrayList<User_array> uarrayllist = new ArrayList<User_array>();
			User_array uarray;
			 	SQLiteDatabase db = this.getWritableDatabase();
			 	String count = "SELECT userid, u_password, name, fathername, mobile_no, user_type, paper_type_id, paper_status, image_status, uid, batch_id FROM user_array WHERE paper_type_id = 1 order by user_type";	    
			 	Cursor mcursor = db.rawQuery(count, null);
			 		mcursor.moveToFirst();
			 		if (!mcursor.isAfterLast())
			 		{
			 			do{
			 				uarray = new User_array();
			 				uarray.setUserid(mcursor.getString(0));
			 				uarray.setU_password(mcursor.getString(1));
			 				uarray.setName(mcursor.getString(2));
			 				uarray.setFathername(mcursor.getString(3));
			 				uarray.setMobile_no(mcursor.getString(4));
			 				uarray.setUser_type(mcursor.getString(5));
			 				uarray.setPaper_type_id(mcursor.getInt(6));
			 				uarray.setPaper_status(mcursor.getString(7));
			 				uarray.setImage_status(mcursor.getInt(8));
			 				uarray.setUid(String.valueOf(mcursor.getInt(9)));
			 				uarray.setBatch_id(mcursor.getInt(10));
		 				
		 				Log.d("Inside DB", "user_uarray: " + mcursor.getInt(0));
	                    uarrayllist.add(uarray); 
			 		}
			 		while (mcursor.moveToNext());
			 	}
			 		mcursor.close();	 		
			 		
			 	return uarrayllist;
		}
	 
	 /**
	  * Lists only userid and batch_id for every paper_type_id 2 row; all other User_array fields
	  * keep their defaults.
	  */
	 public ArrayList<User_array> getUserArrayByBatchVivaAll(){
		 ArrayList<User_array> uarrayllist = new ArrayList<User_array>();
			User_array uarray;
			 	SQLiteDatabase db = this.getWritableDatabase();
			 	String count = "SELECT userid, batch_id FROM user_array WHERE paper_type_id = 2";	    
			 	Cursor mcursor = db.rawQuery(count, null);
			 		mcursor.moveToFirst();
			 		if (!mcursor.isAfterLast())
			 		{
			 			do{
			 				uarray = new User_array();
			 				uarray.setUserid(mcursor.getString(0));
			 				uarray.setBatch_id(mcursor.getInt(1));
		 				
		 				Log.d("Inside DB", "user_uarray: " + mcursor.getInt(0));
	                    uarrayllist.add(uarray); 
			 		}
			 		while (mcursor.moveToNext());
			 	}
			 		mcursor.close();	 		
			 		
			 	return uarrayllist;
		}
}
