// Stand-in for Google Analytics (com.google.android.gms.analytics), which no registry here serves:
// written from the app's calls, under the member names the app calls.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends hits for one property. No collection server is reached from here: each hit sent is written
 * to the log under the tag GAv4, with the property id and the screen name set before it.
 */
public class Tracker {
    public static final String LOG_TAG = "GAv4";
    private final String mTrackingId;
    private String mScreenName;

    Tracker(String trackingId) {
        mTrackingId = trackingId;
    }

    public void setScreenName(String screenName) {
        mScreenName = screenName;
    }

    public void send(Map<String, String> params) {
        // The library also adds fields such as the client id, but here only the tracking id and
        // screen name are added.
        Map<String, String> hit = new HashMap<String, String>(params);
        hit.put("&tid", mTrackingId);
        if (mScreenName != null) {
            hit.put("&cd", mScreenName);
        }
        Log.i(LOG_TAG, "Hit delivery requested: " + hit);
    }
}
