package tv.caldelio.threeready.ui.home.presenter.module.stripe.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.LabeledStripeBinding;
import app.resources6.R;

import java.util.List;
import java.util.Objects;

import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.api.config.model.ModuleData;
import tv.caldelio.threeready.api.config.model.module.ModuleConfig;
import tv.caldelio.threeready.data.generic.PageDataLoader;
import tv.caldelio.threeready.ui.generic.adapter.ModuleAdapter;
import tv.caldelio.threeready.ui.generic.adapter.itemdecoration.LabeledSeparatorItem;
import tv.caldelio.threeready.ui.generic.adapter.itemdecoration.SeparatorProvider;
import tv.caldelio.threeready.ui.generic.utils.Translator;
import tv.caldelio.threeready.ui.home.presenter.module.TitledModulePresenter;

/**
 * Generic module presenter for the app stripe module.
 */
public abstract class AppStripePresenter extends TitledModulePresenter<AppStripePresenter.AppStripeViewHolder> {
    private final static String TAG = "tv.caldelio.threeready.ui.home.presenter.module.stripe.app.a";

    protected final Translator component = Components.get(Translator.class);

    public AppStripePresenter(Context context, PageDataLoader pageDataLoader) {
        super(context, pageDataLoader);
    }

    /**
     * Fill the view holder with content from the module.
     *
     * @param viewHolder The view holder of the module.
     * @param module The module that should be shown in the view holder.
     */
    private void updateAdapter(AppStripeViewHolder viewHolder, ModuleData module){
        // Update items if the adapter is already set.
        if (viewHolder.binding.stripe.getAdapter() != null) {
            // This cast assumes the stripe's adapter was set by this class through
            // setModuleAdapter. Any other adapter type throws ClassCastException.
            ModuleAdapter moduleAdapter = (ModuleAdapter) viewHolder.binding.stripe.getAdapter();
            // The adapter is reused only when the module config is equal (Objects.equals, so two
            // nulls also match). In that case the items are replaced in place and no new
            // presenters are created.
            if (Objects.equals(moduleAdapter.getModuleConfig(), module.getModuleConfig())) {
                // A null DiffCallback makes ArrayObjectAdapter drop all old items and add the new
                // ones, with a single change notification.
                moduleAdapter.getObjectAdapter().setItems(module.getDataSource().getItems(), null);
                return;
            }
        }

        // A different config, or no adapter yet, builds a new adapter, presenter selector and
        // separator provider from this module.
        ArrayObjectAdapter arrayObjectAdapter = new ArrayObjectAdapter();
        // Stable ids are turned on before any items are added.
        arrayObjectAdapter.setHasStableIds(true);
        arrayObjectAdapter.setItems(module.getDataSource().getItems(), null);

        PresenterSelector presenterSelector = createPresenterSelector(module.getModuleConfig());

        ModuleAdapter moduleAdapter = new ModuleAdapter(module.getModuleConfig(), arrayObjectAdapter, presenterSelector);

        // The separator provider gets the same adapter that is installed, so its labels follow
        // that adapter's items.
        viewHolder.binding.stripe.setAdapter(moduleAdapter, createSeparatorProvider(module, moduleAdapter));
    }

    /**
     * Create the presenter selector to bind the view holder to the module.
     *
     * @param config The config of the bound module.
     * @return The PresenterSelector instance which provides presenters for the items inside.
     */
    protected abstract PresenterSelector createPresenterSelector(ModuleConfig config);

    /**
     * Create a separator provider for the presented module.
     * @param module    The module data instance which is presented in the module.
     * @param adapter   The module adapter instance which contains all items for the module.
     * @return The SeparatorProvider instance which provides individual titles for the items.
     */
    protected abstract SeparatorProvider<LabeledSeparatorItem> createSeparatorProvider(ModuleData module, ModuleAdapter adapter);

    @Override
    public Presenter.ViewHolder createViewHolderFor(ViewGroup parent, RecyclerView.RecycledViewPool recycledViewPool) {
        // The binding is inflated with attachToParent false, because the recycler view attaches
        // the root itself.
        LabeledStripeBinding binding = LabeledStripeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        AppStripeViewHolder viewHolder = new AppStripeViewHolder(binding);

        // Setup stripe view.
        viewHolder.binding.stripe.setRecyclerViewPool(recycledViewPool);
        applyItemSpacing(viewHolder, 40f);

        // Stripe item spacing.
        int horizontalSpacing = appContext.getResources().getDimensionPixelOffset(R.dimen.app_stripe_item_spacing);
        viewHolder.binding.stripe.setItemSpacing(horizontalSpacing);

        viewHolder.binding.stripe.setStripeHeight(getStripeHeight());

        ViewGroup.MarginLayoutParams stripeLayoutParams = ((ViewGroup.MarginLayoutParams) viewHolder.binding.stripe.getLayoutParams());
        // setMargins replaces all four margins, so left, top and right are forced to 0 and only
        // the bottom margin comes from resources.
        stripeLayoutParams.setMargins(0, 0, 0, appContext.getResources().getDimensionPixelOffset(R.dimen.app_stripe_margin_bottom));

        // Same padding left and right, the top padding is the sum of two offsets.
        int itemMinEdgeSize = appContext.getResources().getDimensionPixelSize(R.dimen.app_stripe_padding_horizontal);
        // The bottom content padding is always 0.
        viewHolder.binding.stripe.setGridPadding(itemMinEdgeSize,
                appContext.getResources().getDimensionPixelOffset(R.dimen.app_stripe_padding_top)
                 + appContext.getResources().getDimensionPixelOffset(R.dimen.app_stripe_padding_top_extra),
                itemMinEdgeSize, 0);

        return viewHolder;
    }

    /**
     * @return The height of the stripe view.
     */
    protected int getStripeHeight() {
        // Subclasses can override this to use a different stripe height. It is read once, in
        // createViewHolderFor.
        return appContext.getResources().getDimensionPixelSize(R.dimen.app_stripe_height);
    }

    @Override
    public void bindViewHolder(AppStripeViewHolder viewHolder, ModuleData module) {
        updateAdapter(viewHolder, module);
    }

    @Override
    public void onPartialBind(AppStripeViewHolder viewHolder, ModuleData module, List payloads) {
        // Partial binds go through updateAdapter too. With an unchanged config this only swaps the
        // items.
        super.onPartialBind(viewHolder, module, payloads);

        // Refresh elements.
        updateAdapter(viewHolder, module);
    }

    @Override
    public void onHolderRecycled(AppStripeViewHolder viewHolder) {
        super.onHolderRecycled(viewHolder);

        // Clear adapter.
        viewHolder.binding.stripe.setAdapter(null, null);
    }

    static class AppStripeViewHolder extends Presenter.ViewHolder {

        protected final LabeledStripeBinding binding;

        public AppStripeViewHolder(LabeledStripeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
