package app.vod

import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import app.graphql.types.ImageFlavour
import java.util.Date

/**
 * channelLogoFlavour is an Optional so the variable can be left out of the request entirely with
 * Optional.Absent, rather than sent as null.
 */
data class SingleDetailsPageQuery(
    val eventId: String,
    val profileId: String,
    val firstFolders: Int,
    val firstItems: Int,
    val limit: Int,
    val offset: Int,
    val backgroundHeight: Int,
    val channelLogoWidth: Int,
    val channelLogoHeight: Int,
    val channelLogoFlavour: Optional<ImageFlavour>
) : Query<SingleDetailsPageQuery.Data> {
  data class Event(
    val id: String,
    val title: String,
    val start: Date,
    val end: Date,
    val startOverTVBeforeTime: Int?,
    val startOverTVAfterTime: Int?,
    val thumbnail: Thumbnail4?,
    val backgroundImage: BackgroundImage?,
    val personalEventInfo: PersonalEventInfo2?,
    val parentalRating: ParentalRating3,
    val metadata: Metadata2,
    val entitlements: Entitlements2?,
    val channel: Channel?,
    val relatedContent: RelatedContent?,
    val __typename: String
  ) {
    override fun toString() = "Event(id=$id, title=$title, start=$start, end=$end, startOverTVBeforeTime=$startOverTVBeforeTime, startOverTVAfterTime=$startOverTVAfterTime, thumbnail=$thumbnail, backgroundImage=$backgroundImage, personalEventInfo=$personalEventInfo, parentalRating=$parentalRating, metadata=$metadata, entitlements=$entitlements, channel=$channel, relatedContent=$relatedContent, __typename=$__typename)"
  }

  data class EdgesPage(
    val pageInfo: PageInfo2,
    val edges: List<CursorEdge>
  ) {
    /**
     * Prints as "FirstItems(", not "EdgesPage(", so logs and test snapshots show that label.
     */
    override fun toString() = "FirstItems(pageInfo=$pageInfo, edges=$edges)"
  }

  /**
   * Unlike Event, startOverTVAfterTime comes before startOverTVBeforeTime here, so positional
   * construction must follow this order.
   */
  data class EventSummary(
    val id: String,
    val title: String,
    val start: Date,
    val end: Date,
    val startOverTVAfterTime: Int?,
    val startOverTVBeforeTime: Int?,
    val thumbnail: Thumbnail6?,
    val eventEntitlements: EventEntitlements?,
    val parentalRating: ParentalRating5
  ) {
    /**
     * Prints as "Event1(", not "EventSummary(", so logs and test snapshots show that label.
     */
    override fun toString() = "Event1(id=$id, title=$title, start=$start, end=$end, startOverTVAfterTime=$startOverTVAfterTime, startOverTVBeforeTime=$startOverTVBeforeTime, thumbnail=$thumbnail, eventEntitlements=$eventEntitlements, parentalRating=$parentalRating)"
  }

  data class EventEntitlements(
    val catchupTV: Boolean,
    val restartTV: Boolean,
    val catchupTVAvailableUntil: Date,
    val ppvTV: Boolean
  ) {
    override fun toString() = "EventEntitlements(catchupTV=$catchupTV, restartTV=$restartTV, catchupTVAvailableUntil=$catchupTVAvailableUntil, ppvTV=$ppvTV)"
  }

  companion object {
    /**
     * Identifies this exact operation document, so it must change whenever the query text changes.
     */
    const val OPERATION_ID: String = "f04e017d9338b60ffc471e5d649e2c3e18b97c65b835d9a1141f5410d3492c11"

    const val OPERATION_NAME: String = "getSingleDetailsPageData"
  }
}
