/*
 * Writes the set-event-bookmark mutation's variables: "input" as a nested object through
 * PositionInputAdapter, then "profileId" as a string. Parsing variables is not supported and
 * throws.
 */
package app.graphql.adapter

import adapters.PositionInputAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.SetEventBookmarkMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj

object SetEventBookmarkVariablesAdapter : Adapter<SetEventBookmarkMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetEventBookmarkMutation {
        // Variables are only ever sent to the server, so reading them back is rejected outright.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetEventBookmarkMutation) {
        writer.name("input")
        // obj() opens and closes the nested object, so the position input's fields stay under
        // "input".
        PositionInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
        writer.name("profileId")
        StringAdapter.toJson(writer, customScalarAdapters, value.profileId)
    }
}
