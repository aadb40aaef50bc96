/*
 * Base for home-screen card presenters that bind a module item onto a card view holder.
 * bindModuleItem installs or clears a focus animator, then bindTitle sets the translated title
 * with its colour and size and resizes the card, and only then does the subclass's bindContent
 * run. Style values come from the item's own style first, then the module's item style, then
 * resource or layout-config defaults. Unbinding cancels any Glide load on the card image.
 */
package tv.caldelio.threeready.ui.home.presenter.card.app;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

import app.resources6.R;
import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig;
import tv.caldelio.threeready.api.config.model.module.ModuleConfig;
import tv.caldelio.threeready.api.config.model.module.ModuleItem;
import tv.caldelio.threeready.api.config.model.module.ModuleItemAction;
import tv.caldelio.threeready.api.generic.helper.LogTag;
import tv.caldelio.threeready.ui.generic.navigation.BaseNavigationFragment;
import tv.caldelio.threeready.ui.generic.presenter.BaseCardPresenter;
import tv.caldelio.threeready.ui.generic.presenter.BaseModularCardPresenter;
import tv.caldelio.threeready.ui.generic.view.FontTextView;
import tv.caldelio.threeready.ui.utils.ThemeDrawables;

public abstract class AppCardPresenter<THolder extends AppCardPresenter.CardViewHolder, TItem extends ModuleItem> extends BaseModularCardPresenter<THolder, TItem> {
    static final String logTag = LogTag.tagFor(AppCardPresenter.class);
    /**
     * Looked up once, when the presenter is constructed, and passed to CardActionFactory each time
     * an action is run.
     */
    protected final BaseNavigationFragment navigator = Components.get(BaseNavigationFragment.class);

    protected abstract void bindContent(ModuleItem item, CardViewHolder holder);

    /**
     * Called from bindModuleItem only when the item has no focus animation configured.
     */
    protected abstract void clearContent(THolder holder);

    AppCardPresenter(Context context) {
        super(context);
    }

    /**
     * Uses the first text size present: the item style, then the module's item style, then the
     * card_text_size dimension, which getDimension already returns in pixels. bindTitle applies
     * the result as pixels whichever source it came from.
     */
    private float resolveTextSize(ModuleConfig module, ModuleItem item) {
        if (item.getItemStyle() != null && item.getItemStyle().hasTextSize()) {
            return item.getItemStyle().getTextSize();
        } else if (module.getStyle() != null
                && module.getStyle().getItemStyle() != null
                && module.getStyle().getItemStyle().hasTextSize()) {
            return module.getStyle().getItemStyle().getTextSize();
        } else {
            // Default text size.
            return appContext.getResources().getDimension(R.dimen.card_text_size);
        }
    }

    @Override
    public int getItemHeight(TItem data) {
        return 0;
    }

    @Override
    public int getItemWidth(TItem data) {
        return 0;
    }

