package com.cylara.nhphr;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import com.cylara.nhphr.Activity.LoginActivity;
import com.cylara.portal.PortalStandIn;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the portal stand-in for each test and drives the app from LoginActivity, as a user would.
 */
public abstract class PortalTestSupport {

    public static final String USER = "fieldstaff1";
    public static final String PASSWORD = "survey@123";

    protected PortalStandIn portal;

    @Before
    public void startPortal() throws Exception {
        // the user grants what LoginActivity asks for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE);
        portal = PortalStandIn.start(0);
        System.setProperty("nhp.portal", portal.url());
    }

    @After
    public void stopPortal() {
        portal.stop();
        System.clearProperty("nhp.portal");
    }

    /** Runs the main looper until the condition holds; Volley answers arrive there. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out waiting");
    }

    /** Runs the main looper until the latest toast shows this text. */
    protected static void waitForToast(final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** Types the credentials into LoginActivity and taps sign in. */
    protected static ActivityController<LoginActivity> signIn(String user, String password) {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        ((EditText) login.findViewById(R.id.ed_email)).setText(user);
        ((EditText) login.findViewById(R.id.ed_passwordnew)).setText(password);
        ((Button) login.findViewById(R.id.email_sign_in_button)).performClick();
        return controller;
    }

    /** Waits until the activity starts another one, and returns that intent. */
    protected static Intent nextStarted(final Activity activity) throws Exception {
        final Intent[] next = new Intent[1];
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                next[0] = shadowOf(activity).getNextStartedActivity();
                return next[0] != null;
            }
        });
        return next[0];
    }

    /** Logs in against the stand-in and starts the activity the app opens then. */
    protected <T extends Activity> T loginAndOpen(Class<T> expected) throws Exception {
        Intent next = nextStarted(signIn(USER, PASSWORD).get());
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }
}
