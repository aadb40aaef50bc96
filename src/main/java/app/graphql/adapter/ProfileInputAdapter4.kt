/*
 * Serializes the variables of CreateNpvrMutation into an object opened by the caller, writing the
 * input object before the profileId string.
 */
package app.graphql.adapter

import app.vod.CreateNpvrMutation
import adapters.EventProfileInputAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object ProfileInputAdapter4 : Adapter<CreateNpvrMutation> {
    /**
     * Deserializing variables is not supported, so this always throws through error().
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        error("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateNpvrMutation) {
        writer.name("input")
        // obj() makes EventProfileInputAdapter's fields appear inside their own braces under the
        // input key.
        EventProfileInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
        writer.name("profileId")
        StringAdapter.toJson(writer, customScalarAdapters, value.profileId)
    }
}
