/*
 * Writes the profileId variable of the channel lists query as a string field. Reading is not
 * supported, and fromJson always throws IllegalStateException.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.ChannelListsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter

object ProfileInputAdapter2 : Adapter<ChannelListsQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelListsQuery {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChannelListsQuery) {
        // Only the name and value pair is written, so the caller must open and close the enclosing
        // object.
        writer.name("profileId")
        StringAdapter.toJson(writer, customScalarAdapters, value.profileId)
    }
}
