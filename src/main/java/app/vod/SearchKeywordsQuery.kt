/*
 * Defines an Apollo GraphQL query that sends a search string and a filter and gets back a flat
 * list of keyword strings. SearchInputAdapter writes the two variables, SearchKeywordsAdapter
 * parses the response into Data, and rootField supplies the selection tree from
 * SearchKeywordsSelections.
 */
package app.vod

import app.graphql.adapter.SearchAdapters
import app.graphql.adapter.SearchInputAdapter
import com.apollographql.apollo3.api.obj
import app.graphql.SearchKeywordsSelections
import java.io.IOException
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.types.Nexx4QueriesType
import app.graphql.types.SearchFilter

/**
 * Fetches keyword suggestions for a search input.
 */
data class SearchKeywordsQuery(
    val input: String,
    val filter: SearchFilter
) : com.apollographql.apollo3.api.Query<SearchKeywordsQuery.Data> {

    companion object {
        const val persistedQueryId = "f5f8b76d2ac2d01873ea775f9e97435e6b26c2bfbede9ea0a6087281004c2f38"
        const val operationName = "searchKeywords"
        /**
         * Both variables are non-null in GraphQL, which matches the non-null constructor
         * properties.
         */
        fun getQueryText() = "query searchKeywords(\$input: String!, \$filter: SearchFilter!) { searchKeywords(input: \$input, filter: \$filter) { items } }"
    }


    /**
     * These three members return the companion's constants, so they stay in step with it.
     */
    override fun id() = persistedQueryId

    override fun name() = operationName

    override fun document() = getQueryText()

    @Throws(IOException::class)
    override fun serializeVariables(
        writer: JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters
    ) {
        // Passes the query itself, so the adapter reads input and filter from its properties.
        SearchInputAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): com.apollographql.apollo3.api.Adapter<Data> {
        return SearchAdapters.SearchKeywordsAdapter.obj()
    }

    override fun rootField(): com.apollographql.apollo3.api.CompiledField {
        return com.apollographql.apollo3.api.CompiledField.Builder(
            "data",
            type = Nexx4QueriesType.type
        ).selections(SearchKeywordsSelections.INSTANCE.searchKeywordsFields).build()
    }


    data class Data(val searchKeywords: SearchKeywords?) : com.apollographql.apollo3.api.Query.Data

    /**
     * Entries are nullable, so callers must skip null items within the list.
     */
    data class SearchKeywords(val items: List<String?>)

}
