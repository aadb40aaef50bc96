package tv.caldelio.threeready.data.generic.observable

import android.content.Context
import tv.caldelio.threeready.api.config.SettingKey
import tv.caldelio.threeready.api.tv.ChannelType

/**
 * Observable which emits values and content changes for the last played radio channel.
 */
class LastPlayedRadioChannelObservable(context: Context): ChannelObservable(context) {
    /**
     * Restricts this observable to radio channels. Their last played channel is stored under its
     * own setting key.
     */
    override val channelType: ChannelType
        get() = ChannelType.RADIO
    override val configOption: SettingKey
        get() = SettingKey.lastPlayedRadioChannel
}
