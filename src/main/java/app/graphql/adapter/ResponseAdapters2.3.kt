package app.graphql.adapter

import com.apollographql.apollo3.adapter.DateAdapter
import app.vod.SingleDetailsPageQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import java.util.Date

internal object ResponseAdapters {
  /**
   * @see [SingleDetailsPageQuery.Event]
   */
  object EventAdapter : Adapter<SingleDetailsPageQuery.Event> {
    /**
     * The order here fixes the branch numbers in fromJson. Reordering, inserting or removing a
     * name means renumbering every branch after it.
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

    /**
     * The start and end values go through DateAdapter, so their text format is whatever that
     * adapter reads and writes.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SingleDetailsPageQuery.Event {
      var id: String? = null
      var title: String? = null
      var start: Date? = null
      var end: Date? = null
      var startOverTVBeforeTime: Int? = null
      var startOverTVAfterTime: Int? = null
      var thumbnail: SingleDetailsPageQuery.Thumbnail4? = null
      var backgroundImage: SingleDetailsPageQuery.BackgroundImage? = null
      var personalEventInfo: SingleDetailsPageQuery.PersonalEventInfo2? = null
      var parentalRating: SingleDetailsPageQuery.ParentalRating3? = null
      var metadata: SingleDetailsPageQuery.Metadata2? = null
      var entitlements: SingleDetailsPageQuery.Entitlements2? = null
      var channel: SingleDetailsPageQuery.Channel? = null
      var relatedContent: SingleDetailsPageQuery.RelatedContent? = null
      var __typename: String? = null
      loop@ while (true) {
        // selectName returns the position of the current field name in RESPONSE_NAMES, so each
        // branch number must match that list's order. Any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> start = DateAdapter.fromJson(reader, customScalarAdapters)
          3 -> end = DateAdapter.fromJson(reader, customScalarAdapters)
          4 -> startOverTVBeforeTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> startOverTVAfterTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> thumbnail = PosterUrlAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          7 -> backgroundImage = UrlAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          8 -> personalEventInfo = RecordingStateAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          // parentalRating and metadata use obj() without nullable(), so a JSON null here fails
          // during reading instead of at the !! below.
          9 -> parentalRating = RankedTitleAdapter.obj().fromJson(reader,
              customScalarAdapters)
          10 -> metadata = ShowDetailsAdapter.obj().fromJson(reader, customScalarAdapters)
          11 -> entitlements = FullAvailabilityAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          12 -> channel = IdLogoAdapterOne.obj().nullable().fromJson(reader,
              customScalarAdapters)
          13 -> relatedContent = FoldersAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          14 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Every field is collected first and checked only here. A required field that was absent or
      // null fails with a NullPointerException from the !! after the whole object has been read.
      // If a field appears twice, the later value wins.
      return SingleDetailsPageQuery.Event(
          idValue = id!!,
          title = title!!,
          start = start!!,
          endDateValue = end!!,
          startOverTVBeforeTime = startOverTVBeforeTime,
          startOverTVAfterTime = startOverTVAfterTime,
          thumbnail = thumbnail,
          backgroundImageValue = backgroundImage,
          personalEventInfoValue = personalEventInfo,
          parentalRatingValue = parentalRating!!,
          metadataValue = metadata!!,
          entitlementsValue = entitlements,
          channelValue = channel,
          relatedContentValue = relatedContent,
          typeName = __typename!!
      )
    }

    /**
     * This writes only name/value pairs. Opening and closing the surrounding object is left to the
     * caller, for example the obj() wrapper. Fields are written in the same order as
     * RESPONSE_NAMES.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SingleDetailsPageQuery.Event
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.idValue)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("start")
      DateAdapter.toJson(writer, customScalarAdapters, value.start)
      writer.name("end")
      DateAdapter.toJson(writer, customScalarAdapters, value.endDateValue)
      writer.name("startOverTVBeforeTime")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.startOverTVBeforeTime)
      writer.name("startOverTVAfterTime")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.startOverTVAfterTime)
      writer.name("thumbnail")
      // A null thumbnail is written as JSON null, not left out, so every name is always present in
      // the output.
      PosterUrlAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.thumbnail)
      writer.name("backgroundImage")
      UrlAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.backgroundImageValue)
      writer.name("personalEventInfo")
      RecordingStateAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.personalEventInfoValue)
      writer.name("parentalRating")
      // There is no nullable() wrapper here, because parentalRatingValue is passed straight to an
      // adapter that expects a value.
      RankedTitleAdapter.obj().toJson(writer, customScalarAdapters,
          value.parentalRatingValue)
      writer.name("metadata")
      ShowDetailsAdapter.obj().toJson(writer, customScalarAdapters, value.metadataValue)
      writer.name("entitlements")
      FullAvailabilityAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.entitlementsValue)
      writer.name("channel")
      IdLogoAdapterOne.obj().nullable().toJson(writer, customScalarAdapters,
          value.channelValue)
      writer.name("relatedContent")
      FoldersAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.relatedContentValue)
      // __typename is written last, matching its position in RESPONSE_NAMES. Reading it back is
      // required, because typeName is built with !!.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typeName)
    }
  }

  /**
   * @see [SingleDetailsPageQuery.EventSummary]
   */
  object ChannelEventAdapter : Adapter<SingleDetailsPageQuery.EventSummary> {
    /**
     * Unlike EventAdapter, "startOverTVAfterTime" comes before "startOverTVBeforeTime" here, so
     * branches 4 and 5 are swapped relative to that adapter. Keep the two in step with this list,
     * not with each other.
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

    /**
     * This reads an EventSummary, which has a smaller field set than Event. Fields not listed in
     * RESPONSE_NAMES get no branch of their own.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SingleDetailsPageQuery.EventSummary {
      var id: String? = null
      var title: String? = null
      var start: Date? = null
      var end: Date? = null
      var startOverTVAfterTime: Int? = null
      var startOverTVBeforeTime: Int? = null
      var thumbnail: SingleDetailsPageQuery.Thumbnail6? = null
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
          6 -> thumbnail = CoverUrlAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          7 -> eventEntitlements = EventEntitlementsAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          8 -> parentalRating = NowPlayingTitleAdapter.obj().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // id, title, start, end and parentalRating are required, and a missing one throws here. The
      // two start-over times, thumbnail and eventEntitlements may stay null.
      return SingleDetailsPageQuery.EventSummary(
          idValue = id!!,
          titleValue = title!!,
          startValue = start!!,
          endDateValue = end!!,
          startOverTVAfterTimeValue = startOverTVAfterTime,
          startOverTVBeforeTimeValue = startOverTVBeforeTime,
          thumbnail = thumbnail,
          eventEntitlementsValue = eventEntitlements,
          parentalRatingValue = parentalRating!!
      )
    }

    /**
     * The field order matches this adapter's RESPONSE_NAMES, including the swapped start-over
     * pair.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SingleDetailsPageQuery.EventSummary
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.idValue)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.titleValue)
      writer.name("start")
      DateAdapter.toJson(writer, customScalarAdapters, value.startValue)
      writer.name("end")
      DateAdapter.toJson(writer, customScalarAdapters, value.endDateValue)
      writer.name("startOverTVAfterTime")
      NullableIntAdapter.toJson(writer, customScalarAdapters,
          value.startOverTVAfterTimeValue)
      writer.name("startOverTVBeforeTime")
      NullableIntAdapter.toJson(writer, customScalarAdapters,
          value.startOverTVBeforeTimeValue)
      writer.name("thumbnail")
      CoverUrlAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.thumbnail)
      writer.name("eventEntitlements")
      EventEntitlementsAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.eventEntitlementsValue)
      writer.name("parentalRating")
      NowPlayingTitleAdapter.obj().toJson(writer, customScalarAdapters,
          value.parentalRatingValue)
    }
  }

  /**
   * @see [SingleDetailsPageQuery.EventEntitlements]
   */
  object EventEntitlementsAdapter : Adapter<SingleDetailsPageQuery.EventEntitlements> {
    /**
     * Indices 0 to 3 map to catchupTV, restartTV, catchupTVAvailableUntil and ppvTV, in that
     * order.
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
      // All four entitlement fields are required. A missing or null catchupTVAvailableUntil throws
      // just like a missing flag does.
      return SingleDetailsPageQuery.EventEntitlements(
          catchupTVValue = catchupTV!!,
          restartTVValue = restartTV!!,
          catchupTVAvailableUntilDate = catchupTVAvailableUntil!!,
          ppvTVValue = ppvTV!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SingleDetailsPageQuery.EventEntitlements
    ) {
      writer.name("catchupTV")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.catchupTVValue)
      writer.name("restartTV")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.restartTVValue)
      writer.name("catchupTVAvailableUntil")
      DateAdapter.toJson(writer, customScalarAdapters, value.catchupTVAvailableUntilDate)
      writer.name("ppvTV")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.ppvTVValue)
    }
  }

  /**
   * @see [SingleDetailsPageQuery.EdgesPage]
   */
  object EventConnectionAdapter : Adapter<SingleDetailsPageQuery.EdgesPage> {
    val RESPONSE_NAMES: List<String> = listOf(
        "pageInfo",
        "edges"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SingleDetailsPageQuery.EdgesPage {
      var pageInfo: SingleDetailsPageQuery.PageInfo2? = null
      var edges: List<SingleDetailsPageQuery.CursorEdge?>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> pageInfo = PageInfoAdapter.obj().fromJson(reader, customScalarAdapters)
          // The list itself must be present and non-null, but each element may be null. For
          // example, [edge, null, edge] reads as three entries with a null in the middle, and that
          // null is kept.
          1 -> edges = EdgeAdapter.obj().nullable().list()
              .fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Both pageInfo and edges are required. An empty edges array is fine and gives an empty
      // list.
      return SingleDetailsPageQuery.EdgesPage(
          pageInfoValue = pageInfo!!,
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
          value.pageInfoValue)
      writer.name("edges")
      // Null entries in edgesList are written as JSON null inside the array, so the array length
      // read back equals the length written.
      EdgeAdapter.obj().nullable().list()
          .toJson(writer, customScalarAdapters, value.edgesList)
    }
  }

  /**
   * @see [SingleDetailsPageQuery.Folders]
   */
  object EventEdgeListAdapter : Adapter<SingleDetailsPageQuery.Folders> {
    /**
     * This adapter reads a single field, so only index 0 fills a value and every other result ends
     * the loop.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "edges"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SingleDetailsPageQuery.Folders {
      var edges: List<SingleDetailsPageQuery.Edge?>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // As with EdgesPage, the list must be present while each entry may be null.
          0 -> edges = NodeDataAdapter.obj().nullable().list().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // Folders carries only edges, so a response without "edges" always fails here.
      return SingleDetailsPageQuery.Folders(
          edgesValue = edges!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SingleDetailsPageQuery.Folders
    ) {
      writer.name("edges")
      NodeDataAdapter.obj().nullable().list().toJson(writer, customScalarAdapters,
          value.edgesValue)
    }
  }
}
