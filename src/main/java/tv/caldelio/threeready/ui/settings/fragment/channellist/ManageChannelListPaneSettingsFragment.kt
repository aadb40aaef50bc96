package tv.caldelio.threeready.ui.settings.fragment.channellist

import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.KeyEvent.KEYCODE_DPAD_DOWN
import android.view.KeyEvent.KEYCODE_DPAD_UP
import android.view.View
import androidx.recyclerview.widget.RecyclerView.NO_POSITION
import app.events.ChannelItemListener
import app.channellist.TvChannelItem
import java.util.Collections
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.ui.settings.fragment.BasePaneListSettingsFragment

/**
 * Fragment that handles the channel list manage actions.
 * Like the selected channel order, remove...
 */
class ManageChannelListPaneSettingsFragment(
    private val addedChannels: List<TvChannelItem> ,
    private val listener: ChannelItemListener? = null
) : BasePaneListSettingsFragment() {

    override val panePosition = PanePosition.RIGHT

    // The current selected channels.
    private val selectedChannels: MutableList<TvChannelItem> = ArrayList()
    private var addedChannelsCopied = false

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // Copied into a mutable list so channels can be added, moved and removed without changing
        // the list passed in.
        if (!addedChannelsCopied) {
            selectedChannels.addAll(addedChannels)
            addedChannelsCopied = true
        }

        setupList(selectedChannels, listener)
        if (selectedChannels.isEmpty()) {
            // An empty list cannot take focus. addChannel and removeChannel toggle this as the
            // list fills and empties.
            verticalGridView.isFocusable = false
        }
    }

    /**
     * Get the list ids of the selected channel.
     */
    fun getSelectedChannelIds(): List<String> {
        return selectedChannels.map { it.channelId }
    }

    /**
     * Check and add the channel at the end of the selected list.
     */
    fun addChannel(tvChannelSettingsItem: TvChannelItem) {
        // Check if the channel is already added.
        if (selectedChannels.any { it.channelId == tvChannelSettingsItem.channelId }) {
            // A channel id already in the list is never added twice.
            return
        }

        // The stored entry is the result of copy(), not the caller's instance.
        val newSelectedItem = tvChannelSettingsItem.copy()
        selectedChannels.add(newSelectedItem)

        if (!verticalGridView.isFocusable && !selectedChannels.isEmpty()) {
            verticalGridView.isFocusable = true
        }

        adapter.add(newSelectedItem)
    }

    /**
     * Moves an item within the adapter based on key events.
     * This function is responsible for repositioning items up and down in the adapter.
     *
     * @param event The KeyEvent representing the key interaction.
     * @param position The current position of the item within the adapter.
     */
    fun moveItem(event: KeyEvent, position: Int) {
        if (adapter.size() == 0) return
        if (position == NO_POSITION) return
        when (event.keyCode) {
            KEYCODE_DPAD_UP -> {
                val upPosition = position - 1
                if (upPosition < 0) {
                    Log.d(TAG, "Skip the up move, position is 0")
                    return
                }
                // The order of selectedChannels is what getSelectedChannelIds reports. For
                // example, moving down from 0 among three channels swaps 0 and 1.
                Collections.swap(selectedChannels, position, upPosition)
                adapter.move(position, upPosition)
                verticalGridView.selectedPosition = upPosition
            }

            KEYCODE_DPAD_DOWN -> {
                val downPosition = position + 1
                if (downPosition > adapter.size() - 1) {
                    Log.d(TAG, "Skip down, this is the last position.")
                    return
                }
                Collections.swap(selectedChannels, position, downPosition)
                adapter.move(position, downPosition)
                verticalGridView.selectedPosition = downPosition
            }
        }
    }

    /**
     * Remove the channel from selected list if it was added.
     */
    fun removeChannel(tvChannelSettingsItem: TvChannelItem) {
        var channelIndex = -1
        for (i in 0 until selectedChannels.size) {
            val channel = selectedChannels[i]
            if (channel.channelId == tvChannelSettingsItem.channelId) {
                channelIndex = i
                break
            }
        }

        // A channel that is not in the list is ignored.
        if (channelIndex == -1) {
            return
        }

        selectedChannels.removeAt(channelIndex)
        adapter.setItems(selectedChannels, null)
        itemBridgeAdapter.notifyItemRemoved(channelIndex)

        // Removing the last channel makes the list unfocusable again, matching the empty state set
        // in onViewCreated.
        if (verticalGridView.isFocusable && selectedChannels.isEmpty()) {
            verticalGridView.isFocusable = false
        }
    }

    companion object {
        val TAG = LogTag.tagFor(ManageChannelListPaneSettingsFragment::class.java)

        /**
         * Created a fragment instance. Accepts the added channels and a listener for channel manage events.
         *
         * @param addedChannels The list of channels to be managed.
         * @param manageChannelListSettingsListener A listener for channel manage events.
         *
         * @return A new instance of ManageChannelListPaneSettingsFragment.
         */
        fun create(addedChannels: List<TvChannelItem> = emptyList(), manageChannelListSettingsListener: ChannelItemListener) : ManageChannelListPaneSettingsFragment{
            return ManageChannelListPaneSettingsFragment(addedChannels, manageChannelListSettingsListener)
        }
    }
}
