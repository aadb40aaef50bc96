/*
 * Presents a gallery module whose items can be broadcasts or VOD items, picking a child presenter
 * by item class and passing remote-control keys to the gallery view. Each bind stores the holder,
 * applies the fixed gallery stripe height, gives a NavigationGalleryModuleView the number of data
 * items and selects a grid position near the middle. The child presenters receive this presenter
 * as their KeyHandler. Because of that, prepareKey and handleKey both reach the gallery view of
 * the most recently bound holder.
 */
package tv.caldelio.threeready.ui.home.presenter.module.stripe.gallery

import android.content.Context
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.Presenter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.NavigationGalleryBinding
import app.resources6.R
import tv.caldelio.threeready.api.config.model.ModuleData
import tv.caldelio.threeready.api.tv.model.Broadcast
import tv.caldelio.threeready.api.vod.model.VodItem
import tv.caldelio.threeready.data.generic.PageDataLoader
import tv.caldelio.threeready.ui.generic.adapter.ModuleAdapter
import tv.caldelio.threeready.ui.generic.presenter.ClassPresenterSelector
import tv.caldelio.threeready.ui.home.presenter.module.stripe.gallery.BaseGalleryOverviewPresenter.KeyHandler
import tv.caldelio.threeready.ui.home.presenter.module.stripe.gallery.GalleryStripePresenter.GalleryStripeViewHolder
import tv.caldelio.threeready.ui.home.view.BaseModuleView
import tv.caldelio.threeready.ui.home.view.NavigationGalleryModuleView

/**
 * Presenter for gallery modules.
 */
class MultipleAssetsPresenter(context: Context, dataSourceLoader: PageDataLoader) :
        GalleryStripePresenter(context, dataSourceLoader), KeyHandler {

    /**
     * Last holder passed to bindViewHolder. It is null before any bind, and also when the holder
     * is not a MultipleAssetsViewHolder. In either case both key methods return false.
     */
    private var galleryHolder: MultipleAssetsViewHolder? = null

    /**
     * Broadcast items are drawn by the overview presenter and VodItem items by the VOD gallery
     * presenter. Each is given the module config and this presenter as its key handler.
     */
    private fun createPresenterSelector(data: ModuleData): ClassPresenterSelector {
        return ClassPresenterSelector()
                .addPresenter(Broadcast::class.java, BroadcastGalleryOverviewPresenter(appContext, data.moduleConfig, this))
                .addPresenter(VodItem::class.java, VodGalleryPresenter(appContext, data.moduleConfig, this))
    }

    override fun createAdapter(holder: GalleryStripeViewHolder, moduleData: ModuleData, contentAdapter: ArrayObjectAdapter?): ModuleAdapter {
        return ModuleAdapter(moduleData.moduleConfig, contentAdapter, createPresenterSelector(moduleData), true)
    }

    override fun createViewHolderFor(parent: ViewGroup, pool: RecyclerView.RecycledViewPool?): Presenter.ViewHolder {
        val binding = NavigationGalleryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MultipleAssetsViewHolder(binding)
    }

    override fun bindViewHolder(holder: GalleryStripeViewHolder, data: ModuleData) {
        super.bindViewHolder(holder, data)

        // Overwritten on every bind, so key events always target the holder bound last.
        galleryHolder = holder as? MultipleAssetsViewHolder
        applyStripeHeight(holder)
        setGallerySize(holder.galleryView, data)
        // Reads the grid adapter's item count, so it runs after the base binding. With no adapter,
        // the count is 0 and position 0 is selected.
        scrollToCenter(holder.galleryView, data)
    }

    /**
     * Apply the gallery stripe height on the gallery view.
     */
    private fun applyStripeHeight(holder: GalleryStripeViewHolder) {
        holder.galleryView.setStripeHeight(appContext.resources.getDimensionPixelOffset(R.dimen.galleryStripeHeight))
    }

    private fun scrollToCenter(view: BaseModuleView, data: ModuleData) {
        // Picks the largest multiple of the data item count at or below the adapter midpoint. For
        // example, 1000 adapter rows and 7 data items give a midpoint of 500, 500 % 7 = 3, so
        // position 497. The data source needs at least one item, since its size is the modulo
        // divisor.
        val position = (view.binding.grid.adapter?.itemCount ?: 0) / 2
        view.binding.grid.setSelectedPosition(position - position % data.dataSource.items.size)
    }

    private fun setGallerySize(view: BaseModuleView?, data: ModuleData) {
        // Only a NavigationGalleryModuleView is told the size; any other view is left as it is.
        if (view is NavigationGalleryModuleView) {
            view.setSize(data.dataSource.items.size)
        }
    }

    /**
     * Returns false when no holder is stored. Otherwise it returns whatever the gallery view's
     * onNavigationKey reports.
     */
    override fun handleKey(event: KeyEvent): Boolean {
        return galleryHolder?.mBinding?.galleryView?.onNavigationKey(event) ?: false
    }

    /**
     * Reports any navigation key as prepared without acting on it; handleKey then moves the
     * gallery.
     */
    override fun prepareKey(event: KeyEvent): Boolean {
        return galleryHolder?.mBinding?.galleryView?.isNavigationKey(event) ?: false
    }

    /**
     * Keeps the navigation gallery binding reachable so the key methods can get at its gallery
     * view, which galleryView also returns.
     */
    class MultipleAssetsViewHolder(val mBinding: NavigationGalleryBinding) : GalleryStripeViewHolder(mBinding.root) {
        override val galleryView: BaseModuleView
            get() = mBinding.galleryView
    }
}
