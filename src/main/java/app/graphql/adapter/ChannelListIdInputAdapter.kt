/*
 * Writes the delete-channel-list mutation's variables into request JSON as one string field,
 * "channelListId", inside an object the caller has already opened; reading such a value back is
 * refused.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.DeleteChannelListMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter

/**
 * ChannelListId Input adapter
 */
object ChannelListIdInputAdapter : Adapter<DeleteChannelListMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteChannelListMutation {
        // Always throws, because this type is only sent as request variables and is never parsed
        // from a response.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteChannelListMutation) {
        writer.name("channelListId")
        StringAdapter.toJson(writer, customScalarAdapters, value.channelListId)
    }
}
