package tv.caldelio.threeready.start;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.api.tv.TvCacheProxy;

/**
 * From the start, logged in, keys only: in the live player (ch-1 tuned from home's Now on TV card),
 * "right" opens the mini EPG's zapper, "left" goes back round to the last channel of the line-up,
 * the stand-in's radio channel (Radio Melody, kind RADIO), and OK tunes it in the radio player,
 * which shows the radio channel's current programme.
 */
public class RadioTest extends StartTest {

    @Test
    public void theRadioChannelChosenInTheZapperTunesTheRadioPlayer() throws Exception {
        backEnd = StartHost.startBackEnd(0);
        StartHost.logIn("demo", "demo");
        Activity activity = StartHost.launch();
        StartHost.await(() -> StartHost.screen(activity).contains("На живо"), 60000);
        StartHost.settle(2000);
        // Down to the hero's actions, down to the Now on TV card.
        SettingsTest.press(activity, "down", "focus: FontTextView");
        StartHost.press(activity, "down");
        StartHost.press(activity, "ok");
        StartHost.await(() -> StartHost.screen(activity).contains("P208"), 30000);
        StartHost.await(() -> !StartHost.screen(activity).contains("LivePlayerFragment"), 30000);

        StartHost.press(activity, "right");
        StartHost.await(() -> StartHost.screen(activity).contains(StartHost.PLAYER_ERROR + ", 1, 2, 3"), 10000);
        StartHost.settle(3000);
        StartHost.press(activity, "left");
        StartHost.await(() -> StartHost.screen(activity).contains(StartHost.PLAYER_ERROR + ", 8, 1"), 10000);
        StartHost.settle(3000);
        StartHost.press(activity, "ok");
        String programme = Components.get(TvCacheProxy.class).getCurrentBroadcast("ch-8").getTitle();
        StartHost.await(() -> StartHost.screen(activity).contains("RadioPlayerFragment") && StartHost.screen(activity).contains(programme), 10000);
        String screen = StartHost.screen(activity);
        assertTrue(programme + "\n" + screen, screen.contains("RadioPlayerFragment") && screen.contains(programme));
    }
}
