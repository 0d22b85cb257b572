/*
 * Keeps viva answers, audit answers, viva images and viva or audit status flags in the local
 * SQLite database, using the getWritableDatabase helper inherited through
 * PaperTimeAndStatusUpdates. Every method except the constructor opens the database itself, and
 * the class shares no state beyond the database. Add methods copy bean getters into ContentValues
 * and insert one row. Update methods rewrite rows matched by userid and qid, plus c_id and nos_id
 * for audit_response, so they change nothing until a matching row has been inserted. Read methods
 * walk a cursor and build beans by column position, and the existence checks return the last
 * matching row's first column as an int, or 0 when nothing matches.
 */
package com.pelnodor.database;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import com.pelnodor.beans.Viva_Image;
import com.pelnodor.beans.Viva_Status;
import com.pelnodor.beans.Viva_response;
import java.util.ArrayList;

/**
 * Silences the lint check for hard-coded /sdcard paths.
 */
@SuppressLint("SdCardPath")
abstract class VivaAndAuditResponses extends PaperTimeAndStatusUpdates {

	/**
	 * All four arguments pass unchanged to the superclass constructor. This class adds no fields
	 * of its own.
	 */
	VivaAndAuditResponses(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	/**
	 * Marks every nos_detail row for this c_id and nos_id as "Validated". Matching nothing is not
	 * an error.
	 */
	public void updateNosActionStatus(int c_id, int nos_id)
	{		
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("nos_action", "Validated");
		// c_id and nos_id are ints joined straight into the WHERE text, for example c_id 3 and
		// nos_id 7 give "c_id = 3 and nos_id = 7". The row count that update returns is dropped.
		db.update("nos_detail", values, "c_id = "+c_id+" and nos_id = "+nos_id, null);				
	}
	
	/******* Viva Image ********/
	public void addVivaImage(Viva_Image viva_image) 
	{
		// getWritableDatabase sits outside the try, so a failure to open the database reaches the
		// caller instead of the catch below.
		SQLiteDatabase db = this.getWritableDatabase();
		try {
	        // These six column names are the ones getVivaImages and getAllVivaImages read back, so
	        // renaming one here means changing those SELECT lists too.
	        ContentValues values = new ContentValues();
	        values.put("batchid", viva_image.getBatchid());
	        values.put("userid", viva_image.getUserid()); 
	        values.put("setid", viva_image.getSetid());
	        values.put("image", viva_image.getImage());
	        values.put("datetime", viva_image.getDatetime());
	        values.put("assessorid", viva_image.getAssessorid());
	         
	        // The row id returned by insert is not used, so the caller gets no signal whether the
	        // row was stored. The log line runs either way.
	        db.insert("viva_image", null, values);
	        Log.d("Inserted ", "viva_image:"+ viva_image.getUserid());  
	    }
		catch(SQLException e){
			// Any SQLException raised in the block is printed and swallowed, and the method
			// returns normally either way.
			e.printStackTrace();
		}
	}

	/******* Viva Response ********/
	public void addVivaResponse(Viva_response viva_response) 
	{
		SQLiteDatabase db = this.getWritableDatabase();
		try {
	        ContentValues values = new ContentValues();
	        values.put("batchid", viva_response.getBatchid());
	        values.put("userid", viva_response.getUserid()); 
	        values.put("set_id", viva_response.getSet_id());
	        values.put("qid", viva_response.getQid());
	        values.put("q_common_id", viva_response.getQ_common_id());
	        // getResponse maps to ques_response, which has no number suffix, while getResponse2 to
	        // getResponse6 map to ques_response2 to ques_response6.
	        values.put("ques_response", viva_response.getResponse());
			values.put("ques_response2", viva_response.getResponse2());
	        values.put("ques_response3", viva_response.getResponse3());
			values.put("ques_response4", viva_response.getResponse4());							
			values.put("ques_response5", viva_response.getResponse5());
			values.put("ques_response6", viva_response.getResponse6());
	        // The bean getter is getConsume_time, but the column is consumed_time. Every reader
	        // and updater of viva_response uses the same column name.
	        values.put("consumed_time", viva_response.getConsume_time());
	        values.put("expected_q_id", viva_response.getExpected_q_id());
	        values.put("expected_q_id1", viva_response.getExpected_q_id1());
	        values.put("expected_q_id2", viva_response.getExpected_q_id2());
	        values.put("expected_q_id3", viva_response.getExpected_q_id3());
	        values.put("expected_q_id4", viva_response.getExpected_q_id4());
	        values.put("expected_q_id5", viva_response.getExpected_q_id5());	         
	        db.insert("viva_response", null, values);
	        Log.d("Inserted ", "viva_response:"+ viva_response.getUserid());  
	    }
		catch(SQLException e){
			e.printStackTrace();
		}
	}

	/******* Audit Response ********/
		public void addAuditResponse(Viva_response viva_response) 
		{
			// This writes to audit_response, not viva_response, even though it takes a
			// Viva_response bean. Only the first response slot is stored, along with c_id, nos_id,
			// center_id, question_remark and datetime.
			SQLiteDatabase db = this.getWritableDatabase();
			try {
		        ContentValues values = new ContentValues();
		        values.put("batchid", viva_response.getBatchid());
		        values.put("userid", viva_response.getUserid()); 
		        values.put("set_id", viva_response.getSet_id());
		        values.put("qid", viva_response.getQid());
		        values.put("q_common_id", viva_response.getQ_common_id());
		        values.put("ques_response", viva_response.getResponse());
		        values.put("consumed_time", viva_response.getConsume_time());
		        // The c_id and nos_id stored here become part of the key that updateAuditResponse,
		        // getAuditExistStatus and updateNosActionStatus-style lookups match on.
		        values.put("c_id", viva_response.getC_id());
		        values.put("nos_id", viva_response.getNos_id());
		        values.put("center_id", viva_response.getCenter_id());
		        values.put("question_remark", viva_response.getQuestion_remark());
		        values.put("datetime", viva_response.getDatetime());
		         
		        db.insert("audit_response", null, values);
		        Log.d("Inserted ", "audit_response:"+ viva_response.getUserid());  
		    }
			catch(SQLException e){
				e.printStackTrace();
			}
		}

	//=================================================================
	//							Update RESPONSE
	//=================================================================
	public void updateVivaResponse(Viva_response _response) 
	{

		// Rewrites all six responses, all six expected ids and consumed_time on rows that match
		// the bean's userid and qid. batchid, set_id and q_common_id are left as stored. If no row
		// matches, nothing changes. If several match, all of them change.
		SQLiteDatabase db = this.getWritableDatabase();
	    ContentValues values = new ContentValues();
	    values.put("ques_response", _response.getResponse());
		values.put("ques_response2", _response.getResponse2());
		values.put("ques_response3", _response.getResponse3());
		values.put("ques_response4", _response.getResponse4());
		values.put("ques_response5", _response.getResponse5());
		values.put("ques_response6", _response.getResponse6());
		values.put("expected_q_id", _response.getExpected_q_id());
		values.put("expected_q_id1", _response.getExpected_q_id1());
		values.put("expected_q_id2", _response.getExpected_q_id2());
		values.put("expected_q_id3", _response.getExpected_q_id3());
		values.put("expected_q_id4", _response.getExpected_q_id4());
		values.put("expected_q_id5", _response.getExpected_q_id5());
	    values.put("consumed_time", _response.getConsume_time());
	   
	    
	    // Both keys are bound through String.valueOf, so a null getUserid or getQid is matched as
	    // the text "null".
	    db.update("viva_response", values, "userid=? and qid = ?",
	    		new String[]{String.valueOf(_response.getUserid()), String.valueOf(_response.getQid())});		        
		Log.d("update ",  "viva_response:"+ _response.getQid());  
	}
	
	/**
	 * The key is userid, qid, c_id and nos_id, the same four values addAuditResponse stores. A row
	 * with the same userid and qid under another c_id or nos_id is left alone.
	 */
	public void updateAuditResponse(String userid, String qid, String response, String time, int c_id, int nos_id, String datetime, String remark)
	{

		SQLiteDatabase db = this.getWritableDatabase();
	    ContentValues values = new ContentValues();
	    // ContentValues carries nulls through, so passing a null response, time, remark or
	    // datetime sets that column to SQL NULL rather than keeping its old value.
	    values.put("ques_response", response);	   
	    values.put("consumed_time", time);
	    values.put("question_remark", remark);
	    values.put("datetime", datetime);
	    // userid and qid are bound as parameters, while c_id and nos_id are ints written into the
	    // SQL text.
	    db.update("audit_response", values, "userid=? and qid = ? and c_id="+c_id+" and nos_id="+nos_id,
	    		new String[]{String.valueOf(userid), String.valueOf(qid)});		        
		Log.d("update ",  "audit_response:"+ qid);  
	}
	/**
	 * Only the first four response columns change. ques_response5/6, the expected ids and
	 * consumed_time keep their stored values.
	 */
	public void updateVivaStatus(String userid, String qid, String response, String response2, String response3, String response4)
	{

		SQLiteDatabase db = this.getWritableDatabase();
	    ContentValues values = new ContentValues();
	    values.put("ques_response", response);
	    values.put("ques_response2", response2);
		values.put("ques_response3", response3);
		values.put("ques_response4", response4);
	    // batchid is not part of the match, so rows with the same userid and qid under different
	    // batches are all updated together.
	    db.update("viva_response", values, "userid=? and qid = ?",
	    		new String[]{String.valueOf(userid), String.valueOf(qid)});		        
		Log.d("update ",  "viva_response:"+ qid);  
	}	
	/**
	 * Targets audit_viva_response, a separate table from audit_response, which addAuditResponse
	 * and updateAuditResponse use.
	 */
	public void updateAuditStatus(String userid, String qid, String response)
	{

		SQLiteDatabase db = this.getWritableDatabase();
	    ContentValues values = new ContentValues();
	    values.put("ques_response", response);
	    // The match has no c_id or nos_id term, unlike updateAuditResponse, so every
	    // audit_viva_response row with this userid and qid is changed.
	    db.update("audit_viva_response", values, "userid=? and qid = ?",
	    		new String[]{String.valueOf(userid), String.valueOf(qid)});		        
		Log.d("update ",  "audit_response:"+ qid);  
	}	
	//=================================================================
	//							Get RESPONSE
	//=================================================================
	
	public ArrayList<Viva_Image> getVivaImages(String useridd)
	 {
		ArrayList<Viva_Image> imagelist = new ArrayList<Viva_Image>();
		SQLiteDatabase db = this.getWritableDatabase();
		
		// The getter indexes below follow this column order: userid 0, batchid 1, setid 2, image
		// 3, datetime 4, assessorid 5.
		String count = "SELECT userid, batchid, setid, image, datetime, assessorid FROM viva_image"+ 
				" WHERE userid=?";
					   		
		// String.valueOf turns a null useridd into the text "null", which matches only rows that
		// hold those four characters.
		Cursor mcursor = db.rawQuery(count, new String[]{String.valueOf(useridd)});		
		// On an empty result moveToFirst leaves the cursor after the last row, so the loop is
		// skipped and an empty list is returned.
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) 
		{
			do 
			{
				// A fresh bean is built for each row, so list entries never share fields.
				Viva_Image qarray= new Viva_Image(); 
					qarray.setUserid(mcursor.getString(0));
					qarray.setBatchid(mcursor.getInt(1));
					qarray.setSetid(mcursor.getString(2));
					qarray.setImage(mcursor.getString(3));
					qarray.setDatetime(mcursor.getString(4));
					qarray.setAssessorid(mcursor.getString(5));
					imagelist.add(qarray);
					Log.d("Inside DB",  "viva_image: " + mcursor.getInt(0));	
					
			} while (mcursor.moveToNext());
		}
		mcursor.close();
		return imagelist;		
	 }
	
