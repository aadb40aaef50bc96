/*
 * Shows the details screen for a network recording. One of the two factory methods stores a
 * recording id in the arguments, and optionally the full recording and an entry point. onCreate
 * hands that id to setSeriesId and builds the module presenter. loadSeries fetches the recording's
 * details and then its channel, and only then builds the overview presenter and fills the adapter.
 * The detail request is held in disposable and the channel request in loadDisposable, and each one
 * is disposed before it is replaced.
 */
package tv.caldelio.threeready.ui.details.fragment

import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.ModuleData
import tv.caldelio.threeready.api.generic.SessionKey
import tv.caldelio.threeready.api.home.model.NetworkRecordingLandscape
import tv.caldelio.threeready.api.pvr.PvrHandler
import tv.caldelio.threeready.api.pvr.model.DetailRecording
import tv.caldelio.threeready.api.pvr.model.Recording
import tv.caldelio.threeready.api.tv.TvHandler
import tv.caldelio.threeready.api.tv.model.TvChannel
import tv.caldelio.threeready.data.generic.helper.RxSchedulers
import tv.caldelio.threeready.player.PlayerController2
import tv.caldelio.threeready.reporting.analytics.model.PlaybackEventAction
import tv.caldelio.threeready.ui.details.presenter.BaseSingleDetailsOverviewPresenter
import tv.caldelio.threeready.ui.details.presenter.FlavoredBaseDetailsOverviewPresenter
import tv.caldelio.threeready.ui.details.presenter.RecordingDetailsOverviewPresenter
import tv.caldelio.threeready.ui.generic.fragment.FragmentStartEntryPoint
import tv.caldelio.threeready.ui.generic.presenter.ClassPresenterSelector
import tv.caldelio.threeready.ui.home.presenter.module.stripe.mixed.StripeMixedModulePresenter
import io.reactivex.rxjava3.functions.Consumer

/**
 * Fragment to display details screen for a network recording.
 */
class NetworkRecordingDetailsFragment : ItemDetailsFragment<NetworkRecordingLandscape, BaseSingleDetailsOverviewPresenter.DetailsViewHolder>() {

    /**
     * Supports the creation of the [NetworkRecordingDetailsFragment]
     * through the [Fragment.setArguments].
     */
    companion object Factory {
        private const val ARG_RECORDING_ID = "EXTRA_RECORDING_ID"
        private const val ARG_RECORDING = "EXTRA_RECORDING"
        /**
         * Shared position: the first non-empty module goes to updateModule at this index, and
         * onFocusRequested focuses the modularPageView child at this index.
         */
        private const val START_INDEX = 1

        /**
         * Stores only the id, which may be null; the entry point is written only when given, so
         * reading it back yields null otherwise.
         */
        fun createWithId(recordingId: String?, startPoint: FragmentStartEntryPoint? = null): NetworkRecordingDetailsFragment {
            return NetworkRecordingDetailsFragment().apply {
                val bundle = Bundle()
                bundle.putString(ARG_RECORDING_ID, recordingId)
                if (startPoint != null) {
                    bundle.putParcelable("FRAGMENT_ENTRY_POINT_ARG", startPoint)
                }
                arguments = bundle
            }
        }

        /**
         * Also stores the whole recording; only isFullscreenPlayer reads it back, to resume
         * playback.
         */
        fun createWithRecording(recording: Recording, startPoint: FragmentStartEntryPoint? = null): NetworkRecordingDetailsFragment {
            return NetworkRecordingDetailsFragment().apply {
                val bundle = Bundle()
                bundle.putParcelable(ARG_RECORDING, recording)
                bundle.putString(ARG_RECORDING_ID, recording.id)
                if (startPoint != null) {
                    bundle.putParcelable("FRAGMENT_ENTRY_POINT_ARG", startPoint)
                }
                arguments = bundle
            }
        }
    }

    /**
     * Created in onCreate and registered for ModuleData rows in setupPresenterSelector.
     */
    private var stripePresenter: StripeMixedModulePresenter? = null
    private var channelPresenter: RecordingDetailsOverviewPresenter? = null

    private val tvHandler: TvHandler = Components.get(TvHandler::class.java)
    private val pvrHandler: PvrHandler = Components.get(PvrHandler::class.java)

    private var loadDisposable: Disposable = Disposable.empty()

    /**
     * Replaces the overview presenter on each call; every path in loadSeries calls this before
     * showDetailsFor or updateAdapter, passing the loaded channel or null.
     */
    private fun initChannelPresenter(nwRecording: TvChannel?) {
        channelPresenter = RecordingDetailsOverviewPresenter(requireContext(), nwRecording, object : FlavoredBaseDetailsOverviewPresenter.Callback {
            override fun onBindFinished() {
                modularPageView.stopScroll()
                // FOCUS_AFTER_DESCENDANTS lets the page view take focus only if none of its
                // children wants it.
                modularPageView?.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
            }

            override fun onFocusRequested() {
                modularPageView?.getChildAt(START_INDEX)?.requestFocus();
            }
        })
    }

