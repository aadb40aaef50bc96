/*
 * Shows a horizontal grid of TV channels, fills it from an asynchronous channel load that starts
 * at construction, and reports the focused channel to a listener. When the list arrives,
 * setChannelsList rebuilds the adapter and tuneTo picks a channel: the current one, a pending id,
 * the last played channel from settings, or the first one. D-pad left and right move the selection
 * with wrap-around, and the grid's selection listener reports it. Selections in quick succession
 * are reported as continuous, and the last one is reported again as final after a quiet period.
 * Window attach and detach register and release the listener, the pending load and the delayed
 * report.
 */
package tv.caldelio.threeready.ui.epg.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.util.SparseArray
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ChannelZapperGridBinding
import app.resources6.R
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.SettingKey
import tv.caldelio.threeready.api.tv.TvHandler
import tv.caldelio.threeready.api.tv.model.TvChannel
import tv.caldelio.threeready.data.generic.helper.RxSchedulers
import tv.caldelio.threeready.player.PlayerController2
import tv.caldelio.threeready.reporting.log.UiEventReporter
import tv.caldelio.threeready.ui.epg.presenter.TvChannelZapperCardPresenter
import tv.caldelio.threeready.ui.generic.adapter.ModuleAdapter
import tv.caldelio.threeready.ui.generic.adapter.PresenterAdapter

/**
 * UI component to show a channel zapper grid.
 */
class ChannelZapperView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes) {

    // Managers
    private val playbackDetailsManager: PlayerController2 = Components.get(PlayerController2::class.java)
    private val tvHandler: TvHandler = Components.get(TvHandler::class.java)

    // UI
    private val objectAdapter = ArrayObjectAdapter()
    /**
     * Replaced with a new ModuleAdapter on every list update and null until the first load
     * arrives, so lookups by position find nothing before then.
     */
    private var adapter: PresenterAdapter? = null

    private var binding: ChannelZapperGridBinding? = null

    // Listener
    private var channelSelectedListener: OnChannelSelectedListener? = null

    // Data
    private var channels: MutableList<TvChannel>? = ArrayList()
    /**
     * Holds a copy of the loaded list, which is then copied into channels, the list actually
     * handed to the grid.
     */
    private val sourceChannels: MutableList<TvChannel> = ArrayList()
    /**
     * The channel last passed to selectChannel; a reload uses it to reselect the same channel by
     * id.
     */
    private var currentChannel: TvChannel? = null

    /**
     * Subscription of the running channel load, disposed on detach or when a new load starts.
     */
    private var disposable: Disposable? = null
    /**
     * Id requested through setInitialChannel before the list was loaded; selectInitialChannel
     * consumes it once.
     */
    private var pendingChannelId: String? = null
    /**
     * Non-null while a burst of selections is in progress; it marks the burst and holds the
     * delayed final report.
     */
    private var hideRunnable: Runnable? = null

    private val scrollListener: OnChildViewHolderSelectedListener
    
    init {
        initBinding(context)

        // Asynchronous, so the results reach the main thread only after construction has finished
        // and scrollListener is assigned.
        loadChannels()

        scrollListener = object : OnChildViewHolderSelectedListener() {
            private fun selectChannelAt(position: Int, selected: Boolean) {
                val channel = adapter?.getItem(position) as? TvChannel
                channel?.let {
                    selectChannel(it, selected)
                }
            }

            // Trace: the first selection is reported at once as final and posts a runnable that
            // only ends the burst. Each selection within the delay cancels that runnable, is
            // reported as continuous, and posts a new one that reports it as final. After the last
            // key, its channel is therefore reported twice: true, then false.
            override fun onChildViewHolderSelected(recyclerView: RecyclerView, holder: RecyclerView.ViewHolder?, position: Int, subposition: Int) {
                super.onChildViewHolderSelected(recyclerView, holder, position, subposition)

                // Selections in quick succession are reported as continuous,
                // the last one is reported again as final after the delay.
                if (hideRunnable == null) {
                    selectChannelAt(position, false)

                    hideRunnable = Runnable {
                        hideRunnable = null
                    }
                } else {
                    this@ChannelZapperView.removeCallbacks(hideRunnable)

                    hideRunnable = Runnable {
                        selectChannelAt(position, false)
                        hideRunnable = null
                    }

                    selectChannelAt(position, true)
                }
                // Every selection restarts the delay, so the final report comes only after no
                // selection for autoHideDelayMs.
                this@ChannelZapperView.postDelayed(hideRunnable, autoHideDelayMs.toLong())
            }
        }
    }

