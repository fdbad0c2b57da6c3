/*
 * Builds provider operations for the GameTimes table from a JSON list of game timings. Rows here
 * are identified by gameWeekDetailSerialNo, not by serialNo, so a deleted entry removes every
 * GameTimes row with that game-week detail number. Inserted rows carry the start and end times of
 * each half and the postponement fields. The highest syncState seen, starting from the stored
 * gameTimeSyncState value, is staged in the inherited mSyncMaker editor after the loop.
 */
package com.wellevex.mnllivescore.io;

import static com.wellevex.mnllivescore.util.LogUtils.makeLogTag;

import android.content.ContentProviderOperation;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.wellevex.mnllivescore.io.model.GameTime;
import com.wellevex.mnllivescore.io.model.GameTimes;
import com.wellevex.mnllivescore.provider.MNLData;
import com.wellevex.mnllivescore.util.Lists;

import java.util.ArrayList;

public class GameTimeHandler extends JSONHandler {

    private static final String TAG = makeLogTag(GameTimeHandler.class);


    public GameTimeHandler(Context context) {
        super(context);
    }

    /**
     * Stages the value under gameTimeSyncState without calling apply or commit, so a later
     * getLastSyncMaker still returns the old value.
     */
    private void setLastSyncMaker(long syncMaker) {
        SharedPreferences sp = mContext.getSharedPreferences("com.wellevex.mnllivescore", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong("gameTimeSyncState", syncMaker);
        mSyncMaker = editor;
    }

    public long getLastSyncMaker() {
        SharedPreferences sp = mContext.getSharedPreferences("com.wellevex.mnllivescore", Context.MODE_PRIVATE);
        // Returns -1 when no game-time marker has been stored.
        return sp.getLong("gameTimeSyncState", -1);

    }

    @Override
    public ArrayList<ContentProviderOperation> parse(String json) {

        final ArrayList<ContentProviderOperation> operations = Lists.newArrayList();

        Gson gson = new Gson();

       GameTimes gameTimes = gson.fromJson(json, GameTimes.class);

        // An error in the payload, or an empty or missing gameTimes array, returns an empty list
        // and stages no marker.
        if (gameTimes.error == null) {
            if (gameTimes.gameTimes != null && gameTimes.gameTimes.length > 0) {

                long maxSyncState = getLastSyncMaker();

                for (GameTime gameTime : gameTimes.gameTimes) {

                    // Worked example: a stored 7 and entries at 5, 9 and 8 leave maxSyncState at
                    // 9.
                    if (gameTime.getSyncState() > maxSyncState)
                        maxSyncState = gameTime.getSyncState();

                    if (gameTime.isDeleted()) {
                        operations.add(ContentProviderOperation
                                .newDelete(MNLData.addCallerIsSyncAdapterParameter(MNLData.GameTimes.CONTENT_URI))
                                .withSelection("gameWeekDetailSerialNo" + " = ?", new String[]{String.valueOf(gameTime.getGameWeekDetailSerialNo())})
                                .build());

                    } else {

                        // The key comes from the getter, while the time fields are read straight
                        // from the model's fields.
                        operations.add(ContentProviderOperation
                                .newInsert(MNLData.addCallerIsSyncAdapterParameter(MNLData.GameTimes.CONTENT_URI))
                                .withValue("gameWeekDetailSerialNo", gameTime.getGameWeekDetailSerialNo())
                                .withValue("fHStartTime", gameTime.fHStartTime)
                                .withValue("fHEndTime", gameTime.fHEndTime)
                                .withValue("sHStartTime", gameTime.sHStartTime)
                                .withValue("sHEndTime", gameTime.sHEndTime)
                                .withValue("postponeTime", gameTime.postponeTime)
                                .withValue("postponeTimePart", gameTime.postponeTimePart)
                                .withValue("syncState", gameTime.getSyncState())

                                .build());
                    }
                }

                // Stored only once the returned operations are applied.
                setLastSyncMaker(maxSyncState);
            }
        }
        return operations;
    }

}
