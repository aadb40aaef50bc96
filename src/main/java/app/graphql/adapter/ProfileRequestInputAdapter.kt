/*
 * Writes the variables of SetVODBookmarkMutation: an "input" object produced by
 * PlaybackProgressInputAdapter, then a "profileId" string. The response of the same mutation is
 * read separately by VodBookmarkAdapters, and this adapter refuses to read.
 */
package app.graphql.adapter

import adapters.PlaybackProgressInputAdapter
import app.vod.SetVODBookmarkMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj
import java.io.IOException

object ProfileRequestInputAdapter : com.apollographql.apollo3.api.Adapter<SetVODBookmarkMutation> {

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: CustomScalarAdapters): SetVODBookmarkMutation {
        throw IllegalStateException("Input type used in output position")
    }

    @Throws(IOException::class)
    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetVODBookmarkMutation) {
        writer.name("input")
        // The caller must have opened the surrounding object first. Here obj() supplies the braces
        // only for the nested progress input.
        PlaybackProgressInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)

        writer.name("profileId")
        // profileId is a non-null String, so it is always written as a JSON string after the input
        // field.
        StringAdapter.toJson(writer, customScalarAdapters, value.profileId)
    }
}
