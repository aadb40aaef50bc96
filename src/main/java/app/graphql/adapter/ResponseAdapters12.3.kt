package app.graphql.adapter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.adapter.DateAdapter
import app.vod.GetRecordingDetailQuery.CursorEdge
import app.vod.GetRecordingDetailQuery.EpisodeInfo2
import app.vod.GetRecordingDetailQuery.EventAccess
import app.vod.GetRecordingDetailQuery.EventEntitlements
import app.vod.GetRecordingDetailQuery.EventEntitlements2
import app.vod.GetRecordingDetailQuery.EventMetadata
import app.vod.GetRecordingDetailQuery.EventSummary
import app.vod.GetRecordingDetailQuery.EventThumbnail
import app.vod.GetRecordingDetailQuery.FirstItems
import app.vod.GetRecordingDetailQuery.Genre2
import app.vod.GetRecordingDetailQuery.PageInfo2
import app.vod.GetRecordingDetailQuery.ParentalRating2
import app.vod.GetRecordingDetailQuery.SeriesInfo2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import java.io.IOException
import java.util.Date

// The adapters that read and write the event, event access, event entitlements, event metadata
// and connection responses.
object ResponseAdapters12 {
  /**
   * Reads and writes the four access flags of an event; every field is required.
   */
  object EventAccessAdapter : Adapter<EventAccess> {
    /**
     * The index of each name here is the branch number in fromJson, so reordering this list
     * without renumbering the branches would store values in the wrong fields.
     */
    val RESPONSE_NAMES = listOf("catchupTV", "restartTV", "catchupTVAvailableUntil", "ppvTV")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventAccess {
      var catchupTV: Boolean? = null
      var restartTV: Boolean? = null
      var catchupTVAvailableUntil: Date? = null
      var ppvTV: Boolean? = null
      // Any selectName result outside 0..3 ends the loop. A key that appears twice keeps its last
      // value, and a key that never appears leaves its variable null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> catchupTV = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> restartTV = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> catchupTVAvailableUntil = DateAdapter.fromJson(reader, customScalarAdapters)
          3 -> ppvTV = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each !! throws a NullPointerException if its field never appeared, so a response missing
      // any of these four keys fails here rather than producing a partial EventAccess.
      return EventAccess(catchupTV!!, restartTV!!, catchupTVAvailableUntil!!, ppvTV!!)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EventAccess) {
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
   * Same as EventAccessAdapter but without ppvTV, so the indices stop at 2.
   */
  object CatchupOptionsAdapter : Adapter<EventEntitlements2> {
    val RESPONSE_NAMES = listOf("catchupTV", "restartTV", "catchupTVAvailableUntil")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventEntitlements2 {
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
      return EventEntitlements2(catchupTV!!, restartTV!!, catchupTVAvailableUntil!!)
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: EventEntitlements2
    ) {
      writer.name("catchupTV")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.catchupTV)
      writer.name("restartTV")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.restartTV)
      writer.name("catchupTVAvailableUntil")
      DateAdapter.toJson(writer, customScalarAdapters, value.catchupTVAvailableUntil)
    }
  }

