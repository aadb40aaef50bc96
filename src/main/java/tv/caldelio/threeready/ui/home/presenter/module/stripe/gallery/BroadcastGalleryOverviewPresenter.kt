package tv.caldelio.threeready.ui.home.presenter.module.stripe.gallery

import android.content.Context
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import tv.caldelio.threeready.api.config.model.module.ModuleConfig
import tv.caldelio.threeready.api.tv.model.Broadcast
import tv.caldelio.threeready.ui.generic.adapter.ItemAdapter

/**
 * Presenter to render Broadcast items in an overview screen.
 */
class BroadcastGalleryOverviewPresenter(
    context: Context,
    moduleConfig: ModuleConfig,
    keyHandler: BaseGalleryOverviewPresenter.KeyHandler
) : FlavoredBroadcastGalleryOverviewPresenter(context, moduleConfig, keyHandler) {

    /**
     * Overriding without calling super keeps the parent's broadcast binding from running on this
     * screen.
     */
    override fun bindImage(
        holder: FlavoredBroadcastGalleryOverviewPresenter.ViewHolder,
        contentItem: Broadcast,
        moduleConfig: ModuleConfig
    ) {
        // Intentionally left empty.
    }

    override fun bindActions(
        holder: FlavoredBroadcastGalleryOverviewPresenter.ViewHolder,
        item: Broadcast,
        actions: List<ItemAdapter.Item>
    ) {
        super.bindActions(holder, item, actions)
        // The navigation animations are added after the parent has bound the actions, so it sees the final action
        // list.
        addNavigationAnimations(holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        val viewHolder = super.onCreateViewHolder(parent)

        // Update gallery holder appearance.
        if (viewHolder is BaseGalleryOverviewPresenter.GalleryViewHolder) {
            // Only gallery overview holders carry these cover views. Any other holder type is
            // returned unchanged.
            viewHolder.getLogoImage().foreground = null
            viewHolder.getIconImage().foreground = null
        }

        return viewHolder
    }
}
