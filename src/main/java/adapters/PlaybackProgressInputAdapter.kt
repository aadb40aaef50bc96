package adapters

import app.graphql.types.SetVODBookmarkInput
import app.json.JsonReader
import app.json.JsonWriter
import scalars.DateAdapter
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
        // Input objects are only written; reading one throws IllegalStateException.
        error("Input type used in output position")
        
    }

    /**
     * Writes fields into an object the caller has already opened; this order sets the key order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetVODBookmarkInput) {
        // Absent leaves the key out; Present(null) writes an explicit null.
        if (value.profileIdValue is Optional.Present) {
            writer.name("profileId")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.profileIdValue)
        }
        // vodAssetId and position are required and always written.
        writer.name("vodAssetId")
        StringAdapter.toJson(writer, customScalarAdapters, value.vodAssetIdValue)
        writer.name("position")
        IntAdapter.toJson(writer, customScalarAdapters, value.positionValue)
        if (value.audioValue is Optional.Present) {
            writer.name("audio")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.audioValue)
        }
        if (value.subtitleValue is Optional.Present) {
            writer.name("subtitle")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.subtitleValue)
        }
        if (value.createdAtValue is Optional.Present) {
            writer.name("createdAt")
            // DateAdapter is made nullable so that Present(null) writes null.
            DateAdapter.nullable().present().toJson(writer, customScalarAdapters, value.createdAtValue)
        }
    }
}
