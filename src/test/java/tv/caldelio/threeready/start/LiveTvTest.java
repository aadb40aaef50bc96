package tv.caldelio.threeready.start;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import app.resources6.R;
import stubs.backend.BackEnd;

/**
 * From the start, logged in: OK on home's Now on TV card tunes its channel in the live player, the
 * back end opens the channel's streaming session, and the player SDK's refusal (no native
 * libraries, so no licence) ends in the app's playback error.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class LiveTvTest {

    private BackEnd backEnd;

    @After
    public void stopBackEnd() {
        if (backEnd != null) {
            backEnd.stop();
        }
    }

    @Test
    public void okOnTheLiveCardTunesItsChannelAndEndsInThePlaybackError() throws Exception {
        backEnd = StartHost.startBackEnd(0);
        StartHost.logIn("demo", "demo");
        Activity activity = StartHost.launch();
        StartHost.await(() -> activity.findViewById(R.id.stripe_recycler_view) != null
                && ((ViewGroup) activity.findViewById(R.id.stripe_recycler_view)).getChildCount() > 0, 60000);
        // The first stripe's first card (Now on TV) takes the focus, as "down" from the gallery gives it.
        ((ViewGroup) activity.findViewById(R.id.stripe_recycler_view)).getChildAt(0).requestFocus();
        StartHost.press(activity, "ok");
        StartHost.await(() -> StartHost.screen(activity).contains("P208"), 30000);
        String screen = StartHost.screen(activity);
        assertTrue(screen, screen.contains("LivePlayerFragment"));
        assertTrue(backEnd.requests().toString(), backEnd.requests().toString().contains("gqlquery=playChannel"));
        assertTrue(screen, screen.contains("Error code: P208"));
    }
}
