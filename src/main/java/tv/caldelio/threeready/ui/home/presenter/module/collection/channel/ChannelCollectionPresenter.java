/*
 * Shows TV channel logos in a five-column grid. The base bindViewHolder wires paging, key handling
 * and the adapter; this class then sets the spacing and padding. Only variant A1 has a selector,
 * so any other variant gets null from the presenters map. The page size stays Integer.MAX_VALUE,
 * so size() minus it is negative, and every focus change requests the next page.
 */
package tv.caldelio.threeready.ui.home.presenter.module.collection.channel;

import android.content.Context;
import android.view.View;

import androidx.leanback.widget.ClassPresenterSelector;

import tv.caldelio.threeready.api.config.model.ModuleData;
import tv.caldelio.threeready.api.config.model.module.ModuleVariant;
import tv.caldelio.threeready.api.tv.model.TvChannel;
import tv.caldelio.threeready.data.generic.PageDataLoader;
import tv.caldelio.threeready.ui.home.presenter.module.collection.generic.CollectionPresenter;
import tv.caldelio.threeready.ui.tv.presenter.channel.ChannelLogoPresenter;

import app.resources6.R;

/**
 * Presenter for a channel collection module.
 */
public class ChannelCollectionPresenter extends CollectionPresenter {

    public ChannelCollectionPresenter(Context context, PageDataLoader moduleLoader) {
        super(context, moduleLoader);
        presenters.put(ModuleVariant.A1, new ClassPresenterSelector().addClassPresenter(
                TvChannel.class, new ChannelLogoPresenter(context)));
    }

    @Override
    protected int getColumnCount() {
        // Five columns drive both the grid and key navigation. With 12 channels the last row holds
        // positions 10 and 11, so Down from position 8 (column 3) jumps to 11.
        return 5;
    }

    @Override
    public void bindViewHolder(ViewHolder vh, ModuleData item) {
        super.bindViewHolder(vh, item);
        vh.binding.collectionView.content.grid.setItemSpacing(appContext.getResources().getDimensionPixelOffset(R.dimen.half_margin));
        int sideMargin = appContext.getResources().getDimensionPixelOffset(R.dimen.double_margin);
        int bottomMargin = appContext.getResources().getDimensionPixelOffset(R.dimen.channel_logo_end_margin);
        // The check reads the title's visibility at bind time. A visible title gets
        // content_padding_top_extra on top; otherwise the top reuses the bottom margin.
        if (vh.binding.collectionView.content.title.getVisibility() == View.VISIBLE) {
            vh.binding.collectionView.content.grid.setPadding(sideMargin, appContext.getResources().getDimensionPixelOffset(R.dimen.content_padding_top_extra), sideMargin, bottomMargin);
        } else {
            vh.binding.collectionView.content.grid.setPadding(sideMargin, bottomMargin, sideMargin, bottomMargin);
        }
    }
}
