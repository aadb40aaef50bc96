/*
 * Drives a demo login by keys alone from home into settings, down to the logout entry and through
 * its confirmation, then checks that the login screen shows and that a logout request reached the
 * back end. The await helper polls the screen dump for a text and hands back a fresh dump.
 */
package tv.caldelio.threeready.start;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

/**
 * Logged in as demo: the settings' last entry logs out, after a confirmation, back to the login.
 */
public class LogoutTest extends StartTest {

    @Test
    public void logoutFromTheSettingsConfirmedGoesBackToTheLogin() throws Exception {
        backEnd = StartHost.startBackEnd(0);
        StartHost.logIn("demo", "demo");
        Activity activity = StartHost.launch();
        await(activity, "HomeFragment");
        StartHost.settle(1500);
        SettingsTest.openSettings(activity);
        // Waits until something in settings holds the focus; until then, the downs below would
        // move nothing.
        StartHost.await(() -> StartHost.screen(activity).contains("[MainSettingsFragment]")
                && !StartHost.screen(activity).contains("focus: none"), 20000);
        for (int i = 0; i < 9; i++) {
            StartHost.press(activity, "down");
        }
        StartHost.press(activity, "ok");
        // The confirmation's logout button takes the focus once its window has it.
        String screen = await(activity, "focus: FontTextView \"Изход\"");
        assertTrue(screen, screen.contains("Да изляза ли от профила на този телевизор?"));
        // Counted before the confirming OK, so the check below searches only requests made after
        // it, not the login's own.
        int before = backEnd.requests().size();
        StartHost.press(activity, "ok");
        screen = await(activity, "AOneLoginFragment");
        assertTrue(screen, screen.contains("AOneLoginFragment"));
        assertTrue(backEnd.requests().subList(before, backEnd.requests().size()).stream()
                .anyMatch(r -> r.contains("gqlquery=logout")));
    }

    private static String await(Activity activity, String text) {
        StartHost.await(() -> StartHost.screen(activity).contains(text), 20000);
        return StartHost.screen(activity);
    }
}
