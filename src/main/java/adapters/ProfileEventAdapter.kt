/*
 * Writes a DeleteEpisodesOfNetworkSeriesRecordingInput as JSON: profileId only when it is set,
 * then the required eventId. Key order in the output follows the order of these blocks. It cannot
 * read, so fromJson throws.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import app.graphql.types.DeleteEpisodesOfNetworkSeriesRecordingInput

object ProfileEventAdapter : Adapter<DeleteEpisodesOfNetworkSeriesRecordingInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteEpisodesOfNetworkSeriesRecordingInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteEpisodesOfNetworkSeriesRecordingInput) {
        // Absent leaves profileId out entirely, while Present(null) writes it as null; for
        // example, with eventId "e1" the output is "profileId":null,"eventId":"e1".
        if (value.profileId is Optional.Present) {
            writer.name("profileId")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.profileId)
        }
        run {
            writer.name("eventId")
            StringAdapter.toJson(writer, customScalarAdapters, value.eventId)
        }
    }
}
