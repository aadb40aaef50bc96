/*
 * Writes the variables of a recordings query as GraphQL JSON: pagination, thumbnail height and the
 * channel logo size fields, then an optional logo flavour. The adapter cannot read, because
 * fromJson always throws, so it works only when writing.
 */
package app.graphql.adapter

import adapters.DeviceTypeAdapter
import adapters.PageInputAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.GetRecordingsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional

object ChannelSettingsInputAdapter : Adapter<GetRecordingsQuery> {
    /**
     * The adapter has no read path, so any call throws IllegalStateException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingsQuery {
        throw IllegalStateException("Input type used in output position")
    }

    /**
     * Writes name and value pairs in a fixed order. No beginObject or endObject is called here, so
     * the caller must open and close the enclosing object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingsQuery) {
        writer.name("pagination")
        PageInputAdapter.obj().toJson(writer, customScalarAdapters, value.pagination)

        writer.name("thumbnailHeight")
        IntAdapter.toJson(writer, customScalarAdapters, value.thumbnailHeight)

        writer.name("channelLogoWidth")
        IntAdapter.toJson(writer, customScalarAdapters, value.channelLogoWidth)

        writer.name("channelLogoHeight")
        IntAdapter.toJson(writer, customScalarAdapters, value.channelLogoHeight)

        // An absent optional value is left out of the variables entirely
        if (value.channelLogoFlavour is Optional.Present) {
            writer.name("channelLogoFlavour")
            // Here the value is Present, so the optional wrapper writes its inner value. Because
            // of nullable(), that value may be null, and it is then written as JSON null.
            DeviceTypeAdapter.nullable().optional().toJson(writer, customScalarAdapters, value.channelLogoFlavour)
        }
    }
}
