/*
 * Shows one channel's broadcasts as a leanback vertical list that switches between an expanded
 * grid and a collapsed state, loads each channel's program window from tvHandler, and turns Enter
 * presses into tuning or into opening a detail page. Channel changes, refreshes and reconnects all
 * end in onChannelWindowChanged, which stores from and to and then either starts an Rx load or
 * shows a single no-info item. Each load result goes through setAdapterData and
 * applyScrollPosition, which scroll to the live broadcast or to initScrollReferenceTime and may
 * call loadProgramsAt again. Selection changes are debounced through a shared pendingRunnable.
 * Enter presses made while the scrolling view is visible wait in keyClickPending until the next
 * load has been handled. Detaching removes the selection listener, the timer, the pending runnable
 * and both subscriptions.
 */
package tv.caldelio.threeready.ui.epg.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.recyclerview.widget.RecyclerView
import app.binding2.GuideGridBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import parental.ParentalControl
import app.resources6.R
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.generic.helper.DateTimeUtils
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.api.tv.ChannelType
import tv.caldelio.threeready.api.tv.model.Broadcast
import tv.caldelio.threeready.api.tv.model.TvChannel
import tv.caldelio.threeready.data.generic.helper.RxSchedulers
import tv.caldelio.threeready.data.tv.model.DummyBroadcast
import tv.caldelio.threeready.data.tv.model.NoInfoBroadcast
import tv.caldelio.threeready.player.PlayerController2
import tv.caldelio.threeready.player.contract.PlaybackDomain
import tv.caldelio.threeready.reporting.analytics.model.PlaybackEventAction
import tv.caldelio.threeready.reporting.log.UiEventReporter
import tv.caldelio.threeready.ui.generic.dialog.PinDialog
import tv.caldelio.threeready.ui.generic.fragment.FragmentStartEntryPoint
import tv.caldelio.threeready.ui.generic.navigation.BaseNavigationFragment
import tv.caldelio.threeready.ui.generic.utils.InactivityTimer
import tv.caldelio.threeready.ui.generic.utils.TimeFormatter

/**
 * Relies on state inherited from ProgramGuideView (adapter, from, to, selectedChannel, the window
 * boundaries), which the methods below read and overwrite in place.
 */
open class MiniExpandableProgramGuideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ProgramGuideView(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Debounces focus changes so that fast D-pad scrolling does not start a program load for every
     * row passed.
     */
    private val gridSelectionListener = object : OnChildViewHolderSelectedListener() {
        override fun onChildViewHolderSelected(
            parent: RecyclerView,
            v: RecyclerView.ViewHolder?,
            position: Int,
            subposition: Int
        ) {
            super.onChildViewHolderSelected(parent, v, position, subposition)

            // Skips repeated callbacks for the same row and all callbacks while fastScrolling is
            // set.
            if (lastScrollPosition == position || fastScrolling) {
                return
            }

            fun clearPendingRunnable() {
                pendingRunnable = null
            }

            // With no delayed runnable pending, the selection is handled at once and a runnable
            // that only clears the slot is posted. Any selection arriving within SCROLL_DELAY_MS
            // cancels that runnable and posts one that handles the latest position when the delay
            // ends. Example: rows 3, 4 and 5 selected at 0, 50 and 100 ms; row 3 loads at once,
            // and row 5 loads at about 300 ms.
            if (pendingRunnable == null) {
                updateSelectedBroadcast(position)
                pendingRunnable = Runnable {
                    clearPendingRunnable()
                }
            } else {
                handler.removeCallbacks(pendingRunnable)
                pendingRunnable = Runnable {
                    if (fastScrolling) {
                        return@Runnable
                    }

                    updateSelectedBroadcast(position)
                    pendingRunnable = null
                }
            }

            // Posted in both branches, so pendingRunnable is non-null until a posted runnable has
            // run or been removed.
            handler.postDelayed(pendingRunnable, SCROLL_DELAY_MS)
            lastScrollPosition = position
        }

        // Reload the program window around the newly selected broadcast.
        private fun updateSelectedBroadcast(position: Int) {
            // An on-air broadcast reloads around the current time. Any other broadcast uses its
            // start, and a start of 0 falls back to NO_REFERENCE_TIME. Channels without EPG data
            // are left alone.
            val broadcast = getBroadcastAt(position) ?: return
            if (selectedChannel?.isEpgAvailable == true) {
                if (broadcast.isOnAir()) {
                    loadProgramsAt(NO_REFERENCE_TIME)
                } else {
                    loadProgramsAt(
                        if (broadcast.start != 0L) broadcast.start else NO_REFERENCE_TIME
                    )
                }
            }
        }
    }

    /**
     * Looked up from Components while the view is being constructed, so these types must be
     * registered before the view is inflated.
     */
    private val playbackDetailsManager: PlayerController2 =
        Components.get(PlayerController2::class.java)
    private val parentalControlManager: ParentalControl =
        Components.get(ParentalControl::class.java)
    private val navigator = Components.get(BaseNavigationFragment::class.java)

    /**
     * Shared between the selection listener and onDetachedFromWindow, which removes it from the
     * handler.
     */
    private var pendingRunnable: Runnable? = null
    /**
     * Set when Enter is released while the scrolling view is visible; handlePendingKeyClick uses
     * it after the next load result.
     */
    private var keyClickPending = false
    /**
     * Read by the selection listener, the delayed runnable and the load observer, which all do
     * nothing while it is true; this class never sets it.
     */
    protected var fastScrolling = false

    /**
     * Starts as an empty disposable, so the first dispose call in tuneToSelectedChannel has
     * nothing to cancel.
     */
    private var tuneDisposable = Disposable.empty()
    private var loadDisposable: Disposable? = null

    private var tvGuideStateListener: TvGuideStateListener? = null
    /**
     * Starts at -1 so that the first selection of any row is never taken for a repeat.
     */
    private var lastScrollPosition = -1

    /**
     * Position parameter to initialize the program guide's scroll position when showing.
     * If the time reference is {@value #NO_REFERENCE_TIME}, than the grid should be
     * scrolled to the currently live broadcast.
     */
    var initScrollReferenceTime = NO_REFERENCE_TIME

    /**
     * Only read here: toggleExpanded and onChannelSelectionChanged branch on it but never flip it.
     */
    var shouldExpandProgramGuide = false

    private val inactivityListener =
        InactivityTimer.InactivityListener { onCollapseTimeout() }

    /**
     * Idle delay comes from the mini EPG start offset in appConfig, or AUTO_COLLAPSE_DEFAULT_MS
     * when there are no settings; when it fires it runs onCollapseTimeout.
     */
    private var autoCollapseTimer = InactivityTimer(
        appConfig.miniEpgSettings?.getStartOffset() ?: AUTO_COLLAPSE_DEFAULT_MS, inactivityListener
    )

    /**
     * Null only if inflation failed, so every access below goes through safe calls.
     */
    protected var binding: GuideGridBinding? = null

    private val programGuideGrid: MiniExpandableProgramGuideGridView?
        get() = binding?.gridView


    /**
     * Resolves the focused grid row to its adapter position; with no holder the position is -1,
     * which getBroadcastAt turns into null.
     */
    val selectedBroadcast: Broadcast?
        get() {
            val focusedChild = binding?.gridView?.focusedChild ?: return null
            val holder = binding?.gridView?.getChildViewHolder(
                focusedChild
            )
            val position = holder?.bindingAdapterPosition ?: -1

            return getBroadcastAt(position)
        }

    /**
     * Null when the binding is missing; callers compare with true or false, so a null value
     * matches neither branch.
     */
    protected val isGridFocused: Boolean?
        get() = binding?.gridView?.isExpanded()

    init {
        binding = GuideGridBinding.inflateInto(LayoutInflater.from(context), this)

        // A window offset percent of 0 plus a fixed pixel offset keeps the focused row at a
        // constant distance from the top edge. Fixed size and no item animator stop the rows from
        // animating whenever the list is replaced.
        programGuideGrid?.let { programGuideGrid ->
            programGuideGrid.setHasFixedSize(true)
            programGuideGrid.itemAnimator = null
            programGuideGrid.adapter = itemBridgeAdapter

            programGuideGrid.windowAlignmentOffsetPercent = 0.0f
            programGuideGrid.windowAlignmentOffset =
                programGuideGrid.resources.getDimensionPixelSize(
                    R.dimen.program_guide_window_alignment_offset
                )
            programGuideGrid.itemAlignmentOffset =
                programGuideGrid.resources.getDimensionPixelOffset(
                    R.dimen.program_guide_item_alignment_offset
                )
        }

        // Title and subtitle get the same translated arrow label, both in bold.
        binding?.titleView?.let { programGuideUpText ->
            programGuideUpText.text = translator[
                "SCREEN_MINI_EPG_PROGRAM_GUIDE_ARROW"
            ]
            programGuideUpText.setTypeface(
                programGuideUpText.typeface, Typeface.BOLD
            )
        }
        binding?.subtitleView?.let { programGuideDownText ->
            programGuideDownText.text = translator[
                "SCREEN_MINI_EPG_PROGRAM_GUIDE_ARROW"
            ]
            programGuideDownText.setTypeface(
                programGuideDownText.typeface, Typeface.BOLD
            )
        }
    }

    /**
     * Builds a one-item list whose NoInfoBroadcast spans the current from and to. It must
     * therefore be called after from and to are updated, and its id joins the channel id and from
     * with a dot.
     */
    private fun createNoInfoList(channel: TvChannel): List<Any> {
        val programId = channel.id + "." + from
        return listOf(
            NoInfoBroadcast(
                programId,
                translator["EPG_NO_INFO"],
                channelId = channel.id,
                start = from,
                end = to
            )
        )
    }

    /**
     * Cancels any load in flight, so an older result cannot overwrite the list.
     */
    protected fun disposeLoad() {
        RxSchedulers.disposeQuietly(loadDisposable)
    }

    /**
     * Acts only when the grid is not expanded and a TV or radio channel is selected. It restarts
     * the idle timer, reports the view, fades the grid in, unlocks focus and reloads around
     * initScrollReferenceTime.
     */
    protected open fun collapse(animate: Boolean) {
        if (isGridFocused == false && selectedChannel != null) {
            when (selectedChannel?.channelType) {
                ChannelType.TV, ChannelType.RADIO -> {
                    autoCollapseTimer.start()
                    UiEventReporter.reportMiniEpgView(UiEventReporter.ScreenType.TV_GUIDE.name)
                    tvGuideStateListener?.onGuideCollapsed()
                    binding?.gridView?.fadeIn(animate)

                    tvProgramGuidePresenter.setFocusLocked(false)

                    loadProgramsAt(initScrollReferenceTime)
                }
                else -> {}
            }
        }

        // Hide the arrows and their hints while the guide is expanded.
        if (isGridFocused == true) {
            // Visibility is changed directly here without animation, while expand restores these
            // views.
            binding?.apply {
                iconView.visibility = GONE
                titleView.visibility = GONE
                badgeView.visibility = GONE
                subtitleView.visibility = GONE
            }
        }
    }

    /**
     * Defers the click on the selected broadcast until handlePendingKeyClick runs.
     */
    protected fun schedulePendingKeyClick() {
        keyClickPending = true
    }

    /**
     * Runs after each non-fast-scrolling load result, so an Enter press held in keyClickPending
     * acts on the list that was just loaded.
     */
    protected open fun handlePendingKeyClick() {
        if (keyClickPending) {
            postSelectedBroadcastAction()
            keyClickPending = false
        }
    }

    /**
     * Look up broadcast item being selected from the adapter.
     */
    fun getBroadcastAt(position: Int): Broadcast? {
        // Returns null for -1, for positions past the adapter size and for date header entries,
        // which are Long values, not Broadcast.
        return if (position == -1 || position > adapter.size() || adapter.get(position) !is Broadcast) {
            null
        } else adapter.get(position) as Broadcast
    }

    /**
     * Decide if the mini program guide needs to be expanded or collapsed, and run that animation.
     */
    fun toggleExpanded() {
        // The flag is not changed here, so repeated calls keep taking the same branch until
        // something outside sets shouldExpandProgramGuide.
        if (shouldExpandProgramGuide) {
            collapse(false)
        } else {
            expand(false)
        }
    }

    /**
     * Load the program list for the selected channel.
     *
     * @param referenceTime
     *            Time position for computing the time window boundaries. If the time reference
     *            is {@value #NO_REFERENCE_TIME}, than the grid will be
     *            scrolled to the currently live broadcast.
     */
    protected open fun loadProgramsAt(referenceTime: Long) {
        // Only a false value returns early; a null value from a missing binding still lets the
        // load run.
        if (isGridFocused == false) {
            return
        }
        initScrollReferenceTime = referenceTime
        // NO_REFERENCE_TIME stays stored in initScrollReferenceTime, so the later scroll goes to
        // the live broadcast, while the window is centred on the current time.
        val timestamp = if (NO_REFERENCE_TIME == referenceTime) {
            System.currentTimeMillis()
        } else referenceTime

        val cacheSettings = localConfig.cacheSettings
        // Half the sum of the cache stale timeout and write delay pads each side of the reference
        // time. Example: 2 h stale and 0 write delay give 1 h, so 14:30 becomes a window from
        // 13:30 to 15:30 before snapping to whole hours, about 13:00 to 16:00.
        val windowPadding = (cacheSettings.getStaleTimeout(TimeUnit.MILLISECONDS) + cacheSettings.getWriteDelay(TimeUnit.MILLISECONDS)) / 2
        // The start is clamped into the past to future boundary range, so it can never fall before
        // the past boundary or after the future boundary.
        val fromTime = DateTimeUtils.newTimeOffsetCalculator()
            .setTimeInMillis(timestamp - windowPadding)
            .truncate(TimeUnit.HOURS).timeInMillis.run {
                programGuideFutureWindowBoundary.coerceAtMost(
                    programGuidePastWindowBoundary.coerceAtLeast(this))
            }
        // The end is clamped the same way, with the order of the two clamps reversed.
        val toTime = DateTimeUtils.newTimeOffsetCalculator()
            .setTimeInMillis(timestamp + windowPadding)
            .roundUp(TimeUnit.HOURS).timeInMillis.run {
                programGuidePastWindowBoundary.coerceAtLeast(
                    programGuideFutureWindowBoundary.coerceAtMost(this))
            }
        // Reloads only when the window actually changes. This ends the cycle in which
        // setAdapterData scrolls, the scroll calls loadProgramsAt, and loadProgramsAt could load
        // again.
        if (toTime != to || fromTime != from) {
            selectedChannel?.let { onChannelWindowChanged(it, fromTime, toTime) }
        }
    }

    /**
     * Called after every adapter update and from expand, so the scroll target always comes from
     * the most recent initScrollReferenceTime.
     */
    private fun applyScrollPosition() {
        if (initScrollReferenceTime == NO_REFERENCE_TIME) {
            // scroll to live broadcast
            scrollToLiveBroadcast()
        } else {
            // scroll to the broadcast at the reference time
            scrollToTime(initScrollReferenceTime)
        }
    }

    /**
     * Set the given items to the adapter and restore the scroll position.
     */
    private fun setAdapterData(broadcastList: List<Any>) {
        adapter.setItems(broadcastList, null)
        applyScrollPosition()
    }

    /**
     * Scrolls to the first on-air broadcast and schedules a refresh for it; if no item is on air,
     * nothing happens.
     */
    private fun scrollToLiveBroadcast() {
        for (i in 0 until adapter.size()) {
            // The elvis binds only to null, so non-Broadcast items such as date headers are
            // skipped with continue.
            val item = if (adapter.get(i) is Broadcast) adapter.get(i) as Broadcast else null
                ?: continue

            if (item.isOnAir()) {
                programGuideGrid?.scrollToPosition(i)
                // Recentres the window on the current time; the change check in loadProgramsAt
                // stops this from looping.
                loadProgramsAt(
                    NO_REFERENCE_TIME
                )

                scheduleRefreshAt(item)
                return
            }
        }
    }

    /**
     * Returns early when the list is empty or begins with a non-Broadcast item such as the date of
     * a header.
     */
    private fun scrollToTime(time: Long) {
        if (adapter.size() == 0 || adapter.get(0) !is Broadcast) {
            return
        }

        for (i in 0 until adapter.size()) {
            val broadcast = if (adapter.get(i) is Broadcast) adapter.get(i) as Broadcast else null
            // Only the first Broadcast whose start is at or before the time, and which passes the
            // startTime test, is scrolled to, with a smooth scroll.
            if (broadcast == null || broadcast.start > time || broadcast.startTime <= time) {
                continue
            }

            loadProgramsAt(time)
            programGuideGrid?.smoothScrollToPosition(i)

            if (broadcast.isOnAir()) {
                scheduleRefreshAt(broadcast)
            }
            return
        }

        // select last broadcast - if the time is after the last one
        if (time > System.currentTimeMillis()) {
            // No broadcast matched, so a future time jumps to the last row and a past time jumps
            // to the first row.
            programGuideGrid?.scrollToPosition(adapter.size() - 1)
        } else {
            programGuideGrid?.scrollToPosition(0)
        }
    }

    /**
     * Central reload path: it overwrites from and to, cancels the previous load, and then either
     * fetches broadcasts or shows the no-info item for channels without EPG.
     */
    override fun onChannelWindowChanged(channel: TvChannel, windowStart: Long, windowEnd: Long) {
        Log.d(
            TAG,
            "Load programs. Channel " + channel.name + ", from " + DateTimeUtils.formatFileDateTime(
                windowStart
            ) + ", to " + DateTimeUtils.formatFileDateTime(
                windowEnd
            )
        )

        // Update the program list time range.
        from = windowStart
        to = windowEnd

        // Preload program list.
        RxSchedulers.disposeQuietly(loadDisposable)
        if (channel.isEpgAvailable) {
            loadProgramsSafely(channel)
        } else {
            setAdapterData(createNoInfoList(channel))
        }
    }

    /**
     * Reloads only while the grid is expanded, passing the current time as both window ends.
     */
    override fun onRefresh() {
        if (isGridFocused == true) {
            selectedChannel?.let {
                onChannelWindowChanged(it, System.currentTimeMillis(), System.currentTimeMillis())
            }
        }
    }

    /**
     * Skips the request when the adapter already shows the full-range no-info item for this
     * channel, which stops the widen-and-retry step below from repeating forever.
     */
    @Throws(IllegalArgumentException::class)
    private fun loadPrograms(channel: TvChannel) {
        if (hasOnlyNoInfoFor(channel.id)) return

        tvHandler.getBroadcastsForChannels(
            from,
            to, programGuidePastWindowBoundary, programGuideFutureWindowBoundary,
            translator["MODULE_CARD_LOADING"],
            translator["EPG_NO_INFO"],
            channel.id!!
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<List<Broadcast?>> {
                override fun onNext(broadcasts: List<Broadcast?>) {
                    // Results that arrive during fast scrolling are dropped, and any pending key
                    // click stays held too.
                    if (fastScrolling) return

                    Log.d(TAG, "Loaded " + broadcasts.size + " broadcasts")
                    if (broadcasts.isEmpty()) {
                        setAdapterData(createNoInfoList(channel))
                        return
                    }
                    val list: MutableList<Any> = ArrayList()
                    // hasData counts real broadcasts; hasNoInfo looks for items marked isNew,
                    // which the click handlers also treat as no-info items.
                    val hasData = broadcasts.any { it !is DummyBroadcast && it != null && !it.isNew }
                    val hasNoInfo = broadcasts.any { it != null && it.isNew }
                    if (hasData) {
                        // Insert date headers between days.
                        broadcasts.forEachIndexed { i, b2 ->
                            if (b2 != null) {
                                list.add(b2)
                            }
                            // A day change between neighbours inserts the next broadcast's start
                            // as a Long header. Example: Mon 23:00 followed by Tue 00:30 gives
                            // [Mon item, Tue start, Tue item].
                            if (i != broadcasts.size - 1) {
                                val nextDayBroadcast = broadcasts[i + 1]
                                if (b2 != null && nextDayBroadcast != null) {
                                    val days = TimeFormatter.getDaysBetween(
                                        b2.start,
                                        nextDayBroadcast.start
                                    )
                                    if (days != 0) {
                                        list.add(nextDayBroadcast.start)
                                    }
                                }
                            }
                        }
                        setAdapterData(list)
                        // Replays a key event that was stored earlier against the new list, then
                        // clears it so it runs only once.
                        keyEvent?.apply {
                            dispatchKeyEvent(this)
                            keyEvent = null
                        }
                    } else if (hasNoInfo) {
                        // Only dummy broadcasts in the list and no info broadcast loaded.
                        if (from == programGuidePastWindowBoundary && to == programGuideFutureWindowBoundary) {
                            // When the window is already the full allowed range, the no-info item
                            // is final. Otherwise the no-info item is shown and the load is
                            // retried with the full range, and hasOnlyNoInfoFor later stops any
                            // further retry.
                            setAdapterData(createNoInfoList(channel))
                        } else {
                            setAdapterData(createNoInfoList(channel))

                            // Load other broadcasts.
                            onChannelWindowChanged(
                                channel,
                                programGuidePastWindowBoundary,
                                programGuideFutureWindowBoundary
                            )
                        }
                    }
                    // A result with neither real nor no-info items leaves the adapter unchanged
                    // but still releases a pending click.
                    handlePendingKeyClick()
                }

                // Stored so that disposeLoad, onChannelWindowChanged and detaching can cancel this
                // subscription.
                override fun onSubscribe(d: Disposable) {
                    loadDisposable = d
                }

                override fun onError(e: Throwable) {
                    Log.e(
                        TAG,
                        "Could not load program list.",
                        e
                    )
                }

                override fun onComplete() {}
            })
    }

    /**
     * True only for a single NoInfoBroadcast for this channel whose start and startTime both equal
     * the past and future boundaries, which createNoInfoList builds once from and to have been
     * widened.
     */
    private fun hasOnlyNoInfoFor(channelId: String?): Boolean {
        return if (adapter.unmodifiableList<Any>().size == 1 && adapter.get(0) is NoInfoBroadcast
            && (adapter.get(0) as NoInfoBroadcast).channelId == channelId
            && (adapter.get(0) as NoInfoBroadcast).start == programGuidePastWindowBoundary
            && (adapter.get(0) as NoInfoBroadcast).startTime == programGuideFutureWindowBoundary
        ) true
        else false
    }

    /**
     * An IllegalArgumentException thrown while the request is being built is logged instead of
     * being passed to the caller.
     */
    private fun loadProgramsSafely(channel: TvChannel) {
        try {
            loadPrograms(channel)
        } catch (e: IllegalArgumentException) {
            Log.e(TAG, "Could not load program list.", e)
        }
    }

    /**
     * Stores the channel and informs the presenter. While the grid is expanded it reloads the
     * current window; otherwise it picks a reference time from the player state and loads around
     * it.
     */
    public override fun onChannelSelectionChanged(channel: TvChannel, animate: Boolean) {
        selectedChannel = channel
        tvProgramGuidePresenter.setChannel(channel)

        if (isGridFocused == true) {
            selectedChannel?.let {
                onChannelWindowChanged(
                    it,
                    from,
                    to
                )
            }
        } else {
            // Rewind the program guide to the replayed broadcast.
            if (playbackDetailsManager.playerType == PlayerController2.PlayerType.REPLAY_PLAYER && channel.id == playbackDetailsManager.currentChannelId) {
                // The replay path returns early, so the trailing collapse check does not run for
                // it.
                playbackDetailsManager.replayBroadcast?.apply {
                    if (startTime > programGuidePastWindowBoundary) {
                        // Load the program guide around the replayed broadcast time,
                        // if it is within the loadable range.
                        val timestamp = start
                        initScrollReferenceTime = timestamp
                        onChannelWindowChanged(channel, timestamp, timestamp)
                        return
                    }
                }
            }

            // The default reference time scrolls to the live broadcast. The live broadcast's start
            // replaces it only on the same channel while the active playback is in the Replay
            // domain.
            initScrollReferenceTime = NO_REFERENCE_TIME
            // If we're in mixed mode (so currently in shifted live) then let's go to the position of the live broadcast.
            playbackDetailsManager.liveBroadcast?.apply {
                if (PlaybackDomain.Replay == playbackDetailsManager.activePlaybackStatus.domain
                    && channelId == channel.id
                ) {
                    initScrollReferenceTime = start
                }
            }

            onChannelWindowChanged(channel, System.currentTimeMillis(), System.currentTimeMillis())
        }

        // Runs only when the replay branch above did not return first.
        if (shouldExpandProgramGuide) {
            collapse(false)
        }
    }

    /**
     * Posted to the root view so the click is handled after the current key dispatch finishes.
     */
    private fun postSelectedBroadcastAction() {
        rootView.post { handleSelectedBroadcast() }
    }

    /**
     * Tuning happens only when the grid is collapsed and the broadcast's channel is not already
     * playing live; every other case opens the detail page.
     */
    private fun handleSelectedBroadcast() {
        selectedBroadcast?.apply {
            val broadcastChannelId = channelId
            // Tune to another channel from the collapsed guide, otherwise open the detail page.
            if (isGridFocused == false && !playbackDetailsManager.isLiveChannelPlaying2(broadcastChannelId)) {
                tuneToSelectedChannel(this, broadcastChannelId)
            } else {
                openBroadcastDetail(this)
            }
        }
    }

    /**
     * Items marked isNew do nothing. Otherwise the channel is fetched on the io scheduler, and any
     * earlier tune request is cancelled first so that only the latest one navigates.
     */
    private fun tuneToSelectedChannel(b: Broadcast, channelId: String?) {
        if (b.isNew) { // do nothing on no info items
            return
        }
        Log.d(
            TAG,
            "Tune to channel for selected broadcast [" + b.title + "]"
        )

        if (channelId != null) {
            tuneDisposable.dispose()
            tuneDisposable = tvHandler
                .getChannelById(channelId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ channel ->

                    // Adult-blocked broadcasts and non-favourite channels are tuned by channel number.
                    if (parentalControlManager.isAdultBlocked(b) || (channel?.isEntitledChannel() == false)) {
                        // A null channel makes the entitlement test false, so it goes to the PIN
                        // or direct path below.
                        navigator.hideContentOverlay()
                        navigator.playerFragment?.goToChannel(
                            PlaybackEventAction.CH_NUMBER,
                            channelId
                        )
                    } else {
                        // Blocked broadcasts go through the PIN screen first, and the channel is
                        // shown from its callback.
                        if (parentalControlManager.isBlocked(b)) {
                            navigator.showPinChangeScreen(object : PinDialog.PinCallback {
                                override fun onPinEntered(enteredPin: String) {
                                    navigator.showTvChannelWithAction(
                                        PlaybackEventAction.EPG,
                                        channelId
                                    )
                                }
                            })
                        } else {
                            navigator.showTvChannelWithAction(PlaybackEventAction.EPG, channelId)
                        }
                    }
                }, { e ->
                    Log.e(TAG, "Could not load channel to tune.", e)
                }
                )
        }
    }

    /**
     * Same isNew guard and parental check as tuning, but it ends on the detail page opened with
     * the mini EPG entry point.
     */
    private fun openBroadcastDetail(b: Broadcast) {
        if (b.isNew) { // do nothing on no info items
            return
        }
        Log.d(
            TAG,
            "Broadcast is live (already playing or guide expanded), opening detail page."
        )

        if (parentalControlManager.isBlocked(b)) {
            navigator.showPinChangeScreen(object : PinDialog.PinCallback {
                override fun onPinEntered(enteredPin: String) {
                    navigator.showDetailForBroadcast(
                        FragmentStartEntryPoint.MINI_EPG_FRAGMENT,
                        b
                    )
                }
            })
        } else {
            navigator.showDetailForBroadcast(
                FragmentStartEntryPoint.MINI_EPG_FRAGMENT,
                b
            )
        }
    }

    /**
     * Back, Up and Down act on key down; Center and Enter act on key up; every other key goes to
     * the superclass.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) {
            when (event.keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    // Process the back key only if the overlay is already opened.
                    if (navigator.isContentOverlayVisible) {
                        // While the grid is expanded, Back calls expand(false) instead of closing
                        // the overlay; the key is consumed either way.
                        if (isGridFocused == true) {
                            expand(false)
                        } else {
                            // Close the overlay stack.
                            navigator.hideContentOverlay()
                        }
                        return true
                    }
                    return false
                }

                KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_UP ->
                    // Collapse the program guide on key up or down.
                    if (isGridFocused == false) {
                        collapse(true)
                        return true
                    }
            }
        } else if (event.action == KeyEvent.ACTION_UP) {
            when (event.keyCode) {
                KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> {
                    // While the scrolling view is visible, the click is held and false is
                    // returned, and handlePendingKeyClick runs it after the next load result.
                    if (binding?.scrollingView?.let {
                            it.visibility == VISIBLE
                        } == true) {
                        keyClickPending = true
                        return false
                    }
                    postSelectedBroadcastAction()
                    return true
                }
            }
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * Reattaches the bridge adapter each time the guide is shown.
     */
    override fun onGuideShown() {
        programGuideGrid?.adapter = itemBridgeAdapter
    }

    /**
     * Only a reconnect reloads: the current window when the grid is expanded, otherwise a window
     * around now; going offline does nothing.
     */
    override fun onConnectionChanged(onLine: Boolean) {
        val channel = selectedChannel ?: return
        if (onLine) {
            if (isGridFocused == true) {
                onChannelWindowChanged(
                    channel,
                    from,
                    to
                )
            } else {
                onChannelWindowChanged(
                    channel,
                    System.currentTimeMillis(),
                    System.currentTimeMillis()
                )
            }
        }
    }

    /**
     * Stops the idle timer so that a hidden guide does not expand on its own.
     */
    override fun onHide() {
        super.onHide()
        autoCollapseTimer.stop()
    }

    /**
     * Listener and timer are tied to the window, matching the cleanup in onDetachedFromWindow.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        programGuideGrid?.addOnChildViewHolderSelectedListener(gridSelectionListener)
        autoCollapseTimer.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        programGuideGrid?.removeOnChildViewHolderSelectedListener(gridSelectionListener)
        autoCollapseTimer.release()
        // Removes the debounce runnable so it cannot run updateSelectedBroadcast after the view is
        // detached.
        handler.removeCallbacks(pendingRunnable)
        loadDisposable?.dispose()
        tuneDisposable.dispose()
    }

    /**
     * Runs when autoCollapseTimer reaches its idle delay, and acts only while the grid is
     * expanded.
     */
    private fun onCollapseTimeout() {
        // Expand view on timeout.
        if (isGridFocused == true) {
            expand(true)
        }
    }

    /**
     * Does nothing without a selected channel. Otherwise it notifies the listener, picks the
     * scroll reference from the player state, scrolls, shows the arrows, and then posts the fade
     * and focus lock.
     */
    protected open fun expand(animate: Boolean) {
        if (selectedChannel == null) {
            return
        }

        tvGuideStateListener?.onGuideExpanded()

        initScrollReferenceTime = NO_REFERENCE_TIME
        // Live players in the Replay domain use the live broadcast's start. The replay player uses
        // the replay start only when the current channel id matches the selected one, ignoring
        // case. Everything else keeps NO_REFERENCE_TIME.
        when (playbackDetailsManager.playerType) {
            PlayerController2.PlayerType.LIVE_PLAYER, PlayerController2.PlayerType.LIVE_REPLAY_PLAYER -> playbackDetailsManager.liveBroadcast?.let { lb ->
                if (PlaybackDomain.Replay == playbackDetailsManager.activePlaybackStatus.domain) {
                    initScrollReferenceTime = lb.start
                }
            }

            PlayerController2.PlayerType.REPLAY_PLAYER -> playbackDetailsManager.replayBroadcast?.let {
                if (playbackDetailsManager.currentChannelId.equals(selectedChannel?.id, true)) {
                    initScrollReferenceTime =
                        it.start
                }
            }

            else -> {}
        }

        applyScrollPosition()
        // Show the arrows and their hints.
        binding?.apply {
            iconView.visibility = VISIBLE
            titleView.visibility = VISIBLE
            badgeView.visibility = VISIBLE
            subtitleView.visibility = VISIBLE
        }
        // Posted so the fade-out and focus lock run after the scroll and visibility changes above.
        post { applyExpandState(animate) }
    }

    /**
     * Fades the grid out and locks focus in the presenter, the reverse of what collapse does.
     */
    private fun applyExpandState(animate: Boolean) {
        binding?.gridView?.fadeOut(animate)
        tvProgramGuidePresenter.setFocusLocked(true)
    }

    /**
     * Holds a single listener; each call replaces the previous one, and null removes it.
     */
    fun setTvGuideStateChangeListener(listener: TvGuideStateListener?) {
        tvGuideStateListener = listener
    }

    /**
     * Gets onGuideCollapsed from collapse and onGuideExpanded from expand, both before their
     * animations run.
     */
    interface TvGuideStateListener {
        fun onGuideCollapsed()
        fun onGuideExpanded()
    }

    /**
     * SCROLL_DELAY_MS sets the debounce window for selection changes.
     */
    companion object {
        val TAG = LogTag.tagFor(MiniExpandableProgramGuideView::class.java)

        /** TvBroadcast selection scroll delay.  */
        private const val SCROLL_DELAY_MS = 200L

        /**
         * No reference time: the grid scrolls to the currently live broadcast.
         */
        const val NO_REFERENCE_TIME = -1L
        /**
         * Idle delay in milliseconds, used when appConfig has no mini EPG settings.
         */
        private const val AUTO_COLLAPSE_DEFAULT_MS = 10000L
    }
}
