/*
 * Builds the HR questionnaire at runtime. The database's questions are sorted by position, and
 * each gets a label plus an input chosen by its id or type: the shared district and block
 * spinners, a master-table picker, a photo row, an option spinner or a text field. Inputs are kept
 * in inputMap and the picker and photo answers in valueMap. getAnswer reads both maps, and
 * setAnswer fills them from a saved entry or an hrm employee row, depending on the intent flag.
 * Review checks the mandatory answers and looks for a duplicate mobile number or employee code.
 * Then showSubmitDialog lists the answers, and saveAnswers rewrites the person's answer rows and
 * master row before returning to the HR dashboard.
 */
package com.cylara.nhphr.Activity.HrData;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.cylara.nhphr.MasterModel.AnswerModel_Hr;
import com.cylara.nhphr.MasterModel.BlockModel;
import com.cylara.nhphr.MasterModel.DistrictMaster;
import com.cylara.nhphr.MasterModel.HrDataModel;
import com.cylara.nhphr.MasterModel.HrmMaster;
import com.cylara.nhphr.R;
import com.cylara.nhphr.Utils.DbBitmapUtility;
import com.cylara.nhphr.Utils.HIDGenratorService;
import com.cylara.nhphr.Utils.SharedPrefsUtils;
import com.cylara.nhphr.Utils.StringUtils;
import com.cylara.nhphr.database.DatabaseHelper;

import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * The HR form: one row per question of get_HrForm_Indicator. Flag "0" is a new person, flag "1"
 * edits the user's own saved entry and flag "2" starts an entry for an existing employee (hrm row).
 * After the checks, a review dialog saves the answers as a draft (status "1") or submitted ("2").
 */
public class HrDataActivity extends AppCompatActivity {

