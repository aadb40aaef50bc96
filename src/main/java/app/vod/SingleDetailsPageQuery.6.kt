package app.vod

import app.graphql.types.ImageFlavour
import app.graphql.types.RecordingStatus
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import java.util.Date

/**
 * limit and offset page the results; the other arguments size the returned images.
 * channelLogoFlavour is an Apollo Optional, so it can be left absent rather than sent as null.
 */
class SingleDetailsPageQuery(
  private val limit: Int,
  private val offset: Int,
  private val backgroundHeight: Int,
  private val channelLogoWidth: Int,
  private val channelLogoHeight: Int,
  private val channelLogoFlavour: Optional<ImageFlavour>,
) : Query<SingleDetailsPageQuery.Data> {
  /**
   * Apollo uses this id to identify the operation. It is a constant, so it is the same for every
   * set of variables.
   */
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * channel is nullable, so readers must handle recordings without one.
   */
  data class OnNetworkRecording1(
    val id: String,
    val start: Date,
    val end: Date,
    val status: RecordingStatus,
    val personalRecordingInfo: PersonalRecordingInfo1,
    val channel: Channel2?,
    val event: EventSummary,
  )

  data class OnSeries(
    val id: String,
    val title: String,
    val content: ContentAlt,
    val subtitle: String?,
    val episodeCount: Int,
    val thumbnail: Thumbnail5?,
    val parentalRating: ParentalRatingAlt4,
    val channel: Channel1?,
  )

  data class OnVODAsset(
    val id: String,
    val title: String,
    val duration: Int,
    val thumbnail: Thumbnail2?,
    val parentalRating: ParentalRatingAlt2,
    val metadata: Metadata1,
    val personalInfo: PersonalInfo2?,
    val vodAssetEntitlements: VodAssetEntitlements,
  )

  data class OnVODFolder(
    val id: String,
    val title: String,
    val thumbnail: Thumbnail1?,
    val parentalRating: ParentalRatingAlt1,
  )

  companion object {
    const val OPERATION_ID: String = "f04e017d9338b60ffc471e5d649e2c3e18b97c65b835d9a1141f5410d3492c11"

    const val OPERATION_NAME: String = "getSingleDetailsPageData"
  }
}
