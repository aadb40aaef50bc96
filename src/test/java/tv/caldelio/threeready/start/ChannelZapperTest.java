package tv.caldelio.threeready.start;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.api.tv.TvCacheProxy;

/**
 * From the start, logged in, keys only: in the live player (ch-1 tuned from home's Now on TV card,
 * until the player SDK's refusal), "right" opens the mini EPG with its channel zapper on the
 * playing channel, "right" moves the zapper on through the channels, OK tunes the chosen one
 * (Sport Plus) and the guide gives way to the live player showing that channel's programme.
 */
public class ChannelZapperTest extends StartTest {

    @Test
    public void rightOpensTheZapperWhichMovesAndTunesTheChosenChannel() throws Exception {
        backEnd = StartHost.startBackEnd(0);
        StartHost.logIn("demo", "demo");
        Activity activity = StartHost.launch();
        StartHost.await(() -> StartHost.screen(activity).contains("На живо"), 60000);
        StartHost.settle(2000);
        StartHost.press(activity, "down");
        StartHost.press(activity, "ok");
        StartHost.await(() -> StartHost.screen(activity).contains("P208"), 30000);
        // Without a key the player's overlay fades out (the player UI's disappear time); once gone,
        // left/right go to the guide.
        StartHost.await(() -> !StartHost.screen(activity).contains("LivePlayerFragment"), 30000);

        StartHost.press(activity, "right");
        StartHost.await(() -> StartHost.screen(activity).contains(StartHost.PLAYER_ERROR + ", 1, 2, 3"), 10000);
        String screen = StartHost.screen(activity);
        // The zapper's row starts at the playing channel.
        assertTrue(screen, screen.contains("MiniEpgFragment") && screen.contains(StartHost.PLAYER_ERROR + ", 1, 2, 3"));
        StartHost.settle(3000);
        StartHost.press(activity, "right");
        StartHost.settle(3000);
        StartHost.press(activity, "right");
        StartHost.await(() -> StartHost.screen(activity).contains(StartHost.PLAYER_ERROR + ", 3, 4"), 10000);
        assertTrue(StartHost.screen(activity), StartHost.screen(activity).contains(StartHost.PLAYER_ERROR + ", 3, 4"));

        long tunes = backEnd.requests().stream().filter(r -> r.contains("gqlquery=playChannel")).count();
        StartHost.press(activity, "ok");
        String programme = Components.get(TvCacheProxy.class).getCurrentBroadcast("ch-3").getTitle();
        StartHost.await(() -> StartHost.screen(activity).contains(programme), 10000);
        screen = StartHost.screen(activity);
        assertTrue(programme + "\n" + screen, screen.contains("LivePlayerFragment") && screen.contains(programme)
                && !screen.contains("MiniEpgFragment"));
        StartHost.await(() -> backEnd.requests().stream().filter(r -> r.contains("gqlquery=playChannel")).count() > tunes, 10000);
        assertTrue(backEnd.requests().toString(),
                backEnd.requests().stream().filter(r -> r.contains("gqlquery=playChannel")).count() > tunes);
    }
}
