/*
 * Writes PlayCatchupMutation's variables as two fields in a fixed order: an "input" object
 * produced by EventInputAdapter, then a "profileId" string. Reading is unsupported and always
 * throws.
 */
package app.graphql.adapter

import adapters.EventInputAdapter
import app.vod.PlayCatchupMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj
import java.io.IOException

object ProfileInputAdapter6 : com.apollographql.apollo3.api.Adapter<PlayCatchupMutation> {

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: CustomScalarAdapters): PlayCatchupMutation {
        throw IllegalStateException("Input type used in output position")
    }

    @Throws(IOException::class)
    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayCatchupMutation) {
        // The enclosing object must already be open when this runs, because no beginObject is
        // written here. obj() adds braces only around the nested input value.
        writer.name("input")
        EventInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)

        writer.name("profileId")
        // StringAdapter handles a non-null String, so profileId is always written as a JSON string
        // and never as null.
        StringAdapter.toJson(writer, customScalarAdapters, value.profileId)
    }
}
