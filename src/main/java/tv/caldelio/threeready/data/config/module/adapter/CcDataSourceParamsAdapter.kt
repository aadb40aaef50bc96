/*
 * Converts data source parameters between a JSON object of string arrays and
 * CcModuleDataSourceParams. Reading matches the keys filter, sort and size in any case. Each
 * filter string of the form key[value] becomes a map entry, sort strings and integer sizes are
 * collected in order, and other keys are skipped. Writing emits each non-empty collection under
 * its key, rebuilding filter strings as key[value], and writes an empty object for a null value.
 */
package tv.caldelio.threeready.data.config.module.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import tv.caldelio.threeready.data.config.module.model.datasource.CcModuleDataSourceParams

/**
 * Custom data source parameter adapter.
 * Used to parse the params as a  map.
 */
class CcDataSourceParamsAdapter : JsonAdapter<CcModuleDataSourceParams>(){

    /**
     * Parse a filter entry in the format: key[value]
     */
    private fun parseFilterEntry(filters: MutableMap<String, String>, rawFilter: String) {
        if (!rawFilter.contains("[")) {
            return
        }

        // Uses the first '[' and the first ']', so "genre[drama]" gives key "genre" and value
        // "drama". Any text after ']' is dropped, and a string lacking ']' is ignored.
        val filterStart = rawFilter.indexOf('[');
        val filterEnd = rawFilter.indexOf(']')
        if (filterEnd == -1 || filterStart == -1) {
            return
        }

        // Double quotes are stripped from both parts, and a later entry with the same key
        // overwrites an earlier one.
        val key = rawFilter.substring(0, filterStart)
            .replace("\"", "")
        val value = rawFilter.substring(filterStart + 1, filterEnd)
            .replace("\"", "")
        filters[key] = value
    }

    @FromJson
    override fun fromJson(reader: JsonReader): CcModuleDataSourceParams? {
        val filters = HashMap<String, String>()
        val sortKeys = ArrayList<String>()
        val limits = ArrayList<Int>()

        reader.beginObject()

        while (reader.hasNext()) {
            val name = reader.nextName()
            // Key names are lowercased, so "Filter" and "SORT" are read the same way as their
            // lowercase forms.
            when (name.lowercase()) {
                "filter" -> {
                    reader.beginArray()
                    while (reader.hasNext()) {
                        val rawFilter = reader.nextString()
                        parseFilterEntry(filters, rawFilter)
                    }
                    reader.endArray()
                }
                "sort" -> {
                    reader.beginArray()
                    while (reader.hasNext()) {
                        val key = reader.nextString()
                        sortKeys.add(key)
                    }
                    reader.endArray()
                }
                "size" -> {
                    reader.beginArray()
                    while (reader.hasNext()) {
                        var limit = reader.nextInt()
                        limits.add(limit)
                    }
                    reader.endArray()
                }
                else -> {
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // searchTerm is never read from JSON here, so it is always null.
        return CcModuleDataSourceParams(
            filter = filters,
            sort = sortKeys,
            searchTerm = null,
            size = limits
        )
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: CcModuleDataSourceParams?) {
        writer.beginObject()

        if (value?.filter?.isNotEmpty() == true) {
            writer.name("filter")
            writer.beginArray()
            for ((key, value) in value.filter) {
                writer.value("$key[$value]")
            }
            writer.endArray()
        }

        // The sort array is filled from keys and the size array from ids, with each id written as
        // a JSON number.
        if (value?.keys?.isNotEmpty() == true) {
            writer.name("sort")
            writer.beginArray()
            for (s in value.keys) {
                writer.value(s)
            }
            writer.endArray()
        }

        if (value?.ids?.isNotEmpty() == true) {
            writer.name("size")
            writer.beginArray()
            for (limit in value.ids) {
                writer.value(limit.toLong())
            }
            writer.endArray()
        }

        writer.endObject()
    }

}
