/*
 * Shows now-and-next broadcasts in a three-column grid, using the A1 selector that maps
 * NowNextBroadcast items to NowNextBroadcastPresenter. It keeps the default Integer.MAX_VALUE page
 * size, so the paging threshold is negative. Each focus change therefore requests the next page;
 * for example, position 4 gives a last-row index of 3 * (4 / 3 + 1) - 1 = 5.
 */
package tv.caldelio.threeready.ui.home.presenter.module.collection.nownext;

import android.content.Context;
import android.view.View;

import androidx.leanback.widget.ClassPresenterSelector;

import broadcast.NowNextBroadcastPresenter;

import tv.caldelio.threeready.api.config.model.ModuleData;
import tv.caldelio.threeready.api.config.model.module.ModuleVariant;
import tv.caldelio.threeready.api.tv.model.NowNextBroadcast;
import tv.caldelio.threeready.data.generic.PageDataLoader;
import tv.caldelio.threeready.ui.home.presenter.module.collection.generic.CollectionPresenter;

import app.resources6.R;

/**
 * Presenter for a broadcast collection module.
 */
public class NowNextCollectionPresenter extends CollectionPresenter {

    public NowNextCollectionPresenter(Context context, PageDataLoader moduleLoader) {
        super(context, moduleLoader);

        presenters.put(ModuleVariant.A1, new ClassPresenterSelector().addClassPresenter(
                NowNextBroadcast.class, new NowNextBroadcastPresenter(context)));
    }

    @Override
    protected int getColumnCount() {
        return 3;
    }

    @Override
    public void bindViewHolder(ViewHolder vh, ModuleData item) {
        super.bindViewHolder(vh, item);
        vh.binding.collectionView.content.grid.setItemSpacing(appContext.getResources().getDimensionPixelOffset(R.dimen.half_margin));

        int sideMargin = appContext.getResources().getDimensionPixelOffset(R.dimen.detail_side_margin);
        int bottomMargin = appContext.getResources().getDimensionPixelOffset(R.dimen.channel_logo_end_margin);
        // Top padding follows the title's visibility at bind time: content_padding_top when the
        // title shows, otherwise the bottom margin. The sides use detail_side_margin rather than
        // the channel grid's double_margin.
        if (vh.binding.collectionView.content.title.getVisibility() == View.VISIBLE) {
            vh.binding.collectionView.content.grid.setPadding(sideMargin, appContext.getResources().getDimensionPixelOffset(R.dimen.content_padding_top), sideMargin, bottomMargin);
        } else {
            vh.binding.collectionView.content.grid.setPadding(sideMargin, bottomMargin, sideMargin, bottomMargin);
        }
    }
}
