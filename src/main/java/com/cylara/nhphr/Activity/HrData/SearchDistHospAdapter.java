/*
 * Lists district hospitals by name in a RecyclerView and lets the user pick one. Tapping a row
 * stores its index in row_index and saves that hospital's id and name as strings in the "NhpInfo"
 * shared preferences, under the keys DesignationId and DesignationName. It then rebinds every row
 * so that only the picked one takes the highlight color. The adapter reads the caller's list
 * directly on each bind, so getItemCount and the binds follow whatever that list holds.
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

import com.cylara.nhphr.MasterModel.DistrictHospitalMaster;
import com.cylara.nhphr.R;
import com.cylara.nhphr.Utils.SharedPrefsUtils;
import com.cylara.nhphr.database.DatabaseHelper;

import java.util.List;

public class SearchDistHospAdapter extends RecyclerView.Adapter<SearchDistHospAdapter.MyViewHolder> {


    private List<DistrictHospitalMaster> hospitalList;
    private Context ctx;
    private HrDataActivity activity;
    private DatabaseHelper dbHelper;
    /**
     * Index of the one highlighted row; an int field starts at 0, so row 0 is drawn highlighted
     * before any tap.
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


    public SearchDistHospAdapter(List<DistrictHospitalMaster> hospitalList, HrDataActivity ctx) {

        this.hospitalList = hospitalList;
        this.ctx = ctx;
        activity = ctx;

        dbHelper = new DatabaseHelper(ctx);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false keeps the inflater from attaching the row, because RecyclerView adds it to
        // the parent itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.search_designation_item_row, parent, false);


        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {


        holder.tvDesigname.setText(hospitalList.get(position).getDh_name());
        holder.lvClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                row_index = position;
                // Rebinding all rows is what clears the highlight from the previously picked row,
                // since only the row whose position equals row_index is colored.
                notifyDataSetChanged();
                // Prefixing "" turns the id into a string; each tap overwrites both keys, so only
                // the last pick is kept.
                SharedPrefsUtils.setSharedPrefString(ctx, "NhpInfo", "DesignationId", "" + hospitalList.get(position).getId());
                SharedPrefsUtils.setSharedPrefString(ctx, "NhpInfo", "DesignationName", "" + hospitalList.get(position).getDh_name());


            }
        });

        // Both branches set a color because recycled holders keep the color from their last bind.
        if (row_index == position) {
            holder.tvDesigname.setTextColor(Color.parseColor("#3232FF"));

        } else {
            holder.tvDesigname.setTextColor(Color.parseColor("#000000"));
        }


    }


    @Override
    public int getItemCount() {
        return hospitalList.size();
    }


}
