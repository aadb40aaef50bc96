package app.vod

import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import java.util.Date
import app.graphql.types.ContentFolderKind
import app.graphql.types.ImageFlavour

// Nested data types for the movie details page query.
@JvmSuppressWildcards
public data class GetMovieDetailsPageDataQuery(
  val contentId: Optional<String>,
  val firstItems: Int,
  val itemsAfterCursor: Optional<String>,
  val thumbnailHeight: Int,
  val backgroundWidth: Int,
  val pageNumber: Int,
  val thumbnailWidth: Int,
  val thumbnailHeight2: Int,
  val variables: ImageFlavour,
) : Query<GetMovieDetailsPageDataQuery.Data> {

  public data class Metadata1(
    public val id: String,
    public val year: Int?,
    public val fullDescription: String?,
    public val seriesInfo: SeriesInfo?,
    public val episodeInfo: EpisodeInfo?,
    public val genre: Genre?,
  )

  public data class Node(
    public val title: String,
    public val kind: ContentFolderKind,
    public val firstItems: FirstItems?,
  )

  /**
   * __typename names the concrete type of this result. Each on… field is filled only when the
   * result matches that fragment's type and is null otherwise, so check them instead of assuming
   * any one is set.
   */
  public data class Node1(
    public val __typename: String,
    public val onVODFolder: VodFolder?,
    public val onVODAsset: VodAsset?,
    public val onVODProduct: OnVodProduct?,
    public val onVODSeries: OnVodSeries?,
    public val onSeries: Series2?,
    public val onNetworkRecording: NetworkRecording?,
    public val onEvent: OnEvent?,
  )

  public data class OnEvent(
    public val id: String,
    public val title: String,
    public val start: Date,
    public val end: Date,
    public val startOverTVBeforeTime: Int?,
    public val startOverTVAfterTime: Int?,
    public val thumbnail: Thumbnail2?,
    public val personalEventInfo: PersonalEventInfo?,
    public val parentalRating: ParentalRating2,
    public val channel: Channel?,
    public val entitlements: Entitlements?,
  )

  public companion object {
    /**
     * Identifies this exact query document to the server and must change whenever the query text
     * changes.
     */
    public const val OPERATION_ID: String =
        "5bdb7716eeb7d580b26389edb549cae4da7a1942fc5feed6982b0083aaf33390"

    /**
     * Must match the operation name declared in the query document.
     */
    public const val OPERATION_NAME: String = "getMovieDetailsPageData"
  }

}
