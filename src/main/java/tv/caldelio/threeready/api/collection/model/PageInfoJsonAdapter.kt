/*
 * Reads and writes PageInfo as a JSON object with the keys has_next_page and next_page_cursor.
 * fromJson records in a bit mask which keys appeared, then builds PageInfo with its primary
 * constructor when both were read, or else with Kotlin's defaults constructor, found by reflection
 * once and cached in constructorRef. toJson writes both keys in a fixed order.
 */
package tv.caldelio.threeready.api.collection.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PageInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PageInfo>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("has_next_page", "next_page_cursor")

    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasNextPage")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "nextPageCursor")

    @Volatile
    private var constructorRef: Constructor<PageInfo>? = null

    override fun toString(): String {
        return StringBuilder(30)
            .append("GeneratedJsonAdapter(").append("PageInfo").append(')')
            .toString()
    }

    override fun fromJson(reader: JsonReader): PageInfo {
        reader.beginObject()

        var booleanHasNextPage: Boolean? = null
        var stringNextPageCursor: String? = null

        // All bits start set; bit 0 stands for hasNextPage and bit 1 for nextPageCursor, and a bit
        // still set means that parameter takes its default.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside options are skipped together with their values, so extra fields
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    booleanHasNextPage = booleanAdapter.fromJson(reader)
                    mask = mask and 0x01.inv()
                }
                1 -> {
                    stringNextPageCursor = stringAdapter.fromJson(reader)
                    mask = mask and 0x02.inv()
                }
            }
        }

        reader.endObject()

        // 0xfffffffc has both low bits clear, so both keys were read. Example: with only
        // next_page_cursor present, -1 and ~2 gives 0xfffffffd; bit 0 stays set, so hasNextPage
        // gets its default of false.
        return if (mask == 0xfffffffc.toInt()) {
            PageInfo(
                booleanHasNextPage,
                stringNextPageCursor
            )
        } else {
            // Retrieve the defaults constructor once and cache it.
            var localConstructor = this.constructorRef
            // Two threads may both find it null and both look it up, which only repeats the same
            // lookup.
            if (localConstructor == null) {
                localConstructor = PageInfo::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }
            // The trailing null fills the marker parameter that the defaults constructor takes
            // last.
            localConstructor.newInstance(
                booleanHasNextPage,
                stringNextPageCursor,
                mask,
                null
            )
        } as PageInfo
    }

    override fun toJson(writer: JsonWriter, value: PageInfo?) {
        // A null value throws here; writing nullable values needs the nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("has_next_page")
        booleanAdapter.toJson(writer, value.hasNextPage)

        writer.name("next_page_cursor")
        stringAdapter.toJson(writer, value.nextPageCursor)

        writer.endObject()
    }
}
