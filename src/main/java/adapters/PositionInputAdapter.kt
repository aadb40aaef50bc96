/*
 * Serializes a SetEventBookmarkInput. eventId and position are always written, while profileId,
 * audio and subtitle appear only when set. Keys come out in statement order, with profileId first
 * when it is present.
 */
package adapters

import app.graphql.types.SetEventBookmarkInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

object PositionInputAdapter : Adapter<SetEventBookmarkInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetEventBookmarkInput {
        error("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetEventBookmarkInput) {
        // An absent profileId omits the key, while Present(null) writes "profileId":null.
        if (value.profileId is Optional.Present) {
            writer.name("profileId")
            NullableStringAdapter.present()
                .toJson(writer, customScalarAdapters, value.profileId)
        }
        writer.name("eventId")
        StringAdapter.toJson(writer, customScalarAdapters, value.eventId)
        writer.name("position")
        // position uses the non-null int adapter, so it is always a JSON number; for example,
        // position 120 yields "position":120.
        IntAdapter.toJson(writer, customScalarAdapters, value.position)
        // audio and subtitle follow the same rule as profileId: absent means no key, Present(null)
        // means an explicit null, and Present("en") means "audio":"en".
        if (value.audio is Optional.Present) {
            writer.name("audio")
            NullableStringAdapter.present()
                .toJson(writer, customScalarAdapters, value.audio)
        }
        if (value.subtitle is Optional.Present) {
            writer.name("subtitle")
            NullableStringAdapter.present()
                .toJson(writer, customScalarAdapters, value.subtitle)
        }
    }

}
