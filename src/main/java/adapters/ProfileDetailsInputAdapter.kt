package adapters

import app.graphql.types.ChangeProfilePreferencesInput
import types.KeyValue
import app.graphql.types.ProfileAvatarType
import types.TagValue
import types.TypeAcceptedInput
import app.json.JsonReader
import app.json.JsonWriter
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

/**
 * Writes preference changes. profileId is always sent, and every other key appears only when its
 * Optional is Present.
 */
class ProfileDetailsInputAdapter private constructor() : Adapter<ChangeProfilePreferencesInput> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChangeProfilePreferencesInput {
        // This input type is only serialized, so parsing it always throws.
        throw IllegalStateException("Input type used in output position")
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChangeProfilePreferencesInput) {
        writer.name("profileId")
        StringAdapter.toJson(writer, customScalarAdapters, value.profileIdValue)
        if (value.nameValue is Optional.Present) {
            writer.name("name")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.nameValue as Optional.Present<String?>)
        }
        if (value.kindValue is Optional.Present) {
            writer.name("kind")
            // nullable() writes JSON null for Present(null), so TagValueAdapter only ever receives
            // non-null values.
            TagValueAdapter.instance.nullable().present().toJson(writer, customScalarAdapters, value.kindValue as Optional.Present<TagValue?>)
        }
        if (value.avatarValue is Optional.Present) {
            writer.name("avatar")
            AvatarEnumAdapter.instance.nullable().present().toJson(writer, customScalarAdapters, value.avatarValue as Optional.Present<ProfileAvatarType?>)
        }
        if (value.protectionValue is Optional.Present) {
            writer.name("protection")
            KeyValueAdapter.instance.nullable().present().toJson(writer, customScalarAdapters, value.protectionValue as Optional.Present<KeyValue?>)
        }
        if (value.trackViewingBehaviourValue is Optional.Present) {
            writer.name("trackViewingBehaviour")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.trackViewingBehaviourValue as Optional.Present<Boolean?>)
        }
        if (value.consentsValue is Optional.Present) {
            writer.name("consents")
            // Read the chain inside out: obj() wraps each item in braces, nullable() allows null
            // items, list() writes the array, the outer nullable() allows a null list, and
            // present() unwraps the Optional. For example, Present(listOf(a, null)) becomes
            // [{...}, null].
            TypeAcceptedInputAdapter.instance.obj().nullable().list().nullable().present().toJson(writer, customScalarAdapters, value.consentsValue as Optional.Present<List<TypeAcceptedInput?>?>)
        }
        // Each language field is checked independently; setting the second without the first is
        // not prevented here.
        if (value.firstAudioLanguageValue is Optional.Present) {
            writer.name("firstAudioLanguage")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.firstAudioLanguageValue as Optional.Present<String?>)
        }
        if (value.secondAudioLanguageValue is Optional.Present) {
            writer.name("secondAudioLanguage")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.secondAudioLanguageValue as Optional.Present<String?>)
        }
        if (value.firstSubtitleLanguageValue is Optional.Present) {
            writer.name("firstSubtitleLanguage")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.firstSubtitleLanguageValue as Optional.Present<String?>)
        }
        if (value.secondSubtitleLanguageValue is Optional.Present) {
            writer.name("secondSubtitleLanguage")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.secondSubtitleLanguageValue as Optional.Present<String?>)
        }
        if (value.hardOfHearingValue is Optional.Present) {
            writer.name("hardOfHearing")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.hardOfHearingValue as Optional.Present<Boolean?>)
        }
        if (value.visuallyImpairedValue is Optional.Present) {
            writer.name("visuallyImpaired")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.visuallyImpairedValue as Optional.Present<Boolean?>)
        }
    }

    companion object {
        val instance: ProfileDetailsInputAdapter = ProfileDetailsInputAdapter()
    }
}
