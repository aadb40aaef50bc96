/*
 * Exercises CursorUtils with a plain Moshi instance. readFile parses a shipped asset into a Map.
 * writeFile stores a stream under a name, after which readFile returns that written copy. For a
 * name found in neither place, readFile throws FileNotFoundException and readFileOrNull returns
 * null.
 */
package app.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import com.squareup.moshi.Moshi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/** Config files are read from the files folder first, then from the shipped assets. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CursorUtilsTest {

    @Test
    public void filesFolderWinsOverAssetsAndMissingFilesAreReported() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Moshi moshi = new Moshi.Builder().build();

        // Shipped asset, seen by Robolectric through the packaged resources.
        Map<?, ?> local = CursorUtils.readFile(context, "local_config.json", Map.class, moshi);
        // Moshi reads untyped JSON numbers as Double, so the timeout compares equal to 30.0 and
        // not to the integer 30.
        assertEquals(30.0, ((Map<?, ?>) local.get("application_settings")).get("query_timeout_seconds"));

        // The written bytes are a JSON array, so reading them as List.class yields exactly one
        // string.
        CursorUtils.writeFile(new ByteArrayInputStream("[\"cached\"]".getBytes(StandardCharsets.UTF_8)),
                "strings-en.json", context);
        assertEquals(List.of("cached"), CursorUtils.readFile(context, "strings-en.json", List.class, moshi));

        assertThrows(FileNotFoundException.class,
                () -> CursorUtils.readFile(context, "cached_config-en-1.json", Map.class, moshi));
        // The same missing name gives null here instead of the exception above.
        assertNull(CursorUtils.readFileOrNull(context, "cached_config-en-1.json", Map.class, moshi));
    }
}
