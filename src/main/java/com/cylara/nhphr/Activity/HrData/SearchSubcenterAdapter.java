/*
 * Lists subcenters by name in a RecyclerView and lets the user pick one. Tapping a row stores its
 * index in row_index and saves the subcenter's id and name as strings in the "NhpInfo" shared
 * preferences, under DesignationId and DesignationName. It then rebinds every row so that only
 * that row shows the highlight color. The adapter keeps the caller's list and reads it on every
 * bind and count.
 */
package com.cylara.nhphr.Activity.HrData;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylara.nhphr.MasterModel.SubcenterMaster;
import com.cylara.nhphr.R;
import com.cylara.nhphr.Utils.SharedPrefsUtils;
import com.cylara.nhphr.database.DatabaseHelper;

import java.util.List;

public class SearchSubcenterAdapter extends RecyclerView.Adapter<SearchSubcenterAdapter.MyViewHolder> {


    private List<SubcenterMaster> subcenterList;
    private Context ctx;
    private HrDataActivity activity;
    private DatabaseHelper dbHelper;
    /**
     * Index of the selected row; it defaults to 0, so before any tap the first row is the
     * highlighted one.
     */
    private int row_index;
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private CardView cardView;

        private TextView tvDesigname;
        private LinearLayout lvClick;

        public MyViewHolder(View view) {
            super(view);
            cardView = view.findViewById(R.id.card_view);
            lvClick = view.findViewById(R.id.lv_click);
            tvDesigname = view.findViewById(R.id.tv_designame);

        }
    }


    public SearchSubcenterAdapter(List<SubcenterMaster> subcenterList, HrDataActivity ctx) {

        this.subcenterList = subcenterList;
        this.ctx = ctx;
        activity = ctx;

        dbHelper = new DatabaseHelper(ctx);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater gets the parent only for layout params; RecyclerView adds the view itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.search_designation_item_row, parent, false);


        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {


        holder.tvDesigname.setText(subcenterList.get(position).getSub_center_name());
        holder.lvClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                row_index = position;
                // A full rebind is needed so that the previously selected row is redrawn without
                // the highlight.
                notifyDataSetChanged();
                // Converting via "" + yields a string id; repeated taps keep overwriting the same
                // two keys, leaving only the latest choice.
                SharedPrefsUtils.setSharedPrefString(ctx, "NhpInfo", "DesignationId", "" + subcenterList.get(position).getId());
                SharedPrefsUtils.setSharedPrefString(ctx, "NhpInfo", "DesignationName", "" + subcenterList.get(position).getSub_center_name());


            }
        });

        // Colors are set on both paths since a holder reused from the selected position would
        // otherwise keep the highlight.
        if (row_index == position) {
            holder.tvDesigname.setTextColor(Color.parseColor("#3232FF"));

        } else {
            holder.tvDesigname.setTextColor(Color.parseColor("#000000"));
        }


    }


    @Override
    public int getItemCount() {
        return subcenterList.size();
    }


}
