package tv.caldelio.threeready.ui.home.presenter.module.stripe.generic;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.StripeViewBinding;
import app.resources6.R;

import java.util.Collection;
import java.util.Iterator;

import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.api.config.model.ModuleData;
import tv.caldelio.threeready.api.config.model.module.ModuleConfig;
import tv.caldelio.threeready.api.generic.helper.LogTag;
import tv.caldelio.threeready.data.generic.PageDataLoader;
import tv.caldelio.threeready.ui.generic.utils.DrawableLoader;
import tv.caldelio.threeready.ui.generic.utils.Translator;
import tv.caldelio.threeready.ui.home.presenter.module.TitledModulePresenter;
import tv.caldelio.threeready.ui.home.view.MultipleRowStripeView;

/**
 * Generic stripe module presenter which can be extended for custom rendering of the items.
 */
public abstract class GenericStripePresenter extends TitledModulePresenter<GenericStripePresenter.GenericStripeViewHolder> {
    static final String tag = LogTag.tagFor(GenericStripePresenter.class);

    private final Translator component = Components.get(Translator.class);

    public GenericStripePresenter(Context context, PageDataLoader pageDataLoader) {
        super(context, pageDataLoader);
    }

    /**
     * Get the last element from the collection.
     * @param collection Collection to get the last item from.
     * @param <T>   Type of the last item.
     * @return The last item in the collection.
     */
     private static <T> T lastElement(Collection collection) {
         // The collection must not be empty, because iterator.next() on an empty iterator throws
         // NoSuchElementException.
         Iterator iterator = collection.iterator();
         Object lastElement = iterator.next();
         while (iterator.hasNext()) {
             lastElement = iterator.next();
         }
         // This is an unchecked cast. A wrong T only fails where the caller uses the result.
         return (T) lastElement;
    }

    @Override
    public Presenter.ViewHolder createViewHolderFor(ViewGroup parent, RecyclerView.RecycledViewPool recycledViewPool) {
        // The root is not attached to the parent here; the recycler view attaches it.
        StripeViewBinding binding = StripeViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        GenericStripeViewHolder viewHolder = new GenericStripeViewHolder(binding);
        viewHolder.binding.stripeView.setRecyclerViewPool(recycledViewPool);
        return viewHolder;
    }

    /**
     * Create the PresenterSelector for the stripe items.
     *
     * @param moduleConfig  The configuration for the  module.
     * @return The PresenterSelector instance which provides the presenter for the items inside the stripe module.
     */
    protected abstract PresenterSelector createPresenterSelector(ModuleConfig moduleConfig);

    @Override
    public void bindViewHolder(GenericStripeViewHolder viewHolder, ModuleData moduleData) {
        ModuleConfig module = moduleData.getModuleConfig();

        // The config is set before the presenter selector and bindModule, which receive the same
        // config.
        viewHolder.binding.stripeView.setModuleConfig(module);

        // Create presenter from subclass.
        viewHolder.binding.stripeView.setPresenterSelector(createPresenterSelector(module));

        viewHolder.binding.stripeView.bindModule(moduleData.getDataSource(), module);

        // The adapter is updated after bindModule, so the item list comes from the same data
        // source that was just bound.
        updateAdapter(viewHolder, moduleData);
        updateIcon(viewHolder, module);
    }

    /**
     * Update the icon configured for the module.
     * @param viewHolder    The view holder where the icon should be updated.
     * @param module        The bound module instance.
     */
    private void updateIcon(GenericStripeViewHolder viewHolder, ModuleConfig module) {
        // An empty or null icon name clears all compound drawables on the title.
        if(!TextUtils.isEmpty(module.getIcon())) {
            Drawable icon = DrawableLoader.getDrawableByName(appContext, module.getIcon());
            if (icon != null) {
                // setCompoundDrawables uses the drawable's existing bounds, so these must be set
                // first. Each dimension is truncated to int, and the left bound is always 0.
                icon.setBounds(0, (int) appContext.getResources().getDimension(R.dimen.stripe_icon_top),
                        (int) appContext.getResources().getDimension(R.dimen.stripe_icon_right),
                        (int) appContext.getResources().getDimension(R.dimen.stripe_icon_bottom));
                viewHolder.binding.stripeView.binding.headerText.setCompoundDrawablePadding((int) appContext.getResources().getDimension(R.dimen.stripe_icon_padding));
                viewHolder.binding.stripeView.binding.headerText.setCompoundDrawables(icon, null, null, null);
            } else {
                // A name that resolves to no drawable clears the icon and resets the padding to 0.
                viewHolder.binding.stripeView.binding.headerText.setCompoundDrawablePadding(0);
                viewHolder.binding.stripeView.binding.headerText.setCompoundDrawables(null, null, null, null);
            }
        }else {
            viewHolder.binding.stripeView.binding.headerText.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * Update the Adapter for the stripe.
     * @param moduleData The bound module instance.
     */
    private void updateAdapter(GenericStripeViewHolder viewHolder, ModuleData moduleData){
        // Once a wrapper exists, later binds only replace its items. The presenter selector and
        // wrapper are kept.
        if (viewHolder.binding.stripeView.getAdapterWrapper() != null){
            // Update items after  the first binding.
            viewHolder.binding.stripeView.getAdapterWrapper().setItems(moduleData.getDataSource().getItems());
        } else {
            // On the first bind, the selector is set before the wrapper is installed.
            viewHolder.binding.stripeView.setPresenterSelector(createPresenterSelector(moduleData.getModuleConfig()));
            MultipleRowStripeView.RowAdapterWrapper adapterWrapper = new MultipleRowStripeView.RowAdapterWrapper();
            adapterWrapper.setItems(moduleData.getDataSource().getItems());
            viewHolder.binding.stripeView.setAdapterWrapper(adapterWrapper);
        }
    }

    /**
     * This holds the inflated stripe binding so later binds can reach its views without lookups.
     */
    protected static class GenericStripeViewHolder extends Presenter.ViewHolder {
        private final StripeViewBinding binding;

        public GenericStripeViewHolder(StripeViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
