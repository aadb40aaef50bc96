/*
 * Converts the JSON response of SingleDetailsPageQuery to and from its Kotlin model classes, with
 * one adapter object per selection set, nested in the same shape as the response. Reading starts
 * at Data, which hands the "event" object to Event, and each adapter passes every nested object or
 * list to the adapter of that child through the obj(), list() and nullable() wrappers, so the call
 * tree follows the JSON tree. Every fromJson fills nullable locals in a selectName loop in
 * whatever order the keys arrive, then builds the model, using !! to demand required fields.
 * Recording and Node1 first read only __typename, then rewind the reader so type-specific adapters
 * can parse the same object again, which is why their callers wrap them in obj(true). The toJson
 * methods walk the same tree in the fixed order of each RESPONSE_NAMES list, writing names and
 * values into an object opened by the enclosing wrapper.
 */
package app.graphql.adapter

import adapters.IdValueAdapter
import adapters.SlugValueAdapter
import app.graphql.types.ContentFolderKind
import app.graphql.types.RecordingStatus
import app.vod.SingleDetailsPageQuery
import com.apollographql.apollo3.adapter.DateAdapter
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
import java.util.Date

/**
 * Serves only as a namespace. The nested adapters hold no mutable fields, and every value under
 * construction lives in the locals of a single fromJson call, so nothing carries over from one
 * response to the next.
 */
object SingleDetailsPageQueryResponseAdapter {
  /**
   * Root adapter for the data object of the response. Its one field, event, is optional, so both
   * "event": null and a data object with no event key give Data(event = null) rather than an
   * error.
   */
  object Data : Adapter<SingleDetailsPageQuery.Data> {
    /**
     * Each list position is the index selectName returns for that key, and the when branches in
     * fromJson match on those numbers. Inserting or reordering a name here means renumbering the
     * branches with it, and the same holds for every RESPONSE_NAMES list below.
     */
    val RESPONSE_NAMES: List<String> = listOf("event")

    /**
     * Reads straight from the current object without calling beginObject or endObject. The braces
     * are handled by whoever wraps this adapter, in the same way that obj() handles them for the
     * child adapters called from here.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.Data {
      var event: SingleDetailsPageQuery.Event? = null

      // Reads key after key until selectName yields an index that no branch lists, such as -1 once
      // no listed name is left in the object. selectName passes over keys that are not in
      // RESPONSE_NAMES, so extra server fields do not stop decoding. Every object adapter in this
      // file uses this loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The event object goes through obj(), which opens and closes its braces around
          // Event.fromJson, and through nullable(), which maps a JSON null to null. A repeated key
          // simply overwrites the earlier value, as in every other loop here.
          0 -> event = Event.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // No !! is applied because event is optional, so an empty data object still produces a valid
      // Data.
      return SingleDetailsPageQuery.Data(
        event = event,
      )
    }

    /**
     * Always emits the event key, writing null when value.event is null. Serialising a Data that
     * was decoded from an object without that key therefore adds "event": null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.Data) {
      writer.name("event")
      Event.obj().nullable().toJson(writer, customScalarAdapters, value.event)
    }
  }

  /**
   * Adapter for the event at the root of the response. Of its fifteen names, seven are required
   * (id, title, start, end, parentalRating, metadata and __typename), and the other eight may be
   * null or missing.
   */
  object Event : Adapter<SingleDetailsPageQuery.Event> {
    /**
     * __typename sits at index 14 here, yet matching is by name, so the key may appear at any
     * position in the JSON object. This adapter stores it but does not branch on it.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "start", "end", "startOverTVBeforeTime", "startOverTVAfterTime", "thumbnail", "backgroundImage", "personalEventInfo", "parentalRating", "metadata", "entitlements", "channel", "relatedContent", "__typename")

    /**
     * Every local starts as null, so a missing key and an explicit JSON null give the same result
     * for a nullable field. Required fields are only checked after the loop, when the constructor
     * arguments apply !!.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.Event {
      var id: String? = null
      var title: String? = null
      // start and end are read with DateAdapter into java.util.Date. Because DateAdapter is not
      // wrapped in nullable() here, both are treated as required, in contrast with
      // Item.playbackAvailableUntil.
      var start: Date? = null
      var end: Date? = null
      // The start-over values use NullableIntAdapter, which already accepts a JSON null. They
      // therefore need no nullable() wrapper and may stay null in the model.
      var startOverTVBeforeTime: Int? = null
      var startOverTVAfterTime: Int? = null
      var thumbnail: SingleDetailsPageQuery.Thumbnail? = null
      var backgroundImage: SingleDetailsPageQuery.BackgroundImage? = null
      var personalEventInfo: SingleDetailsPageQuery.PersonalEventInfo? = null
      var parentalRating: SingleDetailsPageQuery.ParentalRating? = null
      var metadata: SingleDetailsPageQuery.Metadata? = null
      var entitlements: SingleDetailsPageQuery.Entitlements? = null
      var channel: SingleDetailsPageQuery.Channel? = null
      var relatedContent: SingleDetailsPageQuery.RelatedContent? = null
      var ___typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> start = DateAdapter.fromJson(reader, customScalarAdapters)
          3 -> end = DateAdapter.fromJson(reader, customScalarAdapters)
          4 -> startOverTVBeforeTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> startOverTVAfterTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // Optional child objects use obj().nullable(). nullable() passes a JSON null through as
          // null, and only for a real object does obj() open it and call the child adapter.
          6 -> thumbnail = Thumbnail.obj().nullable().fromJson(reader, customScalarAdapters)
          7 -> backgroundImage = BackgroundImage.obj().nullable().fromJson(reader, customScalarAdapters)
          8 -> personalEventInfo = PersonalEventInfo.obj().nullable().fromJson(reader, customScalarAdapters)
          // parentalRating and metadata are read with obj() alone, with no nullable(), so they
          // must arrive as JSON objects. If either key is absent, the !! at construction catches
          // it.
          9 -> parentalRating = ParentalRating.obj().fromJson(reader, customScalarAdapters)
          10 -> metadata = Metadata.obj().fromJson(reader, customScalarAdapters)
          11 -> entitlements = Entitlements.obj().nullable().fromJson(reader, customScalarAdapters)
          12 -> channel = Channel.obj().nullable().fromJson(reader, customScalarAdapters)
          13 -> relatedContent = RelatedContent.obj().nullable().fromJson(reader, customScalarAdapters)
          // StringAdapter makes __typename a required string. An explicit null is not accepted,
          // and a missing key fails at ___typename!! below.
          14 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Worked case: a payload with every key except personalEventInfo yields an Event whose
      // personalEventInfo is null. A payload without metadata throws a NullPointerException at
      // metadata!!, even though all other fields were read successfully.
      return SingleDetailsPageQuery.Event(
        id = id!!,
        title = title!!,
        start = start!!,
        end = end!!,
        startOverTVBeforeTime = startOverTVBeforeTime,
        startOverTVAfterTime = startOverTVAfterTime,
        thumbnail = thumbnail,
        backgroundImage = backgroundImage,
        personalEventInfo = personalEventInfo,
        parentalRating = parentalRating!!,
        metadata = metadata!!,
        entitlements = entitlements,
        channel = channel,
        relatedContent = relatedContent,
        __typename = ___typename!!,
      )
    }

    /**
     * Writes all fifteen keys in RESPONSE_NAMES order, whatever order they were read in, and
     * writes null for absent optional children. It relies on the enclosing obj() wrapper to open
     * and close the event object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.Event) {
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
      Thumbnail.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("backgroundImage")
      BackgroundImage.obj().nullable().toJson(writer, customScalarAdapters, value.backgroundImage)
      writer.name("personalEventInfo")
      PersonalEventInfo.obj().nullable().toJson(writer, customScalarAdapters, value.personalEventInfo)
      writer.name("parentalRating")
      // Required children are written through obj() without nullable(), mirroring fromJson. The
      // model value here is never null, because the constructor already rejected a missing one.
      ParentalRating.obj().toJson(writer, customScalarAdapters, value.parentalRating)
      writer.name("metadata")
      Metadata.obj().toJson(writer, customScalarAdapters, value.metadata)
      writer.name("entitlements")
      Entitlements.obj().nullable().toJson(writer, customScalarAdapters, value.entitlements)
      writer.name("channel")
      Channel.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
      writer.name("relatedContent")
      RelatedContent.obj().nullable().toJson(writer, customScalarAdapters, value.relatedContent)
      writer.name("__typename")
      // __typename is written last, matching its position at index 14 in RESPONSE_NAMES.
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Reads the optional url of the event thumbnail. {}, {"url": null} and an object without url all
   * give Thumbnail(url = null).
   */
  object Thumbnail : Adapter<SingleDetailsPageQuery.Thumbnail> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.Thumbnail {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Builds the model even when url never appeared, since this adapter has no required field.
      return SingleDetailsPageQuery.Thumbnail(
        url = url,
      )
    }

