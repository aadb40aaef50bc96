/*
 * Two-pane screen for building or editing a channel list. The left pane lists every channel and
 * marks the ones already in the list; the right pane holds the list itself in its saved order.
 * onViewCreated loads both channel sets together, and each successful load rebuilds both panes.
 * The two listeners send clicks and key events back to the right pane, which is found by its tag.
 * isEditing is set while a right-pane item is being moved, and it keeps back releases from leaving
 * the screen.
 */
package tv.caldelio.threeready.ui.settings.fragment.channellist

import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.Fragment
import app.channellist.SettingsItem
import app.channellist.TvChannelItem
import app.events.ChannelItemListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.tv.TvHandler
import tv.caldelio.threeready.api.tv.model.TvChannel
import tv.caldelio.threeready.data.generic.helper.RxSchedulers
import tv.caldelio.threeready.ui.generic.fragment.BaseFragment
import tv.caldelio.threeready.ui.settings.fragment.BaseTwoPaneSettingsFragment

/**
 * Common fragment to manage or create a channel list. On the right side a list of channels are displayed
 * On the left side all channels are displayed.
 */
abstract class BaseChannelsChannelListSettingsFragment(private val channelLineupId: String? = null, private val channelListName: String) : BaseTwoPaneSettingsFragment() {

    private var channelsDisposable: Disposable? = null
    /**
     * Ids of the channels in the edited list, as loaded. They are replaced on each load, and
     * subclasses get this same mutable list.
     */
    private val channelIds = mutableListOf<String>()

    /**
     * Looked up from Components on each call rather than held in a field.
     */
    private fun getTvHandler(): TvHandler {
        return Components.get(TvHandler::class.java)
    }

    private val allChannelsListener = object : ChannelItemListener {
        override fun onItemClicked(settingsItem: SettingsItem) {
            if (settingsItem is TvChannelItem) {
                // Nothing happens unless the right pane is found and isAdded() holds. An item marked as
                // added is appended to the right pane; otherwise it is removed from it.
                val fragment = findPaneFragment()
                if (fragment != null && fragment.isAdded() && fragment is ManageChannelListPaneSettingsFragment) {
                    if (settingsItem.isAdded()) {
                        fragment.addChannel(settingsItem)
                    } else {
                        fragment.removeChannel(settingsItem)
                    }
                }
            }
        }
    }

    /**
     * Key events from the right pane are forwarded to moveItem with the item's position. The click
     * and moved callbacks toggle isEditing, which onKeyUp checks.
     */
    private val channelListListener = object : ChannelItemListener {
        override fun onKeyEvent(settingsItem: SettingsItem, event: KeyEvent, position: Int) {
            if (settingsItem is TvChannelItem) {
                val fragment = findPaneFragment()
                if (fragment != null && fragment.isAdded()
                    && fragment is ManageChannelListPaneSettingsFragment) {
                    fragment.moveItem(event, position)
                }
            }
        }

        override fun onItemClicked(settingsItem: SettingsItem) {
            if (settingsItem is TvChannelItem) {
                if (settingsItem.isMovementState()) {
                    // Only a click that leaves the item in movement state starts editing; other
                    // clicks leave isEditing unchanged.
                    isEditing = true
                }
            }
        }

        override fun onItemMoved(settingsItem: SettingsItem, fromPosition: Int, toPosition: Int) {
            if (settingsItem is TvChannelItem) {
                // Any completed move ends editing, whatever the positions.
                isEditing = false
            }
        }
    }

    private var isEditing = false

    protected fun getChannelIds(): MutableList<String> {
        return channelIds
    }

