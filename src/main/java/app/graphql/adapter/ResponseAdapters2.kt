/*
 * Converts the JSON reply of SingleDetailsPageQuery into its Kotlin model classes, and writes
 * those models back to JSON, with one Apollo Adapter object per selected type. Each fromJson walks
 * an object's keys in whatever order they arrive, matching them against the adapter's name list
 * and keeping values in local nullable variables. It then builds the model and asserts required
 * fields with !!, so a missing required key throws a NullPointerException. Nested objects are
 * handed to other adapters wrapped in obj(), nullable() and list(), so a read of Data descends
 * through Event, entitlements, metadata and related content. Polymorphic entries read __typename
 * first, then rewind a buffered reader and read the same object again for the matching type. Each
 * toJson writes every field in a fixed order with the same adapter that reads it, and the objects
 * share no mutable state.
 */
package app.graphql.adapter

import adapters.IdValueAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import java.io.IOException
import app.graphql.types.ContentFolderKind
import app.vod.SingleDetailsPageQuery
import com.apollographql.apollo3.adapter.DateAdapter
import app.vod.SingleDetailsPageQuery.ContentItem2
import app.vod.SingleDetailsPageQuery.CursorEdge
import app.vod.SingleDetailsPageQuery.Data
import app.vod.SingleDetailsPageQuery.Edge
import app.vod.SingleDetailsPageQuery.Entitlements
import app.vod.SingleDetailsPageQuery.EpisodeInfo
import app.vod.SingleDetailsPageQuery.EpisodeInfo1
import app.vod.SingleDetailsPageQuery.Event
import app.vod.SingleDetailsPageQuery.FolderNode
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import java.util.Date
import com.apollographql.apollo3.api.list
import adapters.SlugValueAdapter
import app.graphql.types.RecordingStatus
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import app.vod.SingleDetailsPageQuery.Channel1
import app.vod.SingleDetailsPageQuery.Content
import app.vod.SingleDetailsPageQuery.ContentAlt
import app.vod.SingleDetailsPageQuery.Metadata1
import app.vod.SingleDetailsPageQuery.OnSeries
import app.vod.SingleDetailsPageQuery.ParentalRatingAlt1
import app.vod.SingleDetailsPageQuery.ParentalRatingAlt2
import app.vod.SingleDetailsPageQuery.ParentalRatingAlt3
import app.vod.SingleDetailsPageQuery.ParentalRatingAlt4
import app.vod.SingleDetailsPageQuery.PersonalInfo
import app.vod.SingleDetailsPageQuery.ProductParentalRating
import app.vod.SingleDetailsPageQuery.ProductThumbnail
import app.vod.SingleDetailsPageQuery.SeasonInfo
import app.vod.SingleDetailsPageQuery.SeriesThumbnail
import app.vod.SingleDetailsPageQuery.Thumbnail1
import app.vod.SingleDetailsPageQuery.Thumbnail
import app.vod.SingleDetailsPageQuery.VODAsset
import app.vod.SingleDetailsPageQuery.VODFolder
import app.vod.SingleDetailsPageQuery.VodAssetEntitlements
import app.vod.SingleDetailsPageQuery.VodProduct2
import app.vod.SingleDetailsPageQuery.VodSeries
import app.vod.SingleDetailsPageQuery.Bookmark1
import app.vod.SingleDetailsPageQuery.Bookmark2
import app.vod.SingleDetailsPageQuery.Bookmark3
import app.vod.SingleDetailsPageQuery.Bookmark4
import app.vod.SingleDetailsPageQuery.Bookmark
import app.vod.SingleDetailsPageQuery.Folders
import app.vod.SingleDetailsPageQuery.NetworkRecording2
import app.vod.SingleDetailsPageQuery.PersonalEventInfo
import app.vod.SingleDetailsPageQuery.PersonalRecordingInfo
import app.vod.SingleDetailsPageQuery.PersonalRecordingInfo1
import app.vod.SingleDetailsPageQuery.PersonalSeriesInfo
import app.vod.SingleDetailsPageQuery.Recording
import app.vod.SingleDetailsPageQuery.RelatedContent
import app.vod.SingleDetailsPageQuery.EntitlementItem
import app.vod.SingleDetailsPageQuery.SeriesInfo

// Adapters for the single-details page query's image, bookmark, channel and content types.
object SingleDetailsPageQuery_ResponseAdapter {

  /**
   * Maps a JSON object holding one optional "url" string to
   * SingleDetailsPageQuery.BackgroundImage. EventAdapter reaches it through
   * UrlAdapter.obj().nullable(), so those wrappers handle the surrounding braces and a JSON null
   * for the whole image, not this adapter.
   */
  object UrlAdapter : Adapter<SingleDetailsPageQuery.BackgroundImage> {

    /**
     * Each name's position in this list is the index selectName returns, so index 0 in the when
     * below must stay paired with "url". Reordering the list without the branches would put values
     * into the wrong variable.
     */
    val RESPONSE_NAMES = listOf("url")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.BackgroundImage {
      // Starts as null, so an object with no "url" key still yields a BackgroundImage whose url is
      // null instead of failing.
      var urlValue: String? = null
      // Walks the object's names as they arrive. For {"url": "a.png"} branch 0 runs once, then
      // selectName reports nothing further and the else branch leaves the loop.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableStringAdapter accepts a JSON null here, so {"url": null} and {} both end as
          // BackgroundImage(null).
          0 -> urlValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SingleDetailsPageQuery.BackgroundImage(urlValue)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.BackgroundImage) {
      // The key is always written. A null url becomes an explicit JSON null rather than a missing
      // field.
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Reads a bookmark object with one required integer "position" into
   * SingleDetailsPageQuery.Bookmark. RecordingStateAdapter uses it for the optional bookmark of
   * PersonalInfo2 on an Event.
   */
  object PositionAdapterOne : Adapter<SingleDetailsPageQuery.Bookmark> {

    val RESPONSE_NAMES = listOf("position")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.Bookmark {
      var positionValue: Int? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // IntAdapter is the non-null integer adapter, unlike the NullableIntAdapter used for
          // optional counts elsewhere in this object.
          0 -> positionValue = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // positionValue!! turns an object that lacks "position" into a NullPointerException.
      // {"position": 540} gives Bookmark(position = 540).
      return SingleDetailsPageQuery.Bookmark(
        position = positionValue!!
      )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.Bookmark) {
      writer.name("position")
      IntAdapter.toJson(writer, customScalarAdapters, value.position)
    }
  }

  /**
   * Same single-field read as PositionAdapterOne, but it builds Bookmark1, the bookmark
   * PersonalRecordingInfoAdapter attaches to PersonalRecordingInfo. The five position adapters
   * differ only in the class they build.
   */
  object PositionAdapterTwo : Adapter<SingleDetailsPageQuery.Bookmark1> {

    val RESPONSE_NAMES = listOf("position")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.Bookmark1 {
      var positionValue: Int? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> positionValue = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing position again ends in a NullPointerException. The bookmark itself may be null
      // in every caller, but a bookmark object that is present must carry the field.
      return SingleDetailsPageQuery.Bookmark1(
        position = positionValue!!
      )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.Bookmark1) {
      writer.name("position")
      IntAdapter.toJson(writer, customScalarAdapters, value.position)
    }
  }

  /**
   * Builds Bookmark2 for SeriesStateAdapter, which stores it as the optional bookmark of
   * PersonalSeriesInfo on a VOD asset.
   */
  object PositionAdapterThree : Adapter<SingleDetailsPageQuery.Bookmark2> {

    val RESPONSE_NAMES = listOf("position")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.Bookmark2 {
      var positionValue: Int? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> positionValue = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SingleDetailsPageQuery.Bookmark2(
        position = positionValue!!
      )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.Bookmark2) {
      writer.name("position")
      IntAdapter.toJson(writer, customScalarAdapters, value.position)
    }
  }

  /**
   * Builds Bookmark3 for ProgrammeStateAdapter, the personal state carried by a full
   * NetworkRecording item.
   */
  object PositionAdapterFour : Adapter<SingleDetailsPageQuery.Bookmark3> {

    val RESPONSE_NAMES = listOf("position")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.Bookmark3 {
      var positionValue: Int? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> positionValue = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SingleDetailsPageQuery.Bookmark3(
        position = positionValue!!
      )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.Bookmark3) {
      writer.name("position")
      IntAdapter.toJson(writer, customScalarAdapters, value.position)
    }
  }

  /**
   * Builds Bookmark4 for ItemStateAdapter and PersonalEventInfo. The JSON shape, {"position": n},
   * is the same as for the other four bookmark types.
   */
  object PositionAdapterFive : Adapter<SingleDetailsPageQuery.Bookmark4> {

    val RESPONSE_NAMES = listOf("position")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.Bookmark4 {
      var positionValue: Int? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> positionValue = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SingleDetailsPageQuery.Bookmark4(
        position = positionValue!!
      )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.Bookmark4) {
      writer.name("position")
      IntAdapter.toJson(writer, customScalarAdapters, value.position)
    }
  }

  /**
   * Reads the channel attached to an Event: a required string "id" and an optional "logo" object.
   * Logo4Adapter decodes the logo, and the result is held as SingleDetailsPageQuery.Logo.
   */
  object IdLogoAdapterOne : Adapter<SingleDetailsPageQuery.Channel> {

    val RESPONSE_NAMES = listOf("id", "logo")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.Channel {
      var idValue: String? = null
      var logoValue: SingleDetailsPageQuery.Logo? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> idValue = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj() consumes the logo's braces before the inner adapter reads its fields. nullable()
          // lets {"logo": null} leave logoValue null instead of failing.
          1 -> logoValue = Logo4Adapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The id is asserted with !!, so a channel without an id aborts the whole read. A missing or
      // null logo passes through as null.
      return SingleDetailsPageQuery.Channel(
        id = idValue!!,
        logo = logoValue
      )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.Channel) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("logo")
      // Writing mirrors reading: the same wrapped adapter emits the logo object, or a JSON null
      // when value.logo is null.
      Logo4Adapter.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
    }
  }

