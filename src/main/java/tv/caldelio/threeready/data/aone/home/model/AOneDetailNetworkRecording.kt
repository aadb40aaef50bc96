package tv.caldelio.threeready.data.aone.home.model

import tv.caldelio.threeready.api.config.model.ModuleData
import tv.caldelio.threeready.api.generic.model.Cast
import tv.caldelio.threeready.api.home.model.NetworkRecordingLandscape
import tv.caldelio.threeready.api.pc.model.ParentalRating
import tv.caldelio.threeready.api.pvr.model.DetailRecording
import tv.caldelio.threeready.api.tv.ContentType
import recording.TaskState
import playback.PlaybackRequest

/**
 * Detail variant of a network recording that also implements DetailRecording. Every constructor
 * value except moduleDataList is forwarded to AOneNetworkRecordingLandscape; moduleDataList is
 * held only here.
 */
class AOneDetailNetworkRecording(
    override val id: String,
    override val expiry: Long?,
    override val title: String?,
    override val start: Long,
    override val end: Long,
    override val parentalRating: ParentalRating,
    override val providerLogoUrl: String?,
    override val coverImageUrl: String?,
    override val language: String?,
    override val languages: List<String>?,
    override val subtitleLanguages: List<String>?,
    override val description: String?,
    override val shortDescription: String?,
    override val seasonNumber: Int?,
    override val episodeNumber: Int?,
    override val seasonId: String?,
    override val seriesId: String?,
    override val genres: List<String>,
    override val duration: Long,
    override val releaseYear: String?,
    override val country: String?,
    override val content: ContentType = ContentType.Default,
    override val episodeTitle: String?,
    override val casts: List<Cast>,
    override val actors: List<String>?,
    override val directors: List<String>?,
    override val recordingStatus: TaskState,
    override val isRecordingAvailable: Boolean,
    override val networkRecordingPlannableUntil: Long,
    override var partOfSeriesRecording: Boolean,
    override val event: NetworkRecordingLandscape.NetworkRecordingEvent?,
    override val bookmark: AOneVodItemBookmark?,
    override val isFavorite: Boolean,
    override val seriesTitle: String?,
    override val channelId: String?,
    override val moduleDataList: List<ModuleData>,
    override val backgroundImageUrl: String?,
) : AOneNetworkRecordingLandscape(
    id,
    expiry,
    title,
    start,
    end,
    parentalRating,
    providerLogoUrl,
    coverImageUrl,
    language,
    languages,
    subtitleLanguages,
    description,
    shortDescription,
    seasonNumber,
    episodeNumber,
    seasonId,
    seriesId,
    genres,
    duration,
    releaseYear,
    country,
    content,
    episodeTitle,
    casts,
    actors,
    directors,
    recordingStatus,
    isRecordingAvailable,
    networkRecordingPlannableUntil,
    partOfSeriesRecording,
    event,
    bookmark,
    isFavorite,
    seriesTitle,
    channelId,
    backgroundImageUrl
), DetailRecording {


    // Builds the key from the event id, this recording's id and its status. The event id is null
    // when no event is attached, so callers must accept a key without one. Status is fixed at
    // construction, so the key never reflects later state changes.
    fun toRecordingKey() = PlaybackRequest(
        this.event?.id,
        this.id,
        this.recordingStatus
    )
}
