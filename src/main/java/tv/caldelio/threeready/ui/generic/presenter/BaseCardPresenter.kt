package tv.caldelio.threeready.ui.generic.presenter

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import androidx.annotation.CallSuper
import androidx.leanback.widget.ItemAlignmentFacet
import androidx.leanback.widget.Presenter
import parental.ParentalControl
import java.util.Objects
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.player.BroadcastAwareListener
import tv.caldelio.threeready.player.PlayerController2
import tv.caldelio.threeready.player.commands.base.Command
import tv.caldelio.threeready.player.contract.FailureReason
import tv.caldelio.threeready.player.model.PlaybackDetails
import tv.caldelio.threeready.reporting.log.UiEventReporter
import tv.caldelio.threeready.ui.generic.activity.BaseActivity

/**
 * Abstract Leanback item presenter implementation which handles parental control for clicked items
 * and playback for currently playing content based on which the UI can change for example the overlay.
 */
abstract class BaseCardPresenter<THolder : BaseCardPresenter.CardViewHolder, TItem>(
        context: Context
) : BaseItemPresenter<THolder, TItem>(context) {

    protected val parentalControl: ParentalControl
        get() = Components.get(ParentalControl::class.java)

    protected val playbackDetailsManager: PlayerController2
        get() = Components.get(PlayerController2::class.java)

    /**
     * Item may be null, so implementations must return a size without one.
     */
    abstract fun getItemWidth(item: TItem?): Int

    abstract fun getItemHeight(item: TItem?): Int

    protected open fun getLogItem(holder: THolder, item: TItem): UiEventReporter.ItemCategory? {
        return null
    }

    protected open fun getLogTitle(holder: THolder, item: TItem): String {
        return ""
    }

    protected open val logSource: UiEventReporter.ElementLocation?
        get() = null

    protected open fun getLogContent(holder: THolder, item: TItem): String {
        return ""
    }

    @CallSuper
    override fun bindViewHolder(holder: THolder, item: TItem) {
        // Register current playback state listener.
        holder.playbackListener = PlaybackListener(holder, item)
        // The value returned by registerCallback is kept, because onHolderRecycled passes it back
        // to unregisterCallback.
        holder.boundPosition = playbackDetailsManager.registerCallback(holder.playbackListener)
        holder.clickListener = ItemClickListener(holder, item)
        // Clicks reach onItemClicked through this listener from onBindFinished. It is not one of the
        // parental control change listeners: a change (restartFlow enables the control) would click
        // every bound card, and the cards of a screen already gone.
    }

    protected open fun onItemUnbound(holder: THolder, item: TItem) { // Can be implemented in child class
    }

    @CallSuper
    override fun onBindFinished(holder: THolder, item: TItem) {
        super.onBindFinished(holder, item)

        // Log the item binding.
        val title = getLogTitle(holder, item)
        val content = getLogContent(holder, item)
        val logItem = getLogItem(holder, item)
        val source = logSource

        // APP items are always reported as app opens. Other items are reported only when logSource
        // is non-null, and by default it is null, so nothing is reported.
        if (logItem != null) {
            if (logItem == UiEventReporter.ItemCategory.APP) {
                UiEventReporter.reportAppOpened(content)
            } else if (source != null) {
                UiEventReporter.reportElementInteraction(title, content, source, logItem)
            }
        }
        // onBindFinished is the adapter's click hook: the click goes on to onItemClicked.
        holder.clickListener?.onChanged()
    }

    protected open fun onItemFocusChanged(holder: THolder, item: TItem, selected: Boolean) { // Can be implemented in child class
    }

    /**
     * Called when the user clicked on the item.
     */
    protected open fun onItemClicked(holder: THolder, item: TItem) { // Can be implemented in child class
    }

    /**
     * Called when a playback command was executed or failed for the current item.
     */
    protected open fun onPlaybackFailed(holder: THolder, item: TItem) { // Can be implemented in child class
    }

    @CallSuper
    override fun onHolderRecycled(holder: THolder) {
        super.onHolderRecycled(holder)
        // Must run on every recycle, or the manager keeps calling a listener bound to a stale
        // item.
        playbackDetailsManager.unregisterCallback(holder.boundPosition)
        holder.playbackListener = null
        holder.clickListener?.also {
            parentalControl.removeListener(it)
        }
    }

    protected fun setCardHeight(holder: CardViewHolder, height: Int) {
        val itemSize = ItemAlignmentFacet.ItemAlignmentDef()
        itemSize.setItemAlignmentOffset(height)
        itemSize.setItemAlignmentOffsetPercent(0f)

        val layoutData = ItemAlignmentFacet()
        layoutData.setAlignmentDefs(arrayOf(itemSize))

        holder.setFacet(ItemAlignmentFacet::class.java, layoutData)
    }

    open class CardViewHolder(view: View) : Presenter.ViewHolder(view) {
        var playbackListener: BroadcastAwareListener? = null
        var boundPosition = 0
        var clickListener: ParentalControl.ParentalControlListener? = null
    }

    /**
     * Listen for backed playbackResponse changes.
     */
    private inner class PlaybackListener(
        var holder: THolder,
        var item: TItem
    ) : BroadcastAwareListener {

        fun postPlaybackFailed() {
            holder.view.post { onPlaybackFailed(holder, item) }
        }

        /**
         * Executed and failed commands both end in onPlaybackFailed, which is posted rather than
         * run inline on the caller's thread.
         */
        override fun onCommandExecuted(command: Command?, details: PlaybackDetails?) {
            postPlaybackFailed()
        }

        override fun onCommandFailed(
            command: Command?,
            details: PlaybackDetails?,
            reason: FailureReason?,
            e: Throwable?
        ) {
            postPlaybackFailed()
        }
    }

    /**
     * Parental control callback for when an item is clicked by the user and the target is allowed.
     */
    protected inner class ItemClickListener(
        private val holder: THolder,
        private val item: TItem
    ) : ParentalControl.ParentalControlListener {

        /**
         * Contexts that are not a BaseActivity always deliver the click.
         */
        override fun onChanged() {
            // Ignore click if state was saved and can't process fragment transaction.
            if (holder.view.context is BaseActivity) {
                val activity = holder.view.context as BaseActivity
                if (Objects.isNull(activity) || activity.isStateSaved) {
                    return
                }
            }

            // Delegate on item clicked callback
            this@BaseCardPresenter.onItemClicked(holder, item)
        }
    }

    companion object {
        private const val ANIMATION_DURATION = 200

        @JvmStatic
        fun animateHeight(view: View, height: Int) {
            // The height argument is a dimension resource id, not pixels. The animation runs from
            // the current layout height to that dimension's pixel size.
            val widthAnimator = ValueAnimator.ofInt(
                view.layoutParams.height,
                view.resources.getDimensionPixelSize(height)
            )
            widthAnimator.addUpdateListener { valueAnimator ->
                onAnimationUpdate(
                    view,
                    valueAnimator
                )
            }
            widthAnimator.duration = ANIMATION_DURATION.toLong()
            widthAnimator.start()
        }

        private fun onAnimationUpdate(view: View, valueAnimator: ValueAnimator) {
            val animatedHeight = valueAnimator.animatedValue as Int
            // The view must have RelativeLayout.LayoutParams, or the cast throws on the first
            // frame.
            val params = view.layoutParams as RelativeLayout.LayoutParams
            params.height = animatedHeight
            // Reassigning the same params object is what triggers a new layout. Mutating the
            // height alone would not.
            view.post { view.layoutParams = params }
        }
    }
}
