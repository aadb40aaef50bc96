package tv.caldelio.threeready.start;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

/**
 * From the start, logged in: the start-up flow ends on the home screen with the main menu, and the
 * remote opens another page of the menu.
 */
public class HomeStartTest extends StartTest {

    private Activity startAtHome() throws Exception {
        backEnd = StartHost.startBackEnd(0);
        StartHost.logIn("demo", "demo");
        Activity activity = StartHost.launch();
        StartHost.awaitHome(activity);
        return activity;
    }

    @Test
    public void startReachesHomeWithTheMainMenu() throws Exception {
        Activity activity = startAtHome();
        String screen = StartHost.screen(activity);
        assertTrue(screen, screen.contains("HomeFragment"));
        assertTrue(screen, screen.contains("Home, TV, TV guide, Video library, My library"));
    }

    @Test
    public void menuItemOpensItsPage() throws Exception {
        Activity activity = startAtHome();
        // Up to the menu's selected item (Home), then across to the video library.
        for (String key : new String[] {"up", "right", "right", "right", "ok"}) {
            StartHost.press(activity, key);
            StartHost.settle(300);
        }
        // The library's grid holds movies that home's stripes don't show.
        StartHost.await(() -> StartHost.screen(activity).contains("Rila Lakes"), 30000);
        String screen = StartHost.screen(activity);
        assertTrue(screen, screen.contains("Rila Lakes"));
        assertTrue(screen, screen.contains("The Long Road"));
    }
}
