package tv.caldelio.threeready.start;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.api.generic.helper.ConnectivityMonitor;
import tv.caldelio.threeready.api.tv.TvCacheProxy;

/**
 * From the start, logged in, keys only: "down" past home's hero actions to the Now on TV card, OK
 * tunes its channel in the live player (the back end opens the channel's streaming session; the
 * player SDK's refusal, no native libraries so no licence, ends in the app's playback error) and
 * the player shows the channel's current programme. Once the player's overlay has gone, ch+ tunes
 * the next channel and its banner shows it. When the connection comes back, the player tunes the
 * channel again.
 */
public class LiveTvTest extends StartTest {

    @Test
    public void okOnTheLiveCardTunesItsChannelAndChannelUpTheNext() throws Exception {
        Activity activity = tuneTheLiveCard();
        String screen = StartHost.screen(activity);
        assertTrue(screen, screen.contains("LivePlayerFragment") && screen.contains("Код на грешката: P208"));
        assertTrue(backEnd.requests().toString(), backEnd.requests().toString().contains("gqlquery=playChannel"));
        // The live player shows ch-1's current programme from the EPG, as home's Now on TV card does.
        String programme = Components.get(TvCacheProxy.class).getCurrentBroadcast("ch-1").getTitle();
        assertTrue(programme + "\n" + screen, screen.contains(programme) && !screen.contains("Няма информация"));

        // Without a key the player's overlay goes (the player UI's disappear time); then ch+ zaps.
        StartHost.await(() -> !StartHost.screen(activity).contains("LivePlayerFragment"), 20000);
        long tunes = count("gqlquery=playChannel");
        StartHost.press(activity, "ch+");
        StartHost.await(() -> StartHost.screen(activity).contains("Caldera Two"), 10000);
        screen = StartHost.screen(activity);
        assertTrue(screen, screen.contains("2 - Caldera Two"));
        StartHost.await(() -> count("gqlquery=playChannel") > tunes, 10000);
        assertTrue(backEnd.requests().toString(),
                count("gqlquery=playChannel") > tunes);
    }

    @Test
    public void digitsTuneTheChannelWithTheTypedNumber() throws Exception {
        Activity activity = tuneTheLiveCard();
        // Once the overlay has gone, 3 opens the channel-number entry; after its delay the channel
        // numbered 3 is tuned, not ch-1.
        StartHost.await(() -> !StartHost.screen(activity).contains("На живо"), 20000);
        StartHost.press(activity, "3");
        StartHost.await(() -> StartHost.screen(activity).contains("dialog: [3]"), 3000);
        assertTrue(StartHost.screen(activity), StartHost.screen(activity).contains("dialog: [3]"));
        StartHost.await(() -> StartHost.screen(activity).contains("Sport Plus"), 10000);
        String screen = StartHost.screen(activity);
        assertTrue(screen, screen.contains("3 - Sport Plus"));
    }

    @Test
    public void theConnectionComingBackReTunesTheChannel() throws Exception {
        Activity activity = tuneTheLiveCard();
        long tunes = count("gqlquery=playChannel");
        // The network is back: the connectivity monitor checks the internet and reports it.
        Components.get(ConnectivityMonitor.class).onConnect();
        StartHost.await(() -> count("gqlquery=playChannel") > tunes, 10000);
        assertTrue(StartHost.screen(activity) + "\n" + backEnd.requests(),
                count("gqlquery=playChannel") > tunes);
    }

    /**
     * Logged in, from home: down past the hero's actions to the Now on TV card, OK tunes it, until
     * the playback error.
     */
    private Activity tuneTheLiveCard() throws Exception {
        backEnd = StartHost.startBackEnd(0);
        StartHost.logIn("demo", "demo");
        Activity activity = StartHost.launch();
        StartHost.await(() -> StartHost.screen(activity).contains("На живо"), 60000);
        StartHost.settle(2000);
        // Down to the hero's actions, down to the Now on TV card.
        SettingsTest.press(activity, "down", "focus: FontTextView");
        StartHost.press(activity, "down");
        assertTrue(StartHost.screen(activity), StartHost.screen(activity).contains("focus: ResizableCardView"));
        StartHost.press(activity, "ok");
        StartHost.await(() -> StartHost.screen(activity).contains("P208"), 30000);
        return activity;
    }
}
