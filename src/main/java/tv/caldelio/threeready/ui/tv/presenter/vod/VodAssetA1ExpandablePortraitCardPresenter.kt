/*
 * Presents video-on-demand portrait items as expandable cards in a Leanback row, sizing each card
 * and its image from dimension resources and binding a watch-progress bar from the item's
 * bookmark. Label text, icons and details are delegated to VodLabelPresenterDelegate, which reads
 * its views through the holder's listener mapping. When a card is selected, a parental block check
 * decides whether a PIN dialog must come first. Either path then opens the series detail for new
 * items or the VOD detail page otherwise.
 */
package tv.caldelio.threeready.ui.tv.presenter.vod

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.leanback.widget.Presenter
import androidx.recyclerview.widget.RecyclerView

import app.binding2.ContentTileBinding
import app.binding2.ResizableCardBinding3

import app.resources6.R

import java.util.Objects

import tv.caldelio.threeready.api.config.model.module.ModuleConfig
import tv.caldelio.threeready.api.generic.model.Bookmark
import tv.caldelio.threeready.api.home.model.VodAssetPortrait
import tv.caldelio.threeready.ui.generic.dialog.PinDialog
import tv.caldelio.threeready.ui.generic.fragment.FragmentStartEntryPoint
import tv.caldelio.threeready.ui.generic.presenter.ExpandablePortraitCardPresenter
import tv.caldelio.threeready.ui.generic.presenter.LabelPresenterDelegate
import tv.caldelio.threeready.ui.generic.view.OrderedIconsContainer
import tv.caldelio.threeready.ui.tv.view.ContentMarkersView
import tv.caldelio.threeready.ui.tv.view.ProgressIndicatorView

