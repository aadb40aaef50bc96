/*
 * Parcelable playback info for a network recording session: id and title come from the recording's
 * channel id and name, so two recordings on one channel share an id, and image and subtitle are
 * always null.
 */
package tv.caldelio.threeready.data.aone.playback.model.info

import kotlinx.parcelize.Parcelize
import tv.caldelio.threeready.api.playback.model.info.RecordingOttPlaybackInfo

/**
 * Playback info of a network recording session, from the recording's channel.
 */
@Parcelize
data class AOneRecordingOttPlaybackInfo(
    val channelId: String,
    val channelName: String,
    val audioLanguage: String?,
    val subtitleLanguage: String?
) : RecordingOttPlaybackInfo {
    override val id: String get() = channelId
    override val title: String get() = channelName
    override val audioLanguageCode: String? get() = audioLanguage
    override val subtitleLanguageCode: String? get() = subtitleLanguage
    override val imageUrl: String? get() = null
    override val subtitle: String? get() = null
}
