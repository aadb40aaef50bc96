package app.vod

import app.graphql.types.ImageFlavour
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query

// This file is an excerpt of VideoLibraryStripesQuery. This part holds the query constants
// and the nested data models for series details, page info and parental ratings.
// Members used here, declared in other parts:
//   class SeasonInfo
//   class Thumbnail3
class VideoLibraryStripesQuery(
  public val firstItems: Optional<Int?> = Optional.absent(),
  public val before: Optional<String?> = Optional.absent(),
  public val thumbnailHeight: Int,
  public val offset: Int,
  public val limit: Int,
  public val filter: Optional<ImageFlavour?> = Optional.absent(),
) : Query<VideoLibraryStripesQuery.Data> {
  /**
   * Only seasonInfos and thumbnail may be null here; parentalRating is always present, so code can
   * read a series' rating without a null check.
   */
  public data class OnVODSeries(
    val id: String,
    val title: String,
    val episodeCount: Int,
    val seasonInfos: List<SeasonInfo>?,
    val thumbnail: Thumbnail3?,
    val parentalRating: ParentalRating2,
  )

  /**
   * PageInfo and PageInfo1 share the same fields but are separate types, so one cannot be passed
   * where the other is expected.
   */
  public data class PageInfo(
    val hasNextPage: Boolean,
    val hasPreviousPage: Boolean,
    val startCursor: String?,
    val endCursor: String?,
  )

  public data class PageInfo1(
    val hasNextPage: Boolean,
    val hasPreviousPage: Boolean,
    val startCursor: String?,
    val endCursor: String?,
  )

  /**
   * These six rating types are likewise identical in shape yet not interchangeable.
   */
  public data class ParentalRating(
    val rank: Int,
    val adult: Boolean,
    val id: String,
  )

  public data class ParentalRating1(
    val rank: Int,
    val adult: Boolean,
    val id: String,
  )

  public data class ParentalRating2(
    val rank: Int,
    val adult: Boolean,
    val id: String,
  )

  public data class ParentalRating3(
    val rank: Int,
    val adult: Boolean,
    val id: String,
  )

  public data class ParentalRating4(
    val rank: Int,
    val adult: Boolean,
    val id: String,
  )

  public data class ParentalRating5(
    val rank: Int,
    val adult: Boolean,
    val id: String,
  )

  public companion object {
    /**
     * This id identifies the query to the server and must stay in step with the query text.
     */
    public const val OPERATION_ID: String =
        "4c7d86f1b4bf33773e7f5a27685743d9bce6b9f6ac5583683f9bcf4d19a9ef5b"

    public const val OPERATION_NAME: String = "getVideoLibraryStripes"
  }
}
