/*
 * Defines a GraphQL query that fetches one channel list by id and a page of its channels, with
 * each channel's logo, subscription state and per-profile blocking, but no program data. The
 * constructor fields are the query variables, and ChannelListVariablesAdapter2 writes them out.
 * ResponseAdapters11.ChannelListAdapter reads the reply into the nested Data classes below, whose
 * shape matches the selection set in toQueryString. The document, the selections and these classes
 * describe the same fields, so a change to one must be made to the others.
 */
package app.vod

import app.graphql.ChannelListSelections3
import app.graphql.adapter.ChannelListVariablesAdapter2
import app.graphql.adapter.ResponseAdapters11
import app.graphql.types.ChannelKind
import app.graphql.types.ChannelListKind
import app.graphql.types.ImageFlavour
import app.graphql.types.Nexx4QueriesType
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj
import java.io.IOException
import java.util.Date

/**
 * Optional parameters default to Absent, which is distinct from Optional.Present(null), so an
 * omitted variable and an explicit null can be told apart.
 */
data class ChannelListWithoutProgramQuery(
    val profileId: String,
    val firstChannels: Optional<Int?> = Optional.Absent,
    val channelListId: String,
    val after: Optional<String?> = Optional.Absent,
    val channelLogoWidth: Int,
    val channelLogoHeight: Int,
    val channelLogoFlavour: Optional<ImageFlavour?> = Optional.Absent,
) : Query<ChannelListWithoutProgramQuery.Data> {
    /**
     * Serializing the variables is delegated to the shared adapter, which reads them from this
     * instance.
     */
    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        ChannelListVariablesAdapter2.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps the response adapter so that it reads the Data object from the JSON reply.
     */
    override fun adapter(): Adapter<Data> = ResponseAdapters11.ChannelListAdapter.obj()

    /**
     * The root field is named "data" and uses the root query type, with its selections taken from
     * ChannelListSelections3.
     */
    override fun rootField() = CompiledField.Builder(
        "data", Nexx4QueriesType.type
    ).selections(ChannelListSelections3.INSTANCE.channelListFields).build()

    /**
     * Returns the companion's query string, so the request text is the same for every instance.
     */
    override fun document() = toQueryString()

    /**
     * Repeats OPERATION_NAME as a literal, so both must match the operation name inside the query
     * string.
     */
    override fun name() = "channelListWithoutProgram"

    override fun id(): String = OPERATION_ID

    companion object {
        const val OPERATION_ID: String = "8168cd236b30ee23d13bcd4732c94929b275cd7e4e50fdd1ab7cdf63fcf73517"
        const val OPERATION_NAME: String = "channelListWithoutProgram"

        // GraphQL document sent for this operation
        fun toQueryString() = "query channelListWithoutProgram(\$profileId: ID!, \$firstChannels: Int, \$channelListId: ID!, \$after: String, \$channelLogoWidth: Int!, \$channelLogoHeight: Int!, \$channelLogoFlavour: ImageFlavour) { channelList(id: \$channelListId) { __typename id expiry name kind channels(first: \$firstChannels, after: \$after) { __typename id expiry totalCount pageInfo { hasNextPage hasPreviousPage startCursor endCursor __typename } edges { cursor __typename id expiry channelListNumber node { __typename id expiry kind parentalRating { id rank __typename } title defaultNumber logo(width: \$channelLogoWidth, height: \$channelLogoHeight, flavour: \$channelLogoFlavour) { __typename id expiry url width height __typename } userInfo { id expiry subscribed __typename } personalInfo(profileId: \$profileId) { id expiry blocked __typename } beforeTime afterTime } } } } }"
    }

    /**
     * channelList is nullable, so callers must handle a reply that holds no list for the requested
     * id.
     */
    data class Data(
        val channelList: ChannelList?,
    ) : Query.Data

    data class ChannelList(
        val __typename: String,
        val id: String,
        val expiry: Date,
        val name: String,
        val kind: ChannelListKind,
        val channels: Channels,
    )

    /**
     * For the next page, pass pageInfo.endCursor back as after (wrapped in Optional.Present)
     * together with the same firstChannels. Edges may contain null entries.
     */
    data class Channels(
        val __typename: String,
        val id: String,
        val expiry: Date,
        val totalCount: Int?,
        val pageInfo: PageInfo,
        val edges: List<Edge?>,
    )

    /**
     * channelListNumber is the position within this list, separate from the channel's own
     * defaultNumber.
     */
    data class Edge(
        val cursor: String,
        val __typename: String,
        val id: String,
        val expiry: Date,
        val channelListNumber: Int,
        val node: Node,
    )

    /**
     * logo is requested at the channelLogoWidth and channelLogoHeight size, and personalInfo is
     * resolved for profileId.
     */
    data class Node(
        val __typename: String,
        val id: String,
        val expiry: Date,
        val kind: ChannelKind,
        val parentalRating: ParentalRating,
        val title: String,
        val defaultNumber: Int?,
        val logo: Logo?,
        val userInfo: UserInfo?,
        val personalInfo: PersonalInfo?,
        val beforeTime: Int?,
        val afterTime: Int?,
    )

    data class Logo(
        val __typename: String,
        val id: String,
        val expiry: Date,
        val url: String?,
        val width: Int,
        val height: Int,
    )

    data class ParentalRating(
        val id: String,
        val rank: Int,
        val __typename: String,
    )

    data class UserInfo(
        val id: String,
        val expiry: Date,
        val subscribed: Boolean,
        val __typename: String,
    )

    data class PersonalInfo(
        val id: String,
        val expiry: Date,
        val blocked: Boolean,
        val __typename: String,
    )

    /**
     * hasNextPage tells whether endCursor can fetch more, and either cursor may be null.
     */
    data class PageInfo(
        val hasNextPage: Boolean,
        val hasPreviousPage: Boolean,
        val startCursor: String?,
        val endCursor: String?,
        val __typename: String,
    )
}
