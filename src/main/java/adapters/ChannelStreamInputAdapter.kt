/*
 * Turns a PlayChannelInput into the fields of a GraphQL variables object, and reading one from
 * JSON is rejected with an IllegalStateException from error(). channelId is always written first.
 * replaceSessionId and streamingNetworkIpAddress follow only when they are Optional.Present.
 */
package adapters

import app.graphql.types.PlayChannelInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present

object ChannelStreamInputAdapter : Adapter<PlayChannelInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayChannelInput {
        error("Input type used in output position")
        
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayChannelInput) {
        writer.name("channelId")
        StringAdapter.toJson(writer, customScalarAdapters, value.channelId)
        // Present(null) writes "replaceSessionId": null, whereas Absent leaves the key out, so the
        // JSON tells an explicit null apart from an unset value.
        if (value.replaceSessionId is Optional.Present) {
            writer.name("replaceSessionId")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.replaceSessionId)
        }
        if (value.streamingNetworkIpAddress is Optional.Present) {
            writer.name("streamingNetworkIpAddress")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.streamingNetworkIpAddress)
        }
    }
}
