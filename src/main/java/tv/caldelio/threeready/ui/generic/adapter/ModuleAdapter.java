/*
 * Adapts a PresenterAdapter so that items shown by modular card presenters get callbacks that can
 * carry the configuration of the module they belong to. Each overridden hook tests the presenter
 * type. For a BaseModularCardPresenter it casts the holder to CardViewHolder and calls the
 * matching presenter method; otherwise it falls back to the PresenterAdapter behaviour. The config
 * is fixed at construction and shared by every item of the adapter.
 */
package tv.caldelio.threeready.ui.generic.adapter;

import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.leanback.widget.PresenterSelector;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.Presenter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import tv.caldelio.threeready.api.config.model.module.ModuleConfig;
import tv.caldelio.threeready.ui.generic.presenter.BaseCardPresenter.CardViewHolder;
import tv.caldelio.threeready.ui.generic.presenter.BaseItemPresenter;
import tv.caldelio.threeready.ui.generic.presenter.BaseModularCardPresenter;

/**
 * Adapter which forwards the presenter callbacks of modular card presenters together with the module config.
 *
 */
public class ModuleAdapter extends PresenterAdapter {

    /**
     * Set once in the constructor. It is null when the adapter is built without a config, in which
     * case the bind, unbind, click and key calls hand null to the presenter.
     */
    @Nullable
    private final ModuleConfig moduleConfig;

    /**
     * This is the only constructor without a config, so moduleConfig stays null for the life of
     * this adapter.
     */
    public ModuleAdapter(ArrayObjectAdapter objectAdapter, Presenter presenter, boolean hasStableId) {
        super(objectAdapter, presenter, hasStableId);

        // The explicit null is required because the final field must be assigned in every
        // constructor.
        moduleConfig = null;
    }

    public ModuleAdapter(ModuleConfig moduleConfig, ArrayObjectAdapter objectAdapter, Presenter presenter) {
        super(objectAdapter, presenter);
        this.moduleConfig = moduleConfig;
    }

    public ModuleAdapter(ModuleConfig moduleConfig, ArrayObjectAdapter objectAdapter, PresenterSelector presenterSelector) {
        super(objectAdapter, presenterSelector);
        this.moduleConfig = moduleConfig;
    }

    public ModuleAdapter(ModuleConfig moduleConfig, ArrayObjectAdapter objectAdapter, PresenterSelector presenterSelector, boolean hasStableIds) {
        super(objectAdapter, presenterSelector, hasStableIds);
        this.moduleConfig = moduleConfig;
    }

    public ModuleAdapter(ModuleConfig moduleConfig, ArrayObjectAdapter objectAdapter, Presenter presenter, RecyclerView.RecycledViewPool recycledViewPool) {
        super(objectAdapter, presenter, recycledViewPool);
        this.moduleConfig = moduleConfig;
    }

    public ModuleAdapter(ModuleConfig moduleConfig, ArrayObjectAdapter objectAdapter, PresenterSelector presenterSelector, RecyclerView.RecycledViewPool recycledViewPool) {
        super(objectAdapter, presenterSelector, recycledViewPool);
        this.moduleConfig = moduleConfig;
    }

    @Override
    protected void onBind(BaseItemPresenter presenter, Presenter.ViewHolder viewHolder, Object item) {
        // The cast below assumes a modular card presenter always works with CardViewHolder
        // instances; any other holder type throws ClassCastException here and in the hooks that
        // follow.
        if (presenter instanceof BaseModularCardPresenter) {
            CardViewHolder cardViewHolder = (CardViewHolder) viewHolder;

            ((BaseModularCardPresenter) presenter).bindModuleItem(moduleConfig, cardViewHolder, item);
        } else {
            // Non-modular presenters keep the plain binding of the base adapter, without the
            // config.
            super.onBind(presenter, viewHolder, item);
        }
    }

