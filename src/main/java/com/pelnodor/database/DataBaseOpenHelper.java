/*
 * Gives the app one shared helper for its SQLite file Pelnodor.db, which lives in the fixed
 * DB_PATH directory. createDataBase first probes that path with checkDataBase. When the file
 * cannot be opened, it has the superclass create the file, closes the helper, and then
 * copyDataBase streams the bundled asset of the same name over it. onCreate builds one CREATE
 * TABLE statement per table into instance fields and runs them in a fixed sequence on the database
 * it is given. getInstance builds one instance on first use, tied to the application context, and
 * close releases any handle held here before the superclass closes its own.
 */
package com.pelnodor.database;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * This silences the lint warning for the hard-coded /data/data path in DB_PATH. That path names
 * the package com.pelnodor.app, so checkDataBase and copyDataBase reach the helper's file only when
 * the app runs under that package.
 */
@SuppressLint("SdCardPath")
public class DataBaseOpenHelper extends VivaExpectedAndBlankQuestions{
    /**
     * The same name is used for the asset that copyDataBase reads and for the file under DB_PATH.
     * The two must match, because the copy writes the asset's bytes to DB_PATH plus this name.
     */
    private static final String DATABASE_NAME = "Pelnodor.db";
    /**
     * Schema version passed to the superclass constructor; it is public, so other code can read
     * it.
     */
    public static final int DATABASE_VERSION = 1;
    private static final int VER_LAUNCH = 1;

    //The Android's default system path of your application database.
    private static String DB_PATH = "/data/data/com.pelnodor.app/databases/";
    /**
     * Set once by getInstance and then returned on every later call; it holds an application
     * context, not an Activity's.
     */
    private static DataBaseOpenHelper mInstance = null;
    /**
     * close checks this handle for null before closing it, so close works whether or not a handle
     * is held here.
     */
    private SQLiteDatabase myDataBase;
    /**
     * Source of the AssetManager that copyDataBase opens the bundled database from; under
     * getInstance it is the application context.
     */
    private Context myContext;

    /**
     * DDL strings, one per table. Each stays null until onCreate assigns it, and only onCreate
     * reads them.
     */
    String BATCH_RECORD_TABLE, USER_ARRAY_TABLE, QUESTION_RECORD_TABLE, AUDIT_QUESTION_RECORD_TABLE, USER_QUESTION_PAPER_TABLE, LANGUAGE_TABLE,
            USER_DETAIL_TABLE, AUDIT_USER_DETAIL_TABLE, CITY_RECORD_TABLE, IMAGE_RECORD_TABLE, VIVA_IMAGE_TABLE, VIVA_STATUS_TABLE, TBL_AUDIT_STATUS,
            VIVA_RESPONSE_TABLE, CENTERAUDIT_LOC_PROFILE, USER_ARRAY_AUDIT, TBL_ASSESSOR_PROFILE, TBL_CANDIDATE_FEEDBACK, TBL_ASSESSOR_FEEDBACK,
            AUDIT_RESPONSE_TABLE, MONITORING_USER_ARRAY_TABLE, MONITORING_BATCHES_TABLE, MONITORING_USERS_DETAILS_TABLE, PHOTO_BURST_TABLE,PHYSICAL_BATCH_TABLE,
            LOCATION_MONITORING_TABLE, ATTENDANCE_PRACTICAL_TABLE, ATTENDANCE_THEORY_TABLE, PHYSICAL_USER_ARRAY,PHYSICAL_NOS_RECORD,PHYSICAL_NOS_RESPONSE,
            PHYSICAL_MONITORING_BATCHES_TABLE, MONITORING_USERS_DETAILS_PHYSICAL_TABLE, CENTER_IMAGES, CENTER_RECORDS, NOS_DETAILS, TBL_VIVA_EXPECTED, TBL_BLANK_QUESTIONS;

    /**
     * synchronized, so two threads calling at once cannot both see null and build two helpers.
     * After the first call, the same instance is returned whatever context is passed.
     */
    public static synchronized DataBaseOpenHelper getInstance(Context ctx) {

        /**
         * use the application context so that an Activity's
         * context is not accidentally leaked.
         */
        if (mInstance == null) {
            mInstance = new DataBaseOpenHelper(ctx.getApplicationContext());
        }
        return mInstance;
    }

