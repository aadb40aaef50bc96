package tv.caldelio.threeready.start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager.RemoteUserInfo;
import android.view.KeyEvent;

import java.lang.ref.Reference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;

import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.assistent.MediaSessionController;
import tv.caldelio.threeready.player.PlaybackEventListener;
import tv.caldelio.threeready.player.PlayerController2;
import tv.caldelio.threeready.player.commands.ResumeCommand;
import tv.caldelio.threeready.player.commands.base.Command;
import tv.caldelio.threeready.player.contract.FailureReason;
import tv.caldelio.threeready.player.model.PlaybackDetails;
import tv.caldelio.threeready.ui.generic.activity.BaseActivity2;

/**
 * Playback from the start, keys only, up to the player SDK's licence check (no native libraries,
 * so the SDK refuses): the streaming session is opened at the back end and closed again after the
 * error, which reaches the player's error overlay with the error config's translated text. Content
 * rated above the household's lock level asks for the PIN first; the host's media keys reach the
 * player through the app's media session.
 */
public class PlaybackTest extends StartTest {

    @Test
    public void liveTuneOpensTheSessionAndClosesItAfterTheTranslatedError() throws Exception {
        Activity activity = tuneTheLiveCard("demo");
        String screen = StartHost.screen(activity);
        assertTrue(screen, screen.contains("P208") && !screen.contains("ERR_PLAYER_GENERIC_MESSAGE"));
        assertTrue(screen, screen.contains("Възпроизвеждането в момента не е възможно"));
        StartHost.await(() -> backEnd.requests().toString().contains("gqlquery=stopPlayback"), 10000);
        String requests = backEnd.requests().toString();
        assertTrue(requests, requests.contains("gqlquery=playChannel")
                && requests.indexOf("gqlquery=playChannel") < requests.indexOf("gqlquery=stopPlayback"));
    }

    @Test
    public void channelAboveTheLockLevelAsksForThePin() throws Exception {
        // young's profile is rated 12+; Docu World (5) is rated 16+ whatever it shows.
        Activity activity = tuneTheLiveCard("young");
        long tunes = count("gqlquery=playChannel");
        StartHost.press(activity, "5");
        StartHost.await(() -> StartHost.screen(activity).contains("5 - Docu World"), 20000);
        StartHost.settle(1000);
        StartHost.press(activity, "ok");
        StartHost.await(() -> StartHost.screen(activity).contains("#search_field_input"), 20000);
        StartHost.settle(500);
        SettingsTest.type(activity, "0000");
        // The right PIN only once the wrong one is answered: digits typed while its check is
        // still out land on the filled row (the hidden input keeps them all, e.g. "00002468").
        StartHost.await(() -> StartHost.screen(activity).contains("Грешен ПИН"), 30000);
        assertTrue(StartHost.screen(activity), StartHost.screen(activity).contains("Грешен ПИН"));
        assertTrue(backEnd.requests().toString(), count("gqlquery=playChannel") == tunes);
        long stops = count("gqlquery=stopPlayback");
        SettingsTest.type(activity, "2468");
        // The dialog closes itself half a second after the right PIN's answer (resetState), and
        // until then still shows the wrong one's texts; the play may reach the licence check sooner.
        StartHost.await(() -> count("gqlquery=stopPlayback") > stops
                && !StartHost.screen(activity).contains("[PinDialog]"), 30000);
        String screen = StartHost.screen(activity);
        assertTrue(backEnd.requests().toString(), count("gqlquery=playChannel") == tunes + 1);
        assertFalse(screen, screen.contains("[PinDialog]"));
        assertTrue(screen, screen.contains("P208") && screen.contains("Възпроизвеждането в момента не е възможно"));
    }

    @Test
    public void mediaKeysThroughTheSessionReachThePlayer() throws Exception {
        Activity activity = tuneTheLiveCard("demo");
        List<Command> commands = new CopyOnWriteArrayList<>();
        PlayerController2 player = Components.get(PlayerController2.class);
        // The player holds its callbacks weakly: kept here until the last key's command has come,
        // or a garbage collection between the keys drops it and the PLAY command goes unheard.
        PlaybackEventListener listener = new PlaybackEventListener() {
            @Override
            public void onCommandExecuted(Command command, PlaybackDetails details) {
                commands.add(command);
            }

            @Override
            public void onCommandFailed(Command command, PlaybackDetails details, FailureReason reason, Throwable error) {
                commands.add(command);
            }
        };
        player.registerCallback(listener);
        for (int key : new int[] {KeyEvent.KEYCODE_MEDIA_PAUSE, KeyEvent.KEYCODE_MEDIA_PLAY}) {
            commands.clear();
            mediaButton(activity, key);
            StartHost.await(() -> !commands.isEmpty(), 10000);
            assertFalse(KeyEvent.keyCodeToString(key), commands.isEmpty());
        }
        // PLAY resumes the paused player.
        assertTrue(commands.toString(), commands.get(0) instanceof ResumeCommand);
        Reference.reachabilityFence(listener);
    }

    /**
     * A media key as the system hands it to the app's media session (its session callback stub
     * calls dispatchMediaButton; Robolectric has no session service to route the host's keys).
     */
    private static void mediaButton(Activity activity, int keyCode) throws Exception {
        Field controller = BaseActivity2.class.getDeclaredField("mediaSessionController");
        controller.setAccessible(true);
        Field session = MediaSessionController.class.getDeclaredField("mediaSession");
        session.setAccessible(true);
        Method dispatch = MediaSession.class.getDeclaredMethod("dispatchMediaButton", RemoteUserInfo.class, Intent.class);
        dispatch.setAccessible(true);
        Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        dispatch.invoke(session.get(controller.get(activity)), new RemoteUserInfo("android", 1000, 1000), intent);
    }

    /**
     * Logged in, from home: down past the hero's actions to the Now on TV card, OK tunes it, until
     * the playback error.
     */
    private Activity tuneTheLiveCard(String user) throws Exception {
        backEnd = StartHost.startBackEnd(0);
        StartHost.logIn(user, user);
        Activity activity = StartHost.launch();
        StartHost.await(() -> StartHost.screen(activity).contains("На живо"), 60000);
        StartHost.settle(2000);
        // Down to the hero's actions, down to the Now on TV card.
        SettingsTest.press(activity, "down", "focus: FontTextView");
        StartHost.press(activity, "down");
        StartHost.press(activity, "ok");
        StartHost.await(() -> StartHost.screen(activity).contains("P208"), 30000);
        return activity;
    }
}