    /**
     * Always writes the url key, so a Thumbnail with a null url serialises as {"url": null}.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.Thumbnail) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Reads the same single optional url as Thumbnail but is tied to the BackgroundImage model type.
   * The two adapters are not interchangeable even though their JSON shapes match.
   */
  object BackgroundImage : Adapter<SingleDetailsPageQuery.BackgroundImage> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.BackgroundImage {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SingleDetailsPageQuery.BackgroundImage(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.BackgroundImage) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Per-user state for the top-level event: an optional bookmark, a required favourited flag and
   * an optional list of recordings.
   */
  object PersonalEventInfo : Adapter<SingleDetailsPageQuery.PersonalEventInfo> {
    val RESPONSE_NAMES: List<String> = listOf("bookmark", "favourited", "recordings")

    /**
     * favourited is the only required field of the three, so {"favourited": true} alone is enough
     * to build a PersonalEventInfo with a null bookmark and null recordings.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.PersonalEventInfo {
      var bookmark: SingleDetailsPageQuery.Bookmark? = null
      var favourited: Boolean? = null
      var recordings: List<SingleDetailsPageQuery.Recording>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> bookmark = Bookmark.obj().nullable().fromJson(reader, customScalarAdapters)
          // BooleanAdapter takes no null, and the !! below throws if the key is absent, so
          // favourited must be a real boolean.
          1 -> favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // Recording.fromJson calls reader.rewind() after reading __typename, so every element
          // must come through the buffered obj(true) wrapper that makes that rewind possible.
          // list() reads the array and nullable() admits a JSON null for the whole list, but the
          // elements themselves are not nullable.
          2 -> recordings = Recording.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An empty JSON array gives an empty list, while a null or missing recordings key gives
      // null, so callers can tell the two cases apart.
      return SingleDetailsPageQuery.PersonalEventInfo(
        bookmark = bookmark,
        favourited = favourited!!,
        recordings = recordings,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.PersonalEventInfo) {
      writer.name("bookmark")
      Bookmark.obj().nullable().toJson(writer, customScalarAdapters, value.bookmark)
      writer.name("favourited")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
      writer.name("recordings")
      // Writes recordings with the same buffered obj(true) wrapper that is used for reading, which
      // keeps both directions consistent.
      Recording.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.recordings)
    }
  }

  /**
   * Bookmark of the top-level event. position is a required Int, so {"position": 120} gives
   * Bookmark(position = 120), while {} fails at position!! and {"position": null} fails in
   * IntAdapter.
   */
  object Bookmark : Adapter<SingleDetailsPageQuery.Bookmark> {
    val RESPONSE_NAMES: List<String> = listOf("position")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.Bookmark {
      var position: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> position = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SingleDetailsPageQuery.Bookmark(
        position = position!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.Bookmark) {
      writer.name("position")
      IntAdapter.toJson(writer, customScalarAdapters, value.position)
    }
  }

  /**
   * Element adapter for the recordings list, whose entries may be of different types. It reads
   * only __typename; when that type is NetworkRecording, it rewinds and parses the same object
   * again into onNetworkRecording. For any other type, the result carries only __typename.
   */
  object Recording : Adapter<SingleDetailsPageQuery.Recording> {
    /**
     * Only __typename is listed, so the first pass over the recording object skips every other key
     * and keeps just the type name.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.Recording {
      var ___typename: String? = null
      // Stays null unless the NetworkRecording test below passes.
      var onNetworkRecording: SingleDetailsPageQuery.OnNetworkRecording? = null

      // This pass runs to the end of the object, wherever __typename sits in it, so afterwards the
      // reader has consumed every key. That is why the type-specific read below must rewind first.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Stops with IllegalStateException("__typename was not found") before any type test, because
      // the branch decision depends on the concrete type name. A recording object without
      // __typename cannot be decoded at all.
      check(___typename != null) {
        "__typename was not found"
      }

      // possibleTypes builds a condition that holds when the type name just read is one of the
      // names it lists, here only NetworkRecording. For example, __typename "NetworkRecording"
      // passes and fills onNetworkRecording, while any other name skips the block.
      if (possibleTypes("NetworkRecording").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        // Moves the buffered reader back to the start of this object, so that OnNetworkRecording
        // can read id, status and personalRecordingInfo, which the first pass skipped. This relies
        // on the obj(true) wrapper at the call site, which buffered the object.
        reader.rewind()
        // OnNetworkRecording is called directly rather than through obj(), because the reader is
        // already inside the object. It reads to the end again, leaving the reader where the
        // enclosing wrapper expects to close the object.
        onNetworkRecording = OnNetworkRecording.fromJson(reader, customScalarAdapters)
      }

      // The !! on ___typename cannot throw here, since the check above has already proved it
      // non-null.
      return SingleDetailsPageQuery.Recording(
        __typename = ___typename!!,
        onNetworkRecording = onNetworkRecording,
      )
    }

    /**
     * Writes __typename and then, if present, the NetworkRecording fields straight into the same
     * JSON object. Such a recording therefore comes out flat, with __typename, id, status and
     * personalRecordingInfo side by side rather than nested under another key.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.Recording) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.onNetworkRecording != null) {
        OnNetworkRecording.toJson(writer, customScalarAdapters, value.onNetworkRecording)
      }
    }
  }

  /**
   * Type-specific fields of a recording whose __typename is NetworkRecording, read from the
   * rewound object. id, status and personalRecordingInfo are all required. Its RESPONSE_NAMES omit
   * __typename, so the type name is skipped on this second pass.
   */
  object OnNetworkRecording : Adapter<SingleDetailsPageQuery.OnNetworkRecording> {
    val RESPONSE_NAMES: List<String> = listOf("id", "status", "personalRecordingInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.OnNetworkRecording {
      var id: String? = null
      var status: RecordingStatus? = null
      var personalRecordingInfo: SingleDetailsPageQuery.PersonalRecordingInfo? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // SlugValueAdapter from the adapters package turns status into a RecordingStatus, and
          // toJson writes it back with the same adapter. A missing status fails at status!!.
          1 -> status = SlugValueAdapter.fromJson(reader, customScalarAdapters)
          // personalRecordingInfo is read with obj() alone, so it must be a JSON object; a null
          // value is not admitted here.
          2 -> personalRecordingInfo = PersonalRecordingInfo.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SingleDetailsPageQuery.OnNetworkRecording(
        id = id!!,
        status = status!!,
        personalRecordingInfo = personalRecordingInfo!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.OnNetworkRecording) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("status")
      SlugValueAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("personalRecordingInfo")
      PersonalRecordingInfo.obj().toJson(writer, customScalarAdapters, value.personalRecordingInfo)
    }
  }

  /**
   * Per-user details of a recording in the event's recordings list: an optional bookmark and three
   * required flags, partOfSeriesRecording, seasonCancelled and seriesCancelled.
   */
  object PersonalRecordingInfo : Adapter<SingleDetailsPageQuery.PersonalRecordingInfo> {
    val RESPONSE_NAMES: List<String> = listOf("bookmark", "partOfSeriesRecording", "seasonCancelled", "seriesCancelled")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.PersonalRecordingInfo {
      var bookmark: SingleDetailsPageQuery.Bookmark1? = null
      var partOfSeriesRecording: Boolean? = null
      var seasonCancelled: Boolean? = null
      var seriesCancelled: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Uses Bookmark1, which has the same single position field as Bookmark but maps to its
          // own model type for this part of the response.
          0 -> bookmark = Bookmark1.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> partOfSeriesRecording = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> seasonCancelled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> seriesCancelled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Arguments are evaluated in order, so when flags are missing, the first one whose !! fails
      // throws. A payload lacking only seasonCancelled fails there even though the other two flags
      // were present.
      return SingleDetailsPageQuery.PersonalRecordingInfo(
        bookmark = bookmark,
        partOfSeriesRecording = partOfSeriesRecording!!,
        seasonCancelled = seasonCancelled!!,
        seriesCancelled = seriesCancelled!!,
      )
    }

