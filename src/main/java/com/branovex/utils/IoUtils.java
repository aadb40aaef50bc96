package com.branovex.utils;

import androidx.annotation.Nullable;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.io.Writer;

/**
 * IO Utils providing common IO operation like closing objects in a
 * quiet manner or reading the full stream into either a string or a byte array.
 */
public class IoUtils {

    /**
     * Closes {@code someCloseable} without throwing the exception that might be thrown
     * while closing it.
     *
     * @param someCloseable The object to close.
     */
    public static void closeQuietly(@Nullable com.google.android.exoplayer2.upstream.DataSource someCloseable) {
        // Catches every Exception, not only IOException, so close never throws out of here.
        if (someCloseable == null) return;
        try {
            someCloseable.close();
        } catch (Exception e) {
            // Ignore
        }
    }

    /**
     * Closes {@code someCloseable} without throwing the {@link IOException} that might be thrown
     * during {@link Closeable#close()}.
     *
     * @param someCloseable The object to close.
     */
    public static void closeQuietly(@Nullable Closeable someCloseable) {
        if (someCloseable == null) return;
        try {
            someCloseable.close();
        } catch (Exception e) {
            // Ignore
        }
    }

    /**
     * Copies the content of {@code in} stream into {@code out}.
     *
     * @param in  Input stream.
     * @param out Output stream.
     * @throws IOException Might be thrown during access to the input or write to the output.
     */
    public static void copyStream(InputStream in, OutputStream out) throws IOException {
        // Both streams are closed on return, because closing the buffered wrappers closes the
        // streams they wrap.
        BufferedInputStream reader = null;
        BufferedOutputStream writer = null;
        try {
            reader = new BufferedInputStream(in);
            writer = new BufferedOutputStream(out);
            byte[] buffer = new byte[4096];
            int readBytes = 0;
            // The first pass writes zero bytes. The previous chunk is written before the next
            // read, so -1 never reaches write().
            while (readBytes != -1) {
                writer.write(buffer, 0, readBytes);
                readBytes = reader.read(buffer);
            }
        } finally {
            if (reader != null) {
                reader.close();
            }
            if (writer != null) {
                // Closing the writer flushes its buffer. Without it, the last buffered bytes would
                // never reach out.
                writer.close();
            }
        }
    }

    /**
     * Reads all data from {@code in} using UTF-8 decoding and writes the result to the {@code out}
     * writer.
     *
     * @param in  Input stream.
     * @param out Output writer.
     * @throws IOException Might be thrown during access to the input or write to the output.
     */
    public static void copyToWriter(InputStream in, Writer out) throws IOException {
        try {
            // The UnsupportedEncodingException is swallowed. IOException from the copy still
            // propagates, and the copy closes both in and out.
            copyReader(new InputStreamReader(in, "UTF-8"), out);
        } catch (UnsupportedEncodingException e) {
            // UTF-8 should always be supported
        }
    }

    /**
     * Reads all data from the reader {@code in} and writes it to the writer {@code out}.
     *
     * @param in  The reader to read data from.
     * @param out The writer to write the read data to.
     * @throws IOException if accessing the streams fails.
     */
    public static void copyReader(Reader in, Writer out) throws IOException {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(in);
            char[] buffer = new char[4096];
            int readCharacters = 0;
            // Same order as copyStream: write the previous chunk, then read, so -1 is never
            // written.
            while (readCharacters != -1) {
                out.write(buffer, 0, readCharacters);
                readCharacters = reader.read(buffer);
            }
        } finally {
            // out is closed even when reading fails, so callers cannot keep writing to it
            // afterwards.
            out.close();
            if (reader != null) {
                reader.close();
            }
        }
    }

    /**
     * Reads all bytes from {@code in} and returns the data as byte[].
     *
     * @param in Input stream.
     * @return All the read bytes or {@code null} if interrupted while reading.
     * @throws IOException Might be thrown during access to the input.
     */
    public static byte[] readBytes(InputStream in) throws IOException {
        int readBytes = 0;
        BufferedInputStream reader = new BufferedInputStream(in);
        ByteArrayOutputStream out = new ByteArrayOutputStream(4096);
        byte[] buffer = new byte[4096];
        try {
            while (readBytes != -1) {
                out.write(buffer, 0, readBytes);
                // Fail fast if the caller is interrupted
                if (Thread.interrupted()) {
                    return null;
                }
                readBytes = reader.read(buffer);
            }
            return out.toByteArray();
        } finally {
            // Closing the buffered reader also closes in.
            reader.close();
            out.close();
        }
    }

    /**
     * Reads all data from {@code in} using UTF-8 decoding and returns the result as string.
     *
     * @param in Input stream.
     * @return All the returned data from the stream as string.
     * @throws IOException Might be thrown during access to the input.
     */
    public static String readString(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        char[] buffer = new char[4096];
        int readCharacters = 0;
        // Write-then-read order as above. The first append adds zero characters.
        try {
            while (readCharacters != -1) {
                sb.append(buffer, 0, readCharacters);
                readCharacters = reader.read(buffer);
            }
        } finally {
            // Closing the reader closes in as well.
            reader.close();
        }
        return sb.toString();
    }
}
