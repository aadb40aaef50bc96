package tv.caldelio.threeready.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * From the start, logged in: back on home's own page asks whether to leave the app (home's back
 * handler, the navigator's exit question), with home still under the question.
 */
public class HomeBackTest extends StartTest {

    @Test
    public void backOnHomeAsksToLeaveTheApp() throws Exception {
        Activity activity = backOnHome();
        String screen = StartHost.screen(activity);
        assertTrue(screen, screen.contains("HomeFragment > [AlertDialog]"));
        assertTrue(screen, screen.contains("Искате ли да излезете от приложението?"));
        assertTrue(screen, screen.contains("Home, TV, TV guide, Video library, My library"));
    }

    /** Yes on the exit question stops playback, closes the activity and ends the process. */
    @Test
    public void yesOnTheExitQuestionLeavesTheApp() throws Exception {
        Activity activity = backOnHome();
        StartHost.settle(1000);
        StartHost.press(activity, "right");
        assertTrue(StartHost.screen(activity), StartHost.screen(activity).contains("focus: FontTextView \"Да\""));
        // The process's end is caught here (the app's playback transaction logs it), so the tests'
        // JVM lives on.
        List<Integer> exits = new ArrayList<>();
        SecurityManager system = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                exits.add(status);
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission permission) {
            }
        });
        try {
            StartHost.press(activity, "ok");
            StartHost.await(() -> !exits.isEmpty(), 5000);
        } finally {
            System.setSecurityManager(system);
        }
        assertEquals(StartHost.screen(activity), List.of(0), exits);
        assertTrue(activity.isFinishing());
    }

    /** Logged in, back on home: the screen once the exit question shows. */
    private Activity backOnHome() throws Exception {
        backEnd = StartHost.startBackEnd(0);
        StartHost.logIn("demo", "demo");
        Activity activity = StartHost.launch();
        StartHost.awaitHome(activity);
        StartHost.press(activity, "back");
        StartHost.await(() -> StartHost.screen(activity).contains("Искате ли да излезете от приложението?"), 5000);
        return activity;
    }
}
