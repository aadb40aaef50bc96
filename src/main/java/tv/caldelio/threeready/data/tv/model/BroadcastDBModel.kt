package tv.caldelio.threeready.data.tv.model

import android.content.ContentValues
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import recording.TaskState
import tv.caldelio.threeready.api.pc.model.ParentalRating
import tv.caldelio.threeready.api.tv.ContentType
import tv.caldelio.threeready.api.tv.model.Broadcast

/**
 * A broadcast as read back from the broadcast table (see BroadcastProjection.fromCursor, which
 * passes the columns in this order). Start and end are kept as visibleStartTime and startTime,
 * which the cache merges placeholder rows through.
 */
@Parcelize
data class BroadcastDBModel(
    override val id: String?,
    override val channelId: String?,
    override val language: String?,
    override var visibleStartTime: Long,
    override var startTime: Long,
    override var catchupBookmarkPosition: Long,
    override val title: String?,
    override val description: String?,
    override val shortDescription: String?,
    override val genres: List<String>,
    override val country: String?,
    override val seasonNumber: Int?,
    override val episodeNumber: Int?,
    override val seasonId: String?,
    override val episodeTitle: String?,
    override val programId: String?,
    override val seriesId: String?,
    override val releaseYear: String?,
    override val duration: Long,
    override val isNPVREnabled: Boolean,
    override val isBlackout: Boolean,
    override val isCatchupTv: Boolean,
    override val isRestartTv: Boolean,
    override val isCatchupAvailableUntil: Long,
    override val isEntitled: Boolean,
    override val isLive: Boolean,
    override val leadIn: Long,
    override val leadOut: Long,
    override val coverImageUrl: String?,
    override val backgroundImageUrl: String?,
    override val providerImageUrl: String?,
    override val isFavorite: Boolean,
    override val seriesTitle: String?,
    override val recordingStatus: TaskState,
    override val recordingId: String?,
    override val isRecordingAvailable: Boolean,
    override val networkRecordingPlannableUntil: Long,
    override var partOfSeriesRecording: Boolean,
    override val isNoInfo: Boolean,
    private val contentName: String,
    private val contentRating: Int,
    private val isAdult: Boolean
) : Broadcast {

    @IgnoredOnParcel
    override val content: ContentType = ContentType.valueOf(contentName)

    @IgnoredOnParcel
    override val parentalRating: ParentalRating =
        ParentalRating.create(ParentalRating.ContentRating.values()[contentRating], isAdult)

    // The same row BroadcastProjection reads back, column for column.
    override fun getContentValues(lastUpdated: Long): ContentValues {
        val values = ContentValues()
        values.put("broadcast_id", id)
        values.put("channel_id", channelId)
        values.put("language", language)
        values.put("start", start)
        values.put("end", end)
        values.put("lead_in", leadIn)
        values.put("lead_out", leadOut)
        values.put("catchup_bookmark_position", catchupBookmarkPosition)
        values.put("is_live", if (isLive) 1 else 0)
        values.put("is_favorite", if (isFavorite) 1 else 0)
        values.put("title", title)
        values.put("description", description)
        values.put("short_description", shortDescription)
        values.put("season_number", seasonNumber)
        values.put("episode_number", episodeNumber)
        values.put("season_id", seasonId)
        values.put("program_id", programId)
        values.put("series_id", seriesId)
        values.put("genres", genres.joinToString(","))
        values.put("parental_rating", contentRating)
        values.put("is_adult", if (isAdult) 1 else 0)
        values.put("is_no_info", if (isNoInfo) 1 else 0)
        values.put("cover_image_url", coverImageUrl)
        values.put("background_image_url", backgroundImageUrl)
        values.put("provider_image_url", providerImageUrl)
        values.put("duration", duration)
        values.put("release_year", releaseYear)
        values.put("recording_status", recordingStatus.name)
        values.put("recording_id", recordingId)
        values.put("is_recording_available", if (isRecordingAvailable) 1 else 0)
        values.put("content", contentName)
        values.put("country", country)
        values.put("is_entitled", if (isEntitled) 1 else 0)
        values.put("is_npvr_enabled", if (isNPVREnabled) 1 else 0)
        values.put("is_catchup_tv", if (isCatchupTv) 1 else 0)
        values.put("is_restart_tv", if (isRestartTv) 1 else 0)
        values.put("is_catchup_available_until", isCatchupAvailableUntil)
        values.put("series_title", seriesTitle)
        values.put("episode_title", episodeTitle)
        values.put("last_updated", lastUpdated)
        return values
    }
}
