/*
 * Signs a user in by checking typed credentials either against the username and password digest
 * saved on the device or, failing that, against a remote portal over a Volley JSON POST. The click
 * handler runs attemptLogin, which validates the fields, tries the local match and otherwise
 * builds the request and hands it to get_Login_Data. On a success status, the response callback
 * wipes the app's data directory and then loads every master list in the response into
 * DatabaseHelper. It then saves the credentials and version code to the "NhpInfo" preferences and
 * opens the dashboard. onCreate clears the saved credentials whenever the installed version code
 * differs from the one saved at the last online login, which forces a fresh server login after
 * every upgrade.
 */
package com.cylara.nhphr.Activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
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
import com.cylara.nhphr.FrameWork.Utills.ConnectivityUtils;
import com.cylara.nhphr.MasterModel.AnswerModel_Hr;
import com.cylara.nhphr.MasterModel.BlockModel;
import com.cylara.nhphr.MasterModel.ChcMaster;
import com.cylara.nhphr.MasterModel.DesignationMaster;
import com.cylara.nhphr.MasterModel.DistrictHospitalMaster;
import com.cylara.nhphr.MasterModel.DistrictMaster;
import com.cylara.nhphr.MasterModel.Facility_Geo_Master;
import com.cylara.nhphr.MasterModel.HrDataModel;
import com.cylara.nhphr.MasterModel.HrmMaster;
import com.cylara.nhphr.MasterModel.PhcMaster;
import com.cylara.nhphr.MasterModel.SubcenterMaster;
import com.cylara.nhphr.MasterModel.UserModel;
import com.cylara.nhphr.R;
import com.cylara.nhphr.Utils.SharedPrefsUtils;
import com.cylara.nhphr.Utils.StringUtils;
import com.cylara.nhphr.Utils.ToastUtils;
import com.cylara.nhphr.database.DatabaseHelper;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Owns a single spinner dialog and a lazily created request queue that are shared between the
 * click handler and the asynchronous Volley callbacks.
 */
public class LoginActivity extends AppCompatActivity {
    /**
     * Shown by attemptLogin before the request and dismissed on each exit path of the response and
     * error callbacks, so it blocks input for the whole round trip.
     */
    private ProgressDialog pDialog;
    private RequestQueue requestQueue;
    private String androidDeviceId;
    private ProgressBar loginProgress;
    private LinearLayout emailLoginForm, lvPower;
    private EditText usernameEd, passwordEd;
    private EditText ed_employeeid;
    private Button btnLogin;
    private TextView textView2, tv_version, tvSignup, tvForgetpassword;
    private boolean doubleBackToExitPressedOnce = false;
    private String username, password;
    private AlertDialog alert;
    private EditText ed_mobile;
    private AlertDialog.Builder builder;
    private static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1;
    String version = "";
    int verCode = 0;
    /**
     * Opened once in onCreate and used by the response callback to write each master table.
     */
    private DatabaseHelper database;

    /**
     * status and message hold the last server reply; they are fields so the anonymous listener can
     * assign them.
     */
    String status = "", response_data = "", message = "", error = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        overridePendingTransition(R.anim.vk_slide_in, R.anim.vk_slide_out);

        // Created before the network path can run, because get_Login_Data's callback writes to it
        // without a null check.
        database = new DatabaseHelper(LoginActivity.this);

