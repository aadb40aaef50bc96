/*
 * Plays a VOD item through the control's playVod from a stored position and exposes it as a
 * trailer detail state model. Unlike the resume command, there is no bookmark: position is 0
 * unless the secondary constructor passes one. onReleased replaces it with the control's current
 * position, so copyWithId can restart from that point with autoStart false.
 */
package tv.caldelio.threeready.player.commands

import tv.caldelio.threeready.api.vod.model.VodItem
import tv.caldelio.threeready.player.commands.base.ActionCommand
import tv.caldelio.threeready.player.contract.PlaybackType
import tv.caldelio.threeready.player.controls.PlayerBase
import tv.caldelio.threeready.player.model.PlaybackDetailState
import tv.caldelio.threeready.player.model.TrailerPlaybackDetailState
import tv.caldelio.threeready.reporting.analytics.model.PlaybackEventAction

/**
 * Start playing vod content from the given position.
 */
class StartVodCommand(
    id: Long,
    type: PlaybackType?,
    action: PlaybackEventAction?,
    control: PlayerBase,
    vodItem: VodItem,
    private val autoStart: Boolean
) : ActionCommand(id, type, action, control) {

    private val vodModel = TrailerPlaybackDetailState(vodItem)
    /**
     * There is no bookmark lookup here, so playback starts at 0 unless another position is given.
     */
    private var position = 0L

    constructor(
        id: Long,
        type: PlaybackType?,
        action: PlaybackEventAction?,
        control: PlayerBase,
        position: Long = 0L,
        vodItem: VodItem,
        autoStart: Boolean
    ) : this(id, type, action, control, vodItem, autoStart) {
        this.position = position
    }

    override fun getKey(): Comparable<String>? = vodModel.contentItem.id

    override fun execute() {
        super.execute()
        // Neither the action nor autoStart is passed on; only the id, the item and the position
        // reach the control.
        control.playVod(id, vodModel.contentItem, position)
    }

    override fun onReleased() {
        position = control.details.position
    }

    override fun copyWithId(id: Long): StartVodCommand {
        return StartVodCommand(
            id,
            type,
            action,
            control,
            position,
            vodModel.contentItem,
            false
        )
    }

    override fun createModel(): PlaybackDetailState {
        return vodModel
    }

}
