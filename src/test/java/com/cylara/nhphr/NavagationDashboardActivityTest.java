/*
 * Robolectric tests that sign in through LoginActivity against the local portal server started by
 * PortalTestSupport, then check the dashboard's behaviour. They cover five things: opening the
 * dashboard copies the database to external storage and uploads unsent entries, a newer portal
 * version brings up an update dialog, a master sync rewrites the local masters, drawer items and
 * tiles start the expected screens, and logout clears the stored credentials. Server replies are
 * handled on the main looper, so the tests poll with waitFor, which idles that looper until a
 * condition holds or 15 seconds pass. The select and latestAlert helpers stand in for tapping the
 * drawer and finding the dialog on screen.
 */
package com.cylara.nhphr;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.cylara.nhphr.Activity.FacilityData.FacilityGeoTaggingActivity;
import com.cylara.nhphr.Activity.HrData.HRData_CompleteActivity;
import com.cylara.nhphr.Activity.HrData.HR_DashboardActivity;
import com.cylara.nhphr.Activity.LoginActivity;
import com.cylara.nhphr.Activity.NavagationDashboardActivity;
import com.cylara.nhphr.MasterModel.HrDataModel;
import com.cylara.nhphr.Utils.SharedPrefsUtils;
import com.cylara.nhphr.database.DatabaseHelper;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NavagationDashboardActivityTest extends PortalTestSupport {

    /**
     * Application context from Robolectric, used to open the database, the external files
     * directory and the shared preferences that the assertions inspect.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Calls the activity's listener with the menu item directly, so the drawer never has to be
     * opened; itemId must belong to the nav_view menu, otherwise findItem returns null.
     */
    private void select(NavagationDashboardActivity dashboard, int itemId) {
        NavigationView navigation = (NavigationView) dashboard.findViewById(R.id.nav_view);
        dashboard.onNavigationItemSelected(navigation.getMenu().findItem(itemId));
    }

    /**
     * Returns null both for a dismissed dialog and for a dialog that is not an AlertDialog, so a
     * poll on it succeeds only once an alert is actually showing.
     */
    private static AlertDialog latestAlert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof AlertDialog && dialog.isShowing() ? (AlertDialog) dialog : null;
    }

    @Test
    public void openingBacksUpAndSendsUnsentEntriesWhichComeBackMarkedSent() throws Exception {
        // Waiting for LoginActivity to start its next screen ensures the login reply has been
        // handled before the test writes its own rows.
        nextStarted(signIn(USER, PASSWORD).get());
        final DatabaseHelper database = new DatabaseHelper(context);
        // an entry saved on the phone for hrm employee 2, not yet sent
        database.InsertAnswer_hr("HIDTEST01", "2", "Anjali Thakur", "1", USER, "2");
        // Two answers are inserted under one master row, yet one unsynced entry is expected, so
        // the count follows master rows rather than answers.
        database.InsertAnswer_hr("HIDTEST01", "35", "9418023456", "1", USER, "2");
        database.addAnswerMaster("2", "HIDTEST01", "0");
        assertEquals(1, database.getCountUnsynced());

        // setup() runs create, start and resume, and the checks below expect the opening work to
        // have begun there.
        NavagationDashboardActivity dashboard = Robolectric.buildActivity(NavagationDashboardActivity.class).setup().get();
        assertEquals("NHP HR SURVEY DASHBOARD | User:" + USER,
                ((TextView) dashboard.findViewById(R.id.tv_pageTitle)).getText().toString());
        // The backup file is checked at once, without polling, so it must already exist when setup
        // returns.
        assertTrue(new File(context.getExternalFilesDir(null), "NHP.db").exists());
        // The upload reply arrives on the main looper; a count of 0 shows the entry was marked
        // sent.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return database.getCountUnsynced() == 0;
            }
        });
        // Both answers reach the portal, matching the two InsertAnswer_hr calls above.
        assertEquals(2, portal.answers().size());
        assertEquals("HIDTEST01", portal.answers().get(0).getAsJsonObject().get("person_eid").getAsString());
        assertEquals("Anjali Thakur", database.getPersonName("HIDTEST01", "2"));
        assertEquals("HIDTEST01", database.getHr_Data_Completed().get(0).getPerson_uid());
    }

    @Test
    public void updateDialogShowsOnlyWhenThePortalHasANewerVersion() throws Exception {
        NavagationDashboardActivity dashboard = loginAndOpen(NavagationDashboardActivity.class);
        // Waits for the sync started when the dashboard opens.
        waitForToast("Data synced successfully");
        // Keeps idling the looper for 1.5 seconds more, so a version reply from opening would have
        // arrived; with the unchanged data file no alert may be showing.
        long until = System.currentTimeMillis() + 1500;
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return System.currentTimeMillis() > until;
            }
        });
        assertNull(latestAlert());

        // Raises the portal's version_code to "2", which the test expects to be newer than the
        // app's, so the next sync should bring up the dialog.
        portal.data.addProperty("version_code", "2");
        select(dashboard, R.id.nav_sync);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return latestAlert() != null;
            }
        });
        // The title is read through the appcompat alertTitle view because AlertDialog offers no
        // getter for its title text.
        TextView title = (TextView) latestAlert().findViewById(android.support.v7.appcompat.R.id.alertTitle);
        assertEquals("Update Available !", title.getText().toString());
    }

    @Test
    public void syncMastersReplacesTheMastersWithThePortals() throws Exception {
        NavagationDashboardActivity dashboard = loginAndOpen(NavagationDashboardActivity.class);
        waitForToast("Data synced successfully");
        // Edits the portal's masters only after the first sync, so these values can reach the
        // device only through a later master sync.
        JsonObject block = portal.data.getAsJsonArray("blockdata").get(0).getAsJsonObject();
        block.addProperty("block_name", "Mashobra Rural");
        portal.data.getAsJsonArray("hr_form").get(1).getAsJsonObject().addProperty("question", "Name in full");

        select(dashboard, R.id.nav_syncMaster);
        final DatabaseHelper database = new DatabaseHelper(context);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Assumes the first blockdata entry has id "1".
                return "Mashobra Rural".equals(database.getTextVale_Master("blockdata", "1"));
            }
        });
        // Only the question with id "2", expected at hr_form index 1, is asserted on.
        for (HrDataModel question : database.get_HrForm_Indicator()) {
            if (question.getId().equals("2")) {
                assertEquals("Name in full", question.getQuestion());
            }
        }
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        // No login is needed here, since only the menu and tiles are exercised.
        NavagationDashboardActivity dashboard = Robolectric.buildActivity(NavagationDashboardActivity.class).setup().get();
        // items and screens are parallel arrays, paired by index; nav_dashboard is expected to
        // start the dashboard itself again.
        int[] items = {R.id.nav_dashboard, R.id.nav_hr, R.id.nav_facility, R.id.nav_hr_complete};
        Class<?>[] screens = {NavagationDashboardActivity.class, HR_DashboardActivity.class,
                FacilityGeoTaggingActivity.class, HRData_CompleteActivity.class};
        for (int i = 0; i < items.length; i++) {
            select(dashboard, items[i]);
            // getNextStartedActivity consumes the intent, so each loop pass sees only the start
            // caused by its own selection.
            Intent next = shadowOf(dashboard).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
        // The lv_hrdata and lv_facility tiles should open the same screens as nav_hr and
        // nav_facility.
        dashboard.findViewById(R.id.lv_hrdata).performClick();
        assertEquals(HR_DashboardActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        dashboard.findViewById(R.id.lv_facility).performClick();
        assertEquals(FacilityGeoTaggingActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoutAsksThenForgetsTheCredentials() throws Exception {
        NavagationDashboardActivity dashboard = loginAndOpen(NavagationDashboardActivity.class);
        // Logout first asks for confirmation; nothing is checked until the positive button is
        // clicked.
        select(dashboard, R.id.nav_logout);
        AlertDialog confirm = latestAlert();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the click, so the preference writes and the activity start are
        // done before the asserts.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // The default "x" differs from the expected "", so these pass only if the keys are present
        // and set empty, not removed.
        assertEquals("", SharedPrefsUtils.getSharedPrefString(context, "NhpInfo", "UserId", "x"));
        assertEquals("", SharedPrefsUtils.getSharedPrefString(context, "NhpInfo", "Password", "x"));
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(dashboard.isFinishing());
        assertFalse(confirm.isShowing());
    }
}
