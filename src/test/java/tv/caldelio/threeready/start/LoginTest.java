package tv.caldelio.threeready.start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.util.function.BooleanSupplier;

import stubs.backend.BackEnd;

/**
 * The login screen of the start-up flow, used with the remote: e-mail, down, password, down, OK.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class LoginTest {

    private BackEnd backEnd;

    @After
    public void stopBackEnd() {
        if (backEnd != null) {
            backEnd.stop();
        }
    }

    @Test
    public void demoLogsInAndTheStartGoesOnPastTheLogin() throws Exception {
        Activity activity = logInFromTheStart("demo", "demo");
        await(() -> backEnd.requests().stream().anyMatch(r -> r.contains("gqlquery=getSetupStepsForOnboarding")));
        String screen = StartHost.screen(activity);
        assertFalse(screen, screen.contains("AOneLoginFragment"));
        // The TV was new to the back end: it was registered during the login.
        assertTrue(backEnd.requests().stream().anyMatch(r -> r.contains("gqlquery=createDevice")));
    }

    @Test
    public void wrongPasswordShowsLoginFailed() throws Exception {
        Activity activity = logInFromTheStart("demo", "wrong");
        await(() -> StartHost.screen(activity).contains("ActionBarDialog"));
        String screen = StartHost.screen(activity);
        assertTrue(screen, screen.contains("Login failed"));
        assertTrue(screen, screen.contains("AOneLoginFragment"));
    }

    @Test
    public void emptyEmailIsRefusedBeforeAnyRequest() throws Exception {
        Activity activity = logInFromTheStart("", "demo");
        await(() -> StartHost.screen(activity).contains("ActionBarDialog"));
        String screen = StartHost.screen(activity);
        assertTrue(screen, screen.contains("Please enter your e-mail."));
        assertFalse(backEnd.requests().stream().anyMatch(r -> r.contains("/session/Login")));
    }

    private Activity logInFromTheStart(String user, String password) throws Exception {
        backEnd = StartHost.startBackEnd(0);
        Activity activity = StartHost.launch();
        await(() -> StartHost.screen(activity).contains("focus: EditText #form_second_input"));
        for (String key : new String[] {"type " + user, "down", "type " + password, "down", "ok"}) {
            StartHost.press(activity, key);
        }
        return activity;
    }

    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            StartHost.settle(100);
        }
    }
}
