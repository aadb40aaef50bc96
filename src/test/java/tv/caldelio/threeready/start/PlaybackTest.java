package tv.caldelio.threeready.start;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import stubs.backend.BackEnd;

/**
 * Playback from the start, keys only, up to the player SDK's licence check (no native libraries,
 * so the SDK refuses): the streaming session is opened at the back end and closed again after the
 * error, which reaches the player's error overlay with the error config's translated text.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class PlaybackTest {

    private BackEnd backEnd;

    @After
    public void stopBackEnd() {
        StartHost.closeApp();
        if (backEnd != null) {
            backEnd.stop();
        }
    }

    @Test
    public void liveTuneOpensTheSessionAndClosesItAfterTheTranslatedError() throws Exception {
        Activity activity = tuneTheLiveCard("demo");
        String screen = StartHost.screen(activity);
        assertTrue(screen, screen.contains("P208") && !screen.contains("ERR_PLAYER_GENERIC_MESSAGE"));
        assertTrue(screen, screen.contains("Възпроизвеждането в момента не е възможно"));
        StartHost.await(() -> backEnd.requests().toString().contains("gqlquery=stopPlayback"), 10000);
        String requests = backEnd.requests().toString();
        assertTrue(requests, requests.contains("gqlquery=playChannel")
                && requests.indexOf("gqlquery=playChannel") < requests.indexOf("gqlquery=stopPlayback"));
    }

    /** Logged in, from home: down to the Now on TV card, OK tunes it, until the playback error. */
    private Activity tuneTheLiveCard(String user) throws Exception {
        backEnd = StartHost.startBackEnd(0);
        StartHost.logIn(user, user);
        Activity activity = StartHost.launch();
        StartHost.await(() -> StartHost.screen(activity).contains("На живо"), 60000);
        StartHost.settle(2000);
        StartHost.press(activity, "down");
        StartHost.press(activity, "ok");
        StartHost.await(() -> StartHost.screen(activity).contains("P208"), 30000);
        return activity;
    }
}
