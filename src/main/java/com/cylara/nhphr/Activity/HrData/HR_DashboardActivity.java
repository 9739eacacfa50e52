/*
 * Shows an HR dashboard with three lists of person records read from the local database: the
 * current user's own entries, a combined list that also holds other users' entries, and a list of
 * searched members. Each list is built on a background thread that fills shared list fields. The
 * result is then posted to the UI thread, which swaps a RecyclerView adapter, updates the count
 * text and attaches a search watcher that filters that same shared field. An intent extra "show"
 * equal to "2" opens the searched-members panel; any other value, or no extras, opens the user's
 * own list. The toolbar button opens HrDataActivity for a new entry, and both home and back return
 * to NavagationDashboardActivity.
 */
package com.cylara.nhphr.Activity.HrData;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cylara.nhphr.Activity.NavagationDashboardActivity;
import com.cylara.nhphr.MasterModel.AnswerModel_Hr;
import com.cylara.nhphr.MasterModel.HrmMaster;
import com.cylara.nhphr.R;
import com.cylara.nhphr.Utils.SharedPrefsUtils;
import com.cylara.nhphr.database.DatabaseHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class HR_DashboardActivity extends AppCompatActivity {


    /**
     * Created in onCreate and then queried from both the UI thread and the worker threads started
     * by the bind methods.
     */
    private DatabaseHelper database;
    /**
     * Searched-members list set by bindOldPersonHash; addTextListener filters this field, so it
     * must be filled before the watcher fires.
     */
    List<HrmMaster> hrm_master_list = null;
    /**
     * Combined list from whichever of bindNewListHash or bindMyListHash ran last;
     * addTextListener_new filters this field, so both views share it.
     */
    List<HrmMaster> hrm_master_list_new = null;
    /**
     * Current user's records with status "2", placed after the status "1" records in the combined
     * list.
     */
    List<HrmMaster> hrm_master_list_user = null;
    /**
     * Records whose first status row belongs to a user other than the stored UserId, of any
     * status; they come last in the combined list.
     */
    List<HrmMaster> hrm_master_list_other = null;
    /**
     * Current user's records with status "1"; they come first in the combined list.
     */
    List<HrmMaster> hrm_master_list_first = null;
    /**
     * Raw person rows from the last new-list or my-list query. Its size, not the size of the
     * bucketed list, is what count_Tv shows in those views.
     */
    List<AnswerModel_Hr> uniquePersonList;
    private Toolbar mToolbar;
    private ImageView norecordOldPersonIV,norecordNewPersonIV,im_entry,im_report,im_report_my;
    private RecyclerView recylerViewOldPerson,recylerNewPerson;
    private EditText search_editText,search_edittext_new;
    SearchUserAdapter searchAdapter;
    NewUserAdapter  newaddAdapter;
    private TextView count_Tv,add_newperson_tv,search_old_person_tv,syncCount,search_mydata;
    private LinearLayout lvEntry,lvReport;
    private Vibrator vibrator;
    ProgressDialog mProgressDialog;
    /**
     * Holds the most recently started load thread; each bind call replaces it without waiting for
     * or stopping the previous one.
     */
    Thread waitThread;
    /**
     * Kept so each addTextListener call can remove its earlier watcher before adding a new one.
     * Without this, every rebind would stack another filter on the same EditText.
     */
    TextWatcher oldPersonWatcher, newPersonWatcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hr__dashboard);
        // The helper must exist before the unsynced count below is read.
        database = new DatabaseHelper(this);
        overridePendingTransition(R.anim.vk_slide_enter, R.anim.vk_slide_exit);
        setUpToolbar();

        /* SYNC Count */
        syncCount=findViewById(R.id.badge_notification_1);
        // Shows the number of unsynced records on the toolbar badge once, at creation; it is not
        // refreshed later in this activity.
        syncCount.setText(database.getCountUnsynced()+"");

        // One shared dialog: each bind method shows it before starting its thread and dismisses it
        // when the results reach the UI.
        mProgressDialog=new ProgressDialog(this);
        mProgressDialog.setMessage("Please wait...");
        recylerViewOldPerson=findViewById(R.id.recylerViewOldPerson);
        recylerNewPerson=findViewById(R.id.recylerNewPerson);
        norecordOldPersonIV=findViewById(R.id.norecordOldPersonIV);
        norecordNewPersonIV=findViewById(R.id.norecordNewPersonIV);
        search_editText=findViewById(R.id.search_edittext);
        search_edittext_new=findViewById(R.id.search_edittext_new);
        im_report=findViewById(R.id.im_report);
        im_entry=findViewById(R.id.im_entry);

        // These starting visibilities are overwritten by every branch below.
        im_entry.setVisibility(View.VISIBLE);
        im_report.setVisibility(View.INVISIBLE);

        count_Tv=findViewById(R.id.count_Tv);
        add_newperson_tv=findViewById(R.id.add_newperson_tv);
        search_old_person_tv=findViewById(R.id.search_old_person_tv);
        lvEntry=findViewById(R.id.lv_entry);
        lvReport=findViewById(R.id.lv_report);
        search_mydata=findViewById(R.id.search_mydata);
        im_report_my=findViewById(R.id.im_report_my);

        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        // Chooses the starting panel from the launching intent.
        Bundle arguments = getIntent().getExtras();
        if (arguments != null) {
            String show = (String) arguments.get("show");
            // "2" selects the searched-members panel (lvReport) and loads it through
            // bindOldPerson.
            if (show.equals("2")) {
                count_Tv.setText("0");
                lvEntry.setVisibility(View.GONE);
                lvReport.setVisibility(View.VISIBLE);
                im_entry.setVisibility(View.INVISIBLE);
                im_report.setVisibility(View.VISIBLE);
                im_report_my.setVisibility(View.INVISIBLE);
                bindOldPerson();
            }else {
                count_Tv.setText("0");
                lvEntry.setVisibility(View.VISIBLE);
                lvReport.setVisibility(View.GONE);
                im_entry.setVisibility(View.INVISIBLE);
                im_report.setVisibility(View.INVISIBLE);
                im_report_my.setVisibility(View.VISIBLE);
                bindMYDataOnly();
            }
        }else {
            count_Tv.setText("0");
            lvEntry.setVisibility(View.VISIBLE);
            lvReport.setVisibility(View.GONE);
            im_entry.setVisibility(View.INVISIBLE);
            im_report.setVisibility(View.INVISIBLE);
            im_report_my.setVisibility(View.VISIBLE);
            bindMYDataOnly();
        }


        // Switches the entry panel to the combined list of all users' records, then vibrates
        // briefly as tap feedback.
        add_newperson_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                count_Tv.setText("0");
                lvEntry.setVisibility(View.VISIBLE);
                lvReport.setVisibility(View.GONE);
                bindNewPerson();
                im_entry.setVisibility(View.VISIBLE);
                im_report.setVisibility(View.INVISIBLE);
                im_report_my.setVisibility(View.INVISIBLE);

                // VibrationEffect exists only from API 26 (O); older devices use the deprecated
                // vibrate(long). Both give a 200 ms pulse.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    vibrator.vibrate(200);
                }
            }
        });

        // Switches to the searched-members panel. Unlike the other two tabs, it vibrates before
        // starting the load.
        search_old_person_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                count_Tv.setText("0");
                lvEntry.setVisibility(View.GONE);
                lvReport.setVisibility(View.VISIBLE);
                im_entry.setVisibility(View.INVISIBLE);
                im_report.setVisibility(View.VISIBLE);
                im_report_my.setVisibility(View.INVISIBLE);

                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    vibrator.vibrate(200);
                }

                bindOldPerson();
            }
        });

        // Returns the entry panel to the current user's own records.
        search_mydata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                count_Tv.setText("0");
                lvEntry.setVisibility(View.VISIBLE);
                lvReport.setVisibility(View.GONE);
                im_entry.setVisibility(View.INVISIBLE);
                im_report.setVisibility(View.INVISIBLE);
                im_report_my.setVisibility(View.VISIBLE);
                bindMYDataOnly();
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    vibrator.vibrate(200);
                }
            }
        });
    }

    /**
     * Loads the current user's records on a worker thread and shows them in recylerNewPerson. The
     * database work runs off the UI thread, and all view changes are posted back with
     * runOnUiThread.
     */
    private void bindMYDataOnly() {


        mProgressDialog.show();

        waitThread =   new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The returned list is the same object as hrm_master_list_new, so the search
                    // watcher attached below filters exactly what is displayed.
                    List<HrmMaster> myList = bindMyListHash().get("key3");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Null when the query returned nothing and no combined list was ever
                            // built, because bindMyListHash then stores the still-null field.
                            if (myList != null) {
                                if (myList.size() > 0) {

                                    LinearLayoutManager layoutManager
                                            = new LinearLayoutManager(HR_DashboardActivity.this);
                                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                    recylerNewPerson.setLayoutManager(layoutManager);

                                    // Example: 5 person rows where one has a status other than "1"
                                    // or "2" show a count of 5, while only 4 rows are listed.
                                    count_Tv.setText(uniquePersonList.size() + "");
                                    norecordNewPersonIV.setVisibility(View.GONE);
                                    recylerNewPerson.setVisibility(View.VISIBLE);

                                    newaddAdapter = new NewUserAdapter(myList, HR_DashboardActivity.this);
                                    recylerNewPerson.setAdapter(newaddAdapter);

                                    // Attached after the adapter is set, so typing filters this
                                    // freshly loaded list.
                                    addTextListener_new();
                                    mProgressDialog.dismiss();
                                } else {

                                    mProgressDialog.dismiss();
                                    count_Tv.setText("0");
                                    norecordNewPersonIV.setVisibility(View.VISIBLE);
                                    recylerNewPerson.setVisibility(View.GONE);
                                }
                            } else {

                                mProgressDialog.dismiss();
                                count_Tv.setText("0");
                                norecordNewPersonIV.setVisibility(View.VISIBLE);
                                recylerNewPerson.setVisibility(View.GONE);
                            }
                        }
                    });

                } catch (Exception ex) {
                    // Any failure while building the list, such as a person with no status row
                    // making get(0) throw, lands here and leaves the views as they were.
                    ex.printStackTrace();
                    mProgressDialog.dismiss();
                }
            }
        });
        waitThread.start();
    }

    /**
     * Same flow as bindMYDataOnly, but the list comes from bindNewListHash and includes other
     * users' records.
     */
    private void bindNewPerson() {


        mProgressDialog.show();

        waitThread =   new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Reads the "key2" entry, the only key bindNewListHash puts.
                    List<HrmMaster> newList = bindNewListHash().get("key2");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (newList != null) {
                                if (newList.size() > 0) {

                                    LinearLayoutManager layoutManager
                                            = new LinearLayoutManager(HR_DashboardActivity.this);
                                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                    recylerNewPerson.setLayoutManager(layoutManager);

                                    // Counts raw rows from getNewPersonList; current-user rows
                                    // with a status other than "1" or "2" are counted but not
                                    // shown.
                                    count_Tv.setText(uniquePersonList.size() + "");
                                    norecordNewPersonIV.setVisibility(View.GONE);
                                    recylerNewPerson.setVisibility(View.VISIBLE);

                                    newaddAdapter = new NewUserAdapter(newList, HR_DashboardActivity.this);
                                    recylerNewPerson.setAdapter(newaddAdapter);

                                    // Re-binds the watcher so it filters the list just loaded into
                                    // hrm_master_list_new.
                                    addTextListener_new();
                                    mProgressDialog.dismiss();
                                } else {

                                    mProgressDialog.dismiss();
                                    count_Tv.setText("0");
                                    norecordNewPersonIV.setVisibility(View.VISIBLE);
                                    recylerNewPerson.setVisibility(View.GONE);
                                }
                            } else {

                                mProgressDialog.dismiss();
                                count_Tv.setText("0");
                                norecordNewPersonIV.setVisibility(View.VISIBLE);
                                recylerNewPerson.setVisibility(View.GONE);
                            }
                        }
                    });

                } catch (Exception ex) {
                    // Errors from the database building step end up here.
                    ex.printStackTrace();
                    mProgressDialog.dismiss();
                }
            }
        });
        waitThread.start();
    }

    /**
     * Wraps the database's searched members under "key1", the key bindOldPerson reads. It also
     * stores them in hrm_master_list for the search watcher.
     */
    private HashMap<String,List> bindOldPersonHash() {

        HashMap<String,List> map=new HashMap<>();
        hrm_master_list=new ArrayList<>();
        hrm_master_list = database.getSearchedMembers();
        map.put("key1",hrm_master_list);
        return map;
    }

    /**
     * Builds the combined list in three buckets, in this order: current user's status "1", current
     * user's status "2", then every other user's record. Current-user records with any other
     * status are dropped. Example: A (mine, "2"), B (other user), C (mine, "1") gives [C, A, B].
     */
    private HashMap<String,List> bindNewListHash() {

        uniquePersonList = new ArrayList<>();
        uniquePersonList = database.getNewPersonList();
        HashMap<String,List> map=new HashMap<>();

        // With no rows, the else branch installs a fresh empty list, so the watcher sees size 0
        // and shows its toast.
        if(uniquePersonList.size()>0)
        {
            // Buckets are recreated on every call, so earlier results never carry over.
            hrm_master_list_first=new ArrayList<>();
            hrm_master_list_user=new ArrayList<>();
            hrm_master_list_other=new ArrayList<>();

            for (int i=0;i<uniquePersonList.size();i++){
                HrmMaster hrmMaster=new HrmMaster();
                HrmMaster hrmMasterUSER=new HrmMaster();
                HrmMaster hrmMasterOTHER=new HrmMaster();

                // Reads the logged-in user id, with "" as the default; it is read again for each
                // person, though it stays the same during the loop.
                String id_sharedpref = SharedPrefsUtils.getSharedPrefString(this, "NhpInfo", "UserId","" );

                /* Get STATUS &&  USER ID */
                List<AnswerModel_Hr> answerModelHrs = database.getStatusByPersonEid(uniquePersonList.get(i).getPerson_unique_id());

                // Only the first status row decides the bucket. An empty result makes get(0)
                // throw, which aborts the whole build through the caller's catch.
                String db_diff_userid = answerModelHrs.get(0).getUser_id();
                String db_status = answerModelHrs.get(0).getStatus();
                // A row owned by another user goes to the "other" bucket whatever its status.
                if(db_diff_userid.equals(id_sharedpref)) {
                    if (db_status.equals("1")) {

                        hrmMaster.setPerson_uid(uniquePersonList.get(i).getPerson_unique_id());
                        // Each field is a separate getValue_personEid query keyed by the string
                        // passed, so one person costs seven queries including the status lookup.
                        hrmMaster.setFullname(database.getValue_personEid(uniquePersonList.get(i).getPerson_unique_id(), "2"));
                        hrmMaster.setEmpcode(database.getValue_personEid(uniquePersonList.get(i).getPerson_unique_id(), "1"));
                        hrmMaster.setFathername(database.getValue_personEid(uniquePersonList.get(i).getPerson_unique_id(), "4"));
                        hrmMaster.setMobilenumber(database.getValue_personEid(uniquePersonList.get(i).getPerson_unique_id(), "35"));
                        hrmMaster.setGpfpranno(database.getValue_personEid(uniquePersonList.get(i).getPerson_unique_id(), "19"));
                        hrmMaster.setPhotograph(database.getValue_personEid(uniquePersonList.get(i).getPerson_unique_id(), "36"));
                        hrm_master_list_first.add(hrmMaster);
                    } else if (db_status.equals("2")) {

                        hrmMasterUSER.setPerson_uid(uniquePersonList.get(i).getPerson_unique_id());
                        hrmMasterUSER.setFullname(database.getValue_personEid(uniquePersonList.get(i).getPerson_unique_id(), "2"));
                        hrmMasterUSER.setEmpcode(database.getValue_personEid(uniquePersonList.get(i).getPerson_unique_id(), "1"));
                        hrmMasterUSER.setFathername(database.getValue_personEid(uniquePersonList.get(i).getPerson_unique_id(), "4"));
                        hrmMasterUSER.setMobilenumber(database.getValue_personEid(uniquePersonList.get(i).getPerson_unique_id(), "35"));
                        hrmMasterUSER.setGpfpranno(database.getValue_personEid(uniquePersonList.get(i).getPerson_unique_id(), "19"));
                        hrmMasterUSER.setPhotograph(database.getValue_personEid(uniquePersonList.get(i).getPerson_unique_id(), "36"));
                        hrm_master_list_user.add(hrmMasterUSER);
                    }
                }else {
                    hrmMasterOTHER.setPerson_uid(uniquePersonList.get(i).getPerson_unique_id());
                    hrmMasterOTHER.setFullname(database.getValue_personEid(uniquePersonList.get(i).getPerson_unique_id(), "2"));
                    hrmMasterOTHER.setEmpcode(database.getValue_personEid(uniquePersonList.get(i).getPerson_unique_id(), "1"));
                    hrmMasterOTHER.setFathername(database.getValue_personEid(uniquePersonList.get(i).getPerson_unique_id(), "4"));
                    hrmMasterOTHER.setMobilenumber(database.getValue_personEid(uniquePersonList.get(i).getPerson_unique_id(), "35"));
                    hrmMasterOTHER.setGpfpranno(database.getValue_personEid(uniquePersonList.get(i).getPerson_unique_id(), "19"));
                    hrmMasterOTHER.setPhotograph(database.getValue_personEid(uniquePersonList.get(i).getPerson_unique_id(), "36"));
                    hrm_master_list_other.add(hrmMasterOTHER);
                }
            }

            // Concatenation fixes the display order; the search filter keeps this order, since
            // addTextListener_new does not sort.
            hrm_master_list_new=new ArrayList<>();
            hrm_master_list_new.addAll(hrm_master_list_first);
            hrm_master_list_new.addAll(hrm_master_list_user);
            hrm_master_list_new.addAll(hrm_master_list_other);

        }else {
            hrm_master_list_new=new ArrayList<>();
        }
        map.put("key2",hrm_master_list_new);
        return map;

    }

    /**
     * Builds the current user's records only, status "1" first, then status "2"; rows with any
     * other status are dropped. The person list is queried by the stored UserId, so no owner check
     * is needed here.
     */
    private HashMap<String,List> bindMyListHash() {

        uniquePersonList = new ArrayList<>();

        String id_sharedpref=SharedPrefsUtils.getSharedPrefString(this,"NhpInfo","UserId","");

        uniquePersonList = database.getMyPersonList(id_sharedpref);
        HashMap<String,List> map=new HashMap<>();

        if(uniquePersonList.size()>0)
        {
            hrm_master_list_first=new ArrayList<>();
            hrm_master_list_user=new ArrayList<>();

            for (int i=0;i<uniquePersonList.size();i++){
                HrmMaster hrmMaster=new HrmMaster();
                HrmMaster hrmMasterUSER=new HrmMaster();

                /* Get STATUS */
                List<AnswerModel_Hr> answerModelHrs = database.getStatusByPersonEid(uniquePersonList.get(i).getPerson_unique_id());

                // First status row only; an empty result throws and is handled by bindMYDataOnly's
                // catch.
                String db_status = answerModelHrs.get(0).getStatus();

                if (db_status.equals("1")) {

                    hrmMaster.setPerson_uid(uniquePersonList.get(i).getPerson_unique_id());
                    hrmMaster.setFullname(database.getValue_personEid(uniquePersonList.get(i).getPerson_unique_id(), "2"));
                    hrmMaster.setEmpcode(database.getValue_personEid(uniquePersonList.get(i).getPerson_unique_id(), "1"));
                    hrmMaster.setFathername(database.getValue_personEid(uniquePersonList.get(i).getPerson_unique_id(), "4"));
                    hrmMaster.setMobilenumber(database.getValue_personEid(uniquePersonList.get(i).getPerson_unique_id(), "35"));
                    hrmMaster.setGpfpranno(database.getValue_personEid(uniquePersonList.get(i).getPerson_unique_id(), "19"));
                    hrmMaster.setPhotograph(database.getValue_personEid(uniquePersonList.get(i).getPerson_unique_id(), "36"));
                    hrm_master_list_first.add(hrmMaster);
                } else if (db_status.equals("2")) {

                    hrmMasterUSER.setPerson_uid(uniquePersonList.get(i).getPerson_unique_id());
                    hrmMasterUSER.setFullname(database.getValue_personEid(uniquePersonList.get(i).getPerson_unique_id(), "2"));
                    hrmMasterUSER.setEmpcode(database.getValue_personEid(uniquePersonList.get(i).getPerson_unique_id(), "1"));
                    hrmMasterUSER.setFathername(database.getValue_personEid(uniquePersonList.get(i).getPerson_unique_id(), "4"));
                    hrmMasterUSER.setMobilenumber(database.getValue_personEid(uniquePersonList.get(i).getPerson_unique_id(), "35"));
                    hrmMasterUSER.setGpfpranno(database.getValue_personEid(uniquePersonList.get(i).getPerson_unique_id(), "19"));
                    hrmMasterUSER.setPhotograph(database.getValue_personEid(uniquePersonList.get(i).getPerson_unique_id(), "36"));
                    hrm_master_list_user.add(hrmMasterUSER);
                }
            }

            // Replaces the shared field, so the new-person watcher now filters the user's own
            // records.
            hrm_master_list_new=new ArrayList<>();
            hrm_master_list_new.addAll(hrm_master_list_first);
            hrm_master_list_new.addAll(hrm_master_list_user);

        }else if (hrm_master_list_new != null) {
            // An empty result clears the existing list in place instead of replacing it. If no
            // list was ever built, the field stays null and bindMYDataOnly shows the no-record
            // image.
            hrm_master_list_new.clear();
        }

        map.put("key3",hrm_master_list_new);
        return map;

    }

    /**
     * Loads searched members on a worker thread and shows them sorted by employee code in
     * recylerViewOldPerson.
     */
    private void bindOldPerson() {



        mProgressDialog.show();

        waitThread =   new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    List<HrmMaster> oldPersonList = bindOldPersonHash().get("key1");

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The database result is used without a null check; an empty list
                            // shows the no-record image and a count of 0.
                            if (oldPersonList.size() > 0) {


                                // Here the count is the number of displayed rows, unlike the other
                                // two views.
                                count_Tv.setText(oldPersonList.size()+"");


                                LinearLayoutManager layoutManager
                                        = new LinearLayoutManager(HR_DashboardActivity.this);
                                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                recylerViewOldPerson.setLayoutManager(layoutManager);

                                norecordOldPersonIV.setVisibility(View.GONE);
                                recylerViewOldPerson.setVisibility(View.VISIBLE);

                                // Sorts hrm_master_list itself, since it is the same object. The
                                // watcher's unfiltered source is therefore in employee-code order
                                // too.
                                Collections.sort(oldPersonList, new MyComparator());
                                searchAdapter = new SearchUserAdapter(oldPersonList, HR_DashboardActivity.this);
                                recylerViewOldPerson.setAdapter(searchAdapter);

                                mProgressDialog.dismiss();
                                // Attached after loading, so a search before the first load cannot
                                // use a stale list.
                                addTextListener();

                            } else {
                                mProgressDialog.dismiss();
                                count_Tv.setText("0");
                                norecordOldPersonIV.setVisibility(View.VISIBLE);
                                recylerViewOldPerson.setVisibility(View.GONE);
                            }

                        }
                    });

                } catch (Exception ex) {
                    ex.printStackTrace();
                    mProgressDialog.dismiss();
                }
            }
        });
        waitThread.start();
    }

    /* Orders members by employee code */
    public class MyComparator implements Comparator<HrmMaster> {
        @Override
        public int compare(HrmMaster object1, HrmMaster object2) {
            // Plain String comparison: lexicographic and case-sensitive, so "100" sorts before
            // "20" and "Z1" before "a1". A null employee code would throw here.
            return object1.getEmpcode().compareTo(object2.getEmpcode());
        }
    }

    private void setUpToolbar() {
        // Set up the toolbar
        mToolbar = findViewById(R.id.toolbar_dashboard);
        // The title and the up arrow are set only when the layout has this toolbar; the up arrow's
        // tap is handled in onOptionsItemSelected.
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            ActionBar actionBar = getSupportActionBar();
            actionBar.setTitle("HR Dashboard");
            actionBar.setDisplayHomeAsUpEnabled(true);
        }


        // The add icon sits inside the toolbar layout. It opens HrDataActivity with "0" for both
        // person_id and flag.
        ImageView addnewPersonIV=mToolbar.findViewById(R.id.addnewPersonIV);

        addnewPersonIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    vibrator.vibrate(200);
                }
                Intent intent=new Intent(HR_DashboardActivity.this,HrDataActivity.class);
                intent.putExtra("person_id","0");
                intent.putExtra("flag","0");
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int menuItemSelected = item.getItemId();
        switch (menuItemSelected) {
            // The up arrow enabled in setUpToolbar starts the navigation dashboard explicitly and
            // finishes this activity, instead of relying on parent navigation.
            case android.R.id.home:

                Intent i=new Intent(this,NavagationDashboardActivity.class);
                startActivity(i);
                finish();

                return true;
            default:
                break;
        }

        // Items other than home keep the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, and then the dashboard is started, so back always
        // lands on NavagationDashboardActivity.
        super.onBackPressed();

        Intent i=new Intent(this,NavagationDashboardActivity.class);
        startActivity(i);
        finish();
    }

    /**
     * Filters the searched-members list on every keystroke and swaps in a new adapter holding only
     * the matches.
     */
    public void addTextListener() {

        // Drops the watcher from any earlier call before adding the new one.
        search_editText.removeTextChangedListener(oldPersonWatcher);
        search_editText.addTextChangedListener(oldPersonWatcher = new TextWatcher() {

            public void afterTextChanged(Editable s) {


            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {


                // With no loaded members, every keystroke shows this toast instead of filtering.
                if (hrm_master_list != null && hrm_master_list.size() > 0) {

                    // Name and employee code are lowercased before matching, so "ab" matches
                    // "Abhay". The mobile number is matched as typed. Clearing the box gives an
                    // empty query, which every record contains, so the full list returns.
                    String query = s.toString().toLowerCase();
                    List<HrmMaster> matchedList = new ArrayList<>();
                    for (int i = 0; i < hrm_master_list.size(); i++) {
                        final HrmMaster person = hrm_master_list.get(i);

                        final String mName = person.getFullname().toLowerCase();
                        final String mEmpcode = person.getEmpcode().toLowerCase();
                        final String mMobilenumber = person.getMobilenumber();

                        // A match in any one field is enough; a null field value would throw here.
                        if (mName.contains(query) || mEmpcode.contains(query) || mMobilenumber.contains(query)) {
                            matchedList.add(hrm_master_list.get(i));
                        }
                    }
                    if (matchedList.size() > 0) {

                        count_Tv.setText(matchedList.size() + "");
                        norecordOldPersonIV.setVisibility(View.GONE);
                        recylerViewOldPerson.setVisibility(View.VISIBLE);
                        // Matches are re-sorted by employee code, which keeps the same order as
                        // the full sorted list.
                        Collections.sort(matchedList, new MyComparator());
                        searchAdapter = new SearchUserAdapter(matchedList, HR_DashboardActivity.this);
                        recylerViewOldPerson.setAdapter(searchAdapter);


                    } else {

                        count_Tv.setText("0");
                        norecordOldPersonIV.setVisibility(View.VISIBLE);
                        recylerViewOldPerson.setVisibility(View.GONE);
                    }
                } else {
                    Toast.makeText(HR_DashboardActivity.this, "No Data exist", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Same filtering as addTextListener, but over hrm_master_list_new in the entry panel. Results
     * keep the bucket order because they are not sorted.
     */
    public void addTextListener_new() {

        // Removes the previous watcher so the own-records and combined views never both filter at
        // once.
        search_edittext_new.removeTextChangedListener(newPersonWatcher);
        search_edittext_new.addTextChangedListener(newPersonWatcher = new TextWatcher() {

            public void afterTextChanged(Editable s) {


            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {


                // Whichever list was loaded last is the one searched, whether it is the user's own
                // records or the combined list.
                if (hrm_master_list_new != null && hrm_master_list_new.size() > 0) {

                    String query = s.toString().toLowerCase();
                    List<HrmMaster> matchedList = new ArrayList<>();
                    for (int i = 0; i < hrm_master_list_new.size(); i++) {
                        final HrmMaster person = hrm_master_list_new.get(i);

                        final String mName = person.getFullname().toLowerCase();
                        final String mEmpcode = person.getEmpcode().toLowerCase();
                        final String mMobilenumber = person.getMobilenumber();

                        // Same rule as the old-person search: name and code are matched in
                        // lowercase, and the mobile number as typed.
                        if (mName.contains(query) || mEmpcode.contains(query) || mMobilenumber.contains(query)) {
                            matchedList.add(hrm_master_list_new.get(i));
                        }
                    }
                    if (matchedList.size() > 0) {

                        count_Tv.setText(matchedList.size() + "");
                        norecordNewPersonIV.setVisibility(View.GONE);
                        recylerNewPerson.setVisibility(View.VISIBLE);

                        newaddAdapter = new NewUserAdapter(matchedList, HR_DashboardActivity.this);
                        recylerNewPerson.setAdapter(newaddAdapter);
                    } else {
                        count_Tv.setText("0");
                        norecordNewPersonIV.setVisibility(View.VISIBLE);
                        recylerNewPerson.setVisibility(View.GONE);
                    }
                } else {
                    Toast.makeText(HR_DashboardActivity.this, "No Data exist", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

}
