package app.text;

import android.content.Context;
import android.database.Cursor;

import com.squareup.moshi.Moshi;

import java.io.Closeable;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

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
}
