package app.json;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;

import app.annotations3.NonNull;
import annotations.Nullable;

/**
 * JSON reader interface.
 */
public interface JsonReader extends Closeable {

    /**
     * Each of these returns a non-null reader, so calls can be chained.
     */
    @NonNull
    JsonReader beginArray() throws IOException;

    @NonNull
    JsonReader endArray() throws IOException;

    @NonNull
    JsonReader beginObject() throws IOException;

    @NonNull
    JsonReader endObject() throws IOException;

    boolean hasNext() throws IOException;

    @NonNull
    JsonToken peek() throws IOException;

    @NonNull
    String nextName() throws IOException;

    int selectName(@NonNull List<String> names) throws IOException;

    /**
     * Unlike the other reading methods, skipName declares no IOException.
     */
    void skipName();

    /**
     * May return null, so callers must check the result before using it.
     */
    @Nullable
    String nextString() throws IOException;

    boolean nextBoolean() throws IOException;

    /**
     * Void can only hold null, so this returns nothing useful; call it for its effect on the
     * reader.
     */
    @Nullable
    Void nextNull() throws IOException;

    double nextDouble() throws IOException;

    long nextLong() throws IOException;

    int nextInt() throws IOException;

    void skipValue() throws IOException;

    @NonNull
    JsonValue nextValue() throws IOException;

    /**
     * Elements are typed as Object, so names and indices can share one list.
     */
    @NonNull
    List<Object> getPathElements();

    /**
     * Json tokens.
     */
    enum JsonToken {
        BEGIN_ARRAY,  // start of an array
        END_ARRAY,    // end of an array
        BEGIN_OBJECT, // object with name value map
        END_OBJECT,   // end of object
        NAME,         // the JSON object name
        STRING,       // json string value
        NUMBER,       // json number value
        LONG,         // json long value
        BOOLEAN,      // json boolean value
        NULL,         // json null value
        END_DOCUMENT, // end of the reader input
        ANY
    }
}
