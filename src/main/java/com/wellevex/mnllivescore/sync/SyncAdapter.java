/*
 * Receives sync requests from the Android sync framework for an account and passes every request
 * that is not upload-only to one SyncHelper, which does the fetching and the database writes. The
 * helper is created on the first full sync and reused for every later sync on this adapter.
 */
package com.wellevex.mnllivescore.sync;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;

import com.wellevex.mnllivescore.util.LogUtils;

import java.util.regex.Pattern;

/**
 * Sync adapter代表的是一个Android框架组件，它管理设备和服务器之间的数据传输。Sync adapter组件和Account manager一起工作
 */
public class SyncAdapter extends AbstractThreadedSyncAdapter {
    private static final String TAG = LogUtils.makeLogTag(SyncAdapter.class);

    private static final Pattern sSanitizeAccountNamePattern = Pattern.compile("(.).*?(.?)@");
    private final Context mContext;
    private SyncHelper mSyncHelper;

    /**
     * Constructor for the SyncAdapter
     * @param context  {@link Context} 关联的Context
     * @param autoInitialize  {@link Boolean} 是否自动检测和初始化同步属性
     */
    public SyncAdapter(Context context, boolean autoInitialize){
        super(context, autoInitialize);
        mContext = context;
    }

//重写父方法 进行同步操作
    @Override
    public void onPerformSync(Account account, Bundle extras, String authority, ContentProviderClient provider, SyncResult syncResult) {
        boolean uploadOnly = extras.getBoolean(ContentResolver.SYNC_EXTRAS_UPLOAD, false);
        boolean manualSync = extras.getBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, false);
        boolean initialize = extras.getBoolean(ContentResolver.SYNC_EXTRAS_INITIALIZE, false);

        final String logSanitizedAccountName = sSanitizeAccountNamePattern.matcher(account.name).
                replaceAll("$1...$2@");

        // Upload-only requests have no work here and return without touching the sync result.
        if (uploadOnly) {
            // Upload only syncs not handled
        } else{
            // Begin sync
            LogUtils.LOGD(TAG, "=================================> Beginning sync for account " + logSanitizedAccountName +
                            ", " +
                            "uploadOnly=" + uploadOnly +
                            " manualSync=" + manualSync +
                            " initialize=" + initialize);

            if (mSyncHelper == null) {
                mSyncHelper = new SyncHelper(mContext);
            }

            // Both bits are set, giving 0x1 | 0x2 = 0x3; performSync acts on the remote bit, so
            // every full sync tries the network fetches.
            int syncFlags = SyncHelper.FLAG_SYNC_LOCAL;
            syncFlags |= SyncHelper.FLAG_SYNC_REMOTE;
            mSyncHelper.performSync(syncResult, syncFlags);
        }
    }
}
