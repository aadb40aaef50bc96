/*
 * Describes the getInitialChannelList GraphQL query to the Apollo Kotlin runtime. profileId is
 * written as the only variable by ProfileIdInputAdapter2, and the operation text, name and id come
 * from the companion. The response is read through InitialChannelListAdapter into Data and
 * InitialChannelList. InitialChannelList holds the four fields the query selects, with expiry
 * typed as java.util.Date.
 */
package app.vod

import app.graphql.ChannelListSelections2
import app.graphql.adapter.ChannelAdapters2
import app.graphql.adapter.ProfileIdInputAdapter2
import app.graphql.types.ChannelListKind
import app.graphql.types.Nexx4QueriesType
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj
import java.util.Date

/**
 * GraphQL query for the initial channel list, optionally for a given profile.
 */
data class GetInitialChannelListQuery(
    val profileId: Optional<String?> = Optional.Absent
) : Query<GetInitialChannelListQuery.Data> {
    /**
     * profileId defaults to Optional.Absent, which is distinct from Optional.Present(null); the
     * latter names an explicit null value.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        ProfileIdInputAdapter2.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = ChannelAdapters2.InitialChannelListAdapter.obj()

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun rootField(): CompiledField {
        return CompiledField.Builder(name = "data", type = Nexx4QueriesType.type)
            .selections(ChannelListSelections2.INSTANCE.initialChannelListSelections)
            .build()
    }

    /**
     * initialChannelList is nullable, so callers must handle a response with no list.
     */
    data class Data(
        val initialChannelList: InitialChannelList?
    ) : Query.Data

    data class InitialChannelList(
        val id: String,
        val expiry: Date,
        val name: String,
        val kind: ChannelListKind
    )

    companion object {
        const val OPERATION_ID: String = "b4c48bc9522d28522a4ab7d76830ecf373d7fda50f354e9bfce035fbebdd6245"
        const val OPERATION_NAME: String = "getInitialChannelList"
        /**
         * ${'$'} inserts a literal dollar sign into the text. $profileId is declared as ID without
         * !, so the variable is nullable, matching the Optional<String?> property.
         */
        val OPERATION_DOCUMENT: String
            get() = "query getInitialChannelList(${'$'}profileId: ID) { initialChannelList(profileId: ${'$'}profileId) { id expiry name kind } }"
    }
}
