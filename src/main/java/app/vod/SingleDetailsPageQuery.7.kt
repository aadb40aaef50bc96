package app.vod

import app.graphql.types.ImageFlavour
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query

/**
 * channelLogoFlavour defaults to Optional.Absent, so the variable is left out of the request
 * entirely rather than sent as null.
 */
data class SingleDetailsPageQuery(
  private val eventId: String,
  private val firstItems: Int,
  private val limit: Int,
  private val offset: Int,
  private val backgroundHeight: Int,
  private val channelLogoWidth: Int,
  private val channelLogoHeight: Int,
  private val channelLogoFlavour: Optional<ImageFlavour> = Optional.Absent,
) : Query<SingleDetailsPageQuery.Data> {
  data class OnVODProduct(
    val id: String,
    val title: String,
    val thumbnail: ProductThumbnail?,
    val productParentalRating: ProductParentalRating?,
    val personalInfo: PersonalInfo?,
  )

  data class OnVODSeries(
    val id: String,
    val title: String,
    val episodeCount: Int,
    val seasonInfos: List<SeasonInfo?>?,
    val content: Content,
    val thumbnail: SeriesThumbnail?,
    val parentalRating: ParentalRating3,
  )

  data class PageInfo(
    val hasNextPage: Boolean,
    val hasPreviousPage: Boolean,
    val startCursor: String?,
    val endCursor: String?,
  )

  /**
   * ParentalRating to ParentalRating4 have the same fields but are distinct types, so one cannot
   * be passed where another is expected without copying the fields.
   */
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

  data class ParentalRating2(
    val rank: Int,
    val adult: Boolean,
    val id: String,
  )

  data class ParentalRating3(
    val rank: Int,
    val adult: Boolean,
    val id: String,
  )

  data class ParentalRating4(
    val rank: Int,
    val adult: Boolean,
    val id: String,
  )

  companion object {
    /**
     * Apollo sends this id with the operation, so it must stay paired with this query.
     */
    const val OPERATION_ID: String =
        "f04e017d9338b60ffc471e5d649e2c3e18b97c65b835d9a1141f5410d3492c11"

    const val OPERATION_NAME: String = "getSingleDetailsPageData"
  }
}
