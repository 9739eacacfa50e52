/*
 * Counts and lists the completed HR entries, reading them once from the local database when the
 * screen is created. With one or more entries the list gets a LinearLayoutManager and a
 * SearchCompleteAdapter, and the empty-state image is hidden. With none, the list is hidden and
 * the image is shown. Both the up arrow and the back key go through onBackPressed, which opens the
 * navigation dashboard and finishes this screen.
 */
package com.cylara.nhphr.Activity.HrData;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylara.nhphr.Activity.NavagationDashboardActivity;
import com.cylara.nhphr.MasterModel.HrmMaster;
import com.cylara.nhphr.R;
import com.cylara.nhphr.database.DatabaseHelper;

import java.util.List;

/**
 * Employees whose HR entry has reached the portal (hrm rows with a person_uid).
 */
public class HRData_CompleteActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hrdata__complete);
        overridePendingTransition(R.anim.vk_slide_enter, R.anim.vk_slide_exit);

        Toolbar toolbar = findViewById(R.id.toolbar_hr);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar is not null here because setSupportActionBar was just given the
        // layout's toolbar.
        actionBar.setTitle("HR Completed");
        actionBar.setDisplayHomeAsUpEnabled(true);

        RecyclerView recyclerView = findViewById(R.id.recylerViewComplete);
        ImageView norecordIV = findViewById(R.id.norecordIV);
        TextView countTv = findViewById(R.id.count_Tv);

        List<HrmMaster> completedList = new DatabaseHelper(this).getHr_Data_Completed();
        // Appending "" turns the int into text; setText(int) would instead look it up as a string
        // resource id.
        countTv.setText(completedList.size() + "");
        // Example: zero rows shows "0" in the count and the no-record image instead of the list.
        if (completedList.size() > 0) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(new SearchCompleteAdapter(completedList, this));
            norecordIV.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            norecordIV.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Sending the up arrow through onBackPressed gives it the same dashboard redirect as
            // the back key.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the normal back step, the dashboard is started and this screen is finished, so
        // leaving lands on the dashboard and not on the screen that opened this one.
        startActivity(new Intent(this, NavagationDashboardActivity.class));
        finish();
    }
}
