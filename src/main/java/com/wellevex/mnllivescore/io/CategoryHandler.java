/*
 * Converts the server's JSON category list into delete and insert operations on the Categories
 * table, following the same pattern as ActionHandler. Records flagged deleted are removed by
 * serialNo; the rest are inserted with serialNo, name, type and syncState. The largest syncState
 * seen, never lower than the value stored under categorySyncState, is staged in the inherited
 * mSyncMaker editor rather than written here.
 */
package com.wellevex.mnllivescore.io;

import static com.wellevex.mnllivescore.util.LogUtils.LOGD;
import static com.wellevex.mnllivescore.util.LogUtils.makeLogTag;

import android.content.ContentProviderOperation;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.wellevex.mnllivescore.io.model.Categories;
import com.wellevex.mnllivescore.io.model.Category;
import com.wellevex.mnllivescore.provider.MNLData;
import com.wellevex.mnllivescore.util.Lists;

import java.util.ArrayList;

public class CategoryHandler extends JSONHandler {

    private static final String TAG = makeLogTag(CategoryHandler.class);


    public CategoryHandler(Context context) {
        super(context);
    }

    /**
     * Only stages the value. No apply or commit is called here, so the preference file is
     * unchanged when this returns.
     */
    private void setLastSyncMaker(long syncMaker) {
        SharedPreferences sp = mContext.getSharedPreferences("com.wellevex.mnllivescore", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong("categorySyncState", syncMaker);
        mSyncMaker = editor;
    }

    public long getLastSyncMaker() {
        SharedPreferences sp = mContext.getSharedPreferences("com.wellevex.mnllivescore", Context.MODE_PRIVATE);
        // A value of -1 means no category sync has been recorded, so any syncState of 0 or more
        // becomes the new maximum.
        return sp.getLong("categorySyncState", -1);

    }

    @Override
    public ArrayList<ContentProviderOperation> parse(String json) {

        final ArrayList<ContentProviderOperation> operations = Lists.newArrayList();

        Gson gson = new Gson();

        Categories categories = gson.fromJson(json, Categories.class);

        // When the response has an error or no categories, the list is empty and no marker is
        // staged, so getLastSyncMaker keeps returning the same stored value.
        if (categories.error == null) {
            LOGD(TAG,"#==========================> Updating Category");
            if (categories.categories != null && categories.categories.length > 0) {

                long maxSyncState = getLastSyncMaker();

                for (Category category : categories.categories) {
                    LOGD(TAG,"#==========================>"+"Category" + category.serialNo + ", "
                            + category.name + "," + category.type);

                    // For example, a stored 10 and categories at 12 and 11 give 12.
                    if (category.getSyncState() > maxSyncState)
                        maxSyncState = category.getSyncState();

                    if (category.isDeleted()) {
                        operations.add(ContentProviderOperation
                                .newDelete(MNLData.addCallerIsSyncAdapterParameter(MNLData.Categories.CONTENT_URI))
                                .withSelection("serialNo" + "=?", new String[]{String.valueOf(category.getSerialNo())})
                                .build());

                    } else {

                        operations.add(ContentProviderOperation
                                .newInsert(MNLData.addCallerIsSyncAdapterParameter(MNLData.Categories.CONTENT_URI))
                                .withValue("serialNo", category.serialNo)
                                .withValue("name", category.name)
                                .withValue("type", category.type)
                                .withValue("syncState", category.getSyncState())
                                .build());
                    }
                }

                // Set once after the loop, and stored once the caller has applied the operations.
                setLastSyncMaker(maxSyncState);
            }
        }

        return operations;
    }

}