    @Override
    protected void onBindPartial(BaseItemPresenter presenter, Presenter.ViewHolder viewHolder, Object item, List payloads) {
        // Payload rebinds reach the presenter without the module config, unlike full binds.
        if (presenter instanceof BaseModularCardPresenter) {
            CardViewHolder cardViewHolder = (CardViewHolder) viewHolder;

            ((BaseModularCardPresenter) presenter).onPartialBind(cardViewHolder, item, payloads);
        } else {
            super.onBindPartial(presenter, viewHolder, item, payloads);
        }
    }

    @Override
    protected void onUnfocus(BaseItemPresenter presenter, Presenter.ViewHolder viewHolder, Object item) {
        if (presenter instanceof BaseModularCardPresenter) {
            CardViewHolder cardViewHolder = (CardViewHolder) viewHolder;

            ((BaseModularCardPresenter) presenter).onUnbind(cardViewHolder, item);
        } else {
            super.onUnfocus(presenter, viewHolder, item);
        }
    }

    @Override
    protected void onFocus(BaseItemPresenter presenter, Presenter.ViewHolder viewHolder, Object item) {
        // Focus on a modular card is reported to the presenter as an item selection.
        if (presenter instanceof BaseModularCardPresenter) {
            CardViewHolder cardViewHolder = (CardViewHolder) viewHolder;

            ((BaseModularCardPresenter) presenter).onItemSelected(cardViewHolder, item);
        } else {
            super.onFocus(presenter, viewHolder, item);
        }
    }

    @Override
    protected void onUnbind(BaseItemPresenter presenter, Presenter.ViewHolder viewHolder, Object item) {
        // Unbinding passes the config but not the item, so the presenter must clean up from the
        // holder and config alone.
        if (presenter instanceof BaseModularCardPresenter) {
            CardViewHolder cardViewHolder = (CardViewHolder) viewHolder;

            ((BaseModularCardPresenter) presenter).unbindModuleItem(moduleConfig, cardViewHolder);
        } else {
            super.onUnbind(presenter, viewHolder, item);
        }
    }

    @Override
    protected void onItemClick(BaseItemPresenter presenter, Presenter.ViewHolder viewHolder, Object item) {
        // A click on a modular card is routed to logModuleItem with the config, and the base click
        // handling does not run for it.
        if (presenter instanceof BaseModularCardPresenter) {
            CardViewHolder cardViewHolder = (CardViewHolder) viewHolder;

            ((BaseModularCardPresenter) presenter).logModuleItem(moduleConfig, cardViewHolder, item);
        } else {
            super.onItemClick(presenter, viewHolder, item);
        }
    }

    @Override
    protected boolean onItemKey(BaseItemPresenter presenter, Presenter.ViewHolder viewHolder, Object item, KeyEvent keyEvent) {
        if (presenter instanceof BaseModularCardPresenter) {
            CardViewHolder cardViewHolder = (CardViewHolder) viewHolder;

            // The presenter's answer is returned as is, so for modular cards the base key handling
            // is skipped even when the presenter returns false.
            return ((BaseModularCardPresenter) presenter).onModuleKeyEvent(moduleConfig, cardViewHolder, item, keyEvent);
        }

        return super.onItemKey(presenter, viewHolder, item, keyEvent);
    }

    @Override
    protected boolean onItemLongClick(BaseItemPresenter presenter, Presenter.ViewHolder viewHolder, Object item) {
        if (presenter instanceof BaseModularCardPresenter) {
            CardViewHolder cardViewHolder = (CardViewHolder) viewHolder;

            // Long clicks on modular cards go to the presenter without the config, and its result
            // replaces the base result.
            return ((BaseModularCardPresenter) presenter).onItemLongClick(cardViewHolder, item);
        }

        return super.onItemLongClick(presenter, viewHolder, item);
    }

    /**
     * May return null for an adapter made with the config-less constructor.
     */
    @Nullable
    public ModuleConfig getModuleConfig() {
        return moduleConfig;
    }
}
