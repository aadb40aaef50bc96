package tv.caldelio.threeready.ui.home.presenter.module;

import android.content.Context;
import android.util.Pair;

import androidx.leanback.widget.ItemAlignmentFacet;
import androidx.leanback.widget.Presenter;

import tv.caldelio.threeready.api.config.model.ModuleData;
import tv.caldelio.threeready.api.config.model.module.ModuleConfig;
import tv.caldelio.threeready.api.generic.helper.LogTag;
import tv.caldelio.threeready.data.generic.PageDataLoader;
import tv.caldelio.threeready.ui.generic.presenter.BaseItemPresenter;

/**
 * Base of every module row presenter. Each one reports how many items to fetch and holds the
 * loader that fetches them.
 */
public abstract class ModulePresenter<THolder extends Presenter.ViewHolder> extends BaseItemPresenter<THolder, ModuleData> {
    protected static final String logTag = LogTag.tagFor(ModulePresenter.class);

    protected static final int defaultCount = 40;

    /**
     * Loads data for modules.
     */
    protected PageDataLoader dataManager;

    /**
     * The loader is kept as given and used by subclasses to load module data.
     */
    public ModulePresenter(Context context, PageDataLoader pageDataLoader) {
        super(context);
        this.dataManager = pageDataLoader;
    }

    /**
     * Determine the item count range to fetch.
     * The first element of the pair is the item count at min value and the second is at max.
     *
     * @param module A certain module for which we determine the range.
     * @return Pair of integers. The first element is the item count at min and the second is at max
     */
    public abstract Pair<Integer, Integer> getItemCountRange(ModuleConfig module);

    /**
     * Sets one ItemAlignmentFacet on the holder, replacing any earlier one. Its single definition
     * takes the given value as its offset percent.
     */
    protected void applyItemSpacing(Presenter.ViewHolder viewHolder, float spacingInDp) {
        ItemAlignmentFacet.ItemAlignmentDef spacingAlignment = new ItemAlignmentFacet.ItemAlignmentDef();
        spacingAlignment.setItemAlignmentOffsetPercent(spacingInDp);
        ItemAlignmentFacet itemAlignmentFacet = new ItemAlignmentFacet();
        itemAlignmentFacet.setAlignmentDefs(new ItemAlignmentFacet.ItemAlignmentDef[]{spacingAlignment});
        viewHolder.setFacet(ItemAlignmentFacet.class, itemAlignmentFacet);
    }
}
