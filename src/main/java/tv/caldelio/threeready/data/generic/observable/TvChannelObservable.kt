/*
 * Binds ChannelObservable to TV channels and the last-played TV channel setting, so subscribers
 * get that channel once it resolves.
 */
package tv.caldelio.threeready.data.generic.observable

import android.content.Context
import tv.caldelio.threeready.api.config.SettingKey
import tv.caldelio.threeready.api.tv.ChannelType

/**
 * Observable that notifies observers on current channel changes.
 */
class TvChannelObservable(context: Context) : ChannelObservable(context) {
    override val channelType: ChannelType
        get() = ChannelType.TV
    override val configOption: SettingKey
        get() = SettingKey.lastPlayedTvChannel
}
