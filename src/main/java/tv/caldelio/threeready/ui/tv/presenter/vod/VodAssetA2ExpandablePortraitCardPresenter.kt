/*
 * Supplies portrait VOD cards that can expand to show extra metadata. The view holder wraps an
 * alternate resizable layout and exposes a label holder that maps its title, description, subtitle
 * and icon views. All label work is forwarded to one VodLabelPresenterDelegate owned by this
 * presenter: text, details, cover, icons, marquee, title updaters and focus changes. Binding
 * follows the same order as other cards: base bind, release, then progress from the item's
 * bookmark. Handling a logged selection opens the series or VOD detail page, placing a PIN dialog
 * first for blocked items.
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
import app.binding2.ProgressTileBinding
import app.binding2.ResizableCardAltBinding
import app.resources6.R
import java.util.Objects
import java.util.function.BiConsumer
import parental.ParentalControl
import tv.caldelio.threeready.api.config.model.module.ModuleConfig
import tv.caldelio.threeready.api.generic.model.Bookmark
import tv.caldelio.threeready.api.home.model.VodAssetPortrait
import tv.caldelio.threeready.ui.generic.dialog.PinDialog
import tv.caldelio.threeready.ui.generic.fragment.FragmentStartEntryPoint
import tv.caldelio.threeready.ui.generic.presenter.ExpandablePortraitCardPresenter
import tv.caldelio.threeready.ui.generic.presenter.LabelPresenterDelegate
import tv.caldelio.threeready.ui.generic.presenter.CardPresenter
import tv.caldelio.threeready.ui.generic.utils.Translator
import tv.caldelio.threeready.ui.generic.view.OrderedIconsContainer
import tv.caldelio.threeready.ui.tv.view.ContentMarkersView
import tv.caldelio.threeready.ui.tv.view.ProgressIndicatorView

/**
 * Expandable presenter for vertical video card with portrait dimension and expandable metadata text.
 */
