package app.vod

import app.graphql.types.ImageFlavour
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query

// This file shows part of the VideoLibraryStripesQuery class: its operation constants and the
// data types for the series, VOD asset, VOD folder and VOD product results.
// Members used here and declared in other parts:
// fun getThumbnailHeight(): Int
// fun getChannelLogoFlavourValue(): Optional<ImageFlavour>
// class Channel2
// class Content
// class Entitlements
// class GroupingInfo
// class Metadata2
// class FolderParentalRating
// class ParentalRatingAlt1
// class ParentalRatingAlt3
// class PersonalInfo
// class ProductPersonalInfo
// class ProductParentalRating
// class FolderThumbnail
// class Thumbnail1
// class ProductThumbnail
// class SeriesThumbnail
class VideoLibraryStripesQuery(
    private val before: Optional<String>,
    private val thumbnailHeight: Int,
    private val offset: Int,
    private val limit: Int,
    private val filter: Optional<ImageFlavour>,
) : Query<VideoLibraryStripesQuery.Data> {
  /**
   * A series always carries content and a parental rating; subtitle, thumbnail, channel and
   * groupingInfos may each be null.
   */
  data class OnSeries(
      val id: String,
      val title: String,
      val subtitle: String?,
      val episodeCount: Int,
      val content: Content,
      val thumbnail: SeriesThumbnail?,
      val parentalRating: ParentalRatingAlt3,
      val channel: Channel2?,
      val groupingInfos: List<GroupingInfo>?,
  )

  /**
   * Entitlements, metadata and parental rating are always present; thumbnail and personalInfo may
   * be null.
   */
  data class OnVODAsset(
      val id: String,
      val title: String,
      val duration: Int,
      val thumbnail: Thumbnail1?,
      val parentalRating: ParentalRatingAlt1,
      val entitlements: Entitlements,
      val metadata: Metadata2,
      val personalInfo: PersonalInfo?,
  )

  /**
   * A folder always has a parental rating, but its thumbnail may be null.
   */
  data class OnVODFolder(
      val id: String,
      val title: String,
      val thumbnail: FolderThumbnail?,
      val parentalRating: FolderParentalRating,
  )

  /**
   * Unlike the other result types, the parental rating here is nullable and named
   * productParentalRating, so a product may come without any rating.
   */
  data class OnVODProduct(
      val id: String,
      val title: String,
      val thumbnail: ProductThumbnail?,
      val productParentalRating: ProductParentalRating?,
      val personalInfo: ProductPersonalInfo?,
  )

  companion object {
    const val OPERATION_ID: String =
        "4c7d86f1b4bf33773e7f5a27685743d9bce6b9f6ac5583683f9bcf4d19a9ef5b"

    const val OPERATION_NAME: String = "getVideoLibraryStripes"
  }
}
