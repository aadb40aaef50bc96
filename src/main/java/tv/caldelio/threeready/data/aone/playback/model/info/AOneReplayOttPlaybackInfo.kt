/*
 * Parcelable playback info for a catch-up or start-over session: id and title come from the
 * channel, the language codes from the language fields, and image and subtitle are always null.
 */
package tv.caldelio.threeready.data.aone.playback.model.info

import kotlinx.parcelize.Parcelize
import tv.caldelio.threeready.api.playback.model.info.ReplayOttPlaybackInfo

/**
 * Playback info of a catch-up or start-over session, from the event of the answer.
 */
@Parcelize
data class AOneReplayOttPlaybackInfo(
    val channelId: String,
    val channelName: String,
    val startOverTime: Long,
    val endOverTime: Long,
    val audioLanguage: String?,
    val subtitleLanguage: String?
) : ReplayOttPlaybackInfo {
    override val id: String get() = channelId
    override val title: String get() = channelName
    /**
     * Both window ends are passed through unchanged, with no unit conversion or ordering check.
     */
    override val startTimestamp: Long get() = startOverTime
    override val endTimestamp: Long get() = endOverTime
    override val audioLanguageCode: String? get() = audioLanguage
    override val subtitleLanguageCode: String? get() = subtitleLanguage
    override val imageUrl: String? get() = null
    override val subtitle: String? get() = null
}