open class VodAssetA1ExpandablePortraitCardPresenter(context: Context) : ExpandablePortraitCardPresenter<VodAssetA1ExpandablePortraitCardPresenter.PortraitCardViewHolder, VodAssetPortrait>(context),
    LabelPresenterDelegate<VodAssetPortrait> by VodLabelPresenterDelegate<VodAssetPortrait>() {
    override fun createViewHolderFor(parent: ViewGroup, recycledViewPool: RecyclerView.RecycledViewPool): Presenter.ViewHolder {
        // The card is inflated without attaching it to the parent, so the row's layout manager
        // adds it; the recycled view pool is not used here.
        val binding = ResizableCardBinding3.inflate(LayoutInflater.from(parent.context), parent, false)
        return PortraitCardViewHolder(binding)
    }

    override fun getItemWidth(item: VodAssetPortrait?): Int{
        // getDimensionPixelOffset truncates to whole pixels, while the image size getters below
        // use getDimensionPixelSize, which rounds and keeps a non-zero size at least one pixel.
        return appContext.resources.getDimensionPixelOffset(R.dimen.portrait_card_width)
    }

    override fun getItemHeight(item: VodAssetPortrait?): Int{
        return appContext.resources.getDimensionPixelOffset(R.dimen.portrait_card_height)
    }

    override fun getImageWidth(content: VodAssetPortrait): Int{
        return appContext.resources.getDimensionPixelSize(R.dimen.portrait_card_min_width)
    }

    override fun getImageHeight(content: VodAssetPortrait): Int{
        return appContext.resources.getDimensionPixelSize(R.dimen.portrait_card_min_height)
    }

    /**
     * The offset applies to every card in the row, whatever the item.
     */
    override fun getItemAlignmentOffset(): Int{
        return appContext.resources.getDimensionPixelOffset(R.dimen.portrait_card_layout_offset)
    }

    /**
     * Any change to the id, title, bookmark position, block state or expiry text gives a new hash,
     * so the card is treated as a different item and rebound. Null values, such as a missing
     * bookmark, hash as 0. The Int result is sign-extended, so a hash of -5 becomes -5L.
     */
    override fun getStableId(contentItem: VodAssetPortrait): Long{
        return Objects.hash(
            contentItem.id,
            contentItem.title,
            contentItem.bookmark?.position,
            parentalControl.isBlocked(contentItem),
            contentItem.getExpiryText(translator)
        ).toLong()
    }

    /**
     * After the base handling runs, selecting the card also starts navigation.
     */
    override fun logModuleItem(config: ModuleConfig?, holder: PortraitCardViewHolder, item: VodAssetPortrait) {
        super.logModuleItem(config, holder, item)
        // Blocked content is opened only after the PIN has been entered.
        if (parentalControl.isBlocked(item)) {
            getNavigator().showPinDialog(PortraitPinConfirmCallback(item, this))
        } else {
            startPortraitEntry(item, this)
        }
    }

    override fun onBindItem(holder: PortraitCardViewHolder, item: VodAssetPortrait) {
        super.onBindItem(holder, item)

        // Called between the base bind and the progress bind.
        holder.release()

        // With no bookmark, null is passed, and no progress is built for the card.
        bindProgress(holder, item.bookmark?.let {
            // The watched position and its duration come from the bookmark, while the total
            // duration comes from the item itself.
            Bookmark(item, item.id, item.duration, it.position, it.duration)
        })
    }

    /**
     * Exposes the inflated views under the names the base presenter and label delegate expect.
     * Every property is a getter over the binding with no backing field, so the views can be read
     * in init before the declarations that follow it.
     */
    inner class PortraitCardViewHolder(private val binding: ResizableCardBinding3) : ExpandablePortraitCardPresenter.ViewHolder<PortraitCardViewHolder?>(binding.root) {
        private val backgroundDrawable = ColorDrawable()
        private val baseBinding: ContentTileBinding = ContentTileBinding.bind(binding.root)
        /**
         * Maps the label delegate's slots onto this card: label text goes to the description view,
         * details to the expanded subtitle, and the label background to the overlay.
         */
        private val cardHolder: LabelPresenterDelegate.LabelViewHolder = object : LabelPresenterDelegate.LabelViewHolder() {
            override val labelTextView: TextView
                get() = descriptionView

            override val iconContainer: OrderedIconsContainer
                get() = this@PortraitCardViewHolder.iconContainer

            override val detailsView: TextView
                get() = expandedTitleView

            override val titleView: TextView
                get() = this@PortraitCardViewHolder.titleView

            override val labelView: View
                get() = backgroundView
        }

        init {
            applyTextColor()
        }

        val iconContainer: OrderedIconsContainer
            get() = binding.icons

        val descriptionView: TextView
            get() = binding.label

        override val imageView: ImageView
            get() = baseBinding.icon

        /**
         * This card has no second image.
         */
        override val secondaryImageView: ImageView?
            get() = null

        override val foreground: ColorDrawable
            get() = backgroundDrawable

        override val titleView: TextView
            get() = binding.title

        override val markersView: ContentMarkersView
            get() = baseBinding.markers

        override val progressView: ProgressIndicatorView
            get() = baseBinding.progressIndicator

        override val backgroundView: View
            get() = binding.overlay

        override val container: ViewGroup
            get() = binding.content

        override val expandedTitleView: TextView
            get() = binding.subtitle

        override val listener: LabelPresenterDelegate.LabelViewHolder
            get() = cardHolder

    }

    /**
     * The entered PIN is not read here; the callback only opens the entry for the item it was
     * created with.
     */
    private class PortraitPinConfirmCallback(private val portrait: VodAssetPortrait, private val presenter: VodAssetA1ExpandablePortraitCardPresenter) : PinDialog.PinCallback {
        override fun onPinEntered(enteredPin: String) {
            presenter.startPortraitEntry(portrait, presenter)
        }
    }

    /**
     * Routes new items to the series detail, keyed by their series id, and all others to the VOD
     * detail page, both marked as started from a card.
     */
    private fun startPortraitEntry(portrait: VodAssetPortrait, presenter: VodAssetA1ExpandablePortraitCardPresenter){

        if (portrait.isNew) {
            presenter.getNavigator().showSeriesDetailWithItem(FragmentStartEntryPoint.CARD, portrait.seriesId, portrait)
        } else {
            presenter.getNavigator().showVodDetailPage(FragmentStartEntryPoint.CARD, portrait)
        }
    }
}
