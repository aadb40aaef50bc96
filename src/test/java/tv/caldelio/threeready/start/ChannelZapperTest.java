package tv.caldelio.threeready.start;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.function.Predicate;

import org.junit.Test;

import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.api.tv.TvCacheProxy;
import tv.caldelio.threeready.api.tv.model.Broadcast;

/**
 * From the start, logged in, keys only: in the live player (ch-1 tuned from home's Now on TV card,
 * until the player SDK's refusal), "right" opens the mini EPG with its channel zapper on the
 * playing channel and the guide under it on that channel's programme on air, "right" moves the
 * zapper on through the channels (the guide to each one's programme on air), OK tunes the chosen one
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
        // Down to the hero's actions, down to the Now on TV card.
        SettingsTest.press(activity, "down", "focus: FontTextView");
        StartHost.press(activity, "down");
        StartHost.press(activity, "ok");
        StartHost.await(() -> StartHost.screen(activity).contains("P208"), 30000);
        // Without a key the player's overlay fades out (the player UI's disappear time); once gone,
        // left/right go to the guide.
        StartHost.await(() -> !StartHost.screen(activity).contains("LivePlayerFragment"), 30000);

        StartHost.press(activity, "right");
        // The zapper's row starts at the playing channel, the guide at its programme on air.
        assertZapperOnAir(activity, ", 1, 2, 3", "ch-1");
        assertTrue(StartHost.screen(activity), StartHost.screen(activity).contains("MiniEpgFragment"));
        StartHost.settle(3000);
        StartHost.press(activity, "right");
        assertZapperOnAir(activity, ", 2, 3", "ch-2");
        StartHost.settle(3000);
        StartHost.press(activity, "right");
        assertZapperOnAir(activity, ", 3, 4", "ch-3");

        long tunes = count("gqlquery=playChannel");
        StartHost.press(activity, "ok");
        String programme = Components.get(TvCacheProxy.class).getCurrentBroadcast("ch-3").getTitle();
        // The guide's cards show the programme too: await the player in the guide's place.
        Predicate<String> tuned = screen -> screen.contains("LivePlayerFragment") && screen.contains(programme)
                && !screen.contains("MiniEpgFragment");
        StartHost.await(() -> tuned.test(StartHost.screen(activity)), 10000);
        String screen = StartHost.screen(activity);
        assertTrue(programme + "\n" + screen, tuned.test(screen));
        StartHost.await(() -> count("gqlquery=playChannel") > tunes, 10000);
        assertTrue(backEnd.requests().toString(),
                count("gqlquery=playChannel") > tunes);
    }

    /** The zapper's row starts at the channel (its number first), the guide at its programme on air. */
    private static void assertZapperOnAir(Activity activity, String row, String channelId) {
        Predicate<String> shown = screen -> screen.contains(StartHost.PLAYER_ERROR + row) && opensOnAir(screen, channelId);
        StartHost.await(() -> shown.test(StartHost.screen(activity)), 10000);
        String screen = StartHost.screen(activity);
        assertTrue(String.join(", ", onAir(channelId)) + "\n" + screen, shown.test(screen));
    }

    /** The channel's programme on air, as the cache has it: its card's times, then its title. */
    private static String[] onAir(String channelId) {
        Broadcast broadcast = Components.get(TvCacheProxy.class).getCurrentBroadcast(channelId);
        SimpleDateFormat date = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat time = new SimpleDateFormat("HH:mm");
        // Today's, or yesterday's for one begun before midnight.
        String day = date.format(broadcast.getVisibleStartTime()).equals(date.format(new Date())) ? "Днес" : "Вчера";
        return new String[] {day + "  I  " + time.format(broadcast.getVisibleStartTime()) + " - "
                + time.format(broadcast.getStartTime()), broadcast.getTitle()};
    }

    /**
     * The guide's first card is the channel's programme on air, and no card says the channel is not
     * available.
     */
    private static boolean opensOnAir(String screen, String channelId) {
        String[] onAir = onAir(channelId);
        String guide = screen.substring(Math.max(0, screen.indexOf("Програма, ")));
        int times = guide.indexOf(onAir[0]);
        return times >= 0 && times == guide.indexOf("  I  ") - onAir[0].indexOf("  I  ")
                && guide.indexOf(", " + onAir[1] + ", ", times) > times
                && !screen.contains("Каналът не е достъпен") && !screen.contains("За този канал е нужен интернет");
    }
}
