/*
 * Collects geo-tagging records for health facilities and lists the records already stored in the
 * local database. A form picks a district, then either a district hospital or a block with its
 * CHC, PHC and subcenter. Latitude and longitude are prefilled from GpsTracker. Up to five images
 * pass from the camera or gallery through a crop app into encoded strings. Saving needs at least
 * three images and inserts one Facility_Geo_Master with sync "0". initValues must run before the
 * form is used, because it binds the views and listeners and renews the entry id, the dates and
 * the crop output file.
 */
package com.cylara.nhphr.Activity.FacilityData;

import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.cylara.nhphr.Activity.NavagationDashboardActivity;
import com.cylara.nhphr.MasterModel.BlockModel;
import com.cylara.nhphr.MasterModel.ChcMaster;
import com.cylara.nhphr.MasterModel.DistrictHospitalMaster;
import com.cylara.nhphr.MasterModel.DistrictMaster;
import com.cylara.nhphr.MasterModel.Facility_Geo_Master;
import com.cylara.nhphr.MasterModel.PhcMaster;
import com.cylara.nhphr.MasterModel.SubcenterMaster;
import com.cylara.nhphr.R;
import com.cylara.nhphr.Utils.CropingOption;
import com.cylara.nhphr.Utils.CropingOptionAdapter;
import com.cylara.nhphr.Utils.DbBitmapUtility;
import com.cylara.nhphr.Utils.GpsTracker;
import com.cylara.nhphr.Utils.HIDGenratorService;
import com.cylara.nhphr.Utils.SharedPrefsUtils;
import com.cylara.nhphr.Utils.StringUtils;
import com.cylara.nhphr.database.DatabaseHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Switches between a list mode (lvReport) and an entry mode (lvEntry plus lv_button) only by view
 * visibility. The same instance serves both modes, so the image strings and spinner ids carry over
 * until a save or cancel resets them.
 */
public class FacilityGeoTaggingActivity extends AppCompatActivity {
    private Toolbar mToolbar;

    /* Spinners */
    private Spinner spinner_district;
    private Spinner spinner_block;
    private Spinner spinner_chc;
    private Spinner spinner_phc;
    private Spinner spinner_subcenter;
    private Spinner spinner_district_hospt;

    /**
     * lv3 wraps the district hospital row and lv4 to lv7 wrap the block-level rows. The facility
     * type radio listener shows one group and hides the other.
     */
    private LinearLayout lv3,lv4,lv5,lv6,lv7;

    /**
     * Backing lists for the spinners. The district listener reloads the block and district
     * hospital lists, and the block listener reloads the CHC, PHC and subcenter lists.
     */
    private List<DistrictMaster> districtSpinner;
    private List<BlockModel>blockSpinner;
    private List<ChcMaster> chcSpinner;
    private List<PhcMaster> phcSpinner;
    private List<SubcenterMaster>subcenterSpinner;
    private List<DistrictHospitalMaster>districtHospitalSpinner;
    /**
     * Replaced by a new DatabaseHelper on every initValues call.
     */
    private DatabaseHelper database;
    /**
     * Spinner ids stay "" until their listener fires; distHosptId starts as "0", nothing selected.
     */
    String userId="";
    String districtId="";
    String blockId="";
    String chcId="";
    String phcId="";
    String subcenterId="";
    String distHosptId="0";
    /**
     * Only the radio group listener sets this, to "districthospital", "blockfacilities", or ""
     * when nothing is checked. Save uses it to decide which id it must demand.
     */
    private String facilityType="";

    private EditText latitude_ED;
    private EditText longitude_ED;
    private RadioGroup rbg_facility_type;
    private RadioButton rb_district_hospital,rb_others;
    private LinearLayout lv_button,lvEntry,lvReport,lv_entryfacility;
    private RecyclerView recylerNewPerson;
    private ImageView norecordNewPersonIV,im_entry;
    private ArrayList<Facility_Geo_Master>facilitymaster;
    private Button btnSave, btnCancel;
    /**
     * Source image for the crop step. It holds the FileProvider URI of temp1.jpg for camera
     * captures, or the URI returned by a gallery pick.
     */
    private Uri mImageCaptureUri;
    /**
     * Crop output target, created in initValues in the external storage root with a name based on
     * milliseconds. Every crop during one entry writes to the same file, and onActivityResult
     * decodes it from there.
     */
    private File outPutFile = null;
    TextView add_newperson_tv,count_Tv;
    private ImageView iv_image1,iv_image2,iv_image3,iv_image4,iv_image5,iv_newgeotagging;
    private Button uploadImage1,uploadImage2,uploadImage3,uploadImage4,uploadImage5;


    /**
     * onActivityResult uses these request codes to tell a camera, gallery or crop result apart.
     */
    private final static int CAMERA_CODE = 101, GALLERY_CODE = 201, CROPING_CODE = 301;
    private Vibrator vibrator;
    /**
     * btnSelected names the upload button ("uploadImage1" to "uploadImage5") that started the
     * current pick, so the crop result lands in the matching slot. lat and lng hold the last GPS
     * fix as text.
     */
    private String lat, lng,btnSelected;
    /**
     * All four values come from one Calendar reading in initValues and are copied into each saved
     * record. They stay fixed until initValues runs again.
     */
    private String entryDate, updateDate, monSelected, yearSelected;
    /**
     * uniqueId identifies the record saved next and is renewed only when initValues runs.
     * formatnew is its time-based suffix.
     */
    private String uniqueId, formatnew;
    private static final int REQUEST_PERMISSION_REQ_CODE = 34;
    /**
     * Encoded image per slot, "" when empty. Save counts a slot as filled only when its string is
     * longer than 50 characters.
     */
    private String str_image1 = "", str_image2 = "", str_image3 = "", str_image4 = "", str_image5 = "";
    private int countimageSelected=0;

