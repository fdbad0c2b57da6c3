package com.wellevex.mnllivescore.io;

import android.content.ContentProviderOperation;
import android.content.Context;
import android.content.SharedPreferences;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;

import static com.wellevex.mnllivescore.util.LogUtils.LOGD;

public abstract class JSONHandler {
	/**
	 * Static, so constructing any handler replaces the context that every handler then uses for
	 * preferences.
	 */
	protected static Context mContext;

	/**
	 * The sync marker that the last parse moved up, held until its operations are applied.
	 */
	protected SharedPreferences.Editor mSyncMaker;
	
	protected JSONHandler(Context context) {
		mContext = context;
	}
	
	public abstract ArrayList<ContentProviderOperation> parse (String json);

	/**
	 * Stores the marker of the last parse. Call it only once its operations are applied, or a
	 * failed batch leaves its records below the marker, never to be requested again.
	 */
	public void storeSyncMaker() {
		if (mSyncMaker != null) {
			mSyncMaker.commit();
		}
	}
	
	
	/**
	 * Given a resource ID, return its content as a String.
	 *
	 * @param context Valid context
	 * @param rawId   ID for the raw resource to read.
	 * @return A String with the raw resource in it.
	 */
	public static String loadResourceJson(Context context, int rawId) throws IOException {
		// A missing rawId throws Resources.NotFoundException here, before the try block.
		InputStream in = context.getResources().openRawResource(rawId);
		Writer writer = new StringWriter();
		char[] buffer = new char[1024];
		try {
			// Decodes as UTF-8 in 1024-char chunks. The finally block closes the stream even when
			// a read throws, and the IOException still reaches the caller.
			Reader reader = new BufferedReader(
					new InputStreamReader(in, "UTF-8"));
			int n;
			while ((n = reader.read(buffer)) != -1) {
				writer.write(buffer, 0, n);
			}
		} finally {
			in.close();
		}
		LOGD("#JSONHandler", " ==========================>" + writer.toString());
		return  writer.toString();
	}
	
}
