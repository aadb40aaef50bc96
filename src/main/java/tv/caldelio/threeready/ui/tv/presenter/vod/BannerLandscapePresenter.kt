/*
 * Presents BannerLandscape items as cards built by CardPresenter and hands all label work to a
 * VodLabelPresenterDelegate typed for the same item. Each override forwards its arguments
 * unchanged to that delegate and returns its result. As a result, binding, focus, marquee and
 * reset behavior for these cards lives in the delegate.
 */
package tv.caldelio.threeready.ui.tv.presenter.vod

import android.content.Context
import java.util.function.BiConsumer
import parental.ParentalControl
import tv.caldelio.threeready.api.home.model.BannerLandscape
import tv.caldelio.threeready.ui.generic.presenter.CardPresenter
import tv.caldelio.threeready.ui.generic.presenter.CardPresenter.CardViewHolder
import tv.caldelio.threeready.ui.generic.presenter.LabelPresenterDelegate
import tv.caldelio.threeready.ui.generic.presenter.LabelPresenterDelegate.LabelViewHolder
import tv.caldelio.threeready.ui.generic.utils.Translator

class BannerLandscapePresenter(context: Context) :
    CardPresenter<CardViewHolder, BannerLandscape>(context),
    LabelPresenterDelegate<BannerLandscape> {

    /**
     * There is one delegate per presenter instance, and it is shared by every holder this
     * presenter binds.
     */
    private val delegate = VodLabelPresenterDelegate<BannerLandscape>()

    override fun unselectTitle(holder: LabelViewHolder) {
        delegate.unselectTitle(holder)
    }

    /**
     * Focus changes receive the CardViewHolder and its position, while the label methods take a
     * LabelViewHolder.
     */
    override fun focusCard(viewHolder: CardViewHolder, position: Int) {
        delegate.focusCard(viewHolder, position)
    }

    override fun bindLabel(holder: LabelViewHolder, item: BannerLandscape) {
        delegate.bindLabel(holder, item)
    }

    override fun bindDetails(holder: LabelViewHolder, item: BannerLandscape) {
        delegate.bindDetails(holder, item)
    }

    override fun unfocusCard(viewHolder: CardViewHolder, position: Int) {
        delegate.unfocusCard(viewHolder, position)
    }

    override fun startMarquee(holder: LabelViewHolder, item: BannerLandscape) {
        delegate.startMarquee(holder, item)
    }

    override fun bindItem(viewHolder: LabelViewHolder, item: BannerLandscape) {
        delegate.bindItem(viewHolder, item)
    }

    override fun bindCover(holder: LabelViewHolder, item: BannerLandscape) {
        delegate.bindCover(holder, item)
    }

    override fun clearIcons(viewHolder: LabelViewHolder) {
        delegate.clearIcons(viewHolder)
    }

    /**
     * Returns the delegate's callback as is. The caller invokes it later with the current parental
     * control and translator.
     */
    override fun createTitleUpdater(holder: LabelViewHolder, item: BannerLandscape): BiConsumer<ParentalControl, Translator> {
        return delegate.createTitleUpdater(holder, item)
    }

    override fun resetLabel(holder: LabelViewHolder) {
        delegate.resetLabel(holder)
    }
}
