/*
 * Supplies portrait VOD cards to a paged card row. It inflates a resizable card layout into a view
 * holder and sizes both the card and its poster from the portrait dimension resources. It derives
 * a stable id from the values the card displays. On bind, the base presenter fills the card, the
 * holder is released, and bindProgress receives a Bookmark built from the item's bookmark.
 * Handling a logged selection also opens the item's VOD detail page.
 */
package tv.caldelio.threeready.ui.tv.presenter.vod

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.leanback.widget.Presenter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ProgressTileBinding
import app.binding2.ResizableCardBinding2
import app.resources6.R
import java.util.Objects
import tv.caldelio.threeready.api.config.model.module.ModuleConfig
import tv.caldelio.threeready.api.generic.model.Bookmark
import tv.caldelio.threeready.api.home.model.VodAssetPortrait
import tv.caldelio.threeready.ui.generic.fragment.FragmentStartEntryPoint
import tv.caldelio.threeready.ui.generic.presenter.BaseCardPresenter2
import tv.caldelio.threeready.ui.generic.presenter.PagedCardPresenter

/**
 * Presenter for {@link VodAssetPortrait}.
 *
 * @see PagedCardPresenter
 */
class VodAssetA2CollectionPortraitCardPresenter(context: Context) :
        PagedCardPresenter<VodAssetA2CollectionPortraitCardPresenter.CollectionPortraitViewHolder, VodAssetPortrait>(context) {

    override fun createViewHolderFor(parent: ViewGroup, recycledViewPool: RecyclerView.RecycledViewPool): Presenter.ViewHolder {
        return CollectionPortraitViewHolder(
                ResizableCardBinding2.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * Uses getDimensionPixelOffset, which truncates the resource value to whole pixels.
     */
    override fun getItemWidth(item: VodAssetPortrait?): Int {
        return appContext.resources.getDimensionPixelOffset(R.dimen.portrait_card_width)
    }

    override fun getItemHeight(item: VodAssetPortrait?): Int {
        return appContext.resources.getDimensionPixelOffset(R.dimen.portrait_card_height)
    }

    /**
     * The image takes the card's own size, so the poster fills the whole card.
     */
    override fun getImageWidth(content: VodAssetPortrait): Int {
        return getItemWidth(content)
    }

    override fun getImageHeight(content: VodAssetPortrait): Int {
        return getItemHeight(content)
    }

    /**
     * The id changes whenever the id, title, bookmark position, blocked state or expiry text
     * changes. toLong sign-extends the Int hash, so -7 becomes -7L.
     */
    override fun getStableId(contentItem: VodAssetPortrait): Long {
        return Objects.hash(contentItem.id, contentItem.title, contentItem.bookmark?.position,
                parentalControl.isBlocked(contentItem), contentItem.getExpiryText(translator)).toLong()
    }

    override fun logModuleItem(config: ModuleConfig?, holder: CollectionPortraitViewHolder, item: VodAssetPortrait) {
        super.logModuleItem(config, holder, item)

        // Opens the VOD detail page with the CARD entry point on every selection, with no series
        // or parental check.
        getNavigator().showVodDetailPage(FragmentStartEntryPoint.CARD, item)
    }

    override fun onBindItem(viewHolder: CollectionPortraitViewHolder, item: VodAssetPortrait) {
        super.onBindItem(viewHolder, item)
        viewHolder.release()

        // With no bookmark the let block is skipped and bindProgress receives null. Otherwise the
        // new Bookmark pairs the item's id and duration with the saved position and the bookmark's
        // duration.
        bindProgress(viewHolder, item.bookmark?.let {
            Bookmark(item, item.id, item.duration, it.position, it.duration)
        })
    }

    override fun getDefaultSpacing(): Int {
        return DEFAULT_SPACING
    }

    override fun getItemAlignmentOffset(): Int {
        return appContext.resources.getDimensionPixelOffset(R.dimen.portrait_card_layout_offset)
    }

    inner class CollectionPortraitViewHolder(val binding: ResizableCardBinding2)
        : BaseCardPresenter2.CardViewHolder(
            binding.root
    ) {
        /**
         * Bound onto the same root as the card binding, so the poster, markers and progress views
         * come from the one inflated layout.
         */
        val baseBinding: ProgressTileBinding = ProgressTileBinding.bind(binding.root)
        private val foregroundDrawable = ColorDrawable()

        init {
            // Runs once per holder; when backgroundColorDark is null, the poster keeps its layout
            // background.
            layoutConfig.backgroundColorDark?.let { baseBinding.posterImage.setBackgroundColor(it) }
        }

        override val imageView: ImageView get() = baseBinding.posterImage

        override val secondaryImageView: ImageView? get() = null

        override val foreground: ColorDrawable get() = foregroundDrawable

        override val titleView: TextView get() = TextView(appContext)

        override val markersView get() = baseBinding.markersView

        override val progressView get() = baseBinding.progressView
    }

    companion object {
        private const val DEFAULT_SPACING = 20
    }
}
