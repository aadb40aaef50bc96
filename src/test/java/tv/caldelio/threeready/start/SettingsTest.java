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
 * The settings from the start, logged in as demo: up from the page to the menu, right along the
 * menu items past search to the settings icon, OK.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class SettingsTest {

    /** Six menu items, search and settings: more rights than needed end on settings all the same. */
    static final String[] TO_SETTINGS = {"up", "right", "right", "right", "right", "right", "right", "right", "right", "ok"};

    private BackEnd backEnd;

    @After
    public void stopBackEnd() {
        if (backEnd != null) {
            backEnd.stop();
        }
    }

    @Test
    public void settingsIconOpensTheSettingsMenuWithItsEntries() throws Exception {
        Activity activity = startAtHome();
        openSettings(activity);
        String screen = StartHost.screen(activity);
        assertTrue(screen, screen.contains("[MainSettingsFragment]"));
        // The demo TV speaks Bulgarian (its device language at the back end).
        assertTrue(screen, screen.contains("Език") && screen.contains("ПИН") && screen.contains("Изход от профила"));
    }

    private Activity startAtHome() throws Exception {
        backEnd = StartHost.startBackEnd(0);
        StartHost.logIn("demo", "demo");
        Activity activity = StartHost.launch();
        StartHost.await(() -> StartHost.screen(activity).contains("HomeFragment"), 30000);
        StartHost.settle(1500);
        return activity;
    }

    /** From home, the remote's way to the settings menu: up to the menu, right to the settings icon, OK. */
    static void openSettings(Activity activity) {
        for (String key : TO_SETTINGS) {
            StartHost.press(activity, key);
            StartHost.settle(200);
        }
        StartHost.await(() -> StartHost.screen(activity).contains("[MainSettingsFragment]"), 10000);
        StartHost.settle(500);
    }
}
