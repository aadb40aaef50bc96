/*
 * Writes the GetEpgDataQuery variables into a JSON object the caller has already opened, and
 * fromJson always throws. channelListId, startUTC, durationSec and the five image sizes are
 * written every time. first, after, shortDescriptionMmaxLength and channelLogoFlavour are Optional
 * values and are written only when Present.
 */
package app.graphql.adapter

import adapters.DeviceTypeAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.adapter.DateAdapter
import app.vod.GetEpgDataQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

object ChannelListAdapter : Adapter<GetEpgDataQuery> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetEpgDataQuery {
        // These variables are never parsed, so this always throws.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetEpgDataQuery
    ) {
        // Only name/value pairs are written here, with no beginObject or endObject, so the writer
        // must already be inside an object.
        writer.name("channelListId")
        StringAdapter.toJson(writer, customScalarAdapters, value.channelListId)
        // Optional.Absent leaves the key out, which is not the same as Present(null). For example,
        // first = Present(20) writes "first":20, Present(null) writes "first":null, and Absent
        // writes nothing.
        if (value.first is Optional.Present) {
            writer.name("first")
            // present() unwraps the Optional.Present and passes its value to NullableIntAdapter,
            // which also accepts null.
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.first)
        }
        if (value.after is Optional.Present) {
            writer.name("after")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.after)
        }
        writer.name("startUTC")
        // startUTC and durationSec are not Optional, so they are always sent, and DateAdapter
        // converts the Date into its JSON value.
        DateAdapter.toJson(writer, customScalarAdapters, value.startUTC)
        writer.name("durationSec")
        IntAdapter.toJson(writer, customScalarAdapters, value.durationSec)
        if (value.shortDescriptionMmaxLength is Optional.Present) {
            writer.name("shortDescriptionMmaxLength")
            NullableIntAdapter.present().toJson(
                writer, customScalarAdapters, value.shortDescriptionMmaxLength
            )
        }
        // The five image dimensions are plain Ints, so they are written even when they are zero.
        writer.name("bgWidth")
        IntAdapter.toJson(writer, customScalarAdapters, value.bgWidth)
        writer.name("bgHeight")
        IntAdapter.toJson(writer, customScalarAdapters, value.bgHeight)
        writer.name("thumbHeight")
        IntAdapter.toJson(writer, customScalarAdapters, value.thumbHeight)
        writer.name("channelLogoWidth")
        IntAdapter.toJson(writer, customScalarAdapters, value.channelLogoWidth)
        writer.name("channelLogoHeight")
        IntAdapter.toJson(writer, customScalarAdapters, value.channelLogoHeight)
        // nullable().present() lets Present(null) go out as null. A non-null value goes through
        // DeviceTypeAdapter.
        if (value.channelLogoFlavour is Optional.Present) {
            writer.name("channelLogoFlavour")
            DeviceTypeAdapter.nullable().present().toJson(
                writer,
                customScalarAdapters,
                value.channelLogoFlavour
            )
        }
    }
}
