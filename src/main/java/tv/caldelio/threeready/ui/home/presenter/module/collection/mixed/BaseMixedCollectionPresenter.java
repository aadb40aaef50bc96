/*
 * Adds half-margin spacing between cells on top of CollectionPresenter's binding, for the mixed
 * collection presenters that extend it.
 */
package tv.caldelio.threeready.ui.home.presenter.module.collection.mixed;

import android.content.Context;

import tv.caldelio.threeready.api.config.model.ModuleData;
import tv.caldelio.threeready.data.generic.PageDataLoader;
import tv.caldelio.threeready.ui.home.presenter.module.collection.generic.CollectionPresenter;

import app.resources6.R;

/**
 * Base presenter implementation for the mixed collection presenter.
 */
public abstract class BaseMixedCollectionPresenter extends CollectionPresenter {

    /**
     * Package-private, so only classes in this package can subclass it, and they must still supply
     * getColumnCount.
     */
    BaseMixedCollectionPresenter(Context context, PageDataLoader moduleLoader) {
        super(context, moduleLoader);
    }

    @Override
    public void bindViewHolder(ViewHolder vh, ModuleData item) {
        super.bindViewHolder(vh, item);
        vh.binding.collectionView.content.grid.setItemSpacing(appContext.getResources().getDimensionPixelOffset(R.dimen.half_margin));
    }
}
