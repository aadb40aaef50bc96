package app.vod

import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import app.graphql.types.ImageFlavour
import app.graphql.types.RecordingStatus
import java.util.Date

/**
 * As a data class, two queries with equal arguments compare equal and hash alike, which matters
 * wherever queries serve as keys. Wrapping before in Optional keeps an omitted cursor distinct
 * from an explicit null.
 */
public data class GetRecordingDetailQuery(
  public val limit: Int,
  public val before: Optional<String?>,
  public val thumbnailHeight: Int,
  public val backgroundWidth: Int,
  public val offset: Int,
  public val channelLogoWidth: Int,
  public val flags: Int,
  public val channelLogoFlavour: ImageFlavour,
  public val artworkSize: ImageFlavour,
) :
    Query<GetRecordingDetailQuery.Data> {
  public data class NetworkRecordingInfo(
    public val id: String,
    public val status: RecordingStatus,
    public val start: Date,
    public val end: Date,
  ) {
    /**
     * Log output labels this value OnNetworkRecording2 rather than the class name, so log searches
     * must use that label.
     */
    override public fun toString(): String =
        "OnNetworkRecording2(id=$id, status=$status, start=$start, end=$end)"
  }

  /**
   * Details of a series.
   */
  public data class OnSeries(
    public val id: String,
    /**
     * series title
     */
    public val title: String,
    public val subtitle: String?,
    /**
     * number of episodes inside the series
     */
    public val episodeCount: Int,
    public val thumbnail: SeriesThumbnail2?,
    public val content: Content,
    public val parentalRating: ParentalRating4,
    public val channel: Channel2?,
  )

  /**
   * Details of a VOD asset.
   */
  public data class OnVODAsset(
    public val id: String,
    /**
     * VOD title
     */
    public val title: String,
    public val duration: Int,
    public val thumbnail: Thumbnail2?,
    public val parentalRating: ParentalRating22,
    public val metadata: Metadata2,
    public val personalInfo: PersonalInfo2?,
    public val vodAssetEntitlements: VodAssetEntitlements,
  )

  /**
   * Details of a VOD folder.
   */
  public data class OnVODFolder(
    public val id: String,
    /**
     * folder title
     */
    public val title: String,
    public val thumbnail: FolderThumbnail?,
    public val parentalRating: FolderParentalRating,
  )

  /**
   * These constants are shared by every instance, whatever its arguments.
   */
  public companion object {
    // Id and name under which this operation is sent to the server
    public const val OPERATION_ID: String =
        "31d1f1921ca8d85a837f3f739c8b5cd3545345351c66f40d7b249d89d2db1e13"

    public const val OPERATION_NAME: String = "getRecordingDetail"
  }
}
