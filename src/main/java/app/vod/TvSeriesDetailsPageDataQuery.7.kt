package app.vod

import app.graphql.types.ImageFlavour
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query

// Query for the TV series details page. Holds the query variables and the nested
// data classes for the series, series info, thumbnail, user info and entitlement
// parts of the response.
class TvSeriesDetailsPageDataQuery(
    private val seriesId: String,
    private val profileId: String,
    private val imageWidth: Int,
    private val imageHeight: Int,
    private val thumbnailWidth: Int,
    private val thumbnailHeight: Int,
    private val backgroundWidth: Int,
    private val imageFlavour: ImageFlavour,
    private val thumbnailFlavour: ImageFlavour,
    private val pageSize: Int,
    private val cursor: Optional<String>,
) : Query<Data> {

/**
 * groupingInfos can be null, which differs from an empty list.
 */
data class Series(
    val id: String,
    val title: String,
    val subtitle: String?,
    val channel: Channel4?,
    val backgroundImage: BackgroundImage?,
    val parentalRating: ParentalRating7,
    val content: Content,
    val episodeCount: Int,
    val groupingInfos: List<GroupingInfo>?
)

data class SeriesInfo(
    val title: String?
)

/**
 * Same field as SeriesInfo but a separate type, so instances are not interchangeable and equals
 * between different numbered classes is always false.
 */
data class SeriesInfo1(
    val title: String?
)

data class SeriesInfo2(
    val title: String?
)

data class Thumbnail(
    val url: String?
)

/**
 * Thumbnail1 to Thumbnail6 likewise mirror Thumbnail as distinct types; moving a url between them
 * means copying the field.
 */
data class Thumbnail1(
  val url: String?,
)

data class Thumbnail2(
    val url: String?
)

data class Thumbnail3(
    val url: String?
)

data class Thumbnail4(
    val url: String?
)

data class Thumbnail5(
    val url: String?
)

data class Thumbnail6(
    val url: String?
)

data class UserInfo(
    val subscribed: Boolean
)

/**
 * items is never null; no entitlements shows as an empty list.
 */
data class VodAssetEntitlements(
    val items: List<EntitlementItem>
)

  companion object {
    const val OPERATION_ID: String = "6c19fe93b9e5be318470436ea07f9e80cf8eae252fc125fb995d1b8db69d7d26"
    const val OPERATION_NAME: String = "getTvSeriesDetailsPageData"
  }
}
