/*
 * Adapts a shared PlayerController to the track player base. Command methods call the wrapper and
 * report success, while a single callback object translates player events back into base-class
 * state and playback events. The wrapper is looked up from Components on first use. The listener
 * is attached only through startOttInput, so subclasses must start playback through it for
 * positions, tracks, buffering and errors to reach the base. The keep-screen-on flag is set when
 * playback starts and cleared by stop and onStop, every action uses a 20-second timeout, and the
 * minimum position is 0.
 */
package tv.caldelio.threeready.player.controls

import android.content.Context
import android.media.tv.TvTrackInfo
import android.util.Log
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.player.PlayerController
import tv.caldelio.threeready.player.contract.PlaybackAction
import tv.caldelio.threeready.player.contract.PlaybackDomain
import tv.caldelio.threeready.player.contract.PlaybackEvent
import tv.caldelio.threeready.player.model.EventStream
import tv.caldelio.threeready.player.model.OttInputParams
import tv.caldelio.threeready.player.results.SuccessCommandResult

/**
 * Base class for streaming controls using branovex player.
 */
abstract class BaseBranoVexControl(context: Context, domain: PlaybackDomain) :
    TrackPlayerBase(context, domain) {

    /**
     * Resolved lazily, so the Components lookup happens on first access rather than at
     * construction.
     */
    protected val playerWrapper: PlayerController by lazy {
        Components.get(PlayerController::class.java)
    }

    private val playerListener = object : PlayerController.PlayerCallback {

        override fun onStateChanged(state: Int) {
            when (state) {
                // Two state codes map to buffering and one maps to end of content; any other code
                // is only logged.
                256, 257 -> notifyEvent(PlaybackEvent.PlaybackBuffering)
                258 -> notifyEvent(PlaybackEvent.EndReached)
                else -> {
                    Log.w(TAG, "Unhandled Playback state changed callback code[$state]")
                }
            }
        }

        override fun onStart() {
            Log.d(TAG, "Playback started.")
            // Playback start is reported to the base as video becoming available, while onError
            // takes the opposite path with its code.
            handleVideoAvailable()
        }

        override fun onTrackUnselected(track: TvTrackInfo) {
            Log.d(TAG, "Track unselected: $track")
            // Passing null clears the selection for that track type.
            selectTrack(track.type, null)

        }

        override fun onError(code: Int) {
            Log.d(TAG, "Player error catched: $code")
            handleVideoUnavailable(code)
        }

        override fun onPositionChanged(position: Long) {
            // Negative positions are dropped, so this callback never stores a position below 0;
            // for example, -1 is logged and ignored.
            if (position >= 0) {
                updatePosition(position, false)
            } else {
                Log.w(TAG, "Ignoring incoming negative position[$position]ms")
            }
        }

        override fun onDurationChanged(newDuration: Long) {
            duration = newDuration
        }

        override fun onTrackSelected(type: Int, trackId: String) {
            Log.d(TAG, "Track selected, type: $type, id: $trackId")
            selectTrack(type, trackId)
        }

        override fun onBufferUpdated(start: Long, end: Long) {
            // Stores the end of the buffered window, for example start 10000 and end 25000
            // give 25000.
            bufferedPosition = end
        }

        override fun onTracksChanged(tracks: MutableList<TvTrackInfo>) {
            Log.d(TAG, "Tracks were changed")
            handleTracksChanged(tracks)
        }

        override fun onEventStreams(eventStreams: MutableList<EventStream>) {
            for (stream in eventStreams) {
                for (event in stream.events) {
                    // putIfAbsent keeps the first event seen for each id, so events repeated
                    // across callbacks or streams do not replace it.
                    eventMessages.putIfAbsent(event.id, event)
                }
            }
        }
    }

    override fun pause(commandId: Long) {
        playerWrapper.pause()
        notifyResult(SuccessCommandResult(commandId))
    }

    override fun resume(commandId: Long) {
        playerWrapper.resume()
        notifyResult(SuccessCommandResult(commandId))
    }

    override fun mute(commandId: Long) {
        // Mute and unmute work through volume, leaving keep-screen-on to startOttInput, stop and
        // onStop.
        playerWrapper.setVolume(0F)
        notifyResult(SuccessCommandResult(commandId))
    }

    override fun unmute(commandId: Long) {
        playerWrapper.setVolume(1F)
        notifyResult(SuccessCommandResult(commandId))
    }

    override fun seek(commandId: Long, position: Long) {
        // The base position is updated before seeking, so it reflects the target before the player
        // reports a new position.
        updatePosition(position, true)
        playerWrapper.seekTo(position)
        notifyResult(SuccessCommandResult(commandId))
    }

    override fun onStop() {
        // Clears the keep-screen-on set in startOttInput before the player is released.
        playerWrapper.setKeepScreenOn(false)
        playerWrapper.release()
        super.onStop()
    }

    /**
     * Start playback on the player with the given input parameters.
     */
    protected fun startOttInput(ottInputParams: OttInputParams) {
        // Playback always starts with the screen kept on. stop and onStop clear the flag.
        playerWrapper.setKeepScreenOn(true)
        playerWrapper.startPlayback(ottInputParams, playerListener)
    }

    override fun stop(commandId: Long) {
        // Base state is reset first; here the player is stopped, while release happens only in
        // onStop.
        reset()
        playerWrapper.setKeepScreenOn(false)
        playerWrapper.stop()
        notifyResult(SuccessCommandResult(commandId))
    }

    override fun selectAudioTrack(commandId: Long, trackId: String) {
        playerWrapper.notifyError(TvTrackInfo.TYPE_AUDIO, trackId)
        notifyResult(SuccessCommandResult(commandId))
    }

    override fun selectSubtitleTrack(commandId: Long, trackId: String?) {
        playerWrapper.notifyError(TvTrackInfo.TYPE_SUBTITLE, trackId)
        notifyResult(SuccessCommandResult(commandId))
    }

    override fun getActionTimeout(action: PlaybackAction): Long {
        return 20000
    }

    override fun getMinPosition(): Long {
        return 0L
    }

    companion object {
        private val TAG = LogTag.tagFor(BaseBranoVexControl::class.java)
    }
}
