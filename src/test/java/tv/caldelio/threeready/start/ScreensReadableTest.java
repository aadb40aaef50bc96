package tv.caldelio.threeready.start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.util.regex.Pattern;

import app.resources6.R;
import stubs.backend.BackEnd;

/**
 * From the start, logged in: home, its menu, the TV guide, the settings menu, a series' details
 * and its paid episode's player error show texts, never a translation key (the stand-in translates
 * every key the screens ask for); home's hero shows its markers, title and subtitle apart.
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
        assertHeroTextsApart(activity);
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

    /** The hero's markers, title and subtitle are shown, and no two of them share a pixel. */
    private static void assertHeroTextsApart(Activity activity) {
        View hero = (View) activity.findViewById(R.id.detail_grid_view).getParent();
        int[] ids = {R.id.markers_view, R.id.title_text, R.id.subtitle_text};
        Rect[] bounds = new Rect[ids.length];
        for (int i = 0; i < ids.length; i++) {
            View view = hero.findViewById(ids[i]);
            assertTrue(StartHost.screen(activity), view.isShown() && view.getWidth() > 0);
            int[] at = new int[2];
            view.getLocationOnScreen(at);
            bounds[i] = new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
            for (int j = 0; j < i; j++) {
                assertFalse(bounds[j] + " " + bounds[i], Rect.intersects(bounds[j], bounds[i]));
            }
        }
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
