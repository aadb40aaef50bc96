/*
 * Drives a two-pane settings screen for channel lists. The left pane lists every list, with the
 * one whose id equals selectedChannelListId flagged active; the right pane shows either a
 * create-list hint or the actions for the focused list. Focus and selection events from
 * itemListener swap or refresh the right pane and record selectedItem, which the actionsListener
 * handlers then use for manage, delete, rename and reorder. Every change (activate, create,
 * update, rename, move, delete) records a start time, calls navigator.onHomeSelected, runs the
 * ChannelListManager call on the io scheduler, handles the result on the main thread, and ends
 * with navigator.onApplicationResumed no sooner than about 1000 ms after the start. The optional
 * callback hears onChannelListsChanged after moves and renames, and after creates, deletes and
 * activations while the list pane is attached.
 */
package tv.caldelio.threeready.ui.settings.fragment.channellist

import android.util.Log
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import channellists.ChannelListAction
import channellists.ChannelListType
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.schedulers.Schedulers
import app.events.ChannelItemListener
import channels.ChannelListManager
import app.channellist.ChannelListEntry
import app.channellist.SettingsItem
import app.channellist.TvChannelListItem
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.ConfigHandler
import tv.caldelio.threeready.api.config.SettingKey
import tv.caldelio.threeready.api.generic.helper.defaultTag
import tv.caldelio.threeready.api.tv.model.TvChannelList
import tv.caldelio.threeready.ui.generic.dialog.AlertDialogModel
import tv.caldelio.threeready.ui.generic.fragment.BaseFragment
import tv.caldelio.threeready.ui.generic.navigation.BaseNavigationFragment
import tv.caldelio.threeready.ui.generic.notification.NotificationModel
import tv.caldelio.threeready.ui.settings.fragment.BasePaneListSettingsFragment
import tv.caldelio.threeready.ui.settings.fragment.BaseTwoPaneSettingsFragment
import tv.caldelio.threeready.ui.settings.fragment.SettingsPaneFragment

/**
 * Settings fragment that display the available channel lists.
 * Used to change the active channel list.
 */
