/*
 * Writes the variables of TvSeriesDetailsPageDataQuery as name/value pairs into an object the
 * caller has already opened. These are two ids, five image sizes, two logo flavours, a page size
 * and an optional cursor. Reading is refused, since these variables are only written.
 */
package app.graphql.adapter

import adapters.DeviceTypeAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.TvSeriesDetailsPageDataQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present

object ChannelPageVariablesAdapter : Adapter<TvSeriesDetailsPageDataQuery> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): TvSeriesDetailsPageDataQuery {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TvSeriesDetailsPageDataQuery
    ) {
        // Every required key is written unconditionally and in this fixed order, and the non-null
        // adapters mean each of these values must be present.
        writer.name("tvSeriesId")
        StringAdapter.toJson(writer, customScalarAdapters, value.tvSeriesId)
        writer.name("profileId")
        StringAdapter.toJson(writer, customScalarAdapters, value.profileId)
        writer.name("backgroundWidth")
        IntAdapter.toJson(writer, customScalarAdapters, value.backgroundWidth)
        writer.name("backgroundHeight")
        IntAdapter.toJson(writer, customScalarAdapters, value.backgroundHeight)
        writer.name("thumbnailHeight")
        IntAdapter.toJson(writer, customScalarAdapters, value.thumbnailHeight)
        writer.name("channelLogoWidth")
        IntAdapter.toJson(writer, customScalarAdapters, value.channelLogoWidth)
        writer.name("channelLogoHeight")
        IntAdapter.toJson(writer, customScalarAdapters, value.channelLogoHeight)
        writer.name("detailsChannelLogoFlavour")
        // The JSON form of both flavour values is set by DeviceTypeAdapter rather than by a
        // built-in scalar adapter.
        DeviceTypeAdapter.toJson(writer, customScalarAdapters, value.detailsChannelLogoFlavour)
        writer.name("cardsChannelLogoFlavour")
        DeviceTypeAdapter.toJson(writer, customScalarAdapters, value.cardsChannelLogoFlavour)
        writer.name("first")
        IntAdapter.toJson(writer, customScalarAdapters, value.first)
        // "after" is only sent when a value was supplied
        if (value.after is Optional.Present) {
          writer.name("after")
          // present() unwraps the Optional.Present, so a present null still writes "after": null,
          // while an Absent cursor drops the key. For example, a call with first = 20 and after
          // absent sends first but no after.
          NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.after)
        }
    }
}
