package tv.caldelio.threeready.start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

/**
 * Logged in as demo: the settings' device management lists the household's devices (this TV, the
 * living room box, a phone still locked for 12 days) and removes one.
 */
public class DevicesTest extends StartTest {

    @Test
    public void devicesAreListedAndOneIsRemoved() throws Exception {
        backEnd = StartHost.startBackEnd(0);
        StartHost.logIn("demo", "demo");
        Activity activity = StartHost.launch();
        await(activity, "HomeFragment");
        StartHost.settle(1500);
        SettingsTest.openSettings(activity);
        StartHost.await(() -> StartHost.screen(activity).contains("[MainSettingsFragment]")
                && !StartHost.screen(activity).contains("focus: none"), 20000);
        for (String key : new String[] {"down", "down", "down", "down", "down", "ok"}) {
            StartHost.press(activity, key);
        }
        String screen = await(activity, "Maria's phone");
        assertTrue(screen, screen.contains("[DeviceManagementFragment]") && screen.contains("3 от 5 устройства")
                && screen.contains("Living room") && screen.contains("Телевизор Android"));
        // In the back end's order: the living room box (focused), this TV, the phone.
        StartHost.press(activity, "right");
        StartHost.press(activity, "right");
        screen = await(activity, "Може да се премахне след 12 дни");
        assertTrue(screen, screen.contains("Може да се премахне след 12 дни"));
        StartHost.press(activity, "left");
        StartHost.press(activity, "left");
        StartHost.press(activity, "ok");
        screen = await(activity, "focus: FontTextView \"Премахни\"");
        assertTrue(screen, screen.contains("Да премахна ли Living room?"));
        StartHost.press(activity, "ok");
        // The grid lets the card go with its next frame.
        StartHost.await(() -> StartHost.screen(activity).contains("2 от 5 устройства")
                && !StartHost.screen(activity).contains("Living room"), 20000);
        screen = StartHost.screen(activity);
        assertTrue(screen, screen.contains("2 от 5 устройства"));
        assertFalse(screen, screen.contains("Living room"));
        assertFalse(backEnd.deviceIds().contains("stb-living-room"));
    }

    private static String await(Activity activity, String text) {
        StartHost.await(() -> StartHost.screen(activity).contains(text), 20000);
        return StartHost.screen(activity);
    }
}
