package com.pelnodor.database;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;
import com.pelnodor.beans.AssessorFeedback;
import com.pelnodor.beans.Assessor_Profile;
import com.pelnodor.beans.Attendance;
import com.pelnodor.beans.Batch_record;
import com.pelnodor.beans.BatchesMonitor;
import com.pelnodor.beans.BlankQuestions;
import com.pelnodor.beans.CandidateFeedback;
import com.pelnodor.beans.CenterAuditLocProfile;
import com.pelnodor.beans.Center_Images;
import com.pelnodor.beans.Centre_records;
import com.pelnodor.beans.City_record;
import com.pelnodor.beans.LocationMonitoring;
import com.pelnodor.beans.Nos_detail;
import com.pelnodor.beans.PhotoBurst;
import com.pelnodor.beans.Physical_NosResponse;
import com.pelnodor.beans.Physical_batch;
import com.pelnodor.beans.Physical_nos_record;
import com.pelnodor.beans.Physical_user_array;
import com.pelnodor.beans.Question_record;
import com.pelnodor.beans.UserDetailsMonitor;
import com.pelnodor.beans.User_Image;
import com.pelnodor.beans.User_array;
import com.pelnodor.beans.User_array_monitoring;
import com.pelnodor.beans.User_detail;
import com.pelnodor.beans.User_question_paper;
import com.pelnodor.beans.Viva_Image;
import com.pelnodor.beans.Viva_Status;
import com.pelnodor.beans.Viva_expected;
import com.pelnodor.beans.Viva_response;
import java.util.ArrayList;

/**
 * This silences the lint warning for the hard-coded /data/data path in DB_PATH. That path names
 * the package com.pelnodor.app, so checkDataBase and copyDataBase reach the helper's file only when
 * the app runs under that package.
 */
@SuppressLint("SdCardPath")
public class DataBaseOpenHelper extends SQLiteOpenHelper{
    /**
     * The same name serves both as the file SQLiteOpenHelper opens and as the asset copied from
     * the assets folder, so the two must stay identical.
     */
    private static final String DATABASE_NAME = "Pelnodor.db";
    public static final int DATABASE_VERSION = 1;
    private static final int VER_LAUNCH = 1;

    //The Android's default system path of your application database.
    private static String DB_PATH = "/data/data/com.pelnodor.app/databases/";
    private static DataBaseOpenHelper mInstance = null;
    private SQLiteDatabase myDataBase;
    private Context myContext;

    /**
     * These fields hold the CREATE TABLE text. They are set only inside onCreate and are null
     * until it runs.
     */
    String BATCH_RECORD_TABLE, USER_ARRAY_TABLE, QUESTION_RECORD_TABLE, AUDIT_QUESTION_RECORD_TABLE, USER_QUESTION_PAPER_TABLE, LANGUAGE_TABLE,
            USER_DETAIL_TABLE, AUDIT_USER_DETAIL_TABLE, CITY_RECORD_TABLE, IMAGE_RECORD_TABLE, VIVA_IMAGE_TABLE, VIVA_STATUS_TABLE, TBL_AUDIT_STATUS,
            VIVA_RESPONSE_TABLE, CENTERAUDIT_LOC_PROFILE, USER_ARRAY_AUDIT, TBL_ASSESSOR_PROFILE, TBL_CANDIDATE_FEEDBACK, TBL_ASSESSOR_FEEDBACK,
            AUDIT_RESPONSE_TABLE, MONITORING_USER_ARRAY_TABLE, MONITORING_BATCHES_TABLE, MONITORING_USERS_DETAILS_TABLE, PHOTO_BURST_TABLE,PHYSICAL_BATCH_TABLE,
            LOCATION_MONITORING_TABLE, ATTENDANCE_PRACTICAL_TABLE, ATTENDANCE_THEORY_TABLE, PHYSICAL_USER_ARRAY,PHYSICAL_NOS_RECORD,PHYSICAL_NOS_RESPONSE,
            PHYSICAL_MONITORING_BATCHES_TABLE, MONITORING_USERS_DETAILS_PHYSICAL_TABLE, CENTER_IMAGES, CENTER_RECORDS, NOS_DETAILS, TBL_VIVA_EXPECTED, TBL_BLANK_QUESTIONS;

    /**
     * This is synchronized so that two threads making the first call at the same time still share
     * one instance.
     */
    public static synchronized DataBaseOpenHelper getInstance(Context ctx) {

        /**
         * use the application context so that an Activity's
         * context is not accidentally leaked.
         */
        if (mInstance == null) {
            // Only the first caller's context is used. Later calls ignore ctx and return this same
            // instance for the life of the process.
            mInstance = new DataBaseOpenHelper(ctx.getApplicationContext());
        }
        return mInstance;
    }

    /**
     * The constructor is public, so callers can also build separate helpers that bypass the shared
     * instance. Each such helper keeps its own connection to the same file.
     */
    public DataBaseOpenHelper(Context context) {
        // After onCreate, DATABASE_VERSION is written to the file's user_version. Raising it makes
        // SQLiteOpenHelper call onUpgrade for files already on disk instead of onCreate.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.myContext = context;
    }

    /**
     * Creates a empty database on the system and rewrites it with your own database.
     * */
    public void createDataBase() throws IOException{
        // The database counts as present only if it opens read-only without an SQLiteException. A
        // file that exists but cannot be opened counts as absent, and the asset copy then
        // overwrites it.
        boolean dbExist = checkDataBase();
        if(!dbExist){
            //By calling this method and empty database will be created into the default system path
            //of your application so we are gonna be able to overwrite that database with our database.
            this.getReadableDatabase();
            // The helper's handle is closed before the asset is copied over the same file.
            this.close();
            try {
                copyDataBase();
            } catch (IOException e) {
                // An IOException here becomes an Error, so the throws IOException on this method
                // is never reached from the copy, and callers that catch Exception do not stop it.
                throw new Error("Error copying database");
            }
        }
    }

    /**
     * Check if the database already exist to avoid re-copying the file each time you open the application.
     * @return true if it exists, false if it doesn't
     */
    private boolean checkDataBase(){
        SQLiteDatabase checkDB = null;
        try{
            String myPath = DB_PATH + DATABASE_NAME;
            checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
        }catch(SQLiteException e){
        }
        if(checkDB != null){
            checkDB.close();
        }
        // This is true exactly when the read-only open succeeded. The handle has already been
        // closed, so nothing stays open after the check.
        return checkDB != null ? true : false;
    }

    /**
     * Copies your database from your local assets-folder to the just created empty database in the
     * system folder, from where it can be accessed and handled.
     * This is done by transferring bytestream.
     * */
    private void copyDataBase() throws IOException{
        //Open your local db as the input stream
        InputStream myInput = myContext.getAssets().open(DATABASE_NAME);
        // Path to the just created empty db
        String outFileName = DB_PATH + DATABASE_NAME;
        //Open the empty db as the output stream
        OutputStream myOutput = new FileOutputStream(outFileName);
        //transfer bytes from the input file to the output file
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at the end of the stream, which ends the loop, and each pass writes only
        // the bytes actually read. A 2,500-byte asset is written as 1,024 + 1,024 + 452 bytes.
        while ((length = myInput.read(buffer)) > 0){
            myOutput.write(buffer, 0, length);
        }
        //Close the streams
        myOutput.flush();
        myOutput.close();
        myInput.close();
    }

