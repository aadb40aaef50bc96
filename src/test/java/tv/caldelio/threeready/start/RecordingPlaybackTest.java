package tv.caldelio.threeready.start;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

/**
 * From the start, logged in as the demo household: My library's Recordings stripe, down to its
 * first card (yesterday's Live Concert, done), OK opens its details, which offer Play; OK plays the
 * recording, through the back end's recording playback, up to the player's licence check.
 */
public class RecordingPlaybackTest extends StartTest {

    @Test
    public void aDoneRecordingFromMyLibraryPlays() throws Exception {
        backEnd = StartHost.startBackEnd(0);
        StartHost.logIn("demo", "demo");
        Activity activity = StartHost.launch();
        StartHost.awaitHome(activity);
        RecordingTest.myLibrary(activity);

        keys(activity, "down", "down", "ok");
        StartHost.await(() -> StartHost.screen(activity).contains("NetworkRecordingDetailsFragment")
                && StartHost.screen(activity).contains("\"Пусни\""), 30000);
        String screen = StartHost.screen(activity);
        assertTrue(screen, screen.contains("Live Concert") && screen.contains("\"Пусни\""));

        keys(activity, "ok");
        StartHost.await(() -> StartHost.screen(activity).contains("Код на грешката: P208"), 30000);
        screen = StartHost.screen(activity);
        assertTrue(screen, screen.contains("RecordingPlayerFragment") && screen.contains("Код на грешката: P208"));
        assertTrue(backEnd.requests().toString(), backEnd.requests().toString().contains("gqlquery=playRecording"));
    }

    private static void keys(Activity activity, String... keys) {
        for (String key : keys) {
            StartHost.press(activity, key);
            StartHost.settle(500);
        }
    }
}
