/*
 * Converts the JSON response of GetMyLibraryStripesQuery into that query's model classes and back,
 * with one singleton adapter per model type. Each fromJson loops on selectName over its own name
 * list and stores each field in a local nullable variable, then builds the model and uses !! so
 * that a missing required field throws. Each toJson writes the same keys in a fixed order. Parsing
 * runs from LibraryQuotaAdapter through FolderAdapter, the folder connection, CollectionAdapter
 * nodes and their first-item edges, down to MediaItemAdapter, which reads __typename and then
 * rewinds the buffered node once for each matching type. Nested objects pass through obj(),
 * nullable() and list() wrappers, and the adapters hold no state between calls.
 */
package app.graphql.adapter

import adapters.IdValueAdapter
import app.graphql.types.ContentFolderKind
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.GetMyLibraryStripesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.adapter.DateAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.list
import java.util.Date
import app.vod.GetMyLibraryStripesQuery.BannerLogo
import app.vod.GetMyLibraryStripesQuery.Channel
import app.vod.GetMyLibraryStripesQuery.Entitlements
import app.vod.GetMyLibraryStripesQuery.EpisodeInfo
import app.vod.GetMyLibraryStripesQuery.FirstItem
import app.vod.GetMyLibraryStripesQuery.Folders
import app.vod.GetMyLibraryStripesQuery.Genre
import app.vod.GetMyLibraryStripesQuery.Item
import app.vod.GetMyLibraryStripesQuery.Metadata
import app.vod.GetMyLibraryStripesQuery.MyLibrary
import app.vod.GetMyLibraryStripesQuery.NetworkRecording
import app.vod.GetMyLibraryStripesQuery.Node
import app.vod.GetMyLibraryStripesQuery.OnEvent
import app.vod.GetMyLibraryStripesQuery.OnSeries
import app.vod.GetMyLibraryStripesQuery.OnVodAsset
import app.vod.GetMyLibraryStripesQuery.OnVodFolder
import app.vod.GetMyLibraryStripesQuery.OnVodProduct
import app.vod.GetMyLibraryStripesQuery.OnVodSeries
import app.vod.GetMyLibraryStripesQuery.ParentalRating5
import app.vod.GetMyLibraryStripesQuery.PersonalEventInfo
import app.vod.GetMyLibraryStripesQuery.Thumbnail
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import adapters.SlugValueAdapter
import app.graphql.types.RecordingStatus

// JSON adapters for the response types of GetMyLibraryStripesQuery.
@Suppress("NAME_SHADOWING", "UnusedImport", "UNCHECKED_CAST")
internal object ResponseAdapters9 {
  /**
   * Reads and writes the single required position of a Bookmark, the bookmark inside PersonalInfo
   * that BookmarkStateAdapter reads. Three more adapters below repeat this exact logic for other
   * bookmark classes.
   */
  object PositionAdapter : Adapter<GetMyLibraryStripesQuery.Bookmark> {
    /**
     * selectName returns the index of a key in this list, so index 0 here must stay paired with
     * the 0 branch of the when in fromJson.
     */
    val responseNames: List<String> = listOf("position")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMyLibraryStripesQuery.Bookmark {
      // The local starts as null so that fromJson can tell a key that never appeared from a key
      // that was read.
      var position: Int? = null
      // The loop reads the object one key at a time. The position key yields 0, and any other
      // result from selectName ends the loop. A repeated position key overwrites the earlier
      // value.
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> position = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // position!! throws NullPointerException when the key never appeared. For example,
      // {"position": 120} yields Bookmark(position = 120), while {} fails here.
      return GetMyLibraryStripesQuery.Bookmark(
        position = position!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMyLibraryStripesQuery.Bookmark,
    ) {
      // Only the name/value pair is written; the enclosing obj() wrapper opens and closes the JSON
      // object around it.
      writer.name("position")
      IntAdapter.toJson(writer, customScalarAdapters, value.position)
    }
  }

  /**
   * Same logic as PositionAdapter, but builds Bookmark1, the bookmark that
   * BookmarkFavouriteAdapter reads for a recording's personal info.
   */
  object SecondPositionAdapter : Adapter<GetMyLibraryStripesQuery.Bookmark1> {
    val responseNames: List<String> = listOf("position")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMyLibraryStripesQuery.Bookmark1 {
      var position: Int? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> position = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing position throws here, just as in PositionAdapter.
      return GetMyLibraryStripesQuery.Bookmark1(
        position = position!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMyLibraryStripesQuery.Bookmark1,
    ) {
      writer.name("position")
      IntAdapter.toJson(writer, customScalarAdapters, value.position)
    }
  }

  /**
   * Builds Bookmark2 for the bookmark inside PersonalEventInfo, which RecordingStateAdapter reads.
   * The parsing rules match PositionAdapter, including the failure on a missing position.
   */
  object ThirdPositionAdapter : Adapter<GetMyLibraryStripesQuery.Bookmark2> {
    val responseNames: List<String> = listOf("position")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMyLibraryStripesQuery.Bookmark2 {
      var position: Int? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> position = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMyLibraryStripesQuery.Bookmark2(
        position = position!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMyLibraryStripesQuery.Bookmark2,
    ) {
      writer.name("position")
      IntAdapter.toJson(writer, customScalarAdapters, value.position)
    }
  }

  /**
   * Builds Bookmark3 for SeriesRecordingAdapter. The four position adapters differ only in the
   * class they produce, so a change to the position field must be repeated in each of them.
   */
  object FourthPositionAdapter : Adapter<GetMyLibraryStripesQuery.Bookmark3> {
    val responseNames: List<String> = listOf("position")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMyLibraryStripesQuery.Bookmark3 {
      var position: Int? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> position = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMyLibraryStripesQuery.Bookmark3(
        position = position!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMyLibraryStripesQuery.Bookmark3,
    ) {
      writer.name("position")
      IntAdapter.toJson(writer, customScalarAdapters, value.position)
    }
  }

  /**
   * Maps a channel object that holds only a logo; ProgramSummaryAdapter uses it for a series'
   * channel. The logo is optional: a missing key and a JSON null both leave it null.
   */
  object LogoAdapter : Adapter<GetMyLibraryStripesQuery.Channel2> {
    val responseNames: List<String> = listOf("logo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMyLibraryStripesQuery.Channel2 {
      var logo: GetMyLibraryStripesQuery.Logo? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          // nullable() lets a JSON null through as null. A non-null value is opened by obj() and
          // passed to ImageUrlAdapter.
          0 -> logo = ResponseAdapters9.ImageUrlAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // No !! here, so an empty object {} still yields a Channel2 whose logo is null.
      return GetMyLibraryStripesQuery.Channel2(
        logo = logo
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMyLibraryStripesQuery.Channel2,
    ) {
      // The logo key is always written, as an explicit null when value.logo is null. A round trip
      // therefore turns an absent key into "logo": null.
      writer.name("logo")
      ResponseAdapters9.ImageUrlAdapter.obj().nullable().toJson(writer,
          customScalarAdapters, value.logo)
    }
  }