	/**
	 * Uses the same columns and index mapping as getVivaImages, but filters on the int batchid
	 * concatenated into the SQL instead of a bound userid.
	 */
	public ArrayList<Viva_Image> getVivaImagesBatch(int batchid)
	 {
		ArrayList<Viva_Image> imagelist = new ArrayList<Viva_Image>();
		SQLiteDatabase db = this.getWritableDatabase();
		
		String count = "SELECT userid, batchid, setid, image, datetime, assessorid FROM viva_image"+ 
				" WHERE batchid="+batchid;
					   		
		// No bind arguments are passed because the only filter value is already part of the SQL
		// text.
		Cursor mcursor = db.rawQuery(count, null);		
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) 
		{
			do 
			{
				Viva_Image qarray= new Viva_Image(); 
					qarray.setUserid(mcursor.getString(0));
					qarray.setBatchid(mcursor.getInt(1));
					qarray.setSetid(mcursor.getString(2));
					qarray.setImage(mcursor.getString(3));
					qarray.setDatetime(mcursor.getString(4));
					qarray.setAssessorid(mcursor.getString(5));
					imagelist.add(qarray);
					Log.d("Inside DB",  "viva_image: " + mcursor.getInt(0));	
					
			} while (mcursor.moveToNext());
		}
		mcursor.close();
		return imagelist;		
	 }

	 
	 /**
	  * Omits datetime and assessorid, so those bean fields stay at their defaults.
	  */
	 public ArrayList<Viva_Image> getCenterImages(String useridd)
	 {
		ArrayList<Viva_Image> imagelist = new ArrayList<Viva_Image>();
		SQLiteDatabase db = this.getWritableDatabase();
		
		// Only four columns are selected, so the valid indexes are 0 to 3. Reading index 4 or 5
		// here would go past the result columns.
		String count = "SELECT userid, batchid, setid, image FROM viva_image"+ 
				" WHERE userid=?";
					   		
		Cursor mcursor = db.rawQuery(count, new String[]{String.valueOf(useridd)});		
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) 
		{
			do 
			{
				Viva_Image qarray= new Viva_Image(); 
					qarray.setUserid(mcursor.getString(0));
					qarray.setBatchid(mcursor.getInt(1));
					qarray.setSetid(mcursor.getString(2));
					qarray.setImage(mcursor.getString(3));
					imagelist.add(qarray);
					Log.d("Inside DB",  "viva_image: " + mcursor.getInt(0));	
					
			} while (mcursor.moveToNext());
		}
		mcursor.close();
		return imagelist;		
	 }
	 
	 /**
	  * Returns every viva_response row for the userid across all batches, with one bean per row
	  * and every response, expected id and consumed_time filled. An empty list means no rows.
	  */
	 public ArrayList<Viva_response> getVivaResponse(String useridd)
	 {
		ArrayList<Viva_response> vivalist = new ArrayList<Viva_response>();
		SQLiteDatabase db = this.getWritableDatabase();
		
		// The index numbers below follow this SELECT order, not the bean's field order: expected
		// ids sit at 9 to 12, consumed_time at 13, then response5/6 at 14/15 and expected_q_id4/5
		// at 16/17. Reordering the column list means renumbering every getter below.
		String count = "SELECT userid, batchid, qid, q_common_id, set_id, ques_response, ques_response2, ques_response3, ques_response4, "
				+"expected_q_id, expected_q_id1, expected_q_id2, expected_q_id3, "
				+"consumed_time, ques_response5, ques_response6, expected_q_id4, expected_q_id5 FROM " 
				+ "viva_response WHERE userid=?";
					   		
		Cursor mcursor = db.rawQuery(count, new String[]{String.valueOf(useridd)});		
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) 
		{
			do 
			{
				Viva_response qarray= new Viva_response(); 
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
					Log.d("Inside DB",  "viva_response: " + mcursor.getInt(0));					
			} while (mcursor.moveToNext());
		}
		mcursor.close();
		return vivalist;		
	 }
	 
	 /**
	  * Reads only the first four responses and consumed_time. response5/6 and all expected ids
	  * keep whatever defaults Viva_response has.
	  */
	 public ArrayList<Viva_response> getVivaResponseBatch(int batchid)
	 {
		ArrayList<Viva_response> vivalist = new ArrayList<Viva_response>();
		SQLiteDatabase db = this.getWritableDatabase();
		
		// consumed_time sits at index 9 here, while getVivaResponse reads it at 13, so index
		// numbers cannot be copied between these methods.
		String count = "SELECT userid, batchid, qid, q_common_id, set_id, ques_response, ques_response2, ques_response3, ques_response4, "
				+"consumed_time FROM " 
				+ "viva_response WHERE batchid="+batchid;
					   		
		Cursor mcursor = db.rawQuery(count, null);		
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) 
		{
			do 
			{
				Viva_response qarray= new Viva_response(); 
					qarray.setUserid(mcursor.getString(0));
					qarray.setBatchid(mcursor.getInt(1));
					qarray.setQid(mcursor.getString(2));
					qarray.setQ_common_id(mcursor.getString(3));
					qarray.setSet_id(mcursor.getString(4));
					qarray.setResponse(mcursor.getString(5));
					qarray.setResponse2(mcursor.getString(6));
					qarray.setResponse3(mcursor.getString(7));
					qarray.setResponse4(mcursor.getString(8));
					qarray.setConsume_time(mcursor.getString(9));
					vivalist.add(qarray);
					Log.d("Inside DB",  "viva_response: " + mcursor.getInt(0));					
			} while (mcursor.moveToNext());
		}
		mcursor.close();
		return vivalist;		
	 }

	/**
	 * Reads every viva_image row with no filter, using the same six columns and mapping as
	 * getVivaImages. An empty table yields an empty list, not null.
	 */
	public ArrayList<Viva_Image> getAllVivaImages()
	 {
		ArrayList<Viva_Image> imagelist = new ArrayList<Viva_Image>();
		SQLiteDatabase db = this.getWritableDatabase();
		
		String count = "SELECT userid, batchid, setid, image, datetime, assessorid FROM viva_image";
					   		
		Cursor mcursor = db.rawQuery(count, null);		
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) 
		{
			do 
			{
				Viva_Image qarray= new Viva_Image(); 
					qarray.setUserid(mcursor.getString(0));
					qarray.setBatchid(mcursor.getInt(1));
					qarray.setSetid(mcursor.getString(2));
					qarray.setImage(mcursor.getString(3));
					qarray.setDatetime(mcursor.getString(4));
					qarray.setAssessorid(mcursor.getString(5));
					imagelist.add(qarray);
					Log.d("Inside DB",  "viva_image: " + mcursor.getInt(0));					
			} while (mcursor.moveToNext());
		}
		mcursor.close();
		return imagelist;		
	 }
	 	 
	 /**
	  * Reads all six responses but no expected ids, unlike getVivaResponse.
	  */
	 public ArrayList<Viva_response> getAllVivaResponse()
	 {
		ArrayList<Viva_response> vivalist = new ArrayList<Viva_response>();
		SQLiteDatabase db = this.getWritableDatabase();
		
		// Here consumed_time is index 9 and ques_response5/6 are 10/11, which differs from the
		// order in getVivaResponse.
		String count = "SELECT userid, batchid, qid, q_common_id, set_id, ques_response, ques_response2, ques_response3, ques_response4, consumed_time, ques_response5, ques_response6 FROM viva_response";
					   		
		Cursor mcursor = db.rawQuery(count, null);		
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) 
		{
			do 
			{
				Viva_response qarray= new Viva_response(); 
					qarray.setUserid(mcursor.getString(0));
					qarray.setBatchid(mcursor.getInt(1));
					qarray.setQid(mcursor.getString(2));
					qarray.setQ_common_id(mcursor.getString(3));
					qarray.setSet_id(mcursor.getString(4));
					qarray.setResponse(mcursor.getString(5));
					qarray.setResponse2(mcursor.getString(6));
					qarray.setResponse3(mcursor.getString(7));
					qarray.setResponse4(mcursor.getString(8));
					qarray.setConsume_time(mcursor.getString(9));
					qarray.setResponse5(mcursor.getString(10));
					qarray.setResponse6(mcursor.getString(11));
					vivalist.add(qarray);
					Log.d("Inside DB",  "viva_response: " + mcursor.getInt(0));					
			} while (mcursor.moveToNext());
		}
		mcursor.close();
		return vivalist;		
	 }		
	//================================================================================
	//                        To check availability of record 
	//================================================================================	
	 public String getuserIdExist(String userid)
	  {
				// Stays "" when viva_response has no row for the userid. Otherwise it ends as the
				// userid text of the last row read, so callers can test the result against "" to
				// see whether any response exists.
				String exists="";				
				SQLiteDatabase db = this.getWritableDatabase();
				
				String count = "SELECT userid FROM viva_response WHERE userid=?";
							   		
				Cursor mcursor = db.rawQuery(count, new String[]{String.valueOf(userid)});		
				mcursor.moveToFirst();
				if (!mcursor.isAfterLast()) 
				{
					do {
								  			
							 exists=	mcursor.getString(0);	   		
						Log.d("Inside DB",  "ques_response ids: " + mcursor.getInt(0));
					} while (mcursor.moveToNext());
				}
				mcursor.close();
				return exists;		
	  }


	 public void addVivaStatus(Viva_Status viva_image) 	
	 	{
	 		// As in the other insert methods, opening the database happens outside the try, so
	 		// only errors inside the block are caught and printed.
	 		SQLiteDatabase db = this.getWritableDatabase();
	 		try {
	 	        ContentValues values = new ContentValues();
	 	        values.put("userid", viva_image.getUserid());
	 	        values.put("name", viva_image.getName());
	 	        values.put("batch_id", viva_image.getBatch_id()); 
	 	        values.put("viva_status", viva_image.getViva_status());
	 	        values.put("latitude", viva_image.getLatitude());
	 	        values.put("longitude", viva_image.getLongitude());
	 	         
	 	        // Nothing here checks for an existing row first, so calling this twice for one
	 	        // userid stores two rows unless the table's schema rejects the second.
	 	        db.insert("tbl_viva_status", null, values);
	 	        Log.d("Inserted ", "tbl_viva_status:"+ viva_image.getUserid());  
	 	    }
	 		catch(SQLException e){
	 			e.printStackTrace();
	 		}
	 	}

	 		
	 //================================================================================
	 //                        To get status for already attempted viva record
	 //================================================================================	
	 public int getVivaStatus(String userid)
	  	{
	  				// 0 is returned both when no tbl_viva_status row exists and when the stored
	  				// viva_status is 0.
	  				int exists=0;				
	  				SQLiteDatabase db = this.getWritableDatabase();
	  				
	  				String count = "SELECT viva_status FROM tbl_viva_status WHERE userid=?";
	  				
	  				Cursor mcursor = db.rawQuery(count, new String[]{String.valueOf(userid)});		
	  				// The cursor is closed inside the try, so it stays open if reading throws.
	  				try{  				 		
	  					mcursor.moveToFirst();
	  					if (!mcursor.isAfterLast()) 
	  					{
	  						do {
	  											  			
	  									 // Each row overwrites exists, so with several rows for
	  									 // one userid the last row read decides the result.
	  									 exists=mcursor.getInt(0);	   		
	  								Log.d("Inside DB",  "tbl_viva_status : " + mcursor.getInt(0));
	  							} while (mcursor.moveToNext());
	  					}
	  					mcursor.close();
	  				}catch(Exception ex){ex.printStackTrace();}  				
	  				// If reading throws, the catch only prints the error, so the return is
	  				// whatever exists held at that moment: 0 if it failed before the first row.
	  				return exists;		
	  	} 

	 /**
	  * Same contract as getVivaStatus, scoped to one c_id and nos_id. Only userid is bound as a
	  * parameter; the two ids are ints written straight into the SQL text.
	  */
	 public int getAuditStatus(String userid, int c_id, int nos_id)
	  	{
	  				int exists=0;				
	  				SQLiteDatabase db = this.getWritableDatabase();
	  				
	  				// The ids are concatenated into the query text. For example, c_id 3 and nos_id
	  				// 7 give "... userid=? and c_id=3 and nos_id=7", with only userid bound.
	  				String count = "SELECT viva_status FROM tbl_audit_status WHERE userid=? and c_id="+c_id+" and nos_id="+nos_id;
	  				  			
	  				Cursor mcursor = db.rawQuery(count, new String[]{String.valueOf(userid)});		
	  				try{  				 		
	  					mcursor.moveToFirst();
	  					if (!mcursor.isAfterLast()) 
	  					{
	  						do {
	  											  			
	  									 exists=mcursor.getInt(0);	   		
	  								Log.d("Inside DB",  "tbl_audit_status : " + mcursor.getInt(0));
	  							} while (mcursor.moveToNext());
	  					}
	  					mcursor.close();
	  				}catch(Exception ex){ex.printStackTrace();}  				
	  				return exists;		
	  	} 	 
	 

	 
	 /**
	  * Returns 0 when no row matches. Otherwise it returns the ques_response of the last matching
	  * row, read as an integer, so a stored answer that reads as 0 looks the same as no row.
	  */
	 public int getVivaExistStatus(String userid, String quesId)
	 {
					int exists=0;				
					SQLiteDatabase db = this.getWritableDatabase();					
					String count = "SELECT ques_response FROM viva_response WHERE userid=? and qid=?";
								   		
					// userid and quesId are both bound as parameters. A quesId of null becomes the
					// text "null".
					Cursor mcursor = db.rawQuery(count, new String[]{String.valueOf(userid), String.valueOf(quesId)});		
					mcursor.moveToFirst();
					if (!mcursor.isAfterLast()) 
					{
						do {
									  			
								 // Each matching row overwrites exists, so with several rows for
								 // the same userid and qid only the last row's ques_response
								 // counts.
								 exists=	mcursor.getInt(0);	   		
							Log.d("Inside DB",  "viva_response : " + mcursor.getInt(0));
						} while (mcursor.moveToNext());
					}
					mcursor.close();
					return exists;		
	 }

	 
	 /**
	  * Works like getVivaExistStatus, but reads audit_response and adds c_id and nos_id to the
	  * match, the same four-part key updateAuditResponse uses. It returns 0 when nothing matches.
	  */
	 public int getAuditExistStatus(String userid, String quesId, int c_id, int nos_id)
	 {
					int exists=0;				
					SQLiteDatabase db = this.getWritableDatabase();
					
					String count = "SELECT ques_response FROM audit_response WHERE userid=? and qid=? and c_id="+c_id+" and nos_id="+nos_id;
								   		
					// Only userid and quesId are bound. c_id and nos_id are already in the SQL
					// text from the line above.
					Cursor mcursor = db.rawQuery(count, new String[]{String.valueOf(userid), String.valueOf(quesId)});		
					mcursor.moveToFirst();
					if (!mcursor.isAfterLast()) 
					{
						do {
									  			
								 exists=	mcursor.getInt(0);	   		
							Log.d("Inside DB",  "audit_response : " + mcursor.getInt(0));
						} while (mcursor.moveToNext());
					}
					mcursor.close();
					return exists;		
	 }
	 
	 /**
	  * Returns the batch_id itself when present and 0 when absent. A batch stored under id 0
	  * therefore cannot be told apart from a missing one. The same holds for the qid, nos_id and
	  * c_id lookups below.
	  */
	 public int getbatchstatus(int batchid)
	  	{
					int exists=0;				
					SQLiteDatabase db = this.getWritableDatabase();
					
					// For example, batchid 12 builds "SELECT batch_id FROM batch_record WHERE
					// batch_id=12", and the method returns 12 if that row exists or 0 if it does
					// not.
					String count = "SELECT batch_id FROM batch_record WHERE batch_id="+batchid;
								   		
					Cursor mcursor = db.rawQuery(count, null);		
					mcursor.moveToFirst();
					if (!mcursor.isAfterLast()) 
					{
						do {
									  			
								 exists=		mcursor.getInt(0);	   		
							Log.d("Inside DB Exists",  "batch_record : " + mcursor.getInt(0));
						} while (mcursor.moveToNext());
					}
					mcursor.close();
					return exists;		
	  	}
	 
	 public int getAuditQuesstatus(int qid, int setid)
	  	{
					// Returns the qid itself when audit_question_record has a row for this qid and
					// set_id, and 0 otherwise. For example, qid 5 with setid 2 present gives 5,
					// but qid 5 under only setid 3 gives 0.
					int exists=0;				
					SQLiteDatabase db = this.getWritableDatabase();
					
					String count = "SELECT qid FROM audit_question_record WHERE qid="+qid+" and set_id="+setid;
								   		
					Cursor mcursor = db.rawQuery(count, null);		
					mcursor.moveToFirst();
					if (!mcursor.isAfterLast()) 
					{
						do {
									  			
								 exists=	mcursor.getInt(0);	   		
							Log.d("Inside DB Exists",  "audit_question_record : " + mcursor.getInt(0));
						} while (mcursor.moveToNext());
					}
					mcursor.close();
					return exists;		
	  	}
	 
	 public int getNosstatus(int nosid, int cid)
	  	{
					// The argument order is nosid, then cid. The result is nosid when nos_detail
					// holds that pair and 0 when it does not.
					int exists=0;				
					SQLiteDatabase db = this.getWritableDatabase();
					
					String count = "SELECT nos_id FROM nos_detail WHERE nos_id="+nosid+" and c_id="+cid;
								   		
					Cursor mcursor = db.rawQuery(count, null);		
					mcursor.moveToFirst();
					if (!mcursor.isAfterLast()) 
					{
						do {
									  			
								 exists=	mcursor.getInt(0);	   		
							Log.d("Inside DB Exists",  "nos_detail : " + mcursor.getInt(0));
						} while (mcursor.moveToNext());
					}
					mcursor.close();
					return exists;		
	  	}
	 
	 public int getCenterRecordsstatus(int c_id)
	  	{
					// Returns c_id when centre_records has it, otherwise 0. The value is
					// concatenated as written, so -1 builds "c_id=-1" and is looked up like any
					// other id.
					int exists=0;				
					SQLiteDatabase db = this.getWritableDatabase();
					
					String count = "SELECT c_id FROM centre_records WHERE c_id="+c_id;
								   		
					Cursor mcursor = db.rawQuery(count, null);		
					mcursor.moveToFirst();
					if (!mcursor.isAfterLast()) 
					{
						do {
									  			
								 exists=	mcursor.getInt(0);	   		
							Log.d("Inside DB Exists",  "centre_records : " + mcursor.getInt(0));
						} while (mcursor.moveToNext());
					}
					mcursor.close();
					return exists;		
	  	}
}
