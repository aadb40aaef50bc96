/*
 * Reads and writes CcRecoverAttempts as a JSON object with one key, mediaErrorDecode, decoded as a
 * nullable Int.
 */
package tv.caldelio.threeready.data.config.generic.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CcRecoverAttemptsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CcRecoverAttempts>() {
    private val options: JsonReader.Options = JsonReader.Options.of("mediaErrorDecode")

    private val mediaErrorDecodeAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(),
        "mediaErrorDecode")

    override fun fromJson(reader: JsonReader): CcRecoverAttempts {
        reader.beginObject()
        var mediaErrorDecode: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Unknown keys are skipped with their values; if mediaErrorDecode is absent the
                // object is built with null.
                0 -> mediaErrorDecode = mediaErrorDecodeAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return CcRecoverAttempts(mediaErrorDecode)
    }

    /**
     * A null object is rejected rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, attempts: CcRecoverAttempts?) {
        if (attempts == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mediaErrorDecode")
        // maxAttempts returns the stored mediaErrorDecode unchanged, so the written value matches
        // what was read.
        mediaErrorDecodeAdapter.toJson(writer, attempts.maxAttempts)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 39 is 21 for the prefix, 17 for the class name and 1 for the parenthesis.
        return StringBuilder(39).append("GeneratedJsonAdapter(").append("CcRecoverAttempts")
            .append(')').toString()
    }
}
