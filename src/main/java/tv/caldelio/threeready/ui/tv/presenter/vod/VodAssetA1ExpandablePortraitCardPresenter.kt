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
        val binding = ResizableCardBinding3.inflate(LayoutInflater.from(parent.context), parent, false)
        return PortraitCardViewHolder(binding)
    }

    override fun getCardWidth(item: VodAssetPortrait): Int{
        return appContext.resources.getDimensionPixelOffset(R.dimen.portrait_card_width)
    }

    override fun getCardHeight(item: VodAssetPortrait): Int{
        return appContext.resources.getDimensionPixelOffset(R.dimen.portrait_card_height)
    }

    override fun getCardMinWidth(item: VodAssetPortrait): Int{
        return appContext.resources.getDimensionPixelSize(R.dimen.portrait_card_min_width)
    }

    override fun getCardMinHeight(item: VodAssetPortrait): Int{
        return appContext.resources.getDimensionPixelSize(R.dimen.portrait_card_min_height)
    }

    override fun getLayoutRes(): Int{
        return appContext.resources.getDimensionPixelOffset(R.dimen.portrait_card_layout_offset)
    }

    override fun getItemId(contentItem: VodAssetPortrait): Long{
        return Objects.hash(
            contentItem.id,
            contentItem.title,
            contentItem.bookmark?.position,
            parentalControl.isBlocked(contentItem),
            contentItem.getTranslatedName(translator)
        ).toLong()
    }

    override fun onBindContent(config: ModuleConfig?, holder: PortraitCardViewHolder, item: VodAssetPortrait) {
        super.onBindContent(config, holder, item)
        // Blocked content is opened only after the PIN has been entered.
        if (parentalControl.isBlocked(item)) {
            navigator.showPinDialog(PortraitPinConfirmCallback(item, this))
        } else {
            startPortraitEntry(item, this)
        }
    }

    override fun onBindItem(holder: PortraitCardViewHolder, item: VodAssetPortrait) {
        super.onBindItem(holder, item)

        holder.release()

        bindProgress(holder, item.bookmark?.let {
            Bookmark(item, item.id, item.duration, it.position, it.duration)
        })
    }

    inner class PortraitCardViewHolder(private val binding: ResizableCardBinding3) : ExpandableCardViewHolder<PortraitCardViewHolder?>(binding.root) {
        private val backgroundDrawable = ColorDrawable()
        private val baseBinding: ContentTileBinding = ContentTileBinding.bind(binding.root)
        private val cardHolder: LabelViewHolder = object : LabelViewHolder {
            override fun getLabelTextView(): TextView {
                return descriptionView
            }

            override fun getIconContainer(): OrderedIconsContainer {
                return this@PortraitCardViewHolder.iconContainer
            }

            override fun getDetailsView(): TextView {
                return titleView2
            }

            override fun getTitleView(): TextView {
                return this@PortraitCardViewHolder.titleView
            }

            override fun getLabelView(): View {
                return backgroundView
            }
        }

        init {
            applyTextColor()
        }

        val iconContainer: OrderedIconsContainer
            get() = binding.portraitCardIconContainer

        val descriptionView: TextView
            get() = binding.portraitCardDescription

        override fun getImageView(): ImageView {
            return baseBinding.portraitCardCover

        }

        override fun getSecondaryImageView(): ImageView? {
            return null
        }

        override fun getForeground(): ColorDrawable {
            return backgroundDrawable
        }

        override fun getTitleView(): TextView {
            return binding.portraitCardTitle
        }

        override fun getMarkersView(): ContentMarkersView {
            return baseBinding.portraitCardContentMarker
        }

        override fun getProgressView(): ProgressIndicatorView {
            return baseBinding.portraitCardProgressBar
        }

        override fun getBackgroundView(): View {
            return binding.portraitCardBackground
        }

        override fun getContainer(): ViewGroup {
            return binding.portraitCardDetailContainer
        }

        override fun getTitleView2(): TextView {
            return binding.portraitCardDetail
        }

        override fun getListener(): LabelViewHolder {
            return cardHolder
        }

    }

    private class PortraitPinConfirmCallback(private val portrait: VodAssetPortrait, private val presenter: VodAssetA1ExpandablePortraitCardPresenter) : PinDialog.PinCallback {
        override fun onPinEntered(enteredPin: String) {
            presenter.startPortraitEntry(portrait, presenter)
        }
    }

    private fun startPortraitEntry(portrait: VodAssetPortrait, presenter: VodAssetA1ExpandablePortraitCardPresenter){

        if (portrait.isNew()) {
            presenter.navigator.openSeries(FragmentStartEntryPoint.CARD, portrait.seriesTitle, portrait)
        } else {
            presenter.navigator.openDetails(FragmentStartEntryPoint.CARD, portrait)
        }
    }
}
