package tv.caldelio.threeready.start;

import static org.junit.Assert.assertFalse;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.util.regex.Pattern;

import stubs.backend.BackEnd;

/**
 * From the start, logged in: home, its menu, the TV guide, the settings menu, a series' details
 * and its paid episode's player error show texts, never a translation key (the stand-in translates
 * every key the screens ask for).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class ScreensReadableTest {

    /** A translation key: upper-case words joined by underscores. */
    private static final Pattern KEY = Pattern.compile("\\b[A-Z][A-Z0-9]+(_[A-Z0-9]+)+\\b");

    private BackEnd backEnd;

    @After
    public void stopBackEnd() {
        StartHost.closeApp();
        if (backEnd != null) {
            backEnd.stop();
        }
    }

    @Test
    public void noScreenShowsATranslationKey() throws Exception {
        backEnd = StartHost.startBackEnd(0);
        backEnd.markPaid("prod-sub-series");
        StartHost.logIn("demo", "demo");
        Activity activity = StartHost.launch();
        StartHost.awaitHome(activity);
        StartHost.await(() -> StartHost.screen(activity).contains("На живо"), 60000);
        assertNoKey(activity);
        StartHost.press(activity, "up");
        StartHost.settle(300);
        assertNoKey(activity);

        for (String key : new String[] {"right", "right", "ok"}) {
            StartHost.press(activity, key);
            StartHost.settle(300);
        }
        StartHost.await(() -> StartHost.screen(activity).contains("Morning Cartoons"), 60000);
        assertNoKey(activity);
        StartHost.press(activity, "back");
        StartHost.awaitHome(activity);

        SettingsTest.openSettings(activity);
        assertNoKey(activity);
        StartHost.press(activity, "back");
        StartHost.awaitHome(activity);

        // Home's series stripe: the series' details with its seasons, then an episode's player.
        for (String key : new String[] {"down", "down", "down", "ok"}) {
            StartHost.press(activity, key);
            StartHost.settle(300);
        }
        StartHost.await(() -> StartHost.screen(activity).contains("С1 Е1"), 20000);
        assertNoKey(activity);
        SettingsTest.press(activity, "down", "Сезони");
        SettingsTest.press(activity, "ok", "VodPlayerFragment");
        StartHost.await(() -> StartHost.screen(activity).contains("P208"), 30000);
        assertNoKey(activity);
    }

    private static void assertNoKey(Activity activity) {
        String screen = StartHost.screen(activity);
        for (String line : screen.split("\n")) {
            if (line.startsWith("texts: ") || line.startsWith("dialog: ")) {
                assertFalse(screen, KEY.matcher(line).find());
            }
        }
    }
}
