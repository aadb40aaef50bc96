/*
 * Holds one program event as a parcelable value that is both an AOneVodItem and a
 * ProgramEventLandscape. It adds schedule, start-over, catch-up, restart, entitlement and
 * recording data to the item fields. Of its properties, only isEntitled and partOfSeriesRecording
 * are var, so they can change after construction. Callers may leave content, isRecordingAvailable,
 * networkRecordingPlannableUntil and recordingId out, which gives ContentType.Default, false, 0L
 * and null.
 */
package tv.caldelio.threeready.data.aone.home.model

import kotlinx.parcelize.Parcelize
import recording.TaskState
import tv.caldelio.threeready.api.generic.model.Cast
import tv.caldelio.threeready.api.home.model.ProgramEventLandscape
import tv.caldelio.threeready.api.pc.model.ParentalRating
import tv.caldelio.threeready.api.tv.ContentType
import tv.caldelio.threeready.data.aone.vod.model.AOneVodItem

@Parcelize
class AOneProgramEventLandscape(
    override val id: String,
    override val expiry: Long?,
    override val title: String?,
    override val start: Long?,
    override val end: Long?,
    override val ppv: Boolean?,
    override val startOverTVBeforeTime: Long?,
    override val startOverTVAfterTime: Long?,
    override val parentalRating: ParentalRating,
    override val providerLogoUrl : String?,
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
    override val bookmark: AOneVodItemBookmark?,
    override val isFavorite: Boolean,
    override val seriesTitle: String?,
    override val channelId: String?,
    override val backgroundUrl: String?,
    override val isCatchupTv: Boolean,
    override val isRestartTv: Boolean,
    override val isCatchupAvailableUntil: Long,
    override var isEntitled: Boolean,
    override val recordingStatus: TaskState,
    override val isRecordingAvailable: Boolean = false,
    override val networkRecordingPlannableUntil: Long = 0L,
    override var partOfSeriesRecording: Boolean,
    override val recordingId: String? = null
) : AOneVodItem(
    id,
    expiry,
    title,
    parentalRating,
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
    isFavorite,
    seriesTitle,
    channelId,
    backgroundUrl
), ProgramEventLandscape