    /**
     * Request codes that tell onActivityResult whether a camera result or a gallery result came
     * back.
     */
    private final static int CAMERA_CODE = 101, GALLERY_CODE = 201;
    private Toolbar mToolbar;
    private DatabaseHelper database;
    private LinearLayout lvQuestions;
    private Spinner spinnerDistrict, spinnerBlock;
    private List<HrDataModel> questionList;
    /**
     * The view holding each question's answer, by question id: EditText, Spinner, the picker's
     * TextView or the photo's ImageView.
     */
    private HashMap<String, View> inputMap = new HashMap<>();
    /**
     * Answers of the pickers (master ids) and photos (Base64 text), by question id.
     */
    private HashMap<String, String> valueMap = new HashMap<>();
    /**
     * personId comes from the intent. personEid is the key the answers are saved under.
     * blockDistrictId is the district whose blocks the block spinner currently holds.
     * photoQuestionId is the photo question waiting for a picture.
     */
    private String personId, personEid, blockDistrictId, photoQuestionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hr_data);
        database = new DatabaseHelper(this);
        overridePendingTransition(R.anim.vk_slide_enter, R.anim.vk_slide_exit);
        setUpToolbar();
        lvQuestions = findViewById(R.id.lv_questions);

        // Both spinners exist before the rows are built, so the district can reload the blocks
        // whichever of the two questions comes first.
        spinnerDistrict = new Spinner(this);
        spinnerBlock = new Spinner(this);
        List<DistrictMaster> districtSpinner = database.getDistrict();
        // getDistrict appends "--Select--" (id "0"); moved first, it is the default entry.
        districtSpinner.add(0, districtSpinner.remove(districtSpinner.size() - 1));
        spinnerDistrict.setAdapter(new ArrayAdapter<>(this, R.layout.spiner_row, districtSpinner));
        // Fills the block spinner for district "0", the id of the default district entry. The
        // listener's first call, made with "--Select--" selected, then finds blockDistrictId equal
        // and does not reload.
        bindBlock("0");
        spinnerDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String districtId = ((DistrictMaster) parent.getSelectedItem()).getDst_id();
                // A pre-filled district has already loaded its blocks, with the answer selected.
                if (!districtId.equals(blockDistrictId)) {
                    bindBlock(districtId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        questionList = database.get_HrForm_Indicator();
        // The form lists the questions by position as a number (District 7 before Block 41).
        Collections.sort(questionList, new Comparator<HrDataModel>() {
            @Override
            public int compare(HrDataModel object1, HrDataModel object2) {
                // Integer.compare avoids the overflow that subtracting positions could cause.
                // Equal positions keep their database order because Collections.sort is stable.
                return Integer.compare(object1.getPosition(), object2.getPosition());
            }
        });
        // Rows are added in sorted order, and every input is in inputMap before any setAnswer call
        // below runs, so pre-filling can find its views.
        for (HrDataModel question : questionList) {
            addQuestionRow(question);
        }

        // personId is not used to fill the form; it is passed to addAnswerMaster on save when no
        // master row links this entry to an employee.
        personId = getIntent().getStringExtra("person_id");
        String flag = getIntent().getStringExtra("flag");
        // Flag "1" reuses the entry's existing person_uid as personEid, so saving replaces that
        // entry's answers instead of creating a second entry.
        if (flag.equals("1")) {
            personEid = new Gson().fromJson(getIntent().getStringExtra("myObject"), HrmMaster.class).getPerson_uid();
            // editAnswerHr_Details puts the question id in question_index.
            for (AnswerModel_Hr answer : database.editAnswerHr_Details(personEid)) {
                setAnswer(answer.getQuestion_index(), answer.getAnswer_val());
            }
        } else {
            // A new person: the id prefix followed by the day and the time (ddhhmmss).
            personEid = HIDGenratorService.hidGenerator() + new SimpleDateFormat("ddhhmmss").format(new Date());
            // Flag "2" also gets a fresh personEid but pre-fills the form from the employee. Flag
            // "0" leaves every input empty.
            if (flag.equals("2")) {
                HrmMaster hrm = new Gson().fromJson(getIntent().getStringExtra("myObject"), HrmMaster.class);
                // Question N (1 to 40) is the N-th column of the hrm table after its id.
                String[] columns = {hrm.getEmpcode(), hrm.getFullname(), hrm.getDesignation(), hrm.getFathername(),
                        hrm.getDob(), hrm.getDoj(), hrm.getDistrict(), hrm.getSpousename(), hrm.getSpouseprofession(),
                        hrm.getServicecaseorderno(), hrm.getModeofrecruitment(), hrm.getAadharno(), hrm.getTribecategory(),
                        hrm.getCastcategory(), hrm.getTribename(), hrm.getBackwardtype(), hrm.getClasses(), hrm.getDdocode(),
                        hrm.getGpfpranno(), hrm.getServicecaseorderdate(), hrm.getDateofjoiningpresentrank(),
                        hrm.getServicelength(), hrm.getServicecategory(), hrm.getServicecase(), hrm.getRetirement(),
                        hrm.getOfficeaddress(), hrm.getOfficelevel(), hrm.getOfficebranch(), hrm.getCadre(), hrm.getSubcadre(),
                        hrm.getRop(), hrm.getPayscale(), hrm.getDifficultarea(), hrm.getQualification(), hrm.getMobilenumber(),
                        hrm.getPhotograph(), hrm.getBankname(), hrm.getBankacnumber(), hrm.getAppointmentletter(), hrm.getIdcard()};
                // Example: i = 0 puts the employee code into question "1". i = 6 puts the district
                // into question "7", whose spinner also loads that district's blocks.
                for (int i = 0; i < columns.length; i++) {
                    setAnswer("" + (i + 1), columns[i]);
                }
            }
        }

        findViewById(R.id.review_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Questions are checked in position order, so the toast names the first unanswered
                // mandatory question and the check stops there.
                for (HrDataModel question : questionList) {
                    // For spinners, "--Select--" counts as empty because getAnswer returns "" for
                    // position 0.
                    if ("1".equals(question.getMandatory()) && getAnswer(question.getId()).equals("")) {
                        Toast.makeText(HrDataActivity.this, "Please fill " + question.getQuestion(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // A mobile number or employee code already stored under another person is refused.
                String mobileEid = database.checkMobileNoDublicate(getAnswer("35"), "35");
                // An empty result means no entry holds this number. A match on this personEid is
                // the entry being edited, so it is let through.
                if (!mobileEid.equals("") && !mobileEid.equals(personEid)) {
                    Toast.makeText(HrDataActivity.this, "Mobile number already entered for " + database.getPersonName(mobileEid, "2"), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Same rule as the mobile check, applied to question "1".
                String empcodeEid = database.checkEmpcodeDublicate(getAnswer("1"), "1");
                if (!empcodeEid.equals("") && !empcodeEid.equals(personEid)) {
                    Toast.makeText(HrDataActivity.this, "Employee code already entered for " + database.getPersonName(empcodeEid, "2"), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The review dialog opens only after all three checks pass; nothing has been saved
                // yet.
                showSubmitDialog();
            }
        });
    }

    /**
     * Adds the question's text (mandatory ones marked " *") and its input to the form.
     */
    private void addQuestionRow(HrDataModel question) {
        final String questionId = question.getId();
        TextView questionTv = new TextView(this);
        questionTv.setText(question.getQuestion() + ("1".equals(question.getMandatory()) ? " *" : ""));
        questionTv.setTextColor(Color.BLACK);
        questionTv.setPadding(0, 16, 0, 0);
        lvQuestions.addView(questionTv);

        View input;
        // District and block reuse the spinners built in onCreate, so the district listener and
        // bindBlock act on the views shown in the form. Ids 7 and 41 also have master tables, so
        // these two checks must come before the picker branch.
        if (questionId.equals("7")) {
            input = spinnerDistrict;
        } else if (questionId.equals("41")) {
            input = spinnerBlock;
        } else if (masterTable(questionId) != null) {
            final TextView pickerTv = new TextView(this);
            pickerTv.setHint("--Select--");
            pickerTv.setPadding(8, 16, 8, 16);
            pickerTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showSearchDialog(questionId, pickerTv);
                }
            });
            input = pickerTv;
        } else if ("8".equals(question.getQuestion_type())) {
            // The button and the image share one row; the image is the question's input.
            LinearLayout photoLv = new LinearLayout(this);
            Button photoButton = new Button(this);
            photoButton.setText("Select Photo");
            photoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The question is remembered so onActivityResult knows which image and which
                    // answer to fill.
                    photoQuestionId = questionId;
                    selectImageOption();
                }
            });
            photoLv.addView(photoButton);
            ImageView photoIv = new ImageView(this);
            photoIv.setImageResource(R.drawable.no_image);
            photoLv.addView(photoIv, new LinearLayout.LayoutParams(200, 200));
            // The row is tagged, but inputMap holds the ImageView, because setAnswer and
            // onActivityResult cast the mapped view to ImageView.
            photoLv.setTag(questionId);
            lvQuestions.addView(photoLv);
            // Returns early because the row is already on the form. The shared steps below would
            // add the image, which already sits inside the row, to the form a second time.
            inputMap.put(questionId, photoIv);
            return;
        } else if (!StringUtils.isNullOrEmpty(question.getOption())) {
            // The options are the comma-split text with "--Select--" first, so position 0 means no
            // answer. For example, "A,B" gives three entries: "--Select--", "A" and "B".
            List<String> options = new ArrayList<>();
            options.add("--Select--");
            options.addAll(Arrays.asList(question.getOption().split(",")));
            Spinner optionSpinner = new Spinner(this);
            optionSpinner.setAdapter(new ArrayAdapter<>(this, R.layout.spiner_row, options));
            input = optionSpinner;
        } else {
            // Any other question is free text.
            input = new EditText(this);
        }
        // The tag carries the question id on the view itself; lookups go through inputMap.
        input.setTag(questionId);
        lvQuestions.addView(input);
        inputMap.put(questionId, input);
    }

    /**
     * The master table whose ids answer this question, or null for other questions.
     */
    private String masterTable(String questionId) {
        // Besides naming the table for getTextVale_Master, a non-null result marks the question as
        // a master id. addQuestionRow uses that to choose a picker, and the review dialog uses it
        // to show names instead of ids.
        switch (questionId) {
            case "3":
                return "designation";
            case "7":
                return "district";
            case "41":
                return "blockdata";
            case "42":
                return "chc_master";
            case "43":
                return "phc_master";
            case "44":
                return "subcenter";
            case "45":
                return "dist_hospital";
            default:
                return null;
        }
    }

    /**
     * Loads the blocks of the district into the block spinner, "--Select--" first.
     */
    private void bindBlock(String districtId) {
        // Recorded first, so the district listener can tell that this district's blocks are
        // already loaded and skip the reload.
        blockDistrictId = districtId;
        List<BlockModel> blockSpinner = database.getBlock(districtId);
        // The last entry of getBlock's list is moved to the front and becomes the default.
        // getAnswer treats that position 0 as no answer.
        blockSpinner.add(0, blockSpinner.remove(blockSpinner.size() - 1));
        spinnerBlock.setAdapter(new ArrayAdapter<>(this, R.layout.spiner_row, blockSpinner));
    }

    /**
     * The question's answer, "" when it has none. The first spinner entry, "--Select--", is no
     * answer.
     */
    private String getAnswer(String questionId) {
        // Spinners and text fields hold their answer in the view. Pickers and photos hold it only
        // in valueMap, so neither a picker's displayed name nor the shown image is read as the
        // answer.
        View input = inputMap.get(questionId);
        if (input instanceof Spinner) {
            Spinner spinner = (Spinner) input;
            // Position 0, and -1 when nothing is selected, both give "". Otherwise districts and
            // blocks give their ids and option spinners give the option text.
            return spinner.getSelectedItemPosition() < 1 ? "" : itemValue(spinner.getSelectedItem());
        }
        if (input instanceof EditText) {
            return ((EditText) input).getText().toString();
        }
        // An untouched picker, a photo not yet taken, and an id with no input all give "".
        return valueMap.containsKey(questionId) ? valueMap.get(questionId) : "";
    }

    /**
     * What a spinner entry answers: a district or block id, or the option's text.
     */
    private String itemValue(Object item) {
        if (item instanceof DistrictMaster) {
            return ((DistrictMaster) item).getDst_id();
        }
        if (item instanceof BlockModel) {
            return ((BlockModel) item).getBlk_id();
        }
        // Option spinners hold plain strings, so toString returns the option text itself.
        return item.toString();
    }

    /**
     * Puts a stored answer into the question's input: spinners select the matching entry, pickers
     * show the master name, photos show the decoded image.
     */
    private void setAnswer(String questionId, String value) {
        View input = inputMap.get(questionId);
        // hrm columns may have no question on the form, and empty values leave the input as it is.
        if (input == null || StringUtils.isNullOrEmpty(value)) {
            return;
        }
        if (input instanceof Spinner) {
            Spinner spinner = (Spinner) input;
            // Loading the stored district's blocks, and recording that district in
            // blockDistrictId, keeps the district listener from rebuilding the block list. A
            // rebuild would drop a block selection made after it.
            if (input == spinnerDistrict) {
                bindBlock(value);
            }
            // Starts at 1 so "--Select--" is never matched. Without a break, the last matching
            // entry is the one left selected.
            for (int i = 1; i < spinner.getCount(); i++) {
                if (value.equals(itemValue(spinner.getItemAtPosition(i)))) {
                    spinner.setSelection(i);
                }
            }
        } else if (input instanceof EditText) {
            ((EditText) input).setText(value);
        } else if (input instanceof ImageView) {
            // The Base64 text is kept as the answer and decoded only for display, so saving stores
            // the same text again.
            valueMap.put(questionId, value);
            byte[] bytes = Base64.decode(value, Base64.DEFAULT);
            ((ImageView) input).setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
        } else {
            // For a picker, the id is the answer, and the master table supplies the name that is
            // shown.
            valueMap.put(questionId, value);
            ((TextView) input).setText(database.getTextVale_Master(masterTable(questionId), value));
        }
    }

    /**
     * Lists the question's master table in a dialog. The picker adapters store the tapped row in
     * prefs DesignationId and DesignationName, which OK reads back; OK without a tap keeps the
     * earlier answer.
     */
    private void showSearchDialog(final String questionId, final TextView pickerTv) {
        // Clearing both prefs first makes OK read "" when no row was tapped in this dialog,
        // instead of a pick left over from an earlier one.
        SharedPrefsUtils.setSharedPrefString(this, "NhpInfo", "DesignationId", "");
        SharedPrefsUtils.setSharedPrefString(this, "NhpInfo", "DesignationName", "");
        final Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View dialogview = LayoutInflater.from(this).inflate(R.layout.search_list_dialog, null);
        dialog.setContentView(dialogview);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        RecyclerView recylerViewSearch = dialogview.findViewById(R.id.recylerViewSearch);
        recylerViewSearch.setLayoutManager(new LinearLayoutManager(this));
        // Question 3 lists designations, and 42 to 44 list CHC, PHC and sub-centre rows. The
        // remaining picker, 45, falls to the district hospital list.
        if (questionId.equals("3")) {
            recylerViewSearch.setAdapter(new SearchDesignationAdapter(database.getDesignation(), this));
        } else if (questionId.equals("42")) {
            recylerViewSearch.setAdapter(new SearchCHCAdapter(database.getCHC_ALL(), this));
        } else if (questionId.equals("43")) {
            recylerViewSearch.setAdapter(new SearchPHCAdapter(database.getPHC_ALL(), this));
        } else if (questionId.equals("44")) {
            recylerViewSearch.setAdapter(new SearchSubcenterAdapter(database.getSUBCENTER_ALL(), this));
        } else {
            recylerViewSearch.setAdapter(new SearchDistHospAdapter(database.getDistrictHospital_ALL(), this));
        }

        dialogview.findViewById(R.id.ok_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String pickedId = SharedPrefsUtils.getSharedPrefString(HrDataActivity.this, "NhpInfo", "DesignationId", "");
                if (!pickedId.equals("")) {
                    valueMap.put(questionId, pickedId);
                    pickerTv.setText(SharedPrefsUtils.getSharedPrefString(HrDataActivity.this, "NhpInfo", "DesignationName", ""));
                }
                // The dialog closes whether or not a row was picked.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Shows every answer for review, as NewUserAdapter shows a saved entry, with Submit, Save Draft
     * and Cancel.
     */
    private void showSubmitDialog() {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View dialogview = LayoutInflater.from(this).inflate(R.layout.confirm_consent_submit_layout_dialog, null);
        dialog.setContentView(dialogview);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        TableLayout tableLayout = dialogview.findViewById(R.id.table_main);

        // Header cells use weights 0.1, 0.5 and 0.4, which every answer row repeats, so the
        // columns line up and share the width in those proportions.
        TableRow tr_head = new TableRow(this);
        addCell(tr_head, "S.No", 0.1f, true, Gravity.CENTER);
        addCell(tr_head, "Particular", 0.5f, true, Gravity.CENTER);
        addCell(tr_head, "Answers ", 0.4f, true, Gravity.CENTER);
        tableLayout.addView(tr_head);

        // Unanswered questions are skipped, so S.No counts the rows shown, not question positions.
        // If only questions 1 and 3 are answered, they are numbered 1 and 2.
        int sno = 0;
        for (HrDataModel question : questionList) {
            String answer = getAnswer(question.getId());
            if (answer.equals("")) {
                continue;
            }
            // Photos show fixed text, master ids their name.
            if ("8".equals(question.getQuestion_type())) {
                answer = "Image Selected";
            } else if (masterTable(question.getId()) != null) {
                // The district and block spinners also have master tables, so their ids are shown
                // as names through getTextVale_Master as well.
                answer = database.getTextVale_Master(masterTable(question.getId()), answer);
            }
            TableRow tr = new TableRow(this);
            sno++;
            addCell(tr, "" + sno, 0.1f, false, Gravity.CENTER);
            addCell(tr, question.getQuestion(), 0.5f, false, Gravity.LEFT);
            addCell(tr, answer, 0.4f, false, Gravity.CENTER);
            tableLayout.addView(tr);
        }

        dialogview.findViewById(R.id.submit_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Submit saves with status "2" and Save Draft with "1". The dialog is dismissed
                // first because saveAnswers finishes the activity.
                saveAnswers("2");
            }
        });
        dialogview.findViewById(R.id.save_draft_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                saveAnswers("1");
            }
        });
        dialogview.findViewById(R.id.cancel_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * One table cell, styled as in NewUserAdapter: header cells white on the dark background.
     */
    private void addCell(TableRow tr, String text, float weight, boolean head, int gravity) {
        TextView cell = new TextView(this);
        // A width of 0 with a weight makes the TableRow split its width by the weights instead of
        // by the length of each text.
        cell.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, weight));
        cell.setText(text);
        cell.setBackgroundResource(head ? R.drawable.custom_linear_background2 : R.drawable.custom_linear_background);
        cell.setTextColor(head ? Color.WHITE : Color.BLACK);
        cell.setGravity(gravity);
        cell.setTextSize(14);
        cell.setPadding(8, 8, 8, 8);
        tr.addView(cell);
    }

    /**
     * Replaces the person's answers with the form's and marks the entry unsynced, then returns to
     * the user's own entries.
     */
    private void saveAnswers(String status) {
        // The district and user saved with each answer come from the logged-in prefs, not from the
        // form's district answer.
        String districtId = SharedPrefsUtils.getSharedPrefString(this, "NhpInfo", "districtId", "");
        String userId = SharedPrefsUtils.getSharedPrefString(this, "NhpInfo", "UserId", "");
        // Deleting before inserting makes the save a replacement: an answer cleared on the form
        // leaves no old row behind, and saving again does not duplicate rows.
        database.deleteAnswerDetails_hr(personEid);
        for (HrDataModel question : questionList) {
            String answer = getAnswer(question.getId());
            // Empty answers are not stored at all.
            if (!answer.equals("")) {
                database.InsertAnswer_hr(personEid, question.getId(), answer, districtId, userId, status);
            }
        }
        // A row that links the entry to an hrm employee keeps its person_id; it is only set unsynced.
        if (database.CountPersonId_Master_Hr(personEid) > 0) {
            database.UpdateAnswerMaster_EDIT(personEid);
        } else {
            // Otherwise any earlier master row for this personEid is dropped and a new one is
            // added with the intent's personId, this personEid and "0".
            database.deleteANSWERMaster_hr(personEid);
            database.addAnswerMaster(personId, personEid, "0");
        }
        openDashboard();
    }

    private void openDashboard() {
        // The "show" extra is set to "1" for HR_DashboardActivity. finish removes the form, so
        // back from the dashboard does not return to it.
        Intent i = new Intent(this, HR_DashboardActivity.class);
        i.putExtra("show", "1");
        startActivity(i);
        finish();
    }

    private void setUpToolbar() {
        mToolbar = findViewById(R.id.toolbar_hr_data);
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("HR Form");
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            openDashboard();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super finishes the form and then the dashboard is started, so back, like the up arrow,
        // leaves without saving.
        super.onBackPressed();
        openDashboard();
    }

    /**
     * Offers camera or gallery for the photo question in photoQuestionId.
     */
    private void selectImageOption() {
        final CharSequence[] items = {"Capture Photo", "Choose from Gallery", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add Photo!");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // Choices are matched by their label text, so the labels in items and these checks
                // must change together.
                if (items[item].equals("Capture Photo")) {
                    startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA_CODE);
                } else if (items[item].equals("Choose from Gallery")) {
                    startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), GALLERY_CODE);
                } else {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap photo = null;
        // A canceled result or another request code leaves photo null, so the current image and
        // answer stay as they were.
        if (requestCode == CAMERA_CODE && resultCode == RESULT_OK) {
            // Without EXTRA_OUTPUT the camera returns a thumbnail in the "data" extra.
            photo = (Bitmap) data.getExtras().get("data");
        } else if (requestCode == GALLERY_CODE && resultCode == RESULT_OK) {
            try {
                // The full gallery image is decoded. A stream that cannot be opened is logged and
                // leaves photo null.
                photo = BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (photo != null) {
            ((ImageView) inputMap.get(photoQuestionId)).setImageBitmap(photo);
            // Stored as text through BitMapToString, so the photo is saved like any other answer
            // and can be decoded back by setAnswer.
            valueMap.put(photoQuestionId, new DbBitmapUtility().BitMapToString(photo));
        }
    }
}
