/*
 * Drives the HR dashboard and completed-employee screens under Robolectric, using the portal data
 * that a real sign-in loads. loginWithEntries signs in, writes three HR entries straight into
 * DatabaseHelper, and only then builds HR_DashboardActivity so that its load sees them. The
 * dashboard fills its lists after setup, so each test waits for the count label before reading
 * rows. row lays a list out so its rows exist, and text reads any TextView by id.
 */
package com.cylara.nhphr;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TextView;

import com.cylara.nhphr.Activity.HrData.HRData_CompleteActivity;
import com.cylara.nhphr.Activity.HrData.HR_DashboardActivity;
import com.cylara.nhphr.Activity.NavagationDashboardActivity;
import com.cylara.nhphr.database.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HR_DashboardActivityTest extends PortalTestSupport {

    private final Context context = RuntimeEnvironment.getApplication();
    private DatabaseHelper database;

    /** Logs in, then stores entries as the HR form does: own draft, own submitted, another user's. */
    private HR_DashboardActivity loginWithEntries() throws Exception {
        // Waiting for the started screen makes sure the sign-in has finished and its portal data
        // is in the database before entries are added.
        nextStarted(signIn(USER, PASSWORD).get());
        database = new DatabaseHelper(context);
        // Status "1" is the draft and "2" the submitted entry, which the first test expects to see
        // as Saved and Submitted. Only the first two belong to USER, so the own-entries count
        // starts at 2, while all three get a master row.
        store("HIDOWN1", "EMP-101", "Kamla Devi", "9876500001", USER, "1");
        store("HIDOWN2", "EMP-102", "Vijay Negi", "9876500002", USER, "2");
        store("HIDOTHER", "EMP-201", "Rita Verma", "9876500003", "fieldstaff2", "2");
        return Robolectric.buildActivity(HR_DashboardActivity.class).setup().get();
    }

    /**
     * Writes one entry the way the form stores it: answers to questions "1" (code), "2" (name) and
     * "35" (mobile) under one eid, for the given user and status, then one master row with person
     * id "0".
     */
    private void store(String eid, String code, String name, String mobile, String user, String status) {
        database.InsertAnswer_hr(eid, "1", code, "1", user, status);
        database.InsertAnswer_hr(eid, "2", name, "1", user, status);
        database.InsertAnswer_hr(eid, "35", mobile, "1", user, status);
        database.addAnswerMaster("0", eid, "0");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void waitForCount(final HR_DashboardActivity dashboard, final String count) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return count.equals(text(dashboard.getWindow().getDecorView(), R.id.count_Tv));
            }
        });
    }

    /**
     * A RecyclerView creates view holders only during layout, so the list is measured and laid out
     * at a fixed 1080 by 4000 pixels first; without this, findViewHolderForAdapterPosition returns
     * null.
     */
    private static View row(View root, int listId, int position) {
        RecyclerView list = (RecyclerView) root.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void ownEntriesListedFirstWithSearchAndUnsyncedCount() throws Exception {
        HR_DashboardActivity dashboard = loginWithEntries();
        View root = dashboard.getWindow().getDecorView();
        waitForCount(dashboard, "2");
        // The badge is expected to count the three master rows, while the list count covers only
        // the user's own two entries.
        assertEquals("3", text(root, R.id.badge_notification_1));
        assertEquals("Kamla Devi", text(row(root, R.id.recylerNewPerson, 0), R.id.name_tv));
        assertEquals("Saved", text(row(root, R.id.recylerNewPerson, 0), R.id.status_tv));
        assertEquals("Submitted", text(row(root, R.id.recylerNewPerson, 1), R.id.status_tv));

        ((EditText) root.findViewById(R.id.search_edittext_new)).setText("emp-102");
        assertEquals("1", text(root, R.id.count_Tv));
        assertEquals("Vijay Negi", text(row(root, R.id.recylerNewPerson, 0), R.id.name_tv));
        ((EditText) root.findViewById(R.id.search_edittext_new)).setText("nobody");
        assertEquals("0", text(root, R.id.count_Tv));
        assertEquals(View.VISIBLE, root.findViewById(R.id.norecordNewPersonIV).getVisibility());
    }

    @Test
    public void allNewEntriesIncludeOtherUsersAndOpenReadOnly() throws Exception {
        HR_DashboardActivity dashboard = loginWithEntries();
        View root = dashboard.getWindow().getDecorView();
        waitForCount(dashboard, "2");
        // Switching to all new entries adds the other user's entry, so the count goes from 2 to 3
        // and that entry sits at position 2.
        root.findViewById(R.id.add_newperson_tv).performClick();
        waitForCount(dashboard, "3");
        View other = row(root, R.id.recylerNewPerson, 2);
        assertEquals("fieldstaff2", text(other, R.id.submitby_tv));

        // Tapping another user's entry shows a dialog instead of starting the form, as the last
        // assertion checks.
        other.findViewById(R.id.card_view).performClick();
        Dialog table = ShadowDialog.getLatestDialog();
        // header and one row per answer, closable only
        assertEquals(4, ((TableLayout) table.findViewById(R.id.table_main)).getChildCount());
        assertEquals(View.GONE, table.findViewById(R.id.submit_button).getVisibility());
        assertEquals("Close", ((Button) table.findViewById(R.id.cancel_button)).getText().toString());
        assertEquals(null, shadowOf(dashboard).getNextStartedActivity());
    }

    @Test
    public void existingEmployeesAreSearchedByMobileNumber() throws Exception {
        HR_DashboardActivity dashboard = loginWithEntries();
        View root = dashboard.getWindow().getDecorView();
        waitForCount(dashboard, "2");
        // The existing-employee list holds the three members that the sign-in stored, and one
        // mobile number narrows it to a single match.
        root.findViewById(R.id.search_old_person_tv).performClick();
        waitForCount(dashboard, "3");
        ((EditText) root.findViewById(R.id.search_edittext)).setText("9418023456");
        assertEquals("1", text(root, R.id.count_Tv));

        assertEquals("Anjali Thakur", text(row(root, R.id.recylerViewOldPerson, 0), R.id.name_tv));
    }

    @Test
    public void completedListShowsEmployeesTheSyncMarked() throws Exception {
        nextStarted(signIn(USER, PASSWORD).get());
        HRData_CompleteActivity empty = Robolectric.buildActivity(HRData_CompleteActivity.class).setup().get();
        assertEquals("0", text(empty.getWindow().getDecorView(), R.id.count_Tv));
        assertEquals(View.VISIBLE, empty.findViewById(R.id.norecordIV).getVisibility());

        database = new DatabaseHelper(context);
        // Person id "3" marks an existing employee. Starting the navigation dashboard is expected
        // to sync this row, and the test waits until nothing is unsynced before opening the
        // completed list again.
        database.InsertAnswer_hr("HIDEMP3", "2", "Suresh Chand", "1", USER, "2");
        database.addAnswerMaster("3", "HIDEMP3", "0");
        Robolectric.buildActivity(NavagationDashboardActivity.class).setup();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return database.getCountUnsynced() == 0;
            }
        });
        HRData_CompleteActivity completed = Robolectric.buildActivity(HRData_CompleteActivity.class).setup().get();
        View root = completed.getWindow().getDecorView();
        assertEquals("1", text(root, R.id.count_Tv));
        assertEquals("Suresh Chand", text(row(root, R.id.recylerViewComplete, 0), R.id.name_tv));
        // Back from the completed list is expected to start the navigation dashboard, not just
        // finish.
        completed.onBackPressed();
        assertEquals(NavagationDashboardActivity.class.getName(), shadowOf(completed).getNextStartedActivity().getComponent().getClassName());
    }
}
