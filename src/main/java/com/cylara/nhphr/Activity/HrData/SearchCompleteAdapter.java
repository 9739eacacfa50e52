/*
 * Displays a read-only list of HrmMaster person records, copying name, employee code, father's
 * name, mobile number and the gpfpranno value into each inflated searchuser_item_row. Rows have no
 * click handling and no selection state, so the adapter only maps list positions to row views.
 */
package com.cylara.nhphr.Activity.HrData;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylara.nhphr.MasterModel.HrmMaster;
import com.cylara.nhphr.R;
import com.cylara.nhphr.database.DatabaseHelper;

import java.util.List;

public class SearchCompleteAdapter extends RecyclerView.Adapter<SearchCompleteAdapter.MyViewHolder> {

    /**
     * Displayed in list order; getItemCount returns its size, so changes to the list appear only
     * after the owning code notifies the adapter.
     */
    private List<HrmMaster> personList;
    private HRData_CompleteActivity activity;
    private Context ctx;
    private DatabaseHelper dbHelper;

    public SearchCompleteAdapter(List<HrmMaster> personList, HRData_CompleteActivity ctx) {
        this.personList = personList;
        this.ctx = ctx;
        activity = ctx;
        dbHelper = new DatabaseHelper(ctx);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.searchuser_item_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Every field is set on every bind because holders are recycled across positions and would
        // otherwise show a previous person's data.
        holder.nameTv.setText(personList.get(position).getFullname());
        holder.empcodeTv.setText(personList.get(position).getEmpcode());
        holder.fatherNameTv.setText(personList.get(position).getFathername());
        holder.mobileTv.setText(personList.get(position).getMobilenumber());
        holder.gpfcodeTv.setText(personList.get(position).getGpfpranno());
    }

    @Override
    public int getItemCount() {
        return personList.size();
    }

    /**
     * Finds the row's text views once per inflated layout so binding does no view lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private CardView cardView;
        private TextView nameTv, mobileTv, empcodeTv, gpfcodeTv, fatherNameTv;

        public MyViewHolder(View view) {
            super(view);
            cardView = view.findViewById(R.id.card_view);
            nameTv = view.findViewById(R.id.name_tv);
            empcodeTv = view.findViewById(R.id.empcode_tv);
            fatherNameTv = view.findViewById(R.id.fatherName_tv);
            mobileTv = view.findViewById(R.id.mobile_tv);
            gpfcodeTv = view.findViewById(R.id.gpfcode_tv);
        }
    }

}
