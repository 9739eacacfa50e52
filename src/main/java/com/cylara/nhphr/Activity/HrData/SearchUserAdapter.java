/*
 * Shows HR person records as cards with full name, employee code, father's name, mobile number and
 * getGpfpranno value. Tapping a card opens a centered dialog that repeats four of those fields.
 * Submit serializes the tapped HrmMaster to JSON with Gson and starts HrDataActivity with it and
 * the person's id. It then finishes the hosting activity, so that activity is no longer in the
 * back stack. Cancel only closes the dialog.
 */
package com.cylara.nhphr.Activity.HrData;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.cylara.nhphr.MasterModel.HrmMaster;
import com.cylara.nhphr.R;
import com.cylara.nhphr.database.DatabaseHelper;

import java.util.List;

public class SearchUserAdapter extends RecyclerView.Adapter<SearchUserAdapter.MyViewHolder> {


    /**
     * The same list feeds the card binds and the dialog's submit, which looks the full record up
     * again by position.
     */
    private List<HrmMaster> personList;
    private Context ctx;
    /**
     * The constructor assigns ctx and activity the same HR_DashboardActivity, which is why ctx can
     * later be cast to Activity and finished.
     */
    private HR_DashboardActivity activity;
    private DatabaseHelper dbHelper;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private CardView cardView;

        private TextView nameTv, empcodeTv, fatherNameTv, mobileTv, gpfcodeTv;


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


    public SearchUserAdapter(List<HrmMaster> personList, HR_DashboardActivity ctx) {

        this.personList = personList;
        this.ctx = ctx;
        activity = ctx;

        dbHelper = new DatabaseHelper(ctx);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.searchuser_item_row, parent, false);


        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // All five fields are set on every bind because a recycled holder still shows the previous
        // person's text.
        holder.nameTv.setText(personList.get(position).getFullname());
        holder.empcodeTv.setText(personList.get(position).getEmpcode());
        holder.fatherNameTv.setText(personList.get(position).getFathername());
        holder.mobileTv.setText(personList.get(position).getMobilenumber());
        holder.gpfcodeTv.setText(personList.get(position).getGpfpranno());

        // The listener is replaced on each bind, so the captured position is always the one this
        // holder was last bound to.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The index goes along with the display strings so that submit can send the whole
                // HrmMaster, not just the four shown fields.
                showDialog(personList.get(position).getFullname(),personList.get(position).getFathername(),personList.get(position).getEmpcode(),personList.get(position).getGpfpranno(),position);
            }
        });

    }

    private void showDialog(String fullname,String fathername,String empcode,String gpfcode,final int pos) {
        final Dialog dialog = new Dialog(ctx, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View dialogView = LayoutInflater.from(ctx).inflate(R.layout.old_record_consent_dialog, null);
        dialog.setContentView(dialogView);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Copying the window's current attributes first means only the width, height and gravity
        // set below differ from the dialog theme.
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;

        dialog.getWindow().setAttributes(lp);


        TextView textView = dialogView.findViewById(R.id.txtheading);
        TextView nameTextView = dialogView.findViewById(R.id.nameTV);
        TextView fathernameTextView = dialogView.findViewById(R.id.fathernameTV);
        TextView gpfcodeTextView = dialogView.findViewById(R.id.gpfpranumberTV);
        TextView empcodeTextView = dialogView.findViewById(R.id.employeecodeTV);
        TextView noteTextView = dialogView.findViewById(R.id.tv_note);

        noteTextView.setTextColor(Color.parseColor("#F80505"));
        LinearLayout linearLayout = dialogView.findViewById(R.id.root4);
        Button submit = dialogView.findViewById(R.id.submit_button);
        Button cancel = dialogView.findViewById(R.id.cancel_button);

        nameTextView.setText(fullname);
        fathernameTextView.setText(fathername);
        empcodeTextView.setText(empcode);
        gpfcodeTextView.setText(gpfcode);



        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Gson turns the full record into a JSON string for the "myObject" extra, and the
                // id is sent separately as "person_id".
                HrmMaster myObject = personList.get(pos);
                Intent i = new Intent(ctx, HrDataActivity.class);
                String json = new Gson().toJson(myObject);
                i.putExtra("myObject", json);
                i.putExtra("person_id", personList.get(pos).getId());
                i.putExtra("flag", "2");
                // The next activity is started before this one is finished, and the dialog is
                // dismissed last so its window is closed along with the finished activity.
                ctx.startActivity(i);
                ((Activity) ctx).finish();
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Cancel stores nothing and starts nothing, leaving the list as it was.
                dialog.dismiss();
            }
        });


        // The dialog is shown only after both button listeners are attached.
        dialog.show();
    }


    @Override
    public int getItemCount() {
        // The card count is the list size; an empty list shows no cards.
        return personList.size();
    }


}
