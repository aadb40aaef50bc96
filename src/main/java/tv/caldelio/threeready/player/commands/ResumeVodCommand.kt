/*
 * Wraps one VOD item in a detail state and, when executed, asks the player control to play it from
 * a stored position, passing the command's action and autoStart flag. The position starts at the
 * item's bookmark and is overwritten by the secondary constructor. On release it is refreshed from
 * the control, so copyWithId builds a new command that resumes where playback stopped, with
 * autoStart false.
 */
package tv.caldelio.threeready.player.commands

import tv.caldelio.threeready.api.vod.model.VodItem
import tv.caldelio.threeready.player.commands.base.ActionCommand
import tv.caldelio.threeready.player.contract.PlaybackType
import tv.caldelio.threeready.player.controls.PlayerBase
import tv.caldelio.threeready.player.model.PlaybackDetailState
import tv.caldelio.threeready.player.model.VodPlaybackDetailState
import tv.caldelio.threeready.reporting.analytics.model.PlaybackEventAction

/**
 * Start playing vod content from its bookmark position, or from the given position.
 */
class ResumeVodCommand(
    id: Long,
    type: PlaybackType?,
    action: PlaybackEventAction?,
    control: PlayerBase,
    vodItem: VodItem,
    private val autoStart: Boolean
) : ActionCommand(id, type, action, control) {

    private val vodModel = VodPlaybackDetailState(vodItem)
    /**
     * Bookmark position, or 0 when the item has no bookmark.
     */
    private var position = vodModel.contentItem.bookmark?.position ?: 0L

    constructor(
        id: Long,
        type: PlaybackType?,
        action: PlaybackEventAction?,
        control: PlayerBase,
        position: Long = 0L,
        vodItem: VodItem,
        autoStart: Boolean
    ) : this(id, type, action, control, vodItem, autoStart) {
        // This runs after the primary constructor, so it always replaces the bookmark, even with
        // the default 0.
        this.position = position
    }

    override fun getKey(): Comparable<String>? = vodModel.contentItem.id

    override fun execute() {
        super.execute()
        control.playVodWithAction(id, action, vodModel.contentItem, position, autoStart)
    }

    override fun onReleased() {
        position = control.details.position
    }

    override fun copyWithId(id: Long): ResumeVodCommand {
        return ResumeVodCommand(
            id, type, action, control, position, vodModel.contentItem, false
        )
    }

    override fun createModel(): PlaybackDetailState {
        return vodModel
    }

}
