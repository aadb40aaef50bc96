/*
 * Reads and writes the search-keywords query response: the data has an optional "searchKeywords"
 * object, and that object has one required field, "items", a list of strings that may contain
 * nulls. SearchKeywordsAdapter handles the outer level and passes the nested object to
 * SearchItemsAdapter through obj(). That call is wrapped in nullable(), so a JSON null becomes a
 * Kotlin null. Each reader loops over keys with selectName and stops at the first index it does
 * not handle.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.SearchKeywordsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Search adapter
 */
object SearchAdapters {
    object SearchKeywordsAdapter : Adapter<SearchKeywordsQuery.Data> {
        val RESPONSE_NAMES = listOf("searchKeywords")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchKeywordsQuery.Data {
            var _searchKeywords: SearchKeywordsQuery.SearchKeywords? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // nullable() lets a JSON null through as null instead of parsing it as an
                    // object.
                    0 -> _searchKeywords = SearchItemsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // There is no !! here: if "searchKeywords" is null or never appears, Data is built
            // with null instead of throwing.
            return SearchKeywordsQuery.Data(
                searchKeywords = _searchKeywords
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchKeywordsQuery.Data) {
            writer.name("searchKeywords")
            SearchItemsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.searchKeywords)
        }
    }

    object SearchItemsAdapter : Adapter<SearchKeywordsQuery.SearchKeywords> {
        val RESPONSE_NAMES = listOf("items")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchKeywordsQuery.SearchKeywords {
            var _items: List<String?>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Elements are read as nullable strings, so ["a", null] keeps the null at
                    // index 1.
                    0 -> _items = NullableStringAdapter.list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Unlike the outer field, items is required: a missing key throws
            // NullPointerException, while an empty array gives an empty list.
            return SearchKeywordsQuery.SearchKeywords(
                items = _items!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchKeywordsQuery.SearchKeywords) {
            writer.name("items")
            // Written without nullable(), which matches the non-null items field.
            NullableStringAdapter.list().toJson(writer, customScalarAdapters, value.items)
        }
    }
}
