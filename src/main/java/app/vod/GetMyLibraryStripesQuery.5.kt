package app.vod

import app.graphql.types.ImageFlavour
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query

/**
 * first, after and filter are Optional so that Absent leaves the variable out of the request,
 * which differs from sending an explicit null.
 */
class GetMyLibraryStripesQuery(
  private val first: Optional<Int>,
  private val after: Optional<String>,
  private val onlyDisplayAdultContent: Boolean,
  private val pageSize: Int,
  private val channelLogoWidth: Int,
  private val channelLogoHeight: Int,
  private val filter: Optional<ImageFlavour>,
) : Query<GetMyLibraryStripesQuery.Data> {
  data class OnVODFolder(
    val id: String,
    val title: String,
    val thumbnail: ThumbnailA?,
    val parentalRating: ParentalRating,
  )

  data class OnVODProduct(
    val id: String,
    val title: String,
    val thumbnail: ThumbnailC?,
    val productParentalRating: ProductParentalRating?,
    val personalInfo: PersonalInfo1?,
  )

  data class OnVODSeries(
    val id: String,
    val title: String,
    val episodeCount: Int,
    val seasonInfos: List<SeasonInfo>?,
    val thumbnail: ThumbnailD?,
    val parentalRating: ParentalRating2,
  )

  /**
   * PageInfo and PageInfo1 are separate classes, so instances with equal fields still never
   * compare equal.
   */
  data class PageInfo(
    val hasNextPage: Boolean,
    val hasPreviousPage: Boolean,
    val startCursor: String?,
    val endCursor: String?,
  )

  data class PageInfo1(
    val hasNextPage: Boolean,
    val hasPreviousPage: Boolean,
    val startCursor: String?,
    val endCursor: String?,
  )

  data class ParentalRating(
    val rank: Int,
    val adult: Boolean,
    val id: String,
  )

  data class ParentalRating1(
    val rank: Int,
    val adult: Boolean,
    val id: String,
  )

  companion object {
    /**
     * Identifies this operation's document to the server, so it must change whenever the query
     * text does.
     */
    const val OPERATION_ID: String = "b3932c2a5f239d0f370b840abe7df6c0fcc19b2118d62c876d91da28bb519ce5"

    const val OPERATION_NAME: String = "getMyLibraryStripes"
  }
}
