package tv.caldelio.threeready.start;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;

import java.time.Duration;

/**
 * The running app meets a session the back end no longer takes: the session-expired dialog.
 */
public class SessionExpiredTest extends StartTest {

    @Test
    public void refusedSessionShowsSessionExpiredAndOkGoesBackToTheLogin() throws Exception {
        backEnd = StartHost.startBackEnd(0);
        StartHost.logIn("demo", "demo");
        Activity activity = StartHost.launch();
        StartHost.awaitHome(activity);
        backEnd.expireTokens();
        // Five minutes on: the session keep-alive finds the session refused, and so its refresh.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(301));
        await(activity, "Сесията изтече");
        // The dialog's button takes the focus once its window has it.
        String screen = await(activity, "focus: FontTextView");
        assertTrue(screen, screen.contains("Сесията изтече"));
        assertTrue(screen, screen.contains("focus: FontTextView"));
        StartHost.press(activity, "ok");
        screen = await(activity, "AOneLoginFragment");
        assertTrue(screen, screen.contains("AOneLoginFragment"));
    }

    private static String await(Activity activity, String text) {
        StartHost.await(() -> StartHost.screen(activity).contains(text), 10000);
        return StartHost.screen(activity);
    }
}
