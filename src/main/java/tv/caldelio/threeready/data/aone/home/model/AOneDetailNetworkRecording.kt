/*
 * Models a network recording for a detail screen. Its constructor passes every argument except
 * moduleData straight to AOneNetworkRecordingLandscape and keeps moduleData as its own property to
 * meet DetailRecording. Once an instance exists, toRecordingKey turns it into a PlaybackRequest
 * for playback.
 */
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
 * moduleData is the only parameter declared as a property here; the parent class receives all the
 * others by position, so their order in the super call must match its constructor. content falls
 * back to ContentType.Default when omitted.
 */
class AOneDetailNetworkRecording(
    id: String,
    expiry: Long?,
    title: String?,
    start: Long,
    end: Long,
    parentalRating: ParentalRating,
    providerLogoUrl: String?,
    coverImageUrl: String?,
    language: String?,
    languages: MutableList<String>?,
    subtitleLanguages: MutableList<String>?,
    description: String?,
    shortDescription: String?,
    seasonNumber: Int?,
    episodeNumber: Int?,
    seasonId: String?,
    seriesId: String?,
    genres: MutableList<String>,
    duration: Long,
    releaseYear: String?,
    country: String?,
    content: ContentType = ContentType.Default,
    episodeTitle: String?,
    casts: List<Cast>,
    actors: MutableList<String>?,
    directors: MutableList<String>?,
    recordingStatus: TaskState,
    isRecordingAvailable: Boolean,
    networkRecordingPlannableUntil: Long,
    partOfSeriesRecording: Boolean,
    event: NetworkRecordingLandscape.NetworkRecordingEvent?,
    bookmark: AOneVodItemBookmark?,
    isFavorite: Boolean,
    seriesTitle: String?,
    channelId: String?,
    override val moduleData: List<ModuleData>,
    backgroundImageUrl: String?,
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


    // When recordingEvent is null the first argument is null, so a request can still be built for
    // a recording with no event; the id and state come from this instance.
    fun toRecordingKey() = PlaybackRequest(
        recordingEvent?.id,
        this.id,
        state
    )
}
