/*
 * Configures the collection module for providers as a five-column grid. Its focused-item alignment
 * offset is fixed once when the view holder is created. Each bind sets provider item spacing and
 * picks the top padding by whether the module title is showing. Bottom and side padding come from
 * the same fixed dimensions in both cases.
 */
package tv.caldelio.threeready.ui.home.presenter.module.collection.provider;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;
import androidx.recyclerview.widget.RecyclerView;

import tv.caldelio.threeready.api.config.model.ModuleData;
import tv.caldelio.threeready.data.generic.PageDataLoader;
import tv.caldelio.threeready.ui.home.presenter.module.collection.generic.CollectionPresenter;

import app.resources6.R;

/**
 * Presenter class which creates and binds the view holder of a collection module containing providers.
 *
 */
public class ProviderCollectionPresenter extends CollectionPresenter {

    public ProviderCollectionPresenter(Context context, PageDataLoader pageDataLoader) {
        super(context, pageDataLoader);
    }

    @Override
    public Presenter.ViewHolder createViewHolderFor(ViewGroup parent, RecyclerView.RecycledViewPool recycledViewPool) {
        ViewHolder viewHolder = (ViewHolder) super.createViewHolderFor(parent, recycledViewPool);
        // Set once at creation rather than on bind, because it does not depend on the bound data;
        // the cast above relies on the base class creating this ViewHolder type.
        viewHolder.binding.collectionView.content.grid.setWindowAlignmentOffsetPercent(20);
        return viewHolder;
    }

    @Override
    protected int getColumnCount() {
        return 5;
    }

    @Override
    public void bindViewHolder(ViewHolder viewHolder, ModuleData collectionRow) {
        super.bindViewHolder(viewHolder, collectionRow);

        viewHolder.binding.collectionView.content.grid.setItemSpacing(appContext.getResources().getDimensionPixelOffset(R.dimen.provider_collection_item_spacing));

        int paddingHorizontal = appContext.getResources().getDimensionPixelOffset(R.dimen.provider_collection_padding_horizontal);
        int paddingBottom = appContext.getResources().getDimensionPixelOffset(R.dimen.provider_collection_padding_bottom);

        // Visibility is read after super.bindViewHolder, so the check sees the title as the base
        // binding left it. A visible title selects the with-title top dimension. Any other state,
        // invisible or gone, selects the plain top dimension.
        if (viewHolder.binding.collectionView.content.title.getVisibility() == View.VISIBLE){
            viewHolder.binding.collectionView.content.grid.setPadding(paddingHorizontal, appContext.getResources().getDimensionPixelOffset(R.dimen.provider_collection_padding_top_with_title), paddingHorizontal, paddingBottom);
        }else {
            viewHolder.binding.collectionView.content.grid.setPadding(paddingHorizontal, appContext.getResources().getDimensionPixelOffset(R.dimen.provider_collection_padding_top), paddingHorizontal, paddingBottom);
        }
    }
}
