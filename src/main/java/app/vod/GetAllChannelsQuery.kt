package app.vod

import adapter.GetAllChannelsQuery_ResponseAdapter
import app.graphql.ChannelQuerySelections2
import app.graphql.adapter.ChannelsPageVariablesAdapter
import app.graphql.types.ChannelKind
import app.graphql.types.ImageFlavour
import app.graphql.types.Nexx4QueriesType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter
import java.util.Date

/**
 * Describes one page of the channel list as a GraphQL query. The three Int fields fill the
 * required Int! variables. afterCursor and channelLogoFlavour fill the nullable variables and
 * default to Optional.Absent, so a caller can leave them unset.
 */
data class GetAllChannelsQuery(
    val afterCursor: Optional<String?> = Optional.Absent,
    val firstChannels: Int,
    val channelLogoWidth: Int,
    val channelLogoHeight: Int,
    val channelLogoFlavour: Optional<ImageFlavour?> = Optional.Absent
) : Query<GetAllChannelsQuery.Data> {
    companion object {
        /**
         * Fixed identifier for this operation, returned by id().
         */
        const val OPERATION_ID: String = "919a87a6585b5cc9e37fe4fc78b2a44eaaf1b4f8be9b5dcac38e3c511a7aafe2"
        const val OPERATION_NAME: String = "getAllChannels"

        /**
         * The document asks for firstChannels channels after the cursor in afterCursor. A caller
         * can page by passing the returned PageInfo.endCursor as the next afterCursor while
         * hasNextPage is true. The logo selection is sized and flavoured by the three channelLogo
         * variables.
         */
        val OPERATION_DOCUMENT: String
            get() = "query getAllChannels(\$afterCursor: String, \$firstChannels: Int!, \$channelLogoWidth: Int!, \$channelLogoHeight: Int!, \$channelLogoFlavour: ImageFlavour) { channels(pagination: { first: \$firstChannels after: \$afterCursor } ) { id expiry pageInfo { hasNextPage endCursor __typename } totalCount edges { id expiry cursor node { __typename id expiry kind parentalRating { id rank __typename } title defaultNumber logo(width: \$channelLogoWidth, height: \$channelLogoHeight, flavour: \$channelLogoFlavour) { __typename id expiry url width height __typename } userInfo { id expiry subscribed __typename } personalInfo { id expiry blocked __typename } beforeTime afterTime } __typename } __typename } }"
    }

    override fun name(): String = OPERATION_NAME

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The adapter writes the variables from the fields of this query instance.
        ChannelsPageVariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * Parses the JSON response into Data; obj() wraps the generated adapter so it reads an object.
     */
    override fun adapter(): Adapter<Data> = GetAllChannelsQuery_ResponseAdapter.GetAllChannelsQuery_Data_Adapter.obj()

    /**
     * Describes the root of the result as Nexx4QueriesType, with the channel selections taken from
     * the shared ChannelQuerySelections2 instance.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", Nexx4QueriesType.type).selections(ChannelQuerySelections2.INSTANCE.channelsSelections).build()

    /**
     * Items in edges are nullable, so callers must skip null entries. totalCount may also be
     * missing.
     */
    data class Channels(
        val id: String,
        val expiry: Date,
        val pageInfo: PageInfo,
        val totalCount: Int?,
        val edges: List<Edge?>,
        val __typename: String
    )

    /**
     * channels is null when the response carries no channels object.
     */
    data class Data(
        val channels: Channels?
    ) : Query.Data

    data class PageInfo(
        val hasNextPage: Boolean,
        val endCursor: String?,
        val __typename: String
    )

    /**
     * cursor marks this edge's place in the list, and node is always present on a non-null edge.
     */
    data class Edge(
        val id: String,
        val expiry: Date,
        val cursor: String,
        val node: Node,
        val __typename: String
    )

    /**
     * logo, userInfo and personalInfo are nullable, while kind, title and parentalRating are
     * always present.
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
        val afterTime: Int?
    )

    data class ParentalRating(
        val id: String,
        val rank: Int,
        val __typename: String
    )

    /**
     * width and height are the dimensions the response reports for the logo, which may differ from
     * the requested variables. url may be null.
     */
    data class Logo(
        val __typename: String,
        val id: String,
        val expiry: Date,
        val url: String?,
        val width: Int,
        val height: Int
    )

    data class UserInfo(
        val id: String,
        val expiry: Date,
        val subscribed: Boolean,
        val __typename: String
    )

    data class PersonalInfo(
        val id: String,
        val expiry: Date,
        val blocked: Boolean,
        val __typename: String
    )
}
