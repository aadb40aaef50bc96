package app.vod

import app.graphql.types.ImageFlavour
import app.graphql.types.RecordingStatus
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import java.util.Date

/**
 * Query for getSingleDetailsPageData.
 */
public data class SingleDetailsPageQuery(
  public val itemCount: Int,
  public val thumbnailWidth: Int,
  public val thumbnailHeight: Int,
  public val posterWidth: Int,
  public val posterHeight: Int,
  public val backgroundWidth: Int,
  public val backgroundHeight: Int,
  public val imageFlavour: Optional<ImageFlavour>
) : Query<SingleDetailsPageQuery.Data> {

  public data class Node(
    public val title: String,
    public val firstItems: Items?
  )

  /**
   * __typename decides which on* field is set. Each is non-null only when the node's runtime type
   * matches that fragment, so branch on them rather than assume one.
   */
  public data class Node1(
    public val __typename: String,
    public val onVODFolder: OnVODFolder1?,
    public val onVODAsset: OnVODAsset?,
    public val onVODProduct: OnVODProduct?,
    public val onVODSeries: OnVODSeries?,
    public val onSeries: OnSeries?,
    public val onNetworkRecording: OnNetworkRecording1?,
    public val onEvent: OnEvent?
  )

  /**
   * parentalRating is the only required nested object. Every other nested field may be null.
   */
  public data class OnEvent(
    public val id: String,
    public val title: String,
    public val start: Date,
    public val end: Date,
    public val startOverTVBeforeTime: Int?,
    public val startOverTVAfterTime: Int?,
    public val thumbnail: Thumbnail?,
    public val personalEventInfo: PersonalEventInfo?,
    public val parentalRating: ParentalRating,
    public val channel: Channel?,
    public val entitlements: Entitlements?
  )

  public data class OnNetworkRecording(
    public val id: String,
    public val status: RecordingStatus,
    public val personalRecordingInfo: PersonalRecordingInfo
  )

  public companion object {
    /**
     * Identifies this operation to the server together with OPERATION_NAME. Keep both as they are
     * unless the query document is regenerated.
     */
    public const val OPERATION_ID: String =
        "f04e017d9338b60ffc471e5d649e2c3e18b97c65b835d9a1141f5410d3492c11"

    public const val OPERATION_NAME: String = "getSingleDetailsPageData"
  }
}
