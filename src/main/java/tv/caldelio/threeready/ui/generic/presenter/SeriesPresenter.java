/*
 * Shows a series as a titled card labelled with the series title, and keys its stable id on the
 * series id rather than on the whole object. A navigation fragment and a SeriesHelper are fetched
 * from Components when the presenter is built. logModuleItem forwards to the parent unchanged.
 */
package tv.caldelio.threeready.ui.generic.presenter;

import android.content.Context;

import java.util.Objects;

import series.SeriesHelper;
import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.api.config.model.module.ModuleConfig;
import tv.caldelio.threeready.api.generic.helper.LogTag;
import tv.caldelio.threeready.api.generic.model.ContentItem;
import tv.caldelio.threeready.api.generic.model.Series;
import tv.caldelio.threeready.ui.generic.navigation.BaseNavigationFragment;

/**
 * Presenter implementation for a
 * series of content items.
 */
public class SeriesPresenter extends TitledItemPresenter<Series<? extends ContentItem>> {
    public static final String TAG = LogTag.tagFor(SeriesPresenter.class);

    private final BaseNavigationFragment navigator = Components.get(BaseNavigationFragment.class);

    private final SeriesHelper seriesHelper = Components.get(SeriesHelper.class);

    /**
     * Initialization.
     *
     * @param context Context for accessing the app resources.
     */
    public SeriesPresenter(Context context) {
        super(context);
    }

    @Override
    protected String getTitle(Series<? extends ContentItem> item) {
        return item.getTitle();
    }

    /**
     * Objects.hash of the id alone returns 31 plus the id's hashCode, or 31 for a null id, so two
     * series objects with the same id share one stable id whatever their other fields hold.
     */
    @Override
    public long getStableId(Series<? extends ContentItem> series) {
        //noinspection ObjectInstantiationInEqualsHashCode
        return Objects.hash(series.getId());
    }

    @Override
    public void logModuleItem(ModuleConfig config, TitledHolder holder, Series<? extends ContentItem> series) {
        super.logModuleItem(config, holder, series);
    }
}
