/*
 * Module presenter for titled stripes and collections. It resolves a fetch range from the module's
 * type or its data-source ids, picks the module title with translation, and raises each bound view
 * to a fixed elevation that subclasses may change through getZOrder.
 */
package tv.caldelio.threeready.ui.home.presenter.module;

import android.content.Context;
import android.util.Pair;

import androidx.leanback.widget.Presenter;

import java.util.List;

import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.api.config.model.ModuleData;
import tv.caldelio.threeready.api.config.model.generic.ApiConfig;
import tv.caldelio.threeready.api.config.model.module.ModuleConfig;
import tv.caldelio.threeready.api.config.model.module.ModuleType;
import tv.caldelio.threeready.api.config.model.module.datasource.ModuleDataSourceParams;
import tv.caldelio.threeready.data.generic.PageDataLoader;
import tv.caldelio.threeready.ui.generic.utils.Translator;

/**
 * A presenter with a title on it.
 */
public abstract class TitledModulePresenter<THolder extends Presenter.ViewHolder> extends ModulePresenter<THolder> {

    protected final Translator utils = Components.get(Translator.class);

    private static final int defaultZOrder = 1;

    public TitledModulePresenter(Context context, PageDataLoader pageDataLoader) {
        super(context, pageDataLoader);
    }

    @Override
    public Pair<Integer, Integer> getItemCountRange(ModuleConfig module) {
        List<Integer> ids = null;
        if (module.getDataSource() != null) {
            ModuleDataSourceParams params = module.getDataSource().getParams();
            if (params != null) {
                ids = params.getIds();
            }
        }

        int minCount;
        int maxCount;
        // START_WATCHING ignores any ids and asks for everything: (0, Integer.MAX_VALUE).
        if (module.getType() == ModuleType.START_WATCHING) {
            minCount = 0;
            maxCount = Integer.MAX_VALUE;
        } else if (ids == null || ids.size() <= 0) {
            minCount = 0;
            Integer defaultItemCount = Components.get(ApiConfig.class).getDefaultItemCount();
            maxCount = defaultItemCount != null ? defaultItemCount : 0;
        } else if (ids.size() == 1) {
            minCount = 0;
            maxCount = ids.get(0);
        } else {
            minCount = ids.get(0);
            maxCount = ids.get(1);
        }

        return Pair.create(minCount, maxCount);
    }

    /**
     * Extract the stripe/collection title from the module item.
     *
     * @param item ModuleItem/StripeItem for which we have to extract the title.
     * @return String to be displayed as title.
     */
    protected String getModuleTitle(ModuleData item) {
        String moduleTitle = item.getModuleConfig().getTitle();
        // Only a configured module title goes through the translator; the data-source title
        // fallback is returned as it is.
        if (moduleTitle == null) {
            return item.getDataSource().getTitle();
        }

        return utils.translate(moduleTitle);
    }

    public int getZOrder() {
        return defaultZOrder;
    }

    @Override
    public void onPartialBind(THolder holder, ModuleData item, List<ItemUpdate> payloads) {
        super.onPartialBind(holder, item, payloads);

        // Set after the superclass partial bind, so the elevation from getZOrder, 1 unless
        // overridden, is reapplied on each partial rebind.
        holder.view.setZ(getZOrder());
    }
}
