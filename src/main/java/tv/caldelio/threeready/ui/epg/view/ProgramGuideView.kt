package tv.caldelio.threeready.ui.epg.view

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.RelativeLayout
import androidx.leanback.widget.ArrayObjectAdapter
import com.badoo.mobile.util.WeakHandler
import kotlin.jvm.JvmOverloads
import java.util.Calendar
import java.util.concurrent.TimeUnit
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.generic.AppConfig
import tv.caldelio.threeready.api.config.model.local.LocalConfig
import tv.caldelio.threeready.api.generic.helper.ConnectivityMonitor
import tv.caldelio.threeready.api.generic.helper.ConnectivityStateChangeReceiver
import tv.caldelio.threeready.api.tv.ChannelType
import tv.caldelio.threeready.api.tv.TvHandler
import tv.caldelio.threeready.api.tv.model.Broadcast
import tv.caldelio.threeready.api.tv.model.TvChannel
import tv.caldelio.threeready.ui.epg.presenter.TvProgramGuideCardPresenter
import tv.caldelio.threeready.ui.epg.presenter.TvProgramGuideDatePresenter
import tv.caldelio.threeready.ui.generic.adapter.PresenterAdapter
import tv.caldelio.threeready.ui.generic.presenter.ClassPresenterSelector
import tv.caldelio.threeready.ui.generic.utils.Translator

open class ProgramGuideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes) {
    // Past window boundary in ms for this program guide.
    var programGuidePastWindowBoundary: Long = 0

    // Future window boundary in ms for this program guide.
    var programGuideFutureWindowBoundary: Long = 0

    // Previously selected channel.
    protected var selectedChannel: TvChannel? = null

    // Last received channel key event.
    protected var keyEvent: KeyEvent? = null

    // Components used by the program guide.
    protected val tvHandler: TvHandler = Components.get(TvHandler::class.java)
    protected val translator: Translator = Components.get(Translator::class.java)
    protected val localConfig: LocalConfig = Components.get(LocalConfig::class.java)
    protected val appConfig: AppConfig = Components.get(AppConfig::class.java)

    // Program guide data
    protected var handler = WeakHandler()

    /**
     * from and to both start at construction time, giving an empty range.
     */
    protected var from = System.currentTimeMillis()

    protected var to = System.currentTimeMillis()

    private val connectivityMonitor = Components.get(ConnectivityMonitor::class.java)

    /**
     * One instance, so the same reference is handed to the handler on every schedule.
     */
    private val refreshRunnable = Runnable { onRefresh() }

    protected var tvProgramGuidePresenter = TvProgramGuideCardPresenter(context)
    /**
     * Long is registered by its boxed class because list items are boxed; those items use the date
     * presenter.
     */
    private val presenterSelector = ClassPresenterSelector()
        .addPresenter(Broadcast::class.java, tvProgramGuidePresenter)
        .addPresenter(Long::class.javaObjectType, TvProgramGuideDatePresenter(context))

    /**
     * Stable ids are enabled on both this adapter and its bridge adapter.
     */
    protected var adapter = ArrayObjectAdapter().apply {
        setHasStableIds(true)
        setPresenterSelector(this@ProgramGuideView.presenterSelector)
    }
    protected var itemBridgeAdapter: PresenterAdapter? = PresenterAdapter(adapter).apply { setHasStableIds(true) }

    /**
     * Property initializers run first, so localConfig is already set when both boundaries are
     * computed.
     */
    init {
        initPastWindowBoundary()
        initFutureWindowBoundary()
    }

    private fun initFutureWindowBoundary() {
        val calendar = Calendar.getInstance().apply {
            timeInMillis = System.currentTimeMillis()

            // Set to today at 00:00:00
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)

            // Set to tomorrow, 00:00
            add(Calendar.DATE, 1)
        }

        // Loads the configured number of days (+1 day) of data ahead.
        val epgFutureWindowRange = TimeUnit.DAYS.toMillis(localConfig.cacheSettings.getEpgFutureWindowDays().toLong())

        // The window counts from tomorrow's midnight. For example, with epgFutureWindowDays = 7 on
        // a Monday, the boundary is Tuesday 00:00 of the next week.
        calendar.timeInMillis += epgFutureWindowRange
        programGuideFutureWindowBoundary = calendar.timeInMillis
    }

    private fun initPastWindowBoundary() {
        val calendar = Calendar.getInstance().apply {
            timeInMillis = System.currentTimeMillis()
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        val epgPastWindowRange = TimeUnit.DAYS.toMillis(localConfig.cacheSettings.getEpgPastWindowDays().toLong())
        // With epgPastWindowDays = 2, this is midnight two days before today; 0 leaves today's
        // midnight.
        calendar.timeInMillis -= epgPastWindowRange
        programGuidePastWindowBoundary = calendar.timeInMillis
    }

    /**
     * Callback for when a channel is selected or is scrolled
     * @param channel The selected or scrolled channel
     * @param scrolled Whether just a scroll event
     */
    open fun onChannelSelectionChanged(channel: TvChannel, scrolled: Boolean) {}

    /**
     * Callback for when the program guide data window of a channel changes
     * @param channel The selected or scrolled channel
     * @param from Start time of program guide data
     * @param to End time of program guide data
     */
    protected open fun onChannelWindowChanged(channel: TvChannel, from: Long, to: Long) {}

    open fun onRefresh() {}

    /**
     * Callback for when a view is shown
     */
    open fun onGuideShown() {}

    /**
     * Callback for when a view is hidden.
     */
    open fun onHide() {}
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // A center-key release on a TV channel is consumed and kept in keyEvent when the first
        // adapter item is a Broadcast of another channel. An empty adapter or a non-Broadcast
        // first item lets the event pass on.
        if (event.action == KeyEvent.ACTION_UP && event.keyCode == KeyEvent.KEYCODE_DPAD_CENTER && selectedChannel != null
            && selectedChannel!!.channelType === ChannelType.TV
            && adapter.size() > 0
            && adapter.get(0) is Broadcast && selectedChannel?.id
                .equals((adapter.get(0) as Broadcast).channelId, ignoreCase = true)
                .not()
        ) {
            keyEvent = event
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    protected fun scheduleRefreshAt(broadcast: Broadcast?) {
        broadcast ?: return
        // Negative once the broadcast has started. For example, a start 60000 ms after now gives a
        // delay of 60000.
        val delay = broadcast.startTime - System.currentTimeMillis()
        handler.removeCallbacks(refreshRunnable)
        // A delay of exactly 0 still goes through the handler; only past starts refresh
        // synchronously.
        if (delay >= 0) {
            handler.postDelayed(refreshRunnable, delay)
        } else {
            // If broadcast was in the past => run directly
            onRefresh()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        connectivityMonitor.addListener(listener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        connectivityMonitor.removeListener(listener)
    }

    /**
     * Called when device goes online or offline.
     * @param online True if device is connected to internet.
     */
    protected open fun onConnectionChanged(online: Boolean) {}

    /**
     * Initialized during construction, before any attach can register it.
     */
    private val listener: ConnectivityStateChangeReceiver.ConnectivityListener =
        object : ConnectivityStateChangeReceiver.ConnectivityListener {
            override fun onConnectivityChanged(connected: Boolean) {
                onConnectionChanged(connected)
            }
        }
}
