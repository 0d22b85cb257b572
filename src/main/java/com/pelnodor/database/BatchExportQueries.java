/*
 * Reads rows from local SQLite tables into lists of beans: center images, audit responses, centre
 * audit location profiles, user_array timing rows, question-paper answers, user details, viva
 * images and viva responses. Every method repeats one pattern. It builds a SELECT, runs it with
 * rawQuery and walks the cursor from its first row, copying each column by position into a new
 * bean, then closes the cursor. Filters are by batch id, user id, c_id and nos_id. String user ids
 * go in as bind arguments, while int filters are written into the SQL text. The database handle
 * comes from the superclass chain and is left open between calls.
 */
package com.pelnodor.database;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import com.pelnodor.beans.CenterAuditLocProfile;
import com.pelnodor.beans.Center_Images;
import com.pelnodor.beans.User_array;
import com.pelnodor.beans.User_detail;
import com.pelnodor.beans.User_question_paper;
import com.pelnodor.beans.Viva_Image;
import com.pelnodor.beans.Viva_response;
import java.util.ArrayList;

/**
 * Abstract and package-private, so it is reached only through a subclass inside this package; it
 * adds read queries on top of PhysicalNosAndCentreRecords.
 */
@SuppressLint("SdCardPath")
abstract class BatchExportQueries extends PhysicalNosAndCentreRecords {

