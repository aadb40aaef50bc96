/*
 * Shows a settings dialog with a hint row and, when storage figures arrive, a seek bar row of
 * allowed against used recording storage. loadItems adds the hint row and then subscribes to the
 * PVR storage query, with results delivered on the main thread. A non-null result adds the seek
 * bar and publishes the list. A null result or an error publishes the hint row alone, and an error
 * is also logged. The single subscription is disposed before each new load and on pause, view
 * destruction and dismissal.
 */
package tv.caldelio.threeready.ui.settings.fragment

import android.content.DialogInterface
import android.util.Log
import app.channellist.SeekBarItem
import app.channellist.SettingsItem
import app.channellist.SwitchItem
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.api.generic.model.RecordingStorage
import tv.caldelio.threeready.api.pvr.PvrHandler
import tv.caldelio.threeready.data.generic.helper.RxSchedulers

class RecordingsStorageFragment : BaseSettingsDialogFragment() {

    private val pvrHandler = Components.get(PvrHandler::class.java)
    /**
     * Holds the one live storage subscription so each lifecycle exit can dispose it.
     */
    private var disposable: Disposable? = null

    override fun onPause() {
        super.onPause()
        RxSchedulers.disposeQuietly(disposable)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        RxSchedulers.disposeQuietly(disposable)
    }

    override fun loadItems() {
        val items = mutableListOf<SettingsItem>()
        val hint = translator["SETTINGS_SCREEN_RECORDINGS_STORAGE_HINT"]
        items.add(SwitchItem(hint, "SETTINGS_SCREEN_RECORDINGS_STORAGE_HINT", true))

        // Disposes any earlier request, so a reload cannot leave two subscriptions adding rows to
        // separate lists.
        RxSchedulers.disposeQuietly(disposable)
        disposable = pvrHandler.getRecordingStorage()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                RecordingStorageConsumer(items, this),
                object : Consumer<Throwable> {
                    override fun accept(it: Throwable) {
                        // An error without a message logs an empty string. The hint row alone is
                        // still shown.
                        Log.e(TAG, it.localizedMessage ?: "")
                        setItems(items)
                    }
                }
            )
    }

    /**
     * Shares the mutable list created in loadItems, so the seek bar is appended after the hint row
     * in that same list.
     */
    private class RecordingStorageConsumer(
        private val items: MutableList<SettingsItem>,
        private val fragment: RecordingsStorageFragment
    ) : Consumer<RecordingStorage?> {

        fun addStorageItem(storage: RecordingStorage) {
            // The seek bar row has an empty title and key and carries the allowed and used amounts
            // from the storage result.
            items.add(SeekBarItem("", "", storage.allowed, storage.used))
            fragment.setItems(items)
        }

        override fun accept(it: RecordingStorage?) {
            // Without a storage only the hint row is shown, as on failure.
            if (it != null) addStorageItem(it) else fragment.setItems(items)
        }
    }

    override fun setupTitle() {
        binding.titleText.text = translator["SETTINGS_SCREEN_RECORDINGS_STORAGE_TITLE"]
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        RxSchedulers.disposeQuietly(disposable)
    }

    companion object {
        val TAG: String = LogTag.tagFor(RecordingsStorageFragment::class.java)

        @JvmStatic
        fun newInstance(): RecordingsStorageFragment {
            return RecordingsStorageFragment()
        }
    }

}
