/*
 * Converts the JSON response of GetRecordingDetailQuery to and from Kotlin model objects, with one
 * nested adapter object per selection in the response tree. Parsing enters at Data.fromJson, which
 * hands the "recording" object to Recording. From there each adapter reads its own keys by name
 * and passes nested objects to the adapter for their type, so control follows the shape of the
 * JSON. Every fromJson gathers fields into local nullable variables and builds its model only
 * after the object's keys run out, so a missing required field fails at construction time. Three
 * adapters (Recording, Node1, Recording1) choose fragment adapters by __typename and need a
 * buffered, rewindable reader.
 */
package app.graphql.adapter

import adapters.ContentRatingEnumAdapter
import adapters.IdValueAdapter
import adapters.SlugValueAdapter
import app.graphql.types.ContentFolderKind
import app.graphql.types.ProductKind
import app.graphql.types.RecordingStatus
import app.vod.GetRecordingDetailQuery
import com.apollographql.apollo3.adapter.DateAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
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
import java.util.Date

/**
 * Holds no state of its own. Every nested object is a singleton with only an immutable name list,
 * and the objects call each other by name, which is how nesting in the JSON becomes nesting in the
 * calls. Numbered names such as Channel1 or ParentalRating2 are separate adapters for separate
 * GetRecordingDetailQuery classes, even where the fields match. They are not interchangeable,
 * because each one constructs its own model type.
 */
object RecordingDetailResponseAdapter {
  /**
   * Top-level adapter for the query result. It reads a single key and delegates everything beneath
   * it, so any change to the recording's shape belongs in Recording or the adapters it reaches,
   * not here.
   */
  object Data : Adapter<GetRecordingDetailQuery.Data> {
    /**
     * selectName reports a matched key by its position in this list, and the when branches use
     * those positions. Adding a name anywhere but the end would shift the index of every later
     * name and silently route values to the wrong variable. Here "recording" is index 0.
     */
    val RESPONSE_NAMES: List<String> = listOf("recording")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.Data {
      var recording: GetRecordingDetailQuery.Recording? = null

      // The loop runs until selectName yields something other than a listed index, meaning this
      // object has no more keys to hand over. A key seen twice is assigned twice, so the last
      // value wins. A key never seen leaves its variable null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole recording object before Recording reads it. Recording
          // needs this because it reads __typename first and then rewinds. nullable() turns a JSON
          // null into a null recording instead of failing.
          0 -> recording = Recording.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // recording is null both when the JSON value was null and when the key was absent, and the
      // model gives callers no way to tell these two cases apart.
      return GetRecordingDetailQuery.Data(
        recording = recording,
      )
    }