  /**
   * Reads a channel summary with a required id and an optional logo. RecordingAdapter uses it for
   * the channel of a network recording, and UrlAdapter reads the logo.
   */
  object IdLogoAdapter : Adapter<GetMyLibraryStripesQuery.ChannelSummary> {
    val responseNames: List<String> = listOf("id", "logo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMyLibraryStripesQuery.ChannelSummary {
      var id: String? = null
      var logo: GetMyLibraryStripesQuery.Logo? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> logo = ResponseAdapters9.UrlAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // id!! makes id mandatory. For example, {"logo": null} throws here, while {"id": "c1"}
      // yields ChannelSummary(id = "c1", logo = null).
      return GetMyLibraryStripesQuery.ChannelSummary(
        id = id!!,
        logo = logo
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMyLibraryStripesQuery.ChannelSummary,
    ) {
      // Writes id before logo, in the order of responseNames, whatever order the keys were read
      // in.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("logo")
      ResponseAdapters9.UrlAdapter.obj().nullable().toJson(writer,
          customScalarAdapters, value.logo)
    }
  }

  /**
   * Same id-and-logo shape as IdLogoAdapter, but produces Channel. BroadcastEventAdapter uses it
   * for an event's channel, wrapped in nullable().
   */
  object IdLogoPairAdapter : Adapter<GetMyLibraryStripesQuery.Channel> {
    val responseNames: List<String> = listOf("id", "logo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMyLibraryStripesQuery.Channel {
      var id: String? = null
      var logo: GetMyLibraryStripesQuery.BannerLogo? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> logo = ResponseAdapters9.UrlAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // As in IdLogoAdapter, only the id is forced with !!. The logo stays null when it is absent.
      return GetMyLibraryStripesQuery.Channel(
        id = id!!,
        logo = logo
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMyLibraryStripesQuery.Channel,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("logo")
      ResponseAdapters9.UrlAdapter.obj().nullable().toJson(writer,
          customScalarAdapters, value.logo)
    }
  }

  /**
   * Wraps a single required kind, which IdValueAdapter decodes into ContentFolderKind.
   * ProgramSummaryAdapter uses it for a series' content.
   */
  object KindAdapter : Adapter<GetMyLibraryStripesQuery.Content> {
    val responseNames: List<String> = listOf("kind")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMyLibraryStripesQuery.Content {
      var kind: ContentFolderKind? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          // IdValueAdapter decides how the raw JSON value becomes a ContentFolderKind. This
          // adapter adds no checks of its own beyond the kind!! below.
          0 -> kind = IdValueAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMyLibraryStripesQuery.Content(
        kind = kind!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMyLibraryStripesQuery.Content,
    ) {
      writer.name("kind")
      IdValueAdapter.toJson(writer, customScalarAdapters, value.kind)
    }
  }

  /**
   * Entry point for the query's data object. Both myLibrary and recordingQuota are wrapped in
   * nullable() and are not forced, so this level never fails on a missing key; any failure comes
   * from the nested adapters.
   */
  object LibraryQuotaAdapter : Adapter<GetMyLibraryStripesQuery.Data> {
    val responseNames: List<String> = listOf("myLibrary", "recordingQuota")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMyLibraryStripesQuery.Data {
      var myLibrary: GetMyLibraryStripesQuery.MyLibrary? = null
      var recordingQuota: GetMyLibraryStripesQuery.RecordingQuota? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          // myLibrary goes to FolderAdapter inside obj(), which consumes the braces around the
          // library object. A JSON null short-circuits to null first.
          0 -> myLibrary = ResponseAdapters9.FolderAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          1 -> recordingQuota = ResponseAdapters9.RecordingLimitsAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Data is built even when both keys are absent; both fields are then null.
      return GetMyLibraryStripesQuery.Data(
        myLibrary = myLibrary,
        recordingQuota = recordingQuota
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMyLibraryStripesQuery.Data,
    ) {
      // Writes myLibrary before recordingQuota, matching responseNames. A null library is written
      // as an explicit null, not skipped.
      writer.name("myLibrary")
      ResponseAdapters9.FolderAdapter.obj().nullable().toJson(writer,
          customScalarAdapters, value.myLibrary)
      writer.name("recordingQuota")
      ResponseAdapters9.RecordingLimitsAdapter.obj().nullable().toJson(writer,
          customScalarAdapters, value.recordingQuota)
    }
  }

  /**
   * Reads one edge of the library's folder connection: a required cursor string and a required
   * node that CollectionAdapter parses as a folder.
   */
  object CursorNodeAdapter : Adapter<GetMyLibraryStripesQuery.FolderEdge> {
    val responseNames: List<String> = listOf("cursor", "node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMyLibraryStripesQuery.FolderEdge {
      var cursor: String? = null
      var node: GetMyLibraryStripesQuery.Node? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> cursor = StringAdapter.fromJson(reader, customScalarAdapters)
          // Unlike the edge entries in ProgramEdgeConnectionAdapter's list, the node has no
          // nullable() wrapper, and node!! below rejects an edge without a node key.
          1 -> node = ResponseAdapters9.CollectionAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMyLibraryStripesQuery.FolderEdge(
        cursor = cursor!!,
        node = node!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMyLibraryStripesQuery.FolderEdge,
    ) {
      // The cursor is written first and then the node, wrapped in obj() so that its braces are
      // emitted.
      writer.name("cursor")
      StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
      writer.name("node")
      ResponseAdapters9.CollectionAdapter.obj().toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * Reads one edge of a folder's firstItems connection. Its node is a polymorphic media item that
   * MediaItemAdapter resolves.
   */
  object CursorNodePairAdapter : Adapter<GetMyLibraryStripesQuery.Edge> {
    val responseNames: List<String> = listOf("cursor", "node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMyLibraryStripesQuery.Edge {
      var cursor: String? = null
      var node: GetMyLibraryStripesQuery.Item? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> cursor = StringAdapter.fromJson(reader, customScalarAdapters)
          // The node is read into a buffered JSON object before it is parsed.
          1 -> node = ResponseAdapters9.MediaItemAdapter.obj(true).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // cursor!! and node!! throw when either key is missing. A null edge is handled one level up,
      // by nullable() in ProgramConnectionAdapter, and never reaches this adapter.
      return GetMyLibraryStripesQuery.Edge(
        cursor = cursor!!,
        node = node!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMyLibraryStripesQuery.Edge,
    ) {
      writer.name("cursor")
      StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
      writer.name("node")
      // toJson also passes true to obj(), so serialization goes through the same buffered wrapper
      // that parsing uses.
      ResponseAdapters9.MediaItemAdapter.obj(true).toJson(writer,
          customScalarAdapters, value.node)
    }
  }
  /**
   * Reads the catch-up and restart entitlements of an event. Once the object is present all three
   * fields are required, including the catchupTVAvailableUntil date; only the object as a whole
   * may be null, because BroadcastEventAdapter wraps it in nullable().
   */
  object CatchupTvAdapter : Adapter<GetMyLibraryStripesQuery.Entitlements> {
    val RESPONSE_NAMES: List<String> = listOf("catchupTV", "catchupTVAvailableUntil",
        "restartTV")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMyLibraryStripesQuery.Entitlements {
      var isCatchupTVValue: Boolean? = null
      var catchupTVAvailableUntilValue: Date? = null
      var isRestartTVValue: Boolean? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> isCatchupTVValue = (BooleanAdapter.fromJson(reader,
              customScalarAdapters))
          // DateAdapter turns the JSON value into a java.util.Date. It is used here without
          // nullable(), unlike playbackAvailableUntil in PlaybackAdapter.
          1 -> catchupTVAvailableUntilValue = (DateAdapter.fromJson(reader, customScalarAdapters))
          2 -> isRestartTVValue = (BooleanAdapter.fromJson(reader,
              customScalarAdapters))
          else -> break
        }
      }
      // Any of the three keys missing throws at its !!. For example, {"catchupTV": true,
      // "restartTV": false} without the date fails.
      return GetMyLibraryStripesQuery.Entitlements(
        isCatchupTV = isCatchupTVValue!!,
        catchupTVAvailableUntil = catchupTVAvailableUntilValue!!,
        isRestartTV = isRestartTVValue!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMyLibraryStripesQuery.Entitlements,
    ) {
      // The JSON key catchupTV maps to the property isCatchupTV, and restartTV maps to
      // isRestartTV. The names differ only on the Kotlin side.
      writer.name("catchupTV")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isCatchupTV)
      writer.name("catchupTVAvailableUntil")
      DateAdapter.toJson(writer, customScalarAdapters, value.catchupTVAvailableUntil)
      writer.name("restartTV")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isRestartTV)
    }
  }

