/*
 * Declares a writer that produces JSON as the counterpart of JsonReader: structure calls
 * (beginArray, beginObject, name and their ends) and each value overload return a JsonWriter so
 * calls can be chained, and flush and close, the latter from Closeable, finish the output.
 */
package app.json;

import com.apollographql.apollo3.api.z1_2;

import java.io.Closeable;
import java.io.IOException;

import app.annotations3.NonNull;

/**
 * JSON writer interface.
 */
public interface JsonWriter extends Closeable {
    @NonNull
    JsonWriter beginArray() throws IOException;

    @NonNull
    JsonWriter endArray() throws IOException;

    @NonNull
    JsonWriter beginObject() throws IOException;

    @NonNull
    JsonWriter endObject() throws IOException;

    @NonNull
    JsonWriter name(@NonNull String name) throws IOException;

    @NonNull
    JsonWriter value(@NonNull String value) throws IOException;

    @NonNull
    JsonWriter nullValue() throws IOException;

    @NonNull
    JsonWriter value(boolean value) throws IOException;

    @NonNull
    JsonWriter value(double value) throws IOException;

    @NonNull
    JsonWriter value(long value) throws IOException;

    @NonNull
    JsonWriter value(int value) throws IOException;

    /**
     * Overload for a z1_2 from the Apollo api package; like value(String), it is annotated
     * non-null, so a JSON null goes through nullValue instead.
     */
    @NonNull
    JsonWriter value(@NonNull z1_2 value) throws IOException;

    @NonNull
    JsonWriter value(@NonNull JsonValue value) throws IOException;

    void flush() throws IOException;

    @NonNull
    String getIndent();
}
