/*
 * Presents a VodProductLandscape as a card. Binding of the card view holder is left to the
 * CardPresenter base, while each label, focus and icon call is passed unchanged to one
 * VodLabelPresenterDelegate owned by this presenter. Because the delegate is created along with
 * the presenter, every card this presenter binds shares it and the theme flag it read at creation.
 */
package tv.caldelio.threeready.ui.tv.presenter.vod

import android.content.Context
import java.util.Objects
import java.util.function.BiConsumer
import parental.ParentalControl
import tv.caldelio.threeready.api.home.model.VodProductLandscape
import tv.caldelio.threeready.ui.generic.presenter.CardPresenter
import tv.caldelio.threeready.ui.generic.presenter.CardPresenter.CardViewHolder
import tv.caldelio.threeready.ui.generic.presenter.LabelPresenterDelegate
import tv.caldelio.threeready.ui.generic.utils.Translator

class VodProductPresenter(context: Context) : CardPresenter<CardViewHolder, VodProductLandscape>(context),
        LabelPresenterDelegate<VodProductLandscape> {
    /**
     * The delegate holds no per-item fields, so one instance can serve every card bound by this
     * presenter.
     */
    private val delegate = VodLabelPresenterDelegate<VodProductLandscape>()

    override fun getStableId(contentItem: VodProductLandscape): Long {
        // The stable id is the Objects.hash of id, title and imageUrl widened to Long, so it stays
        // within the 32-bit range and changes whenever any of the three changes. Products equal in
        // all three get the same id, and distinct products can still collide.
        return Objects.hash(contentItem.id, contentItem.title, contentItem.imageUrl).toLong()
    }

    override fun bindViewHolder(holder: CardViewHolder, item: VodProductLandscape) {
        // Only calls the base binding and adds nothing of its own.
        super.bindViewHolder(holder, item)
    }

    override fun bindLabel(holder: LabelPresenterDelegate.LabelViewHolder, item: VodProductLandscape) {
        delegate.bindLabel(holder, item)
    }

    override fun bindDetails(holder: LabelPresenterDelegate.LabelViewHolder, item: VodProductLandscape) {
        delegate.bindDetails(holder, item)
    }

    override fun startMarquee(viewHolder: LabelPresenterDelegate.LabelViewHolder, item: VodProductLandscape) {
        delegate.startMarquee(viewHolder, item)
    }

    override fun bindItem(holder: LabelPresenterDelegate.LabelViewHolder, item: VodProductLandscape) {
        delegate.bindItem(holder, item)
    }

    override fun bindCover(holder: LabelPresenterDelegate.LabelViewHolder, item: VodProductLandscape) {
        delegate.bindCover(holder, item)
    }

    override fun unselectTitle(holder: LabelPresenterDelegate.LabelViewHolder) {
        delegate.unselectTitle(holder)
    }

    override fun resetLabel(holder: LabelPresenterDelegate.LabelViewHolder) {
        delegate.resetLabel(holder)
    }

    override fun focusCard(viewHolder: CardViewHolder, position: Int) {
        delegate.focusCard(viewHolder, position)
    }

    override fun unfocusCard(viewHolder: CardViewHolder, position: Int) {
        delegate.unfocusCard(viewHolder, position)
    }

    override fun clearIcons(viewHolder: LabelPresenterDelegate.LabelViewHolder) {
        delegate.clearIcons(viewHolder)
    }

    override fun createTitleUpdater(holder: LabelPresenterDelegate.LabelViewHolder, item: VodProductLandscape): BiConsumer<ParentalControl, Translator> {
        // Returns the delegate's updater, which binds the title later with whatever
        // ParentalControl and Translator it is given.
        return delegate.createTitleUpdater(holder, item)
    }
}
