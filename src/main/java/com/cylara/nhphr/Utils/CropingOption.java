package com.cylara.nhphr.Utils;

import android.content.Intent;
import android.graphics.drawable.Drawable;

/**
 * One installed crop app offered in the chooser: its label, icon and the intent that starts it.
 */
public class CropingOption {
    public CharSequence title;
    public Drawable icon;
    public Intent appIntent;
}
