/*
 * Configures the collection module for portrait VOD assets. The constructor registers a card
 * presenter for VodAssetPortrait items under variant A2. The grid is declared six columns wide
 * with at most three rows. Each bind applies portrait-specific item spacing and padding after the
 * base collection binding has run.
 */
package tv.caldelio.threeready.ui.home.presenter.module.collection.portrait;

import android.content.Context;

import tv.caldelio.threeready.api.config.model.ModuleData;
import tv.caldelio.threeready.api.config.model.module.ModuleVariant;
import tv.caldelio.threeready.api.home.model.VodAssetPortrait;
import tv.caldelio.threeready.data.generic.PageDataLoader;
import tv.caldelio.threeready.ui.generic.presenter.ClassPresenterSelector;
import tv.caldelio.threeready.ui.home.presenter.module.collection.generic.CollectionPresenter;
import tv.caldelio.threeready.ui.tv.presenter.vod.VodAssetA2CollectionPortraitCardPresenter;

import app.resources6.R;

/**
 * Presenter class which creates and binds the view holder of a collection module with an 6 x 3 grid of portrait VOD cards.
 *
 */
public class PortraitCollectionPresenter extends CollectionPresenter {

    public PortraitCollectionPresenter(Context context, PageDataLoader pageDataLoader) {
        super(context, pageDataLoader);

        // Registers into the inherited presenters map, so only VodAssetPortrait items in modules
        // of variant A2 get a card presenter from here.
        presenters.put(ModuleVariant.A2, new ClassPresenterSelector()
                .addPresenter(VodAssetPortrait.class, new VodAssetA2CollectionPortraitCardPresenter(context)));
    }

    @Override
    protected int getMaxCount() {
        // Caps the item count at three full rows: 6 columns times 3 gives 18.
        return getColumnCount() * 3;
    }

    @Override
    protected int getColumnCount() {
        return 6;
    }

    @Override
    public void bindViewHolder(ViewHolder viewHolder, ModuleData collectionRow) {
        super.bindViewHolder(viewHolder, collectionRow);

        viewHolder.binding.collectionView.content.grid.setItemSpacing(appContext.getResources().getDimensionPixelOffset(R.dimen.portrait_collection_item_spacing));
        int paddingHorizontal = appContext.getResources().getDimensionPixelOffset(R.dimen.portrait_collection_padding_horizontal);
        int paddingVertical = appContext.getResources().getDimensionPixelOffset(R.dimen.portrait_collection_padding_vertical);
        // Each padding value is applied to both opposing sides, so the grid padding is symmetric;
        // it is set on every bind and replaces any padding set before.
        viewHolder.binding.collectionView.content.grid.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
    }
}
