/*
 * Favourites one item through a GraphQL mutation and reads back, for a given profile, whether that
 * item is now favourited. Apollo calls name, id and document to identify the operation,
 * serializeVariables to write input and profileId, and adapter to parse the response JSON into
 * Data. The nested classes mirror the selection set, and because the returned item is polymorphic,
 * Item holds one nullable On* field per possible type.
 */
package app.vod

import app.graphql.FavouriteItemSelections2
import app.graphql.adapter.ProfileSelectionInputAdapter
import app.graphql.adapter.ResponseAdapters10
import app.graphql.types.FavouriteItemInput
import app.graphql.types.Nexx4MutationsType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class FavouriteItemMutation(
    val input: FavouriteItemInput,
    val profileId: String
) : Mutation<FavouriteItemMutation.Data> {
    override fun name(): String = operationName

    override fun id(): String = operationId

    override fun document(): String = document

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Writing the variables is delegated to the adapter, which is handed this whole mutation
        // instance.
        ProfileSelectionInputAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = ResponseAdapters10.FavouriteDataAdapter.obj()

    /**
     * Apollo walks this compiled selection tree, rather than the document string, when it stores
     * the response in its normalized cache.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", Nexx4MutationsType.type).selections(FavouriteItemSelections2.INSTANCE.favouriteItemSelections).build()

    data class Data(
        val favouriteItem: FavouriteItem
    ) : Mutation.Data

    data class FavouriteItem(
        val item: Item,
        val __typename: String
    )

    /**
     * The On* field whose type matches __typename is filled and the others are null; for example,
     * a VODProduct fills onVODProduct, while onVODAsset, onRecording and onEvent stay null.
     */
    data class Item(
        val __typename: String,
        val onVODAsset: OnVODAsset?,
        val onRecording: OnRecording?,
        val onEvent: OnEvent?,
        val onVODProduct: OnVODProduct?
    )

    data class OnVODProduct(
        val personalProductInfo: PersonalProductInfo?,
        val __typename: String
    )

    data class PersonalProductInfo(
        val favourited: Boolean,
        val __typename: String
    )

    data class OnEvent(
        val personalEventInfo: PersonalEventInfo?,
        val __typename: String
    )

    data class PersonalEventInfo(
        val favourited: Boolean,
        val __typename: String
    )

    /**
     * onNetworkRecording is null for any other kind of recording, so such recordings carry no
     * favourited flag.
     */
    data class OnRecording(
        val __typename: String,
        val onNetworkRecording: OnNetworkRecording?
    )

    data class OnNetworkRecording(
        val personalRecordingInfo: PersonalRecordingInfo,
        val __typename: String
    )

    data class PersonalRecordingInfo(
        val favourited: Boolean,
        val __typename: String
    )

    data class OnVODAsset(
        val personalVODInfo: PersonalVODInfo?,
        val __typename: String
    )

    data class PersonalVODInfo(
        val favourited: Boolean,
        val __typename: String
    )

    companion object {
        /**
         * id() returns this value, and Apollo can send it in place of the full document when
         * persisted queries are in use.
         */
        const val operationId: String = "098c4941edec964968ee237aa68cd19e07dc794f51740d859f73aedbc243e00f"

        const val operationName: String = "favouriteItem"

        /**
         * Each fragment gives personalInfo(profileId:) its own alias, so every branch maps to a
         * distinct Kotlin property.
         */
        val document: String
            get() = "mutation favouriteItem(\$input: FavouriteItemInput!, \$profileId: ID!) { favouriteItem(input: \$input) { item { __typename ... on VODAsset { personalVODInfo: personalInfo(profileId: \$profileId) { favourited __typename } __typename } ... on Recording { __typename ... on NetworkRecording { personalRecordingInfo: personalInfo(profileId: \$profileId) { favourited __typename } __typename } } ... on Event { personalEventInfo: personalInfo(profileId: \$profileId) { favourited __typename } __typename } ... on VODProduct { personalProductInfo: personalInfo(profileId: \$profileId) { favourited __typename } __typename } } __typename } }"
    }
}
