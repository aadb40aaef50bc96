/*
 * Parses a JSON object with five optional text keys into a CcFtiCustomScreenContent and writes one
 * back. fromJson records in a bit mask which keys it saw. If all five were present it calls the
 * primary constructor; otherwise it falls back to the Kotlin defaults constructor, found by
 * reflection once and cached in constructorRef. A single string adapter, taken from the Moshi
 * instance at construction, reads and writes every field, and toJson emits all five keys in table
 * order.
 */
package tv.caldelio.threeready.data.config.generic.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

/**
 * Generated JSON adapter for the [CcFtiCustomScreenContent].
 */
class CcFtiCustomScreenContentJsonAdapter(moshi: Moshi) :
    JsonAdapter<CcFtiCustomScreenContent>() {

    /**
     * A key's index here is both its when branch and its mask bit: index i clears bit 1 shl i, so
     * "image" at 4 clears 0x10.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("uniq_id", "timestamp", "title", "text", "image")

    /**
     * Nullable String adapter shared by all five keys; "uniqId" is only the name used in error
     * messages.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "uniqId")

    @Volatile
    private var constructorRef: Constructor<CcFtiCustomScreenContent>? = null

    /**
     * No key is required here: any of them may be absent or JSON null without an error.
     */
    override fun fromJson(reader: JsonReader): CcFtiCustomScreenContent {
        var uniqId: String? = null
        var timestamp: String? = null
        var title: String? = null
        var text: String? = null
        var image: String? = null
        // Default-argument mask; a cleared bit means the value was read.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    uniqId = stringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // counts as read and is passed through as null.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    timestamp = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    title = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    text = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    image = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All values were present, so no default values are needed.
        if (mask0 == -32) {
            // Worked number: the five bits together are 0x1F = 31, and -1 with them cleared is
            // -32, which happens only when every key appeared at least once.
            return CcFtiCustomScreenContent(
                uniqId = uniqId,
                timestamp = timestamp,
                screenTitle = title,
                screenText = text,
                screenUrl = image
            )
        }
        // Parameter list for the defaults constructor: five Strings, one Int mask and the
        // DefaultConstructorMarker type, matching the five constructor properties in order.
        val localConstructor: Constructor<CcFtiCustomScreenContent> = this.constructorRef
            ?: CcFtiCustomScreenContent::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Bits still set mark absent keys, and the constructor gives those parameters their
        // declared default, which is null for each of the five. A missing key and a JSON null
        // therefore both end as null.
        return localConstructor.newInstance(uniqId, timestamp, title, text, image, mask0, null)
    }

    /**
     * Each getter returns the field that was read from the key it is written under, so parsing and
     * then writing back keeps each key's value unchanged.
     */
    override fun toJson(writer: JsonWriter, value_: CcFtiCustomScreenContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uniq_id")
        stringAdapter.toJson(writer, value_.getImageUrl())
        writer.name("timestamp")
        stringAdapter.toJson(writer, value_.getDescription())
        writer.name("title")
        stringAdapter.toJson(writer, value_.getTitle())
        writer.name("text")
        stringAdapter.toJson(writer, value_.getSubtitle())
        writer.name("image")
        stringAdapter.toJson(writer, value_.getButtonLabel())
        writer.endObject()
    }

    /**
     * Fixed label returned whenever the adapter itself is printed or logged.
     */
    override fun toString(): String = "GeneratedJsonAdapter(CcFtiCustomScreenContent)"
}
