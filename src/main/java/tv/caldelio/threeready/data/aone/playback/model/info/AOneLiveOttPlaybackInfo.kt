/*
 * Parcelable playback info for one live channel session: the interface's id, title and language
 * codes are read from the channel fields given at construction, and image and subtitle are always
 * null.
 */
package tv.caldelio.threeready.data.aone.playback.model.info

import kotlinx.parcelize.Parcelize
import tv.caldelio.threeready.api.playback.model.info.LiveOttPlaybackInfo
import tv.caldelio.threeready.api.tv.ChannelType

/**
 * Playback info of a live channel session, from the channel of the PlayChannel answer.
 */
@Parcelize
data class AOneLiveOttPlaybackInfo(
    val channelId: String,
    override val channelType: ChannelType,
    val channelTitle: String,
    val audioLanguage: String?,
    val subtitleLanguage: String?
) : LiveOttPlaybackInfo {
    /**
     * The id is the channel id, so sessions on one channel share it.
     */
    override val id: String get() = channelId
    override val title: String get() = channelTitle
    override val audioLanguageCode: String? get() = audioLanguage
    override val subtitleLanguageCode: String? get() = subtitleLanguage
    override val imageUrl: String? get() = null
    override val subtitle: String? get() = null
}
