package tv.caldelio.threeready.ui.settings.fragment.channellist

import android.util.Log
import channels.ChannelListManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import app.channellist.ActionItem
import app.channellist.CheckboxItem
import app.channellist.RadioButtonItem
import app.resources6.R
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.ConfigHandler
import tv.caldelio.threeready.api.config.SettingKey
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.api.tv.model.TvChannelList
import tv.caldelio.threeready.ui.generic.navigation.BaseNavigationFragment
import tv.caldelio.threeready.ui.home.fragment.HomeFragment
import tv.caldelio.threeready.ui.settings.fragment.BaseSettingsDialogFragment

/**
 * Fragment to show a list of channel list to select from.
 */
class ChannelListsSettingsFragment : BaseSettingsDialogFragment() {
    private var selectedChannelListName: String? = null

    private val channelLists: MutableList<TvChannelList> = ArrayList()

    /**
     * Set after a list change and cleared in E1, so the home menu reloads once per batch of
     * changes.
     */
    private var hasPendingRefresh: Boolean = false

    private val channelListManager: ChannelListManager
        get() = Components.get(ChannelListManager::class.java)

    private val configHandler: ConfigHandler
        get() = Components.get(ConfigHandler::class.java)

    override fun onDestroyView() {
        super.onDestroyView()
        // The reload only happens when the current fragment is a HomeFragment. The flag is still
        // cleared otherwise.
        if (hasPendingRefresh) {
            (navigator.currentFragment as? HomeFragment)?.reloadMenu()
            hasPendingRefresh = false
        }
    }

    override fun loadItems() {
        // Load channel list preferences.
        loadChannelLists()
    }

    override fun onItemSelected(item: RadioButtonItem): Boolean {
        // Ignores items outside the active-lists group and re-selection of the current list, so
        // the active list is not activated again.
        if ("SETTINGS_CHANNEL_ACTIVE_LISTS" == item.preferenceGroup
            && item.value != selectedChannelListName
        ) {
            selectedChannelListName = item.value
            Log.d(TAG, "onOptionsSelected: " + item.value)
            changeChannelList(item.value)
        }
        return true
    }

    override fun setupTitle() {
        binding.titleText.text = translator["SETTINGS_CHANNEL_LINEUP"]
    }

