package app.graphql.adapter

import adapters.IdValueAdapter
import app.graphql.types.ContentFolderKind
import app.vod.GetRecordingDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import java.util.Date
import com.apollographql.apollo3.adapter.DateAdapter

// Adapters that read and write the recording, edge, episode info and event response types.
object ResponseAdapters12Parts {
  object KindAdapter : Adapter<GetRecordingDetailQuery.Content> {
    val RESPONSE_NAMES: List<String> = listOf("kind")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRecordingDetailQuery.Content {
      var kind: ContentFolderKind? = null
      while (true) {
        // Each index is a position in RESPONSE_NAMES, so the list and these branches must be
        // edited together. Any other result from selectName ends the loop. A repeated name is read
        // again, and the later value replaces the earlier one.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> kind = IdValueAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // kind is required. If the response had no kind field, the !! throws NullPointerException
      // instead of building a partial object.
      return GetRecordingDetailQuery.Content(
        kind = kind!!
      )
    }

    /**
     * Writes only the field name and value. The enclosing object is opened and closed outside this
     * method, just as fromJson reads only the fields.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetRecordingDetailQuery.Content
    ) {
      writer.name("kind")
      IdValueAdapter.toJson(writer, customScalarAdapters, value.kind)
    }
  }

  /**
   * Root data of the recording detail query. Unlike the other adapters here, its single field may
   * be null.
   */
  object RecordingAdapter : Adapter<GetRecordingDetailQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("recording")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRecordingDetailQuery.Data {
      var recording: GetRecordingDetailQuery.Recording2? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The true passed to obj asks it to buffer the nested object before decoding. nullable
          // lets a JSON null become a null recording rather than an error.
          0 -> recording =
              NetworkRecordingTypenameAdapter.obj(true).nullable().fromJson(reader,
                  customScalarAdapters)
          else -> break
        }
      }
      return GetRecordingDetailQuery.Data(
        recording = recording
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetRecordingDetailQuery.Data
    ) {
      writer.name("recording")
      // A null recording is written as an explicit null, so the recording key is always present in
      // the output.
      NetworkRecordingTypenameAdapter.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.recording)
    }
  }

  /**
   * An edge with a required node and no cursor. A response without a node throws at the !! below.
   */
  object EdgeAdapter2 : Adapter<GetRecordingDetailQuery.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("node")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRecordingDetailQuery.Edge {
      var node: GetRecordingDetailQuery.Node? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> node = NodeWrapperAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetRecordingDetailQuery.Edge(
        node = node!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetRecordingDetailQuery.Edge
    ) {
      writer.name("node")
      NodeWrapperAdapter.obj().toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * An edge carrying a cursor string and a node, both required. The node uses a buffering
   * obj(true), like the recording.
   */
  object EdgeAdapter : Adapter<GetRecordingDetailQuery.CursorEdge> {
    val RESPONSE_NAMES: List<String> = listOf("cursor", "node")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRecordingDetailQuery.CursorEdge {
      var cursor: String? = null
      var node: GetRecordingDetailQuery.ContentItem2? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> cursor = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> node = EdgeNodeAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields must have been read. A response missing either one throws NullPointerException
      // here.
      return GetRecordingDetailQuery.CursorEdge(
        cursor = cursor!!,
        node = node!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetRecordingDetailQuery.CursorEdge
    ) {
      writer.name("cursor")
      StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
      writer.name("node")
      EdgeNodeAdapter.obj(true).toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * Same three fields as EpisodeInfoAdapter2, but listed as number, title, season. Index 1 is
   * title here and season there, so branches copied between the two adapters land on the wrong
   * property.
   */
  object EpisodeDataAdapter : Adapter<GetRecordingDetailQuery.EpisodeInfo2> {
    val RESPONSE_NAMES: List<String> = listOf("number", "title", "season")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRecordingDetailQuery.EpisodeInfo2 {
      var number: Int? = null
      var title: String? = null
      var season: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // All three fields are optional: an absent field or a JSON null leaves the property
          // null.
          0 -> number = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> season = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetRecordingDetailQuery.EpisodeInfo2(
        number = number,
        title = title,
        season = season
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetRecordingDetailQuery.EpisodeInfo2
    ) {
      // Keys are written in RESPONSE_NAMES order, and null values are written as explicit nulls
      // rather than left out.
      writer.name("number")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.number)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("season")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.season)
    }
  }

  /**
   * Field order here is number, season, title. Keep the branch indexes in step if this list
   * changes.
   */
  object EpisodeInfoAdapter2 : Adapter<GetRecordingDetailQuery.EpisodeInfo> {
    val RESPONSE_NAMES: List<String> = listOf("number", "season", "title")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRecordingDetailQuery.EpisodeInfo {
      var number: Int? = null
      var season: Int? = null
      var title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> number = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> season = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetRecordingDetailQuery.EpisodeInfo(
        number = number,
        season = season,
        title = title
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetRecordingDetailQuery.EpisodeInfo
    ) {
      writer.name("number")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.number)
      writer.name("season")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.season)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  object EventAdapter3 : Adapter<GetRecordingDetailQuery.Event> {
    /**
     * Positions 0 to 13 are the indexes matched in fromJson below. Inserting a name shifts every
     * later branch.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "start", "end", "blackout",
        "startOverTVBeforeTime", "startOverTVAfterTime", "parentalRating", "eventEntitlements",
        "eventMetadata", "personalEventInfo", "backgroundImage", "channel", "thumbnail")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRecordingDetailQuery.Event {
      var id: String? = null
      var title: String? = null
      var start: Date? = null
      var end: Date? = null
      var blackout: Boolean? = null
      var startOverTVBeforeTime: Int? = null
      var startOverTVAfterTime: Int? = null
      var parentalRating: GetRecordingDetailQuery.ParentalRating3? = null
      var eventEntitlements: GetRecordingDetailQuery.EventEntitlements? = null
      var eventMetadata: GetRecordingDetailQuery.EventMetadata? = null
      var personalEventInfo: GetRecordingDetailQuery.PersonalEventInfo? = null
      var backgroundImage: GetRecordingDetailQuery.BackgroundImage? = null
      var channel: GetRecordingDetailQuery.Channel? = null
      var thumbnail: GetRecordingDetailQuery.Thumbnail4? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> start = DateAdapter.fromJson(reader, customScalarAdapters)
          3 -> end = DateAdapter.fromJson(reader, customScalarAdapters)
          4 -> blackout = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> startOverTVBeforeTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> startOverTVAfterTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // parentalRating and eventMetadata are required, so they use obj() without nullable. The
          // other nested objects of an event are optional.
          7 -> parentalRating = IdRankAdultItemAdapter.obj().fromJson(reader, customScalarAdapters)
          8 -> eventEntitlements = EventEntitlementAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          9 -> eventMetadata = EventMetadataAdapter.obj().fromJson(reader, customScalarAdapters)
          10 -> personalEventInfo = FavouritedBookmarkAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          11 -> backgroundImage = BackgroundImageAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          12 -> channel = ChannelAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          13 -> thumbnail = HomepageAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id, title, start, end, parentalRating and eventMetadata must all have been read, or the
      // matching !! throws NullPointerException. blackout, the two start-over integers and the
      // remaining objects stay null when they are absent.
      return GetRecordingDetailQuery.Event(
        id = id!!,
        title = title!!,
        start = start!!,
        end = end!!,
        blackout = blackout,
        startOverTVBeforeTime = startOverTVBeforeTime,
        startOverTVAfterTime = startOverTVAfterTime,
        parentalRating = parentalRating!!,
        eventEntitlements = eventEntitlements,
        eventMetadata = eventMetadata!!,
        personalEventInfo = personalEventInfo,
        backgroundImage = backgroundImage,
        channel = channel,
        thumbnail = thumbnail
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetRecordingDetailQuery.Event
    ) {
      // Every key is written, including optional ones whose value is null. The order follows
      // RESPONSE_NAMES, so a written event reads back through fromJson field by field.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("start")
      DateAdapter.toJson(writer, customScalarAdapters, value.start)
      writer.name("end")
      DateAdapter.toJson(writer, customScalarAdapters, value.end)
      writer.name("blackout")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.blackout)
      writer.name("startOverTVBeforeTime")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.startOverTVBeforeTime)
      writer.name("startOverTVAfterTime")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.startOverTVAfterTime)
      writer.name("parentalRating")
      IdRankAdultItemAdapter.obj().toJson(writer, customScalarAdapters, value.parentalRating)
      writer.name("eventEntitlements")
      EventEntitlementAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.eventEntitlements)
      writer.name("eventMetadata")
      EventMetadataAdapter.obj().toJson(writer, customScalarAdapters, value.eventMetadata)
      writer.name("personalEventInfo")
      FavouritedBookmarkAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.personalEventInfo)
      writer.name("backgroundImage")
      BackgroundImageAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.backgroundImage)
      writer.name("channel")
      ChannelAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
      writer.name("thumbnail")
      HomepageAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
    }
  }

}
