/*
 * Shows a single VOD item in a gallery by reusing the flavored VOD overview presenter with three
 * steps changed. Image binding does nothing at all. Navigation animations are added after the base
 * action binding. New holders of the GalleryViewHolder type lose the foreground drawable on their
 * logo and icon images.
 */
package tv.caldelio.threeready.ui.home.presenter.module.stripe.gallery

import android.content.Context
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import tv.caldelio.threeready.api.config.model.module.ModuleConfig
import tv.caldelio.threeready.api.vod.model.VodItem
import tv.caldelio.threeready.ui.generic.adapter.ItemAdapter
import tv.caldelio.threeready.ui.home.presenter.module.stripe.gallery.BaseGalleryOverviewPresenter.GalleryViewHolder
import tv.caldelio.threeready.ui.home.presenter.module.stripe.gallery.BaseGalleryOverviewPresenter.KeyHandler
import tv.caldelio.threeready.ui.home.presenter.module.stripe.gallery.FlavoredVodGalleryOverviewPresenter.VodGalleryViewHolder

/**
 * Gallery presenter for displaying a single vod item.
 */
class VodGalleryPresenter(
        context: Context,
        moduleConfig: ModuleConfig,
        keyHandler: KeyHandler
) : FlavoredVodGalleryOverviewPresenter(context, moduleConfig, keyHandler) {

    /**
     * Runs the base binding first, so the navigation animations see the actions already in place.
     */
    override fun bindActions(
        holder: VodGalleryViewHolder,
        item: VodItem,
        actions: List<ItemAdapter.Item>
    ) {
        super.bindActions(holder, item, actions)
        addNavigationAnimations(holder)
    }

    /**
     * This empty override replaces the base image step, so no image is loaded for these holders.
     */
    override fun bindImage(holder: VodGalleryViewHolder, contentItem: VodItem, moduleConfig: ModuleConfig) {
        // Intentionally left empty.
    }

    override fun createViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        val holder = super.createViewHolder(parent)
        // Holders of any other type are returned unchanged.
        if (holder is GalleryViewHolder) {
            holder.getLogoImage().foreground = null
            holder.getIconImage().foreground = null
        }
        return holder
    }
}
