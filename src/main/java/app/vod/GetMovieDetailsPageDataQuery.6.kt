package app.vod

import app.graphql.types.ImageFlavour
import app.graphql.types.RecordingStatus
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import java.util.Date

// Nested data types for a network recording, a series, a VOD asset and a VOD folder.
class GetMovieDetailsPageDataQuery(
  private val firstItems: Int,
  private val itemsAfterCursor: Optional<kotlin.String?>,
  private val thumbnailHeight: Int,
  private val backgroundWidth: Int,
  private val pageNumber: Int,
  private val thumbnailWidth: Int,
  private val thumbnailHeight2: Int,
  private val variables: ImageFlavour,
) : Query<GetMovieDetailsPageDataQuery.Data> {
  /**
   * A recording of a broadcast on a network channel.
   */
  data class OnNetworkRecording(
    public val id: String,
    public val start: Date,
    public val end: Date,
    public val status: RecordingStatus,
    public val personalRecordingInfo: PersonalRecordingInfo,
    public val channel: Channel1?,
    public val event: Event2,
  ) {
    /**
     * Prints every constructor property in declaration order; a new property stays out of the
     * output unless it is added here too.
     */
    override fun toString(): String = "OnNetworkRecording(id=$id, start=$start, end=$end, status=$status," +
        " personalRecordingInfo=$personalRecordingInfo, channel=$channel, event=$event)"
  }

  data class OnSeries(
    public val id: String,
    public val title: String,
    public val content: Content1,
    public val subtitle: String?,
    public val episodeCount: Int,
    public val thumbnail: SeriesThumbnail2?,
    public val parentalRating: ParentalRating4,
    public val channel: Channel2?,
  ) {
    /**
     * Lists all eight properties; keep it in step with the constructor when fields change.
     */
    override fun toString(): String = "OnSeries(id=$id, title=$title, content=$content, subtitle=$subtitle," +
        " episodeCount=$episodeCount, thumbnail=$thumbnail, parentalRating=$parentalRating," +
        " channel=$channel)"
  }

  data class OnVODAsset(
    public val id: String,
    public val title: String,
    public val duration: Int,
    public val thumbnail: ImageUrl?,
    public val parentalRating: ParentalRatingAlt,
    public val metadata: Metadata2,
    public val personalInfo: PersonalInfo1?,
    public val vodAssetEntitlements: VodAssetEntitlements,
  ) {
    /**
     * Lists all eight properties; keep it in step with the constructor when fields change.
     */
    override fun toString(): String = "OnVODAsset(id=$id, title=$title, duration=$duration, thumbnail=$thumbnail," +
        " parentalRating=$parentalRating, metadata=$metadata," +
        " personalInfo=$personalInfo, vodAssetEntitlements=$vodAssetEntitlements" +
        ")"
  }

  data class OnVODFolder(
    public val id: String,
    public val title: String,
    public val thumbnail: FolderThumbnail?,
    public val parentalRating: FolderParentalRating,
  ) {
    /**
     * Lists all four properties; keep it in step with the constructor.
     */
    override fun toString(): String = "OnVODFolder(id=$id, title=$title, thumbnail=$thumbnail," +
        " parentalRating=$parentalRating)"
  }

  public companion object {
    /**
     * Sixty-four hex digits, the length of a SHA-256 digest. Apollo sends this as the operation
     * id, so it must be regenerated whenever the query document changes.
     */
    public const val OPERATION_ID: String =
        "5bdb7716eeb7d580b26389edb549cae4da7a1942fc5feed6982b0083aaf33390"

    /**
     * Must match the operation name declared in the query document.
     */
    public const val OPERATION_NAME: String = "getMovieDetailsPageData"
  }
}
