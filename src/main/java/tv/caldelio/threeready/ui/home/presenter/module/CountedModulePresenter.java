/*
 * Module presenter that derives the item count range from the ids list in the module's data-source
 * params, falling back to subclass-supplied values when that list is absent or empty.
 */
package tv.caldelio.threeready.ui.home.presenter.module;

import android.content.Context;
import android.util.Pair;

import androidx.leanback.widget.Presenter;

import java.util.List;

import tv.caldelio.threeready.api.config.model.module.ModuleConfig;
import tv.caldelio.threeready.api.config.model.module.datasource.ModuleDataSourceParams;
import tv.caldelio.threeready.api.generic.helper.LogTag;
import tv.caldelio.threeready.data.generic.PageDataLoader;

public abstract class CountedModulePresenter<THolder extends Presenter.ViewHolder> extends ModulePresenter<THolder> {
    static final String logTag = LogTag.tagFor(CountedModulePresenter.class);

    public CountedModulePresenter(Context context, PageDataLoader pageDataLoader) {
        super(context, pageDataLoader);
    }

    @Override
    public Pair<Integer, Integer> getItemCountRange(ModuleConfig module) {
        // Stays null unless both the data source and its params exist.
        List<Integer> ids = null;
        if (module.getDataSource() != null) {
            ModuleDataSourceParams params = module.getDataSource().getParams();
            if (params != null) {
                ids = params.getIds();
            }
        }
        int minCount;
        int maxCount;
        // A missing or empty list uses the subclass defaults. A single entry is the maximum with a
        // minimum of 0, e.g. [12] gives (0, 12). Two or more entries give (first, second) and
        // ignore the rest, e.g. [5, 20, 3] gives (5, 20).
        if (ids == null || ids.size() <= 0) {
            minCount = getDefaultCount(module);
            maxCount = getMaxCount();
        } else if (ids.size() == 1) {
            minCount = 0;
            maxCount = ids.get(0);
        } else {
            minCount = ids.get(0);
            maxCount = ids.get(1);
        }
        return new Pair<>(minCount, maxCount);
    }

    /**
     * First value of the count range when the data source gives none.
     */
    protected abstract int getDefaultCount(ModuleConfig moduleConfig);

    /**
     * Second value of the count range when the data source gives none.
     */
    protected abstract int getMaxCount();

    protected abstract int getColumnCount();


}
