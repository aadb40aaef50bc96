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

import java.util.function.Predicate;

import stubs.backend.BackEnd;

/**
 * The settings from the start, logged in as demo: the menu's settings icon opens them, the remote
 * walks the entries.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class SettingsTest {

    private BackEnd backEnd;

    @After
    public void stopBackEnd() {
        if (backEnd != null) {
            backEnd.stop();
        }
    }

    @Test
    public void settingsIconOpensTheSettingsMenuWithItsEntries() throws Exception {
        Activity activity = openSettings();
        String screen = StartHost.screen(activity);
        assertTrue(screen, screen.contains("[MainSettingsFragment]"));
        // The demo TV speaks Bulgarian (the config's default language).
        assertTrue(screen, screen.contains("Език") && screen.contains("Устройства") && screen.contains("Изход от профила"));
    }

    private Activity openSettings() throws Exception {
        backEnd = StartHost.startBackEnd(0);
        StartHost.logIn("demo", "demo");
        Activity activity = StartHost.launch();
        await(activity, s -> s.contains("HomeFragment"));
        StartHost.settle(1000);
        StartHost.press(activity, "focus right_menu_icon");
        StartHost.press(activity, "ok");
        await(activity, s -> s.contains("[MainSettingsFragment]"));
        StartHost.settle(500);
        return activity;
    }

    private static void await(Activity activity, Predicate<String> condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.test(StartHost.screen(activity)) && System.currentTimeMillis() < end) {
            StartHost.settle(200);
        }
        System.out.println(StartHost.screen(activity));
    }
}
