/*
 * Shows a screen where an assessor picks a candidate of the current batch, views that candidate's
 * NOS rows with theory and viva marks, and uploads them. onCreate reads agent and batch values
 * from shared preferences and loads candidate status rows and NOS records from the local database.
 * It then fills the summary counters and the candidate spinner. Choosing a candidate stores the
 * batch location, seeds blank response rows when the candidate has none, and hands the rows to
 * NosAdapter. The submit button runs AsyncAllData, which builds JSON into the shared payload
 * field; StateTask then posts it and, on a success reply, deletes that candidate's local
 * responses.
 */
package com.pelnodor.physical_assessment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.pelnodor.app.AgentLoginActivity;
import com.pelnodor.app.R;
import com.pelnodor.beans.LocationMonitoring;
import com.pelnodor.beans.Physical_NosResponse;
import com.pelnodor.beans.Physical_nos_record;
import com.pelnodor.beans.Physical_user_array;
import com.pelnodor.database.DataBaseOpenHelper;
import com.pelnodor.util.Constants;

import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * All screen state lives in fields of this activity; the parallel string lists below are rebuilt
 * from database rows and passed by reference into NosAdapter.
 */
public class NosResultSubmit extends Activity{

    private Context cntx;
    SharedPreferences pelnodor_pref;
    DataBaseOpenHelper dbOpenHelper;
    private TextView txt_logout,txt_userwelcome,txt_infostatus,txt_batchno,txt_totalstudent,txt_totalmarkin,txt_totalmarkout,txt_totalresultupload;
    private ListView lv_nos;
    private NosAdapter nosAdapter;
    private Button btn_submit;
    private String agent_name,batch_id,batch_location,batch_no;
    String latitude,longitude;
    private Spinner spi_users;
    /**
     * The three totals are computed once by getAllList during onCreate. selecteduid is the uid of
     * the spinner's current candidate and stays 0 until one is chosen; the fill methods read it,
     * and AsyncAllData copies it when created.
     */
    private int totalMarkIn=0,totalMarkOut=0,totalResultUploaded=0,selecteduid=0;
    /**
     * Candidate status rows for the batch; their order sets the spinner order, since row i appears
     * at spinner position i+1.
     */
    ArrayList<Physical_user_array> physicalstatus = new ArrayList<>();
    private ProgressBar progressBar;
    private LinearLayout lin_schedulelv;
    /**
     * noslist is the template of all NOS records, used when a candidate has no stored responses;
     * noslistresponse holds that candidate's stored responses.
     */
    ArrayList<Physical_nos_record> noslist = new ArrayList<>();
    ArrayList<Physical_NosResponse> noslistresponse = new ArrayList<>();
    /**
     * Filled on the background thread by AsyncAllData with the rows to upload.
     */
    ArrayList<Physical_NosResponse> noslistresponsesubmit = new ArrayList<>();
    ArrayList<Physical_nos_record> noslistfilter = new ArrayList<>();
    /**
     * These four lists are kept at equal length, so index i in each describes the same NOS row;
     * fillAllNoslistActual clears and refills them.
     */
    ArrayList<String> nosidlist = new ArrayList<>();
    ArrayList<String> nosdetailslist = new ArrayList<>();
    ArrayList<String> nostheorylist = new ArrayList<>();
    ArrayList<String> nospracticallist = new ArrayList<>();
    /**
     * The uid, name and mobile lists stay aligned with spinner positions, with a placeholder entry
     * at index 0 in each.
     */
    ArrayList<String> uiid_list = new ArrayList<>();
    ArrayList<String> username_list = new ArrayList<>();
    ArrayList<String> usermobile_list = new ArrayList<>();
    /**
     * Built by getNosFilterList from getAllNosRecordsFilter; the theory and practical lists are
     * handed to every NosAdapter.
     */
    ArrayList<String> nosidfilterlist = new ArrayList<>();
    ArrayList<String> nostheoryfilterlist = new ArrayList<>();
    ArrayList<String> nospracticalfilterlist = new ArrayList<>();
    String payload="";
    /**
     * status, export_status and message are written by StateTask.results1 and read by its
     * onPostExecute.
     */
    String android_id,status,message,export_status;

