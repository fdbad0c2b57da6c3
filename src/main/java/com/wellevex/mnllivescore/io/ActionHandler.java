/*
 * Turns a JSON list of actions from the server into content provider operations for the Actions
 * table, and tracks how far the sync has got. parse deserializes the payload with Gson. It emits
 * one delete for each record flagged deleted and one insert for each other record, and computes
 * the highest syncState seen. That high-water mark is read from the actionSyncState key of a
 * private preferences file. setLastSyncMaker only stages the new mark in the inherited mSyncMaker
 * editor, so this class does not persist it.
 */
package com.wellevex.mnllivescore.io;

import static com.wellevex.mnllivescore.util.LogUtils.LOGD;
import static com.wellevex.mnllivescore.util.LogUtils.makeLogTag;

import android.content.ContentProviderOperation;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.wellevex.mnllivescore.io.model.Action;
import com.wellevex.mnllivescore.io.model.Actions;
import com.wellevex.mnllivescore.provider.MNLData;
import com.wellevex.mnllivescore.util.Lists;

import java.util.ArrayList;

public class ActionHandler extends JSONHandler {

    private static final String TAG = makeLogTag(ActionHandler.class);


    public ActionHandler(Context context) {
        super(context);
    }

    /**
     * The marker is held until storeSyncMaker, once the operations are applied. The file is
     * shared with the other handlers; only the key differs.
     */
    private void setLastSyncMaker(long syncMaker) {
        SharedPreferences sp = mContext.getSharedPreferences("com.wellevex.mnllivescore", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong("actionSyncState", syncMaker);
        mSyncMaker = editor;
    }

    public long getLastSyncMaker() {
        SharedPreferences sp = mContext.getSharedPreferences("com.wellevex.mnllivescore", Context.MODE_PRIVATE);
        // Returns -1 when no marker has been stored yet. This reads only the persisted value, not
        // one staged by setLastSyncMaker.
        return sp.getLong("actionSyncState", -1);

    }

    @Override
    public ArrayList<ContentProviderOperation> parse(String json) {

        final ArrayList<ContentProviderOperation> operations = Lists.newArrayList();

        Gson gson = new Gson();

        Actions actions = gson.fromJson(json, Actions.class);

        // A payload carrying an error, or one with an empty or missing actions array, yields an
        // empty list and stages no marker.
        if (actions.error == null) {

            LOGD(TAG,"#==========================> Updating Action");
            if (actions.actions != null && actions.actions.length > 0) {

                // Starts from the stored marker, so the marker never moves backwards. With a
                // stored 40 and records at 35, 52 and 47, the result is 52. If every record is
                // below 40, 40 is staged again.
                long maxSyncState = getLastSyncMaker();

                for (Action action : actions.actions) {
                    LOGD(TAG,"#==========================>"+"Action" + action.serialNo + ", "
                            + action.name + "," + action.actionOtherSide + "," + action.actionThisSide
                            + "," + action.description + "," + action.imageName);

                    if (action.getSyncState() > maxSyncState)
                        maxSyncState = action.getSyncState();

                    // Deletes match on serialNo. Operations keep the order of the array.
                    if (action.isDeleted()) {
                        operations.add(ContentProviderOperation
                                .newDelete(MNLData.addCallerIsSyncAdapterParameter(MNLData.Actions.CONTENT_URI))
                                .withSelection("serialNo" + "=?", new String[]{String.valueOf(action.getSerialNo())})
                                .build());

                    } else {

                        operations.add(ContentProviderOperation
                                .newInsert(MNLData.addCallerIsSyncAdapterParameter(MNLData.Actions.CONTENT_URI))
                                .withValue("serialNo", action.serialNo)
                                .withValue("name", action.name)
                                .withValue("actionOtherSide", action.actionOtherSide)
                                .withValue("actionThisSide", action.actionThisSide)
                                .withValue("description", action.description)
                                .withValue("imageName", action.imageName)
                                .withValue("syncState", action.getSyncState())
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
