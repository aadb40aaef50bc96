package tv.caldelio.threeready.ui.epg.view

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding2.ZapperGuideBinding
import tv.caldelio.threeready.api.tv.model.TvChannel

/**
 * Tv guide container view used to show channel zapper and program guide.
 */
class TvGuideContainerView
@JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val channelSelectedListener = object : ChannelZapperView.OnChannelSelectedListener {
        override fun onChannelSelected(channel: TvChannel, doZap: Boolean) {
            val programGuideView: FastScrollingProgramGuideView? = getProgramGuideView()
            programGuideView?.onChannelSelectionChanged(channel, doZap)
        }
    }

    private var binding: ZapperGuideBinding? = null

    private fun getChannelZapperView(): ChannelZapperView? = binding?.zapper

    private fun getProgramGuideView(): FastScrollingProgramGuideView? = binding?.programGuide

    init {
        // The binding is set here. The getters stay nullable, so every call on a missing view is
        // skipped.
        binding = ZapperGuideBinding.inflate(LayoutInflater.from(context), this)

        // Channel changes in the zapper are forwarded to the program guide along with the zap
        // flag. If no guide view is bound, they are dropped.
        getChannelZapperView()?.setOnChannelSelectedListener(channelSelectedListener)

        isActivated = true
    }

    private fun clearStateChangeListener() {
        setTvGuideStateChangeListener(null)
    }

    /**
     * Initialize the tv guide container view.
     *
     * @param channelId             Initially selected channel.
     * @param referenceTime         Initial reference time, used to scroll to a specific time.
     * @param shouldExpandGuide     True if the program guide should initially be expanded.
     */
    fun initGuide(channelId: String?, referenceTime: Long, shouldExpandGuide: Boolean) {
        // A null channelId leaves the zapper's initial channel unchanged.
        channelId?.let { getChannelZapperView()?.setInitialChannel(channelId) }

        // Initialize the program guide.
        getProgramGuideView()?.apply {
            // Both values are only stored on the guide for later use. Passing them here does not
            // scroll or expand anything.
            initScrollReferenceTime = referenceTime
            shouldExpandProgramGuide = shouldExpandGuide
        }
    }

    /**
     * @return True if the guide should initially be expanded.
     */
    fun isProgramGuideExpanded() = getProgramGuideView()?.shouldExpandProgramGuide ?: false

    /**
     * Select the given channel in the tv guide.
     * @param channelId The channel to be selected.
     */
    fun selectChannel(channelId: String?) {
        channelId?.let { getChannelZapperView()?.selectChannelById(channelId) }
    }

    /**
     * Handle key events of the guide.
     * First the program guide is called then the tv zapper.
     *
     * @param event the key event to be handled.
     * @return true if the event was consumed, else false.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {

        // Program guide event
        if (getProgramGuideView()?.dispatchKeyEvent(event) == true) {
            return true
        }

        // TV zapper event
        if (getChannelZapperView()?.dispatchKeyEvent(event) == true) {
            return true
        }

        return false
    }

    /**
     * Called to resume the guide.
     */
    fun resumeGuide() {
        // On resume, the zapper first returns to the playing channel, and then the guide's
        // expanded state is toggled.
        getChannelZapperView()?.zapToPlayingChannel()
        getProgramGuideView()?.toggleExpanded()
    }

    /**
     * Called to stop and release the guide.
     */
    fun releaseGuide() {
        // The zapper adapter is cleared before the guide is released.
        getChannelZapperView()?.clearAdapter()
        getProgramGuideView()?.onHide()
        // The listener is cleared after the guide is released, so the owner receives no further
        // state callbacks from this container.
        clearStateChangeListener()
    }

    /**
     * Helper method to refresh the guide.
     */
    fun refreshGuide() {
        getProgramGuideView()?.onRefresh()
    }

    /**
     * Set the expand state for the mini program guide.
     *
     * @param isExpanded True to show the program guide, false to hide it.
     */
    fun setExpanded(isExpanded: Boolean) {
        // This sets the same flag that isProgramGuideExpanded reads. That check returns false when
        // no guide view is bound.
        getProgramGuideView()?.shouldExpandProgramGuide = isExpanded
    }

    /**
     * Set a callback for guide state changes.
     *
     * @param tvGuideStateChangeListener TvGuideStateChangeListener instance.
     */
    fun setTvGuideStateChangeListener(tvGuideStateChangeListener: MiniExpandableProgramGuideView.TvGuideStateListener?) {
        getProgramGuideView()?.setTvGuideStateChangeListener(tvGuideStateChangeListener)
    }
}
