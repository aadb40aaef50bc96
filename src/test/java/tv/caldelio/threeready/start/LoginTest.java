package tv.caldelio.threeready.start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * The login screen of the start-up flow, used with the remote: e-mail, down, password, down, OK.
 */
public class LoginTest extends StartTest {

    @Test
    public void demoLogsInAndTheStartGoesOnPastTheLogin() throws Exception {
        Activity activity = logInFromTheStart("demo", "demo");
        StartHost.await(() -> backEnd.requests().stream().anyMatch(r -> r.contains("gqlquery=getSetupStepsForOnboarding")), 15000);
        String screen = StartHost.screen(activity);
        assertFalse(screen, screen.contains("AOneLoginFragment"));
        // The TV was new to the back end: it was registered during the login.
        assertTrue(backEnd.requests().stream().anyMatch(r -> r.contains("gqlquery=createDevice")));
    }

    @Test
    public void wrongPasswordShowsLoginFailed() throws Exception {
        Activity activity = logInFromTheStart("demo", "wrong");
        StartHost.await(() -> StartHost.screen(activity).contains("Login failed"), 15000);
        String screen = StartHost.screen(activity);
        assertTrue(screen, screen.contains("Login failed"));
        assertTrue(screen, screen.contains("AOneLoginFragment"));
    }

    @Test
    public void emptyEmailIsRefusedBeforeAnyRequest() throws Exception {
        Activity activity = logInFromTheStart("", "demo");
        StartHost.await(() -> StartHost.screen(activity).contains("Please enter your e-mail."), 15000);
        String screen = StartHost.screen(activity);
        assertTrue(screen, screen.contains("Please enter your e-mail."));
        assertFalse(backEnd.requests().stream().anyMatch(r -> r.contains("/session/Login")));
    }

    @Test
    public void aNewStartAfterTheLoginGoesStraightHome() throws Exception {
        Activity first = logInFromTheStart("demo", "demo");
        StartHost.await(() -> StartHost.screen(first).contains("HomeFragment"), 20000);
        first.finish();
        int before = backEnd.requests().size();
        newProcess();
        Activity second = StartHost.launch();
        List<String> screens = new ArrayList<>();
        StartHost.await(() -> screens.add(StartHost.screen(second)) && screens.get(screens.size() - 1).contains("HomeFragment"), 20000);
        String screen = screens.get(screens.size() - 1);
        assertTrue(screen, screen.contains("HomeFragment"));
        assertFalse(screens.stream().anyMatch(s -> s.contains("AOneLoginFragment")));
        // The stored session is taken up again: no new login with the password.
        assertFalse(backEnd.requests().subList(before, backEnd.requests().size()).stream().anyMatch(r -> r.contains("/session/Login")));
    }

    /**
     * The app's process starts again on the same app data: a new Application (as the system makes
     * for a new process) runs its onCreate and registers the app's components afresh.
     */
    static void newProcess() throws Exception {
        Application running = RuntimeEnvironment.getApplication();
        Application app = running.getClass().getDeclaredConstructor().newInstance();
        Method attach = Application.class.getDeclaredMethod("attach", Context.class);
        attach.setAccessible(true);
        attach.invoke(app, running.getBaseContext());
        app.onCreate();
    }

    private Activity logInFromTheStart(String user, String password) throws Exception {
        backEnd = StartHost.startBackEnd(0);
        // Demo's TV was set up before; its household's setup is done at the back end.
        StartHost.tvSetUpBefore();
        Activity activity = StartHost.launch();
        StartHost.await(() -> StartHost.screen(activity).contains("focus: EditText #form_second_input"), 15000);
        for (String key : new String[] {"type " + user, "down", "type " + password, "down", "ok"}) {
            StartHost.press(activity, key);
        }
        return activity;
    }
}
