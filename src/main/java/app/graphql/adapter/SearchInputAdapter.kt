/*
 * Writes the search-keywords query's variables: the search text under "input" and a nested
 * "filter" object written by SearchFilterAdapter; reading such a value from JSON is refused with
 * an exception.
 */
package app.graphql.adapter

import adapters.SearchFilterAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.SearchKeywordsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj

/**
 * Search adapter
 */
object SearchInputAdapter : Adapter<SearchKeywordsQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchKeywordsQuery {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchKeywordsQuery) {
        writer.name("input")
        StringAdapter.toJson(writer, customScalarAdapters, value.input)
        writer.name("filter")
        // The filter is written with no nullable() wrapper and no Optional check, so the "filter"
        // key is always sent.
        SearchFilterAdapter.obj().toJson(writer, customScalarAdapters, value.filter)
    }
}
