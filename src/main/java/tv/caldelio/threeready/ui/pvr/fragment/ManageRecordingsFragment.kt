package tv.caldelio.threeready.ui.pvr.fragment

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.ArrayObjectAdapter
import app.binding2.GridTextBinding
import app.sort.PvrState
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.jvm.internal.Ref
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.generic.model.RecordingStorage
import tv.caldelio.threeready.api.pvr.PvrHandler
import tv.caldelio.threeready.api.pvr.model.ManageRecordingLandscape
import tv.caldelio.threeready.ui.generic.adapter.ModuleAdapter
import tv.caldelio.threeready.ui.generic.fragment.BaseFragment
import tv.caldelio.threeready.ui.generic.navigation.BaseNavigationFragment
import tv.caldelio.threeready.ui.generic.navigation.ContentNavigator
import tv.caldelio.threeready.ui.generic.utils.Translator
import tv.caldelio.threeready.ui.pvr.dialog.DeleteRecordingsConfirmationModel
import tv.caldelio.threeready.ui.pvr.presenter.ManageRecordingsLandscapeCardPresenter

/**
 * The recordings list screen: shows every recording as a selectable card. MENU opens the sort
 * options, the yellow key selects or clears all, the red key deletes the selected recordings after
 * a confirmation dialog.
 */
class ManageRecordingsFragment : BaseFragment() {

    private val pvrHandler = Components.get(PvrHandler::class.java)
    private val navigator = Components.get(BaseNavigationFragment::class.java)
    private val translator = Components.get(Translator::class.java)

    private val helper = ManageRecordingsHelper()
    private val disposables = CompositeDisposable()
    private var binding: GridTextBinding? = null
    private var recordingsAdapter: ArrayObjectAdapter? = null
    private var sortOption = SORT_OPTIONS[0]

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = GridTextBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The screen is a selection screen: a click on a card toggles its selection, and every
        // toggle comes back through cancel() to update the title.
        helper.active = true
        helper.subscription = { updateTitle() }

        val adapter = ArrayObjectAdapter()
        recordingsAdapter = adapter
        binding?.gridView?.adapter = ModuleAdapter(adapter, ManageRecordingsLandscapeCardPresenter(requireContext()), false)
        updateTitle()
        refreshRecordings()
    }

    override fun onDestroyView() {
        disposables.clear()
        helper.subscription = null
        binding = null
        super.onDestroyView()
    }

    /**
     * Reloads the recordings and shows them in the current sort order.
     */
    fun refreshRecordings() {
        disposables.add(pvrHandler.getRecordings()
            // The PVR handler learns each listed recording's id by its event, which a deletion goes by.
            .doOnNext { pvrHandler.refreshRecordings() }
            .map { modules ->
                modules.flatMap { it.getModuleData().dataSource.items }
                    .filterIsInstance<ManageRecordingLandscape>()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ showRecordings(it) }, { showRecordings(emptyList()) }))
    }

    private fun showRecordings(recordings: List<ManageRecordingLandscape>) {
        val sorted = recordings.sortedWith(comparatorFor(sortOption))
        helper.setRecordings(sorted)
        helper.watchRecordings(sorted)
        recordingsAdapter?.setItems(sorted, null)
        updateTitle()
    }

    private fun updateTitle() {
        val titleView = binding?.titleText ?: return
        val selected = helper.countSelected()
        titleView.text = if (selected > 0) translator["RECORDING_MANAGE_DELETE"] + " (" + selected + ")"
            else translator["RECORDING_MANAGE_DELETE"]
    }

    override fun handleKeyDown(event: KeyEvent): Boolean {
        when (event.keyCode) {
            KeyEvent.KEYCODE_MENU -> showSortOptions()
            KeyEvent.KEYCODE_PROG_YELLOW -> {
                if (helper.isAllSelected()) helper.deselectAll() else helper.selectAll()
                updateTitle()
            }
            KeyEvent.KEYCODE_PROG_RED -> confirmDelete()
            else -> return super.handleKeyDown(event)
        }
        return true
    }

    private fun showSortOptions() {
        val options = SORT_OPTIONS.map { PvrState(it, it == sortOption, true) }
        navigator.showPvrSelection(translator["SORT"], options, ContentNavigator.ItemCallback { option ->
            sortOption = option.label
            showRecordings(ArrayList(helper.recordings))
        })
    }

    private fun confirmDelete() {
        val count = helper.countSelected()
        if (count == 0) {
            return
        }
        disposables.add(pvrHandler.getRecordingStorage()
            .subscribeOn(Schedulers.io())
            .onErrorReturnItem(RecordingStorage())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ storage ->
                navigator.showPvrDialog(DeleteRecordingsConfirmationModel(storage ?: RecordingStorage(), count)) { deleteSelected() }
            }, {}))
    }

    /**
     * Deletes every selected recording; each failed deletion lowers the success counter, which
     * picks the notification shown at the end.
     */
    private fun deleteSelected() {
        val selected = helper.recordings.filter { it.isDownloaded() }
        val succeeded = Ref.IntRef()
        succeeded.element = selected.size
        helper.busy = true
        val deletions = selected.map { recording ->
            pvrHandler.deleteRecording(recording.eventId)
                .doOnError(ErrorCounterDecrement(succeeded))
                .onErrorComplete()
        }
        disposables.add(Completable.merge(deletions)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                helper.busy = false
                navigator.showNotification(
                    when (succeeded.element) {
                        selected.size -> "RECORDING_MANAGE_DELETE_SUCCESS"
                        0 -> "RECORDING_MANAGE_DELETE_FAILED"
                        else -> "RECORDING_MANAGE_DELETE_PARTIAL_SUCCESS"
                    })
                pvrHandler.refreshRecordings()
                refreshRecordings()
            })
    }

    companion object {
        private val SORT_OPTIONS = listOf(
            "RECORDING_MANAGE_NAME_ASC",
            "RECORDING_MANAGE_NAME_DESC",
            "RECORDING_MANAGE_SIZE_ASC",
            "RECORDING_MANAGE_SIZE_DESC",
            "RECORDING_MANAGE_END_DATE",
            "RECORDING_MANAGE_EXPIRATION_DATE",
            "RECORDING_MANAGE_CONTINUE_WATCHING",
        )

        private fun comparatorFor(option: String): Comparator<ManageRecordingLandscape> = when (option) {
            "RECORDING_MANAGE_NAME_DESC" -> TitleDescendingComparator()
            "RECORDING_MANAGE_SIZE_ASC" -> StartTimeAscendingComparator()
            "RECORDING_MANAGE_SIZE_DESC" -> StartTimeDescendingComparator()
            "RECORDING_MANAGE_END_DATE" -> PrimaryKeyAscendingComparator()
            "RECORDING_MANAGE_EXPIRATION_DATE" -> StartTimeAscendingAltComparator()
            "RECORDING_MANAGE_CONTINUE_WATCHING" -> SecondaryKeyDescendingComparator()
            else -> TitleAscendingComparator()
        }

        fun newInstance(): ManageRecordingsFragment = ManageRecordingsFragment()
    }
}
