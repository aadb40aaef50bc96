package app.graphql.adapter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.GetRecordingDetailQuery
import adapters.ChannelLogoFlavourAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present

/**
 * Writes the query variables as bare name/value pairs and does not open or close the enclosing
 * object. fromJson always throws.
 */
object RecordingDetailsVariablesAdapter : Adapter<GetRecordingDetailQuery> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetRecordingDetailQuery {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetRecordingDetailQuery
    ) {
        writer.name("profileId")
        StringAdapter.toJson(writer, customScalarAdapters, value.profileId)
        writer.name("recordingId")
        StringAdapter.toJson(writer, customScalarAdapters, value.recordingId)
        // Page sizes are plain Ints and are always written. Only the two cursors may be left out.
        writer.name("firstFolders")
        IntAdapter.toJson(writer, customScalarAdapters, value.readFirstFolders)
        // An absent cursor omits the key, while a Present null writes an explicit null.
        if (value.readFoldersAfterCursor is Optional.Present) {
            writer.name("foldersAfterCursor")
            NullableStringAdapter.present()
                .toJson(writer, customScalarAdapters, value.readFoldersAfterCursor)
        }
        writer.name("firstItems")
        IntAdapter.toJson(writer, customScalarAdapters, value.readFirstItems)
        if (value.readItemsAfterCursor is Optional.Present) {
            writer.name("itemsAfterCursor")
            NullableStringAdapter.present()
                .toJson(writer, customScalarAdapters, value.readItemsAfterCursor)
        }
        // Image and logo sizes are required and are always sent.
        writer.name("thumbnailHeight")
        IntAdapter.toJson(writer, customScalarAdapters, value.readThumbnailHeight)
        writer.name("backgroundWidth")
        IntAdapter.toJson(writer, customScalarAdapters, value.readBackgroundWidth)
        writer.name("backgroundHeight")
        IntAdapter.toJson(writer, customScalarAdapters, value.readBackgroundHeight)
        writer.name("channelLogoWidth")
        IntAdapter.toJson(writer, customScalarAdapters, value.readChannelLogoWidth)
        writer.name("channelLogoHeight")
        IntAdapter.toJson(writer, customScalarAdapters, value.readChannelLogoHeight)
        // Both flavours are always written with the non-nullable adapter, so neither key can be
        // omitted or sent as null.
        writer.name("channelLogoFlavour")
        ChannelLogoFlavourAdapter.toJson(
            writer,
            customScalarAdapters,
            value.readChannelLogoFlavour
        )
        writer.name("mainChannelLogoFlavour")
        ChannelLogoFlavourAdapter.toJson(
            writer,
            customScalarAdapters,
            value.readMainChannelLogoFlavour
        )
    }
}
