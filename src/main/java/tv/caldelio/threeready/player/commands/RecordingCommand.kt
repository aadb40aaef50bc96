/*
 * Command that plays a recording from a stored position, keeps the position reached on release,
 * and rebuilds itself from there in copyWithId.
 */
package tv.caldelio.threeready.player.commands

import tv.caldelio.threeready.api.pvr.model.Recording
import tv.caldelio.threeready.player.commands.base.ActionCommand
import tv.caldelio.threeready.player.contract.PlaybackType
import tv.caldelio.threeready.player.controls.PlayerBase
import tv.caldelio.threeready.player.model.PlaybackDetailState
import tv.caldelio.threeready.player.model.RecordingPlaybackDetailState
import tv.caldelio.threeready.reporting.analytics.model.PlaybackEventAction

class RecordingCommand(
    id: Long,
    action: PlaybackEventAction?,
    type: PlaybackType?,
    control: PlayerBase,
    recording: Recording?,
    private val restart: Boolean
) : ActionCommand(id, type, action, control) {
    private var positionMs: Long
    private val recordingState = RecordingPlaybackDetailState(recording)

    init {
        // initial playback start -> start from the recording's start position
        positionMs = recordingState.recordingItem?.leadIn ?: 0L
    }

    /**
     * Runs the primary constructor, and so its lead-in default, first, then replaces the start
     * with positionMs; note that positionMs comes before recording here.
     */
    constructor(
        id: Long,
        action: PlaybackEventAction?,
        type: PlaybackType?,
        control: PlayerBase,
        positionMs: Long = 0L,
        recording: Recording?,
        restart: Boolean
    ) : this(id, action, type, control, recording, restart) {
        this.positionMs = positionMs
    }

    override fun execute() {
        super.execute()
        control.playRecording(id, recordingState.recordingItem, positionMs, restart)
    }

    override fun getKey(): Comparable<String>? {
        // Keyed by the recording's series ID, so recordings in the same series share a key.
        return recordingState.contentItem?.seriesId
    }

    override fun onReleased() {
        // Saves the player's position so a copy resumes where playback stopped.
        positionMs = control.details.position
    }

    override fun copyWithId(id: Long): RecordingCommand {
        // Goes through the secondary constructor, so the saved position wins over the lead-in.
        return RecordingCommand(
            id, action, type,
            control, positionMs, recordingState.contentItem,
            restart
        )
    }

    override fun createModel(): PlaybackDetailState {
        return recordingState
    }
}
