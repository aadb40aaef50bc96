/*
 * Writes the variables of PlayVodAssetMutation as one "input" entry whose object body comes from
 * VodAssetInputAdapter.instance. Any attempt to read them throws.
 */
package app.graphql.adapter

import adapters.VodAssetInputAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.PlayVodAssetMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj

object SeriesMutationVariablesAdapter : Adapter<PlayVodAssetMutation> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): PlayVodAssetMutation {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PlayVodAssetMutation
    ) {
        writer.name("input")
        // obj() wraps the input adapter so the input's fields are enclosed in their own JSON
        // object inside the caller's open one.
        VodAssetInputAdapter.instance.obj().toJson(writer, customScalarAdapters, value.input)
    }
}