    /**
     * Has a side effect: when opened from the recording player, it resumes playback of the stored
     * recording, which is null for a fragment built with createWithId; the result still comes from
     * the superclass.
     */
    override fun isFullscreenPlayer(): Boolean {
        val playerController = Components.get(PlayerController2::class.java)
        val startPoint = arguments?.getParcelable<FragmentStartEntryPoint>("FRAGMENT_ENTRY_POINT_ARG")
        val recording = arguments?.getParcelable<Recording>(ARG_RECORDING)

        if (startPoint == FragmentStartEntryPoint.RECORDING_PLAYER_FRAGMENT) {
            playerController.startRecording3(PlaybackEventAction.RESUME, recording, false, false)
        }
        return super.isFullscreenPlayer()
    }

    override fun getOverviewOffset(viewHolder: BaseSingleDetailsOverviewPresenter.DetailsViewHolder): Int {
        return calculateOffset(viewHolder)
    }

    fun getEntryPoint(): FragmentStartEntryPoint? {
        return arguments?.getParcelable("FRAGMENT_ENTRY_POINT_ARG")
    }

    /**
     * An item with an id is reloaded in full through loadSeries; an item without one is put in the
     * adapter as it is.
     */
    override fun showItem(nwRecording: NetworkRecordingLandscape) {
        if (nwRecording == null) {
            return
        }

        val recordingId = nwRecording.id;
        if (recordingId != null) {
            loadSeries(recordingId);
        } else {
            updateAdapter(nwRecording)
        }
    }

    /**
     * Either presenter is still null if this runs before onCreate or before initChannelPresenter.
     */
    override fun setupPresenterSelector(presenterSelector: ClassPresenterSelector?) {
        presenterSelector
            ?.addPresenter(DetailRecording::class.java, channelPresenter)
            ?.addPresenter(ModuleData::class.java, stripePresenter)
    }

    /**
     * A null id returns before the spinner is shown, so nothing changes on screen.
     */
    override fun loadSeries(seriesUuid: String?) {
        seriesUuid ?: return
        showLoadingSpinnerWithDelay()
        RxSchedulers.disposeQuietly(disposable);

        disposable = (
            pvrHandler.getRecordingDetails(seriesUuid, SessionKey.profileId.getStringValue(context, null))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer { detailRecording: DetailRecording ->
                        val channelId = detailRecording.channelId ?: run {
                            // A recording with no channel id skips the channel request and is
                            // shown with a channel-less presenter.
                            initChannelPresenter(null)
                            showDetailsFor(detailRecording)
                            return@Consumer
                        }

                        // Cancel the previous request.
                        loadDisposable.dispose();

                        // Load channel.
                        loadDisposable = tvHandler.getChannelById(channelId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ channel ->
                                    initChannelPresenter(channel)
                                    // Both outcomes of the channel request show the recording; a
                                    // failure only leaves the channel null.
                                    showDetailsFor(detailRecording)
                                }) { throwable ->
                                    Log.wtf(logTag3, "We don't have any channel associated with recording. Seek help!", throwable)
                                    initChannelPresenter(null)
                                    showDetailsFor(detailRecording)
                                }
                            },
                    Consumer<Throwable> { throwable ->
                        Log.e(logTag3, "Failed to retrieve details for Broadcast id[$seriesUuid]", throwable)
                        // When details fail to load, an error dialog appears and the previously
                        // selected item is shown again with a channel-less presenter.
                        showErrorDialog()
                        initChannelPresenter(null)
                        updateAdapter(selectedItem)
                    }))
    }

    // Shows the recording and adds its non-empty modules below the overview.
    private fun showDetailsFor(recording: DetailRecording) {
        hideLoadingSpinner()
        updateAdapter(recording)
        // Only non-empty modules take a position. Example: modules [A with no items, null, B with
        // 2 items, C with 1 item] put B at index 1 and C at index 2.
        var index = START_INDEX
        for (module in recording.moduleData) {
            if (module != null && module.dataSource.items.isNotEmpty()) {
                updateModule(module, index)
                index++
            }
        }
    }

    /**
     * Passes the argument id, possibly null, to setSeriesId, which the superclass presumably uses
     * to start the load.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Argument to load the data based on recording id.
        arguments?.also { args ->
            setSeriesId(args.getString(ARG_RECORDING_ID))
        }

        // Init stripe modules presenter.
        stripePresenter = StripeMixedModulePresenter(requireActivity(), null).also {
            // The module stripes are aligned with a window offset of zero.
            it.setWindowAlignmentOffset(0)
        }
    }

    /**
     * Disposes the pending channel request so its callbacks cannot run on a destroyed fragment.
     */
    override fun onDestroy() {
        loadDisposable.dispose()
        super.onDestroy()
    }
}
