/*
 * Writes a ChangeProfilePermissionsInput as name/value pairs into an already-open JSON object.
 * profileId is required and always written. Every other field is optional and is emitted only when
 * Optional.Present, in a fixed order. Most of those fields are nullable booleans or strings.
 * purchaseProtection is delegated to KeyValueAdapter and purchaseLimit is written as a number.
 * Reading throws.
 */
package adapters

import app.graphql.types.ChangeProfilePermissionsInput
import app.graphql.types.ProfileProtection
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import java.io.IOException
import com.apollographql.apollo3.api.NullableDoubleAdapter

class ProfileInputAdapter private constructor() : Adapter<ChangeProfilePermissionsInput> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChangeProfilePermissionsInput {
        // Reading this input type is not supported, and any call throws IllegalStateException.
        throw IllegalStateException("Input type used in output position")
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChangeProfilePermissionsInput) {
        // profileId is required, so it is always written and has no Optional check.
        writer.name("profileId")
        StringAdapter.toJson(writer, customScalarAdapters, value.profileId)
        // An absent field sends no key, while Present(null) sends an explicit null. That lets a
        // partial update carry only the fields it sets, such as profileId plus canPurchase.
        if (value.parentalRatingId is Optional.Present) {
            writer.name("parentalRatingId")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.parentalRatingId as Optional.Present<String?>)
        }
        if (value.maskContent is Optional.Present) {
            writer.name("maskContent")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.maskContent as Optional.Present<Boolean?>)
        }
        if (value.canPurchase is Optional.Present) {
            writer.name("canPurchase")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.canPurchase as Optional.Present<Boolean?>)
        }
        if (value.purchaseProtection is Optional.Present) {
            writer.name("purchaseProtection")
            // nullable() writes null itself, so KeyValueAdapter only ever receives a non-null
            // ProfileProtection.
            KeyValueAdapter.nullable().present().toJson(writer, customScalarAdapters, value.purchaseProtection as Optional.Present<ProfileProtection?>)
        }
        if (value.purchaseLimit is Optional.Present) {
            writer.name("purchaseLimit")
            // NullableDoubleAdapter writes a JSON number. Present(12.5) gives "purchaseLimit":
            // 12.5, Present(null) gives "purchaseLimit": null, and Absent gives no key.
            NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.purchaseLimit as Optional.Present)
        }
        if (value.displayBlockedChannels is Optional.Present) {
            writer.name("displayBlockedChannels")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.displayBlockedChannels as Optional.Present<Boolean?>)
        }
        if (value.otherProfilesContent is Optional.Present) {
            writer.name("otherProfilesContent")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.otherProfilesContent as Optional.Present<Boolean?>)
        }
        if (value.editMyLibrary is Optional.Present) {
            writer.name("editMyLibrary")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.editMyLibrary as Optional.Present<Boolean?>)
        }
        if (value.createRecordings is Optional.Present) {
            writer.name("createRecordings")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.createRecordings as Optional.Present<Boolean?>)
        }
        // logoutPincode is sent as a nullable string, and this code does no formatting or length
        // check on it.
        if (value.logoutPincode is Optional.Present) {
            writer.name("logoutPincode")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.logoutPincode as Optional.Present<String?>)
        }
        if (value.editChannelLists is Optional.Present) {
            writer.name("editChannelLists")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.editChannelLists as Optional.Present<Boolean?>)
        }
        // singleChannelListId is a nullable string ID, written exactly as given.
        if (value.singleChannelListId is Optional.Present) {
            writer.name("singleChannelListId")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.singleChannelListId as Optional.Present<String?>)
        }
        if (value.accessSearch is Optional.Present) {
            writer.name("accessSearch")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.accessSearch as Optional.Present<Boolean?>)
        }
        if (value.resortApps is Optional.Present) {
            writer.name("resortApps")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.resortApps as Optional.Present<Boolean?>)
        }
        // manageApps is the last field, so changing the order here changes only the key order
        // inside the object, not which keys are sent.
        if (value.manageApps is Optional.Present) {
            writer.name("manageApps")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.manageApps as Optional.Present<Boolean?>)
        }
    }

    companion object {
        /**
         * The private constructor leaves this field as the only instance.
         */
        val instance: ProfileInputAdapter = ProfileInputAdapter()
    }
}
