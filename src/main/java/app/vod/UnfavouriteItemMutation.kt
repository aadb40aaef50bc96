/*
 * Runs an Apollo GraphQL mutation that removes an item from favourites, then reads back whether
 * that item is still favourited for one profile, whatever its concrete type. ProfileInputAdapter3
 * writes the variables, and FavouriteAdapters.UnfavouriteDataAdapter parses the response into the
 * nested Data classes. rootField supplies the selection set that Apollo uses for its cache. The
 * query declares both $input and $profileId, so both values must be serialized for the operation
 * to be accepted.
 */
package app.vod

import app.graphql.FavouriteItemSelections
import app.graphql.adapter.FavouriteAdapters
import app.graphql.adapter.ProfileInputAdapter3
import app.graphql.types.Nexx4MutationsType
import app.graphql.types.UnfavouriteItemInput
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.obj

data class UnfavouriteItemMutation(
    val input: UnfavouriteItemInput,
    val profileId: String
) : Mutation<UnfavouriteItemMutation.Data> {

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The whole mutation is passed as the value, so the adapter reads input and profileId from
        // it; the keys it writes must match the variable names in query.
        ProfileInputAdapter3.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> {
        // The Data tree this adapter builds mirrors the selections in query, so changing one means
        // changing the other.
        return FavouriteAdapters.UnfavouriteDataAdapter.obj()
    }

    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", Nexx4MutationsType.type)
            .selections(FavouriteItemSelections.INSTANCE.unfavouriteItemSelections)
            .build()
    }

    override fun document(): String {
        return query
    }

    override fun id(): String {
        // Returns the same value as OPERATION_ID; the two must stay equal.
        return "ab12308e769ee8ccee9681233a9f8408e1751e72eafa21aca3b6c6d412696d1c"
    }

    override fun name(): String {
        return "unfavouriteItem"
    }

    data class Data(val unfavouriteItem: UnfavouriteItem) : Mutation.Data

    /**
     * Only the on* field that matches __typename is filled; for an Event, onVODAsset, onRecording
     * and onVODProduct stay null.
     */
    data class Item(
        val __typename: String,
        val onVODAsset: OnVODAsset?,
        val onRecording: OnRecording?,
        val onEvent: OnEvent?,
        val onVODProduct: OnVODProduct?
    )

    data class OnEvent(
        val personalEventInfo: PersonalEventInfo?,
        val __typename: String
    )

    /**
     * personalRecordingInfo is non-null here, while the other personal*Info fields are nullable.
     */
    data class OnNetworkRecording(
        val personalRecordingInfo: PersonalRecordingInfo,
        val __typename: String
    )

    /**
     * Recording nests a second fragment, so its favourite state is reached as
     * item.onRecording?.onNetworkRecording?.personalRecordingInfo.
     */
    data class OnRecording(
        val __typename: String,
        val onNetworkRecording: OnNetworkRecording?
    )

    data class OnVODAsset(
        val personalVODInfo: PersonalVODInfo?,
        val __typename: String
    )

    data class OnVODProduct(
        val personalProductInfo: PersonalProductInfo?,
        val __typename: String
    )

    data class PersonalEventInfo(val favourited: Boolean, val __typename: String)

    data class PersonalProductInfo(val favourited: Boolean, val __typename: String)

    data class PersonalRecordingInfo(val favourited: Boolean, val __typename: String)

    data class PersonalVODInfo(val favourited: Boolean, val __typename: String)

    data class UnfavouriteItem(
        val item: Item,
        val __typename: String
    )

    companion object {

        const val OPERATION_ID = "ab12308e769ee8ccee9681233a9f8408e1751e72eafa21aca3b6c6d412696d1c"

        const val OPERATION_NAME = "unfavouriteItem"

        /**
         * Each fragment aliases personalInfo to its own name, such as personalVODInfo, so the four
         * fragments fill separate fields; all of them take the same $profileId.
         */
        val query: String
            get() = "mutation unfavouriteItem(\$input: UnfavouriteItemInput!, \$profileId: ID!) { unfavouriteItem(input: \$input) { item { __typename ... on VODAsset { personalVODInfo: personalInfo(profileId: \$profileId) { favourited __typename } __typename } ... on Recording { __typename ... on NetworkRecording { personalRecordingInfo: personalInfo(profileId: \$profileId) { favourited __typename } __typename } } ... on Event { personalEventInfo: personalInfo(profileId: \$profileId) { favourited __typename } __typename } ... on VODProduct { personalProductInfo: personalInfo(profileId: \$profileId) { favourited __typename } __typename } } __typename } }"
    }
}
