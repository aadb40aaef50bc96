package app.vod

import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query

/**
 * Optional.Absent leaves after or before out of the request entirely, while Optional.present(null)
 * sends an explicit null.
 */
class GetRecordingDetailQuery(
  private val profileId: String,
  private val recordingId: String,
  private val first: Int,
  private val after: Optional<String?>,
  private val limit: Int,
  private val before: Optional<String?>,
) : Query<GetRecordingDetailQuery.Data> {
  public companion object {
    /**
     * The server matches requests by this id, so it must stay paired with this query's selections.
     */
    public const val OPERATION_ID: String =
        "31d1f1921ca8d85a837f3f739c8b5cd3545345351c66f40d7b249d89d2db1e13"
  }

  /**
   * onNetworkRecording is null whenever the returned __typename is not the type the inline
   * fragment names.
   */
  public data class Recording(
    public val __typename: String,
    public val onNetworkRecording: NetworkRecordingDetails?,
  )

  public data class Recording1(
    public val __typename: String,
    public val onNetworkRecording: NetworkRecordingInfo?,
  )

  public data class RelatedContent(
    public val folders: Folders,
  )

  public data class SeasonInfo(
    public val episodeCount: Int?,
    public val number: Int?,
  )

  public data class SeriesInfo(
    public val title: String?,
  )

  public data class SeriesInfo1(
    public val title: String?,
  )

  /**
   * Each numbered class is a separate selection, not interchangeable.
   */
  public data class Thumbnail(
    public val url: String?,
  )

  public data class Thumbnail1(
    public val url: String?,
  )

  public data class Thumbnail2(
    public val url: String?,
  )

  public data class Thumbnail3(
    public val url: String?,
  )

  public data class Thumbnail4(
    public val url: String?,
  )

  public data class Thumbnail5(
    public val url: String?,
  )

  public data class Thumbnail6(
    public val url: String?,
  )

  public data class Thumbnail7(
    public val url: String?,
  )

  public data class Thumbnail8(
    public val url: String?,
  )

  public data class VodAssetEntitlements(
    public val items: List<Entitlement>,
  )
}
