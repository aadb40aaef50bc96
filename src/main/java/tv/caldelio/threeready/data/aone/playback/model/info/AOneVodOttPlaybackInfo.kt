/*
 * Parcelable playback info for a VOD asset or trailer session: id and title are given directly,
 * the language fields back the interface's language codes, and image and subtitle are always null.
 */
package tv.caldelio.threeready.data.aone.playback.model.info

import kotlinx.parcelize.Parcelize
import tv.caldelio.threeready.api.playback.model.info.VodOttPlaybackInfo

/**
 * Playback info of a VOD asset or trailer session.
 */
@Parcelize
data class AOneVodOttPlaybackInfo(
    override val id: String,
    override val title: String,
    val audioLanguage: String?,
    val subtitleLanguage: String?
) : VodOttPlaybackInfo {
    override val audioLanguageCode: String? get() = audioLanguage
    override val subtitleLanguageCode: String? get() = subtitleLanguage
    override val imageUrl: String? get() = null
    override val subtitle: String? get() = null
}
