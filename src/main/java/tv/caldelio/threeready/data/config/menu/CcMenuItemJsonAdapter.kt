/*
 * A Moshi adapter for CcMenuItem objects keyed id and title. fromJson collects both values while
 * skipping any other key, then builds the item. The id must be present and non-null, while the
 * title may be absent or null. toJson writes both keys, writing title as null when it has none.
 */
package tv.caldelio.threeready.data.config.menu

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CcMenuItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CcMenuItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    override fun fromJson(reader: JsonReader): CcMenuItem {
        var idValue: String? = null
        var titleValue: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null id fails here at once, naming the path, rather than waiting
                    // for the missing-property check.
                    idValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    titleValue = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return CcMenuItem(
            id = idValue ?: throw Util.missingProperty("id", "id", reader),
            title = titleValue
        )
    }

    override fun toJson(writer: JsonWriter, value: CcMenuItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    /**
     * The capacity of 32 matches the text: 21 for the prefix, 10 for CcMenuItem and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(")
        append("CcMenuItem")
        append(')')
    }
}
