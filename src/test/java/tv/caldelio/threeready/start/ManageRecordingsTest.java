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
 * From the start, logged in as the demo household: My library's Recordings stripe, up from its
 * cards to the gallery and down to Manage recordings, OK lists the household's recordings; MENU
 * offers the sort orders and one chosen sorts them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class ManageRecordingsTest {

    private BackEnd backEnd;

    @After
    public void stopBackEnd() {
        StartHost.closeApp();
        if (backEnd != null) {
            backEnd.stop();
        }
    }

    @Test
    public void manageRecordingsReachedByKeysListsAndSortsThem() throws Exception {
        backEnd = StartHost.startBackEnd(0);
        StartHost.logIn("demo", "demo");
        Activity activity = StartHost.launch();
        StartHost.awaitHome(activity);
        RecordingTest.myLibrary(activity);
        // Down to the cards, up to the gallery, down to Manage recordings: OK lists the recordings.
        keys(activity, "down", "up", "down");
        assertTrue(StartHost.screen(activity), StartHost.screen(activity).contains("#manage_recordings_layout"));
        keys(activity, "ok");
        StartHost.await(() -> StartHost.screen(activity).contains("ManageRecordingsFragment"), 20000);

        // MENU offers the sort orders; down, OK sorts by name descending and closes them.
        keys(activity, "menu");
        StartHost.await(() -> StartHost.screen(activity).contains("Име Я-А"), 10000);
        String screen = StartHost.screen(activity);
        assertTrue(screen, screen.contains("ManageRecordingsFragment > [ManageRecordingsOptionsFragment]"));
        keys(activity, "down", "ok");
        StartHost.await(() -> !StartHost.screen(activity).contains("dialog: "), 10000);
        screen = StartHost.screen(activity);
        assertTrue(screen, screen.contains("ManageRecordingsFragment") && screen.contains("Изтрий"));
    }

    private static void keys(Activity activity, String... keys) {
        for (String key : keys) {
            StartHost.press(activity, key);
            StartHost.settle(500);
        }
    }
}