    /**
     * Writes bookmark first, as null when absent, then the three flags in RESPONSE_NAMES order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.PersonalRecordingInfo) {
      writer.name("bookmark")
      Bookmark1.obj().nullable().toJson(writer, customScalarAdapters, value.bookmark)
      writer.name("partOfSeriesRecording")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.partOfSeriesRecording)
      writer.name("seasonCancelled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.seasonCancelled)
      writer.name("seriesCancelled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.seriesCancelled)
    }
  }

  /**
   * Bookmark of a recording's personal info. As in Bookmark, position is a required Int:
   * {"position": 0} gives Bookmark1(position = 0), and zero is accepted like any other value.
   */
  object Bookmark1 : Adapter<SingleDetailsPageQuery.Bookmark1> {
    val RESPONSE_NAMES: List<String> = listOf("position")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.Bookmark1 {
      var position: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> position = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SingleDetailsPageQuery.Bookmark1(
        position = position!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.Bookmark1) {
      writer.name("position")
      IntAdapter.toJson(writer, customScalarAdapters, value.position)
    }
  }

  /**
   * Parental rating of the top-level event, required by Event. rank, adult and id must all be
   * present: {"rank": 12, "adult": false, "id": "r"} gives ParentalRating(rank = 12, adult =
   * false, id = "r"). The values are kept as read, with no range check on rank.
   */
  object ParentalRating : Adapter<SingleDetailsPageQuery.ParentalRating> {
    val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.ParentalRating {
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

      return SingleDetailsPageQuery.ParentalRating(
        rank = rank!!,
        adult = adult!!,
        id = id!!,
      )
    }

    /**
     * Writes rank, adult and id in that order. The same three-field layout recurs in
     * ParentalRating1 to ParentalRating6, each bound to its own model type.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.ParentalRating) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Descriptive metadata of the top-level event. Event requires the object itself, but all of its
   * fields are optional, so an empty object still yields a Metadata with all seven values null.
   */
  object Metadata : Adapter<SingleDetailsPageQuery.Metadata> {
    val RESPONSE_NAMES: List<String> = listOf("shortDescription", "country", "year", "fullDescription", "genre", "seriesInfo", "episodeInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.Metadata {
      var shortDescription: String? = null
      var country: String? = null
      var year: Int? = null
      var fullDescription: String? = null
      var genre: SingleDetailsPageQuery.Genre? = null
      var seriesInfo: SingleDetailsPageQuery.SeriesInfo? = null
      var episodeInfo: SingleDetailsPageQuery.EpisodeInfo? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> shortDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> country = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // year is an optional Int read with NullableIntAdapter, unlike the required Int fields
          // decoded with IntAdapter elsewhere.
          2 -> year = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> fullDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // genre, seriesInfo and episodeInfo may be null, but when present they enforce their own
          // required fields. A genre object without title therefore fails inside Genre, even
          // though genre itself is optional.
          4 -> genre = Genre.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> seriesInfo = SeriesInfo.obj().nullable().fromJson(reader, customScalarAdapters)
          6 -> episodeInfo = EpisodeInfo.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SingleDetailsPageQuery.Metadata(
        shortDescription = shortDescription,
        country = country,
        year = year,
        fullDescription = fullDescription,
        genre = genre,
        seriesInfo = seriesInfo,
        episodeInfo = episodeInfo,
      )
    }

