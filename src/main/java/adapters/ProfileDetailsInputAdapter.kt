/*
 * Writes a ChangeProfilePreferencesInput as name/value pairs into a JSON object that the caller
 * has already opened. profileId is always written. Each other field is written only when it is
 * Optional.Present, and a Present(null) becomes an explicit JSON null. Scalar fields use the
 * built-in nullable adapters, while kind, avatar, protection and consents are handed to other
 * adapters in this package, each wrapped so that null never reaches them. Reading throws.
 */
package adapters

import app.graphql.types.ChangeProfilePreferencesInput
import app.graphql.types.ProfileProtection
import app.graphql.types.ProfileAvatarType
import app.graphql.types.ProfileKind
import app.graphql.types.ProfileConsentInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import java.io.IOException

class ProfileDetailsInputAdapter private constructor() : Adapter<ChangeProfilePreferencesInput> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChangeProfilePreferencesInput {
        // Reading this input type is not supported, and any call throws IllegalStateException.
        throw IllegalStateException("Input type used in output position")
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChangeProfilePreferencesInput) {
        // profileId is the one required field, so it is written first and unconditionally.
        writer.name("profileId")
        StringAdapter.toJson(writer, customScalarAdapters, value.profileId)
        // Every optional field follows the same check-name-value pattern, and writer.name must
        // come before its value or the writer is left with a value that has no key.
        if (value.name is Optional.Present) {
            writer.name("name")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.name as Optional.Present<String?>)
        }
        if (value.kind is Optional.Present) {
            writer.name("kind")
            // nullable() writes null itself for Present(null), so TagValueAdapter is only called
            // with a real ProfileKind.
            TagValueAdapter.nullable().present().toJson(writer, customScalarAdapters, value.kind as Optional.Present<ProfileKind?>)
        }
        if (value.avatar is Optional.Present) {
            writer.name("avatar")
            // Avatar goes through the shared AvatarEnumAdapter, which writes the enum's rawValue
            // string, with nullable() handling the null case first.
            AvatarEnumAdapter.instance.nullable().present().toJson(writer, customScalarAdapters, value.avatar as Optional.Present<ProfileAvatarType?>)
        }
        if (value.protection is Optional.Present) {
            writer.name("protection")
            // protection is written by KeyValueAdapter, and nullable() keeps null away from it.
            KeyValueAdapter.nullable().present().toJson(writer, customScalarAdapters, value.protection as Optional.Present<ProfileProtection?>)
        }
        if (value.trackViewingBehaviour is Optional.Present) {
            writer.name("trackViewingBehaviour")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.trackViewingBehaviour as Optional.Present<Boolean?>)
        }
        if (value.consents is Optional.Present) {
            writer.name("consents")
            // The chain runs from right to left. present() unwraps the Optional, the outer
            // nullable() allows a null list, list() writes a JSON array, the inner nullable()
            // allows null elements, and obj() wraps each element in its own object written by
            // TypeAcceptedInputAdapter. For example, Present(listOf(c, null)) writes "consents": [
            // {…c…}, null ], and Present(null) writes "consents": null.
            TypeAcceptedInputAdapter.obj().nullable().list().nullable().present().toJson(writer, customScalarAdapters, value.consents as Optional.Present<List<ProfileConsentInput?>?>)
        }
        // The four language fields are plain nullable strings, and the code does not check their
        // content.
        if (value.firstAudioLanguage is Optional.Present) {
            writer.name("firstAudioLanguage")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.firstAudioLanguage as Optional.Present<String?>)
        }
        if (value.secondAudioLanguage is Optional.Present) {
            writer.name("secondAudioLanguage")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.secondAudioLanguage as Optional.Present<String?>)
        }
        if (value.firstSubtitleLanguage is Optional.Present) {
            writer.name("firstSubtitleLanguage")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.firstSubtitleLanguage as Optional.Present<String?>)
        }
        if (value.secondSubtitleLanguage is Optional.Present) {
            writer.name("secondSubtitleLanguage")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.secondSubtitleLanguage as Optional.Present<String?>)
        }
        // Both accessibility flags write true, false or null only when present, and an absent flag
        // sends no key at all.
        if (value.hardOfHearing is Optional.Present) {
            writer.name("hardOfHearing")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.hardOfHearing as Optional.Present<Boolean?>)
        }
        if (value.visuallyImpaired is Optional.Present) {
            writer.name("visuallyImpaired")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.visuallyImpaired as Optional.Present<Boolean?>)
        }
    }

    companion object {
        val instance: ProfileDetailsInputAdapter = ProfileDetailsInputAdapter()
    }
}
