/*
 * Serializes the variables of the movie-details query as fields of a JSON object that the caller
 * has already opened, writing each variable's name and then its value through a matching scalar
 * adapter, in a fixed order. Reading is not supported. The two cursor variables are Optional, and
 * their keys appear only when a value was supplied. The remaining variables are written every
 * time.
 */
package app.graphql.adapter

import adapters.DeviceTypeAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.GetMovieDetailsPageDataQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present

object BrowseVariablesAdapter : Adapter<GetMovieDetailsPageDataQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMovieDetailsPageDataQuery {
        // Variables only travel out to the server and are never parsed back, so reaching this
        // method is a misuse and it fails immediately.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMovieDetailsPageDataQuery) {
        writer.name("vodAssetId")
        StringAdapter.toJson(writer, customScalarAdapters, value.vodAssetId)
        writer.name("profileId")
        StringAdapter.toJson(writer, customScalarAdapters, value.profileId)
        writer.name("firstFolders")
        IntAdapter.toJson(writer, customScalarAdapters, value.firstFolders)
        // An absent Optional omits the key entirely. Optional.Present(null) still writes
        // "foldersAfterCursor": null, because the present() wrapper accepts a null inner value.
        // The server can therefore tell "not given" from "explicitly null".
        if (value.foldersAfterCursor is Optional.Present) {
            writer.name("foldersAfterCursor")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.foldersAfterCursor)
        }
        writer.name("firstItems")
        IntAdapter.toJson(writer, customScalarAdapters, value.firstItems)
        // Follows the same rule as the folder cursor: the key is skipped when absent and written,
        // possibly as null, when present.
        if (value.itemsAfterCursor is Optional.Present) {
            writer.name("itemsAfterCursor")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.itemsAfterCursor)
        }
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
        writer.name("channelLogoFlavour")
        DeviceTypeAdapter.toJson(writer, customScalarAdapters, value.channelLogoFlavour)
    }
}
