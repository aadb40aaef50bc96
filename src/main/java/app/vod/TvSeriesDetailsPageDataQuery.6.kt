package app.vod

import com.apollographql.apollo3.api.n1_2
import com.apollographql.apollo3.api.s1_2
import app.graphql.types.ImageFlavour

class TvSeriesDetailsPageDataQuery(
  private val backgroundWidth: Int,
  private val backgroundHeight: Int,
  private val pageSize: Int,
  private val channelLogoWidth: Int,
  private val channelLogoHeight: Int,
  private val detailsChannelLogoFlavour: ImageFlavour,
  private val cardsChannelLogoFlavour: ImageFlavour,
  private val first: Int,
  private val cursor: n1_2<String>,
) : s1_2<TvSeriesDetailsPageDataQuery.Data> {
  companion object Companion {
    const val OPERATION_ID: String =
        "6c19fe93b9e5be318470436ea07f9e80cf8eae252fc125fb995d1b8db69d7d26"
    const val OPERATION_NAME: String = "getTvSeriesDetailsPageData"
  }

  data class PageInfo2(
    val hasNextPage: Boolean,
    val endCursor: String?,
  ) {
    /**
     * The printed label is "PageInfo", not the class name, so log lines for this type never
     * contain "PageInfo2".
     */
    override fun toString(): String = "PageInfo(hasNextPage=$hasNextPage, endCursor=$endCursor)"
  }

  data class ParentalRating7(
    val rank: Int,
    val adult: Boolean,
    val id: String,
  ) {
    /**
     * Prints as "ParentalRating" without the 7, unlike its siblings, whose printed labels match
     * their class names.
     */
    override fun toString(): String = "ParentalRating(rank=$rank, adult=$adult, id=$id)"
  }

  /**
   * ParentalRating1 to 7 have the same fields but are separate types. The generated equals checks
   * the type, so two values from different classes never compare equal, even with identical
   * fields.
   */
  data class ParentalRating1(
    val rank: Int,
    val adult: Boolean,
    val id: String,
  ) {
    override fun toString(): String = "ParentalRating1(rank=$rank, adult=$adult, id=$id)"
  }

  data class ParentalRating2(
    val rank: Int,
    val adult: Boolean,
    val id: String,
  ) {
    override fun toString(): String = "ParentalRating2(rank=$rank, adult=$adult, id=$id)"
  }

  data class ParentalRating3(
    val rank: Int,
    val adult: Boolean,
    val id: String,
  ) {
    override fun toString(): String = "ParentalRating3(rank=$rank, adult=$adult, id=$id)"
  }

  data class ParentalRating4(
    val rank: Int,
    val adult: Boolean,
    val id: String,
  ) {
    override fun toString(): String = "ParentalRating4(rank=$rank, adult=$adult, id=$id)"
  }

  data class ParentalRating5(
    val rank: Int,
    val adult: Boolean,
    val id: String,
  ) {
    override fun toString(): String = "ParentalRating5(rank=$rank, adult=$adult, id=$id)"
  }

  data class OnVODProduct(
    val id: String,
    val title: String,
    val thumbnail: ProductThumbnail?,
    val productParentalRating: ProductParentalRating?,
    val personalInfo: FavouriteInfo?,
  ) {
    override fun toString(): String =
        "OnVODProduct(id=$id, title=$title, thumbnail=$thumbnail, productParentalRating=$productParentalRating, personalInfo=$personalInfo)"
  }

  /**
   * Unlike OnVODProduct, this type requires a parental rating. A null seasonInfos is a different
   * state from an empty list.
   */
  data class OnVODSeries(
    val id: String,
    val title: String,
    val episodeCount: Int,
    val seasonInfos: List<SeasonInfo>?,
    val thumbnail: SeriesThumbnail?,
    val parentalRating: ParentalRating3,
  ) {
    override fun toString(): String =
        "OnVODSeries(id=$id, title=$title, episodeCount=$episodeCount, seasonInfos=$seasonInfos, thumbnail=$thumbnail, parentalRating=$parentalRating)"
  }
}
