package app.text;

import android.content.Context;
import android.database.Cursor;

import com.squareup.moshi.Moshi;

import java.io.Closeable;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okio.BufferedSource;
import okio.Okio;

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

    public static void close(Closeable closeable) {
        closeQuietly(closeable);
    }

    /**
     * Reads a JSON file of the app's files folder, or else of its assets, as the given type.
     *
     * @throws FileNotFoundException when neither holds the file.
     */
    public static <T> T readFile(Context context, String fileName, Class<T> type, Moshi moshi) throws IOException {
        InputStream input;
        try {
            input = context.openFileInput(fileName);
        } catch (FileNotFoundException e) {
            try {
                input = context.getAssets().open(fileName);
            } catch (IOException notInAssets) {
                throw e;
            }
        }
        try (BufferedSource source = Okio.buffer(Okio.source(input))) {
            return moshi.adapter(type).fromJson(source);
        }
    }

    /**
     * Like readFile, but null when the file is missing or cannot be read.
     */
    public static <T> T readFileOrNull(Context context, String fileName, Class<T> type, Moshi moshi) {
        try {
            return readFile(context, fileName, type, moshi);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Reads a JSON file of the app's assets as the given type.
     */
    public static <T> T readJsonFromAssets(Context context, String fileName, Class<T> type, Moshi moshi) throws IOException {
        try (BufferedSource source = Okio.buffer(Okio.source(context.getAssets().open(fileName)))) {
            return moshi.adapter(type).fromJson(source);
        }
    }

    /**
     * Writes the stream to a file of the app's files folder, replacing it. The stream is not closed.
     */
    public static void writeFile(InputStream input, String fileName, Context context) throws IOException {
        try (OutputStream output = context.openFileOutput(fileName, Context.MODE_PRIVATE)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
        }
    }
    /**
     * File (files folder, else assets) that parseJsonArray reads: the local error configuration.
     */
    public static final String ERROR_CONFIG_FILE = "error_config.json";

    /**
     * Reads the JSON array of ERROR_CONFIG_FILE as a list; a missing or unreadable file, like an
     * empty array, gives an empty list.
     */
    public static <T> List<T> parseJsonArray(Context context, Moshi moshi, Class<? extends T[]> type) {
        T[] items = readFileOrNull(context, ERROR_CONFIG_FILE, type, moshi);
        return items == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(items));
    }

    /**
     * Whether the URL names an SVG image (its path ends in .svg; query and fragment are ignored).
     */
    public static boolean isSvg(String url) {
        if (url == null) {
            return false;
        }
        String path = url;
        int end = path.indexOf('?');
        if (end >= 0) {
            path = path.substring(0, end);
        }
        end = path.indexOf('#');
        if (end >= 0) {
            path = path.substring(0, end);
        }
        return path.toLowerCase(java.util.Locale.ROOT).endsWith(".svg");
    }
}