    private fun changeChannelList(channelListId: String) {
        selectedChannelListName = channelListId

        // Start time used to keep the loading state up for at least CHANNEL_LIST_MAX_LOADING_TIME.
        val then = System.currentTimeMillis()

        // Home is selected before activation starts, so both the error and completion paths resume
        // from there.
        navigator.onHomeSelected()

        // Reset the last broadcast sync time.
        SettingKey.lastBroadcastSyncTime.setLongValue(
            Components.get(BaseNavigationFragment::class.java).activity,
            0
        )

        // On both error and completion, the navigator resumes no earlier than 1500 ms after start.
        // For example, failing after 400 ms delays the resume by 1100 ms.
        disposables.add(channelListManager
            .changeInitialChannelList(channelListId)
            .andThen(configHandler.resetConfig())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { },  // On next.
                { error ->  // On error.
                    val loadingTime = System.currentTimeMillis() - then
                    Log.e(TAG, "Error while changing $channelListId channel list", error)

                    // Wait for the remaining loading time before resuming.
                    if (loadingTime < CHANNEL_LIST_MAX_LOADING_TIME) {
                        // The delay is posted on this fragment's root view.
                        binding.root.postDelayed(
                            { navigator.onApplicationResumed() },
                            CHANNEL_LIST_MAX_LOADING_TIME - loadingTime
                        )
                    } else {
                        // The loading time already passed, resume right now.
                        navigator.onApplicationResumed()
                    }
                },
                // On complete.
                { onChannelListChanged(then, channelListId, this, CHANNEL_LIST_MAX_LOADING_TIME) }
            )
        )
    }

    private fun markChangedAndRefresh() {
        hasPendingRefresh = true
        (navigator.currentFragment as? HomeFragment)?.removeEmptyTitle()
    }

    /**
     * Loads the channel lists and builds the settings items.
     */
    private fun loadChannelLists() {
        // The active id is read before the items are built, so the matching radio item is checked.
        this.selectedChannelListName = channelListManager.getCurrentChannelListId()

        channelLists.clear()
        channelLists.addAll(channelListManager.getChannelLists())

        val items: MutableList<Any> = ArrayList()
        // changeCallback keeps this same list instance, so it can trim and refill it in place
        // later.
        changeCallback.items = items

        items.add(
            ActionItem(
                title = translator["SETTINGS_CHANNEL_MANAGE"],
                subtitle = translator["SETTINGS_MANAGE_CHANNEL_LISTS_HINT"],
                icon = loadDrawable(R.drawable.ic_manage_channel_lists),
                clickListener = {
                    navigator.showChannelListWithSelect(channelLists, selectedChannelListName, changeCallback)
                }
            )
        )

        // Add section title.
        items.add(
            CheckboxItem(
                translator["SETTINGS_CHANNEL_ACTIVE_LISTS"],
                "SETTINGS_CHANNEL_ACTIVE_LISTS",
                true
            )
        )

        // Add channel lists to the adapter.
        channelLists.forEach {
            val preference = RadioButtonItem(it.name, it.id, "SETTINGS_CHANNEL_ACTIVE_LISTS")
            // Ids are matched ignoring case.
            preference.checked = preference.value.equals(selectedChannelListName, true)
            items.add(preference)
        }

        setItems(items)
    }

    /**
     * Handler to update the settings menu if the user changes one of the channel lists.
     */
    private val changeCallback = object : ManageAllChannelListsSettingsFragment.ChannelListCallback {
        // Holds the list set by loadChannelLists. Index 0 is the action item and index 1 is the
        // section title.
        var items: MutableList<Any> = ArrayList()

        override fun onChannelListsChanged() {
            selectedChannelListName = channelListManager.getCurrentChannelListId()

            channelLists.clear()
            channelLists.addAll(channelListManager.getChannelLists())

            // Remove old channel list entries, keep the action and the section title.
            for (index in items.size - 1 downTo 2) {
                // Removes from the end down to index 2. With 5 items, indices 4, 3 and 2 go and
                // the first two stay.
                items.removeAt(index)
            }

            // Update the menu.
            adapter.removeItems(2, adapter.size() - 1)

            // Add channel lists to the adapter.
            channelLists.forEach {
                val preference = RadioButtonItem(it.name, it.id, "SETTINGS_CHANNEL_ACTIVE_LISTS")
                preference.checked = preference.value.equals(selectedChannelListName, true)
                items.add(preference)
                // Each item goes into both the backing list and the adapter, which keeps the two
                // in step.
                adapter.add(preference)
            }

            // The home menu reload is deferred until E1.
            markChangedAndRefresh()
        }
    }

    companion object {
        private val TAG = LogTag.tagFor(ChannelListsSettingsFragment::class.java)

        /**
         * Minimum time in milliseconds before the navigator resumes after a channel list change.
         */
        private const val CHANNEL_LIST_MAX_LOADING_TIME = 1500L

        /**
         * Called when the new channel list was activated.
         * Resumes the navigator once the loading time passed and marks the home menu for refresh.
         *
         * @param then The loading start timestamp.
         * @param channelListId The id of the new active channel list.
         * @param fragment The settings fragment which started the change.
         * @param maxLoadingTime The minimum loading time.
         */
        @JvmStatic
        private fun onChannelListChanged(
            then: Long,
            channelListId: String,
            fragment: ChannelListsSettingsFragment,
            maxLoadingTime: Long
        ) {
            // Elapsed time since activation started. For example, completing after 600 ms leads to
            // a resume 900 ms later.
            val loadingTime = System.currentTimeMillis() - then
            Log.d(TAG, "Channel list $channelListId changed")

            // Wait for the remaining loading time before resuming.
            if (loadingTime < CHANNEL_LIST_MAX_LOADING_TIME) {
                fragment.binding.root.postDelayed(
                    { fragment.navigator.onApplicationResumed() },
                    maxLoadingTime - loadingTime
                )
            } else {
                // The loading time already passed, resume right now.
                fragment.navigator.onApplicationResumed()
            }

            // Runs right away and does not wait for the delayed resume.
            fragment.markChangedAndRefresh()
        }

        @JvmStatic
        fun newInstance(): ChannelListsSettingsFragment =
            ChannelListsSettingsFragment()
    }
}
