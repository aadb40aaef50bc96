/*
 * Shows each TvChannel as a card in a Leanback row and lets the user toggle its subscription. The
 * view holder sets its colours once, at creation, from the layout config and the current theme.
 * bindViewHolder fills in the number, name, logo and subscription look. onBindFinished flips the
 * subscription unless the shared ViewControlSelectionManager reports that its limit is reached.
 * The subtitle is shown on selection and hidden on unbind.
 */
package fti.presenter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.leanback.widget.Presenter

import com.bumptech.glide.Glide

import app.binding2.CardBinding

import app.resources6.R

import app.theme.ThemePrefs

import viewcontrol.ViewControlSelectionManager

import java.util.Objects

import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.api.generic.helper.ColorUtils
import tv.caldelio.threeready.api.tv.model.TvChannel
import tv.caldelio.threeready.ui.generic.presenter.BaseItemPresenter
import tv.caldelio.threeready.ui.utils.ThemeDrawables

class ViewControlChannelCardPresenter(context: Context) : BaseItemPresenter<ViewControlChannelCardPresenter.ChannelCardViewHolder, TvChannel>(context) {

    /**
     * Colours are set only from init, so each holder keeps the theme value read when it was
     * created; a later theme change does not repaint existing holders.
     */
    class ChannelCardViewHolder(val binding: CardBinding) : Presenter.ViewHolder(binding.root) {

        private val layoutConfig = Components.get(LayoutConfig::class.java)
        private val themePrefs = Components.get(ThemePrefs::class.java)
        private var altTheme = themePrefs.isLightTheme

        init {
            applyColors()
        }

        /**
         * Each colour is applied only when its config value is non-null; otherwise the inflated
         * layout's own colour stays.
         */
        private fun applyColors() {
            // Dark-theme values are used when isLightTheme is false; light-theme values are used
            // otherwise.
            if (!altTheme) {
                layoutConfig.secondaryTextColorDark?.let {
                    val color = ColorUtils.adjustAlpha(it, 0.6f)
                    binding.titleText.setTextColor(color)
                    binding.subtitleText.setTextColor(color)
                }

                layoutConfig.focusColorDark?.let {
                    binding.badgeImage.setColorFilter(it)
                }

                layoutConfig.backgroundColorDark?.let {
                    binding.contentLayout.setBackgroundColor(it)
                }
            } else {
                layoutConfig.secondaryTextColorLight?.let {
                    val color = ColorUtils.adjustAlpha(it, 0.6f)
                    binding.titleText.setTextColor(color)
                    binding.subtitleText.setTextColor(color)
                }

                layoutConfig.focusColorLight?.let {
                    binding.badgeImage.setColorFilter(it)
                }

                layoutConfig.backgroundColorLight?.let {
                    binding.contentLayout.setBackgroundColor(it)
                }
            }
        }
    }

    /**
     * The badge shows and the poster is fully opaque only for a subscribed channel; unsubscribed
     * posters are dimmed to 0.32 alpha. This runs after every bind and toggle, so the card always
     * matches the item's flag.
     */
    private fun bindSelection(holder: ChannelCardViewHolder, item: TvChannel) {
        holder.binding.badgeImage.isVisible = item.isSubscribed()
        holder.binding.posterImage.alpha = if (item.isSubscribed()) 1f else 0.32f
    }

    private val zapTracker = Components.get(ViewControlSelectionManager::class.java)
    /**
     * Objects.hash gives an Int, which is widened to Long. The subscription flag is part of the
     * hash, so the same channel gets a different id after a toggle.
     */
    override fun getStableId(item: TvChannel): Long {
        return Objects.hash(item.id, item.sortOrder, item.isSubscribed()).toLong()
    }
    override fun bindViewHolder(holder: ChannelCardViewHolder, item: TvChannel) {
        with(holder.binding) {
            subtitleText.text = item.name
            // The title shows the channel's sortOrder number, not its name.
            titleText.text = item.sortOrder.toString()
            bindSelection(holder, item)

            // The logo is decoded to the channel_logo dimensions, and the placeholder is shown
            // until it loads.
            Glide.with(appContext)
                .load(item.streamUrl)
                .placeholder(R.drawable.channel_logo_placeholder)
                .override(
                    appContext.resources.getDimensionPixelSize(R.dimen.channel_logo_width),
                    appContext.resources.getDimensionPixelSize(R.dimen.channel_logo_height)
                )
                .into(posterImage)
        }
    }

    /**
     * Each call toggles the item: for example, with max 5 and 5 selected, an unsubscribed channel
     * is refused, but a subscribed one is still unsubscribed.
     */
    override fun onBindFinished(holder: ChannelCardViewHolder, item: TvChannel) {
        val selectionState = zapTracker
        val totalSelected = selectionState.getSelectedCount()

        // An unsubscribed item is refused once the selected count has reached the maximum. In
        // every other case setSubscribed flips it and the card and manager are updated.
        if (!item.isSubscribed() && (item.isSubscribed() || totalSelected >= selectionState.getMaxCount())) {
            // When refused, the item and card are left unchanged.
            selectionState.showSelectionLimitReached()
        } else {
            // The flag is flipped before redraw and notification, so both see the new state.
            item.setSubscribed(!item.isSubscribed())
            bindSelection(holder, item)
            selectionState.onSelectionChanged()
        }
    }

    override fun onUnbind(holder: ChannelCardViewHolder, item: TvChannel) {
        super.onUnbind(holder, item)
        // The subtitle is hidden so a recycled card does not keep it visible; onItemSelected shows
        // it again.
        holder.binding.subtitleText.isVisible = false
    }

    override fun onItemSelected(holder: ChannelCardViewHolder, item: TvChannel) {
        super.onItemSelected(holder, item)
        holder.binding.subtitleText.isVisible = true
    }

    override fun createViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        // attachToRoot is false because the Leanback framework adds the view to the parent itself.
        val binding = CardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChannelCardViewHolder(binding)
    }


}
