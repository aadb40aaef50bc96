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
 * From the start, logged in: the remote's secret sequence on home (up up down down left right
 * left right) opens the developer menu, since the stand-in's config turns dev mode on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class DevMenuTest {

    static final String[] DEV_MENU_SEQUENCE = {"up", "up", "down", "down", "left", "right", "left", "right"};

    private BackEnd backEnd;

    @After
    public void stopBackEnd() {
        StartHost.closeApp();
        if (backEnd != null) {
            backEnd.stop();
        }
    }

    @Test
    public void keySequenceOnHomeOpensTheDeveloperMenu() throws Exception {
        backEnd = StartHost.startBackEnd(0);
        StartHost.logIn("demo", "demo");
        Activity activity = StartHost.launch();
        StartHost.awaitHome(activity);
        for (String key : DEV_MENU_SEQUENCE) {
            StartHost.press(activity, key);
        }
        StartHost.await(() -> StartHost.screen(activity).contains("DeveloperSettingsFragment"), 5000);
        String screen = StartHost.screen(activity);
        assertTrue(screen, screen.contains("DeveloperSettingsFragment") && screen.contains("App version"));
    }
}
