/*
 * Plays a given URL directly as the stream, with no session lookup, undetermined audio and
 * subtitle languages and no channel or program id.
 */
package tv.caldelio.threeready.player.controls

import android.content.Context
import tv.caldelio.threeready.api.generic.IsoLanguage
import tv.caldelio.threeready.player.contract.FailureReason
import tv.caldelio.threeready.player.contract.PlaybackDomain
import tv.caldelio.threeready.player.results.FailureCommandResult

/**
 * This control just plays a given URL without any preparation; seeking is not supported.
 */
class UrlControl(context: Context, domain: PlaybackDomain) : OttControl(context, domain) {

    override val drmLicenseUrl: String get() {
        return ""
    }

    override fun load(startTime: Long, playbackUrl: String, resumePlayback: Boolean) {
        // The URL is passed as the session name; startTime and resumePlayback are not used.
        startStreaming(
            sessionName = playbackUrl,
            audioLanguage = IsoLanguage.UNDETERMINED,
            subtitleLanguage = IsoLanguage.UNDETERMINED,
            channelId = null,
            programID = null
        )
    }

    override fun seek(positionMillis: Long, rewindMillis: Long) {
        // Every seek is refused by reporting an Invalid failure that carries the requested
        // position.
        notifyResult(FailureCommandResult(positionMillis, FailureReason.Invalid, null))
    }
}