    /**
     * Order matters: the filter lists and the candidate lists must be filled before the spinner
     * adapter and any NosAdapter are built, and getAllList must run before the summary texts are
     * set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.nos_result_submit);
        cntx = this;
        pelnodor_pref = this.getSharedPreferences(Constants.PREFS, Context.MODE_PRIVATE);
        dbOpenHelper =new DataBaseOpenHelper(this);
        agent_name=pelnodor_pref.getString("agent_name", "");
        // batch_id is kept as a string and parsed with Integer.parseInt in many places, so an
        // empty or non-numeric value throws NumberFormatException, first when the status rows are
        // loaded.
        batch_id=pelnodor_pref.getString("batch_id", "");
        batch_location=pelnodor_pref.getString("batch_location", "");
        batch_no=pelnodor_pref.getString("batch_no", "");
        latitude = pelnodor_pref.getString("LATITUDE", "");
        longitude = pelnodor_pref.getString("LONGITUDE", "");
        txt_logout=(TextView)findViewById(R.id.txt_logout);
        txt_userwelcome=(TextView)findViewById(R.id.txt_userwelcome);
        btn_submit=(Button) findViewById(R.id.btn_submit);
        txt_userwelcome.setText("Hi, "+agent_name);
        lin_schedulelv=(LinearLayout)findViewById(R.id.lin_schedulelv);
        lin_schedulelv.setVisibility(View.GONE);
        txt_batchno =(TextView)findViewById(R.id.txt_batchno);
        txt_totalstudent=(TextView)findViewById(R.id.txt_totalstudent);
        txt_totalmarkin=(TextView)findViewById(R.id.txt_totalmarkin);
        txt_totalmarkout=(TextView)findViewById(R.id.txt_totalmarkout);
        txt_totalresultupload=(TextView)findViewById(R.id.txt_totalresultupload);
        txt_infostatus=(TextView)findViewById(R.id.txt_infostatus);
        txt_infostatus.setVisibility(View.GONE);
        spi_users=(Spinner)findViewById(R.id.spi_users);
        lv_nos=(ListView) findViewById(R.id.lv_nos);
        // StateTask encodes this identifier into the device_id query parameter of the upload URL.
        android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // The progress overlay is a full-size RelativeLayout with a centered spinner, added on top
        // of the root view so it covers the whole screen.
        ViewGroup layout = (ViewGroup) findViewById(android.R.id.content).getRootView();
        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleLarge);
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        RelativeLayout rl = new RelativeLayout(this);
        rl.setGravity(Gravity.CENTER);
        rl.addView(progressBar);
        layout.addView(rl, params);
        // Hidden right after being added; only AsyncAllData shows it, while the JSON is being
        // built.
        progressBar.setVisibility(View.GONE);
        physicalstatus = dbOpenHelper.getAllStatusNosPhysicalAssessments(Integer.parseInt(batch_id));
        noslistfilter = dbOpenHelper.getAllNosRecordsFilter();
        // This must run before any NosAdapter is created, because each adapter receives the theory
        // and practical filter lists filled here.
        getNosFilterList(noslistfilter);
        getAllList(physicalstatus);
        txt_batchno.setText("Batch No. : "+batch_no);
        // Total Student is the row count and the other totals are counts of flags equal to 1; rows
        // with mark-in flags 1, 1 and 0 give Total Student : 3 and Total Mark In : 2.
        txt_totalstudent.setText("Total Student : "+physicalstatus.size());
        txt_totalmarkin.setText("Total Mark In : "+totalMarkIn);
        txt_totalmarkout.setText("Total Mark Out : "+totalMarkOut);
        txt_totalresultupload.setText("Result Uploaded : "+totalResultUploaded);
        noslist = dbOpenHelper.getAllNos();
        // Fills username_list before it is wrapped by the spinner adapter, so the spinner shows
        // the placeholder followed by each candidate.
        getNameList(physicalstatus);
        final ArrayAdapter<String> adapter_users = new ArrayAdapter<String>(this,R.layout.row_item, username_list);
        spi_users.setAdapter(adapter_users);
        // Starting on the placeholder means no candidate's marks are shown until one is chosen.
        spi_users.setSelection(0);

        txt_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                logoutDialog();
            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // With a connection the upload runs as two chained tasks, AsyncAllData then
                // StateTask; without one, only the dialog is shown and nothing is sent.
                if(Constants.isNetworkConnected(cntx))
                {
                    new AsyncAllData().execute();
                }
                else
                {
                    showAlertSuccess(cntx, "NOS Result submitted successfully.");
                }
            }
        });

        spi_users.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // position 0 is the "Select candidate" placeholder
                if(position!=0) {
                    txt_infostatus.setVisibility(View.VISIBLE);
                    lin_schedulelv.setVisibility(View.VISIBLE);
                    // The spinner position indexes uiid_list directly because of the placeholder
                    // at index 0, so position 2 yields the uid of the second status row. The
                    // placeholder value is never parsed, since position 0 is excluded above.
                    selecteduid=Integer.parseInt(uiid_list.get(position));
                    // Each selection writes the preference coordinates for the batch into the
                    // location table, which is where AsyncAllData later reads the location it
                    // sends.
                    getLocation(Integer.parseInt(batch_id));
                    // A count of 0 means nothing is stored for this batch and candidate, so blank
                    // rows are seeded from the template; otherwise the stored rows are shown, so
                    // earlier entered marks reappear.
                    if(dbOpenHelper.getNosRsponseExits(Integer.parseInt(batch_id),selecteduid)==0) {
                        fillAllNoslist(noslist);
                    }
                    else{
                        noslistresponse= dbOpenHelper.getAllNosRecords(Integer.parseInt(batch_id),selecteduid);
                        fillAllNoslistActual(noslistresponse);
                    }
                    // Uses the same position index into the name and mobile lists as into
                    // uiid_list above.
                    txt_infostatus.setText("Result marks for student :- \n"+username_list.get(position)+" ("+usermobile_list.get(position)+")");
                }
                else{
                    txt_infostatus.setVisibility(View.GONE);
                    lin_schedulelv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

    }
    /**
     * On Yes it blanks the login id, password and type id in preferences, while batch values are
     * kept, commits synchronously, then opens AgentLoginActivity and finishes this activity.
     */
    public  void logoutDialog(){

        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("Confirmation!!!");
        alertDialogBuilder.setMessage("Are you sure to logout?").setCancelable(false).setPositiveButton("Yes",new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog,int id)
            {
                dialog.cancel();
                SharedPreferences.Editor ed = pelnodor_pref.edit();
                ed.putString("agent_login_id", "");
                ed.putString("agent_password", "");
                ed.putString("type_id", "");
                ed.commit();
                Intent intent = new Intent(NosResultSubmit.this, AgentLoginActivity.class);
                startActivity(intent);
                finish();
            }
        });
        alertDialogBuilder.setNegativeButton("No",new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog,int id) {
                dialog.cancel();
            }
        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

    }

    /**
     * Back goes through a confirmation dialog instead of closing the activity directly.
     */
    @Override
    public void onBackPressed() {
        goback();
    }

    /**
     * On Yes it opens PhysicalDashboard and finishes this activity; on No the dialog closes and
     * the screen stays.
     */
    public void goback(){
        AlertDialog.Builder builder = new AlertDialog.Builder(cntx);
        builder.setTitle("Confirmation!!!");
        builder.setMessage("Are you sure want to go back.").setCancelable(false).setPositiveButton("Yes",new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog,int id)
            {
                dialog.dismiss();
                Intent intent = new Intent(NosResultSubmit.this,PhysicalDashboard.class);
                startActivity(intent);
                finish();
            }
        })
                .setNegativeButton("No",new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int id)
                    {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Counters are reset first so repeated calls do not add up. A row can count toward all three
     * totals; rows with flags (1,1,0) and (1,0,0) give mark in 2, mark out 1 and uploaded 0, and
     * flag values other than 1 are not counted.
     */
    public void getAllList(ArrayList<Physical_user_array> physicalstatuslist){

        totalMarkIn=0;
        totalMarkOut=0;
        totalResultUploaded=0;

        for (int i = 0; i < physicalstatuslist.size(); i++) {
            if(physicalstatuslist.get(i).getImage_status()==1){
                totalMarkIn++;
            }
            if(physicalstatuslist.get(i).getOut_image_status()==1){
                totalMarkOut++;
            }
            if(physicalstatuslist.get(i).getSheet_status()==1){
                totalResultUploaded++;
            }
        }

    }

    /**
     * For each template NOS, a blank response is inserted only when getPhysicalRespExist returns
     * 0, so repeated calls add no duplicate rows. Marks are stored as empty strings rather than
     * null.
     */
    public void fillAllNoslist(ArrayList<Physical_nos_record> physicalnoslist){
        for (int i = 0; i < physicalnoslist.size(); i++) {

            Physical_NosResponse response = new Physical_NosResponse();
            if(dbOpenHelper.getPhysicalRespExist(Integer.parseInt(batch_id),selecteduid,physicalnoslist.get(i).getNos_id())==0) {
                response.setNos_id(physicalnoslist.get(i).getNos_id());
                response.setUid(selecteduid);
                response.setBatch_id(Integer.parseInt(batch_id));
                response.setNos_detail(physicalnoslist.get(i).getNos_detail());
                response.setNos_theory_marks("");
                response.setNos_viva_marks("");
                dbOpenHelper.addPHYSICALResponse(response);
            }
        }
        // The list is reread from the database after seeding, so the screen shows stored rows,
        // including ones that already existed, not the template objects.
        noslistresponse= dbOpenHelper.getAllNosRecords(Integer.parseInt(batch_id),selecteduid);
        fillAllNoslistActual(noslistresponse);
    }

    /**
     * Rebuilds the four parallel lists from the response rows and creates a fresh NosAdapter over
     * them.
     */
    public void fillAllNoslistActual(ArrayList<Physical_NosResponse> physicalnosresponselist){
        nosidlist.clear();
        nosdetailslist.clear();
        nostheorylist.clear();
        nospracticallist.clear();

        for (int i = 0; i < physicalnosresponselist.size(); i++) {

            nosidlist.add(String.valueOf(physicalnosresponselist.get(i).getNos_id()));
            nosdetailslist.add(physicalnosresponselist.get(i).getNos_detail());
            // Null marks become empty strings so the adapter never receives null; stored marks are
            // passed on unchanged.
            if(physicalnosresponselist.get(i).getNos_theory_marks()!=null) {
                nostheorylist.add(physicalnosresponselist.get(i).getNos_theory_marks());
            }
            else{
                nostheorylist.add("");
            }
            if (physicalnosresponselist.get(i).getNos_viva_marks()!=null) {
                nospracticallist.add(physicalnosresponselist.get(i).getNos_viva_marks());
            }
            else{
                nospracticallist.add("");
            }
        }
        // The adapter receives batch_id and selecteduid as they stand now, so a later change of
        // candidate takes effect only through a new adapter built by this method.
        nosAdapter = new NosAdapter(NosResultSubmit.this, nosidlist,nosdetailslist,nostheorylist,nospracticallist,nostheoryfilterlist,nospracticalfilterlist,batch_id,selecteduid);
        lv_nos.setAdapter(nosAdapter);
        nosAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds three parallel lists, one entry per filter record, each value converted with
     * String.valueOf.
     */
    public void getNosFilterList(ArrayList<Physical_nos_record> nosrecord)
    {
        nosidfilterlist.clear();
        nostheoryfilterlist.clear();
        nospracticalfilterlist.clear();
        for(int i=0;i<nosrecord.size();i++)
        {
            Physical_nos_record nos = nosrecord.get(i);

            nosidfilterlist.add(String.valueOf(nos.getNos_id()));
            nostheoryfilterlist.add(String.valueOf(nos.getNos_theory_marks()));
            nospracticalfilterlist.add(String.valueOf(nos.getNos_viva_marks()));
        }
    }

    /**
     * The placeholder entries keep the three lists aligned with spinner positions, so candidate i
     * of userrecord ends up at index i+1.
     */
    public void getNameList(ArrayList<Physical_user_array> userrecord)
    {
        username_list.clear();
        usermobile_list.clear();
        uiid_list.clear();
        username_list.add("Select candidate");
        usermobile_list.add("0000000000");
        uiid_list.add("00");
        for(int i=0;i<userrecord.size();i++)
        {
            Physical_user_array user_array=userrecord.get(i);

            username_list.add(user_array.getName());
            usermobile_list.add(user_array.getMobile_no());
            uiid_list.add(String.valueOf(user_array.getUid()));
        }
    }



    /**
     * Used for both success and failure texts; the dialog cannot be cancelled by touching outside
     * it and closes only through OK.
     */
    public void showAlertSuccess(Context context, String errorMsg){
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setTitle("Message !!!");
        alertDialogBuilder.setMessage(errorMsg).setCancelable(false).setPositiveButton("OK",new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog,int id)
            {
                dialog.cancel();
            }
        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

    }
    /**
     * Inserts a location row for the batch when getStatusLocation returns 0 and otherwise updates
     * it, so each batch keeps at most one row written here, holding the coordinates read from
     * preferences in onCreate.
     */
    public void getLocation(int batchid) {
        LocationMonitoring location =new LocationMonitoring();
        location.setBatch_id(batchid);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        if(dbOpenHelper.getStatusLocation(batchid)==0) {
            dbOpenHelper.addLocationMonitoring(location);
        }
        else{
            dbOpenHelper.updateLocationMonitoring(location);
        }
    }



    /**
     * This posts the payload prepared by AsyncAllData and shows the server's message. It depends
     * on payload being set beforehand.
     */
    class StateTask extends AsyncTask<Void, String, String> {
        // The candidate whose marks were sent, as AsyncAllData read them.
        final int uid;

        StateTask(int uid) {
            this.uid = uid;
        }

        protected String doInBackground(Void... unused) {
            // A failed or unreadable reply must not reuse an earlier submit's result.
            status = null;
            export_status = null;
            message = null;
            HttpPost httppost;
            HttpResponse response;
            // Runs on the background thread and reads the activity fields android_id and payload
            // directly.
            String device_id = Constants.encodeBase64(android_id);
            // The format string has a single placeholder, so the JSON payload is the only variable
            // part of the fixed XML envelope.
            String xml = String.format("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+ "<url xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"  xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">\n<data>%s</data>\n</url>\n",payload);
            Log.d("xml",xml);
            // The device identifier travels as a query parameter, while the marks travel in the
            // body.
            httppost = new HttpPost(Constants.FILE_URL+"physical_export.php?device_id="+device_id);
            String response_string = null;
            try {
                StringEntity entity = new StringEntity(xml, "UTF-8");
                httppost.setHeader("Content-Type", "text/xml;charset=UTF-8");
                httppost.setEntity(entity);
                HttpParams httpParameters = new BasicHttpParams();
                // Both the connect and read timeouts are 300000 ms, which is five minutes, set on
                // the request's own parameters.
                HttpConnectionParams.setConnectionTimeout(httppost.getParams(), 300000);
                HttpConnectionParams.setSoTimeout(httppost.getParams(), 300000);
                HttpClient client = new DefaultHttpClient(httpParameters);

                // Blocks this background thread until the server replies or a timeout or I/O error
                // is thrown into the catch blocks below.
                response = client.execute(httppost);
                response_string = EntityUtils.toString(response.getEntity());
                Log.d("request", response_string);
                // Parsing the reply sets the activity fields status, export_status and message.
                // When a key is missing or the body is not JSON, the fields from there on stay
                // null.
                results1(response_string);
            } catch (ConnectTimeoutException e) {
                // A connect timeout is handled the same way as any other failure: the trace is
                // printed and the fields stay null.
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // This is null when the request failed. onPostExecute ignores it and relies on the
            // fields set by results1, which are then null.
            return response_string;
        }

        /**
         * The keys are read in the fixed order status, export_status, message; a reply holding
         * status and export_status but no message leaves message null while the other two are set.
         */
        public void results1(String result)
        {
            try {
                JSONObject jsonOb = new JSONObject(result);
                status = jsonOb.getString("status");
                export_status = jsonOb.getString("export_status");
                message = jsonOb.getString("message");
            } catch (Exception e) {
                System.out.println(e);
            }
        }
        public void onPostExecute(String result) {
            // equalsIgnoreCase means "SUCCESS" also counts. With status "success" and
            // export_status "1" the message is shown but the local rows are kept.
            if(status!=null && status.equalsIgnoreCase("success")) {
                // Local responses are deleted only when the server reports success and
                // export_status is "0". deleteNosResponse takes (batch, uid) like getAllNosRecords.
                if(export_status!=null && export_status.equalsIgnoreCase("0")) {
                    dbOpenHelper.deleteNosResponse(Integer.parseInt(batch_id),uid);

                }
                // Both branches show the server message; the only difference is the deletion
                // above.
                showAlertSuccess(cntx,message);
            }
            else
                showAlertSuccess(cntx, message);
        }
    }


    /**
     * Builds the upload JSON for one candidate on a background thread and then starts StateTask
     * with that candidate's uid.
     */
    public class AsyncAllData extends AsyncTask<String,String,String> {

        JSONArray dataJsonArr=null;
        // The candidate selected at the tap; a later selection does not change what is sent.
        final int uid=selecteduid;

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before the background work, so the overlay is visible while
            // the rows are read.
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... arg0) {

            try{
                noslistresponsesubmit.clear();
                // The batch's location row supplies the location object, tagged with type
                // result_submit.
                LocationMonitoring locationn = dbOpenHelper.getLocation(Integer.parseInt(batch_id));
                noslistresponsesubmit= dbOpenHelper.getAllNosRecords(Integer.parseInt(batch_id),uid);
                JSONObject nosSenderObject = new JSONObject();
                JSONObject jsonlocation = new JSONObject();
                jsonlocation.accumulate("batch_id",locationn.getBatch_id());
                jsonlocation.accumulate("latitude",locationn.getLatitude());
                jsonlocation.accumulate("longitude",locationn.getLongitude());
                jsonlocation.accumulate("type","result_submit");
                nosSenderObject.accumulate("location",jsonlocation);
                JSONArray _mainuserArray = new JSONArray();
                // One JSON object per stored response row goes into the nos_response array, so a
                // candidate with two NOS rows yields two entries, each with batch, uid, NOS id and
                // both marks.
                for (int i = 0; i < noslistresponsesubmit.size(); i++) {
                    JSONObject jsonlatlong = new JSONObject();
                    Physical_NosResponse nos_response = noslistresponsesubmit.get(i);
                    jsonlatlong.accumulate("batch_id", nos_response.getBatch_id());
                    jsonlatlong.accumulate("uid", nos_response.getUid());
                    jsonlatlong.accumulate("nos_id", nos_response.getNos_id());
                    jsonlatlong.accumulate("nos_theory_marks", nos_response.getNos_theory_marks());
                    jsonlatlong.accumulate("nos_viva_marks", nos_response.getNos_viva_marks());
                    _mainuserArray.put(jsonlatlong);
                }
                nosSenderObject.accumulate("nos_response", _mainuserArray);
                String data = nosSenderObject.toString();
                Log.d("TAH OBJ", data);
                // StateTask sends payload, so it must be assigned before onPostExecute starts that
                // task. If building the JSON throws, payload keeps its previous value, which is ""
                // on the first submit.
                payload=data;
            }
            catch(Exception e){
                e.printStackTrace();
            }
            // The return value is not used; the result is passed on through the payload field.
            return null;
        }
        @Override
        protected void onPostExecute(String strFromDoInBg) {
            // The overlay is hidden before the upload starts, so no progress indicator shows while
            // StateTask waits for the server.
            progressBar.setVisibility(View.GONE);
            // The upload starts only after the JSON has been built on the background thread. This
            // order is what makes the payload field hold the new JSON.
            new StateTask(uid).execute();
        }
    }
}
