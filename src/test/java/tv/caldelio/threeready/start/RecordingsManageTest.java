package tv.caldelio.threeready.start;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

/**
 * The household's recording space from the start, logged in (the stand-in's data gives the demo
 * household a done concert and tennis match, a planned jazz hour and what Radio Melody has on air;
 * the neighbour's household a full quota and a planned series): the storage screen in the settings,
 * and the storage error when a recording would go past the quota.
 */
public class RecordingsManageTest extends StartTest {

    @Test
    public void storageScreenOpensFromTheSettingsRecordingsEntry() throws Exception {
        Activity activity = startAtHome("demo");
        SettingsTest.openSettings(activity);
        keys(activity, "down", "down", "down", "down", "down", "down", "down", "ok");
        StartHost.await(() -> StartHost.screen(activity).contains("RecordingsStorageFragment"), 10000);
        StartHost.settle(2000);
        String screen = StartHost.screen(activity);
        assertTrue(screen, screen.contains("RecordingsStorageFragment") && screen.contains("Recordings"));
    }

    @Test
    public void recordingPastTheFullQuotaShowsTheStorageError() throws Exception {
        Activity activity = startAtHome("neighbour");
        keys(activity, "up", "right", "right", "ok");
        StartHost.await(() -> StartHost.screen(activity).contains("EpgGridFragment")
                && StartHost.screen(activity).contains("Morning Cartoons"), 60000);
        keys(activity, "down", "ok");
        // The programme on air: Play has the focus first, Record is further right.
        StartHost.await(() -> StartHost.screen(activity).contains("BroadcastDetailsFragment")
                && StartHost.screen(activity).contains("focus: FontTextView"), 30000);
        for (int i = 0; i < 3 && !StartHost.screen(activity).contains("\"Record\""); i++) {
            keys(activity, "right");
        }
        StartHost.await(() -> StartHost.screen(activity).contains("\"Record\""), 30000);
        keys(activity, "ok");
        // At some hours the programme there is a series episode, which first asks: this episode.
        StartHost.await(() -> StartHost.screen(activity).contains("No space for recordings")
                || StartHost.screen(activity).contains("Record this episode"), 20000);
        if (StartHost.screen(activity).contains("Record this episode")) {
            keys(activity, "ok");
        }
        StartHost.await(() -> StartHost.screen(activity).contains("No space for recordings"), 20000);
        String screen = StartHost.screen(activity);
        assertTrue(screen, screen.contains("dialog: ") && screen.contains("No space for recordings"));
    }

    private Activity startAtHome(String user) throws Exception {
        backEnd = StartHost.startBackEnd(0);
        StartHost.logIn(user, user);
        Activity activity = StartHost.launch();
        StartHost.awaitHome(activity);
        return activity;
    }

    private static void keys(Activity activity, String... keys) {
        for (String key : keys) {
            StartHost.press(activity, key);
            StartHost.settle(500);
        }
    }
}
