/*
 * Writes the variables of SearchQuery as JSON fields, each name followed by its value, and refuses
 * to read them. The two cursor fields are Optional and appear only when set. Nested values such as
 * context and filter are wrapped in obj() so they come out as objects.
 */
package app.graphql.adapter

import adapters.DeviceTypeAdapter
import adapters.ProfileOrderAdapter
import adapters.SearchFilterAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.SearchQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import java.io.IOException

object SearchQueryInputAdapter : Adapter<SearchQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery {
        // Reading is never supported for this type and always throws IllegalStateException.
        throw IllegalStateException("Input type used in output position")
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery) {
        writer.name("keyword")
        StringAdapter.toJson(writer, customScalarAdapters, value.keyword)
        writer.name("context")
        ProfileOrderAdapter.obj().toJson(writer, customScalarAdapters, value.context)
        writer.name("filter")
        SearchFilterAdapter.obj().toJson(writer, customScalarAdapters, value.filter)
        writer.name("profileId")
        StringAdapter.toJson(writer, customScalarAdapters, value.profileId)
        writer.name("firstFolders")
        IntAdapter.toJson(writer, customScalarAdapters, value.firstFolders)
        // An absent cursor omits the key entirely. A cursor that is present but null writes
        // "foldersAfterCursor": null, so the two cases stay distinguishable.
        if (value.foldersAfterCursor is Optional.Present) {
            writer.name("foldersAfterCursor")
            // present() unwraps the Optional.Present and writes its possibly-null string.
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.foldersAfterCursor)
        }
        writer.name("firstItems")
        IntAdapter.toJson(writer, customScalarAdapters, value.firstItems)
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
        // channelLogoFlavour is encoded by DeviceTypeAdapter directly, with no obj() wrapper, so
        // it is written as a plain value rather than a nested object.
        DeviceTypeAdapter.toJson(writer, customScalarAdapters, value.channelLogoFlavour)
    }
}
