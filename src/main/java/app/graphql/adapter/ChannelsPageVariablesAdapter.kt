/*
 * Serializes GetAllChannelsQuery variables into request JSON and rejects parsing. The page size
 * and logo dimensions are always written, while the cursor and logo flavour are written only when
 * they are Optional.Present.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.GetAllChannelsQuery
import adapters.DeviceTypeAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

object ChannelsPageVariablesAdapter  : Adapter<GetAllChannelsQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAllChannelsQuery {
        // These variables are only ever written, so a parse attempt is an error.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAllChannelsQuery) {
        // An Absent cursor sends no key at all, while Present(null) sends "afterCursor": null.
        if (value.afterCursor is Optional.Present) {
            writer.name("afterCursor")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.afterCursor)
        }
        // firstChannels is a plain Int here and is always written, unlike the optional
        // firstChannels of the channel-list variables.
        writer.name("firstChannels")
        IntAdapter.toJson(writer, customScalarAdapters, value.firstChannels)
        writer.name("channelLogoWidth")
        IntAdapter.toJson(writer, customScalarAdapters, value.channelLogoWidth)
        writer.name("channelLogoHeight")
        IntAdapter.toJson(writer, customScalarAdapters, value.channelLogoHeight)
        if (value.channelLogoFlavour is Optional.Present) {
            writer.name("channelLogoFlavour")
            // nullable() inside present() allows a Present(null) flavour to go out as JSON null.
            DeviceTypeAdapter.nullable().present().toJson(writer, customScalarAdapters, value.channelLogoFlavour)
        }
    }
}