    /**
     * Public, so code that calls it directly gets a helper separate from the one that getInstance
     * caches in mInstance.
     */
    public DataBaseOpenHelper(Context context) {
        // Registers DATABASE_NAME and DATABASE_VERSION with the superclass, which the inherited
        // getReadableDatabase and close act on.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.myContext = context;
    }

    /**
     * Creates a empty database on the system and rewrites it with your own database.
     * */
    public void createDataBase() throws IOException{
        // checkDataBase swallows the open error, so false covers both a missing file and one that
        // exists but cannot be opened read-only. In either case the asset is copied.
        boolean dbExist = checkDataBase();
        // When the file opens, nothing is copied, so a database already holding data from earlier
        // runs is kept as it is.
        if(!dbExist){
            //By calling this method and empty database will be created into the default system path
            //of your application so we are gonna be able to overwrite that database with our database.
            this.getReadableDatabase();
            // The helper's handle is closed before the asset is copied over the same file.
            this.close();
            try {
                // FileOutputStream truncates the file before writing, so whatever was written
                // while creating it, including any tables from onCreate, is replaced by the
                // asset's bytes.
                copyDataBase();
            } catch (IOException e) {
                // An Error is unchecked, so this failure reaches callers even though only
                // IOException is declared, and a catch of IOException does not stop it.
                throw new Error("Error copying database");
            }
        }
    }

    /**
     * Check if the database already exist to avoid re-copying the file each time you open the application.
     * @return true if it exists, false if it doesn't
     */
    private boolean checkDataBase(){
        // Stays null unless the open succeeds, so it also serves as the result flag.
        SQLiteDatabase checkDB = null;
        try{
            String myPath = DB_PATH + DATABASE_NAME;
            // OPEN_READONLY without CREATE_IF_NECESSARY makes a missing file fail to open instead
            // of creating an empty one, so the probe never creates the file it is looking for.
            checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
        }catch(SQLiteException e){
        }
        // The probe handle is not kept; it is closed before the result is returned.
        if(checkDB != null){
            checkDB.close();
        }
        // Example: on a first install the file is absent, the open throws SQLiteException, checkDB
        // stays null, and this returns false.
        return checkDB != null ? true : false;
    }

    /**
     * Copies your database from your local assets-folder to the just created empty database in the
     * system folder, from where it can be accessed and handled.
     * This is done by transferring bytestream.
     * */
    void copyDataBase() throws IOException{
        //Open your local db as the input stream
        InputStream myInput = myContext.getAssets().open(DATABASE_NAME);
        // Path to the just created empty db
        String outFileName = DB_PATH + DATABASE_NAME;
        //Open the empty db as the output stream
        OutputStream myOutput = new FileOutputStream(outFileName);
        //transfer bytes from the input file to the output file
        byte[] buffer = new byte[1024];
        // Number of bytes read in the current pass; inside the loop it is between 1 and 1024.
        int length;
        // read returns -1 at the end of the asset, which ends the loop. Example: a 2500-byte asset
        // is written as 1024, then 1024, then 452 bytes.
        while ((length = myInput.read(buffer)) > 0){
            myOutput.write(buffer, 0, length);
        }
        //Close the streams
        myOutput.flush();
        // If a read or write throws first, control leaves before these closes, and createDataBase
        // turns the IOException into an Error.
        myOutput.close();
        myInput.close();
    }

