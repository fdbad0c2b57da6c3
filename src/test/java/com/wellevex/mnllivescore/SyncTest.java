/*
 * Checks the sync against records served from LiveData's data file: a first sync fills the
 * provider, and later syncs take only records whose syncState rose, remove deleted ones, move
 * corrected goals, retry a failed batch and leave tables alone on a server error. Each test gets
 * fresh data in serveFreshData and calls LiveData.sync directly, without any activity. Results are
 * read back as strings through LiveData.value, from a projection expression and a selection with
 * its arguments.
 */
package com.wellevex.mnllivescore;

import android.content.SyncResult;

import com.wellevex.mnllivescore.provider.MNLData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import server.LivescoreServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class SyncTest {
    private LiveData data;

    @Before
    public void serveFreshData() throws Exception {
        // A new LiveData for each test, so records changed by set or add in one test are not
        // served to the next.
        data = new LiveData();
    }

    @Test
    public void syncFillsTheProviderAndTriggersKeepScoresAndState() {
        LiveData.sync();

        // count(*) over the game-week rows: 8 games after the first sync.
        assertEquals("8", LiveData.value(MNLData.GameWeekDetails.CONTENT_URI, "count(*)", null));
        // game 1: Yangon City 3 (two goals and Mandalay's own goal) - 1 Mandalay FC, finished
        assertEquals("3", LiveData.value(MNLData.GameWeekDetails.CONTENT_URI,
                "TG1.goalsFor+TG1.ownGoalsOfAgainstTeam", "GWD.serialNo=?", "1"));
        assertEquals("1", LiveData.value(MNLData.GameWeekDetails.CONTENT_URI,
                "TG2.goalsFor+TG2.ownGoalsOfAgainstTeam", "GWD.serialNo=?", "1"));
        // FT marks a finished game.
        assertEquals("FT", LiveData.value(MNLData.GameWeekDetails.CONTENT_URI, "gameTime", "GWD.serialNo=?", "1"));
        // game 3 has kicked off only
        assertEquals("LV", LiveData.value(MNLData.GameWeekDetails.CONTENT_URI, "gameTime", "GWD.serialNo=?", "3"));
        // Aung Thu scored in games 1 and 3; own goals are no player's goals
        assertEquals("2", LiveData.value(MNLData.Players.CONTENT_URI, "PLY.totalGoal", "PLY.serialNo=?", "3"));
        assertEquals("0", LiveData.value(MNLData.Players.CONTENT_URI, "PLY.totalGoal", "PLY.serialNo=?", "4"));
        assertEquals("Aung Min", LiveData.value(MNLData.Referees.CONTENT_URI, "name", "serialNo=?", "1"));
        assertEquals("Yangon", LiveData.value(MNLData.Stadiums.CONTENT_URI, "city", "serialNo=?", "1"));
        assertEquals("action_goal", LiveData.value(MNLData.Actions.CONTENT_URI, "imageName", "serialNo=?", "1"));
    }

    @Test
    public void laterSyncTakesOnlyNewerRecordsAndDeletes() throws Exception {
        LiveData.sync();
        // The category rename keeps its old syncState, the referee deletion raises its own, and
        // the new action 11 on game 3 comes with syncState 23.
        data.set("categories", 1, "{\"name\": \"renamed without a new syncState\"}")
                .set("referees", 2, "{\"deleted\": true, \"syncState\": 3}")
                .add("gameDetails", "{\"serialNo\": 23, \"gameWeekDetailSerialNo\": 3, \"actionSerialNo\": 11,"
                        + " \"playerSerialNo\": 0, \"teamSerialNo\": 0, \"time\": \"90\", \"timePart\": 2, \"syncState\": 23}");

        LiveData.sync();

        // The name stays as it was because that record's syncState did not rise.
        assertEquals("Myanmar National League",
                LiveData.value(MNLData.Categories.CONTENT_URI, "name", "serialNo=?", "1"));
        // After the deletion of referee 2, RS.name for game 3 reads null.
        assertNull(LiveData.value(MNLData.GameWeekDetails.REGISTER_DATE_CONTENT_URI, "RS.name", "GWD.serialNo=?", "3"));
        // Action 11, added to game 3, turned it to FT.
        assertEquals("FT", LiveData.value(MNLData.GameWeekDetails.CONTENT_URI, "gameTime", "GWD.serialNo=?", "3"));
    }

    @Test
    public void aCorrectedGoalIsTakenFromThePlayerAndTeamItLeaves() throws Exception {
        LiveData.sync();
        // game 3's goal was Aung Thu's for Mandalay FC; the server gives it to Bago Rovers
        data.set("gameDetails", 16, "{\"playerSerialNo\": 5, \"teamSerialNo\": 3, \"syncState\": 23}");

        LiveData.sync();

        // Worked: Aung Thu drops from 2 to 1, and game 3's score goes from 1 - 0 to 0 - 1.
        assertEquals("1", LiveData.value(MNLData.Players.CONTENT_URI, "PLY.totalGoal", "PLY.serialNo=?", "3"));
        assertEquals("0", LiveData.value(MNLData.GameWeekDetails.CONTENT_URI,
                "TG1.goalsFor+TG1.ownGoalsOfAgainstTeam", "GWD.serialNo=?", "3"));
        assertEquals("1", LiveData.value(MNLData.GameWeekDetails.CONTENT_URI,
                "TG2.goalsFor+TG2.ownGoalsOfAgainstTeam", "GWD.serialNo=?", "3"));
    }

    @Test
    public void recordsOfABatchThatFailsComeAgainNextSync() throws Exception {
        LiveData.sync();
        // Both records arrive in one sync; the stadium has no city.
        data.add("gameDetails", "{\"serialNo\": 23, \"gameWeekDetailSerialNo\": 3, \"actionSerialNo\": 11,"
                        + " \"playerSerialNo\": 0, \"teamSerialNo\": 0, \"time\": \"90\", \"timePart\": 2, \"syncState\": 23}")
                .add("stadiums", "{\"serialNo\": 3, \"name\": \"Aung San Stadium\", \"syncState\": 9}");
        try {
            LiveData.sync();
            // fail throws an AssertionError, which is not a RuntimeException, so the catch below
            // does not swallow it.
            fail("a stadium without its city fails the batch");
        } catch (RuntimeException expected) {
        }
        // The stadium gets its city and a higher syncState, so it is served again.
        data.set("stadiums", 3, "{\"city\": \"Yangon\", \"syncState\": 10}");

        LiveData.sync();

        // The action from the failed batch arrives now, so records of a failed batch are not
        // treated as taken.
        assertEquals("FT", LiveData.value(MNLData.GameWeekDetails.CONTENT_URI, "gameTime", "GWD.serialNo=?", "3"));
    }

    @Test
    public void serverErrorLeavesTablesAsTheyWere() throws Exception {
        LiveData.sync();
        // Points the shared server at a file that does not exist, so the download fails.
        LivescoreServer.shared().setDataFile(new File(data.file.getPath() + ".missing"));

        SyncResult result = LiveData.sync();

        // The failure is counted on the returned SyncResult instead of being thrown, and the 8
        // games of the first sync are still there.
        assertEquals(1, result.stats.numIoExceptions);
        assertEquals("8", LiveData.value(MNLData.GameWeekDetails.CONTENT_URI, "count(*)", null));
    }
}
