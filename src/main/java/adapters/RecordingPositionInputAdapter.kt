/*
 * Serializes a SetRecordingBookmarkInput in the same shape as the event bookmark input, but keyed
 * by recordingId. It writes the optional profileId, the required recordingId and position, then
 * the optional audio and subtitle, in that order.
 */
package adapters

import app.graphql.types.SetRecordingBookmarkInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

object RecordingPositionInputAdapter : Adapter<SetRecordingBookmarkInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetRecordingBookmarkInput {
        error("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetRecordingBookmarkInput) {
        // profileId is written only when it is Present. Present(null) sends "profileId":null, and
        // absence sends nothing.
        if (value.profileId is Optional.Present) {
            writer.name("profileId")
            NullableStringAdapter.present()
                .toJson(writer, customScalarAdapters, value.profileId)
        }
        writer.name("recordingId")
        StringAdapter.toJson(writer, customScalarAdapters, value.recordingId)
        writer.name("position")
        // IntAdapter writes position as a plain JSON number, and the field is always included.
        IntAdapter.toJson(writer, customScalarAdapters, value.position)
        if (value.audio is Optional.Present) {
            writer.name("audio")
            NullableStringAdapter.present()
                .toJson(writer, customScalarAdapters, value.audio)
        }
        // An unset subtitle leaves no key. With audio Present("de") and subtitle absent, the
        // output ends with "audio":"de".
        if (value.subtitle is Optional.Present) {
            writer.name("subtitle")
            NullableStringAdapter.present()
                .toJson(writer, customScalarAdapters, value.subtitle)
        }
    }

}
