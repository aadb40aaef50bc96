package app.vod

import app.graphql.types.ImageFlavour
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import java.util.Date

// GraphQL query that loads the details of a single recording.
class GetRecordingDetailQuery(
  val profileId: String,
  val recordingId: String,
  val first: Int,
  val after: Optional<String?> = Optional.Absent,
  val last: Int,
  val before: Optional<String?> = Optional.Absent,
  val limit: Int,
  val offset: Int,
  val thumbnailHeight: Int,
  val backgroundWidth: Int,
  val channelLogoWidth: Int,
  val artworkSize: ImageFlavour,
  val channelLogoFlavour: ImageFlavour,
) : Query<GetRecordingDetailQuery.Data> {
  /**
   * Differs from EventEntitlements2 only by ppvTV, so the two types are not interchangeable.
   */
  data class EventEntitlements1(
    val catchupTV: Boolean,
    val restartTV: Boolean,
    val catchupTVAvailableUntil: Date,
    val ppvTV: Boolean,
  )

  data class EventEntitlements2(
    val catchupTV: Boolean,
    val restartTV: Boolean,
    val catchupTVAvailableUntil: Date,
  )

  data class EventMetadata(
    val shortDescription: String?,
    val country: String?,
    val year: Int?,
    val fullDescription: String?,
    val genre: Genre?,
    val seriesInfo: SeriesInfo2?,
    val episodeInfo: EpisodeInfo2?,
  )

  data class FirstItems(
    val totalCount: Int?,
    val pageInfo: PageInfo2,
    val edges: List<CursorEdge>,
  )

  data class Folders(
    val edges: List<Edge>,
  )

  data class Genre(
    val title: String,
  )

  /**
   * Same shape as Genre but a separate type, so values of one cannot be passed where the other is
   * expected.
   */
  data class Genre1(
    val title: String,
  )

  /**
   * Unlike catchupTVAvailableUntil, playbackAvailableUntil can be null, so callers must handle a
   * missing end date.
   */
  data class Item(
    val id: String,
    val playback: Boolean,
    val playbackAvailableUntil: Date?,
  )

  data class Logo(
    val url: String?,
  )

  data class Logo1(
    val url: String?,
  )

  companion object {
    /**
     * Apollo uses this id to identify the operation.
     */
    const val OPERATION_ID: String = "31d1f1921ca8d85a837f3f739c8b5cd3545345351c66f40d7b249d89d2db1e13"

    const val OPERATION_NAME: String = "getRecordingDetail"
  }
}
