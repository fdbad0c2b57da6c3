/*
 * Checks that the four tracked screens reached on the way to a game's detail each log a screen
 * view through the application's one tracker, and that the total count of hits is exact.
 */
package com.wellevex.mnllivescore;

import com.google.android.gms.analytics.Tracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    @Test
    public void eachTrackedScreenSendsItsViewThroughTheOneTracker() throws Exception {
        ActivityMain main = Screens.startSynced();
        Screens.openGame(main, 2, "Magway Stars");

        AnalyticsApplication app = (AnalyticsApplication) main.getApplication();
        // Two calls must return the same instance, so the tracker is created once per application.
        assertSame(app.getDefaultTracker(), app.getDefaultTracker());
        List<String> hits = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Tracker.LOG_TAG)) {
            hits.add(item.msg);
        }
        for (String screen : new String[]{"Games", "Game Detail", "Table", "Top Scorers"}) {
            // A screen name is followed by a closing brace or a comma, depending on where it falls
            // in the logged hit. Requiring one of them keeps a longer name from matching by
            // prefix.
            assertTrue(screen, hits.stream().anyMatch(hit -> hit.contains("&cd=Screen : " + screen + "}")
                    || hit.contains("&cd=Screen : " + screen + ",")));
        }
        assertTrue(hits.stream().allMatch(hit -> hit.contains("&t=screenview") && hit.contains("&tid=UA-00000000-0")));
        // Exactly six hits, so an extra or missing screen view fails the test.
        assertEquals(6, hits.size());
    }
}
