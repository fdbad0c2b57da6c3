/*
 * Maps a JSON team response onto provider operations for the teams URI and computes the next team
 * sync marker. parse reads the stored marker, then goes through each team in response order. For
 * each one it raises the running maximum of sync states and queues either a delete matched on
 * serial number, when the team is marked deleted, or an insert of its fields. Nothing is queued
 * and no marker is set when the response carries an error or no teams. The new marker is only
 * staged in mSyncMaker, and storeSyncMaker commits it after the caller applies the batch.
 */
package com.wellevex.mnllivescore.io;

import android.content.ContentProviderOperation;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.wellevex.mnllivescore.io.model.Team;
import com.wellevex.mnllivescore.io.model.Teams;
import com.wellevex.mnllivescore.provider.MNLData;
import com.wellevex.mnllivescore.util.Lists;
import com.wellevex.mnllivescore.util.LogUtils;

import java.util.ArrayList;

import static com.wellevex.mnllivescore.util.LogUtils.LOGD;

public class TeamHandler extends JSONHandler {
    private static final String TAG = LogUtils.makeLogTag(TeamHandler.class);

    /**
     * Passes the context up to the parent's static field, which replaces the context that all
     * handlers read preferences through.
     */
    public TeamHandler(Context context) {
        super(context);
    }

    /**
     * Update  last sync time on sharedpreference
     */
    private void setLastSyncMaker(final long time) {
        final SharedPreferences sp = mContext.getSharedPreferences("com.wellevex.mnllivescore",
                Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = sp.edit();
        editor.putLong("teamSyncState", time);
        mSyncMaker = editor;
    }

    /**
     * return last sycn time from sharedPreference
     */
    public long getLastSyncMaker() {
        final SharedPreferences sp = mContext.getSharedPreferences("com.wellevex.mnllivescore",
                Context.MODE_PRIVATE);
        // Falls back to -1 when no team marker exists, and any sync state of 0 or more exceeds
        // that.
        return sp.getLong("teamSyncState", -1);
    }


    @Override
    public ArrayList<ContentProviderOperation> parse(String json) {
        final ArrayList<ContentProviderOperation> batch = Lists.newArrayList();
        // convert to java object
        final Teams teams = new Gson().fromJson(json,
                Teams.class);
        //When Loading Team
        if (teams.error == null) {
            LOGD(TAG, "#==========================> Updating Team");
            if (teams.teams != null && teams.teams.length > 0) {
                // With 40 stored and teams at 35 and 60, the loop ends at 60; had every team been
                // at or below 40, the marker would stay 40.
                long lastSycMaxTime = getLastSyncMaker();
                for (Team team : teams.teams) {

                    if (team.getSyncState() > lastSycMaxTime) {
                        lastSycMaxTime = team.getSyncState();
                    }
                    LOGD(TAG, "#==========================>Team" + team.serialNo + ", " + team.name);

                    // To delete the team, get Serial No, and then find it.
                    if (team.isDeleted()) {
                        // The delete selects rows by the serial number from getSerialNo, while the
                        // insert below writes the serialNo field directly.
                        batch.add(ContentProviderOperation.newDelete(
                                MNLData.addCallerIsSyncAdapterParameter(
                                        MNLData.Teams.CONTENT_URI))
                                .withSelection("serialNo = ?", new String[]{String.valueOf(
                                        team.getSerialNo())})
                                .build());
                    } else {
                        // Each insert writes seven team fields from the response plus the team's
                        // sync state.
                        batch.add(ContentProviderOperation.newInsert(
                                MNLData.addCallerIsSyncAdapterParameter(
                                        MNLData.Teams.CONTENT_URI))
                                .withValue("serialNo", team.serialNo)
                                .withValue("name", team.name)
                                .withValue("category", team.category)
                                .withValue("coach", team.coach)
                                .withValue("avgAge", team.avgAge)
                                .withValue("avgHeight", team.avgHeight)
                                .withValue("tGroup", team.tGroup)
                                .withValue("syncState", team.getSyncState())
                                .build());
                    }
                }
                // Set once, after all teams are processed, and only for an error-free, non-empty
                // response.
                setLastSyncMaker(lastSycMaxTime);
            }
            else {
                return batch;
            }

        }

        // Also returned for an error response; the batch is then empty and mSyncMaker keeps its
        // earlier value.
        return batch;
    }
}