    /**
     * Opens the same path the copy wrote to; unlike checkDataBase, it creates an empty file when
     * none exists.
     */
    public void openDataBase() throws SQLException {

        //Open the database
        String myPath = DB_PATH + DATABASE_NAME;
        // CREATE_IF_NECESSARY turns a missing file into a new empty one rather than an error.
        // NO_LOCALIZED_COLLATORS skips setting up the locale collator. A failed open throws
        // SQLiteException, a subclass of the declared SQLException.
        SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS | SQLiteDatabase.CREATE_IF_NECESSARY);

    }

    /**
     * synchronized on this instance, so two calls to close on the same helper run one after the
     * other.
     */
    @Override
    public synchronized void close() {

        if(myDataBase != null)
            myDataBase.close();
        // Runs after the local handle is closed, whether or not one was held, so createDataBase's
        // call to close also releases what the superclass holds before the file is overwritten.
        super.close();
    }

    /**
     * Works on the handle it is given and does not open or close it. The strings are built first
     * and executed afterwards. If any execSQL throws SQLException, the tables after it in the
     * sequence are not created.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        // batch_id is an INTEGER PRIMARY KEY, so it aliases SQLite's rowid and a second row with
        // the same batch_id is rejected.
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

        // No key or unique constraint, so the same batch_id and uid pair can be stored more than
        // once. batch_id matches batch_record only by value, as no foreign key is declared.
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

        // No key. VARCHAR gives TEXT affinity, so qid, q_common_id and set_id are compared as
        // text. The five BLOB columns hold raw image bytes.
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

        // Same question columns as question_record plus c_id, nos_id and questiontype.
        // hindi_viva_expected_answer comes last here, so inserts that rely on column position
        // differ between the two tables.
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

        // No key, so saving the same q_id again for a user adds another row rather than replacing
        // the first.
        USER_QUESTION_PAPER_TABLE = "CREATE TABLE user_question_paper("+
                " batch_id INTEGER," +
                " user_id VARCHAR," +
                " set_id VARCHAR," +
                " q_id VARCHAR," +
                " user_answer_id VARCHAR," +
                " consumed_time VARCHAR," +
                " isblank VARCHAR" +
                " )";

        // Same columns as audit_user_detail plus uid in first place.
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

        // Has no uid column, so rows here can only be matched by batch_id and user_id.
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

        // city_id aliases rowid, so each city id appears at most once; user_detail.city_id refers
        // to it by value only.
        CITY_RECORD_TABLE = "CREATE TABLE city_record("+
                " city_id INTEGER PRIMARY KEY  NOT NULL," +
                " city_name VARCHAR" +
                " )";

        // The SQL table name is user_image, so queries must use that name rather than the field
        // name.
        IMAGE_RECORD_TABLE = "CREATE TABLE user_image("+
                " batch_id INTEGER ," +
                "user_id VARCHAR," +
                " image BLOB," +
                " current_date_time VARCHAR" +
                " )";

        // batchid has INTEGER affinity, while userid, setid and assessorid have TEXT affinity.
        VIVA_IMAGE_TABLE = "CREATE TABLE viva_image("+
                " userid VARCHAR," +
                " batchid INTEGER," +
                " setid VARCHAR," +
                " assessorid VARCHAR," +
                " datetime VARCHAR," +
                " image BLOB" +
                " )";

        // Holds six expected question slots and six response slots in one row. The unsuffixed
        // column is the first of each set, and the suffixes start at 1 for expected_q_id but at 2
        // for ques_response.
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

        // Like viva_response but with a single ques_response, plus c_id, nos_id, question_remark,
        // center_id and datetime.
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

        // No key, so several status rows can exist for one userid and batch_id.
        VIVA_STATUS_TABLE = "CREATE TABLE tbl_viva_status("+
                " userid VARCHAR," +
                " name VARCHAR," +
                " batch_id INTEGER," +
                " viva_status VARCHAR," +
                " latitude VARCHAR," +
                " longitude VARCHAR" +
                " )";

        // Shares the six columns of tbl_viva_status, in the same order, and appends c_id and
        // nos_id.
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

        // lang_id aliases rowid, so a duplicate language id is rejected.
        LANGUAGE_TABLE = "CREATE TABLE lang_record("+
                " lang_id INTEGER PRIMARY KEY  NOT NULL," +
                " lang_name VARCHAR" +
                " )";

        // No key, so uid and batch_id may repeat across rows.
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

        // batches_monitoring and batches_physical_monitoring have identical column lists in the
        // same order.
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

        // Links to a batch through user_batch_id rather than a batch_id column, and has no key.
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

        // Extends the users_details_monitoring columns with id_status, id_image, image_out,
        // id_image_out, two more status flags, and datetimeIN and datetimeOUT, giving separate in
        // and out image slots per row.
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

        // SQLite table names are case-insensitive, so Location_monitoring also answers to
        // location_monitoring.
        LOCATION_MONITORING_TABLE = "CREATE TABLE Location_monitoring( " +
                "batch_id INTEGER," +
                " latitude VARCHAR," +
                " longitude VARCHAR" +
                " )";


        // attendance_practical and attendance_theory have the same fourteen columns in the same
        // order; only the table name differs.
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


        // No key, so every image saved here becomes a new row carrying its own location, center_id
        // and course_id.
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

        // batch_id has no key here, unlike in batch_record, so the same batch can appear more than
        // once.
        PHYSICAL_BATCH_TABLE = "CREATE TABLE physical_batch( " +
                "batch_id INTEGER," +
                " batch_no VARCHAR," +
                " batch_name VARCHAR," +
                " assessor_name VARCHAR," +
                " city VARCHAR," +
                " assessment_date VARCHAR," +
                " assessment_total_time VARCHAR" +
                " )";

        // Twenty-five columns: the login fields also found in user_array, the in and out image
        // slots of users_details_physical_monitoring, and sheet_image with its status and time.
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

        // Marks are stored with TEXT affinity, so arithmetic on them relies on SQLite's conversion
        // or a cast.
        PHYSICAL_NOS_RECORD = "CREATE TABLE physical_nos_record( " +
                "nos_id INTEGER," +
                " nos_detail VARCHAR," +
                " nos_theory_marks VARCHAR," +
                " nos_viva_marks VARCHAR" +
                " )";

        // Same mark columns as physical_nos_record plus batch_id and uid, which tie each set of
        // marks to a batch and user.
        PHYSICAL_NOS_RESPONSE = "CREATE TABLE physical_nos_response( " +
                "nos_id INTEGER," +
                " batch_id INTEGER," +
                " uid INTEGER," +
                " nos_detail VARCHAR," +
                " nos_theory_marks VARCHAR," +
                " nos_viva_marks VARCHAR" +
                " )";

        // DATETIME receives NUMERIC affinity in SQLite. center_id and uid have TEXT affinity here,
        // while other tables declare them INTEGER.
        CENTER_IMAGES = "CREATE TABLE center_images( " +
                "center_id VARCHAR," +
                " uid VARCHAR," +
                " datetime DATETIME," +
                " sheet_image BLOB," +
                " c_id INTEGER," +
                " nos_id INTEGER" +
                " )";

        // The table is named centre_records. c_id aliases rowid, so each c_id has one row,
        // carrying its own image_width and image_height.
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

        // Matches centre_records through the c_id value only. With no key, the same nos_id can
        // repeat.
        NOS_DETAILS = "CREATE TABLE nos_detail( " +
                "nos_id INTEGER," +
                " c_id INTEGER," +
                " nos_name VARCHAR," +
                " nos_status VARCHAR," +
                " sync_status VARCHAR," +

                " nos_action VARCHAR" +
                " )";

        // nos_id, not c_id, is the key here, so each nos_id holds at most one location profile.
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

        // Login fields only, with no batch_id, unlike user_array.
        USER_ARRAY_AUDIT = "CREATE TABLE user_array_audit ( " +
                "uid INTEGER," +
                " user_type VARCHAR," +
                " userid VARCHAR," +
                " u_password VARCHAR," +
                " name VARCHAR," +
                " fathername VARCHAR," +
                " mobile_no VARCHAR)";

        // uid aliases rowid, so there is at most one profile row per assessor uid.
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

        // Fourteen text answer columns, quest1 to quest14. batchid has TEXT affinity here, unlike
        // the INTEGER batch ids elsewhere.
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

        // Eight answer columns, three attendance images, and two counts stored as text.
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

        // Holds two options per language, where question_record holds four.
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

        // Blank-question details are stored as text per centerid, batchid and userid, with no key.
        TBL_BLANK_QUESTIONS = "CREATE TABLE tbl_blankquestions ( " +
                "centerid INTEGER," +
                " batchid INTEGER," +
                " userid VARCHAR," +
                " papertime VARCHAR," +
                " quesblankdetails VARCHAR," +
                " ansblankdetails VARCHAR )";

        // No table declares a FOREIGN KEY, so SQLite does not care about this creation order. None
        // uses IF NOT EXISTS, so a table that already exists makes its statement throw.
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
        // Last statement; by here each of the thirty-eight DDL fields has been executed exactly
        // once.
        db.execSQL(TBL_BLANK_QUESTIONS);

    }
}
