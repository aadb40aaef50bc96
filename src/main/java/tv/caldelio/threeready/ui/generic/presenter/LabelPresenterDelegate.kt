package tv.caldelio.threeready.ui.generic.presenter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import java.util.function.BiConsumer
import parental.ParentalControl
import app.theme.ThemePrefs
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.api.generic.model.BaseContentItem
import tv.caldelio.threeready.ui.generic.utils.Translator
import tv.caldelio.threeready.ui.generic.view.OrderedIconsContainer

/**
 * Label handling of a card presenter: title, details, icons and the focused state of the label.
 */
interface LabelPresenterDelegate<TItem : BaseContentItem> {

    fun bindLabel(viewHolder: LabelViewHolder, item: TItem)

    fun bindCover(viewHolder: LabelViewHolder, item: TItem)

    fun bindDetails(viewHolder: LabelViewHolder, item: TItem)

    /**
     * Shows the focused state of the card label and its details.
     */
    fun focusCard(viewHolder: CardPresenter.CardViewHolder, position: Int) {
        val labelView = viewHolder.labelHolder.labelView
        if (labelView != null) {
            BaseCardPresenter.animateHeight(labelView, position)
        }
        if (!Components.get(ThemePrefs::class.java).isLightTheme) {
            val separatorColor = Components.get(LayoutConfig::class.java).marginStart
            if (separatorColor != null) {
                viewHolder.labelHolder.labelView?.setBackgroundColor(separatorColor)
            }
        }
        viewHolder.view.setHovered(true)
        val detailsView = viewHolder.labelHolder.detailsView
        // Details are shown only while focused. unfocusCard sets them to GONE, so they take no
        // space in the label otherwise.
        detailsView?.visibility = View.VISIBLE
    }

    /**
     * Shows the unfocused state of the card label and hides its details.
     */
    fun unfocusCard(viewHolder: CardPresenter.CardViewHolder, position: Int) {
        // The order here is the reverse of focusCard: the config color is set first, and
        // animateHeight runs last.
        if (!Components.get(ThemePrefs::class.java).isLightTheme) {
            val separatorColor = Components.get(LayoutConfig::class.java).iconSize
            if (separatorColor != null) {
                viewHolder.labelHolder.labelView?.setBackgroundColor(separatorColor)
            }
        }
        val detailsView = viewHolder.labelHolder.detailsView
        detailsView?.visibility = View.GONE
        viewHolder.view.setHovered(false)
        val labelView = viewHolder.labelHolder.labelView
        if (labelView != null) {
            BaseCardPresenter.animateHeight(labelView, position)
        }
    }

    fun startMarquee(viewHolder: LabelViewHolder, item: TItem)

    /**
     * Stops the title marquee and ellipsizes the title at its end.
     */
    fun unselectTitle(viewHolder: LabelViewHolder) {
        val titleView = viewHolder.titleView
        if (titleView != null) {
            titleView.setSelected(false)
            // Deselecting stops the marquee. END truncation then ellipsizes text that is too long.
            titleView.ellipsize = TextUtils.TruncateAt.END
        }
    }

    /**
     * Delete the icons corresponding to the view.
     */
    fun clearIcons(viewHolder: LabelViewHolder) {
        viewHolder.iconContainer?.clearIcons()
    }

    /**
     * Selects the title so that it scrolls as a marquee.
     */
    fun resetLabel(viewHolder: LabelViewHolder) {
        val titleView = viewHolder.titleView
        if (titleView != null) {
            // A TextView marquee scrolls only while the view is selected. Both lines are needed
            // for the title to scroll.
            titleView.setSelected(true)
            titleView.ellipsize = TextUtils.TruncateAt.MARQUEE
        }
    }

    /**
     * Returns a callback that sets the title, masked when the item is blocked by parental control.
     */
    fun createTitleUpdater(
        holder: LabelViewHolder, item: TItem
    ): BiConsumer<ParentalControl, Translator> {
        // The blocked check runs on each invocation, not when the callback is created. A later
        // parental change shows on the next call.
        return BiConsumer { parentalControlManager: ParentalControl, translator: Translator ->
            holder.titleView?.setText(if (parentalControlManager.isAdultBlocked(item))
                translator["PARENTAL_CONTROL_MASKED_TITLE"]
            else item.title)
        }
    }

    /**
     * Binding order is cover, details, marquee, then label.
     */
    fun bindItem(viewHolder: LabelViewHolder, item: TItem) {
        bindCover(viewHolder, item)
        bindDetails(viewHolder, item)
        startMarquee(viewHolder, item)
        bindLabel(viewHolder, item)
    }

    /**
     * Groups the label views of a card.
     */
    abstract class LabelViewHolder {
        /**
         * Every view may be null. All default methods above skip a missing view instead of
         * failing.
         */
        abstract val labelView: View?
        abstract val labelTextView: TextView?
        abstract val detailsView: TextView?
        abstract val titleView: TextView?
        abstract val iconContainer: OrderedIconsContainer?
    }
}
