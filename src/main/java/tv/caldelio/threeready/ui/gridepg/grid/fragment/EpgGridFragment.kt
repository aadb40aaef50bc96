/*
 * Shows a TV programme grid made of a channel list, four time labels, a broadcast grid and a
 * preview-details child fragment, backed by shared time and scroll-bounds managers. onCreate
 * builds the broadcast adapter, resets the TimeManager to the wall clock and registers a time-tick
 * receiver. onCreateView wires both managers and the adapters into the grid view. onStart
 * subscribes to channel and broadcast streams: each channel list resets the scroll bounds and
 * requests broadcasts for the visible channels, and each broadcast result updates the time range
 * and scroll window before the programmes reach the adapter. The keys switch between a header
 * mode, where the date button channelName is shown, and a grid mode that shows the title and time
 * labels.
 */
package tv.caldelio.threeready.ui.gridepg.grid.fragment

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import app.binding2.EpgBinding
import app.resources6.R
import app.theme.ThemePrefs
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import epg.BroadcastData
import epg.BroadcastRequest
import epg.EpgDataSource
import parental.ParentalControl
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.SettingKey
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.api.config.model.local.LocalConfig
import tv.caldelio.threeready.api.generic.helper.DateTimeUtils
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.api.pvr.PvrHandler
import tv.caldelio.threeready.api.tv.model.Broadcast
import tv.caldelio.threeready.api.tv.model.TvChannel
import tv.caldelio.threeready.player.PlayerController2
import tv.caldelio.threeready.ui.generic.dialog.PinDialog
import tv.caldelio.threeready.ui.generic.dialog.TimeUpdateListener
import tv.caldelio.threeready.ui.generic.fragment.BaseFragment
import tv.caldelio.threeready.ui.generic.fragment.FragmentStartEntryPoint
import tv.caldelio.threeready.ui.generic.navigation.ContentNavigator
import tv.caldelio.threeready.ui.generic.utils.TimeFormatter
import tv.caldelio.threeready.ui.generic.utils.Translator
import tv.caldelio.threeready.ui.gridepg.details.EpgPreviewDetailsFragment
import tv.caldelio.threeready.ui.gridepg.grid.view.BroadcastDataSource
import tv.caldelio.threeready.ui.gridepg.grid.view.EpgBroadcastListener
import tv.caldelio.threeready.ui.gridepg.grid.view.EpgChannelAdapter
import tv.caldelio.threeready.ui.gridepg.grid.view.GridEpgView
import tv.caldelio.threeready.ui.gridepg.grid.view.GridRangeListener
import tv.caldelio.threeready.ui.gridepg.grid.view.GridScrollPosition
import tv.caldelio.threeready.ui.gridepg.grid.view.TimeManager
import tv.caldelio.threeready.ui.gridepg.grid.view.TimeTickReceiver
import tv.caldelio.threeready.ui.utils.ThemeDrawables

/**
 * Implements TimeUpdateListener so that onTimeUpdated can move the grid's virtual time and reload
 * data when that time leaves the loaded range.
 */
class EpgGridFragment : BaseFragment(), TimeUpdateListener {

    /**
     * Created in onCreate, which runs before onCreateView hands it to the grid view, so it is set
     * by the time the view is wired.
     */
    private var broadcastAdapter: GridEpgView? = null
    private val translator = Components.get(Translator::class.java)
    private val navigator = Components.get(ContentNavigator::class.java)
    private val localConfig = Components.get(LocalConfig::class.java)
    private val layoutConfig = Components.get(LayoutConfig::class.java)
    private val timeManager = Components.get(TimeManager::class.java)
    private val boundsManager = Components.get(GridScrollPosition::class.java)
    private val epgDataSource = Components.get(EpgDataSource::class.java)
    private val pvrHandler = Components.get(PvrHandler::class.java)
    private val playerController = Components.get(PlayerController2::class.java)
    private val parentalControl = Components.get(ParentalControl::class.java)
    private val themePrefs = Components.get(ThemePrefs::class.java)
    /**
     * Read once when the fragment is constructed. It picks the light or dark colours in
     * updateTimeLabels and is passed to BroadcastDataSource.
     */
    private var useAlternateColors: Boolean = themePrefs.isLightTheme

