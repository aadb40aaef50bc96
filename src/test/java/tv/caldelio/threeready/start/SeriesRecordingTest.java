package tv.caldelio.threeready.start;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;

import app.resources6.R;

/**
 * From the start, logged in: a Village Doctor episode's details (TV guide, down to Film Box, where an
 * episode is on air or next at any hour) offer Record, which asks "this episode or all episodes"; "record
 * all episodes" records the series. The details, opened again, offer Manage series; "cancel all
 * episodes" cancels the series, and My library's Recordings stripe keeps only episodes on air.
 */
public class SeriesRecordingTest extends StartTest {

    private static final String SERIES = "Village Doctor";
    /** The end of an episode's description, shown in the guide's preview while it is selected. */
    private static final String EPISODE = "of the village doctor's story.";

    @Test
    public void seriesRecordedFromAnEpisodeIsCancelledThroughManageSeries() throws Exception {
        backEnd = StartHost.startBackEnd(0);
        StartHost.logIn("demo", "demo");
        Activity activity = StartHost.launch();
        StartHost.awaitHome(activity);
        episodeDetails(activity);
        // An episode on air offers Play first: across to Record.
        focus(activity, "\"Запиши\"");
        String screen = StartHost.screen(activity);
        assertTrue(screen, title(activity).contains(SERIES) && screen.contains("\"Запиши\""));

        // Record asks "this episode or all episodes": "record all episodes" records the series.
        keys(activity, "ok");
        StartHost.await(() -> StartHost.screen(activity).contains("Запиши всички епизоди"), 20000);
        screen = StartHost.screen(activity);
        assertTrue(screen, screen.contains("Запиши този епизод") && screen.contains("Запиши всички епизоди"));
        focus(activity, "Запиши всички епизоди");
        keys(activity, "ok");
        StartHost.await(() -> backEnd.requests().toString().contains("gqlquery=createNetworkSeriesRecording"), 30000);
        StartHost.settle(2000);
        assertTrue(backEnd.requests().toString(), backEnd.requests().toString().contains("gqlquery=createNetworkSeriesRecording"));

        // The episode's details, opened again, offer Manage series: OK, and "cancel all episodes".
        for (int i = 0; i < 3 && StartHost.screen(activity).contains("BroadcastDetailsFragment"); i++) {
            keys(activity, "back");
            StartHost.settle(1000);
        }
        keys(activity, "ok");
        StartHost.await(() -> StartHost.screen(activity).contains("Управление на сериала"), 30000);
        screen = StartHost.screen(activity);
        assertTrue(screen, title(activity).contains(SERIES) && screen.contains("Управление на сериала"));
        focus(activity, "Управление на сериала");
        keys(activity, "ok");
        StartHost.await(() -> StartHost.screen(activity).contains("Откажи всички епизоди"), 20000);
        focus(activity, "Откажи всички епизоди");
        keys(activity, "ok");
        StartHost.await(() -> backEnd.requests().toString().contains("gqlquery=cancelNetworkSeriesRecording"), 30000);
        StartHost.settle(2000);
        assertTrue(backEnd.requests().toString(), backEnd.requests().toString().contains("gqlquery=cancelNetworkSeriesRecording"));
        home(activity);
        screen = RecordingTest.myLibrary(activity);
        // Only episodes on air now (on any channel), if any, are left: the planned ones are gone.
        String recordings = screen.substring(screen.indexOf("Recordings, "));
        assertTrue(screen, count(recordings, SERIES) == count(recordings, "На живо, " + SERIES));
    }

    /**
     * TV guide, down to Film Box's row (the evening film, then two Village Doctor episodes, over and
     * over): the programme on air there now is an episode, or the film and an episode next; right to
     * it if the guide's preview isn't one, OK.
     */
    private static void episodeDetails(Activity activity) {
        keys(activity, "up", "right", "right", "ok");
        StartHost.await(() -> StartHost.screen(activity).contains("EpgGridFragment")
                && StartHost.screen(activity).contains("Morning Cartoons"), 60000);
        keys(activity, "down", "down", "down", "down", "down", "down");
        StartHost.await(() -> StartHost.screen(activity).contains(EPISODE)
                || StartHost.screen(activity).contains("A road movie across the Balkans."), 10000);
        if (!StartHost.screen(activity).contains(EPISODE)) {
            keys(activity, "right");
            StartHost.await(() -> StartHost.screen(activity).contains(EPISODE), 10000);
        }
        keys(activity, "ok");
        StartHost.await(() -> StartHost.screen(activity).contains("BroadcastDetailsFragment")
                && !title(activity).isEmpty(), 30000);
        StartHost.settle(1000);
    }

    private static String title(Activity activity) {
        TextView title = activity.findViewById(R.id.detail_title);
        return title == null || !title.isShown() ? "" : title.getText().toString();
    }

    /** Across, then down (and back) until the focus is on the given text. */
    private static void focus(Activity activity, String text) {
        for (String key : new String[] {"right", "right", "right", "left", "left", "left", "left", "left", "left",
                "down", "down", "down", "up", "up", "up", "up", "up", "up"}) {
            if (focused(activity).contains(text)) {
                return;
            }
            keys(activity, key);
        }
    }

    private static String focused(Activity activity) {
        String screen = StartHost.screen(activity);
        return screen.substring(screen.lastIndexOf("focus: "));
    }

    private static void home(Activity activity) {
        for (int i = 0; i < 5 && !StartHost.screen(activity).split("\n")[0].contains("HomeFragment"); i++) {
            keys(activity, "back");
        }
        StartHost.awaitHome(activity);
    }

    private static int count(String text, String part) {
        int n = 0;
        for (int i = text.indexOf(part); i >= 0; i = text.indexOf(part, i + 1)) {
            n++;
        }
        return n;
    }

    private static void keys(Activity activity, String... keys) {
        for (String key : keys) {
            StartHost.press(activity, key);
            StartHost.settle(500);
        }
    }
}
