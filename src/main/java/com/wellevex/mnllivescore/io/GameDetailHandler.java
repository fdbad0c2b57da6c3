/*
 * Maps the server's JSON game-detail list onto the GameDetails table as provider operations. Each
 * record flagged deleted becomes a delete matched by serialNo. Every other record becomes an
 * insert with its links to a game-week detail, action, player and team, plus its time, time part
 * and syncState. While walking the array, the handler keeps the highest syncState, starting from
 * the value stored under gameDetailSyncState. After the loop it stages that value in the inherited
 * mSyncMaker editor.
 */
package com.wellevex.mnllivescore.io;

import static com.wellevex.mnllivescore.util.LogUtils.LOGD;
import static com.wellevex.mnllivescore.util.LogUtils.makeLogTag;

import android.content.ContentProviderOperation;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.wellevex.mnllivescore.io.model.GameDetail;
import com.wellevex.mnllivescore.io.model.GameDetails;
import com.wellevex.mnllivescore.provider.MNLData;
import com.wellevex.mnllivescore.util.Lists;

import java.util.ArrayList;

public class GameDetailHandler extends JSONHandler {

    private static final String TAG = makeLogTag(GameDetailHandler.class);


    public GameDetailHandler(Context context) {
        super(context);
    }

    /**
     * The new marker is held until storeSyncMaker, once the operations are applied.
     */
    private void setLastSyncMaker(long syncMaker) {
        SharedPreferences sp = mContext.getSharedPreferences("com.wellevex.mnllivescore", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong("gameDetailSyncState", syncMaker);
        mSyncMaker = editor;
    }

    public long getLastSyncMaker() {
        SharedPreferences sp = mContext.getSharedPreferences("com.wellevex.mnllivescore", Context.MODE_PRIVATE);
        // Reads the committed marker, or -1 when none exists.
        return sp.getLong("gameDetailSyncState", -1);

    }

    @Override
    public ArrayList<ContentProviderOperation> parse(String json) {

        final ArrayList<ContentProviderOperation> operations = Lists.newArrayList();

        Gson gson = new Gson();

        GameDetails gameWeekDetails = gson.fromJson(json, GameDetails.class);

        // When Gson fills error from the payload, the records are ignored and an empty list is
        // returned.
        if (gameWeekDetails.error == null) {
            LOGD(TAG,"==========================> Updating GameDetail");
            if (gameWeekDetails.gameDetails != null && gameWeekDetails.gameDetails.length > 0) {

                // The maximum is taken over deleted records too, so a batch of only deletions
                // still advances the marker. A stored 100 with a deletion at 130 stages 130.
                long maxSyncState = getLastSyncMaker();

                for (GameDetail gameDetail : gameWeekDetails.gameDetails) {

                    if (gameDetail.getSyncState() > maxSyncState)
                        maxSyncState = gameDetail.getSyncState();

                    // A deleted record needs only its serialNo; its other fields are not read.
                    if (gameDetail.isDeleted()) {

                        operations.add(ContentProviderOperation
                                .newDelete(MNLData.addCallerIsSyncAdapterParameter(MNLData.GameDetails.CONTENT_URI))
                                .withSelection("serialNo" + " = ?", new String[]{String.valueOf(gameDetail.getSerialNo())})
                                .build());
                    } else {
                        // Only records being inserted are logged; deletions are not.
                        LOGD(TAG,"==========================>"+"GameDetail" + gameDetail.serialNo + ", "
                                + gameDetail.gameWeekDetailSerialNo + ", " + gameDetail.time
                                );
                        // The serial numbers of the action, player and team are written as they
                        // arrive in the payload. This method does not check that the referenced
                        // rows exist.
                        operations.add(ContentProviderOperation
                                .newInsert(MNLData.addCallerIsSyncAdapterParameter(MNLData.GameDetails.CONTENT_URI))
                                .withValue("serialNo", gameDetail.serialNo)
                                .withValue("gameWeekDetailSerialNo", gameDetail.gameWeekDetailSerialNo)
                                .withValue("actionSerialNo", gameDetail.actionSerialNo)
                                .withValue("playerSerialNo", gameDetail.playerSerialNo)
                                .withValue("teamSerialNo", gameDetail.teamSerialNo)
                                .withValue("time", gameDetail.time)
                                .withValue("time", gameDetail.time)
                                .withValue("timePart", gameDetail.timePart)
                                .withValue("syncState", gameDetail.getSyncState())
                                .build());
                    }
                }
                // Held until the caller has applied the operations.
                setLastSyncMaker(maxSyncState);
            }
        }
        return operations;
    }

}
