package app.vod

import app.graphql.types.GroupInfoSelectBehaviour
import app.graphql.types.ImageFlavour
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import java.util.Date

/**
 * The cursor defaults to Optional.Absent, which leaves the variable out of the request entirely;
 * Optional.Present(null) would instead send an explicit null.
 */
class TvSeriesDetailsPageDataQuery(
  private val cacheKey: String,
  private val backgroundWidth: Int,
  private val backgroundHeight: Int,
  private val pageSize: Int,
  private val channelLogoWidth: Int,
  private val channelLogoHeight: Int,
  private val detailsChannelLogoFlavour: ImageFlavour,
  private val cardsChannelLogoFlavour: ImageFlavour,
  private val first: Int,
  private val cursor: Optional<String?> = Optional.Absent
) : Query<TvSeriesDetailsPageDataQuery.Data> {
  companion object {
    /**
     * Identifies the query document. It must change whenever the operation text does, or the
     * server will not match it.
     */
    const val OPERATION_ID: String =
        "6c19fe93b9e5be318470436ea07f9e80cf8eae252fc125fb995d1b8db69d7d26"

    const val OPERATION_NAME: String = "getTvSeriesDetailsPageData"
  }

  data class Event(
    val metadata: Metadata,
    val eventEntitlements: EventEntitlements?,
    val id: String,
    val startOverTVBeforeTime: Int?,
    val startOverTVAfterTime: Int?,
    val title: String,
    val start: Date,
    val end: Date,
    val thumbnail: Thumbnail2?,
    val parentalRating: ParentalRating5
  )

  data class EventEntitlements(
    val networkRecording: Boolean,
    val networkRecordingPlannableUntil: Date
  )

  data class Genre(
    val title: String
  )

  data class Genre1(
    val title: String
  )

  data class Genre2(
    val title: String
  )

  data class GroupingInfo(
    val episodeCount: Int,
    val startCursor: String,
    val endCursor: String,
    val title: String,
    val selectBehaviour: GroupInfoSelectBehaviour
  )

  data class Item(
    val id: String,
    val playback: Boolean,
    val playbackAvailableUntil: Date?
  )

  /**
   * totalCount may be null and edges may contain null entries, so readers must skip them.
   */
  data class Items(
    val totalCount: Int?,
    val pageInfo: PageInfo2,
    val edges: List<Edge?>
  )
}
