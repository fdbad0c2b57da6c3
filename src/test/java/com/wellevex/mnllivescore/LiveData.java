/*
 * Gives each test its own copy of LivescoreServer's default data and points the shared server at
 * it, so edits never leak between tests. add and set rewrite the whole file, and the app sees the
 * change on its next sync. sync runs the helper directly with both the local and remote flags;
 * value reads one column back through the content resolver. Construct it before starting the app,
 * since it also sets the JVM's default zone.
 */
package com.wellevex.mnllivescore;

import android.content.SyncResult;
import android.database.Cursor;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.wellevex.mnllivescore.sync.SyncHelper;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import server.LivescoreServer;

/**
 * A fresh copy of the stand-in server's data file, served to the app, and ways to edit it as the
 * server's operators would.
 */
final class LiveData {
    /**
     * A zone in which this run began at about noon. The data's dates are relative to now, and the
     * tests expect its live game, which kicked off 35 minutes ago, on today's date at any hour.
     */
    private static final TimeZone NOON = new SimpleTimeZone(
            (int) (12 * 60 - System.currentTimeMillis() / 60000 % (24 * 60)) * 60000, "Noon");

    final File file;

    /**
     * NOON's offset is noon minus the current UTC minute of the day. At 10:00 UTC it is 720 - 600
     * minutes, +2h; at 23:00 UTC it is 720 - 1380, -11h. Either way the local clock reads about
     * 12:00, so a game that kicked off 35 minutes ago still falls on today.
     */
    LiveData() throws IOException {
        // the app and the stand-in server share this JVM's zone
        TimeZone.setDefault(NOON);
        file = File.createTempFile("livescore", ".json");
        // Removed when the JVM exits, not when the test ends.
        file.deleteOnExit();
        Files.copy(Paths.get(LivescoreServer.DEFAULT_DATA), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // From here on the shared server serves this file, replacing whatever an earlier LiveData
        // set.
        LivescoreServer.shared().setDataFile(file);
    }

    private JsonObject read() throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8))
                .getAsJsonObject();
    }

    private void write(JsonObject data) throws IOException {
        Files.write(file.toPath(), new Gson().toJson(data).getBytes(StandardCharsets.UTF_8));
    }

    /** Adds a record, given as JSON, to a feed. */
    LiveData add(String feed, String record) throws IOException {
        JsonObject data = read();
        data.getAsJsonArray(feed).add(JsonParser.parseString(record));
        write(data);
        return this;
    }

    /** Sets fields, given as a JSON object, on the feed's record with that serialNo. */
    LiveData set(String feed, long serialNo, String fields) throws IOException {
        JsonObject data = read();
        for (JsonElement record : data.getAsJsonArray(feed)) {
            // Every record with a matching serialNo is changed; if none match, the file is
            // rewritten unchanged.
            if (record.getAsJsonObject().get("serialNo").getAsLong() == serialNo) {
                for (java.util.Map.Entry<String, JsonElement> field : JsonParser.parseString(fields).getAsJsonObject().entrySet()) {
                    // JsonObject.add replaces a field of the same name, so existing fields are
                    // overwritten and new ones are appended.
                    record.getAsJsonObject().add(field.getKey(), field.getValue());
                }
            }
        }
        write(data);
        return this;
    }

    /** One sync as the sync adapter runs it. */
    static SyncResult sync() {
        SyncResult result = new SyncResult();
        // Builds a new SyncHelper on the test application for each call, so no helper state
        // carries over between syncs.
        new SyncHelper(RuntimeEnvironment.getApplication())
                .performSync(result, SyncHelper.FLAG_SYNC_LOCAL | SyncHelper.FLAG_SYNC_REMOTE);
        return result;
    }

    /** The first column of the first row, as text, or null without rows. */
    static String value(Uri uri, String column, String selection, String... args) {
        // try-with-resources closes the cursor even when the query returns no rows.
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver()
                .query(uri, new String[]{column}, selection, args, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }
}
