package app.vod

import app.graphql.types.GroupInfoSelectBehaviour
import app.graphql.types.ImageFlavour
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import java.util.Date

/**
 * Optional arguments tell Absent, which leaves the variable out of the request, apart from
 * Present(null), which sends an explicit null. thumbnailHeight, offset and limit are always sent.
 */
data class VideoLibraryStripesQuery(
  val first: Optional<Int?>,
  val after: Optional<String?>,
  val firstItems: Optional<Int?>,
  val before: Optional<String?>,
  val thumbnailHeight: Int,
  val offset: Int,
  val limit: Int,
  val filter: Optional<ImageFlavour?>,
) : Query<VideoLibraryStripesQuery.Data> {

  data class GroupingInfo(
    val episodeCount: Int,
    val startCursor: String,
    val endCursor: String,
    val title: String,
    val selectBehaviour: GroupInfoSelectBehaviour,
  )

  data class Folders(
    val pageInfo: FoldersPageInfo,
    val edges: List<Edge?>,
  )

  data class Genre(
    val title: String,
  )

  data class FirstItems(
    val totalCount: Int?,
    val pageInfo: FirstItemsPageInfo,
    val edges: List<FirstItemsEdge?>,
  )

  data class EventEntitlements(
    val catchupTV: Boolean,
    val restartTV: Boolean,
    val catchupTVAvailableUntil: Date,
    val ppvTV: Boolean,
  )

  data class EventEntitlements1(
    val catchupTV: Boolean,
    val restartTV: Boolean,
    val catchupTVAvailableUntil: Date,
    val ppvTV: Boolean,
  )

  data class Event(
    val id: String,
    val title: String,
    val start: Date,
    val end: Date,
    val startOverTVBeforeTime: Int?,
    val startOverTVAfterTime: Int?,
    val thumbnail: Thumbnail2?,
    val parentalRating: ParentalRating2,
    val eventEntitlements: EventEntitlements?,
  )

  companion object {
    /**
     * Identifies this operation to the server in place of the query text. It must change together
     * with the query document, or requests will be matched against a different one.
     */
    const val OPERATION_ID: String = "4c7d86f1b4bf33773e7f5a27685743d9bce6b9f6ac5583683f9bcf4d19a9ef5b"

    const val OPERATION_NAME: String = "getVideoLibraryStripes"
  }
}