  /**
   * Channel1 reader for the channel of an OnSeries item, called from SeriesItemAdapter. Same
   * id-plus-optional-logo layout as IdLogoAdapterOne, with the logo read by Logo1Adapter and typed
   * as Logo1.
   */
  object IdLogoAdapterTwo : Adapter<SingleDetailsPageQuery.Channel1> {

    val RESPONSE_NAMES = listOf("id", "logo")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.Channel1 {
      var idValue: String? = null
      var logoValue: SingleDetailsPageQuery.Logo1? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> idValue = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> logoValue = Logo1Adapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SingleDetailsPageQuery.Channel1(
        id = idValue!!,
        logo = logoValue
      )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.Channel1) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("logo")
      Logo1Adapter.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
    }
  }

  /**
   * Channel2 reader that NetworkRecordingAdapter uses for a recording's channel. The channel may
   * be null there, but once the object is present its id is required here.
   */
  object ChannelRefAdapter : Adapter<SingleDetailsPageQuery.Channel2> {

    val RESPONSE_NAMES = listOf("id", "logo")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.Channel2 {
      var idValue: String? = null
      var logoValue: SingleDetailsPageQuery.Logo2? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> idValue = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> logoValue = Logo2Adapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SingleDetailsPageQuery.Channel2(
        id = idValue!!,
        logo = logoValue
      )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.Channel2) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("logo")
      Logo2Adapter.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
    }
  }

  /**
   * Channel3 reader with the same layout as the other channel readers; the logo is decoded by
   * Logo3Adapter into Logo3.
   */
  object ChannelInfoAdapter : Adapter<SingleDetailsPageQuery.Channel3> {

    val RESPONSE_NAMES = listOf("id", "logo")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.Channel3 {
      var idValue: String? = null
      var logoValue: SingleDetailsPageQuery.Logo3? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> idValue = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> logoValue = Logo3Adapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SingleDetailsPageQuery.Channel3(
        id = idValue!!,
        logo = logoValue
      )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.Channel3) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("logo")
      Logo3Adapter.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
    }
  }

  /**
   * Reads the "content" object of a VodSeries. Its only field, "kind", is a custom scalar that
   * IdValueAdapter turns into ContentFolderKind.
   */
  object KindAdapterOne : Adapter<SingleDetailsPageQuery.Content> {

    val RESPONSE_NAMES = listOf("kind")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.Content {
      var kindValue: ContentFolderKind? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // IdValueAdapter is called directly, with no nullable wrapper. The constructor call
          // below asserts the result, so an object without "kind" throws a NullPointerException.
          0 -> kindValue = IdValueAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SingleDetailsPageQuery.Content(
        kind = kindValue!!
      )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.Content) {
      writer.name("kind")
      IdValueAdapter.toJson(writer, customScalarAdapters, value.kind)
    }
  }

  /**
   * Counterpart of KindAdapterOne that produces ContentAlt, used by SeriesItemAdapter for the
   * content of an OnSeries item. The JSON key stays "kind" in both directions.
   */
  object KindAdapterTwo : Adapter<SingleDetailsPageQuery.ContentAlt> {

    val RESPONSE_NAMES = listOf("kind")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.ContentAlt {
      var kindValue: ContentFolderKind? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> kindValue = IdValueAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SingleDetailsPageQuery.ContentAlt(
        kindValue = kindValue!!
      )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.ContentAlt) {
      writer.name("kind")
      IdValueAdapter.toJson(writer, customScalarAdapters, value.kind)
    }
  }
  /**
   * Top-level reader for the query's Data, whose single field "event" may be null. {"event": null}
   * gives Data(event = null); an object is handed to EventAdapter.
   */
  object EventDataAdapter : Adapter<Data> {
    val responseNames: List<String> = listOf("event")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
      var _event: Event? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          // This obj() is the unbuffered form, so EventAdapter reads the event as a stream. The
          // buffered obj(true) wrappers appear lower down, around ContentItem2Adapter and
          // RecordingTypeAdapter, where a reader has to go back.
          0 -> _event = EventAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Data(
        event = _event
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
      writer.name("event")
      EventAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.event)
    }
  }

  /**
   * Reads one element of a Folders edge list: an object whose required "node" FolderNodeAdapter
   * decodes into a FolderNode.
   */
  object NodeDataAdapter : Adapter<Edge> {
    val responseNames: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Edge {
      var _node: FolderNode? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          // There is no nullable() wrapper here, so a JSON null node is not accepted. An edge with
          // no node key at all fails at _node!! instead.
          0 -> _node = FolderNodeAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Edge(
        node = _node!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Edge) {
      writer.name("node")
      FolderNodeAdapter.obj().toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * Reads a pagination edge made of a required string "cursor" and a required "node" content item.
   * EventConnectionAdapter uses it for every element of an EdgesPage.
   */
  object EdgeAdapter : Adapter<CursorEdge> {
    val responseNames: List<String> = listOf(
      "cursor",
      "node"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CursorEdge {
      var _cursor: String? = null
      var _node: ContentItem2? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> _cursor = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the whole node before ContentItem2Adapter reads it. A reader that
          // first looks up __typename and then calls rewind() needs this, as ChannelAdapter does
          // for ContentItem2.
          1 -> _node = ContentItem2Adapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are asserted, so an edge such as {"cursor": "c1"} alone throws at _node!! and
      // no CursorEdge is built.
      return CursorEdge(
        cursor = _cursor!!,
        node = _node!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CursorEdge) {
      writer.name("cursor")
      StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
      writer.name("node")
      // The node is written through the same buffered wrapper that reads it, after the cursor, in
      // the order of responseNames.
      ContentItem2Adapter.obj(true).toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * Reads the entitlements of an Event: three required booleans and two required dates, which
   * Apollo's DateAdapter turns into java.util.Date.
   */
  object FullAvailabilityAdapter : Adapter<Entitlements2> {
    /**
     * The when indexes 0 to 4 follow this order, so catchupTVAvailableUntil is index 1 and
     * networkRecordingPlannableUntil is index 4. Keep the list and the branches in step.
     */
    val responseNames: List<String> = listOf(
      "catchupTV",
      "catchupTVAvailableUntil",
      "restartTV",
      "networkRecording",
      "networkRecordingPlannableUntil"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Entitlements2 {
      var _catchupTV: Boolean? = null
      var _catchupTVAvailableUntil: Date? = null
      var _restartTV: Boolean? = null
      var _networkRecording: Boolean? = null
      var _networkRecordingPlannableUntil: Date? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> _catchupTV = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _catchupTVAvailableUntil = DateAdapter.fromJson(reader, customScalarAdapters)
          2 -> _restartTV = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> _networkRecording = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> _networkRecordingPlannableUntil = DateAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field goes through !!. EventAdapter accepts a null entitlements object, but an
      // object that is present must carry all five keys; a missing networkRecordingPlannableUntil
      // ends the read with a NullPointerException.
      return Entitlements2(
        catchupTV = _catchupTV!!,
        catchupTVAvailableUntil = _catchupTVAvailableUntil!!,
        restartTV = _restartTV!!,
        networkRecording = _networkRecording!!,
        networkRecordingPlannableUntil = _networkRecordingPlannableUntil!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Entitlements2) {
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
   * Reads Entitlements, a reduced form of FullAvailabilityAdapter's data with only catchupTV,
   * catchupTVAvailableUntil and restartTV. The network-recording keys are not in responseNames, so
   * they never reach a branch of the when.
   */
  object CatchupAvailabilityAdapter : Adapter<Entitlements> {
    val responseNames: List<String> = listOf(
      "catchupTV",
      "catchupTVAvailableUntil",
      "restartTV"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Entitlements {
      var _catchupTV: Boolean? = null
      var _catchupTVAvailableUntil: Date? = null
      var _restartTV: Boolean? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> _catchupTV = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _catchupTVAvailableUntil = DateAdapter.fromJson(reader, customScalarAdapters)
          2 -> _restartTV = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three fields are asserted with !!, so the catch-up date is as mandatory here as in the
      // five-field form.
      return Entitlements(
        catchupTV = _catchupTV!!,
        catchupTVAvailableUntil = _catchupTVAvailableUntil!!,
        restartTV = _restartTV!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Entitlements) {
      writer.name("catchupTV")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.catchupTV)
      writer.name("catchupTVAvailableUntil")
      DateAdapter.toJson(writer, customScalarAdapters, value.catchupTVAvailableUntil)
      writer.name("restartTV")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.restartTV)
    }
  }

  /**
   * Reads episode details for Metadata. number, title and season are all optional, so an empty
   * object {} yields EpisodeInfo with three nulls and no error.
   */
  object EpisodeInfoAdapter : Adapter<EpisodeInfo> {
    val responseNames: List<String> = listOf(
      "number",
      "title",
      "season"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpisodeInfo {
      var _number: Int? = null
      var _title: String? = null
      var _season: Int? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          // NullableIntAdapter maps a JSON null to a Kotlin null. {"number": 3, "season": 2} sets
          // number 3 and season 2 and leaves title null.
          0 -> _number = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _season = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EpisodeInfo(
        number = _number,
        title = _title,
        season = _season
      )
    }

    /**
     * Writes number, title and season in that order, each as JSON null when unset, so a round trip
     * of {} comes back with three explicit null keys.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EpisodeInfo) {
      writer.name("number")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.number)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("season")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.season)
    }
  }

  /**
   * The same three optional fields as EpisodeInfoAdapter, building EpisodeInfo1 for
   * ShowSummaryAdapter. Here the list order is number, season, title, so index 1 means season and
   * index 2 means title.
   */
  object EpisodeSummaryAdapter : Adapter<EpisodeInfo1> {
    val responseNames: List<String> = listOf(
      "number",
      "season",
      "title"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpisodeInfo1 {
      var _number: Int? = null
      var _season: Int? = null
      var _title: String? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> _number = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _season = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EpisodeInfo1(
        number = _number,
        season = _season,
        title = _title
      )
    }

    /**
     * The output order follows this adapter's list and differs from EpisodeInfoAdapter's. The
     * readers match keys by name in any order, so either form reads back the same way.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EpisodeInfo1) {
      writer.name("number")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.number)
      writer.name("season")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.season)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }
  /**
   * @see [SingleDetailsPageQuery.Event]
   */
  object EventAdapter : Adapter<SingleDetailsPageQuery.Event> {
    /**
     * Fifteen names, indexed 0 to 14 in the when below. The JSON key "end" goes to the model field
     * endDate and "__typename" to typeName, so renaming either side must keep this list, the
     * branches and the constructor call in step.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "title",
        "start",
        "end",
        "startOverTVBeforeTime",
        "startOverTVAfterTime",
        "thumbnail",
        "backgroundImage",
        "personalEventInfo",
        "parentalRating",
        "metadata",
        "entitlements",
        "channel",
        "relatedContent",
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SingleDetailsPageQuery.Event {
      // Each field starts as null so keys can arrive in any order. Afterwards the constructor call
      // can tell which required fields never arrived.
      var id: String? = null
      var title: String? = null
      var start: Date? = null
      var end: Date? = null
      var startOverTVBeforeTime: Int? = null
      var startOverTVAfterTime: Int? = null
      var thumbnail: SingleDetailsPageQuery.Thumbnail? = null
      var backgroundImage: SingleDetailsPageQuery.BackgroundImage? = null
      var personalEventInfo: SingleDetailsPageQuery.PersonalInfo2? = null
      var parentalRating: SingleDetailsPageQuery.ParentalRating3? = null
      var metadata: SingleDetailsPageQuery.Metadata? = null
      var entitlements: SingleDetailsPageQuery.Entitlements2? = null
      var channel: SingleDetailsPageQuery.Channel? = null
      var relatedContent: SingleDetailsPageQuery.RelatedContent? = null
      var __typename: String? = null
      // The labelled loop lets break@loop leave the while rather than just the when. It stops once
      // selectName returns a value outside 0 to 14.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> start = DateAdapter.fromJson(reader, customScalarAdapters)
          3 -> end = DateAdapter.fromJson(reader, customScalarAdapters)
          // The two start-over offsets are optional integers. A reply carrying only
          // "startOverTVBeforeTime": 300 sets that value and leaves startOverTVAfterTime null.
          4 -> startOverTVBeforeTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> startOverTVAfterTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // Optional nested objects use obj().nullable(), so a JSON null leaves the variable null
          // and the nested adapter never runs. This covers thumbnail, backgroundImage,
          // personalEventInfo, entitlements, channel and relatedContent.
          6 -> thumbnail = PosterUrlAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          7 -> backgroundImage = UrlAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          8 -> personalEventInfo = RecordingStateAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          // parentalRating and metadata use obj() without nullable(). A JSON null for either is
          // not accepted by the wrapper, and leaving either key out fails at the !! in the
          // constructor call.
          9 -> parentalRating = RankedTitleAdapter.obj().fromJson(reader,
              customScalarAdapters)
          10 -> metadata = ShowDetailsAdapter.obj().fromJson(reader, customScalarAdapters)
          11 -> entitlements = FullAvailabilityAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          12 -> channel = IdLogoAdapterOne.obj().nullable().fromJson(reader,
              customScalarAdapters)
          13 -> relatedContent = FoldersAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          // __typename is read here like any other required string and is not used to pick a
          // branch. It is stored in typeName and written back as the last key.
          14 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Required: id, title, start, end, parentalRating, metadata and __typename. An event object
      // without "end" throws a NullPointerException at end!! even when every other field is
      // present.
      return SingleDetailsPageQuery.Event(
          id = id!!,
          title = title!!,
          start = start!!,
          endDate = end!!,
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
          typeName = __typename!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SingleDetailsPageQuery.Event
    ) {
      // Writes every key in RESPONSE_NAMES order, each with the same adapter and wrappers that
      // fromJson used for it, so the written JSON has the shape the reader expects.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("start")
      DateAdapter.toJson(writer, customScalarAdapters, value.start)
      writer.name("end")
      DateAdapter.toJson(writer, customScalarAdapters, value.endDate)
      writer.name("startOverTVBeforeTime")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.startOverTVBeforeTime)
      writer.name("startOverTVAfterTime")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.startOverTVAfterTime)
      writer.name("thumbnail")
      PosterUrlAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.thumbnail)
      writer.name("backgroundImage")
      UrlAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.backgroundImage)
      writer.name("personalEventInfo")
      RecordingStateAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.personalEventInfo)
      writer.name("parentalRating")
      // parentalRating and metadata are written without a null guard. The !! checks in fromJson
      // ensure a model built by this adapter always holds both.
      RankedTitleAdapter.obj().toJson(writer, customScalarAdapters,
          value.parentalRating)
      writer.name("metadata")
      ShowDetailsAdapter.obj().toJson(writer, customScalarAdapters, value.metadata)
      writer.name("entitlements")
      FullAvailabilityAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.entitlements)
      writer.name("channel")
      IdLogoAdapterOne.obj().nullable().toJson(writer, customScalarAdapters,
          value.channel)
      writer.name("relatedContent")
      FoldersAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.relatedContent)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typeName)
    }
  }

  /**
   * @see [SingleDetailsPageQuery.EventSummary]
   */
  object ChannelEventAdapter : Adapter<SingleDetailsPageQuery.EventSummary> {
    /**
     * Nine names. Here startOverTVAfterTime comes before startOverTVBeforeTime, the reverse of
     * EventAdapter's list, so index 4 is the after-offset and index 5 the before-offset.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "title",
        "start",
        "end",
        "startOverTVAfterTime",
        "startOverTVBeforeTime",
        "thumbnail",
        "eventEntitlements",
        "parentalRating"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SingleDetailsPageQuery.EventSummary {
      // The event summary carried by a NetworkRecording: the same id, title and time fields as a
      // full Event, plus thumbnail, eventEntitlements and parentalRating. It has no metadata,
      // channel, personal info or related content.
      var id: String? = null
      var title: String? = null
      var start: Date? = null
      var end: Date? = null
      var startOverTVAfterTime: Int? = null
      var startOverTVBeforeTime: Int? = null
      var thumbnail: SingleDetailsPageQuery.Thumbnail? = null
      var eventEntitlements: SingleDetailsPageQuery.EventEntitlements? = null
      var parentalRating: SingleDetailsPageQuery.ParentalRating5? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> start = DateAdapter.fromJson(reader, customScalarAdapters)
          3 -> end = DateAdapter.fromJson(reader, customScalarAdapters)
          4 -> startOverTVAfterTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> startOverTVBeforeTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // thumbnail and eventEntitlements may be JSON null. parentalRating, read by
          // NowPlayingTitleAdapter, has no nullable() wrapper and is required.
          6 -> thumbnail = CoverUrlAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          7 -> eventEntitlements = EventEntitlementsAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          8 -> parentalRating = NowPlayingTitleAdapter.obj().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // id, title, start, end and parentalRating are asserted. A summary that carries every other
      // key but omits parentalRating fails at parentalRating!!.
      return SingleDetailsPageQuery.EventSummary(
          id = id!!,
          title = title!!,
          start = start!!,
          endDate = end!!,
          startOverTVAfterTime = startOverTVAfterTime,
          startOverTVBeforeTime = startOverTVBeforeTime,
          thumbnail = thumbnail,
          eventEntitlements = eventEntitlements,
          parentalRating = parentalRating!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SingleDetailsPageQuery.EventSummary
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("start")
      DateAdapter.toJson(writer, customScalarAdapters, value.start)
      writer.name("end")
      DateAdapter.toJson(writer, customScalarAdapters, value.endDate)
      // Written in this adapter's own key order, after-offset first, matching RESPONSE_NAMES
      // rather than EventAdapter.
      writer.name("startOverTVAfterTime")
      NullableIntAdapter.toJson(writer, customScalarAdapters,
          value.startOverTVAfterTime)
      writer.name("startOverTVBeforeTime")
      NullableIntAdapter.toJson(writer, customScalarAdapters,
          value.startOverTVBeforeTime)
      writer.name("thumbnail")
      CoverUrlAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.thumbnail)
      writer.name("eventEntitlements")
      EventEntitlementsAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.eventEntitlements)
      writer.name("parentalRating")
      NowPlayingTitleAdapter.obj().toJson(writer, customScalarAdapters,
          value.parentalRating)
    }
  }

  /**
   * @see [SingleDetailsPageQuery.EventEntitlements]
   */
  object EventEntitlementsAdapter : Adapter<SingleDetailsPageQuery.EventEntitlements> {
    /**
     * Index 2 is catchupTVAvailableUntil and index 3 is ppvTV. The date sits between the booleans
     * here, whereas in FullAvailabilityAdapter it directly follows catchupTV.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "catchupTV",
        "restartTV",
        "catchupTVAvailableUntil",
        "ppvTV"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SingleDetailsPageQuery.EventEntitlements {
      var catchupTV: Boolean? = null
      var restartTV: Boolean? = null
      var catchupTVAvailableUntil: Date? = null
      var ppvTV: Boolean? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> catchupTV = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> restartTV = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> catchupTVAvailableUntil = DateAdapter.fromJson(reader, customScalarAdapters)
          3 -> ppvTV = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // All four fields are required. The date is kept under the model name
      // catchupTVAvailableUntilDate and written back under the JSON key catchupTVAvailableUntil.
      return SingleDetailsPageQuery.EventEntitlements(
          catchupTV = catchupTV!!,
          restartTV = restartTV!!,
          catchupTVAvailableUntilDate = catchupTVAvailableUntil!!,
          ppvTV = ppvTV!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SingleDetailsPageQuery.EventEntitlements
    ) {
      writer.name("catchupTV")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.catchupTV)
      writer.name("restartTV")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.restartTV)
      writer.name("catchupTVAvailableUntil")
      DateAdapter.toJson(writer, customScalarAdapters, value.catchupTVAvailableUntilDate)
      writer.name("ppvTV")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.ppvTV)
    }
  }

  /**
   * @see [SingleDetailsPageQuery.EdgesPage]
   */
  object EventConnectionAdapter : Adapter<SingleDetailsPageQuery.EdgesPage> {
    /**
     * Reads one page of a connection: a required pageInfo from PageInfoAdapter and a required
     * "edges" array whose entries may each be null.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "pageInfo",
        "edges"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SingleDetailsPageQuery.EdgesPage {
      var pageInfo: SingleDetailsPageQuery.PageInfo? = null
      var edges: List<SingleDetailsPageQuery.CursorEdge?>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> pageInfo = PageInfoAdapter.obj().fromJson(reader, customScalarAdapters)
          // nullable().list() means the array itself must be present and not null, while a null
          // entry keeps its place. [null, edge] gives a two-entry list whose first entry is null.
          1 -> edges = EdgeAdapter.obj().nullable().list()
              .fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // pageInfo!! and edges!! reject a page that lacks either key. An empty array gives an empty
      // edgesList, not an error.
      return SingleDetailsPageQuery.EdgesPage(
          pageInfo = pageInfo!!,
          edgesList = edges!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SingleDetailsPageQuery.EdgesPage
    ) {
      writer.name("pageInfo")
      PageInfoAdapter.obj().toJson(writer, customScalarAdapters,
          value.pageInfo)
      writer.name("edges")
      // Written with the same element wrapper, so null entries in edgesList come out as JSON nulls
      // in their positions.
      EdgeAdapter.obj().nullable().list()
          .toJson(writer, customScalarAdapters, value.edgesList)
    }
  }

  /**
   * @see [SingleDetailsPageQuery.Folders]
   */
  object EventEdgeListAdapter : Adapter<SingleDetailsPageQuery.Folders> {
    /**
     * Reads the Folders object of related content. Its only key is "edges", each entry decoded by
     * NodeDataAdapter into an Edge that holds a FolderNode.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "edges"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SingleDetailsPageQuery.Folders {
      var edges: List<SingleDetailsPageQuery.Edge?>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Entries may be null but the array is required. {"edges": []} yields a Folders with no
          // edges, while a Folders object without the key fails at edges!!.
          0 -> edges = NodeDataAdapter.obj().nullable().list().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return SingleDetailsPageQuery.Folders(
          edges = edges!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SingleDetailsPageQuery.Folders
    ) {
      writer.name("edges")
      NodeDataAdapter.obj().nullable().list().toJson(writer, customScalarAdapters,
          value.edges)
    }
  }
    /**
     * Reads the genre object of Metadata, whose only field is a required string "title". A genre
     * object without a title throws at _title!!; a null genre is handled by ShowDetailsAdapter's
     * nullable() wrapper before this adapter runs.
     */
    object TitleAdapter : Adapter<SingleDetailsPageQuery.Genre> {
        val responseNames: List<String> = listOf("title")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.Genre {
            var _title: String? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return SingleDetailsPageQuery.Genre(
                title = _title!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.Genre) {
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
        }
    }

    /**
     * The same one-field read for Genre1, the genre type ShowSummaryAdapter uses on a VOD asset's
     * metadata.
     */
    object GenreAdapter : Adapter<SingleDetailsPageQuery.Genre1> {
        val responseNames: List<String> = listOf("title")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.Genre1 {
            var _title: String? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return SingleDetailsPageQuery.Genre1(
                title = _title!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.Genre1) {
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
        }
    }

    /**
     * Reads one entitlement item: a required id, required playback and temporary flags, and an
     * optional playbackAvailableUntil date.
     */
    object ItemAdapter : Adapter<SingleDetailsPageQuery.EntitlementItem> {
        val responseNames: List<String> = listOf("id", "playback", "temporary", "playbackAvailableUntil")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): SingleDetailsPageQuery.EntitlementItem {
            var _id: String? = null
            var _playback: Boolean? = null
            var _temporary: Boolean? = null
            var _playbackAvailableUntil: Date? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _playback = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _temporary = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    // Among the entitlement readers in this object, only this date is wrapped in
                    // nullable(). {"playbackAvailableUntil": null} leaves the date null instead of
                    // failing.
                    3 -> _playbackAvailableUntil = DateAdapter.nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Only the date may end up null. A missing id, playback or temporary key throws a
            // NullPointerException here.
            return SingleDetailsPageQuery.EntitlementItem(
                id = _id!!,
                playback = _playback!!,
                temporary = _temporary!!,
                playbackAvailableUntil = _playbackAvailableUntil
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: SingleDetailsPageQuery.EntitlementItem
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("playback")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.playback)
            writer.name("temporary")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.temporary)
            writer.name("playbackAvailableUntil")
            // The nullable date adapter writes a JSON null when no end date is set, so the key is
            // always present in the output.
            DateAdapter.nullable().toJson(writer, customScalarAdapters, value.playbackAvailableUntil)
        }
    }

    /**
     * Reads a logo object holding an optional "url" into SingleDetailsPageQuery.Logo. {} and
     * {"url": null} both give a null url.
     */
    object ImageUrlAdapter : Adapter<SingleDetailsPageQuery.Logo> {
        val responseNames: List<String> = listOf("url")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.Logo {
            var _url: String? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return SingleDetailsPageQuery.Logo(
                url = _url
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.Logo) {
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }

    /**
     * The same optional-url read for Logo1; the four logo adapters differ only in the model class
     * they build.
     */
    object LogoTypeTwoAdapter : Adapter<SingleDetailsPageQuery.Logo1> {
        val responseNames: List<String> = listOf("url")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.Logo1 {
            var _url: String? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return SingleDetailsPageQuery.Logo1(
                url = _url
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.Logo1) {
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }

    /**
     * Logo2 variant of the optional-url logo reader.
     */
    object LogoTypeThreeAdapter : Adapter<SingleDetailsPageQuery.Logo2> {
        val responseNames: List<String> = listOf("url")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.Logo2 {
            var _url: String? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return SingleDetailsPageQuery.Logo2(
                url = _url
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.Logo2) {
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }

    /**
     * Logo3 variant of the optional-url logo reader.
     */
    object LogoTypeFourAdapter : Adapter<SingleDetailsPageQuery.Logo3> {
        val responseNames: List<String> = listOf("url")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.Logo3 {
            var _url: String? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return SingleDetailsPageQuery.Logo3(
                url = _url
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.Logo3) {
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }

    /**
     * Reads the metadata of an Event. No field is asserted, so missing keys never make it throw.
     * EventAdapter instead requires the metadata object itself to be present.
     */
    object ShowDetailsAdapter : Adapter<SingleDetailsPageQuery.Metadata> {
        /**
         * Seven names: three strings, the year, and three nested objects at indexes 4 to 6, each
         * decoded by its own adapter behind obj().nullable().
         */
        val responseNames: List<String> = listOf(
            "shortDescription",
            "country",
            "year",
            "fullDescription",
            "genre",
            "seriesInfo",
            "episodeInfo"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.Metadata {
            var _shortDescription: String? = null
            var _country: String? = null
            var _year: Int? = null
            var _fullDescription: String? = null
            var _genre: SingleDetailsPageQuery.Genre? = null
            var _seriesInfo: SingleDetailsPageQuery.SeriesInfo? = null
            var _episodeInfo: SingleDetailsPageQuery.EpisodeInfo? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> _shortDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _country = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _year = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _fullDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // genre, seriesInfo and episodeInfo accept JSON null. TitleAdapter,
                    // SeriesInfoAdapter and EpisodeInfoAdapter only run when an object is present.
                    4 -> _genre = TitleAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    5 -> _seriesInfo = SeriesInfoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    6 -> _episodeInfo = EpisodeInfoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return SingleDetailsPageQuery.Metadata(
                shortDescription = _shortDescription,
                country = _country,
                year = _year,
                fullDescription = _fullDescription,
                genre = _genre,
                seriesInfo = _seriesInfo,
                episodeInfo = _episodeInfo
            )
        }

        /**
         * All seven keys are written, each as JSON null when unset, so output from an empty
         * Metadata still lists every key.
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
            TitleAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.genre)
            writer.name("seriesInfo")
            SeriesInfoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.seriesInfo)
            writer.name("episodeInfo")
            EpisodeInfoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.episodeInfo)
        }
    }

    /**
     * Reads the metadata of a VOD asset. Unlike ShowDetailsAdapter it has a required "id" and no
     * shortDescription or country. Its nested objects come from SeriesInfo1Adapter,
     * EpisodeSummaryAdapter and GenreAdapter.
     */
    object ShowSummaryAdapter : Adapter<SingleDetailsPageQuery.Metadata1> {
        val responseNames: List<String> = listOf(
            "id",
            "year",
            "fullDescription",
            "seriesInfo",
            "episodeInfo",
            "genre"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.Metadata1 {
            var _id: String? = null
            var _year: Int? = null
            var _fullDescription: String? = null
            var _seriesInfo: SingleDetailsPageQuery.SeriesInfo? = null
            var _episodeInfo: SingleDetailsPageQuery.EpisodeInfo1? = null
            var _genre: SingleDetailsPageQuery.Genre1? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _year = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _fullDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _seriesInfo = SeriesInfo1Adapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    4 -> _episodeInfo = EpisodeSummaryAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    5 -> _genre = GenreAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Only id is asserted. {"id": "m1"} alone yields a Metadata1 with every other field
            // null.
            return SingleDetailsPageQuery.Metadata1(
                id = _id!!,
                year = _year,
                fullDescription = _fullDescription,
                seriesInfo = _seriesInfo,
                episodeInfo = _episodeInfo,
                genre = _genre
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
            SeriesInfo1Adapter.obj().nullable().toJson(writer, customScalarAdapters, value.seriesInfo)
            writer.name("episodeInfo")
            EpisodeSummaryAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.episodeInfo)
            writer.name("genre")
            GenreAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.genre)
        }
    }
    /**
     * Reads a FolderNode: a required "title" and an optional "firstItems" page that
     * EventConnectionAdapter decodes into an EdgesPage.
     */
    object NodeAdapter : Adapter<SingleDetailsPageQuery.FolderNode> {
        val responseNames = listOf("title", "firstItems")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.FolderNode {
            var titleValue: String? = null
            var firstItemsValue: SingleDetailsPageQuery.EdgesPage? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> titleValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    // obj(false) is the unbuffered form, so the page is streamed straight from the
                    // reader. nullable() lets firstItems be JSON null.
                    1 -> firstItemsValue = EventConnectionAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A folder without a title fails at titleValue!!. A folder without firstItems is
            // accepted with a null page.
            return SingleDetailsPageQuery.FolderNode(
                titleValue = titleValue!!,
                firstItemsValue = firstItemsValue
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.FolderNode) {
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("firstItems")
            EventConnectionAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.firstItems)
        }
    }

    /**
     * Decodes a polymorphic content item into ContentItem2. It finds __typename first, then fills
     * whichever of the seven fragment fields matches that type name.
     */
    object ChannelAdapter : Adapter<SingleDetailsPageQuery.ContentItem2> {
        /**
         * Only __typename is listed, so the first pass records just the concrete type name and the
         * fragment readers below handle every other key.
         */
        val responseNames = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.ContentItem2 {
            var typenameValue: String? = null
            // The labelled loop lets break@loop leave the while. After this pass the reader has
            // moved past the object's fields, which is why each branch below rewinds.
            loop@while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> typenameValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // A content item without __typename cannot be dispatched, so this throws an
            // IllegalStateException rather than returning an empty item.
            if (typenameValue == null) {
                throw IllegalStateException("__typename was not found".toString())
            }

            var vodFolder: SingleDetailsPageQuery.OnVODFolder? = null
            // possibleTypes with a single name evaluates true only when typenameValue is that
            // name. The seven names checked here all differ, so at most one branch runs for a
            // given item.
            if (
                possibleTypes("VODFolder").evaluate(customScalarAdapters.adapterContext.variables(), typenameValue,
                    customScalarAdapters.adapterContext, null)
            ) {
                // rewind() moves the reader back to the start of this object, whose fields the
                // first pass consumed. It needs a buffered reader, as obj(true) provides; an
                // unbuffered stream cannot go back.
                reader.rewind()
                // BasicItemAdapter then reads the same object's fields again, this time as a
                // folder with id, title, thumbnail and parentalRating.
                vodFolder = BasicItemAdapter.fromJson(reader, customScalarAdapters)
            }

            var vodAsset: SingleDetailsPageQuery.OnVODAsset? = null
            if (
                possibleTypes("VODAsset").evaluate(customScalarAdapters.adapterContext.variables(), typenameValue,
                    customScalarAdapters.adapterContext, null)
            ) {
                // Each branch rewinds before its own read, so whichever branch runs starts at the
                // beginning of the object regardless of the checks before it.
                reader.rewind()
                vodAsset = VodAssetAdapter.fromJson(reader, customScalarAdapters)
            }

            var vodProduct: SingleDetailsPageQuery.VodProduct2? = null
            if (
                possibleTypes("VODProduct").evaluate(customScalarAdapters.adapterContext.variables(), typenameValue,
                    customScalarAdapters.adapterContext, null)
            ) {
                reader.rewind()
                vodProduct = ProductItemAdapter.fromJson(reader, customScalarAdapters)
            }

            var vodSeries: SingleDetailsPageQuery.VodSeries? = null
            if (
                possibleTypes("VODSeries").evaluate(customScalarAdapters.adapterContext.variables(), typenameValue,
                    customScalarAdapters.adapterContext, null)
            ) {
                reader.rewind()
                vodSeries = SeriesAdapter.fromJson(reader, customScalarAdapters)
            }

            var series: SingleDetailsPageQuery.OnSeries? = null
            if (
                possibleTypes("Series").evaluate(customScalarAdapters.adapterContext.variables(), typenameValue,
                    customScalarAdapters.adapterContext, null)
            ) {
                reader.rewind()
                series = SeriesItemAdapter.fromJson(reader, customScalarAdapters)
            }

            var networkRecording: SingleDetailsPageQuery.NetworkRecording? = null
            if (
                possibleTypes("NetworkRecording").evaluate(customScalarAdapters.adapterContext.variables(), typenameValue,
                    customScalarAdapters.adapterContext, null)
            ) {
                reader.rewind()
                // For a NetworkRecording item, NetworkRecordingAdapter reads the whole object,
                // including its nested channel and event summary.
                networkRecording = NetworkRecordingAdapter.fromJson(reader, customScalarAdapters)
            }

            var event: SingleDetailsPageQuery.Event? = null
            if (
                possibleTypes("Event").evaluate(customScalarAdapters.adapterContext.variables(), typenameValue,
                    customScalarAdapters.adapterContext, null)
            ) {
                reader.rewind()
                // For "Event", the full EventAdapter runs. Its own required __typename key is
                // found again because the reader starts over from the beginning of the object.
                event = EventAdapter.fromJson(reader, customScalarAdapters)
            }

            // Example: an item whose __typename is "VODAsset" sets vodAsset and leaves the other
            // six fields null. An unrecognised name such as "Channel" leaves all seven null but
            // still returns a ContentItem2 holding the name.
            return SingleDetailsPageQuery.ContentItem2(
                typenameValue = typenameValue,
                vodFolder = vodFolder,
                vodAsset = vodAsset,
                vodProduct = vodProduct,
                vodSeries = vodSeries,
                series = series,
                networkRecording = networkRecording,
                event = event
            )
        }

        /**
         * Writes __typename and then the set fragment's fields directly into the same JSON object,
         * with no nested key, so the output is one flat object as the input was.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.ContentItem2) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The null checks decide which fragment writer runs. A value read by fromJson has at
            // most one fragment set, so at most one of these blocks adds fields.
            if (value.vodFolder != null) {
                BasicItemAdapter.toJson(writer, customScalarAdapters, value.vodFolder)
            }
            if (value.vodAsset != null) {
                VodAssetAdapter.toJson(writer, customScalarAdapters, value.vodAsset)
            }
            if (value.vodProduct != null) {
                ProductItemAdapter.toJson(writer, customScalarAdapters, value.vodProduct)
            }
            if (value.vodSeries != null) {
                SeriesAdapter.toJson(writer, customScalarAdapters, value.vodSeries)
            }
            if (value.series != null) {
                SeriesItemAdapter.toJson(writer, customScalarAdapters, value.series)
            }
            if (value.networkRecording != null) {
                NetworkRecordingAdapter.toJson(writer, customScalarAdapters, value.networkRecording)
            }
            if (value.event != null) {
                EventAdapter.toJson(writer, customScalarAdapters, value.event)
            }
        }
    }

    /**
     * Reads the NetworkRecording2 nested in a Recording2: a required id, a status that
     * SlugValueAdapter converts to RecordingStatus, and a required personalRecordingInfo.
     */
    object SeriesRecordingStatusAdapter : Adapter<SingleDetailsPageQuery.NetworkRecording2> {
        val responseNames = listOf("id", "status", "personalRecordingInfo")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.NetworkRecording2 {
            var idValue: String? = null
            var statusValue: RecordingStatus? = null
            var recordingInfoValue: SingleDetailsPageQuery.PersonalRecordingInfo? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> idValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> statusValue = SlugValueAdapter.fromJson(reader, customScalarAdapters)
                    // obj(false) has no nullable() wrapper, so personalRecordingInfo must be an
                    // object. PersonalRecordingInfoAdapter reads its bookmark and series-recording
                    // flags.
                    2 -> recordingInfoValue = PersonalRecordingInfoAdapter.obj(false).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // All three fields are asserted. A recording entry without status throws at
            // statusValue!!.
            return SingleDetailsPageQuery.NetworkRecording2(
                idValue = idValue!!,
                statusValue = statusValue!!,
                recordingInfoValue = recordingInfoValue!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.NetworkRecording2) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("status")
            SlugValueAdapter.toJson(writer, customScalarAdapters, value.status)
            writer.name("personalRecordingInfo")
            PersonalRecordingInfoAdapter.obj(false).toJson(writer, customScalarAdapters, value.recordingInfo)
        }
    }

    /**
     * Reads a full recording item: id, start and end dates, status, personal info, an optional
     * channel and a required event summary.
     */
    object NetworkRecordingAdapter : Adapter<SingleDetailsPageQuery.NetworkRecording> {
        /**
         * Index 5 is channel and index 6 is event. The JSON keys "start" and "end" are stored as
         * startTimeValue and endTimeValue.
         */
        val responseNames = listOf("id", "start", "end", "status", "personalRecordingInfo", "channel",
            "event")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleDetailsPageQuery.NetworkRecording {
            var identifierValue: String? = null
            var startTimeValue: Date? = null
            var endTimeValue: Date? = null
            var recordingStatusValue: RecordingStatus? = null
            var personalRecordingDataValue: SingleDetailsPageQuery.PersonalRecordingInfo1? = null
            var channelInfoValue: SingleDetailsPageQuery.Channel2? = null
            var eventInfoValue: SingleDetailsPageQuery.EventSummary? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> identifierValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> startTimeValue = DateAdapter.fromJson(reader, customScalarAdapters)
                    2 -> endTimeValue = DateAdapter.fromJson(reader, customScalarAdapters)
                    3 -> recordingStatusValue = SlugValueAdapter.fromJson(reader, customScalarAdapters)
                    // Here personalRecordingInfo is read by ProgrammeStateAdapter into
                    // PersonalRecordingInfo1, which holds a bookmark and favourited.
                    // SeriesRecordingStatusAdapter uses PersonalRecordingInfoAdapter for the same
                    // key.
                    4 -> personalRecordingDataValue = ProgrammeStateAdapter.obj(false).fromJson(reader, customScalarAdapters)
                    // Only the channel is nullable. A JSON null event is not accepted by
                    // obj(false), and a missing event fails at eventInfoValue!!.
                    5 -> channelInfoValue = ChannelRefAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    6 -> eventInfoValue = ChannelEventAdapter.obj(false).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Example: a recording with id, start, end, status, personalRecordingInfo and event
            // but "channel": null yields a NetworkRecording whose channelInfoValue is null. Drop
            // "event" and the read throws.
            return SingleDetailsPageQuery.NetworkRecording(
                identifierValue = identifierValue!!,
                startTimeValue = startTimeValue!!,
                endTimeValue = endTimeValue!!,
                recordingStatusValue = recordingStatusValue!!,
                personalRecordingDataValue = personalRecordingDataValue!!,
                channelInfoValue = channelInfoValue,
                eventInfoValue = eventInfoValue!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleDetailsPageQuery.NetworkRecording) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
            writer.name("start")
            DateAdapter.toJson(writer, customScalarAdapters, value.startTime)
            writer.name("end")
            DateAdapter.toJson(writer, customScalarAdapters, value.endTime)
            writer.name("status")
            SlugValueAdapter.toJson(writer, customScalarAdapters, value.recordingStatus)
            writer.name("personalRecordingInfo")
            ProgrammeStateAdapter.obj(false).toJson(writer, customScalarAdapters, value.personalRecordingData)
            writer.name("channel")
            ChannelRefAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.channelInfo)
            writer.name("event")
            ChannelEventAdapter.obj(false).toJson(writer, customScalarAdapters, value.eventInfo)
        }
    }
  /**
   * Reads the VODAsset fragment: a required id, title, duration, parentalRating, metadata and
   * entitlements, with an optional thumbnail and personalInfo.
   */
  object VodAssetAdapter : Adapter<VODAsset> {
    /**
     * Eight names indexed 0 to 7. vodAssetEntitlements at index 7 is decoded by ItemListAdapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "duration", "thumbnail", "parentalRating", "metadata", "personalInfo", "vodAssetEntitlements")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VODAsset {
      var _id: String? = null
      var _title: String? = null
      var _duration: Int? = null
      var _thumbnail: Thumbnail2? = null
      var _parentalRating: ParentalRatingAlt2? = null
      var _metadata: Metadata1? = null
      var _personalInfo: PersonalSeriesInfo? = null
      var _vodAssetEntitlements: VodAssetEntitlements? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          // duration uses IntAdapter, the non-null integer adapter, rather than
          // NullableIntAdapter, so it is treated as a mandatory number.
          2 -> _duration = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _thumbnail = IconUrlAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> _parentalRating = TrendingTitleAdapter.obj().fromJson(reader, customScalarAdapters)
          5 -> _metadata = ShowSummaryAdapter.obj().fromJson(reader, customScalarAdapters)
          6 -> _personalInfo = SeriesStateAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          7 -> _vodAssetEntitlements = ItemListAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An asset without "vodAssetEntitlements" throws at _vodAssetEntitlements!!, while thumbnail
      // and personalInfo may both be missing.
      return VODAsset(
        id = _id!!,
        title = _title!!,
        duration = _duration!!,
        thumbnail = _thumbnail,
        parentalRating = _parentalRating!!,
        metadata = _metadata!!,
        personalInfo = _personalInfo,
        vodAssetEntitlements = _vodAssetEntitlements!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VODAsset) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("duration")
      IntAdapter.toJson(writer, customScalarAdapters, value.duration)
      writer.name("thumbnail")
      IconUrlAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("parentalRating")
      TrendingTitleAdapter.obj().toJson(writer, customScalarAdapters, value.parentalRating)
      writer.name("metadata")
      ShowSummaryAdapter.obj().toJson(writer, customScalarAdapters, value.metadata)
      writer.name("personalInfo")
      SeriesStateAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.personalInfo)
      writer.name("vodAssetEntitlements")
      ItemListAdapter.obj().toJson(writer, customScalarAdapters, value.vodAssetEntitlements)
    }
  }

  /**
   * Reads the VODFolder fragment of a content item: a required id, title and parentalRating, plus
   * an optional thumbnail decoded by BannerUrlAdapter.
   */
  object BasicItemAdapter : Adapter<VODFolder> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "thumbnail", "parentalRating")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VODFolder {
      var _id: String? = null
      var _title: String? = null
      var _thumbnail: Thumbnail1? = null
      var _parentalRating: ParentalRatingAlt1? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _thumbnail = BannerUrlAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> _parentalRating = SimilarTitleAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A folder without parentalRating fails at _parentalRating!!; the thumbnail is the only
      // field allowed to be missing.
      return VODFolder(
        id = _id!!,
        title = _title!!,
        thumbnail = _thumbnail,
        parentalRating = _parentalRating!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VODFolder) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("thumbnail")
      BannerUrlAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("parentalRating")
      SimilarTitleAdapter.obj().toJson(writer, customScalarAdapters, value.parentalRating)
    }
  }

  /**
   * Reads the VODProduct fragment into VodProduct2. Apart from id and title every field is
   * optional, including productParentalRating, which is wrapped in nullable() here unlike the
   * parental ratings of the other content types.
   */
  object ProductItemAdapter : Adapter<VodProduct2> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "thumbnail", "productParentalRating", "personalInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VodProduct2 {
      var _id: String? = null
      var _title: String? = null
      var _thumbnail: ProductThumbnail? = null
      var _productParentalRating: ProductParentalRating? = null
      var _personalInfo: PersonalInfo? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _thumbnail = LogoUrlAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> _productParentalRating = RankedItemAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          // personalInfo holds only favourited, read by FavouriteAdapter, and may be null.
          4 -> _personalInfo = FavouriteAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return VodProduct2(
        id = _id!!,
        title = _title!!,
        thumbnail = _thumbnail,
        productParentalRating = _productParentalRating,
        personalInfo = _personalInfo
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VodProduct2) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("thumbnail")
      LogoUrlAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("productParentalRating")
      RankedItemAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.productParentalRating)
      writer.name("personalInfo")
      FavouriteAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.personalInfo)
    }
  }

  /**
   * Reads the VODSeries fragment: a required id, title, episodeCount, content and parentalRating,
   * with optional seasonInfos and thumbnail.
   */
  object SeriesAdapter : Adapter<VodSeries> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "episodeCount", "seasonInfos", "content", "thumbnail", "parentalRating")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VodSeries {
      var _id: String? = null
      var _title: String? = null
      var _episodeCount: Int? = null
      var _seasonInfos: List<SeasonInfo?>? = null
      var _content: Content? = null
      var _thumbnail: SeriesThumbnail? = null
      var _parentalRating: ParentalRatingAlt3? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _episodeCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // seasonInfos is nullable at both levels. JSON null gives null, and an array holding one
          // season object and one null gives a two-entry list whose second entry is null.
          3 -> _seasonInfos = EpisodeStatsAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // content is required; KindAdapterOne reads its "kind" into ContentFolderKind.
          4 -> _content = KindAdapterOne.obj().fromJson(reader, customScalarAdapters)
          5 -> _thumbnail = ThumbnailUrlAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          6 -> _parentalRating = PopularTitleAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: a series without "seasonInfos" is accepted with seasonInfos null, while one
      // without "episodeCount" throws at _episodeCount!!.
      return VodSeries(
        id = _id!!,
        title = _title!!,
        episodeCount = _episodeCount!!,
        seasonInfos = _seasonInfos,
        content = _content!!,
        thumbnail = _thumbnail,
        parentalRating = _parentalRating!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VodSeries) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("episodeCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.episodeCount)
      writer.name("seasonInfos")
      EpisodeStatsAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.seasonInfos)
      writer.name("content")
      KindAdapterOne.obj().toJson(writer, customScalarAdapters, value.content)
      writer.name("thumbnail")
      ThumbnailUrlAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("parentalRating")
      PopularTitleAdapter.obj().toJson(writer, customScalarAdapters, value.parentalRating)
    }
  }

  /**
   * Reads the Series fragment into OnSeries. It adds an optional subtitle and an optional channel
   * to the series fields and uses KindAdapterTwo for content.
   */
  object SeriesItemAdapter : Adapter<OnSeries> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "content", "subtitle", "episodeCount", "thumbnail", "parentalRating", "channel")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnSeries {
      var _id: String? = null
      var _title: String? = null
      var _content: ContentAlt? = null
      var _subtitle: String? = null
      var _episodeCount: Int? = null
      var _thumbnail: Thumbnail5? = null
      var _parentalRating: ParentalRatingAlt4? = null
      var _channel: Channel1? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _content = KindAdapterTwo.obj().fromJson(reader, customScalarAdapters)
          3 -> _subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _episodeCount = IntAdapter.fromJson(reader, customScalarAdapters)
          5 -> _thumbnail = HeroUrlAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          6 -> _parentalRating = UpcomingTitleAdapter.obj().fromJson(reader, customScalarAdapters)
          // IdLogoAdapterTwo reads the channel into Channel1, and it may be null.
          7 -> _channel = IdLogoAdapterTwo.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Required: id, title, content, episodeCount and parentalRating. subtitle, thumbnail and
      // channel may be null.
      return OnSeries(
        id = _id!!,
        title = _title!!,
        content = _content!!,
        subtitle = _subtitle,
        episodeCount = _episodeCount!!,
        thumbnail = _thumbnail,
        parentalRating = _parentalRating!!,
        channel = _channel
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnSeries) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("content")
      KindAdapterTwo.obj().toJson(writer, customScalarAdapters, value.content)
      writer.name("subtitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
      writer.name("episodeCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.episodeCount)
      writer.name("thumbnail")
      HeroUrlAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("parentalRating")
      UpcomingTitleAdapter.obj().toJson(writer, customScalarAdapters, value.parentalRating)
      writer.name("channel")
      IdLogoAdapterTwo.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
    }
  }
  /**
   * Reads the pagination block of an EdgesPage: two required flags and two optional cursors.
   */
  object PageInfoAdapter : Adapter<SingleDetailsPageQuery.PageInfo> {
    val fieldNames = listOf(
        "hasNextPage",
        "hasPreviousPage",
        "startCursor",
        "endCursor"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SingleDetailsPageQuery.PageInfo {
      var hasNextPageValue: Boolean? = null
      var hasPreviousPageValue: Boolean? = null
      var startCursorValue: String? = null
      var endCursorData: String? = null

      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> hasNextPageValue = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> hasPreviousPageValue =
              BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> startCursorValue = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          // endCursor is stored as endCursorData in the model and written back under the key
          // endCursor.
          3 -> endCursorData =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Example: {"hasNextPage": true, "hasPreviousPage": false, "endCursor": "abc"} yields
      // startCursor null and endCursorData "abc". Omitting hasPreviousPage throws at the !!.
      return SingleDetailsPageQuery.PageInfo(
          hasNextPage = hasNextPageValue!!,
          hasPreviousPage = hasPreviousPageValue!!,
          startCursor = startCursorValue,
          endCursorData = endCursorData
      )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SingleDetailsPageQuery.PageInfo
    ) {
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
      writer.name("hasPreviousPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreviousPage)
      writer.name("startCursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.startCursor)
      writer.name("endCursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursorData)
    }
  }

  /**
   * Reads the parentalRating of an Event as ParentalRating3: an integer rank, an adult flag and a
   * string id, all required.
   */
  object RankedTitleAdapter : Adapter<SingleDetailsPageQuery.ParentalRating3> {
    val fieldNames = listOf(
        "rank",
        "adult",
        "id"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SingleDetailsPageQuery.ParentalRating3 {
      var rankValue: Int? = null
      var adultValue: Boolean? = null
      var idValue: String? = null

      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> rankValue = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> adultValue = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> idValue = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Any missing key throws. {"rank": 12, "adult": false, "id": "r12"} yields ParentalRating3
      // with rank 12, adult false and id "r12".
      return SingleDetailsPageQuery.ParentalRating3(
          rank = rankValue!!,
          adult = adultValue!!,
          id = idValue!!
      )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SingleDetailsPageQuery.ParentalRating3
    ) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * The same three required fields, building ParentalRatingAlt1 for the VODFolder fragment read by
   * BasicItemAdapter.
   */
  object SimilarTitleAdapter : Adapter<SingleDetailsPageQuery.ParentalRatingAlt1> {
    val fieldNames = listOf(
        "rank",
        "adult",
        "id"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SingleDetailsPageQuery.ParentalRatingAlt1 {
      var rankValue: Int? = null
      var adultValue: Boolean? = null
      var idValue: String? = null

      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> rankValue = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> adultValue = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> idValue = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The constructor takes rankValue, adultValue and idValue, while toJson reads rank, adult
      // and id from the model.
      return SingleDetailsPageQuery.ParentalRatingAlt1(
          rankValue = rankValue!!,
          adultValue = adultValue!!,
          idValue = idValue!!
      )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SingleDetailsPageQuery.ParentalRatingAlt1
    ) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * ParentalRatingAlt2 reader used by VodAssetAdapter, with the same required rank, adult and id.
   */
  object TrendingTitleAdapter : Adapter<SingleDetailsPageQuery.ParentalRatingAlt2> {
    val fieldNames = listOf(
        "rank",
        "adult",
        "id"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SingleDetailsPageQuery.ParentalRatingAlt2 {
      var rankValue: Int? = null
      var adultValue: Boolean? = null
      var idValue: String? = null

      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> rankValue = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> adultValue = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> idValue = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SingleDetailsPageQuery.ParentalRatingAlt2(
          rankValue = rankValue!!,
          adultValue = adultValue!!,
          idValue = idValue!!
      )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SingleDetailsPageQuery.ParentalRatingAlt2
    ) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * ParentalRatingAlt3 reader used by SeriesAdapter for a VOD series.
   */
  object PopularTitleAdapter : Adapter<SingleDetailsPageQuery.ParentalRatingAlt3> {
    val fieldNames = listOf(
        "rank",
        "adult",
        "id"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SingleDetailsPageQuery.ParentalRatingAlt3 {
      var rankValue: Int? = null
      var adultValue: Boolean? = null
      var idValue: String? = null

      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> rankValue = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> adultValue = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> idValue = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SingleDetailsPageQuery.ParentalRatingAlt3(
          rankValue = rankValue!!,
          adultValue = adultValue!!,
          idValue = idValue!!
      )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SingleDetailsPageQuery.ParentalRatingAlt3
    ) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * ParentalRatingAlt4 reader used by SeriesItemAdapter for an OnSeries item.
   */
  object UpcomingTitleAdapter : Adapter<SingleDetailsPageQuery.ParentalRatingAlt4> {
    val fieldNames = listOf(
        "rank",
        "adult",
        "id"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SingleDetailsPageQuery.ParentalRatingAlt4 {
      var rankValue: Int? = null
      var adultValue: Boolean? = null
      var idValue: String? = null

      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> rankValue = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> adultValue = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> idValue = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SingleDetailsPageQuery.ParentalRatingAlt4(
          rankValue = rankValue!!,
          adultValue = adultValue!!,
          idValue = idValue!!
      )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SingleDetailsPageQuery.ParentalRatingAlt4
    ) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * ParentalRating5 reader used by ChannelEventAdapter for the event summary inside a recording.
   */
  object NowPlayingTitleAdapter : Adapter<SingleDetailsPageQuery.ParentalRating5> {
    val fieldNames = listOf(
        "rank",
        "adult",
        "id"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SingleDetailsPageQuery.ParentalRating5 {
      var rankValue: Int? = null
      var adultValue: Boolean? = null
      var idValue: String? = null

      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> rankValue = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> adultValue = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> idValue = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SingleDetailsPageQuery.ParentalRating5(
          rank = rankValue!!,
          adult = adultValue!!,
          id = idValue!!
      )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SingleDetailsPageQuery.ParentalRating5
    ) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Same rank, adult and id layout, all required, building ParentalRating2.
   */
  object ParentalRatingAdapter : Adapter<SingleDetailsPageQuery.ParentalRating2> {
    val fieldNames = listOf(
        "rank",
        "adult",
        "id"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SingleDetailsPageQuery.ParentalRating2 {
      var rankValue: Int? = null
      var adultValue: Boolean? = null
      var idValue: String? = null

      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> rankValue = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> adultValue = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> idValue = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SingleDetailsPageQuery.ParentalRating2(
          rank = rankValue!!,
          adult = adultValue!!,
          id = idValue!!
      )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SingleDetailsPageQuery.ParentalRating2
    ) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("adult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
    /**
     * Reads PersonalInfo2, the personal state of an Event: an optional bookmark, a required
     * favourited flag and an optional list of recordings.
     */
    object RecordingStateAdapter : Adapter<PersonalInfo2> {
        val RESPONSE_NAMES = listOf("bookmark", "favourited", "recordings")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PersonalInfo2 {
            var bookmark: Bookmark? = null
            var favourited: Boolean? = null
            var recordings: List<Recording2?>? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> bookmark = PositionAdapterOne.obj().nullable().fromJson(reader, customScalarAdapters)
                    1 -> favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    // Recordings are nullable at both the list and the element level. Each element
                    // is buffered with obj(true) because RecordingTypeAdapter rewinds the reader
                    // after finding __typename.
                    2 -> recordings = RecordingTypeAdapter.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // favourited!! means a personalEventInfo object without favourited fails. bookmark and
            // recordings may be absent.
            return PersonalInfo2(
            bookmark = bookmark,
            favourited = favourited!!,
            recordings = recordings,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PersonalInfo2) {
            writer.name("bookmark")
            PositionAdapterOne.obj().nullable().toJson(writer, customScalarAdapters, value.bookmark)
            writer.name("favourited")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
            writer.name("recordings")
            // The same wrapper chain is used for writing, so a null list and null entries are
            // written as JSON nulls.
            RecordingTypeAdapter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.recordings)
        }
    }

    /**
     * Reads PersonalEventInfo: an optional Bookmark4 through PositionAdapterFive and a required
     * favourited flag.
     */
    object ItemStateAdapter : Adapter<PersonalEventInfo> {
        val RESPONSE_NAMES = listOf("bookmark", "favourited")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PersonalEventInfo {
            var bookmark: Bookmark4? = null
            var favourited: Boolean? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> bookmark = PositionAdapterFive.obj().nullable().fromJson(reader, customScalarAdapters)
                    1 -> favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return PersonalEventInfo(
            bookmark = bookmark,
            favourited = favourited!!,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PersonalEventInfo) {
            writer.name("bookmark")
            PositionAdapterFive.obj().nullable().toJson(writer, customScalarAdapters, value.bookmark)
            writer.name("favourited")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
        }
    }

    /**
     * Reads PersonalSeriesInfo for a VOD asset: an optional Bookmark2 through PositionAdapterThree
     * and a required favourited flag.
     */
    object SeriesStateAdapter : Adapter<PersonalSeriesInfo> {
        val RESPONSE_NAMES = listOf("bookmark", "favourited")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PersonalSeriesInfo {
            var bookmark: Bookmark2? = null
            var favourited: Boolean? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> bookmark = PositionAdapterThree.obj().nullable().fromJson(reader, customScalarAdapters)
                    1 -> favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return PersonalSeriesInfo(
            bookmark = bookmark,
            favourited = favourited!!,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PersonalSeriesInfo) {
            writer.name("bookmark")
            PositionAdapterThree.obj().nullable().toJson(writer, customScalarAdapters, value.bookmark)
            writer.name("favourited")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
        }
    }

    /**
     * Reads PersonalInfo for a VOD product, which holds only the favourited flag; {} throws at
     * favourited!!.
     */
    object FavouriteAdapter : Adapter<PersonalInfo> {
        val RESPONSE_NAMES = listOf("favourited")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PersonalInfo {
            var favourited: Boolean? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return PersonalInfo(
            favourited = favourited!!,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PersonalInfo) {
            writer.name("favourited")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
        }
    }

    /**
     * Reads PersonalRecordingInfo for a recording listed under an Event: an optional Bookmark1 and
     * three required flags about series recording and cancellation.
     */
    object PersonalRecordingInfoAdapter : Adapter<PersonalRecordingInfo> {
        val RESPONSE_NAMES = listOf("bookmark", "partOfSeriesRecording", "seasonCancelled", "seriesCancelled")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PersonalRecordingInfo {
            var bookmark: Bookmark1? = null
            var partOfSeriesRecording: Boolean? = null
            var seasonCancelled: Boolean? = null
            var seriesCancelled: Boolean? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> bookmark = PositionAdapterTwo.obj().nullable().fromJson(reader, customScalarAdapters)
                    1 -> partOfSeriesRecording = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    2 -> seasonCancelled = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    3 -> seriesCancelled = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // All three booleans are asserted. {"partOfSeriesRecording": true, "seasonCancelled":
            // false} throws at seriesCancelled!!.
            return PersonalRecordingInfo(
            bookmark = bookmark,
            partOfSeriesRecording = partOfSeriesRecording!!,
            seasonCancelled = seasonCancelled!!,
            seriesCancelled = seriesCancelled!!,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PersonalRecordingInfo) {
            writer.name("bookmark")
            PositionAdapterTwo.obj().nullable().toJson(writer, customScalarAdapters, value.bookmark)
            writer.name("partOfSeriesRecording")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.partOfSeriesRecording)
            writer.name("seasonCancelled")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.seasonCancelled)
            writer.name("seriesCancelled")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.seriesCancelled)
        }
    }

    /**
     * Reads PersonalRecordingInfo1 for a full NetworkRecording item: an optional Bookmark3 and a
     * required favourited flag.
     */
    object ProgrammeStateAdapter : Adapter<PersonalRecordingInfo1> {
        val RESPONSE_NAMES = listOf("bookmark", "favourited")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PersonalRecordingInfo1 {
            var bookmark: Bookmark3? = null
            var favourited: Boolean? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> bookmark = PositionAdapterFour.obj().nullable().fromJson(reader, customScalarAdapters)
                    1 -> favourited = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return PersonalRecordingInfo1(
            bookmark = bookmark,
            favourited = favourited!!,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PersonalRecordingInfo1) {
            writer.name("bookmark")
            PositionAdapterFour.obj().nullable().toJson(writer, customScalarAdapters, value.bookmark)
            writer.name("favourited")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.favourited)
        }
    }

    /**
     * Reads ProductParentalRating for a VOD product. The JSON "id" is stored as ratingId and
     * written back from ratingId under "id".
     */
    object RankedItemAdapter : Adapter<ProductParentalRating> {
        val RESPONSE_NAMES = listOf("rank", "adult", "id")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductParentalRating {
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
            return ProductParentalRating(
            rank = rank!!,
            adult = adult!!,
            ratingId = id!!,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductParentalRating) {
            writer.name("rank")
            IntAdapter.toJson(writer, customScalarAdapters, value.rank)
            writer.name("adult")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.adult)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.ratingId)
        }
    }

    /**
     * Decodes one polymorphic recording entry into Recording2. It reads __typename and, only for
     * the type name NetworkRecording, rewinds and reads the object again with InputTypeAdapter.
     */
    object RecordingTypeAdapter : Adapter<Recording2> {
        val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Recording2 {
            var __typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Without __typename the entry cannot be dispatched, so an IllegalStateException stops
            // the read.
            if (__typename == null) {
                throw IllegalStateException("__typename was not found")
            }
            var networkRecording: NetworkRecording2? = null
            if (possibleTypes("NetworkRecording").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
                // rewind() goes back to the start of this entry. It works because
                // RecordingStateAdapter wraps this adapter in the buffered obj(true).
                reader.rewind()
                networkRecording = InputTypeAdapter.fromJson(reader, customScalarAdapters)
            }
            // Example: an entry whose __typename is "NetworkRecording" fills networkRecording.
            // {"__typename": "Other"} gives a Recording2 with that name and networkRecording null.
            return Recording2(
            recordingTypename = __typename!!,
            networkRecording = networkRecording,
            )
        }

        /**
         * Writes __typename and then, when present, the recording's fields flat into the same
         * object, matching how they were read.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Recording2) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.recordingTypename)
            if (value.networkRecording != null) {
                InputTypeAdapter.toJson(writer, customScalarAdapters, value.networkRecording)
            }
        }
    }

    /**
     * Reads the RelatedContent of an Event. Its single required "folders" object is read by
     * EventEdgeListAdapter.
     */
    object FoldersAdapter : Adapter<RelatedContent> {
        val RESPONSE_NAMES = listOf("folders")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RelatedContent {
            var folders: Folders? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> folders = EventEdgeListAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // relatedContent may be null in EventAdapter, but once present it must contain
            // folders, or folders!! throws.
            return RelatedContent(
            relatedFolders = folders!!,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RelatedContent) {
            writer.name("folders")
            EventEdgeListAdapter.obj().toJson(writer, customScalarAdapters, value.relatedFolders)
        }
    }
  /**
   * Reads SeriesInfo, an object with one optional "title" stored as seriesTitle; {} gives a
   * SeriesInfo with a null title.
   */
  object SeriesInfoAdapter : Adapter<SeriesInfo> {
    val RESPONSE_NAMES: List<String> = listOf("title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeriesInfo {
      var seriesTitle: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> seriesTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return SeriesInfo(
        seriesTitle = seriesTitle
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SeriesInfo) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.seriesTitle)
    }

  }

  /**
   * SeriesInfo1 counterpart of SeriesInfoAdapter with the same optional title.
   */
  object SeriesSummaryAdapter : Adapter<SeriesInfo1> {
    val RESPONSE_NAMES: List<String> = listOf("title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeriesInfo1 {
      var seriesTitle: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> seriesTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return SeriesInfo1(
        seriesTitle = seriesTitle
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SeriesInfo1) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.seriesTitle)
    }

  }

  /**
   * Reads a VODFolder thumbnail into Thumbnail1. Its "url" is optional and kept as thumbnailUrl.
   */
  object BannerUrlAdapter : Adapter<Thumbnail1> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Thumbnail1 {
      var thumbnailUrl: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> thumbnailUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return Thumbnail1(
        thumbnailUrl = thumbnailUrl
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Thumbnail1) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnailUrl)
    }

  }

  /**
   * Builds Thumbnail3 from the same one-field "url" object, with the url optional.
   */
  object ThumbnailAdapter : Adapter<Thumbnail3> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Thumbnail3 {
      var thumbnailUrl: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> thumbnailUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return Thumbnail3(
        thumbnailUrl = thumbnailUrl
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Thumbnail3) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnailUrl)
    }

  }

  /**
   * Thumbnail2 reader used by VodAssetAdapter for an asset's image.
   */
  object IconUrlAdapter : Adapter<Thumbnail2> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Thumbnail2 {
      var thumbnailUrl: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> thumbnailUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return Thumbnail2(
        thumbnailUrl = thumbnailUrl
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Thumbnail2) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnailUrl)
    }

  }

  /**
   * Reads one SeasonInfo entry of a series: an optional episodeCount and an optional season
   * number. {"number": 2} yields seasonNumber 2 and seasonEpisodeCount null.
   */
  object EpisodeStatsAdapter : Adapter<SeasonInfo> {
    val RESPONSE_NAMES: List<String> = listOf("episodeCount", "number")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeasonInfo {
      var seasonEpisodeCount: Int? = null
      var seasonNumber: Int? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> seasonEpisodeCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> seasonNumber = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return SeasonInfo(
        seasonEpisodeCount = seasonEpisodeCount,
        seasonNumber = seasonNumber
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SeasonInfo) {
      writer.name("episodeCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.seasonEpisodeCount)
      writer.name("number")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.seasonNumber)
    }

  }

  /**
   * ProductThumbnail reader used by ProductItemAdapter.
   */
  object LogoUrlAdapter : Adapter<ProductThumbnail> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductThumbnail {
      var thumbnailUrl: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> thumbnailUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return ProductThumbnail(
        thumbnailUrl = thumbnailUrl
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ProductThumbnail) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnailUrl)
    }

  }

  /**
   * Thumbnail4 reader used by EventAdapter for an event's thumbnail.
   */
  object PosterUrlAdapter : Adapter<Thumbnail4> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Thumbnail4 {
      var thumbnailUrl: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> thumbnailUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return Thumbnail4(
        thumbnailUrl = thumbnailUrl
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Thumbnail4) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnailUrl)
    }

  }

  /**
   * Thumbnail5 reader used by SeriesItemAdapter.
   */
  object HeroUrlAdapter : Adapter<Thumbnail5> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Thumbnail5 {
      var thumbnailUrl: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> thumbnailUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return Thumbnail5(
        thumbnailUrl = thumbnailUrl
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Thumbnail5) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnailUrl)
    }

  }

  /**
   * Thumbnail6 reader used by ChannelEventAdapter for the thumbnail of an event summary.
   */
  object CoverUrlAdapter : Adapter<Thumbnail6> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Thumbnail6 {
      var thumbnailUrl: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> thumbnailUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return Thumbnail6(
        thumbnailUrl = thumbnailUrl
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Thumbnail6) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnailUrl)
    }

  }

  /**
   * SeriesThumbnail reader used by SeriesAdapter.
   */
  object ThumbnailUrlAdapter : Adapter<SeriesThumbnail> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeriesThumbnail {
      var thumbnailUrl: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> thumbnailUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return SeriesThumbnail(
        thumbnailUrl = thumbnailUrl
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SeriesThumbnail) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnailUrl)
    }

  }

  /**
   * Reads VodAssetEntitlements: a required id, an item count and a required items array whose
   * entries EntitlementItemAdapter decodes.
   */
  object ItemListAdapter : Adapter<VodAssetEntitlements> {
    /**
     * The JSON key "itemCount" goes to count and "items" to itemList; indexes 1 and 2 in the when
     * follow this order.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "itemCount", "items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VodAssetEntitlements {
      var entitlementId: String? = null
      var count: Int? = null
      var itemList: List<EntitlementItem?>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> entitlementId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> count = IntAdapter.fromJson(reader, customScalarAdapters)
          // The items array may hold null entries but must itself be present. count is read
          // separately and never compared with the list length, so {"id": "e1", "itemCount": 3,
          // "items": []} is accepted.
          2 -> itemList = EntitlementItemAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // All three fields are asserted with !!, so an entitlements object without "items" throws
      // even when itemCount is 0.
      return VodAssetEntitlements(
        entitlementId = entitlementId!!,
        count = count!!,
        itemList = itemList!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: VodAssetEntitlements) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.entitlementId)
      writer.name("itemCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.count)
      writer.name("items")
      EntitlementItemAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.itemList)
    }

  }
}
