package broadcast

import android.content.Context
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.tv.model.NowNextBroadcast
import tv.caldelio.threeready.reporting.analytics.model.PlaybackEventAction
import tv.caldelio.threeready.ui.generic.dialog.PinDialog
import tv.caldelio.threeready.ui.generic.navigation.BaseNavigationFragment
import tv.caldelio.threeready.ui.generic.presenter.CardPresenter
import tv.caldelio.threeready.ui.generic.presenter.LabelPresenterDelegate.LabelViewHolder
import tv.caldelio.threeready.ui.generic.utils.TimeFormatter

/**
 * Landscape card of a [NowNextBroadcast] in the mixed stripes and the now/next collections: the
 * title of the running broadcast, its times and the title of the next one. A click opens the
 * channel, after the PIN for a blocked broadcast.
 */
class NowNextBroadcastPresenter(context: Context) :
    CardPresenter<CardPresenter.CardViewHolder, NowNextBroadcast>(context) {


    override fun bindLabel(viewHolder: LabelViewHolder, item: NowNextBroadcast) {
        // Blocked adult broadcasts show the translated masked title.
        viewHolder.titleView?.text = if (parentalControl.isAdultBlocked(item)) {
            translator.translate("PARENTAL_CONTROL_MASKED_TITLE")
        } else {
            item.title
        }
        viewHolder.labelTextView?.text = item.nextTitle
    }

    override fun bindCover(viewHolder: LabelViewHolder, item: NowNextBroadcast) {
        // The cover is loaded by the card presenter's image binding.
    }

    override fun bindDetails(viewHolder: LabelViewHolder, item: NowNextBroadcast) {
        viewHolder.detailsView?.text = TimeFormatter.formatBroadcastTimes(item, translator)
    }

    override fun startMarquee(viewHolder: LabelViewHolder, item: NowNextBroadcast) {
        viewHolder.titleView?.isSelected = true
    }

    override fun onItemClicked(holder: CardPresenter.CardViewHolder, item: NowNextBroadcast) {
        super.onItemClicked(holder, item)
        if (parentalControl.isBlocked(item)) {
            getNavigator().showPinEntry(object : PinDialog.PinCallback {
                override fun onPinEntered(enteredPin: String) {
                    getNavigator().showTvChannelWithAction(PlaybackEventAction.DETAIL, item.channelId)
                }
            })
        } else {
            getNavigator().showTvChannelWithAction(PlaybackEventAction.DETAIL, item.channelId)
        }
    }
}
