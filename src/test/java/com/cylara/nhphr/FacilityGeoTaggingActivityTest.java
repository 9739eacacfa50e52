/*
 * Robolectric tests that drive the facility geo-tagging screen as a user would. Setup fakes a GPS
 * fix and a crop app, logs in through the base class, waits for the dashboard's first sync, and
 * opens the screen from the dashboard. Each test picks a district and facility type, adds photos
 * through the camera or gallery and the crop round trip, and saves. Results are checked in toasts,
 * in the screen's list rows, in the DatabaseHelper table and, for the sync test, in the JSON the
 * portal received. The helpers all act on the screen field, so it must be set before select, text
 * or addPhoto run.
 */
package com.cylara.nhphr;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.cylara.nhphr.Activity.FacilityData.FacilityGeoTaggingActivity;
import com.cylara.nhphr.Activity.NavagationDashboardActivity;
import com.cylara.nhphr.MasterModel.Facility_Geo_Master;
import com.cylara.nhphr.database.DatabaseHelper;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FacilityGeoTaggingActivityTest extends PortalTestSupport {

    /**
     * Registered below for the crop intent; addPhoto asserts that every crop request the screen
     * sends targets this component.
     */
    private static final ComponentName CROP_APP = new ComponentName("com.example.crop", "com.example.crop.CropActivity");

    private final Application app = RuntimeEnvironment.getApplication();
    private NavagationDashboardActivity dashboard;
    private FacilityGeoTaggingActivity screen;

    @Before
    public void openTheFacilityScreen() throws Exception {
        // Enables GPS and gives it a last known fix of 31.1048, 77.1734. The first test expects
        // exactly these values as text in the latitude and longitude fields.
        LocationManager location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.1048);
        fix.setLongitude(77.1734);
        shadowOf(location).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        // The crop component needs an intent filter for the crop action, the default category and
        // an image type. Without it, a query for crop apps matches nothing.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(CROP_APP);
        IntentFilter crop = new IntentFilter("com.android.camera.action.CROP");
        crop.addCategory(Intent.CATEGORY_DEFAULT);
        crop.addDataType("image/*");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(CROP_APP, crop);
        // FileProvider keeps each authority's root for the life of the process; here every test
        // has its own external storage directory
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is private, so reflection has to open it before the static map (get with null)
        // can be cleared.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();

        // Kept so that openFromDashboard can click the dashboard's facility entry.
        dashboard = loginAndOpen(NavagationDashboardActivity.class);
        // the sync that opening the dashboard starts replaces the local tags when it answers
        waitForToast("Data synced successfully");
        // Opened only after that sync has answered, so its replacement of the local tags cannot
        // wipe rows a test saves.
        screen = openFromDashboard();
    }

    @Test
    public void savedTagIsListedUnsentThenSentByTheSync() throws Exception {
        // Read before any input, so these can only be the GPS fix set up in openTheFacilityScreen.
        assertEquals("31.1048", text(R.id.latitude_ED));
        assertEquals("77.1734", text(R.id.longitude_ED));
        newTagInShimla();
        saveABlockTagWithThreePhotos();
        // The new tag appears as a single row still marked "Not synced", since no sync has run
        // since the save.
        waitForRow(screen, "Not synced");
        assertEquals("Data saved successfully.", ShadowToast.getTextOfLatestToast());

        // back on the dashboard the sync sends the tag
        screen.onBackPressed();
        // onBackPressed started the dashboard. Building that intent into a fresh activity runs the
        // sync that opening the dashboard starts.
        Intent back = shadowOf(screen).getNextStartedActivity();
        dashboard = Robolectric.buildActivity(NavagationDashboardActivity.class, back).setup().get();
        // Both parts must hold: the portal has exactly one tag, and the local row's sync flag
        // reads "1". A run that sends the tag but leaves the flag unchanged does not pass this
        // wait.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return portal.tags().size() == 1
                        && "1".equals(new DatabaseHelper(app).getFacilityTaggingList().get(0).getSync());
            }
        });
        JsonObject sent = portal.tags().get(0).getAsJsonObject();
        assertEquals("1", sent.get("dist_id").getAsString());
        assertEquals("1", sent.get("block_id").getAsString());
        assertEquals("31.1048", sent.get("latitude").getAsString());
        assertEquals(USER, sent.get("user_id").getAsString());
        // Three photos were added, so slot three carries image text longer than 50 characters for
        // the 64 by 90 JPEG, and slot four goes out as an empty string.
        assertTrue(sent.get("photo_3").getAsString().length() > 50);
        assertEquals("", sent.get("photo_4").getAsString());
        // A freshly opened screen reads the stored flag and now labels the same row "Synced".
        waitForRow(openFromDashboard(), "Synced");
    }

    @Test
    public void aTagStartedFromTheListAfterASaveGetsItsOwnId() throws Exception {
        newTagInShimla();
        saveABlockTagWithThreePhotos();
        waitForRow(screen, "Not synced");
        // Starts another tag from the list control, so the district has to be picked again before
        // the second save.
        screen.findViewById(R.id.lv_entryfacility).performClick();
        select(R.id.spinner_district, "Shimla");
        saveABlockTagWithThreePhotos();
        List<Facility_Geo_Master> tags = new DatabaseHelper(app).getFacilityTaggingList();
        assertEquals(2, tags.size());
        // Two rows with different ids; the second save must neither reuse nor overwrite the first
        // tag's id.
        assertNotEquals(tags.get(0).getGeo_uniqueid(), tags.get(1).getGeo_uniqueid());
    }

    @Test
    public void saveRefusesAMissingFacilityTypeAndFewerThanThreePhotos() throws Exception {
        newTagInShimla();
        // Slots one and two are filled, one by camera and one by gallery.
        addPhoto(R.id.uploadImage1, false);
        addPhoto(R.id.uploadImage2, true);
        // the crop screen cancelled for a third slot leaves that slot empty
        addPhoto(R.id.uploadImage3, false, Activity.RESULT_CANCELED);
        // No radio button is chosen yet, so the expected first failure is the facility type check.
        screen.findViewById(R.id.btnSave).performClick();
        assertEquals("Please select facility type", ShadowToast.getTextOfLatestToast());

        // With district hospital chosen but no hospital selected, the expected next failure is the
        // hospital check. The assertions fix the order in which the screen's checks report.
        screen.findViewById(R.id.rb_district_hospital).performClick();
        idle();
        screen.findViewById(R.id.btnSave).performClick();
        assertEquals("Please select district hospital", ShadowToast.getTextOfLatestToast());

        select(R.id.spinner_district_hospt, "DDU Zonal Hospital Shimla");
        screen.findViewById(R.id.btnSave).performClick();
        // Only two slots hold a cropped image, so the photo count check fails, and the table stays
        // empty.
        assertEquals("Please upload at least three images", ShadowToast.getTextOfLatestToast());
        assertEquals(0, new DatabaseHelper(app).getFacilityTaggingList().size());
    }

    private void saveABlockTagWithThreePhotos() throws Exception {
        // rb_others with block Mashobra is the type every saved tag in these tests uses. It leads
        // to the block_id the sync test asserts.
        chooseType(R.id.rb_others, R.id.spinner_block, "Mashobra");
        addPhoto(R.id.uploadImage1, false);
        addPhoto(R.id.uploadImage2, false);
        addPhoto(R.id.uploadImage3, true);
        screen.findViewById(R.id.btnSave).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private FacilityGeoTaggingActivity openFromDashboard() {
        dashboard.findViewById(R.id.lv_facility).performClick();
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        // setup runs create, start and resume with the dashboard's intent, as a real launch would.
        return Robolectric.buildActivity(FacilityGeoTaggingActivity.class, next).setup().get();
    }

    private void newTagInShimla() {
        screen.findViewById(R.id.iv_newgeotagging).performClick();
        select(R.id.spinner_district, "Shimla");
    }

    private void chooseType(int typeId, int spinnerId, String place) {
        screen.findViewById(typeId).performClick();
        idle();
        select(spinnerId, place);
    }

    private void select(int spinnerId, String name) {
        Spinner spinner = (Spinner) screen.findViewById(spinnerId);
        for (int i = 0; i < spinner.getCount(); i++) {
            // Compares each item's string form, so for model items this is their toString. With
            // duplicate names, the last match wins.
            if (name.equals(String.valueOf(spinner.getItemAtPosition(i)))) spinner.setSelection(i);
        }
        idle();
        // Fails when no item matched, because the selection then stays where it was.
        assertEquals(name, String.valueOf(spinner.getSelectedItem()));
    }

    /** Upload button, "Add Photo!", camera or gallery, then the crop app writes its JPEG. */
    private void addPhoto(int buttonId, boolean gallery) throws Exception {
        addPhoto(buttonId, gallery, Activity.RESULT_OK);
    }

    private void addPhoto(int buttonId, boolean gallery, int cropResult) throws Exception {
        screen.findViewById(buttonId).performClick();
        idle();
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        // Row 0 of the photo source list is the camera and row 1 the gallery.
        choice.getListView().performItemClick(null, gallery ? 1 : 0, 0);
        ShadowActivity shadow = shadowOf(screen);
        Intent source = shadow.getNextStartedActivityForResult().intent;
        // For the camera, the screen names its output Uri up front, and the crop request must take
        // it as input. For the gallery, a new MediaStore entry takes its place.
        Uri picked = (Uri) source.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (gallery) {
            ContentValues image = new ContentValues();
            image.put(MediaStore.Images.Media.DISPLAY_NAME, "facility.jpg");
            image.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            picked = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
        }
        // A camera result carries no data, while a gallery result carries the picked Uri.
        shadow.receiveResult(source, Activity.RESULT_OK, gallery ? new Intent().setData(picked) : null);
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        assertEquals(CROP_APP, crop.getComponent());
        assertEquals(picked, crop.getData());
        // The crop request's output path is where the screen looks for the finished image.
        File out = new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        if (cropResult == Activity.RESULT_OK) {
            // A real 64 by 90 JPEG is written only for a successful crop. A cancelled crop leaves
            // the file unwritten and the slot empty.
            ImageIO.write(new BufferedImage(64, 90, BufferedImage.TYPE_INT_RGB), "jpg", out);
        }
        shadow.receiveResult(crop, cropResult, new Intent());
        idle();
    }

    private void waitForRow(final FacilityGeoTaggingActivity activity, final String sync) throws Exception {
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.recylerViewHH);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Needs exactly one row with the wanted sync label; a second row or another label
                // keeps the wait going.
                return list.getChildCount() == 1
                        && sync.equals(((TextView) list.getChildAt(0).findViewById(R.id.sync_tv)).getText().toString());
            }
        });
        // The row must also show the district chosen in newTagInShimla and the base class's USER.
        assertEquals("Shimla", ((TextView) list.getChildAt(0).findViewById(R.id.district_tv)).getText().toString());
        assertEquals(USER, ((TextView) list.getChildAt(0).findViewById(R.id.user_tv)).getText().toString());
    }

    private String text(int id) {
        return ((EditText) screen.findViewById(id)).getText().toString();
    }

    private static void idle() {
        // Runs the main-looper tasks that are due, so clicks, spinner callbacks and activity
        // results take effect before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
