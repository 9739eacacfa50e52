/*
 * Shows a list of HrmMaster person records, each colored and labeled from the first status row
 * that DatabaseHelper.getStatusByPersonEid returns for that person. The logged-in user id, read
 * from shared preferences on every bind, decides both the name color and what a tap does. A row
 * owned by another user, or one already submitted ("2"), opens a full-screen dialog that lists the
 * stored answers read-only. The user's own unsubmitted rows open HrDataActivity for editing and
 * finish the dashboard. The adapter keeps the person list it was given and one DatabaseHelper, and
 * reuses list fields as scratch space for each query.
 */
package com.cylara.nhphr.Activity.HrData;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.cylara.nhphr.MasterModel.AnswerModel_Hr;
import com.cylara.nhphr.MasterModel.HrmMaster;
import com.cylara.nhphr.R;
import com.cylara.nhphr.Utils.SharedPrefsUtils;
import com.cylara.nhphr.database.DatabaseHelper;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.List;

public class NewUserAdapter extends RecyclerView.Adapter<NewUserAdapter.MyViewHolder> {

    /**
     * Backing list, indexed by adapter position; its size is the item count, and each bind and tap
     * reads the record at the holder's position.
     */
    private List<HrmMaster> personList;
    /**
     * Scratch results: listAnswer is overwritten on every bind and listshowData on every dialog
     * build, so neither belongs to a particular row once another call has run.
     */
    private List<AnswerModel_Hr> listAnswer, listshowData;
    /**
     * Status rows fetched again at click time, so a tap acts on the database state at that moment
     * rather than on what the row showed when it was bound.
     */
    private List<AnswerModel_Hr> listAnswerclick;
    private HR_DashboardActivity activity;
    private Context ctx;
    private DatabaseHelper dbHelper;
    /**
     * Logged-in user id, set in onBindViewHolder and read by the click handler; a handler exists
     * only after its row was bound, so the field is assigned by the time any tap arrives.
     */
    String loginUser;

