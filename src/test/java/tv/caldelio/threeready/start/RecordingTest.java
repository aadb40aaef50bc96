package tv.caldelio.threeready.start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import org.junit.Test;

import app.resources6.R;

/**
 * From the start, logged in: a broadcast's details (TV guide, down into the grid, OK) offer Record;
 * OK records it, its banner reading on its background and fading out after a few
 * seconds, and My library then shows it in its Recordings stripe. Its details from there stop the
 * recording, and the stripe no longer shows it.
 */
public class RecordingTest extends StartTest {

    @Test
    public void broadcastRecordedFromItsDetailsShowsInMyLibraryUntilStopped() throws Exception {
        backEnd = StartHost.startBackEnd(0);
        StartHost.logIn("demo", "demo");
        Activity activity = StartHost.launch();
        StartHost.awaitHome(activity);
        // Up to the menu, across to the TV guide, OK; down into the grid, OK opens the details.
        keys(activity, "up", "right", "right", "ok");
        StartHost.await(() -> StartHost.screen(activity).contains("EpgGridFragment")
                && StartHost.screen(activity).contains("Morning Cartoons"), 60000);
        keys(activity, "down", "ok");
        // The broadcast is on air: Play has the focus first, Record is further right.
        StartHost.await(() -> StartHost.screen(activity).contains("BroadcastDetailsFragment")
                && StartHost.screen(activity).contains("Запиши"), 30000);
        for (int i = 0; i < 3 && !StartHost.screen(activity).contains("\"Запиши\""); i++) {
            keys(activity, "right");
        }
        StartHost.await(() -> StartHost.screen(activity).contains("\"Запиши\""), 30000);
        String title = ((TextView) activity.findViewById(R.id.detail_title)).getText().toString();

        // Record has the focus: OK records the broadcast (at some hours a series episode, which
        // first asks: this episode); the recording is in progress, so the details offer to stop
        // it. Back, through the details and the guide, to home.
        keys(activity, "ok");
        StartHost.settle(2000);
        if (StartHost.screen(activity).contains("Запиши този епизод")) {
            keys(activity, "ok");
        }
        StartHost.await(() -> StartHost.screen(activity).contains("Спри записа"), 20000);
        String details = StartHost.screen(activity);
        assertTrue(details, details.contains("Спри записа") && !details.contains("Откажи записа"));
        // The banner that tells the recording started reads on its background.
        StartHost.await(() -> activity.findViewById(R.id.banner_description_text) != null, 10000);
        TextView started = activity.findViewById(R.id.banner_description_text);
        int back = ((ColorDrawable) ((View) started.getParent()).getBackground()).getColor();
        assertTrue(String.format("\"%s\" %08X on %08X", started.getText(), started.getCurrentTextColor(), back),
                ColorUtils.calculateContrast(started.getCurrentTextColor(), back) >= 3);
        // It fades out after its few seconds.
        View banner = ((ViewGroup) activity.findViewById(R.id.notification_container)).getChildAt(0);
        StartHost.await(() -> banner.getAlpha() == 0, 15000);
        assertTrue("banner alpha " + banner.getAlpha(), banner.getAlpha() == 0);
        for (int i = 0; i < 4 && !StartHost.screen(activity).split("\n")[0].contains("HomeFragment"); i++) {
            keys(activity, "back");
        }
        StartHost.awaitHome(activity);
        String screen = myLibrary(activity);
        assertTrue(screen, screen.contains("Recordings, ") && screen.substring(screen.indexOf("Recordings, ")).contains(title));

        // Down past the hero's actions to the recording (the latest made comes first),
        // OK opens its details; Stop recording, OK, and Yes: back home, and My library (not home or
        // the video library, which show Sofia Nights) no longer shows it among the household's other
        // recordings.
        keys(activity, "down", "down", "ok");
        StartHost.await(() -> StartHost.screen(activity).contains("NetworkRecordingDetailsFragment")
                && StartHost.screen(activity).contains("\"Спри записа\""), 30000);
        keys(activity, "ok");
        StartHost.await(() -> StartHost.screen(activity).contains("dialog: "), 10000);
        keys(activity, "ok");
        StartHost.awaitHome(activity);
        screen = myLibrary(activity);
        assertTrue(screen, screen.contains("My library") && !screen.contains("Sofia Nights"));
        assertFalse(screen, screen.substring(screen.indexOf("Recordings, ")).contains(title));
    }

    /** Up to the menu, across to My library, OK: the screen once its page has replaced home's. */
    static String myLibrary(Activity activity) {
        keys(activity, "up", "right", "right", "right", "right", "ok");
        StartHost.await(() -> StartHost.screen(activity).contains("Recordings, "), 20000);
        StartHost.settle(2000);
        return StartHost.screen(activity);
    }

    private static void keys(Activity activity, String... keys) {
        for (String key : keys) {
            StartHost.press(activity, key);
            StartHost.settle(500);
        }
    }
}