    public void openDataBase() throws SQLException {

        //Open the database
        String myPath = DB_PATH + DATABASE_NAME;
        // CREATE_IF_NECESSARY creates an empty file when none exists at this path.
        // NO_LOCALIZED_COLLATORS opens the database without localized collation, so COLLATE
        // LOCALIZED is not available on this handle.
        SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS | SQLiteDatabase.CREATE_IF_NECESSARY);

    }

    @Override
    public synchronized void close() {

        // super.close() closes the helper's own handle. myDataBase is closed first, but only when
        // it has been set.
        if(myDataBase != null)
            myDataBase.close();
        super.close();
    }

    /**
     * SQLiteOpenHelper calls this only when the file's user_version is 0, and it wraps the call in
     * a transaction. If any execSQL below throws, none of these tables are kept and the version
     * stays 0. A file copied from assets with a non-zero user_version never reaches this method.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        // batch_id is an INTEGER PRIMARY KEY, which makes it the rowid, so a second row with the
        // same batch_id is rejected.
        BATCH_RECORD_TABLE = "CREATE TABLE batch_record(" +
                " batch_id INTEGER PRIMARY KEY  NOT NULL," +
                " assessor_name VARCHAR," +
                " batch_name VARCHAR," +
                " assessment_date VARCHAR," +
                " assessment_total_time VARCHAR," +
                " photo_taken_time VARCHAR," +
                " batch_status INTEGER," +
                " export_status INTEGER" +
                " )";

        // This table has no key or uniqueness constraint, so inserting the same user twice gives
        // two rows.
        USER_ARRAY_TABLE = "CREATE TABLE user_array("+
                " batch_id INTEGER," +
                " uid INTEGER," +
                " user_type VARCHAR," +
                " userid VARCHAR," +
                " u_password VARCHAR," +
                " name VARCHAR," +
                " fathername VARCHAR," +
                " mobile_no VARCHAR," +
                " jobrole VARCHAR," +
                " paper_set_id INTEGER," +
                " paper_type_id INTEGER," +
                " paper_status VARCHAR," +
                " user_start_time VARCHAR," +
                " user_end_time VARCHAR," +
                " consumed_time VARCHAR," +
                " image_status INTEGER," +
                " export_status INTEGER" +
                " )";

        // SQLite ignores VARCHAR lengths and gives these columns TEXT affinity. The BLOB columns
        // store image bytes as given, without conversion.
        QUESTION_RECORD_TABLE = "CREATE TABLE question_record("+
                " qid VARCHAR," +
                " q_common_id VARCHAR," +
                " set_id VARCHAR," +
                " eng_q VARCHAR," +
                " hindi_q VARCHAR," +
                " eng_option_a VARCHAR," +
                " eng_option_b VARCHAR," +
                " eng_option_c VARCHAR," +
                " eng_option_d VARCHAR," +
                " hindi_option_a VARCHAR," +
                " hindi_option_b VARCHAR," +
                " hindi_option_c VARCHAR," +
                " hindi_option_d VARCHAR," +
                " viva_expected_answer VARCHAR," +
                " hindi_viva_expected_answer VARCHAR," +
                " question_image BLOB," +
                " option_a_image BLOB," +
                " option_b_image BLOB," +
                " option_c_image BLOB," +
                " option_d_image BLOB" +
                " )";

        AUDIT_QUESTION_RECORD_TABLE = "CREATE TABLE audit_question_record("+
                " qid VARCHAR," +
                " q_common_id VARCHAR," +
                " set_id VARCHAR," +
                " eng_q VARCHAR," +
                " hindi_q VARCHAR," +
                " eng_option_a VARCHAR," +
                " eng_option_b VARCHAR," +
                " eng_option_c VARCHAR," +
                " eng_option_d VARCHAR," +
                " hindi_option_a VARCHAR," +
                " hindi_option_b VARCHAR," +
                " hindi_option_c VARCHAR," +
                " hindi_option_d VARCHAR," +
                " viva_expected_answer VARCHAR," +
                " c_id INTEGER," +
                " nos_id INTEGER," +
                " questiontype VARCHAR," +
                " hindi_viva_expected_answer VARCHAR" +
                " )";

        USER_QUESTION_PAPER_TABLE = "CREATE TABLE user_question_paper("+
                " batch_id INTEGER," +
                " user_id VARCHAR," +
                " set_id VARCHAR," +
                " q_id VARCHAR," +
                " user_answer_id VARCHAR," +
                " consumed_time VARCHAR," +
                " isblank VARCHAR" +
                " )";

        USER_DETAIL_TABLE = "CREATE TABLE user_detail("+
                " uid INTEGER," +
                " batch_id INTEGER," +
                " user_id VARCHAR," +
                " city_id INTEGER," +
                " mobile_no VARCHAR," +
                " dob VARCHAR," +
                " address VARCHAR," +
                " created_at VARCHAR," +
                " login_count VARCHAR," +
                " paper_start VARCHAR," +
                " profile_status VARCHAR," +
                " latitude VARCHAR," +
                " longitude VARCHAR," +
                " name VARCHAR," +
                " gender VARCHAR," +
                " image BLOB," +
                " feedback VARCHAR," +
                " category VARCHAR," +
                " rating VARCHAR" +
                " )";

        AUDIT_USER_DETAIL_TABLE = "CREATE TABLE audit_user_detail("+
                " batch_id INTEGER," +
                " user_id VARCHAR," +
                " city_id INTEGER," +
                " mobile_no VARCHAR," +
                " dob VARCHAR," +
                " address VARCHAR," +
                " created_at VARCHAR," +
                " login_count VARCHAR," +
                " paper_start VARCHAR," +
                " profile_status VARCHAR," +
                " latitude VARCHAR," +
                " longitude VARCHAR," +
                " name VARCHAR," +
                " gender VARCHAR," +
                " image BLOB," +
                " feedback VARCHAR," +
                " category VARCHAR," +
                " rating VARCHAR" +
                " )";

        // city_id is the rowid, so there is at most one row per city_id.
        CITY_RECORD_TABLE = "CREATE TABLE city_record("+
                " city_id INTEGER PRIMARY KEY  NOT NULL," +
                " city_name VARCHAR" +
                " )";

        IMAGE_RECORD_TABLE = "CREATE TABLE user_image("+
                " batch_id INTEGER ," +
                "user_id VARCHAR," +
                " image BLOB," +
                " current_date_time VARCHAR" +
                " )";

        VIVA_IMAGE_TABLE = "CREATE TABLE viva_image("+
                " userid VARCHAR," +
                " batchid INTEGER," +
                " setid VARCHAR," +
                " assessorid VARCHAR," +
                " datetime VARCHAR," +
                " image BLOB" +
                " )";

        VIVA_RESPONSE_TABLE = "CREATE TABLE viva_response("+
                " userid VARCHAR," +
                " batchid INTEGER," +
                " qid VARCHAR," +
                " q_common_id VARCHAR," +
                " set_id VARCHAR," +
                " expected_q_id VARCHAR," +
                " expected_q_id1 VARCHAR," +
                " expected_q_id2 VARCHAR," +
                " expected_q_id3 VARCHAR," +
                " expected_q_id4 VARCHAR," +
                " expected_q_id5 VARCHAR," +
                " ques_response VARCHAR," +
                " ques_response2 VARCHAR," +
                " ques_response3 VARCHAR," +
                " ques_response4 VARCHAR," +
                " ques_response5 VARCHAR," +
                " ques_response6 VARCHAR," +
                " consumed_time VARCHAR" +
                " )";

        AUDIT_RESPONSE_TABLE = "CREATE TABLE audit_response("+
                " userid VARCHAR," +
                " batchid INTEGER," +
                " qid VARCHAR," +
                " q_common_id VARCHAR," +
                " set_id VARCHAR," +
                " ques_response VARCHAR," +
                " consumed_time VARCHAR," +
                " c_id INTEGER," +
                " nos_id INTEGER," +
                " question_remark VARCHAR," +
                " center_id VARCHAR," +
                " datetime VARCHAR" +
                " )";

        VIVA_STATUS_TABLE = "CREATE TABLE tbl_viva_status("+
                " userid VARCHAR," +
                " name VARCHAR," +
                " batch_id INTEGER," +
                " viva_status VARCHAR," +
                " latitude VARCHAR," +
                " longitude VARCHAR" +
                " )";

        TBL_AUDIT_STATUS = "CREATE TABLE tbl_audit_status("+
                " userid VARCHAR," +
                " name VARCHAR," +
                " batch_id INTEGER," +
                " viva_status VARCHAR," +
                " latitude VARCHAR," +
                " longitude VARCHAR," +
                " c_id INTEGER," +
                " nos_id INTEGER" +
                " )";

        // lang_id is the rowid, so there is at most one row per lang_id.
        LANGUAGE_TABLE = "CREATE TABLE lang_record("+
                " lang_id INTEGER PRIMARY KEY  NOT NULL," +
                " lang_name VARCHAR" +
                " )";

        MONITORING_USER_ARRAY_TABLE = "CREATE TABLE user_array_monitoring( " +
                "batch_id INTEGER," +
                " uid INTEGER," +
                " userid VARCHAR," +
                " name VARCHAR," +
                " user_mobile VARCHAR," +
                " course_id INTEGER" +
                " )";

        MONITORING_USER_ARRAY_TABLE = "CREATE TABLE user_array_monitoring( " +
                "batch_id INTEGER," +
                " uid INTEGER," +
                " userid VARCHAR," +
                " name VARCHAR," +
                " user_mobile VARCHAR," +
                " course_id INTEGER" +
                " )";

        MONITORING_BATCHES_TABLE = "CREATE TABLE batches_monitoring( " +
                "center_id INTEGER," +
                " batch_id INTEGER," +
                " batch_name VARCHAR," +
                " timefrom VARCHAR," +
                " timeto VARCHAR," +
                " course_id INTEGER" +

                " )";

        PHYSICAL_MONITORING_BATCHES_TABLE = "CREATE TABLE batches_physical_monitoring( " +
                "center_id INTEGER," +
                " batch_id INTEGER," +
                " batch_name VARCHAR," +
                " timefrom VARCHAR," +
                " timeto VARCHAR," +
                " course_id INTEGER" +
                " )";

        MONITORING_USERS_DETAILS_TABLE = "CREATE TABLE users_details_monitoring( " +
                "center_id INTEGER," +
                " user_batch_id INTEGER," +
                " userid VARCHAR," +
                " uid INTEGER," +
                " name VARCHAR," +
                " user_mobile VARCHAR," +
                " course_id INTEGER," +
                " image_status INTEGER," +
                " image BLOB" +
                " )";

        // SQLite column names are case-insensitive, so datetimeIN and datetimein refer to the same
        // column.
        MONITORING_USERS_DETAILS_PHYSICAL_TABLE = "CREATE TABLE users_details_physical_monitoring( " +
                "center_id INTEGER," +
                " user_batch_id INTEGER," +
                " userid VARCHAR," +
                " uid INTEGER," +
                " name VARCHAR," +
                " user_mobile VARCHAR," +
                " course_id INTEGER," +
                " image_status INTEGER," +
                " image BLOB," +
                " id_status INTEGER," +
                " id_image BLOB, " +

                " image_out BLOB," +

                " id_image_out BLOB," +

                " id_image_status INTEGER," +

                " out_image_status INTEGER," +

                " datetimeIN VARCHAR," +
                " datetimeOUT VARCHAR" +

                ")";

        LOCATION_MONITORING_TABLE = "CREATE TABLE Location_monitoring( " +
                "batch_id INTEGER," +
                " latitude VARCHAR," +
                " longitude VARCHAR" +
                " )";


        ATTENDANCE_PRACTICAL_TABLE = "CREATE TABLE attendance_practical( " +
                "center_id INTEGER," +
                " uid INTEGER," +
                " batch_id INTEGER," +
                " user_id VARCHAR," +
                " inStatus INTEGER," +
                " outStatus INTEGER," +

                " in_Image BLOB," +

                " out_Image BLOB, " +

                " latitude VARCHAR," +
                " longitude VARCHAR," +
                " Date VARCHAR," +
                " Time VARCHAR," +
                " course_id INTEGER," +
                " export_status INTEGER" +
                " )";

        ATTENDANCE_THEORY_TABLE = "CREATE TABLE attendance_theory( " +
                "center_id INTEGER," +
                " uid INTEGER," +
                " batch_id INTEGER," +
                " user_id VARCHAR," +
                " inStatus INTEGER," +
                " outStatus INTEGER," +
                " in_Image BLOB," +

                " out_Image BLOB," +

                " latitude VARCHAR," +
                " longitude VARCHAR, " +
                " Date VARCHAR," +
                " Time VARCHAR," +
                " course_id INTEGER," +
                " export_status INTEGER" +
                " )";


        PHOTO_BURST_TABLE = "CREATE TABLE photo_burst( " +
                "batchid INTEGER," +
                " agentid INTEGER," +
                " datetime VARCHAR," +
                " image BLOB," +
                " latitude VARCHAR," +
                " longitude VARCHAR," +
                " center_id INTEGER," +
                " course_id INTEGER" +
                " )";

        PHOTO_BURST_TABLE = "CREATE TABLE photo_burst( " +
                "batchid INTEGER," +
                " agentid INTEGER," +
                " datetime VARCHAR," +
                " image BLOB," +
                " latitude VARCHAR," +
                " longitude VARCHAR," +
                " center_id INTEGER," +
                " course_id INTEGER" +
                " )";

        PHYSICAL_BATCH_TABLE = "CREATE TABLE physical_batch( " +
                "batch_id INTEGER," +
                " batch_no VARCHAR," +
                " batch_name VARCHAR," +
                " assessor_name VARCHAR," +
                " city VARCHAR," +
                " assessment_date VARCHAR," +
                " assessment_total_time VARCHAR" +
                " )";

        PHYSICAL_USER_ARRAY = "CREATE TABLE physical_user_array( " +
                "batch_id INTEGER," +
                " userid VARCHAR," +
                " uid INTEGER," +
                " name VARCHAR," +
                " fathername VARCHAR," +
                " mobile_no VARCHAR," +
                " enrolment_no VARCHAR," +
                " user_status INTEGER," +
                " user_type VARCHAR," +
                " u_password VARCHAR," +

                " image_status INTEGER," +
                " image BLOB," +

                " id_status INTEGER," +
                " id_image BLOB," +

                " image_out BLOB," +

                " id_image_out BLOB," +

                " id_image_status INTEGER," +

                " out_image_status INTEGER," +

                " datetimeIN VARCHAR," +
                " datetimeOUT VARCHAR," +

                " photo_status INTEGER," +

                " sheet_image BLOB," +

                " sheet_status INTEGER," +
                " datetimeSheet VARCHAR," +
                " nos_status INTEGER" +
                " )";

        PHYSICAL_NOS_RECORD = "CREATE TABLE physical_nos_record( " +
                "nos_id INTEGER," +
                " nos_detail VARCHAR," +
                " nos_theory_marks VARCHAR," +
                " nos_viva_marks VARCHAR" +
                " )";

        PHYSICAL_NOS_RESPONSE = "CREATE TABLE physical_nos_response( " +
                "nos_id INTEGER," +
                " batch_id INTEGER," +
                " uid INTEGER," +
                " nos_detail VARCHAR," +
                " nos_theory_marks VARCHAR," +
                " nos_viva_marks VARCHAR" +
                " )";

        // DATETIME gives this column NUMERIC affinity. Text that reads as a number is stored as a
        // number, and any other text is kept as text.
        CENTER_IMAGES = "CREATE TABLE center_images( " +
                "center_id VARCHAR," +
                " uid VARCHAR," +
                " datetime DATETIME," +
                " sheet_image BLOB," +
                " c_id INTEGER," +
                " nos_id INTEGER" +
                " )";

        // c_id is the rowid, so each centre record is unique by c_id, while center_id may repeat
        // across rows.
        CENTER_RECORDS = "CREATE TABLE centre_records( " +
                "c_id INTEGER PRIMARY KEY  NOT NULL," +
                " center_id INTEGER," +
                " center_name VARCHAR," +
                " center_address VARCHAR," +
                " center_status VARCHAR," +
                " image_width INTEGER," +
                " image_height INTEGER," +
                " sync_status VARCHAR" +
                " )";

        NOS_DETAILS = "CREATE TABLE nos_detail( " +
                "nos_id INTEGER," +
                " c_id INTEGER," +
                " nos_name VARCHAR," +
                " nos_status VARCHAR," +
                " sync_status VARCHAR," +

                " nos_action VARCHAR" +
                " )";

        // nos_id is the key, so this table holds at most one row per nos_id regardless of c_id or
        // center_id.
        CENTERAUDIT_LOC_PROFILE =  "CREATE TABLE centeraudit_loc_profile ( " +
                "nos_id INTEGER PRIMARY KEY  NOT NULL ," +
                " c_id INTEGER," +
                " userid VARCHAR," +
                " center_id VARCHAR," +
                " latitude VARCHAR," +
                " longitude VARCHAR," +
                " center_name VARCHAR," +
                " address VARCHAR," +
                " mobile VARCHAR," +
                " datetime VARCHAR)";

        USER_ARRAY_AUDIT = "CREATE TABLE user_array_audit ( " +
                "uid INTEGER," +
                " user_type VARCHAR," +
                " userid VARCHAR," +
                " u_password VARCHAR," +
                " name VARCHAR," +
                " fathername VARCHAR," +
                " mobile_no VARCHAR)";

        // There is one profile row per uid, and inserting an existing uid fails.
        TBL_ASSESSOR_PROFILE = "CREATE TABLE tbl_assessor_profile ( " +
                "uid INTEGER PRIMARY KEY  NOT NULL," +
                " userid VARCHAR," +
                " name VARCHAR," +
                " dob VARCHAR," +
                " address VARCHAR," +
                " mobile VARCHAR," +
                " latitude VARCHAR," +

                " longitude VARCHAR," +
                " image BLOB," +
                " profile_status VARCHAR )";

        TBL_CANDIDATE_FEEDBACK = "CREATE TABLE tbl_candidate_feedback ( " +
                "uid INTEGER," +
                " userid VARCHAR," +
                " batchid VARCHAR," +
                " latitude VARCHAR," +

                " longitude VARCHAR," +
                " datetime VARCHAR," +
                " quest1 VARCHAR," +

                " quest2 VARCHAR," +
                " quest3 VARCHAR," +
                " quest4 VARCHAR," +

                " quest5 VARCHAR," +
                " quest6 VARCHAR," +
                " quest7 VARCHAR," +

                " quest8 VARCHAR," +
                " quest9 VARCHAR," +
                " quest10 VARCHAR," +

                " quest11 VARCHAR," +
                " quest12 VARCHAR," +
                "quest13 VARCHAR," +
                " quest14 VARCHAR )";

        TBL_ASSESSOR_FEEDBACK = "CREATE TABLE tbl_assessor_feedback ( " +
                "uid INTEGER," +
                " userid VARCHAR," +
                " batchid VARCHAR," +
                " batchname VARCHAR," +
                " latitude VARCHAR," +

                " longitude VARCHAR," +
                " datetime VARCHAR," +
                " quest1 VARCHAR," +

                " quest2 VARCHAR," +
                " quest3 VARCHAR," +
                " quest4 VARCHAR," +

                " quest5 VARCHAR," +
                " quest6 VARCHAR," +
                " quest7 VARCHAR," +

                " quest8 VARCHAR," +
                " attend_image1 BLOB," +
                " attend_image2 BLOB," +
                " attend_image3 BLOB," +

                " batch_strength VARCHAR," +
                " noofassessedbatch VARCHAR" +
                " )";

        TBL_VIVA_EXPECTED = "CREATE TABLE tbl_viva_expected ( " +
                "qid VARCHAR," +
                " q_common_id VARCHAR," +
                " set_id VARCHAR," +
                " expected_q_id VARCHAR," +

                " eng_expected_answer VARCHAR," +
                " hindi_expected_answer VARCHAR," +
                " eng_option_a VARCHAR," +

                " eng_option_b VARCHAR," +
                " hindi_option_a VARCHAR," +
                " hindi_option_b VARCHAR )";

        TBL_BLANK_QUESTIONS = "CREATE TABLE tbl_blankquestions ( " +
                "centerid INTEGER," +
                " batchid INTEGER," +
                " userid VARCHAR," +
                " papertime VARCHAR," +
                " quesblankdetails VARCHAR," +
                " ansblankdetails VARCHAR )";

        // No table here references another, so the order of these statements carries no
        // dependency. None of the CREATE TABLE statements use IF NOT EXISTS, so each one fails if
        // that table is already in the file, and the whole onCreate is rolled back.
        db.execSQL(BATCH_RECORD_TABLE);
        db.execSQL(USER_ARRAY_TABLE);

        db.execSQL(QUESTION_RECORD_TABLE);
        db.execSQL(AUDIT_QUESTION_RECORD_TABLE);

        db.execSQL(USER_QUESTION_PAPER_TABLE);
        db.execSQL(USER_DETAIL_TABLE);

        db.execSQL(CITY_RECORD_TABLE);
        db.execSQL(IMAGE_RECORD_TABLE);
        db.execSQL(VIVA_IMAGE_TABLE);
        db.execSQL(VIVA_RESPONSE_TABLE);
        db.execSQL(VIVA_STATUS_TABLE);
        db.execSQL(LANGUAGE_TABLE);

        db.execSQL(MONITORING_USER_ARRAY_TABLE);
        db.execSQL(MONITORING_BATCHES_TABLE);
        db.execSQL(MONITORING_USERS_DETAILS_TABLE);
        db.execSQL(LOCATION_MONITORING_TABLE);

        db.execSQL(ATTENDANCE_PRACTICAL_TABLE);
        db.execSQL(ATTENDANCE_THEORY_TABLE);

        db.execSQL(PHYSICAL_MONITORING_BATCHES_TABLE);
        db.execSQL(MONITORING_USERS_DETAILS_PHYSICAL_TABLE);

        db.execSQL(PHOTO_BURST_TABLE);

        db.execSQL(PHYSICAL_BATCH_TABLE);
        db.execSQL(PHYSICAL_USER_ARRAY);
        db.execSQL(PHYSICAL_NOS_RECORD);
        db.execSQL(PHYSICAL_NOS_RESPONSE);
        db.execSQL(AUDIT_USER_DETAIL_TABLE);
        db.execSQL(AUDIT_RESPONSE_TABLE);
        db.execSQL(TBL_AUDIT_STATUS);

        db.execSQL(CENTER_IMAGES);
        db.execSQL(CENTER_RECORDS);
        db.execSQL(NOS_DETAILS);

        db.execSQL(CENTERAUDIT_LOC_PROFILE);
        db.execSQL(USER_ARRAY_AUDIT);
        db.execSQL(TBL_ASSESSOR_PROFILE);
        db.execSQL(TBL_CANDIDATE_FEEDBACK);
        db.execSQL(TBL_ASSESSOR_FEEDBACK);
        db.execSQL(TBL_VIVA_EXPECTED);
        db.execSQL(TBL_BLANK_QUESTIONS);

    }


	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		try {
			// The copy runs only on a real version increase. Its IOException is swallowed so the
			// drop-and-recreate below still runs if the copy fails.
			if(newVersion>oldVersion){
				copyDataBase();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Every listed table is dropped and onCreate rebuilds it, so any upgrade discards all rows
		// kept on the device, whichever branch above ran. IF EXISTS makes a missing or repeated
		// name a no-op.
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
		// onCreate must run last, after every drop, or it would try to create tables that still
		// exist.
		onCreate(db);
	}
	 public void insert(String table_name,ContentValues values ){
			SQLiteDatabase db = this.getWritableDatabase(); 
			try {
				  // SQLiteDatabase.insert reports a failed row by returning -1 rather than
				  // throwing. The result is discarded, so the catch sees only other exceptions,
				  // and only that path closes the handle.
				  db.insert(table_name, null, values);
			  
			      }
			catch(Exception e){
				db.close();
			}
		}
	 public void replace(String table_name,ContentValues values ){
			SQLiteDatabase db = this.getWritableDatabase(); 
			// replace removes any row that clashes on a unique or primary key, then inserts, so
			// the old row's columns not in values are lost.
			db.replace(table_name, null, values);
			db.close();
		}
	
	public boolean update(String table_name,ContentValues values,String where) {
	    SQLiteDatabase database = this.getWritableDatabase();
	    // The where text is used as given, with no bound arguments, so callers must quote values
	    // themselves. Returns true only if at least one row changed.
	    return database.update(table_name, values, where , null) > 0;
	}
	
	public boolean delete(String table_name,String where) {
	    SQLiteDatabase database = this.getWritableDatabase();
	    // Android's delete counts affected rows only when a where clause is given. With a null
	    // where every row goes, yet the count is 0 and this returns false.
	    return database.delete(table_name, where , null) > 0;
	}
	/**
	 * Puts each bean field into its column, and ContentValues stores a null field as SQL NULL. The
	 * handle is left open for the helper's next call.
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
	        // A rejected row makes insert return -1, not throw SQLException, so this catch never
	        // sees it and the caller is not told.
	        db.insert("batch_record",null,values); 
	        
	    } catch (SQLException sqle) {
	        sqle.printStackTrace();
	    }
	}
	/**
	 * The two ids, the center and the position are written together as one location row in
	 * centeraudit_loc_profile.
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
	        Log.d("candidate_feedback add", "uid : "+feedback.getUid()+" userid : "+feedback.getUserid());
	        
	    } catch (SQLException sqle) {
	        sqle.printStackTrace();
	    }
	}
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
	        // A second put of the same key replaces the first in ContentValues, so quest4 to
	        // quest6 are each written once.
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
	        // Rows are matched on both batchid, which is bound, and uid, which is joined into the
	        // SQL text. A feedback whose pair has no row changes nothing and adds nothing.
	        db.update("tbl_assessor_feedback",values,"batchid = ? and uid ="+feedback.getUid(),
	                new String[]{String.valueOf(feedback.getBatcid())});
	        
	    } catch (SQLException sqle) {
	        sqle.printStackTrace();
	    }
	}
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
	       
	        values.put("export_status", attend.getExport_status());
	        // Same columns as addAttendancePractical; only the target table differs, so a column
	        // change must be made in both.
	        db.insert("attendance_theory",null,values); 	        
	        
	    } catch (SQLException sqle) {
	        sqle.printStackTrace();
	    }
	}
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
	 * paper_set_id and paper_type_id are logged before the insert, so they show in the log even if
	 * the row is rejected.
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
	        Log.d("Inside DB","paper_set_id "+user_array.getPaper_set_id());
	        Log.d("Inside DB","paper_type_id "+user_array.getPaper_type_id());
	        db.insert("user_array",null,values); 	        
	        
	    } catch (SQLException sqle) {
	        sqle.printStackTrace();
	    }
	}
	/**
	 * Audit users carry no batch or paper fields, only identity and login columns.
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
	        Log.d("Inside DB","batch_record "+question_record.getQid());
	        db.insert("question_record",null,values); 	        
	    } catch (SQLException sqle) {
	        sqle.printStackTrace();
	    }
	}
	/**
	 * Returns the q_id of the last matching row read as an int, or 0 when nothing matches. A
	 * stored q_id of 0 gives the same result as no match. setid is an int, so joining it into the
	 * SQL needs no quoting.
	 */
	public int getquestion_paperExists(int setid,String qid){
		// getWritableDatabase also runs onCreate or onUpgrade on the first open, so even this read
		// can trigger the drop-and-recreate.
		SQLiteDatabase db = this.getWritableDatabase();
		int exist = 0;
           String count = "SELECT q_id FROM user_question_paper WHERE set_id ="
                    +setid+" and q_id = ?";
            // Only qid is bound. String.valueOf on a null qid binds the text "null", not SQL NULL.
            Cursor mcursor = db.rawQuery(count, new String[]{String.valueOf(qid)});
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
	 * Audit questions store only options a and b in both languages, with no images or expected
	 * answers.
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
	 * latitude and longitude come from two separately named getters, so both must stay in step
	 * with the User_detail bean.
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
		SQLiteDatabase db = this.getWritableDatabase();
		int exist = 0;
           String count = "SELECT c_id, nos_id, nos_name, nos_status FROM nos_detail WHERE c_id ="
                    +cidd+" and nos_status = 'Pending' ORDER BY nos_id desc limit 1";
            Cursor mcursor = db.rawQuery(count, null);
            mcursor.moveToFirst();
            if (!mcursor.isAfterLast()) {
                do {
                   // Only the first column is read, so nos_id, nos_name and nos_status are fetched
                   // but unused.
                   exist = mcursor.getInt(0);
                } while (mcursor.moveToNext());
            }
            mcursor.close();
        return exist;
	}
	/**
	 * Returns the matched user_id, or "0" when none matches, so a stored user_id of "0" reads the
	 * same as absent.
	 */
	public String getuser_detailExists(String userid){
		SQLiteDatabase db = this.getWritableDatabase();
		String exist ="0";
           String count = "SELECT user_id FROM user_detail WHERE user_id = ?";
            // A null userid becomes the text "null" through String.valueOf and matches only a row
            // holding that text.
            Cursor mcursor = db.rawQuery(count, new String[]{String.valueOf(userid)});
            mcursor.moveToFirst();
            if (!mcursor.isAfterLast()) {
                do {
                   exist = mcursor.getString(0);
                } while (mcursor.moveToNext());
            }
            mcursor.close();
        return exist;
	}


	// Code to add the new Audit User
	public void addAuditUserDetails(User_detail auditor_detail) {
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
			values.put("longitude", auditor_detail.getLongiitude());
			values.put("category", auditor_detail.getCategory());
			Log.d("Inside DB",
					"user_detail....qqq " + auditor_detail.getUser_id());
			// The method returns nothing, so the caller gets no sign of whether the row was
			// stored. The catch only sees an SQLException thrown while the values are being built.
			db.insert("audit_user_detail", null, values);
		} catch (SQLException e) {
			e.printStackTrace();
		}

	}

	// Code to add the new image
	public void addUserImage(int batchid, String useridd, String image) {
		SQLiteDatabase db = this.getWritableDatabase();

		try {
			ContentValues values = new ContentValues();
			values.put("batch_id", batchid);
			values.put("user_id", useridd);
			values.put("image", image);

			Log.d("Inside DB", "user_detail " + useridd);

			// This writes to user_detail, not audit_user_detail, even though the row is keyed by
			// batch_id and user_id.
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
			values.put("isblank", question_paper.getIsNull());
			Log.d("Inside DB", "question_paper " + question_paper.getUser_id());
			db.insert("user_question_paper", null, values);
		} catch (SQLException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Returns the qid of the last matching row. Because the filter is on qid itself, this is
	 * either the given qid or 0 when no row matches.
	 */
	public int getQuestExists(int setid, int qid) {
		SQLiteDatabase db = this.getWritableDatabase();
		int exist = 0;
		String count = "SELECT qid FROM question_record WHERE set_id ="
				+ setid + " and qid =" + qid;
		Cursor mcursor = db.rawQuery(count, null);
		// On an empty result, moveToFirst leaves the cursor after the last row, so the do/while
		// body never runs and exist stays 0.
		mcursor.moveToFirst();

		if (!mcursor.isAfterLast()) {
			do {
				exist = mcursor.getInt(0);

			} while (mcursor.moveToNext());
		}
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

			db.insert("physical_nos_record", null, values);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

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
	 * Changes only nos_theory_marks, and only on the row that matches all three of batch, uid and
	 * nos. If no such row exists, nothing is written, because this never inserts.
	 */
	public void updateNostheory(int batchid, int uidd, int nosid, String marks) {
		SQLiteDatabase db = this.getWritableDatabase();
		try {
			ContentValues values = new ContentValues();
			// Marks are stored as the given text, with no numeric parsing or range check.
			values.put("nos_theory_marks", marks);
			db.update("physical_nos_response", values, "batch_id"
					+ " =" + batchid + " and " + "uid" + " =" + uidd
					+ " and " + "nos_id" + " = " + nosid, null);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * This only updates. If no row has the given uid, the profile is not created. uid is written
	 * back with the same value it was matched on.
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
	 * The row is chosen by batchid and userid. uid is only written, not matched, so a different
	 * uid overwrites the stored one.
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
	 * The row must match nos_id, c_id and userid. userid is bound as text through String.valueOf,
	 * while the other two are compared as literal numbers.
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
	 * The fixed strings "Completed" and "Sync" must match exactly wherever these columns are read
	 * back.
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
	 * Despite the name, this updates an existing users_details_monitoring row and never inserts.
	 * image_status 1 flags that an image is now stored.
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
	 * The row is matched by uid alone, so every batch row for that uid gets the same image and
	 * check-in time.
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
	 * Unlike the image methods, this also filters on batch_id, so only the sheet for that uid in
	 * that batch changes.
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
	 * Sets id_status. The OUT variant further down sets a separate id_image_status flag instead.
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
	 * Records check-out in its own columns (out_image_status, datetimeOUT, image_out), so the
	 * check-in image and time are left unchanged.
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
		SQLiteDatabase db = this.getWritableDatabase();
		try {
			ContentValues values = new ContentValues();
			// columnname becomes the column key as given. It must name a column of
			// physical_user_array, otherwise the update throws and only a stack trace is printed.
			values.put(columnname, "");
			db.update("physical_user_array", values, "uid" + " ="
					+ useridd, null);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	// Clears the given sheet image column for the user
	public void updatePhysicalSheetImage(int useridd, String coloumnname) {
		SQLiteDatabase db = this.getWritableDatabase();
		try {
			ContentValues values = new ContentValues();
			// Same rule as updatePhysicalImage: coloumnname must be an existing column, and only
			// that column is blanked.
			values.put(coloumnname, "");
			db.update("physical_user_array", values, "uid" + " ="
					+ useridd, null);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	// Code to add the new UserDetails Monitoring
	public void addUserDetailsMonitoring(UserDetailsMonitor user_det_mon) {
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
			// image_status is taken from the bean here. addUserImageMonitoring later sets it to 1
			// when an image is stored.
			db.insert("users_details_monitoring", null, values);

		} catch (SQLException e) {
			e.printStackTrace();
		}

	}

	// Code to add the new PHYSICAL_USER ARRAY
	public void addUserDetailsPhysicalMonitoring(
			Physical_user_array physical_user_array) {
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
			// The password is stored exactly as supplied.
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
	 * Returns null when no row has this uid. If several rows match, the last one read wins.
	 */
	public Assessor_Profile getAssessor_Profile(int uid) {
		SQLiteDatabase db = this.getWritableDatabase();
		Assessor_Profile aa = null;
		// The getInt/getString indices 0 to 8 follow this column order, so adding or reordering a
		// column means shifting the indices below. profile_status is not selected, so the returned
		// profile leaves it unset.
		String count = "SELECT uid, userid, name, dob, latitude, longitude, address, mobile, image FROM tbl_assessor_profile WHERE uid="
				+ uid;

		Cursor mcursor = db.rawQuery(count, null);

		mcursor.moveToFirst();

		if (!mcursor.isAfterLast()) {
			do {
				Assessor_Profile aappp = new Assessor_Profile();
				aappp.setUid(mcursor.getInt(0));
				aappp.setUserid(mcursor.getString(1));
				aappp.setName(mcursor.getString(2));
				aappp.setDob((mcursor.getString(3)));
				aappp.setLatitude(mcursor.getString(4));
				aappp.setLongitude(mcursor.getString(5));
				aappp.setAddress(mcursor.getString(6));
				aappp.setMobile(mcursor.getString(7));
				aappp.setImage(mcursor.getString(8));

				aa = aappp;
				Log.d("Inside DB", "tbl_assessor_profile: " + mcursor.getInt(0));
			} while (mcursor.moveToNext());
		}
		mcursor.close();
		return aa;
	}

	public ArrayList<Assessor_Profile> getAllAssessor_Profile(){
		ArrayList<Assessor_Profile> assessor_profileList = new ArrayList<Assessor_Profile>();
		// getWritableDatabase opens the database, creating or upgrading it first if needed, and
		// throws SQLiteException if it cannot be opened.
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT uid, userid, name, dob, latitude, longitude, address, mobile, image"+
				" FROM tbl_assessor_profile";


		Cursor mcursor= db.rawQuery(count, null);
		mcursor.moveToFirst();
		// On an empty result moveToFirst leaves the cursor after the last row, so this check skips
		// the do-while and an empty table gives an empty list. Without it the loop body would read
		// a row that does not exist.
		if (!mcursor.isAfterLast()) {

			do {
				Assessor_Profile profile = new Assessor_Profile();
				// Each index follows the column order of the SELECT above. For example, image is
				// the ninth column, so it is read at index 8.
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

		// The cursor is closed only after every row has been copied into beans, so the returned
		// list does not depend on it.
		mcursor.close();

		return assessor_profileList;

	}

	/**
	 * Returns null when no user_detail row has this uid. If several rows match, each one
	 * overwrites the last, so the final row read is the one returned.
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
				// batch_id is read as an int, so a NULL batch_id reads as 0.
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

	public ArrayList<CandidateFeedback> getCandidateFeedback(String userid){
		ArrayList<CandidateFeedback> candidateFeedbackslist = new ArrayList<CandidateFeedback>();
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT uid, userid, batchid, datetime, latitude, longitude, quest1, quest2, quest3, quest4, quest5, quest6, quest7, quest8, quest9, quest10, quest11, quest12, quest13, quest14"+
				" FROM tbl_candidate_feedback WHERE userid=?";


		// String.valueOf on a null userid yields the text "null". A null argument therefore
		// matches only rows whose userid holds that text, not rows where userid is NULL.
		Cursor mcursor= db.rawQuery(count, new String[]{String.valueOf(userid)});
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
				// quest1 to quest14 sit at cursor indices 6 to 19. Adding, removing or moving a
				// column in the SELECT shifts every index after it.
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

	public ArrayList<AssessorFeedback> getAssessorFeedback(String batchid){
		ArrayList<AssessorFeedback> assessfeedlist = new ArrayList<AssessorFeedback>();
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT uid, userid, batchid, batchname, datetime, latitude, longitude, quest1, quest2, quest3, quest4, quest5, quest6, quest7, quest8,"+
				" attend_image1, attend_image2, attend_image3, batch_strength, noofassessedbatch"+
				" FROM tbl_assessor_feedback WHERE batchid=?";

		// A null batchid becomes the text "null" here, so it never matches a NULL batchid column.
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
				// quest1 to quest8 are at indices 7 to 14, attend_image1 to attend_image3 at 15 to
				// 17, batch_strength at 18 and noofassessedbatch at 19.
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
	 * Counts the rows of tbl_assessor_feedback by reading every uid, and returns 0 when the table
	 * is empty.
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
	public ArrayList<AssessorFeedback> getAssessorAllFeedback(){
		ArrayList<AssessorFeedback> assessfeedlist = new ArrayList<AssessorFeedback>();
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT uid, userid, batchid, batchname, datetime, latitude, longitude, quest1, quest2, quest3, quest4, quest5, quest6, quest7, quest8,"+
				" attend_image1, attend_image2, attend_image3, batch_strength, noofassessedbatch"+" FROM tbl_assessor_feedback";

		// Same column list and index mapping as getAssessorFeedback, without the batchid filter,
		// so the two must change together.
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

	public ArrayList<CandidateFeedback> getAllCandidateFeedback(){
		ArrayList<CandidateFeedback> candifeedback = new ArrayList<CandidateFeedback>();
		SQLiteDatabase db = this.getWritableDatabase();
		// Same column list and index mapping as getCandidateFeedback, without the userid filter,
		// so the two must change together.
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
				// batch_status and export_status are read as ints. With SQLite a NULL in either
				// column reads as 0.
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
	public ArrayList<String> getAllBatchId()
	{
		ArrayList<String> batchlist = new ArrayList<String>();
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT batch_id FROM batch_record";

		Cursor mcursor= db.rawQuery(count, null);
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {

			do {
				// batch_id is read as text, so SQLite turns a stored integer 12 into "12".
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
				batch.setCours_id(mcursor.getInt(5));

				// The logged value is center_id (column 0), even though the tag reads "get Batch".
				Log.d("Inside DB", "get Batch: "
						+ mcursor.getInt(0));

				batchlist.add(batch);


			} while (mcursor.moveToNext());

		}

		mcursor.close();

		return batchlist;
	}

	public ArrayList<BatchesMonitor> getBtachPhysicalMonitorRecords()
	{
		ArrayList<BatchesMonitor> batchlist = new ArrayList<BatchesMonitor>();
		SQLiteDatabase db = this.getWritableDatabase();
		// Same columns and mapping as getBtachMonitorRecords, but it reads
		// batches_physical_monitoring.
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




	public ArrayList<User_detail> getUserDetails(){
		ArrayList<User_detail> udtaillist = new ArrayList<User_detail>();
		SQLiteDatabase db = this.getWritableDatabase();
		// uid is not in this SELECT, so setUid is never called on these objects.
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
				udetail.setLogin_count(mcursor.getString(6));
				udetail.setPaper_start(mcursor.getString(7));

				// Column 0 here is user_id, read as an int only for the log line, so non-numeric
				// ids log as 0.
				Log.d("Inside DB", "user_detail: "
						+ mcursor.getInt(0));

				udtaillist.add(udetail);

			} while (mcursor.moveToNext());

		}

		mcursor.close();

		return udtaillist;

	}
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
	public ArrayList<User_Image> getUserImage(String userID){
		ArrayList<User_Image> udtaillist = new ArrayList<User_Image>();
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT user_id, image, current_date_time"+
				" FROM user_image WHERE user_id=?";
		// A null userID becomes the text "null" here, so it never matches a NULL user_id column.
		Cursor mcursor= db.rawQuery(count, new String[]{String.valueOf(userID)});
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {

			do {
				User_Image udetail = new User_Image();
				udetail.setUser_id(mcursor.getString(0));
				udetail.setImage(mcursor.getString(1));
				udetail.setCurrent_date_time(mcursor.getString(2));


				// getInt on the user_id text column relies on SQLite's conversion, so an id with
				// no leading digits logs as 0.
				Log.d("Inside DB", "get user_image: "
						+ mcursor.getInt(0));

				udtaillist.add(udetail);

			} while (mcursor.moveToNext());

		}

		mcursor.close();

		return udtaillist;

	}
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

	
	/**
	 * Returns every image row for one user in one batch. An empty list, never null, means no
	 * match.
	 */
	public ArrayList<User_Image> getUserImageAllUID(int batch_id,String user_id){
		 ArrayList<User_Image> udtaillist = new ArrayList<User_Image>();
		User_Image udetail;
		 	SQLiteDatabase db = this.getWritableDatabase();
		 	// The getString indexes below follow this SELECT list, so reordering or inserting a
		 	// column here means renumbering every getter call.
		 	String count = "SELECT user_id, image, current_date_time FROM user_image WHERE batch_id="+batch_id+" and user_id=?";	    
		 	// A null user_id is passed through String.valueOf, which yields the text "null". It
		 	// then matches only rows holding that text, never SQL NULL.
		 	Cursor mcursor = db.rawQuery(count, new String[]{String.valueOf(user_id)});
		 		// moveToFirst on an empty result leaves the cursor after the last row, so the
		 		// isAfterLast check skips the loop and an empty list is returned.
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
		 		// The cursor is closed before returning. Every value has already been copied into
		 		// the beans, so callers never touch the cursor.
		 		mcursor.close();	 		
		 		
		 	return udtaillist;
	}
	
	/**
	 * Returns all stored images across every batch and user, in whatever order SQLite yields them.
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
	 * Returns null when no row has this user_id.
	 */
	public User_detail getUserRespDetails(String userid){
		User_detail udetail = null;
		 	SQLiteDatabase db = this.getWritableDatabase();
		 	// Column positions 0 to 15 here must stay in step with the setter indexes below.
		 	String count = "SELECT user_id, city_id, mobile_no, dob, address, created_at, login_count, paper_start, name, gender, image, feedback, rating, category, latitude, longitude FROM user_detail WHERE user_id=?";	    
		 	Cursor mcursor = db.rawQuery(count, new String[]{String.valueOf(userid)});
		 		mcursor.moveToFirst();
		 		if (!mcursor.isAfterLast())
		 		{
		 			// Only one object is created, before the loop. If several rows share the
		 			// user_id, each row overwrites the fields and the last row's values are
		 			// returned.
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
	 * Builds one bean per row.
	 */
	public ArrayList<User_detail> getUserRespDetailsAll(){
		 ArrayList<User_detail> userdetaillist = new ArrayList<User_detail>();
		 User_detail udetail;
		 SQLiteDatabase db = this.getWritableDatabase();
			// DISTINCT drops only rows identical in all sixteen columns. Two rows for the same
			// user_id that differ in any column both come back.
			String count = "SELECT DISTINCT user_id, city_id, mobile_no, dob, address, created_at, login_count, paper_start, name, gender, image, feedback, rating, category, latitude, longitude FROM user_detail";	    
		 	Cursor mcursor = db.rawQuery(count, null);
		 	
		 	mcursor.moveToFirst();
		 	if (!mcursor.isAfterLast())
		 	{
			 			do{	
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
	 * Reads every row of user_array with no filter.
	 */
	public ArrayList<User_array> getUserArray(){
		 ArrayList<User_array> uarrayllist = new ArrayList<User_array>();
		User_array uarray;
		 	SQLiteDatabase db = this.getWritableDatabase();
		 	// batch_id, paper_set_id and paper_type_id are read as ints. uid here is read as a
		 	// string, unlike the batch queries below.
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
	 * Returns only paper_type_id 1 rows for the batch, ordered by user_type, so users of the same
	 * type come out together.
	 */
	public ArrayList<User_array> getUserArrayByBatch(int batchid){
		 ArrayList<User_array> uarrayllist = new ArrayList<User_array>();
		User_array uarray;
		 	SQLiteDatabase db = this.getWritableDatabase();
		 	// This query also reads export_status (index 11). getUserArrayByBatchAll leaves it
		 	// out, so beans from that method keep the field's default.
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
		 				// uid is read as an integer and turned back into text, so it comes back in
		 				// plain decimal form. A stored "0042" becomes "42".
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
	 * Same filter and order as getUserArrayByBatch, but export_status is not read.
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
	 * Returns all monitoring rows for one batch, matched on user_batch_id rather than batch_id.
	 */
	public ArrayList<UserDetailsMonitor> getMonitorUserDetailsByBatch(int batchid){
		 ArrayList<UserDetailsMonitor> uarrayllist = new ArrayList<UserDetailsMonitor>();
		 UserDetailsMonitor uarray;
		 	SQLiteDatabase db = this.getWritableDatabase();
		 	// The image column (index 8) is selected, but only indexes 0 to 7 are copied into the
		 	// bean.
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
	 * Only rows with user_type 'user' are returned, so other user types in the same batch are left
	 * out.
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
	 * Returns null when no 'user' row matches the batch and uid.
	 */
	public Physical_user_array getMonitorUserDetailsPhysicalByBatch(int batchid,int uiid){
		 SQLiteDatabase db = this.getWritableDatabase();
		 	String count = "SELECT batch_id, userid, uid, name, fathername, mobile_no, image_status, id_status, out_image_status, id_image_status FROM physical_user_array WHERE user_type = 'user' and batch_id="+batchid+" and uid = "+uiid;	    
		 	Cursor mcursor = db.rawQuery(count, null);
		 	Physical_user_array uarray = null;
		 		mcursor.moveToFirst();
		 		if (!mcursor.isAfterLast())
		 		{
		 			// A new object is built for each row, but only the last one is kept, so with
		 			// duplicate uid rows the last row wins.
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
	  * Looks up a single monitoring row by numeric uid. The overload below does the same by the
	  * userid text. Returns null when nothing matches, and the last row when several do.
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
	  * userid is bound as a parameter. A null userid becomes the text "null" through
	  * String.valueOf, so it matches no SQL NULL values.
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
	  * Viva rows are the ones with paper_type_id 2. Theory rows (paper_type_id 1) are read by the
	  * methods above.
	  */
	 public ArrayList<User_array> getUserArrayByBatchViva(int batchid){
		 ArrayList<User_array> uarrayllist = new ArrayList<User_array>();
			User_array uarray;
			 	SQLiteDatabase db = this.getWritableDatabase();
			 	// batch_id is not selected here, so the returned beans keep the default batch id
			 	// even though every row belongs to batchid.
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
	  * Reads viva rows from every batch, with batch_id included so callers can tell the batches
	  * apart.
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
	  * Same columns as getUserArrayByBatchVivaDel, but for paper_type_id 1 across all batches.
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
	  * Only userid and batch_id are filled in. All other bean fields keep their defaults.
	  */
	 public ArrayList<User_array> getUserArrayByBatchVivaAll(){
		 ArrayList<User_array> uarrayllist = new ArrayList<User_array>();
			User_array uarray;
			 	SQLiteDatabase db = this.getWritableDatabase();
			 	// No ORDER BY, so row order is whatever SQLite returns and callers should not rely
			 	// on it.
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


	/**
	 * Returns a User_array even when no row matches, with every field left unset. If several rows
	 * match, the loop overwrites the bean, so the last row's values win.
	 */
	public User_array getUserAuthentication(String userid, String password,
			String user_type) {
		User_array uarray = new User_array();
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT userid, u_password, name, user_type, uid, batch_id, paper_status FROM user_array WHERE userid=?"
				+ " AND u_password=? AND user_type= ?";
		Log.d("Authentication quesry", count + "");
		Cursor mcursor = db.rawQuery(count, new String[] {
				String.valueOf(userid), String.valueOf(password),
				String.valueOf(user_type) });
		// On an empty result moveToFirst leaves the cursor past the end, so the isAfterLast check
		// skips the do-while. This keeps the loop body from reading a row that does not exist.
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			do {
				// Column indexes follow the SELECT list order. A column added or moved in the
				// query must be matched here.
				uarray.setUserid(mcursor.getString(0));
				uarray.setU_password(mcursor.getString(1));
				uarray.setName(mcursor.getString(2));
				uarray.setUser_type(mcursor.getString(3));
				uarray.setUid(mcursor.getString(4));
				uarray.setBatch_id(mcursor.getInt(5));
				uarray.setPaper_status(mcursor.getString(6));
				Log.d("Inside DB", "user_uarray: " + mcursor.getInt(0));
			} while (mcursor.moveToNext());
		}

		mcursor.close();
		return uarray;
	}

	/**
	 * One entry per user_array row. paper_status is not selected, unlike getUserAuthentication, so
	 * entries in this list never carry it.
	 */
	public ArrayList<User_array> getAllUserAuthentication() {
		ArrayList<User_array> uarraylist = new ArrayList<User_array>();
		User_array uarray = null;
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT userid, u_password, name, user_type, uid, batch_id FROM user_array ";
		Log.d("Authentication quesry", count + "");
		Cursor mcursor = db.rawQuery(count, null);
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {

			do {
				uarray = new User_array();
				uarray.setUserid(mcursor.getString(0));
				uarray.setU_password(mcursor.getString(1));
				uarray.setName(mcursor.getString(2));
				uarray.setUser_type(mcursor.getString(3));
				uarray.setUid(mcursor.getString(4));

				uarray.setBatch_id(mcursor.getInt(5));

				Log.d("Inside DB", "user_uarray: " + mcursor.getInt(0));
				uarraylist.add(uarray);
			} while (mcursor.moveToNext());
		}

		mcursor.close();
		return uarraylist;
	}

	/**
	 * Same lookup against user_array_audit. Only five columns are read, so batch_id and
	 * paper_status stay unset on the returned bean.
	 */
	public User_array getUserAuthenticationAudit(String userid,
			String password, String user_type) {
		User_array uarray = new User_array();
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT userid, u_password, name, user_type, uid FROM user_array_audit WHERE userid=?"
				+ " AND u_password=?"
				+ " AND user_type= ?";
		Log.d("Authentication quesry", count + "");
		Cursor mcursor = db.rawQuery(count, new String[] {
				String.valueOf(userid), String.valueOf(password),
				String.valueOf(user_type) });
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {

			do {
				uarray.setUserid(mcursor.getString(0));
				uarray.setU_password(mcursor.getString(1));
				uarray.setName(mcursor.getString(2));
				uarray.setUser_type(mcursor.getString(3));
				uarray.setUid(mcursor.getString(4));

				Log.d("Inside DB", "user_array_audit: " + mcursor.getInt(0));
			} while (mcursor.moveToNext());
		}

		mcursor.close();
		return uarray;
	}

	public ArrayList<Question_record> getQesRecord() {
		ArrayList<Question_record> quesllist = new ArrayList<Question_record>();
		Question_record qarray = null;

		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT qid, q_common_id, set_id, eng_q, hindi_q, eng_option_a, eng_option_b, "
				+ "eng_option_c, eng_option_d, hindi_option_a, hindi_option_b, hindi_option_c, "
				+ "hindi_option_d, viva_expected_answer, question_image FROM question_record";

		Cursor mcursor = db.rawQuery(count, null);
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			do {
				qarray = new Question_record();
				// Indexes 0 to 14 track the fifteen selected columns in order; the English options
				// come before the Hindi ones.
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
				qarray.setQuestion_image(mcursor.getString(14));

				Log.d("Inside DB", "question_record: " + mcursor.getInt(0));
				quesllist.add(qarray);
			} while (mcursor.moveToNext());
		}
		mcursor.close();
		return quesllist;
	}

	public ArrayList<User_question_paper> getUserQuesPaper() {
		ArrayList<User_question_paper> qplist = new ArrayList<User_question_paper>();
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT user_id, set_id, q_id, user_answer_id, consumed_time, isblank FROM user_question_paper";

		Cursor mcursor = db.rawQuery(count, null);
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			do {
				User_question_paper batch = new User_question_paper();
				batch.setUser_id(mcursor.getString(0));
				batch.setSet_id(mcursor.getString(1));
				batch.setQ_id(mcursor.getString(2));
				batch.setUser_answer_id(mcursor.getString(3));
				batch.setConsumed_time(mcursor.getString(4));
				// The isblank column is stored through setIsNull.
				batch.setIsNull(mcursor.getString(5));
				Log.d("Inside DB", "user_question_paper: " + mcursor.getInt(0));
				qplist.add(batch);
			} while (mcursor.moveToNext());
		}
		mcursor.close();
		return qplist;
	}

	public ArrayList<User_question_paper> getUserRespQuesPaper(String userid) {
		ArrayList<User_question_paper> qlist = new ArrayList<User_question_paper>();
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT user_id, set_id, q_id, user_answer_id, consumed_time, isblank FROM user_question_paper WHERE user_id=?";

		Cursor mcursor = db.rawQuery(count,
				new String[] { String.valueOf(userid) });
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			do {
				User_question_paper batch = new User_question_paper();
				batch.setUser_id(mcursor.getString(0));
				batch.setSet_id(mcursor.getString(1));
				batch.setQ_id(mcursor.getString(2));
				batch.setUser_answer_id(mcursor.getString(3));
				batch.setConsumed_time(mcursor.getString(4));
				batch.setIsNull(mcursor.getString(5));
				Log.d("Inside DB", "user_question_paper: " + mcursor.getInt(0));
				qlist.add(batch);
			} while (mcursor.moveToNext());
		}
		mcursor.close();
		return qlist;
	}

	public ArrayList<User_question_paper> getUserRespQuesPaperAll(int batchid) {
		ArrayList<User_question_paper> qlist = new ArrayList<User_question_paper>();
		User_question_paper batch = null;
		SQLiteDatabase db = this.getWritableDatabase();
		// batchid is an int, so it goes into the SQL text as digits. For example, 12 gives "WHERE
		// batch_id=12".
		String count = "SELECT user_id, set_id, q_id, user_answer_id, consumed_time, isblank FROM user_question_paper WHERE batch_id="
				+ batchid + "";

		Cursor mcursor = db.rawQuery(count, null);
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			do {
				batch = new User_question_paper();
				batch.setUser_id(mcursor.getString(0));
				batch.setSet_id(mcursor.getString(1));
				batch.setQ_id(mcursor.getString(2));
				batch.setUser_answer_id(mcursor.getString(3));
				batch.setConsumed_time(mcursor.getString(4));
				batch.setIsNull(mcursor.getString(5));
				Log.d("Inside DB", "user_question_paper: " + mcursor.getInt(0));
				qlist.add(batch);
			} while (mcursor.moveToNext());
		}
		mcursor.close();
		return qlist;
	}

	public ArrayList<User_question_paper> getUserRespQuesPaperAllUID(
			int batchid, String userid) {
		ArrayList<User_question_paper> qlist = new ArrayList<User_question_paper>();
		User_question_paper batch = null;
		SQLiteDatabase db = this.getWritableDatabase();
		// batchid is written into the text while userid is passed as a bind argument for the ?
		// placeholder.
		String count = "SELECT user_id, set_id, q_id, user_answer_id, consumed_time, isblank FROM user_question_paper WHERE batch_id="
				+ batchid + " and  user_id=?";

		Cursor mcursor = db.rawQuery(count,
				new String[] { String.valueOf(userid) });
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			do {
				batch = new User_question_paper();
				batch.setUser_id(mcursor.getString(0));
				batch.setSet_id(mcursor.getString(1));
				batch.setQ_id(mcursor.getString(2));
				batch.setUser_answer_id(mcursor.getString(3));
				batch.setConsumed_time(mcursor.getString(4));
				batch.setIsNull(mcursor.getString(5));
				Log.d("Inside DB", "user_question_paper: " + mcursor.getInt(0));
				qlist.add(batch);
			} while (mcursor.moveToNext());
		}
		mcursor.close();
		return qlist;
	}

	public ArrayList<City_record> getCityRecords() {
		City_record batch = null;
		ArrayList<City_record> citylist = new ArrayList<City_record>();
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT city_id, city_name FROM city_record";
		Cursor mcursor = db.rawQuery(count, null);
		// Here moveToFirst's return value is checked, so an empty table skips straight to close.
		// Columns are looked up by name, so reordering the SELECT does not shift them.
		if (mcursor.moveToFirst()) {
			if (!mcursor.isAfterLast()) {
				do {
					batch = new City_record();
					int id = mcursor.getInt(mcursor.getColumnIndex("city_id"));
					String name = mcursor.getString(mcursor
							.getColumnIndex("city_name"));
					batch.setCity_id(id);
					batch.setCity_name(name);
					Log.d("Inside DB", "get City Name: " + name);
					citylist.add(batch);
				} while (mcursor.moveToNext());
			}
		}
		mcursor.close();

		return citylist;
	}

	/**
	 * Index 0 is always the "- Select -" entry, so the list is never empty. A city read from row n
	 * sits at index n + 1. With three cities the size is 4.
	 */
	public ArrayList<String> getsssCityRecords() {
		ArrayList<String> citylist = new ArrayList<String>();
		citylist.add("- Select -");
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT city_id, city_name FROM city_record";
		Cursor mcursor = db.rawQuery(count, null);
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			do {
				String name = mcursor.getString(mcursor
						.getColumnIndex("city_name"));
				citylist.add(name);
				Log.d("Inside DB", "get City ne: " + name);
			} while (mcursor.moveToNext());
		}
		mcursor.close();
		return citylist;
	}

	public int getcountAsseesments(int status) {
		SQLiteDatabase db = this.getReadableDatabase();
		// status is quoted as a text literal. For example, 2 gives "batch_status='2'".
		String countQuery = "SELECT  * FROM batch_record WHERE batch_status='"
				+ status + "'";
		Cursor cursor = db.rawQuery(countQuery, null);
		// Only the row count is used. The selected columns are never read.
		int counttt = cursor.getCount();
		cursor.close();

		return counttt;
	}

	public int getcountTotalAsseesments() {
		SQLiteDatabase db = this.getReadableDatabase();
		String countQuery = "SELECT  * FROM batch_record";
		Cursor cursor = db.rawQuery(countQuery, null);
		int counttt = cursor.getCount();
		cursor.close();

		return counttt;
	}

	public int getcountTraningBatch() {
		SQLiteDatabase db = this.getReadableDatabase();
		String countQuery = "SELECT  * FROM batches_monitoring";
		Cursor cursor = db.rawQuery(countQuery, null);
		int counttt = cursor.getCount();
		cursor.close();

		return counttt;
	}

	public int getcountPhysicalBatch() {
		SQLiteDatabase db = this.getReadableDatabase();
		String countQuery = "SELECT  * FROM physical_batch";
		Cursor cursor = db.rawQuery(countQuery, null);
		int counttt = cursor.getCount();
		cursor.close();
		return counttt;
	}

	/**
	 * q_common_id values are read as ints and returned as their decimal strings.
	 */
	public ArrayList<String> getQescommonId(String setid) {
		ArrayList<String> quesidlist = new ArrayList<String>();
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT q_common_id FROM question_record WHERE set_id=?";
		Cursor mcursor = db.rawQuery(count,
				new String[] { String.valueOf(setid) });
		mcursor.moveToFirst();
		int idss;
		if (!mcursor.isAfterLast()) {
			do {
				idss = mcursor.getInt(0);
				Log.d("Inside DB", "question_record ids: " + mcursor.getInt(0));

				quesidlist.add(String.valueOf(idss));
			} while (mcursor.moveToNext());
		}
		mcursor.close();
		return quesidlist;
	}

	/**
	 * Restricts audit_question_record to one c_id and nos_id pair. The no-argument overload
	 * returns every qid in that table.
	 */
	public ArrayList<String> getAllQesId(int c_id, int nos_id) {
		ArrayList<String> quesidlist = new ArrayList<String>();
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT qid FROM audit_question_record WHERE c_id ="
				+ c_id + " and nos_id=" + nos_id;
		Cursor mcursor = db.rawQuery(count, null);
		mcursor.moveToFirst();
		int idss;
		if (!mcursor.isAfterLast()) {
			do {
				idss = mcursor.getInt(0);
				Log.d("Inside DB", "audit_question_record ids: "
						+ mcursor.getInt(0));

				quesidlist.add(String.valueOf(idss));
			} while (mcursor.moveToNext());
		}
		mcursor.close();
		return quesidlist;
	}

	public ArrayList<String> getAllQesRecordsId() {
		ArrayList<String> quesidlist = new ArrayList<String>();
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT qid FROM question_record";
		Cursor mcursor = db.rawQuery(count, null);
		mcursor.moveToFirst();
		int idss;
		if (!mcursor.isAfterLast()) {
			do {
				idss = mcursor.getInt(0);
				Log.d("Inside DB", "question_record ids: " + mcursor.getInt(0));

				quesidlist.add(String.valueOf(idss));
			} while (mcursor.moveToNext());
		}
		mcursor.close();
		return quesidlist;
	}

	public ArrayList<String> getAllQesId() {
		int idss;
		ArrayList<String> quesidlist = new ArrayList<String>();
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT qid FROM audit_question_record";
		Cursor mcursor = db.rawQuery(count, null);
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			do {
				idss = mcursor.getInt(0);
				Log.d("Inside DB", "audit_question_record ids: "
						+ mcursor.getInt(0));

				quesidlist.add(String.valueOf(idss));
			} while (mcursor.moveToNext());
		}
		mcursor.close();
		return quesidlist;
	}

	/**
	 * Returns qid values for the set, not q_common_id; getQescommonId returns those.
	 */
	public ArrayList<String> getcommonId(String setid) {
		ArrayList<String> quesidlist = new ArrayList<String>();
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT qid FROM question_record WHERE set_id=?";
		Cursor mcursor = db.rawQuery(count,
				new String[] { String.valueOf(setid) });
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			int idss;
			do {
				idss = mcursor.getInt(0);
				Log.d("Inside DB", "question_record ids: " + mcursor.getInt(0));

				quesidlist.add(String.valueOf(idss));
			} while (mcursor.moveToNext());
		}
		mcursor.close();
		return quesidlist;
	}

	/**
	 * Updates every user_detail row with this user_id. When none exists nothing is written and no
	 * row is created.
	 */
	public void updateLoginCount(String userid, String value) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("login_count", value);
		db.update("user_detail", values, "user_id=?",
				new String[] { String.valueOf(userid) });
	}

	public void updatefeedback(String feedback, String rating, String userid) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("feedback", feedback);
		values.put("rating", rating);
		db.update("user_detail", values, "user_id=?",
				new String[] { String.valueOf(userid) });
	}

	/**
	 * Writes all fifteen columns, including user_id itself, so an update overwrites every stored
	 * field with the bean's values, not just the changed ones.
	 */
	public void updateProfile(User_detail user_detail) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("user_id", user_detail.getUser_id());
		values.put("city_id", user_detail.getCity_id());
		values.put("mobile_no", user_detail.getMobile_no());
		values.put("batch_id", user_detail.getBatch_id());
		values.put("name", user_detail.getName());
		values.put("gender", user_detail.getGender());
		values.put("dob", user_detail.getDob());
		values.put("address", user_detail.getAddress());
		values.put("created_at", user_detail.getCreated_at());
		values.put("login_count", user_detail.getLogin_count());
		values.put("paper_start", user_detail.getPaper_start());
		values.put("profile_status", user_detail.getProfile_status());
		values.put("latitude", user_detail.getLatitude());
		values.put("longitude", user_detail.getLongiitude());
		values.put("category", user_detail.getCategory());
		// Update the row when the user already has a profile, otherwise insert one
		String valll = getIdExist(user_detail.getUser_id());
		// getIdExist returns "" when no row matches, which selects the insert branch.
		if (valll != null && !valll.equalsIgnoreCase("")) {
			db.update("user_detail", values, "user_id=?",
					new String[] { String.valueOf(user_detail.getUser_id()) });
		} else {
			db.insert("user_detail", null, values);
		}
	}

	/**
	 * Returns the nos_id of a matching centeraudit_loc_profile row, or 0 when none matches.
	 * Because a hit returns nosid itself, a nosid of 0 gives 0 whether or not a row exists.
	 */
	public int NosProfileIdExist(int nosid, int cid) {
		int exists = 0;
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT nos_id FROM centeraudit_loc_profile WHERE nos_id="
				+ nosid + " and c_id=" + cid;
		Cursor mcursor = db.rawQuery(count, null);
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			do {
				exists = mcursor.getInt(0);
				Log.d("Inside DB", "centeraudit_loc_profile ids: "
						+ mcursor.getInt(0));
			} while (mcursor.moveToNext());
		}
		mcursor.close();
		return exists;
	}

	/**
	 * Returns the stored user_id when a user_detail row exists, otherwise "". updateProfile relies
	 * on "" meaning absent.
	 */
	public String getIdExist(String userid) {
		String exists = "";
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT user_id FROM user_detail WHERE user_id=?";
		Cursor mcursor = db.rawQuery(count,
				new String[] { String.valueOf(userid) });
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			do {
				exists = mcursor.getString(0);
				Log.d("Inside DB", "user_detail ids: " + mcursor.getInt(0));
			} while (mcursor.moveToNext());
		}
		mcursor.close();
		return exists;
	}

	/**
	 * Returns uid when a feedback row exists for this uid and batchid, otherwise 0. uid is written
	 * into the text while batchid is bound as a string.
	 */
	public int getCandidateFeedbackExist(int uid, String batchid) {
		int exists = 0;
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT uid FROM tbl_candidate_feedback WHERE uid="
				+ uid + " and batchid=?";
		Cursor mcursor = db.rawQuery(count,
				new String[] { String.valueOf(batchid) });
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			do {
				exists = mcursor.getInt(0);
				Log.d("Inside DB", "ids: " + mcursor.getInt(0));
			} while (mcursor.moveToNext());
		}
		mcursor.close();
		return exists;
	}

	/**
	 * Same contract as getCandidateFeedbackExist, against tbl_assessor_feedback.
	 */
	public int getAssessorFeedbackExist(int uid, String batchid) {
		int exists = 0;
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT uid FROM tbl_assessor_feedback WHERE uid=" + uid
				+ " and batchid=?";
		Cursor mcursor = db.rawQuery(count,
				new String[] { String.valueOf(batchid) });
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			do {
				exists = mcursor.getInt(0);
				Log.d("Inside DB", "ids: " + mcursor.getInt(0));
			} while (mcursor.moveToNext());
		}
		mcursor.close();
		return exists;
	}

	/**
	 * Returns userid when user_array has that uid, otherwise 0. A userid of 0 gives 0 in both
	 * cases.
	 */
	public int getIdUidExist(int userid) {
		int exists = 0;
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT uid FROM user_array WHERE uid=" + userid;
		Cursor mcursor = db.rawQuery(count, null);
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			do {
				exists = mcursor.getInt(0);
				Log.d("Inside DB", "user_array ids: " + mcursor.getInt(0));
			} while (mcursor.moveToNext());
		}
		mcursor.close();
		return exists;
	}

	/**
	 * Returns userid when tbl_assessor_profile has that uid, otherwise 0.
	 */
	public int getAssesorUidExist(int userid) {
		int exists = 0;
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT uid FROM tbl_assessor_profile WHERE uid="
				+ userid;
		Cursor mcursor = db.rawQuery(count, null);
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			do {
				exists = mcursor.getInt(0);
				Log.d("Inside DB",
						"tbl_assessor_profile ids: " + mcursor.getInt(0));
			} while (mcursor.moveToNext());
		}
		mcursor.close();
		return exists;
	}

	/**
	 * Both uid and paperid are written into the WHERE text as given, so uid must be plain digits.
	 * For example, "15" and 2 give "uid =15 and paper_type_id=2". Every matching user_array row
	 * gets the new user_start_time.
	 */
	public void updatestarttime(String uid, String value, int paperid) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("user_start_time", value);
		Log.d("user_start_time", uid + " : " + value);
		db.update("user_array", values, "uid =" + uid
				+ " and paper_type_id=" + paperid, null);
	}


	public void updateAddstarttime(String uid, String sttime) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put("user_start_time", sttime);
		// getIdUidExist returning 0 is taken to mean no user_array row exists for this uid.
		// Integer.parseInt throws NumberFormatException for a non-numeric uid before anything is
		// written.
		int valll=getIdUidExist(Integer.parseInt(uid));
		if(valll!=0)
		{
			// Every user_array row with this uid gets the start time, whatever its paper_type_id.
			db.update("user_array", cv, "uid = ?", new String[]{uid});
			Log.d("user_start_time", uid + " : " + sttime);
		}
		else
		{
			cv.put("uid", uid);
			db.insert("user_array", null, cv);
			Log.d("user_start_time", uid + " : " + cv);
		}

	}



	public void updateimagestatus(String uid, int status) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put("image_status", status);
		db.update("user_array", cv, "uid = ?", new String[]{uid});
	}

	public void updateendttime(String uid, String sttime,String consumedtime,int paperid) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put("user_end_time", sttime);
		cv.put("consumed_time", consumedtime);
		Log.d("user_end_time", uid + " : " + sttime);
		// Unlike the start time, the end time is matched on both uid and paper_type_id, so only
		// this paper's row changes.
		db.update("user_array", cv, "uid = ? and paper_type_id="+paperid, new String[]{uid});
	}

	
	  /**
	   * Clears only consumed_time and keeps the start and end times, unlike resetPaper, which
	   * clears all three.
	   */
	  public void resetPaper2(String uid,String paper_status) {
	  SQLiteDatabase db = this.getWritableDatabase(); ContentValues cv = new
	  ContentValues(); cv.put("paper_status",paper_status);
	  cv.put("consumed_time", ""); 
	  db.update("user_array", cv,"uid = ?", new String[]{uid}); }
	 

	/**
	 * Resets every paper row of the uid. The time columns become empty strings, not NULL, so
	 * readers see "" rather than null.
	 */
	public void resetPaper(String uid,String paper_status) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put("paper_status",paper_status);
		cv.put("user_end_time", "");
		cv.put("user_start_time", "");
		cv.put("consumed_time", "");
		db.update("user_array", cv,"uid = ?", new String[]{uid});

	}




	/**
	 * Puts the monitoring photo back to its initial state: status 0 and an empty image.
	 */
	public void resetMonitorImage(int uid) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put("image_status", 0);
		cv.put("image", "");
		db.update("users_details_monitoring", cv, "uid =" + uid, null);

	}

	public void resetPhysicalMonitorImage(int uid) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put("image_status", 0);
		cv.put("image", "");
		db.update("users_details_physical_monitoring", cv, "uid =" + uid, null);

	}
	/**
	 * Clears only the ID photo and its status. The monitoring image and image_status in the same
	 * row are left as they are.
	 */
	public void resetPhysicalMonitorIdImage(int uid) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put("id_status", 0);
		cv.put("id_image", "");
		db.update("users_details_physical_monitoring", cv, "uid =" + uid, null);
	}

	 public void activatePaper(String uid) {
	  SQLiteDatabase db = this.getWritableDatabase(); ContentValues cv = new
			  ContentValues(); cv.put("paper_status", "1");
			  db.update("user_array",cv, "uid=?", new String[]{uid});
	 }

	/**
	 * If several rows match, the last one read wins. A missing row, a SQL NULL or the literal text
	 * "null" all come back as "0".
	 */
	public String getLoginCount(String uuid) {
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
		// The stored value can be the text "null", so it is treated like a real NULL.
		if (useridd == null || useridd.equalsIgnoreCase("null")) {
			useridd = "0";
		}
		cursor.close();
		return useridd;
	}


	/**
	 * Returns null when no row matches both uid and paper. With several matches the same object is
	 * overwritten, so the last row's values are returned.
	 */
	public User_array getTimeStatus(String uuid,int paper_id) {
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
				user_array.setUser_end_time((cursor.getString(2)));
				user_array.setConsumed_time((cursor.getString(3)));
				Log.d("Inside DB", "getuser array: " + cursor.getString(0));

			}
			while (cursor.moveToNext());
		}
		cursor.close();
		return user_array;
	}

	/**
	 * Builds one entry per paper row of this uid in the batch. Returns an empty list, never null,
	 * when nothing matches.
	 */
	public ArrayList<User_array> getTimeStatusAllUID(int batch_id, String uuid_o) {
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
				user_array.setUser_end_time((cursor.getString(2)));
				user_array.setConsumed_time((cursor.getString(3)));
				user_array.setPaper_type_id((cursor.getInt(4)));
				Log.d("Inside DB", "getuser array: " + cursor.getString(0));
				user_arlist.add(user_array);

			}
			while (cursor.moveToNext());
		}
		cursor.close();
		return user_arlist;

	}


	/**
	 * Returns "0" only when no row matches. Unlike getLoginCount, a NULL column comes back as null
	 * here.
	 */
	public String getProfile_status(String uuid) {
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
	/**
	 * Same rule as getProfile_status, but it reads tbl_assessor_profile, which is keyed by userid.
	 */
	public String getAssessorProfile_status(String uuid) {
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

	
	/**
	 * Returns null when no question matches, otherwise the fields of the last matching row. This
	 * variant reads all four options in both languages and the option images.
	 */
	public Question_record getQuestion(int q_common_id, String set_id) {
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
				// A failure while reading a row is only printed. The loop then moves on, so fields
				// set before the failure keep their values.
				try {
					if (mcursorr.getCount() > 0) {
						qarray.setQid(mcursorr.getString(0));
						qarray.setQ_common_id(mcursorr.getString(1));
						qarray.setSet_id((mcursorr.getString(2)));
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

	/**
	 * Returns every matching row as its own record, holding two options per language plus both
	 * expected answers. The list is empty when nothing matches.
	 */
	public ArrayList<Question_record> getQuestionsViva(int q_common_id, String set_id) {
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
				qarray.setSet_id((mcursor.getString(2)));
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
	/**
	 * Four-option viva variant. The record is created once and refilled per row, so the last
	 * matching row wins, and null means no match.
	 */
	public Question_record getQuestionViva(int q_common_id, String set_id) {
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
				qarray.setSet_id((mcursor.getString(2)));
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

	/**
	 * Two-option viva variant. A fresh record is made per row, but only the last one is returned.
	 */
	public Question_record  getQuesSingleViva(int q_common_id, String set_id) {
		Question_record qarray = null;
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT qid, q_common_id, set_id, "
				+ "eng_q, hindi_q, eng_option_a, eng_option_b, "
				+ "hindi_option_a, hindi_option_b, viva_expected_answer"
				+ ", hindi_viva_expected_answer, question_image FROM question_record" +
				" WHERE q_common_id=" + q_common_id + " and set_id"
				+ "=?";
		// A SQLiteException from the query or the reads is printed and swallowed. The caller then
		// gets null or whatever record was filled before the failure.
		try{
			Cursor mcursor = db.rawQuery(count, new String[]{String.valueOf(set_id)});
			mcursor.moveToFirst();
			if (!mcursor.isAfterLast()) {
				do {
					qarray= new Question_record();
					qarray.setQid(mcursor.getString(0));
					qarray.setQ_common_id(mcursor.getString(1));
					qarray.setSet_id((mcursor.getString(2)));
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
			e.printStackTrace();
		}

		return qarray;
	}



	/**
	 * Audit questions are found by qid, c_id and nos_id together. Returns null when no row
	 * matches, otherwise the last matching row.
	 */
	public Question_record getAuditQuesSingle(int qid, int c_id, int nos_id) {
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
				qarray.setSet_id((mcursor.getString(2)));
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
	   * Each table is passed to delete with a null condition. tbl_audit_status, nos_detail,
	   * tbl_assessor_profile and the monitoring tables are not in this list.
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

	/**
	 * Upsert keyed on userid. Any getlatlongStatus result other than "0" is taken as an existing
	 * row, which gets all six columns overwritten. Otherwise a new row is inserted.
	 */
	public void addVivaStatuss(Viva_Status viva_image) {
		SQLiteDatabase db = this.getWritableDatabase();
		try {
			ContentValues values = new ContentValues();
			values.put("userid", viva_image.getUserid());
			values.put("name", viva_image.getName());
			values.put("batch_id", viva_image.getBatch_id());
			values.put("viva_status", viva_image.getViva_status());
			values.put("latitude", viva_image.getLatitude());
			values.put("longitude", viva_image.getLongitude());
			// The existence check runs before the write, so calling this twice for one userid
			// updates the row rather than adding a second one.
			if(!getlatlongStatus(viva_image.getUserid()).equalsIgnoreCase("0")){
				db.update("tbl_viva_status", values,"userid=?", new String[]{String.valueOf(viva_image.getUserid())});
			} else {
				db.insert("tbl_viva_status", null, values);
			}
			Log.d("Inserted ", "tbl_viva_status:" + viva_image.getUserid());
		} catch (SQLException ex) {
			ex.printStackTrace();
		}
	}
	/**
	 * Insert-only: when getlatlongStatus is not "0", nothing is written, though the log line still
	 * says Inserted.
	 */
	public void addVivaStus(Viva_Status viva_image) {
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
			if(DatabaseUtils.queryNumEntries(db, "tbl_audit_status", "userid=? and c_id=? and nos_id=?", new String[]{String.valueOf(viva_image.getUserid()), String.valueOf(viva_image.getC_id()), String.valueOf(viva_image.getNos_id())}) == 0){
				db.insert("tbl_audit_status", null, values);
			}
			Log.d("Inserted ", "tbl_audit_status:" + viva_image.getUserid());
		} catch (SQLException ex) {
			ex.printStackTrace();
		}
	}

	public void updateVivaStatus(String userid, int status) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put("viva_status", status);
		// Changes only viva_status and leaves name, batch and location as they are.
		db.update("tbl_viva_status", cv, "userid=?", new String[]{String.valueOf(userid)});
	}

	public void updateAuditStatus(String userid, int status,int c_id, int nos_id) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put("viva_status", status);
		// Only the row for this user and this c_id/nos_id pair changes. The other NOS rows of the
		// same user keep their status.
		db.update("tbl_audit_status", cv, "userid=?" + " and c_id"
				+ " = "+c_id+ " and nos_id"
				+ " = "+nos_id, new String[]{String.valueOf(userid)});
	}

	/**
	 * Marks the NOS as finished in one step: status Completed, sync state Completed/Sync, and
	 * action Validate.
	 */
	public void updateNosDetails(int c_id, int nos_id) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put("nos_status", "Completed");
		cv.put("sync_status", "Completed/Sync");
		cv.put("nos_action", "Validate");
		db.update("nos_detail", cv, "c_id"
				+ " = "+c_id+ " and nos_id"
				+ " = "+nos_id, null);
	}

	/**
	 * Sets only sync_status, leaving nos_status and nos_action untouched.
	 */
	public void updateNosSyncStatus(int c_id, int nos_id) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put("sync_status", "Completed/Sync");
		db.update("nos_detail", cv, "c_id"
				+ " = "+c_id+ " and nos_id"
				+ " = "+nos_id, null);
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
		db.update("nos_detail", values, "c_id = "+c_id+" and nos_id = "+nos_id, null);				
	}
	
	/******* Viva Image ********/
	public void addVivaImage(Viva_Image viva_image) 
	{
		SQLiteDatabase db = this.getWritableDatabase();
		try {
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
	        values.put("ques_response", viva_response.getResponse());
			values.put("ques_response2", viva_response.getResponse2());
	        values.put("ques_response3", viva_response.getResponse3());
			values.put("ques_response4", viva_response.getResponse4());							
			values.put("ques_response5", viva_response.getResponse5());
			values.put("ques_response6", viva_response.getResponse6());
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
	    values.put("ques_response", response);	   
	    values.put("consumed_time", time);
	    values.put("question_remark", remark);
	    values.put("datetime", datetime);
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
		
		String count = "SELECT userid, batchid, setid, image, datetime, assessorid FROM viva_image"+ 
				" WHERE userid=?";
					   		
		Cursor mcursor = db.rawQuery(count, new String[]{String.valueOf(useridd)});		
		// On an empty result moveToFirst leaves the cursor after the last row, so the loop is
		// skipped and an empty list is returned.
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
	
	public ArrayList<Viva_Image> getVivaImagesBatch(int batchid)
	 {
		ArrayList<Viva_Image> imagelist = new ArrayList<Viva_Image>();
		SQLiteDatabase db = this.getWritableDatabase();
		
		String count = "SELECT userid, batchid, setid, image, datetime, assessorid FROM viva_image"+ 
				" WHERE batchid="+batchid;
					   		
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
	 		SQLiteDatabase db = this.getWritableDatabase();
	 		try {
	 	        ContentValues values = new ContentValues();
	 	        values.put("userid", viva_image.getUserid());
	 	        values.put("name", viva_image.getName());
	 	        values.put("batch_id", viva_image.getBatch_id()); 
	 	        values.put("viva_status", viva_image.getViva_status());
	 	        values.put("latitude", viva_image.getLatitude());
	 	        values.put("longitude", viva_image.getLongitude());
	 	         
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
	  											  			
	  									 exists=mcursor.getInt(0);	   		
	  								Log.d("Inside DB",  "tbl_viva_status : " + mcursor.getInt(0));
	  							} while (mcursor.moveToNext());
	  					}
	  					mcursor.close();
	  				}catch(Exception ex){ex.printStackTrace();}  				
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
								   		
					Cursor mcursor = db.rawQuery(count, new String[]{String.valueOf(userid), String.valueOf(quesId)});		
					mcursor.moveToFirst();
					if (!mcursor.isAfterLast()) 
					{
						do {
									  			
								 exists=	mcursor.getInt(0);	   		
							Log.d("Inside DB",  "viva_response : " + mcursor.getInt(0));
						} while (mcursor.moveToNext());
					}
					mcursor.close();
					return exists;		
	 }

	 
	 public int getAuditExistStatus(String userid, String quesId, int c_id, int nos_id)
	 {
					int exists=0;				
					SQLiteDatabase db = this.getWritableDatabase();
					
					String count = "SELECT ques_response FROM audit_response WHERE userid=? and qid=? and c_id="+c_id+" and nos_id="+nos_id;
								   		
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


	/**
	 * Returns the stored uid when a user_array row matches, else 0. Because the query filters on
	 * uid, a hit returns the same value that was passed in. A uid of 0 therefore reads the same
	 * whether or not it is found.
	 */
	public int getuserArrayStatus(int uid, int batchid, String typeid) {
		int exists = 0;
		String count;
		SQLiteDatabase db = this.getWritableDatabase();

		// An empty typeid drops the paper_type_id filter, so any paper type in the batch counts. A
		// null typeid throws here. A non-numeric typeid throws NumberFormatException from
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

		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			do {
				exists = mcursor.getInt(0);
				Log.d("Inside DB Exists", "user_array : " + mcursor.getInt(0));
			} while (mcursor.moveToNext());
		}

		mcursor.close();
		return exists;
	}

	/**
	 * Same contract as getuserArrayStatus, but checks user_array_audit by uid only, with no batch
	 * filter.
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
	 * Same contract, checked against user_array_monitoring rather than user_array.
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
	 * Returns batchid when batches_monitoring holds that batch under centerid, else 0.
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
	 * Returns batchid when physical_batch holds it, else 0.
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
	 * Returns nosid when physical_nos_record holds it, else 0.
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
	 * Returns uidd when users_details_monitoring has that uid under the given center and batch,
	 * else 0. The batch column here is user_batch_id.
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
	 * Only rows with user_type 'user' count. Returns uidd on a hit, else 0.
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
	 * Returns the matched userid text, or the string "0" when tbl_viva_status has no row. Callers
	 * compare text, not a number.
	 */
	public String getlatlongStatus(String useridd) {
		String exists = "0";
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT userid FROM tbl_viva_status WHERE userid=?";
		// A null id passes through String.valueOf as the text "null", so it matches only a userid
		// stored as that text.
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
	 * The four in/out status readers return the column from the last matching row, or 0 when the
	 * user has no attendance row for the batch. A missing row and a stored 0 look the same.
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
	 * Reads tbl_audit_status. Returns the last matching row, or null when none match, so callers
	 * must check for null.
	 */
	public Viva_Status getAuditLatLong(String useriiid) {
		Viva_Status viva = null;
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT userid, batch_id, latitude, longitude, viva_status FROM tbl_audit_status WHERE userid=?";
		Cursor mcursor = db.rawQuery(count, new String[] { String.valueOf(useriiid) });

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
	 * Same shape as getAuditLatLong, but reads tbl_viva_status.
	 */
	public Viva_Status getLatLong(String useriiid) {
		Viva_Status viva = null;
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT userid, batch_id, latitude, longitude, viva_status FROM tbl_viva_status WHERE userid=?";
		Cursor mcursor = db.rawQuery(count, new String[] { String.valueOf(useriiid) });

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
	 * Returns every tbl_viva_status row in cursor order. Returns an empty list, never null, when
	 * the table is empty.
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
	 * Clears user_question_paper for this user only. Unlike deleteQuestion_paper, it does not go
	 * on to user_detail or user_image.
	 */
	public void resetRecords(String useridd) {
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "Delete FROM user_question_paper WHERE user_id=?";
		Cursor mcursor = db.rawQuery(count, new String[] { String.valueOf(useridd) });

		// rawQuery only compiles the statement. Stepping the cursor is what makes the DELETE run,
		// so this loop must stay even though it reads nothing. The same holds for every delete
		// method below.
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			do {
			} while (mcursor.moveToNext());
		}

		mcursor.close();
	}

	/**
	 * Takes any one paper_set_id for the type and batch, because of limit 1. Returns "" when none
	 * exists. The column is read as an int, so 7 comes back as "7".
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
	 * Only rows whose image_status is 1 are returned.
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
	 * Returns null when there is no practical attendance row. course_id is not selected here, so
	 * the bean keeps its default for it, unlike getAttendanceAllPractical.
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
	 * Theory counterpart of getAttendancePractical, with the same null and course_id behaviour.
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
	 * Unlike the single-row readers, this also fills course_id from column 12. The column order in
	 * the SELECT must match the get indexes.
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
	 * Deletes by numeric uid only. Unlike the other deletes, it does not cascade.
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
	 * Cascade order is user_array, then user_question_paper, then user_detail, then user_image.
	 * The numeric uid is passed on as text and matched against user_id in those tables. For
	 * example, 42 becomes "42".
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
		deleteQuestion_paper(String.valueOf(useridd));
	}

	/**
	 * Deletes from user_details, then follows the same cascade. That cascade touches user_detail,
	 * which is a separate table from user_details.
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
	 * Every caller of this method also wipes user_detail and user_image, because it chains on.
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
	 * Chains into deleteUser_image, so user_image rows for the same id always go after
	 * user_detail.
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

	public void deleteUser_image(String useridd) {
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "Delete FROM user_image WHERE user_id=?";
		Cursor mcursor = db.rawQuery(count, new String[] { String.valueOf(useridd) });

		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			do {
				// A DELETE returns no result rows, so this line never logs.
				Log.d("user_image deleted : ", useridd);
			} while (mcursor.moveToNext());
		}
		mcursor.close();
	}


	/********************************************************************************************************
	 * Table delete individual
	 ****************************************************************************************************/

	public void deleteAudit_response(String useridd, int c_id, int nos_id) {
		SQLiteDatabase db = this.getWritableDatabase();
		// rawQuery compiles a DELETE but only runs it once the cursor is stepped, so the
		// moveToFirst below is what actually removes the rows. The userid is bound as an argument;
		// c_id and nos_id are written into the SQL text.
		String count = "Delete FROM " + "audit_response" + " WHERE userid=? and c_id=" + c_id
				+ " and nos_id=" + nos_id;
		Cursor mcursor = db.rawQuery(count, new String[] { String.valueOf(useridd) });
		// A DELETE returns no rows, so the loop never runs; the call exists only to execute the
		// statement.
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			do {

			} while (mcursor.moveToNext());
		}

		mcursor.close();
		// Deleting audit responses cascades in order to center_images and then tbl_audit_status
		// for the same user, c_id and nos_id.
		deleteAudit_image(useridd, c_id, nos_id);
	}

	public void deleteAudit_image(String useridd, int c_id, int nos_id) {
		SQLiteDatabase db = this.getWritableDatabase();
		// In this table the user column is uid, not userid as in the other audit tables.
		String count = "Delete FROM " + "center_images" + " WHERE uid=? and c_id=" + c_id
				+ " and nos_id=" + nos_id;
		Cursor mcursor = db.rawQuery(count, new String[] { String.valueOf(useridd) });
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			do {

				// A DELETE yields no rows, so this log line is not reached.
				Log.d("ceimages deleted : ", useridd);
			} while (mcursor.moveToNext());
		}

		mcursor.close();
		deleteAudit_tbl_audit_status(useridd, c_id, nos_id);
	}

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

	/**
	 * Deletes all viva responses for one user, then that user's viva_image rows.
	 */
	public void deleteViva_response(String useridd) {
		SQLiteDatabase db = this.getWritableDatabase();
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

	/**
	 * Deletes the user's viva status rows and also their viva_image rows, the same tail as
	 * deleteViva_response.
	 */
	public void deleteTbl_viva_status(String useridd) {
		SQLiteDatabase db = this.getWritableDatabase();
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

	/**
	 * Changes latitude and longitude on every row with this batch_id. If no row matches, nothing
	 * is inserted, so a new batch needs addLocationMonitoring instead.
	 */
	public void updateLocationMonitoring(LocationMonitoring location) {

		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();		
		values.put("latitude", location.getLatitude());
		values.put("longitude", location.getLongitude());
		
		db.update("Location_monitoring", values,"batch_id = "+location.getBatch_id(),  null);
		Log.d("update ", "Location_monitoring:"+location.getBatch_id());
	}
	
	/**
	 * Returns the stored batch_id when a row exists and 0 otherwise, so a batch id of 0 reads the
	 * same as a missing one.
	 */
	public int getStatusLocation(int batchidd) {
		SQLiteDatabase db = this.getWritableDatabase();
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
		String count = "Delete FROM " + "Location_monitoring" + " WHERE batch_id=" + batch;
		// moveToFirst below runs this DELETE; no rows come back.
		Cursor mcursor = db.rawQuery(count, null);
		mcursor.moveToFirst();
		if (!mcursor.isAfterLast()) {
			do {
				
			} while (mcursor.moveToNext());
		}

		mcursor.close();
	}
	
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
	/**
	 * Returns null when the batch has no row. If several rows share the batch_id, the last one
	 * read wins.
	 */
	public LocationMonitoring getLocation(int batch_id) {
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT batch_id, latitude, longitude FROM Location_monitoring where batch_id = "+batch_id;
		
		Cursor mcursor = db.rawQuery(count, null);
		mcursor.moveToFirst();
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
	 * Sets export_status on the batch row only; the user rows are left alone.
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

	public void resetUserExport(int batchid, int userid, int exportstatus) {
		SQLiteDatabase db = this.getWritableDatabase();

		try {

			ContentValues values = new ContentValues();
			values.put("export_status", exportstatus);

			// Both batch_id and uid must match, so only one user's row in that batch is changed.
			db.update("user_array", values, "batch_id =" + batchid + " and uid =" + userid, null);

		} catch (SQLException ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * Full reset of a batch: clears batch_status, then cascades through user_array,
	 * user_question_paper, user_detail, user_image, viva_image, viva_response and tbl_viva_status,
	 * in that order.
	 */
	public void resetBatchwise_batch_record(int batchid) {
		SQLiteDatabase db = this.getWritableDatabase();

		try {

			ContentValues values = new ContentValues();
			// Status values are stored as the text "0" here and in the user reset below.
			values.put("batch_status", "0");

			db.update("batch_record", values, "batch_id =" + batchid, null);

		} catch (SQLException ex) {
			ex.printStackTrace();
		}

		resetBatchwise_user_array(batchid);

	}

	public void resetBatchwise_user_array(int batchid) {
		SQLiteDatabase db = this.getWritableDatabase();

		try {

			ContentValues values = new ContentValues();
			values.put("paper_status", "0");
			// Start and end times are cleared to empty strings, not NULL, so readers should test
			// for "" rather than null.
			values.put("user_start_time", "");
			values.put("user_end_time", "");
			values.put("consumed_time", "0");
			values.put("image_status", "0");

			// Applies to every user row in the batch; export_status is left untouched.
			db.update("user_array", values, "batch_id =" + batchid, null);

		} catch (SQLException ex) {
			ex.printStackTrace();
		}

		deletebatchwise_user_question_paper(batchid);

	}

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
		// viva_image and viva_response name the batch column batchid, while the other tables use
		// batch_id.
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
	 * Marks one user's practical attendance in one batch as exported (export_status 1). The theory
	 * method below does the same on attendance_theory.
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
		// Selects only six columns, so center_id and course_id keep their default values on the
		// returned objects; use getPhotoBurst when those are needed.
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
	
	/**
	 * Returns null when no row exists. If the batch has several bursts, only the last row read is
	 * returned.
	 */
	public PhotoBurst getPhotoBurst(int batchidd) {
		SQLiteDatabase db = this.getWritableDatabase();
		String count = "SELECT batchid, agentid, datetime, image, latitude, longitude, center_id, course_id FROM photo_burst " +
				"WHERE batchid = "+batchidd;
		Cursor mcursor = db.rawQuery(count, null);
		mcursor.moveToFirst();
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
		// Only rows with user_type 'user' are returned. Getter indexes follow the SELECT column
		// order, so any change to the list must shift the indexes with it.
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
		// Same user_type filter, with status columns read as ints. Indexes 0 to 14 match this
		// SELECT's column order.
		String count = "SELECT batch_id, userid, uid, name, fathername, mobile_no, enrolment_no, image_status, id_status, out_image_status, id_image_status, datetimeIN, datetimeOUT, photo_status, sheet_status FROM physical_user_array WHERE user_type = 'user' and batch_id = ?";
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
				
				qlist.add(uarray);
			} while (mcursor.moveToNext());
		}

		mcursor.close();
		return qlist;
	}
	
	
	public ArrayList<Physical_user_array> getAllStatusNosPhysicalAssessments(int batchid) {
		ArrayList<Physical_user_array> qlist = new ArrayList<Physical_user_array>();
		SQLiteDatabase db = this.getWritableDatabase();
		// Same as getAllStatusPhysicalAssessments plus nos_status at index 15.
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
	
	

	
	public ArrayList<Physical_nos_record> getAllNos() {
		ArrayList<Physical_nos_record> qlist = new ArrayList<Physical_nos_record>();
		SQLiteDatabase db = this.getWritableDatabase();
		// Theory and viva marks are read as strings, not numbers.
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


	/**
	 * getAllNosRecordsFilter
	 *
	 * @return ArrayList<Physical_nos_record>
	 */

	public ArrayList<Physical_nos_record> getAllNosRecordsFilter() {

		ArrayList<Physical_nos_record> qlist = new ArrayList<Physical_nos_record>();
		// Even reads open the database through getWritableDatabase. The cursor is closed before
		// returning, but the database is left open.
		SQLiteDatabase db = this.getWritableDatabase();

		// Reads every row of physical_nos_record; there is no WHERE clause, so nothing is filtered
		// here.
		String count = "SELECT nos_id, nos_detail, nos_theory_marks, nos_viva_marks FROM physical_nos_record ";

		Cursor mcursor = db.rawQuery(count, null);
		// moveToFirst on an empty result leaves the cursor after the last row, so the isAfterLast
		// check skips the loop and an empty list is returned.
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

		ArrayList<Physical_NosResponse> qlist = new ArrayList<Physical_NosResponse>();
		Physical_NosResponse uarray;
		SQLiteDatabase db = this.getWritableDatabase();

		// Only the responses for this batch and uid are returned, with batch_id and uid copied
		// into each bean.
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

		ArrayList<Physical_NosResponse> qlist = new ArrayList<Physical_NosResponse>();
		Physical_NosResponse uarray;
		SQLiteDatabase db = this.getWritableDatabase();

		// No filter, so rows from every batch and uid are returned.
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

		ArrayList<Physical_nos_record> qlist = new ArrayList<Physical_nos_record>();
		SQLiteDatabase db = this.getWritableDatabase();

		// Reads physical_nos_response into Physical_nos_record beans, which drops batch_id and
		// uid. Rows from all batches and users come back together.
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
		Physical_user_array monitor = null;
		SQLiteDatabase db = this.getWritableDatabase();

		// Every matching row overwrites monitor, so the last row wins. The result is null when no
		// 'user' row matches this batch and uid.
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
		Physical_user_array monitor = null;
		SQLiteDatabase db = this.getWritableDatabase();

		// datetimeIN is at index 6 and image at 7; the setters below follow that order.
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
		Physical_user_array monitor = null;
		SQLiteDatabase db = this.getWritableDatabase();

		// image_out comes before datetimeOUT in this select list, so index 6 is the image and
		// index 7 is the time.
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
		Physical_user_array monitor = null;
		SQLiteDatabase db = this.getWritableDatabase();

		// Here id_image is at index 6 and datetimeIN at 7, the reverse of getPhysicalAssessments1.
		// The getString indices below must follow this select order.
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
		Physical_user_array monitor = null;
		SQLiteDatabase db = this.getWritableDatabase();

		// Same layout as getPhysicalAssessments2, with id_image_out at index 6 and datetimeOUT at
		// 7.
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

		SQLiteDatabase db = this.getWritableDatabase();

		// Removes this uid's theory attendance across every batch, since the table is filtered by
		// uid alone.
		String count = "Delete FROM attendance_theory WHERE uid = "+uidd;

		// the delete statement runs when the cursor is moved
		Cursor mcursor = db.rawQuery(count, null);

		mcursor.moveToFirst();

		// A DELETE yields no rows, so this empty loop ends at once; it only steps the cursor.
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

		SQLiteDatabase db = this.getWritableDatabase();

		// Only rows with user_type 'user' for this batch and uid are removed; other user types in
		// the batch stay.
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

		SQLiteDatabase db = this.getWritableDatabase();

		// Removes every row in photo_burst; the table itself stays.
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

		SQLiteDatabase db = this.getWritableDatabase();

		// Removes every row in Location_monitoring; the table itself stays.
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

		int id = 0;
		SQLiteDatabase db = this.getWritableDatabase();

		// Returns the nos_id of the last matching row, or 0 when none match. A stored nos_id of 0
		// therefore reads the same as no row.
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
		int exist = 0;
		// Returns sheet_status from the last matching 'user' row, or 0 when there is none. A
		// caller cannot tell a missing row from a status of 0.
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
		int exist = 0;
		// The selected uid always equals uiid, so the result is uiid when any row exists and 0
		// otherwise. With uiid 0 it is always 0.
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

		SQLiteDatabase db = this.getWritableDatabase();

		// Scoped to both uid and batch, so the same uid's responses in other batches are kept.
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

		SQLiteDatabase db = this.getWritableDatabase();

		// Removes all batch_record rows for this batch id, whatever else they hold.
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
			// insert reports failure by returning -1 rather than throwing, so a failed row insert
			// never reaches the catch below.
			db.insert("center_images", null, values);

		} catch (SQLException ex) {

			ex.printStackTrace();
		}
	}

	public void addCenterRecords(Centre_records center_record) {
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
		SQLiteDatabase db = this.getWritableDatabase();
		try {
			ContentValues values = new ContentValues();
			values.put("nos_id", nos_record.getNos_id());
			values.put("c_id", nos_record.getC_id());
			values.put("nos_name", nos_record.getNos_name());
			values.put("nos_status", nos_record.getNos_status());
			values.put("sync_status", nos_record.getSync_status());
			// The bean's action value is stored in the nos_action column, and getNosRecords reads
			// it back at index 5 into setAction.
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

		ArrayList<Center_Images> qlist = new ArrayList<Center_Images>();
		SQLiteDatabase db = this.getWritableDatabase();

		String count = "SELECT center_id, uid, datetime, sheet_image, c_id, nos_id FROM center_images WHERE uid = ? and c_id="+c_id+" and nos_id="+nos_id;

		// Only uid is bound as a parameter; c_id and nos_id are ints placed straight into the SQL.
		// A null uiid goes through String.valueOf(Object) and becomes the text "null", so it
		// matches that text, not SQL NULL.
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

		ArrayList<Centre_records> qlist = new ArrayList<Centre_records>();
		SQLiteDatabase db = this.getWritableDatabase();

		String count = "SELECT c_id, center_id, center_name, center_address, center_status, image_width, image_height FROM centre_records";

		Cursor mcursor = db.rawQuery(count, null);
		mcursor.moveToFirst();

		if (!mcursor.isAfterLast()) {
			do {
				Centre_records uarray = new Centre_records();
				uarray.setC_id(mcursor.getInt(0));
				// center_id is read as an int here, while center_images rows read their center_id
				// as a string.
				uarray.setCenter_id(mcursor.getInt(1));
				uarray.setCenter_name(mcursor.getString(2));
				uarray.setCenter_address(mcursor.getString(3));
				uarray.setCenter_status(mcursor.getString(4));
				// Image width and height are read back as ints, matching how addCenterRecords
				// stores them.
				uarray.setImage_width(mcursor.getInt(5));
				uarray.setImage_height(mcursor.getInt(6));
				qlist.add(uarray);
			} while (mcursor.moveToNext());
		}
		mcursor.close();
		return qlist;
	}
	
	public ArrayList<Nos_detail> getNosRecords(int cidd) {

		ArrayList<Nos_detail> qlist = new ArrayList<Nos_detail>();
		SQLiteDatabase db = this.getWritableDatabase();

		// cidd is placed straight into the SQL as an int, so only rows with that exact c_id
		// return.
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

		ArrayList<Center_Images> qlist = new ArrayList<Center_Images>();
		SQLiteDatabase db = this.getWritableDatabase();

		String count = "SELECT center_id, uid, datetime, sheet_image, c_id, nos_id FROM center_images WHERE center_id = ? and uid = ? and c_id="+c_id+" and nos_id="+nos_id;

		// The bound values fill the ? marks in order: batchid is compared with center_id, then
		// uiid with uid. Swapping them in the array swaps the columns they are matched against.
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


	/**
	 * Returns one Center_Images per row of center_images, or an empty list when the table has no
	 * rows.
	 */
	public ArrayList<Center_Images> getAllCenterImages()
	{
		ArrayList<Center_Images> qlist=new ArrayList<Center_Images>();
		 SQLiteDatabase db=this.getWritableDatabase();
		 String count="SELECT center_id, uid, datetime, sheet_image, c_id, nos_id FROM center_images";
		 Cursor mcursor=db.rawQuery(count,null);
		 
		 // On an empty cursor moveToFirst leaves it after the last row, so the do-while is skipped
		 // and no row is read. Otherwise the loop visits each row exactly once.
		 mcursor.moveToFirst();
		 if(!mcursor.isAfterLast())
		 {
			 do
			 {
				 Center_Images uarray=new Center_Images();
				 uarray.setCenter_id(mcursor.getString(0));
				 uarray.setUid(mcursor.getString(1));
				 uarray.setDatetime(mcursor.getString(2));
				 uarray.setSheet_image(mcursor.getString(3));
				 // c_id and nos_id are read as ints, while center_id is read as a string.
				 uarray.setC_id(mcursor.getInt(4));
				 uarray.setNos_id(mcursor.getInt(5));
				 qlist.add(uarray);
			 }while(mcursor.moveToNext());
		 }
		 // Only the cursor is closed. The database object stays with the helper.
		 mcursor.close();
		 return qlist;
	}
	
	//audit_response
	public  ArrayList<Viva_response>  getAuditResponse(String useridd,int c_id,int nos_id)
	{
		ArrayList<Viva_response> vivalist=new ArrayList<Viva_response>();
		 SQLiteDatabase db=this.getWritableDatabase();
		 // The ints are written into the SQL as decimal text, so c_id=3 and nos_id=7 give "c_id=3
		 // and nos_id=7". Only userid goes through the ? placeholder.
		 String count="SELECT userid, batchid, qid, q_common_id, set_id, ques_response, consumed_time, c_id, nos_id, question_remark, center_id, datetime FROM audit_response" +
				 " WHERE userid=? and c_id="+c_id+" and nos_id="+nos_id;
		 Cursor mcursor=db.rawQuery(count,new String[]{String.valueOf(useridd)});
		 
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
	/**
	 * Same column order as getAuditResponse, but with no filter. Every audit_response row is
	 * returned.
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
	 * Same mapping as getAllAuditLocProfileResponse, narrowed to one userid, c_id and nos_id.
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
	 * The rows are selected by batch_id alone, and one User_array is returned for each matching
	 * row.
	 */
	public  ArrayList<User_array>  getTimeStatusAllUID(int batchid,int uid)
	{
		ArrayList<User_array>	 user_arlist =new ArrayList<User_array>();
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
        		         // paper_type_id is the only numeric field. uid and the three time fields
        		         // stay strings.
        		         user_array.setPaper_type_id(cursor.getInt(4));
        		         Log.d("Inside DB","getuser array: "+cursor.getString(0));
        		         user_arlist.add(user_array);
        		         
        		     }while(cursor.moveToNext());
        		 }
        		cursor.close();
        		return user_arlist;
        
	}
	
	
	/**
	 * Returns the last row the cursor yields for this uid and paper type, or null when none
	 * matches. Each pass of the loop replaces the previous object.
	 */
	public User_array  getTimeStatusAll(int uid,int paptype)
	{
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
	 * Scans the whole user_array table but keeps only the last row read. Returns null when the
	 * table is empty.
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
	 * Same result as getTimeStatusAllUID for the same batch id.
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
	 * Filters by both batch and paper type. This is the only user_array query that also selects
	 * userid (index 5), so objects from the other user_array methods never have userid set.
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
        		         user_array.setUserid(cursor.getString(5));
        		         qlist.add(user_array);
        		         Log.d("Inside DB","getuser array: "+cursor.getString(0));
        		     }while(cursor.moveToNext());
        		 }
        		cursor.close();
        		return qlist;
        
	}
	
	
	/**
	 * Returns every user_question_paper row.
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
	                 // The isblank column goes into setIsNull as a string.
	                 batch.setIsNull(mcursor.getString(5));
				Log.d("Inside DB","user_question_paper: "+mcursor.getInt(0));
			qlist.add(batch);
			}while(mcursor.moveToNext());
		}
		mcursor.close();
		return qlist;
	}
	
	
	
	
	/**
	 * DISTINCT folds together only rows that are equal in all sixteen selected columns. Two rows
	 * for the same user_id that differ in any column, such as login_count, both come back.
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
				 		  // city_id is the only column read as an int in this mapping.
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
						  // The longitude column goes into setLongiitude, spelled as the bean
						  // defines it.
						  udetail.setLongiitude(mcursor.getString(15));
						  
						  userdetaillist.add(udetail);
						  Log.d("Inside DB","user_detail: "+mcursor.getInt(0));
					}while(mcursor.moveToNext());
		
		}
	    mcursor.close();
		return userdetaillist;
}
	
	
	


	
	/**
	 * Same mapping as getUserRespDetailsAll, for a single user_id within the batch. user_id is
	 * bound through ?, while batchid is written into the SQL as text.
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
	 * Returns every viva_image row for the batch. An unknown batch id yields an empty list.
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
	 * Returns every viva_response row for the batch, with all response and expected-question
	 * columns.
	 */
	public  ArrayList<Viva_response> getAllVivaResponse(int batchid)
	{
		ArrayList<Viva_response> vivalist=new ArrayList<Viva_response>();
		 SQLiteDatabase db=this.getWritableDatabase();
		 // The SELECT order is not the numeric order of the names. consumed_time sits at index 13,
		 // between expected_q_id3 and ques_response5, and ques_response5/6 and expected_q_id4/5
		 // come after it. Inserting or removing a column means shifting every getter index that
		 // follows it.
		 String count="SELECT userid, batchid, qid, q_common_id, set_id, ques_response, ques_response2, ques_response3, ques_response4, expected_q_id, " +
				 	  "expected_q_id1, expected_q_id2, expected_q_id3, consumed_time, ques_response5, ques_response6, expected_q_id4, expected_q_id5 FROM viva_response WHERE batchid="+batchid;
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
				 qarray.setResponse2(mcursor.getString(6));
				 qarray.setResponse3(mcursor.getString(7));
				 qarray.setResponse4(mcursor.getString(8));
				 qarray.setExpected_q_id(mcursor.getString(9));
				 qarray.setExpected_q_id1(mcursor.getString(10));
				 qarray.setExpected_q_id2(mcursor.getString(11));
				 qarray.setExpected_q_id3(mcursor.getString(12));
				 // Index 13 is consumed_time. Indexes 14 and 15 are ques_response5 and
				 // ques_response6, and 16 and 17 are expected_q_id4 and expected_q_id5.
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


	/** Get all Viva Response details based on batchid and userid*/
	public ArrayList<Viva_response> getAllVivaResponseUID(int batchid, String user_id) 
	{
		// Returns every viva_response row for the batch and user, or an empty list (never null)
		// when none match. The int batch id is written into the SQL text, while the user id is
		// bound through the ? argument.
		ArrayList<Viva_response> vivalist = new ArrayList<Viva_response>();
		SQLiteDatabase db = this.getWritableDatabase();
		/*Select Query*/
		String selectQuery = "SELECT userid, batchid, qid, q_common_id, set_id, ques_response, ques_response2, ques_response3, ques_response4, expected_q_id, expected_q_id1, expected_q_id2, expected_q_id3, consumed_time, ques_response5, ques_response6, expected_q_id4, expected_q_id5 FROM viva_response WHERE batchid="+batchid+" and userid =?";
		/*Cursor To Point Row in the Database*/
		Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(user_id)});
		// On an empty cursor moveToFirst leaves it after the last row, so the isAfterLast test
		// skips the do-while that would otherwise read a row that is not there.
		cursor.moveToFirst();
		/* Looping Through  All the Rows*/
		if (!cursor.isAfterLast()) {
			do {
				// Getter indexes follow the SELECT column order, so changing that list means
				// renumbering every getter below.
				Viva_response qarray = new Viva_response();
				qarray.setUserid(cursor.getString(0));
				qarray.setBatchid(cursor.getInt(1));
				qarray.setQid(cursor.getString(2));
				qarray.setQ_common_id(cursor.getString(3));
				qarray.setSet_id(cursor.getString(4));
				qarray.setResponse(cursor.getString(5));
				qarray.setResponse2(cursor.getString(6));
				qarray.setResponse3(cursor.getString(7));
				qarray.setResponse4(cursor.getString(8));
				qarray.setExpected_q_id(cursor.getString(9));
				qarray.setExpected_q_id1(cursor.getString(10));
				qarray.setExpected_q_id2(cursor.getString(11));
				qarray.setExpected_q_id3(cursor.getString(12));
				qarray.setConsume_time(cursor.getString(13));
				qarray.setResponse5(cursor.getString(14));
				qarray.setResponse6(cursor.getString(15));
				qarray.setExpected_q_id4(cursor.getString(16));
				qarray.setExpected_q_id5(cursor.getString(17));
				vivalist.add(qarray);
				Log.d("Inside DB", "viva_response: "+cursor.getInt(0));
			} while (cursor.moveToNext());
		}
		cursor.close();
		return vivalist;
	}

	/** Get all Viva Assessment GPS locations based on batch id *//*
	batch_id, userid, latitude, longitude, viva_status*/
	public ArrayList<Viva_Status> getAllLatLong(int batchId) 
	{
		// Returns all rows of tbl_viva_status for one batch across every user, or an empty list
		// when none match.
		ArrayList<Viva_Status> latlong = new ArrayList<Viva_Status>();
		SQLiteDatabase db = this.getWritableDatabase();
		/*Select Query*/
		String selectQuery = "SELECT userid, batch_id, latitude, longitude, viva_status FROM tbl_viva_status WHERE batch_id="+batchId;
		/*Cursor To Point Row in the Database*/
		Cursor cursor = db.rawQuery(selectQuery, null);
		cursor.moveToFirst();
		/* Looping Through  All the Rows*/
		if (!cursor.isAfterLast()) {
			do {
				Viva_Status viva = new Viva_Status();
				viva.setUserid(cursor.getString(0));
				viva.setBatch_id(cursor.getInt(1));
				viva.setLatitude(cursor.getString(2));
				viva.setLongitude(cursor.getString(3));
				viva.setViva_status(cursor.getInt(4));
				latlong.add(viva);
				Log.d("Inside DB", "tbl_viva_status: "+cursor.getString(0));
			} while (cursor.moveToNext());
		}
		cursor.close();
		return latlong;
	}

	/** Get all Viva Assessment GPS locations based on batch id and userid*//*
	batch_id, userid, latitude, longitude, viva_status*/
	public ArrayList<Viva_Status> getAllLatLongUID(int bid, String uid) 
	{
		// This is getAllLatLong narrowed to one user; a user with several rows for the batch gets
		// all of them.
		ArrayList<Viva_Status> latlong = new ArrayList<Viva_Status>();
		SQLiteDatabase db = this.getWritableDatabase();
		/*Select Query*/
		String selectQuery = "SELECT userid, batch_id, latitude, longitude, viva_status FROM tbl_viva_status WHERE batch_id="+bid+" and userid=?";
		/*Cursor To Point Row in the Database*/
		Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(uid)});
		cursor.moveToFirst();
		/* Looping Through  All the Rows*/
		if (!cursor.isAfterLast()) {
			do {
				Viva_Status viva = new Viva_Status();
				viva.setUserid(cursor.getString(0));
				viva.setBatch_id(cursor.getInt(1));
				viva.setLatitude(cursor.getString(2));
				viva.setLongitude(cursor.getString(3));
				viva.setViva_status(cursor.getInt(4));
				latlong.add(viva);
				Log.d("Inside DB", "tbl_viva_status: "+cursor.getString(0));
			} while (cursor.moveToNext());
		}
		cursor.close();
		return latlong;
	}

	/** Get all Candidate Feedback details based on batchid */
	public ArrayList<CandidateFeedback> getAllCandidateFeedback(int batchid) 
	{
		// Returns every tbl_candidate_feedback row for the batch, or an empty list when none
		// match.
		ArrayList<CandidateFeedback> candifeedback = new ArrayList<CandidateFeedback>();
		SQLiteDatabase db = this.getWritableDatabase();
		/*Select Query*/
		String selectQuery = "SELECT uid, userid, batchid, datetime, latitude, longitude, quest1, quest2, quest3, quest4, quest5, quest6, quest7, quest8, quest9, quest10, quest11, quest12, quest13, quest14 FROM tbl_candidate_feedback WHERE batchid='"+batchid+"'";
		/*Cursor To Point Row in the Database*/
		Cursor cursor = db.rawQuery(selectQuery, null);
		cursor.moveToFirst();
		/* Looping Through  All the Rows*/
		if (!cursor.isAfterLast()) {
			do {
				CandidateFeedback feedback = new CandidateFeedback();
				// Indexes 0 to 19 follow the SELECT list, with quest1 to quest14 at 6 to 19.
				feedback.setUid(cursor.getInt(0));
				feedback.setUserid(cursor.getString(1));
				feedback.setBatcid(cursor.getString(2));
				feedback.setDatetime(cursor.getString(3));
				feedback.setLatitude(cursor.getString(4));
				feedback.setLongitude(cursor.getString(5));
				feedback.setQuest1(cursor.getString(6));
				feedback.setQuest2(cursor.getString(7));
				feedback.setQuest3(cursor.getString(8));
				feedback.setQuest4(cursor.getString(9));
				feedback.setQuest5(cursor.getString(10));
				feedback.setQuest6(cursor.getString(11));
				feedback.setQuest7(cursor.getString(12));
				feedback.setQuest8(cursor.getString(13));
				feedback.setQuest9(cursor.getString(14));
				feedback.setQuest10(cursor.getString(15));
				feedback.setQuest11(cursor.getString(16));
				feedback.setQuest12(cursor.getString(17));
				feedback.setQuest13(cursor.getString(18));
				feedback.setQuest14(cursor.getString(19));
				candifeedback.add(feedback);
				Log.d("Inside DB", "tbl_candidate_feedback "+cursor.getInt(0));
			} while (cursor.moveToNext());
		}
		cursor.close();
		return candifeedback;
	}
	
	/** Get all Candidate Feedback details based on batchid and uid */
	public ArrayList<CandidateFeedback> getAllCandidateFeedbackUID(int batchid, String userid) 
	{
		ArrayList<CandidateFeedback> candifeedback = new ArrayList<CandidateFeedback>();
		SQLiteDatabase db = this.getWritableDatabase();
		/*Select Query*/
		String selectQuery = "SELECT uid, userid, batchid, datetime, latitude, longitude, quest1, quest2, quest3, quest4, quest5, quest6, quest7, quest8, quest9, quest10, quest11, quest12, quest13, quest14 FROM tbl_candidate_feedback WHERE batchid='"+batchid+"' and userid=?";
		/*Cursor To Point Row in the Database*/
		Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(userid)});
		cursor.moveToFirst();
		/* Looping Through  All the Rows*/
		if (!cursor.isAfterLast()) {
			do {
				CandidateFeedback feedback = new CandidateFeedback();
				feedback.setUid(cursor.getInt(0));
				feedback.setUserid(cursor.getString(1));
				feedback.setBatcid(cursor.getString(2));
				feedback.setDatetime(cursor.getString(3));
				feedback.setLatitude(cursor.getString(4));
				feedback.setLongitude(cursor.getString(5));
				feedback.setQuest1(cursor.getString(6));
				feedback.setQuest2(cursor.getString(7));
				feedback.setQuest3(cursor.getString(8));
				feedback.setQuest4(cursor.getString(9));
				feedback.setQuest5(cursor.getString(10));
				feedback.setQuest6(cursor.getString(11));
				feedback.setQuest7(cursor.getString(12));
				feedback.setQuest8(cursor.getString(13));
				feedback.setQuest9(cursor.getString(14));
				feedback.setQuest10(cursor.getString(15));
				feedback.setQuest11(cursor.getString(16));
				feedback.setQuest12(cursor.getString(17));
				feedback.setQuest13(cursor.getString(18));
				feedback.setQuest14(cursor.getString(19));
				candifeedback.add(feedback);
				Log.d("Inside DB", "tbl_candidate_feedback "+cursor.getInt(0));
			} while (cursor.moveToNext());
		}
		cursor.close();
		return candifeedback;
	}

	/** Add Viva Expected Questions to table tbl_viva_expected
	 * [qid, q_common_id, expected_q_id, set_id, eng_expected_answer, hindi_expected_answer, eng_option_a, eng_option_b, hindi_option_a, hindi_option_b]*/
	public void addVivaExpected(Viva_expected vivaexpect)
	{
		// insert reports a failure by returning -1 rather than throwing, and the result is
		// dropped, so such a failure never reaches this catch and the caller gets no sign of it.
		SQLiteDatabase db = this.getWritableDatabase();
		try {
			ContentValues values = new ContentValues();
			values.put("qid", vivaexpect.getQid());
			values.put("q_common_id", vivaexpect.getQ_common_id());
			values.put("expected_q_id", vivaexpect.getExpected_q_id());
			values.put("set_id", vivaexpect.getSet_id());
			values.put("eng_expected_answer", vivaexpect.getEng_expected_answer());
			values.put("hindi_expected_answer", vivaexpect.getHindi_expected_answer());
			values.put("eng_option_a", vivaexpect.getEng_option_a());
			values.put("eng_option_b", vivaexpect.getEng_option_b());
			values.put("hindi_option_a", vivaexpect.getHindi_option_a());
			values.put("hindi_option_b", vivaexpect.getHindi_option_b());
			Log.d("Inside DB", "tbl_viva_expected "+vivaexpect.getExpected_q_id());
			db.insert("tbl_viva_expected", null, values);
		} catch (SQLException ex) 
		{
			ex.printStackTrace();
		}
	}

	/**Check Viva Expected questions existence based on expected_q_id */
	public String getVivaexpectedExists(String expectedqid)
	{
		SQLiteDatabase db = this.getWritableDatabase();
		// "0" is the not-found result; otherwise the loop keeps the last match, which equals the
		// argument. A stored expected_q_id of "0" therefore gives the same answer as no row.
		String exist="0";
		String selectQuery = "SELECT expected_q_id FROM tbl_viva_expected WHERE expected_q_id =?";
		Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(expectedqid)});
		cursor.moveToFirst();
		if (!cursor.isAfterLast()) {
			do {
				exist=cursor.getString(0);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return exist;
	}
	/**Get Viva Expected questions based on common id && setid*//*
	[qid, q_common_id, expected_q_id, set_id, eng_expected_answer, hindi_expected_answer, eng_option_a, eng_option_b, hindi_option_a, hindi_option_b]*/
	public ArrayList<Viva_expected> getVivaExpectedQues(String comid, String setid) 
	{
		// Both filters are bound as text. Returns an empty list when nothing matches both.
		ArrayList<Viva_expected> qlist = new ArrayList<Viva_expected>();
		SQLiteDatabase db = this.getWritableDatabase();
		/*Select Query*/
		String selectQuery = "SELECT qid, q_common_id, expected_q_id, set_id, eng_expected_answer, hindi_expected_answer, eng_option_a, eng_option_b, hindi_option_a, hindi_option_b FROM tbl_viva_expected WHERE q_common_id = ? and set_id = ?";
		/*Cursor To Point Row in the Database*/
		Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(comid), String.valueOf(setid)});
		cursor.moveToFirst();
		/* Looping Through  All the Rows*/
		if (!cursor.isAfterLast()) {
			do {
				Viva_expected uarray = new Viva_expected();
				uarray.setQid(cursor.getString(0));
				uarray.setQ_common_id(cursor.getString(1));
				uarray.setExpected_q_id(cursor.getString(2));
				uarray.setSet_id(cursor.getString(3));
				uarray.setEng_expected_answer(cursor.getString(4));
				uarray.setHindi_expected_answer(cursor.getString(5));
				uarray.setEng_option_a(cursor.getString(6));
				uarray.setEng_option_b(cursor.getString(7));
				uarray.setHindi_option_a(cursor.getString(8));
				uarray.setHindi_option_b(cursor.getString(9));
				qlist.add(uarray);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return qlist;
	}

	/**Add Blank Questions Details When Blank Questions submitted [centerid, batchid, userid, papertime, quesblankdetails, ansblankdetails] */
	public void addBlankQuesRecords(BlankQuestions batch_record) 
	{
		// Adds one row per call. getBlankEntryExists tells whether a row for the same centre,
		// batch and user is already there, in which case updateBlankQuesRecords applies.
		SQLiteDatabase db = this.getWritableDatabase();
		try {
			ContentValues values = new ContentValues();
			values.put("centerid", batch_record.getCenterid());
			values.put("batchid", batch_record.getBatchid());
			values.put("userid", batch_record.getUserid());
			values.put("papertime", batch_record.getPapertime());
			values.put("quesblankdetails", batch_record.getQuesblankdetails());
			values.put("ansblankdetails", batch_record.getAnsblankdetails());
			Log.d("getUserid ", "tbl_blankquestions "+batch_record.getUserid());
			db.insert("tbl_blankquestions", null, values);
		} catch (SQLException ex) {
			ex.printStackTrace();
		}
	}

	/**Update Blank questions details based on centerid, batchid, userid */
	public void updateBlankQuesRecords(BlankQuestions blank_record) 
	{
		SQLiteDatabase db = this.getWritableDatabase();
		// Only papertime and the two detail columns change; centerid, batchid and userid select
		// the row. When no row matches, nothing changes and no row is added.
		try {
			ContentValues values = new ContentValues();
			values.put("papertime", blank_record.getPapertime());
			values.put("quesblankdetails",blank_record.getQuesblankdetails());
			values.put("ansblankdetails",blank_record.getAnsblankdetails());
			db.update("tbl_blankquestions",values,"centerid ="+ blank_record.getCenterid()+" and "+"batchid ="+ blank_record.getBatchid()+" and "+"userid = ?", new String[]{String.valueOf(blank_record.getUserid())});
		} catch (SQLException ex) 
		{
			ex.printStackTrace();
		}
	}
	
	/** Get all blank questions details */
	public ArrayList<BlankQuestions> getAllBlankQuestions() 
	{
		// Has no filter, so it returns every saved blank-questions row for all batches and users.
		ArrayList<BlankQuestions> allblankQuestions = new ArrayList<BlankQuestions>();
		SQLiteDatabase db = this.getWritableDatabase();
		String selectQuery = "SELECT centerid, batchid, userid, papertime, quesblankdetails, ansblankdetails FROM tbl_blankquestions";
		Cursor cursor = db.rawQuery(selectQuery, null);
		cursor.moveToFirst();
		if (!cursor.isAfterLast()) {
			do {
				BlankQuestions blankQuestions = new BlankQuestions();
				blankQuestions.setCenterid(cursor.getInt(0));
				blankQuestions.setBatchid(cursor.getInt(1));
				blankQuestions.setUserid(cursor.getString(2));
				blankQuestions.setPapertime(cursor.getString(3));
				blankQuestions.setQuesblankdetails(cursor.getString(4));
				blankQuestions.setAnsblankdetails(cursor.getString(5));
				allblankQuestions.add(blankQuestions);
				Log.d("Inside DB", "tbl_blankquestions: "+cursor.getString(0));
			} while (cursor.moveToNext());
		}
		cursor.close();
		return allblankQuestions;
	}
	
	/** Get blank question details based on batch id and userid */
	public ArrayList<BlankQuestions> getAllBlankQuestionsUID(int batchid, String userid) 
	{
		// Centre is not part of the filter, so rows for the same batch and user from different
		// centres all come back.
		ArrayList<BlankQuestions> allblankQuestions = new ArrayList<BlankQuestions>();
		SQLiteDatabase db = this.getWritableDatabase();
		/*Select Query*/
		String selectQuery = "SELECT centerid, batchid, userid, papertime, quesblankdetails, ansblankdetails FROM tbl_blankquestions WHERE batchid="+batchid+" and userid = ?";
		/*Cursor To Point Row in the Database*/
		Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(userid)});
		cursor.moveToFirst();
		/* Looping Through  All the Rows*/
		if (!cursor.isAfterLast()) {
			do {
				BlankQuestions blankQuestions = new BlankQuestions();
				blankQuestions.setCenterid(cursor.getInt(0));
				blankQuestions.setBatchid(cursor.getInt(1));
				blankQuestions.setUserid(cursor.getString(2));
				blankQuestions.setPapertime(cursor.getString(3));
				blankQuestions.setQuesblankdetails(cursor.getString(4));
				blankQuestions.setAnsblankdetails(cursor.getString(5));
				allblankQuestions.add(blankQuestions);
				Log.d("Inside DB", "tbl_blankquestions: "+cursor.getString(0));
			} while (cursor.moveToNext());
		}
		cursor.close();
		return allblankQuestions;
	}
	
	/** Get all blank questions details based on Batch ID */
	public ArrayList<BlankQuestions> getAllBlankQuestions(int batchId) 
	{
		// Filters by batch only and returns every user's rows for it.
		ArrayList<BlankQuestions> allblankQuestions = new ArrayList<BlankQuestions>();
		SQLiteDatabase db = this.getWritableDatabase();
		String selectQuery = "SELECT centerid, batchid, userid, papertime, quesblankdetails, ansblankdetails FROM tbl_blankquestions WHERE batchid="+batchId;
		Cursor cursor = db.rawQuery(selectQuery, null);
		cursor.moveToFirst();
		if (!cursor.isAfterLast()) {
			do {
				BlankQuestions blankQuestions = new BlankQuestions();
				blankQuestions.setCenterid(cursor.getInt(0));
				blankQuestions.setBatchid(cursor.getInt(1));
				blankQuestions.setUserid(cursor.getString(2));
				blankQuestions.setPapertime(cursor.getString(3));
				blankQuestions.setQuesblankdetails(cursor.getString(4));
				blankQuestions.setAnsblankdetails(cursor.getString(5));
				allblankQuestions.add(blankQuestions);
				Log.d("Inside DB", "tbl_blankquestions: "+cursor.getString(0));
			} while (cursor.moveToNext());
		}
		cursor.close();
		return allblankQuestions;
	}

	/** Get blank question details based on userid; the last matching row wins */
	public BlankQuestions getBlankQuestions(String userid) 
	{
		// Stays null when no row matches, so callers must check before use.
		BlankQuestions blankQuestions = null;
		SQLiteDatabase db = this.getWritableDatabase();
		/*Select Query*/
		String selectQuery = "SELECT centerid, batchid, userid, papertime, quesblankdetails, ansblankdetails FROM tbl_blankquestions WHERE userid= ?";
		/*Cursor To Point Row in the Database*/
		Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(userid)});
		cursor.moveToFirst();
		/* Looping Through  All the Rows*/
		if (!cursor.isAfterLast()) {
			do {
				blankQuestions = new BlankQuestions();
				blankQuestions.setCenterid(cursor.getInt(0));
				blankQuestions.setBatchid(cursor.getInt(1));
				blankQuestions.setUserid(cursor.getString(2));
				blankQuestions.setPapertime(cursor.getString(3));
				blankQuestions.setQuesblankdetails(cursor.getString(4));
				blankQuestions.setAnsblankdetails(cursor.getString(5));
				Log.d("Inside DB", "tbl_blankquestions: "+cursor.getString(0));
			} while (cursor.moveToNext());
		}
		cursor.close();
		return blankQuestions;
	}

	/** check blank question record exists based on centerid, batchid and userid */
	public String getBlankEntryExists(int cnampid,int bacthid, String userid)
	{
		SQLiteDatabase db = this.getWritableDatabase();
		// "0" means no matching row; otherwise this holds the stored userid of the last match.
		String exist="0";
		String selectQuery = "SELECT userid FROM tbl_blankquestions WHERE centerid="+cnampid+" and batchid="+bacthid+" and userid= ?";
		Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(userid)});
		cursor.moveToFirst();
		if (!cursor.isAfterLast()) {
			do {
				exist=cursor.getString(0);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return exist;
	}
	

	/** Delte all audit tables*/
	public void deleteAllcenterAuditRecords() 
	{
		// getWritableDatabase returns the same open database on every call while it stays open, so
		// these eight names refer to one connection. Each delete with a null where clause empties
		// its whole table. There is no transaction, so if one delete throws, tables earlier in the
		// list stay cleared.
		SQLiteDatabase db = this.getWritableDatabase();
		SQLiteDatabase db1 = this.getWritableDatabase();
		SQLiteDatabase db2 = this.getWritableDatabase();
		SQLiteDatabase db3 = this.getWritableDatabase();
		SQLiteDatabase db4 = this.getWritableDatabase();
		SQLiteDatabase db5 = this.getWritableDatabase();
		SQLiteDatabase db6 = this.getWritableDatabase();
		SQLiteDatabase db7 = this.getWritableDatabase();
		db.delete("center_images", null, null);
		db1.delete("centre_records", null, null);
		db2.delete("nos_detail", null, null);
		db3.delete("audit_question_record", null, null);
		db4.delete("audit_response", null, null);
		db5.delete("tbl_audit_status", null, null);
		db6.delete("centeraudit_loc_profile", null, null);
		db7.delete("user_array_audit", null, null);

	}

	/** Delete All Assessment Tables*/
	public void deleteAllAssessmentRecords() 
	{
		// Same pattern as deleteAllcenterAuditRecords: sixteen tables are emptied one by one in
		// the order listed, with no enclosing transaction.
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete("batch_record", null, null);
		SQLiteDatabase db1 = this.getWritableDatabase();
		db1.delete("question_record", null, null);
		SQLiteDatabase db2 = this.getWritableDatabase();
		db2.delete("user_array", null, null);
		SQLiteDatabase db3 = this.getWritableDatabase();
		db3.delete("user_question_paper", null, null);
		SQLiteDatabase db4 = this.getWritableDatabase();
		db4.delete("user_detail", null, null);
		SQLiteDatabase db5 = this.getWritableDatabase();
		db5.delete("user_image", null, null);
		SQLiteDatabase db6 = this.getWritableDatabase();
		db6.delete("viva_response", null, null);
		SQLiteDatabase db7 = this.getWritableDatabase();
		db7.delete("tbl_viva_status", null, null);
		SQLiteDatabase db8 = this.getWritableDatabase();
		db8.delete("viva_image", null, null);
		SQLiteDatabase db9 = this.getWritableDatabase();
		db9.delete("lang_record", null, null);
		SQLiteDatabase db10 = this.getWritableDatabase();
		db10.delete("city_record", null, null);
		SQLiteDatabase db11 = this.getWritableDatabase();
		db11.delete("tbl_assessor_feedback", null, null);
		SQLiteDatabase db12 = this.getWritableDatabase();
		db12.delete("tbl_candidate_feedback", null, null);
		SQLiteDatabase db13 = this.getWritableDatabase();
		db13.delete("tbl_assessor_profile", null, null);
		SQLiteDatabase db14 = this.getWritableDatabase();
		db14.delete("tbl_viva_expected", null, null);
		SQLiteDatabase db15 = this.getWritableDatabase();
		db15.delete("tbl_blankquestions", null, null);		
	}
}
