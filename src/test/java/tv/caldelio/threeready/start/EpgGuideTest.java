package tv.caldelio.threeready.start;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;

import app.resources6.R;

/**
 * The TV guide from the home screen's menu: its "TV guide" item opens the EPG grid with the
 * channels of the user's list and their broadcasts from the back end; down enters the grid and OK
 * opens the selected broadcast's details. Those of the programme on air show the channel's logo and
 * offer Play, with its live progress, and OK on it tunes the channel's live player.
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

        // The programme on air: its details offer Play first, with the focus, and its live progress.
        StartHost.await(() -> StartHost.screen(activity).contains("focus: FontTextView \"Пусни\""), 30000);
        screen = StartHost.screen(activity);
        assertTrue(screen, screen.contains("focus: FontTextView \"Пусни\""));
        assertTrue(screen, activity.findViewById(R.id.detail_progress).isShown());
        // Its channel's logo, in the overview.
        View view = activity.findViewById(R.id.detail_title);
        while (view.findViewById(R.id.icon_image) == null) {
            view = (View) view.getParent();
        }
        ImageView logo = view.findViewById(R.id.icon_image);
        StartHost.await(() -> logo.getDrawable() != null, 20000);
        assertNotNull(logo.getDrawable());
        // OK tunes its channel: the live player shows the programme, up to the licence check's
        // refusal (P208).
        String title = ((TextView) activity.findViewById(R.id.detail_title)).getText().toString();
        StartHost.press(activity, "ok");
        StartHost.await(() -> StartHost.screen(activity).contains("P208")
                && StartHost.screen(activity).contains("Информация"), 30000);
        screen = StartHost.screen(activity);
        assertTrue(screen, screen.contains("LivePlayerFragment") && screen.contains(StartHost.PLAYER_ERROR)
                && screen.contains(title));
    }
}
