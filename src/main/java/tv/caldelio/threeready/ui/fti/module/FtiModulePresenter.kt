/*
 * Extends the collection presenter so a module shows channels in a six-column grid. The init block
 * registers a card presenter for TvChannel items under variant A1. bindViewHolder lets the parent
 * bind first, then sets the grid's item spacing and padding from dimension resources.
 */
package tv.caldelio.threeready.ui.fti.module

import android.content.Context
import androidx.leanback.widget.ClassPresenterSelector
import app.resources6.R
import fti.presenter.ViewControlChannelCardPresenter
import tv.caldelio.threeready.api.config.model.ModuleData
import tv.caldelio.threeready.api.config.model.module.ModuleVariant
import tv.caldelio.threeready.api.tv.model.TvChannel
import tv.caldelio.threeready.data.generic.PageDataLoader
import tv.caldelio.threeready.ui.home.presenter.module.collection.generic.CollectionPresenter

/**
 * FTI module presenter
 */
class FtiModulePresenter(context: Context?, pageDataLoader: PageDataLoader?) :
    CollectionPresenter(context, pageDataLoader) {

    /**
     * FTI module column count.
     */
    override fun getColumnCount(): Int {
        return 6
    }

    init {
        context?.let {
            // This is registered only when a context is given; with a null context no A1 entry is
            // added here.
            presenters[ModuleVariant.A1] = ClassPresenterSelector()
                .addClassPresenter(TvChannel::class.java, ViewControlChannelCardPresenter(it))
        }
    }

    override fun bindViewHolder(holder: ViewHolder, moduleData: ModuleData) {
        super.bindViewHolder(holder, moduleData)

        holder.binding.collectionView.content.grid.setItemSpacing(
            appContext.resources.getDimensionPixelOffset(R.dimen.collection_item_spacing)
        )

        val px = appContext.resources.getDimensionPixelOffset(R.dimen.collection_padding_horizontal)
        val py = appContext.resources.getDimensionPixelOffset(R.dimen.collection_padding_vertical)
        // Horizontal padding is applied to both left and right, and vertical padding to both top
        // and bottom.
        holder.binding.collectionView.content.grid.setPadding(px, py , px, py)
    }
}
