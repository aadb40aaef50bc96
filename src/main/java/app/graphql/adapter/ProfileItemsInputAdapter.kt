/*
 * Writes the home-stripes query's variables into request JSON: the profile id, page sizes and
 * paging cursors for folders and items, and the image dimensions and logo flavour to request.
 * Required values are always written, while the two cursors are written only when they are set.
 * Reading such a value back is refused with an exception.
 */
package app.graphql.adapter

import adapters.DeviceTypeAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.GetHomeStripesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.present

object ProfileItemsInputAdapter : Adapter<GetHomeStripesQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeStripesQuery {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeStripesQuery) {
        writer.name("profileId")
        StringAdapter.toJson(writer, customScalarAdapters, value.profileId)
        writer.name("firstFolders")
        IntAdapter.toJson(writer, customScalarAdapters, value.firstFolders)
        // Absent leaves the key out entirely, Present(null) writes "foldersAfterCursor": null, and
        // Present("abc") writes "abc".
        if (value.foldersAfterCursor is Optional.Present) {
            writer.name("foldersAfterCursor")
            // present() unwraps the Optional.Present so the inner nullable string is written as it
            // stands.
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.foldersAfterCursor)
        }
        writer.name("firstItems")
        IntAdapter.toJson(writer, customScalarAdapters, value.firstItems)
        // Checked separately from the folders cursor, so one cursor may be sent while the other is
        // left out.
        if (value.itemsAfterCursor is Optional.Present) {
            writer.name("itemsAfterCursor")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.itemsAfterCursor)
        }
        // The dimension fields are plain required integers, written in this fixed order after the
        // paging fields.
        writer.name("thumbnailHeight")
        IntAdapter.toJson(writer, customScalarAdapters, value.thumbnailHeight)
        writer.name("channelLogoWidth")
        IntAdapter.toJson(writer, customScalarAdapters, value.channelLogoWidth)
        writer.name("channelLogoHeight")
        IntAdapter.toJson(writer, customScalarAdapters, value.channelLogoHeight)
        writer.name("channelLogoFlavour")
        // The flavour is written through DeviceTypeAdapter, not a built-in scalar adapter.
        DeviceTypeAdapter.toJson(writer, customScalarAdapters, value.channelLogoFlavour)
    }
}
