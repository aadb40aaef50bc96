package app.vod

import app.graphql.types.ImageFlavour
import app.graphql.types.RecordingStatus
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import java.util.Date

// Part of the query class: the nested response types for network recordings,
// series, VOD assets and VOD folders, plus the query's constant operation
// values and its paging and image settings.
// Used here, declared in other parts:
//   class Channel
//   class Data
//   class Metadata3
//   class ParentalRating1
//   class ParentalRating2
//   class ParentalRating4
//   class PersonalInfo
//   class PersonalRecordingInfo2
//   class SeriesThumbnail2
//   class Thumbnail4
//   class ThumbnailSource
//   class VodAssetEntitlements
class TvSeriesDetailsPageDataQuery(
  private val pageSize: Int,
  private val channelLogoWidth: Int,
  private val channelLogoHeight: Int,
  private val detailsChannelLogoFlavour: ImageFlavour,
  private val cardsChannelLogoFlavour: ImageFlavour,
  private val first: Int,
  private val cursor: Optional<String>,
) : Query<Data> {
  /**
   * Every instance returns the same constant, whatever its paging or image arguments, so the id
   * identifies the operation and never a particular request.
   */
  override fun id(): String = OPERATION_ID

  /**
   * Constant like the id; it names the operation, not the arguments it was built with.
   */
  override fun name(): String = OPERATION_NAME

  data class NetworkRecording(
    val id: String,
    val status: RecordingStatus,
    val start: Date,
    val end: Date,
    val personalRecordingInfo: PersonalRecordingInfo2,
  ) {
    /**
     * Replaces only the data-class text; equals, hashCode and copy still use all five fields.
     */
    override fun toString(): String = "OnNetworkRecording1(id=$id, status=$status, start=$start, end=$end, personalRecordingInfo=$personalRecordingInfo)"
  }

  data class OnSeries(
    val id: String,
    val title: String,
    val subtitle: String?,
    val episodeCount: Int,
    val thumbnail: SeriesThumbnail2?,
    val channel: Channel?,
    val parentalRating: ParentalRating4,
  ) {
    override fun toString(): String = "OnSeries(id=$id, title=$title, subtitle=$subtitle, episodeCount=$episodeCount, thumbnail=$thumbnail, channel=$channel, parentalRating=$parentalRating)"
  }

  /**
   * Equality compares all eight fields, so two assets with one id but different entitlements or
   * personal info are not equal.
   */
  data class OnVodAsset(
    val id: String,
    val title: String,
    val duration: Int,
    val thumbnail: ThumbnailSource?,
    val metadata: Metadata3,
    val parentalRating: ParentalRating2,
    val personalInfo: PersonalInfo?,
    val vodAssetEntitlements: VodAssetEntitlements,
  ) {
    override fun toString(): String = "OnVODAsset(id=$id, title=$title, duration=$duration, thumbnail=$thumbnail, metadata=$metadata, parentalRating=$parentalRating, personalInfo=$personalInfo, vodAssetEntitlements=$vodAssetEntitlements)"
  }

  data class OnVODFolder(
    val id: String,
    val title: String,
    val thumbnail: Thumbnail4?,
    val parentalRating: ParentalRating1,
  ) {
    override fun toString(): String = "OnVODFolder(id=$id, title=$title, thumbnail=$thumbnail, parentalRating=$parentalRating)"
  }

  companion object {
    /**
     * Kept as a const so both id() and callers read one value without creating a query.
     */
    const val OPERATION_ID: String = "6c19fe93b9e5be318470436ea07f9e80cf8eae252fc125fb995d1b8db69d7d26"

    const val OPERATION_NAME: String = "getTvSeriesDetailsPageData"
  }
}
