/*
 * Walks the HR entry form end to end under Robolectric: from the navigation dashboard into the HR
 * dashboard, through HrDataActivity and its review dialog, and back, checking what DatabaseHelper
 * holds after each save. Form inputs are found by the question id that each question's view
 * carries as its tag, and type, select and pick drive text fields, spinners and list dialogs. next
 * follows each started intent and waits for the HR dashboard's progress dialog to close. The main
 * looper is idled wherever a click posts work before its result is read.
 */
package com.cylara.nhphr;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.cylara.nhphr.Activity.HrData.HR_DashboardActivity;
import com.cylara.nhphr.Activity.HrData.HrDataActivity;
import com.cylara.nhphr.Activity.NavagationDashboardActivity;
import com.cylara.nhphr.MasterModel.Answer_Master;
import com.cylara.nhphr.database.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HrDataActivityTest extends PortalTestSupport {

    @Test
    public void newPersonIsSavedAsDraftThenEditedAndSubmitted() throws Exception {
        HR_DashboardActivity dash = openHrDashboard();
        dash.findViewById(R.id.addnewPersonIV).performClick();
        HrDataActivity form = next(HrDataActivity.class, dash);
        type(form, "1", "HP-SML-1050");
        type(form, "2", "Neha Verma");
        pick(form, "3", 1);
        select(form, "7", 1);
        select(form, "41", 1);
        type(form, "35", "9816099999");
        ((ViewGroup) input(form, "36")).getChildAt(0).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Intent camera = shadowOf(form).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));

        Dialog review = review(form);
        // The review lists the answers in form order. Spinners show their labels, such as Shimla
        // for district position 1 and Mashobra for block position 1, and the photo shows only as
        // Image Selected.
        assertEquals("|HP-SML-1050|Neha Verma|Medical Officer|Shimla|9816099999|Image Selected|Mashobra", answers(review));
        // Saving a draft leaves one unsent master row with person id "0", which marks a new
        // person, and status "1" on the entry. The stored photo answer must be longer than 50
        // characters, so the image itself is kept rather than its label.
        review.findViewById(R.id.save_draft_button).performClick();
        DatabaseHelper database = new DatabaseHelper(form);
        List<Answer_Master> unsent = database.getAnswerMasterSync();
        assertEquals(1, unsent.size());
        assertEquals("0", unsent.get(0).getPerson_id());
        String eid = unsent.get(0).getPerson_eid();
        assertEquals("1", database.getStatusByPersonEid(eid).get(0).getStatus());
        assertTrue(database.getValue_personEid(eid, "36").length() > 50);

        // the own saved entry opens pre-filled, and its own mobile number is no duplicate
        dash = next(HR_DashboardActivity.class, form);
        // Position 0 is the only entry at this point.
        tapRow(dash, R.id.recylerNewPerson);
        form = next(HrDataActivity.class, dash);
        assertEquals("Neha Verma", ((EditText) input(form, "2")).getText().toString());
        assertEquals("Medical Officer", ((TextView) input(form, "3")).getText().toString());
        assertEquals("Mashobra", ((Spinner) input(form, "41")).getSelectedItem().toString());
        // Adding question "4" and submitting turns status "1" into "2" on the same eid. The first
        // unsent master row still carries that eid, so editing reuses the entry instead of adding
        // another.
        type(form, "4", "Ram Verma");
        review(form).findViewById(R.id.submit_button).performClick();
        assertEquals("2", database.getStatusByPersonEid(eid).get(0).getStatus());
        assertEquals("Ram Verma", database.getValue_personEid(eid, "4"));
        assertEquals(eid, database.getAnswerMasterSync().get(0).getPerson_eid());

        // submitted: the row opens the read-only table
        dash = next(HR_DashboardActivity.class, form);
        tapRow(dash, R.id.recylerNewPerson);
        assertNull(shadowOf(dash).getNextStartedActivity());
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.submit_button).getVisibility());
    }

    @Test
    public void existingEmployeeIsPrefilledAndSubmitted() throws Exception {
        HR_DashboardActivity dash = openHrDashboard();
        dash.findViewById(R.id.search_old_person_tv).performClick();
        // The old-person list loads behind a progress dialog, so the test waits for it to close
        // before tapping a row.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        tapRow(dash, R.id.recylerViewOldPerson); // by code, HP-SLN-2001 Suresh Chand (hrm id 3) first
        // The tapped employee first opens a dialog, and its submit button starts the form
        // prefilled from that employee's portal record, including the spinner answers "7" and
        // "23".
        ShadowDialog.getLatestDialog().findViewById(R.id.submit_button).performClick();
        HrDataActivity form = next(HrDataActivity.class, dash);
        assertEquals("Suresh Chand", ((EditText) input(form, "2")).getText().toString());
        assertEquals("9805034567", ((EditText) input(form, "35")).getText().toString());
        assertEquals("Pharmacist", ((TextView) input(form, "3")).getText().toString());
        assertEquals("Solan", ((Spinner) input(form, "7")).getSelectedItem().toString());
        assertEquals("Contractual", ((Spinner) input(form, "23")).getSelectedItem().toString());

        // Submitting an existing employee keeps that employee's id "3" on the master row instead
        // of "0", and stores the employee code under question "1".
        review(form).findViewById(R.id.submit_button).performClick();
        DatabaseHelper database = new DatabaseHelper(form);
        Answer_Master master = database.getAnswerMasterSync().get(0);
        assertEquals("3", master.getPerson_id());
        assertEquals("2", database.getStatusByPersonEid(master.getPerson_eid()).get(0).getStatus());
        assertEquals("HP-SLN-2001", database.getValue_personEid(master.getPerson_eid(), "1"));
    }

    @Test
    public void emptyMandatoryAnswerAndAnotherPersonsMobileOrCodeAreRefused() throws Exception {
        HR_DashboardActivity dash = openHrDashboard();
        // another user's entry, as a sync brings it down
        DatabaseHelper database = new DatabaseHelper(dash);
        database.InsertAnswer_hr("HIDOTHER", "1", "HP-SML-1050", "1", "fieldstaff2", "2");
        database.InsertAnswer_hr("HIDOTHER", "2", "Kamla Devi", "1", "fieldstaff2", "2");
        database.InsertAnswer_hr("HIDOTHER", "35", "9816099999", "1", "fieldstaff2", "2");
        dash.findViewById(R.id.addnewPersonIV).performClick();
        HrDataActivity form = next(HrDataActivity.class, dash);
        type(form, "1", "HP-SML-1050");
        type(form, "2", "Neha Verma");
        pick(form, "3", 1);
        type(form, "35", "9816099999");
        // The review checks run in a fixed order. An empty mandatory answer is refused first
        // (district, question "7"), then a mobile number that another entry holds, then an
        // employee code that another entry holds. Each duplicate refusal names the other entry by
        // its answer "2".
        form.findViewById(R.id.review_button).performClick();
        assertEquals("Please fill District", ShadowToast.getTextOfLatestToast());

        select(form, "7", 1);
        form.findViewById(R.id.review_button).performClick();
        assertEquals("Mobile number already entered for Kamla Devi", ShadowToast.getTextOfLatestToast());
        type(form, "35", "9816011111");
        form.findViewById(R.id.review_button).performClick();
        assertEquals("Employee code already entered for Kamla Devi", ShadowToast.getTextOfLatestToast());

        // Backing out without saving returns to the HR dashboard with the extra show set to "1"
        // and leaves no master row.
        form.onBackPressed();
        assertEquals("1", next(HR_DashboardActivity.class, form).getIntent().getStringExtra("show"));
        assertTrue(database.getAnswerMasterSync().isEmpty());
    }

    /** Logs in and opens the dashboard's HR tile. */
    private HR_DashboardActivity openHrDashboard() throws Exception {
        NavagationDashboardActivity home = loginAndOpen(NavagationDashboardActivity.class);
        home.findViewById(R.id.lv_hrdata).performClick();
        return next(HR_DashboardActivity.class, home);
    }

    /** Opens what from started, and waits while a progress dialog (the HR dashboard's load) shows. */
    private static <T extends Activity> T next(Class<T> expected, Activity from) throws Exception {
        Intent intent = nextStarted(from);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // The activity is built from the started intent, so its extras, such as show, reach it.
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return activity;
    }

    private static View input(Activity form, String questionId) {
        // Each question view is tagged with its question id, so findViewWithTag inside the
        // question list finds the input for any id.
        return form.findViewById(R.id.lv_questions).findViewWithTag(questionId);
    }

    private static void type(Activity form, String questionId, String text) {
        ((EditText) input(form, questionId)).setText(text);
    }

    private static void select(Activity form, String questionId, int position) {
        ((Spinner) input(form, questionId)).setSelection(position);
        // Spinner posts its selection callback instead of calling it at once, so the looper is
        // idled to let it run before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the question's list, taps the row and closes the list with OK. */
    private static void pick(Activity form, String questionId, int row) {
        input(form, questionId).performClick();
        // The list dialog appears only after the looper runs. The row's lv_click view takes the
        // tap, and OK closes the list.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog list = ShadowDialog.getLatestDialog();
        RecyclerView rows = list.findViewById(R.id.recylerViewSearch);
        rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.lv_click).performClick();
        list.findViewById(R.id.ok_button).performClick();
    }

    private static Dialog review(Activity form) {
        form.findViewById(R.id.review_button).performClick();
        // Idling lets the review dialog appear before getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /** The answers column of the review table, each after a "|". */
    private static String answers(Dialog review) {
        TableLayout table = review.findViewById(R.id.table_main);
        StringBuilder text = new StringBuilder();
        // Row 0 is the header, so the loop starts at 1, and column 2 holds the answer. A table
        // with only the header gives an empty string.
        for (int i = 1; i < table.getChildCount(); i++) {
            text.append("|").append(((TextView) ((TableRow) table.getChildAt(i)).getChildAt(2)).getText());
        }
        return text.toString();
    }

    private static void tapRow(HR_DashboardActivity dash, int listId) {
        // Idling runs pending work so that the list has laid out its rows and position 0 has a
        // view holder to tap.
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) dash.findViewById(listId)).findViewHolderForAdapterPosition(0).itemView.performClick();
    }
}