    /**
     * Writes only a key and its value. Opening and closing the enclosing object is left to the
     * caller, while the obj() wrapper around Recording opens and closes the nested one.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.Data) {
      writer.name("recording")
      Recording.obj(true).nullable().toJson(writer, customScalarAdapters, value.recording)
    }
  }

  /**
   * Resolves the recording by its concrete GraphQL type. The model keeps the raw __typename plus
   * an onNetworkRecording part that is filled only for one type name. Consumers therefore test
   * onNetworkRecording for null rather than comparing strings themselves.
   */
  object Recording : Adapter<GetRecordingDetailQuery.Recording> {
    /**
     * Only __typename is listed here. This first pass collects nothing else, and the remaining
     * fields are read by OnNetworkRecording after the rewind below.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.Recording {
      var ___typename: String? = null
      var onNetworkRecording: GetRecordingDetailQuery.OnNetworkRecording? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Without a type name no fragment could be chosen, so a recording object lacking __typename
      // fails here with an IllegalStateException carrying this message, before any fragment
      // adapter runs.
      check(___typename != null) {
        "__typename was not found"
      }

      // possibleTypes with a single name matches only when __typename is exactly
      // "NetworkRecording". For example, "NetworkRecording" fills onNetworkRecording, while any
      // other value such as "Event" leaves it null and keeps only the type name.
      if (possibleTypes("NetworkRecording").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        // The loop above has already moved the reader past __typename. rewind returns the buffered
        // reader to the start of this object so that OnNetworkRecording sees every field,
        // including any that came before __typename. This only works because the call site wrapped
        // Recording in obj(true).
        reader.rewind()
        onNetworkRecording = OnNetworkRecording.fromJson(reader, customScalarAdapters)
      }

      return GetRecordingDetailQuery.Recording(
        __typename = ___typename!!,
        onNetworkRecording = onNetworkRecording,
      )
    }

    /**
     * Writes __typename and then the fragment's fields directly into the same object with no extra
     * key. This reproduces the flat shape the response arrives in, so fromJson can read the output
     * back.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.Recording) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // When the type did not match on reading, onNetworkRecording is null and the written object
      // holds only __typename.
      if (value.onNetworkRecording != null) {
        OnNetworkRecording.toJson(writer, customScalarAdapters, value.onNetworkRecording)
      }
    }
  }

  /**
   * Reads the full network-recording fragment. Required fields are id, start, end, status,
   * deleteProtected, personalRecordingInfo, size and event: each uses a non-nullable adapter and a
   * !! at construction. Optional fields are availableUntil, channelName, channel and
   * relatedContent. Example: a response without "size" leaves size null, so size!! throws
   * NullPointerException and the whole parse fails.
   */
  object OnNetworkRecording : Adapter<GetRecordingDetailQuery.OnNetworkRecording> {
    /**
     * Twelve names map to branches 0 through 11 below. A new field needs a name here, a local
     * variable, a branch with the matching index, a constructor argument and a write in toJson,
     * all in the same order.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "start", "end", "status", "availableUntil", "deleteProtected", "personalRecordingInfo", "size", "channelName", "channel", "event", "relatedContent")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.OnNetworkRecording {
      var id: String? = null
      var start: Date? = null
      var end: Date? = null
      var status: RecordingStatus? = null
      var availableUntil: Date? = null
      var deleteProtected: Boolean? = null
      var personalRecordingInfo: GetRecordingDetailQuery.PersonalRecordingInfo? = null
      var size: Int? = null
      var channelName: String? = null
      var channel: GetRecordingDetailQuery.Channel? = null
      var event: GetRecordingDetailQuery.Event? = null
      var relatedContent: GetRecordingDetailQuery.RelatedContent? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // start and end are required dates. DateAdapter converts between the JSON value and
          // java.util.Date, and because it has no nullable() wrapper here, a JSON null fails while
          // reading.
          1 -> start = DateAdapter.fromJson(reader, customScalarAdapters)
          2 -> end = DateAdapter.fromJson(reader, customScalarAdapters)
          // status is decoded by SlugValueAdapter into a RecordingStatus. It has no nullable()
          // wrapper, so what a JSON null does here depends on SlugValueAdapter.
          3 -> status = SlugValueAdapter.fromJson(reader, customScalarAdapters)
          // availableUntil is the only date in this fragment wrapped in nullable(), so only this
          // date may be null or absent without failing.
          4 -> availableUntil = DateAdapter.nullable().fromJson(reader, customScalarAdapters)
          5 -> deleteProtected = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj() without nullable() means a JSON null for personalRecordingInfo fails while
          // reading, not later at the !!.
          6 -> personalRecordingInfo = PersonalRecordingInfo.obj().fromJson(reader, customScalarAdapters)
          // size is read as a Kotlin Int, so a value above 2147483647 cannot be held in this
          // field.
          7 -> size = IntAdapter.fromJson(reader, customScalarAdapters)
          8 -> channelName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // channel may be null. Its id is still required whenever a channel object is present.
          9 -> channel = Channel.obj().nullable().fromJson(reader, customScalarAdapters)
          // event is required and is read by Event, which itself requires a nested parentalRating
          // and eventMetadata. A failure anywhere inside it fails this whole fragment.
          10 -> event = Event.obj().fromJson(reader, customScalarAdapters)
          // relatedContent may be null. When present it must contain folders, because
          // RelatedContent enforces that.
          11 -> relatedContent = RelatedContent.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The model is built only after all keys are read. Keys may arrive in any order, since each
      // one is matched by name, but every required one must have appeared by now.
      return GetRecordingDetailQuery.OnNetworkRecording(
        id = id!!,
        start = start!!,
        end = end!!,
        status = status!!,
        availableUntil = availableUntil,
        deleteProtected = deleteProtected!!,
        personalRecordingInfo = personalRecordingInfo!!,
        size = size!!,
        channelName = channelName,
        channel = channel,
        event = event!!,
        relatedContent = relatedContent,
      )
    }

    /**
     * Writes every key, including optional ones. The nullable() adapters emit JSON null rather
     * than dropping the key, so reading the output back yields the same key set and the same
     * values.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.OnNetworkRecording) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("start")
      DateAdapter.toJson(writer, customScalarAdapters, value.start)
      writer.name("end")
      DateAdapter.toJson(writer, customScalarAdapters, value.end)
      writer.name("status")
      SlugValueAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("availableUntil")
      DateAdapter.nullable().toJson(writer, customScalarAdapters, value.availableUntil)
      writer.name("deleteProtected")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.deleteProtected)
      writer.name("personalRecordingInfo")
      PersonalRecordingInfo.obj().toJson(writer, customScalarAdapters, value.personalRecordingInfo)
      writer.name("size")
      IntAdapter.toJson(writer, customScalarAdapters, value.size)
      writer.name("channelName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.channelName)
      writer.name("channel")
      Channel.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
      writer.name("event")
      Event.obj().toJson(writer, customScalarAdapters, value.event)
      writer.name("relatedContent")
      RelatedContent.obj().nullable().toJson(writer, customScalarAdapters, value.relatedContent)
    }
  }

  /**
   * Reads the user's own state for this recording. bookmark may be null, but all four flags are
   * required booleans. Example:
   * {"favourited":true,"partOfSeriesRecording":false,"seasonCancelled":false,"seriesCancelled":false}
   * with no bookmark key gives bookmark=null and those four values. Dropping any flag fails at its
   * !!.
   */
  object PersonalRecordingInfo : Adapter<GetRecordingDetailQuery.PersonalRecordingInfo> {
    val RESPONSE_NAMES: List<String> = listOf("bookmark", "favourited", "partOfSeriesRecording", "seasonCancelled", "seriesCancelled")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.PersonalRecordingInfo {
      var bookmark: GetRecordingDetailQuery.Bookmark? = null
      var favourited: Boolean? = null
      var partOfSeriesRecording: Boolean? = null
      var seasonCancelled: Boolean? = null
      var seriesCancelled: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing or null bookmark both give null, while a bookmark object without position
          // fails inside Bookmark.
          0 -> bookmark = Bookmark.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> partOfSeriesRecording = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> seasonCancelled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> seriesCancelled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.PersonalRecordingInfo(
        bookmark = bookmark,
        favourited = favourited!!,
        partOfSeriesRecording = partOfSeriesRecording!!,
        seasonCancelled = seasonCancelled!!,
        seriesCancelled = seriesCancelled!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.PersonalRecordingInfo) {
      writer.name("bookmark")
      Bookmark.obj().nullable().toJson(writer, customScalarAdapters, value.bookmark)
      writer.name("favourited")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
      writer.name("partOfSeriesRecording")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.partOfSeriesRecording)
      writer.name("seasonCancelled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.seasonCancelled)
      writer.name("seriesCancelled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.seriesCancelled)
    }
  }

  /**
   * A single required Int. {"position":120} gives Bookmark(position=120), while {} fails at
   * position!! with a NullPointerException even though the bookmark itself is optional at its
   * parent.
   */
  object Bookmark : Adapter<GetRecordingDetailQuery.Bookmark> {
    val RESPONSE_NAMES: List<String> = listOf("position")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.Bookmark {
      var position: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> position = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.Bookmark(
        position = position!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.Bookmark) {
      writer.name("position")
      IntAdapter.toJson(writer, customScalarAdapters, value.position)
    }
  }

  /**
   * Reads the recording's channel. id is required and logo is optional, so {"id":"c1"} gives
   * Channel(id="c1", logo=null). Event.channel reads the same keys through the separate Channel1
   * adapter.
   */
  object Channel : Adapter<GetRecordingDetailQuery.Channel> {
    val RESPONSE_NAMES: List<String> = listOf("id", "logo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.Channel {
      var id: String? = null
      var logo: GetRecordingDetailQuery.Logo? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> logo = Logo.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.Channel(
        id = id!!,
        logo = logo,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.Channel) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("logo")
      Logo.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
    }
  }

  /**
   * Nothing here is required, so even {} parses to Logo(url=null). A logo can never fail on its
   * own, only on a malformed url value.
   */
  object Logo : Adapter<GetRecordingDetailQuery.Logo> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.Logo {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.Logo(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.Logo) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Reads the event behind the recording. Required fields are id, title, start, end,
   * parentalRating and eventMetadata. The other eight fields may be null or absent. Fourteen names
   * map to branches 0 through 13.
   */
  object Event : Adapter<GetRecordingDetailQuery.Event> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "start", "end", "blackout", "startOverTVBeforeTime", "startOverTVAfterTime", "parentalRating", "eventEntitlements", "eventMetadata", "personalEventInfo", "backgroundImage", "channel", "thumbnail")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.Event {
      var id: String? = null
      var title: String? = null
      var start: Date? = null
      var end: Date? = null
      var blackout: Boolean? = null
      var startOverTVBeforeTime: Int? = null
      var startOverTVAfterTime: Int? = null
      var parentalRating: GetRecordingDetailQuery.ParentalRating? = null
      var eventEntitlements: GetRecordingDetailQuery.EventEntitlements? = null
      var eventMetadata: GetRecordingDetailQuery.EventMetadata? = null
      var personalEventInfo: GetRecordingDetailQuery.PersonalEventInfo? = null
      var backgroundImage: GetRecordingDetailQuery.BackgroundImage? = null
      var channel: GetRecordingDetailQuery.Channel1? = null
      var thumbnail: GetRecordingDetailQuery.Thumbnail? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> start = DateAdapter.fromJson(reader, customScalarAdapters)
          3 -> end = DateAdapter.fromJson(reader, customScalarAdapters)
          // blackout uses NullableBooleanAdapter, so unlike the required booleans elsewhere a
          // missing or null value simply stays null.
          4 -> blackout = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // Both start-over values are optional Ints and are read independently. One may be
          // present while the other is null.
          5 -> startOverTVBeforeTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> startOverTVAfterTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // parentalRating is required here and at every other parental-rating site in this
          // adapter. Only productParentalRating in OnVODProduct is optional.
          7 -> parentalRating = ParentalRating.obj().fromJson(reader, customScalarAdapters)
          // eventEntitlements may be null as a whole. When present, all five of its fields are
          // required by EventEntitlements.
          8 -> eventEntitlements = EventEntitlements.obj().nullable().fromJson(reader, customScalarAdapters)
          // eventMetadata must be present, but every field inside it is optional, so an empty
          // object {} is enough to satisfy it.
          9 -> eventMetadata = EventMetadata.obj().fromJson(reader, customScalarAdapters)
          10 -> personalEventInfo = PersonalEventInfo.obj().nullable().fromJson(reader, customScalarAdapters)
          11 -> backgroundImage = BackgroundImage.obj().nullable().fromJson(reader, customScalarAdapters)
          // The event's channel uses Channel1, a separate adapter and model from the
          // recording-level Channel, although both read id and logo.
          12 -> channel = Channel1.obj().nullable().fromJson(reader, customScalarAdapters)
          13 -> thumbnail = Thumbnail.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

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
        thumbnail = thumbnail,
      )
    }

    /**
     * Mirrors fromJson key for key, in RESPONSE_NAMES order, so the written object can be parsed
     * again by the same adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.Event) {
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
      ParentalRating.obj().toJson(writer, customScalarAdapters, value.parentalRating)
      writer.name("eventEntitlements")
      EventEntitlements.obj().nullable().toJson(writer, customScalarAdapters, value.eventEntitlements)
      writer.name("eventMetadata")
      EventMetadata.obj().toJson(writer, customScalarAdapters, value.eventMetadata)
      writer.name("personalEventInfo")
      PersonalEventInfo.obj().nullable().toJson(writer, customScalarAdapters, value.personalEventInfo)
      writer.name("backgroundImage")
      BackgroundImage.obj().nullable().toJson(writer, customScalarAdapters, value.backgroundImage)
      writer.name("channel")
      Channel1.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
      writer.name("thumbnail")
      Thumbnail.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
    }
  }

  /**
   * Reads the event's parental rating, with all three fields required. Its key order is id, rank,
   * adult, whereas ParentalRating1 to ParentalRating6 list rank, adult, id. Reading matches by
   * name, so only the order of written keys differs.
   */
  object ParentalRating : Adapter<GetRecordingDetailQuery.ParentalRating> {
    val RESPONSE_NAMES: List<String> = listOf("id", "rank", "adult")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.ParentalRating {
      var id: String? = null
      var rank: Int? = null
      var adult: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // rank is a required Int read by IntAdapter. A non-integer or null value fails the
          // parse.
          1 -> rank = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> adult = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.ParentalRating(
        id = id!!,
        rank = rank!!,
        adult = adult!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.ParentalRating) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
    }
  }

  /**
   * All five entitlement fields are required, including both dates. A null catchupTVAvailableUntil
   * or networkRecordingPlannableUntil fails the parse, even though the entitlement object as a
   * whole may be null at the Event level.
   */
  object EventEntitlements : Adapter<GetRecordingDetailQuery.EventEntitlements> {
    val RESPONSE_NAMES: List<String> = listOf("catchupTV", "catchupTVAvailableUntil", "restartTV", "networkRecording", "networkRecordingPlannableUntil")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.EventEntitlements {
      var catchupTV: Boolean? = null
      var catchupTVAvailableUntil: Date? = null
      var restartTV: Boolean? = null
      var networkRecording: Boolean? = null
      var networkRecordingPlannableUntil: Date? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> catchupTV = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> catchupTVAvailableUntil = DateAdapter.fromJson(reader, customScalarAdapters)
          2 -> restartTV = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> networkRecording = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> networkRecordingPlannableUntil = DateAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.EventEntitlements(
        catchupTV = catchupTV!!,
        catchupTVAvailableUntil = catchupTVAvailableUntil!!,
        restartTV = restartTV!!,
        networkRecording = networkRecording!!,
        networkRecordingPlannableUntil = networkRecordingPlannableUntil!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.EventEntitlements) {
      writer.name("catchupTV")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.catchupTV)
      writer.name("catchupTVAvailableUntil")
      DateAdapter.toJson(writer, customScalarAdapters, value.catchupTVAvailableUntil)
      writer.name("restartTV")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.restartTV)
      writer.name("networkRecording")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.networkRecording)
      writer.name("networkRecordingPlannableUntil")
      DateAdapter.toJson(writer, customScalarAdapters, value.networkRecordingPlannableUntil)
    }
  }