    /**
     * Starts from the module's item-style height, or 0 when the module or its styles are missing,
     * and lets a positive item height override it. It then converts dp to pixels and truncates,
     * e.g. 100.4 dp at density 2.0 gives 200.8, cast to 200. A result of 0 tells applySize to keep
     * the current height.
     */
    protected int getHeightPixels(ModuleConfig module, ModuleItem item) {
        // Height from config.
        float heightDp = module != null && module.getStyle() != null && module.getStyle().getItemStyle() != null ? module.getStyle().getItemStyle().getHeight() : 0;

        // Change item height if it's available.
        if (item.getItemStyle() != null && item.getItemStyle().getHeight() > 0) {
            heightDp = item.getItemStyle().getHeight();
        }

        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightDp, appContext.getResources().getDisplayMetrics());
    }

    /**
     * Resolves the width the same way as getHeightPixels resolves the height.
     */
    protected int getWidthPixels(ModuleConfig module, ModuleItem item) {
        // Width from config.
        float widthDp = module != null && module.getStyle() != null && module.getStyle().getItemStyle() != null ? module.getStyle().getItemStyle().getWidth() : 0;

        // Change item width if it's available.
        if (item.getItemStyle() != null && item.getItemStyle().getWidth() > 0) {
            widthDp = item.getItemStyle().getWidth();
        }

        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, widthDp, appContext.getResources().getDisplayMetrics());
    }

    /**
     * Derived from the item's hashCode, so items with the same hashCode share an id; getStableId
     * uses this too.
     */
    public long getItemId(ModuleItem item) {
        return item.hashCode();
    }

    @Override
    public long getStableId(TItem item) {
        return getItemId(item);
    }

    /**
     * A non-null item style wins outright, even if it sets no colour. The module's item style
     * applies only without one, and the layout config's white only without both.
     */
    protected int getTextColor(ModuleConfig module, ModuleItem item) {
        if (item.getItemStyle() != null) {
            return item.getItemStyle().getTextColor();
        } else if (module.getStyle() != null && module.getStyle().getItemStyle() != null) {
            return module.getStyle().getItemStyle().getTextColor();
        } else {
            return Components.get(LayoutConfig.class).getColorWhite();
        }
    }

    @Override
    public void bindModuleItem(ModuleConfig module, @NonNull THolder holder, TItem item) {
        super.bindModuleItem(module, holder, item);
        // A configured focus animation becomes the view's state-list animator; otherwise the
        // subclass clears its content instead.
        if (item.getItemStyle() != null && item.getItemStyle().hasFocusAnimation()) {
            View view = holder.view;
            view.setStateListAnimator(ThemeDrawables.createFocusStateAnimator(view, item.getItemStyle().getFocusAnimation()));
        } else {
            clearContent(holder);
        }

        // The title must be bound before the content, because bindTitle also sizes the card
        // through applySize.
        bindTitle(module, holder, item);
        bindContent(item, holder);
    }

    @Override
    public void logModuleItem(ModuleConfig moduleConfig, @NonNull THolder holder, TItem item) {
        super.logModuleItem(moduleConfig, holder, item);
        // The item's own action takes precedence and the module's action is the fallback; with
        // neither, nothing runs.
        ModuleItemAction action = item.getItemAction() == null ? moduleConfig.getItemAction() : item.getItemAction();
        if (action == null) {
            return;
        }
        CardAction cardAction = CardActionFactory.create(navigator, item, getPlaybackDetailsManager(), action);
        // The factory can return null, in which case nothing is run.
        if (cardAction != null) {
            cardAction.run();
        }
    }

    @Override
    public void unbindModuleItem(ModuleConfig moduleConfig, @NonNull THolder holder) {
        super.unbindModuleItem(moduleConfig, holder);
        // Clearing through Glide cancels a pending load, so a recycled holder does not later
        // receive this item's image. Holders without an image view are skipped.
        if (holder.getImageView() != null) {
            Glide.with(appContext).clear(holder.getImageView());
        }
    }

    protected void bindTitle(ModuleConfig module, THolder holder, TItem item) {
        holder.getTitleView().setText(getTranslator().translate(item.getTitle()));
        holder.getTitleView().setTextColor(getTextColor(module, item));
        holder.getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_PX, resolveTextSize(module, item));
        applySize(module, holder, item);
    }

    /**
     * Relies on the view already having layout params. A resolved size of 0 leaves that dimension
     * unchanged; e.g. with no width configured and a height of 90 dp at density 1.0, only the
     * height changes, to 90.
     */
    protected void applySize(ModuleConfig module, THolder holder, TItem item) {
        ViewGroup.LayoutParams layoutParams = holder.view.getLayoutParams();

        int width = getWidthPixels(module, item);
        if (width != 0) {
            layoutParams.width = width;
        }

        int height = getHeightPixels(module, item);
        if (height != 0) {
            layoutParams.height = height;
        }
    }

    /**
     * getImageView may return null, since unbind checks for it, but bindTitle dereferences
     * getTitleView directly, so that view must exist.
     */
    public static abstract class CardViewHolder extends BaseCardPresenter.CardViewHolder {
        public CardViewHolder(View view) {
            super(view);
        }

        /**
         * @return ImageView of the card
         */
        public abstract ImageView getImageView();

        /**
         * @return TextView wherein the title is set
         */
        public abstract FontTextView getTitleView();
    }
}
