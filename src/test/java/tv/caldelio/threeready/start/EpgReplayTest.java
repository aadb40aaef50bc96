package tv.caldelio.threeready.start;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

/**
 * Replay from the start, keys only: in the TV guide, the date picker moves to yesterday; down into
 * the grid, OK opens a programme's details, which offer Play (it has ended, within the catch-up
 * window); OK replays it, through the back end's catch-up playback, up to the player's licence check;
 * after its refusal (P208) the player's controls leave the info button, and it has the focus.
 */
public class EpgReplayTest extends StartTest {

    @Test
    public void aPastProgrammeFromTheGuideReplays() throws Exception {
        backEnd = StartHost.startBackEnd(0);
        StartHost.logIn("demo", "demo");
        Activity activity = StartHost.launch();
        StartHost.awaitHome(activity);
        keys(activity, "up", "right", "right", "ok");
        StartHost.await(() -> StartHost.screen(activity).contains("EpgGridFragment")
                && StartHost.screen(activity).contains("Днес  I  "), 60000);
        // Down into the grid, back to the date label, OK: the date picker; up and OK pick yesterday.
        keys(activity, "down", "back");
        EpgDatePickerTest.openDatePicker(activity);
        EpgDatePickerTest.pickYesterday(activity);
        StartHost.await(() -> StartHost.screen(activity).contains("Вчера  I  "), 30000);
        keys(activity, "down", "ok");
        StartHost.await(() -> StartHost.screen(activity).contains("\"Пусни\""), 30000);

        keys(activity, "ok");
        StartHost.await(() -> StartHost.screen(activity).contains("P208")
                && StartHost.screen(activity).contains("Информация"), 30000);
        String screen = StartHost.screen(activity);
        assertTrue(screen, screen.contains("ReplayPlayerFragment") && !screen.contains("ERR_PLAYER_GENERIC_MESSAGE")
                && screen.contains("Възпроизвеждането в момента не е възможно")
                && screen.contains("Информация") && screen.contains("focus: PlayerIconView"));
        assertTrue(backEnd.requests().toString(), backEnd.requests().toString().contains("gqlquery=playCatchup"));
    }

    private static void keys(Activity activity, String... keys) {
        for (String key : keys) {
            StartHost.press(activity, key);
            StartHost.settle(500);
        }
    }
}
