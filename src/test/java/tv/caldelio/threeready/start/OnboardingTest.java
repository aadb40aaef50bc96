package tv.caldelio.threeready.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import app.theme.ThemePrefs;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.api.config.SettingKey;

/**
 * The first-time setup from the start: newcomer's household has done none of it, so after the
 * first login each screen of the config's setup shows in turn (language, privacy policy, region,
 * PIN, view control, theme, age rating, the custom screen), then home.
 */
public class OnboardingTest extends StartTest {

    @Test
    public void eachSetupScreenTakesItsChoiceThenHomeAndTheNextStartGoesStraightHome() throws Exception {
        Activity activity = logInAsNewcomerUpToThePin();
        SettingsTest.type(activity, "5678");
        SettingsTest.type(activity, "5678");
        // View control: accept the recommended channels.
        SettingsTest.press(activity, "ok", "[ThemeSelectionFragment]");
        // Theme: the first option, dark.
        SettingsTest.press(activity, "ok", "[AgeRatingSelectionFragment]");
        // Age rating: 18+ is chosen first; two to the left is 12+.
        StartHost.press(activity, "left");
        StartHost.press(activity, "left");
        SettingsTest.press(activity, "ok", "[CustomFtiFragment]");
        // The custom screen: down from its slides to Continue.
        StartHost.press(activity, "down");
        StartHost.press(activity, "ok");
        StartHost.awaitHome(activity);
        assertFalse(Components.get(ThemePrefs.class).isLightTheme());
        assertEquals("FSK12", SettingKey.ageRatingId.getStringValue(activity, null));
        assertTrue(backEnd.requests().stream().anyMatch(r -> r.contains("changeMasterPincode")));

        // The next start: straight home, no setup screen.
        StartHost.closeApp();
        LoginTest.newProcess();
        Activity second = StartHost.launch();
        List<String> screens = new ArrayList<>();
        StartHost.await(() -> screens.add(StartHost.screen(second)) && screens.get(screens.size() - 1).contains("HomeFragment"), 30000);
        assertTrue(screens.get(screens.size() - 1), screens.get(screens.size() - 1).contains("HomeFragment"));
        assertFalse(String.join("\n", screens), screens.stream().map(s -> s.split("\n")[0]).anyMatch(s -> s.contains("Selection") || s.contains("Fti")
                || s.contains("PrivacyPolicyDialog") || s.contains("PinDialogFragment") || s.contains("ViewControlFragment")));
    }

    @Test
    public void aSecondPinUnlikeTheFirstIsRefused() throws Exception {
        Activity activity = logInAsNewcomerUpToThePin();
        SettingsTest.type(activity, "5678");
        SettingsTest.type(activity, "1234");
        StartHost.await(() -> StartHost.screen(activity).contains("The PINs do not match"), 10000);
        String screen = StartHost.screen(activity);
        assertTrue(screen, screen.contains("The PINs do not match") && screen.contains("[PinDialogFragment]"));
        assertFalse(backEnd.requests().stream().anyMatch(r -> r.contains("changeMasterPincode")));

        // Closed in the middle of the setup, the setup stops with the app: no step goes on to show
        // its next screen over the closed activity.
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        StartHost.closeApp();
        assertEquals(List.of(), errors);
    }

    /** Logs in from the start as newcomer and takes the setup up to the PIN screen. */
    private Activity logInAsNewcomerUpToThePin() throws Exception {
        backEnd = StartHost.startBackEnd(0);
        Activity activity = StartHost.launch();
        StartHost.await(() -> StartHost.screen(activity).contains("focus: EditText #form_second_input"), 15000);
        for (String key : new String[] {"type newcomer", "down", "type newcomer", "down"}) {
            StartHost.press(activity, key);
        }
        SettingsTest.press(activity, "ok", "[LanguageSelectionFragment]");
        // App language: change it to the second language, English, then continue.
        SettingsTest.press(activity, "ok", "[ChangeLanguageFragment]");
        String list = StartHost.screen(activity);
        StartHost.press(activity, "down");
        StartHost.press(activity, "ok");
        // Back on the language screen once the choice took: its own button reads English and has
        // the focus, the key below goes to it.
        String english = "#detail_card_title \"Change language\"";
        StartHost.await(() -> StartHost.screen(activity).contains(english), 10000);
        String chosen = StartHost.screen(activity);
        assertTrue(list + chosen, chosen.contains(english));
        StartHost.press(activity, "down");
        // Privacy policy: allow.
        SettingsTest.press(activity, "ok", "[PrivacyPolicyDialog]");
        SettingsTest.press(activity, "ok", "[RegionSelectionFragment]");
        // Region: change it to the second region, then continue.
        SettingsTest.press(activity, "ok", "[ChangeRegionFragment]");
        StartHost.press(activity, "down");
        StartHost.press(activity, "ok");
        StartHost.settle(500);
        StartHost.press(activity, "down");
        SettingsTest.press(activity, "ok", "[PinDialogFragment]");
        StartHost.await(() -> StartHost.screen(activity).contains("#search_field_input"), 10000);
        return activity;
    }
}
