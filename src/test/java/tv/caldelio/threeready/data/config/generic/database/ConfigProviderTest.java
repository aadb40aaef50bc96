/*
 * Writes and reads settings and session values through the content providers registered under
 * ConfigTestApp, then queries the settings table directly with a ContentResolver. The first test
 * checks a long setting's round trip, its increment and the raw stored string. The second checks
 * that the exported settings URI answers a query with zero rows and refuses deletes with
 * UnsupportedOperationException.
 */
package tv.caldelio.threeready.data.config.generic.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import tv.caldelio.threeready.api.config.ConfigContract;
import tv.caldelio.threeready.api.config.SettingKey;
import tv.caldelio.threeready.api.generic.SessionKey;
import tv.caldelio.threeready.data.config.ConfigTestApp;

/** Settings and session go through the providers the manifest declares, backed by config.db. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConfigTestApp.class)
public class ConfigProviderTest {

    @Test
    public void settingIsStoredInConfigDbAndReadBackThroughTheCache() {
        Context context = RuntimeEnvironment.getApplication();
        // A fresh database has no row for this setting, so the string read gives the null default.
        assertNull(SettingKey.ottPlaybackTimeout.getStringValue(context, null));

        SettingKey.ottPlaybackTimeout.setLongValue(context, 1500L);
        assertEquals(1500L, SettingKey.ottPlaybackTimeout.getLongValue(context, 0L));
        // incrementValue returns the new value: 1500 + 1 = 1501.
        assertEquals(1501L, SettingKey.ottPlaybackTimeout.incrementValue(context));

        // Queries by the setting's name. The first projected column holds the value as text, here
        // 1501 after the increment.
        try (Cursor c = context.getContentResolver().query(ConfigContract.Settings.CONTENT_URI,
                ConfigContract.Settings.PROJECTION, ConfigContract.Settings.ID_SELECTION,
                new String[]{SettingKey.ottPlaybackTimeout.getName()}, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("1501", c.getString(0));
        }

        // Session rows are kept apart from settings.
        SessionKey.userName.setStringValue(context, "demo");
        assertEquals("demo", SessionKey.userName.getStringValue(context, null));
    }

    /**
     * The test passes only if delete throws; the query before it must still succeed with zero
     * rows.
     */
    @Test(expected = UnsupportedOperationException.class)
    public void exportedSettingsAreReadOnly() {
        Context context = RuntimeEnvironment.getApplication();
        try (Cursor c = context.getContentResolver().query(ConfigUris.SettingsContract.contentUri,
                null, null, null, null)) {
            assertEquals(0, c.getCount());
        }
        context.getContentResolver().delete(ConfigUris.SettingsContract.contentUri, null, null);
    }
}