        // versionName feeds the appVersionName request field, and versionCode drives the
        // credential reset below and is shown on screen; both keep their defaults ("" and 0) if
        // the package lookup fails.
        try {
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            version = pInfo.versionName;
            verCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The spinner cannot be dismissed by tapping outside it, so only the response or error
        // callbacks close it.
        pDialog = new ProgressDialog(this);
        pDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pDialog.setIndeterminate(true);
        pDialog.setMessage("Loading...");
        pDialog.setCanceledOnTouchOutside(false);

        // The permission prompt is asynchronous and its boolean result is ignored, so the login
        // form is set up without waiting for the user's answer.
        checkAndRequestPermissions();

        tv_version = findViewById(R.id.tv_version);
        // Shows the numeric version code, for example "Version: 12", not the version name.
        tv_version.setText("Version: " + verCode);
        loginProgress = findViewById(R.id.login_progress);
        textView2 = findViewById(R.id.textView2);
        emailLoginForm = findViewById(R.id.email_login_form);
        btnLogin = findViewById(R.id.email_sign_in_button);
        tvSignup = findViewById(R.id.tv_signup);
        tvForgetpassword = findViewById(R.id.tv_forgetpassword);
        lvPower = findViewById(R.id.lv_power);
        usernameEd = findViewById(R.id.ed_email);
        passwordEd = findViewById(R.id.ed_passwordnew);


        // The version code saved after the last successful online login; it is "" on a first
        // install, which never equals a number.
        String savedVersionCode = SharedPrefsUtils.getSharedPrefString(LoginActivity.this, "NhpInfo", "versioncode", "");

        // Comparing as strings, a saved "11" against a current 12 differs, so UserId and Password
        // are blanked and the offline shortcut in attemptLogin cannot match until the user logs in
        // online again.
        if (!savedVersionCode.equals(""+ verCode)) {
            SharedPrefsUtils.setSharedPrefString(LoginActivity.this, "NhpInfo", "UserId", "");
            SharedPrefsUtils.setSharedPrefString(LoginActivity.this, "NhpInfo", "Password", "");
        }


        // Prefills both fields from the saved values; the Password field receives the stored
        // digest, not the text the user originally typed.
        try {
            username = SharedPrefsUtils.getSharedPrefString(LoginActivity.this, "NhpInfo", "UserId", "");
            password = SharedPrefsUtils.getSharedPrefString(LoginActivity.this, "NhpInfo", "Password", "");

            if (!username.equals("") && !(username==null)){
                usernameEd.setText(username);
            }
            if (!password.equals("") && !(password==null)){
                passwordEd.setText(password);
            }

        } catch (NullPointerException e) {
        }
        // Every tap goes through attemptLogin, which decides between the local shortcut and a
        // network request.
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attemptLogin();
            }
        });
        tvSignup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }


    /**
     * Validates the inputs and then takes one of two paths: a local match goes straight to the
     * dashboard with no network, and anything else posts the credentials to the portal. Empty
     * username is checked first, so with both fields empty only the username error is shown.
     */
    private void attemptLogin() {

        if (StringUtils.isNullOrEmpty(usernameEd.getText().toString())) {
            usernameEd.setError("Please Enter Username.");
            usernameEd.setFocusable(true);
            usernameEd.requestFocus();
            return;
        } else if (StringUtils.isNullOrEmpty(passwordEd.getText().toString())) {
            passwordEd.setError("Please Enter Password.");
            passwordEd.setFocusable(true);
            passwordEd.requestFocus();
            return;
        } else if (usernameEd.getText().toString().trim().equals(username)
                // the stored password is its digest, which onCreate puts back in the field
                && (passwordEd.getText().toString().trim().equals(password)
                || HashedPassword(passwordEd.getText().toString().trim()).equals(password))) {
            // Local match: the trimmed username equals the saved UserId, and the password field
            // holds the saved digest itself or plain text whose digest equals it. The dashboard
            // opens and this activity finishes without contacting the server.
            Intent intent = new Intent(LoginActivity.this, NavagationDashboardActivity.class);
            startActivity(intent);
            finish();
            return;
        }

        // The network path runs only when connectivity is reported; otherwise the user gets a
        // toast and the spinner is never shown.
        if (!ConnectivityUtils.isNetworkEnabled(LoginActivity.this)) {
            ToastUtils.showToast(LoginActivity.this, "Please check your Internet connection.");
            return;
        }

        // The spinner is shown before the JSON is built; if building the JSON throws, the catch
        // only logs, and the spinner stays up because get_Login_Data is never reached.
        pDialog.show();
        try {
            JSONObject jsonParam = new JSONObject();
            // ANDROID_ID is read on each attempt and sent as device_id.
            androidDeviceId = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            jsonParam.put("request", "loginData");
            jsonParam.put("id", usernameEd.getText().toString());
            // The server receives the digest from HashedPassword rather than the typed text, and
            // the untrimmed field text is used here, whereas the local check above trims it.
            jsonParam.put("password", HashedPassword(passwordEd.getText().toString()));
            jsonParam.put("device_id", androidDeviceId);
            jsonParam.put("access_token", "0");
            // Joins code and name with a dot, so versionCode 12 with versionName "1.3" becomes
            // "12.1.3".
            jsonParam.put("appVersionName", verCode + "." + version);
            JSONObject parentObj = new JSONObject();
            // The server expects the parameters nested under a single "loginJSON" key:
            // {"loginJSON":{"request":"loginData","id":...,...}}.
            parentObj.put("loginJSON", jsonParam);
            // The base address comes from the nhp.portal system property when it is set and
            // otherwise from the literal default, and the script path is appended to it.
            get_Login_Data(System.getProperty("nhp.portal", "https://portal.example") + "/nhp/data_entry/master_data_nhm.php?", parentObj);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks six runtime permissions, gathers those not yet granted and asks for all of them in
     * one system dialog with request code 1. It returns true only when every one is already
     * granted and false when a request was made.
     */
    public boolean checkAndRequestPermissions() {
        int camera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int extstore = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int loccoar = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        int locfine = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        int readphone = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
        int readexternal = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The list order sets the order in the request, with fine location placed before coarse
        // even though they are read in the opposite order.
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (camera != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }
        if (extstore != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (locfine != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (loccoar != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (readphone != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (readexternal != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        // No dialog is shown when nothing is missing, so on later launches this returns true
        // silently.
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
            return false;
        }
        return true;
    }

    /**
     * Produces a 32-character lowercase hex string: the SHA-1 of the password as a 40-character
     * hex string, then the MD5 of that hex text. The same input always gives the same output,
     * which is what lets the stored value be compared in attemptLogin. If an algorithm is
     * unavailable, the exception is only logged and null can come back.
     */
    public String HashedPassword(String plainPassword) {
        String secretVal = null;
        try {
            // getSalt declares NoSuchAlgorithmException, which is the only checked exception
            // caught here.
            byte[] salt = getSalt();
            // The first stage returns the SHA-1 digest of the password's bytes in the platform
            // default charset, written as hex.
            String sha_1pass = get_SHA_1_SecurePassword(plainPassword, salt);
            secretVal = getSecurePassword(sha_1pass, salt);

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return secretVal;
    }

    /**
     * Returns 16 bytes from a SHA1PRNG SecureRandom; a new array and generator are made on every
     * call.
     */
    private static byte[] getSalt() throws NoSuchAlgorithmException {
        //Always use a SecureRandom generator
        SecureRandom sr = SecureRandom.getInstance("SHA1PRNG");
        //Create array for salt
        byte[] salt = new byte[16];
        //Get a random salt
        sr.nextBytes(salt);
        //return salt
        return salt;
    }

    /**
     * Digests the string's bytes with SHA-1 (20 bytes) and writes each byte as two hex digits,
     * giving 40 characters.
     */
    private static String get_SHA_1_SecurePassword(String passwordToHash, byte[] salt) {
        String generatedPassword = null;
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            byte[] bytes = md.digest(passwordToHash.getBytes());
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < bytes.length; i++) {
                // Adding 0x100 to the unsigned byte forces three hex digits, and substring(1)
                // drops the leading "1". For example, 0x0a gives 266, which is "10a" and becomes
                // "0a", and -1 gives 511, which is "1ff" and becomes "ff", so every byte yields
                // exactly two digits.
                sb.append(Integer.toString((bytes[i] & 0xff) + 0x100, 16).substring(1));
            }
            generatedPassword = sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return generatedPassword;
    }

    /**
     * Same hex encoding as the SHA-1 step but with MD5, so 16 bytes become 32 hex characters; here
     * the input is the 40-character SHA-1 hex text.
     */
    private static String getSecurePassword(String passwordToHash, byte[] salt) {
        String generatedPassword = null;
        try {
            // A missing algorithm is logged and leaves generatedPassword null.
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bytes = md.digest(passwordToHash.getBytes());
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < bytes.length; i++) {
                sb.append(Integer.toString((bytes[i] & 0xff) + 0x100, 16).substring(1));
            }
            generatedPassword = sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return generatedPassword;
    }

    /**
     * Posts requestData as a JSON body to URL and handles the reply on the main thread, where
     * Volley delivers its callbacks. All parsing and database writes below therefore run with the
     * spinner covering the screen.
     */
    public void get_Login_Data(String URL, final JSONObject requestData) {
        // The spinner is normally already showing from attemptLogin, and this call keeps it up for
        // callers that come here directly.
        pDialog.show();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                URL, requestData, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // Both keys are required; if either is missing, getString throws and the
                    // JSONException handler closes the spinner with no toast.
                    status = response.getString("status");
                    message = response.getString("message");

                    // Only the string "1" counts as success; any other status shows the server's
                    // message and leaves the user on this screen.
                    if (status.equals("1")) {
                        // Runs before anything from the response is stored, so files it removes
                        // from the app directory are gone before the new master data and
                        // preferences are written.
                        clearApplicationData();
                        JSONObject dataObj = response.getJSONObject("response_data");

                        // Each master array below is fetched with getJSONArray, so a missing key
                        // throws and stops processing at that point. Tables written before the
                        // failure keep their new rows.
                        JSONArray DATA = dataObj.getJSONArray("userdata");
                        for (int j = 0; j < DATA.length(); j++) {
                            JSONObject c = (JSONObject) DATA.get(j);
                            UserModel userModel = new UserModel();
                            userModel.setUser_unique_id(c.getString("user_unique_id"));
                            userModel.setDst_id(c.getString("dst_id"));
                            // Saved for each user row, so when several rows arrive the last row's
                            // dst_id is the one kept.
                            SharedPrefsUtils.setSharedPrefString(LoginActivity.this, "NhpInfo", "districtId",
                                    c.getString("dst_id"));
                            userModel.setDistrict_code(c.getString("district_code"));
                            userModel.setDistrict_code_census(c.getString("district_code_census"));
                            userModel.setDistrict_code_nhm(c.getString("district_code_nhm"));
                            userModel.setDistrict_code_mcts(c.getString("district_code_mcts"));
                            userModel.setDistrict_code_hmis(c.getString("district_code_hmis"));
                            userModel.setDistrict_name(c.getString("district_name"));
                            userModel.setStateid(c.getString("stateid"));
                            userModel.setState_code(c.getString("state_code"));
                            userModel.setState_name(c.getString("state_name"));
                            userModel.setImage_baseurl(c.getString("image_baseurl"));
                            database.addLoginUserdata(userModel);
                        }

                        //Block MASTER
                        JSONArray BLocKDATA = dataObj.getJSONArray("blockdata");
                        for (int j = 0; j < BLocKDATA.length(); j++) {
                            JSONObject c = (JSONObject) BLocKDATA.get(j);
                            BlockModel blockModel = new BlockModel();
                            blockModel.setBlk_id(c.getString("blk_id"));
                            blockModel.setBlock_code_census(c.getString("block_code_census"));
                            blockModel.setBlock_name(c.getString("block_name"));
                            blockModel.setDistrict_id(c.getString("district_id"));
                            database.addLoginBlockdata(blockModel);
                        }

                        //CHC MASTER
                        ArrayList<ChcMaster> chcArrayList = new ArrayList<>();
                        // CHC, PHC, subcenter, designation, hospital, form, HRM and answer rows
                        // are collected into a list and passed in one bulk call each, while user,
                        // block and district rows are inserted one at a time.
                        JSONArray chcDATA = dataObj.getJSONArray("chc_master");
                        for (int j = 0; j < chcDATA.length(); j++) {
                            JSONObject c = (JSONObject) chcDATA.get(j);
                            ChcMaster chcMaster = new ChcMaster();
                            chcMaster.setId(c.getString("id"));
                            chcMaster.setChc_name(c.getString("chc_name"));
                            chcMaster.setBlock_id(c.getString("block_id"));
                            chcMaster.setDistrict_id(c.getString("district_id"));
                            chcArrayList.add(chcMaster);
                        }
                        // Called even when the array is empty, with an empty list.
                        database.addLogin_Chc_BULK(chcArrayList);

                        //PHC MASTER
                        ArrayList<PhcMaster> phcArrayList = new ArrayList<>();
                        JSONArray phcDATA = dataObj.getJSONArray("phc_master");
                        for (int j = 0; j < phcDATA.length(); j++) {
                            JSONObject c = (JSONObject) phcDATA.get(j);
                            PhcMaster phcMaster = new PhcMaster();
                            phcMaster.setId(c.getString("id"));
                            phcMaster.setPhc_name(c.getString("phc_name"));
                            phcMaster.setBlock_id(c.getString("block_id"));
                            phcMaster.setChc_id(c.getString("chc_id"));
                            phcArrayList.add(phcMaster);
                        }
                        database.addLogin_Phc_BULK(phcArrayList);

                        //SUB CENTER MASTER
                        ArrayList<SubcenterMaster> subcenterArrayList = new ArrayList<>();
                        JSONArray subcenterDATA = dataObj.getJSONArray("subcenter");
                        for (int j = 0; j < subcenterDATA.length(); j++) {
                            JSONObject c = (JSONObject) subcenterDATA.get(j);
                            SubcenterMaster subcenterMaster = new SubcenterMaster();
                            subcenterMaster.setId(c.getString("id"));
                            subcenterMaster.setSub_center_name(c.getString("sub_center_name"));
                            subcenterMaster.setPhc_id(c.getString("phc_id"));
                            subcenterMaster.setBlock_id(c.getString("block_id"));
                            subcenterArrayList.add(subcenterMaster);
                        }
                        database.addLogin_Subcenter_BULK(subcenterArrayList);

                        //DISTRICT MASTER
                        JSONArray districtDATA = dataObj.getJSONArray("district");
                        // Each district row is written immediately inside the loop rather than
                        // collected first.
                        for (int j = 0; j < districtDATA.length(); j++) {
                            JSONObject c = (JSONObject) districtDATA.get(j);
                            DistrictMaster districtMaster = new DistrictMaster();
                            districtMaster.setDst_id(c.getString("dst_id"));
                            districtMaster.setDistrict_name(c.getString("district_name"));
                            districtMaster.setStatus(c.getString("status"));
                            districtMaster.setDistrict_code_census(c.getString("district_code_census"));
                            database.addLoginDistrict(districtMaster);
                        }

                        //DESIGNATION MASTER
                        ArrayList<DesignationMaster> designationArrayList = new ArrayList<>();
                        JSONArray designationDATA = dataObj.getJSONArray("designation");
                        for (int j = 0; j < designationDATA.length(); j++) {
                            JSONObject c = (JSONObject) designationDATA.get(j);
                            DesignationMaster designationMaster = new DesignationMaster();
                            designationMaster.setId(c.getString("id"));
                            designationMaster.setDesignation(c.getString("designation"));
                            designationArrayList.add(designationMaster);
                        }
                        database.addLoginDesignation_BULK(designationArrayList);

                        //DISTRICT HOSPITAL MASTER
                        ArrayList<DistrictHospitalMaster> districtHospitalArrayList = new ArrayList<>();
                        JSONArray district_hosp_DATA = dataObj.getJSONArray("dh_master");
                        for (int j = 0; j < district_hosp_DATA.length(); j++) {
                            JSONObject c = (JSONObject) district_hosp_DATA.get(j);
                            DistrictHospitalMaster districtHospitalMaster = new DistrictHospitalMaster();
                            districtHospitalMaster.setId(c.getString("id"));
                            districtHospitalMaster.setDh_name(c.getString("dh_name"));
                            districtHospitalMaster.setDistrict_id(c.getString("district_id"));
                            districtHospitalMaster.setDdo_code(c.getString("ddo_code"));
                            districtHospitalMaster.setDdo_name(c.getString("ddo_name"));
                            districtHospitalArrayList.add(districtHospitalMaster);
                        }
                        database.addLoginDistrictHosp_BULK(districtHospitalArrayList);

                        // HR Model
                        ArrayList<HrDataModel> hrDataModelArrayList = new ArrayList<>();
                        JSONArray hrformDATA = dataObj.getJSONArray("hr_form");
                        for (int j = 0; j < hrformDATA.length(); j++) {
                            JSONObject c = (JSONObject) hrformDATA.get(j);
                            HrDataModel hrDataModel = new HrDataModel();
                            hrDataModel.setId(c.getString("id"));
                            hrDataModel.setQuestion_index(c.getString("question_index"));
                            hrDataModel.setQuestion(c.getString("question"));
                            hrDataModel.setMandatory(c.getString("mandatory"));
                            hrDataModel.setOption(c.getString("option"));
                            hrDataModel.setQuestion_type(c.getString("question_type"));
                            // position must be an integer in string form; surrounding whitespace
                            // is trimmed before parsing, so " 3 " becomes 3.
                            hrDataModel.setPosition(Integer.parseInt(c.getString("position").trim()));
                            hrDataModel.setValidation(c.getString("validation"));
                            hrDataModel.setStatus(c.getString("status"));
                            hrDataModel.setCreate_date(c.getString("create_date"));
                            hrDataModelArrayList.add(hrDataModel);
                        }
                        database.addLoginHrForm_BULK(hrDataModelArrayList);


                        //HRM MASTER
                        ArrayList<HrmMaster> hrmArrayList = new ArrayList<>();
                        JSONArray hrmDATA = dataObj.getJSONArray("hrm");
                        for (int j = 0; j < hrmDATA.length(); j++) {
                            JSONObject c = (JSONObject) hrmDATA.get(j);
                            HrmMaster hrmMaster = new HrmMaster();
                            hrmMaster.setId(c.getString("id"));
                            hrmMaster.setEmpcode(c.getString("empcode"));
                            hrmMaster.setFullname(c.getString("fullname"));
                            hrmMaster.setDesignation(c.getString("designation"));
                            hrmMaster.setFathername(c.getString("fathername"));
                            hrmMaster.setDob(c.getString("dob"));
                            hrmMaster.setDoj(c.getString("doj"));
                            hrmMaster.setDistrict(c.getString("district"));
                            hrmMaster.setSpousename(c.getString("spousename"));
                            hrmMaster.setSpouseprofession(c.getString("spouseprofession"));
                            hrmMaster.setServicecaseorderno(c.getString("servicecaseorderno"));
                            hrmMaster.setModeofrecruitment(c.getString("modeofrecruitment"));
                            hrmMaster.setAadharno(c.getString("aadharno"));
                            hrmMaster.setTribecategory(c.getString("tribecategory"));
                            hrmMaster.setCastcategory(c.getString("castcategory"));
                            hrmMaster.setTribename(c.getString("tribename"));
                            hrmMaster.setBackwardtype(c.getString("backwardtype"));
                            hrmMaster.setClasses(c.getString("classes"));
                            hrmMaster.setDdocode(c.getString("ddocode"));
                            hrmMaster.setGpfpranno(c.getString("gpfpranno"));
                            hrmMaster.setServicecaseorderdate(c.getString("servicecaseorderdate"));
                            hrmMaster.setDateofjoiningpresentrank(c.getString("dateofjoiningpresentrank"));
                            hrmMaster.setServicelength(c.getString("servicelength"));
                            hrmMaster.setServicecategory(c.getString("servicecategory"));
                            hrmMaster.setServicecase(c.getString("servicecase"));
                            hrmMaster.setRetirement(c.getString("retirement"));
                            hrmMaster.setOfficeaddress(c.getString("officeaddress"));
                            hrmMaster.setOfficelevel(c.getString("officelevel"));
                            hrmMaster.setOfficebranch(c.getString("officebranch"));
                            hrmMaster.setCadre(c.getString("cadre"));
                            hrmMaster.setSubcadre(c.getString("subcadre"));
                            hrmMaster.setRop(c.getString("rop"));
                            hrmMaster.setPayscale(c.getString("payscale"));
                            hrmMaster.setDifficultarea(c.getString("difficultarea"));
                            hrmMaster.setQualification(c.getString("qualification"));
                            hrmMaster.setMobilenumber(c.getString("mobilenumber"));
                            hrmMaster.setPhotograph(c.getString("photograph"));
                            hrmMaster.setBankname(c.getString("bankname"));
                            hrmMaster.setBankacnumber(c.getString("bankacnumber"));
                            hrmMaster.setAppointmentletter(c.getString("appointmentletter"));
                            hrmMaster.setIdcard(c.getString("idcard"));
                            hrmMaster.setCreated_date(c.getString("created_date"));
                            hrmMaster.setUpdated_date(c.getString("updated_date"));
                            hrmMaster.setPerson_uid(c.getString("person_uid"));
                            hrmArrayList.add(hrmMaster);
                        }
                        database.addLoginHRM_BULK(hrmArrayList);

                        //HRM ANSWER
                        ArrayList<AnswerModel_Hr> hrmAnswerArrayList = new ArrayList<>();
                        JSONArray hrmAnswerDATA = dataObj.getJSONArray("hrm_entry");
                        for (int j = 0; j < hrmAnswerDATA.length(); j++) {
                            JSONObject c = (JSONObject) hrmAnswerDATA.get(j);
                            AnswerModel_Hr answerModel_hr = new AnswerModel_Hr();
                            answerModel_hr.setId(c.getString("id"));
                            answerModel_hr.setDst_id(c.getString("dst_id"));
                            // The server's "indicator" and "value" keys map onto question_index
                            // and answer_val, and "person_eid" maps onto person_unique_id.
                            answerModel_hr.setQuestion_index(c.getString("indicator"));
                            answerModel_hr.setAnswer_val(c.getString("value"));
                            answerModel_hr.setPerson_unique_id(c.getString("person_eid"));
                            answerModel_hr.setUser_id(c.getString("user_id"));
                            answerModel_hr.setStatus(c.getString("status"));
                            hrmAnswerArrayList.add(answerModel_hr);
                        }
                        database.addLoginAnswer_HrEntry_BULK(hrmAnswerArrayList);

                        //Facility_Geo_Tagging
                        ArrayList<Facility_Geo_Master> facility_geo_masterArrayList = new ArrayList<>();
                        JSONArray facility_geo_masterDATA = dataObj.getJSONArray("facility_geo_tagging");
                        // Geo rows replace the local table only when the server sends at least
                        // one; an empty array leaves existing rows untouched.
                        if (facility_geo_masterDATA.length() > 0) {
                            // The table is cleared before reinsertion so the bulk insert below
                            // does not sit alongside previous rows.
                            database.deleteTable("facility_geo_tagging");

                            for (int j = 0; j < facility_geo_masterDATA.length(); j++) {
                                JSONObject c = (JSONObject) facility_geo_masterDATA.get(j);
                                Facility_Geo_Master facility_geo_master = new Facility_Geo_Master();
                                facility_geo_master.setGeo_uniqueid(c.getString("geo_uniqueid"));
                                facility_geo_master.setDist_id(c.getString("dist_id"));
                                facility_geo_master.setDh_id(c.getString("dh_id"));
                                facility_geo_master.setBlock_id(c.getString("block_id"));
                                facility_geo_master.setChc_id(c.getString("chc_id"));
                                facility_geo_master.setPhc_id(c.getString("phc_id"));
                                facility_geo_master.setSubcenter_id(c.getString("subcenter_id"));
                                facility_geo_master.setLatitude(c.getString("latitude"));
                                facility_geo_master.setLongitude(c.getString("longitude"));
                                facility_geo_master.setPhoto_1(c.getString("photo_1"));
                                facility_geo_master.setPhoto_2(c.getString("photo_2"));
                                facility_geo_master.setPhoto_3(c.getString("photo_3"));
                                facility_geo_master.setPhoto_4(c.getString("photo_4"));
                                facility_geo_master.setPhoto_5(c.getString("photo_5"));
                                facility_geo_master.setEntry_date(c.getString("entry_date"));
                                facility_geo_master.setUpdated_date(c.getString("updated_date"));
                                facility_geo_master.setUser_id(c.getString("user_id"));
                                facility_geo_master.setMonth(c.getString("month"));
                                facility_geo_master.setYear(c.getString("year"));
                                // Every row loaded from this response gets sync set to "1".
                                facility_geo_master.setSync("1");
                                facility_geo_masterArrayList.add(facility_geo_master);
                            }
                            database.addFacility_Geo_Tagging_BULK(facility_geo_masterArrayList);
                        }
                        // The username is saved as typed, without trimming.
                        SharedPrefsUtils.setSharedPrefString(LoginActivity.this, "NhpInfo", "UserId", usernameEd.getText().toString());
                        // Stores the digest, never the plain text; onCreate later puts this digest
                        // into the password field and attemptLogin accepts it directly.
                        SharedPrefsUtils.setSharedPrefString(LoginActivity.this, "NhpInfo", "Password", HashedPassword(passwordEd.getText().toString()));
                        // Recording the current version code here keeps onCreate from clearing the
                        // credentials again until the next upgrade.
                        SharedPrefsUtils.setSharedPrefString(LoginActivity.this, "NhpInfo", "versioncode", ""+verCode);
                        pDialog.dismiss();
                        Intent intent = new Intent(LoginActivity.this, NavagationDashboardActivity.class);
                        startActivity(intent);
                        finish();
                        Toast.makeText(LoginActivity.this, message, Toast.LENGTH_SHORT).show();
                    } else {
                        // Server-side rejection: the spinner closes and the server's own message
                        // is shown, so its wording is what the user sees.
                        pDialog.dismiss();
                        Toast.makeText(LoginActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // Malformed or incomplete JSON closes the spinner but shows nothing, and the
                    // user stays on the login screen.
                    pDialog.dismiss();
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Covers network failures, error HTTP statuses and unparseable bodies with one
                // generic message.
                pDialog.dismiss();
                ToastUtils.showToast(LoginActivity.this, "Login failed, please try again.");
            }
        });

        // The queue is created on first use and reused for later attempts.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        requestQueue.add(jsonObjectRequest);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the queue halts its dispatchers so requests still queued are not processed
        // after the activity is destroyed.
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    @Override
    public void onBackPressed() {
        // A second press within the window ends every activity in the task and then the whole
        // process.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            finishAffinity();
            System.exit(0);
            return;
        }
        // The first press only arms the flag and shows a hint.
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Press back again to exit.", Toast.LENGTH_SHORT).show();
        // Clears the flag 2000 ms later, so two presses count as an exit only when they fall
        // within two seconds of each other.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    /**
     * Asks for confirmation; "yes" ends the task and the process the same way as the double back
     * press, and "No" just closes the dialog.
     */
    public void open() {
        android.support.v7.app.AlertDialog.Builder dialogBuilder = new android.support.v7.app.AlertDialog.Builder(this);
        dialogBuilder.setMessage("Are you sure, You want to leave Application.");
        dialogBuilder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finishAffinity();
                System.exit(0);
            }
        });
        dialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        android.support.v7.app.AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Deletes every entry in the app's private data directory, which is the parent of the cache
     * directory, except the one named "lib". That includes the cache directory itself and any
     * preference or database folders stored there.
     */
    public void clearApplicationData() {
        File cacheDirectory = getCacheDir();
        // getCacheDir is a direct child of the app's data directory, so its parent is the folder
        // whose children are removed.
        File applicationDirectory = new File(cacheDirectory.getParent());
        if (applicationDirectory.exists()) {
            String[] fileNames = applicationDirectory.list();
            for (String fileName : fileNames) {
                // Only "lib" is kept; every other file and folder is passed to deleteDir, and a
                // false result is ignored.
                if (!fileName.equals("lib")) {
                    deleteDir(new File(applicationDirectory, fileName));
                    Log.i("EEEER", "*** File /data/data/APP_PACKAGE/" + fileName + " DELETED *******************");
                }
            }
        }
    }

    /**
     * Recursively deletes a file or directory tree depth-first, because a directory can only be
     * deleted once it is empty.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            // Returns false at the first child that cannot be removed, leaving the remaining
            // siblings and this directory in place.
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        // Reached for plain files directly, and for directories only after all their children are
        // gone.
        return dir.delete();
    }

}
