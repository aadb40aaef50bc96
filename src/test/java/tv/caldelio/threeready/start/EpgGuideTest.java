package tv.caldelio.threeready.start;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

/**
 * The TV guide from the home screen's menu: its "TV guide" item opens the EPG grid with the
 * channels of the user's list and their broadcasts from the back end; down enters the grid and OK
 * opens the selected broadcast's details.
 */
public class EpgGuideTest extends StartTest {

    @Test
    public void theMenuTvGuideItemShowsTheChannelsAndTheirBroadcasts() throws Exception {
        backEnd = StartHost.startBackEnd(0);
        StartHost.logIn("demo", "demo");
        Activity activity = StartHost.launch();
        StartHost.awaitHome(activity);
        // Up to the menu's selected item (Home), across to the TV guide, OK.
        for (String key : new String[] {"up", "right", "right", "ok"}) {
            StartHost.press(activity, key);
            StartHost.settle(300);
        }
        // Kids Club's schedule has cartoons in every two hours the grid shows.
        StartHost.await(() -> StartHost.screen(activity).contains("EpgGridFragment")
                && StartHost.screen(activity).contains("Morning Cartoons"), 60000);
        String screen = StartHost.screen(activity);
        assertTrue(screen, screen.contains("EpgGridFragment"));
        // Each channel row shows its number and logo (its name only until the logo is in).
        assertTrue(screen, screen.contains(", 1, ") && screen.contains(", 4, "));
        assertTrue(screen, screen.contains("Morning Cartoons"));

        StartHost.press(activity, "down");
        StartHost.settle(500);
        StartHost.press(activity, "ok");
        StartHost.await(() -> StartHost.screen(activity).contains("BroadcastDetailsFragment"), 30000);
        screen = StartHost.screen(activity);
        assertTrue(screen, screen.contains("BroadcastDetailsFragment"));
    }
}