    /**
     * Writes all seven keys, each as null where the model has no value.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.Metadata) {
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
   * Genre of the top-level event. title is required, so a genre object that is present must carry
   * a non-null title string.
   */
  object Genre : Adapter<SingleDetailsPageQuery.Genre> {
    val RESPONSE_NAMES: List<String> = listOf("title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.Genre {
      var title: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SingleDetailsPageQuery.Genre(
        title = title!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.Genre) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Series data for the top-level event. id is required while title may be null, so {"id": "s"}
   * alone gives SeriesInfo(id = "s", title = null).
   */
  object SeriesInfo : Adapter<SingleDetailsPageQuery.SeriesInfo> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.SeriesInfo {
      var id: String? = null
      var title: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SingleDetailsPageQuery.SeriesInfo(
        id = id!!,
        title = title,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.SeriesInfo) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Episode data for the top-level event, with all three fields optional. Its RESPONSE_NAMES order
   * is number, title, season, whereas EpisodeInfo1 uses number, season, title, so title has a
   * different index in each.
   */
  object EpisodeInfo : Adapter<SingleDetailsPageQuery.EpisodeInfo> {
    val RESPONSE_NAMES: List<String> = listOf("number", "title", "season")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.EpisodeInfo {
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

      // Any subset of the three keys, including none, produces a valid EpisodeInfo.
      return SingleDetailsPageQuery.EpisodeInfo(
        number = number,
        title = title,
        season = season,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.EpisodeInfo) {
      writer.name("number")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.number)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("season")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.season)
    }
  }

  /**
   * Entitlements of the top-level event. The object itself is optional in Event, but once present
   * all five fields are required, including both dates. A missing catchupTVAvailableUntil fails
   * even when catchupTV is false.
   */
  object Entitlements : Adapter<SingleDetailsPageQuery.Entitlements> {
    val RESPONSE_NAMES: List<String> = listOf("catchupTV", "catchupTVAvailableUntil", "restartTV", "networkRecording", "networkRecordingPlannableUntil")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.Entitlements {
      var catchupTV: Boolean? = null
      var catchupTVAvailableUntil: Date? = null
      var restartTV: Boolean? = null
      var networkRecording: Boolean? = null
      var networkRecordingPlannableUntil: Date? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> catchupTV = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // Both Date fields use DateAdapter without nullable(), so each must be present as a
          // value the adapter can parse.
          1 -> catchupTVAvailableUntil = DateAdapter.fromJson(reader, customScalarAdapters)
          2 -> restartTV = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> networkRecording = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> networkRecordingPlannableUntil = DateAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SingleDetailsPageQuery.Entitlements(
        catchupTV = catchupTV!!,
        catchupTVAvailableUntil = catchupTVAvailableUntil!!,
        restartTV = restartTV!!,
        networkRecording = networkRecording!!,
        networkRecordingPlannableUntil = networkRecordingPlannableUntil!!,
      )
    }

    /**
     * Writes the five fields in RESPONSE_NAMES order, with booleans and dates alternating as
     * listed.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.Entitlements) {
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
   * Channel of the top-level event: id is required and the logo object is optional.
   */
  object Channel : Adapter<SingleDetailsPageQuery.Channel> {
    val RESPONSE_NAMES: List<String> = listOf("id", "logo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.Channel {
      var id: String? = null
      var logo: SingleDetailsPageQuery.Logo? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> logo = Logo.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SingleDetailsPageQuery.Channel(
        id = id!!,
        logo = logo,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.Channel) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("logo")
      Logo.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
    }
  }

  /**
   * Optional logo url of the event channel. As with Thumbnail, a missing url gives Logo(url =
   * null).
   */
  object Logo : Adapter<SingleDetailsPageQuery.Logo> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.Logo {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SingleDetailsPageQuery.Logo(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.Logo) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Related content of the top-level event. When this object is present, folders is required and
   * must be a JSON object.
   */
  object RelatedContent : Adapter<SingleDetailsPageQuery.RelatedContent> {
    val RESPONSE_NAMES: List<String> = listOf("folders")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.RelatedContent {
      var folders: SingleDetailsPageQuery.Folders? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> folders = Folders.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SingleDetailsPageQuery.RelatedContent(
        folders = folders!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.RelatedContent) {
      writer.name("folders")
      Folders.obj().toJson(writer, customScalarAdapters, value.folders)
    }
  }

  /**
   * Folder connection holding a required list of edges. An empty array gives an empty list, while
   * null or a missing edges key fails, because the list is not wrapped in nullable().
   */
  object Folders : Adapter<SingleDetailsPageQuery.Folders> {
    val RESPONSE_NAMES: List<String> = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.Folders {
      var edges: List<SingleDetailsPageQuery.Edge>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads each array element through Edge.obj(), so every element must be an
          // object; a null element is not accepted.
          0 -> edges = Edge.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SingleDetailsPageQuery.Folders(
        edges = edges!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.Folders) {
      writer.name("edges")
      Edge.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  /**
   * One folder edge with a required node object.
   */
  object Edge : Adapter<SingleDetailsPageQuery.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.Edge {
      var node: SingleDetailsPageQuery.Node? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> node = Node.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SingleDetailsPageQuery.Edge(
        node = node!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.Edge) {
      writer.name("node")
      Node.obj().toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * Folder node with a required title and an optional firstItems page. A folder without firstItems
   * is kept, with firstItems = null.
   */
  object Node : Adapter<SingleDetailsPageQuery.Node> {
    val RESPONSE_NAMES: List<String> = listOf("title", "firstItems")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.Node {
      var title: String? = null
      var firstItems: SingleDetailsPageQuery.FirstItems? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> firstItems = FirstItems.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SingleDetailsPageQuery.Node(
        title = title!!,
        firstItems = firstItems,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.Node) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("firstItems")
      FirstItems.obj().nullable().toJson(writer, customScalarAdapters, value.firstItems)
    }
  }

  /**
   * First page of items inside a folder. pageInfo and edges are both required, so even an empty
   * page must arrive as a pageInfo object plus an edges array, which may be empty.
   */
  object FirstItems : Adapter<SingleDetailsPageQuery.FirstItems> {
    val RESPONSE_NAMES: List<String> = listOf("pageInfo", "edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.FirstItems {
      var pageInfo: SingleDetailsPageQuery.PageInfo? = null
      var edges: List<SingleDetailsPageQuery.Edge1>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> pageInfo = PageInfo.obj().fromJson(reader, customScalarAdapters)
          1 -> edges = Edge1.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both !! checks run only after the whole object has been read, so a missing key is reported
      // after all the other fields were parsed.
      return SingleDetailsPageQuery.FirstItems(
        pageInfo = pageInfo!!,
        edges = edges!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.FirstItems) {
      writer.name("pageInfo")
      PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)
      writer.name("edges")
      Edge1.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  /**
   * Paging flags for a folder's first page: hasNextPage and hasPreviousPage are required booleans,
   * while startCursor and endCursor may be null.
   */
  object PageInfo : Adapter<SingleDetailsPageQuery.PageInfo> {
    val RESPONSE_NAMES: List<String> = listOf("hasNextPage", "hasPreviousPage", "startCursor", "endCursor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.PageInfo {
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

      // Only the two flags are checked with !!; the cursors pass through as read.
      return SingleDetailsPageQuery.PageInfo(
        hasNextPage = hasNextPage!!,
        hasPreviousPage = hasPreviousPage!!,
        startCursor = startCursor,
        endCursor = endCursor,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.PageInfo) {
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
   * Item edge within a folder page: cursor is a required string and node is a required polymorphic
   * item.
   */
  object Edge1 : Adapter<SingleDetailsPageQuery.Edge1> {
    val RESPONSE_NAMES: List<String> = listOf("cursor", "node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.Edge1 {
      var cursor: String? = null
      var node: SingleDetailsPageQuery.Node1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> cursor = StringAdapter.fromJson(reader, customScalarAdapters)
          // Node1 rewinds the reader after reading __typename, so node is read through the
          // buffered obj(true) wrapper, just as Recording elements are. Plain obj() would leave
          // that rewind without a buffered object to return to.
          1 -> node = Node1.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SingleDetailsPageQuery.Edge1(
        cursor = cursor!!,
        node = node!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.Edge1) {
      writer.name("cursor")
      StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
      writer.name("node")
      // Writes node with the same buffered obj(true) wrapper used when reading.
      Node1.obj(true).toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * Polymorphic folder item. It reads __typename and then lets each of seven type-specific
   * adapters parse the same object again if its type matches. Each test names one different type,
   * so at most one of the seven results is set; an unrecognised type leaves all seven null and
   * keeps only __typename.
   */
  object Node1 : Adapter<SingleDetailsPageQuery.Node1> {
    /**
     * Only __typename is read in the first pass; the type-specific fields are read after
     * rewinding.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.Node1 {
      // One local per possible type; each stays null unless its type test passes.
      var ___typename: String? = null
      var onVODFolder: SingleDetailsPageQuery.OnVODFolder? = null
      var onVODAsset: SingleDetailsPageQuery.OnVODAsset? = null
      var onVODProduct: SingleDetailsPageQuery.OnVODProduct? = null
      var onVODSeries: SingleDetailsPageQuery.OnVODSeries? = null
      var onSeries: SingleDetailsPageQuery.OnSeries? = null
      var onNetworkRecording: SingleDetailsPageQuery.OnNetworkRecording1? = null
      var onEvent: SingleDetailsPageQuery.OnEvent? = null

      // As in Recording, this pass consumes the whole object, so each type-specific read must
      // rewind first.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Fails with IllegalStateException when the node has no __typename, since none of the type
      // tests below could then be decided.
      check(___typename != null) {
        "__typename was not found"
      }

      // The seven tests are independent and each rewinds before parsing, so their order does not
      // change the result. Worked case: __typename "VODSeries" fails the VODFolder, VODAsset and
      // VODProduct tests and passes VODSeries, which rewinds and fills onVODSeries; it then fails
      // Series, NetworkRecording and Event.
      if (possibleTypes("VODFolder").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        // Returns the buffered reader to the start of the node object, because the typename pass
        // has already read to its end.
        reader.rewind()
        onVODFolder = OnVODFolder.fromJson(reader, customScalarAdapters)
      }

      // VODAsset nodes carry duration, metadata, entitlements and optional personal info, all read
      // by OnVODAsset.
      if (possibleTypes("VODAsset").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onVODAsset = OnVODAsset.fromJson(reader, customScalarAdapters)
      }

      // VODProduct nodes are read by OnVODProduct, the only node adapter here that reads its
      // parental rating as nullable.
      if (possibleTypes("VODProduct").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onVODProduct = OnVODProduct.fromJson(reader, customScalarAdapters)
      }

      // VODSeries and Series are separate tests with separate adapters, OnVODSeries and OnSeries.
      // A node matches only the one whose name equals its __typename exactly.
      if (possibleTypes("VODSeries").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onVODSeries = OnVODSeries.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("Series").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onSeries = OnSeries.fromJson(reader, customScalarAdapters)
      }

      // NetworkRecording nodes in folders use OnNetworkRecording1. It reads more fields than the
      // OnNetworkRecording used for the event's own recordings, including start, end, channel and
      // the recorded event.
      if (possibleTypes("NetworkRecording").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onNetworkRecording = OnNetworkRecording1.fromJson(reader, customScalarAdapters)
      }

      // Event nodes use OnEvent, whose field set differs from the root Event adapter: it has no
      // backgroundImage, metadata, relatedContent or __typename.
      if (possibleTypes("Event").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onEvent = OnEvent.fromJson(reader, customScalarAdapters)
      }

      // The fragment results are passed on as read. Since at most one type test can pass, at most
      // one of them is non-null in a decoded Node1.
      return SingleDetailsPageQuery.Node1(
        __typename = ___typename!!,
        onVODFolder = onVODFolder,
        onVODAsset = onVODAsset,
        onVODProduct = onVODProduct,
        onVODSeries = onVODSeries,
        onSeries = onSeries,
        onNetworkRecording = onNetworkRecording,
        onEvent = onEvent,
      )
    }

    /**
     * Writes __typename and then the fields of every non-null fragment straight into the same JSON
     * object, in the same order as the tests in fromJson. For a decoded node, this means one
     * type's fields sit flat beside __typename.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.Node1) {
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
    }
  }

  /**
   * Fields of a VODFolder node: id, title and parentalRating are required, and thumbnail is
   * optional.
   */
  object OnVODFolder : Adapter<SingleDetailsPageQuery.OnVODFolder> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "thumbnail", "parentalRating")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.OnVODFolder {
      var id: String? = null
      var title: String? = null
      var thumbnail: SingleDetailsPageQuery.Thumbnail1? = null
      var parentalRating: SingleDetailsPageQuery.ParentalRating1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> thumbnail = Thumbnail1.obj().nullable().fromJson(reader, customScalarAdapters)
          // parentalRating is read with obj() alone, so every folder item must carry a rating
          // object.
          3 -> parentalRating = ParentalRating1.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SingleDetailsPageQuery.OnVODFolder(
        id = id!!,
        title = title!!,
        thumbnail = thumbnail,
        parentalRating = parentalRating!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.OnVODFolder) {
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
   * Optional thumbnail url for a VODFolder node.
   */
  object Thumbnail1 : Adapter<SingleDetailsPageQuery.Thumbnail1> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.Thumbnail1 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SingleDetailsPageQuery.Thumbnail1(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.Thumbnail1) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Required parental rating of a VODFolder node, with the same rank, adult and id fields as
   * ParentalRating.
   */
  object ParentalRating1 : Adapter<SingleDetailsPageQuery.ParentalRating1> {
    val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.ParentalRating1 {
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

      return SingleDetailsPageQuery.ParentalRating1(
        rank = rank!!,
        adult = adult!!,
        id = id!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.ParentalRating1) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Fields of a VODAsset node: id, title, duration, parentalRating, metadata and
   * vodAssetEntitlements are required, while thumbnail and personalInfo may be null.
   */
  object OnVODAsset : Adapter<SingleDetailsPageQuery.OnVODAsset> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "duration", "thumbnail", "parentalRating", "metadata", "personalInfo", "vodAssetEntitlements")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.OnVODAsset {
      var id: String? = null
      var title: String? = null
      var duration: Int? = null
      var thumbnail: SingleDetailsPageQuery.Thumbnail2? = null
      var parentalRating: SingleDetailsPageQuery.ParentalRating2? = null
      var metadata: SingleDetailsPageQuery.Metadata1? = null
      var personalInfo: SingleDetailsPageQuery.PersonalInfo? = null
      var vodAssetEntitlements: SingleDetailsPageQuery.VodAssetEntitlements? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // duration is a required Int read with IntAdapter. For example, {"duration": 5400} gives
          // 5400, and the value is kept without unit conversion or range check.
          2 -> duration = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> thumbnail = Thumbnail2.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> parentalRating = ParentalRating2.obj().fromJson(reader, customScalarAdapters)
          5 -> metadata = Metadata1.obj().fromJson(reader, customScalarAdapters)
          6 -> personalInfo = PersonalInfo.obj().nullable().fromJson(reader, customScalarAdapters)
          // vodAssetEntitlements must be a JSON object, because obj() is not wrapped in nullable()
          // here.
          7 -> vodAssetEntitlements = VodAssetEntitlements.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SingleDetailsPageQuery.OnVODAsset(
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

    /**
     * Writes the eight fields in RESPONSE_NAMES order, with null for an absent thumbnail or
     * personalInfo.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.OnVODAsset) {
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
      Metadata1.obj().toJson(writer, customScalarAdapters, value.metadata)
      writer.name("personalInfo")
      PersonalInfo.obj().nullable().toJson(writer, customScalarAdapters, value.personalInfo)
      writer.name("vodAssetEntitlements")
      VodAssetEntitlements.obj().toJson(writer, customScalarAdapters, value.vodAssetEntitlements)
    }
  }

  /**
   * Optional thumbnail url for a VODAsset node.
   */
  object Thumbnail2 : Adapter<SingleDetailsPageQuery.Thumbnail2> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.Thumbnail2 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SingleDetailsPageQuery.Thumbnail2(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.Thumbnail2) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Required parental rating of a VODAsset node.
   */
  object ParentalRating2 : Adapter<SingleDetailsPageQuery.ParentalRating2> {
    val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.ParentalRating2 {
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

      return SingleDetailsPageQuery.ParentalRating2(
        rank = rank!!,
        adult = adult!!,
        id = id!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.ParentalRating2) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Metadata of a VODAsset node. Unlike the event's Metadata, it has a required id and no
   * shortDescription or country, and its nested series, episode and genre objects use their own
   * adapters.
   */
  object Metadata1 : Adapter<SingleDetailsPageQuery.Metadata1> {
    val RESPONSE_NAMES: List<String> = listOf("id", "year", "fullDescription", "seriesInfo", "episodeInfo", "genre")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.Metadata1 {
      var id: String? = null
      var year: Int? = null
      var fullDescription: String? = null
      var seriesInfo: SingleDetailsPageQuery.SeriesInfo1? = null
      var episodeInfo: SingleDetailsPageQuery.EpisodeInfo1? = null
      var genre: SingleDetailsPageQuery.Genre1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id is the only required field; year, fullDescription and the three nested objects may
          // be missing or null.
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> year = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> fullDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> seriesInfo = SeriesInfo1.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> episodeInfo = EpisodeInfo1.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> genre = Genre1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SingleDetailsPageQuery.Metadata1(
        id = id!!,
        year = year,
        fullDescription = fullDescription,
        seriesInfo = seriesInfo,
        episodeInfo = episodeInfo,
        genre = genre,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.Metadata1) {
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
   * Series data of a VODAsset with only an optional title. Unlike SeriesInfo it has no id, so {}
   * decodes to SeriesInfo1(title = null).
   */
  object SeriesInfo1 : Adapter<SingleDetailsPageQuery.SeriesInfo1> {
    val RESPONSE_NAMES: List<String> = listOf("title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.SeriesInfo1 {
      var title: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SingleDetailsPageQuery.SeriesInfo1(
        title = title,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.SeriesInfo1) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Episode data of a VODAsset with all fields optional, listed as number, season, title. season
   * has index 1 here but index 2 in EpisodeInfo, so the branch numbers differ between the two
   * adapters.
   */
  object EpisodeInfo1 : Adapter<SingleDetailsPageQuery.EpisodeInfo1> {
    val RESPONSE_NAMES: List<String> = listOf("number", "season", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.EpisodeInfo1 {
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

      return SingleDetailsPageQuery.EpisodeInfo1(
        number = number,
        season = season,
        title = title,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.EpisodeInfo1) {
      writer.name("number")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.number)
      writer.name("season")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.season)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Genre of a VODAsset; title is required whenever the genre object is present.
   */
  object Genre1 : Adapter<SingleDetailsPageQuery.Genre1> {
    val RESPONSE_NAMES: List<String> = listOf("title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.Genre1 {
      var title: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SingleDetailsPageQuery.Genre1(
        title = title!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.Genre1) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Per-user data for a VODAsset: an optional bookmark and a required favourited flag.
   */
  object PersonalInfo : Adapter<SingleDetailsPageQuery.PersonalInfo> {
    val RESPONSE_NAMES: List<String> = listOf("bookmark", "favourited")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.PersonalInfo {
      var bookmark: SingleDetailsPageQuery.Bookmark2? = null
      var favourited: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> bookmark = Bookmark2.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SingleDetailsPageQuery.PersonalInfo(
        bookmark = bookmark,
        favourited = favourited!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.PersonalInfo) {
      writer.name("bookmark")
      Bookmark2.obj().nullable().toJson(writer, customScalarAdapters, value.bookmark)
      writer.name("favourited")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
    }
  }

  /**
   * Bookmark of a VODAsset; position is a required Int.
   */
  object Bookmark2 : Adapter<SingleDetailsPageQuery.Bookmark2> {
    val RESPONSE_NAMES: List<String> = listOf("position")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.Bookmark2 {
      var position: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> position = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SingleDetailsPageQuery.Bookmark2(
        position = position!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.Bookmark2) {
      writer.name("position")
      IntAdapter.toJson(writer, customScalarAdapters, value.position)
    }
  }

  /**
   * Entitlement summary of a VODAsset: id, itemCount and items are all required. itemCount and the
   * items list are read independently and nothing here compares them, so {"itemCount": 3, "items":
   * []} decodes as given.
   */
  object VodAssetEntitlements : Adapter<SingleDetailsPageQuery.VodAssetEntitlements> {
    val RESPONSE_NAMES: List<String> = listOf("id", "itemCount", "items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.VodAssetEntitlements {
      var id: String? = null
      var itemCount: Int? = null
      var items: List<SingleDetailsPageQuery.Item>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> itemCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // items is read through list() without nullable(), so the key must hold an array, which
          // may be empty, and each element must be an Item object.
          2 -> items = Item.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SingleDetailsPageQuery.VodAssetEntitlements(
        id = id!!,
        itemCount = itemCount!!,
        items = items!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.VodAssetEntitlements) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("itemCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.itemCount)
      writer.name("items")
      Item.obj().list().toJson(writer, customScalarAdapters, value.items)
    }
  }

  /**
   * One entitlement item of a VODAsset: id, playback and temporary are required, and
   * playbackAvailableUntil is optional.
   */
  object Item : Adapter<SingleDetailsPageQuery.Item> {
    val RESPONSE_NAMES: List<String> = listOf("id", "playback", "temporary", "playbackAvailableUntil")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.Item {
      var id: String? = null
      var playback: Boolean? = null
      var temporary: Boolean? = null
      var playbackAvailableUntil: Date? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> playback = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> temporary = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // DateAdapter accepts only non-null values, so nullable() is added to let
          // playbackAvailableUntil be null. The required dates elsewhere in this file use
          // DateAdapter without it.
          3 -> playbackAvailableUntil = DateAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SingleDetailsPageQuery.Item(
        id = id!!,
        playback = playback!!,
        temporary = temporary!!,
        playbackAvailableUntil = playbackAvailableUntil,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.Item) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("playback")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.playback)
      writer.name("temporary")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.temporary)
      writer.name("playbackAvailableUntil")
      // Written with the same DateAdapter.nullable() combination, which emits null when there is
      // no end date.
      DateAdapter.nullable().toJson(writer, customScalarAdapters, value.playbackAvailableUntil)
    }
  }

  /**
   * Fields of a VODProduct node. id and title are required, while thumbnail, productParentalRating
   * and personalInfo may all be null.
   */
  object OnVODProduct : Adapter<SingleDetailsPageQuery.OnVODProduct> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "thumbnail", "productParentalRating", "personalInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.OnVODProduct {
      var id: String? = null
      var title: String? = null
      var thumbnail: SingleDetailsPageQuery.Thumbnail3? = null
      var productParentalRating: SingleDetailsPageQuery.ProductParentalRating? = null
      var personalInfo: SingleDetailsPageQuery.PersonalInfo1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> thumbnail = Thumbnail3.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> productParentalRating = ProductParentalRating.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> personalInfo = PersonalInfo1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only id and title are enforced; the three optional children pass through as read.
      return SingleDetailsPageQuery.OnVODProduct(
        id = id!!,
        title = title!!,
        thumbnail = thumbnail,
        productParentalRating = productParentalRating,
        personalInfo = personalInfo,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.OnVODProduct) {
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
   * Optional thumbnail url for a VODProduct node.
   */
  object Thumbnail3 : Adapter<SingleDetailsPageQuery.Thumbnail3> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.Thumbnail3 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SingleDetailsPageQuery.Thumbnail3(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.Thumbnail3) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Parental rating of a VODProduct, read under the key productParentalRating. The object may be
   * null, but when present, rank, adult and id are required.
   */
  object ProductParentalRating : Adapter<SingleDetailsPageQuery.ProductParentalRating> {
    val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.ProductParentalRating {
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

      return SingleDetailsPageQuery.ProductParentalRating(
        rank = rank!!,
        adult = adult!!,
        id = id!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.ProductParentalRating) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Per-user data for a VODProduct, holding just the required favourited flag and no bookmark.
   */
  object PersonalInfo1 : Adapter<SingleDetailsPageQuery.PersonalInfo1> {
    val RESPONSE_NAMES: List<String> = listOf("favourited")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.PersonalInfo1 {
      var favourited: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SingleDetailsPageQuery.PersonalInfo1(
        favourited = favourited!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.PersonalInfo1) {
      writer.name("favourited")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
    }
  }

  /**
   * Fields of a VODSeries node: id, title, episodeCount, content and parentalRating are required,
   * while thumbnail and seasonInfos are optional.
   */
  object OnVODSeries : Adapter<SingleDetailsPageQuery.OnVODSeries> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "episodeCount", "seasonInfos", "content", "thumbnail", "parentalRating")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.OnVODSeries {
      var id: String? = null
      var title: String? = null
      var episodeCount: Int? = null
      var seasonInfos: List<SingleDetailsPageQuery.SeasonInfo>? = null
      var content: SingleDetailsPageQuery.Content? = null
      var thumbnail: SingleDetailsPageQuery.Thumbnail4? = null
      var parentalRating: SingleDetailsPageQuery.ParentalRating3? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> episodeCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // seasonInfos uses list().nullable(): the list as a whole may be null, but each element
          // must be a SeasonInfo object.
          3 -> seasonInfos = SeasonInfo.obj().list().nullable().fromJson(reader, customScalarAdapters)
          4 -> content = Content.obj().fromJson(reader, customScalarAdapters)
          5 -> thumbnail = Thumbnail4.obj().nullable().fromJson(reader, customScalarAdapters)
          6 -> parentalRating = ParentalRating3.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // episodeCount is kept as read and is not checked against the seasonInfos entries, so the
      // two may disagree.
      return SingleDetailsPageQuery.OnVODSeries(
        id = id!!,
        title = title!!,
        episodeCount = episodeCount!!,
        seasonInfos = seasonInfos,
        content = content!!,
        thumbnail = thumbnail,
        parentalRating = parentalRating!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.OnVODSeries) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("episodeCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.episodeCount)
      writer.name("seasonInfos")
      SeasonInfo.obj().list().nullable().toJson(writer, customScalarAdapters, value.seasonInfos)
      writer.name("content")
      Content.obj().toJson(writer, customScalarAdapters, value.content)
      writer.name("thumbnail")
      Thumbnail4.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("parentalRating")
      ParentalRating3.obj().toJson(writer, customScalarAdapters, value.parentalRating)
    }
  }

  /**
   * Per-season figures of a VODSeries. Both episodeCount and number are optional Ints, so {}
   * yields SeasonInfo(episodeCount = null, number = null).
   */
  object SeasonInfo : Adapter<SingleDetailsPageQuery.SeasonInfo> {
    val RESPONSE_NAMES: List<String> = listOf("episodeCount", "number")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.SeasonInfo {
      var episodeCount: Int? = null
      var number: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> episodeCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> number = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SingleDetailsPageQuery.SeasonInfo(
        episodeCount = episodeCount,
        number = number,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.SeasonInfo) {
      writer.name("episodeCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.episodeCount)
      writer.name("number")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.number)
    }
  }

  /**
   * Content descriptor of a VODSeries with a required kind, which IdValueAdapter from the adapters
   * package decodes into ContentFolderKind.
   */
  object Content : Adapter<SingleDetailsPageQuery.Content> {
    val RESPONSE_NAMES: List<String> = listOf("kind")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.Content {
      var kind: ContentFolderKind? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> kind = IdValueAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SingleDetailsPageQuery.Content(
        kind = kind!!,
      )
    }

    /**
     * kind is written back with IdValueAdapter, the same adapter that read it.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.Content) {
      writer.name("kind")
      IdValueAdapter.toJson(writer, customScalarAdapters, value.kind)
    }
  }

  /**
   * Optional thumbnail url for a VODSeries node.
   */
  object Thumbnail4 : Adapter<SingleDetailsPageQuery.Thumbnail4> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.Thumbnail4 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SingleDetailsPageQuery.Thumbnail4(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.Thumbnail4) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Required parental rating of a VODSeries node.
   */
  object ParentalRating3 : Adapter<SingleDetailsPageQuery.ParentalRating3> {
    val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.ParentalRating3 {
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

      return SingleDetailsPageQuery.ParentalRating3(
        rank = rank!!,
        adult = adult!!,
        id = id!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.ParentalRating3) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Fields of a Series node: id, title, content, episodeCount and parentalRating are required,
   * while subtitle, thumbnail and channel may be null.
   */
  object OnSeries : Adapter<SingleDetailsPageQuery.OnSeries> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "content", "subtitle", "episodeCount", "thumbnail", "parentalRating", "channel")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.OnSeries {
      var id: String? = null
      var title: String? = null
      var content: SingleDetailsPageQuery.Content1? = null
      var subtitle: String? = null
      var episodeCount: Int? = null
      var thumbnail: SingleDetailsPageQuery.Thumbnail5? = null
      var parentalRating: SingleDetailsPageQuery.ParentalRating4? = null
      var channel: SingleDetailsPageQuery.Channel1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // content must be a JSON object here. It is read by Content1, whose kind is required, as
          // in Content.
          2 -> content = Content1.obj().fromJson(reader, customScalarAdapters)
          3 -> subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> episodeCount = IntAdapter.fromJson(reader, customScalarAdapters)
          5 -> thumbnail = Thumbnail5.obj().nullable().fromJson(reader, customScalarAdapters)
          6 -> parentalRating = ParentalRating4.obj().fromJson(reader, customScalarAdapters)
          7 -> channel = Channel1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // subtitle, thumbnail and channel pass through as read and are null when absent.
      return SingleDetailsPageQuery.OnSeries(
        id = id!!,
        title = title!!,
        content = content!!,
        subtitle = subtitle,
        episodeCount = episodeCount!!,
        thumbnail = thumbnail,
        parentalRating = parentalRating!!,
        channel = channel,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.OnSeries) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("content")
      Content1.obj().toJson(writer, customScalarAdapters, value.content)
      writer.name("subtitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
      writer.name("episodeCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.episodeCount)
      writer.name("thumbnail")
      Thumbnail5.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("parentalRating")
      ParentalRating4.obj().toJson(writer, customScalarAdapters, value.parentalRating)
      writer.name("channel")
      Channel1.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
    }
  }

  /**
   * Content descriptor of a Series node; kind is required and decoded with IdValueAdapter.
   */
  object Content1 : Adapter<SingleDetailsPageQuery.Content1> {
    val RESPONSE_NAMES: List<String> = listOf("kind")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.Content1 {
      var kind: ContentFolderKind? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> kind = IdValueAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SingleDetailsPageQuery.Content1(
        kind = kind!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.Content1) {
      writer.name("kind")
      IdValueAdapter.toJson(writer, customScalarAdapters, value.kind)
    }
  }

  /**
   * Optional thumbnail url for a Series node.
   */
  object Thumbnail5 : Adapter<SingleDetailsPageQuery.Thumbnail5> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.Thumbnail5 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SingleDetailsPageQuery.Thumbnail5(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.Thumbnail5) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Required parental rating of a Series node.
   */
  object ParentalRating4 : Adapter<SingleDetailsPageQuery.ParentalRating4> {
    val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.ParentalRating4 {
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

      return SingleDetailsPageQuery.ParentalRating4(
        rank = rank!!,
        adult = adult!!,
        id = id!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.ParentalRating4) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Channel of a Series node: id is required and logo is optional.
   */
  object Channel1 : Adapter<SingleDetailsPageQuery.Channel1> {
    val RESPONSE_NAMES: List<String> = listOf("id", "logo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.Channel1 {
      var id: String? = null
      var logo: SingleDetailsPageQuery.Logo1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> logo = Logo1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SingleDetailsPageQuery.Channel1(
        id = id!!,
        logo = logo,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.Channel1) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("logo")
      Logo1.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
    }
  }

  /**
   * Optional logo url of a Series node's channel.
   */
  object Logo1 : Adapter<SingleDetailsPageQuery.Logo1> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.Logo1 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SingleDetailsPageQuery.Logo1(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.Logo1) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Fields of a NetworkRecording node in a folder: id, start, end, status, personalRecordingInfo
   * and event are required, and channel is optional. The nested event is read by Event1, not by
   * the root Event adapter.
   */
  object OnNetworkRecording1 : Adapter<SingleDetailsPageQuery.OnNetworkRecording1> {
    val RESPONSE_NAMES: List<String> = listOf("id", "start", "end", "status", "personalRecordingInfo", "channel", "event")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.OnNetworkRecording1 {
      var id: String? = null
      var start: Date? = null
      var end: Date? = null
      var status: RecordingStatus? = null
      var personalRecordingInfo: SingleDetailsPageQuery.PersonalRecordingInfo1? = null
      var channel: SingleDetailsPageQuery.Channel2? = null
      var event: SingleDetailsPageQuery.Event1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> start = DateAdapter.fromJson(reader, customScalarAdapters)
          2 -> end = DateAdapter.fromJson(reader, customScalarAdapters)
          // status is decoded with SlugValueAdapter, as in OnNetworkRecording.
          3 -> status = SlugValueAdapter.fromJson(reader, customScalarAdapters)
          4 -> personalRecordingInfo = PersonalRecordingInfo1.obj().fromJson(reader, customScalarAdapters)
          5 -> channel = Channel2.obj().nullable().fromJson(reader, customScalarAdapters)
          // event must be a JSON object, since obj() is used without nullable().
          6 -> event = Event1.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SingleDetailsPageQuery.OnNetworkRecording1(
        id = id!!,
        start = start!!,
        end = end!!,
        status = status!!,
        personalRecordingInfo = personalRecordingInfo!!,
        channel = channel,
        event = event!!,
      )
    }

    /**
     * Writes the seven fields in RESPONSE_NAMES order into the node object opened by the caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.OnNetworkRecording1) {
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
      Channel2.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
      writer.name("event")
      Event1.obj().toJson(writer, customScalarAdapters, value.event)
    }
  }

  /**
   * Per-user data of a folder recording: an optional bookmark and a required favourited flag. This
   * differs from PersonalRecordingInfo, which has three series flags instead of favourited.
   */
  object PersonalRecordingInfo1 : Adapter<SingleDetailsPageQuery.PersonalRecordingInfo1> {
    val RESPONSE_NAMES: List<String> = listOf("bookmark", "favourited")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.PersonalRecordingInfo1 {
      var bookmark: SingleDetailsPageQuery.Bookmark3? = null
      var favourited: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> bookmark = Bookmark3.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SingleDetailsPageQuery.PersonalRecordingInfo1(
        bookmark = bookmark,
        favourited = favourited!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.PersonalRecordingInfo1) {
      writer.name("bookmark")
      Bookmark3.obj().nullable().toJson(writer, customScalarAdapters, value.bookmark)
      writer.name("favourited")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
    }
  }

  /**
   * Bookmark of a folder recording; position is a required Int.
   */
  object Bookmark3 : Adapter<SingleDetailsPageQuery.Bookmark3> {
    val RESPONSE_NAMES: List<String> = listOf("position")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.Bookmark3 {
      var position: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> position = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SingleDetailsPageQuery.Bookmark3(
        position = position!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.Bookmark3) {
      writer.name("position")
      IntAdapter.toJson(writer, customScalarAdapters, value.position)
    }
  }

  /**
   * Channel of a folder recording: id is required and logo is optional.
   */
  object Channel2 : Adapter<SingleDetailsPageQuery.Channel2> {
    val RESPONSE_NAMES: List<String> = listOf("id", "logo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.Channel2 {
      var id: String? = null
      var logo: SingleDetailsPageQuery.Logo2? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> logo = Logo2.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SingleDetailsPageQuery.Channel2(
        id = id!!,
        logo = logo,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.Channel2) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("logo")
      Logo2.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
    }
  }

  /**
   * Optional logo url of a folder recording's channel.
   */
  object Logo2 : Adapter<SingleDetailsPageQuery.Logo2> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.Logo2 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SingleDetailsPageQuery.Logo2(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.Logo2) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Event inside a folder recording: id, title, start, end and parentalRating are required, and
   * the rest are optional. startOverTVAfterTime is listed before startOverTVBeforeTime, the
   * reverse of Event and OnEvent, so indices 4 and 5 mean different fields here.
   */
  object Event1 : Adapter<SingleDetailsPageQuery.Event1> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "start", "end", "startOverTVAfterTime", "startOverTVBeforeTime", "thumbnail", "eventEntitlements", "parentalRating")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.Event1 {
      var id: String? = null
      var title: String? = null
      var start: Date? = null
      var end: Date? = null
      var startOverTVAfterTime: Int? = null
      var startOverTVBeforeTime: Int? = null
      var thumbnail: SingleDetailsPageQuery.Thumbnail6? = null
      var eventEntitlements: SingleDetailsPageQuery.EventEntitlements? = null
      var parentalRating: SingleDetailsPageQuery.ParentalRating5? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> start = DateAdapter.fromJson(reader, customScalarAdapters)
          3 -> end = DateAdapter.fromJson(reader, customScalarAdapters)
          // Index 4 is startOverTVAfterTime in this adapter. A branch copied from Event without
          // swapping would store each offset in the other's place.
          4 -> startOverTVAfterTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> startOverTVBeforeTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> thumbnail = Thumbnail6.obj().nullable().fromJson(reader, customScalarAdapters)
          // eventEntitlements uses the EventEntitlements adapter, whose fields differ from those
          // of both Entitlements and Entitlements1.
          7 -> eventEntitlements = EventEntitlements.obj().nullable().fromJson(reader, customScalarAdapters)
          8 -> parentalRating = ParentalRating5.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SingleDetailsPageQuery.Event1(
        id = id!!,
        title = title!!,
        start = start!!,
        end = end!!,
        startOverTVAfterTime = startOverTVAfterTime,
        startOverTVBeforeTime = startOverTVBeforeTime,
        thumbnail = thumbnail,
        eventEntitlements = eventEntitlements,
        parentalRating = parentalRating!!,
      )
    }

    /**
     * Writes the fields in this adapter's own order, so startOverTVAfterTime comes out before
     * startOverTVBeforeTime.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.Event1) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("start")
      DateAdapter.toJson(writer, customScalarAdapters, value.start)
      writer.name("end")
      DateAdapter.toJson(writer, customScalarAdapters, value.end)
      writer.name("startOverTVAfterTime")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.startOverTVAfterTime)
      writer.name("startOverTVBeforeTime")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.startOverTVBeforeTime)
      writer.name("thumbnail")
      Thumbnail6.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("eventEntitlements")
      EventEntitlements.obj().nullable().toJson(writer, customScalarAdapters, value.eventEntitlements)
      writer.name("parentalRating")
      ParentalRating5.obj().toJson(writer, customScalarAdapters, value.parentalRating)
    }
  }

  /**
   * Optional thumbnail url of a folder recording's event.
   */
  object Thumbnail6 : Adapter<SingleDetailsPageQuery.Thumbnail6> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.Thumbnail6 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SingleDetailsPageQuery.Thumbnail6(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.Thumbnail6) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Entitlements of a folder recording's event: catchupTV, restartTV, catchupTVAvailableUntil and
   * ppvTV, all four required once the object is present.
   */
  object EventEntitlements : Adapter<SingleDetailsPageQuery.EventEntitlements> {
    val RESPONSE_NAMES: List<String> = listOf("catchupTV", "restartTV", "catchupTVAvailableUntil", "ppvTV")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.EventEntitlements {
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

      // A missing ppvTV fails at ppvTV!! even when the other three fields are present.
      return SingleDetailsPageQuery.EventEntitlements(
        catchupTV = catchupTV!!,
        restartTV = restartTV!!,
        catchupTVAvailableUntil = catchupTVAvailableUntil!!,
        ppvTV = ppvTV!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.EventEntitlements) {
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
   * Required parental rating of a folder recording's event.
   */
  object ParentalRating5 : Adapter<SingleDetailsPageQuery.ParentalRating5> {
    val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.ParentalRating5 {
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

      return SingleDetailsPageQuery.ParentalRating5(
        rank = rank!!,
        adult = adult!!,
        id = id!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.ParentalRating5) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Fields of an Event node in a folder. id, title, start, end and parentalRating are required;
   * the start-over offsets, thumbnail, personal info, channel and entitlements are optional.
   */
  object OnEvent : Adapter<SingleDetailsPageQuery.OnEvent> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "start", "end", "startOverTVBeforeTime", "startOverTVAfterTime", "thumbnail", "personalEventInfo", "parentalRating", "channel", "entitlements")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.OnEvent {
      var id: String? = null
      var title: String? = null
      var start: Date? = null
      var end: Date? = null
      var startOverTVBeforeTime: Int? = null
      var startOverTVAfterTime: Int? = null
      var thumbnail: SingleDetailsPageQuery.Thumbnail7? = null
      var personalEventInfo: SingleDetailsPageQuery.PersonalEventInfo1? = null
      var parentalRating: SingleDetailsPageQuery.ParentalRating6? = null
      var channel: SingleDetailsPageQuery.Channel3? = null
      var entitlements: SingleDetailsPageQuery.Entitlements1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> start = DateAdapter.fromJson(reader, customScalarAdapters)
          3 -> end = DateAdapter.fromJson(reader, customScalarAdapters)
          4 -> startOverTVBeforeTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> startOverTVAfterTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> thumbnail = Thumbnail7.obj().nullable().fromJson(reader, customScalarAdapters)
          7 -> personalEventInfo = PersonalEventInfo1.obj().nullable().fromJson(reader, customScalarAdapters)
          // parentalRating is the only required nested object in this adapter.
          8 -> parentalRating = ParentalRating6.obj().fromJson(reader, customScalarAdapters)
          9 -> channel = Channel3.obj().nullable().fromJson(reader, customScalarAdapters)
          10 -> entitlements = Entitlements1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SingleDetailsPageQuery.OnEvent(
        id = id!!,
        title = title!!,
        start = start!!,
        end = end!!,
        startOverTVBeforeTime = startOverTVBeforeTime,
        startOverTVAfterTime = startOverTVAfterTime,
        thumbnail = thumbnail,
        personalEventInfo = personalEventInfo,
        parentalRating = parentalRating!!,
        channel = channel,
        entitlements = entitlements,
      )
    }

    /**
     * Writes the eleven fields in RESPONSE_NAMES order into the node object that Node1's caller
     * opened.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.OnEvent) {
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
      Thumbnail7.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("personalEventInfo")
      PersonalEventInfo1.obj().nullable().toJson(writer, customScalarAdapters, value.personalEventInfo)
      writer.name("parentalRating")
      ParentalRating6.obj().toJson(writer, customScalarAdapters, value.parentalRating)
      writer.name("channel")
      Channel3.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
      writer.name("entitlements")
      Entitlements1.obj().nullable().toJson(writer, customScalarAdapters, value.entitlements)
    }
  }

  /**
   * Optional thumbnail url of an Event node.
   */
  object Thumbnail7 : Adapter<SingleDetailsPageQuery.Thumbnail7> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.Thumbnail7 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SingleDetailsPageQuery.Thumbnail7(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.Thumbnail7) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Per-user data of an Event node: an optional bookmark and a required favourited flag, without
   * the recordings list that PersonalEventInfo carries.
   */
  object PersonalEventInfo1 : Adapter<SingleDetailsPageQuery.PersonalEventInfo1> {
    val RESPONSE_NAMES: List<String> = listOf("bookmark", "favourited")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.PersonalEventInfo1 {
      var bookmark: SingleDetailsPageQuery.Bookmark4? = null
      var favourited: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> bookmark = Bookmark4.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SingleDetailsPageQuery.PersonalEventInfo1(
        bookmark = bookmark,
        favourited = favourited!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.PersonalEventInfo1) {
      writer.name("bookmark")
      Bookmark4.obj().nullable().toJson(writer, customScalarAdapters, value.bookmark)
      writer.name("favourited")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
    }
  }

  /**
   * Bookmark of an Event node; position is a required Int.
   */
  object Bookmark4 : Adapter<SingleDetailsPageQuery.Bookmark4> {
    val RESPONSE_NAMES: List<String> = listOf("position")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.Bookmark4 {
      var position: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> position = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SingleDetailsPageQuery.Bookmark4(
        position = position!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.Bookmark4) {
      writer.name("position")
      IntAdapter.toJson(writer, customScalarAdapters, value.position)
    }
  }

  /**
   * Required parental rating of an Event node.
   */
  object ParentalRating6 : Adapter<SingleDetailsPageQuery.ParentalRating6> {
    val RESPONSE_NAMES: List<String> = listOf("rank", "adult", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.ParentalRating6 {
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

      return SingleDetailsPageQuery.ParentalRating6(
        rank = rank!!,
        adult = adult!!,
        id = id!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.ParentalRating6) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Channel of an Event node: id is required and logo is optional.
   */
  object Channel3 : Adapter<SingleDetailsPageQuery.Channel3> {
    val RESPONSE_NAMES: List<String> = listOf("id", "logo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.Channel3 {
      var id: String? = null
      var logo: SingleDetailsPageQuery.Logo3? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> logo = Logo3.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SingleDetailsPageQuery.Channel3(
        id = id!!,
        logo = logo,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.Channel3) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("logo")
      Logo3.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
    }
  }

  /**
   * Optional logo url of an Event node's channel.
   */
  object Logo3 : Adapter<SingleDetailsPageQuery.Logo3> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.Logo3 {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SingleDetailsPageQuery.Logo3(
        url = url,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.Logo3) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Entitlements of an Event node: catchupTV, catchupTVAvailableUntil and restartTV, all required
   * once the object is present. These are a subset of the fields Entitlements reads for the root
   * event.
   */
  object Entitlements1 : Adapter<SingleDetailsPageQuery.Entitlements1> {
    val RESPONSE_NAMES: List<String> = listOf("catchupTV", "catchupTVAvailableUntil", "restartTV")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.Entitlements1 {
      var catchupTV: Boolean? = null
      var catchupTVAvailableUntil: Date? = null
      var restartTV: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> catchupTV = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> catchupTVAvailableUntil = DateAdapter.fromJson(reader, customScalarAdapters)
          2 -> restartTV = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Worked case: {"catchupTV": true, "restartTV": false} with no date fails at
      // catchupTVAvailableUntil!!, even though both flags were read.
      return SingleDetailsPageQuery.Entitlements1(
        catchupTV = catchupTV!!,
        catchupTVAvailableUntil = catchupTVAvailableUntil!!,
        restartTV = restartTV!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.Entitlements1) {
      writer.name("catchupTV")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.catchupTV)
      writer.name("catchupTVAvailableUntil")
      DateAdapter.toJson(writer, customScalarAdapters, value.catchupTVAvailableUntil)
      writer.name("restartTV")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.restartTV)
    }
  }
}