	/**
	 * Passes the database name, cursor factory and schema version straight up the chain; this
	 * layer keeps no state of its own.
	 */
	BatchExportQueries(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	/**
	 * Returns every center_images row, unfiltered, one Center_Images per row in the order SQLite
	 * yields them; an empty table gives an empty list, never null.
	 */
	public ArrayList<Center_Images> getAllCenterImages()
	{
		ArrayList<Center_Images> qlist=new ArrayList<Center_Images>();
		 SQLiteDatabase db=this.getWritableDatabase();
		 String count="SELECT center_id, uid, datetime, sheet_image, c_id, nos_id FROM center_images";
		 Cursor mcursor=db.rawQuery(count,null);
		 
		 // On an empty result moveToFirst leaves the cursor past the end, so the isAfterLast test
		 // skips the do-while, which would otherwise read from a cursor that has no row.
		 mcursor.moveToFirst();
		 if(!mcursor.isAfterLast())
		 {
			 do
			 {
				 // Indexes 0 to 5 follow the SELECT column list, not the table layout, so
				 // reordering or inserting a column in the query string shifts every getter below
				 // it.
				 Center_Images uarray=new Center_Images();
				 uarray.setCenter_id(mcursor.getString(0));
				 uarray.setUid(mcursor.getString(1));
				 uarray.setDatetime(mcursor.getString(2));
				 uarray.setSheet_image(mcursor.getString(3));
				 // c_id and nos_id are read with getInt, so a NULL in either column comes back as
				 // 0.
				 uarray.setC_id(mcursor.getInt(4));
				 uarray.setNos_id(mcursor.getInt(5));
				 qlist.add(uarray);
			 }while(mcursor.moveToNext());
		 }
		 mcursor.close();
		 return qlist;
	}
	
	//audit_response
	public  ArrayList<Viva_response>  getAuditResponse(String useridd,int c_id,int nos_id)
	{
		ArrayList<Viva_response> vivalist=new ArrayList<Viva_response>();
		 SQLiteDatabase db=this.getWritableDatabase();
		 // Narrows to one user and one c_id/nos_id pair: the user id is the single bind argument
		 // for the ?, and the two ints are spliced into the text, so c_id 3 and nos_id 7 give "...
		 // WHERE userid=? and c_id=3 and nos_id=7".
		 String count="SELECT userid, batchid, qid, q_common_id, set_id, ques_response, consumed_time, c_id, nos_id, question_remark, center_id, datetime FROM audit_response" +
				 " WHERE userid=? and c_id="+c_id+" and nos_id="+nos_id;
		 // String.valueOf on a null useridd yields the text "null", so a null id matches rows
		 // holding that text instead of throwing.
		 Cursor mcursor=db.rawQuery(count,new String[]{String.valueOf(useridd)});
		 
		 mcursor.moveToFirst();
		 if(!mcursor.isAfterLast())
		 {
			 do
			 {
				 Viva_response qarray=new Viva_response();
				 qarray.setUserid(mcursor.getString(0));
				 // batchid is the only int among the first five columns; userid, qid, q_common_id
				 // and set_id stay strings, matching the Viva_response setters.
				 qarray.setBatchid(mcursor.getInt(1));
				 qarray.setQid(mcursor.getString(2));
				 qarray.setQ_common_id(mcursor.getString(3));
				 qarray.setSet_id(mcursor.getString(4));
				 qarray.setResponse(mcursor.getString(5));
				 qarray.setConsume_time(mcursor.getString(6));
				 qarray.setC_id(mcursor.getInt(7));
				 qarray.setNos_id(mcursor.getInt(8));
				 qarray.setQuestion_remark(mcursor.getString(9));
				 qarray.setCenter_id(mcursor.getString(10));
				 qarray.setDatetime(mcursor.getString(11));
				 vivalist.add(qarray);
				 Log.d("Inside DB","viva_response: "+mcursor.getInt(0));
			 }while(mcursor.moveToNext());
		 }
		 mcursor.close();
		 return vivalist;
	}
	/**
	 * Same column list and bean mapping as getAuditResponse, but over the whole audit_response
	 * table, so it returns every user's answers for every c_id and nos_id pair.
	 */
	public  ArrayList<Viva_response>  getAllAuditResponse()
	{
		ArrayList<Viva_response> vivalist=new ArrayList<Viva_response>();
		 SQLiteDatabase db=this.getWritableDatabase();
		 String count="SELECT userid, batchid, qid, q_common_id, set_id, ques_response, consumed_time, c_id, nos_id, question_remark, center_id, datetime FROM audit_response";
		 Cursor mcursor=db.rawQuery(count,null);
		 
		 mcursor.moveToFirst();
		 if(!mcursor.isAfterLast())
		 {
			 do
			 {
				 Viva_response qarray=new Viva_response();
				 qarray.setUserid(mcursor.getString(0));
				 qarray.setBatchid(mcursor.getInt(1));
				 qarray.setQid(mcursor.getString(2));
				 qarray.setQ_common_id(mcursor.getString(3));
				 qarray.setSet_id(mcursor.getString(4));
				 qarray.setResponse(mcursor.getString(5));
				 qarray.setConsume_time(mcursor.getString(6));
				 qarray.setC_id(mcursor.getInt(7));
				 qarray.setNos_id(mcursor.getInt(8));
				 qarray.setQuestion_remark(mcursor.getString(9));
				 qarray.setCenter_id(mcursor.getString(10));
				 qarray.setDatetime(mcursor.getString(11));
				 vivalist.add(qarray);
				 Log.d("Inside DB","viva_response: "+mcursor.getInt(0));
			 }while(mcursor.moveToNext());
		 }
		 mcursor.close();
		 return vivalist;
	} 
	
	//centeraudit_loc_profile
	public  ArrayList< CenterAuditLocProfile >  getAllAuditLocProfileResponse()
	{
		// Unfiltered read of centeraudit_loc_profile; nos_id and c_id come first in this SELECT,
		// so they sit at indexes 0 and 1 and userid at index 2, unlike the audit_response readers.
		ArrayList< CenterAuditLocProfile > vivalist=new ArrayList< CenterAuditLocProfile >();
		 SQLiteDatabase db=this.getWritableDatabase();
		 String count="SELECT nos_id, c_id, userid, center_id, latitude, longitude, center_name, address, mobile, datetime FROM centeraudit_loc_profile";
		 Cursor mcursor=db.rawQuery(count,null);
		 
		 mcursor.moveToFirst();
		 if(!mcursor.isAfterLast())
		 {
			 do
			 {
				 CenterAuditLocProfile qarray=new CenterAuditLocProfile();
				 qarray.setNos_id(mcursor.getInt(0));
				 qarray.setC_id(mcursor.getInt(1));
				 qarray.setUserid(mcursor.getString(2));
				 qarray.setCenter_id(mcursor.getString(3));
				 qarray.setLatitude(mcursor.getString(4));
				 qarray.setLongitude(mcursor.getString(5));
				 qarray.setCenter_name(mcursor.getString(6));
				 qarray.setAddress(mcursor.getString(7));
				 qarray.setMobile(mcursor.getString(8));
				 qarray.setDatetime(mcursor.getString(9));
				 vivalist.add(qarray);
				 Log.d("Inside DB","centeraudit_loc_profile: "+mcursor.getInt(0));
			 }while(mcursor.moveToNext());
		 }
		 mcursor.close();
		 return vivalist;
	}
	
	/**
	 * Same mapping as the unfiltered read, narrowed to one user and one c_id/nos_id pair; a pair
	 * with no stored profile returns an empty list.
	 */
	public  ArrayList<CenterAuditLocProfile> getAuditLocProfileResponse(String uiid,int c_id,int nos_id)
	{
		ArrayList<CenterAuditLocProfile> vivalist=new ArrayList<CenterAuditLocProfile>();
		 SQLiteDatabase db=this.getWritableDatabase();
		 String count="SELECT nos_id, c_id, userid, center_id, latitude, longitude, center_name, address, mobile, datetime FROM centeraudit_loc_profile" +
				 " WHERE userid =? and c_id="+c_id+" and nos_id="+nos_id;
		 Cursor mcursor=db.rawQuery(count,new String[]{String.valueOf(uiid)});
		 
		 mcursor.moveToFirst();
		 if(!mcursor.isAfterLast())
		 {
			 do
			 {
				 CenterAuditLocProfile qarray=new CenterAuditLocProfile();
				 qarray.setNos_id(mcursor.getInt(0));
				 qarray.setC_id(mcursor.getInt(1));
				 qarray.setUserid(mcursor.getString(2));
				 qarray.setCenter_id(mcursor.getString(3));
				 qarray.setLatitude(mcursor.getString(4));
				 qarray.setLongitude(mcursor.getString(5));
				 qarray.setCenter_name(mcursor.getString(6));
				 qarray.setAddress(mcursor.getString(7));
				 qarray.setMobile(mcursor.getString(8));
				 qarray.setDatetime(mcursor.getString(9));
				 vivalist.add(qarray);
				 Log.d("Inside DB","centeraudit_loc_profile: "+mcursor.getInt(0));
			 }while(mcursor.moveToNext());
		 }
		 mcursor.close();
		 return vivalist;
	}
	
	
	
	/**
	 * Returns every user_array row of the batch with its start, end and consumed times and paper
	 * type; rows of all paper types are included.
	 */
	public  ArrayList<User_array>  getTimeStatusAllUID(int batchid,int uid)
	{
		ArrayList<User_array>	 user_arlist =new ArrayList<User_array>();
		// Uses getReadableDatabase, while the audit and image readers in this class call
		// getWritableDatabase; both hand back the same open database when it can be written.
		SQLiteDatabase	db=this.getReadableDatabase();
		String countQuery="SELECT uid, user_start_time, user_end_time, consumed_time, paper_type_id FROM user_array WHERE batch_id="+batchid;
        Cursor cursor=db.rawQuery(countQuery, null);   
        cursor.moveToFirst();
        if(!cursor.isAfterLast())
        {
        	do
        	{
        		         User_array	user_array=new User_array();
        		         user_array.setUid(cursor.getString(0));
        		         user_array.setUser_start_time(cursor.getString(1));
        		         user_array.setUser_end_time(cursor.getString(2));
        		         user_array.setConsumed_time(cursor.getString(3));
        		         user_array.setPaper_type_id(cursor.getInt(4));
        		         Log.d("Inside DB","getuser array: "+cursor.getString(0));
        		         user_arlist.add(user_array);
        		         
        		     }while(cursor.moveToNext());
        		 }
        		cursor.close();
        		return user_arlist;
        
	}
	
	
	/**
	 * Returns a single User_array for a uid and paper type, or null when nothing matches. Each
	 * pass of the loop builds a fresh object and overwrites the variable, so with several matching
	 * rows the last one the cursor yields is returned.
	 */
	public User_array  getTimeStatusAll(int uid,int paptype)
	{
		// Starts as null so that an empty result reaches the caller as null rather than as a bean
		// with default fields.
		User_array	user_array = null;
		SQLiteDatabase	db=this.getReadableDatabase();
		String countQuery="SELECT uid, user_start_time, user_end_time, consumed_time, paper_type_id FROM user_array WHERE uid="+uid+" and paper_type_id="+paptype;
        Cursor cursor=db.rawQuery(countQuery, null);   
        cursor.moveToFirst();
        if(!cursor.isAfterLast())
        {
        	do
        	{
        		     user_array=new User_array();
        		         user_array.setUid(cursor.getString(0));
        		         user_array.setUser_start_time(cursor.getString(1));
        		         user_array.setUser_end_time(cursor.getString(2));
        		         user_array.setConsumed_time(cursor.getString(3));
        		         user_array.setPaper_type_id(cursor.getInt(4));
        		         Log.d("Inside DB","getuser array: "+cursor.getString(0));
        		         
        		     }while(cursor.moveToNext());
        		 }
        		cursor.close();
        		return user_array;
        
	}
	
	/**
	 * Same last-row-wins walk as the two-argument overload, but over the whole table: with rows A,
	 * B and C in cursor order it returns a bean built from C, and null for an empty table.
	 */
	public  User_array  getTimeStatusAll()
	{
		User_array	user_array = null;
		SQLiteDatabase	db=this.getReadableDatabase();
		String countQuery="SELECT uid, user_start_time, user_end_time, consumed_time, paper_type_id FROM user_array";
        Cursor cursor=db.rawQuery(countQuery, null);   
        cursor.moveToFirst();
        if(!cursor.isAfterLast())
        {
        	do
        	{
        		    user_array=new User_array();
        		         user_array.setUid(cursor.getString(0));
        		         user_array.setUser_start_time(cursor.getString(1));
        		         user_array.setUser_end_time(cursor.getString(2));
        		         user_array.setConsumed_time(cursor.getString(3));
        		         user_array.setPaper_type_id(cursor.getInt(4));
        		         Log.d("Inside DB","getuser array: "+cursor.getString(0));
        		         
        		     }while(cursor.moveToNext());
        		 }
        		cursor.close();
        		return user_array;
        
	}
	
	/**
	 * List form of the batch query: one bean per user_array row whose batch_id equals the
	 * argument, in cursor order, with userid left unset.
	 */
	public  ArrayList<User_array> getTimeStatusAll(int batchid)
	{
		ArrayList<User_array> arralist=new ArrayList<User_array>();
		SQLiteDatabase	db=this.getReadableDatabase();
		String countQuery="SELECT uid, user_start_time, user_end_time, consumed_time, paper_type_id FROM user_array where batch_id="+batchid;
        Cursor cursor=db.rawQuery(countQuery, null);   
        cursor.moveToFirst();
        if(!cursor.isAfterLast())
        {
        	do
        {
        	User_array	user_array=new User_array();
        		         user_array.setUid(cursor.getString(0));
        		         user_array.setUser_start_time(cursor.getString(1));
        		         user_array.setUser_end_time(cursor.getString(2));
        		         user_array.setConsumed_time(cursor.getString(3));
        		         user_array.setPaper_type_id(cursor.getInt(4));
        		         arralist.add(user_array);
        		         Log.d("Inside DB","getuser array: "+cursor.getString(0));
        		         
        		     }while(cursor.moveToNext());
        		 }
        		cursor.close();
        		
        		return arralist;
        
	}
	
	/**
	 * Adds userid as a sixth column and filters by both batch and paper type; for example, batch
	 * 12 with type 2 returns only rows where batch_id=12 and paper_type_id=2.
	 */
	public ArrayList<User_array>  getTimeStatusAllBatch(int batch,int paptype)
	{
		ArrayList<User_array>	qlist =new ArrayList<User_array>();
		SQLiteDatabase	db=this.getReadableDatabase();
		String countQuery="SELECT uid, user_start_time, user_end_time, consumed_time, paper_type_id, userid FROM user_array WHERE batch_id="+batch+" and paper_type_id="+paptype;
        Cursor cursor=db.rawQuery(countQuery, null);   
        cursor.moveToFirst();
        if(!cursor.isAfterLast())
        {
        	do
        	{
        		         User_array user_array=new User_array();
        		         user_array.setUid(cursor.getString(0));
        		         user_array.setUser_start_time(cursor.getString(1));
        		         user_array.setUser_end_time(cursor.getString(2));
        		         user_array.setConsumed_time(cursor.getString(3));
        		         user_array.setPaper_type_id(cursor.getInt(4));
        		         // This is the only user_array reader here that fills userid; the others
        		         // leave it at the bean's default.
        		         user_array.setUserid(cursor.getString(5));
        		         qlist.add(user_array);
        		         Log.d("Inside DB","getuser array: "+cursor.getString(0));
        		     }while(cursor.moveToNext());
        		 }
        		cursor.close();
        		return qlist;
        
	}
	
	
	/**
	 * Returns every user_question_paper row across all users and batches, with no filter.
	 */
	public  ArrayList<User_question_paper> getUserRespQuesPaperAll()
	{
		ArrayList<User_question_paper> qlist=new ArrayList<User_question_paper>();
		SQLiteDatabase db =this.getWritableDatabase();
		String count="SELECT user_id, set_id, q_id, user_answer_id, consumed_time, isblank FROM user_question_paper";
		Cursor mcursor=db.rawQuery(count,null);
		mcursor.moveToFirst();
		if(!mcursor.isAfterLast())
		{
			do{
	          User_question_paper batch=new User_question_paper();
	                 batch.setUser_id(mcursor.getString(0));
	                 batch.setSet_id(mcursor.getString(1));
	                 batch.setQ_id(mcursor.getString(2));
	                 batch.setUser_answer_id(mcursor.getString(3));
	                 batch.setConsumed_time(mcursor.getString(4));
	                 // isblank is copied as a string into setIsNull, without converting its value.
	                 batch.setIsNull(mcursor.getString(5));
				Log.d("Inside DB","user_question_paper: "+mcursor.getInt(0));
			qlist.add(batch);
			}while(mcursor.moveToNext());
		}
		mcursor.close();
		return qlist;
	}
	
	
	
	
	/**
	 * Returns the user_detail rows of one batch. DISTINCT compares all sixteen selected columns,
	 * so two rows collapse into one bean only when every column matches; rows that differ only in
	 * rating, for instance, both come back.
	 */
	public  ArrayList<User_detail> getUserRespDetailsAll(int batchid)
	{
		ArrayList<User_detail> userdetaillist=new ArrayList<User_detail>();
		SQLiteDatabase db=this.getWritableDatabase();
		String count ="SELECT DISTINCT user_id, city_id, mobile_no, dob, address, created_at, login_count, paper_start, name, gender, image, feedback, rating, category, latitude, longitude FROM user_detail WHERE batch_id="+batchid;
		
		Cursor mcursor=db.rawQuery(count,null);
	
		mcursor.moveToFirst();
		if(!mcursor.isAfterLast())
		{
			do
			{
					User_detail udetail=new User_detail();
				 		  udetail.setUser_id(mcursor.getString(0));
				 		  // city_id is the only int in this mapping, so a NULL city reads as 0.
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
						  Log.d("Inside DB","user_detail: "+mcursor.getInt(0));
					}while(mcursor.moveToNext());
		
		}
	    mcursor.close();
		return userdetaillist;
}
	
	
	


	
	/**
	 * Same DISTINCT read as getUserRespDetailsAll, narrowed to one user_id passed as the bind
	 * argument; it yields more than one bean only when that user has rows in the batch that differ
	 * in some selected column.
	 */
	public ArrayList<User_detail> getUserRespDetailsAllUID(int batchid,String user_id)
	{
		ArrayList<User_detail> userdetaillist=new ArrayList<User_detail>();
		SQLiteDatabase db=this.getWritableDatabase();
		String count ="SELECT DISTINCT user_id, city_id, mobile_no, dob, address, created_at, login_count, paper_start, name, gender, image, feedback, rating, category, latitude, longitude FROM user_detail WHERE batch_id="+batchid
				+" and user_id =?";
		Cursor mcursor=db.rawQuery(count,new String[]{String.valueOf(user_id)});
		mcursor.moveToFirst();
		if(!mcursor.isAfterLast())
		{
			 do
			{
				 User_detail udetail=new User_detail();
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
					Log.d("Inside DB","user_detail: "+mcursor.getInt(0));
			}while(mcursor.moveToNext());
		
		}
	    mcursor.close();
		return userdetaillist;
}
	
	
	/**
	 * Returns every viva_image row of a batch. This table names its batch column batchid, unlike
	 * user_array and user_detail, which use batch_id, so the WHERE clause must keep that spelling.
	 */
	public ArrayList< Viva_Image> getAllVivaImages(int batchid)
	{
		
		 ArrayList<Viva_Image> imagelist = new ArrayList<Viva_Image>();
		 SQLiteDatabase db=this.getWritableDatabase();
		 String count="SELECT userid, batchid, setid, image, datetime, assessorid FROM viva_image WHERE batchid="+batchid;
		 Cursor mcursor=db.rawQuery(count,null);
		 
		 mcursor.moveToFirst();
		 if(!mcursor.isAfterLast())
		 {
			 do
			 {
				 Viva_Image qarray=new Viva_Image();
				 qarray.setUserid(mcursor.getString(0));
				 qarray.setBatchid(mcursor.getInt(1));
				 qarray.setSetid(mcursor.getString(2));
				 // The image column is read with getString and stored on the bean as text, with no
				 // decoding here.
				 qarray.setImage(mcursor.getString(3));
				 qarray.setDatetime(mcursor.getString(4));
				 qarray.setAssessorid(mcursor.getString(5));
				 imagelist.add(qarray);
				 
				 Log.d("Inside DB","viva_image: "+mcursor.getInt(0));
			 }while(mcursor.moveToNext());
		 }
		 mcursor.close();
		return imagelist;
		
	}
	
	//All pic of One User
	
	public ArrayList< Viva_Image> getAllVivaImagesUID(int batchid,String userid)
	{
		
		 // Narrows the batch's images to one user, bound through the ? argument; a user with no
		 // images gives an empty list.
		 ArrayList<Viva_Image> imagelist = new ArrayList<Viva_Image>();
		 
		 SQLiteDatabase db=this.getWritableDatabase();
		 String count="SELECT userid, batchid, setid, image, datetime, assessorid FROM viva_image WHERE batchid="+batchid+" and userid = ?";
		 Cursor mcursor=db.rawQuery(count,new String[]{String.valueOf(userid)});
		 mcursor.moveToFirst();
		 if(!mcursor.isAfterLast())
		 {
			 do
			 {
				 Viva_Image qarray=new Viva_Image();
				 qarray.setUserid(mcursor.getString(0));
				 qarray.setBatchid(mcursor.getInt(1));
				 qarray.setSetid(mcursor.getString(2));
				 qarray.setImage(mcursor.getString(3));
				 qarray.setDatetime(mcursor.getString(4));
				 qarray.setAssessorid(mcursor.getString(5));
				 imagelist.add(qarray);
				 
				 Log.d("Inside DB","viva_image: "+mcursor.getInt(0));
			 }while(mcursor.moveToNext());
		 }
		 mcursor.close();
		return imagelist;
		
	}
	
	
	
	/**
	 * Returns every viva_response row of a batch, carrying up to six response columns and six
	 * expected question ids per row.
	 */
	public  ArrayList<Viva_response> getAllVivaResponse(int batchid)
	{
		ArrayList<Viva_response> vivalist=new ArrayList<Viva_response>();
		 SQLiteDatabase db=this.getWritableDatabase();
		 String count="SELECT userid, batchid, qid, q_common_id, set_id, ques_response, ques_response2, ques_response3, ques_response4, expected_q_id, " +
				 	  "expected_q_id1, expected_q_id2, expected_q_id3, consumed_time, ques_response5, ques_response6, expected_q_id4, expected_q_id5 FROM viva_response WHERE batchid="+batchid;
		 Cursor mcursor=db.rawQuery(count,null);
		 
		 mcursor.moveToFirst();
		 if(!mcursor.isAfterLast())
		 {
			 do
			 {
				 // Indexes follow the SELECT list, which is not in name order: 13 is
				 // consumed_time, 14 and 15 are ques_response5 and 6, and 16 and 17 are
				 // expected_q_id4 and 5. A new column must therefore be added at a matching index
				 // in both the query and this mapping.
				 Viva_response qarray=new Viva_response();
				 qarray.setUserid(mcursor.getString(0));
				 qarray.setBatchid(mcursor.getInt(1));
				 qarray.setQid(mcursor.getString(2));
				 qarray.setQ_common_id(mcursor.getString(3));
				 qarray.setSet_id(mcursor.getString(4));
				 qarray.setResponse(mcursor.getString(5));
				 qarray.setResponse2(mcursor.getString(6));
				 qarray.setResponse3(mcursor.getString(7));
				 qarray.setResponse4(mcursor.getString(8));
				 qarray.setExpected_q_id(mcursor.getString(9));
				 qarray.setExpected_q_id1(mcursor.getString(10));
				 qarray.setExpected_q_id2(mcursor.getString(11));
				 qarray.setExpected_q_id3(mcursor.getString(12));
				 qarray.setConsume_time(mcursor.getString(13));
				 qarray.setResponse5(mcursor.getString(14));
				 qarray.setResponse6(mcursor.getString(15));
				 qarray.setExpected_q_id4(mcursor.getString(16));
				 qarray.setExpected_q_id5(mcursor.getString(17));
				 vivalist.add(qarray);
				 Log.d("Inside DB","viva_response: "+mcursor.getInt(0));
			 }while(mcursor.moveToNext());
		 }
		 mcursor.close();
		 return vivalist;
	}
}
