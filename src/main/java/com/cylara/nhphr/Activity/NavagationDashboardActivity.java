/*
 * The dashboard screen shown after login: it backs up the local database, loads the saved user id,
 * password and app version, and starts an upload of unsynced HR answers and facility geo-tags as
 * soon as it opens. A successful upload replies with the server's copy of those records, which
 * replaces the local tables and then triggers a version check that may show the update dialog
 * prepared in onCreate. The drawer menu reopens this screen, opens the HR, facility or
 * completed-HR screens, reruns the upload, downloads the master tables or logs out. All requests
 * share one Volley queue, one spinner dialog and the status/message fields, which each response
 * overwrites. A helper also turns a password into an MD5 hex digest of its SHA-1 hex digest.
 */
package com.cylara.nhphr.Activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.cylara.nhphr.Activity.FacilityData.FacilityGeoTaggingActivity;
import com.cylara.nhphr.Activity.HrData.HRData_CompleteActivity;
import com.cylara.nhphr.Activity.HrData.HR_DashboardActivity;
import com.cylara.nhphr.FrameWork.Utills.ConnectivityUtils;
import com.cylara.nhphr.MasterModel.AnswerModel_Hr;
import com.cylara.nhphr.MasterModel.Answer_Master;
import com.cylara.nhphr.MasterModel.BlockModel;
import com.cylara.nhphr.MasterModel.ChcMaster;
import com.cylara.nhphr.MasterModel.DesignationMaster;
import com.cylara.nhphr.MasterModel.DistrictHospitalMaster;
import com.cylara.nhphr.MasterModel.DistrictMaster;
import com.cylara.nhphr.MasterModel.Facility_Geo_Master;
import com.cylara.nhphr.MasterModel.HrDataModel;
import com.cylara.nhphr.MasterModel.PhcMaster;
import com.cylara.nhphr.MasterModel.SubcenterMaster;
import com.cylara.nhphr.R;
import com.cylara.nhphr.Utils.SharedPrefsUtils;
import com.cylara.nhphr.database.DatabaseHelper;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NavagationDashboardActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {

    private SQLiteDatabase db;
    /**
     * Local SQLite helper: backed up in onCreate, read for unsynced rows in ChekcSync, and used by
     * every response handler to delete and refill tables.
     */
    private DatabaseHelper database;

    private Toolbar toolbar;
    private TextView tvPageTitle;
    private TextView tv_logineduser;
    private LinearLayout lvFacilitydata;
    private LinearLayout lvHRdata;
    private ImageView imageViewSearch;
    private ProgressBar progressAutoSearch;
    private AutoCompleteTextView actv;
    private EditText ed_oldpassword;
    private EditText ed_newpassword;
    private EditText ed_repassword;
    private LinearLayout lv_changepassword;
    private LinearLayout lv_logout;
    /**
     * Update prompt built once in onCreate and shown only from get_Version_Data, when the server
     * reports a higher version code than verCode.
     */
    private AlertDialog.Builder builder;
    private AlertDialog alert;
    private ArrayList<Facility_Geo_Master> facilityDataSync;
    /**
     * Refilled on every ChekcSync call with the answer-master rows the helper reports as not yet
     * synced; each entry becomes one hrmEntry element of the upload.
     */
    private List<Answer_Master> answerMasterSync;
    /**
     * Shared spinner shown before the upload and master requests and dismissed in every branch of
     * their listeners, including JSON and network errors; the version check never shows it.
     */
    private ProgressDialog pDialog;
    /**
     * Single Volley queue for all three request types; created in onCreate and stopped in
     * onDestroy, so requests can only be queued between those two calls.
     */
    private RequestQueue requestQueue;
    /**
     * Both credentials come from the "NhpInfo" preferences and stay "" if none were saved; they
     * are sent as plain fields in the master-sync login JSON.
     */
    private String username = "";
    private String password = "";
    /**
     * Overwritten by whichever response arrives, so after a sync that triggers a version check
     * these hold the version reply, not the sync reply.
     */
    private String status = "";
    private String message = "";
    private String androidDeviceId;
    ProgressBar mprogressBar;
    /**
     * Filled from this package's PackageInfo in onCreate; if that lookup fails they stay "" and 0,
     * and any server version code above 0 then brings up the update prompt.
     */
    String version = "";
    int verCode = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout must be set before the findViewById calls below, which would otherwise return
        // null.
        setContentView(R.layout.activity_navagation_dashboard);
        overridePendingTransition(R.anim.vk_slide_enter, R.anim.vk_slide_exit);
        database = new DatabaseHelper(NavagationDashboardActivity.this);
        requestQueue = Volley.newRequestQueue(this);
        //========================Backup Database========================
        try {
            // Backup runs before ChekcSync, whose reply can delete and refill tables; an
            // IOException is only logged and the dashboard carries on without a backup.
            database.backupDatabase(NavagationDashboardActivity.this);
        } catch (IOException e) {
            e.printStackTrace();
        }
         //========================Backup Database========================

        username = SharedPrefsUtils.getSharedPrefString(NavagationDashboardActivity.this, "NhpInfo", "UserId", "");
        password = SharedPrefsUtils.getSharedPrefString(NavagationDashboardActivity.this, "NhpInfo", "Password", "");
        try {
            // versionCode is the number compared against the server's version_code; versionName is
            // only sent as part of appVersionName in the master-sync request.
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
            verCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // One spinner reused by both sync requests; touches outside it do not close it, so it
        // stays up until a listener dismisses it.
        pDialog = new ProgressDialog(NavagationDashboardActivity.this);
        pDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pDialog.setIndeterminate(true);
        pDialog.setMessage("Loading...");
        pDialog.setCanceledOnTouchOutside(false);
        toolbar = findViewById(R.id.toolbar);
        // The custom title view is inflated without a parent and added into the toolbar after it
        // becomes the action bar, so the page title lives in this inflated view, not the
        // action-bar title.
        View view = getLayoutInflater().inflate(R.layout.toolbar_dashboard_layout, null);
        setSupportActionBar(toolbar);
        toolbar.addView(view);
        tvPageTitle = view.findViewById(R.id.tv_pageTitle);
        tvPageTitle.setText("NHP HR SURVEY DASHBOARD | User:" + username);
        lvFacilitydata = findViewById(R.id.lv_facility);
        lvHRdata = findViewById(R.id.lv_hrdata);
        // Each tile opens its screen and finishes this activity, so the dashboard is no longer on
        // the back stack behind it.
        lvHRdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NavagationDashboardActivity.this, HR_DashboardActivity.class);
                startActivity(intent);
                finish();
            }
        });
        lvFacilitydata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NavagationDashboardActivity.this, FacilityGeoTaggingActivity.class);
                startActivity(intent);
                finish();

            }
        });
        // Upload starts on every creation of the dashboard, including when the drawer's dashboard
        // item restarts it; the request is asynchronous, so drawer setup below is not delayed.
        ChekcSync();
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Links the drawer to the toolbar's hamburger icon; syncState sets the icon to match
        // whether the drawer is open.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Only built here; get_Version_Data decides when to create and show it.
        builder = new AlertDialog.Builder(this);
        builder.setTitle("Update Available !");
        builder.setIcon(R.drawable.ic_alert);
        builder.setMessage("You are using older version,Please update Latest App from Play store");
        // Not cancelable, so back presses and outside taps do nothing; only Ok or Cancel closes
        // it.
        builder.setCancelable(false);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent i = new Intent(Intent.ACTION_VIEW);
                // Opens the store listing for this app's own package id through the market:
                // scheme.
                i.setData(Uri.parse("market://details?id=" + getPackageName()));
                startActivity(i);

            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });
    }

    /**
     * Asks for confirmation; on yes, clears five "NhpInfo" keys to "", the same default used when
     * reading them, so the next read of UserId or Password gives "" as if nobody were logged in.
     */
    private void Logout() {

        AlertDialog.Builder logout = new AlertDialog.Builder(NavagationDashboardActivity.this);
        logout.setMessage("Are you sure, You want to Logout.");
        logout.setPositiveButton("yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                SharedPrefsUtils.setSharedPrefString(NavagationDashboardActivity.this, "NhpInfo", "UserId", "");
                SharedPrefsUtils.setSharedPrefString(NavagationDashboardActivity.this, "NhpInfo", "Password", "");
                SharedPrefsUtils.setSharedPrefString(NavagationDashboardActivity.this, "NhpInfo", "EmpId", "");
                SharedPrefsUtils.setSharedPrefString(NavagationDashboardActivity.this, "NhpInfo", "EmpName", "");
                SharedPrefsUtils.setSharedPrefString(NavagationDashboardActivity.this, "NhpInfo", "HeadQuarter", "");

                Intent intent = new Intent(NavagationDashboardActivity.this, LoginActivity.class);
                // CLEAR_TOP removes activities above an existing LoginActivity in the task; finish
                // also drops this dashboard.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
        logout.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = logout.create();
        alert.show();
    }

    /**
     * Required by BaseActivity; this screen does no work here because its requests report through
     * their own Volley listeners.
     */
    @Override
    public void updateUi(boolean success, int requestId, Object result) {

    }

    @Override
    public void onEvent(int menuItem, Object object) {

    }

    @Override
    public void getData(int requestId) {

    }

    @Override
    protected void onDestroy() {
        // Stopping the queue halts its dispatcher threads, so requests still waiting are not sent
        // after the activity is gone.
        super.onDestroy();
        requestQueue.stop();
    }

    /**
     * Set by the first back press and cleared 2000 ms later by a posted Runnable; a second press
     * while it is true exits.
     */
    private boolean doubleBackToExitPressedOnce = false;

    /**
     * Back first closes an open drawer. Otherwise, for example, a press at 0 ms sets the flag and
     * shows a toast; a press at 1500 ms exits, while one at 2500 ms finds the flag cleared and
     * only shows the toast again.
     */
    @Override
    public void onBackPressed() {

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {

            if (doubleBackToExitPressedOnce) {
                super.onBackPressed();
                // finishAffinity closes every activity of this task below the dashboard as well,
                // and System.exit then ends the process.
                finishAffinity();
                System.exit(0);
                return;
            }
            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Press back again to exit.", Toast.LENGTH_SHORT).show();

            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {

                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        // Starts a new copy of this dashboard with extra "flag" = "1" and finishes the current
        // one, so onCreate runs again: a fresh backup and an automatic upload.
        if (id == R.id.nav_dashboard){

            Intent intent = new Intent(NavagationDashboardActivity.this, NavagationDashboardActivity.class);
            intent.putExtra("flag", "1");
            startActivity(intent);
            finish();
        }
        else if (id == R.id.nav_hr) {
            Intent intent = new Intent(NavagationDashboardActivity.this, HR_DashboardActivity.class);
            startActivity(intent);
            finish();

        }
        else if (id == R.id.nav_facility) {
            Intent intent = new Intent(NavagationDashboardActivity.this, FacilityGeoTaggingActivity.class);
            startActivity(intent);
            finish();
        }
        else if (id == R.id.nav_hr_complete) {
            Intent intent = new Intent(NavagationDashboardActivity.this, HRData_CompleteActivity.class);
            startActivity(intent);
            finish();
        }
        else if (id == R.id.nav_sync) {
            ChekcSync();
        }
        else if (id == R.id.nav_syncMaster) {
            Sync_Masters();
        }
        else if (id == R.id.nav_logout) {
            Logout();
        }
        else {
            // Any unmatched menu id only changes the title text.
            tvPageTitle.setText("Dashboard");
        }
        // The drawer is closed after every choice, and returning true marks the item as selected.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    //==============Sync Master data from Server=================

    private void Sync_Masters() {
        // Without a network the method returns silently, with no message and no spinner.
        if(ConnectivityUtils.isNetworkEnabled(NavagationDashboardActivity.this)){
            pDialog.show();
            try{
                JSONObject loginJSON = new JSONObject();
                // ANDROID_ID is read fresh on each call and sent as device_id.
                androidDeviceId = Settings.Secure.getString(getApplicationContext().getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                // The login fields are wrapped under a "loginJSON" key, so the body is
                // {"loginJSON": {request, id, password, device_id, access_token, appVersionName}}.
                loginJSON.put("request", "syncData");
                loginJSON.put("id", username);
                loginJSON.put("password", password);
                loginJSON.put("device_id", androidDeviceId);
                loginJSON.put("access_token", "0");
                // Code and name are joined with a dot, so versionCode 5 and versionName "1.4" give
                // "5.1.4".
                loginJSON.put("appVersionName", verCode+"."+version);
                JSONObject params = new JSONObject();
                params.put("loginJSON", loginJSON);
                // The base address comes from the nhp.portal system property, with a built-in
                // default when it is unset.
                get_Master_Data(System.getProperty("nhp.portal", "https://survey-portal.example") + "/nhp/data_entry/master_data_sync.php?", params);}
            catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * POSTs the login JSON and, on status "1", refreshes eight master tables from response_data.
     * The show() here repeats the one in Sync_Masters and only keeps the same spinner visible.
     */
    private void get_Master_Data(String url, JSONObject jsonObject) {
        pDialog.show();
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        try {
                            status = jsonObject.getString("status");
                            message = jsonObject.getString("message");
                            // Any status other than "1" changes no table and shows the server's
                            // message.
                            if(status.equals("1")){
                                JSONObject jsonOBJResponse = jsonObject.getJSONObject("response_data");
                                //=====================Get BlockData Details====================================================
                                JSONArray jsonArrayBlock = jsonOBJResponse.getJSONArray("blockdata");
                                // Each master array is handled the same way: an empty array leaves
                                // the local table untouched, and a non-empty one deletes the whole
                                // table before inserting the new rows, so rows the server no
                                // longer sends disappear.
                                if (jsonArrayBlock.length() > 0) {
                                    // Blocks and districts are inserted one row at a time; the
                                    // other masters are collected into a list and written with one
                                    // bulk call.
                                    database.deleteTable("blockdata");
                                    for (int i = 0; i < jsonArrayBlock.length(); i++) {
                                        JSONObject jsonOBJBlock = (JSONObject) jsonArrayBlock.get(i);
                                        BlockModel blockModel = new BlockModel();
                                        blockModel.setBlk_id(jsonOBJBlock.getString("blk_id"));
                                        blockModel.setBlock_code_census(jsonOBJBlock.getString("block_code_census"));
                                        blockModel.setBlock_name(jsonOBJBlock.getString("block_name"));
                                        blockModel.setDistrict_id(jsonOBJBlock.getString("district_id"));
                                        database.addLoginBlockdata(blockModel);
                                    }
                                }
                                //=====================Get CHC Details====================================================
                                ArrayList<ChcMaster> chcMasterList = new ArrayList<>();
                                // A missing array or field throws JSONException and ends this
                                // handler: tables refreshed before it keep their new rows, later
                                // ones keep their old rows, and the spinner closes without a
                                // toast.
                                JSONArray jsonArray_CHC_Master = jsonOBJResponse.getJSONArray("chc_master");
                                if (jsonArray_CHC_Master.length() > 0) {
                                    database.deleteTable("chc_master");
                                    for (int i = 0; i < jsonArray_CHC_Master.length(); i++) {
                                        JSONObject jsonOBJ_CHC = (JSONObject) jsonArray_CHC_Master.get(i);
                                        ChcMaster chcMaster = new ChcMaster();
                                        chcMaster.setId(jsonOBJ_CHC.getString("id"));
                                        chcMaster.setChc_name(jsonOBJ_CHC.getString("chc_name"));
                                        chcMaster.setBlock_id(jsonOBJ_CHC.getString("block_id"));
                                        chcMaster.setDistrict_id(jsonOBJ_CHC.getString("district_id"));
                                        chcMasterList.add(chcMaster);
                                    }
                                    database.addLogin_Chc_BULK(chcMasterList);
                                }
                                //=====================Get PHC Details====================================================
                                ArrayList<PhcMaster> phcMasterList = new ArrayList<>();
                                JSONArray jsonArray_Phc_Master = jsonOBJResponse.getJSONArray("phc_master");
                                if (jsonArray_Phc_Master.length() > 0) {
                                    database.deleteTable("phc_master");
                                    for (int i = 0; i < jsonArray_Phc_Master.length(); i++) {
                                        JSONObject jsonOBJ_Phc = (JSONObject) jsonArray_Phc_Master.get(i);
                                        PhcMaster phcMaster = new PhcMaster();
                                        phcMaster.setId(jsonOBJ_Phc.getString("id"));
                                        phcMaster.setPhc_name(jsonOBJ_Phc.getString("phc_name"));
                                        phcMaster.setBlock_id(jsonOBJ_Phc.getString("block_id"));
                                        phcMaster.setChc_id(jsonOBJ_Phc.getString("chc_id"));
                                        phcMasterList.add(phcMaster);
                                    }
                                    database.addLogin_Phc_BULK(phcMasterList);
                                }
                                //=====================Get SubcenterMaster Details================================================
                                ArrayList<SubcenterMaster> subcenterMasterList = new ArrayList<>();
                                JSONArray jsonArray_SubcenterMaster = jsonOBJResponse.getJSONArray("subcenter");
                                if (jsonArray_SubcenterMaster.length() > 0) {
                                    database.deleteTable("subcenter");
                                    for (int i = 0; i < jsonArray_SubcenterMaster.length(); i++) {
                                        JSONObject jsonOBJ_SubcenterMaster = (JSONObject) jsonArray_SubcenterMaster.get(i);
                                        SubcenterMaster subcenterMaster = new SubcenterMaster();
                                        subcenterMaster.setId(jsonOBJ_SubcenterMaster.getString("id"));
                                        subcenterMaster.setSub_center_name(jsonOBJ_SubcenterMaster.getString("sub_center_name"));
                                        subcenterMaster.setPhc_id(jsonOBJ_SubcenterMaster.getString("phc_id"));
                                        subcenterMaster.setBlock_id(jsonOBJ_SubcenterMaster.getString("block_id"));
                                        subcenterMasterList.add(subcenterMaster);
                                    }
                                    database.addLogin_Subcenter_BULK(subcenterMasterList);
                                }
                                //=====================Get DISTRICT MASTER Details====================================================
                                JSONArray jsonArrayDist = jsonOBJResponse.getJSONArray("district");
                                if (jsonArrayDist.length() > 0) {
                                    database.deleteTable("district");
                                    for (int i = 0; i < jsonArrayDist.length(); i++) {
                                        JSONObject jsonOBJDist = (JSONObject) jsonArrayDist.get(i);
                                        DistrictMaster districtMaster = new DistrictMaster();

                                        districtMaster.setDst_id(jsonOBJDist.getString("dst_id"));
                                        districtMaster.setDistrict_name(jsonOBJDist.getString("district_name"));
                                        districtMaster.setStatus(jsonOBJDist.getString("status"));
                                        districtMaster.setDistrict_code_census(jsonOBJDist.getString("district_code_census"));
                                        database.addLoginDistrict(districtMaster);
                                    }
                                }
                                //=====================Get Designation Details====================================================
                                ArrayList<DesignationMaster> designationMasterList = new ArrayList<>();
                                JSONArray jsonArray_des = jsonOBJResponse.getJSONArray("designation");
                                if (jsonArray_des.length() > 0) {
                                    database.deleteTable("designation");
                                    for (int i = 0; i < jsonArray_des.length(); i++) {
                                        JSONObject jsonOBJ = (JSONObject) jsonArray_des.get(i);
                                        DesignationMaster designationMaster = new DesignationMaster();
                                        designationMaster.setId(jsonOBJ.getString("id"));
                                        designationMaster.setDesignation(jsonOBJ.getString("designation"));
                                        designationMasterList.add(designationMaster);
                                    }
                                    database.addLoginDesignation_BULK(designationMasterList);
                                }
                                //=====================Get District Hospital Details===============================================
                                ArrayList<DistrictHospitalMaster> districtHospitalMasterList = new ArrayList<>();
                                JSONArray jsonArray_dh = jsonOBJResponse.getJSONArray("dh_master");
                                if (jsonArray_dh.length() > 0) {
                                    // The dh_master array is stored in the local table named
                                    // "dist_hospital".
                                    database.deleteTable("dist_hospital");
                                    for (int i = 0; i < jsonArray_dh.length(); i++) {
                                        JSONObject jsonOBJ_dh = (JSONObject) jsonArray_dh.get(i);
                                        DistrictHospitalMaster district_hospital_master = new DistrictHospitalMaster();
                                        district_hospital_master.setId(jsonOBJ_dh.getString("id"));
                                        district_hospital_master.setDh_name(jsonOBJ_dh.getString("dh_name"));
                                        district_hospital_master.setDistrict_id(jsonOBJ_dh.getString("district_id"));
                                        district_hospital_master.setDdo_code(jsonOBJ_dh.getString("ddo_code"));
                                        district_hospital_master.setDdo_name(jsonOBJ_dh.getString("ddo_name"));
                                        districtHospitalMasterList.add(district_hospital_master);
                                    }
                                    database.addLoginDistrictHosp_BULK(districtHospitalMasterList);
                                }
                                //=====================Get HR MASTER FORM MASTER Details====================================================
                                ArrayList<HrDataModel> hrDataModelList = new ArrayList<>();
                                // HR form questions are refreshed last, after all location and
                                // designation masters.
                                JSONArray jsonArray_FORM = jsonOBJResponse.getJSONArray("hr_form");
                                if (jsonArray_FORM.length() > 0) {
                                    database.deleteTable("hr_form");
                                    for (int i = 0; i < jsonArray_FORM.length(); i++) {
                                        JSONObject jsonOBJ = (JSONObject) jsonArray_FORM.get(i);
                                        HrDataModel hrDataModel = new HrDataModel();

                                        hrDataModel.setId(jsonOBJ.getString("id"));
                                        hrDataModel.setQuestion_index(jsonOBJ.getString("question_index"));
                                        hrDataModel.setQuestion(jsonOBJ.getString("question"));
                                        hrDataModel.setMandatory(jsonOBJ.getString("mandatory"));
                                        hrDataModel.setOption(jsonOBJ.getString("option"));
                                        hrDataModel.setQuestion_type(jsonOBJ.getString("question_type"));
                                        // Position arrives as text and is stored as an int after
                                        // trimming, so " 12 " becomes 12.
                                        hrDataModel.setPosition(Integer.parseInt(jsonOBJ.getString("position").trim()));
                                        hrDataModel.setValidation(jsonOBJ.getString("validation"));
                                        hrDataModel.setStatus(jsonOBJ.getString("status"));
                                        hrDataModel.setCreate_date(jsonOBJ.getString("create_date"));

                                        hrDataModelList.add(hrDataModel);
                                    }
                                    database.addLoginHrForm_BULK(hrDataModelList);
                                }
                                // Success closes the spinner and shows whatever message the server
                                // returned.
                                pDialog.dismiss();
                                Toast.makeText(NavagationDashboardActivity.this, message, Toast.LENGTH_SHORT).show();
                            }else {
                                pDialog.dismiss();
                                Toast.makeText(NavagationDashboardActivity.this, message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            pDialog.dismiss();
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or HTTP failures give one generic message; no table has changed by then.
                pDialog.dismiss();
                Toast.makeText(NavagationDashboardActivity.this, "Sync failed, please try again.", Toast.LENGTH_SHORT).show();
            }
        });
        requestQueue.add(jsObjRequest);
    }
    //==============Sync Master data from Server=================

    //==============Sync data to Server=================

    private void ChekcSync() {
        // Without a network the method returns silently, and no version check follows because that
        // is started only from a successful upload reply.
        if(ConnectivityUtils.isNetworkEnabled(NavagationDashboardActivity.this)){
            JSONArray JA_HrmEntry = new JSONArray();
            try {
                //Start:===========Get Not sync data===========================================
                answerMasterSync = database.getAnswerMasterSync();
                // Facility geo-tag records come already built as a JSON array and go into geoEntry
                // unchanged.
                JSONArray JA_FacilityEntry = database.composeFacilityGeoTagging();
                JSONArray JA_HrmEntry_ATTR = new JSONArray();
                JSONObject attribute = new JSONObject();
                HashMap<JSONObject, JSONArray> jsonObjectJSONHashMap = new HashMap<>();
                // Upload body: {"user_unique_id", "geoEntry": [...], "hrmEntry": [{person_id,
                // person_eid, data_arr}, ...]}.
                attribute.put("user_unique_id", SharedPrefsUtils.getSharedPrefString(NavagationDashboardActivity.this, "NhpInfo", "UserId", ""));
                attribute.put("geoEntry", JA_FacilityEntry);
                if(answerMasterSync.size()>0){
                    for(int i = 0;i<answerMasterSync.size();i++){
                        JSONObject JO_HrDetails = new JSONObject();
                        JO_HrDetails.put("person_id", answerMasterSync.get(i).getPerson_id());
                        JO_HrDetails.put("person_eid", answerMasterSync.get(i).getPerson_eid());
                        JSONArray JA = database.composeAnswerDetails(answerMasterSync.get(i).getPerson_eid());
                        JO_HrDetails.put("data_arr", JA);
                        JA_HrmEntry_ATTR.put(JO_HrDetails);
                        // The same array object is put again on each pass, so after the loop
                        // hrmEntry holds every person's entry.
                        attribute.put("hrmEntry", JA_HrmEntry_ATTR);
                    }
                    update_Sync_to_Server(System.getProperty("nhp.portal", "https://survey-portal.example") + "/nhp/data_entry/syncdata_apps.php",attribute);
                }
                else {
                    // With nothing unsynced the upload is still sent with an empty hrmEntry, so
                    // each call also pulls the server's copy of answers and geo-tags.
                    attribute.put("hrmEntry", JA_HrmEntry_ATTR);
                    update_Sync_to_Server(System.getProperty("nhp.portal", "https://survey-portal.example") + "/nhp/data_entry/syncdata_apps.php",attribute);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * POSTs the upload and, on status "1", replaces local answers, person records and geo-tags
     * with the server's lists, then starts the version check.
     */
    public void update_Sync_to_Server(String url, JSONObject jsonObject) {
        pDialog.show();
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        try {
                            status = jsonObject.getString("status");
                            message = jsonObject.getString("message");
                            if(status.equals("1")){
                                //=====================Get HRM ENTRY Details===================================================
                                ArrayList<AnswerModel_Hr> answerModel_hrs_LIST = new ArrayList<>();
                                // When hrm_entry is non-empty both answer_hr and answer_master are
                                // cleared before the server's answers are inserted; an empty array
                                // leaves both tables as they were.
                                JSONArray jsonArray_hrm_entry = jsonObject.getJSONArray("hrm_entry");
                                if (jsonArray_hrm_entry.length() > 0) {
                                    database.deleteTable("answer_hr");
                                    database.deleteTable("answer_master");
                                    for (int i = 0; i < jsonArray_hrm_entry.length(); i++) {
                                        JSONObject jsonOBJ_hrm = (JSONObject) jsonArray_hrm_entry.get(i);
                                        AnswerModel_Hr answer_hr = new AnswerModel_Hr();

                                        answer_hr.setId(jsonOBJ_hrm.getString("id"));
                                        answer_hr.setDst_id(jsonOBJ_hrm.getString("dst_id"));
                                        // Server field names differ from the model's: "indicator"
                                        // becomes question_index, "value" becomes answer_val and
                                        // "person_eid" becomes person_unique_id.
                                        answer_hr.setQuestion_index(jsonOBJ_hrm.getString("indicator"));
                                        answer_hr.setAnswer_val(jsonOBJ_hrm.getString("value"));
                                        answer_hr.setPerson_unique_id(jsonOBJ_hrm.getString("person_eid"));
                                        answer_hr.setUser_id(jsonOBJ_hrm.getString("user_id"));
                                        answer_hr.setStatus(jsonOBJ_hrm.getString("status"));
                                        answerModel_hrs_LIST.add(answer_hr);
                                    }
                                    database.addLoginAnswer_HrEntry_BULK(answerModel_hrs_LIST);
                                }
                                //=====================Get HRM Details===================================================
                                JSONArray jsonArray_hrm = jsonObject.getJSONArray("hrm");
                                ArrayList<Answer_Master> answerModelList = new ArrayList<>();
                                for (int i = 0; i < jsonArray_hrm.length(); i++) {
                                    Answer_Master answer_master = new Answer_Master();
                                    JSONObject jsonOBJ_hrm = (JSONObject) jsonArray_hrm.get(i);
                                    String PersonId = jsonOBJ_hrm.getString("id");
                                    String person_uid = jsonOBJ_hrm.getString("person_uid");
                                    // Each server record pairs the server's numeric id with the
                                    // person uid; the helper is given both so local rows for that
                                    // uid can take the server id.
                                    database.UpdateHrmPersonID(PersonId,person_uid);
                                    answer_master.setPerson_eid(jsonOBJ_hrm.getString("person_uid"));
                                    answer_master.setPerson_id(jsonOBJ_hrm.getString("id"));
                                    // Rows written from the server reply are stored with sync "1".
                                    answer_master.setSync("1");
                                    answerModelList.add(answer_master);
                                }
                                database.addAnswerMaster_BULK(answerModelList);
                                //=====================Get FACILITY GEO TAGGING Details===================================================
                                ArrayList<Facility_Geo_Master> facility_geo_masterArrayList = new ArrayList<>();
                                JSONArray jsonArray_facility = jsonObject.getJSONArray("facility_geo_tagging");
                                // A non-empty list wipes facility_geo_tagging and refills it with
                                // rows marked sync "1"; an empty list keeps the local rows.
                                if (jsonArray_facility.length() > 0) {
                                    database.deleteTable("facility_geo_tagging");
                                    for (int i = 0; i < jsonArray_facility.length(); i++) {
                                        JSONObject jsonOBJ_facility = (JSONObject) jsonArray_facility.get(i);
                                        Facility_Geo_Master facility_geo_master = new Facility_Geo_Master();
                                        facility_geo_master.setGeo_uniqueid(jsonOBJ_facility.getString("geo_uniqueid"));
                                        facility_geo_master.setDist_id(jsonOBJ_facility.getString("dist_id"));
                                        facility_geo_master.setDh_id(jsonOBJ_facility.getString("dh_id"));
                                        facility_geo_master.setBlock_id(jsonOBJ_facility.getString("block_id"));
                                        facility_geo_master.setChc_id(jsonOBJ_facility.getString("chc_id"));
                                        facility_geo_master.setPhc_id(jsonOBJ_facility.getString("phc_id"));
                                        facility_geo_master.setSubcenter_id(jsonOBJ_facility.getString("subcenter_id"));
                                        facility_geo_master.setLatitude(jsonOBJ_facility.getString("latitude"));
                                        facility_geo_master.setLongitude(jsonOBJ_facility.getString("longitude"));
                                        facility_geo_master.setPhoto_1(jsonOBJ_facility.getString("photo_1"));
                                        facility_geo_master.setPhoto_2(jsonOBJ_facility.getString("photo_2"));
                                        facility_geo_master.setPhoto_3(jsonOBJ_facility.getString("photo_3"));
                                        facility_geo_master.setPhoto_4(jsonOBJ_facility.getString("photo_4"));
                                        facility_geo_master.setPhoto_5(jsonOBJ_facility.getString("photo_5"));
                                        facility_geo_master.setEntry_date(jsonOBJ_facility.getString("entry_date"));
                                        facility_geo_master.setUpdated_date(jsonOBJ_facility.getString("updated_date"));
                                        facility_geo_master.setUser_id(jsonOBJ_facility.getString("user_id"));
                                        facility_geo_master.setMonth(jsonOBJ_facility.getString("month"));
                                        facility_geo_master.setYear(jsonOBJ_facility.getString("year"));
                                        facility_geo_master.setSync("1");

                                        facility_geo_masterArrayList.add(facility_geo_master);
                                    }
                                    database.addFacility_Geo_Tagging_BULK(facility_geo_masterArrayList);
                                }
                                pDialog.dismiss();
                                Toast.makeText(NavagationDashboardActivity.this, message, Toast.LENGTH_SHORT).show();
                                // The version check runs only after a successful upload, so the
                                // update prompt can appear only after a sync reply with status
                                // "1".
                                CheckAppUpdate();
                            }else {
                                pDialog.dismiss();
                                Toast.makeText(NavagationDashboardActivity.this, message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            pDialog.dismiss();
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pDialog.dismiss();
                Toast.makeText(NavagationDashboardActivity.this, "Sync failed, please try again.", Toast.LENGTH_SHORT).show();
            }
        });
        requestQueue.add(jsObjRequest);
    }

    //==============Sync data to Server=================

    //==============Check App Update ====================

    private void CheckAppUpdate() {
        // Sends only {"AppName": "nhpHrSurvey"}; without a network it returns silently.
        if(ConnectivityUtils.isNetworkEnabled(NavagationDashboardActivity.this)){
            try{
                JSONObject versionJSON = new JSONObject();
                versionJSON.put("AppName", "nhpHrSurvey");
                get_Version_Data(System.getProperty("nhp.portal", "https://survey-portal.example") + "/nhp/data_entry/getVersion.php?", versionJSON);}
            catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Runs without the spinner, and its error listener is empty, so network failures here are
     * never shown to the user.
     */
    private void get_Version_Data(String url, JSONObject jsonObject) {
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        try {
                            status = jsonObject.getString("status");
                            message = jsonObject.getString("message");
                            if(status.equals("1")){
                                try {
                                    // Example: with verCode 7, a reply of "8" shows the update
                                    // dialog while "7" or "6" do nothing; a non-numeric or missing
                                    // version_code is caught here and only logged.
                                    int latestVersion = Integer.parseInt(jsonObject.getString("version_code"));
                                    if (latestVersion > verCode) {
                                        builder.create().show();
                                    }
                                } catch (Exception e) {
                                    Log.d("ERROR@HOME", e.getMessage() + "");
                                }
                            }else {
                                // Any status other than "1" shows the server's message as a toast.
                                Toast.makeText(NavagationDashboardActivity.this, message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        requestQueue.add(jsObjRequest);
    }
    //==============Check App Update ====================

    //===========================Password Hash Function======================================
    public String HashedPassword(String password) {
        String securePassword = null;
        try {
            byte[] salt = getSalt();
            securePassword = get_SHA_1_SecurePassword(password, salt);
            securePassword = getSecurePassword(securePassword, salt);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return securePassword;
    }
    /**
     * Fills 16 bytes from a SHA1PRNG SecureRandom, so each call gives a different array.
     */
    private static byte[] getSalt() throws NoSuchAlgorithmException {
        SecureRandom sr = SecureRandom.getInstance("SHA1PRNG");
        byte[] salt = new byte[16];
        sr.nextBytes(salt);
        return salt;
    }
    private static String get_SHA_1_SecurePassword(String passwordToHash, byte[] salt) {
        String generatedPassword = null;
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            // getBytes uses the platform default charset, which is UTF-8 on Android, so non-ASCII
            // passwords hash as their UTF-8 bytes.
            byte[] bytes = md.digest(passwordToHash.getBytes());
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < bytes.length; i++) {
                // Turns each byte into exactly two lowercase hex digits: 0x0A is 10, plus 0x100
                // gives 266, written "10a", and substring(1) gives "0a"; byte -1 masks to 255,
                // plus 256 is 511, "1ff", giving "ff".
                sb.append(Integer.toString((bytes[i] & 0xff) + 0x100, 16).substring(1));
            }
            generatedPassword = sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return generatedPassword;
    }
    private static String getSecurePassword(String passwordToHash, byte[] salt) {
        String generatedPassword = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // Here the input is the 40-character SHA-1 hex string, so MD5 hashes that ASCII text,
            // not the original password bytes.
            byte[] bytes = md.digest(passwordToHash.getBytes());
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < bytes.length; i++) {
                // Same two-digits-per-byte formatting as the SHA-1 step; MD5's 16 bytes give 32
                // characters.
                sb.append(Integer.toString((bytes[i] & 0xff) + 0x100, 16).substring(1));
            }
            generatedPassword = sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return generatedPassword;
    }
    //===========================Password Hash Function======================================
}
