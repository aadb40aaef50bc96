/*
 * Defines the setEventBookmark GraphQL mutation for an Apollo client. It sends two variables: the
 * bookmark input and a profileId. The document passes profileId to the per-profile selections, so
 * the returned event carries personal data for that profile. SetEventBookmarkDataAdapter parses
 * the reply into Data, SetEventBookmark, Event and PersonalInfo, where the fragment-typed fields
 * hold the data selected by cacheInfoFragment and personalEventInfoFragment. document(), id() and
 * name() return the companion constants.
 */
package app.vod

import app.bookmark.CacheInfoFragment
import app.bookmark.PersonalEventInfoFragment
import app.graphql.SetEventBookmarkMutation as SetEventBookmarkSelections
import app.graphql.adapter.SetEventBookmarkAdapters
import app.graphql.adapter.SetEventBookmarkVariablesAdapter
import app.graphql.types.Nexx4MutationsType
import app.graphql.types.SetEventBookmarkInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import java.io.IOException

data class SetEventBookmarkMutation(
    val input: SetEventBookmarkInput,
    val profileId: String
) : Mutation<SetEventBookmarkMutation.Data> {

    data class Data(
        val setEventBookmark: SetEventBookmark
    ) : Mutation.Data

    data class SetEventBookmark(
        val event: Event,
        val __typename: String
    )

    /**
     * Each level keeps __typename because the document requests it on every object.
     * cacheInfoFragment holds the id and expiry that this fragment selects on the event.
     */
    data class Event(
        val __typename: String,
        val personalInfo: PersonalInfo?,
        val cacheInfoFragment: CacheInfoFragment
    )

    /**
     * Event holds this as nullable, so callers must handle a missing personalInfo. When it is
     * present, personalEventInfoFragment carries the network recordings and the bookmark.
     */
    data class PersonalInfo(
        val __typename: String,
        val personalEventInfoFragment: PersonalEventInfoFragment
    )

    companion object {
        const val OPERATION_ID: String = "026f3f36f04e20538777f7c0846c2e98e9cf3a8078a125471ef9eb770ebb2f16"
        const val OPERATION_NAME: String = "setEventBookmark"

        // Full operation text, including every fragment it uses
        val OPERATION_DOCUMENT: String
            get() = "mutation setEventBookmark(\$input: SetEventBookmarkInput!, \$profileId: ID!) { setEventBookmark(input: \$input) { event { __typename ...cacheInfoFragment personalInfo(profileId: \$profileId) { __typename ...personalEventInfoFragment } } __typename } }  fragment cacheInfoFragment on Cacheable { __typename id expiry }  fragment parentalRatingFragment on ParentalRating { __typename ...cacheInfoFragment title description rank adult }  fragment personalRecordingInfoFragment on PersonalRecordingInfo { bookmark { __typename ...cacheInfoFragment position } partOfSeriesRecording seasonCancelled seriesCancelled __typename }  fragment bookmarkFragment on Bookmark { __typename ...cacheInfoFragment position audio subtitle }  fragment personalEventInfoFragment on PersonalEventInfo { __typename ...cacheInfoFragment recordings(kindFilter: NETWORK) { __typename ... on NetworkRecording { id start end status availableUntil channel { __typename ...cacheInfoFragment title kind parentalRating { __typename ...parentalRatingFragment } } personalRecordingInfo: personalInfo(profileId: \$profileId) { __typename ...personalRecordingInfoFragment } __typename } } bookmark { __typename ...bookmarkFragment } }"
    }

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The variables adapter receives this whole mutation, which gives it access to both input
        // and profileId.
        SetEventBookmarkVariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = SetEventBookmarkAdapters.SetEventBookmarkDataAdapter.obj()

    /**
     * The selections come from the generated SetEventBookmarkMutation selection type, rooted at a
     * field named data of the mutations type.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        "data",
        Nexx4MutationsType.type
    ).selections(SetEventBookmarkSelections.INSTANCE.selections).build()

    override fun document(): String {
        return OPERATION_DOCUMENT
    }

    override fun id(): String {
        return OPERATION_ID
    }

    override fun name(): String {
        return OPERATION_NAME
    }
}
