/*
 * Writes the variables of the view-control list query as JSON fields into an object the caller has
 * already opened, and refuses to read them. The required integers and the boolean are always
 * written. afterCursor and channelLogoFlavour are written only when wrapped in Optional.Present.
 */
package app.graphql.adapter

import adapters.DeviceTypeAdapter
import app.vod.GetViewControlListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

object ChannelPageInputAdapter: Adapter<GetViewControlListQuery> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetViewControlListQuery {
        // These variables only travel to the server, so any attempt to decode them is treated as
        // misuse and always fails.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetViewControlListQuery
    ) {
        // An Absent cursor leaves out the key entirely, while Present(null) writes an explicit
        // null. For example, a first-page request with an Absent cursor starts the object at
        // "firstChannels".
        if (value.afterCursor is Optional.Present) {
            writer.name("afterCursor")
            NullableStringAdapter.present().toJson(
                writer,
                customScalarAdapters,
                value.afterCursor
            )
        }

        writer.name("firstChannels")
        IntAdapter.toJson(writer, customScalarAdapters, value.firstChannels)

        writer.name("channelLogoWidth")
        IntAdapter.toJson(writer, customScalarAdapters, value.channelLogoWidth)

        writer.name("channelLogoHeight")
        IntAdapter.toJson(writer, customScalarAdapters, value.channelLogoHeight)

        if (value.channelLogoFlavour is Optional.Present) {
            writer.name("channelLogoFlavour")
            // nullable() lets a Present(null) flavour be written as JSON null, and present()
            // unwraps the Optional before the value reaches DeviceTypeAdapter.
            DeviceTypeAdapter.nullable().present().toJson(
                writer,
                customScalarAdapters,
                value.channelLogoFlavour
            )
        }

        writer.name("replayEnabled")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.replayEnabled)
    }
}
