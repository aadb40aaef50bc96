/*
 * Serializes the variables of a ChannelListWithoutProgramQuery into request JSON and refuses to
 * read them back. Required fields are written on every call. The Optional fields appear only when
 * present, so the server can tell an omitted variable from an explicit null.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.ChannelListWithoutProgramQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import adapters.DeviceTypeAdapter

object ChannelListVariablesAdapter2 : Adapter<ChannelListWithoutProgramQuery> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ChannelListWithoutProgramQuery {
        // Variables only flow from client to server, so any attempt to parse them fails with this
        // exception.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ChannelListWithoutProgramQuery
    ) {
        // Writes name/value pairs into an object the caller has already opened, and each name must
        // come right before its value.
        writer.name("profileId")
        StringAdapter.toJson(writer, customScalarAdapters, value.profileId)
        // If firstChannels is Absent, no key is written, while Present(null) writes
        // "firstChannels": null through the nullable adapter.
        if (value.firstChannels is Optional.Present) {
            writer.name("firstChannels")
            NullableIntAdapter.present()
                .toJson(writer, customScalarAdapters, value.firstChannels)
        }
        writer.name("channelListId")
        StringAdapter.toJson(writer, customScalarAdapters, value.channelListId)
        // The after cursor follows the same rule: Absent leaves the key out, and Present(null)
        // sends an explicit null.
        if (value.after is Optional.Present) {
            writer.name("after")
            NullableStringAdapter.present()
                .toJson(writer, customScalarAdapters, value.after)
        }
        writer.name("channelLogoWidth")
        IntAdapter.toJson(writer, customScalarAdapters, value.channelLogoWidth)
        writer.name("channelLogoHeight")
        IntAdapter.toJson(writer, customScalarAdapters, value.channelLogoHeight)
        // nullable() lets a Present(null) flavour be written as JSON null instead of handing null
        // to DeviceTypeAdapter.
        if (value.channelLogoFlavour is Optional.Present) {
            writer.name("channelLogoFlavour")
            DeviceTypeAdapter
                .nullable().present()
                .toJson(writer, customScalarAdapters, value.channelLogoFlavour)
        }
    }
}
