/*
 * Turns a JSON player response into a batch of provider operations and stages, without saving, the
 * newest sync state it saw. parse deserializes the text with Gson and reads the stored marker
 * through getLastSyncMaker. It then walks the players in response order, queuing a delete by
 * serial number for each deleted player and an insert for each other player, while keeping the
 * largest sync state. After the loop, setLastSyncMaker leaves a pending editor in mSyncMaker,
 * which storeSyncMaker commits once the caller has applied the batch.
 */
package com.wellevex.mnllivescore.io;

import android.content.ContentProviderOperation;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.wellevex.mnllivescore.io.model.Player;
import com.wellevex.mnllivescore.io.model.Players;
import com.wellevex.mnllivescore.provider.MNLData;
import com.wellevex.mnllivescore.util.Lists;
import com.wellevex.mnllivescore.util.LogUtils;

import java.util.ArrayList;

import static com.wellevex.mnllivescore.util.LogUtils.LOGD;

public class PlayerHandler extends JSONHandler {
	
	private static final String TAG = LogUtils.makeLogTag(PlayerHandler.class);
	
	public PlayerHandler(Context context) {
		super(context);
	}
	
	/**
	 * Update  last sync time on sharedpreference
	 */
	private void setLastSyncMaker(final long time) {
		// All handlers share this preferences file, so each entity needs its own key. The marker
		// is held until storeSyncMaker, once the operations are applied.
		final SharedPreferences sp = mContext.getSharedPreferences("com.wellevex.mnllivescore",
				Context.MODE_PRIVATE);
		final SharedPreferences.Editor editor = sp.edit();
		editor.putLong("playerSyncState", time);
		mSyncMaker = editor;
	}
	
	/**
	 * return last sycn time from sharedPreference
	 */
	public long getLastSyncMaker(){
		final SharedPreferences sp = mContext.getSharedPreferences("com.wellevex.mnllivescore",
				Context.MODE_PRIVATE);
		// Returns -1 when no player marker has been stored yet, and any sync state of 0 or more
		// exceeds that.
		return sp.getLong("playerSyncState",-1);
	}
	
	
	@Override
	public ArrayList<ContentProviderOperation> parse(String json) {
		final ArrayList<ContentProviderOperation> batch = Lists.newArrayList();
		// convert to java object
		final Players players = new Gson().fromJson(json,
				Players.class);
		//When Loading Player
		if (players.error == null) {
			LOGD(TAG, "==========================> Updating Player");
			if (players.players != null && players.players.length > 0) {
				// Starting from the stored marker keeps it from going down. For example, with 500
				// stored and players at 300 and 450, the marker stays 500.
				long lastSycMaxTime = getLastSyncMaker();
				
				for (Player player : players.players) {
					
					LOGD(TAG, "==========================>Player" + player.serialNo + ", " + player.name);
					
					if (player.getSyncState() > lastSycMaxTime) {
						lastSycMaxTime = player.getSyncState();
					}
					
					// To delete the player, get Serial No, and then find it.
					if (player.isDeleted()) {
						batch.add(ContentProviderOperation.newDelete(
								MNLData.addCallerIsSyncAdapterParameter(
										MNLData.Players.CONTENT_URI))
								.withSelection("serialNo = ?", new String[]{String.valueOf(
										player.getSerialNo())})
								.build());
					} else {
						// Every player that is not marked deleted becomes an insert, with
						// totalGoal set to 0 rather than read from the response.
						batch.add(ContentProviderOperation.newInsert(
								MNLData.addCallerIsSyncAdapterParameter(
										MNLData.Players.CONTENT_URI))
								.withValue("serialNo", player.serialNo)
								.withValue("name", player.name)
								.withValue("nationality", player.nationality)
								.withValue("teamSerialNo", player.teamSerialNo)
								.withValue("age", player.age)
								.withValue("height", player.height)
								.withValue("totalGoal", 0)
								.withValue("syncState", player.getSyncState())
								.build());
					}
				}
				setLastSyncMaker(lastSycMaxTime);
				
			}
			else {
				// An error-free response with no players yields an empty batch and leaves
				// mSyncMaker as it was.
				return batch;
			}
			
		}
		
		return batch;
	}
}
