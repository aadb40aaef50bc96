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
 * From the start, logged in: back on home's own page asks whether to leave the app (home's back
 * handler, the navigator's exit question), with home still under the question.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class HomeBackTest {

    private BackEnd backEnd;

    @After
    public void stopBackEnd() {
        if (backEnd != null) {
            backEnd.stop();
        }
    }

    @Test
    public void backOnHomeAsksToLeaveTheApp() throws Exception {
        backEnd = StartHost.startBackEnd(0);
        StartHost.logIn("demo", "demo");
        Activity activity = StartHost.launch();
        StartHost.awaitHome(activity);
        StartHost.press(activity, "back");
        StartHost.await(() -> StartHost.screen(activity).contains("[AlertDialog]"), 5000);
        String screen = StartHost.screen(activity);
        assertTrue(screen, screen.contains("HomeFragment > [AlertDialog]"));
        assertTrue(screen, screen.contains("Do you want to leave the app?"));
        assertTrue(screen, screen.contains("Home, TV, TV guide, Video library, My library"));
    }
}