  /**
   * Every field is optional. {} gives EventMetadata with seven nulls, and this adapter never fails
   * for a missing key. It can still fail inside Genre, whose title is required.
   */
  object EventMetadata : Adapter<GetRecordingDetailQuery.EventMetadata> {
    val RESPONSE_NAMES: List<String> = listOf("shortDescription", "country", "year", "fullDescription", "genre", "seriesInfo", "episodeInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.EventMetadata {
      var shortDescription: String? = null
      var country: String? = null
      // year is an optional Int read by NullableIntAdapter. Example: "year": null and an absent
      // "year" both give year = null.
      var year: Int? = null
      var fullDescription: String? = null
      var genre: GetRecordingDetailQuery.Genre? = null
      var seriesInfo: GetRecordingDetailQuery.SeriesInfo? = null
      var episodeInfo: GetRecordingDetailQuery.EpisodeInfo? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> shortDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> country = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> year = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> fullDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // genre may be null. A genre object without a title still fails, because nullable() only
          // covers a JSON null, not a present object with a missing field.
          4 -> genre = Genre.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> seriesInfo = SeriesInfo.obj().nullable().fromJson(reader, customScalarAdapters)
          6 -> episodeInfo = EpisodeInfo.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.EventMetadata(
        shortDescription = shortDescription,
        country = country,
        year = year,
        fullDescription = fullDescription,
        genre = genre,
        seriesInfo = seriesInfo,
        episodeInfo = episodeInfo,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.EventMetadata) {
      writer.name("shortDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)
      writer.name("country")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.country)
      writer.name("year")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.year)
      writer.name("fullDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullDescription)
      writer.name("genre")
      Genre.obj().nullable().toJson(writer, customScalarAdapters, value.genre)
      writer.name("seriesInfo")
      SeriesInfo.obj().nullable().toJson(writer, customScalarAdapters, value.seriesInfo)
      writer.name("episodeInfo")
      EpisodeInfo.obj().nullable().toJson(writer, customScalarAdapters, value.episodeInfo)
    }
  }

