package com.cylara.nhphr.Activity;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the app's screens that take results of background work: updateUi receives a finished
 * request, onEvent a menu or list event, getData asks for a request's data.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public abstract void updateUi(boolean success, int requestId, Object result);

    public abstract void onEvent(int menuItem, Object object);

    public abstract void getData(int requestId);
}
