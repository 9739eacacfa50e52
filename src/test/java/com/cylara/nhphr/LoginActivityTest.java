/*
 * Checks LoginActivity against the test portal: the launch form, a good sign-in that stores the
 * user's settings and downloads forms and masters into DatabaseHelper, a refused password, empty
 * fields, and sign-in from stored credentials without a network. signIn, nextStarted, waitFor, the
 * portal and the USER and PASSWORD values come from PortalTestSupport. The offline cases remove
 * the active network through the shadow ConnectivityManager, and one of them also stops the
 * portal.
 */
package com.cylara.nhphr;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cylara.nhphr.Activity.LoginActivity;
import com.cylara.nhphr.Activity.NavagationDashboardActivity;
import com.cylara.nhphr.Utils.SharedPrefsUtils;
import com.cylara.nhphr.database.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends PortalTestSupport {

    @Test
    public void launcherShowsTheLoginForm() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertNotNull(login.findViewById(R.id.ed_email));
        assertNotNull(login.findViewById(R.id.ed_passwordnew));
        assertNotNull(login.findViewById(R.id.email_sign_in_button));
        // In the test build the version label is expected to read "Version: 1".
        assertEquals("Version: 1", ((TextView) login.findViewById(R.id.tv_version)).getText().toString());
    }

    @Test
    public void goodLoginStoresThePortalDataAndOpensTheDashboard() throws Exception {
        LoginActivity login = signIn(USER, PASSWORD).get();
        Intent next = nextStarted(login);
        assertEquals(NavagationDashboardActivity.class.getName(), next.getComponent().getClassName());

        Context context = RuntimeEnvironment.getApplication();
        // The user id and the district id from the portal's reply are stored in the "NhpInfo"
        // preferences.
        assertEquals(USER, SharedPrefsUtils.getSharedPrefString(context, "NhpInfo", "UserId", ""));
        // the password is kept only as the digest the portal checks, never as typed
        assertEquals(login.HashedPassword(PASSWORD), SharedPrefsUtils.getSharedPrefString(context, "NhpInfo", "Password", ""));
        assertEquals("1", SharedPrefsUtils.getSharedPrefString(context, "NhpInfo", "districtId", ""));
        DatabaseHelper database = new DatabaseHelper(context);
        // Forty-five form questions are stored, and get_HrForm_Indicator returns them sorted by
        // position.
        assertEquals(45, database.get_HrForm_Indicator().size());
        // questions come by position as a number (1, 2, ...), not as text (1, 10, ...)
        assertEquals(2, database.get_HrForm_Indicator().get(1).getPosition());
        // The same sign-in also brings three existing employees, the block master and the district
        // hospitals.
        assertEquals(3, database.getSearchedMembers().size());
        assertEquals("Mashobra", database.getTextVale_Master("blockdata", "1"));
        // the district hospital keeps its own DDO code and name
        assertEquals("SML-0101", database.getDistrictHospital_ALL().get(0).getDdo_code());

        // hideQuestion(2, 0) sets status "0" on the question at position 2, which sits at index 1
        // in the sorted list. ResetDatabase then reports true and leaves no questions.
        database.hideQuestion(2, 0);
        assertEquals("0", database.get_HrForm_Indicator().get(1).getStatus());
        assertTrue(database.ResetDatabase());
        assertEquals(0, database.get_HrForm_Indicator().size());
    }

    @Test
    public void wrongPasswordShowsThePortalMessageAndStays() throws Exception {
        final LoginActivity login = signIn(USER, "wrong").get();
        // The refusal toast appears only after the portal answers, so the test polls for it
        // instead of reading it at once. The activity must then start nothing and stay open.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.getLatestToast() != null;
            }
        });
        assertEquals("Invalid user id or password", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void emptyFieldsAreRefusedOnTheField() {
        // An empty field is flagged with an error on that field itself, and signIn still returns
        // the activity so the error can be read.
        LoginActivity login = signIn("", PASSWORD).get();
        assertEquals("Please Enter Username.", ((EditText) login.findViewById(R.id.ed_email)).getError().toString());
        login = signIn(USER, "").get();
        assertEquals("Please Enter Password.", ((EditText) login.findViewById(R.id.ed_passwordnew)).getError().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void storedCredentialsLogInWithoutTheNetwork() throws Exception {
        nextStarted(signIn(USER, PASSWORD).get());
        // With the portal stopped and no active network, only the stored preferences can let the
        // user in. The user id field comes prefilled, and tapping sign in with the password left
        // empty still opens the dashboard and finishes the login screen.
        portal.stop();
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(USER, ((EditText) login.findViewById(R.id.ed_email)).getText().toString());
        ((Button) login.findViewById(R.id.email_sign_in_button)).performClick();
        assertEquals(NavagationDashboardActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());

        // typing the password again works offline too
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.ed_passwordnew)).setText(PASSWORD);
        ((Button) login.findViewById(R.id.email_sign_in_button)).performClick();
        assertEquals(NavagationDashboardActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noNetworkAndNoStoredLoginAsksForTheConnection() {
        // With no network and no earlier sign-in, a toast asks for the connection and nothing is
        // started.
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        LoginActivity login = signIn(USER, PASSWORD).get();
        assertEquals("Please check your Internet connection.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
