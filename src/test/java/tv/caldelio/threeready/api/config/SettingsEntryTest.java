/*
 * Checks SettingKey and SessionKey against FakeConfigProvider, installed at
 * ConfigContract.AUTHORITY. Writes reach insert, which keeps the value under the row's _id. Reads
 * reach call, which answers only when the method matches the one stored in methods for that name.
 * setUp clears both static maps and maps ottPlaybackTimeout to get_settings_data and
 * endpointGraphQL to get_session_data. A read with the wrong method, or of a name never written,
 * therefore gets null and returns the default.
 */
package tv.caldelio.threeready.api.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import tv.caldelio.threeready.api.generic.SessionKey;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SettingsEntryTest {

    /** Stores inserted rows by _id and answers call(method, name) only for the expected method. */
    public static class FakeConfigProvider extends ContentProvider {
        /**
         * Static so that the provider instance Robolectric creates and the test see the same maps.
         * Because they outlive each test, setUp clears them.
         */
        static final Map<String, String> rows = new HashMap<>();
        static final Map<String, String> methods = new HashMap<>();

        @Override public boolean onCreate() { return true; }

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // Returns null either when the method differs from the registered one or when the name
            // has no row. For example, endpointGraphQL read with get_settings_data gets null.
            if (!method.equals(methods.get(arg)) || !rows.containsKey(arg)) {
                return null;
            }
            Bundle bundle = new Bundle();
            // The value is put under the requested name as its key.
            bundle.putString(arg, rows.get(arg));
            return bundle;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // A second write to the same _id replaces the first, which is how 7 takes effect
            // below.
            rows.put(values.getAsString("_id"), values.getAsString("value"));
            return uri;
        }

        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private Context context;

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(FakeConfigProvider.class, ConfigContract.AUTHORITY);
        context = RuntimeEnvironment.getApplication();
        FakeConfigProvider.rows.clear();
        FakeConfigProvider.methods.clear();
        FakeConfigProvider.methods.put("ottPlaybackTimeout", "get_settings_data");
        FakeConfigProvider.methods.put("endpointGraphQL", "get_session_data");
    }

    @Test
    public void valuesAreReadBackThroughEachKeysOwnCallMethod() {
        // No row exists yet, so call returns null and the default 42 comes back.
        assertEquals(42L, SettingKey.ottPlaybackTimeout.getLongValue(context, 42L));
        SettingKey.ottPlaybackTimeout.setLongValue(context, 7L);
        assertEquals(7L, SettingKey.ottPlaybackTimeout.getLongValue(context, 42L));

        // Session keys are stored under the enum name and read with the session method, not with
        // their endpoint key ("graphql").
        SessionKey.endpointGraphQL.setStringValue(context, "https://host/graphql");
        assertEquals("https://host/graphql", SessionKey.endpointGraphQL.getStringValue(context, null));
    }

    @Test
    public void malformedBooleanReadsFalseAndUnknownSessionKeyThrows() {
        SettingKey.ottPlaybackTimeout.setStringValue(context, "yes");
        // The unparsable text "yes" reads as false, not as the default true.
        assertFalse(SettingKey.ottPlaybackTimeout.getBooleanValue(context, true));
        // fromKey matches the endpoint key "Login", not the enum name, so "endpointLogin" throws
        // IllegalArgumentException.
        assertEquals(SessionKey.endpointLogin, SessionKey.fromKey("Login"));
        assertThrows(IllegalArgumentException.class, () -> SessionKey.fromKey("endpointLogin"));
    }
}
