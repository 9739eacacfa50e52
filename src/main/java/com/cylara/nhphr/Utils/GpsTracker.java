/*
 * Looks up a location once, in the constructor, trying GPS first and then the network provider.
 * The getters read that snapshot, and nothing refreshes it. canGetLocation reports whether either
 * provider was enabled, and showSettingsAlert lets the user open the location settings.
 */
package com.cylara.nhphr.Utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

/**
 * The device's last known position from the GPS provider, else from the network provider.
 */
public class GpsTracker {

    private final Context context;
    private Location location;
    private boolean canGetLocation;

    public GpsTracker(Context context) {
        this.context = context;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            // Stops at the first enabled provider that has a fix. An enabled provider without one
            // falls through to the next, so with GPS on but empty, the network fix is used if
            // there is one.
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (manager.isProviderEnabled(provider)) {
                    // Set as soon as a provider is enabled, even if it has no fix, so true can
                    // still come with coordinates of 0.
                    canGetLocation = true;
                    location = manager.getLastKnownLocation(provider);
                    if (location != null) {
                        break;
                    }
                }
            }
        } catch (SecurityException e) {
            // Without location permission the lookup throws. The trace is printed, and the fields
            // keep whatever was set before the throw.
            e.printStackTrace();
        }
    }

    public boolean canGetLocation() {
        return canGetLocation;
    }

    public double getLatitude() {
        // With no fix, both getters return 0, which cannot be told apart from a real point at 0,
        // 0.
        return location == null ? 0 : location.getLatitude();
    }

    public double getLongitude() {
        return location == null ? 0 : location.getLongitude();
    }

    /**
     * Asks the user to turn location on, and opens the location settings on "Settings".
     */
    public void showSettingsAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("GPS settings");
        builder.setMessage("GPS is not enabled. Do you want to go to settings menu?");
        builder.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
    }
}
