/*
 * Turns the JSON response of GetEventsForChannelQuery into its Kotlin model types and writes those
 * types back to JSON, with one adapter object per response type. Parsing starts at
 * GetEventsForChannelQuery_Data and goes down data → channel → events → items. Each item pulls in
 * its entitlements, thumbnail, parental rating, channel and metadata, and metadata pulls in
 * series, episode and genre info. Every fromJson fills local variables by matching keys against
 * its RESPONSE_NAMES list and then builds the model, using !! for required fields; every toJson
 * writes all keys in that same list order. Nested objects go through obj(), which opens and closes
 * the JSON object around the inner adapter, while nullable() and list() wrap it for JSON null and
 * arrays.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.adapter.DateAdapter
import app.vod.GetEventsForChannelQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import java.util.Date

// JSON adapters for the GetEventsForChannelQuery response types.
object ResponseAdapters6 {
  /**
   * Reads and writes the channel object at the top of the data: its id and its optional events
   * page. Unlike most adapters here it has no __typename key, so the model carries only these two
   * fields.
   */
  object GetEventsForChannelQuery_Data_Channel: Adapter<GetEventsForChannelQuery.Channel> {
    /**
     * Position in this list is the index selectName returns, and the when branches below depend on
     * it: "id" is 0 and "events" is 1. Adding or reordering a name means renumbering the branches
     * to match; the same holds for every RESPONSE_NAMES list in this object.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "events")

    /**
     * Expects the reader to be inside the object already, because it reads names directly; the
     * obj() wrapper used by its callers does the beginObject and endObject. Keys may arrive in any
     * order, and if a key repeats, the later value replaces the earlier one.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetEventsForChannelQuery.Channel {
      var _id: String? = null
      var _events: GetEventsForChannelQuery.Events? = null
      // Each pass reads one key and its value. Once selectName returns something other than 0 or
      // 1, the loop stops and the collected values are turned into the model.
      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() lets "events": null through as a null value. An absent key also leaves
          // _events null, so the model cannot tell the two apart.
          1 -> _events = ItemListAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // id is required: if the key never appeared, _id is still null and !! throws a
      // NullPointerException after the whole object has been read.
      return GetEventsForChannelQuery.Channel(
        id = _id!!,
        events = _events
      )
    }

    /**
     * Writes keys in the same order as RESPONSE_NAMES, so the output lines up with the indexes
     * fromJson expects. The surrounding braces come from the obj() wrapper, not from here.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetEventsForChannelQuery.Channel,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("events")
      // A null events value is written as an explicit JSON null, so the "events" key is always
      // present in the output.
      ItemListAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.events)
    }
  }

  /**
   * Handles the channel object nested inside each item (the Channel1 model), a fuller record than
   * the top-level Channel. It adds expiry, title and __typename, an optional userInfo, a required
   * parental rating and an optional logo. Of its seven keys, five are required, and userInfo and
   * logo may be missing or null.
   */
  object ChannelInfoAdapter: Adapter<GetEventsForChannelQuery.Channel1> {
    val RESPONSE_NAMES: List<String> = listOf("id", "expiry", "userInfo",
        "parentalRating", "title", "logo", "__typename")

    /**
     * Follows the same loop pattern as the other adapters: indexes 0 to 6 follow RESPONSE_NAMES,
     * so "title" returns 4 and lands in _title.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetEventsForChannelQuery.Channel1 {
      var _id: String? = null
      var _expiry: Date? = null
      var userInfo: GetEventsForChannelQuery.UserInfo? = null
      var parentalRating: GetEventsForChannelQuery.ParentalRating1? = null
      var _title: String? = null
      var logo: GetEventsForChannelQuery.Logo? = null
      var __typename: String? = null
      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _expiry = DateAdapter.fromJson(reader, customScalarAdapters)
          // userInfo may be null and parentalRating may not. Only userInfo is wrapped in
          // nullable(), which is what lets a JSON null through, and a missing parentalRating fails
          // at the !! below.
          2 -> userInfo = UserInfoAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          // Uses RatingAdapter (ParentalRating1 model), not RatingInfoAdapter, which serves the
          // item-level rating. The two read the same keys but build different model types.
          3 -> parentalRating = RatingAdapter.obj().fromJson(reader,
              customScalarAdapters)
          4 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> logo = ImageAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          6 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Requires id, expiry, parentalRating, title and __typename; a missing one makes its !!
      // throw. userInfo and logo pass through as null when absent.
      return GetEventsForChannelQuery.Channel1(
        id = _id!!,
        expiry = _expiry!!,
        userInfo = userInfo,
        parentalRating = parentalRating!!,
        title = _title!!,
        logo = logo,
        __typename = __typename!!
      )
    }

    /**
     * Emits all seven keys in list order, including explicit nulls for userInfo and logo, so the
     * output always has every key even when those are empty.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetEventsForChannelQuery.Channel1,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("expiry")
      DateAdapter.toJson(writer, customScalarAdapters, value.expiry)
      writer.name("userInfo")
      UserInfoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.userInfo)
      writer.name("parentalRating")
      RatingAdapter.obj().toJson(writer, customScalarAdapters, value.parentalRating)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("logo")
      ImageAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Entry point for the query's data object, which holds the single optional channel. No adapter
   * in this file calls it, and its fromJson reads names directly, so the caller must open the
   * enclosing object before calling it.
   */
  object GetEventsForChannelQuery_Data: Adapter<GetEventsForChannelQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("channel")

    /**
     * Nothing here uses !!, so a missing "channel" key yields Data(channel = null), the same as an
     * explicit null. Errors can only come from the nested channel adapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetEventsForChannelQuery.Data {
      var _channel: GetEventsForChannelQuery.Channel? = null
      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // nullable() handles a JSON null before obj() opens the object that
          // GetEventsForChannelQuery_Data_Channel then reads key by key.
          0 -> _channel = GetEventsForChannelQuery_Data_Channel.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return GetEventsForChannelQuery.Data(
        channel = _channel
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetEventsForChannelQuery.Data,
    ) {
      // Mirrors fromJson: one key, written as JSON null when there is no channel.
      writer.name("channel")
      GetEventsForChannelQuery_Data_Channel.obj().nullable().toJson(writer, customScalarAdapters,
          value.channel)
    }
  }

  /**
   * Reads the episode block of an item's metadata. id, expiry and __typename are required; number,
   * title and season are optional and use the nullable scalar adapters.
   */
  object EpisodeAdapter: Adapter<GetEventsForChannelQuery.EpisodeInfo> {
    val RESPONSE_NAMES: List<String> = listOf("id", "expiry", "number", "title", "season",
        "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetEventsForChannelQuery.EpisodeInfo {
      var _id: String? = null
      var _expiry: Date? = null
      var _number: Int? = null
      var _title: String? = null
      var _season: Int? = null
      var __typename: String? = null
      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _expiry = DateAdapter.fromJson(reader, customScalarAdapters)
          // NullableIntAdapter accepts a JSON null, so an episode without a number yields number =
          // null rather than an error. The same holds for title and season.
          2 -> _number = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _season = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Only id, expiry and __typename are checked with !!. An episode object that carries only
      // those three keys still parses, with number, title and season set to null.
      return GetEventsForChannelQuery.EpisodeInfo(
        id = _id!!,
        expiry = _expiry!!,
        number = _number,
        title = _title,
        season = _season,
        __typename = __typename!!
      )
    }

    /**
     * Writes all six keys; a null number, title or season appears as an explicit JSON null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetEventsForChannelQuery.EpisodeInfo,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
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
   * Reads the per-event entitlement flags and the two dates tied to them. Every one of its nine
   * keys is required and none is wrapped in nullable(), so a response that omits any flag or date
   * fails to parse.
   */
  object EntitlementsAdapter: Adapter<GetEventsForChannelQuery.EventEntitlements> {
    val RESPONSE_NAMES: List<String> = listOf("pauseLiveTV", "restartTV", "catchupTV",
        "catchupTVAvailableUntil", "networkRecording", "networkRecordingPlannableUntil", "ppvTV",
        "needsConcurrencyToken", "__typename")

    /**
     * Collects six booleans, two dates and __typename by index. For example, selectName returning
     * 5 stores networkRecordingPlannableUntil.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetEventsForChannelQuery.EventEntitlements {
      var _pauseLiveTV: Boolean? = null
      var _restartTV: Boolean? = null
      var _catchupTV: Boolean? = null
      var _catchupTVAvailableUntil: Date? = null
      var _networkRecording: Boolean? = null
      var _networkRecordingPlannableUntil: Date? = null
      var _ppvTV: Boolean? = null
      var _needsConcurrencyToken: Boolean? = null
      var __typename: String? = null
      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _pauseLiveTV = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _restartTV = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _catchupTV = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // Both dates use DateAdapter with no nullable() wrapper, and both are checked with !!.
          // They must be present even when the matching flag, such as catchupTV, is false.
          3 -> _catchupTVAvailableUntil = DateAdapter.fromJson(reader, customScalarAdapters)
          4 -> _networkRecording = BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> _networkRecordingPlannableUntil = DateAdapter.fromJson(reader, customScalarAdapters)
          6 -> _ppvTV = BooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> _needsConcurrencyToken = BooleanAdapter.fromJson(reader, customScalarAdapters)
          8 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Each !! throws a NullPointerException if its key never appeared. Arguments are evaluated
      // in the order written, so the first missing field in this list is the one that fails.
      return GetEventsForChannelQuery.EventEntitlements(
        pauseLiveTV = _pauseLiveTV!!,
        restartTV = _restartTV!!,
        catchupTV = _catchupTV!!,
        catchupTVAvailableUntil = _catchupTVAvailableUntil!!,
        networkRecording = _networkRecording!!,
        networkRecordingPlannableUntil = _networkRecordingPlannableUntil!!,
        ppvTV = _ppvTV!!,
        needsConcurrencyToken = _needsConcurrencyToken!!,
        __typename = __typename!!
      )
    }

    /**
     * Writes the nine keys in RESPONSE_NAMES order, matching the indexes fromJson expects.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetEventsForChannelQuery.EventEntitlements,
    ) {
      writer.name("pauseLiveTV")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.pauseLiveTV)
      writer.name("restartTV")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.restartTV)
      writer.name("catchupTV")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.catchupTV)
      writer.name("catchupTVAvailableUntil")
      DateAdapter.toJson(writer, customScalarAdapters, value.catchupTVAvailableUntil)
      writer.name("networkRecording")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.networkRecording)
      writer.name("networkRecordingPlannableUntil")
      DateAdapter.toJson(writer, customScalarAdapters, value.networkRecordingPlannableUntil)
      writer.name("ppvTV")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.ppvTV)
      writer.name("needsConcurrencyToken")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.needsConcurrencyToken)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Reads the events page of a channel: an id, the list of items and a count. All three are
   * required.
   */
  object ItemListAdapter: Adapter<GetEventsForChannelQuery.Events> {
    val RESPONSE_NAMES: List<String> = listOf("id", "items", "itemCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetEventsForChannelQuery.Events {
      var _id: String? = null
      var _items: List<GetEventsForChannelQuery.Item?>? = null
      var _itemCount: Int? = null
      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // list() reads a JSON array and nullable() lets each element be null, but the list
          // itself is not wrapped in nullable(), so items must be a present array. For [ {...},
          // null ], the result has two entries, and the second is null.
          1 -> _items =
              ProgramAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
          // itemCount is read on its own and never compared with the size of items. The code
          // accepts, for example, 2 items alongside an itemCount of 50.
          2 -> _itemCount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // All three fields use !!, so an events object that lacks items or itemCount throws once its
      // keys have been read.
      return GetEventsForChannelQuery.Events(
        id = _id!!,
        items = _items!!,
        itemCount = _itemCount!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetEventsForChannelQuery.Events,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("items")
      // Writes items as a JSON array, with a JSON null for each null element, so element positions
      // are kept.
      ProgramAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.items)
      writer.name("itemCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.itemCount)
    }
  }

  /**
   * Reads a genre from item metadata: id, expiry and title, all required. It has no __typename
   * key, so none is read or written.
   */
  object CategoryAdapter: Adapter<GetEventsForChannelQuery.Genre> {
    val RESPONSE_NAMES: List<String> = listOf("id", "expiry", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetEventsForChannelQuery.Genre {
      var _id: String? = null
      var _expiry: Date? = null
      var _title: String? = null
      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _expiry = DateAdapter.fromJson(reader, customScalarAdapters)
          2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A genre without a title fails here. SeriesInfo and EpisodeInfo differ: their title may be
      // null.
      return GetEventsForChannelQuery.Genre(
        id = _id!!,
        expiry = _expiry!!,
        title = _title!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetEventsForChannelQuery.Genre,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("expiry")
      DateAdapter.toJson(writer, customScalarAdapters, value.expiry)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Reads one program item from the events list, the widest object in this query. It hands its
   * nested objects to EntitlementsAdapter, ThumbnailAdapter, RatingInfoAdapter, ChannelInfoAdapter
   * and DetailsAdapter, so an exception thrown by any of those propagates out of this fromJson.
   */
  object ProgramAdapter: Adapter<GetEventsForChannelQuery.Item> {
    /**
     * Fifteen names, indexed 0 to 14 in the when below. For example, "eventEntitlements" is 8 and
     * "startOverTVAfterTime" is 14. The model has no __typename field, so none is listed.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "expiry", "title", "eventId", "end",
        "start", "blackout", "ppv", "eventEntitlements", "thumbnail", "parentalRating", "channel",
        "metadata", "startOverTVBeforeTime", "startOverTVAfterTime")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetEventsForChannelQuery.Item {
      var _id: String? = null
      var _expiry: Date? = null
      var _title: String? = null
      var _eventId: String? = null
      var _end: Date? = null
      var _start: Date? = null
      var _blackout: Boolean? = null
      var _ppv: Boolean? = null
      var _eventEntitlements: GetEventsForChannelQuery.EventEntitlements? = null
      var _thumbnail: GetEventsForChannelQuery.Thumbnail? = null
      var _parentalRating: GetEventsForChannelQuery.ParentalRating? = null
      var _channel: GetEventsForChannelQuery.Channel1? = null
      var _metadata: GetEventsForChannelQuery.Metadata? = null
      var _startOverTVBeforeTime: Int? = null
      var _startOverTVAfterTime: Int? = null
      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _expiry = DateAdapter.fromJson(reader, customScalarAdapters)
          2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _eventId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _end = DateAdapter.fromJson(reader, customScalarAdapters)
          5 -> _start = DateAdapter.fromJson(reader, customScalarAdapters)
          // blackout may be null or missing, but ppv is required. The two flags use different
          // adapters, and only ppv is checked with !! below.
          6 -> _blackout = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> _ppv = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // Entitlements are optional for an item even though every field inside
          // EntitlementsAdapter is required. A null block is accepted; a present block missing any
          // field is not.
          8 -> _eventEntitlements = EntitlementsAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          9 -> _thumbnail = ThumbnailAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          // parentalRating and metadata (index 12) are read with obj() but no nullable(). An item
          // without either one cannot be built.
          10 -> _parentalRating = RatingInfoAdapter.obj().fromJson(reader,
              customScalarAdapters)
          // The nested channel uses ChannelInfoAdapter (Channel1), not the top-level channel
          // adapter, and may be null.
          11 -> _channel = ChannelInfoAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          12 -> _metadata = DetailsAdapter.obj().fromJson(reader,
              customScalarAdapters)
          // Both start-over values are optional integers. The code attaches no unit or range to
          // them and passes null through when they are absent.
          13 -> _startOverTVBeforeTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          14 -> _startOverTVAfterTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Eight fields are required here (id, expiry, title, end, start, ppv, parentalRating,
      // metadata), and seven may be null. end and start are taken as read; nothing checks that
      // start comes before end.
      return GetEventsForChannelQuery.Item(
        id = _id!!,
        expiry = _expiry!!,
        title = _title!!,
        eventId = _eventId,
        end = _end!!,
        start = _start!!,
        blackout = _blackout,
        ppv = _ppv!!,
        eventEntitlements = _eventEntitlements,
        thumbnail = _thumbnail,
        parentalRating = _parentalRating!!,
        channel = _channel,
        metadata = _metadata!!,
        startOverTVBeforeTime = _startOverTVBeforeTime,
        startOverTVAfterTime = _startOverTVAfterTime
      )
    }

    /**
     * Writes all fifteen keys in list order. Optional nested objects and scalars come out as
     * explicit JSON nulls rather than being left out.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetEventsForChannelQuery.Item,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("expiry")
      DateAdapter.toJson(writer, customScalarAdapters, value.expiry)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("eventId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.eventId)
      writer.name("end")
      DateAdapter.toJson(writer, customScalarAdapters, value.end)
      writer.name("start")
      DateAdapter.toJson(writer, customScalarAdapters, value.start)
      writer.name("blackout")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.blackout)
      writer.name("ppv")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.ppv)
      writer.name("eventEntitlements")
      EntitlementsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.eventEntitlements)
      writer.name("thumbnail")
      ThumbnailAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("parentalRating")
      RatingInfoAdapter.obj().toJson(writer, customScalarAdapters, value.parentalRating)
      writer.name("channel")
      ChannelInfoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
      writer.name("metadata")
      DetailsAdapter.obj().toJson(writer, customScalarAdapters, value.metadata)
      writer.name("startOverTVBeforeTime")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.startOverTVBeforeTime)
      writer.name("startOverTVAfterTime")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.startOverTVAfterTime)
    }
  }

  /**
   * Reads a channel logo: id, expiry, an optional url, the integer width and height, and
   * __typename.
   */
  object ImageAdapter: Adapter<GetEventsForChannelQuery.Logo> {
    val RESPONSE_NAMES: List<String> = listOf("id", "expiry", "url", "width", "height",
        "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetEventsForChannelQuery.Logo {
      var _id: String? = null
      var _expiry: Date? = null
      var _url: String? = null
      var _width: Int? = null
      var _height: Int? = null
      var __typename: String? = null
      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _expiry = DateAdapter.fromJson(reader, customScalarAdapters)
          // url is optional, while width and height use IntAdapter and !!. A logo with dimensions
          // but no url parses; one with a url but no width does not.
          2 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _width = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> _height = IntAdapter.fromJson(reader, customScalarAdapters)
          5 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Five of the six fields are required. For example, a missing "height" leaves _height null,
      // and its !! throws.
      return GetEventsForChannelQuery.Logo(
        id = _id!!,
        expiry = _expiry!!,
        url = _url,
        width = _width!!,
        height = _height!!,
        __typename = __typename!!
      )
    }

    /**
     * Writes id, expiry, url, width, height and __typename in that order, with url as JSON null
     * when absent.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetEventsForChannelQuery.Logo,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("expiry")
      DateAdapter.toJson(writer, customScalarAdapters, value.expiry)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("width")
      IntAdapter.toJson(writer, customScalarAdapters, value.width)
      writer.name("height")
      IntAdapter.toJson(writer, customScalarAdapters, value.height)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Reads an item's descriptive metadata: people, texts and year, plus the optional series,
   * episode and genre blocks handed to SeriesInfoAdapter, EpisodeAdapter and CategoryAdapter.
   */
  object DetailsAdapter: Adapter<GetEventsForChannelQuery.Metadata> {
    val RESPONSE_NAMES: List<String> = listOf("id", "expiry", "actors", "country",
        "directors", "fullDescription", "originalTitle", "shortDescription", "year", "seriesInfo",
        "episodeInfo", "genre", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetEventsForChannelQuery.Metadata {
      var _id: String? = null
      var _expiry: Date? = null
      var _actors: List<String?>? = null
      var _country: String? = null
      var _directors: List<String?>? = null
      var _fullDescription: String? = null
      var _originalTitle: String? = null
      var _shortDescription: String? = null
      var _year: Int? = null
      var seriesInfo: GetEventsForChannelQuery.SeriesInfo? = null
      var episodeInfoValue: GetEventsForChannelQuery.EpisodeInfo? = null
      var genre: GetEventsForChannelQuery.Genre? = null
      var typename: String? = null
      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _expiry = DateAdapter.fromJson(reader, customScalarAdapters)
          // Two levels of null apply here. nullable() allows the whole "actors" value to be JSON
          // null, and NullableStringAdapter allows single null entries, so ["A", null] gives a
          // two-element list with null at index 1. directors below works the same way.
          2 -> _actors = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          3 -> _country = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _directors =
              NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          5 -> _fullDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _originalTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _shortDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // year is an optional integer; a missing year and a null year both give null.
          8 -> _year = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          9 -> seriesInfo = SeriesInfoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          // episodeInfo and genre are optional blocks, but once present, their own required fields
          // apply. For example, a genre object without a title still fails inside CategoryAdapter.
          10 -> episodeInfoValue = EpisodeAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          11 -> genre = CategoryAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          12 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // typename is required; apart from id and expiry, every other field may be null.
      return GetEventsForChannelQuery.Metadata(
        id = _id!!,
        expiry = _expiry!!,
        actors = _actors,
        country = _country,
        directors = _directors,
        fullDescription = _fullDescription,
        originalTitle = _originalTitle,
        shortDescription = _shortDescription,
        year = _year,
        seriesInfo = seriesInfo,
        episodeInfo = episodeInfoValue,
        genre = genre,
        __typename = typename!!
      )
    }

    /**
     * Writes the thirteen keys in list order, including explicit nulls for the optional lists,
     * texts and blocks.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetEventsForChannelQuery.Metadata,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("expiry")
      DateAdapter.toJson(writer, customScalarAdapters, value.expiry)
      writer.name("actors")
      // A null actors list is written as JSON null, while a list with null entries is written as
      // an array that contains nulls, so the two cases stay distinct.
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.actors)
      writer.name("country")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.country)
      writer.name("directors")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.directors)
      writer.name("fullDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullDescription)
      writer.name("originalTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.originalTitle)
      writer.name("shortDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)
      writer.name("year")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.year)
      writer.name("seriesInfo")
      SeriesInfoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.seriesInfo)
      writer.name("episodeInfo")
      EpisodeAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.episodeInfo)
      writer.name("genre")
      CategoryAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.genre)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Reads the parental rating attached to each item (the ParentalRating model). All five keys,
   * including the integer rank and the adult flag, are required.
   */
  object RatingInfoAdapter: Adapter<GetEventsForChannelQuery.ParentalRating> {
    val RESPONSE_NAMES: List<String> = listOf("id", "expiry", "rank", "adult", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetEventsForChannelQuery.ParentalRating {
      var _id: String? = null
      var _expiry: Date? = null
      var _rank: Int? = null
      var _adult: Boolean? = null
      var __typename: String? = null
      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _expiry = DateAdapter.fromJson(reader, customScalarAdapters)
          2 -> _rank = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _adult = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Any missing key makes its !! throw; there is no optional field to fall back on.
      return GetEventsForChannelQuery.ParentalRating(
        id = _id!!,
        expiry = _expiry!!,
        rank = _rank!!,
        adult = _adult!!,
        __typename = __typename!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetEventsForChannelQuery.ParentalRating,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("expiry")
      DateAdapter.toJson(writer, customScalarAdapters, value.expiry)
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Reads the parental rating attached to a nested channel (the ParentalRating1 model). Its keys,
   * adapters and required fields match RatingInfoAdapter exactly; only the model type differs.
   * Each adapter has its own caller: RatingInfoAdapter serves ProgramAdapter, and this one serves
   * ChannelInfoAdapter.
   */
  object RatingAdapter: Adapter<GetEventsForChannelQuery.ParentalRating1> {
    val RESPONSE_NAMES: List<String> = listOf("id", "expiry", "rank", "adult",
        "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetEventsForChannelQuery.ParentalRating1 {
      var _id: String? = null
      var _expiry: Date? = null
      var _rank: Int? = null
      var _adult: Boolean? = null
      var __typename: String? = null
      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _expiry = DateAdapter.fromJson(reader, customScalarAdapters)
          2 -> _rank = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _adult = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Has the same required set as RatingInfoAdapter: id, expiry, rank, adult and __typename.
      return GetEventsForChannelQuery.ParentalRating1(
        id = _id!!,
        expiry = _expiry!!,
        rank = _rank!!,
        adult = _adult!!,
        __typename = __typename!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetEventsForChannelQuery.ParentalRating1,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("expiry")
      DateAdapter.toJson(writer, customScalarAdapters, value.expiry)
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Reads the series block of metadata. title is optional here, while id, expiry and __typename
   * are required.
   */
  object SeriesInfoAdapter: Adapter<GetEventsForChannelQuery.SeriesInfo> {
    val RESPONSE_NAMES: List<String> = listOf("id", "expiry", "title", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetEventsForChannelQuery.SeriesInfo {
      var _id: String? = null
      var _expiry: Date? = null
      var _title: String? = null
      var __typename: String? = null
      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _expiry = DateAdapter.fromJson(reader, customScalarAdapters)
          2 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A series with no title gives title = null; the other three fields use !!.
      return GetEventsForChannelQuery.SeriesInfo(
        id = _id!!,
        expiry = _expiry!!,
        title = _title,
        __typename = __typename!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetEventsForChannelQuery.SeriesInfo,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("expiry")
      DateAdapter.toJson(writer, customScalarAdapters, value.expiry)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Reads an item's thumbnail: id and expiry are required, url is optional, and there is no
   * __typename key.
   */
  object ThumbnailAdapter: Adapter<GetEventsForChannelQuery.Thumbnail> {
    val RESPONSE_NAMES: List<String> = listOf("id", "expiry", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetEventsForChannelQuery.Thumbnail {
      var _id: String? = null
      var _expiry: Date? = null
      var _url: String? = null
      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _expiry = DateAdapter.fromJson(reader, customScalarAdapters)
          2 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A thumbnail object with only id and expiry builds with url = null.
      return GetEventsForChannelQuery.Thumbnail(
        id = _id!!,
        expiry = _expiry!!,
        url = _url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetEventsForChannelQuery.Thumbnail,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("expiry")
      DateAdapter.toJson(writer, customScalarAdapters, value.expiry)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Reads the user-specific info of a nested channel: a single required subscribed flag.
   */
  object UserInfoAdapter: Adapter<GetEventsForChannelQuery.UserInfo> {
    val RESPONSE_NAMES: List<String> = listOf("subscribed")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetEventsForChannelQuery.UserInfo {
      var _subscribed: Boolean? = null
      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _subscribed = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // If the object is present but lacks "subscribed", !! throws. A null userInfo is handled
      // earlier by the nullable() wrapper in ChannelInfoAdapter and never reaches here.
      return GetEventsForChannelQuery.UserInfo(
        subscribed = _subscribed!!
      )
    }

    /**
     * Writes just the one key; the braces around it come from obj().
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetEventsForChannelQuery.UserInfo,
    ) {
      writer.name("subscribed")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.subscribed)
    }
  }
}
