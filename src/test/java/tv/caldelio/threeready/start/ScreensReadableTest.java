package tv.caldelio.threeready.start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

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
 * every key the screens ask for); home's hero's title reads against what lies behind it and its
 * first action reads focused and unfocused.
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
        assertHeroReadable(activity);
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

    /**
     * The hero's title stands out from what is drawn behind it, and its first action's text from
     * its background when focused and when not, the two backgrounds differing.
     */
    private static void assertHeroReadable(Activity activity) {
        ViewGroup grid = activity.findViewById(R.id.detail_grid_view);
        TextView title = ((View) grid.getParent()).findViewById(R.id.title_text);
        View root = activity.getWindow().getDecorView();
        Bitmap behind = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(behind);
        canvas.drawColor(Color.BLACK);
        title.setVisibility(View.INVISIBLE);
        root.draw(canvas);
        title.setVisibility(View.VISIBLE);
        int[] at = new int[2];
        title.getLocationInWindow(at);
        int back = behind.getPixel(at[0] + title.getWidth() / 2, at[1] + title.getHeight() / 2);
        assertTrue(String.format("title %08X on %08X", title.getCurrentTextColor(), back),
                ColorUtils.calculateContrast(title.getCurrentTextColor(), back) >= 3);

        TextView action = (TextView) grid.getChildAt(0);
        StateListDrawable states = (StateListDrawable) action.getBackground();
        int[] focused = {android.R.attr.state_focused};
        int[] unfocused = {};
        int focusedBack = ((ColorDrawable) states.getStateDrawable(states.findStateDrawableIndex(focused))).getColor();
        int unfocusedBack = ((ColorDrawable) states.getStateDrawable(states.findStateDrawableIndex(unfocused))).getColor();
        assertTrue(ColorUtils.calculateContrast(action.getTextColors().getColorForState(focused, 0), focusedBack) >= 3);
        assertTrue(ColorUtils.calculateContrast(action.getTextColors().getColorForState(unfocused, 0), unfocusedBack) >= 3);
        assertTrue(String.format("%08X %08X", focusedBack, unfocusedBack), focusedBack != unfocusedBack);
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
