/*
 * Starts the stub back end, logs in as demo and launches the app, then waits until the stored
 * broadcast sync time is set. It reads the stored channels and broadcasts back through
 * TvContract's content URIs. Finally it scans Robolectric's captured log to check that the EPG
 * wait step finished without logging its timeout.
 */
package tv.caldelio.threeready.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.HashSet;
import java.util.Set;

import tv.caldelio.threeready.api.config.SettingKey;
import tv.caldelio.threeready.api.tv.TvContract;

/**
 * The start of a logged-in TV: the channel lists come from the back end, the TV service stores the
 * channels and broadcasts of the user's list, and the start-up flow goes on without waiting out the
 * EPG timeout.
 */
public class EpgCacheTest extends StartTest {

    @Test
    public void startStoresChannelsAndBroadcastsOfTheUserChannelList() throws Exception {
        backEnd = StartHost.startBackEnd(0);
        StartHost.logIn("demo", "demo");
        StartHost.launch();
        Application app = RuntimeEnvironment.getApplication();
        // The sync time reads 0 while unset, so any positive value means a broadcast sync has been
        // recorded; the wait is capped at 10 seconds.
        StartHost.await(() -> SettingKey.lastBroadcastSyncTime.getLongValue(app, 0) > 0, 10000);
        StartHost.settle(500);

        assertTrue(SettingKey.lastBroadcastSyncTime.getLongValue(app, 0) > 0);
        try (Cursor channels = app.getContentResolver().query(TvContract.Channel.RAW_URI, null, null, null, null)) {
            // RAW_URI is queried with no selection, so all 8 stored channels are counted.
            assertEquals(8, channels.getCount());
        }
        Set<String> titles = new HashSet<>();
        try (Cursor broadcasts = app.getContentResolver().query(
                TvContract.Broadcast.CONTENT_URI, null, null, null, null)) {
            while (broadcasts.moveToNext()) {
                titles.add(broadcasts.getString(broadcasts.getColumnIndexOrThrow("title")));
            }
        }
        assertTrue(titles.toString(), titles.contains("Evening News"));
        boolean waited = false;
        boolean finished = false;
        // Each flag is OR-ed over every captured log line, so one matching line anywhere sets it.
        // The timeout message only needs to appear within a line, while the step-finished line
        // must match exactly.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            waited |= item.msg.contains("Failed to wait for EPG synchronisation");
            finished |= item.msg.equals("Step finished. WaitEpgSyncStep");
        }
        assertFalse("the EPG wait timed out", waited);
        assertTrue(finished);
    }
}
