/*
 * Presents cast entries as titled cards, reusing the title, image and stable id handling of
 * CastItemPresenter. Whenever logModuleItem runs, it first lets the parent log the item and then
 * calls bindCast with the same holder and cast.
 */
package tv.caldelio.threeready.ui.generic.presenter;

import android.content.Context;

import androidx.annotation.NonNull;

import app.di.component.AppComponent;
import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.api.config.model.module.ModuleConfig;
import tv.caldelio.threeready.api.generic.model.Cast;
import tv.caldelio.threeready.ui.generic.navigation.BaseNavigationFragment;

public class CastCardPresenter extends CastItemPresenter {

    private final AppComponent castProvider = Components.get(AppComponent.class);
    private final BaseNavigationFragment navigator = Components.get(BaseNavigationFragment.class);

    /**
     * Initialization.
     *
     * @param ctx Context for accessing app resources.
     */
    public CastCardPresenter(Context ctx) {
        super(ctx);
    }

    @Override
    public void logModuleItem(ModuleConfig moduleConfig, @NonNull TitledHolder holder, Cast item) {
        super.logModuleItem(moduleConfig, holder, item);

        bindCast(holder, item);
    }
}
