package app.graphql.adapter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.adapter.DateAdapter
import app.vod.GetMyLibraryStripesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import java.util.Date

object ResponseAdapters {
  object CatchupTvAdapter : Adapter<GetMyLibraryStripesQuery.Entitlements> {
    /**
     * Keep this list in step with the when indices in fromJson and the names written in toJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("catchupTV", "catchupTVAvailableUntil",
        "restartTV")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMyLibraryStripesQuery.Entitlements {
      var isCatchupTVValue: Boolean? = null
      var catchupTVAvailableUntilValue: Date? = null
      var isRestartTVValue: Boolean? = null
      while(true) {
        // selectName gives an index into RESPONSE_NAMES, so the when branches must stay in the
        // same order as that list. Any other result ends the loop. A key that repeats overwrites
        // the earlier value, so the last occurrence wins.
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> isCatchupTVValue = (BooleanAdapter.fromJson(reader,
              customScalarAdapters))
          1 -> catchupTVAvailableUntilValue = (DateAdapter.fromJson(reader, customScalarAdapters))
          2 -> isRestartTVValue = (BooleanAdapter.fromJson(reader,
              customScalarAdapters))
          else -> break
        }
      }
      // All three fields are required. If a key was never read, the !! here throws
      // NullPointerException rather than building a partial Entitlements.
      return GetMyLibraryStripesQuery.Entitlements(
        isCatchupTVValue = isCatchupTVValue!!,
        catchupTVAvailableUntilValue = catchupTVAvailableUntilValue!!,
        isRestartTVValue = isRestartTVValue!!
      )
    }

    /**
     * This writes only the name/value pairs. The surrounding braces come from the obj() wrapper at
     * the call site. The names match RESPONSE_NAMES, so output read back by fromJson fills every
     * index.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMyLibraryStripesQuery.Entitlements,
    ) {
      writer.name("catchupTV")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isCatchupTVValue)
      writer.name("catchupTVAvailableUntil")
      DateAdapter.toJson(writer, customScalarAdapters, value.catchupTVAvailableUntilValue)
      writer.name("restartTV")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isRestartTVValue)
    }
  }

  /**
   * Every field is nullable, so an object with none of these keys yields an EpisodeInfo with all
   * three values null instead of failing.
   */
  object EpisodeAdapter : Adapter<GetMyLibraryStripesQuery.EpisodeInfo> {
    val RESPONSE_NAMES: List<String> = listOf("number", "season", "title")

