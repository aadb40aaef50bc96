package adapters

import app.graphql.types.ChangeChannelPreferencesInput
import app.json.JsonReader
import app.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present

object ChannelPreferencesInputAdapter : Adapter<ChangeChannelPreferencesInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChangeChannelPreferencesInput {
        // Only serialisation is supported; reading throws IllegalStateException.
        error("Input type used in output position")
        
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChangeChannelPreferencesInput) {
        // An absent profileId omits the key; Present(null) writes an explicit null.
        if (value.profileIdValue is Optional.Present) {
            writer.name("profileId")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.profileIdValue)
        }
        // channelId is required, so it is written unconditionally.
        writer.name("channelId")
        StringAdapter.toJson(writer, customScalarAdapters, value.channelIdValue)
        // Each language key appears only when its Optional is Present, so an omitted value and a
        // null stay distinct.
        if (value.audioLanguageValue is Optional.Present) {
            writer.name("audioLanguage")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.audioLanguageValue)
        }
        if (value.subtitleLanguageValue is Optional.Present) {
            writer.name("subtitleLanguage")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.subtitleLanguageValue)
        }
    }
}
