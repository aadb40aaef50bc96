/*
 * Defines a GraphQL query with no variables that fetches availableCommunities, giving the id and
 * title of each item. The Apollo runtime sends the operation text or its ID and parses the reply
 * through CommunitiesAdapters.AvailableCommunitiesAdapter into Data. In Data, availableCommunities
 * may be null and its items list may contain null entries, so readers must check both levels.
 */
package app.vod

import app.graphql.AvailableCommunitiesQuery
import app.graphql.adapter.CommunitiesAdapters
import app.graphql.types.Nexx4QueriesType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class GetAvailableCommunitiesQuery : Query<GetAvailableCommunitiesQuery.Data> {
    /**
     * The query declares no variables, so nothing is written.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = Unit

    override fun adapter(): Adapter<GetAvailableCommunitiesQuery.Data> = CommunitiesAdapters.AvailableCommunitiesAdapter.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = Nexx4QueriesType.type
    ).selections(AvailableCommunitiesQuery.INSTANCE.root).build()

    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    /**
     * The class holds no state, so any two instances compare equal, and hashCode uses the class
     * hash so equal instances always hash alike.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == this::class

    override fun hashCode(): Int = this::class.hashCode()

    companion object {
        const val OPERATION_ID: String = "fb8cf5e9c0df01662f299f54dd90a274c6ddde56f55e93dc94724bf7bd3af0ff"
        const val OPERATION_NAME: String = "getAvailableCommunities"
        val OPERATION_DOCUMENT: String
            get() = "query getAvailableCommunities { availableCommunities { items { id title } } }"
    }

    data class Data(val availableCommunities: AvailableCommunities?): Query.Data

    data class AvailableCommunities(val items: List<Item?>)

    data class Item(val id: String,
                    val title: String
    )
}