    protected fun findPaneFragment(): Fragment? {
        // The lookup tag is the pane class's canonical name, so it finds the right pane only if
        // showRightPane added it under that tag.
        return childFragmentManager.findFragmentByTag(BaseFragment.getCanonicalClassName(ManageChannelListPaneSettingsFragment::class.java))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        loadContent()

        setLeftPaneTitle(translator["SETTINGS_CHANNEL_LINEUP_DEFAULT"])
        showLeftPaneTitle()

        setRightPaneTitle(channelListName)
        showRightPaneTitle()

        // Any earlier load is disposed before a new one starts, so two subscriptions never rebuild
        // the panes at once.
        RxSchedulers.disposeQuietly(channelsDisposable)
        val allChannelsObb =
            getTvHandler().getChannelList().map { it ?: emptyList() } // All channels
        val channelListChannelsObb: Single<List<TvChannel>> =
            if (channelLineupId != null) getTvHandler().getChannelsByListId(channelLineupId) else Single.create { it.onSuccess(emptyList()) } // Channel list's channels
        // zipWith emits only once both Singles succeed, and the pair is then handled on the main
        // thread. If either Single fails, ChannelsLoadErrorHandler only logs it and the panes stay
        // as they were.
        channelsDisposable = allChannelsObb.zipWith(channelListChannelsObb, ChannelPairCombiner)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { channelsPair ->
                    val ids = channelsPair.second
                        .takeIf(List<TvChannel>::isNotEmpty)
                        ?.map { it.id ?: "" }
                        ?: emptyList()

                    channelIds.clear()
                    channelIds.addAll(ids)

                    updateAllChannels(channelsPair.first
                        .sortedWith(ChannelNameComparator)
                        .map { channel ->
                            TvChannelItem(channel).apply {
                                // An item is marked added when its channel's id is in the list.
                                // For example, if the list holds channels A and C and all channels
                                // are A, B and C, then A and C are marked added and B is not.
                                setAdded(ids.contains(channel.id))
                            }
                        }
                    )

                    updateChannelList(channelsPair.second
                        .sortedWith(ChannelNumberComparator)
                        .map(::TvChannelItem)
                    )
                }, ChannelsLoadErrorHandler
            )
    }

    override fun onKeyUp(event: KeyEvent): Boolean {
        // Leave the screen on back release, unless a channel is being moved
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && !isEditing) {
            onBackClicked()
        }
        // The event is passed to the base class even after onBackClicked has run.
        return super.onKeyUp(event)
    }

    private fun updateAllChannels(allChannelsList: List<TvChannelItem>) {
        // Each call builds a new pane fragment, so the left pane is replaced rather than updated.
        showLeftPane(AllChannelsPaneSettingsFragment.newInstance(allChannelsList, allChannelsListener))
    }

    private fun updateChannelList(channelsList: List<TvChannelItem>) {
        showRightPane(ManageChannelListPaneSettingsFragment.create(channelsList, channelListListener))
    }

    override fun loadContent() {
        setTitle(translator["SETTINGS_CHANNEL_MANAGE"] + " " + channelListName)
        showTitle()
    }

    override fun onDestroy() {
        super.onDestroy()
        RxSchedulers.disposeQuietly(channelsDisposable)
    }

    /**
     * Used to combine 2 channel lists.
     */
    private object ChannelPairCombiner : BiFunction<List<TvChannel>, List<TvChannel>, Pair<List<TvChannel>, List<TvChannel>>> {
        override fun apply(allChannels: List<TvChannel>, channelListChannels: List<TvChannel>): Pair<List<TvChannel>, List<TvChannel>> {
            return Pair(allChannels, channelListChannels)
        }
    }

    /**
     * Orders channels by number through compareValues, which puts null before any value.
     */
    private object ChannelNameComparator : Comparator<TvChannel> {
        override fun compare(left: TvChannel, right: TvChannel): Int {
            return compareValues(left.number, right.number)
        }
    }

    /**
     * Orders the list's channels by sortOrder, again with null first.
     */
    private object ChannelNumberComparator : Comparator<TvChannel> {
        override fun compare(left: TvChannel, right: TvChannel): Int {
            return compareValues(left.sortOrder, right.sortOrder)
        }
    }

    private object ChannelsLoadErrorHandler : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            // The failure is only logged at debug level; the user sees nothing.
            Log.d(AllChannelsPaneSettingsFragment.TAG, "Cannot get all channels", throwable)
        }
    }
}
