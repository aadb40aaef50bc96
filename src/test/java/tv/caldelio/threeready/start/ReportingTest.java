package tv.caldelio.threeready.start;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

/**
 * From the start, logged in: the session's log lines (the config loaded at start-up, the live
 * tune's playback error) are stored in the event store and uploaded to the stand-in's /api/log,
 * as the shipped event config routes them; the home page view and the config load reach the analytics loggers (the Firebase stand-in's log).
 */
public class ReportingTest extends StartTest {

    @Test
    public void sessionLogsReachTheLogUploadAndEventsTheAnalytics() throws Exception {
        backEnd = StartHost.startBackEnd(0);
        StartHost.logIn("demo", "demo");
        Activity activity = StartHost.launch();
        StartHost.await(() -> StartHost.screen(activity).contains("На живо"), 60000);
        StartHost.settle(2000);
        // Down to the hero's actions, down to the Now on TV card, OK tunes it; the player ends in
        // its error (no licence here).
        SettingsTest.press(activity, "down", "focus: FontTextView");
        StartHost.press(activity, "down");
        StartHost.press(activity, "ok");
        StartHost.await(() -> StartHost.screen(activity).contains("P208"), 30000);
        StartHost.await(() -> backEnd.logs().toString().contains("playback error"), 20000);

        String logs = backEnd.logs().toString();
        assertTrue(logs, logs.contains("was loaded") && logs.contains("playback error"));
        assertTrue(logs, logs.contains("\"device_id\":\"tv-box-1\""));
        List<String> analytics = ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .map(log -> log.msg).collect(Collectors.toList());
        assertTrue(analytics.toString(), analytics.stream().anyMatch(m -> m.startsWith("logEvent select_content")));
        assertTrue(analytics.toString(), analytics.stream().anyMatch(m -> m.startsWith("logEvent ConfigLoad")));
    }
}