  /**
   * Reads episode numbering where every field is optional. A missing key and a JSON null both end
   * up as null, so {} parses to an EpisodeInfo of three nulls.
   */
  object EpisodeAdapter : Adapter<GetMyLibraryStripesQuery.EpisodeInfo> {
    val RESPONSE_NAMES: List<String> = listOf("number", "season", "title")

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
      // No !! is used, so this adapter cannot fail on a missing key; errors can only come from the
      // scalar adapters, for example a title that is not a string.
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
      // Null fields are written as explicit JSON nulls, not left out.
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
   * Reads the broadcast event attached to a network recording. id, title, start, end and
   * parentalRating are required; the two start-over times and the thumbnail may be null.
   */
  object ProgramAdapter : Adapter<GetMyLibraryStripesQuery.Event> {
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
          // Both id and title use StringAdapter without nullable(), so they must be non-null
          // strings.
          0 -> idValue = (StringAdapter.fromJson(reader, customScalarAdapters))
          1 -> titleValue = (StringAdapter.fromJson(reader, customScalarAdapters))
          2 -> startValue = (DateAdapter.fromJson(reader, customScalarAdapters))
          3 -> endValue = (DateAdapter.fromJson(reader, customScalarAdapters))
          // The start-over values are optional ints. For example, startOverTVBeforeTime 300 with
          // no startOverTVAfterTime gives 300 and null.
          4 -> startOverTVBeforeTimeValue = (NullableIntAdapter.fromJson(reader,
              customScalarAdapters))
          5 -> startOverTVAfterTimeValue = (NullableIntAdapter.fromJson(reader,
              customScalarAdapters))
          6 -> thumbnailValue = (CoverUrlAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters))
          // parentalRating is opened by obj() without nullable(), and parentalRatingValue!! below
          // makes it required, whereas a null thumbnail is accepted.
          7 -> parentalRatingValue = (ParentalRatingAdapter.obj().fromJson(reader,
              customScalarAdapters))
          else -> break
        }
      }
      // The four !! on id, title, start and end and the one on parentalRating are the only checks;
      // the object is accepted even when end lies before start.
      return GetMyLibraryStripesQuery.Event(
        id = idValue!!,
        title = titleValue!!,
        start = startValue!!,
        end = endValue!!,
        startOverTVBeforeTime = startOverTVBeforeTimeValue,
        startOverTVAfterTime = startOverTVAfterTimeValue,
        thumbnail = thumbnailValue,
        parentalRating = parentalRatingValue!!
      )
    }

    /**
     * Writes the keys in RESPONSE_NAMES order and writes optional values as explicit nulls.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMyLibraryStripesQuery.Event,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("start")
      DateAdapter.toJson(writer, customScalarAdapters, value.start)
      writer.name("end")
      DateAdapter.toJson(writer, customScalarAdapters, value.end)
      writer.name("startOverTVBeforeTime")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.startOverTVBeforeTime)
      writer.name("startOverTVAfterTime")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.startOverTVAfterTime)
      writer.name("thumbnail")
      CoverUrlAdapter.obj().nullable().toJson(writer,
          customScalarAdapters, value.thumbnail)
      writer.name("parentalRating")
      ParentalRatingAdapter.obj().toJson(writer, customScalarAdapters,
          value.parentalRating)
    }
  }

  /**
   * Reads a folder's firstItems connection: an optional totalCount, a required pageInfo and a
   * required edges array whose entries may each be null.
   */
  object ProgramConnectionAdapter : Adapter<GetMyLibraryStripesQuery.FirstItem> {
    val RESPONSE_NAMES: List<String> = listOf("totalCount", "pageInfo", "edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMyLibraryStripesQuery.FirstItem {
      var totalCountOrNull: Int? = null
      var pageInfoValue: GetMyLibraryStripesQuery.PageInfo? = null
      var edgeList: List<GetMyLibraryStripesQuery.Edge?>? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> totalCountOrNull = (NullableIntAdapter.fromJson(reader,
              customScalarAdapters))
          1 -> pageInfoValue = (PageInfoAdapter.obj().fromJson(reader,
              customScalarAdapters))
          // Reads edges as a list of nullable elements: [null, {edge}] gives a two-element list
          // whose first entry is null. The list itself has no nullable() wrapper, and a missing
          // edges key fails at edgeList!!.
          2 -> edgeList =
              (CursorNodePairAdapter.obj().nullable().list().fromJson(reader,
              customScalarAdapters))
          else -> break
        }
      }
      // totalCount stays null when absent and is not checked against the number of edges read.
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
      // A null totalCount is written as an explicit null; pageInfo and edges are written through
      // the same wrappers that read them.
      writer.name("totalCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCountOrNull)
      writer.name("pageInfo")
      PageInfoAdapter.obj().toJson(writer, customScalarAdapters,
          value.pageInfo)
      writer.name("edges")
      CursorNodePairAdapter.obj().nullable().list().toJson(writer,
          customScalarAdapters, value.edgeList)
    }
  }

