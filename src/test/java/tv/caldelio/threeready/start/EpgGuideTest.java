package tv.caldelio.threeready.start;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import stubs.backend.BackEnd;

/**
 * The TV guide from the home screen's menu: its "TV guide" item opens the EPG grid with the
 * channels of the user's list and their broadcasts from the back end; down enters the grid and OK
 * opens the selected broadcast's details.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class EpgGuideTest {

    private BackEnd backEnd;

    @After
    public void stopBackEnd() {
        if (backEnd != null) {
            backEnd.stop();
        }
    }

    @Test
    public void theMenuTvGuideItemShowsTheChannelsAndTheirBroadcasts() throws Exception {
        backEnd = StartHost.startBackEnd(0);
        StartHost.logIn("demo", "demo");
        Activity activity = StartHost.launch();
        StartHost.await(() -> text(activity.getWindow().getDecorView(), "TV guide") != null, 60000);
        TextView item = text(activity.getWindow().getDecorView(), "TV guide");
        assertNotNull(StartHost.screen(activity), item);
        // The click of the menu item's row, as OK on the focused item gives it.
        ((View) item.getParent()).performClick();
        // Kids Club's schedule has cartoons in every two hours the grid shows.
        // (Home's Now on TV may show them too: the guide's fragment first.)
        StartHost.await(() -> StartHost.screen(activity).contains("EpgGridFragment")
                && StartHost.screen(activity).contains("Morning Cartoons"), 60000);
        String screen = StartHost.screen(activity);
        assertTrue(screen, screen.contains("EpgGridFragment"));
        assertTrue(screen, screen.contains("Caldera One") && screen.contains("Kids Club"));
        assertTrue(screen, screen.contains("Morning Cartoons"));

        StartHost.press(activity, "down");
        StartHost.settle(500);
        StartHost.press(activity, "ok");
        StartHost.await(() -> StartHost.screen(activity).contains("BroadcastDetailsFragment"), 30000);
        screen = StartHost.screen(activity);
        assertTrue(screen, screen.contains("BroadcastDetailsFragment"));
    }

    private static TextView text(View view, String value) {
        if (view instanceof TextView && view.isShown() && value.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = text(group.getChildAt(i), value);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
