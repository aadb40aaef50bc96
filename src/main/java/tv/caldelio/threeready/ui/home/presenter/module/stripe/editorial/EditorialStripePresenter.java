/*
 * Presents an editorial stripe of landscape VOD folders, with variant A1 mapping
 * VodFolderLandscape items to a folder item presenter. The base stripe presenter creates each view
 * holder, which is then changed to hide its title and use a fixed row height. The stripe height is
 * computed from the module config the presenter currently holds. Spacing comes from an editorial
 * dimension.
 */
package tv.caldelio.threeready.ui.home.presenter.module.stripe.editorial;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

import app.resources6.R;
import tv.caldelio.threeready.api.config.model.module.ModuleConfig;
import tv.caldelio.threeready.api.config.model.module.ModuleVariant;
import tv.caldelio.threeready.api.home.model.VodFolderLandscape;
import tv.caldelio.threeready.data.generic.PageDataLoader;
import tv.caldelio.threeready.ui.generic.presenter.ClassPresenterSelector;
import tv.caldelio.threeready.ui.home.presenter.module.stripe.generic.StripeModulePresenter;
import tv.caldelio.threeready.ui.tv.presenter.vod.VodFolderLandscapeItemPresenter;

/**
 * Presenter class which create, bind and update the editorial stripe view holders.
 *
 */
public class EditorialStripePresenter extends StripeModulePresenter {

    /**
     * Protected and non-final, so subclasses can reach it; as filled here, only A1 resolves to a
     * selector and any other variant yields null.
     */
    protected Map<ModuleVariant, PresenterSelector> presenters = new HashMap<>();

    public EditorialStripePresenter(Context context, PageDataLoader pageDataLoader) {
        super(context, pageDataLoader);

        presenters.put(ModuleVariant.A1, new ClassPresenterSelector()
                .addPresenter(VodFolderLandscape.class, new VodFolderLandscapeItemPresenter(context)));
    }

    @Override
    public Presenter.ViewHolder createViewHolderFor(ViewGroup parent, RecyclerView.RecycledViewPool recycledViewPool) {
        ViewHolder viewHolder = (ViewHolder) super.createViewHolderFor(parent, recycledViewPool);

        // Title hiding and the row height below are applied once at creation, from fixed values
        // rather than from the bound data.
        viewHolder.binding.stripePresenterView.binding.titleView.setVisibility(View.GONE);
        viewHolder.binding.stripePresenterView.binding.recyclerView.setRowHeight(appContext.getResources().getDimensionPixelOffset(R.dimen.editorial_stripe_row_height));

        return viewHolder;
    }

    @Override
    protected PresenterSelector createRowPresenter(ModuleConfig moduleConfig) {
        return presenters.get(moduleConfig.getVariant());
    }

    @Override
    public int getStripeSpacing() {
        return appContext.getResources().getDimensionPixelOffset(R.dimen.editorial_stripe_spacing);
    }

    @Override
    protected int getStripeHeight() {
        // Delegates to the inherited calculation with the inherited moduleConfig field, so the
        // height follows whichever config the presenter holds when this is called.
        return calculateStripeHeight(moduleConfig);
    }
}
