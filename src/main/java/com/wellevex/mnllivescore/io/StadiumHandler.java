/*
 * Builds the provider operations for a JSON stadium response and tracks how far the stadium sync
 * has come. parse deserializes the text with Gson and walks the stadiums in order only when the
 * error field is null and the stadium array has entries. Each deleted stadium adds a delete
 * selected by serial number, and each other stadium adds an insert of serial number, name, city
 * and sync state. The largest sync state seen, starting from the stored value, goes into a pending
 * editor through setLastSyncMaker, which storeSyncMaker commits once the batch is applied.
 */
package com.wellevex.mnllivescore.io;

import android.content.ContentProviderOperation;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.wellevex.mnllivescore.io.model.Stadium;
import com.wellevex.mnllivescore.io.model.Stadiums;
import com.wellevex.mnllivescore.provider.MNLData;
import com.wellevex.mnllivescore.util.Lists;
import com.wellevex.mnllivescore.util.LogUtils;

import java.util.ArrayList;

import static com.wellevex.mnllivescore.util.LogUtils.LOGD;

public class StadiumHandler extends JSONHandler {
    private static final String TAG = LogUtils.makeLogTag(StadiumHandler.class);

    /**
     * The context is written to the parent's static field, replacing the one that every handler
     * instance uses for preferences.
     */
    public StadiumHandler(Context context) {
        super(context);
    }

    /**
     * Update  last sync time on sharedpreference
     */
    private void setLastSyncMaker(final long time) {
        // Shares the preferences file with the other handlers under its own key. The marker is
        // held until storeSyncMaker, once the operations are applied.
        final SharedPreferences sp = mContext.getSharedPreferences("com.wellevex.mnllivescore",
                Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = sp.edit();
        editor.putLong("stadiumSyncState", time);
        mSyncMaker = editor;
    }

    /**
     * return last sycn time from sharedPreference
     */
    public long getLastSyncMaker() {
        final SharedPreferences sp = mContext.getSharedPreferences("com.wellevex.mnllivescore",
                Context.MODE_PRIVATE);
        // Returns -1 until a stadium marker is first committed, so on the first sync any stadium
        // with a sync state of 0 or more raises the maximum.
        return sp.getLong("stadiumSyncState", -1);
    }


    @Override
    public ArrayList<ContentProviderOperation> parse(String json) {
        final ArrayList<ContentProviderOperation> batch = Lists.newArrayList();
        // convert to java object
        final Stadiums stadiums = new Gson().fromJson(json,
                Stadiums.class);
        //When Loading Stadium
        if (stadiums.error == null) {
            LOGD(TAG, "==========================> Updating Stadium");
            if (stadiums.stadiums != null && stadiums.stadiums.length > 0) {
                // For example, with 1200 stored and stadiums at 1100 and 1300, the maximum becomes
                // 1300; with only 1100 it stays 1200.
                long lastSycMaxTime = getLastSyncMaker();

                for (Stadium stadium : stadiums.stadiums) {

                    LOGD(TAG, "==========================>Stadium" + stadium.serialNo + ", " + stadium.name);

                    if (stadium.getSyncState() > lastSycMaxTime) {
                        lastSycMaxTime = stadium.getSyncState();
                    }

                    // To delete the stadium, get Serial No, and then find it.
                    if (stadium.isDeleted()) {
                        batch.add(ContentProviderOperation.newDelete(
                                MNLData.addCallerIsSyncAdapterParameter(
                                        MNLData.Stadiums.CONTENT_URI))
                                .withSelection("serialNo = ?", new String[]{String.valueOf(
                                        stadium.getSerialNo())})
                                .build());
                    } else {
                        batch.add(ContentProviderOperation.newInsert(
                                MNLData.addCallerIsSyncAdapterParameter(
                                        MNLData.Stadiums.CONTENT_URI))
                                .withValue("serialNo", stadium.serialNo)
                                .withValue("name", stadium.name)
                                .withValue("city", stadium.city)
                                .withValue("syncState", stadium.getSyncState())
                                .build());
                    }
                }
                // Set after the loop, so every stadium in this response, deleted or not, has
                // counted toward the maximum.
                setLastSyncMaker(lastSycMaxTime);
            }
            else {
                // An empty or missing stadium array returns an empty batch without touching
                // mSyncMaker.
                return batch;
            }

        }

        // This is also the result for a response whose error field is set: no operations and no
        // change to the marker.
        return batch;
    }
}