  /**
   * Reads the library's folder connection: a required pageInfo and a required edges list.
   * CursorNodeAdapter parses each edge, and each edge may be null.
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
          1 -> edgeList =
              (CursorNodeAdapter.obj().nullable().list().fromJson(reader,
              customScalarAdapters))
          else -> break
        }
      }
      // pageInfo!! and edgeList!! reject a connection that lacks either key. An empty edges array
      // is accepted and yields an empty list.
      return GetMyLibraryStripesQuery.Folders(
        pageInfo = pageInfoValue!!,
        edgeList = edgeList!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMyLibraryStripesQuery.Folders,
    ) {
      // Both keys are always written, in RESPONSE_NAMES order.
      writer.name("pageInfo")
      EdgePageInfoAdapter.obj().toJson(writer, customScalarAdapters,
          value.pageInfo)
      writer.name("edges")
      CursorNodeAdapter.obj().nullable().list().toJson(writer,
          customScalarAdapters, value.edgeList)
    }
  }

  /**
   * Maps a genre object to its required title string; {} throws at titleValue!!.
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
        title = titleValue!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMyLibraryStripesQuery.Genre,
    ) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Reads playback availability. playbackAvailableUntil may be null, while playback is a required
   * Boolean stored as isPlayable.
   */
  object PlaybackAdapter : Adapter<GetMyLibraryStripesQuery.Item> {
    val RESPONSE_NAMES: List<String> = listOf("playbackAvailableUntil", "playback")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMyLibraryStripesQuery.Item {
      var playbackExpiry: Date? = null
      var isPlayable: Boolean? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // DateAdapter.nullable() turns a JSON null into a null expiry before DateAdapter sees
          // it.
          0 -> playbackExpiry = (DateAdapter.nullable().fromJson(reader,
              customScalarAdapters))
          1 -> isPlayable = (BooleanAdapter.fromJson(reader,
              customScalarAdapters))
          else -> break
        }
      }
      // Only isPlayable is forced. For example, {"playback": true} yields Item(playbackExpiry =
      // null, isPlayable = true).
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
      // The JSON keys playbackAvailableUntil and playback map to the properties playbackExpiry and
      // isPlayable, so a rename must change both sides.
      writer.name("playbackAvailableUntil")
      DateAdapter.nullable().toJson(writer, customScalarAdapters,
          value.playbackExpiry)
      writer.name("playback")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isPlayable)
    }
  }

  /**
   * Reads a logo with an optional url, for LogoAdapter. {} and {"url": null} both give Logo2(url =
   * null).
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
      // Nothing here is required, so any object, even an empty one, produces a Logo2.
      return GetMyLibraryStripesQuery.Logo2(
        url = urlValue
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMyLibraryStripesQuery.Logo2,
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

    /**
     * Same optional-url shape as ImageUrlAdapter, but produces BannerLogo. IdLogoAdapter and
     * IdLogoPairAdapter both read their logo through it.
     */
    object UrlAdapter : Adapter<BannerLogo> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BannerLogo {
            var _url: String? = null
            while (true) {
                // FIELD_NAMES is declared after the methods, but it is a property of the object
                // and is set up when the object initializes, before any call to fromJson can run.
                when (reader.selectName(FIELD_NAMES)) {
                    0 -> { _url = NullableStringAdapter.fromJson(reader, customScalarAdapters) }
                    else -> break
                }
            }
            // The url is passed positionally as the first constructor argument; a missing key
            // gives a BannerLogo with a null url.
            return BannerLogo(
                _url
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BannerLogo) {
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        }

        val FIELD_NAMES = listOf(
            "url"
        )
    }

    /**
     * Reads the myLibrary object. id, expiry, the folders connection and __typename are all
     * required.
     */
    object FolderAdapter : Adapter<MyLibrary> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MyLibrary {
            var _id: String? = null
            var _expiry: Date? = null
            var _folders: Folders? = null
            var __typename: String? = null
            while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    0 -> { _id = StringAdapter.fromJson(reader, customScalarAdapters) }
                    1 -> { _expiry = DateAdapter.fromJson(reader, customScalarAdapters) }
                    // folders is delegated to ProgramEdgeConnectionAdapter inside obj(), so its
                    // pageInfo and edges rules apply there.
                    2 -> { _folders = ProgramEdgeConnectionAdapter.obj().fromJson(reader, customScalarAdapters) }
                    // Here __typename is read as an ordinary required string. Unlike in
                    // MediaItemAdapter, it selects no fragment.
                    3 -> { __typename = StringAdapter.fromJson(reader, customScalarAdapters) }
                    else -> break
                }
            }
            // If any of the four keys is missing, its !! throws. A library without expiry
            // therefore fails the parse of the whole Data object.
            return MyLibrary(
                id = _id!!,
                expiry = _expiry!!,
                folders = _folders!!,
                __typename = __typename!!
            )
        }

        /**
         * Writes __typename last, after folders, following FIELD_NAMES rather than placing it
         * first as MediaItemAdapter does.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MyLibrary) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("expiry")
            DateAdapter.toJson(writer, customScalarAdapters, value.expiry)
            writer.name("folders")
            ProgramEdgeConnectionAdapter.obj().toJson(writer, customScalarAdapters, value.folders)
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }

        val FIELD_NAMES = listOf(
            "id",
            "expiry",
            "folders",
            "__typename"
        )
    }

    /**
     * Reads one folder node: required id, title and kind, plus an optional firstItems connection
     * that holds the folder's first media items.
     */
    object CollectionAdapter : Adapter<Node> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Node {
            var _id: String? = null
            var _title: String? = null
            var _kind: ContentFolderKind? = null
            var _firstItems: FirstItem? = null
            while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    0 -> { _id = StringAdapter.fromJson(reader, customScalarAdapters) }
                    1 -> { _title = StringAdapter.fromJson(reader, customScalarAdapters) }
                    2 -> { _kind = IdValueAdapter.fromJson(reader, customScalarAdapters) }
                    // firstItems may be absent or null. When present, ProgramConnectionAdapter
                    // parses it inside obj().
                    3 -> { _firstItems = ProgramConnectionAdapter.obj().nullable().fromJson(reader, customScalarAdapters) }
                    else -> break
                }
            }
            // firstItems is the only field not forced with !!, so a folder node can exist without
            // any items.
            return Node(
                id = _id!!,
                title = _title!!,
                kind = _kind!!,
                firstItems = _firstItems
            )
        }

