package tv.caldelio.threeready.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * From the start, logged in: another app on the TV finds the provider the manifest exports by its
 * authority and queries its settings table, which the app's own database answers with the
 * session token of the login.
 */
public class PublicProviderTest extends StartTest {

    private static final String AUTHORITY = "tv.caldelio.threeready.framework.bg.exported";

    @Test
    public void anotherAppQueriesTheExportedSettingsByTheManifestsAuthority() throws Exception {
        backEnd = StartHost.startBackEnd(0);
        StartHost.logIn("demo", "demo");
        Activity activity = StartHost.launch();
        StartHost.awaitHome(activity);

        // The other app's part: the provider by its authority, then a query of its settings table.
        ProviderInfo provider = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveContentProvider(AUTHORITY, 0);
        assertTrue(provider.exported);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        try (Cursor cursor = resolver.query(Uri.parse("content://" + AUTHORITY + "/settings"),
                new String[] {"_id", "value"}, null, null, null)) {
            // The exported settings view: the columns its projection map allows, over the
            // session rows it shares: the session token the plain login stored.
            assertEquals(java.util.List.of("_id", "value"), java.util.Arrays.asList(cursor.getColumnNames()));
            assertTrue(cursor.moveToFirst());
            assertEquals("sessionToken", cursor.getString(0));
            assertTrue(cursor.getString(1), cursor.getString(1).startsWith("session-"));
        }
    }
}
