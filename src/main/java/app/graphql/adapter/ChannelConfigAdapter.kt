/*
 * Writes the variables of GetCollectionDataByIdQuery as name/value pairs into a JSON object the
 * caller has already begun, since toJson emits names but no object start or end. Reading is
 * refused, so the adapter works in one direction only. Every variable is written on each call
 * except itemsAfterCursor. That one appears only when it is Optional.Present, so a request without
 * a cursor carries no such key.
 */
package app.graphql.adapter

import adapters.DeviceTypeAdapter
import app.vod.GetCollectionDataByIdQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * [Adapter] to convert the variables of [GetCollectionDataByIdQuery] into JSON.
 */
object ChannelConfigAdapter : Adapter<GetCollectionDataByIdQuery> {
    /**
     * Always throws, because these values are only sent as request variables and never parsed back
     * from a response.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCollectionDataByIdQuery {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCollectionDataByIdQuery) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("profileId")
        StringAdapter.toJson(writer, customScalarAdapters, value.profileId)

        writer.name("firstItems")
        IntAdapter.toJson(writer, customScalarAdapters, value.firstItems)

        // Optional.Absent skips both the name and the value. Present(null) still writes an
        // explicit JSON null through the present() wrapper.
        if (value.itemsAfterCursor is Optional.Present) {
            writer.name("itemsAfterCursor")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.itemsAfterCursor)
        }

        writer.name("thumbnailHeight")
        IntAdapter.toJson(writer, customScalarAdapters, value.thumbnailHeight)

        writer.name("channelLogoWidth")
        IntAdapter.toJson(writer, customScalarAdapters, value.channelLogoWidth)

        writer.name("channelLogoHeight")
        IntAdapter.toJson(writer, customScalarAdapters, value.channelLogoHeight)

        writer.name("channelLogoFlavour")
        // Written unconditionally, unlike the Optional-guarded channelLogoFlavour in
        // EventConfigAdapter.
        DeviceTypeAdapter.toJson(writer, customScalarAdapters, value.channelLogoFlavour)
    }
}
