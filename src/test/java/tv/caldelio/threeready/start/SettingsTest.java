package tv.caldelio.threeready.start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

import app.theme.ThemePrefs;
import tv.caldelio.lib.di.Components;

/**
 * The settings from the start, logged in as demo: up from the page to the menu, right along the
 * menu items past search to the settings icon, OK.
 */
public class SettingsTest extends StartTest {

    /** Six menu items, search and settings: more rights than needed end on settings all the same. */
    static final String[] TO_SETTINGS = {"up", "right", "right", "right", "right", "right", "right", "right", "right", "ok"};

    /** From the settings menu's first entry (language) down to the PIN entry. */
    private static final String[] TO_PIN = {"down", "down", "down", "down"};

    @Test
    public void settingsIconOpensTheSettingsMenuWithItsEntries() throws Exception {
        Activity activity = startAtHome();
        openSettings(activity);
        String screen = StartHost.screen(activity);
        assertTrue(screen, screen.contains("[MainSettingsFragment]"));
        // The demo TV speaks Bulgarian (its device language at the back end).
        assertTrue(screen, screen.contains("Език") && screen.contains("ПИН") && screen.contains("Изход от профила"));
    }

    @Test
    public void choosingEnglishAsTheAppLanguageTurnsTheTextsEnglish() throws Exception {
        Activity activity = startAtHome();
        openSettings(activity);
        // Language > App language > the second entry, English.
        press(activity, "ok", "[LanguageSettingsFragment]");
        press(activity, "ok", "[UiLanguagesPreferenceSettingsFragment]");
        StartHost.press(activity, "down");
        StartHost.settle(300);
        StartHost.press(activity, "ok");
        // The start-up flow runs again in the new language and ends at home, no dialog left.
        StartHost.await(() -> StartHost.screen(activity).contains("WelcomeFragment"), 10000);
        StartHost.awaitHome(activity);
        openSettings(activity);
        String screen = StartHost.screen(activity);
        assertTrue(screen, screen.contains("Language") && screen.contains("Log out"));
        assertFalse(screen, screen.contains("Език"));
    }

    @Test
    public void changedPinIsTheOneTheBackEndAsksFor() throws Exception {
        Activity activity = startAtHome();
        openSettings(activity);
        openPinSettingsWith(activity, "1234");
        // Change PIN: the new PIN, then the same again to confirm.
        press(activity, "ok", "[ChangePinDialog]");
        type(activity, "5678");
        type(activity, "5678");
        StartHost.await(() -> !StartHost.screen(activity).contains("[ChangePinDialog]"), 10000);
        // Back in the settings menu, the PIN entry takes the new PIN only.
        StartHost.press(activity, "back");
        StartHost.await(() -> !StartHost.screen(activity).contains("[PinSettingsFragment]"), 10000);
        StartHost.settle(500);
        press(activity, "ok", "[PinDialog]");
        awaitPinInput(activity);
        type(activity, "5678");
        StartHost.await(() -> StartHost.screen(activity).contains("[PinSettingsFragment]"), 10000);
        String screen = StartHost.screen(activity);
        assertTrue(screen, screen.contains("[PinSettingsFragment]"));
    }

    @Test
    public void wrongPinKeepsThePinSettingsClosed() throws Exception {
        Activity activity = startAtHome();
        openSettings(activity);
        enterPin(activity, TO_PIN, "4321");
        StartHost.await(() -> StartHost.screen(activity).contains("Грешен ПИН"), 10000);
        StartHost.settle(500);
        String screen = StartHost.screen(activity);
        assertTrue(screen, screen.contains("Грешен ПИН") && screen.contains("[PinDialog]"));
        assertFalse(screen, screen.contains("[PinSettingsFragment]"));
    }

    @Test
    public void choosingTheDarkThemeTurnsTheAppDark() throws Exception {
        Activity activity = startAtHome();
        openSettings(activity);
        // Appearance: light (checked while no theme is stored), then dark.
        StartHost.press(activity, "down");
        StartHost.settle(200);
        press(activity, "ok", "[AppearanceSettingsFragment]");
        StartHost.press(activity, "down");
        StartHost.settle(300);
        StartHost.press(activity, "ok");
        // The start-up flow runs again and ends at home, the app's theme read as dark.
        StartHost.await(() -> StartHost.screen(activity).contains("WelcomeFragment"), 10000);
        StartHost.awaitHome(activity);
        assertFalse(Components.get(ThemePrefs.class).isLightTheme());
    }

    private Activity startAtHome() throws Exception {
        backEnd = StartHost.startBackEnd(0);
        StartHost.logIn("demo", "demo");
        Activity activity = StartHost.launch();
        StartHost.awaitHome(activity);
        return activity;
    }

    /** From home, the remote's way to the settings menu: up to the menu, right to the settings icon, OK. */
    static void openSettings(Activity activity) {
        for (int i = 0; i < TO_SETTINGS.length - 1; i++) {
            StartHost.press(activity, TO_SETTINGS[i]);
            StartHost.settle(200);
        }
        StartHost.await(() -> StartHost.screen(activity).contains("#right_menu_icon"), 5000);
        press(activity, "ok", "[MainSettingsFragment]");
    }

    /** Settings menu > PIN, then the PIN entry: the given PIN opens the PIN settings. */
    private static void openPinSettingsWith(Activity activity, String pin) {
        enterPin(activity, TO_PIN, pin);
        StartHost.await(() -> StartHost.screen(activity).contains("[PinSettingsFragment]"), 10000);
        StartHost.settle(1000);
    }

    /** Down the settings menu by the given keys to an entry behind the PIN, OK, and the PIN. */
    static void enterPin(Activity activity, String[] toEntry, String pin) {
        for (String key : toEntry) {
            StartHost.press(activity, key);
            StartHost.settle(200);
        }
        press(activity, "ok", "[PinDialog]");
        awaitPinInput(activity);
        type(activity, pin);
    }

    /** The PIN dialog shows its input once it has read its attempt settings. */
    private static void awaitPinInput(Activity activity) {
        StartHost.await(() -> StartHost.screen(activity).contains("#search_field_input"), 10000);
    }

    /** Digits one by one, as the remote's number keys give them. */
    static void type(Activity activity, String digits) {
        for (char digit : digits.toCharArray()) {
            StartHost.press(activity, "type " + digit);
            StartHost.settle(200);
        }
        StartHost.settle(800);
    }

    static void press(Activity activity, String key, String next) {
        StartHost.press(activity, key);
        StartHost.await(() -> StartHost.screen(activity).contains(next), 10000);
        StartHost.settle(500);
    }
}
