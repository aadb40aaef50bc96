package app.text;

import android.database.Cursor;

import java.io.Closeable;

/**
 * Closing of cursors and streams in finally blocks, where a failure to close must not replace the
 * original outcome.
 */
public final class CursorUtils {

    private CursorUtils() {
    }

    /**
     * Closes the cursor if there is one and it is still open.
     */
    public static void close(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }

    /**
     * Closes the given stream or file if there is one, ignoring any error on close.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
            // Nothing to do: the resource is given up either way.
        }
    }
}