    /**
     * The dashboard serves both as the Context for resources, preferences and the database helper,
     * and as the Activity that is finished after the edit screen is launched.
     */
    public NewUserAdapter(List<HrmMaster> personList, HR_DashboardActivity ctx) {
        this.personList = personList;
        this.ctx = ctx;
        activity = ctx;
        dbHelper = new DatabaseHelper(ctx);

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.newuser_item_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Read again on each bind with "" as the default, so with no stored id only records whose
        // user id is also "" count as the user's own.
        loginUser = SharedPrefsUtils.getSharedPrefString(ctx, "NhpInfo", "UserId", "");
        // Only index 0 of the result is used; the query must return at least one row for the
        // person, since get(0) on an empty list throws IndexOutOfBoundsException.
        listAnswer = dbHelper.getStatusByPersonEid(personList.get(position).getPerson_uid());
        // Records saved by someone else keep the plain name color; records whose status row
        // carries the logged-in id get the highlight color.
        if (!listAnswer.get(0).getUser_id().equals(loginUser)) {
            holder.nameTv.setTextColor(Color.parseColor("#000000"));
        } else {
            holder.nameTv.setTextColor(Color.parseColor("#137A59"));
        }

        holder.nameTv.setText(personList.get(position).getFullname());
        holder.empcodeTv.setText(personList.get(position).getEmpcode());
        holder.fatherNameTv.setText(personList.get(position).getFathername());
        holder.mobileTv.setText(personList.get(position).getMobilenumber());
        holder.gpfcodeTv.setText(personList.get(position).getGpfpranno());
        holder.submitby_tv.setText("" + listAnswer.get(0).getUser_id());
        // Status "2" is shown as Submitted and "1" as Saved; any other value leaves status_tv and
        // status_tick as they were, which on a recycled holder is the previous row's state.
        if (listAnswer.get(0).getStatus().equals("2")) {
            holder.status_tv.setText("Submitted");
            holder.status_tick.setBackground(ctx.getResources().getDrawable(R.drawable.tick_submit));
        } else if (listAnswer.get(0).getStatus().equals("1")) {
            holder.status_tv.setText("Saved");
            holder.status_tick.setBackground(ctx.getResources().getDrawable(R.drawable.tick_save));
        }

        // A new listener is attached on each bind and looks up the record at the position this
        // holder was last bound to.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HrmMaster currentUser;
                // A person with an empty uid ignores the tap entirely: no query, no dialog and no
                // navigation.
                if (!"".equals(personList.get(position).getPerson_uid())) {
                    listAnswerclick = dbHelper.getStatusByPersonEid(personList.get(position).getPerson_uid());
                    // Another user's record opens the read-only answer dialog whatever its status,
                    // so only the owner of an unsubmitted record reaches the editor.
                    if (!listAnswerclick.get(0).getUser_id().equals(loginUser)) {
                        if (listAnswerclick.get(0).getStatus().equals("2")) {
                            showSubmitDialog(personList.get(position).getPerson_uid());
                        } else {
                            showSubmitDialog(personList.get(position).getPerson_uid());
                        }

                    } else {

                        // Own record: once submitted it is also shown read-only; while still
                        // saved, or in any other status, the editor opens.
                        if (listAnswerclick.get(0).getStatus().equals("2")) {
                            showSubmitDialog(personList.get(position).getPerson_uid());
                        } else {
                            currentUser = personList.get(position);
                            // The whole HrmMaster travels as Gson JSON under "myObject", with
                            // person_id "0" and flag "1"; finishing the dashboard afterwards means
                            // Back from the editor does not return to this instance.
                            Intent intent = new Intent(ctx, HrDataActivity.class);
                            intent.putExtra("myObject", new Gson().toJson(currentUser));
                            intent.putExtra("person_id", "0");
                            intent.putExtra("flag", "1");
                            ctx.startActivity(intent);
                            ((Activity) ctx).finish();
                        }
                    }

                }


            }
        });
    }

    /**
     * Loads url with Picasso into iv, showing the addnew drawable both while loading and if the
     * load fails.
     */
    private void setImage(ImageView iv, String url) {
        Picasso.with(ctx)
                .load(url)
                .error(R.drawable.addnew)
                .placeholder(R.drawable.addnew)
                .into(iv);
    }

    /**
     * Decodes a Base64 string (DEFAULT flags) into a Bitmap; any exception during decoding returns
     * null, and BitmapFactory also returns null when the bytes are not a decodable image.
     */
    public Bitmap StringToBitMap(String encodedString) {
        try {
            byte[] encodeByte = Base64.decode(encodedString, Base64.DEFAULT);
            InputStream inputStream = new ByteArrayInputStream(encodeByte);
            return BitmapFactory.decodeStream(inputStream);
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    @Override
    public int getItemCount() {
        return personList.size();
    }


    /**
     * Finds the row's views once per inflated layout; status_tick is a TextView used only for its
     * background drawable.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private CardView cardView;
        private TextView nameTv, status_tick, status_tv, mobileTv, empcodeTv, gpfcodeTv, submitby_tv, fatherNameTv;
        private ImageView employeeIV;

        public MyViewHolder(View view) {
            super(view);
            cardView = view.findViewById(R.id.card_view);
            nameTv = view.findViewById(R.id.name_tv);
            empcodeTv = view.findViewById(R.id.empcode_tv);
            fatherNameTv = view.findViewById(R.id.fatherName_tv);
            mobileTv = view.findViewById(R.id.mobile_tv);
            gpfcodeTv = view.findViewById(R.id.gpfcode_tv);
            employeeIV = view.findViewById(R.id.imageView);
            submitby_tv = view.findViewById(R.id.submitby_tv);
            status_tv = view.findViewById(R.id.status_tv);
            status_tick = view.findViewById(R.id.status_tick);
        }
    }

    /**
     * Shows a plain alert with msg and an Ok button that only dismisses it; no adapter state
     * changes.
     */
    public void open(final String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx, R.style.AlertDialogCustom);
        builder.setMessage(msg);
        builder.setIcon(R.drawable.ic_alert);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();

            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }


    //Confirm dialog

    private void showSubmitDialog(String personId) {
        // Builds a read-only summary of personId's stored answers as a three-column table (S.No,
        // Particular, Answers) inside the submit-confirmation layout, shown as a full-screen
        // dialog.
        final Dialog dialog = new Dialog(ctx, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = LayoutInflater.from(ctx);
        final View dialogview = inflater.inflate(R.layout.confirm_consent_submit_layout_dialog, null);
        dialog.setContentView(dialogview);
        // The current window attributes are copied first so only width, height and gravity change;
        // MATCH_PARENT on both makes the dialog fill the screen.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        final TableLayout tableLayout = dialogview.findViewById(R.id.table_main);

        Button submitButton = dialogview.findViewById(R.id.submit_button);
        Button cancleButton = dialogview.findViewById(R.id.cancel_button);
        Button saveButton = dialogview.findViewById(R.id.save_draft_button);
        // Submit and save-draft are hidden so this dialog only displays data; the cancel button,
        // relabelled Close, is the one action left.
        submitButton.setVisibility(View.GONE);
        saveButton.setVisibility(View.GONE);
        cancleButton.setText("Close");


        TableRow tr_head = new TableRow(ctx);

        TextView sno = new TextView(ctx);
        // A base width of 0 lets the weights set column widths: 0.1, 0.5 and 0.4 of the row,
        // repeated in every data row below so the columns line up.
        sno.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.1f));
        sno.setText("S.No");
        sno.setBackgroundResource(R.drawable.custom_linear_background2);
        sno.setTextColor(Color.WHITE);
        sno.setGravity(Gravity.CENTER);
        sno.setTextSize(14);
        sno.setPadding(8, 8, 8, 8);
        tr_head.addView(sno);// add the column to the table row here

        TextView question = new TextView(ctx);
        question.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.5f));
        question.setText("Particular"); // set the text
        question.setPadding(8, 8, 8, 8);
        question.setBackgroundResource(R.drawable.custom_linear_background2);
        question.setTextColor(Color.WHITE); // set the color
        question.setGravity(Gravity.CENTER);
        question.setTextSize(14);
        tr_head.addView(question);

        TextView answer = new TextView(ctx);
        answer.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.4f));
        answer.setText("Answers "); // set the text
        answer.setPadding(8, 8, 8, 8);
        answer.setBackgroundResource(R.drawable.custom_linear_background2);
        answer.setTextSize(14);
        answer.setTextColor(Color.WHITE); // set the color
        answer.setGravity(Gravity.CENTER); // set the text alignment
        tr_head.addView(answer); // add the column to the table row here

        // The header is added before any data row so it stays at the top of the table.
        tableLayout.addView(tr_head);

        // One table row per answer in the order the query returns; an empty result leaves only the
        // header row.
        listshowData = dbHelper.confirmAnswerHr_Details(personId);
        for (int i = 0; i < listshowData.size(); i++) {
            AnswerModel_Hr currentItem = listshowData.get(i);
            TableRow tr = new TableRow(ctx);

            TextView sno_val = new TextView(ctx);
            sno_val.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.1f));
            // Serial numbers are 1-based: the first answer (i = 0) shows 1, the fifth shows 5.
            sno_val.setText("" + (i + 1));
            sno_val.setBackgroundResource(R.drawable.custom_linear_background);
            sno_val.setTextSize(14);
            sno_val.setPadding(8, 8, 8, 8);
            sno_val.setTextColor(Color.BLACK); // set the color
            sno_val.setGravity(Gravity.CENTER);
            tr.addView(sno_val);

            TextView question_val = new TextView(ctx);
            question_val.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.5f));
            question_val.setText(currentItem.getQuestion_index());
            question_val.setBackgroundResource(R.drawable.custom_linear_background);
            question_val.setPadding(8, 8, 8, 8); // set the padding (if required)
            question_val.setTextColor(Color.BLACK); // set the color
            question_val.setTextSize(14);
            question_val.setGravity(Gravity.LEFT);
            tr.addView(question_val);

            // Question type "8" shows fixed text instead of its stored value; this check comes
            // before the id lookup, so it applies even to ids 3, 7 and 41 to 45.
            if (currentItem.questionType.equals("8")) {
                TextView answer_val = new TextView(ctx);
                answer_val.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.4f));
                answer_val.setText("Image Selected");
                answer_val.setBackgroundResource(R.drawable.custom_linear_background);
                answer_val.setPadding(8, 8, 8, 8); // set the padding (if required)
                answer_val.setTextSize(14);
                answer_val.setTextColor(Color.BLACK); // set the color
                answer_val.setGravity(Gravity.CENTER); // set the text alignment
                tr.addView(answer_val); // add the column to the table row here
            } else if (currentItem.getId().equals("3") || currentItem.getId().equals("7") || currentItem.getId().equals("41") ||
                    currentItem.getId().equals("42") || currentItem.getId().equals("43") || currentItem.getId().equals("44") ||
                    currentItem.getId().equals("45")) {
                // answers for these questions are master ids, shown by their text
                TextView answer_val = new TextView(ctx);
                answer_val.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.4f));
                // The ifs are independent, but the ids differ, so exactly one fires; for example
                // id "7" with answer value "12" shows whatever getTextVale_Master returns for "12"
                // under "district".
                if (currentItem.getId().equals("3")) {
                    answer_val.setText(dbHelper.getTextVale_Master("designation", currentItem.getAnswer_val()));
                }
                if (currentItem.getId().equals("7")) {
                    answer_val.setText(dbHelper.getTextVale_Master("district", currentItem.getAnswer_val()));
                }
                if (currentItem.getId().equals("41")) {
                    answer_val.setText(dbHelper.getTextVale_Master("blockdata", currentItem.getAnswer_val()));
                }
                if (currentItem.getId().equals("42")) {
                    answer_val.setText(dbHelper.getTextVale_Master("chc_master", currentItem.getAnswer_val()));
                }
                if (currentItem.getId().equals("43")) {
                    answer_val.setText(dbHelper.getTextVale_Master("phc_master", currentItem.getAnswer_val()));
                }
                if (currentItem.getId().equals("44")) {
                    answer_val.setText(dbHelper.getTextVale_Master("subcenter", currentItem.getAnswer_val()));
                }
                if (currentItem.getId().equals("45")) {
                    answer_val.setText(dbHelper.getTextVale_Master("dist_hospital", currentItem.getAnswer_val()));
                }
                answer_val.setBackgroundResource(R.drawable.custom_linear_background);
                answer_val.setPadding(8, 8, 8, 8); // set the padding (if required)
                answer_val.setTextSize(14);
                answer_val.setTextColor(Color.BLACK); // set the color
                answer_val.setGravity(Gravity.CENTER); // set the text alignment
                tr.addView(answer_val); // add the column to the table row here

            } else {
                TextView answer_val = new TextView(ctx);
                answer_val.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.4f));
                // Every other question shows its stored answer text unchanged.
                answer_val.setText(currentItem.getAnswer_val());
                answer_val.setBackgroundResource(R.drawable.custom_linear_background);
                answer_val.setPadding(8, 8, 8, 8); // set the padding (if required)
                answer_val.setTextSize(14);
                answer_val.setTextColor(Color.BLACK); // set the color
                answer_val.setGravity(Gravity.CENTER); // set the text alignment
                tr.addView(answer_val); // add the column to the table row here
            }

            tableLayout.addView(tr);
        }

        // Close only dismisses the dialog; the next call rebuilds the table from the database.
        cancleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        dialog.show();
    }
}
