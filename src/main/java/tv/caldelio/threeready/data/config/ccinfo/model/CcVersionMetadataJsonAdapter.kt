/*
 * Moshi adapter that reads and writes CcVersionMetadata field by field. The options list holds the
 * seven JSON names in the order that the when branches in fromJson rely on. One adapter per value
 * type, taken from the supplied Moshi, handles each field; the string and boolean adapters each
 * serve two fields. toJson writes the same names in the same order.
 */
package tv.caldelio.threeready.data.config.ccinfo.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CcVersionMetadataJsonAdapter(
        moshi: Moshi
) : JsonAdapter<CcVersionMetadata>() {

    /**
     * selectName returns the index of a name in this list. Moving or inserting a name shifts the
     * branch numbers in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
        "version_title",
        "version_number",
        "active",
        "editing",
        "created_at",
        "notes",
        "created_by"
    )

    /**
     * The name argument says only versionTitle, but this adapter also handles createdBy.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(), "versionTitle"
        )

    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(), "versionNumber"
        )

    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(), "active"
        )

    private val longAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(), "createdAt"
        )

    /**
     * newParameterizedType builds List<String> so that Moshi supplies a list adapter with string
     * elements.
     */
    private val listStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "notes"
        )

    /**
     * Missing names leave their field null, and a repeated name keeps its last value. For example,
     * {"version_number":3,"extra":true} gives versionNumber = 3 and every other field null.
     */
    override fun fromJson(reader: JsonReader): CcVersionMetadata {
        reader.beginObject()

        var versionTitle: String? = null
        var versionNumber: Int? = null
        var active: Boolean? = null
        var editing: Boolean? = null
        var createdAt: Long? = null
        var notes: List<String>? = null
        var createdBy: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // -1 means the name is not in options. The name has to be skipped before its
                    // value can be.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> versionTitle = stringAdapter.fromJson(reader)
                1 -> versionNumber = integerAdapter.fromJson(reader)
                2 -> active = booleanAdapter.fromJson(reader)
                3 -> editing = booleanAdapter.fromJson(reader)
                4 -> createdAt = longAdapter.fromJson(reader)
                5 -> notes = listStringAdapter.fromJson(reader)
                6 -> createdBy = stringAdapter.fromJson(reader)
            }
        }

        // The loop ends when hasNext reaches the closing brace, which endObject then consumes.
        reader.endObject()

        return CcVersionMetadata(
            versionTitle = versionTitle,

            versionNumber = versionNumber,

            active = active,

            editing = editing,

            createdAt = createdAt,

            notes = notes,

            createdBy = createdBy
        )
    }

    /**
     * A null value is rejected here. Callers that need to write null must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: CcVersionMetadata?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("version_title")
        stringAdapter.toJson(writer, value.versionTitle)

        writer.name("version_number")
        integerAdapter.toJson(writer, value.versionNumber)

        writer.name("active")
        booleanAdapter.toJson(writer, value.active)

        writer.name("editing")
        booleanAdapter.toJson(writer, value.editing)

        writer.name("created_at")
        longAdapter.toJson(writer, value.createdAt)

        writer.name("notes")
        listStringAdapter.toJson(writer, value.notes)

        writer.name("created_by")
        stringAdapter.toJson(writer, value.createdBy)

        writer.endObject()
    }

    override fun toString(): String {
        // 39 is the initial capacity and exactly the length of the result, since
        // "GeneratedJsonAdapter(CcVersionMetadata)" is 21 + 17 + 1 characters.
        return buildString(39) {
            append("GeneratedJsonAdapter(")
            append("CcVersionMetadata")
            append(')')
        }
    }
}
