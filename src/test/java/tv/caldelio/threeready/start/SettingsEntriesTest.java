package tv.caldelio.threeready.start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.api.generic.model.RecordingStorage;
import tv.caldelio.threeready.api.pvr.PvrHandler;
import tv.caldelio.threeready.api.config.SettingKey;

/**
 * The settings menu's information entries from the start, logged in as demo: about (the system
 * information), privacy policy, where the consent entry's deny is the stored choice, and the
 * recordings storage.
 */
public class SettingsEntriesTest extends StartTest {

    @Test
    public void aboutShowsTheSystemInformation() throws Exception {
        Activity activity = openSettingsEntry(8, "[SystemInformationFragment]");
        // The TV's id (as the app stores it), the config's id and the account's user name.
        String screen = StartHost.screen(activity);
        assertTrue(screen, screen.contains("tvbox1") && screen.contains("standin-config") && screen.contains("Demo Viewer"));
    }

    @Test
    public void privacyPolicyConsentStoresTheDenial() throws Exception {
        Activity activity = openSettingsEntry(6, "[PrivacyPolicyFragment]");
        // Below "more info", the consent entry opens the consent choice: allow, then deny.
        down(activity, 1);
        SettingsTest.press(activity, "ok", "[PrivacyPolicySettingsFragment]");
        assertTrue(SettingKey.privacyPolicyDataUsage.getBooleanValue(activity, true));
        down(activity, 1);
        StartHost.press(activity, "ok");
        StartHost.await(() -> !SettingKey.privacyPolicyDataUsage.getBooleanValue(activity, true), 5000);
        assertFalse(StartHost.screen(activity), SettingKey.privacyPolicyDataUsage.getBooleanValue(activity, true));
    }

    @Test
    public void recordingsStorageShowsWhatTheQuotaLeaves() throws Exception {
        Activity activity = openSettingsEntry(7, "[RecordingsStorageFragment]");
        // The household's quota less its recordings, in two-hour movies and 40-minute shows.
        RecordingStorage storage = Components.get(PvrHandler.class).getRecordingStorage().blockingGet();
        int left = storage.getAllowed() - storage.getUsed();
        String figures = (left / 7200) + " филма или " + (left / 2400) + " предавания";
        StartHost.await(() -> StartHost.screen(activity).contains(figures), 10000);
        String screen = StartHost.screen(activity);
        assertTrue(figures + "\n" + screen, left > 0 && storage.getUsed() > 0 && screen.contains(figures)
                && screen.contains("остават") && screen.contains("заети"));
    }

    /** Logged in as demo, from home to the settings menu, down to the given entry, OK. */
    private Activity openSettingsEntry(int downs, String screen) throws Exception {
        backEnd = StartHost.startBackEnd(0);
        StartHost.logIn("demo", "demo");
        Activity activity = StartHost.launch();
        StartHost.awaitHome(activity);
        SettingsTest.openSettings(activity);
        down(activity, downs);
        SettingsTest.press(activity, "ok", screen);
        return activity;
    }

    private static void down(Activity activity, int times) {
        for (int i = 0; i < times; i++) {
            StartHost.press(activity, "down");
            StartHost.settle(200);
        }
    }
}
