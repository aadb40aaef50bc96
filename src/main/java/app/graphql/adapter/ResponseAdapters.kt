/*
 * Converts the JSON of the PlayStartOverMutation response to and from its Kotlin classes, with one
 * adapter object for each response object type. Decoding starts at Data, which passes restartEvent
 * to PlaybackAdapter and then to PlaybackInfoAdapter; from there it branches to EventAdapter (and
 * on to ChannelAdapter, TrackAdapter, ProgramAdapter and the genre, episode and series adapters)
 * and to OptionalHeartbeatAdapter, which hands off to HeartbeatAdapter. Each fromJson matches keys
 * against its responseNames with selectName, stores values in local nullable variables, and then
 * builds the result, with most required fields checked by !!. Each toJson writes the fields in
 * responseNames order and wraps nested objects in obj(), which opens and closes that object, so
 * the nested adapters write only their own fields. The adapters hold no mutable state.
 */
package app.graphql.adapter

import app.graphql.types.AdPlaybackRestriction
import adapters.StringScalarAdapterThree
import app.vod.PlayStartOverMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.adapter.DateAdapter
import java.util.Date

/**
 * Groups the adapters as nested singletons. They refer to each other by name, so the order in
 * which they are declared does not affect how they resolve.
 */
object ResponseAdapters {
  object Data : Adapter<PlayStartOverMutation.Data> {
    /**
     * The position of each name in this list is the branch number that fromJson's when expects.
     * Inserting or reordering a name without renumbering the branches sends values to the wrong
     * variable.
     */
    val responseNames: List<String> =
      listOf("restartEvent")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayStartOverMutation.Data {
      // Starts as null so the !! below can tell whether the key was present at all.
      var _restartEvent: PlayStartOverMutation.RestartEvent? = null
      // Each pass consumes one matched key. Any selectName result outside the listed indices
      // reaches else and ends the loop, which is how the end of the object is detected.
      while (true) {
        when (reader.selectName(responseNames)) {
          // obj() lets PlaybackAdapter read the nested object without handling its braces. There
          // is no nullable() wrapper, so restartEvent is treated as a required, non-null object.
          0 -> _restartEvent = PlaybackAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If restartEvent never appeared, the !! throws a NullPointerException instead of returning
      // a partly built Data.
      return PlayStartOverMutation.Data(
        _restartEvent!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PlayStartOverMutation.Data
    ) {
      // Writes only a name and its value. The enclosing object must already have been opened by
      // whoever calls this adapter, for example an obj() wrapper.
      writer.name("restartEvent")
      PlaybackAdapter.obj().toJson(writer, customScalarAdapters, value.restartEvent)
    }
  }

  object EventAdapter : Adapter<PlayStartOverMutation.Event> {
    /**
     * Seven names, matched to branches 0 through 6 in fromJson. The order here is also the order
     * in which toJson writes.
     */
    val responseNames: List<String> = listOf(
      "id",
      "title",
      "startOverTVBeforeTime",
      "startOverTVAfterTime",
      "channel",
      "eventMetadata",
      "__typename"
    )
    /**
     * Example: the keys "id", "title", "channel" and "__typename" select branches 0, 1, 4 and 6.
     * Because eventMetadata (branch 5) is missing, its !! in the constructor call throws.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayStartOverMutation.Event {
      var id: String? = null
      var title: String? = null
      var startOverTVBeforeTime: Int? = null
      var startOverTVAfterTime: Int? = null
      var channel: PlayStartOverMutation.Channel? = null
      var eventMetadata: PlayStartOverMutation.EventMetadata? = null
      var typename: String? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // The two start-over times go through NullableIntAdapter, so an explicit JSON null and
          // an absent key both leave the value null.
          2 -> startOverTVBeforeTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> startOverTVAfterTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // Only channel is an optional nested object here. nullable() accepts a JSON null without
          // calling ChannelAdapter.
          4 -> channel = ChannelAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          // ProgramAdapter fills the required eventMetadata field, which has no nullable()
          // wrapper.
          5 -> eventMetadata = ProgramAdapter.obj().fromJson(reader, customScalarAdapters)
          6 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Five values are checked with !!: id, title, eventMetadata and __typename are the required
      // ones. The other three can pass through as null.
      return PlayStartOverMutation.Event(
          id!!,
          title!!,
          startOverTVBeforeTime,
          startOverTVAfterTime,
          channel,
          eventMetadata!!,
          typename!!
      )
    }

    /**
     * Writes every field, even null ones. The nullable adapters write JSON null, so the output
     * always has all seven keys.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: PlayStartOverMutation.Event) {
      writer.name("id")
      StringAdapter.toJson(writer,
          customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("startOverTVBeforeTime")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.startOverTVBeforeTime)
      writer.name("startOverTVAfterTime")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.startOverTVAfterTime)
      writer.name("channel")
      ChannelAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
      writer.name("eventMetadata")
      ProgramAdapter.obj().toJson(writer, customScalarAdapters, value.eventMetadata)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Decodes the EventMetadata object that EventAdapter nests under eventMetadata.
   */
  object ProgramAdapter : Adapter<PlayStartOverMutation.EventMetadata> {
    val responseNames: List<String> = listOf(
      "id",
      "expiry",
      "originalTitle",
      "genre",
      "episodeInfo",
      "seriesInfo",
      "__typename"
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayStartOverMutation.EventMetadata {
      var id: String? = null
      var expiry: Date? = null
      var originalTitle: String? = null
      var genre: PlayStartOverMutation.Genre? = null
      var episodeInfo: PlayStartOverMutation.EpisodeInfo? = null
      var seriesInfo: PlayStartOverMutation.SeriesInfo? = null
      var typename: String? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // expiry uses DateAdapter without nullable(), unlike the stream times in
          // PlaybackInfoAdapter, so it is treated as a required date.
          1 -> expiry = DateAdapter.fromJson(reader, customScalarAdapters)
          // originalTitle is optional. Compare this with Genre's title, which uses StringAdapter
          // and is required.
          2 -> originalTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // genre, episodeInfo and seriesInfo are each optional nested objects. A JSON null keeps
          // the variable null, and the child adapter is never called.
          3 -> genre = GenreAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> episodeInfo = EpisodeInfoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> seriesInfo = SeriesInfoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          6 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id, expiry and __typename are checked with !!. The optional objects go through as
      // they were read.
      return PlayStartOverMutation.EventMetadata(
          id!!,
          expiry!!,
          originalTitle,
          genre,
          episodeInfo,
          seriesInfo,
          typename!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: PlayStartOverMutation.EventMetadata) {
      writer.name("id")
      StringAdapter.toJson(writer,
          customScalarAdapters, value.id)
      writer.name("expiry")
      // Uses the same DateAdapter as fromJson, so the date is written back in the form that
      // reading expects.
      DateAdapter.toJson(writer, customScalarAdapters, value.expiry)
      writer.name("originalTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.originalTitle)
      writer.name("genre")
      GenreAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.genre)
      writer.name("episodeInfo")
      EpisodeInfoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.episodeInfo)
      writer.name("seriesInfo")
      SeriesInfoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.seriesInfo)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Four fields, all required, as the four !! checks in fromJson show.
   */
  object GenreAdapter : Adapter<PlayStartOverMutation.Genre> {
    val responseNames: List<String> = listOf(
      "id",
      "expiry",
      "title",
      "__typename"
    )
    /**
     * Example: if "title" is missing, branch 2 never runs, and title!! throws when the Genre is
     * built.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayStartOverMutation.Genre {
      var id: String? = null
      var expiry: Date? = null
      var title: String? = null
      var typename: String? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> expiry = DateAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PlayStartOverMutation.Genre(
          id!!,
          expiry!!,
          title!!,
          typename!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: PlayStartOverMutation.Genre) {
      writer.name("id")
      StringAdapter.toJson(writer,
          customScalarAdapters, value.id)
      writer.name("expiry")
      DateAdapter.toJson(writer, customScalarAdapters, value.expiry)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Decodes the optional channel object that EventAdapter reads under the "channel" key.
   */
  object ChannelAdapter : Adapter<PlayStartOverMutation.Channel> {
    val responseNames: List<String> = listOf(
      "id",
      "title",
      "personalInfo",
      "__typename"
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayStartOverMutation.Channel {
      var id: String? = null
      var title: String? = null
      var personalInfo: PlayStartOverMutation.PersonalInfo? = null
      var typename: String? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // personalInfo is decoded by TrackAdapter. A JSON null here gives a Channel whose
          // personalInfo is null.
          2 -> personalInfo = TrackAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id, title and __typename are required. personalInfo is passed through even when it is
      // null.
      return PlayStartOverMutation.Channel(
          id!!,
          title!!,
          personalInfo,
          typename!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: PlayStartOverMutation.Channel) {
      writer.name("id")
      StringAdapter.toJson(writer,
          customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("personalInfo")
      // The type of the value passed here must match what TrackAdapter reads, so both methods stay
      // in step.
      TrackAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.personalInfo)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Adapter for the personalInfo object under channel. Only id and __typename are required.
   */
  object TrackAdapter : Adapter<PlayStartOverMutation.PersonalInfo> {
    val responseNames: List<String> = listOf(
      "id",
      "audioLanguage",
      "subtitleLanguage",
      "__typename"
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayStartOverMutation.PersonalInfo {
      var id: String? = null
      var audioLanguage: String? = null
      var subtitleLanguage: String? = null
      var typename: String? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // Both language fields use NullableStringAdapter, so either one can be null or absent
          // without failing.
          1 -> audioLanguage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> subtitleLanguage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: {"id":"a","__typename":"T"} gives a PersonalInfo with null audioLanguage and null
      // subtitleLanguage.
      return PlayStartOverMutation.PersonalInfo(
          id!!,
          audioLanguage,
          subtitleLanguage,
          typename!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: PlayStartOverMutation.PersonalInfo) {
      writer.name("id")
      StringAdapter.toJson(writer,
          customScalarAdapters, value.id)
      writer.name("audioLanguage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.audioLanguage)
      writer.name("subtitleLanguage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitleLanguage)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Six names, matched to branches 0 through 5. number and season are read as nullable ints.
   */
  object EpisodeInfoAdapter : Adapter<PlayStartOverMutation.EpisodeInfo> {
    val responseNames: List<String> = listOf(
      "id",
      "expiry",
      "number",
      "title",
      "season",
      "__typename"
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayStartOverMutation.EpisodeInfo {
      var id: String? = null
      var expiry: Date? = null
      var number: Int? = null
      var title: String? = null
      var season: Int? = null
      var typename: String? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> expiry = DateAdapter.fromJson(reader, customScalarAdapters)
          // number, title and season may be null. Only id, expiry and __typename are checked with
          // !!.
          2 -> number = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> season = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: if the episode JSON has "season": null, season stays null and the EpisodeInfo is
      // still built.
      return PlayStartOverMutation.EpisodeInfo(
          id!!,
          expiry!!,
          number,
          title,
          season,
          typename!!
      )
    }

    /**
     * Writes the fields in the same order as responseNames, including nulls for the optional ints
     * and title.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: PlayStartOverMutation.EpisodeInfo) {
      writer.name("id")
      StringAdapter.toJson(writer,
          customScalarAdapters, value.id)
      writer.name("expiry")
      DateAdapter.toJson(writer, customScalarAdapters, value.expiry)
      writer.name("number")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.number)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("season")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.season)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * The smallest of the metadata adapters, with three required fields: id, expiry and __typename.
   */
  object SeriesInfoAdapter : Adapter<PlayStartOverMutation.SeriesInfo> {
    val responseNames: List<String> = listOf(
      "id",
      "expiry",
      "__typename"
    )
    /**
     * If any of the three keys is missing, its !! throws when the SeriesInfo is built.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayStartOverMutation.SeriesInfo {
      var id: String? = null
      var expiry: Date? = null
      var typename: String? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> expiry = DateAdapter.fromJson(reader, customScalarAdapters)
          2 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PlayStartOverMutation.SeriesInfo(
          id!!,
          expiry!!,
          typename!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: PlayStartOverMutation.SeriesInfo) {
      writer.name("id")
      StringAdapter.toJson(writer,
          customScalarAdapters, value.id)
      writer.name("expiry")
      DateAdapter.toJson(writer, customScalarAdapters, value.expiry)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Adapter for PlayStartOverMutation.PlaybackInfo, the playbackInfo object inside restartEvent.
   */
  object PlaybackInfoAdapter : Adapter<PlayStartOverMutation.PlaybackInfo> {
    /**
     * Eight names, matched to branches 0 through 7. url, event and __typename are required, and
     * the rest are optional.
     */
    val responseNames: List<String> = listOf(
      "url",
      "streamStart",
      "streamEnd",
      "sessionId",
      "adPlaybackRestrictions",
      "event",
      "heartbeat",
      "__typename"
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayStartOverMutation.PlaybackInfo {
      var url: String? = null
      var streamStart: Date? = null
      var streamEnd: Date? = null
      var sessionId: String? = null
      var adPlaybackRestrictions: List<AdPlaybackRestriction?>? = null
      var event: PlayStartOverMutation.Event? = null
      var heartbeat: PlayStartOverMutation.Heartbeat? = null
      var typename: String? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          // The stream start and end use DateAdapter.nullable(), so a JSON null is accepted
          // without calling DateAdapter.
          1 -> streamStart = DateAdapter.nullable().fromJson(reader, customScalarAdapters)
          2 -> streamEnd = DateAdapter.nullable().fromJson(reader, customScalarAdapters)
          3 -> sessionId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // There are two nullable() layers. The outer one allows the whole list to be null, and
          // the inner one allows each element to be null, so [null, x] is kept as a two-element
          // list that contains a null.
          4 -> adPlaybackRestrictions =
              StringScalarAdapterThree.nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // event must be present and non-null. It is read by EventAdapter inside an obj()
          // wrapper.
          5 -> event = EventAdapter.obj().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the heartbeat object. OptionalHeartbeatAdapter depends on this,
          // because it reads __typename first and then rewinds to read the rest of the same
          // object.
          6 -> heartbeat =
              OptionalHeartbeatAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          7 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // url, event and __typename are checked with !!. The remaining five values may be null.
      return PlayStartOverMutation.PlaybackInfo(
          url!!,
          streamStart,
          streamEnd,
          sessionId,
          adPlaybackRestrictions,
          event!!,
          heartbeat,
          typename!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: PlayStartOverMutation.PlaybackInfo) {
      writer.name("url")
      StringAdapter.toJson(writer,
          customScalarAdapters, value.url)
      writer.name("streamStart")
      DateAdapter.nullable().toJson(writer, customScalarAdapters, value.streamStart)
      writer.name("streamEnd")
      DateAdapter.nullable().toJson(writer, customScalarAdapters, value.streamEnd)
      writer.name("sessionId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.sessionId)
      writer.name("adPlaybackRestrictions")
      // Uses the same adapter chain as fromJson, so a null list and null elements are written back
      // as JSON null.
      StringScalarAdapterThree.nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.adPlaybackRestrictions)
      writer.name("event")
      EventAdapter.obj().toJson(writer,
          customScalarAdapters, value.event)
      writer.name("heartbeat")
      // Must pass the same obj(true) as reading does. Buffering keeps both directions consistent
      // for the heartbeat object.
      OptionalHeartbeatAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.heartbeat)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Decodes a heartbeat whose fields depend on its concrete type. The first pass reads only
   * __typename, and the type-specific fields are read on a second pass.
   */
  object OptionalHeartbeatAdapter : Adapter<PlayStartOverMutation.Heartbeat> {
    val responseNames: List<String> = listOf(
      "__typename"
    )
    /**
     * Example: {"__typename":"HttpHeartbeat","url":"u","interval":30,"includeAuthHeaders":true}
     * gives typename "HttpHeartbeat", then a rewind, then HeartbeatAdapter reads all four fields
     * into onHttpHeartbeat.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayStartOverMutation.Heartbeat {
      var typename: String? = null
      // Stays null for any typename other than the one tested below, so other heartbeat types come
      // out with only __typename set.
      var onHttpHeartbeat: PlayStartOverMutation.OnHttpHeartbeat? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The typename check needs __typename, so a missing value fails here with a clear message
      // instead of at a !!.
      if (typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // The result is true only when typename is one of the possible types given here. The adapter
      // context and its variables are passed so that the condition is evaluated in the current
      // request.
      if (possibleTypes("HttpHeartbeat").evaluate(
              customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
        // The object is buffered, so the fragment fields are read again from its start
        reader.rewind()
        // HeartbeatAdapter reads the same object from its start and picks up url, interval,
        // includeAuthHeaders and __typename again.
        onHttpHeartbeat = HeartbeatAdapter.fromJson(reader, customScalarAdapters)
      }
      // typename is already known to be non-null here, so no !! is needed.
      return PlayStartOverMutation.Heartbeat(
          typename,
          onHttpHeartbeat
      )
    }

    /**
     * Writes __typename and then, when it is present, the HttpHeartbeat fields into the same
     * object that the outer obj() opened. HeartbeatAdapter therefore adds its fields without
     * opening a new object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: PlayStartOverMutation.Heartbeat) {
      writer.name("__typename")
      StringAdapter.toJson(writer,
          customScalarAdapters, value.__typename)
      // A null onHttpHeartbeat means the typename did not match, so only __typename is written.
      val `it` = value.onHttpHeartbeat
      if (`it` != null) {
        HeartbeatAdapter.toJson(writer, customScalarAdapters, it)
      }
    }
  }

  /**
   * Reads and writes the HttpHeartbeat fields. All four are required, and interval and
   * includeAuthHeaders use the non-null Int and Boolean adapters.
   */
  object HeartbeatAdapter : Adapter<PlayStartOverMutation.OnHttpHeartbeat> {
    val responseNames: List<String> = listOf(
      "url",
      "interval",
      "includeAuthHeaders",
      "__typename"
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayStartOverMutation.OnHttpHeartbeat {
      var url: String? = null
      var interval: Int? = null
      var includeAuthHeaders: Boolean? = null
      var typename: String? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          // IntAdapter has no null handling in this chain, so interval is expected to be a number.
          1 -> interval = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> includeAuthHeaders = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Any missing key among the four makes its !! throw, and the whole heartbeat decode fails.
      return PlayStartOverMutation.OnHttpHeartbeat(
          url!!,
          interval!!,
          includeAuthHeaders!!,
          typename!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: PlayStartOverMutation.OnHttpHeartbeat) {
      // Writes the fields into the object that is already open, as OptionalHeartbeatAdapter.toJson
      // expects.
      writer.name("url")
      StringAdapter.toJson(writer,
          customScalarAdapters, value.url)
      writer.name("interval")
      IntAdapter.toJson(writer, customScalarAdapters, value.interval)
      writer.name("includeAuthHeaders")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.includeAuthHeaders)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Decodes the restartEvent object read by Data. Its playbackInfo field leads to everything else
   * in the response.
   */
  object PlaybackAdapter : Adapter<PlayStartOverMutation.RestartEvent> {
    val responseNames: List<String> = listOf(
      "playbackInfo",
      "__typename"
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayStartOverMutation.RestartEvent {
      var playbackInfo: PlayStartOverMutation.PlaybackInfo? = null
      var typename: String? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          // playbackInfo is required and delegated to PlaybackInfoAdapter through obj(), with no
          // nullable() wrapper.
          0 -> playbackInfo = PlaybackInfoAdapter.obj().fromJson(reader, customScalarAdapters)
          1 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are checked with !!, so a restartEvent without playbackInfo or __typename
      // fails here.
      return PlayStartOverMutation.RestartEvent(
          playbackInfo!!,
          typename!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: PlayStartOverMutation.RestartEvent) {
      // Writes playbackInfo first and then __typename, matching the order of responseNames.
      writer.name("playbackInfo")
      PlaybackInfoAdapter.obj().toJson(writer,
          customScalarAdapters, value.playbackInfo)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }
}
