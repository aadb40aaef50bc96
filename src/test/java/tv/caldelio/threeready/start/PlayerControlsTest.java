package tv.caldelio.threeready.start;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.api.tv.TvCacheProxy;

/**
 * From the start, logged in, keys only: in the live player after the player SDK's refusal (its
 * licence check, error P208), the error overlay leaves one control, the info button, and it has
 * the focus. Back hides the controls and OK shows them again, the focus on info; OK on it opens
 * the playing programme's details. Back from there resumes the channel (the details page's back;
 * its first back only hides the channel banner the resume shows), back in the player hides its
 * controls and the next back leaves the player for home.
 */
public class PlayerControlsTest extends StartTest {

    @Test
    public void infoOpensTheProgrammeAndBackLeavesThePlayer() throws Exception {
        backEnd = StartHost.startBackEnd(0);
        StartHost.logIn("demo", "demo");
        Activity activity = StartHost.launch();
        StartHost.await(() -> StartHost.screen(activity).contains("На живо"), 60000);
        StartHost.settle(2000);
        // Down to the hero's actions, down to the Now on TV card.
        SettingsTest.press(activity, "down", "focus: FontTextView");
        StartHost.press(activity, "down");
        StartHost.press(activity, "ok");
        StartHost.await(() -> StartHost.screen(activity).contains("P208")
                && StartHost.screen(activity).contains("Информация"), 30000);
        String screen = StartHost.screen(activity);
        assertTrue(screen, screen.contains("LivePlayerFragment") && screen.contains("P208")
                && screen.contains("Информация") && screen.contains("focus: PlayerIconView"));

        // Back hides the controls (the error stays); OK brings them back, the focus on info again.
        StartHost.press(activity, "back");
        StartHost.await(() -> !StartHost.screen(activity).contains("Информация"), 5000);
        screen = StartHost.screen(activity);
        assertTrue(screen, screen.contains("P208") && !screen.contains("Информация"));
        StartHost.press(activity, "ok");
        StartHost.await(() -> StartHost.screen(activity).contains("Информация"), 5000);
        screen = StartHost.screen(activity);
        assertTrue(screen, screen.contains("Информация") && screen.contains("focus: PlayerIconView"));

        String programme = Components.get(TvCacheProxy.class).getCurrentBroadcast("ch-1").getTitle();
        StartHost.press(activity, "ok");
        StartHost.await(() -> StartHost.screen(activity).contains("BroadcastDetailsFragment")
                && StartHost.screen(activity).contains(programme), 10000);
        screen = StartHost.screen(activity);
        assertTrue(programme + "\n" + screen, screen.contains("BroadcastDetailsFragment") && screen.contains(programme));

        StartHost.press(activity, "back");
        StartHost.settle(1500);
        StartHost.press(activity, "back");
        StartHost.await(() -> StartHost.screen(activity).contains("LivePlayerFragment")
                && StartHost.screen(activity).contains("Информация"), 10000);
        screen = StartHost.screen(activity);
        assertTrue(screen, screen.contains("LivePlayerFragment") && screen.contains("Информация"));

        StartHost.press(activity, "back");
        StartHost.await(() -> !StartHost.screen(activity).contains("Информация"), 5000);
        screen = StartHost.screen(activity);
        assertTrue(screen, screen.contains("LivePlayerFragment") && screen.contains("P208")
                && !screen.contains("Информация"));
        StartHost.press(activity, "back");
        StartHost.await(() -> StartHost.screen(activity).contains("HomeFragment"), 5000);
        screen = StartHost.screen(activity);
        assertTrue(screen, screen.contains("HomeFragment") && !screen.contains("LivePlayerFragment"));
    }
}
