package tv.caldelio.threeready.player.model

import android.os.Messenger
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import tv.caldelio.threeready.api.generic.IsoLanguage
import tv.caldelio.threeready.player.contract.PlaybackDomain

/**
 * Init params used for starting ott playback.
 */
@Parcelize
data class OttInputParams(
        val streamUrl: String,
        val startPosition: Long = 0L,
        val startSpeed: Float = 1.0f,
        val playerCallback: Messenger? = null,
        val domain: PlaybackDomain,
        val audioLanguage: IsoLanguage,
        val subtitlesLanguage: IsoLanguage,
        val channelId: String?,
        val contentId: String?,
        val assetReportName: String? = null
) : Parcelable
