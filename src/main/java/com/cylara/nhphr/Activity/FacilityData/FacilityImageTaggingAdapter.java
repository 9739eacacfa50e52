/*
 * Binds each Facility_Geo_Master in the given list to a facility_item_row, filling four TextViews:
 * the district text, the entry date, the user and a coloured sync label. The adapter keeps the
 * list it was given and reads it by position on every bind. A change to that list shows only after
 * the adapter is notified of it. The activity reference is stored with the list.
 */
package com.cylara.nhphr.Activity.FacilityData;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylara.nhphr.MasterModel.Facility_Geo_Master;
import com.cylara.nhphr.R;

import java.util.List;

/**
 * Lists facility geo tags: the district name (getFacilityTaggingList puts it in dist_id), the
 * entry date, the user and whether the tag has been sent (sync "1") or is waiting ("0").
 */
public class FacilityImageTaggingAdapter extends RecyclerView.Adapter<FacilityImageTaggingAdapter.MyViewHolder> {

    /**
     * The list shown; its size is the item count and each bind reads one element by position.
     */
    private List<Facility_Geo_Master> tagList;
    private FacilityGeoTaggingActivity activity;

    public FacilityImageTaggingAdapter(List<Facility_Geo_Master> tagList, FacilityGeoTaggingActivity activity) {
        this.tagList = tagList;
        this.activity = activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.facility_item_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Facility_Geo_Master tag = tagList.get(position);
        holder.districtTv.setText(tag.getDist_id());
        holder.entryDateTv.setText(tag.getEntry_date());
        holder.userTv.setText(tag.getUser_id());
        // Only the exact string "1" counts as sent, so null, "0" or any other value gets the red
        // Not synced label. Calling equals on the literal keeps a null sync from throwing.
        if ("1".equals(tag.getSync())) {
            holder.syncTv.setText("Synced");
            // Green for sent and red for waiting; parseColor reads the #RRGGBB text.
            holder.syncTv.setTextColor(Color.parseColor("#137A59"));
        } else {
            holder.syncTv.setText("Not synced");
            holder.syncTv.setTextColor(Color.parseColor("#F80505"));
        }
    }

    @Override
    public int getItemCount() {
        return tagList.size();
    }

    /**
     * Looks up the row's four TextViews once, when the row is inflated, so every later bind reuses
     * them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView districtTv, entryDateTv, userTv, syncTv;

        public MyViewHolder(View view) {
            super(view);
            districtTv = view.findViewById(R.id.district_tv);
            entryDateTv = view.findViewById(R.id.entrydate_tv);
            userTv = view.findViewById(R.id.user_tv);
            syncTv = view.findViewById(R.id.sync_tv);
        }
    }
}
