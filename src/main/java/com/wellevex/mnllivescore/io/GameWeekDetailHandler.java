/*
 * Converts the server's JSON list of scheduled games into provider operations on the
 * GameWeekDetails table. Each record is logged first. A record flagged deleted becomes a delete by
 * serialNo. Any other record becomes an insert of its game week, category, teams, time, stadium,
 * referee, vote counts and date. The insert also stamps registerDate with the device clock at
 * parse time, not with a value from the payload. The largest syncState seen, starting from the
 * stored gameWeekDetailSyncState, is staged in the inherited mSyncMaker editor after the loop.
 */
package com.wellevex.mnllivescore.io;

import static com.wellevex.mnllivescore.util.LogUtils.LOGD;
import static com.wellevex.mnllivescore.util.LogUtils.makeLogTag;

import android.content.ContentProviderOperation;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.wellevex.mnllivescore.io.model.GameWeekDetail;
import com.wellevex.mnllivescore.io.model.GameWeekDetails;
import com.wellevex.mnllivescore.provider.MNLData;
import com.wellevex.mnllivescore.util.Lists;

import java.util.ArrayList;

public class GameWeekDetailHandler extends JSONHandler {

    private static final String TAG = makeLogTag(GameWeekDetailHandler.class);


    public GameWeekDetailHandler(Context context) {
        super(context);
    }

    /**
     * The marker is held until storeSyncMaker, once the operations are applied.
     */
    private void setLastSyncMaker(long syncMaker) {
        SharedPreferences sp = mContext.getSharedPreferences("com.wellevex.mnllivescore", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong("gameWeekDetailSyncState", syncMaker);
        // Replaces any editor already held in mSyncMaker, so only the last staged marker remains.
        mSyncMaker = editor;
    }

    public long getLastSyncMaker() {
        SharedPreferences sp = mContext.getSharedPreferences("com.wellevex.mnllivescore", Context.MODE_PRIVATE);
        // Returns -1 before any marker is stored, so any syncState of 0 or more in the first batch
        // becomes the maximum.
        return sp.getLong("gameWeekDetailSyncState", -1);

    }

    @Override
    public ArrayList<ContentProviderOperation> parse(String json) {

        final ArrayList<ContentProviderOperation> operations = Lists.newArrayList();

        Gson gson = new Gson();

        GameWeekDetails gameWeekDetails = gson.fromJson(json, GameWeekDetails.class);

        // An error in the payload turns the whole batch into a no-op: the list is empty and the
        // marker is unchanged.
        if (gameWeekDetails.error == null) {
            LOGD(TAG,"==========================> Updating GameWeekDetail");
            if (gameWeekDetails.gameWeekDetails != null && gameWeekDetails.gameWeekDetails.length > 0) {

                long maxSyncState = getLastSyncMaker();

                for (GameWeekDetail gameWeekDetail : gameWeekDetails.gameWeekDetails) {

                    // Example: a stored 200 and records at 210 and 205 stage 210.
                    if (gameWeekDetail.getSyncState() > maxSyncState)
                        maxSyncState = gameWeekDetail.getSyncState();
                    // Logged before the deleted check, so deleted records also appear in the log.
                    LOGD(TAG,"==========================>"+"GameWeekDetail" + gameWeekDetail.serialNo + ", "
                            + gameWeekDetail.month + ", " + gameWeekDetail.day + ", "
                            + gameWeekDetail.hour);
                    if (gameWeekDetail.isDeleted()) {

                        operations.add(ContentProviderOperation
                                .newDelete(MNLData.addCallerIsSyncAdapterParameter(MNLData.GameWeekDetails.CONTENT_URI))
                                .withSelection("serialNo" + " = ?", new String[]{String.valueOf(gameWeekDetail.getSerialNo())})
                                .build());
                    } else {

                        // registerDate is taken from System.currentTimeMillis() for each record.
                        // Records in one batch may differ by a few milliseconds, and a record sent
                        // again gets a new time.
                        operations.add(ContentProviderOperation
                                .newInsert(MNLData.addCallerIsSyncAdapterParameter(MNLData.GameWeekDetails.CONTENT_URI))
                                .withValue("serialNo", gameWeekDetail.serialNo)
                                .withValue("gameWeekSerialNo", gameWeekDetail.gameWeekSerialNo)
                                .withValue("category", gameWeekDetail.category)
                                .withValue("homeTeam", gameWeekDetail.homeTeam)
                                .withValue("awayTeam", gameWeekDetail.awayTeam)
                                .withValue("gameTime", gameWeekDetail.gameTime)
                                .withValue("stadium", gameWeekDetail.stadium)
                                .withValue("referee", gameWeekDetail.referee)
                                .withValue("homeWinVote", gameWeekDetail.homeWinVote)
                                .withValue("awayWinVote", gameWeekDetail.awayWinVote)
                                .withValue("drawVote", gameWeekDetail.drawVote)
                                .withValue("gameDate", gameWeekDetail.gameDate)
                                .withValue("registerDate", System.currentTimeMillis())
                                .withValue("syncState", gameWeekDetail.getSyncState())
                                .build());
                    }

                }
                // Held until the caller has applied the returned operations.
                setLastSyncMaker(maxSyncState);
            }
        }
        return operations;
    }

}
