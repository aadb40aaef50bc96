package adapters

import app.graphql.types.ChangeProfilePermissionsInput
import types.KeyValue
import app.json.JsonReader
import app.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.d_2
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import java.io.IOException

/**
 * Serializes permission changes. Only profileId is required, so callers can send just the fields
 * they set.
 */
class ProfileInputAdapter private constructor() : Adapter<ChangeProfilePermissionsInput> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChangeProfilePermissionsInput {
        // An input type is only serialized, never parsed, so reading one always throws.
        throw IllegalStateException("Input type used in output position")
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChangeProfilePermissionsInput) {
        // profileId is the only unconditional field and is always written first.
        writer.name("profileId")
        StringAdapter.toJson(writer, customScalarAdapters, value.profileId)
        // Every field below follows the same rule: Absent omits the key, Present(null) writes JSON
        // null, and Present(value) writes the value.
        if (value.parentalRatingId is Optional.Present) {
            writer.name("parentalRatingId")
            // The cast restates the type checked above, and present() unwraps the Optional before
            // delegating.
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.parentalRatingId as Optional.Present<String?>)
        }
        if (value.maskContent is Optional.Present) {
            writer.name("maskContent")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.maskContent as Optional.Present<Boolean?>)
        }
        if (value.canPurchaseValue is Optional.Present) {
            writer.name("canPurchase")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.canPurchaseValue as Optional.Present<Boolean?>)
        }
        if (value.purchaseProtection is Optional.Present) {
            writer.name("purchaseProtection")
            // nullable() turns Present(null) into a JSON null, so KeyValueAdapter is never handed
            // a null.
            KeyValueAdapter.instance.nullable().present().toJson(writer, customScalarAdapters, value.purchaseProtection as Optional.Present<KeyValue?>)
        }
        if (value.purchaseLimit is Optional.Present) {
            writer.name("purchaseLimit")
            d_2.j.present().toJson(writer, customScalarAdapters, value.purchaseLimit as Optional.Present)
        }
        if (value.displayBlockedChannelsValue is Optional.Present) {
            writer.name("displayBlockedChannels")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.displayBlockedChannelsValue as Optional.Present<Boolean?>)
        }
        if (value.otherProfilesContent is Optional.Present) {
            writer.name("otherProfilesContent")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.otherProfilesContent as Optional.Present<Boolean?>)
        }
        if (value.editMyLibraryValue is Optional.Present) {
            writer.name("editMyLibrary")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.editMyLibraryValue as Optional.Present<Boolean?>)
        }
        if (value.createRecordingsValue is Optional.Present) {
            writer.name("createRecordings")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.createRecordingsValue as Optional.Present<Boolean?>)
        }
        if (value.logoutPincodeValue is Optional.Present) {
            writer.name("logoutPincode")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.logoutPincodeValue as Optional.Present<String?>)
        }
        if (value.editChannelListsValue is Optional.Present) {
            writer.name("editChannelLists")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.editChannelListsValue as Optional.Present<Boolean?>)
        }
        if (value.singleChannelListId is Optional.Present) {
            writer.name("singleChannelListId")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.singleChannelListId as Optional.Present<String?>)
        }
        if (value.accessSearchValue is Optional.Present) {
            writer.name("accessSearch")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.accessSearchValue as Optional.Present<Boolean?>)
        }
        if (value.resortApps is Optional.Present) {
            writer.name("resortApps")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.resortApps as Optional.Present<Boolean?>)
        }
        if (value.manageAppsValue is Optional.Present) {
            writer.name("manageApps")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.manageAppsValue as Optional.Present<Boolean?>)
        }
    }

    companion object {
        val instance: ProfileInputAdapter = ProfileInputAdapter()
    }
}
