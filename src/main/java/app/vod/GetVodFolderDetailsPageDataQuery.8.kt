package app.vod

import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import app.graphql.types.ImageFlavour

/**
 * Parameters wrapped in Optional default to Absent, which leaves the variable out of the request.
 * Present(null) sends an explicit null instead, so cursor2 has two distinct "no cursor" states.
 */
class GetVodFolderDetailsPageDataQuery(
  private val first: Optional<Int> = Optional.Absent,
  private val firstItems: Optional<Int> = Optional.Absent,
  private val cursor2: Optional<String?> = Optional.Absent,
  private val width: Int,
  private val height: Int,
  private val sortOrder: Int,
  private val filter: Optional<ImageFlavour?> = Optional.Absent,
  private val includeDetails: Boolean,
) : Query<Data> {

  companion object {
    /**
     * Operation identifier sent alongside OPERATION_NAME. Keep it paired with the query document
     * it was generated for.
     */
    const val OPERATION_ID: String = "0b974240406a07a096dd0132b36ab262ee988cd3ffa349f81f75f9ee46481e96"

    const val OPERATION_NAME: String = "getVODFolderDetailsPageData"
  }

  data class OnVODProduct1(
    val id: String,
    val title: String,
    val thumbnail: Thumbnail3?,
    val productParentalRating: ProductParentalRating?,
    val personalInfo: FavouriteFlag?,
  )

  data class OnVODSeries(
    val id: String,
    val title: String,
    val episodeCount: Int,
    val seasonInfos: List<SeasonInfo>?,
    val thumbnail: Thumbnail10?,
    val parentalRating: ParentalRating32,
  )

  data class OnVODSeries1(
    val id: String,
    val title: String,
    val episodeCount: Int,
    val seasonInfos: List<SeasonInfo1>?,
    val thumbnail: Thumbnail1?,
    val parentalRating: ParentalRating9,
  )

  /**
   * PageInfo, PageInfo1 and PageInfo2 have identical fields but are separate types, so one cannot
   * be passed where another is expected without copying.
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

  data class PageInfo2(
    val hasNextPage: Boolean,
    val hasPreviousPage: Boolean,
    val startCursor: String?,
    val endCursor: String?,
  )
}
