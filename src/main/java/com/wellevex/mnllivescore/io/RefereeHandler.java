/*
 * Converts a JSON referee response into provider operations in response order: one delete by
 * serial number for each deleted referee, and one insert with serial number, name and sync state
 * for each other referee. The highest of the stored marker and the referees' sync states becomes a
 * pending marker in mSyncMaker. That marker is committed only when storeSyncMaker is called after
 * the batch is applied.
 */
package com.wellevex.mnllivescore.io;

import android.content.ContentProviderOperation;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.wellevex.mnllivescore.io.model.Referee;
import com.wellevex.mnllivescore.io.model.Referees;
import com.wellevex.mnllivescore.provider.MNLData;
import com.wellevex.mnllivescore.util.Lists;
import com.wellevex.mnllivescore.util.LogUtils;

import java.util.ArrayList;

import static com.wellevex.mnllivescore.util.LogUtils.LOGD;

public class RefereeHandler extends JSONHandler {
	
	private static final String TAG = LogUtils.makeLogTag(RefereeHandler.class);
	
	public RefereeHandler(Context context) {
		super(context);
	}
	
	/**
	 * Update  Max last sync time on sharedpreference
	 */
	private void setLastSyncMaker(final long time) {
		final SharedPreferences sp = mContext.getSharedPreferences("com.wellevex.mnllivescore",
				Context.MODE_PRIVATE);
		final SharedPreferences.Editor editor = sp.edit();
		editor.putLong("refereeSyncState", time);
		mSyncMaker = editor;
	}
	
	/**
	 * return last sycn time from sharedPreference
	 */
	public long getLastSyncMaker(){
		final SharedPreferences sp = mContext.getSharedPreferences("com.wellevex.mnllivescore",
				Context.MODE_PRIVATE);
		// Defaults to -1 when the key is absent, which is below any sync state of 0 or more.
		return sp.getLong("refereeSyncState",-1);
	}
	
	
	@Override
	public ArrayList<ContentProviderOperation> parse(String json) {
		final ArrayList<ContentProviderOperation> batch = Lists.newArrayList();
		// convert to java object
		final Referees referees = new Gson().fromJson(json,
				Referees.class);
		
		//When Loading Referee
		if (referees.error == null) {
			LOGD(TAG, "==========================> Updating Player");
			if (referees.referees != null && referees.referees.length > 0) {
				// Seeding the maximum with the stored value means that, for example, stored 800
				// with referees at 650 and 900 gives 900, while referees at 650 alone keep 800.
				long lastSycMaxTime = getLastSyncMaker();
				for (Referee referee : referees.referees) {
					
					LOGD(TAG, "==========================>Referee" + referee.serialNo + ", " + referee.name);
					// get max sync state
					if(referee.getSyncState() > lastSycMaxTime){
						lastSycMaxTime = referee.getSyncState();
					}
					
					// To delete the referee, get Serial No, and then find it.
					if (referee.isDeleted()) {
						// A deleted referee still counts toward the maximum above before its
						// delete is queued.
						batch.add(ContentProviderOperation.newDelete(
								MNLData.addCallerIsSyncAdapterParameter(
										MNLData.Referees.CONTENT_URI))
								.withSelection("serialNo = ?", new String[]{String.valueOf(
										referee.getSerialNo())})
								.build());
					} else {
						batch.add(ContentProviderOperation.newInsert(
								MNLData.addCallerIsSyncAdapterParameter(
										MNLData.Referees.CONTENT_URI))
								.withValue("serialNo", referee.serialNo)
								.withValue("name", referee.name)
								.withValue("syncState", referee.getSyncState())
								.build());
					}
				}
				
				// Set once per non-empty, error-free response, after every referee has been
				// looked at.
				setLastSyncMaker(lastSycMaxTime);
				return batch;
			}
		}
		
		
		// Reached on an error response or on an empty or missing referee array; the batch is empty
		// and mSyncMaker is left unchanged.
		return batch;
	}
}
