/*
 * Serializes the variables of GetRecordingDetailQuery: ids, page sizes for folders and items,
 * image dimensions and two logo flavours. Every field is written on each call except the two
 * after-cursors, which appear only when they are Optional.Present. Parsing is rejected.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.GetRecordingDetailQuery
import adapters.DeviceTypeAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present

object RecordingDetailsVariablesAdapter : Adapter<GetRecordingDetailQuery> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetRecordingDetailQuery {
        // Variables are sent and never read back, so this path always throws.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetRecordingDetailQuery
    ) {
        // Pairs go into an object the caller has opened, with each name directly before its value.
        writer.name("profileId")
        StringAdapter.toJson(writer, customScalarAdapters, value.profileId)
        writer.name("recordingId")
        StringAdapter.toJson(writer, customScalarAdapters, value.recordingId)
        // Folders and items are paged separately, and each has its own size and its own optional
        // cursor.
        writer.name("firstFolders")
        IntAdapter.toJson(writer, customScalarAdapters, value.firstFolders)
        // A foldersAfterCursor of Absent leaves out the key, while Present(null) writes
        // "foldersAfterCursor": null.
        if (value.foldersAfterCursor is Optional.Present) {
            writer.name("foldersAfterCursor")
            NullableStringAdapter.present()
                .toJson(writer, customScalarAdapters, value.foldersAfterCursor)
        }
        writer.name("firstItems")
        IntAdapter.toJson(writer, customScalarAdapters, value.firstItems)
        if (value.itemsAfterCursor is Optional.Present) {
            writer.name("itemsAfterCursor")
            NullableStringAdapter.present()
                .toJson(writer, customScalarAdapters, value.itemsAfterCursor)
        }
        // Thumbnails send only a height, while backgrounds and logos send both width and height.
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
        // Unlike the channel-list adapters, both flavours here use DeviceTypeAdapter directly,
        // without nullable() or present(), so each one is required and written on every call.
        writer.name("channelLogoFlavour")
        DeviceTypeAdapter.toJson(
            writer,
            customScalarAdapters,
            value.channelLogoFlavour
        )
        writer.name("mainChannelLogoFlavour")
        DeviceTypeAdapter.toJson(
            writer,
            customScalarAdapters,
            value.mainChannelLogoFlavour
        )
    }
}
