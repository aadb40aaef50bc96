/*
 * Binds one gallery module stripe. It sets the stripe's background color from the layout config
 * according to the theme, fills the stripe's grid with the module's items and sets the stripe
 * height. Items go through a ModuleAdapter whose presenter selector sends Broadcast and VodItem
 * items to their flavored gallery presenters. The grid's adapter is kept while it belongs to an
 * equal module config, and then only its items are replaced. Recycling clears the adapter, so the
 * next bind builds a new one.
 */
package tv.caldelio.threeready.ui.home.presenter.module.stripe.gallery

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.Presenter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.GalleryModuleBinding
import app.resources6.R
import app.theme.ThemePrefs
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.ModuleData
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.api.tv.model.Broadcast
import tv.caldelio.threeready.api.vod.model.VodItem
import tv.caldelio.threeready.data.generic.PageDataLoader
import tv.caldelio.threeready.ui.generic.adapter.ModuleAdapter
import tv.caldelio.threeready.ui.generic.presenter.ClassPresenterSelector
import tv.caldelio.threeready.ui.home.presenter.module.ModulePresenter
import tv.caldelio.threeready.ui.home.presenter.module.TitledModulePresenter
import tv.caldelio.threeready.ui.home.view.BaseModuleView

/**
 * Presenter to render a module stripe with different types of items.
 */
open class GalleryStripePresenter(
    context: Context,
    dataSourceLoader: PageDataLoader
) : TitledModulePresenter<GalleryStripePresenter.GalleryStripeViewHolder>(context, dataSourceLoader) {

    /**
     * Set once in init from ThemePrefs.isLightTheme, so a later theme change has no effect on this
     * presenter instance.
     */
    private var useAlternativeColors = false

    /**
     * May be null, hence the safe calls when the background colors are read.
     */
    private val layoutConfig = Components.get(
        LayoutConfig::class.java
    )
    private val featureToggles: ThemePrefs = Components.get(
        ThemePrefs::class.java
    )


    init {
        useAlternativeColors = featureToggles.isLightTheme
    }

    /**
     * Create the presenter selector for the sub-adapter of the stripe.
     */
    private fun createPresenterSelector(data: ModuleData): ClassPresenterSelector {
        // Items are matched by class: Broadcast uses FlavoredBroadcastGalleryOverviewPresenter and VodItem uses
        // FlavoredVodGalleryOverviewPresenter. Both get this module's config.
        val presenterSelector = ClassPresenterSelector()

        // Cover broadcast Presenter.
        return presenterSelector.addPresenter(
            Broadcast::class.java,
            FlavoredBroadcastGalleryOverviewPresenter(appContext, data.moduleConfig)
        )
            // Vod item presenter.
            .addPresenter(
                VodItem::class.java,
                FlavoredVodGalleryOverviewPresenter(appContext, data.moduleConfig)
            )
    }

    /**
     * Applied on every bind, after the adapter, using the gallery_stripe_height dimension as a
     * pixel offset.
     */
    private fun applyStripeHeight(holder: GalleryStripeViewHolder) {
        val stripeHeight = appContext.resources
            .getDimensionPixelOffset(R.dimen.gallery_stripe_height)
        holder.galleryView.setStripeHeight(stripeHeight)
    }

    private fun bindAdapter(
        holder: GalleryStripeViewHolder,
        moduleData: ModuleData
    ) {
        // With no items the grid keeps whatever adapter it has. After recycling that is none, so
        // the stripe shows nothing.
        if (moduleData.dataSource.items.isEmpty()) {
            return
        }

        // Copied into a new list, so the adapter does not hold the data source's own list.
        val items = ArrayList<Any>(moduleData.dataSource.items)

        // Reuse adapter if possible for the current module.
        val currentAdapter = holder.galleryView.binding.grid.adapter
        // Reuse needs a ModuleAdapter built for an equal moduleConfig. With a null diff callback,
        // setItems replaces all items without diffing.
        if (currentAdapter != null && currentAdapter is ModuleAdapter) {
            val moduleAdapter = currentAdapter
            if (moduleAdapter.moduleConfig == moduleData.moduleConfig) {
                moduleAdapter.objectAdapter.setItems(items, null)
                return
            }
        }

        // Create new adapter.
        val subAdapter = ArrayObjectAdapter()
        subAdapter.setHasStableIds(true)
        subAdapter.setItems(items, null)

        val newAdapter = createAdapter(
            holder,
            moduleData,
            subAdapter
        )

        // Set new adapter.
        holder.galleryView.binding.grid.setAdapter(newAdapter)
    }

    override fun createViewHolderFor(
        parent: ViewGroup,
        recycledHolder: RecyclerView.RecycledViewPool?
    ): Presenter.ViewHolder {
        val from = LayoutInflater.from(parent.context)
        val binding = GalleryModuleBinding.inflate(from, parent, false)

        return GalleryStripeViewHolderImpl(binding)
    }

    /**
     * Open so subclasses can supply another adapter. Each new adapter gets a new presenter
     * selector and shares the grid's recycled view pool.
     */
    protected open fun createAdapter(
        holder: GalleryStripeViewHolder,
        moduleData: ModuleData, adapter: ArrayObjectAdapter?
    ): ModuleAdapter {
        return ModuleAdapter(
            moduleData.moduleConfig,
            adapter,
            createPresenterSelector(moduleData),
            holder.galleryView.binding.grid.recycledViewPool
        )
    }

    override fun bindViewHolder(
        stripeHolder: GalleryStripeViewHolder,
        data: ModuleData
    ) {
        // The parent's onPartialBind runs with a null third argument before the stripe's own
        // steps: background, adapter, then height.
        super.onPartialBind(
            stripeHolder,
            data,
            null
        )
        Log.d(ModulePresenter.logTag, "onBindHolder() called with: holder = [$stripeHolder], moduleConfig = [${data.moduleConfig}]")

        // The light theme takes the color from backgroundColorLight, otherwise from backgroundColorDark. If the
        // config or the value is null, the background is left unchanged.
        if (useAlternativeColors) {
            layoutConfig?.backgroundColorLight?.let {
                stripeHolder.galleryView.setBackgroundColor(
                        it.toInt()
                )
            }
        } else {
            layoutConfig?.backgroundColorDark?.let {
                stripeHolder.galleryView.setBackgroundColor(
                        it.toInt()
                )
            }
        }


        bindAdapter(stripeHolder, data)
        applyStripeHeight(stripeHolder)
    }

    /**
     * With the adapter cleared, the next bindAdapter finds no current adapter and creates a new
     * ModuleAdapter.
     */
    override fun onHolderRecycled(stripeHolder: GalleryStripeViewHolder) {
        super.onHolderRecycled(stripeHolder)

        // Clear the adapter from the gallery stripe.
        stripeHolder.galleryView.binding.grid.adapter = null
    }

    /**
     * Takes the module view from the inflated gallery module layout; the abstract holder below
     * exposes only that view to the presenter.
     */
    open class GalleryStripeViewHolderImpl(binding: GalleryModuleBinding) :
        GalleryStripeViewHolder(binding.root) {
        override val galleryView: BaseModuleView = binding.galleryView
    }

    abstract class GalleryStripeViewHolder(view: View) : Presenter.ViewHolder(view) {
        abstract val galleryView: BaseModuleView
    }
}
