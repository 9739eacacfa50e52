/*
 * Lists CHC master entries by name and lets the user pick one. A tap records the row's position,
 * redraws the list so only that row is highlighted, and stores the entry's id and name in the
 * NhpInfo shared preferences. The selection lives only in row_index and in those preferences.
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

import com.cylara.nhphr.MasterModel.ChcMaster;
import com.cylara.nhphr.R;
import com.cylara.nhphr.Utils.SharedPrefsUtils;
import com.cylara.nhphr.database.DatabaseHelper;

import java.util.List;

public class SearchCHCAdapter extends RecyclerView.Adapter<SearchCHCAdapter.MyViewHolder> {

    private List<ChcMaster> chcList;
    private HrDataActivity activity;
    private Context ctx;
    private DatabaseHelper dbHelper;
    /**
     * Position of the selected row; it starts at 0, so the first entry is drawn highlighted before
     * any tap.
     */
    private int row_index;

    public SearchCHCAdapter(List<ChcMaster> chcList, HrDataActivity ctx) {
        this.chcList = chcList;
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
        holder.tvDesigname.setText(chcList.get(position).getChc_name());

        holder.lvClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // notifyDataSetChanged rebinds every row, so the previously selected row goes back
                // to the plain color.
                row_index = position;
                notifyDataSetChanged();
                // The CHC id and name are written under the DesignationId and DesignationName
                // keys, the same keys SearchDesignationAdapter writes, so the last pick from
                // either list replaces the other.
                SharedPrefsUtils.setSharedPrefString(ctx, "NhpInfo", "DesignationId", "" + chcList.get(position).getId());
                SharedPrefsUtils.setSharedPrefString(ctx, "NhpInfo", "DesignationName", "" + chcList.get(position).getChc_name());
            }
        });
        // Both colors are set on every bind, since a recycled holder may still carry the highlight
        // from another row.
        if (row_index == position) {
            holder.tvDesigname.setTextColor(Color.parseColor("#3232FF"));

        } else {
            holder.tvDesigname.setTextColor(Color.parseColor("#000000"));
        }
    }

    @Override
    public int getItemCount() {
        return chcList.size();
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
