package tv.caldelio.threeready.ui.generic.presenter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView
import app.resources6.R
import app.theme.ThemePrefs
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.layout.UnsafeLayoutConfig
import tv.caldelio.threeready.api.config.model.module.ModuleConfig
import tv.caldelio.threeready.api.generic.model.BaseContentItem
import tv.caldelio.threeready.ui.generic.animation.HolderAnimation

/**
 * Modular presenter for portrait Expandable card.
 *
 * The expandable part has its own background color and contains labels.
 * The expandable part shows on card selected.
 *
 */
public abstract class ExpandablePortraitCardPresenter<THolder : ExpandablePortraitCardPresenter.ViewHolder<*>, TItem : BaseContentItem>(
    context: Context
) : PagedCardPresenter<THolder, TItem>(context), LabelPresenterDelegate<TItem> {

    /**
     * Labels are bound only when the holder has a label view holder.
     */
    override fun bindModuleItem(config: ModuleConfig?, holder: THolder, item: TItem) {
        super.bindModuleItem(config, holder, item)
        
        holder.listener?.let {
            bindItem(it, item)
        }
    }

    override fun onUnbind(holder: THolder, tItem: TItem) {
        super.onUnbind(holder, tItem)
        // Hiding waits ANIMATION_DELAY ms, 2000, the same delay as showing.
        scheduleHide(holder, HideAnimation(holder))
    }

    override fun onItemSelected(holder: THolder, tItem: TItem) {
        super.onItemSelected(holder, tItem)
        scheduleShow(holder, ShowAnimation(holder))
    }

    override fun unbindModuleItem(config: ModuleConfig?, holder: THolder) {
        super.unbindModuleItem(config, holder)

        // Pending runnables are cancelled so they cannot change a holder that now shows another
        // item.
        cancelAnimation(holder)

        holder.listener?.let { clearIcons(it) }
    }

    /**
     * Schedule the hide animation with delay.
     *
     * @param holder The view holder on which the hide animation scheduled.
     * @param hideAnimation The animation to schedule.
     */
    private fun scheduleHide(holder: THolder, hideAnimation: HolderAnimation<*>) {
        // Cancel scheduled show animation.
        cancelAnimation(holder)
        holder.animation = hideAnimation

        // Schedule the hide animation with delay.
        holder.view.postDelayed(hideAnimation, animationDelay)
        // The hovered state drops at once, while the container hides only after the delay.
        holder.view.isHovered = false
    }

    /**
     * Schedule the show animation with delay.
     *
     * @param holder The view holder on which the animation scheduled.
     * @param showAnimation The animation to show.
     */
    private fun scheduleShow(holder: THolder, showAnimation: HolderAnimation<*>) {
        // Cancel scheduled hide animation.
        cancelAnimation(holder)
        // The pending show is kept here so cancelAnimation can remove it before it runs.
        holder.animation = showAnimation

        // Schedule the show animation with delay.
        holder.view.postDelayed(showAnimation, animationDelay)
    }

    /**
     * Cancel all scheduled animations.
     *
     * @param holder The view holder on which the animations canceled.
     */
    private fun cancelAnimation(holder: THolder) {
        // The pending runnable is removed, then any animation running on the item view is stopped.
        // An animation started on the container is not touched.
        holder.view.removeCallbacks(holder.animation)
        holder.view.clearAnimation()
    }

    private val animationDelay: Long
        /**
         * @return The delay to start show and hide animations on the expandable card.
         */
        get() = ANIMATION_DELAY.toLong()

    /**
     * Animation to hide the expandable part.
     */
    protected inner class HideAnimation(
        holder: ViewHolder<*>
    ) : HolderAnimation<ViewHolder<*>>(holder) {
        override fun run() {
            holder.container?.visibility = View.GONE

            // Reset card hovered state
            holder.view.isHovered = false
        }
    }

    /**
     * Animation to show the expandable part.
     */
    protected inner class ShowAnimation(
        holder: ViewHolder<*>
    ) : HolderAnimation<ViewHolder<*>>(holder) {
        override fun run() {
            // Animate the container to show.
            holder.container?.startAnimation(AnimationUtils.loadAnimation(appContext, R.anim.card_container_show))
            // The container turns visible right after its animation starts, in the same run.
            holder.container?.visibility = View.VISIBLE

            // Update card hovered state
            holder.view.isHovered = true
        }
    }

    public abstract class ViewHolder<THolder : BaseCardPresenter2.CardViewHolder?>(view: View) :
        BaseCardPresenter2.CardViewHolder(view) {

        public var animation: HolderAnimation<*>? = null

        protected abstract val backgroundView: View

        protected abstract val expandedTitleView: TextView

        public abstract val listener: LabelPresenterDelegate.LabelViewHolder?

        public abstract val container: ViewGroup?

        private val themePrefs = Components.get(ThemePrefs::class.java)
        /**
         * The theme is read once, when the holder is built, and picks which set of colors applies.
         */
        private var useAltLayout: Boolean = themePrefs.isLightTheme

        /**
         * Each color is applied only when its config value is present. Otherwise the view keeps
         * its current color.
         */
        private fun applyColors() {
            // Set item icons background colors.
            if (useAltLayout) {
                val config: UnsafeLayoutConfig = layoutConfig
                config.primaryTextColorDark?.toInt()?.also { foreground.setColor(it) }
                config.backgroundColorLight?.toInt()?.also { listener?.labelView?.setBackgroundColor(it) }
                config.backgroundColorLight?.toInt()?.also { backgroundView.setBackgroundColor(it) }
            } else {
                val config: UnsafeLayoutConfig = layoutConfig
                config.primaryTextColorLight?.toInt()?.also { foreground.setColor(it) }
                config.backgroundColorDark?.toInt()?.also { listener?.labelView?.setBackgroundColor(it) }
                config.backgroundColorDark?.toInt()?.also { backgroundView.setBackgroundColor(it) }
            }
        }

        /**
         * The theme colors are applied after the base text color.
         */
        override fun applyTextColor() {
            super.applyTextColor()

            applyColors()
        }
    }

    public companion object {
        /** Delay in ms before the expandable part is shown or hidden. */
        protected const val ANIMATION_DELAY = 2000
    }
}