    /**
     * Only key-down presses of left and right are consumed. Their key-up events and all other keys
     * go to the default handling.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) {
            when (event.keyCode) {
                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    selectPreviousChannel()
                    return true
                }

                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    selectNextChannel()
                    return true
                }

                else -> {
                }
            }
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resets visibility and alpha in case they were changed while the view was off screen.
        binding?.channelZapperGrid?.visibility = VISIBLE
        binding?.channelZapperGrid?.alpha = 1f
        channelZapperGridView?.addOnChildViewHolderSelectedListener(scrollListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops a load still in flight and drops a pending final report, so no callbacks reach a
        // detached view.
        RxSchedulers.disposeQuietly(disposable)
        channelZapperGridView?.removeOnChildViewHolderSelectedListener(scrollListener)
        removeCallbacks(hideRunnable)
    }

    private val channelZapperGridView: ChannelZapperGridView?
        get() = binding?.channelZapperGrid

    private fun initBinding(context: Context) {
        binding = ChannelZapperGridBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Priority order: a pending id from setInitialChannel, then the last played channel from
     * settings, then the first channel in the list.
     */
    private fun selectInitialChannel() {
        if (channels == null || channels!!.isEmpty()) {
            Log.e(TAG, "Channel list is empty.")
            return
        }

        val channels = channels!!
        var selectedChannel: TvChannel? = null
        var lastChannelId = ""

        if (!TextUtils.isEmpty(pendingChannelId)) {
            lastChannelId = pendingChannelId!!
            pendingChannelId = null
        }

        if (TextUtils.isEmpty(lastChannelId)) {
            lastChannelId = SettingKey.lastPlayedTvChannel.getStringValue(context, "")
        }

        for (channel in channels) {
            if (lastChannelId == channel?.id) {
                selectedChannel = channel
                break
            }
        }

        if (selectedChannel == null) {
            selectedChannel = channels[0]
            // Passing true applies the selectChannelById offset used for lists of more than five
            // channels.
            selectChannelById(selectedChannel?.id ?: "", true)

        } else {
            selectChannelById(selectedChannel.id ?: "", true)
        }
    }

    /**
     * Called on every list update, so the grid spacing, alignment and adapter are set up again
     * each time, and any delayed final report from the old items is dropped.
     */
    private fun setupGrid() {
        channelZapperGridView?.horizontalSpacing = context.resources.getDimensionPixelOffset(R.dimen.channel_zapper_item_spacing)
        // With a percent of zero, the selected item aligns at a fixed pixel offset from the grid's
        // start edge.
        channelZapperGridView?.windowAlignmentOffsetPercent = 0F
        channelZapperGridView?.windowAlignmentOffset = context.resources.getDimensionPixelOffset(R.dimen.channel_zapper_alignment_offset)

        val presenter = TvChannelZapperCardPresenter(context)
        adapter = ModuleAdapter(objectAdapter, presenter, true)
        channelZapperGridView?.setItemAdapter(adapter)
        removeCallbacks(hideRunnable)
    }

