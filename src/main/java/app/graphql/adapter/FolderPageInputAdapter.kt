/*
 * Writes the variables of the folder details page query as JSON fields into an object the caller
 * has already opened, and rejects any attempt to read them back. Non-Optional variables are always
 * written, while each Optional one is written only when it is Optional.Present.
 */
package app.graphql.adapter

import app.vod.GetVodFolderDetailsPageDataQuery
import adapters.DeviceTypeAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

object FolderPageInputAdapter : Adapter<GetVodFolderDetailsPageDataQuery> {
    /**
     * Variables are output-only here, so fromJson always fails through error().
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        error("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVodFolderDetailsPageDataQuery) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("profileId")
        StringAdapter.toJson(writer, customScalarAdapters, value.profileId)
        // Optional variables are only written when a value is present
        if (value.foldersAfterCursor is Optional.Present) {
            writer.name("foldersAfterCursor")
            // present() unwraps the Optional before the nullable adapter writes it, so
            // Optional.Absent omits the key entirely, whereas Optional.Present(null) writes
            // "foldersAfterCursor": null.
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.foldersAfterCursor)
        }
        if (value.firstFolders is Optional.Present) {
            writer.name("firstFolders")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.firstFolders)
        }
        if (value.firstItems is Optional.Present) {
            writer.name("firstItems")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.firstItems)
        }
        if (value.itemsAfterCursor is Optional.Present) {
            writer.name("itemsAfterCursor")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.itemsAfterCursor)
        }
        // thumbnailHeight and both logo dimensions are plain Int variables written
        // unconditionally, so every instance must carry them.
        writer.name("thumbnailHeight")
        IntAdapter.toJson(writer, customScalarAdapters, value.thumbnailHeight)
        writer.name("channelLogoWidth")
        IntAdapter.toJson(writer, customScalarAdapters, value.channelLogoWidth)
        writer.name("channelLogoHeight")
        IntAdapter.toJson(writer, customScalarAdapters, value.channelLogoHeight)
        if (value.channelLogoFlavour is Optional.Present) {
            writer.name("channelLogoFlavour")
            // The flavour passes through DeviceTypeAdapter wrapped in nullable(), so a present
            // null is written as JSON null rather than reaching DeviceTypeAdapter.
            DeviceTypeAdapter.nullable().present().toJson(writer, customScalarAdapters, value.channelLogoFlavour)
        }
        writer.name("gridView")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.gridView)
    }
}
