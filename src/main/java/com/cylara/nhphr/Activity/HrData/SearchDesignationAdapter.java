/*
 * Lists designation master entries and lets the user pick one. Tapping a row records its position,
 * redraws the list so that row alone gets the highlight color, and saves the designation id and
 * name to the NhpInfo shared preferences. The highlight and the stored values are the only
 * selection state, and nothing is passed back to the activity directly.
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

import com.cylara.nhphr.MasterModel.DesignationMaster;
import com.cylara.nhphr.R;
import com.cylara.nhphr.Utils.SharedPrefsUtils;
import com.cylara.nhphr.database.DatabaseHelper;

import java.util.List;

public class SearchDesignationAdapter extends RecyclerView.Adapter<SearchDesignationAdapter.MyViewHolder> {

    /**
     * Displayed in order; positions index into it both for binding and for the values saved on a
     * tap.
     */
    private List<DesignationMaster> designationList;
    private HrDataActivity activity;
    private Context ctx;
    private DatabaseHelper dbHelper;
    /**
     * Selected position; it defaults to 0, so row 0 shows the highlight color even before the user
     * taps anything.
     */
    private int row_index;

    public SearchDesignationAdapter(List<DesignationMaster> designationList, HrDataActivity ctx) {
        this.designationList = designationList;
        this.ctx = ctx;
        activity = ctx;
        dbHelper = new DatabaseHelper(ctx);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.search_designation_item_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.tvDesigname.setText(designationList.get(position).getDesignation());

        holder.lvClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener uses the position captured at bind time; notifyDataSetChanged then
                // rebinds all rows so the old selection loses its color.
                row_index = position;
                notifyDataSetChanged();
                // The "" prefix stores the id as a string whatever its type; a later pick from
                // this list or the CHC list overwrites both keys.
                SharedPrefsUtils.setSharedPrefString(ctx, "NhpInfo", "DesignationId", "" + designationList.get(position).getId());
                SharedPrefsUtils.setSharedPrefString(ctx, "NhpInfo", "DesignationName", "" + designationList.get(position).getDesignation());
            }
        });
        // Both colors are set explicitly because recycled holders keep the color from their
        // previous row.
        if (row_index == position) {
            holder.tvDesigname.setTextColor(Color.parseColor("#3232FF"));

        } else {
            holder.tvDesigname.setTextColor(Color.parseColor("#000000"));
        }
    }

    @Override
    public int getItemCount() {
        return designationList.size();
    }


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
}
