/*
 * Shows series as landscape cards: it loads a cover image with a theme-dependent placeholder and
 * opens the series detail screen when a module item is logged. Label, focus and marquee calls are
 * all passed unchanged to a VodLabelPresenterDelegate. bindModuleItem loads the image, and
 * unbindModuleItem cancels that load, so each bind is paired with a clear when views are recycled.
 * Unlike the program-event cards, no recording status or channel lookup is involved.
 */
package tv.caldelio.threeready.ui.tv.presenter.vod

import android.content.Context
import android.view.View
import app.resources6.R
import app.theme.ThemePrefs
import com.bumptech.glide.Glide
import java.util.Objects
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.module.ModuleConfig
import tv.caldelio.threeready.api.home.model.SeriesLandscape
import tv.caldelio.threeready.ui.generic.dialog.PinDialog
import tv.caldelio.threeready.ui.generic.presenter.CardPresenter
import tv.caldelio.threeready.ui.generic.presenter.LabelPresenterDelegate
import tv.caldelio.threeready.ui.generic.presenter.LabelPresenterDelegate.LabelViewHolder

class SeriesA1LandscapeCardPresenter(context: Context) :
    CardPresenter<CardPresenter.CardViewHolder, SeriesLandscape>(context),
    LabelPresenterDelegate<SeriesLandscape> {
    /**
     * Every LabelPresenterDelegate override in this class only forwards to this delegate.
     */
    private val delegate = VodLabelPresenterDelegate<SeriesLandscape>()

    override fun focusCard(viewHolder: CardViewHolder, position: Int) {
        delegate.focusCard(viewHolder, position)
    }

    override fun unfocusCard(viewHolder: CardViewHolder, position: Int) {
        delegate.unfocusCard(viewHolder, position)
    }

    override fun unselectTitle(holder: LabelViewHolder) {
        delegate.unselectTitle(holder)
    }

    override fun clearIcons(holder: LabelViewHolder) {
        delegate.clearIcons(holder)
    }

    override fun resetLabel(holder: LabelViewHolder) {
        delegate.resetLabel(holder)
    }

    /**
     * The id changes when the season count or block state changes, so the card is redrawn when
     * either differs. Objects.hash yields an Int widened to Long.
     */
    override fun getStableId(contentItem: SeriesLandscape): Long {
        return Objects.hash(
            contentItem.id, contentItem.seasonCount,
            parentalControl.isBlocked(contentItem)
        ).toLong()
    }

    override fun bindModuleItem(config: ModuleConfig?, holder: CardViewHolder, item: SeriesLandscape) {
        super.bindModuleItem(config, holder, item)

        bindImage(holder, item)
    }

    override fun logModuleItem(
        config: ModuleConfig?,
        holder: CardViewHolder,
        item: SeriesLandscape
    ) {
        super.logModuleItem(config, holder, item)
        // A blocked series first shows the PIN dialog and opens the detail screen from its
        // callback, where enteredPin is not read. An unblocked series opens the detail screen at
        // once.
        if (parentalControl.isBlocked(item)) {
            getNavigator().showPinChangeScreen(object : PinDialog.PinCallback {
                override fun onPinEntered(enteredPin: String) {
                    getNavigator().showSeriesDetail(item.id)
                }
            })
        } else {
            getNavigator().showSeriesDetail(item.id)
        }
    }

    override fun unbindModuleItem(config: ModuleConfig?, holder: CardViewHolder) {
        super.unbindModuleItem(config, holder)

        // Clearing the Glide request keeps a recycled view from showing this series' image later.
        Glide.with(appContext).clear(holder.providerLogo)
    }

    private fun bindImage(holder: CardViewHolder, data: SeriesLandscape) {
        // ThemePrefs is read on every bind, so a theme change affects the placeholder for cards
        // bound afterwards.
        val themePrefs = Components.get(ThemePrefs::class.java)
        // The placeholder loads as a Glide thumbnail, so it shows until the image at imageUrl
        // arrives and stays if that image fails to load.
        val fallbackDrawable = if (themePrefs.isLightTheme) R.drawable.card_placeholder_light else R.drawable.card_placeholder_dark

        // Load image to card.
        Glide.with(appContext)
            .load(data.imageUrl)
            .thumbnail(Glide.with(appContext).load(fallbackDrawable))
            .into(holder.providerLogo)
        // The logo and its gradient are both made visible, because a recycled holder may have had
        // them hidden.
        holder.providerLogo.visibility = View.VISIBLE
        holder.logoGradient.visibility = View.VISIBLE
    }

    override fun bindLabel(holder: LabelViewHolder, item: SeriesLandscape) {
        delegate.bindLabel(holder, item)
    }

    override fun bindDetails(holder: LabelViewHolder, item: SeriesLandscape) {
        delegate.bindDetails(holder, item)
    }

    override fun startMarquee(holder: LabelViewHolder, item: SeriesLandscape) {
        delegate.startMarquee(holder, item)
    }

    override fun bindItem(viewHolder: LabelViewHolder, item: SeriesLandscape) {
        delegate.bindItem(viewHolder, item)
    }

    override fun bindCover(holder: LabelViewHolder, item: SeriesLandscape) {
        delegate.bindCover(holder, item)
    }

    override fun createTitleUpdater(holder: LabelViewHolder, item: SeriesLandscape) =
        delegate.createTitleUpdater(holder, item)
}
