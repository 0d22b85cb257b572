/*
 * Reads a one-time location snapshot for screens that need coordinates. The constructor checks the
 * GPS provider first, then the network provider, and keeps the first non-null last known location
 * it gets, while canGetLocation records whether any provider was enabled. The getters only read
 * that snapshot, so a newer fix needs a new instance; showSettingsAlert offers the system location
 * settings.
 */
package com.pelnodor.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.util.Log;

/**
 * Takes the last known location of the enabled GPS or network provider once, when created.
 * Latitude and longitude are 0 when there is none.
 */
public class GPSTracker {

	static final String TAG = "GPSTracker";
	private final Context mContext;
	private boolean canGetLocation = false;
	private Location location;

	public GPSTracker(Context context) {
		mContext = context;
		LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		try {
			for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
				if (locationManager.isProviderEnabled(provider)) {
					canGetLocation = true;
					// The null check keeps a GPS fix over a network one, while a null GPS fix lets
					// the network provider fill it.
					if (location == null)
						location = locationManager.getLastKnownLocation(provider);
				}
			}
		} catch (SecurityException e) {
			// No location permission yet.
			canGetLocation = false;
			Log.d(TAG, "location: " + e);
		}
	}

	public boolean canGetLocation() {
		return canGetLocation;
	}

	public double getLatitude() {
		// A 0 here cannot be told from a real equator or meridian reading, and canGetLocation can
		// be true while location is still null.
		return location == null ? 0 : location.getLatitude();
	}

	public double getLongitude() {
		return location == null ? 0 : location.getLongitude();
	}

	public void showSettingsAlert() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
		alertDialogBuilder.setTitle("Location");
		alertDialogBuilder
				.setMessage("Location is off. Open the location settings?")
				.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						mContext.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
					}
				}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}
}
