/*
 * List adapter for the crop-app chooser. Each row is inflated from croping_selector and filled
 * with the option's icon and title.
 */
package com.cylara.nhphr.Utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylara.nhphr.R;

import java.util.ArrayList;

/**
 * Rows of the crop-app chooser, each with the app's icon and label.
 */
public class CropingOptionAdapter extends ArrayAdapter<CropingOption> {

    public CropingOptionAdapter(Context context, ArrayList<CropingOption> options) {
        super(context, R.layout.croping_selector, options);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is passed and inflates only otherwise. false leaves
        // attaching to the list, which adds the returned view.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.croping_selector, parent, false);
        }
        // The option at this position must not be null, or reading its icon throws.
        CropingOption item = getItem(position);
        ((ImageView) convertView.findViewById(R.id.iv_icon)).setImageDrawable(item.icon);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(item.title);
        return convertView;
    }
}
