/*
 * Wraps a JsonWriter and passes every other write through, but stores each Upload value by its
 * JSON path and writes null in its place.
 */
package app.jsonwriter

import com.apollographql.apollo3.api.json.JsonNumber
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Upload

class RecordingJsonWriter(private val wrappedWriter: JsonWriter) : JsonWriter by wrappedWriter {
    /**
     * Keyed by path, so a second Upload at the same path replaces the first.
     */
    private val recordedValues = mutableMapOf<String, Upload>()

    /**
     * Returns the live map, not a copy, so later writes show up in it.
     */
    fun recordedValues(): Map<String, Upload> = recordedValues

    /**
     * Each override uses apply so calls return this wrapper, which keeps chained writes recorded
     * instead of continuing on the wrapped writer.
     */
    override fun beginArray() = apply{wrappedWriter.beginArray()}

    override fun beginObject() = apply { wrappedWriter.beginObject() }

    override fun endArray() = apply { wrappedWriter.endArray() }

    override fun endObject() = apply { wrappedWriter.endObject() }

    override fun name(name: String) = apply { wrappedWriter.name(name) }

    override fun nullValue() = apply { wrappedWriter.nullValue() }

    override fun value(value: Double) = apply { wrappedWriter.value(value) }

    override fun value(value: Int) = apply { wrappedWriter.value(value) }

    override fun value(value: Long) = apply { wrappedWriter.value(value) }

    override fun value(value: String) = apply { wrappedWriter.value(value) }

    override fun value(value: Boolean) = apply { wrappedWriter.value(value) }

    // Remembers the value under the current path and writes null in its place.
    override fun value(value: Upload) = apply {
        recordedValues[wrappedWriter.path] = value
        wrappedWriter.nullValue()
    }

    override fun value(value: JsonNumber) = apply { wrappedWriter.value(value) }
}