    /**
     * Unlike the other adapters, nothing here is forced non-null, so this never throws for missing
     * keys.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMyLibraryStripesQuery.EpisodeInfo {
      var nullableNumber: Int? = null
      var nullableSeason: Int? = null
      var nullableTitle: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> nullableNumber = (NullableIntAdapter.fromJson(reader, customScalarAdapters))
          1 -> nullableSeason = (NullableIntAdapter.fromJson(reader, customScalarAdapters))
          2 -> nullableTitle = (NullableStringAdapter.fromJson(reader,
              customScalarAdapters))
          else -> break
        }
      }
      return GetMyLibraryStripesQuery.EpisodeInfo(
        nullableNumber = nullableNumber,
        nullableSeason = nullableSeason,
        nullableTitle = nullableTitle
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMyLibraryStripesQuery.EpisodeInfo,
    ) {
      writer.name("number")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.nullableNumber)
      writer.name("season")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.nullableSeason)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.nullableTitle)
    }
  }

  /**
   * Start, end, id, title and parentalRating are required. The two startOver times and the
   * thumbnail may be absent or null.
   */
  object ProgramAdapter : Adapter<GetMyLibraryStripesQuery.Event> {
    /**
     * The index of each name here is the branch number in fromJson, from 0 for id to 7 for
     * parentalRating.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "start", "end",
        "startOverTVBeforeTime", "startOverTVAfterTime", "thumbnail", "parentalRating")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMyLibraryStripesQuery.Event {
      var idValue: String? = null
      var titleValue: String? = null
      var startValue: Date? = null
      var endValue: Date? = null
      var startOverTVBeforeTimeValue: Int? = null
      var startOverTVAfterTimeValue: Int? = null
      var thumbnailValue: GetMyLibraryStripesQuery.ThumbnailF? = null
      var parentalRatingValue: GetMyLibraryStripesQuery.ParentalRating4? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> idValue = (StringAdapter.fromJson(reader, customScalarAdapters))
          1 -> titleValue = (StringAdapter.fromJson(reader, customScalarAdapters))
          2 -> startValue = (DateAdapter.fromJson(reader, customScalarAdapters))
          3 -> endValue = (DateAdapter.fromJson(reader, customScalarAdapters))
          4 -> startOverTVBeforeTimeValue = (NullableIntAdapter.fromJson(reader,
              customScalarAdapters))
          5 -> startOverTVAfterTimeValue = (NullableIntAdapter.fromJson(reader,
              customScalarAdapters))
          // The thumbnail object may be JSON null. nullable() lets null pass through instead of
          // being read as an object.
          6 -> thumbnailValue = (CoverUrlAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters))
          // There is no nullable() here, so parentalRating must be a JSON object. A missing key
          // fails at the !! below.
          7 -> parentalRatingValue = (ParentalRatingAdapter.obj().fromJson(reader,
              customScalarAdapters))
          else -> break
        }
      }
      // thumbnailValue stays null both when the key is absent and when it is explicitly null. The
      // two cases are not told apart.
      return GetMyLibraryStripesQuery.Event(
        idValue = idValue!!,
        titleValue = titleValue!!,
        startValue = startValue!!,
        endValue = endValue!!,
        startOverTVBeforeTimeValue = startOverTVBeforeTimeValue,
        startOverTVAfterTimeValue = startOverTVAfterTimeValue,
        thumbnailValue = thumbnailValue,
        parentalRatingValue = parentalRatingValue!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMyLibraryStripesQuery.Event,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.idValue)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.titleValue)
      writer.name("start")
      DateAdapter.toJson(writer, customScalarAdapters, value.startValue)
      writer.name("end")
      DateAdapter.toJson(writer, customScalarAdapters, value.endValue)
      writer.name("startOverTVBeforeTime")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.startOverTVBeforeTimeValue)
      writer.name("startOverTVAfterTime")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.startOverTVAfterTimeValue)
      writer.name("thumbnail")
      CoverUrlAdapter.obj().nullable().toJson(writer,
          customScalarAdapters, value.thumbnailValue)
      writer.name("parentalRating")
      ParentalRatingAdapter.obj().toJson(writer, customScalarAdapters,
          value.parentalRatingValue)
    }
  }

  /**
   * totalCount is optional. pageInfo and the edges list must be present, or the !! in the
   * constructor call throws.
   */
  object ProgramConnectionAdapter : Adapter<GetMyLibraryStripesQuery.FirstItem> {
    val RESPONSE_NAMES: List<String> = listOf("totalCount", "pageInfo", "edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMyLibraryStripesQuery.FirstItem {
      var totalCountOrNull: Int? = null
      var pageInfoValue: GetMyLibraryStripesQuery.PageInfo2? = null
      var edgeList: List<GetMyLibraryStripesQuery.Edge?>? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> totalCountOrNull = (NullableIntAdapter.fromJson(reader,
              customScalarAdapters))
          1 -> pageInfoValue = (PageInfoAdapter.obj().fromJson(reader,
              customScalarAdapters))
          // The list itself is required, but each element may be null. For example, [edge, null,
          // edge] gives a three-item list with a null in the middle.
          2 -> edgeList =
              (CursorNodePairAdapter.obj().nullable().list().fromJson(reader,
              customScalarAdapters))
          else -> break
        }
      }
      return GetMyLibraryStripesQuery.FirstItem(
        totalCountOrNull = totalCountOrNull,
        pageInfoValue = pageInfoValue!!,
        edgeList = edgeList!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMyLibraryStripesQuery.FirstItem,
    ) {
      writer.name("totalCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCountOrNull)
      writer.name("pageInfo")
      PageInfoAdapter.obj().toJson(writer, customScalarAdapters,
          value.pageInfoValue)
      writer.name("edges")
      CursorNodePairAdapter.obj().nullable().list().toJson(writer,
          customScalarAdapters, value.edgeList)
    }
  }

