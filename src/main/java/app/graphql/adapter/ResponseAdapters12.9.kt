package app.graphql.adapter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.GetRecordingDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

// Nested adapters that read and write the bookmark, favourite, recording status,
// parental rating and folder parts of a recording detail response.
object ResponseAdapters12 {
  /**
   * Reads an object whose braces are opened and closed by the obj() wrapper, so fromJson and
   * toJson only handle the fields inside it.
   */
  object BookmarkedRecordingsAdapter : Adapter<GetRecordingDetailQuery.PersonalEventInfoOne> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRecordingDetailQuery.PersonalEventInfoOne {
      var bookmark: GetRecordingDetailQuery.Bookmark4? = null
      var favourited: Boolean? = null
      var recordings: List<GetRecordingDetailQuery.RecordingAlt?>? = null

      while (true) {
        // The branch numbers are indexes into RESPONSE_NAMES, so reordering that list means
        // reordering these branches. Any other result ends the loop, and fields not read by then
        // keep their null defaults.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> bookmark =
              PositionFiveAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) asks for a buffered reader for each element, because NetworkTypenameAdapter
          // reads __typename and then hands the same reader on to RecordingStatusAdapter2. Both
          // the list and its entries may be null.
          2 -> recordings =
              NetworkTypenameAdapter.obj(true).nullable().list().nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing "favourited" makes the !! throw a NullPointerException. A missing "bookmark" or
      // "recordings" stays null without error.
      return GetRecordingDetailQuery.PersonalEventInfoOne(
              bookmark = bookmark,
              favourited = favourited!!,
              recordings = recordings
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        GetRecordingDetailQuery.PersonalEventInfoOne) {
      writer.name("bookmark")
      PositionFiveAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.bookmark)
      writer.name("favourited")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
      writer.name("recordings")
      NetworkTypenameAdapter.obj(true).nullable().list().nullable()
              .toJson(writer, customScalarAdapters, value.recordings)
    }

