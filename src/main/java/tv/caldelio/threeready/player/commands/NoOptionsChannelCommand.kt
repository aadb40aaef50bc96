/*
 * Command that stands for a channel with no playback options, and fails with a PlaybackException
 * whether it is prepared or executed.
 */
package tv.caldelio.threeready.player.commands

import tv.caldelio.threeready.player.commands.base.ActionCommand
import tv.caldelio.threeready.player.contract.PlaybackType
import tv.caldelio.threeready.player.controls.PlayerBase
import tv.caldelio.threeready.player.exceptions.PlaybackException
import tv.caldelio.threeready.player.model.PlaybackDetailState
import tv.caldelio.threeready.reporting.analytics.model.PlaybackEventAction

/**
 * Internal playback failure for channels without any playback options
 */
class NoOptionsChannelCommand(
    id: Long,
    type: PlaybackType?,
    control: PlayerBase,
    private val channelId: String
) : ActionCommand(
    id, type,
    PlaybackEventAction.UNDEFINED,
    control
) {
    override fun execute() {
        // Throws before super.execute, so the base execution steps never run for this command.
        throw PlaybackException("No playback options for channel: $channelId")
    }

    override fun getKey(): Comparable<String>? {
        // No key, because there is no content to identify.
        return null
    }

    override fun copyWithId(id: Long): NoOptionsChannelCommand {
        // The copy keeps the channel ID, so it fails with the same message.
        return NoOptionsChannelCommand(id, type, control, channelId)
    }

    override fun prepare() {
        throw PlaybackException("No playback options for channel: $channelId")
    }

    override fun toString(): String {
        return super.describe("channelId", channelId)
    }

    override fun createModel(): PlaybackDetailState {
        return PlaybackDetailState.createEmpty()
    }
}
