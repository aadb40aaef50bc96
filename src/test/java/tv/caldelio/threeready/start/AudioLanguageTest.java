package tv.caldelio.threeready.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

import tv.caldelio.threeready.api.config.SettingKey;

/**
 * Audio language from the start, logged in as demo (profile audio Bulgarian, then English): the
 * settings' language entry, its audio language screen, and English as the primary language. The
 * back end stores it in the profile, and the profile the app reloads carries it into the setting
 * the player reads as the audio language it asks for at each playback start.
 */
public class AudioLanguageTest extends StartTest {

    @Test
    public void chosenAudioLanguageIsTheOneThePlayerIsAskedFor() throws Exception {
        backEnd = StartHost.startBackEnd(0);
        StartHost.logIn("demo", "demo");
        Activity activity = StartHost.launch();
        StartHost.awaitHome(activity);
        assertEquals("bul", SettingKey.audioLanguage.getStringValue(activity, null));
        SettingsTest.openSettings(activity);
        // Language > Audio language: the primary languages the config offers, Bulgarian checked.
        SettingsTest.press(activity, "ok", "[LanguageSettingsFragment]");
        StartHost.press(activity, "down");
        StartHost.settle(300);
        SettingsTest.press(activity, "ok", "[AudioLanguageSettingsFragment]");
        String screen = StartHost.screen(activity);
        assertTrue(screen, screen.contains("Български") && screen.contains("Английски"));
        // Below the primary heading Bulgarian, then English.
        StartHost.press(activity, "down");
        StartHost.settle(300);
        StartHost.press(activity, "down");
        StartHost.settle(300);
        StartHost.press(activity, "ok");
        StartHost.await(() -> "eng".equals(SettingKey.audioLanguage.getStringValue(activity, null)), 10000);
        assertEquals("eng", SettingKey.audioLanguage.getStringValue(activity, null));
    }
}
