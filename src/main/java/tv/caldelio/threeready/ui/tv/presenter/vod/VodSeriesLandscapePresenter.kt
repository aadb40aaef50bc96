/*
 * Presents VodSeriesLandscape items as cards. When an item is logged, it opens the series detail
 * page, first showing a PIN dialog if parental control blocks the series. Label, focus, marquee
 * and cover work is all forwarded to one VodLabelPresenterDelegate. Only the stable id and
 * logModuleItem have logic of their own, and both consult parentalControl.
 */
package tv.caldelio.threeready.ui.tv.presenter.vod

import android.content.Context
import parental.ParentalControl
import tv.caldelio.threeready.api.config.model.module.ModuleConfig
import tv.caldelio.threeready.api.home.model.VodSeriesLandscape
import tv.caldelio.threeready.ui.generic.dialog.PinDialog
import tv.caldelio.threeready.ui.generic.fragment.FragmentStartEntryPoint
import tv.caldelio.threeready.ui.generic.presenter.CardPresenter
import tv.caldelio.threeready.ui.generic.presenter.LabelPresenterDelegate
import tv.caldelio.threeready.ui.generic.utils.Translator
import java.util.Objects
import java.util.function.BiConsumer

/**
 * Leanback presenter used to adapt and present VodSeriesLandscape to ui
 */
class VodSeriesLandscapePresenter(context: Context) : CardPresenter<CardPresenter.CardViewHolder, VodSeriesLandscape>(context), LabelPresenterDelegate<VodSeriesLandscape> {

    /**
     * One delegate instance serves all cards, and the holder is passed on each forwarded call.
     */
    private val cardPresenter = VodLabelPresenterDelegate<VodSeriesLandscape>()

    override fun unselectTitle(holder: LabelPresenterDelegate.LabelViewHolder) {
        cardPresenter.unselectTitle(holder)
    }

    override fun focusCard(viewHolder: CardPresenter.CardViewHolder, index: Int) {
        cardPresenter.focusCard(viewHolder, index)
    }

    /**
     * The hash covers the season count, the favourite flag and the current parental block state.
     * So favouriting a series, or a change in blocking, yields a new id and the card is treated as
     * changed. The title is not part of the id.
     */
    override fun getStableId(contentItem: VodSeriesLandscape): Long {
        return Objects.hash(
            contentItem.id,
            contentItem.seasonCount,
            contentItem.isFavourited(),
            parentalControl.isBlocked(contentItem)
        ).toLong()
    }

    override fun createTitleUpdater(
        holder: LabelPresenterDelegate.LabelViewHolder,
        item: VodSeriesLandscape
    ): BiConsumer<ParentalControl, Translator> {
        return cardPresenter.createTitleUpdater(holder, item)
    }

    override fun unfocusCard(viewHolder: CardPresenter.CardViewHolder, index: Int) {
        cardPresenter.unfocusCard(viewHolder, index)
    }

    override fun logModuleItem(config: ModuleConfig?, holder: CardPresenter.CardViewHolder, item: VodSeriesLandscape) {
        // Base logging runs before any navigation.
        super.logModuleItem(config, holder, item)

        // For a blocked series, navigation is deferred to the PIN dialog callback, and the detail
        // page opens only from onPinEntered.
        if (parentalControl.isBlocked(item)) {
            getNavigator().showPinChangeScreen(object : PinDialog.PinCallback {
                override fun onPinEntered(enteredPin: String) {
                    getNavigator().showSeriesDetailPage(FragmentStartEntryPoint.CARD, item.id)
                }
            })
        } else {
            // An unblocked series opens its detail page at once, with CARD as the entry point and
            // the series id as the key.
            getNavigator().showSeriesDetailPage(FragmentStartEntryPoint.CARD, item.id)
        }
    }

    override fun bindLabel(holder: LabelPresenterDelegate.LabelViewHolder, item: VodSeriesLandscape) {
        cardPresenter.bindLabel(holder, item)
    }

    override fun bindDetails(holder: LabelPresenterDelegate.LabelViewHolder, item: VodSeriesLandscape) {
        cardPresenter.bindDetails(holder, item)
    }

    override fun clearIcons(viewHolder: LabelPresenterDelegate.LabelViewHolder) {
        cardPresenter.clearIcons(viewHolder)
    }

    override fun startMarquee(holder: LabelPresenterDelegate.LabelViewHolder, item: VodSeriesLandscape) {
        cardPresenter.startMarquee(holder, item)
    }

    override fun bindItem(viewHolder: LabelPresenterDelegate.LabelViewHolder, item: VodSeriesLandscape) {
        cardPresenter.bindItem(viewHolder, item)
    }

    override fun bindCover(holder: LabelPresenterDelegate.LabelViewHolder, item: VodSeriesLandscape) {
        cardPresenter.bindCover(holder, item)
    }

    override fun resetLabel(holder: LabelPresenterDelegate.LabelViewHolder) {
        cardPresenter.resetLabel(holder)
    }

}