class ManageAllChannelListsSettingsFragment(
    private val channelLists: List<TvChannelList>,
    private var selectedChannelListId: String,
    private val callback: ChannelListCallback? = null
) : BaseTwoPaneSettingsFragment() {

    /**
     * Resolved through Components on every access instead of being held in a field, so each use
     * gets whatever instance the registry holds at that moment.
     */
    private val channelListManager: ChannelListManager
      get() = Components.get(ChannelListManager::class.java)

    /**
     * Same per-access lookup; activateChannelList chains its resetConfig after the list change,
     * while updateChannelList fetches ConfigHandler from Components directly.
     */
    private val configHandler: ConfigHandler
      get() = Components.get(ConfigHandler::class.java)

    /**
     * The item last passed to itemListener.onItemSelected, and the target of manage, delete,
     * rename and reorder. It stays null until the first selection; in that state delete, rename
     * and reorder do nothing, and manage passes null id and title.
     */
    private var selectedItem: TvChannelListItem? = null

    override fun onLayoutReady() {
        // Each TvChannelList is wrapped with an active flag that is true only when its id equals
        // selectedChannelListId; with ids [a, b, c] and selected b, only the second item is built
        // active. Passing itemListener routes the pane's focus, selection, move, key and rename
        // events back into this fragment.
        showChannelListItems(channelLists.map { channelList -> TvChannelListItem(channelList, channelList.id == selectedChannelListId) }, itemListener)
    }

    override fun loadContent() {
        // The title is looked up through the translator by key, so the shown text depends on the
        // loaded translations.
        val pageTitle = translator["SETTINGS_CHANNEL_LINEUP"]
        setTitle(pageTitle)
        showTitle()
    }

    /**
     * Handles clicks in the right-hand actions pane. Every clicked item is cast to
     * ChannelListEntry, so any other SettingsItem type arriving here throws ClassCastException.
     */
    private val actionsListener = object : ChannelItemListener {
        override fun onItemClicked(item: SettingsItem) {
            when ((item as ChannelListEntry).action) {
                ChannelListAction.MANAGE_CHANNEL_LIST -> {
                    // The target list comes from the remembered selectedItem, not from the clicked
                    // entry. Passing channelListCallback lets the channel settings screen report
                    // edits back through onChannelListUpdated or onChannelListCreated.
                    navigator.showChannelSettingFor(selectedItem?.channelListId, selectedItem?.title, channelListCallback)
                }

                // Activation uses the id carried by the entry itself rather than selectedItem.
                ChannelListAction.ACTIVATE -> activateChannelList(item.tvChannelListId)
                ChannelListAction.DELETE -> {
                    // Deletion needs confirmation: only button 0 runs deleteChannelList, while
                    // button 1 has no listener and simply closes the dialog because
                    // dismiss-on-click is set.
                    val dialog = AlertDialogModel.Builder()
                        .setTitle(translator["SCREEN_ALERT_DELETE_CHANNELLIST_CONFIRMATION_TITLE"])
                        .setDescription(translator["SCREEN_ALERT_DELETE_CHANNELLIST_CONFIRMATION_DESCRIPTION"])
                        .setCancelable(true)
                        .setDismissOnBtnClick(true)
                        .addButtonWithListener(0, translator["SCREEN_DETAIL_DELETE_BUTTON"]) { deleteChannelList() }
                        .addButton(1, translator["CANCEL_BUTTON"])
                        .createDialog()

                    navigator.showDialogInStack(dialog)
                }
                // The rename dialog's result arrives later at itemListener.onNameChanged, which
                // calls renameChannelList.
                ChannelListAction.RENAME -> startRename()
                // Reorder only switches selectedItem into movement state; the move itself is
                // finished and saved in itemListener.onItemMoved.
                ChannelListAction.REORDER -> startReorder()
            }
        }
    }

    /**
     * Tries to find the channel list fragment in the stack.
     */
    private fun findChannelListFragment(): Fragment? {
        // Looks the pane up by its canonical class name as tag, so it returns null before the
        // layout is shown or after the pane has been removed.
        return childFragmentManager
            .findFragmentByTag(BaseFragment.getCanonicalClassName(ChannelListsPaneSettingsFragment::class.java))
    }

    /**
     * Tries to find the channel list actions fragment in the stack.
     */
    private fun findActionsFragment(): Fragment? {
        return childFragmentManager
            .findFragmentByTag(BaseFragment.getCanonicalClassName(ChannelListActionsPaneSettingsFragment::class.java))
    }

    /**
     * Tries to find the description fragment in the stack.
     */
    private fun findDescriptionFragment(): Fragment? {
        // The SettingsPaneFragment found here is the hint pane that openDescriptionFragment places
        // on the right.
        return childFragmentManager.findFragmentByTag(BaseFragment.getCanonicalClassName(SettingsPaneFragment::class.java))
    }

    private fun showChannelListItems(items: List<TvChannelListItem>, listener: ChannelItemListener) {
        // Builds a new list pane instance each time, wired to both channelListCallback and the
        // given listener.
        showLeftPane(ChannelListsPaneSettingsFragment.create(items, channelListCallback, listener))
    }

    private fun removeChannelListItem(channelListId: String) {
        // The removal and the callback notification only happen while an attached list pane
        // exists; otherwise the deleted list is not reported to callback.
        val channelListFragment = findChannelListFragment()
        if (channelListFragment != null && channelListFragment.isAdded && channelListFragment is ChannelListsPaneSettingsFragment) {
            channelListFragment.onChannelListDeleted(channelListId)
            callback?.onChannelListsChanged()
        }
    }

    private fun endReorder() {
        val channelListFragment = findChannelListFragment()
        if (channelListFragment != null && channelListFragment.isAdded && channelListFragment is ChannelListsPaneSettingsFragment) {
            // The guard checks that the pane is attached, but the movement flag is cleared on
            // selectedItem directly; startReorder mirrors this with true.
            selectedItem?.setMovementState(false)
        }
    }

    private fun openDescriptionFragment(title: String, description: String) {
        // The description pane is shown on the right, replacing whatever is currently there.
        val settingsFragment = SettingsPaneFragment.newInstance(title, description)

        showRightPane(settingsFragment)
    }

    private fun openActionsFragment(item: TvChannelListItem, listener: ChannelItemListener) {
        showRightPane(ChannelListActionsPaneSettingsFragment.create(item, listener))
    }

    private fun activateChannelList(channelListId: String) {
        // startTime feeds the minimum-duration rule applied in onChannelListActivated and
        // ActivateErrorHandler.
        val startTime = System.currentTimeMillis()
        // Starts the loading state before any work begins; both the success and the error path
        // below end it with navigator.onApplicationResumed.
        navigator.onHomeSelected()

        // Stores 0 as lastBroadcastSyncTime, using the activity of the BaseNavigationFragment
        // registered in Components as the context.
        Components.get(BaseNavigationFragment::class.java).activity.let { SettingKey.lastBroadcastSyncTime.setLongValue(it, 0) }

        // andThen makes resetConfig start only after changeInitialChannelList completes; a failure
        // in either step goes to ActivateErrorHandler. NoOpVoidConsumer ignores emitted items, so
        // only completion runs onChannelListActivated. The subscription is kept in disposables.
        disposables.add(channelListManager.changeInitialChannelList(channelListId)
            .andThen(configHandler.resetConfig())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(NoOpVoidConsumer,
                ActivateErrorHandler(channelListId, startTime, this, 1000L),
                { onChannelListActivated(channelListId, startTime, 1000L) }
            ))
    }

    /**
     * Stores the newly active list, refreshes the selection and dismisses the loading animation.
     */
    private fun onChannelListActivated(channelListId: String, startTime: Long, delay: Long) {
        // Runs on the main thread because of observeOn, so touching the panes and posting to
        // binding.root are done on the UI thread.
        Log.d(logTag, "Channel list $channelListId changed")

        val loadingTime = System.currentTimeMillis() - startTime
        // Updated before the pane refresh so later rebuilds in onChannelListCreated, and the reset
        // check in updateChannelList, treat the newly activated list as active.
        selectedChannelListId = channelListId
        updateChannelListSelection(channelListId)

        // Keeps the loading state up for at least delay ms: finishing after 250 ms posts the
        // resume 750 ms later, while finishing after 1200 ms resumes at once. The check uses the
        // literal 1000, which matches the delay every caller passes.
        if (loadingTime < 1000L) {
            binding.root.postDelayed({ navigator.onApplicationResumed() }, delay - loadingTime)
        } else {
            navigator.onApplicationResumed()
        }
    }

    /**
     * A static nested class, so it reaches the fragment only through the explicit owner reference.
     * On failure selectedChannelListId and the pane's selection stay as they were; only the
     * loading state ends.
     */
    private class ActivateErrorHandler(
        private val channelListId: String,
        private val startTime: Long,
        private val owner: ManageAllChannelListsSettingsFragment,
        private val delay: Long
    ) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Log.e(logTag, "Error while changing $channelListId channel list", t)
            // Same timing rule as the success path: an error after 400 ms resumes 600 ms later.
            val loadingTime = System.currentTimeMillis() - startTime
            if (loadingTime < 1000L) {
                owner.binding.root.postDelayed({ owner.navigator.onApplicationResumed() }, delay - loadingTime)
            } else {
                owner.navigator.onApplicationResumed()
            }
        }
    }

    /**
     * Invoked only from the confirmation dialog's delete button.
     */
    private fun deleteChannelList() {

        // The start time is taken even when nothing is selected, but it is only used inside the
        // let block.
        val startTime = System.currentTimeMillis()
        // When nothing is selected, no delete is issued and no loading is started.
        selectedItem?.let {
            navigator.onHomeSelected()
            // it is the selectedItem captured when the user confirmed, so a later change of
            // selection does not affect which list is removed from the pane.
            disposables.add(channelListManager.deleteChannelList(it.channelListId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onChannelListDeleted(startTime, it, 1000L) },
                    DeleteErrorHandler(it, startTime, this, 1000L)
                ))
        }
    }

    /**
     * Once the item is in movement state, key presses flow through onKeyEvent to the pane's
     * moveItem, and the pane reports the result through onItemMoved.
     */
    private fun startReorder() {
        val channelListFragment = findChannelListFragment()
        if (channelListFragment != null && channelListFragment.isAdded && channelListFragment is ChannelListsPaneSettingsFragment) {
            selectedItem?.setMovementState(true)
        }
    }

    /**
     * The list pane and the actions pane header are both updated with newName before the manager
     * call runs; RenameErrorHandler only ends the loading state and does not touch either pane.
     */
    private fun renameChannelList(item: TvChannelListItem, newName: String) {
        val startTime = System.currentTimeMillis()
        navigator.onHomeSelected()
        val channelListFragment = findChannelListFragment()
        if (channelListFragment != null && channelListFragment.isAdded && channelListFragment is ChannelListsPaneSettingsFragment) {
            channelListFragment.onChannelListRenamed(item, newName)
        }

        // The actions pane is updated only when it is attached and of the expected type; otherwise
        // only the list pane shows the new name.
        findActionsFragment()?.let {
            if (it.isAdded && it is ChannelListActionsPaneSettingsFragment) {
                it.updatePaneData(newName)
            }
        }

        // onChannelListRenamed receives the original item, so it logs and notifies using the
        // list's id rather than its pane position.
        disposables.add(channelListManager.renameChannelList(item.channelListId, newName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onChannelListRenamed(item, newName, startTime, 1000L) },
                RenameErrorHandler(item, startTime, this, 1000L)
            ))
    }

    /**
     * Opens the name dialog prefilled with the current title; with no selection no dialog is
     * shown.
     */
    private fun startRename() {
        selectedItem?.let {
            navigator.showChannelDialog(it.title, itemListener)
        }
    }

    /**
     * Receives events from the left pane and is also passed to the rename dialog, which reports
     * through onNameChanged.
     */
    private val itemListener: ChannelItemListener = object : ChannelItemListener {
        override fun onItemFocusChanged(hasFocus: Boolean, item: SettingsItem) {
            // Casts without checking, so only TvChannelListItem events may reach this listener;
            // focus loss is ignored.
            val channelListItem = item as TvChannelListItem

            if (hasFocus) {
                // When focuses on item, the Actions fragment will be shown
                val descriptionFragment = findDescriptionFragment()
                val actionsFragment = findActionsFragment()

                // The list of actions is not open
                if (descriptionFragment != null && descriptionFragment.isAdded) {
                    Log.d(logTag, "The list of actions is not shown yet, we remove the description fragment and show the list")
                    // The hint pane is removed before the actions pane is opened, so the two are
                    // never added to the right side at once.
                    removeChildFragment(BaseFragment.getCanonicalClassName(SettingsPaneFragment::class.java))
                    // If neither right pane is attached, nothing is opened here, and focus changes
                    // leave the right side empty.
                    openActionsFragment(channelListItem, actionsListener)
                } else if (actionsFragment != null && actionsFragment.isAdded && actionsFragment is ChannelListActionsPaneSettingsFragment) {
                    // The sameType is in focus, updating the actions list
                    Log.d(logTag, "The same type is in focus, updating the list of available actions")

                    (actionsFragment as BasePaneListSettingsFragment).updatePaneData(channelListItem.title, ChannelListAction.actionsFor(channelListItem.kind, channelListItem.isActive())
                        .map { ChannelListEntry(channelListItem.channelListId, translator[it.titleTranslationKey], it) })
                }
            }
        }

        // A selection records the item for later actions and moves focus into the actions pane
        // when it is attached.
        override fun onItemSelected(item: SettingsItem) {
            val channelListItem = item as TvChannelListItem
            selectedItem = channelListItem

            val actionsFragment = findActionsFragment()
            if (actionsFragment != null && actionsFragment.isAdded && actionsFragment is ChannelListActionsPaneSettingsFragment) {
                actionsFragment.restoreFocus()
            }
        }

        // Moves are accepted only for the item that started reordering, compared by channelListId;
        // moves of other items are ignored entirely.
        override fun onItemMoved(item: SettingsItem, fromPosition: Int, toPosition: Int) {
            val channelListItem = item as TvChannelListItem

            if (selectedItem?.channelListId == channelListItem.channelListId) {
                // Movement state is cleared before anything is saved, so it ends even when the
                // position did not change.
                endReorder()

                // Dropping an item at its start position ends reordering with no manager call and
                // no loading state.
                if (fromPosition != toPosition) {
                    val startTime = System.currentTimeMillis()

                    navigator.onHomeSelected()

                    // toPosition is passed as the new index exactly as the pane reports it.
                    disposables.add(channelListManager.moveChannelList(channelListItem.channelListId, toPosition)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ onChannelListMoved(channelListItem, startTime, 1000L) },
                            MoveErrorHandler(channelListItem, startTime, this@ManageAllChannelListsSettingsFragment, 1000L)
                        ))
                }
            }
        }

        // Forwards a key event to the pane only while it is attached and the event belongs to a
        // channel list item.
        override fun onKeyEvent(item: SettingsItem, event: KeyEvent, position: Int) {
            val channelListsPane = findChannelListFragment()
            if (channelListsPane != null && channelListsPane.isAdded && channelListsPane is ChannelListsPaneSettingsFragment && item is TvChannelListItem) {
                (channelListsPane as ChannelListsPaneSettingsFragment).moveItem(event, position)
            }
        }

        override fun onNameChanged(newName: String) {
            // The property is copied into a local val so the null check allows a smart cast, since
            // a var member cannot be smart-cast.
            val selectedItem = selectedItem
            if (selectedItem != null) {
                renameChannelList(selectedItem, newName)
            }
        }
    }

    /**
     * Notify the move and dismiss the loading animation.
     */
    private fun onChannelListMoved(item: TvChannelListItem, startTime: Long, delay: Long) {
        // On success callback is notified first, and then the loading state ends under the same
        // 1000 ms minimum.
        Log.d(logTag, "Channel list ${item.channelListId} moved")

        callback?.onChannelListsChanged()

        val loadingTime = System.currentTimeMillis() - startTime

        // For example, a move that took 300 ms runs onChannelListMovementCompleted 700 ms later.
        if (loadingTime < 1000L) {
            binding.root.postDelayed({ onChannelListMovementCompleted() }, delay - loadingTime)
        } else {
            onChannelListMovementCompleted()
        }
    }

    private fun onChannelListMovementCompleted() {
        navigator.onApplicationResumed()
    }

    /**
     * Unlike the success path, callback is not notified; the error is logged and the loading state
     * ends under the same timing rule.
     */
    private class MoveErrorHandler(
        private val item: TvChannelListItem,
        private val startTime: Long,
        private val owner: ManageAllChannelListsSettingsFragment,
        private val delay: Long,
    ) : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            Log.e(logTag, "Error while moving ${item.channelListId} channel list", throwable)

            val time = System.currentTimeMillis() - startTime
            if (time < 1000L) {
                owner.binding.root.postDelayed({ owner.navigator.onApplicationResumed() }, delay - time)
            } else {
                owner.navigator.onApplicationResumed()
            }
        }
    }

    /**
     * Display the rename success notification.
     * Dismiss the loading animation and show the notification on top of the edit screen.
     */
    private fun onChannelListRenamed(item: TvChannelListItem, newName: String, startTime: Long, delay: Long) {
        // The success notification is shown only on the delayed branch; when saving took 1000 ms
        // or more, loading ends with no notification.
        Log.d(logTag, "Channel list ${item.channelListId} name changed to $newName")

        callback?.onChannelListsChanged()

        val loadingTime = System.currentTimeMillis() - startTime

        if (loadingTime < 1000L) {
            binding.root.postDelayed({ onRenameComplete() }, delay - loadingTime)
        } else {
            navigator.onApplicationResumed()
        }
    }

    /**
     * Ends the loading state first and then shows the rename notification.
     */
    private fun onRenameComplete() {
        navigator.onApplicationResumed()
        showNotification(NotificationModel.Builder().setTitle(translator["NOTIFICATION_CHANNELLIST_RENAMED_SUCCESSFULLY"]).show())
    }

    private class RenameErrorHandler(
        private val item: TvChannelListItem,
        private val startTime: Long,
        private val owner: ManageAllChannelListsSettingsFragment,
        private val delay: Long
    ) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            // Neither pane is reverted here, so the name typed by the user stays shown.
            Log.e(logTag, "Error while changing ${item.channelListId} channel list name", t)

            val loadingTime = System.currentTimeMillis() - startTime

            if (loadingTime < 1000L) {
                owner.binding.root.postDelayed({ owner.navigator.onApplicationResumed() }, delay - loadingTime)
            } else {
                owner.navigator.onApplicationResumed()
            }
        }
    }

    /**
     * Display the loading animation and create a new channel list.
     *
     * Success:     * Update the list.
     * Error:       * Dismiss the loading animation.
     */
    private fun createChannelList(channelListName: String, channelIds: List<String>) {
        // The start time is taken before loading begins, so the minimum duration includes the
        // whole manager call.
        val startTime = System.currentTimeMillis()
        navigator.onHomeSelected()
        // createChannelList emits the complete set of lists, which arrives in onChannelListCreated
        // as it.
        disposables.add(channelListManager.createChannelList(channelListName, channelIds)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onChannelListCreated(it, channelListName, startTime, 1000L) },
                CreateErrorHandler(startTime, this, 1000L)
            ))
    }

    /**
     * Update the displayed channel lists.
     * Dismiss the loading animation.
     */
    private fun onChannelListCreated(channelLists: List<TvChannelList>, channelListName: String, startTime: Long, delay: Long) {
        // The whole pane content is replaced, with active flags recomputed from
        // selectedChannelListId, instead of a single item being inserted.
        val channelListFragment = findChannelListFragment()
        if (channelListFragment != null && channelListFragment.isAdded && channelListFragment is ChannelListsPaneSettingsFragment) {
            channelListFragment.setChannelLists(channelLists.map { TvChannelListItem(it, it.id == selectedChannelListId) })
            callback?.onChannelListsChanged()
        }

        Log.d(logTag, "Channel list $channelListName created")
        val loadingTime = System.currentTimeMillis() - startTime

        // A create that took 200 ms shows the success notification 800 ms later, while one taking
        // 1000 ms or more only calls dismissLoading, with no notification.
        if (loadingTime < 1000L) {
            binding.root.postDelayed({ showCreateSuccess() }, delay - loadingTime)
        } else {
            dismissLoading()
        }
    }

    /**
     * Resumes first so the notification appears after the loading state has ended.
     */
    private fun showCreateSuccess() {
        navigator.onApplicationResumed()
        showNotification(NotificationModel.Builder()
            .setTitle(translator["NOTIFICATION_CHANNELLIST_CREATED_SUCCESSFULLY"])
            .show())
    }

    /**
     * Shared by the left pane and the channel settings screen opened for MANAGE_CHANNEL_LIST, so
     * both report creations and edits through these methods.
     */
    private val channelListCallback = object : ChannelListsPaneSettingsFragment.ChannelListsListener {
        override fun onChannelListCreated(channelListName: String, channelIds: List<String>) {
            createChannelList(channelListName, channelIds)
        }

        // When focus enters the part of the left pane this listener reports on, the selection is
        // cleared, both right-pane fragments are removed, and the create-list hint is shown in
        // their place.
        override fun onFocusChanged(hasFocus: Boolean) {
            if (hasFocus) {
                // Clear the selection
                val channelListFragment = findChannelListFragment()
                if (channelListFragment != null && channelListFragment.isAdded && channelListFragment is ChannelListsPaneSettingsFragment) {
                    channelListFragment.clearSelection()
                }

                // Close the actions panel
                removeChildFragment(BaseFragment.getCanonicalClassName(ChannelListActionsPaneSettingsFragment::class.java))

                // Close the description panel if any
                removeChildFragment(BaseFragment.getCanonicalClassName(SettingsPaneFragment::class.java))

                // add help text
                val hintTitle = translator["SETTINGS_CHANNEL_LINEUP_CREATE_LIST_HINT_TITLE"]
                val hintDescription = translator["SETTINGS_CHANNEL_LINEUP_CREATE_LIST_HINT_DESCRIPTION"]
                // The hint opens last, after both removals, so the right side ends up holding only
                // this pane.
                openDescriptionFragment(hintTitle, hintDescription)
            }
        }

        override fun onChannelListUpdated(channelListId: String, channelIds: List<String>) {
            // The update is applied to the list with the given id and its channel ids, whether or
            // not it is the active list.
            updateChannelList(channelListId, channelIds)
        }
    }

    /**
     * Display the loading animation.
     * Update the channel list.
     *
     * Success:     * Reset the config if the active list was updated
     *
     * Error:       * Dismiss the loading animation
     */
    private fun updateChannelList(listId: String, tvChannels: List<String>) {
        // Same loading pattern as the other changes, with the loading state started right after
        // the start time is taken.
        val startTime = System.currentTimeMillis()
        navigator.onHomeSelected()

        // resetConfig is chained only when the edited list is the active one; otherwise an
        // ObservableSource that completes immediately is used, so completion goes straight to
        // onChannelListUpdated. Any failure goes to ChangeErrorHandlerUpdate.
        disposables.add(channelListManager.updateChannelList(listId, tvChannels)
            .andThen(if (selectedChannelListId == listId) Components.get(ConfigHandler::class.java).resetConfig() else ObservableSource<Void> { it.onComplete() })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(NoOpVoidConsumer,
                ChangeErrorHandlerUpdate(startTime, this, 1000L),
                { onChannelListUpdated(listId, startTime, 1000L) }
            ))
    }

    /**
     * Dismiss the loading animation.
     */
    private fun onChannelListUpdated(channelListId: String, startTime: Long, delay: Long) {
        // The pane is not refreshed here and callback is not notified; only the loading state and
        // the notification are handled.
        Log.d(logTag, "The channel list $channelListId has been updated")

        val loadingTime = System.currentTimeMillis() - startTime

        if (loadingTime < 1000L) {
            // Under 1000 ms the edit notification follows after the remaining delay; otherwise
            // loading ends with no notification.
            binding.root.postDelayed({ showEditSuccess() }, delay - loadingTime)
        } else {
            navigator.onApplicationResumed()
        }
    }

    private fun showEditSuccess() {
        navigator.onApplicationResumed()
        showNotification(NotificationModel.Builder()
            .setTitle(translator["NOTIFICATION_CHANNELLIST_EDITED_SUCCESSFULLY"])
            .show())
    }

    /**
     * Remove the deleted list from the view.
     * Dismiss the loading animation.
     */
    private fun onChannelListDeleted(startTime: Long, item: TvChannelListItem, delay: Long) {
        // The elapsed time is measured before the pane update, so the work of removing the item is
        // not included in it.
        val loadingTime = System.currentTimeMillis() - startTime

        // Removes the item from the pane, which also notifies callback while the pane is attached.
        removeChannelListItem(item.channelListId)

        if (loadingTime < 1000L) {
            // For example, a delete that took 600 ms shows the delete notification 400 ms later.
            binding.root.postDelayed({ showDeleteSuccess() }, delay - loadingTime)
        } else {
            navigator.onApplicationResumed()
        }
    }

    private fun showDeleteSuccess() {
        navigator.onApplicationResumed()
        showNotification(NotificationModel.Builder()
            .setTitle(translator["NOTIFICATION_CHANNELLIST_DELETED_SUCCESSFULLY"])
            .show())
    }

    /**
     * Dismiss the loading animation.
     */
    private fun dismissLoading() {
        // Every error handler ends loading through this method or through
        // navigator.onApplicationResumed directly.
        navigator.onApplicationResumed()
    }

    /**
     * Marks the activated list in the pane, rebuilds the action entries and then notifies
     * callback, but only while the list pane is attached.
     */
    private fun updateChannelListSelection(channelListId: String) {
        val channelListFragment = findChannelListFragment()
        if (channelListFragment != null && channelListFragment.isAdded && channelListFragment is ChannelListsPaneSettingsFragment) {
            channelListFragment.setSelectedChannelList(channelListId)
            val actionsFragment = findActionsFragment()

            if (actionsFragment != null && actionsFragment.isAdded && actionsFragment is ChannelListActionsPaneSettingsFragment) {
                Log.d(logTag, "Updating the list of available actions")
                (actionsFragment as BasePaneListSettingsFragment).updatePaneData(selectedItem?.title, ChannelListAction.actionsFor(selectedItem?.kind ?: ChannelListType.OPERATOR_CREATED, selectedItem?.isActive() ?: false)
                    .map { ChannelListEntry(channelListId, translator[it.titleTranslationKey], it) })
            }

            // Notification happens inside the attachment check, so activating a list while the
            // pane is detached does not reach callback.
            callback?.onChannelListsChanged()
        }
    }

    /**
     * On failure the item stays in the pane, since removeChannelListItem is never called.
     */
    private class DeleteErrorHandler(
        private val item: TvChannelListItem,
        private val startTime: Long,
        private val owner: ManageAllChannelListsSettingsFragment,
        private val delay: Long
    ) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Log.e(logTag, "Error while deleting ${item.channelListId} channel list: ", t)

            val loadingTime = System.currentTimeMillis() - startTime
            if (loadingTime < 1000L) {
                // dismissLoading is called through owner, so it follows the same delay rule as the
                // other error handlers.
                owner.binding.root.postDelayed({ owner.dismissLoading() }, delay - loadingTime)
            } else {
                owner.dismissLoading()
            }
        }
    }

    private class CreateErrorHandler(
        private val startTime: Long,
        private val owner: ManageAllChannelListsSettingsFragment,
        private val delay: Long
    ) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            // No list name is available here, so the log names no list.
            Log.e(logTag, "Error while creating channel list", t)

            val loadingTime = System.currentTimeMillis() - startTime
            if (loadingTime < 1000L) {
                owner.binding.root.postDelayed({ owner.dismissLoading() }, delay - loadingTime)
            } else {
                owner.dismissLoading()
            }
        }
    }

    /**
     * Handles failures of both the update and the optional config reset, since both feed the same
     * chain.
     */
    private class ChangeErrorHandlerUpdate(
        private val startTime: Long,
        private val owner: ManageAllChannelListsSettingsFragment,
        private val delay: Long
    ) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Log.e(logTag, "Error while updating channel list", t)

            val loadingTime = System.currentTimeMillis() - startTime

            if (loadingTime < 1000L) {
                owner.binding.root.postDelayed({ owner.dismissLoading() }, delay - loadingTime)
            } else {
                owner.dismissLoading()
            }
        }
    }

    /**
     * Callback interface used to notify eventual changes in the channel lists.
     */
    interface ChannelListCallback {
        /**
         * Carries no payload, so it only signals that something changed; the receiver has to read
         * the current lists itself.
         */
        fun onChannelListsChanged()
    }

    companion object {
        /**
         * Kept in the companion so the static nested error handler classes can log under the same
         * tag.
         */
        val logTag: String = defaultTag<ManageAllChannelListsSettingsFragment>()
        /**
         * Serves as the onNext handler for the Observable<Void> chains; emitted items are ignored
         * because only completion triggers the success handling.
         */
        private object NoOpVoidConsumer : Consumer<Void?> {
            override fun accept(t: Void?) {
                // do nothing
            }
        }

        /**
         * JvmStatic exposes this as a static method to Java callers; it forwards straight to the
         * constructor.
         */
        @JvmStatic
        fun create(channelLists: List<TvChannelList>, selectedChannelListId: String, callback: ChannelListCallback?): ManageAllChannelListsSettingsFragment {
            return ManageAllChannelListsSettingsFragment(channelLists, selectedChannelListId, callback)
        }
    }
}
