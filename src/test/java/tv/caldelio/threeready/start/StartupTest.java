package tv.caldelio.threeready.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.PowerManager;

import org.junit.Test;

/**
 * The start as the TV runs it: the launcher activity, the start-up flow against the stand-in back end.
 */
public class StartupTest extends StartTest {

    @Test
    public void startRunsTheStartupFlowToTheLoginScreen() throws Exception {
        backEnd = StartHost.startBackEnd(0);
        Activity activity = StartHost.launch();
        StartHost.settle(8000);
        assertTrue(StartHost.screen(activity), StartHost.screen(activity).contains("AOneLoginFragment"));
    }

    @Test
    public void aFailingStartupStepShowsTheErrorDialogWhoseButtonRestartsTheDevice() throws Exception {
        backEnd = StartHost.startBackEnd(0);
        StartHost.logIn("demo", "demo");
        // A stored session, and then no back end: the authentication step fails.
        backEnd.stop();
        backEnd = null;
        Activity activity = StartHost.launch();
        StartHost.settle(6000);
        String screen = StartHost.screen(activity);
        // The device's language is Bulgarian after that login (its language from the back end).
        assertTrue(screen, screen.contains("[AlertDialog]") && screen.contains("Стартирането не е възможно"));
        StartHost.press(activity, "down");
        StartHost.press(activity, "ok");
        PowerManager power = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
        assertEquals(1, shadowOf(power).getTimesRebooted());
    }

    @Test
    public void withTheConfigServerDownTheShippedConfigAndStringsStartTheApp() throws Exception {
        backEnd = StartHost.startBackEnd(0);
        backEnd.stop();
        backEnd = null;
        Activity activity = StartHost.launch();
        StartHost.settle(8000);
        // The shipped fallback config and strings carry the start to the login screen.
        String screen = StartHost.screen(activity);
        assertTrue(screen, screen.contains("[AOneLoginFragment]"));
        assertTrue(screen, screen.contains("Log in"));
    }
}
