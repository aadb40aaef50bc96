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

/**
 * Expandable presenter for vertical video card with portrait dimension and expandable metadata text.
 */
class VodAssetA2ExpandablePortraitCardPresenter(
    context: Context
) : ExpandablePortraitCardPresenter<VodAssetA2ExpandablePortraitCardPresenter.ExpandablePortraitViewHolder, VodAssetPortrait>(
    context
),
    LabelPresenterDelegate<VodAssetPortrait> {

    private val labelDelegate = VodLabelPresenterDelegate<VodAssetPortrait>()

    override fun createViewHolderFor(parent: ViewGroup, recycledViewPool: RecyclerView.RecycledViewPool): Presenter.ViewHolder {
        return ExpandablePortraitViewHolder(
            ResizableCardAltBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getCardWidth(item: VodAssetPortrait): Int {
        return appContext.resources.getDimensionPixelOffset(R.dimen.portrait_card_width)
    }

    override fun getCardHeight(item: VodAssetPortrait): Int {
        return appContext.resources.getDimensionPixelOffset(R.dimen.portrait_card_height)
    }

    override fun getColumnWidth(item: VodAssetPortrait): Int {
        return appContext.resources.getDimensionPixelSize(R.dimen.portrait_card_width)
    }

    override fun getColumnHeight(item: VodAssetPortrait): Int {
        return appContext.resources.getDimensionPixelSize(R.dimen.portrait_card_height)
    }

    override fun computeStableId(contentItem: VodAssetPortrait): Long {
        return Objects.hash(contentItem.id, contentItem.title, contentItem.bookmark?.position,
            parentalControl.isBlocked(contentItem), contentItem.getTranslatedName(translator)).toLong()
    }

    override fun focusCard(viewHolder: CardPresenter.CardViewHolder, position: Int) {
        labelDelegate.focusCard(viewHolder, position)
    }

    override fun bindItem(config: ModuleConfig?, holder: ExpandablePortraitViewHolder, item: VodAssetPortrait) {
        super.bindItem(config, holder, item);

        // Opens the series or the VOD detail page of the item.
        fun launchDetail() {
            if (item.isNew) {
                navigator.showSeriesDetails(FragmentStartEntryPoint.CARD, item.seriesTitle, item)
            } else {
                navigator.showVodDetails(FragmentStartEntryPoint.CARD, item)
            }
        }

        // Restricted items open only after the PIN was entered.
        if (parentalControl.isBlocked(item)) {
            navigator.showPinDialog(object : PinDialog.PinCallback {
                override fun onPinEntered(enteredPin: String) {
                    launchDetail()
                }
            })
        } else {
            launchDetail()
        }
    }

    override fun onBindContent(viewHolder: ExpandablePortraitViewHolder, item: VodAssetPortrait) {
        super.onBindContent(viewHolder, item)
        viewHolder.release()

        bindProgress(viewHolder, item.bookmark?.let {
            Bookmark(item, item.id, item.duration, it.position, it.duration)
        })
    }

    override fun unfocusCard(viewHolder: CardPresenter.CardViewHolder, position: Int) {
        labelDelegate.unfocusCard(viewHolder, position)
    }

    override fun getLayoutRes(): Int {
       return appContext.resources.getDimensionPixelOffset(R.dimen.portrait_card_layout_offset)
    }

    /**
     * View holder of the expandable portrait card.
     */
    inner class ExpandablePortraitViewHolder(private val binding: ResizableCardAltBinding)
        : ExpandablePortraitCardPresenter.ExpandableCardViewHolder<ExpandablePortraitViewHolder>(binding.root) {
        private val foreground = ColorDrawable()
        private val baseBinding = ProgressTileBinding.bind(binding.root)
        private val labelViewHolder = createLabelViewHolder()

        init {
            applyTextColor()
        }

        private fun createLabelViewHolder(): LabelPresenterDelegate.LabelViewHolder {
            return object : LabelPresenterDelegate.LabelViewHolder {
                override fun getLabelTextView(): TextView = this@ExpandablePortraitViewHolder.getDescriptionView()

                override fun getIconContainer(): OrderedIconsContainer = this@ExpandablePortraitViewHolder.getIconContainer()

                override fun getDetailsView(): TextView = this@ExpandablePortraitViewHolder.getTitleView2()

                override fun getTitleView(): TextView = this@ExpandablePortraitViewHolder.getTitleView()

                override fun getLabelView(): View? = null
            }
        }

        fun getIconContainer(): OrderedIconsContainer = binding.portraitCardIconContainer

        fun getDescriptionView(): TextView = binding.portraitCardDescription

        override fun getImageView(): ImageView = baseBinding.portraitCardCover

        override fun getSecondaryImageView(): ImageView? = null

        override fun getForeground() = foreground

        override fun getTitleView(): TextView = binding.portraitCardTitle

        override fun getMarkersView() = baseBinding.portraitCardContentMarker

        override fun getProgressView() = baseBinding.portraitCardProgressBar

        override fun getBackgroundView(): View = binding.portraitCardBackground

        override fun getContainer(): ViewGroup = binding.portraitCardDetailContainer

        override fun getTitleView2(): TextView = binding.portraitCardDetail

        override fun getListener(): LabelPresenterDelegate.LabelViewHolder = labelViewHolder
    }

    public override fun resetLabel(viewHolder: LabelPresenterDelegate.LabelViewHolder) {
        labelDelegate.resetLabel(viewHolder)
    }

    override fun clearIcons(holder: LabelPresenterDelegate.LabelViewHolder) {
        labelDelegate.clearIcons(holder)
    }

    override fun onCardUpdated(holder: LabelPresenterDelegate.LabelViewHolder, item: VodAssetPortrait) {
        labelDelegate.onCardUpdated(holder, item)
    }

    override fun onItemBound(holder: LabelPresenterDelegate.LabelViewHolder, item: VodAssetPortrait) {
        labelDelegate.onItemBound(holder, item)
    }

    override fun onBindHolder(holder: LabelPresenterDelegate.LabelViewHolder, item: VodAssetPortrait) {
        labelDelegate.onBindHolder(holder, item)
    }

    override fun onUnbindHolder(
        viewHolder: LabelPresenterDelegate.LabelViewHolder,
        item: VodAssetPortrait
    ) {
        labelDelegate.onUnbindHolder(viewHolder, item)
    }

    override fun onDetachHolder(holder: LabelPresenterDelegate.LabelViewHolder, item: VodAssetPortrait) {
        labelDelegate.onDetachHolder(holder, item)
    }

    override fun createUpdateAction(holder: LabelPresenterDelegate.LabelViewHolder, item: VodAssetPortrait): BiConsumer<ParentalControl, Translator> {
         return labelDelegate.createUpdateAction(holder, item)
    }

    override fun releaseLabel(holder: LabelPresenterDelegate.LabelViewHolder) {
        labelDelegate.releaseLabel(holder)
    }
}
