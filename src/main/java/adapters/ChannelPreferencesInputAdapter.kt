/*
 * Writes a ChangeChannelPreferencesInput as GraphQL variable fields, and fromJson throws because
 * this input type is never parsed. The fields go out in a fixed order into an object the caller
 * has already opened: the optional profileId, the required channelId, then the optional
 * audioLanguage and subtitleLanguage.
 */
package adapters

import app.graphql.types.ChangeChannelPreferencesInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present

object ChannelPreferencesInputAdapter : Adapter<ChangeChannelPreferencesInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChangeChannelPreferencesInput {
        error("Input type used in output position")
        
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChangeChannelPreferencesInput) {
        if (value.profileId is Optional.Present) {
            writer.name("profileId")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.profileId)
        }
        writer.name("channelId")
        StringAdapter.toJson(writer, customScalarAdapters, value.channelId)
        // Each optional language field is omitted when Optional.Absent and written as its string
        // or as null when Present, so sending Present(null) produces different JSON from leaving
        // the field out.
        if (value.audioLanguage is Optional.Present) {
            writer.name("audioLanguage")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.audioLanguage)
        }
        if (value.subtitleLanguage is Optional.Present) {
            writer.name("subtitleLanguage")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.subtitleLanguage)
        }
    }
}
