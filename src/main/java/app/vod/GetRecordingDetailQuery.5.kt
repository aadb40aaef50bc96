package app.vod

import app.graphql.types.ContentFolderKind
import app.graphql.types.ImageFlavour
import app.graphql.types.ProductKind
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import java.util.Date

/**
 * after and before are Optional so a cursor can be left out of the request entirely
 * (Optional.Absent) instead of being sent as null.
 */
class GetRecordingDetailQuery(
  private val recordingId: String,
  private val first: Int,
  private val after: Optional<String>,
  private val limit: Int,
  private val before: Optional<String>,
  private val thumbnailHeight: Int,
  private val backgroundWidth: Int,
  private val offset: Int,
  private val channelLogoWidth: Int,
  private val flags: Int,
  private val channelLogoFlavour: ImageFlavour,
  private val artworkSize: ImageFlavour,
) : Query<GetRecordingDetailQuery.Data> {
  companion object {
    /**
     * Identifies the operation to the server in place of the query text, so it must stay in step
     * with the query document.
     */
    const val OPERATION_ID: String =
        "31d1f1921ca8d85a837f3f739c8b5cd3545345351c66f40d7b249d89d2db1e13"

    const val OPERATION_NAME: String = "getRecordingDetail"
  }

  data class Logo2(
    public val url: String?,
  )

  data class Logo3(
    public val url: String?,
  )

  data class Logo4(
    public val url: String?,
  )

  data class Metadata(
    public val id: String,
    public val year: Int?,
    public val fullDescription: String?,
    public val seriesInfo: SeriesInfo?,
    public val episodeInfo: EpisodeInfo?,
    public val genre: Genre?,
  )

  data class Node(
    public val refreshAt: Date?,
    public val title: String,
    public val kind: ContentFolderKind,
    public val firstItems: FirstItems?,
  )

  /**
   * __typename names the node's concrete type. Apollo fills only the on... fields whose type
   * condition matches it and leaves the others null.
   */
  data class Node1(
    public val __typename: String,
    public val onVODFolder: OnVODFolder?,
    public val onVODAsset: OnVODAsset?,
    public val onVODProduct: OnVodProduct?,
    public val onVODSeries: OnVodSeries?,
    public val onSeries: OnSeries?,
    public val onNetworkRecording: OnNetworkRecording?,
    public val onEvent: OnEvent?,
    public val onChannelProduct: OnChannelProduct?,
  )

  data class OnChannelProduct(
    public val id: String,
    public val title: String,
    public val kind: ProductKind,
    public val thumbnail: Thumbnail3?,
  )
}
