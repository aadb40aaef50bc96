package app.vod

import app.graphql.SetRecordingBookmarkMutation as SetRecordingBookmarkSelections
import app.graphql.adapter.ProfileInputVariablesAdapter
import app.graphql.adapter.RecordingBookmarkAdapters
import app.graphql.types.Nexx4MutationsType
import app.graphql.types.SetRecordingBookmarkInput
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import java.util.Date

/**
 * The properties match the $input and $profileId variables in queryText. Both are declared
 * non-null there, so neither may be omitted.
 */
data class SetRecordingBookmarkMutation(
    val input: SetRecordingBookmarkInput,
    val profileId: String,
) : com.apollographql.apollo3.api.Mutation<SetRecordingBookmarkMutation.Data> {
    /**
     * Each nested class mirrors one selection level of queryText. If a field in the document is
     * renamed or moved, these classes and the response adapter must change with it.
     */
    data class Data(
        val setRecordingBookmark: SetRecordingBookmark,
    ) : com.apollographql.apollo3.api.Mutation.Data

    data class SetRecordingBookmark(
        val recording: Recording,
    )

    data class Recording(
        val personalInfo: PersonalInfo,
    )

    /**
     * bookmark is nullable, so a response with a null bookmark still parses. personalInfo is
     * selected with $profileId.
     */
    data class PersonalInfo(
        val bookmark: Bookmark?,
    )

    data class Bookmark(
        val audio: kotlin.String?,
        val expiry: Date,
        val id: kotlin.String,
        val position: Int,
        val subtitle: kotlin.String?,
    )

    /**
     * Returns:
     * the operation name.
     */
    override fun name(): String = operationName

    /**
     * Returns:
     * the operation hash as passed to the server
     */
    override fun id(): String = queryHash

    /**
     * @return the text to send to the server.
     */
    override fun document(): String = queryText()

    /**
     * @return the adapter that reads the response data.
     */
    override fun adapter(): Adapter<Data> = RecordingBookmarkAdapters.SetRecordingBookmarkAdapter.obj()

    /**
     * @param writer json writer to write the operation variables to.
     * @param customScalarAdapters adapters for the custom scalar types.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        ProfileInputVariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * Builds the compiled "data" root field with the operation's selections.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", Nexx4MutationsType.type)
        .selections(SetRecordingBookmarkSelections.INSTANCE.selections).build()

    companion object {
        // id() returns this value. Keep it in step with queryText, since it identifies that exact
        // document text.
        const val queryHash: String = "9b54b665d1ebf5eefd698b66d59069fe733af59ae48df8c683274a5cfaa32002"

        // This must equal the operation name written literally in queryText.
        const val operationName: String = "setRecordingBookmark"

        /**
         * @return the in-lined operation document literal.
         */
        fun queryText(): String = "mutation setRecordingBookmark(\$input: SetRecordingBookmarkInput!, \$profileId: ID!) { setRecordingBookmark(input: \$input) { recording { personalInfo(profileId: \$profileId) { bookmark { audio expiry id position subtitle } } } } }"
    }
}
