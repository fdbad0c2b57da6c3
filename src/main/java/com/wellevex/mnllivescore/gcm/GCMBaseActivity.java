/*
 * Registers the app for Google Cloud Messaging when the activity is created and reports the result
 * in a toast. onCreate first checks Google Play Services. Only when they are available does it
 * start RegistrationIntentService, which writes success or failure to a shared preference flag and
 * then sends a local MNL_REGISTRATION_COMPLETE broadcast. The receiver built in onCreate reads
 * that flag. It is registered only between onResume and onPause, so a broadcast sent while the
 * activity is paused shows no toast.
 */
package com.wellevex.mnllivescore.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class GCMBaseActivity extends AppCompatActivity {

    private static final String TAG = "MainActivity";
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    /**
     * Check the device to make sure it has the Google Play Services APK. If
     * it doesn't, display a dialog that allows users to download the APK from
     * the Google Play Store or enable it in the device's system settings.
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(this);
        // Any result other than SUCCESS makes the method return false, whether or not a dialog
        // could be offered. Only user-resolvable errors get the dialog; the rest are just logged.
        if (resultCode != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(resultCode)) {
                apiAvailability.getErrorDialog(this, resultCode, PLAY_SERVICES_RESOLUTION_REQUEST)
                        .show();
            } else {
                Log.i(TAG, "This device is not supported.");
            }
            return false;
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created once per onCreate and kept in a field, so onResume and onPause register and
        // unregister the same instance.
        mRegistrationBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                SharedPreferences sharedPreferences =
                        PreferenceManager.getDefaultSharedPreferences(context);
                // Defaults to false when the flag was never written, so a missing value is
                // reported as failure.
                boolean sentToken = sharedPreferences
                        .getBoolean(QuickstartPreferences.MNL_SENT_TOKEN_TO_SERVER, false);
                if(sentToken)
                    Toast.makeText(getBaseContext(), "Registeration Success", Toast.LENGTH_LONG).show();
                else
                    Toast.makeText(getBaseContext(), "Registeration Failed", Toast.LENGTH_LONG).show();
            }
        };

        // When Play Services are missing, registration is skipped and no completion broadcast is
        // sent, so neither toast appears.
        if (checkPlayServices()) {
            // Start IntentService to register this application with GCM.
            Intent intent = new Intent(this, RegistrationIntentService.class);
            startService(intent);
        }
    }

    @Override
    protected void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter(QuickstartPreferences.MNL_REGISTRATION_COMPLETE));
    }
}
