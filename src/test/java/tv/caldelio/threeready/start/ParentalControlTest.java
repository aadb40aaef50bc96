package tv.caldelio.threeready.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

import parental.ParentalControl;
import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.api.config.SettingKey;
import tv.caldelio.threeready.api.pc.model.ParentalRating;

/**
 * Parental control from the start, logged in as demo (profile rated 18+ at the back end): the
 * settings menu's parental control entry asks for the household PIN, then lists the age ratings.
 */
public class ParentalControlTest extends StartTest {

    /** From the settings menu's first entry (language) down to parental control. */
    private static final String[] TO_PARENTAL_CONTROL = {"down", "down", "down"};

    @Test
    public void chosenAgeRatingIsTheProfilesRatingAfterTheRestart() throws Exception {
        backEnd = StartHost.startBackEnd(0);
        StartHost.logIn("demo", "demo");
        Activity activity = StartHost.launch();
        StartHost.awaitHome(activity);
        // The profile's 18+ is the lock level: content rated 12 plays without the PIN.
        ParentalControl lock = Components.get(ParentalControl.class);
        assertFalse(lock.isRatingBlocked(ParentalRating.Companion.create(ParentalRating.ContentRating.FSK12, false)));
        SettingsTest.openSettings(activity);
        openParentalControl(activity);
        String screen = StartHost.screen(activity);
        assertTrue(screen, screen.contains("Всички възрасти")
                && screen.contains("18+"));
        // Below the hint, the first rating: 0+. The start-up flow runs again and ends at home.
        StartHost.press(activity, "down");
        StartHost.settle(300);
        StartHost.press(activity, "ok");
        StartHost.await(() -> StartHost.screen(activity).contains("WelcomeFragment"), 10000);
        StartHost.awaitHome(activity);
        // The profile the back end gives back now carries the chosen rating.
        assertEquals("FSK0", SettingKey.ageRatingId.getStringValue(activity, null));
        // ... and the lock level: content rated 12 now asks for the PIN.
        assertTrue(lock.isRatingBlocked(ParentalRating.Companion.create(ParentalRating.ContentRating.FSK12, false)));
    }

    @Test
    public void wrongPinsUpToTheLimitBlockThePinEntry() throws Exception {
        backEnd = StartHost.startBackEnd(0);
        StartHost.logIn("demo", "demo");
        Activity activity = StartHost.launch();
        StartHost.awaitHome(activity);
        SettingsTest.openSettings(activity);
        // The config allows three wrong PINs (pin_attempts_number): the third blocks the entry.
        SettingsTest.enterPin(activity, TO_PARENTAL_CONTROL, "0000");
        StartHost.await(() -> StartHost.screen(activity).contains("Грешен ПИН"), 10000);
        SettingsTest.type(activity, "0000");
        assertFalse(StartHost.screen(activity), StartHost.screen(activity).contains("ПИН кодът е блокиран"));
        SettingsTest.type(activity, "0000");
        StartHost.await(() -> StartHost.screen(activity).contains("ПИН кодът е блокиран"), 10000);
        String screen = StartHost.screen(activity);
        assertTrue(screen, screen.contains("ПИН кодът е блокиран") && !screen.contains("[ParentalControlFragment]"));
        // Closed and opened again, the entry stays blocked until the stored time has passed.
        StartHost.press(activity, "back");
        StartHost.await(() -> !StartHost.screen(activity).contains("[PinDialog]"), 10000);
        StartHost.settle(500);
        StartHost.press(activity, "ok");
        StartHost.await(() -> StartHost.screen(activity).contains("ПИН кодът е блокиран"), 10000);
        screen = StartHost.screen(activity);
        assertTrue(screen, screen.contains("[PinDialog]") && screen.contains("ПИН кодът е блокиран"));
    }

    /** Settings menu > parental control, then the household PIN. */
    private static void openParentalControl(Activity activity) {
        SettingsTest.enterPin(activity, TO_PARENTAL_CONTROL, "1234");
        StartHost.await(() -> StartHost.screen(activity).contains("[ParentalControlFragment]"), 10000);
        StartHost.settle(1000);
    }
}
