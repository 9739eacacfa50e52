/*
 * Lists PHCs by name in a RecyclerView and lets the user pick one. Tapping a row records its index
 * in row_index and writes that PHC's id and name as strings to the "NhpInfo" shared preferences,
 * under DesignationId and DesignationName. It then rebinds every row so that only the picked row
 * takes the highlight color. Counts and names are read straight from the caller's list.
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

import com.cylara.nhphr.MasterModel.PhcMaster;
import com.cylara.nhphr.R;
import com.cylara.nhphr.Utils.SharedPrefsUtils;
import com.cylara.nhphr.database.DatabaseHelper;

import java.util.List;

public class SearchPHCAdapter extends RecyclerView.Adapter<SearchPHCAdapter.MyViewHolder> {


    private List<PhcMaster> phcList;
    private Context ctx;
    private HrDataActivity activity;
    private DatabaseHelper dbHelper;
    /**
     * Position of the single highlighted row; an int field defaults to 0, so the first row starts
     * highlighted.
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


    public SearchPHCAdapter(List<PhcMaster> phcList, HrDataActivity ctx) {

        this.phcList = phcList;
        this.ctx = ctx;
        activity = ctx;

        dbHelper = new DatabaseHelper(ctx);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is not attached here; RecyclerView attaches it to the parent.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.search_designation_item_row, parent, false);


        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {


        holder.tvDesigname.setText(phcList.get(position).getPhc_name());
        holder.lvClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                row_index = position;
                // notifyDataSetChanged rebinds every visible row, removing the old highlight and
                // applying the new one.
                notifyDataSetChanged();
                // "" + converts the id to a string; a later tap replaces both stored values.
                SharedPrefsUtils.setSharedPrefString(ctx, "NhpInfo", "DesignationId", "" + phcList.get(position).getId());
                SharedPrefsUtils.setSharedPrefString(ctx, "NhpInfo", "DesignationName", "" + phcList.get(position).getPhc_name());


            }
        });

        // The else branch resets the color a recycled holder may still carry from an earlier
        // selected position.
        if (row_index == position) {
            holder.tvDesigname.setTextColor(Color.parseColor("#3232FF"));

        } else {
            holder.tvDesigname.setTextColor(Color.parseColor("#000000"));
        }


    }


    @Override
    public int getItemCount() {
        return phcList.size();
    }


}
