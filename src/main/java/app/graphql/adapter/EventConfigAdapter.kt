/*
 * Writes the variables of SingleDetailsPageQuery as name/value pairs into a JSON object the caller
 * has already begun, and refuses to read them back. The id, profile and paging counts are written
 * first, then the image sizes for thumbnail, background and channel logo, all unconditionally.
 * Only channelLogoFlavour depends on its Optional state, so a request can leave it out entirely.
 */
package app.graphql.adapter

import adapters.DeviceTypeAdapter
import app.vod.SingleDetailsPageQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * [Adapter] to convert the variables of [SingleDetailsPageQuery] into JSON.
 */
object EventConfigAdapter : Adapter<SingleDetailsPageQuery> {
    /**
     * Always throws, because these values only travel outward as request variables.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery) {
        writer.name("eventId")
        StringAdapter.toJson(writer, customScalarAdapters, value.eventId)

        writer.name("profileId")
        StringAdapter.toJson(writer, customScalarAdapters, value.profileId)

        writer.name("firstFolders")
        IntAdapter.toJson(writer, customScalarAdapters, value.firstFolders)

        writer.name("firstItems")
        IntAdapter.toJson(writer, customScalarAdapters, value.firstItems)

        writer.name("thumbnailHeight")
        IntAdapter.toJson(writer, customScalarAdapters, value.thumbnailHeight)

        writer.name("backgroundWidth")
        IntAdapter.toJson(writer, customScalarAdapters, value.backgroundWidth)

        writer.name("backgroundHeight")
        IntAdapter.toJson(writer, customScalarAdapters, value.backgroundHeight)

        writer.name("channelLogoWidth")
        IntAdapter.toJson(writer, customScalarAdapters, value.channelLogoWidth)

        writer.name("channelLogoHeight")
        IntAdapter.toJson(writer, customScalarAdapters, value.channelLogoHeight)

        // Optional.Absent omits both name and value. Present is written through
        // nullable().present(), so Present(null) becomes an explicit JSON null while
        // Present(value) goes through DeviceTypeAdapter.
        if (value.channelLogoFlavour is Optional.Present) {
            writer.name("channelLogoFlavour")
            DeviceTypeAdapter.nullable().present().toJson(writer, customScalarAdapters, value.channelLogoFlavour)
        }
    }
}
