package app.events

import android.view.KeyEvent
import app.channellist.SettingsItem

/**
 * Events of the channel list settings panes (lists, channels, actions, rename). Every method does
 * nothing by default, so each pane overrides only what it handles.
 */
interface ChannelItemListener {
    fun onItemClicked(item: SettingsItem) {}

    fun onItemSelected(item: SettingsItem) {}

    fun onItemFocusChanged(hasFocus: Boolean, item: SettingsItem) {}

    fun onItemAdded(item: SettingsItem) {}

    fun onItemMoved(item: SettingsItem, fromPosition: Int, toPosition: Int) {}

    fun onKeyEvent(item: SettingsItem, event: KeyEvent, position: Int) {}

    fun onNameChanged(newName: String) {}
}
