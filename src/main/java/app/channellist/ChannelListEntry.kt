/*
 * Settings row that pairs a channel list id and title with an action.
 */
package app.channellist

import channellists.ChannelListAction

class ChannelListEntry(
    val tvChannelListId: String,
    override val title: String,
    val action: ChannelListAction,
    override val preferenceGroup: String = ""
) : SettingsItem
