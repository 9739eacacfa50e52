package com.cylara.nhphr.Activity.HrData;

import android.support.v7.app.AppCompatActivity;

// TEMPORARY placeholder so the tree compiles; replaced by the real HR form.
public class HrDataActivity extends AppCompatActivity {
}
