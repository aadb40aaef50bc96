package app.vod

import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query

/**
 * Optional variables left Absent are left out of the request; the other four are always sent.
 */
class GetVodFolderDetailsPageDataQuery(
  val firstItems: Optional<Int>,
  val cursor: Optional<kotlin.String>,
  val width: Int,
  val height: Int,
  val sortOrder: Int,
  val filter: Optional<app.graphql.types.ImageFlavour>,
  val includeDetails: kotlin.Boolean
) : Query<GetVodFolderDetailsPageDataQuery.Data> {
  companion object {
    /**
     * Stands in for the query text when persisted queries are used, so it must change whenever the
     * operation document does.
     */
    const val OPERATION_ID: String =
        "0b974240406a07a096dd0132b36ab262ee988cd3ffa349f81f75f9ee46481e96"

    /**
     * Keeps the document's "VOD" casing, unlike the class name.
     */
    const val OPERATION_NAME: String = "getVODFolderDetailsPageData"
  }

  /**
   * Separate selections on the same type; fields differ, so they are not interchangeable.
   */
  data class OnNetworkRecording1(
    val id: kotlin.String,
    val status: app.graphql.types.RecordingStatus,
    val start: java.util.Date,
    val end: java.util.Date
  )

  data class OnNetworkRecording2(
    val id: kotlin.String,
    val start: java.util.Date,
    val end: java.util.Date,
    val status: app.graphql.types.RecordingStatus,
    val personalRecordingInfo: PersonalRecordingInfo,
    val channel: RecordingChannel?,
    val event: RecordingEvent
  )

  data class OnSeries(
    val id: kotlin.String,
    val title: kotlin.String,
    val subtitle: kotlin.String?,
    val episodeCount: Int,
    val content: PersonalInfoData,
    val thumbnail: ThumbnailInfo?,
    val channel: ChannelInfo?,
    val parentalRating: ParentalRating3
  )

  data class OnSeries1(
    val id: kotlin.String,
    val title: kotlin.String,
    val subtitle: kotlin.String?,
    val episodeCount: Int,
    val content: PermissionChecker,
    val thumbnail: ThumbnailDetail?,
    val channel: ChannelDetail?,
    val parentalRating: ParentalRatingDetail
  )

}
