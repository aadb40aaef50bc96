/*
 * Serializes the variables of VideoLibraryStripesQuery for a request. profileId, thumbnailHeight
 * and the two logo sizes are always written. The page sizes, cursors and logo flavour are written
 * only when the caller set them. The output follows the order of the writer.name calls and has no
 * braces of its own, so the caller must open the JSON object first. Reading is rejected with
 * IllegalStateException.
 */
package app.graphql.adapter

import adapters.DeviceTypeAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.VideoLibraryStripesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

object ProfileInputAdapter5 : Adapter<VideoLibraryStripesQuery> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoLibraryStripesQuery {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoLibraryStripesQuery) {
        writer.name("profileId")
        StringAdapter.toJson(writer, customScalarAdapters, value.profileId)

        // Optional variables are only written when a value is present
        if (value.firstFolders is Optional.Present) {
            writer.name("firstFolders")
            // present() unwraps the Optional and passes its value to the nullable adapter.
            // Present(null) writes firstFolders as JSON null, while Absent is skipped by the guard
            // and leaves the key out. The guard is needed because present() expects a Present
            // value.
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.firstFolders)
        }

        if (value.foldersAfterCursor is Optional.Present) {
            writer.name("foldersAfterCursor")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.foldersAfterCursor)
        }

        if (value.firstItems is Optional.Present) {
            writer.name("firstItems")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.firstItems)
        }

        if (value.itemsAfterCursor is Optional.Present) {
            writer.name("itemsAfterCursor")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.itemsAfterCursor)
        }

        writer.name("thumbnailHeight")
        // The three size values are plain Int written through IntAdapter, so they get no Optional
        // check and are sent every time.
        IntAdapter.toJson(writer, customScalarAdapters, value.thumbnailHeight)

        writer.name("channelLogoWidth")
        IntAdapter.toJson(writer, customScalarAdapters, value.channelLogoWidth)

        writer.name("channelLogoHeight")
        IntAdapter.toJson(writer, customScalarAdapters, value.channelLogoHeight)

        if (value.channelLogoFlavour is Optional.Present) {
            writer.name("channelLogoFlavour")
            // The flavour is wrapped nullable, then present, like the other optional fields: a
            // Present(null) flavour is written as JSON null.
            DeviceTypeAdapter.nullable().present().toJson(writer, customScalarAdapters, value.channelLogoFlavour)
        }
    }
}