    FacilityImageTaggingAdapter newaddAdapter;
    /**
     * bindNewListHash fills these lists. _first holds the current user's unsynced rows, _user
     * their synced rows, _other the rows of every other user, and _new joins the three in that
     * order for the adapter.
     */
    List<Facility_Geo_Master>hrm_master_list=null;
    /**
     * The full query result. Its size, with rows of every user and sync state included, is what
     * count_Tv shows.
     */
    List<Facility_Geo_Master> uniquePersonList;
    List<Facility_Geo_Master>hrm_master_list_new=null;
    List<Facility_Geo_Master>hrm_master_list_user=null;
    List<Facility_Geo_Master>hrm_master_list_other=null;
    List<Facility_Geo_Master>hrm_master_list_first=null;
    /**
     * Shown while bindNewPerson's worker thread loads the list, and dismissed on the UI thread
     * when the result is bound.
     */
    ProgressDialog mProgressDialog;
    /**
     * Holds only the most recent loader thread, since each bindNewPerson call starts a new one.
     */
    Thread waitThread;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facility_geo_tagging);
        // initValues must run first, because it looks up iv_newgeotagging, the image views, the
        // spinners and the upload buttons that the handlers below use.
        initValues();

        // Created before bindNewPerson, which shows it straight away.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("Please wait...");

        // These three views must be found before bindNewPerson, because its UI callback writes to
        // them.
        recylerNewPerson = findViewById(R.id.recylerViewHH);
        norecordNewPersonIV = findViewById(R.id.norecordIV);
        count_Tv = findViewById(R.id.count_Tv);
        bindNewPerson();

        btnSave=findViewById(R.id.btnSave);
        btnCancel=findViewById(R.id.btnCancel);

        iv_newgeotagging.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Running initValues again starts a fresh entry with a new uniqueId, new dates, a
                // new crop file, a GPS fill and a rebuilt district spinner. The image strings keep
                // whatever the last save or cancel left.
                initValues();
                add_newperson_tv.setText("ADD FACILITY IMAGE");
                lv_button.setVisibility(View.VISIBLE);
                lvEntry.setVisibility(View.VISIBLE);
                lvReport.setVisibility(View.GONE);
                im_entry.setVisibility(View.VISIBLE);
                // VibrationEffect exists from API 26, and older devices fall back to the
                // deprecated vibrate(long). Both vibrate for 200 ms.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
                }else {
                    vibrator.vibrate(200);
                }
            }
        });

        // Validation runs in this order: district, facility type, the id that type requires,
        // latitude, longitude, then image count. The first failure shows a toast and stops the
        // save.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Count the selected images afresh on every save attempt
                countimageSelected = 0;

                // A slot counts only if its encoded string is longer than 50 characters, so an
                // empty "" slot never counts. For example, images in slots 1, 3 and 5 give a count
                // of 3, which passes the check below.
                if(str_image1.length()>50) {
                    countimageSelected++;
                }

                if(str_image2.length()>50) {
                    countimageSelected++;
                }

                if(str_image3.length()>50) {
                    countimageSelected++;
                }

                if(str_image4.length()>50) {
                    countimageSelected++;
                }

                if(str_image5.length()>50) {
                    countimageSelected++;
                }

                if (districtId.equals("0")) {
                    Toast.makeText(FacilityGeoTaggingActivity.this, "Please select district", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (facilityType.equals("")) {
                    Toast.makeText(FacilityGeoTaggingActivity.this, "Please select facility type", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Block facilities need a block, and a district hospital needs a hospital id other
                // than the initial "0". CHC, PHC and subcenter are not checked.
                if (facilityType.toLowerCase().equals("blockfacilities")) {
                    if (blockId.equals("0")) {
                        Toast.makeText(FacilityGeoTaggingActivity.this, "Please select block", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }else if (facilityType.equals("districthospital")) {
                    if (distHosptId.equals("0")) {
                        Toast.makeText(FacilityGeoTaggingActivity.this, "Please select district hospital", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }


                // Coordinates are read from the text fields, so a value the user typed over the
                // GPS fill is the one that gets saved.
                if (StringUtils.isNullOrEmpty(latitude_ED.getText().toString())) {
                    Toast.makeText(FacilityGeoTaggingActivity.this, "Please enter Latitude", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (StringUtils.isNullOrEmpty(longitude_ED.getText().toString())) {
                    Toast.makeText(FacilityGeoTaggingActivity.this, "Please enter Longitude", Toast.LENGTH_SHORT).show();
                    return;
                }

                // At least three of the five slots must be filled, and it does not matter which
                // ones.
                if(countimageSelected<3){
                    Toast.makeText(FacilityGeoTaggingActivity.this, "Please upload at least three images", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Read from the "NhpInfo" preferences. A missing key gives "", which is then
                // stored as the record's user id.
                String userid = SharedPrefsUtils.getSharedPrefString(FacilityGeoTaggingActivity.this, "NhpInfo", "UserId", "");
                //Add data in list
                facilitymaster = new ArrayList<>();
                Facility_Geo_Master facility_geo_master = new Facility_Geo_Master();
                // Every id field is copied whatever facility type is chosen. A district hospital
                // record still carries the block, CHC, PHC and subcenter ids that those spinners
                // last reported.
                facility_geo_master.setGeo_uniqueid(uniqueId);
                facility_geo_master.setDist_id(districtId);
                facility_geo_master.setDh_id(distHosptId);
                facility_geo_master.setBlock_id(blockId);
                facility_geo_master.setChc_id(chcId);
                facility_geo_master.setPhc_id(phcId);
                facility_geo_master.setSubcenter_id(subcenterId);
                facility_geo_master.setLatitude(latitude_ED.getText().toString());
                facility_geo_master.setLongitude(longitude_ED.getText().toString());
                facility_geo_master.setPhoto_1(str_image1);
                facility_geo_master.setPhoto_2(str_image2);
                facility_geo_master.setPhoto_3(str_image3);
                facility_geo_master.setPhoto_4(str_image4);
                facility_geo_master.setPhoto_5(str_image5);
                facility_geo_master.setEntry_date(entryDate);
                facility_geo_master.setUpdated_date(updateDate);
                facility_geo_master.setUser_id(userid);
                facility_geo_master.setMonth(monSelected);
                facility_geo_master.setYear(yearSelected);
                // Sync "0" marks the record as not yet sent, and bindNewListHash groups rows by
                // this value.
                facility_geo_master.setSync("0");

                facilitymaster.add(facility_geo_master);
                // The record is already built at this point, so it reflects the form as it was
                // when Save was tapped. Only the Yes button inserts it.
                AlertDialog.Builder builder = new AlertDialog.Builder(FacilityGeoTaggingActivity.this);
                builder.setTitle(R.string.app_name);
                builder.setMessage("Are you sure,you want to save record.");
                builder.setIcon(R.mipmap.ic_launcher);
                builder.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The form is reset only when the insert returns true. On false the dialog
                        // just closes and every field keeps its value.
                        if (database.InsertFacility_Geo(facilitymaster)) {
                            str_image1 = "";
                            str_image2 = "";
                            str_image3 = "";
                            str_image4 = "";
                            str_image5 = "";

                            latitude_ED.setText("");
                            longitude_ED.setText("");
                            // One decoded placeholder bitmap is shared by all five image views.
                            Bitmap b = BitmapFactory.decodeResource(FacilityGeoTaggingActivity.this.getResources(), R.drawable.no_image);
                            iv_image1.setImageBitmap(b);
                            iv_image2.setImageBitmap(b);
                            iv_image3.setImageBitmap(b);
                            iv_image4.setImageBitmap(b);
                            iv_image5.setImageBitmap(b);

                            // A fresh sorted district adapter puts the district spinner back at
                            // its first entry, and the child spinners are then set to position 0
                            // as well.
                            districtSpinner = database.getDistrict();
                            Collections.sort(districtSpinner, new MyComparatorDistrict());
                            ArrayAdapter<DistrictMaster> dadpter = new ArrayAdapter<>(FacilityGeoTaggingActivity.this, R.layout.spiner_row, districtSpinner);
                            spinner_district.setAdapter(dadpter);
                            spinner_district.setSelection(0);
                            spinner_block.setSelection(0);
                            spinner_subcenter.setSelection(0);
                            spinner_phc.setSelection(0);
                            spinner_chc.setSelection(0);
                            spinner_district_hospt.setSelection(0);

                            // clearCheck calls the radio group listener with -1, which clears
                            // facilityType.
                            rbg_facility_type.clearCheck();
                            Toast.makeText(FacilityGeoTaggingActivity.this, "Data saved successfully.", Toast.LENGTH_SHORT).show();

                            // Reloads the list so the new record appears, then switches to list
                            // mode.
                            bindNewPerson();
                            lv_button.setVisibility(View.GONE);
                            lvEntry.setVisibility(View.GONE);
                            lvReport.setVisibility(View.VISIBLE);
                            im_entry.setVisibility(View.VISIBLE);
                            add_newperson_tv.setText("FACILITY LIST");

                            // Undoes the label and colour that selectImageOption set when a pick
                            // was started.
                            uploadImage1.setText("UPLOAD IMAGE");
                            uploadImage2.setText("UPLOAD IMAGE");
                            uploadImage3.setText("UPLOAD IMAGE");
                            uploadImage4.setText("UPLOAD IMAGE");
                            uploadImage5.setText("UPLOAD IMAGE");
                            uploadImage1.setTextColor(Color.parseColor("#000000"));
                            uploadImage2.setTextColor(Color.parseColor("#000000"));
                            uploadImage3.setTextColor(Color.parseColor("#000000"));
                            uploadImage4.setTextColor(Color.parseColor("#000000"));
                            uploadImage5.setTextColor(Color.parseColor("#000000"));

                        }
                    }
                });

                builder.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        });

        // Discards the entry and returns to list mode. Unlike save, it refills the coordinates
        // from GPS ready for the next entry and keeps the current uniqueId and dates.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindNewPerson();
                lv_button.setVisibility(View.GONE);
                lvEntry.setVisibility(View.GONE);
                lvReport.setVisibility(View.VISIBLE);
                im_entry.setVisibility(View.VISIBLE);
                add_newperson_tv.setText("FACILITY LIST");

                uploadImage1.setText("UPLOAD IMAGE");
                uploadImage2.setText("UPLOAD IMAGE");
                uploadImage3.setText("UPLOAD IMAGE");
                uploadImage4.setText("UPLOAD IMAGE");
                uploadImage5.setText("UPLOAD IMAGE");
                uploadImage1.setTextColor(Color.parseColor("#000000"));
                uploadImage2.setTextColor(Color.parseColor("#000000"));
                uploadImage3.setTextColor(Color.parseColor("#000000"));
                uploadImage4.setTextColor(Color.parseColor("#000000"));
                uploadImage5.setTextColor(Color.parseColor("#000000"));

                str_image1 = "";
                str_image2 = "";
                str_image3 = "";
                str_image4 = "";
                str_image5 = "";

                latitude_ED.setText("");
                longitude_ED.setText("");
                // clearCheck sends -1 to the radio listener, which clears facilityType.
                rbg_facility_type.clearCheck();


                GpsTracker gt = new GpsTracker(FacilityGeoTaggingActivity.this);
                if (gt.canGetLocation()) {
                    lat = Double.toString(gt.getLatitude());
                    lng = Double.toString(gt.getLongitude());
                    if (lat.length() > 0) {
                        latitude_ED.setText(lat);
                    }
                    if (lng.length() > 0) {
                        longitude_ED.setText(lng);
                    }
                } else {
                    // When no location source is available, GpsTracker shows its settings prompt
                    // and the coordinate fields stay empty.
                    gt.showSettingsAlert();
                }

                Bitmap b = BitmapFactory.decodeResource(FacilityGeoTaggingActivity.this.getResources(), R.drawable.no_image);
                iv_image1.setImageBitmap(b);
                iv_image2.setImageBitmap(b);
                iv_image3.setImageBitmap(b);
                iv_image4.setImageBitmap(b);
                iv_image5.setImageBitmap(b);

                // The same district spinner reset that follows a successful save.
                districtSpinner = database.getDistrict();
                Collections.sort(districtSpinner, new MyComparatorDistrict());
                ArrayAdapter<DistrictMaster> dadpter = new ArrayAdapter<>(FacilityGeoTaggingActivity.this, R.layout.spiner_row, districtSpinner);
                spinner_district.setAdapter(dadpter);
                spinner_district.setSelection(0);
                spinner_block.setSelection(0);
                spinner_subcenter.setSelection(0);
                spinner_phc.setSelection(0);
                spinner_chc.setSelection(0);
                spinner_district_hospt.setSelection(0);

            }
        });
    }

    /**
     * Loads the list off the UI thread. bindNewListHash queries and orders the rows on the worker
     * thread, then runOnUiThread binds the adapter and the count.
     */
    private void bindNewPerson() {
        mProgressDialog.show();
        waitThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // "key2" is the only key bindNewListHash puts in its map. Its value is null
                    // until a query has returned rows.
                    final List newlist = bindNewListHash().get("key2");

                    FacilityGeoTaggingActivity.this.runOnUiThread(new Runnable() {
                        public void run() {

                            // A null list means no rows have been loaded, so the count reads 0 and
                            // the no-record image replaces the list.
                            if (newlist != null) {
                                if (newlist.size() > 0) {
                                    // Every load creates a new layout manager and adapter,
                                    // replacing the previous ones.
                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(FacilityGeoTaggingActivity.this);
                                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                    recylerNewPerson.setLayoutManager(linearLayoutManager);
                                    // Shows the size of the full query result, not the length of
                                    // the list passed to the adapter.
                                    count_Tv.setText("" + uniquePersonList.size());
                                    norecordNewPersonIV.setVisibility(View.GONE);
                                    recylerNewPerson.setVisibility(View.VISIBLE);
                                    newaddAdapter = new FacilityImageTaggingAdapter(newlist , FacilityGeoTaggingActivity.this);
                                    recylerNewPerson.setAdapter(newaddAdapter);
                                    mProgressDialog.dismiss();
                                }
                            } else {
                                mProgressDialog.dismiss();
                                count_Tv.setText("0");
                                norecordNewPersonIV.setVisibility(View.VISIBLE);
                                recylerNewPerson.setVisibility(View.GONE);
                            }
                        }
                    });


                }catch (Exception e){
                    e.printStackTrace();
                    mProgressDialog.dismiss();
                }

            }
        });
        waitThread.start();
    }

    /**
     * Runs on the loader thread. Each row from getFacilityTaggingList goes into one of three lists
     * by owner and sync state, and the lists are joined so the current user's unsent rows come
     * first, then their sent rows, then other users' rows. Example: for user U1 and rows (U2,"1"),
     * (U1,"1"), (U1,"0"), the result is (U1,"0"), (U1,"1"), (U2,"1").
     */
    private HashMap<String, List> bindNewListHash() {
        // The query result replaces this empty list at once.
        uniquePersonList = new ArrayList<Facility_Geo_Master>();

        uniquePersonList = database.getFacilityTaggingList();
        HashMap<String, List> tempMap = new HashMap<>();

        // With no rows nothing is rebuilt, and hrm_master_list_new keeps its earlier value, which
        // is null on the first load.
        if (uniquePersonList.size() > 0) {
            hrm_master_list_first = new ArrayList<>();
            hrm_master_list_user = new ArrayList<>();
            hrm_master_list_other = new ArrayList<>();

            for (int i = 0; i < uniquePersonList.size(); i++) {
                // Three fresh objects are made for each row, but only the one for the row's branch
                // is filled and kept.
                Facility_Geo_Master unsentTag = new Facility_Geo_Master();
                Facility_Geo_Master sentTag = new Facility_Geo_Master();
                Facility_Geo_Master otherUserTag = new Facility_Geo_Master();

                // The current user id is read from preferences once per row.
                String uId = SharedPrefsUtils.getSharedPrefString(FacilityGeoTaggingActivity.this, "NhpInfo", "UserId", "");
                if (uniquePersonList.get(i).getUser_id().equals(uId)) {
                    // Rows of the current user whose sync is neither "0" nor "1" match no branch
                    // and are left out of the list.
                    if (uniquePersonList.get(i).getSync().equals("0")) {

                        // Only the unique id, district, entry date, user, district hospital id and
                        // sync are copied. Photos, coordinates and the lower-level ids do not
                        // reach the adapter.
                        unsentTag.setGeo_uniqueid(uniquePersonList.get(i).getGeo_uniqueid());
                        unsentTag.setDist_id(uniquePersonList.get(i).getDist_id());
                        unsentTag.setEntry_date(uniquePersonList.get(i).getEntry_date());

                        unsentTag.setUser_id(uniquePersonList.get(i).getUser_id());
                        unsentTag.setDh_id(uniquePersonList.get(i).getDh_id());
                        unsentTag.setSync(uniquePersonList.get(i).getSync());

                        hrm_master_list_first.add(unsentTag);
                    } else if (uniquePersonList.get(i).getSync().equals("1")) {
                        sentTag.setGeo_uniqueid(uniquePersonList.get(i).getGeo_uniqueid());
                        sentTag.setDist_id(uniquePersonList.get(i).getDist_id());
                        sentTag.setEntry_date(uniquePersonList.get(i).getEntry_date());
                        sentTag.setUser_id(uniquePersonList.get(i).getUser_id());
                        sentTag.setDh_id(uniquePersonList.get(i).getDh_id());
                        sentTag.setSync(uniquePersonList.get(i).getSync());
                        hrm_master_list_user.add(sentTag);

                    }
                } else {
                    otherUserTag.setGeo_uniqueid(uniquePersonList.get(i).getGeo_uniqueid());
                    otherUserTag.setDist_id(uniquePersonList.get(i).getDist_id());
                    otherUserTag.setEntry_date(uniquePersonList.get(i).getEntry_date());
                    otherUserTag.setUser_id(uniquePersonList.get(i).getUser_id());
                    otherUserTag.setDh_id(uniquePersonList.get(i).getDh_id());
                    otherUserTag.setSync(uniquePersonList.get(i).getSync());
                    hrm_master_list_other.add(otherUserTag);

                }

            }

            // The join order sets the display order: own unsent rows, own sent rows, then other
            // users' rows, each group keeping the query's order.
            hrm_master_list_new = new ArrayList<>();
            hrm_master_list_new.addAll(hrm_master_list_first);
            hrm_master_list_new.addAll(hrm_master_list_user);
            hrm_master_list_new.addAll(hrm_master_list_other);

        }
        tempMap.put("key2", hrm_master_list_new);
        return tempMap;
    }

    /**
     * Called from onCreate, from the new-entry icon, and from lv_entryfacility when the form is
     * hidden. Each call recreates the database helper, renews the dates, uniqueId and crop file,
     * and looks the views up again. It also attaches fresh listeners, returns to list mode, fills
     * the coordinates from GPS and rebuilds the district spinner.
     */
    private void initValues() {
        database = new DatabaseHelper(FacilityGeoTaggingActivity.this);
        // The slide transition is requested on every call, not only at launch.
        overridePendingTransition(R.anim.vk_slide_enter, R.anim.vk_slide_exit);
        setUpToolbar();
        //get Date Time
        Date currentDate = Calendar.getInstance().getTime();
        // datestr feeds only formatnew below. The stored dates use the two formats that follow.
        String datestr = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(currentDate);
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat entrydateformat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat updatedateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12. Month and year are stored as
        // unpadded numbers, for example "3".
        monSelected = (cal.get(Calendar.MONTH) + 1) + "";
        yearSelected = cal.get(Calendar.YEAR) + "";
        entryDate = entrydateformat.format(cal.getTime());

        updateDate = updatedateformat.format(cal.getTime());

        // formatnew is the day of the month followed by the time without colons. A reading on day
        // 05 at 14:07:09 splits into "05" and "140709" and gives "05140709". Month and year are
        // not part of it.
        String splitts[] = datestr.split(" ");
        String splitsdate[] = splitts[0].split("-");
        String splittime = splitts[1].replace(":", "");
        formatnew = splitsdate[0] + splittime;
        // formatnew is appended to the value from HIDGenratorService.
        uniqueId = HIDGenratorService.hidGenerator() + formatnew;
        Log.d("@@UniqueId", uniqueId);
        latitude_ED = findViewById(R.id.latitude_ED);
        longitude_ED = findViewById(R.id.longitude_ED);

        add_newperson_tv = findViewById(R.id.add_newperson_tv);
        iv_newgeotagging=findViewById(R.id.iv_newgeotagging);

        uploadImage1 = findViewById(R.id.uploadImage1);
        uploadImage2 = findViewById(R.id.uploadImage2);
        uploadImage3 = findViewById(R.id.uploadImage3);
        uploadImage4 = findViewById(R.id.uploadImage4);
        uploadImage5 = findViewById(R.id.uploadImage5);

        // Each upload button records its slot name before opening the chooser. onActivityResult
        // later reads btnSelected to decide which image view and string receive the cropped image.
        uploadImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnSelected="uploadImage1";
                selectImageOption(btnSelected);
            }
        });

        uploadImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnSelected="uploadImage2";
                selectImageOption(btnSelected);
            }
        });

        uploadImage3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnSelected="uploadImage3";
                selectImageOption(btnSelected);
            }
        });

        uploadImage4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnSelected="uploadImage4";
                selectImageOption(btnSelected);
            }
        });

        uploadImage5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnSelected="uploadImage5";
                selectImageOption(btnSelected);
            }
        });

        iv_image1 = findViewById(R.id.iv_image1);
        iv_image2 = findViewById(R.id.iv_image2);
        iv_image3 = findViewById(R.id.iv_image3);
        iv_image4 = findViewById(R.id.iv_image4);
        iv_image5 = findViewById(R.id.iv_image5);

        spinner_subcenter=findViewById(R.id.spinner_subcenter);
        spinner_phc=findViewById(R.id.spinner_phc);
        spinner_chc=findViewById(R.id.spinner_chc);
        spinner_block=findViewById(R.id.spinner_block);
        spinner_district=findViewById(R.id.spinner_district);
        spinner_district_hospt=findViewById(R.id.spinner_district_hospt);

        rbg_facility_type=findViewById(R.id.rbg_facility_type);
        rb_district_hospital=findViewById(R.id.rb_district_hospital);
        rb_others=findViewById(R.id.rb_others);
        // Both checked cases reset every child spinner to position 0 and enable only the spinners
        // of their own group. Ids already stored from earlier selections change only when a
        // spinner listener fires.
        rbg_facility_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                if(i==R.id.rb_district_hospital){
                    facilityType="districthospital";
                    lv3.setVisibility(View.VISIBLE);
                    lv4.setVisibility(View.GONE);
                    lv5.setVisibility(View.GONE);
                    lv6.setVisibility(View.GONE);
                    lv7.setVisibility(View.GONE);
                    spinner_district_hospt.setEnabled(true);
                    spinner_subcenter.setEnabled(false);
                    spinner_phc.setEnabled(false);
                    spinner_chc.setEnabled(false);
                    spinner_block.setEnabled(false);
                    spinner_block.setSelection(0);
                    spinner_subcenter.setSelection(0);
                    spinner_phc.setSelection(0);
                    spinner_chc.setSelection(0);
                    spinner_district_hospt.setSelection(0);

                }else if(i==R.id.rb_others){
                    facilityType="blockfacilities";
                    lv3.setVisibility(View.GONE);
                    lv4.setVisibility(View.VISIBLE);
                    lv5.setVisibility(View.VISIBLE);
                    lv6.setVisibility(View.VISIBLE);
                    lv7.setVisibility(View.VISIBLE);
                    spinner_district_hospt.setEnabled(false);
                    spinner_subcenter.setEnabled(true);
                    spinner_phc.setEnabled(true);
                    spinner_chc.setEnabled(true);
                    spinner_block.setEnabled(true);
                    spinner_block.setSelection(0);
                    spinner_subcenter.setSelection(0);
                    spinner_phc.setSelection(0);
                    spinner_chc.setSelection(0);
                    spinner_district_hospt.setSelection(0);


                }else {
                    facilityType="";
                }

            }
        });


        // These stay empty until a district or block selection fills them.
        blockSpinner=new ArrayList<>();
        chcSpinner=new ArrayList<>();
        phcSpinner=new ArrayList<>();
        subcenterSpinner=new ArrayList<>();
        districtHospitalSpinner=new ArrayList<>();

        im_entry = findViewById(R.id.im_entry);
        im_entry.setVisibility(View.VISIBLE);
        lvEntry = findViewById(R.id.lv_entry);
        lvReport = findViewById(R.id.lv_report);
        lv_button = findViewById(R.id.lv_button);

        // Each call returns the screen to list mode, and callers that open the form set entry mode
        // afterwards.
        add_newperson_tv.setText("FACILITY LIST");

        /* LL hide show */
        lv3=findViewById(R.id.lv3);
        lv4=findViewById(R.id.lv4);
        lv5=findViewById(R.id.lv5);
        lv6=findViewById(R.id.lv6);
        lv7=findViewById(R.id.lv7);

        lv_entryfacility = findViewById(R.id.lv_entryfacility);
        lvEntry.setVisibility(View.GONE);
        lvReport.setVisibility(View.VISIBLE);
        lv_button.setVisibility(View.GONE);

        lv_entryfacility.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the form from the list starts a new entry, as the new-entry icon does.
                if (lvEntry.getVisibility() != View.VISIBLE) {
                    initValues();
                }
                // When the form was already visible, initValues is skipped and the entry in
                // progress keeps its uniqueId and images.
                lv_button.setVisibility(View.VISIBLE);
                lvEntry.setVisibility(View.VISIBLE);
                lvReport.setVisibility(View.GONE);
                im_entry.setVisibility(View.VISIBLE);
            }
        });

        // Only the new-entry icon uses it.
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        //Get current lat & long
        GpsTracker gt = new GpsTracker(FacilityGeoTaggingActivity.this);
        // When no location is available, the fields keep whatever text they had and the settings
        // prompt appears.
        if (gt.canGetLocation()) {
            lat = Double.toString(gt.getLatitude());
            lng = Double.toString(gt.getLongitude());
            if (lat.length() > 0) {
                latitude_ED.setText(lat);
            }
            if (lng.length() > 0) {
                longitude_ED.setText(lng);
            }
        } else {
            gt.showSettingsAlert();
        }

        Calendar c = Calendar.getInstance();
        // The name is the current time in milliseconds, so each initValues call picks a new file
        // and crops within one entry overwrite it.
        outPutFile = new File(Environment.getExternalStorageDirectory(), c.getTimeInMillis() + ".jpg");
        Log.e("OUTPUT FILE", ">>" + outPutFile);

        // The district list is ordered by id through MyComparatorDistrict.
        districtSpinner = database.getDistrict();
        Collections.sort(districtSpinner, new MyComparatorDistrict());
        ArrayAdapter<DistrictMaster> dadpter = new ArrayAdapter<>(FacilityGeoTaggingActivity.this, R.layout.spiner_row, districtSpinner);
        spinner_district.setAdapter(dadpter);
        spinner_district.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // districtId is set to null first and stays null if the spinner reports no
                // selected item.
                DistrictMaster dst = (DistrictMaster) parent.getSelectedItem();
                districtId = null;
                if (dst != null) {
                    districtId = dst.getDst_id();
                    // Only a real district (not "0") loads its blocks and district hospitals, and
                    // both lists are sorted by name before binding.
                    if (districtId != null && !districtId.equals("0")) {
                        //Bind Block
                        blockSpinner = database.getBlock(districtId);
                        Collections.sort(blockSpinner, new MyComparatorBlock());
                        ArrayAdapter<BlockModel> blockadapter = new ArrayAdapter<BlockModel>(FacilityGeoTaggingActivity.this, R.layout.simple_list_item_4, blockSpinner);
                        spinner_block.setAdapter(blockadapter);

                        //district hospital
                        districtHospitalSpinner=database.getDistrictHospital(districtId);
                        Collections.sort(districtHospitalSpinner, new MyComparatorDistHospt());
                        ArrayAdapter<DistrictHospitalMaster> dhosptadapter = new ArrayAdapter<DistrictHospitalMaster>(FacilityGeoTaggingActivity.this, R.layout.simple_list_item_4, districtHospitalSpinner);
                        spinner_district_hospt.setAdapter(dhosptadapter);
                    }
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // A real block (not "0") loads its CHCs, subcenters and PHCs, each sorted by name. This is
        // what fills the three lower spinners for block facilities.
        spinner_block.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                BlockModel blk = (BlockModel) parent.getSelectedItem();
                if (blk != null) {
                    blockId = blk.getBlk_id();
                    if(blockId!=null && !blockId.equals("0")){
                        //CHC
                        chcSpinner=database.getCHC(blockId);
                        Collections.sort(chcSpinner, new MyComparatorChc());
                        ArrayAdapter<ChcMaster> dchcadpter = new ArrayAdapter<ChcMaster>(FacilityGeoTaggingActivity.this, R.layout.simple_list_item_4, chcSpinner);
                        spinner_chc.setAdapter(dchcadpter);

                        //Subcenter
                        subcenterSpinner=database.getSUBCENTER(blockId);
                        Collections.sort(subcenterSpinner, new MyComparatorSubcenter());
                        ArrayAdapter<SubcenterMaster> subcenteradpter = new ArrayAdapter<SubcenterMaster>(FacilityGeoTaggingActivity.this, R.layout.simple_list_item_4, subcenterSpinner);
                        spinner_subcenter.setAdapter(subcenteradpter);

                        //PHC
                        phcSpinner=database.getPHC(blockId);
                        Collections.sort(phcSpinner, new MyComparatorPhc());
                        ArrayAdapter<PhcMaster> phcadpter = new ArrayAdapter<PhcMaster>(FacilityGeoTaggingActivity.this, R.layout.simple_list_item_4, phcSpinner);
                        spinner_phc.setAdapter(phcadpter);

                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Stores the hospital id that save reads and validates. No other list depends on it.
        spinner_district_hospt.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                DistrictHospitalMaster dhos = (DistrictHospitalMaster) parent.getSelectedItem();
                if (dhos != null) {
                    distHosptId = dhos.getId();
                    if(distHosptId!=null){
                        if(!distHosptId.equals("0")){
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Stores the CHC id that is copied into the saved record.
        spinner_chc.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ChcMaster chc = (ChcMaster) parent.getSelectedItem();
                if (chc != null) {
                    chcId = chc.getId();
                    if(chcId!=null){
                        if(!chcId.equals("0")){
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Stores the PHC id that is copied into the saved record.
        spinner_phc.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                PhcMaster phc = (PhcMaster) parent.getSelectedItem();
                if (phc != null) {
                    phcId = phc.getId();
                    if(phcId!=null){
                        if(!phcId.equals("0")){
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Stores the subcenter id that is copied into the saved record.
        spinner_subcenter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SubcenterMaster subcenter = (SubcenterMaster) parent.getSelectedItem();
                if (subcenter != null) {
                    subcenterId = subcenter.getId();
                    if(subcenterId!=null){
                        if(!subcenterId.equals("0")){
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }

    /**
     * Blanks the title and shows the Up arrow, which onOptionsItemSelected handles. Nothing
     * happens if the layout has no toolbar_hr.
     */
    private void setUpToolbar() {
        mToolbar = findViewById(R.id.toolbar_hr);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            final ActionBar ab = getSupportActionBar();
            ab.setTitle("");
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Up starts the dashboard activity and finishes this screen. Other items go to the default
     * handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                Intent i=new Intent(this, NavagationDashboardActivity.class);
                startActivity(i);
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Back also starts the dashboard and finishes this screen, so leaving by Back or by Up ends on
     * the same screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent i=new Intent(this, NavagationDashboardActivity.class);
        startActivity(i);
        finish();
    }

    /**
     * Offers camera, gallery or cancel, and matches the tapped item by its label text. The chosen
     * slot's button switches to "Update Old Image" in the highlight colour as soon as the camera
     * or gallery opens, before any image comes back. Save and cancel restore it.
     */
    private void selectImageOption(final String btnname) {
        final CharSequence[] items = {"Capture Photo", "Choose from Gallery", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add Photo!");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {

                if (items[item].equals("Capture Photo")) {
                    // The camera writes the full image to temp1.jpg in the external storage root,
                    // which all slots share. mImageCaptureUri is set before launch because this
                    // code reads no data from the CAMERA_CODE result.
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    String filename = "temp1.jpg";

                    File f = new File(android.os.Environment.getExternalStorageDirectory(), filename);
                    // getUriForFile needs a provider registered under this authority whose
                    // configured paths cover the file, and throws otherwise.
                    mImageCaptureUri= FileProvider.getUriForFile(FacilityGeoTaggingActivity.this,"com.cylara.nhphr.provider",f);

                    intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);

                    startActivityForResult(intent, CAMERA_CODE);
                    if(btnname.equals("uploadImage1")) {
                        uploadImage1.setText("Update Old Image");
                        uploadImage1.setTextColor(Color.parseColor("#45ac8b"));
                    }else if(btnname.equals("uploadImage2")) {
                        uploadImage2.setText("Update Old Image");
                        uploadImage2.setTextColor(Color.parseColor("#45ac8b"));
                    }else if(btnname.equals("uploadImage3")) {
                        uploadImage3.setText("Update Old Image");
                        uploadImage3.setTextColor(Color.parseColor("#45ac8b"));
                    }else if(btnname.equals("uploadImage4")) {
                        uploadImage4.setText("Update Old Image");
                        uploadImage4.setTextColor(Color.parseColor("#45ac8b"));
                    }else if(btnname.equals("uploadImage5")) {
                        uploadImage5.setText("Update Old Image");
                        uploadImage5.setTextColor(Color.parseColor("#45ac8b"));
                    }
                } else if (items[item].equals("Choose from Gallery")) {
                    // The URI of the chosen image arrives in the result data and becomes the crop
                    // source.
                    Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, GALLERY_CODE);
                    if(btnname.equals("uploadImage1")) {
                        uploadImage1.setText("Update Old Image");
                        uploadImage1.setTextColor(Color.parseColor("#45ac8b"));
                    }else if(btnname.equals("uploadImage2")) {
                        uploadImage2.setText("Update Old Image");
                        uploadImage2.setTextColor(Color.parseColor("#45ac8b"));
                    }else if(btnname.equals("uploadImage3")) {
                        uploadImage3.setText("Update Old Image");
                        uploadImage3.setTextColor(Color.parseColor("#45ac8b"));
                    }else if(btnname.equals("uploadImage4")) {
                        uploadImage4.setText("Update Old Image");
                        uploadImage4.setTextColor(Color.parseColor("#45ac8b"));
                    }else if(btnname.equals("uploadImage5")) {
                        uploadImage5.setText("Update Old Image");
                        uploadImage5.setTextColor(Color.parseColor("#45ac8b"));
                    }
                } else if (items[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Routes results by request code. Camera and gallery results go on to CropingIMG. A crop
     * result is decoded, encoded with DbBitmapUtility and stored in the slot named by btnSelected,
     * both as a preview and as the string saved later.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled camera or gallery pick never reaches the crop step, and a cancelled crop
        // leaves the slot as it was.
        if (requestCode == GALLERY_CODE && resultCode == RESULT_OK && null != data) {
            // Replaces mImageCaptureUri with the picked image so the crop step reads it.
            mImageCaptureUri = data.getData();
            System.out.println("Gallery Image URI : " + mImageCaptureUri);
            CropingIMG();

        } else if (requestCode == CAMERA_CODE && resultCode == RESULT_OK) {
            // The image is read from mImageCaptureUri, which selectImageOption set before launch,
            // and the returned intent is ignored.
            System.out.println("Camera Image URI : " + mImageCaptureUri);
            CropingIMG();

        } else if (requestCode == CROPING_CODE && resultCode == RESULT_OK) {

            try {
                // A crop that reports success but leaves no file shows an error toast and changes
                // no slot.
                if (outPutFile.exists()) {
                    Bitmap photo = decodeFile(outPutFile);
                    DbBitmapUtility db = new DbBitmapUtility();
                    // This encoded string is what save counts (over 50 characters) and stores.
                    String encodedImage=db.BitMapToString(photo);
                    if (btnSelected.equals("uploadImage1")) {
                        iv_image1.setImageBitmap(photo);
                        str_image1=encodedImage;
                    }else if (btnSelected.equals("uploadImage2")) {
                        iv_image2.setImageBitmap(photo);
                        str_image2=encodedImage;
                    }else if (btnSelected.equals("uploadImage3")) {
                        iv_image3.setImageBitmap(photo);
                        str_image3=encodedImage;
                    }else if (btnSelected.equals("uploadImage4")) {
                        iv_image4.setImageBitmap(photo);
                        str_image4=encodedImage;
                    }else if (btnSelected.equals("uploadImage5")) {
                        iv_image5.setImageBitmap(photo);
                        str_image5=encodedImage;
                    }
                } else {
                    Toast.makeText(FacilityGeoTaggingActivity.this, "Error while save image", Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {
                // An exception from decoding or encoding is logged, and the slot keeps its earlier
                // image.
                e.printStackTrace();
            }
        }

    }

    /**
     * Hands mImageCaptureUri to an app that answers the "com.android.camera.action.CROP" intent,
     * asking for a scaled 512 by 720 result written to outPutFile. With no such app a toast
     * appears and the image is dropped. With one app it is launched directly, and with several the
     * user picks one from a dialog.
     */
    private void CropingIMG() {
        final ArrayList<CropingOption> cropOptions = new ArrayList<CropingOption>();
        final Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setType("image/*");
        // The grant flags let the crop app read the source URI and write its output.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // Handlers are looked up by type alone, before the data URI is attached.
        List<ResolveInfo> list = getApplicationContext().getPackageManager().queryIntentActivities(intent, 0);

        int size = list.size();
        if (size == 0) {
            Toast.makeText(FacilityGeoTaggingActivity.this, "Cann't find image croping app", Toast.LENGTH_SHORT).show();
            return;
        } else {
            intent.setData(mImageCaptureUri);

            intent.putExtra("outputX", 512);
            intent.putExtra("outputY", 720);
            intent.putExtra("crop", "true");
            intent.putExtra("scale", true);

            // The crop result is read from this file, not from the returned intent.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(outPutFile));

            // A single handler is targeted explicitly, so no system chooser appears.
            if (size == 1) {
                Intent i = new Intent(intent);
                ResolveInfo res = list.get(0);

                i.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));

                startActivityForResult(i, CROPING_CODE);
            } else {
                // Each option carries a copy of the crop intent pinned to that app, plus the label
                // and icon that CropingOptionAdapter displays.
                for (ResolveInfo res : list) {
                    final CropingOption co = new CropingOption();

                    co.title = getApplicationContext().getPackageManager().getApplicationLabel(res.activityInfo.applicationInfo);
                    co.icon = getApplicationContext().getPackageManager().getApplicationIcon(res.activityInfo.applicationInfo);
                    co.appIntent = new Intent(intent);

                    co.appIntent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));

                    cropOptions.add(co);
                }

                // Tapping an entry in this non-cancelable dialog launches that app's pinned intent
                // with CROPING_CODE.
                CropingOptionAdapter adapter = new CropingOptionAdapter(this, cropOptions);

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Choose Croping App");
                builder.setCancelable(false);
                builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {
                        startActivityForResult(cropOptions.get(item).appIntent, CROPING_CODE);
                    }
                });

                // On cancel the source image is deleted through the content resolver and the URI
                // is cleared, so no crop starts from it.
                builder.setOnCancelListener(new DialogInterface.OnCancelListener() {

                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (mImageCaptureUri != null) {
                            getApplicationContext().getContentResolver().delete(mImageCaptureUri, null, null);
                            mImageCaptureUri = null;
                        }
                    }
                });

                AlertDialog alert = builder.create();
                alert.show();
            }
        }
    }

    /**
     * Decodes in two passes. The first reads only the bounds, and the second decodes with a
     * power-of-two inSampleSize chosen so both sides stay at least 512 pixels. An IOException
     * gives null.
     */
    private Bitmap decodeFile(File f) {
        try {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            FileInputStream in = new FileInputStream(f);
            BitmapFactory.decodeStream(in, null, o);
            in.close();

            final int REQUIRED_SIZE = 512;

            int width_tmp = o.outWidth, height_tmp = o.outHeight;
            int scale = 1;
            // Halves while both halves would still reach 512. Example: 2048x1536 passes once (1024
            // and 768), then 768/2 is 384, so the loop stops with scale 2. A 512x720 crop stops at
            // once with scale 1.
            while (true) {
                if (width_tmp / 2 < REQUIRED_SIZE
                        || height_tmp / 2 < REQUIRED_SIZE) {
                    break;
                }
                width_tmp /= 2;
                height_tmp /= 2;
                scale *= 2;
            }

            // The first stream was closed after the bounds pass, so a new one is opened for the
            // real decode.
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            in = new FileInputStream(f);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, o2);
            in.close();
            return bitmap;
        } catch (IOException e) {
        }
        return null;
    }


    /**
     * Orders districts by their id strings, so the order is lexicographic and "10" sorts before
     * "2".
     */
    public class MyComparatorDistrict implements Comparator<DistrictMaster> {
        public int compare(DistrictMaster o1, DistrictMaster o2) {
            return o1.getDst_id().compareTo(o2.getDst_id());
        }
    }

    /**
     * Orders blocks by name with String.compareTo, which is case-sensitive, so every upper-case
     * letter sorts before any lower-case one.
     */
    public class MyComparatorBlock implements Comparator<BlockModel> {
        public int compare(BlockModel o1, BlockModel o2) {
            return o1.getBlock_name().compareTo(o2.getBlock_name());
        }
    }

    /**
     * Same case-sensitive name ordering, for district hospitals.
     */
    public class MyComparatorDistHospt implements Comparator<DistrictHospitalMaster> {
        public int compare(DistrictHospitalMaster o1, DistrictHospitalMaster o2) {
            return o1.getDh_name().compareTo(o2.getDh_name());
        }
    }

    /**
     * Same case-sensitive name ordering, for CHCs.
     */
    public class MyComparatorChc implements Comparator<ChcMaster> {
        public int compare(ChcMaster o1, ChcMaster o2) {
            return o1.getChc_name().compareTo(o2.getChc_name());
        }
    }

    /**
     * Same case-sensitive name ordering, for PHCs.
     */
    public class MyComparatorPhc implements Comparator<PhcMaster> {
        public int compare(PhcMaster o1, PhcMaster o2) {
            return o1.getPhc_name().compareTo(o2.getPhc_name());
        }
    }

    /**
     * Same case-sensitive name ordering, for subcenters.
     */
    public class MyComparatorSubcenter implements Comparator<SubcenterMaster> {
        public int compare(SubcenterMaster o1, SubcenterMaster o2) {
            return o1.getSub_center_name().compareTo(o2.getSub_center_name());
        }
    }

}