        /**
         * kind goes back through IdValueAdapter, the same adapter that decoded it.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Node) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("kind")
            IdValueAdapter.toJson(writer, customScalarAdapters, value.kind)
            writer.name("firstItems")
            ProgramConnectionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.firstItems)
        }

        val FIELD_NAMES = listOf(
            "id",
            "title",
            "kind",
            "firstItems"
        )
    }

    /**
     * Resolves a polymorphic media item. The first pass records only __typename; each matching
     * type then reads the same buffered object again into its own fragment model. It needs a
     * rewindable reader, which CursorNodePairAdapter supplies through obj(true).
     */
    object MediaItemAdapter : Adapter<Item2> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Item2 {
            var _onVodFolder: OnVodFolder? = null
            var _onVodAsset: OnVodAsset? = null
            var _onVodProduct: OnVodProduct? = null
            var _onVodSeries: OnVodSeries? = null
            var _onSeries: OnSeries? = null
            var _onNetworkRecording: NetworkRecording? = null
            var _onEvent: OnEvent? = null
            var __typename: String? = null
            // Because FIELD_NAMES lists only __typename, this pass stores no other key. The loop
            // ends as soon as selectName returns something other than 0.
            while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    0 -> { __typename = StringAdapter.fromJson(reader, customScalarAdapters) }
                    else -> break
                }
            }
            // check throws IllegalStateException with this message when no __typename was read,
            // since no fragment can be chosen without it.
            check(__typename != null) {
                "__typename was not found"
            }
            // For each fragment whose type condition matches, the reader is rewound and the object read again.
            if (possibleTypes("VODFolder").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
                // rewind() moves the reader back to the first field of the current object, so
                // TitleCardAdapter reads id, title, thumbnail and parentalRating without opening
                // the object again.
                _onVodFolder = TitleCardAdapter.fromJson(reader.apply { rewind() }, customScalarAdapters)
            }
            // Each condition names one type, so for a given __typename at most one of these
            // branches runs. For example, "VODAsset" fills only onVodAsset.
            if (possibleTypes("VODAsset").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
                _onVodAsset = VodEpisodeAdapter.fromJson(reader.apply { rewind() }, customScalarAdapters)
            }
            if (possibleTypes("VODProduct").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
                _onVodProduct = ProductSummaryAdapter.fromJson(reader.apply { rewind() }, customScalarAdapters)
            }
            if (possibleTypes("VODSeries").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
                _onVodSeries = SeriesDetailAdapter.fromJson(reader.apply { rewind() }, customScalarAdapters)
            }
            if (possibleTypes("Series").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
                _onSeries = ProgramSummaryAdapter.fromJson(reader.apply { rewind() }, customScalarAdapters)
            }
            // A NetworkRecording node goes to RecordingAdapter, which requires its own id, dates,
            // status, personal info and event.
            if (possibleTypes("NetworkRecording").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
                _onNetworkRecording = RecordingAdapter.fromJson(reader.apply { rewind() }, customScalarAdapters)
            }
            if (possibleTypes("Event").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
                // An Event node goes to BroadcastEventAdapter, which reads the fields of the same
                // object after the rewind.
                _onEvent = BroadcastEventAdapter.fromJson(reader.apply { rewind() }, customScalarAdapters)
            }
            // An unrecognised __typename still parses: every fragment field stays null and only
            // the typename is kept.
            return Item2(
                typename = __typename,
                onVodFolder = _onVodFolder,
                onVodAsset = _onVodAsset,
                onVodProduct = _onVodProduct,
                onVodSeries = _onVodSeries,
                onSeries = _onSeries,
                onNetworkRecording = _onNetworkRecording,
                onEvent = _onEvent
            )
        }

        /**
         * Writes __typename, then the fields of each non-null fragment straight into the current
         * object without nested braces, mirroring how fromJson read them from one flat object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Item2) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            if (value.onVodFolder != null) {
                TitleCardAdapter.toJson(writer, customScalarAdapters, value.onVodFolder)
            }
            if (value.onVodAsset != null) {
                VodEpisodeAdapter.toJson(writer, customScalarAdapters, value.onVodAsset)
            }
            if (value.onVodProduct != null) {
                ProductSummaryAdapter.toJson(writer, customScalarAdapters, value.onVodProduct)
            }
            if (value.onVodSeries != null) {
                SeriesDetailAdapter.toJson(writer, customScalarAdapters, value.onVodSeries)
            }
            if (value.onSeries != null) {
                ProgramSummaryAdapter.toJson(writer, customScalarAdapters, value.onSeries)
            }
            if (value.onNetworkRecording != null) {
                RecordingAdapter.toJson(writer, customScalarAdapters, value.onNetworkRecording)
            }
            if (value.onEvent != null) {
                BroadcastEventAdapter.toJson(writer, customScalarAdapters, value.onEvent)
            }
        }

        /**
         * Only __typename is listed, so the first pass ignores every other key in the item.
         */
        val FIELD_NAMES = listOf(
            "__typename"
        )
    }

    /**
     * Reads the Event fragment of a media item: the same scheduling and rating fields as
     * ProgramAdapter, plus optional personal event info, channel and entitlements.
     */
    object BroadcastEventAdapter : Adapter<OnEvent> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnEvent {
            var _id: String? = null
            var _title: String? = null
            var _start: Date? = null
            var _end: Date? = null
            var _startOverTVBeforeTime: Int? = null
            var _startOverTVAfterTime: Int? = null
            var _thumbnail: Thumbnail2? = null
            var _parentalRating: ParentalRating5? = null
            var _personalEventInfo: PersonalEventInfo? = null
            var _channel: Channel? = null
            var _entitlements: Entitlements? = null
            while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    0 -> { _id = StringAdapter.fromJson(reader, customScalarAdapters) }
                    1 -> { _title = StringAdapter.fromJson(reader, customScalarAdapters) }
                    2 -> { _start = DateAdapter.fromJson(reader, customScalarAdapters) }
                    3 -> { _end = DateAdapter.fromJson(reader, customScalarAdapters) }
                    4 -> { _startOverTVBeforeTime = NullableIntAdapter.fromJson(reader, customScalarAdapters) }
                    5 -> { _startOverTVAfterTime = NullableIntAdapter.fromJson(reader, customScalarAdapters) }
                    // thumbnail, personalEventInfo, channel and entitlements are wrapped in
                    // nullable(). parentalRating is not, and _parentalRating!! below makes it
                    // required.
                    6 -> { _thumbnail = TrailerUrlAdapter.obj().nullable().fromJson(reader, customScalarAdapters) }
                    7 -> { _parentalRating = RankedNodeAdapter.obj().fromJson(reader, customScalarAdapters) }
                    // RecordingStateAdapter supplies the bookmark, the favourite flag and the
                    // recordings; a JSON null leaves personalEventInfo null.
                    8 -> { _personalEventInfo = RecordingStateAdapter.obj().nullable().fromJson(reader, customScalarAdapters) }
                    9 -> { _channel = IdLogoPairAdapter.obj().nullable().fromJson(reader, customScalarAdapters) }
                    // Entitlements may be null as a whole, but if present they must carry all
                    // three CatchupTvAdapter fields.
                    10 -> { _entitlements = CatchupTvAdapter.obj().nullable().fromJson(reader, customScalarAdapters) }
                    else -> break
                }
            }
            // The start-over times are optional ints. For example, an absent startOverTVBeforeTime
            // and a startOverTVAfterTime of 600 give null and 600.
            return OnEvent(
                id = _id!!,
                title = _title!!,
                start = _start!!,
                end = _end!!,
                startOverTVBeforeTime = _startOverTVBeforeTime,
                startOverTVAfterTime = _startOverTVAfterTime,
                thumbnail = _thumbnail,
                parentalRating = _parentalRating!!,
                personalEventInfo = _personalEventInfo,
                channel = _channel,
                entitlements = _entitlements
            )
        }

        /**
         * MediaItemAdapter.toJson calls this without obj(), so these fields land in the enclosing
         * item object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnEvent) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("start")
            DateAdapter.toJson(writer, customScalarAdapters, value.start)
            writer.name("end")
            DateAdapter.toJson(writer, customScalarAdapters, value.end)
            writer.name("startOverTVBeforeTime")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.startOverTVBeforeTime)
            writer.name("startOverTVAfterTime")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.startOverTVAfterTime)
            writer.name("thumbnail")
            TrailerUrlAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
            writer.name("parentalRating")
            RankedNodeAdapter.obj().toJson(writer, customScalarAdapters, value.parentalRating)
            writer.name("personalEventInfo")
            RecordingStateAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.personalEventInfo)
            writer.name("channel")
            IdLogoPairAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
            writer.name("entitlements")
            CatchupTvAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.entitlements)
        }

        /**
         * Positions in this list drive the when in fromJson. Inserting a name shifts every later
         * index, so the list and the branches must change together.
         */
        val FIELD_NAMES = listOf(
            "id",
            "title",
            "start",
            "end",
            "startOverTVBeforeTime",
            "startOverTVAfterTime",
            "thumbnail",
            "parentalRating",
            "personalEventInfo",
            "channel",
            "entitlements"
        )
    }
  /**
   * Reads the NetworkRecording fragment. id, start, end, status, the personal recording info and
   * the recorded event are required; the channel is optional.
   */
  object RecordingAdapter: Adapter<GetMyLibraryStripesQuery.NetworkRecording> {
    val RESPONSE_NAMES: List<String> = listOf("id", "start", "end", "status",
        "personalRecordingInfo", "channel", "event")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.NetworkRecording {
      var identifier: String? = null
      var startDate: Date? = null
      var end: Date? = null
      var status: RecordingStatus? = null
      var personalInfo: GetMyLibraryStripesQuery.PersonalRecordingInfo? = null
      var channelOrNull: GetMyLibraryStripesQuery.Channel? = null
      var eventDetails: GetMyLibraryStripesQuery.Event? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> startDate = DateAdapter.fromJson(reader, customScalarAdapters)
          2 -> end = DateAdapter.fromJson(reader, customScalarAdapters)
          // SlugValueAdapter decodes status into RecordingStatus; how it handles an unknown value
          // is decided there.
          3 -> status = SlugValueAdapter.fromJson(reader, customScalarAdapters)
          // personalRecordingInfo has no nullable() wrapper, and personalInfo!! below requires it.
          4 -> personalInfo = BookmarkFavouriteAdapter.obj().fromJson(reader, customScalarAdapters)
          5 -> channelOrNull = IdLogoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          // ProgramAdapter parses the event, so if the event lacks a parentalRating the whole
          // recording fails.
          6 -> eventDetails = ProgramAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If any required key is missing, its !! throws. Only channelOrNull is passed through
      // unchecked.
      return GetMyLibraryStripesQuery.NetworkRecording(identifier = identifier!!,
          startDate = startDate!!, end = end!!, status = status!!, personalInfo =
          personalInfo!!, channelOrNull = channelOrNull, eventDetails = eventDetails!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMyLibraryStripesQuery.NetworkRecording,
    ) {
      writer.name("id")
      // The property identifier is written back under the JSON key id, and startDate under start.
      StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
      writer.name("start")
      DateAdapter.toJson(writer, customScalarAdapters, value.startDate)
      writer.name("end")
      DateAdapter.toJson(writer, customScalarAdapters, value.end)
      writer.name("status")
      SlugValueAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("personalRecordingInfo")
      BookmarkFavouriteAdapter.obj().toJson(writer, customScalarAdapters, value.personalInfo)
      writer.name("channel")
      IdLogoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.channelOrNull)
      writer.name("event")
      ProgramAdapter.obj().toJson(writer, customScalarAdapters, value.eventDetails)
    }
  }

  /**
   * Reads a short recording summary: an id, a status, and a required personalRecordingInfo that
   * SeriesRecordingAdapter parses.
   */
  object RecordingStatusAdapter: Adapter<GetMyLibraryStripesQuery.NetworkRecordingSummary> {
    val RESPONSE_NAMES: List<String> = listOf("id", "status", "personalRecordingInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.NetworkRecordingSummary {
      var identifier: String? = null
      var currentStatus: RecordingStatus? = null
      var info: GetMyLibraryStripesQuery.PersonalRecordingInfo1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> currentStatus = SlugValueAdapter.fromJson(reader, customScalarAdapters)
          2 -> info = SeriesRecordingAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three fields are forced with !!, so a summary missing its personal recording info
      // throws.
      return GetMyLibraryStripesQuery.NetworkRecordingSummary(identifier = identifier!!,
          currentStatus = currentStatus!!, info = info!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMyLibraryStripesQuery.NetworkRecordingSummary,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
      writer.name("status")
      SlugValueAdapter.toJson(writer, customScalarAdapters, value.currentStatus)
      writer.name("personalRecordingInfo")
      SeriesRecordingAdapter.obj().toJson(writer, customScalarAdapters, value.info)
    }
  }

  /**
   * Reads the Series fragment. id, title, episodeCount, content and parentalRating are required;
   * subtitle, thumbnail and channel are optional.
   */
  object ProgramSummaryAdapter: Adapter<GetMyLibraryStripesQuery.OnSeries> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "subtitle", "episodeCount",
        "content", "thumbnail", "parentalRating", "channel")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.OnSeries {
      var identifier: String? = null
      var heading: String? = null
      var subtitleOrNull: String? = null
      var episodeCountValue: Int? = null
      var contentInfo: GetMyLibraryStripesQuery.Content? = null
      var thumbnailOrNull: GetMyLibraryStripesQuery.Thumbnail? = null
      var rating: GetMyLibraryStripesQuery.ParentalRating3? = null
      var channelOrNull: GetMyLibraryStripesQuery.Channel1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> heading = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> subtitleOrNull = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // episodeCount uses IntAdapter without nullable(), so unlike subtitle it can be neither
          // null nor absent.
          3 -> episodeCountValue = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> contentInfo = KindAdapter.obj().fromJson(reader, customScalarAdapters)
          5 -> thumbnailOrNull = ThumbnailUrlAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          6 -> rating = RankedItemAdapter.obj().fromJson(reader, customScalarAdapters)
          // The channel goes through LogoAdapter and so carries only a logo, with no id.
          7 -> channelOrNull = LogoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For example, a series with no subtitle, thumbnail or channel keys still parses: those
      // three fields come out null and the rest must be present.
      return GetMyLibraryStripesQuery.OnSeries(identifier = identifier!!, heading = heading!!,
          subtitleOrNull = subtitleOrNull, episodeCountValue = episodeCountValue!!, contentInfo =
          contentInfo!!, thumbnailOrNull = thumbnailOrNull, rating = rating!!, channelOrNull =
          channelOrNull)
    }

    /**
     * title is written from the heading property, and the rest follow RESPONSE_NAMES order.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMyLibraryStripesQuery.OnSeries,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.heading)
      writer.name("subtitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitleOrNull)
      writer.name("episodeCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.episodeCount)
      writer.name("content")
      KindAdapter.obj().toJson(writer, customScalarAdapters, value.contentInfo)
      writer.name("thumbnail")
      ThumbnailUrlAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnailOrNull)
      writer.name("parentalRating")
      RankedItemAdapter.obj().toJson(writer, customScalarAdapters, value.rating)
      writer.name("channel")
      LogoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.channelOrNull)
    }
  }

  /**
   * Reads the VODAsset fragment. id, title, duration, metadata, vodAssetEntitlements and
   * parentalRating are required; thumbnail and personalInfo are optional.
   */
  object VodEpisodeAdapter: Adapter<GetMyLibraryStripesQuery.OnVodAsset> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "duration", "thumbnail",
        "metadata", "vodAssetEntitlements", "parentalRating", "personalInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.OnVodAsset {
      var identifier: String? = null
      var titleText: String? = null
      var durationSeconds: Int? = null
      var thumbnailOrNull: GetMyLibraryStripesQuery.ThumbnailB? = null
      var metadataInfo: GetMyLibraryStripesQuery.Metadata? = null
      var entitlementsOrNull: GetMyLibraryStripesQuery.VodAssetEntitlements? = null
      var rating: GetMyLibraryStripesQuery.ParentalRatingDetail? = null
      var personalInfoOrNull: GetMyLibraryStripesQuery.PersonalInfo? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> titleText = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> durationSeconds = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> thumbnailOrNull = BannerUrlAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> metadataInfo = ProgramAdapter2.obj().fromJson(reader, customScalarAdapters)
          // vodAssetEntitlements is required: there is no nullable() wrapper here, and
          // entitlementsOrNull!! appears in the constructor call.
          5 -> entitlementsOrNull = ItemListAdapter.obj().fromJson(reader, customScalarAdapters)
          6 -> rating = RankedItemAltAdapter.obj().fromJson(reader, customScalarAdapters)
          // BookmarkStateAdapter supplies the optional bookmark and the required favourited flag;
          // a JSON null personalInfo stays null.
          7 -> personalInfoOrNull = BookmarkStateAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // duration is read as a plain Int with no unit conversion and is stored as durationSeconds.
      return GetMyLibraryStripesQuery.OnVodAsset(identifier = identifier!!, titleText = titleText!!,
          durationSeconds = durationSeconds!!, thumbnailOrNull = thumbnailOrNull, metadataInfo =
          metadataInfo!!, entitlementsOrNull = entitlementsOrNull!!, rating = rating!!,
          personalInfoOrNull = personalInfoOrNull)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMyLibraryStripesQuery.OnVodAsset,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.titleText)
      writer.name("duration")
      IntAdapter.toJson(writer, customScalarAdapters, value.durationSeconds)
      writer.name("thumbnail")
      BannerUrlAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnailOrNull)
      writer.name("metadata")
      ProgramAdapter2.obj().toJson(writer, customScalarAdapters, value.metadataInfo)
      writer.name("vodAssetEntitlements")
      ItemListAdapter.obj().toJson(writer, customScalarAdapters, value.entitlementsOrNull)
      writer.name("parentalRating")
      RankedItemAltAdapter.obj().toJson(writer, customScalarAdapters, value.rating)
      writer.name("personalInfo")
      BookmarkStateAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.personalInfoOrNull)
    }
  }

  /**
   * Reads the VODFolder fragment: required id, title and parentalRating, plus an optional
   * thumbnail.
   */
  object TitleCardAdapter: Adapter<GetMyLibraryStripesQuery.OnVodFolder> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "thumbnail", "parentalRating")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.OnVodFolder {
      var rawId: String? = null
      var titleValue: String? = null
      var thumbnailValue: GetMyLibraryStripesQuery.ThumbnailA? = null
      var ratingValue: GetMyLibraryStripesQuery.ParentalRating? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> rawId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> titleValue = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> thumbnailValue = PosterUrlAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          // RankedItemAdapter2 reads the rating inside obj(); the rating is required through
          // ratingValue!! below.
          3 -> ratingValue = RankedItemAdapter2.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing id, title or parentalRating throws, while an absent thumbnail yields null.
      return GetMyLibraryStripesQuery.OnVodFolder(rawId = rawId!!, titleValue = titleValue!!,
          thumbnailValue = thumbnailValue, ratingValue = ratingValue!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMyLibraryStripesQuery.OnVodFolder,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.rawId)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("thumbnail")
      PosterUrlAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("parentalRating")
      RankedItemAdapter2.obj().toJson(writer, customScalarAdapters, value.rating)
    }
  }
  /**
   * Reads a parental rating as rank, adult flag and id, all required, for ProgramSummaryAdapter.
   * For {"rank": 12, "adult": false, "id": "r12"}, selectName returns 0, 1 and 2 in turn and the
   * result is ParentalRating3(12, false, "r12").
   */
  object RankedItemAdapter: Adapter<GetMyLibraryStripesQuery.ParentalRating3> {
    val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.ParentalRating3 {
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
      // Leaving out any of the three keys throws at its !!.
      return GetMyLibraryStripesQuery.ParentalRating3(
          rank = rank!!,
          adult = adult!!,
          id = id!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetMyLibraryStripesQuery.ParentalRating3) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Same three required fields as RankedItemAdapter, producing ParentalRating4 for the event that
   * ProgramAdapter reads.
   */
  object ParentalRatingAdapter: Adapter<GetMyLibraryStripesQuery.ParentalRating4> {
    val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.ParentalRating4 {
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
      return GetMyLibraryStripesQuery.ParentalRating4(
          rank = rank!!,
          adult = adult!!,
          id = id!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetMyLibraryStripesQuery.ParentalRating4) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Same three required fields, producing ParentalRating5 for BroadcastEventAdapter's
   * parentalRating.
   */
  object RankedNodeAdapter: Adapter<GetMyLibraryStripesQuery.ParentalRating5> {
    val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.ParentalRating5 {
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
      return GetMyLibraryStripesQuery.ParentalRating5(
          rank = rank!!,
          adult = adult!!,
          id = id!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetMyLibraryStripesQuery.ParentalRating5) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Reads an event's personal state: an optional bookmark, a required favourited flag, and an
   * optional recordings list whose entries may be null.
   */
  object RecordingStateAdapter: Adapter<GetMyLibraryStripesQuery.PersonalEventInfo> {
    val RESPONSE_NAMES: List<String> = listOf("bookmark", "favourited", "recordings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.PersonalEventInfo {
      var bookmark: GetMyLibraryStripesQuery.Bookmark2? = null
      var favourited: Boolean? = null
      var recordings: List<GetMyLibraryStripesQuery.Recording2?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> bookmark = ThirdPositionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // recordings is wrapped twice. The outer nullable() allows a null list, list() reads the
          // array, the inner nullable() allows null entries, and obj(true) buffers each entry
          // before NetworkRecordingResultAdapter parses it.
          2 -> recordings = NetworkRecordingResultAdapter.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For example, {"favourited": true} yields bookmark = null, favourited = true and recordings
      // = null; leaving out favourited throws.
      return GetMyLibraryStripesQuery.PersonalEventInfo(
          bookmark = bookmark,
          favourited = favourited!!,
          recordings = recordings
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetMyLibraryStripesQuery.PersonalEventInfo) {
      writer.name("bookmark")
      ThirdPositionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.bookmark)
      writer.name("favourited")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
      writer.name("recordings")
      // Writes through the same wrapper chain, so a null list is written as null and null entries
      // as null elements.
      NetworkRecordingResultAdapter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.recordings)
    }
  }

  /**
   * Reads the personal info of a VOD asset: an optional bookmark through PositionAdapter and a
   * required favourited flag.
   */
  object BookmarkStateAdapter: Adapter<GetMyLibraryStripesQuery.PersonalInfo> {
    val RESPONSE_NAMES: List<String> = listOf("bookmark", "favourited")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.PersonalInfo {
      var bookmark: GetMyLibraryStripesQuery.Bookmark? = null
      var favourited: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> bookmark = PositionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // favourited!! is the only check, so {"favourited": false} yields PersonalInfo(bookmark =
      // null, favourited = false).
      return GetMyLibraryStripesQuery.PersonalInfo(
          bookmark = bookmark,
          favourited = favourited!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetMyLibraryStripesQuery.PersonalInfo) {
      writer.name("bookmark")
      PositionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.bookmark)
      writer.name("favourited")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
    }
  }

  /**
   * Reads an object that holds only the required favourited flag into PersonalInfo1.
   */
  object FavouritedAdapter: Adapter<GetMyLibraryStripesQuery.PersonalInfo1> {
    val RESPONSE_NAMES: List<String> = listOf("favourited")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.PersonalInfo1 {
      var favourited: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMyLibraryStripesQuery.PersonalInfo1(
          favourited = favourited!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetMyLibraryStripesQuery.PersonalInfo1) {
      writer.name("favourited")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
    }
  }

  /**
   * Reads a recording's personal info: an optional bookmark through SecondPositionAdapter and a
   * required favourited flag.
   */
  object BookmarkFavouriteAdapter: Adapter<GetMyLibraryStripesQuery.PersonalRecordingInfo> {
    val RESPONSE_NAMES: List<String> = listOf("bookmark", "favourited")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.PersonalRecordingInfo {
      var bookmark: GetMyLibraryStripesQuery.Bookmark1? = null
      var favourited: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> bookmark = SecondPositionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The bookmark stays null when it is absent or a JSON null; a missing favourited throws.
      return GetMyLibraryStripesQuery.PersonalRecordingInfo(
          bookmark = bookmark,
          favourited = favourited!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetMyLibraryStripesQuery.PersonalRecordingInfo) {
      writer.name("bookmark")
      SecondPositionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.bookmark)
      writer.name("favourited")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
    }
  }

  /**
   * Reads personal recording info for a series: an optional bookmark through FourthPositionAdapter
   * and three required Booleans.
   */
  object SeriesRecordingAdapter: Adapter<GetMyLibraryStripesQuery.PersonalRecordingInfo1> {
    val RESPONSE_NAMES: List<String> = listOf("bookmark", "partOfSeriesRecording", "seasonCancelled", "seriesCancelled")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.PersonalRecordingInfo1 {
      var bookmark: GetMyLibraryStripesQuery.Bookmark3? = null
      var partOfSeriesRecording: Boolean? = null
      var seasonCancelled: Boolean? = null
      var seriesCancelled: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> bookmark = FourthPositionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> partOfSeriesRecording = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> seasonCancelled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> seriesCancelled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three flags are required. For example, {"partOfSeriesRecording": true,
      // "seasonCancelled": false} without seriesCancelled throws.
      return GetMyLibraryStripesQuery.PersonalRecordingInfo1(
          bookmark = bookmark,
          partOfSeriesRecording = partOfSeriesRecording!!,
          seasonCancelled = seasonCancelled!!,
          seriesCancelled = seriesCancelled!!
      )
    }

    /**
     * The bookmark is written first, as an explicit null when absent, followed by the three flags
     * in RESPONSE_NAMES order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetMyLibraryStripesQuery.PersonalRecordingInfo1) {
      writer.name("bookmark")
      FourthPositionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.bookmark)
      writer.name("partOfSeriesRecording")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.partOfSeriesRecording)
      writer.name("seasonCancelled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.seasonCancelled)
      writer.name("seriesCancelled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.seriesCancelled)
    }
  }

  /**
   * Another copy of the rank/adult/id reader, producing ParentalRating. The adult value is stored
   * as adultFlag and written back under the adult key.
   */
  object ParentalRatingAdapter2: Adapter<GetMyLibraryStripesQuery.ParentalRating> {
    val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyLibraryStripesQuery.ParentalRating {
      var rankValue: Int? = null
      var adultFlag: Boolean? = null
      var idValue: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> rankValue = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> adultFlag = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> idValue = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // rank, adult and id are all forced with !!, so a rating missing any of them throws.
      return GetMyLibraryStripesQuery.ParentalRating(
          rank = rankValue!!,
          adultFlag = adultFlag!!,
          id = idValue!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetMyLibraryStripesQuery.ParentalRating) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adultFlag)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
