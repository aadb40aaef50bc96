/*
 * Serializes the variables of GetMyLibraryStripesQuery into an object the caller has already
 * opened. Required fields are always written. Each Optional field is written only when it is
 * Optional.Present, so an absent variable is omitted rather than sent as null. fromJson is
 * unsupported and throws.
 */
package app.graphql.adapter

import adapters.DeviceTypeAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.GetMyLibraryStripesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

object UpdateProfileVariablesAdapter : Adapter<GetMyLibraryStripesQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery = 
    error("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetMyLibraryStripesQuery
  ) {
    writer.name("profileId")
    StringAdapter.toJson(writer, customScalarAdapters, value.profileId)
    // Example: firstFolders = Optional.Present(20) writes "firstFolders": 20,
    // Optional.Present(null) writes "firstFolders": null, and Optional.Absent writes nothing at
    // all.
    if (value.firstFolders is Optional.Present) {
      writer.name("firstFolders")
      // present() expects a Present value to unwrap before the nullable adapter writes it, so the
      // type check above guards this call.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.firstFolders)
    }
    if (value.foldersAfterCursor is Optional.Present) {
      writer.name("foldersAfterCursor")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.foldersAfterCursor)
    }
    if (value.firstItems is Optional.Present) {
      writer.name("firstItems")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters,
          value.firstItems)
    }
    if (value.itemsAfterCursor is Optional.Present) {
      writer.name("itemsAfterCursor")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.itemsAfterCursor)
    }
    // From here the four non-optional fields are written every time with non-null adapters.
    writer.name("onlyDisplayAdultContent")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.onlyDisplayAdultContent)
    writer.name("thumbnailHeight")
    IntAdapter.toJson(writer, customScalarAdapters, value.thumbnailHeight)
    writer.name("channelLogoWidth")
    IntAdapter.toJson(writer, customScalarAdapters, value.channelLogoWidth)
    writer.name("channelLogoHeight")
    IntAdapter.toJson(writer, customScalarAdapters, value.channelLogoHeight)
    if (value.channelLogoFlavour is Optional.Present) {
      writer.name("channelLogoFlavour")
      // The enum adapter is made nullable before present(), so a Present(null) flavour is written
      // as JSON null.
      DeviceTypeAdapter.nullable().present().toJson(writer,
          customScalarAdapters,
          value.channelLogoFlavour)
    }
  }
}