class VodAssetA2ExpandablePortraitCardPresenter(
    context: Context
) : ExpandablePortraitCardPresenter<VodAssetA2ExpandablePortraitCardPresenter.ExpandablePortraitViewHolder, VodAssetPortrait>(
    context
),
    LabelPresenterDelegate<VodAssetPortrait> {

    /**
     * One delegate instance serves every holder of this presenter; each call passes in the holder
     * it should work on.
     */
    private val labelDelegate = VodLabelPresenterDelegate<VodAssetPortrait>()

    override fun createViewHolderFor(parent: ViewGroup, recycledViewPool: RecyclerView.RecycledViewPool): Presenter.ViewHolder {
        return ExpandablePortraitViewHolder(
            ResizableCardAltBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemWidth(item: VodAssetPortrait?): Int {
        return appContext.resources.getDimensionPixelOffset(R.dimen.portrait_card_width)
    }

    override fun getItemHeight(item: VodAssetPortrait?): Int {
        return appContext.resources.getDimensionPixelOffset(R.dimen.portrait_card_height)
    }

    /**
     * Unlike the card size, this uses getDimensionPixelSize, which rounds instead of truncating. A
     * dimension of 160.6 px gives a card width of 160 but an image width of 161.
     */
    override fun getImageWidth(content: VodAssetPortrait): Int {
        return appContext.resources.getDimensionPixelSize(R.dimen.portrait_card_width)
    }

    override fun getImageHeight(content: VodAssetPortrait): Int {
        return appContext.resources.getDimensionPixelSize(R.dimen.portrait_card_height)
    }

    /**
     * Built from the same five values as the collection card's id, so a bookmark move, a change in
     * blocked state or new expiry text yields a new id.
     */
    override fun getStableId(contentItem: VodAssetPortrait): Long {
        return Objects.hash(contentItem.id, contentItem.title, contentItem.bookmark?.position,
            parentalControl.isBlocked(contentItem), contentItem.getExpiryText(translator)).toLong()
    }

    /**
     * Focus changes go only to the delegate, which receives the generic CardViewHolder and the
     * position unchanged.
     */
    override fun focusCard(viewHolder: CardPresenter.CardViewHolder, position: Int) {
        labelDelegate.focusCard(viewHolder, position)
    }

    override fun logModuleItem(config: ModuleConfig?, holder: ExpandablePortraitViewHolder, item: VodAssetPortrait) {
        super.logModuleItem(config, holder, item);

        // Opens the series or the VOD detail page of the item.
        fun launchDetail() {
            // A non-null seriesId routes to the series detail, passing both the series id and the
            // item. Declaring this as a local function lets the PIN path and the unblocked path
            // share one navigation step.
            if (item.seriesId != null) {
                getNavigator().showSeriesDetailWithItem(FragmentStartEntryPoint.CARD, item.seriesId, item)
            } else {
                getNavigator().showVodDetailPage(FragmentStartEntryPoint.CARD, item)
            }
        }

        // Restricted items open only after the PIN was entered.
        if (parentalControl.isBlocked(item)) {
            // Navigation is deferred until the dialog calls onPinEntered; enteredPin itself is not
            // read here.
            getNavigator().showPinDialog(object : PinDialog.PinCallback {
                override fun onPinEntered(enteredPin: String) {
                    launchDetail()
                }
            })
        } else {
            launchDetail()
        }
    }

    override fun onBindItem(viewHolder: ExpandablePortraitViewHolder, item: VodAssetPortrait) {
        super.onBindItem(viewHolder, item)
        viewHolder.release()

        // With no bookmark, bindProgress receives null. Otherwise the new Bookmark combines the
        // item's id and duration with the saved position and the bookmark's duration.
        bindProgress(viewHolder, item.bookmark?.let {
            Bookmark(item, item.id, item.duration, it.position, it.duration)
        })
    }

    override fun unfocusCard(viewHolder: CardPresenter.CardViewHolder, position: Int) {
        labelDelegate.unfocusCard(viewHolder, position)
    }

    override fun getItemAlignmentOffset(): Int {
       return appContext.resources.getDimensionPixelOffset(R.dimen.portrait_card_layout_offset)
    }

    /**
     * View holder of the expandable portrait card.
     */
    inner class ExpandablePortraitViewHolder(private val binding: ResizableCardAltBinding)
        : ExpandablePortraitCardPresenter.ViewHolder<ExpandablePortraitViewHolder>(binding.root) {
        private val foregroundDrawable = ColorDrawable()
        /**
         * Bound to the same root as the alternate card binding, so the poster, markers and
         * progress views are found inside it.
         */
        private val baseBinding = ProgressTileBinding.bind(binding.root)
        /**
         * Created once per holder. Its getters read the holder's views on each access rather than
         * caching them.
         */
        private val labelViewHolder = createLabelViewHolder()

        init {
            // Init blocks run after the property initialisers above, so the bindings and label
            // holder exist when this is called.
            applyTextColor()
        }

        private fun createLabelViewHolder(): LabelPresenterDelegate.LabelViewHolder {
            return object : LabelPresenterDelegate.LabelViewHolder() {
                /**
                 * The description view serves as the label text, the subtitle as the details, and
                 * the card title as the title.
                 */
                override val labelTextView: TextView get() = this@ExpandablePortraitViewHolder.getDescriptionView()

                override val iconContainer: OrderedIconsContainer get() = this@ExpandablePortraitViewHolder.getIconContainer()

                override val detailsView: TextView get() = this@ExpandablePortraitViewHolder.expandedTitleView

                override val titleView: TextView get() = this@ExpandablePortraitViewHolder.titleView

                /**
                 * There is no separate label view, so the delegate gets null here.
                 */
                override val labelView: View? get() = null
            }
        }

        fun getIconContainer(): OrderedIconsContainer = binding.icons

        fun getDescriptionView(): TextView = binding.label

        override val imageView: ImageView get() = baseBinding.posterImage

        override val secondaryImageView: ImageView? get() = null

        override val foreground: ColorDrawable get() = foregroundDrawable

        override val titleView: TextView get() = binding.title

        override val markersView: ContentMarkersView get() = baseBinding.markersView

        override val progressView: ProgressIndicatorView get() = baseBinding.progressView

        /**
         * Overlay and content views come from the alternate binding; the base expandable presenter
         * uses them through these overrides.
         */
        override val backgroundView: View get() = binding.overlay

        override val container: ViewGroup get() = binding.content

        override val expandedTitleView: TextView get() = binding.subtitle

        override val listener: LabelPresenterDelegate.LabelViewHolder get() = labelViewHolder
    }

    /**
     * This and every LabelPresenterDelegate method below forward unchanged to labelDelegate, so
     * label behaviour is changed there rather than here.
     */
    public override fun resetLabel(viewHolder: LabelPresenterDelegate.LabelViewHolder) {
        labelDelegate.resetLabel(viewHolder)
    }

    override fun clearIcons(holder: LabelPresenterDelegate.LabelViewHolder) {
        labelDelegate.clearIcons(holder)
    }

    override fun bindLabel(holder: LabelPresenterDelegate.LabelViewHolder, item: VodAssetPortrait) {
        labelDelegate.bindLabel(holder, item)
    }

    override fun bindDetails(holder: LabelPresenterDelegate.LabelViewHolder, item: VodAssetPortrait) {
        labelDelegate.bindDetails(holder, item)
    }

    override fun startMarquee(holder: LabelPresenterDelegate.LabelViewHolder, item: VodAssetPortrait) {
        labelDelegate.startMarquee(holder, item)
    }

    override fun bindItem(
        viewHolder: LabelPresenterDelegate.LabelViewHolder,
        item: VodAssetPortrait
    ) {
        labelDelegate.bindItem(viewHolder, item)
    }

    override fun bindCover(holder: LabelPresenterDelegate.LabelViewHolder, item: VodAssetPortrait) {
        labelDelegate.bindCover(holder, item)
    }

    /**
     * Returns the delegate's updater as is; whoever applies it supplies the ParentalControl and
     * Translator through accept.
     */
    override fun createTitleUpdater(holder: LabelPresenterDelegate.LabelViewHolder, item: VodAssetPortrait): BiConsumer<ParentalControl, Translator> {
         return labelDelegate.createTitleUpdater(holder, item)
    }

    override fun unselectTitle(holder: LabelPresenterDelegate.LabelViewHolder) {
        labelDelegate.unselectTitle(holder)
    }
}
