package app.vod

import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import java.util.Date
import app.graphql.types.ImageFlavour

/**
 * Each First/After pair pages one connection. An absent cursor leaves the variable out of the
 * request, so that connection starts at its first page.
 */
class GetMovieDetailsPageDataQuery(
  val contentId: String,
  val itemsFirst: Int,
  val itemsAfter: Optional<String>,
  val foldersFirst: Int,
  val foldersAfter: Optional<String>,
  val thumbnailHeight: Int,
  val thumbnailWidth: Int,
  val backgroundHeight: Int,
  val backgroundWidth: Int,
  val eventsFirst: Int,
  val imageFlavour: ImageFlavour
) : Query<GetMovieDetailsPageDataQuery.Data> {

  data class Event(
    val id: String,
    val title: String,
    val start: Date,
    val end: Date,
    val startOverTVAfterTime: Int?,
    val startOverTVBeforeTime: Int?,
    val thumbnail: Thumbnail6?,
    val eventEntitlements: EventEntitlements?,
    val parentalRating: ParentalRating5
  )

  data class EventEntitlements(
    val catchupTV: Boolean,
    val restartTV: Boolean,
    val catchupTVAvailableUntil: Date,
    val ppvTV: Boolean
  )

  data class FirstItems(
    val totalCount: Int?,
    val pageInfo: PageInfoVariant,
    val edges: List<Edge1>
  )

  data class Folders(
    val pageInfo: PageInfo2,
    val edges: List<Edge>
  )

  data class Genre(
    val title: String
  )

  data class Genre1(
    val title: String
  )

  data class Item(
    val id: String,
    val title: String
  )

  companion object {
    /**
     * Identifies this operation's document to the server. Keep it in step with the query text, or
     * the server may reject the request.
     */
    const val OPERATION_ID: String = "5bdb7716eeb7d580b26389edb549cae4da7a1942fc5feed6982b0083aaf33390"

    const val OPERATION_NAME: String = "getMovieDetailsPageData"
  }
}
