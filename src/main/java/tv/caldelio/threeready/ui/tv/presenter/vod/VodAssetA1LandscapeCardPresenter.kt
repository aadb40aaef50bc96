/*
 * Presents video-on-demand portrait items on the generic landscape card, with no expand views or
 * custom sizing of its own. It has the same stable id scheme, progress binding and PIN-gated
 * opening as the expandable portrait presenter. Label handling is again delegated to
 * VodLabelPresenterDelegate.
 */
package tv.caldelio.threeready.ui.tv.presenter.vod

import android.content.Context

import java.util.Objects

import tv.caldelio.threeready.api.config.model.module.ModuleConfig
import tv.caldelio.threeready.api.generic.model.Bookmark
import tv.caldelio.threeready.api.home.model.VodAssetPortrait
import tv.caldelio.threeready.ui.generic.dialog.PinDialog
import tv.caldelio.threeready.ui.generic.fragment.FragmentStartEntryPoint
import tv.caldelio.threeready.ui.generic.presenter.CardPresenter
import tv.caldelio.threeready.ui.generic.presenter.LabelPresenterDelegate

class VodAssetA1LandscapeCardPresenter(context: Context) :
    CardPresenter<CardPresenter.CardViewHolder, VodAssetPortrait>(context),
    LabelPresenterDelegate<VodAssetPortrait> by VodLabelPresenterDelegate<VodAssetPortrait>() {

    /**
     * The hash covers the id, title, bookmark position, block state and expiry text, so a change
     * in any of them produces a new id and the card is rebound.
     */
    override fun getStableId(contentItem: VodAssetPortrait): Long {
        return Objects.hash(
            contentItem.id,
            contentItem.title,
            contentItem.bookmark?.position,
            parentalControl.isBlocked(contentItem),
            contentItem.getExpiryText(translator)
        ).toLong()
    }

    /**
     * If parental control blocks the item, the PIN dialog must be completed before the item opens.
     * Otherwise it opens at once.
     */
    override fun logModuleItem(config: ModuleConfig?, holder: CardViewHolder, item: VodAssetPortrait) {
        super.logModuleItem(config, holder, item)
        // Blocked content is opened only after the PIN has been entered.
        if (parentalControl.isBlocked(item)) {
            getNavigator().showPinDialog(LandscapePinConfirmCallback(item, this))
        } else {
            startLandscapeEntry(item, this)
        }
    }

    override fun onBindItem(holder: CardViewHolder, item: VodAssetPortrait) {
        super.onBindItem(holder, item)

        holder.release()

        // A missing bookmark passes null. Otherwise the bookmark's position and duration are
        // joined with the item's own id and duration.
        bindProgress(holder, item.bookmark?.let {
            Bookmark(item, item.id, item.duration, it.position, it.duration)
        })
    }

    private class LandscapePinConfirmCallback(
        private val portrait: VodAssetPortrait,
        private val presenter: VodAssetA1LandscapeCardPresenter
    ) : PinDialog.PinCallback {
        /**
         * The entered PIN is not read here.
         */
        override fun onPinEntered(enteredPin: String) {
            presenter.startLandscapeEntry(portrait, presenter)
        }
    }

    /**
     * New items open the series detail using seriesId, and all others open the VOD detail page.
     */
    private fun startLandscapeEntry(portrait: VodAssetPortrait, presenter: VodAssetA1LandscapeCardPresenter){

        if (portrait.isNew) {
            presenter.getNavigator().showSeriesDetailWithItem(FragmentStartEntryPoint.CARD, portrait.seriesId, portrait)
        } else {
            presenter.getNavigator().showVodDetailPage(FragmentStartEntryPoint.CARD, portrait)
        }
    }
}
