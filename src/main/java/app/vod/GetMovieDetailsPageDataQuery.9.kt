package app.vod

import app.graphql.types.ImageFlavour
import app.graphql.types.ProductKind
import app.graphql.types.VideoQuality
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query

/**
 * contentId and itemsAfterCursor are Optional so a caller can leave them out of the request
 * entirely (Optional.Absent) or send an explicit null (Optional.Present(null)); every other
 * argument is always sent.
 */
data class GetMovieDetailsPageDataQuery(
    val movieId: String,
    val firstFolders: Int,
    val contentId: Optional<String?>,
    val firstItems: Int,
    val itemsAfterCursor: Optional<String?>,
    val thumbnailHeight: Int,
    val backgroundWidth: Int,
    val pageNumber: Int,
    val thumbnailWidth: Int,
    val thumbnailHeight2: Int,
    private val variables: ImageFlavour,
) : Query<GetMovieDetailsPageDataQuery.Data> {

  data class ProductParentalRating(
    val rank: Int,
    val adult: Boolean,
    val id: String,
  )

  data class Product(
    val id: String,
    val price: Price?,
    val kind: ProductKind,
    val title: String,
    val videoQuality: VideoQuality?,
    val entitlement: Entitlement?,
    val packageProduct: Boolean,
  )

  /**
   * amount is a Double, so adding or comparing prices carries floating-point rounding; currency
   * travels with it as a plain string.
   */
  data class Price(
    val id: String,
    val amount: Double,
    val currency: String,
    val hasCoupon: Boolean?,
  )

  data class Rating(
    val id: String,
    val value: Int,
    val name: String?,
  )

  data class RelatedContent(
    val folders: Folders,
  )

  data class SeasonInfo(
    val episodeCount: Int?,
    val number: Int?,
  )

  data class SeriesInfo(
    val title: String?,
  )

  data class SeriesInfo1(
    val title: String?,
  )

  data class Thumbnail(
    val url: String?,
  )

  data class Thumbnail1(
    val url: String?,
  )

  data class Thumbnail2(
    val url: String?,
  )

  companion object {
    const val OPERATION_ID: String = "5bdb7716eeb7d580b26389edb549cae4da7a1942fc5feed6982b0083aaf33390"

    const val OPERATION_NAME: String = "getMovieDetailsPageData"
  }
}
