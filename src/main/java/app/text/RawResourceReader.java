/*
 * Reads a raw resource into a String through a BufferedReader using the platform default charset,
 * either keeping line breaks or trimming and joining lines; the stream is passed to
 * CursorUtils.closeQuietly in finally whether reading succeeds or throws.
 */
package app.text;

import android.content.Context;

import androidx.annotation.RawRes;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class RawResourceReader {

    public static String readRawResource(Context context, @RawRes int resourceId) throws IOException {
        InputStream inputStream = null;
        try {
            inputStream = context.getResources().openRawResource(resourceId);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder resultStringBuilder = new StringBuilder();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                // Every line gets "\n", so "\r\n" endings become "\n" and the result ends with a
                // newline even if the resource did not; an empty resource gives "".
                resultStringBuilder.append(line).append("\n");
            }
            return resultStringBuilder.toString();
        } finally {
            CursorUtils.closeQuietly(inputStream);
        }
    }

    public static String readRawResourceTrimmed(Context context, @RawRes int resourceId) throws IOException {
        InputStream inputStream = null;
        try {
            inputStream = context.getResources().openRawResource(resourceId);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder resultStringBuilder = new StringBuilder();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                // Lines are trimmed and joined with no separator, so " a \n b " becomes "ab" and
                // blank lines vanish.
                resultStringBuilder.append(line.trim());
            }
            return resultStringBuilder.toString();
        } finally {
            CursorUtils.closeQuietly(inputStream);
        }
    }
}