    /**
     * Order must match the fromJson branches: bookmark is 0, favourited is 1, recordings is 2.
     */
    val RESPONSE_NAMES: List<String> = listOf("bookmark", "favourited", "recordings")
  }

  object BookmarkFavouriteAdapter : Adapter<GetRecordingDetailQuery.PersonalInfo2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRecordingDetailQuery.PersonalInfo2 {
      var bookmark: GetRecordingDetailQuery.Bookmark2? = null
      var favourited: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> bookmark =
              PositionThreeAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // "favourited" is required here as well, while "bookmark" may be absent or null.
      return GetRecordingDetailQuery.PersonalInfo2(
              bookmark = bookmark,
              favourited = favourited!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        GetRecordingDetailQuery.PersonalInfo2) {
      writer.name("bookmark")
      PositionThreeAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.bookmark)
      writer.name("favourited")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
    }

    val RESPONSE_NAMES: List<String> = listOf("bookmark", "favourited")
  }

  object FavouritedAdapter : Adapter<GetRecordingDetailQuery.PersonalInfo> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRecordingDetailQuery.PersonalInfo {
      var favourited: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.PersonalInfo(
              favourited = favourited!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        GetRecordingDetailQuery.PersonalInfo) {
      writer.name("favourited")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
    }

    val RESPONSE_NAMES: List<String> = listOf("favourited")
  }

  object RecordingStatusAdapter : Adapter<GetRecordingDetailQuery.PersonalRecordingInfo> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRecordingDetailQuery.PersonalRecordingInfo {
      var bookmark: GetRecordingDetailQuery.Bookmark5? = null
      var favourited: Boolean? = null
      var partOfSeriesRecording: Boolean? = null
      var seasonCancelled: Boolean? = null
      var seriesCancelled: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> bookmark =
              PositionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> partOfSeriesRecording = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> seasonCancelled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> seriesCancelled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // All four booleans are required, so a response that leaves any of them out fails here
      // rather than producing a partial object.
      return GetRecordingDetailQuery.PersonalRecordingInfo(
              bookmark = bookmark,
              favourited = favourited!!,
              partOfSeriesRecording = partOfSeriesRecording!!,
              seasonCancelled = seasonCancelled!!,
              seriesCancelled = seriesCancelled!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        GetRecordingDetailQuery.PersonalRecordingInfo) {
      writer.name("bookmark")
      PositionAdapter.obj().nullable()
                  .toJson(writer, customScalarAdapters, value.bookmark)
      writer.name("favourited")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
      writer.name("partOfSeriesRecording")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.partOfSeriesRecording)
      writer.name("seasonCancelled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.seasonCancelled)
      writer.name("seriesCancelled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.seriesCancelled)
    }

    val RESPONSE_NAMES: List<String> = listOf("bookmark", "favourited",
        "partOfSeriesRecording", "seasonCancelled", "seriesCancelled")
  }

  object BookmarkStatusAdapter : Adapter<GetRecordingDetailQuery.PersonalRecordingInfoOne> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRecordingDetailQuery.PersonalRecordingInfoOne {
      var bookmark: GetRecordingDetailQuery.Bookmark3? = null
      var favourited: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> bookmark =
              PositionFourAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.PersonalRecordingInfoOne(
              bookmark = bookmark,
              favourited = favourited!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        GetRecordingDetailQuery.PersonalRecordingInfoOne) {
      writer.name("bookmark")
      PositionFourAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.bookmark)
      writer.name("favourited")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
    }

    val RESPONSE_NAMES: List<String> = listOf("bookmark", "favourited")
  }

  /**
   * Every field is required. A missing rank, adult or id throws instead of defaulting to 0, false
   * or an empty string.
   */
  object ProductParentalRatingAdapter : Adapter<GetRecordingDetailQuery.ProductParentalRating> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRecordingDetailQuery.ProductParentalRating {
      var rank: Int? = null
      var adult: Boolean? = null
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> rank = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> adult = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.ProductParentalRating(
              rank = rank!!,
              adult = adult!!,
              id = id!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        GetRecordingDetailQuery.ProductParentalRating) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")
  }

  /**
   * Reads __typename first, then reads the NetworkRecording fragment from the same object only
   * when the type matches.
   */
  object NetworkRecordingTypenameAdapter : Adapter<GetRecordingDetailQuery.Recording2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRecordingDetailQuery.Recording2 {
      var typename: String? = null
      var networkRecording: GetRecordingDetailQuery.NetworkRecordingDetails? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // __typename must be read before the loop ends. If it is missing, or comes after a field
      // that ends the loop, parsing fails here.
      if (typename == null) throw IllegalStateException("__typename was not found")

      // Only a __typename that passes the "NetworkRecording" check fills networkRecording. Any
      // other type leaves it null and still succeeds.
      if (possibleTypes("NetworkRecording").evaluate(
                      customScalarAdapters.adapterContext.variables(), typename,
                      customScalarAdapters.adapterContext, null)) {
        // The fragment adapter continues on the same reader, so its fields come from this object
        // and not from a nested one.
        reader.rewind()
        networkRecording =
            RecordingAdapter2.fromJson(reader, customScalarAdapters)
      }

      // networkRecording is null for every type other than NetworkRecording.
      return GetRecordingDetailQuery.Recording2(
              typename = typename,
              networkRecording = networkRecording
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        GetRecordingDetailQuery.Recording2) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      // The fragment's fields are written into this same object after __typename, with no name of
      // their own, so the output stays flat like the input.
      if (value.networkRecording != null) {
        RecordingAdapter2.toJson(writer, customScalarAdapters, value.networkRecording)
      }
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Same shape as NetworkRecordingTypenameAdapter but fills the fragment through
   * RecordingStatusAdapter2. It is the element adapter for "recordings" in
   * BookmarkedRecordingsAdapter.
   */
  object NetworkTypenameAdapter : Adapter<GetRecordingDetailQuery.RecordingAlt> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRecordingDetailQuery.RecordingAlt {
      var typename: String? = null
      var onNetworkRecording: GetRecordingDetailQuery.NetworkRecordingInfo? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Without __typename there is no way to choose the fragment, so parsing stops here.
      if (typename == null) throw IllegalStateException("__typename was not found")

      if (possibleTypes("NetworkRecording").evaluate(
                      customScalarAdapters.adapterContext.variables(), typename,
                      customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onNetworkRecording =
            RecordingStatusAdapter2.fromJson(reader, customScalarAdapters)
      }

      return GetRecordingDetailQuery.RecordingAlt(
              typename = typename,
              networkRecording = onNetworkRecording
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        GetRecordingDetailQuery.RecordingAlt) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      // Writes the fragment fields flat into this object, so the output keeps the same shape
      // fromJson reads.
      if (value.networkRecording != null) {
        RecordingStatusAdapter2.toJson(writer, customScalarAdapters, value.networkRecording)
      }
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  object FoldersAdapter : Adapter<GetRecordingDetailQuery.RelatedContent> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRecordingDetailQuery.RelatedContent {
      var folders: GetRecordingDetailQuery.Folders? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // "folders" is read without nullable(), unlike the bookmark fields elsewhere in this
          // object.
          0 -> folders = EdgesAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A response without "folders" throws here, since RelatedContent needs a non-null Folders.
      return GetRecordingDetailQuery.RelatedContent(
              folders = folders!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        GetRecordingDetailQuery.RelatedContent) {
      writer.name("folders")
      EdgesAdapter.obj().toJson(writer, customScalarAdapters, value.folders)
    }

    val RESPONSE_NAMES: List<String> = listOf("folders")
  }
}