  /**
   * Reads and writes an event summary; the JSON key "id" is stored as eventId.
   */
  object EventAdapter : Adapter<EventSummary> {
    val RESPONSE_NAMES = listOf(
        "id",
        "title",
        "start",
        "end",
        "startOverTVBeforeTime",
        "startOverTVAfterTime",
        "thumbnail",
        "eventEntitlements",
        "parentalRating"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventSummary {
      var eventId: String? = null
      var title: String? = null
      var start: Date? = null
      var end: Date? = null
      var startOverTVBeforeTime: Int? = null
      var startOverTVAfterTime: Int? = null
      var thumbnail: EventThumbnail? = null
      var eventEntitlements: EventAccess? = null
      var parentalRating: ParentalRating2? = null
      // Missing startOverTV values, thumbnail and eventEntitlements stay null and are passed on as
      // null. The other five are required.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> eventId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> start = DateAdapter.fromJson(reader, customScalarAdapters)
          3 -> end = DateAdapter.fromJson(reader, customScalarAdapters)
          4 -> startOverTVBeforeTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> startOverTVAfterTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> thumbnail = LinkAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          7 -> eventEntitlements =
            EventAccessAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          // parentalRating is read without nullable(), so a JSON null is not accepted here, and a
          // missing key fails at the !! below.
          8 -> parentalRating = ParentalRatingAdapter2.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EventSummary(
          eventId!!,
          title!!,
          start!!,
          end!!,
          startOverTVBeforeTime,
          startOverTVAfterTime,
          thumbnail,
          eventEntitlements,
          parentalRating!!
      )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EventSummary) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.eventId)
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
      LinkAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("eventEntitlements")
      EventAccessAdapter.obj().nullable().toJson(
          writer,
          customScalarAdapters,
          value.eventEntitlements
      )
      writer.name("parentalRating")
      ParentalRatingAdapter2.obj().toJson(writer, customScalarAdapters, value.parentalRating)
    }
  }

  /**
   * Every field is optional: an empty object yields an EventMetadata with all seven values null.
   */
  object EventMetadataAdapter : Adapter<EventMetadata> {
    val RESPONSE_NAMES = listOf(
        "shortDescription",
        "country",
        "year",
        "fullDescription",
        "genre",
        "seriesInfo",
        "episodeInfo"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventMetadata {
      var shortDescription: String? = null
      var country: String? = null
      var year: Int? = null
      var fullDescription: String? = null
      var genre: Genre2? = null
      var seriesInfo: SeriesInfo2? = null
      var episodeInfo: EpisodeInfo2? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> shortDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> country = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> year = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> fullDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> genre = GenreAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> seriesInfo = SeriesInfoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          6 -> episodeInfo = EpisodeDataAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EventMetadata(
          shortDescription,
          country,
          year,
          fullDescription,
          genre,
          seriesInfo,
          episodeInfo
      )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EventMetadata) {
      writer.name("shortDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)
      writer.name("country")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.country)
      writer.name("year")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.year)
      writer.name("fullDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullDescription)
      writer.name("genre")
      GenreAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.genre)
      writer.name("seriesInfo")
      SeriesInfoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.seriesInfo)
      writer.name("episodeInfo")
      EpisodeDataAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.episodeInfo)
    }
  }

  /**
   * Reads and writes one page of a connection: an optional total count, a required pageInfo and a
   * required edges list.
   */
  object ConnectionAdapter : Adapter<FirstItems> {
    val RESPONSE_NAMES = listOf("totalCount", "pageInfo", "edges")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FirstItems {
      var totalCount: Int? = null
      var pageInfo: PageInfo2? = null
      var edges: List<CursorEdge?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> totalCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> pageInfo = PageInfoAdapter.obj().fromJson(reader, customScalarAdapters)
          // The list itself must be present and non-null, but each entry may be null. For example,
          // [edgeA, null] is kept as a two-element list with a null second entry.
          2 -> edges =
            EdgeAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing totalCount is passed on as null, while a missing pageInfo or edges throws here.
      return FirstItems(totalCount, pageInfo!!, edges!!)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FirstItems) {
      writer.name("totalCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
      writer.name("pageInfo")
      PageInfoAdapter.obj().toJson(writer, customScalarAdapters, value.pageInfo)
      writer.name("edges")
      EdgeAdapter.obj().nullable().list().toJson(
          writer,
          customScalarAdapters,
          value.edges
      )
    }
  }

  /**
   * Lists catchupTVAvailableUntil before restartTV, unlike the two adapters above, so its branch
   * numbers differ from theirs for the same key names.
   */
  object EventEntitlementAdapter : Adapter<EventEntitlements> {
    val RESPONSE_NAMES = listOf(
        "catchupTV",
        "catchupTVAvailableUntil",
        "restartTV",
        "networkRecording",
        "networkRecordingPlannableUntil"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventEntitlements {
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
      // All five fields are required. Both dates must be present even when the matching flag is
      // false, or !! throws.
      return EventEntitlements(
          catchupTV!!,
          catchupTVAvailableUntil!!,
          restartTV!!,
          networkRecording!!,
          networkRecordingPlannableUntil!!
      )
    }

    /**
     * Writes the keys in the same order as RESPONSE_NAMES, so reading this output back visits the
     * branches in list order.
     */
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EventEntitlements) {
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

}