    private fun loadChannels() {
        Log.d(TAG, "Load channels.")
        // Disposes an earlier load so only the latest result updates the grid.
        if (disposable != null) {
            disposable!!.dispose()
        }

        tvHandler.getChannelsSparse()
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : Observer<SparseArray<List<TvChannel>>> {
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onNext(channels: SparseArray<List<TvChannel>>) {
                    if (channels.size() != 0) {
                        // Uses the list stored under key 0 of the sparse array; if that key is
                        // absent, the list is null and the grid becomes empty.
                        setChannelsList(channels[0])
                        // Null on the first load, which leads to selectInitialChannel; on later
                        // loads it reselects the current channel.
                        tuneTo(currentChannel)
                    } else {
                        Log.e(TAG, "No channel found.")
                    }
                }

                override fun onError(e: Throwable) {
                    Log.e(TAG, "Failed to load channels.", e)
                }

                override fun onComplete() {}
            })
    }

    /**
     * Updates currentChannel before notifying, so the listener can read a consistent state.
     */
    private fun selectChannel(channel: TvChannel?, selected: Boolean) {
        if (channel == null) {
            return
        }

        currentChannel = channel
        channelSelectedListener?.onChannelSelected(channel, selected)
    }

    private fun setChannelsList(list: List<TvChannel>?) {
        sourceChannels.clear()
        if (list != null) {
            sourceChannels.addAll(list)
        }

        channels?.clear()
        channels?.addAll(sourceChannels)

        setupGrid()

        // With a null diff callback, all items are replaced rather than diffed.
        objectAdapter.setItems(channels, null)

        Log.d(TAG, "Channel list update. " + channels?.size)
    }

    private fun tuneTo(channel: TvChannel?) {
        if (channel == null) {
            selectInitialChannel()
            return

        } else {
            val id = channel.id
            selectChannelById(id ?: "")
        }
    }

    /**
     * Past the last adapter position, the selection jumps to 0 without animation instead of
     * scrolling smoothly.
     */
    private fun selectNextChannel() {
        var selectedPosition = channelZapperGridView?.selectedPosition ?: 0

        selectedPosition++

        if (selectedPosition < (adapter?.itemCount ?: 0)) {
            channelZapperGridView?.setSelectedPositionSmooth(selectedPosition)
        } else {
            channelZapperGridView?.selectedPosition = 0
        }
    }

    private fun selectPreviousChannel() {
        var selectedPosition = (channelZapperGridView?.selectedPosition ?: 0) - 1

        // Example with ten channels and the selection at 3: the target would be 2, so the grid
        // first jumps to 13 without animation, then scrolls smoothly to 12. This avoids scrolling
        // toward position 0.
        if ((selectedPosition <= 5) && ((channels?.size ?: 0) > 5)) {
            selectedPosition = channelZapperGridView?.selectedPosition ?: 0
            selectedPosition += channels?.size ?: 0
            channelZapperGridView?.selectedPosition = selectedPosition
            selectedPosition--
        }

        if (selectedPosition >= 0) {
            channelZapperGridView?.setSelectedPositionSmooth(selectedPosition)
        } else {
            // Reached only with five or fewer channels when stepping back from position 0, so the
            // selection wraps to the last channel.
            channelZapperGridView?.selectedPosition = (channels?.size ?: 1) - 1
        }
    }

    /**
     * Selects the player's current channel without the offset and as a final selection, then
     * reports that the zapper was shown.
     */
    fun zapToPlayingChannel() {
        val playingChannelId = playbackDetailsManager.currentChannelId

        selectChannelById(playingChannelId)
        UiEventReporter.reportMiniEpgView(UiEventReporter.ScreenType.ZAPPER.name)
    }

    fun clearAdapter() {
        channelZapperGridView?.adapter = null
    }

    /**
     * Linear search by id. If no channel matches, position stays -1 before any offset is applied.
     */
    fun selectChannelById(channelId: String, selected: Boolean = false) {
        if (channels == null) {
            return
        }

        val channels = channels!!
        val count = channels.size
        var position = -1


        var i = 0
        while (i < count) {
            val channel = channels[i]
            if (channelId == channel?.id) {
                position = i
                break
            }

            i++
        }

        // Example: ten channels with the match at index 2 and selected set to true give position
        // 12; with five or fewer channels, no offset is added.
        if (selected) {
            if ((channels?.size ?: 0) > 5) {
                position += channels.size
            }
        }

        channelZapperGridView?.selectedPosition = position
        val selectedChannel = adapter?.getItem(position)
        // Always reported as final, even when called during a burst.
        selectChannel(selectedChannel as? TvChannel, false)
    }

    /**
     * Set initial selected channel
     */
    fun setInitialChannel(channelId: String) {
        // Before the list is loaded, the id is stored and applied later by selectInitialChannel
        // instead of being looked up now.
        if (channels == null || channels!!.isEmpty()) {
            pendingChannelId = channelId
            return
        }

        selectChannelById(channelId)
    }

    /**
     * Set channel changed listener.
     */
    fun setOnChannelSelectedListener(listener: OnChannelSelectedListener?) {
        channelSelectedListener = listener
    }

    /**
     * Listener to follow the channel until the keys keep changing.
     */
    interface OnChannelSelectedListener {
        /**
         * @param channel Channel to be selected.
         * @param isContinues True if multiple keys are being pressed to change the channel.
         *                    False if the channel was selected manually.
         */
        fun onChannelSelected(channel: TvChannel, isContinues: Boolean)
    }

    companion object {
        private val TAG = ChannelZapperView::class.java.canonicalName
        private const val autoHideDelayMs = 500L // 500 ms
    }
}