    /**
     * Belongs to the grid view, so it is null whenever binding is null: before onCreateView and
     * after onDestroyView.
     */
    private val channelAdapter: EpgChannelAdapter?
        get() {
            return binding?.epgView?.channelAdapter
        }

    /**
     * Set when a broadcast is opened with Enter or center. scrollToSelectedChannel gives it first
     * priority when channels are next delivered.
     */
    private var selectedChannelId: String? = null

    /**
     * Assigned only by initTimeLabels during onViewCreated. setTimeLabelsVisible and
     * updateTimeLabels throw UninitializedPropertyAccessException if they run before that.
     */
    private lateinit var timeLineLabels: Array<TextView>

    /**
     * Recreated in onStart and disposed and nulled in onStop. The observers add their
     * subscriptions only while it is non-null.
     */
    private var disposable: CompositeDisposable? = null
    private var binding: EpgBinding? = null
    private var broadcastListener: EpgBroadcastListener? = null
    /**
     * Registered in onCreate and unregistered in onDestroy, so it spans the whole fragment
     * lifetime, not just the view lifetime.
     */
    private var timeTickReceiver: TimeTickReceiver? = null

    /**
     * Grid mode shows the title and time labels and hides the channelName button. Header mode does
     * the reverse. INVISIBLE keeps each view's layout space, so toggling does not reflow the
     * screen.
     */
    private fun setTimeLabelsVisible(visible: Boolean) {
        binding?.programTitle?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        for (label in timeLineLabels) {
            label.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        }
        binding?.channelName?.visibility = if (visible) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Builds a window from focusTime minus the refresh timeout to focusTime plus the stale
     * timeout, clamped to the TimeManager limits. Example: focus 12:00, refresh 1 h, stale 3 h and
     * a lower limit of 11:30 give 11:30–15:00.
     */
    private fun loadBroadcasts(focusTime: Long) {
        // check time range
        if (channelAdapter?.isEmpty == true) {
            return
        }
        val refreshTimeout: Long = localConfig.cacheSettings.getRefreshTimeout(TimeUnit.MILLISECONDS)
        val staleTimeout: Long = localConfig.cacheSettings.getStaleTimeout(TimeUnit.MILLISECONDS)
        var startTime = focusTime - refreshTimeout
        if (startTime < timeManager.lowerLimit) {
            startTime = timeManager.lowerLimit
        }
        var endTime = focusTime + staleTimeout
        if (endTime > timeManager.upperLimit) {
            endTime = timeManager.upperLimit
        }
        // Skips the request when the clamped window equals the bounds already loaded, unless a
        // scroll animation is running and the visible channels may have changed.
        if (startTime == timeManager.getLowerBound() && endTime == timeManager.getUpperBound() && !boundsManager.isAnimating) {
            return
        }

        // request new data
        binding?.epgView?.setStatus(EpgDataSource.LoadStatus.Loading)
        val startOffset = boundsManager.getStartOffset()
        // The earlier check returns only on a non-null empty adapter, so a null adapter reaches
        // this !! and throws. Callers therefore need the view to exist.
        val channelIds = channelAdapter?.getChannelIdsInRange(boundsManager.getVisibleRange())!!
        // The result arrives asynchronously through the observer set up in observeBroadcasts.
        epgDataSource.loadBroadcasts(BroadcastRequest(startTime, endTime, startOffset, *channelIds))
    }

    /**
     * Sets calendar to time, writes the date label into both header views, then fills the four
     * time labels from successive calendar steps. Example: with a start of 14:00 and a step of 30
     * minutes, the labels read 14:00, 14:30, 15:00, 15:30.
     */
    private fun updateTimeLabels(
        calendar: Calendar,
        time: Long,
    ) {
        calendar.timeInMillis = time

        val dateLabel: String = TimeFormatter.formatCurrentDateLabel(time, translator)
        binding?.programTitle?.text = dateLabel
        // In light mode the date title uses primaryTextColorLight, while the time labels below use
        // secondaryTextColorLight. Dark mode uses primaryTextColorDark for both.
        if (useAlternateColors){
            val dialogTextColor = layoutConfig?.primaryTextColorLight
            dialogTextColor?.let { binding?.programTitle?.setTextColor(it.toInt()) }
        }else {
            val dialogTextColor = layoutConfig?.primaryTextColorDark
            dialogTextColor?.let { binding?.programTitle?.setTextColor(it.toInt()) }
        }

        binding?.channelName?.text = dateLabel
        binding?.channelName?.setTextColor(ThemeDrawables.getTextColorList(layoutConfig))
        binding?.channelName?.background = ThemeDrawables.getRippleDrawable(layoutConfig)

        for (timeLineLabel in timeLineLabels) {
            // Locale.US keeps the digits ASCII, so the comparison with MIDNIGHT_LABEL works
            // whatever the device locale is.
            var timeSlot = SimpleDateFormat("HH:mm", Locale.US).format(calendar.timeInMillis)
            if (MIDNIGHT_LABEL == timeSlot) {
                timeSlot = DateTimeUtils.formatMidnightLabel(calendar, translator)
            }
            timeLineLabel.text = timeSlot
            if (useAlternateColors) {
                val dialogTextColor = layoutConfig.secondaryTextColorLight
                dialogTextColor?.let { timeLineLabel.setTextColor(it.toInt()) }
            } else {
                val dialogTextColor = layoutConfig.primaryTextColorDark
                dialogTextColor?.let { timeLineLabel.setTextColor(it.toInt()) }
            }
            calendar.add(Calendar.MINUTE, localConfig.appSettings.getSearchLimit())
        }
    }

    /**
     * Returns to header mode: focus moves to the date button and the grid's selection highlight is
     * cleared.
     */
    private fun hideEpgOverlay() {
        setTimeLabelsVisible(false)
        binding?.channelName?.requestFocus()
        binding?.epgView?.refreshSelection(false)
    }

    /**
     * Handles each broadcast result. An empty programme list only sets NoInformation and leaves
     * the range, window and adapter untouched. Otherwise the time range and scroll window are
     * taken from the request echoed in the result before the programmes are handed to the adapter.
     */
    private fun observeBroadcasts() {
        epgDataSource.observeBroadcasts(object : Observer<BroadcastData> {
            override fun onSubscribe(d: Disposable) {
                disposable?.let { it.add(d) }
            }

            override fun onNext(broadcastData: BroadcastData) {
                if (broadcastData.programs.isEmpty()) {
                    binding?.epgView?.setStatus(EpgDataSource.LoadStatus.NoInformation)
                    return
                }
                binding?.epgView?.setStatus(broadcastData.loadStatus)
                timeManager.setRange(broadcastData.request.lowerBound, broadcastData.request.upperBound)
                boundsManager.updateWindow(broadcastData.request.startOffset)
                broadcastAdapter?.setPrograms(broadcastData.programs)
            }

            // RxJava treats onError as terminal, so this subscription gets no further results
            // until onStart subscribes again.
            override fun onError(throwable: Throwable) {
                Log.e(TAG, "Error while retrieving EPG data: $throwable")
                binding?.epgView?.setStatus(EpgDataSource.LoadStatus.NoInformation)
            }

            override fun onComplete() {}
        })
    }

    /**
     * Each channel emission replaces the adapter's channels, resets the scroll bounds, requests
     * broadcasts for the visible channels over the current time bounds, and then scrolls to the
     * preferred channel.
     */
    private fun observeChannels() {
        epgDataSource.observeChannels(object : Observer<List<TvChannel>> {
            override fun onSubscribe(d: Disposable) {
                disposable?.let { it.add(d) }
            }

            override fun onNext(channels: List<TvChannel>) {
                channelAdapter?.setChannels(channels)
                // With no channels, nothing is reset or requested, and the grid keeps whatever
                // status it had.
                if (channelAdapter?.isEmpty == true) {
                    return
                }

                val channelCount: Int = channels.size
                // -1 is passed to reset when the view is gone and no carousel position is
                // available.
                val startChannelCarouselPosition = binding?.epgView?.startChannelCarouselPosition ?: -1
                boundsManager.reset(channelCount, startChannelCarouselPosition)
                // request programs
                val request = BroadcastRequest(
                    timeManager.getLowerBound(),
                    timeManager.getUpperBound(),
                    boundsManager.getStartOffset(),
                    *channelAdapter?.getChannelIdsInRange(boundsManager.getVisibleRange())!!
                )
                binding?.epgView?.setStatus(EpgDataSource.LoadStatus.Loading)
                epgDataSource.loadBroadcasts(request)
                scrollToSelectedChannel()
            }

            override fun onError(throwable: Throwable) {
                Log.e(TAG, "Error while retrieving Channels: $throwable")
            }

            override fun onComplete() {}
        })
    }

    /**
     * Picks a row in priority order: the channel last opened here, then the player's current
     * channel, then the stored last-played channel with default "0". The result is clamped to at
     * least 0. Example: if neither the opened channel nor the last-played one is in the list, both
     * lookups give -1 and the grid shows row 0.
     */
    private fun scrollToSelectedChannel() {
        var channelInGridPosition: Int
        if (selectedChannelId != null) {
            channelInGridPosition = channelAdapter?.indexOfChannel(selectedChannelId) ?: -1
        } else if (playerController != null) {
            channelInGridPosition = channelAdapter?.indexOfChannel(playerController.currentChannelId) ?: -1
        } else {
            channelInGridPosition = -1
        }

        // Fall back to the last played channel.
        if (channelInGridPosition < 0) {
            channelInGridPosition = channelAdapter?.indexOfChannel(SettingKey.lastPlayedTvChannel.getStringValue(context, "0")) ?: -1
        }
        // show first available channel
        channelInGridPosition = channelInGridPosition.coerceAtLeast(0)
        binding?.epgView?.setChannelPosition(channelInGridPosition)
    }

    /**
     * Inflates through LayoutInflater.from(context) without the container, then gives the grid
     * view a new channel adapter, the broadcast adapter made in onCreate, both managers, a
     * now-line view and the listener.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = EpgBinding.inflate(LayoutInflater.from(context))

        binding?.epgView?.let {
            it.channelAdapter = EpgChannelAdapter()
            it.setBroadcastAdapter(broadcastAdapter)
            it.setTimeManager(timeManager)
            it.setBoundsManager(boundsManager)
            it.setNowLineView(
                LayoutInflater.from(it.context).inflate(R.layout.epg_now_line, it, false)
            )
            it.setEpgListener(EpgViewListener())
        }

        pvrHandler.refreshRecordings()

        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        requireContext().unregisterReceiver(timeTickReceiver)
    }

    /**
     * Detaching the window listener stops the shared TimeManager from calling updateTimeLabels on
     * views that no longer exist.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        timeManager.setWindowListener(null)
        binding = null
    }

    /**
     * In grid mode the first call only returns to header mode and reports true. In header mode, or
     * with no binding, the base class decides.
     */
    override fun isFullscreenPlayer(): Boolean {
        if (binding?.channelName?.isVisible == false) {
            hideEpgOverlay()
        } else {
            return super.isFullscreenPlayer()
        }
        return true
    }

    /**
     * Channel up/down key-downs are always consumed. Other keys go to the grid only in grid mode
     * and are otherwise left unhandled.
     */
    override fun handleKeyDown(keyEvent: KeyEvent): Boolean {
        if (keyEvent.keyCode == KeyEvent.KEYCODE_CHANNEL_UP || keyEvent.keyCode == KeyEvent.KEYCODE_CHANNEL_DOWN) {
            return true
        } else if (binding?.channelName?.isVisible == false) {
            // Delegate to focused view
            return binding?.epgView?.handleKeyDown(keyEvent) ?: false
        }
        return false
    }

    /**
     * DPAD_DOWN in header mode enters grid mode. In grid mode it, like unlisted keys, is passed to
     * the grid view. Enter or center opens the focused broadcast's details.
     */
    override fun handleKeyUp(keyEvent: KeyEvent): Boolean {
        when (keyEvent.keyCode) {
            KeyEvent.KEYCODE_DPAD_DOWN -> if (binding?.channelName?.visibility == View.VISIBLE) {
                setTimeLabelsVisible(true)
                binding?.epgView?.refreshSelection(true)
            } else {
                binding?.epgView?.handleKeyUp(keyEvent)
            }
            KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> {
                // Without a selected channel the key is reported as unhandled.
                val selectedChannel = binding?.epgView?.selectedChannel ?: return false
                selectedChannelId = selectedChannel.id

                val selectedBroadcast = binding?.epgView?.selectedBroadcast
                // For a blocked broadcast the details open only from the onPinEntered callback.
                // The entered PIN is not examined here.
                if (parentalControl.isBlocked(selectedBroadcast)) {
                    navigator.showPinChangeScreen(object : PinDialog.PinCallback {
                        override fun onPinEntered(enteredPin: String) {
                            navigator.showDetailForBroadcast(FragmentStartEntryPoint.EPG_FRAGMENT, selectedBroadcast)
                        }
                    })
                } else {
                    navigator.showDetailForBroadcast(FragmentStartEntryPoint.EPG_FRAGMENT, selectedBroadcast)
                }
            }
            KeyEvent.KEYCODE_CHANNEL_UP, KeyEvent.KEYCODE_CHANNEL_DOWN -> {
                // Just consume the key down.
            }
            else ->
                // Delegate to focused view.
                return binding?.epgView?.handleKeyUp(keyEvent) ?: false
        }
        return true
    }

    /**
     * Each start gets a fresh CompositeDisposable, so the subscriptions disposed in onStop are
     * replaced rather than resumed.
     */
    override fun onStart() {
        super.onStart()

        if (disposable == null) {
            disposable = CompositeDisposable()
        }

        observeChannels()
        observeBroadcasts()
    }

    override fun onStop() {
        super.onStop()
        disposable?.dispose()
        disposable = null
    }

    /**
     * Time labels need binding, so they are set up here rather than in onCreate. Clicking the date
     * button opens the target dialog at the TimeManager's start time.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Show selected program details
        showPreviewDetails()

        initTimeLabels()
        binding?.epgView?.clearBroadcasts()

        binding?.channelName?.setOnClickListener {
            navigator.showTargetDialog(this, timeManager.getStartTime())
        }
    }

    fun resetEpgPosition() {
        binding?.epgView?.unselectCurrent()
    }

    /**
     * A missing adapter or unknown channel gives -1. Unlike scrollToSelectedChannel, this value is
     * passed on without being clamped to 0.
     */
    fun scrollToChannel(channelId: String?) {
        var position = channelAdapter?.indexOfChannel(channelId)
        if (position == null) {
            position = -1
        }
        binding?.epgView?.setChannelPosition(position)
    }

    /**
     * The grid is focused first, so in header mode the second request leaves focus on the date
     * button.
     */
    override fun restoreFocus() {
        binding?.epgView?.requestFocus()
        if (binding?.channelName?.visibility == View.VISIBLE) {
            binding?.channelName?.requestFocus()
        }
    }

    /**
     * The virtual time is set first so that the range check and updateData both see the new time.
     * A time outside the loaded range triggers loading a window around it.
     */
    override fun onTimeUpdated(now: Long) {
        timeManager.setVirtualTime(now)

        // Load data for the new time if it is out of range.
        if (timeManager.isTimeOutOfRange(now)) {
            loadBroadcasts(now)
        } else {
            binding?.epgView?.updateData()
        }
    }

    /**
     * timeTickReceiver is built on the shared TimeManager, so tick handling does not depend on the
     * view existing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        broadcastAdapter = BroadcastDataSource(requireContext(), useAlternateColors)
        timeManager.resetToNow(System.currentTimeMillis())

        // Register time change receiver
        timeTickReceiver = TimeTickReceiver(timeManager).also {
            requireContext().registerReceiver(it, IntentFilter(Intent.ACTION_TIME_TICK))
        }
    }

    /**
     * 1800000 ms is 30 minutes, so the first label starts on a half-hour boundary counted from the
     * epoch. Example: 14:47:10 becomes 14:30:00 in zones whose offset is a whole number of half
     * hours.
     */
    private fun initTimeLabels() {
        val binding = binding?:return
        timeLineLabels = arrayOf(
            binding.layoutEpgBrowserViewTextViewTime1,
            binding.layoutEpgBrowserViewTextViewTime2,
            binding.layoutEpgBrowserViewTextViewTime3,
            binding.layoutEpgBrowserViewTextViewTime4
        )

        val calendar = Calendar.getInstance()
        // Align the start time to the half-hour slot.
        val timeSlot = timeManager.getStartTime() - timeManager.getStartTime() % 1800000L
        updateTimeLabels(calendar, timeSlot)
        timeManager.setWindowListener(object : GridRangeListener {
            override fun onRangeChanged(
                begin: Long,
                end: Long,
            ) {
                // The shared TimeManager can report range changes while the fragment is not
                // attached, so labels are updated only while it is added to an activity.
                if (isAdded && activity != null) {
                    updateTimeLabels(calendar, begin)
                }
            }
        })
    }

    /**
     * The tag check adds the preview fragment only once. broadcastListener is assigned only when
     * the fragment is newly added here.
     */
    private fun showPreviewDetails() {
        // Add preview details as child fragment.
        if (childFragmentManager.findFragmentByTag(PREVIEW_DETAILS_TAG) == null) {
            val fragment: EpgPreviewDetailsFragment = EpgPreviewDetailsFragment.newInstance()
            broadcastListener = fragment.previewView
            childFragmentManager
                .beginTransaction()
                .add(R.id.epg_preview_details_container, fragment, PREVIEW_DETAILS_TAG)
                .commit()
        }
    }

    /**
     * Listener for the EpgView events.
     */
    private inner class EpgViewListener : EpgBroadcastListener {
        /**
         * Forwards grid clicks to the preview view so that it shows the clicked broadcast.
         */
        override fun onBroadcastClick(
            channel: TvChannel?,
            broadcast: Broadcast,
        ) {
            Log.d(TAG, "onBroadcastChanged: $broadcast")
            broadcastListener?.onBroadcastClick(channel, broadcast)
        }

        /**
         * Focus changes reload only when the TimeManager asks for it or a scroll animation is
         * running, and loadBroadcasts may still skip an unchanged window.
         */
        override fun onBroadcastFocused(
            channelPosition: Int,
            broadcast: Broadcast,
            focusTime: Long,
        ) {
            if (timeManager.isReloadRequired() || boundsManager.isAnimating) {
                loadBroadcasts(focusTime)
            }
        }
    }

    companion object {
        private val TAG: String = LogTag.tagFor(EpgGridFragment::class.java)

        /**
         * Used by showPreviewDetails to find an existing preview fragment in the child fragment
         * manager.
         */
        const val PREVIEW_DETAILS_TAG: String = "Preview details"

        /**
         * Matched against the Locale.US "HH:mm" output to swap in the localized midnight label.
         */
        private const val MIDNIGHT_LABEL = "00:00"
    }
}
