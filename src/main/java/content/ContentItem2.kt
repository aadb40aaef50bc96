/*
 * Carries every field one content entry may have, whatever its kind. dataType selects which model
 * DetailMapper builds from it. Most other fields are optional and default to null, zero, false or
 * an empty list. The class also turns itself into a PlaybackRequest.
 */
package content

import catalog.ContentKind
import playback.PlaybackRequest
import recording.TaskState
import tv.caldelio.threeready.api.pc.model.ParentalRating
import tv.caldelio.threeready.api.vod.model.VodEntitlement
import tv.caldelio.threeready.data.aone.vod.model.ProductGroup

/**
 * Only id and dataType lack defaults, so they are the only required arguments. flagged is the only
 * Boolean that defaults to true.
 */
class ContentItem2(
    val id: String,
    val sortKey: Long? = null,
    val externalId: String? = null,
    val startTimestamp: Long? = null,
    val durationSeconds: Long? = null,
    val flagged: Boolean? = true,
    val duration: Long? = null,
    val endTimestamp: Long? = null,
    val parentalRating: ParentalRating = ParentalRating.create(),
    val description: String? = null,
    val title: String? = null,
    val copyright: String? = null,
    val genres: List<String>? = emptyList(),
    val countries: List<String>? = emptyList(),
    val actors: List<String>? = null,
    val audioTracks: List<String>? = null,
    val subtitle: String? = null,
    val thumbnailUrl: String? = null,
    val episodeCount: Int? = null,
    val seasonNumber: Int? = null,
    val trailerUrl: String? = null,
    val posterUrl: String? = null,
    val tags: List<String>? = null,
    val releaseYear: Long? = null,
    val imageUrl: String? = null,
    val content: tv.caldelio.threeready.api.tv.ContentType = tv.caldelio.threeready.api.tv.ContentType.Default,
    val brandId: String? = null,
    val dataType: ContentType,
    val playbackInfo: ResumePoint? = null,
    val ageRating: Int = 0,
    val seriesTitle: String? = null,
    val episodes: List<BookmarkThree>? = null,
    val channels: List<ContentCredit>? = null,
    val format: ContentImages? = null,
    val series: AssetSeasonInfo? = null,
    val originalTitle: String? = null,
    val available: Boolean = false,
    val lastWatchedMs: Long = 0L,
    val live: Boolean = false,
    val seriesId: String? = null,
    val hasSubtitles: Boolean? = false,
    val label: String? = null,
    val contentKind: ContentKind = ContentKind.UNDEFINED,
    val entitlement: VodEntitlement? = null,
    val providerData: ProductGroup? = null,
    val language: String? = null,
    val premium: Boolean = false,
    val expiryTime: Long = 0,
    val recordingStatus: TaskState = TaskState.UNKNOWN,
    val partOfSeriesRecording: Boolean = false,
    val recordable: Boolean = false,
    val recordingPlannableUntil: Long = 0L,
    val episodeNumber: Int = 0,
    val bookmarkPosition: Long = 0L,
    val startOverTvBeforeMs: Long = 0L,
    val startOverTvAfterMs: Long = 0L,
    val favorite: Boolean = false,
) {
    // True only for a VOD_ASSET whose content is Movie, so an episode marked Movie does not count.
    // content is the api.tv ContentType, while dataType is content.ContentType; these are two
    // different types with the same name.
    val isMovie: Boolean
        get() = dataType == ContentType.VOD_ASSET && content == tv.caldelio.threeready.api.tv.ContentType.Movie

    // Uses only id, language and recordingStatus, so language may be null and the status may be
    // UNKNOWN. DetailMapper.completeBroadcast sends this request to PvrHandler.updateRecording.
    fun toPlaybackRequest(): PlaybackRequest {
        return PlaybackRequest(id, language, recordingStatus)
    }
}
