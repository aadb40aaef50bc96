/*
 * Treats starting playback as launching another app. startPlayback hands the package, with either
 * an explicit intent or a bundle of extras, to AppLauncher and reports success or failure for the
 * command id. Every other playback operation except stop reports an Invalid failure, since there
 * is no stream to seek, pause, mute or switch tracks on. stop always reports success, the content
 * id is null, the minimum position is 0, and every action shares the same one-second timeout.
 */
package tv.caldelio.threeready.player.controls

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import tv.caldelio.threeready.api.generic.helper.AppLauncher
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.player.contract.FailureReason
import tv.caldelio.threeready.player.contract.PlaybackAction
import tv.caldelio.threeready.player.contract.PlaybackDomain
import tv.caldelio.threeready.player.results.FailureCommandResult
import tv.caldelio.threeready.player.results.SuccessCommandResult

/**
 * Playback control which launches an application package instead of playing content.
 */
class ApplicationControl(context: Context, domain: PlaybackDomain) :
    TrackPlayerBase(context, domain) {

    override fun getContentId(): String? {
        return null
    }

    override fun seek(commandId: Long, position: Long) {
        // Each unsupported operation answers through notifyResult rather than throwing, so the
        // caller still gets a result for the command id.
        notifyResult(FailureCommandResult(commandId, FailureReason.Invalid, null))
    }

    override fun mute(commandId: Long) {
        notifyResult(FailureCommandResult(commandId, FailureReason.Invalid, null))
    }

    override fun pause(commandId: Long) {
        notifyResult(FailureCommandResult(commandId, FailureReason.Invalid, null))
    }

    override fun resume(commandId: Long) {
        notifyResult(FailureCommandResult(commandId, FailureReason.Invalid, null))
    }

    override fun selectAudioTrack(commandId: Long, trackId: String) {
        notifyResult(FailureCommandResult(commandId, FailureReason.Invalid, null))
    }

    override fun selectSubtitleTrack(commandId: Long, trackId: String) {
        notifyResult(FailureCommandResult(commandId, FailureReason.Invalid, null))
    }

    override fun startPlayback(
        commandId: Long,
        intent: Intent?,
        packageName: String,
        intentExtras: Bundle
    ) {
        try {
            Log.d(TAG, "Opening application package[$packageName] intent[$intent] ")
            // An explicit intent takes priority; the extras bundle is used, through launchApp,
            // only when no intent is given.
            val result = if (intent != null) {
                AppLauncher.startIntent(context.get(), packageName, intent)
            } else {
                AppLauncher.launchApp(context.get(), packageName, intentExtras)
            }

            if (result) {
                notifyResult(SuccessCommandResult(commandId))
            } else {
                notifyResult(FailureCommandResult(commandId, FailureReason.Invalid, null))
            }
        } catch (e: Exception) {
            // Any exception from launching becomes a Generic failure that carries the exception,
            // distinct from the Invalid failure of a false launch result.
            notifyResult(FailureCommandResult(commandId, FailureReason.Generic, e))
        }
    }

    override fun stop(commandId: Long) {
        // Nothing runs inside this control, so stop has nothing to undo and succeeds.
        notifyResult(SuccessCommandResult(commandId))
    }

    override fun unmute(commandId: Long) {
        notifyResult(FailureCommandResult(commandId, FailureReason.Invalid, null))
    }

    override fun getActionTimeout(action: PlaybackAction): Long {
        return TIMEOUT_MS
    }

    override fun getMinPosition(): Long {
        return 0L
    }

    companion object {
        val TAG = LogTag.tagFor(ApplicationControl::class.java)
        private const val TIMEOUT_MS: Long = 1000
    }

}
