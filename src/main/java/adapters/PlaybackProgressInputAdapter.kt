/*
 * Serializes a SetVODBookmarkInput into the fields of a GraphQL variables object, and fromJson
 * throws because the input is only ever sent. vodAssetId and the Int position are always written.
 * profileId, audio, subtitle and createdAt appear only when Optional.Present, and the caller must
 * open and close the object itself.
 */
package adapters

import app.graphql.types.SetVODBookmarkInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.adapter.DateAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

object PlaybackProgressInputAdapter : Adapter<SetVODBookmarkInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetVODBookmarkInput {
        error("Input type used in output position")
        
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetVODBookmarkInput) {
        if (value.profileId is Optional.Present) {
            writer.name("profileId")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.profileId)
        }
        writer.name("vodAssetId")
        StringAdapter.toJson(writer, customScalarAdapters, value.vodAssetId)
        writer.name("position")
        // position is a non-optional Int, so a value of 0 is still written as "position": 0.
        IntAdapter.toJson(writer, customScalarAdapters, value.position)
        if (value.audio is Optional.Present) {
            writer.name("audio")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.audio)
        }
        if (value.subtitle is Optional.Present) {
            writer.name("subtitle")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.subtitle)
        }
        if (value.createdAt is Optional.Present) {
            writer.name("createdAt")
            // The adapter chain reads outside-in: present() unwraps Optional.Present, nullable()
            // passes a null through as JSON null, and DateAdapter converts any non-null date to
            // its JSON form.
            DateAdapter.nullable().present().toJson(writer, customScalarAdapters, value.createdAt)
        }
    }
}
