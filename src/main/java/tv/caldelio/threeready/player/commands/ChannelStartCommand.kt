/*
 * Command that tunes the player to a channel, carrying an ordered list of tuner options that
 * callers can walk through with getRemainingChannels.
 */
package tv.caldelio.threeready.player.commands

import app.tv.model.TunerType
import tv.caldelio.threeready.api.tv.model.TvChannel
import tv.caldelio.threeready.player.commands.base.ActionCommand
import tv.caldelio.threeready.player.contract.PlaybackType
import tv.caldelio.threeready.player.controls.PlayerBase
import tv.caldelio.threeready.player.model.LivePlaybackDetailState
import tv.caldelio.threeready.reporting.analytics.model.PlaybackEventAction

class ChannelStartCommand(
    id: Long,
    action: PlaybackEventAction?,
    type: PlaybackType?,
    control: PlayerBase,
    private val channel: TvChannel?,
    private val channels: List<TunerType>?
) : ActionCommand(
    id,
    type,
    action,
    control
) {
    private val detailState = LivePlaybackDetailState(channel)

    override fun isSilent(): Boolean {
        // Silent only with two or more tuner entries; a null list counts as zero.
        return channels?.size ?: 0 > 1
    }

    override fun execute() {
        super.execute()
        // The state is marked as not started over before the channel is handed to the player.
        detailState.isStarted = false
        control.playChannel(id, detailState.channelData)
    }

    override fun getKey(): Comparable<String>? {
        return detailState.channelId
    }

    /**
     * The copy takes its channel from the detail state and keeps the same full tuner list.
     */
    override fun copyWithId(id: Long): ChannelStartCommand {
        return ChannelStartCommand(
            id, action, type,
            control, detailState.channelData,
            channels
        )
    }

    /**
     * Drops the first entry, e.g. [a, b, c] gives [b, c], and a single entry gives an empty list;
     * the result is a subList view of the same list.
     */
    fun getRemainingChannels(): List<TunerType> {
        if (channels == null || channels.isEmpty()) {
            throw UnsupportedOperationException("StartCommand is not for a channel")
        }
        return channels.subList(1, channels.size)
    }

    override fun createModel(): LivePlaybackDetailState {
        return detailState
    }

    fun getChannel(): TvChannel? {
        return channel
    }

    override fun toString(): String {
        return super.describe("channelId", detailState.channelId)
    }
}
