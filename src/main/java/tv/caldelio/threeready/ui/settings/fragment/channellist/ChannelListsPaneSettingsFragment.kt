package tv.caldelio.threeready.ui.settings.fragment.channellist

import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.KeyEvent.KEYCODE_DPAD_DOWN
import android.view.KeyEvent.KEYCODE_DPAD_UP
import android.view.View
import androidx.recyclerview.widget.RecyclerView.NO_POSITION
import app.events.ChannelItemListener
import app.channellist.TvChannelListItem
import java.util.Collections
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.ui.generic.adapter.PresenterAdapter
import tv.caldelio.threeready.ui.generic.navigation.BaseNavigationFragment
import tv.caldelio.threeready.ui.settings.fragment.BasePaneListSettingsFragment
import tv.caldelio.threeready.ui.settings.presenter.SettingsChannelListItemPresenter
import tv.caldelio.threeready.ui.utils.ThemeDrawables

/**
 * Fragment to list channel lists, create and delete operations are handled by this view.
 */
class ChannelListsPaneSettingsFragment(
    private val channelLists: List<TvChannelListItem>,
    private val listener: ChannelListsListener?,
    private val manageListener: ChannelItemListener?
) : BasePaneListSettingsFragment() {
    override val panePosition = PanePosition.LEFT

    // Current adapter list.
    private val channelListItems: MutableList<TvChannelListItem> = ArrayList()

    // Called when the view is created.
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        hideButton()

        // The lists are copied into a separate mutable list so they can be removed, swapped and
        // replaced without touching the list passed in. Clearing first keeps a recreated view from
        // showing every list twice.
        channelListItems.clear()
        channelListItems.addAll(channelLists)

        setupList(channelListItems, manageListener)
    }

    /**
     * Show and set up the create button.
     */
    override fun hideButton() {
        // Setup the add new button.
        button.setCompoundDrawablesRelativeWithIntrinsicBounds(
            ThemeDrawables.getFocusTintDrawable(context, layoutConfig), null, null, null
        )
        button.setTextColor(ThemeDrawables.getTextColorList(layoutConfig))
        button.background = ThemeDrawables.getRippleDrawable(layoutConfig)
        button.visibility = View.VISIBLE
        button.text = translator["SETTINGS_CHANNEL_LINEUP_CREATE_LIST_BUTTON"]
        button.setOnClickListener { v: View ->
            onAddClicked(v)
        }
        button.onFocusChangeListener = View.OnFocusChangeListener { v: View, hasFocus: Boolean ->
            onFocusChanged(
                v,
                hasFocus
            )
        }
        // Left is consumed, so focus never leaves the button that way. Right moves focus to the
        // first channel list.
        button.setOnKeyListener { v: View, keyCode: Int, event: KeyEvent -> onKeyPressed(v, keyCode, event) }
    }

    /**
     * Called when channel list is deleted.
     *
     * @param deletedChannelListId Id of the channel list that was deleted.
     */
    fun onChannelListDeleted(deletedChannelListId: String) {
        val count = adapter.size()
        // -1 means no entry has the deleted id, and then nothing is refocused or removed.
        var position = -1
        for (i in 0 until count) {
            val item = adapter.get(i)
            if (item is TvChannelListItem) {
                if (item.channelListId == deletedChannelListId) {
                    position = i
                    break
                }
            }
        }
        if (position == -1) {
            return
        }

        // Adjust the focus if the last item is removed.
        updateFocus(position, count)

        // The index found in the adapter is reused on channelListItems, so both must hold the same
        // order one to one.
        val adapterPosition = position
        val removeObject = {
            channelListItems.removeAt(adapterPosition)
            adapter.setItems(channelListItems, null)
            itemBridgeAdapter.notifyItemRemoved(adapterPosition)
        }

        // The removal runs 100 ms later, after updateFocus has already requested focus.
        verticalGridView.postDelayed(removeObject, 100)
    }

    /**
     * Move item up and down in the list
     */
    fun moveItem(event: KeyEvent, position: Int) {
        if (adapter.size() == 0) return
        // NO_POSITION (-1) means no row is selected, so nothing moves.
        if (position == NO_POSITION) return
        when (event.keyCode) {
            KEYCODE_DPAD_UP -> {
                val upPosition = position - 1
                if (upPosition < 0) {
                    Log.d(TAG, "Skip the up move, position is 0")
                    return
                }
                // The backing list is swapped too, so later index lookups in rename, delete and
                // select find the moved item. For example, moving up from 2 swaps entries 2 and 1
                // and selects row 1.
                Collections.swap(channelListItems, position, upPosition)
                adapter.move(position, upPosition)
                verticalGridView.selectedPosition = upPosition
            }

            KEYCODE_DPAD_DOWN -> {
                val downPosition = position + 1
                // With 3 entries the last index is 2, so moving down from 2 is skipped.
                if (downPosition > adapter.size() - 1) {
                    Log.d(TAG, "Skip down, this is the last position.")
                    return
                }
                Collections.swap(channelListItems, position, downPosition)
                adapter.move(position, downPosition)
                verticalGridView.selectedPosition = downPosition
            }
        }
    }

    /**
     * Called when the channel list is renamed.
     *
     * @param settingsItem         The channel list that is renamed.
     * @param newChannelListName New name for the channel list.
     */
    fun onChannelListRenamed(
        settingsItem: TvChannelListItem,
        newChannelListName: String
    ) {
        val channelListId = settingsItem.channelListId
        val count = adapter.size()
        for (i in 0 until count) {
            val item = adapter.get(i)
            if (item is TvChannelListItem) {
                if (channelListId == item.channelListId) {
                    // Both the backing list entry and the adapter entry are renamed so they stay
                    // in step. Only the first matching id is renamed.
                    channelListItems[i].setName(newChannelListName)
                    item.setName(newChannelListName)
                    adapter.notifyItemRangeChanged(i, 1, null)
                    break
                }
            }
        }
    }

    /**
     * Set the selected list item
     */
    fun setSelectedChannelList(newSelectedListId: String) {
        val count = adapter.size()
        for (i in 0 until count) {
            val item = adapter.get(i)
            if (item is TvChannelListItem) {
                // Indexes channelListItems by adapter position. Exactly the entry whose id matches
                // becomes active, and every other one becomes inactive.
                val activeItem = channelListItems[i]
                activeItem.setActive(newSelectedListId == activeItem.channelListId)
                item.setActive(newSelectedListId == item.channelListId)
            }
        }
    }

    /**
     * Replace the current selected channel lists
     */
    fun setChannelLists(newChannelLists: List<TvChannelListItem>) {
        channelListItems.clear()
        channelListItems.addAll(newChannelLists)
        adapter.setItems(channelListItems, null)
        adapter.setHasStableIds(true)
        itemBridgeAdapter.notifyItemInserted(channelListItems.size-1)
    }

    /**
     * Clear the selected channels items.
     */
    fun clearSelection() {
        // Selection is cleared on the backing list and on the adapter entries, so neither keeps a
        // selected state.
        for (selectedPackage in channelListItems) {
            selectedPackage.setSelected(false)
        }
        val count = adapter.size()
        for (i in 0 until count) {
            val item = adapter.get(i)
            if (item is TvChannelListItem) {
                item.setSelected(false)
            }
        }
    }

    /**
     * Adjust the current focus.
     */
    private fun updateFocus(position: Int, count: Int) {
        // If the last item was removed the focus can no longer be on the list
        // but needs to be reset to the create new button.
        if (count == 0 || count == 1 && position == 0 || position > count) {
            button.requestFocus()
        } else {
            verticalGridView.requestFocus()
        }
    }

    /**
     * Focus the first channel list item.
     */
    private fun focusFirstChannelList() {
        if (adapter.size() == 0) return
        val firstItem: TvChannelListItem = adapter
            .get(0) as TvChannelListItem
        // The row view may not exist yet. The first list is then still selected and reported as
        // focused, but its focus state and item selection are skipped.
        val presenterHolder = verticalGridView.findViewHolderForAdapterPosition(0) as? PresenterAdapter.PresenterViewHolder
        verticalGridView.selectedPosition = 0
        manageListener?.onItemFocusChanged(true, firstItem)

        if (presenterHolder != null && (presenterHolder
                .presenter is SettingsChannelListItemPresenter) && (presenterHolder
                .viewHolder is SettingsChannelListItemPresenter.ViewHolder)
        ) {
            val presenter =
                presenterHolder.presenter as? SettingsChannelListItemPresenter
            val viewHolder =
                presenterHolder.viewHolder as? SettingsChannelListItemPresenter.ViewHolder
            // Runs 200 ms later, after the grid has taken the new selected position.
            view?.postDelayed({
                presenter?.updateFocusState(viewHolder, firstItem, true)
                manageListener?.onItemSelected(firstItem)
            }, 200)
        }
    }

    /**
     * Called when add new channel list button was pressed.
     */
    private fun onAddClicked(view: View) {
        Components.get(BaseNavigationFragment::class.java).showChannelSettingsItem(listener)
    }

    /**
     * Called when the focus changes
     */
    private fun onFocusChanged(view: View, hasFocus: Boolean) {
        if (listener != null) {
            listener.onFocusChanged(hasFocus)
        }
    }

    /**
     * Called when a key was pressed on the focused view.
     */
    private fun onKeyPressed(view: View, keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_LEFT -> return true
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                // Acts on key release only while still consuming the press, so one right press
                // focuses the list once.
                if (event.action == KeyEvent.ACTION_UP) {
                    focusFirstChannelList()
                }
                return true
            }
        }
        return false
    }


    /**
     * Listener the channel list manage pane.
     */
    interface ChannelListsListener {
        /**
         * Called when a new channel list is created.
         *
         * @param channelListId The channel list that was created.
         * @param channelIds  Ids of the channels that were added to the list.
         */
        fun onChannelListCreated(channelListId: String, channelIds: List<String>)

        /**
         * Called when the focus changes
         */
        fun onFocusChanged(hasFocus: Boolean)

        /**
         * Called when the channels of a channel list are updated.
         *
         * @param channelListName        The id of the channel list that was updated.
         * @param filteredChannelIds   Ids of the channels that were added to the list.
         */
        fun onChannelListUpdated(channelListName: String, filteredChannelIds: List<String>)
    }

    companion object {
        val TAG = LogTag.tagFor(ChannelListsPaneSettingsFragment::class.java)

        /**
         * Create a new instance of ChannelListsPaneSettingsFragment with the given list of channel lists.
         *
         * @param channelLists The list of channel lists to be displayed.
         * @param listener The listener to handle channel list changes (optional).
         * @param manageListener The listener to handle channel list management (optional).
         * @return A new instance of ChannelListsPaneSettingsFragment.
         */
        @JvmStatic
        fun create(
            channelLists: List<TvChannelListItem>,
            listener: ChannelListsListener? = null,
            manageListener: ChannelItemListener? = null
        ) = ChannelListsPaneSettingsFragment(
                channelLists,
                listener,
                manageListener
            )
    }
}
