package tv.caldelio.threeready.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

/**
 * From the start, logged in as the demo household: My library's Recordings stripe, down from the
 * hero's last action to its cards and up to Manage recordings, OK lists the household's recordings;
 * MENU offers the sort orders and one chosen sorts them; two recordings chosen there and deleted
 * after the confirmation are gone from the list.
 */
public class ManageRecordingsTest extends StartTest {

    @Test
    public void manageRecordingsReachedByKeysListsAndSortsThem() throws Exception {
        backEnd = StartHost.startBackEnd(0);
        StartHost.logIn("demo", "demo");
        Activity activity = StartHost.launch();
        StartHost.awaitHome(activity);
        RecordingTest.myLibrary(activity);
        // Down to the hero's actions, right to the last, down to the card under it, up to Manage
        // recordings: OK lists the recordings.
        keys(activity, "down", "right", "right", "down", "up");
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

    @Test
    public void twoChosenRecordingsAreDeletedAfterTheConfirmation() throws Exception {
        backEnd = StartHost.startBackEnd(0);
        StartHost.logIn("demo", "demo");
        Activity activity = StartHost.launch();
        StartHost.awaitHome(activity);
        RecordingTest.myLibrary(activity);
        keys(activity, "down", "right", "right", "down", "up", "ok");
        StartHost.await(() -> StartHost.screen(activity).contains("Jazz Hour")
                && StartHost.screen(activity).contains("focus: ResizableCardView"), 20000);

        // By name: tomorrow's Jazz Hour, then what Radio Melody has on air (Jazz Hour or Live
        // Concert), then yesterday's Live Concert and Tennis Live. OK chooses the first, down and OK
        // the second; the red key asks, OK on Remove deletes both.
        keys(activity, "ok", "down", "ok");
        StartHost.await(() -> StartHost.screen(activity).contains("Изтрий (2)"), 10000);
        assertTrue(StartHost.screen(activity), StartHost.screen(activity).contains("Изтрий (2)"));
        keys(activity, "prog_red");
        StartHost.await(() -> StartHost.screen(activity).contains("DeleteRecordingsConfirmationDialog"), 20000);
        assertTrue(StartHost.screen(activity), StartHost.screen(activity).contains("DeleteRecordingsConfirmationDialog"));
        keys(activity, "ok");
        StartHost.await(() -> !StartHost.screen(activity).contains("Jazz Hour")
                && StartHost.screen(activity).contains("Tennis Live"), 20000);
        String screen = StartHost.screen(activity);
        assertTrue(screen, screen.contains("ManageRecordingsFragment") && screen.contains("Live Concert"));
        assertEquals(2, count("gqlquery=deleteRecording&"));
    }

    private static void keys(Activity activity, String... keys) {
        for (String key : keys) {
            StartHost.press(activity, key);
            StartHost.settle(500);
        }
    }
}
