/*
 * Shows mixed cards in a four-column grid that pages in blocks of 16. The cards include program
 * events, series, VOD items, recordings and editorial items. Binding runs down the chain: this
 * bindViewHolder calls BaseMixedCollectionPresenter, which calls CollectionPresenter to wire the
 * listeners, the adapter and the column count. The spacing and then this class's padding are set
 * after that. Cards are chosen per item class through the selector registered for variant A1.
 */
package tv.caldelio.threeready.ui.home.presenter.module.collection.mixed;

import android.content.Context;

import tv.caldelio.threeready.api.config.model.ModuleData;
import tv.caldelio.threeready.api.config.model.module.ModuleItem;
import tv.caldelio.threeready.api.config.model.module.ModuleVariant;
import tv.caldelio.threeready.api.home.model.NetworkRecordingLandscape;
import tv.caldelio.threeready.api.home.model.ProgramEventLandscape;
import tv.caldelio.threeready.api.home.model.SeriesLandscape;
import tv.caldelio.threeready.api.home.model.VodAssetPortrait;
import tv.caldelio.threeready.api.home.model.VodEpisodeLandscape;
import tv.caldelio.threeready.api.home.model.VodFolderLandscape;
import tv.caldelio.threeready.api.home.model.VodProductLandscape;
import tv.caldelio.threeready.api.home.model.VodSeriesLandscape;
import tv.caldelio.threeready.api.pvr.model.ManageRecordingLandscape;
import tv.caldelio.threeready.data.generic.PageDataLoader;
import tv.caldelio.threeready.ui.generic.presenter.ClassPresenterSelector;
import tv.caldelio.threeready.ui.home.presenter.card.app.EditorialA2CardPresenter;
import tv.caldelio.threeready.ui.pvr.presenter.ManageRecordingsLandscapeCardPresenter;
import tv.caldelio.threeready.ui.pvr.presenter.NetworkRecordingA1LandscapeCardPresenter;
import tv.caldelio.threeready.ui.tv.presenter.vod.ProgramEventA1LandscapeCardPresenter;
import tv.caldelio.threeready.ui.tv.presenter.vod.SeriesA1LandscapeCardPresenter;
import tv.caldelio.threeready.ui.tv.presenter.vod.VodAssetA1LandscapeCardPresenter;
import tv.caldelio.threeready.ui.tv.presenter.vod.VodEpisodeLandscapeCardPresenter;
import tv.caldelio.threeready.ui.tv.presenter.vod.VodFolderLandscapeCardPresenter;
import tv.caldelio.threeready.ui.tv.presenter.vod.VodProductPresenter;
import tv.caldelio.threeready.ui.tv.presenter.vod.VodSeriesLandscapePresenter;

import app.resources6.R;

/**
 * Presenter for a mixed collection module.
 */
public class MixedCollectionPresenter extends BaseMixedCollectionPresenter {

    public MixedCollectionPresenter(Context context, PageDataLoader moduleLoader) {
        super(context, moduleLoader);

        // Each model class maps to its own card presenter through the project's
        // ClassPresenterSelector. Only A1 is registered, so a module of another variant gets null
        // from the presenters map.
        presenters.put(ModuleVariant.A1, new ClassPresenterSelector()
                .addPresenter(ProgramEventLandscape.class, new ProgramEventA1LandscapeCardPresenter(context))
                .addPresenter(SeriesLandscape.class, new SeriesA1LandscapeCardPresenter(context))
                .addPresenter(VodEpisodeLandscape.class, new VodEpisodeLandscapeCardPresenter(context))
                .addPresenter(VodAssetPortrait.class, new VodAssetA1LandscapeCardPresenter(context))
                .addPresenter(VodFolderLandscape.class, new VodFolderLandscapeCardPresenter(context))
                .addPresenter(VodProductLandscape.class, new VodProductPresenter(context))
                .addPresenter(VodSeriesLandscape.class, new VodSeriesLandscapePresenter(context))
                .addPresenter(NetworkRecordingLandscape.class, new NetworkRecordingA1LandscapeCardPresenter(context))
                .addPresenter(ManageRecordingLandscape.class,new ManageRecordingsLandscapeCardPresenter(context))
                .addPresenter(ModuleItem.class, new EditorialA2CardPresenter(context))); // used for EDITORIAL cards.
    }

    @Override
    protected int getMaxCount() {
        // Four rows of four columns gives 16, which is also the page size. If size() is 32, the
        // paging threshold is 16. Focus on position 12 gives a last-row index of 15, so nothing
        // loads. Focus on position 16 gives 19, which requests the next page.
        return getColumnCount() * 4;
    }

    /**
     * Four columns also size the page through getMaxCount. With 10 items, maxRow is 9 / 4 = 2 and
     * the last item sits in column 1. Down from position 7 then jumps to position 9, and Right on
     * position 9 is consumed.
     */
    @Override
    protected int getColumnCount() {
        return 4;
    }

    /**
     * Runs after super, so the spacing and column count are already set. Unlike the channel and
     * now-next grids, the padding does not depend on the title: four_times_margin on the sides and
     * cell_section_height on the top and bottom.
     */
    @Override
    public void bindViewHolder(ViewHolder vh, ModuleData item) {
        super.bindViewHolder(vh, item);
        int padding = appContext.getResources().getDimensionPixelOffset(R.dimen.four_times_margin);
        int paddingVertical = appContext.getResources().getDimensionPixelOffset(R.dimen.cell_section_height);
        vh.binding.collectionView.content.grid.setPadding(padding, paddingVertical, padding, paddingVertical);
    }
}