  /**
   * Same shape as ProgramConnectionAdapter but without totalCount. Both pageInfo and edges are
   * required.
   */
  object ProgramEdgeConnectionAdapter : Adapter<GetMyLibraryStripesQuery.Folders> {
    val RESPONSE_NAMES: List<String> = listOf("pageInfo", "edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMyLibraryStripesQuery.Folders {
      var pageInfoValue: GetMyLibraryStripesQuery.FolderPageInfo? = null
      var edgeList: List<GetMyLibraryStripesQuery.FolderEdge?>? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> pageInfoValue = (EdgePageInfoAdapter.obj().fromJson(reader,
              customScalarAdapters))
          // The list may hold null entries. An empty JSON array yields an empty list, not null.
          1 -> edgeList =
              (CursorNodeAdapter.obj().nullable().list().fromJson(reader,
              customScalarAdapters))
          else -> break
        }
      }
      return GetMyLibraryStripesQuery.Folders(
        pageInfoValue = pageInfoValue!!,
        edgeList = edgeList!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMyLibraryStripesQuery.Folders,
    ) {
      writer.name("pageInfo")
      EdgePageInfoAdapter.obj().toJson(writer, customScalarAdapters,
          value.pageInfoValue)
      writer.name("edges")
      CursorNodeAdapter.obj().nullable().list().toJson(writer,
          customScalarAdapters, value.edgeList)
    }
  }

  /**
   * Reads only the title of a Genre. An object without a title key throws at the !! below.
   */
  object TitleAdapter : Adapter<GetMyLibraryStripesQuery.Genre> {
    val RESPONSE_NAMES: List<String> = listOf("title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMyLibraryStripesQuery.Genre {
      var titleValue: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> titleValue = (StringAdapter.fromJson(reader, customScalarAdapters))
          else -> break
        }
      }
      return GetMyLibraryStripesQuery.Genre(
        titleValue = titleValue!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMyLibraryStripesQuery.Genre,
    ) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.titleValue)
    }
  }

  /**
   * Only playback is required. playbackAvailableUntil may be absent or null, and then
   * playbackExpiry is null.
   */
  object PlaybackAdapter : Adapter<GetMyLibraryStripesQuery.Item> {
    val RESPONSE_NAMES: List<String> = listOf("playbackAvailableUntil", "playback")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMyLibraryStripesQuery.Item {
      var playbackExpiry: Date? = null
      var isPlayable: Boolean? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // DateAdapter is wrapped in nullable() so a JSON null is accepted here. In
          // CatchupTvAdapter the date is read without it and must be present.
          0 -> playbackExpiry = (DateAdapter.nullable().fromJson(reader,
              customScalarAdapters))
          1 -> isPlayable = (BooleanAdapter.fromJson(reader,
              customScalarAdapters))
          else -> break
        }
      }
      // isPlayable!! throws if the playback key was never read, even when an expiry date was
      // present.
      return GetMyLibraryStripesQuery.Item(
        playbackExpiry = playbackExpiry,
        isPlayable = isPlayable!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMyLibraryStripesQuery.Item,
    ) {
      writer.name("playbackAvailableUntil")
      DateAdapter.nullable().toJson(writer, customScalarAdapters,
          value.playbackExpiry)
      writer.name("playback")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isPlayable)
    }
  }

  /**
   * Reads the same single "url" key as UrlAdapter but builds a Logo2. A missing or null url gives
   * a Logo2 whose urlValue is null.
   */
  object ImageUrlAdapter : Adapter<GetMyLibraryStripesQuery.Logo2> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMyLibraryStripesQuery.Logo2 {
      var urlValue: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> urlValue = (NullableStringAdapter.fromJson(reader,
              customScalarAdapters))
          else -> break
        }
      }
      return GetMyLibraryStripesQuery.Logo2(
        urlValue = urlValue
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMyLibraryStripesQuery.Logo2,
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.urlValue)
    }
  }

  /**
   * Identical in shape to ImageUrlAdapter but targets Logo1. The two are separate because the
   * result types differ.
   */
  object UrlAdapter : Adapter<GetMyLibraryStripesQuery.Logo1> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMyLibraryStripesQuery.Logo1 {
      var urlValue: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> urlValue = (NullableStringAdapter.fromJson(reader,
              customScalarAdapters))
          else -> break
        }
      }
      return GetMyLibraryStripesQuery.Logo1(
        urlValue = urlValue
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMyLibraryStripesQuery.Logo1,
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.urlValue)
    }
  }
}