  /**
   * title is required here, unlike SeriesInfo. Example: "genre": null is accepted by
   * EventMetadata, but "genre": {} reaches this adapter and fails at title!!.
   */
  object Genre : Adapter<GetRecordingDetailQuery.Genre> {
    val RESPONSE_NAMES: List<String> = listOf("title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.Genre {
      var title: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.Genre(
        title = title!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.Genre) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * The series title is optional, so {} gives SeriesInfo(title=null) without error.
   */
  object SeriesInfo : Adapter<GetRecordingDetailQuery.SeriesInfo> {
    val RESPONSE_NAMES: List<String> = listOf("title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.SeriesInfo {
      var title: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.SeriesInfo(
        title = title,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.SeriesInfo) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * All three fields are optional. Keys are listed as number, title, season, while EpisodeInfo1
   * lists number, season, title. Reading is unaffected by this difference, but the written key
   * order differs between the two.
   */
  object EpisodeInfo : Adapter<GetRecordingDetailQuery.EpisodeInfo> {
    val RESPONSE_NAMES: List<String> = listOf("number", "title", "season")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.EpisodeInfo {
      var number: Int? = null
      var title: String? = null
      var season: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> number = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> season = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.EpisodeInfo(
        number = number,
        title = title,
        season = season,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.EpisodeInfo) {
      writer.name("number")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.number)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("season")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.season)
    }
  }

  /**
   * The event's user state. favourited is required and bookmark is optional. Example:
   * {"favourited":false} gives PersonalEventInfo(favourited=false, bookmark=null).
   */
  object PersonalEventInfo : Adapter<GetRecordingDetailQuery.PersonalEventInfo> {
    val RESPONSE_NAMES: List<String> = listOf("favourited", "bookmark")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.PersonalEventInfo {
      var favourited: Boolean? = null
      var bookmark: GetRecordingDetailQuery.Bookmark1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // The event's bookmark goes through Bookmark1, which builds a different model class from
          // the recording-level Bookmark even though both read one required position.
          1 -> bookmark = Bookmark1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.PersonalEventInfo(
        favourited = favourited!!,
        bookmark = bookmark,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.PersonalEventInfo) {
      writer.name("favourited")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
      writer.name("bookmark")
      Bookmark1.obj().nullable().toJson(writer, customScalarAdapters, value.bookmark)
    }
  }

  /**
   * Same single required position as Bookmark, but it builds GetRecordingDetailQuery.Bookmark1. It
   * is reached only from PersonalEventInfo.
   */
  object Bookmark1 : Adapter<GetRecordingDetailQuery.Bookmark1> {
    val RESPONSE_NAMES: List<String> = listOf("position")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.Bookmark1 {
      var position: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> position = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.Bookmark1(
        position = position!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.Bookmark1) {
      writer.name("position")
      IntAdapter.toJson(writer, customScalarAdapters, value.position)
    }
  }

  /**
   * Reads the event's background image. url is optional, so an image object with no url still
   * parses.
   */
  object BackgroundImage : Adapter<GetRecordingDetailQuery.BackgroundImage> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.BackgroundImage {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.BackgroundImage(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.BackgroundImage) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Channel of the event, not of the recording. id is required and logo optional. Its logo is read
   * by Logo1.
   */
  object Channel1 : Adapter<GetRecordingDetailQuery.Channel1> {
    val RESPONSE_NAMES: List<String> = listOf("id", "logo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.Channel1 {
      var id: String? = null
      var logo: GetRecordingDetailQuery.Logo1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> logo = Logo1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.Channel1(
        id = id!!,
        logo = logo,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.Channel1) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("logo")
      Logo1.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
    }
  }

  /**
   * Logo of the event's channel. Like the other logo adapters, it accepts {} and gives a null url.
   */
  object Logo1 : Adapter<GetRecordingDetailQuery.Logo1> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.Logo1 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.Logo1(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.Logo1) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * The event's thumbnail, distinct from the numbered Thumbnail adapters used by the content nodes
   * below. url is optional.
   */
  object Thumbnail : Adapter<GetRecordingDetailQuery.Thumbnail> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.Thumbnail {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.Thumbnail(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.Thumbnail) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * folders is required, so {"folders": null} or {} fails here, although RelatedContent itself may
   * be null on OnNetworkRecording.
   */
  object RelatedContent : Adapter<GetRecordingDetailQuery.RelatedContent> {
    val RESPONSE_NAMES: List<String> = listOf("folders")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.RelatedContent {
      var folders: GetRecordingDetailQuery.Folders? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> folders = Folders.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.RelatedContent(
        folders = folders!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.RelatedContent) {
      writer.name("folders")
      Folders.obj().toJson(writer, customScalarAdapters, value.folders)
    }
  }

  /**
   * edges is a required list of required items. An empty array [] gives an empty list. A null
   * array, or a null element inside it, fails the parse.
   */
  object Folders : Adapter<GetRecordingDetailQuery.Folders> {
    val RESPONSE_NAMES: List<String> = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.Folders {
      var edges: List<GetRecordingDetailQuery.Edge>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads a JSON array and applies Edge.obj() to each element in turn, keeping the
          // array's order in the resulting List.
          0 -> edges = Edge.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.Folders(
        edges = edges!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.Folders) {
      writer.name("edges")
      Edge.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  /**
   * Each folder edge must carry a node. {} fails at node!! and takes the whole folder list with
   * it.
   */
  object Edge : Adapter<GetRecordingDetailQuery.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.Edge {
      var node: GetRecordingDetailQuery.Node? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> node = Node.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.Edge(
        node = node!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.Edge) {
      writer.name("node")
      Node.obj().toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * Reads one content folder. title and kind are required, while refreshAt and firstItems are
   * optional. kind is decoded by IdValueAdapter into a ContentFolderKind, the same type
   * OnSeries.Content uses.
   */
  object Node : Adapter<GetRecordingDetailQuery.Node> {
    val RESPONSE_NAMES: List<String> = listOf("refreshAt", "title", "kind", "firstItems")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.Node {
      var refreshAt: Date? = null
      var title: String? = null
      var kind: ContentFolderKind? = null
      var firstItems: GetRecordingDetailQuery.FirstItems? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // refreshAt is an optional date. A null or missing value stays null instead of failing
          // DateAdapter.
          0 -> refreshAt = DateAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> kind = IdValueAdapter.fromJson(reader, customScalarAdapters)
          // firstItems may be null. A folder can then still be read with only its title and kind.
          3 -> firstItems = FirstItems.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.Node(
        refreshAt = refreshAt,
        title = title!!,
        kind = kind!!,
        firstItems = firstItems,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.Node) {
      writer.name("refreshAt")
      DateAdapter.nullable().toJson(writer, customScalarAdapters, value.refreshAt)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("kind")
      IdValueAdapter.toJson(writer, customScalarAdapters, value.kind)
      writer.name("firstItems")
      FirstItems.obj().nullable().toJson(writer, customScalarAdapters, value.firstItems)
    }
  }

  /**
   * Reads one page of folder items. pageInfo and edges are required, and totalCount is optional.
   * Example: {"pageInfo":{...},"edges":[a,b,c]} without totalCount gives totalCount=null and three
   * edges. Nothing here compares totalCount with the list size.
   */
  object FirstItems : Adapter<GetRecordingDetailQuery.FirstItems> {
    val RESPONSE_NAMES: List<String> = listOf("totalCount", "pageInfo", "edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.FirstItems {
      var totalCount: Int? = null
      var pageInfo: GetRecordingDetailQuery.PageInfo? = null
      var edges: List<GetRecordingDetailQuery.Edge1>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> totalCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> pageInfo = PageInfo.obj().fromJson(reader, customScalarAdapters)
          // Each item edge goes through Edge1, which buffers its node so that Node1 can rewind.
          2 -> edges = Edge1.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.FirstItems(
        totalCount = totalCount,
        pageInfo = pageInfo!!,
        edges = edges!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.FirstItems) {
      writer.name("totalCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
      writer.name("pageInfo")
      PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)
      writer.name("edges")
      Edge1.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  /**
   * Paging flags are required booleans and the cursors are optional strings. Example:
   * {"hasNextPage":false,"hasPreviousPage":false} gives both cursors as null.
   */
  object PageInfo : Adapter<GetRecordingDetailQuery.PageInfo> {
    val RESPONSE_NAMES: List<String> = listOf("hasNextPage", "hasPreviousPage", "startCursor", "endCursor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.PageInfo {
      var hasNextPage: Boolean? = null
      var hasPreviousPage: Boolean? = null
      var startCursor: String? = null
      var endCursor: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> startCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.PageInfo(
        hasNextPage = hasNextPage!!,
        hasPreviousPage = hasPreviousPage!!,
        startCursor = startCursor,
        endCursor = endCursor,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.PageInfo) {
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
      writer.name("hasPreviousPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreviousPage)
      writer.name("startCursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.startCursor)
      writer.name("endCursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
    }
  }

  /**
   * cursor is a required string and node a required polymorphic object. The node must be read
   * through a buffered wrapper because Node1 rewinds.
   */
  object Edge1 : Adapter<GetRecordingDetailQuery.Edge1> {
    val RESPONSE_NAMES: List<String> = listOf("cursor", "node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.Edge1 {
      var cursor: String? = null
      var node: GetRecordingDetailQuery.Node1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> cursor = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the node so that Node1 can read __typename, rewind, and read the
          // same object again for the matching fragment. Plain obj() would not make the reader
          // rewindable.
          1 -> node = Node1.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.Edge1(
        cursor = cursor!!,
        node = node!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.Edge1) {
      writer.name("cursor")
      StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
      writer.name("node")
      Node1.obj(true).toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * Reads one item of a content folder, which can be any of eight types. It reads __typename first
   * and then fills the one fragment whose type name matches. A node of a type outside these eight
   * keeps only __typename, with all fragments null.
   */
  object Node1 : Adapter<GetRecordingDetailQuery.Node1> {
    /**
     * Only __typename is listed, so the first pass collects nothing else. Each fragment adapter
     * rereads the object after a rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.Node1 {
      var ___typename: String? = null
      var onVODFolder: GetRecordingDetailQuery.OnVODFolder? = null
      var onVODAsset: GetRecordingDetailQuery.OnVODAsset? = null
      var onVODProduct: GetRecordingDetailQuery.OnVODProduct? = null
      var onVODSeries: GetRecordingDetailQuery.OnVODSeries? = null
      var onSeries: GetRecordingDetailQuery.OnSeries? = null
      var onNetworkRecording: GetRecordingDetailQuery.OnNetworkRecording1? = null
      var onEvent: GetRecordingDetailQuery.OnEvent? = null
      var onChannelProduct: GetRecordingDetailQuery.OnChannelProduct? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A node without __typename fails here with an IllegalStateException before any fragment
      // adapter runs.
      check(___typename != null) {
        "__typename was not found"
      }

      // Each of the eight checks tests a different single type name, so at most one fragment is
      // filled for a given __typename. Example: "VODAsset" fills only onVODAsset, and "Channel"
      // fills none of them.
      if (possibleTypes("VODFolder").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        // Each matching branch rewinds first, so no branch depends on where an earlier one left
        // the reader. Reordering the branches does not change the result.
        reader.rewind()
        onVODFolder = OnVODFolder.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("VODAsset").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onVODAsset = OnVODAsset.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("VODProduct").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onVODProduct = OnVODProduct.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("VODSeries").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onVODSeries = OnVODSeries.fromJson(reader, customScalarAdapters)
      }

      // "Series" and "VODSeries" are separate names. A node reports one of them and fills either
      // onSeries or onVODSeries, never both.
      if (possibleTypes("Series").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onSeries = OnSeries.fromJson(reader, customScalarAdapters)
      }

      // A node typed "NetworkRecording" is read by OnNetworkRecording1, which selects fewer fields
      // than the top-level OnNetworkRecording.
      if (possibleTypes("NetworkRecording").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onNetworkRecording = OnNetworkRecording1.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("Event").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onEvent = OnEvent.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("ChannelProduct").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onChannelProduct = OnChannelProduct.fromJson(reader, customScalarAdapters)
      }

      return GetRecordingDetailQuery.Node1(
        __typename = ___typename!!,
        onVODFolder = onVODFolder,
        onVODAsset = onVODAsset,
        onVODProduct = onVODProduct,
        onVODSeries = onVODSeries,
        onSeries = onSeries,
        onNetworkRecording = onNetworkRecording,
        onEvent = onEvent,
        onChannelProduct = onChannelProduct,
      )
    }

    /**
     * Writes __typename and then the fields of every non-null fragment into one flat object. A
     * parsed value has at most one fragment set. A value built by hand with two fragments set
     * would have both written into the same object, repeating shared keys such as id and title.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.Node1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.onVODFolder != null) {
        OnVODFolder.toJson(writer, customScalarAdapters, value.onVODFolder)
      }

      if (value.onVODAsset != null) {
        OnVODAsset.toJson(writer, customScalarAdapters, value.onVODAsset)
      }

      if (value.onVODProduct != null) {
        OnVODProduct.toJson(writer, customScalarAdapters, value.onVODProduct)
      }

      if (value.onVODSeries != null) {
        OnVODSeries.toJson(writer, customScalarAdapters, value.onVODSeries)
      }

      if (value.onSeries != null) {
        OnSeries.toJson(writer, customScalarAdapters, value.onSeries)
      }

      if (value.onNetworkRecording != null) {
        OnNetworkRecording1.toJson(writer, customScalarAdapters, value.onNetworkRecording)
      }

      if (value.onEvent != null) {
        OnEvent.toJson(writer, customScalarAdapters, value.onEvent)
      }

      if (value.onChannelProduct != null) {
        OnChannelProduct.toJson(writer, customScalarAdapters, value.onChannelProduct)
      }
    }
  }

  /**
   * Reads a folder-typed node. id, title and parentalRating are required, and thumbnail is
   * optional. Example: a folder with no thumbnail key parses with thumbnail=null, but one without
   * parentalRating fails at parentalRating!!.
   */
  object OnVODFolder : Adapter<GetRecordingDetailQuery.OnVODFolder> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "thumbnail", "parentalRating")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.OnVODFolder {
      var id: String? = null
      var title: String? = null
      var thumbnail: GetRecordingDetailQuery.Thumbnail1? = null
      var parentalRating: GetRecordingDetailQuery.ParentalRating1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> thumbnail = Thumbnail1.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> parentalRating = ParentalRating1.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.OnVODFolder(
        id = id!!,
        title = title!!,
        thumbnail = thumbnail,
        parentalRating = parentalRating!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.OnVODFolder) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("thumbnail")
      Thumbnail1.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("parentalRating")
      ParentalRating1.obj().toJson(writer, customScalarAdapters, value.parentalRating)
    }
  }

  /**
   * Thumbnail of a folder node. url is optional, so {} parses.
   */
  object Thumbnail1 : Adapter<GetRecordingDetailQuery.Thumbnail1> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.Thumbnail1 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.Thumbnail1(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.Thumbnail1) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * All three rating fields are required. Keys are listed rank, adult, id, which sets the order of
   * the written keys but not of the keys read.
   */
  object ParentalRating1 : Adapter<GetRecordingDetailQuery.ParentalRating1> {
    val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.ParentalRating1 {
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

      return GetRecordingDetailQuery.ParentalRating1(
        rank = rank!!,
        adult = adult!!,
        id = id!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.ParentalRating1) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Reads an asset-typed node. id, title, duration, parentalRating, metadata and
   * vodAssetEntitlements are required, while thumbnail and personalInfo are optional. duration is
   * a plain Int, so a missing, null or non-integer duration fails the parse.
   */
  object OnVODAsset : Adapter<GetRecordingDetailQuery.OnVODAsset> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "duration", "thumbnail", "parentalRating", "metadata", "personalInfo", "vodAssetEntitlements")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.OnVODAsset {
      var id: String? = null
      var title: String? = null
      var duration: Int? = null
      var thumbnail: GetRecordingDetailQuery.Thumbnail2? = null
      var parentalRating: GetRecordingDetailQuery.ParentalRating2? = null
      var metadata: GetRecordingDetailQuery.Metadata? = null
      var personalInfo: GetRecordingDetailQuery.PersonalInfo? = null
      var vodAssetEntitlements: GetRecordingDetailQuery.VodAssetEntitlements? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> duration = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> thumbnail = Thumbnail2.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> parentalRating = ParentalRating2.obj().fromJson(reader, customScalarAdapters)
          5 -> metadata = Metadata.obj().fromJson(reader, customScalarAdapters)
          6 -> personalInfo = PersonalInfo.obj().nullable().fromJson(reader, customScalarAdapters)
          // vodAssetEntitlements has no nullable() wrapper. An asset whose entitlements are null
          // fails, even though an empty items list would be accepted.
          7 -> vodAssetEntitlements = VodAssetEntitlements.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.OnVODAsset(
        id = id!!,
        title = title!!,
        duration = duration!!,
        thumbnail = thumbnail,
        parentalRating = parentalRating!!,
        metadata = metadata!!,
        personalInfo = personalInfo,
        vodAssetEntitlements = vodAssetEntitlements!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.OnVODAsset) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("duration")
      IntAdapter.toJson(writer, customScalarAdapters, value.duration)
      writer.name("thumbnail")
      Thumbnail2.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("parentalRating")
      ParentalRating2.obj().toJson(writer, customScalarAdapters, value.parentalRating)
      writer.name("metadata")
      Metadata.obj().toJson(writer, customScalarAdapters, value.metadata)
      writer.name("personalInfo")
      PersonalInfo.obj().nullable().toJson(writer, customScalarAdapters, value.personalInfo)
      writer.name("vodAssetEntitlements")
      VodAssetEntitlements.obj().toJson(writer, customScalarAdapters, value.vodAssetEntitlements)
    }
  }

  /**
   * Thumbnail of an asset node, with an optional url.
   */
  object Thumbnail2 : Adapter<GetRecordingDetailQuery.Thumbnail2> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.Thumbnail2 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.Thumbnail2(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.Thumbnail2) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Parental rating of an asset node. rank, adult and id are all required.
   */
  object ParentalRating2 : Adapter<GetRecordingDetailQuery.ParentalRating2> {
    val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.ParentalRating2 {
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

      return GetRecordingDetailQuery.ParentalRating2(
        rank = rank!!,
        adult = adult!!,
        id = id!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.ParentalRating2) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Asset metadata. Only id is required, and year, fullDescription, seriesInfo, episodeInfo and
   * genre are optional. Unlike EventMetadata it requires an id, so {} fails here at id!! but would
   * pass there.
   */
  object Metadata : Adapter<GetRecordingDetailQuery.Metadata> {
    val RESPONSE_NAMES: List<String> = listOf("id", "year", "fullDescription", "seriesInfo", "episodeInfo", "genre")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.Metadata {
      var id: String? = null
      var year: Int? = null
      var fullDescription: String? = null
      var seriesInfo: GetRecordingDetailQuery.SeriesInfo1? = null
      var episodeInfo: GetRecordingDetailQuery.EpisodeInfo1? = null
      var genre: GetRecordingDetailQuery.Genre1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> year = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> fullDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> seriesInfo = SeriesInfo1.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> episodeInfo = EpisodeInfo1.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> genre = Genre1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.Metadata(
        id = id!!,
        year = year,
        fullDescription = fullDescription,
        seriesInfo = seriesInfo,
        episodeInfo = episodeInfo,
        genre = genre,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.Metadata) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("year")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.year)
      writer.name("fullDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullDescription)
      writer.name("seriesInfo")
      SeriesInfo1.obj().nullable().toJson(writer, customScalarAdapters, value.seriesInfo)
      writer.name("episodeInfo")
      EpisodeInfo1.obj().nullable().toJson(writer, customScalarAdapters, value.episodeInfo)
      writer.name("genre")
      Genre1.obj().nullable().toJson(writer, customScalarAdapters, value.genre)
    }
  }

  /**
   * Series info of an asset, with an optional title. {} gives SeriesInfo1(title=null).
   */
  object SeriesInfo1 : Adapter<GetRecordingDetailQuery.SeriesInfo1> {
    val RESPONSE_NAMES: List<String> = listOf("title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.SeriesInfo1 {
      var title: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.SeriesInfo1(
        title = title,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.SeriesInfo1) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Episode info of an asset. All three fields are optional, and keys are listed in the order
   * number, season, title.
   */
  object EpisodeInfo1 : Adapter<GetRecordingDetailQuery.EpisodeInfo1> {
    val RESPONSE_NAMES: List<String> = listOf("number", "season", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.EpisodeInfo1 {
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

      return GetRecordingDetailQuery.EpisodeInfo1(
        number = number,
        season = season,
        title = title,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.EpisodeInfo1) {
      writer.name("number")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.number)
      writer.name("season")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.season)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Genre of an asset. Like Genre, its title is required, so a present genre object without a
   * title fails even though the genre itself may be null.
   */
  object Genre1 : Adapter<GetRecordingDetailQuery.Genre1> {
    val RESPONSE_NAMES: List<String> = listOf("title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.Genre1 {
      var title: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.Genre1(
        title = title!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.Genre1) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * The user's state for an asset. bookmark is optional and favourited required. Keys are listed
   * bookmark first, while PersonalEventInfo lists favourited first.
   */
  object PersonalInfo : Adapter<GetRecordingDetailQuery.PersonalInfo> {
    val RESPONSE_NAMES: List<String> = listOf("bookmark", "favourited")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.PersonalInfo {
      var bookmark: GetRecordingDetailQuery.Bookmark2? = null
      var favourited: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> bookmark = Bookmark2.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.PersonalInfo(
        bookmark = bookmark,
        favourited = favourited!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.PersonalInfo) {
      writer.name("bookmark")
      Bookmark2.obj().nullable().toJson(writer, customScalarAdapters, value.bookmark)
      writer.name("favourited")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
    }
  }

  /**
   * Bookmark on an asset, with a single required position. {"position":0} is valid and gives
   * position 0.
   */
  object Bookmark2 : Adapter<GetRecordingDetailQuery.Bookmark2> {
    val RESPONSE_NAMES: List<String> = listOf("position")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.Bookmark2 {
      var position: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> position = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.Bookmark2(
        position = position!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.Bookmark2) {
      writer.name("position")
      IntAdapter.toJson(writer, customScalarAdapters, value.position)
    }
  }

  /**
   * items is a required list of required entries. An asset with "items": [] parses to an empty
   * list, while "items": null fails.
   */
  object VodAssetEntitlements : Adapter<GetRecordingDetailQuery.VodAssetEntitlements> {
    val RESPONSE_NAMES: List<String> = listOf("items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.VodAssetEntitlements {
      var items: List<GetRecordingDetailQuery.Item>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> items = Item.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.VodAssetEntitlements(
        items = items!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.VodAssetEntitlements) {
      writer.name("items")
      Item.obj().list().toJson(writer, customScalarAdapters, value.items)
    }
  }

  /**
   * One entitlement item. id and playback are required, and playbackAvailableUntil is an optional
   * date. Example: {"id":"e1","playback":true} gives playbackAvailableUntil=null.
   */
  object Item : Adapter<GetRecordingDetailQuery.Item> {
    val RESPONSE_NAMES: List<String> = listOf("id", "playback", "playbackAvailableUntil")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.Item {
      var id: String? = null
      var playback: Boolean? = null
      var playbackAvailableUntil: Date? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> playback = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> playbackAvailableUntil = DateAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.Item(
        id = id!!,
        playback = playback!!,
        playbackAvailableUntil = playbackAvailableUntil,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.Item) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("playback")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.playback)
      writer.name("playbackAvailableUntil")
      DateAdapter.nullable().toJson(writer, customScalarAdapters, value.playbackAvailableUntil)
    }
  }

  /**
   * Reads a product-typed node. Only id and title are required. thumbnail, personalInfo and,
   * unusually, the parental rating are optional here. The rating is read under the key
   * "productParentalRating", not "parentalRating".
   */
  object OnVODProduct : Adapter<GetRecordingDetailQuery.OnVODProduct> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "thumbnail", "productParentalRating", "personalInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.OnVODProduct {
      var id: String? = null
      var title: String? = null
      var thumbnail: GetRecordingDetailQuery.Thumbnail3? = null
      var productParentalRating: GetRecordingDetailQuery.ProductParentalRating? = null
      var personalInfo: GetRecordingDetailQuery.PersonalInfo1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> thumbnail = Thumbnail3.obj().nullable().fromJson(reader, customScalarAdapters)
          // The only parental rating in this adapter wrapped in nullable(). A product may lack
          // one, but a present one must still have rank, adult and id.
          3 -> productParentalRating = ProductParentalRating.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> personalInfo = PersonalInfo1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.OnVODProduct(
        id = id!!,
        title = title!!,
        thumbnail = thumbnail,
        productParentalRating = productParentalRating,
        personalInfo = personalInfo,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.OnVODProduct) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("thumbnail")
      Thumbnail3.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("productParentalRating")
      ProductParentalRating.obj().nullable().toJson(writer, customScalarAdapters, value.productParentalRating)
      writer.name("personalInfo")
      PersonalInfo1.obj().nullable().toJson(writer, customScalarAdapters, value.personalInfo)
    }
  }

  /**
   * Thumbnail of a product node, with an optional url.
   */
  object Thumbnail3 : Adapter<GetRecordingDetailQuery.Thumbnail3> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.Thumbnail3 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.Thumbnail3(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.Thumbnail3) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * The product's rating object. Its three fields are required whenever the object itself is
   * present.
   */
  object ProductParentalRating : Adapter<GetRecordingDetailQuery.ProductParentalRating> {
    val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.ProductParentalRating {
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
        id = id!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.ProductParentalRating) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * A product's user state carries only the required favourited flag. {} fails at favourited!!.
   */
  object PersonalInfo1 : Adapter<GetRecordingDetailQuery.PersonalInfo1> {
    val RESPONSE_NAMES: List<String> = listOf("favourited")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.PersonalInfo1 {
      var favourited: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.PersonalInfo1(
        favourited = favourited!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.PersonalInfo1) {
      writer.name("favourited")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
    }
  }

  /**
   * Reads a VOD series node. id, title, episodeCount and parentalRating are required, while
   * seasonInfos and thumbnail are optional. Example: a series with "seasonInfos": null parses with
   * seasonInfos=null and keeps its episodeCount.
   */
  object OnVODSeries : Adapter<GetRecordingDetailQuery.OnVODSeries> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "episodeCount", "seasonInfos", "thumbnail", "parentalRating")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.OnVODSeries {
      var id: String? = null
      var title: String? = null
      var episodeCount: Int? = null
      var seasonInfos: List<GetRecordingDetailQuery.SeasonInfo>? = null
      var thumbnail: GetRecordingDetailQuery.Thumbnail4? = null
      var parentalRating: GetRecordingDetailQuery.ParentalRating3? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> episodeCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // nullable() sits outside list(), so the list as a whole may be null while each element
          // must be a non-null object. [null] fails, null and [] both succeed.
          3 -> seasonInfos = SeasonInfo.obj().list().nullable().fromJson(reader, customScalarAdapters)
          4 -> thumbnail = Thumbnail4.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> parentalRating = ParentalRating3.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.OnVODSeries(
        id = id!!,
        title = title!!,
        episodeCount = episodeCount!!,
        seasonInfos = seasonInfos,
        thumbnail = thumbnail,
        parentalRating = parentalRating!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.OnVODSeries) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("episodeCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.episodeCount)
      writer.name("seasonInfos")
      SeasonInfo.obj().list().nullable().toJson(writer, customScalarAdapters, value.seasonInfos)
      writer.name("thumbnail")
      Thumbnail4.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("parentalRating")
      ParentalRating3.obj().toJson(writer, customScalarAdapters, value.parentalRating)
    }
  }

  /**
   * One season entry in which both counts are optional. {"number":2} gives
   * SeasonInfo(episodeCount=null, number=2).
   */
  object SeasonInfo : Adapter<GetRecordingDetailQuery.SeasonInfo> {
    val RESPONSE_NAMES: List<String> = listOf("episodeCount", "number")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.SeasonInfo {
      var episodeCount: Int? = null
      var number: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> episodeCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> number = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.SeasonInfo(
        episodeCount = episodeCount,
        number = number,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.SeasonInfo) {
      writer.name("episodeCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.episodeCount)
      writer.name("number")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.number)
    }
  }

  /**
   * Thumbnail of a VOD series node, with an optional url.
   */
  object Thumbnail4 : Adapter<GetRecordingDetailQuery.Thumbnail4> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.Thumbnail4 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.Thumbnail4(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.Thumbnail4) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Parental rating of a VOD series node, with all three fields required.
   */
  object ParentalRating3 : Adapter<GetRecordingDetailQuery.ParentalRating3> {
    val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.ParentalRating3 {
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

      return GetRecordingDetailQuery.ParentalRating3(
        rank = rank!!,
        adult = adult!!,
        id = id!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.ParentalRating3) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Reads a series-typed node. id, title, episodeCount, content and parentalRating are required,
   * while subtitle, thumbnail and channel are optional. content holds a single required kind, so
   * {"kind": ...} is its minimum.
   */
  object OnSeries : Adapter<GetRecordingDetailQuery.OnSeries> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "subtitle", "episodeCount", "thumbnail", "content", "parentalRating", "channel")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.OnSeries {
      var id: String? = null
      var title: String? = null
      var subtitle: String? = null
      var episodeCount: Int? = null
      var thumbnail: GetRecordingDetailQuery.Thumbnail5? = null
      var content: GetRecordingDetailQuery.Content? = null
      var parentalRating: GetRecordingDetailQuery.ParentalRating4? = null
      var channel: GetRecordingDetailQuery.Channel2? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> episodeCount = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> thumbnail = Thumbnail5.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> content = Content.obj().fromJson(reader, customScalarAdapters)
          6 -> parentalRating = ParentalRating4.obj().fromJson(reader, customScalarAdapters)
          7 -> channel = Channel2.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.OnSeries(
        id = id!!,
        title = title!!,
        subtitle = subtitle,
        episodeCount = episodeCount!!,
        thumbnail = thumbnail,
        content = content!!,
        parentalRating = parentalRating!!,
        channel = channel,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.OnSeries) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("subtitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
      writer.name("episodeCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.episodeCount)
      writer.name("thumbnail")
      Thumbnail5.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("content")
      Content.obj().toJson(writer, customScalarAdapters, value.content)
      writer.name("parentalRating")
      ParentalRating4.obj().toJson(writer, customScalarAdapters, value.parentalRating)
      writer.name("channel")
      Channel2.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
    }
  }

  /**
   * Thumbnail of a series node, with an optional url.
   */
  object Thumbnail5 : Adapter<GetRecordingDetailQuery.Thumbnail5> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.Thumbnail5 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.Thumbnail5(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.Thumbnail5) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Holds only a required kind, decoded by IdValueAdapter into a ContentFolderKind. A content
   * object without "kind" fails at kind!!.
   */
  object Content : Adapter<GetRecordingDetailQuery.Content> {
    val RESPONSE_NAMES: List<String> = listOf("kind")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.Content {
      var kind: ContentFolderKind? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> kind = IdValueAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.Content(
        kind = kind!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.Content) {
      writer.name("kind")
      IdValueAdapter.toJson(writer, customScalarAdapters, value.kind)
    }
  }

  /**
   * Parental rating of a series node, with all three fields required.
   */
  object ParentalRating4 : Adapter<GetRecordingDetailQuery.ParentalRating4> {
    val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.ParentalRating4 {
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

      return GetRecordingDetailQuery.ParentalRating4(
        rank = rank!!,
        adult = adult!!,
        id = id!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.ParentalRating4) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Channel of a series node. id is required and logo optional, with the logo read by Logo2.
   */
  object Channel2 : Adapter<GetRecordingDetailQuery.Channel2> {
    val RESPONSE_NAMES: List<String> = listOf("id", "logo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.Channel2 {
      var id: String? = null
      var logo: GetRecordingDetailQuery.Logo2? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> logo = Logo2.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.Channel2(
        id = id!!,
        logo = logo,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.Channel2) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("logo")
      Logo2.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
    }
  }

  /**
   * Logo of a series node's channel. url is optional, so an empty object parses.
   */
  object Logo2 : Adapter<GetRecordingDetailQuery.Logo2> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.Logo2 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.Logo2(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.Logo2) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * The network-recording fragment reached through folder items. It selects seven fields, compared
   * with twelve in OnNetworkRecording. id, start, end, status, personalRecordingInfo and event are
   * required, and only channel is optional.
   */
  object OnNetworkRecording1 : Adapter<GetRecordingDetailQuery.OnNetworkRecording1> {
    val RESPONSE_NAMES: List<String> = listOf("id", "start", "end", "status", "personalRecordingInfo", "channel", "event")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.OnNetworkRecording1 {
      var id: String? = null
      var start: Date? = null
      var end: Date? = null
      var status: RecordingStatus? = null
      var personalRecordingInfo: GetRecordingDetailQuery.PersonalRecordingInfo1? = null
      var channel: GetRecordingDetailQuery.Channel3? = null
      var event: GetRecordingDetailQuery.Event1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> start = DateAdapter.fromJson(reader, customScalarAdapters)
          2 -> end = DateAdapter.fromJson(reader, customScalarAdapters)
          3 -> status = SlugValueAdapter.fromJson(reader, customScalarAdapters)
          // Uses PersonalRecordingInfo1, which has just bookmark and favourited, not the five
          // fields of PersonalRecordingInfo.
          4 -> personalRecordingInfo = PersonalRecordingInfo1.obj().fromJson(reader, customScalarAdapters)
          5 -> channel = Channel3.obj().nullable().fromJson(reader, customScalarAdapters)
          6 -> event = Event1.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.OnNetworkRecording1(
        id = id!!,
        start = start!!,
        end = end!!,
        status = status!!,
        personalRecordingInfo = personalRecordingInfo!!,
        channel = channel,
        event = event!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.OnNetworkRecording1) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("start")
      DateAdapter.toJson(writer, customScalarAdapters, value.start)
      writer.name("end")
      DateAdapter.toJson(writer, customScalarAdapters, value.end)
      writer.name("status")
      SlugValueAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("personalRecordingInfo")
      PersonalRecordingInfo1.obj().toJson(writer, customScalarAdapters, value.personalRecordingInfo)
      writer.name("channel")
      Channel3.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
      writer.name("event")
      Event1.obj().toJson(writer, customScalarAdapters, value.event)
    }
  }

  /**
   * Two fields: an optional bookmark and a required favourited. {"favourited":true} gives
   * bookmark=null.
   */
  object PersonalRecordingInfo1 : Adapter<GetRecordingDetailQuery.PersonalRecordingInfo1> {
    val RESPONSE_NAMES: List<String> = listOf("bookmark", "favourited")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.PersonalRecordingInfo1 {
      var bookmark: GetRecordingDetailQuery.Bookmark3? = null
      var favourited: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> bookmark = Bookmark3.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.PersonalRecordingInfo1(
        bookmark = bookmark,
        favourited = favourited!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.PersonalRecordingInfo1) {
      writer.name("bookmark")
      Bookmark3.obj().nullable().toJson(writer, customScalarAdapters, value.bookmark)
      writer.name("favourited")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
    }
  }

  /**
   * Bookmark inside a folder item's recording info. position is required.
   */
  object Bookmark3 : Adapter<GetRecordingDetailQuery.Bookmark3> {
    val RESPONSE_NAMES: List<String> = listOf("position")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.Bookmark3 {
      var position: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> position = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.Bookmark3(
        position = position!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.Bookmark3) {
      writer.name("position")
      IntAdapter.toJson(writer, customScalarAdapters, value.position)
    }
  }

  /**
   * Channel of a folder item's recording. id is required and logo optional.
   */
  object Channel3 : Adapter<GetRecordingDetailQuery.Channel3> {
    val RESPONSE_NAMES: List<String> = listOf("id", "logo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.Channel3 {
      var id: String? = null
      var logo: GetRecordingDetailQuery.Logo3? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> logo = Logo3.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.Channel3(
        id = id!!,
        logo = logo,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.Channel3) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("logo")
      Logo3.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
    }
  }

  /**
   * Logo of that channel, with an optional url.
   */
  object Logo3 : Adapter<GetRecordingDetailQuery.Logo3> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.Logo3 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.Logo3(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.Logo3) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Event of a folder item's recording. id, title, start, end and parentalRating are required, and
   * the two start-over Ints, thumbnail and eventEntitlements are optional. Unlike Event it has no
   * blackout or eventMetadata, so those keys are not collected.
   */
  object Event1 : Adapter<GetRecordingDetailQuery.Event1> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "start", "end", "startOverTVBeforeTime", "startOverTVAfterTime", "thumbnail", "eventEntitlements", "parentalRating")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.Event1 {
      var id: String? = null
      var title: String? = null
      var start: Date? = null
      var end: Date? = null
      var startOverTVBeforeTime: Int? = null
      var startOverTVAfterTime: Int? = null
      var thumbnail: GetRecordingDetailQuery.Thumbnail6? = null
      var eventEntitlements: GetRecordingDetailQuery.EventEntitlements1? = null
      var parentalRating: GetRecordingDetailQuery.ParentalRating5? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> start = DateAdapter.fromJson(reader, customScalarAdapters)
          3 -> end = DateAdapter.fromJson(reader, customScalarAdapters)
          4 -> startOverTVBeforeTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> startOverTVAfterTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> thumbnail = Thumbnail6.obj().nullable().fromJson(reader, customScalarAdapters)
          // eventEntitlements may be null. When present, EventEntitlements1 requires all four of
          // its fields, including ppvTV.
          7 -> eventEntitlements = EventEntitlements1.obj().nullable().fromJson(reader, customScalarAdapters)
          8 -> parentalRating = ParentalRating5.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.Event1(
        id = id!!,
        title = title!!,
        start = start!!,
        end = end!!,
        startOverTVBeforeTime = startOverTVBeforeTime,
        startOverTVAfterTime = startOverTVAfterTime,
        thumbnail = thumbnail,
        eventEntitlements = eventEntitlements,
        parentalRating = parentalRating!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.Event1) {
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
      Thumbnail6.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("eventEntitlements")
      EventEntitlements1.obj().nullable().toJson(writer, customScalarAdapters, value.eventEntitlements)
      writer.name("parentalRating")
      ParentalRating5.obj().toJson(writer, customScalarAdapters, value.parentalRating)
    }
  }

  /**
   * Thumbnail of that event, with an optional url.
   */
  object Thumbnail6 : Adapter<GetRecordingDetailQuery.Thumbnail6> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.Thumbnail6 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.Thumbnail6(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.Thumbnail6) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Four required fields: three booleans and a date. Example: an object with catchupTV, restartTV
   * and catchupTVAvailableUntil but without ppvTV fails at ppvTV!!, even though EventEntitlements2
   * would accept the same three keys.
   */
  object EventEntitlements1 : Adapter<GetRecordingDetailQuery.EventEntitlements1> {
    val RESPONSE_NAMES: List<String> = listOf("catchupTV", "restartTV", "catchupTVAvailableUntil", "ppvTV")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.EventEntitlements1 {
      var catchupTV: Boolean? = null
      var restartTV: Boolean? = null
      var catchupTVAvailableUntil: Date? = null
      var ppvTV: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> catchupTV = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> restartTV = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> catchupTVAvailableUntil = DateAdapter.fromJson(reader, customScalarAdapters)
          3 -> ppvTV = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.EventEntitlements1(
        catchupTV = catchupTV!!,
        restartTV = restartTV!!,
        catchupTVAvailableUntil = catchupTVAvailableUntil!!,
        ppvTV = ppvTV!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.EventEntitlements1) {
      writer.name("catchupTV")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.catchupTV)
      writer.name("restartTV")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.restartTV)
      writer.name("catchupTVAvailableUntil")
      DateAdapter.toJson(writer, customScalarAdapters, value.catchupTVAvailableUntil)
      writer.name("ppvTV")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.ppvTV)
    }
  }

  /**
   * Parental rating of a folder item's recording event. rank, adult and id are required.
   */
  object ParentalRating5 : Adapter<GetRecordingDetailQuery.ParentalRating5> {
    val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.ParentalRating5 {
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

      return GetRecordingDetailQuery.ParentalRating5(
        rank = rank!!,
        adult = adult!!,
        id = id!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.ParentalRating5) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Reads an event-typed node. id, title, start, end, ppv and parentalRating are required. The
   * start-over Ints, thumbnail, eventEntitlements, personalEventInfo and channel are optional. ppv
   * is a plain boolean, so a missing ppv fails the parse.
   */
  object OnEvent : Adapter<GetRecordingDetailQuery.OnEvent> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "start", "end", "ppv", "startOverTVBeforeTime", "startOverTVAfterTime", "thumbnail", "parentalRating", "eventEntitlements", "personalEventInfo", "channel")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.OnEvent {
      var id: String? = null
      var title: String? = null
      var start: Date? = null
      var end: Date? = null
      var ppv: Boolean? = null
      var startOverTVBeforeTime: Int? = null
      var startOverTVAfterTime: Int? = null
      var thumbnail: GetRecordingDetailQuery.Thumbnail7? = null
      var parentalRating: GetRecordingDetailQuery.ParentalRating6? = null
      var eventEntitlements: GetRecordingDetailQuery.EventEntitlements2? = null
      var personalEventInfo: GetRecordingDetailQuery.PersonalEventInfo1? = null
      var channel: GetRecordingDetailQuery.Channel4? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> start = DateAdapter.fromJson(reader, customScalarAdapters)
          3 -> end = DateAdapter.fromJson(reader, customScalarAdapters)
          4 -> ppv = BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> startOverTVBeforeTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> startOverTVAfterTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          7 -> thumbnail = Thumbnail7.obj().nullable().fromJson(reader, customScalarAdapters)
          8 -> parentalRating = ParentalRating6.obj().fromJson(reader, customScalarAdapters)
          9 -> eventEntitlements = EventEntitlements2.obj().nullable().fromJson(reader, customScalarAdapters)
          // personalEventInfo may be null. When present it can hold a list of recordings, each
          // resolved by type through Recording1.
          10 -> personalEventInfo = PersonalEventInfo1.obj().nullable().fromJson(reader, customScalarAdapters)
          11 -> channel = Channel4.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.OnEvent(
        id = id!!,
        title = title!!,
        start = start!!,
        end = end!!,
        ppv = ppv!!,
        startOverTVBeforeTime = startOverTVBeforeTime,
        startOverTVAfterTime = startOverTVAfterTime,
        thumbnail = thumbnail,
        parentalRating = parentalRating!!,
        eventEntitlements = eventEntitlements,
        personalEventInfo = personalEventInfo,
        channel = channel,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.OnEvent) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("start")
      DateAdapter.toJson(writer, customScalarAdapters, value.start)
      writer.name("end")
      DateAdapter.toJson(writer, customScalarAdapters, value.end)
      writer.name("ppv")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.ppv)
      writer.name("startOverTVBeforeTime")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.startOverTVBeforeTime)
      writer.name("startOverTVAfterTime")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.startOverTVAfterTime)
      writer.name("thumbnail")
      Thumbnail7.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("parentalRating")
      ParentalRating6.obj().toJson(writer, customScalarAdapters, value.parentalRating)
      writer.name("eventEntitlements")
      EventEntitlements2.obj().nullable().toJson(writer, customScalarAdapters, value.eventEntitlements)
      writer.name("personalEventInfo")
      PersonalEventInfo1.obj().nullable().toJson(writer, customScalarAdapters, value.personalEventInfo)
      writer.name("channel")
      Channel4.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
    }
  }

  /**
   * Thumbnail of an event node, with an optional url.
   */
  object Thumbnail7 : Adapter<GetRecordingDetailQuery.Thumbnail7> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.Thumbnail7 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.Thumbnail7(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.Thumbnail7) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Parental rating of an event node, with all three fields required.
   */
  object ParentalRating6 : Adapter<GetRecordingDetailQuery.ParentalRating6> {
    val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.ParentalRating6 {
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

      return GetRecordingDetailQuery.ParentalRating6(
        rank = rank!!,
        adult = adult!!,
        id = id!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.ParentalRating6) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Three required fields, with no ppvTV and no network-recording entries.
   * {"catchupTV":true,"restartTV":false,"catchupTVAvailableUntil":...} is the minimum accepted
   * object.
   */
  object EventEntitlements2 : Adapter<GetRecordingDetailQuery.EventEntitlements2> {
    val RESPONSE_NAMES: List<String> = listOf("catchupTV", "restartTV", "catchupTVAvailableUntil")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.EventEntitlements2 {
      var catchupTV: Boolean? = null
      var restartTV: Boolean? = null
      var catchupTVAvailableUntil: Date? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> catchupTV = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> restartTV = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> catchupTVAvailableUntil = DateAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.EventEntitlements2(
        catchupTV = catchupTV!!,
        restartTV = restartTV!!,
        catchupTVAvailableUntil = catchupTVAvailableUntil!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.EventEntitlements2) {
      writer.name("catchupTV")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.catchupTV)
      writer.name("restartTV")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.restartTV)
      writer.name("catchupTVAvailableUntil")
      DateAdapter.toJson(writer, customScalarAdapters, value.catchupTVAvailableUntil)
    }
  }

  /**
   * The user's state for an event node. favourited is required, while bookmark and recordings are
   * optional.
   */
  object PersonalEventInfo1 : Adapter<GetRecordingDetailQuery.PersonalEventInfo1> {
    val RESPONSE_NAMES: List<String> = listOf("bookmark", "favourited", "recordings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.PersonalEventInfo1 {
      var bookmark: GetRecordingDetailQuery.Bookmark4? = null
      var favourited: Boolean? = null
      var recordings: List<GetRecordingDetailQuery.Recording1>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> bookmark = Bookmark4.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // Each element of the array gets its own obj(true) buffer, so Recording1 can rewind
          // within that element only. A null array gives null, but a null element fails.
          2 -> recordings = Recording1.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.PersonalEventInfo1(
        bookmark = bookmark,
        favourited = favourited!!,
        recordings = recordings,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.PersonalEventInfo1) {
      writer.name("bookmark")
      Bookmark4.obj().nullable().toJson(writer, customScalarAdapters, value.bookmark)
      writer.name("favourited")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
      writer.name("recordings")
      Recording1.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.recordings)
    }
  }

  /**
   * Bookmark on an event node, with a required position.
   */
  object Bookmark4 : Adapter<GetRecordingDetailQuery.Bookmark4> {
    val RESPONSE_NAMES: List<String> = listOf("position")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.Bookmark4 {
      var position: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> position = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.Bookmark4(
        position = position!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.Bookmark4) {
      writer.name("position")
      IntAdapter.toJson(writer, customScalarAdapters, value.position)
    }
  }

  /**
   * Resolves each recording attached to an event node by __typename, in the same way as Recording.
   * Only "NetworkRecording" fills onNetworkRecording, here through the smaller
   * OnNetworkRecording2. An element of any other type keeps just its type name.
   */
  object Recording1 : Adapter<GetRecordingDetailQuery.Recording1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.Recording1 {
      var ___typename: String? = null
      var onNetworkRecording: GetRecordingDetailQuery.OnNetworkRecording2? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An array element without __typename fails here, and the whole response fails with it.
      check(___typename != null) {
        "__typename was not found"
      }

      if (possibleTypes("NetworkRecording").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        // Rewinds within the element buffered by obj(true) at the call site, so
        // OnNetworkRecording2 reads this element's fields from the start.
        reader.rewind()
        onNetworkRecording = OnNetworkRecording2.fromJson(reader, customScalarAdapters)
      }

      return GetRecordingDetailQuery.Recording1(
        __typename = ___typename!!,
        onNetworkRecording = onNetworkRecording,
      )
    }

    /**
     * Writes __typename followed by the fragment's four fields in the same object. When the
     * fragment is null, only the type name is written.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.Recording1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.onNetworkRecording != null) {
        OnNetworkRecording2.toJson(writer, customScalarAdapters, value.onNetworkRecording)
      }
    }
  }

  /**
   * Four required fields. Keys are listed id, status, start, end, unlike the id, start, end,
   * status order of the other recording fragments, which affects only the written order.
   */
  object OnNetworkRecording2 : Adapter<GetRecordingDetailQuery.OnNetworkRecording2> {
    val RESPONSE_NAMES: List<String> = listOf("id", "status", "start", "end")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.OnNetworkRecording2 {
      var id: String? = null
      var status: RecordingStatus? = null
      var start: Date? = null
      var end: Date? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> status = SlugValueAdapter.fromJson(reader, customScalarAdapters)
          2 -> start = DateAdapter.fromJson(reader, customScalarAdapters)
          3 -> end = DateAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.OnNetworkRecording2(
        id = id!!,
        status = status!!,
        start = start!!,
        end = end!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.OnNetworkRecording2) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("status")
      SlugValueAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("start")
      DateAdapter.toJson(writer, customScalarAdapters, value.start)
      writer.name("end")
      DateAdapter.toJson(writer, customScalarAdapters, value.end)
    }
  }

  /**
   * Channel of an event node. id is required and logo optional, read by Logo4.
   */
  object Channel4 : Adapter<GetRecordingDetailQuery.Channel4> {
    val RESPONSE_NAMES: List<String> = listOf("id", "logo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.Channel4 {
      var id: String? = null
      var logo: GetRecordingDetailQuery.Logo4? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> logo = Logo4.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.Channel4(
        id = id!!,
        logo = logo,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.Channel4) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("logo")
      Logo4.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
    }
  }

  /**
   * Logo of an event node's channel, with an optional url.
   */
  object Logo4 : Adapter<GetRecordingDetailQuery.Logo4> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.Logo4 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.Logo4(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.Logo4) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Reads a channel-product node. id, title and kind are required, and thumbnail is optional. kind
   * is decoded into a ProductKind by ContentRatingEnumAdapter.instance, an adapter held in a
   * property rather than an object like the others.
   */
  object OnChannelProduct : Adapter<GetRecordingDetailQuery.OnChannelProduct> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "kind", "thumbnail")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.OnChannelProduct {
      var id: String? = null
      var title: String? = null
      var kind: ProductKind? = null
      var thumbnail: GetRecordingDetailQuery.Thumbnail8? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // No nullable() wrapper is used, so what a JSON null does depends on
          // ContentRatingEnumAdapter. A missing "kind" still fails at kind!!.
          2 -> kind = ContentRatingEnumAdapter.instance.fromJson(reader, customScalarAdapters)
          3 -> thumbnail = Thumbnail8.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.OnChannelProduct(
        id = id!!,
        title = title!!,
        kind = kind!!,
        thumbnail = thumbnail,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.OnChannelProduct) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("kind")
      ContentRatingEnumAdapter.instance.toJson(writer, customScalarAdapters, value.kind)
      writer.name("thumbnail")
      Thumbnail8.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
    }
  }

  /**
   * Thumbnail of a channel-product node. url is optional, so {} gives Thumbnail8(url=null).
   */
  object Thumbnail8 : Adapter<GetRecordingDetailQuery.Thumbnail8> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.Thumbnail8 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecordingDetailQuery.Thumbnail8(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.Thumbnail8) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
