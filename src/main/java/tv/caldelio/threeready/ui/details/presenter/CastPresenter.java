package tv.caldelio.threeready.ui.details.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HorizontalGridView;
import androidx.annotation.NonNull;
import androidx.leanback.widget.Presenter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.LabeledStripeBinding3;

import app.resources6.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import tv.caldelio.threeready.api.config.model.ModuleData;
import tv.caldelio.threeready.api.generic.model.Cast;
import tv.caldelio.threeready.api.generic.model.CastRole;
import tv.caldelio.threeready.data.generic.PageDataLoader;
import tv.caldelio.threeready.ui.generic.adapter.ModuleAdapter;
import tv.caldelio.threeready.ui.generic.adapter.itemdecoration.LabeledSeparatorItem;
import tv.caldelio.threeready.ui.generic.adapter.itemdecoration.SeparatorProvider;
import tv.caldelio.threeready.ui.generic.presenter.CastCardPresenter;
import tv.caldelio.threeready.ui.home.presenter.module.TitledModulePresenter;

/**
 * Shows a module which contains a different types of cast.
 * The module is divided in to multiple sections:
 * <ul>
 *     <li>actor</li>
 *     <li>Director</li>
 *     <li>Producer</li>
 *     <li>Screenwriter</li>
 * </ul>
 */
public class CastPresenter extends TitledModulePresenter<CastPresenter.CastViewHolder> {

    public CastPresenter(Context context, PageDataLoader pageDataLoader) {
        super(context, pageDataLoader);
    }

    /**
     * Create the separator provider for the given object adapter.
     *
     * @param objectAdapter The object adapter of the cast list to split in to separators.
     */
    private SeparatorProvider<LabeledSeparatorItem> createSeparatorProvider(ArrayObjectAdapter objectAdapter) {
        // Evaluated on each request, so the sections follow the adapter's current items after
        // setItems in the reuse path.
        return () -> buildRoleSections(objectAdapter);
    }

    /**
     * Get the translated section title based on the cast role.
     */
    private String getRoleTitle(CastRole role) {
        switch (role) {
            case ACTOR:
                return utils.get("SCREEN_TAB_NAVIGATION_CHARACTERS_ACTORS");
            case DIRECTOR:
                return utils.get("SCREEN_TAB_NAVIGATION_CHARACTERS_DIRECTORS");
            case PRODUCER:
                return utils.get("SCREEN_DETAIL_CAST_CREW_TWO");
            case SCREENWRITER:
                return utils.get("SCREEN_DETAIL_CAST_CREW_THREE");
            // Any role outside the four listed gets the generic cast and crew title.
            default:
                return utils.get("SCREEN_TAB_NAVIGATION_CAST&CREW");
        }
    }

    /**
     * Generate labeled separator items based on the given object adapter.
     * @param objectAdapter which needs to be split in to multiple rows.
     */
    private List buildRoleSections(ArrayObjectAdapter objectAdapter) {
        // Splits the list into runs of consecutive items sharing a role. Start indexes are
        // inclusive and stop indexes exclusive. Items are not sorted here, so a role that
        // reappears gets a second section. Example: ACTOR, ACTOR, DIRECTOR, ACTOR gives (0,2),
        // (2,3), (3,4). An empty adapter gives no sections. Every item must be a Cast.
        List<LabeledSeparatorItem> sections = new ArrayList<>();

        if (objectAdapter.size() > 0) {
            int startIndex = 0, stopIndex;

            CastRole currentRole = ((Cast) objectAdapter.get(0)).getRole();
            // A single item yields one section [0,1), the same as the loop would.
            if (objectAdapter.size() == 1) {
                sections.add(new LabeledSeparatorItem(startIndex, startIndex + 1, getRoleTitle(currentRole), null));
                return sections;
            }

            for (int i = 1; i < objectAdapter.size(); i++) {
                Cast cast = (Cast) objectAdapter.get(i);
                if (cast.getRole() != currentRole) {
                    stopIndex = i;
                    sections.add(new LabeledSeparatorItem(startIndex, stopIndex, getRoleTitle(currentRole), null));
                    currentRole = cast.getRole();
                    startIndex = stopIndex;
                }
            }

            stopIndex = objectAdapter.size();
            sections.add(new LabeledSeparatorItem(startIndex, stopIndex, getRoleTitle(currentRole), null));
        }

        return sections;
    }

    /**
     * Display the cast of the current content item.
     * The existing adapter is reused when it belongs to the same module config.
     *
     * @param data The data for module
     * @param holder The implementation specific holder with optimization that make it easy to recognise views yet to be
     *               decorated.
     */
    private void bindCastRow(CastViewHolder holder, ModuleData data) {
        // Reuse happens only when the row is rebound without being unbound first, because
        // onUnbindViewHolder clears the adapter. A matching config only swaps items, and the
        // existing separator provider recomputes its sections from the same adapter.
        if (holder.binding.stripeView.getAdapter() != null) {
            ModuleAdapter moduleAdapter = ((ModuleAdapter) holder.binding.stripeView.getAdapter());
            if (Objects.equals(moduleAdapter.getModuleConfig(), data.getModuleConfig())) {
                moduleAdapter.getObjectAdapter().setItems(data.getDataSource().getItems(), null);
                return;
            }
        }

        ArrayObjectAdapter castAdapter = new ArrayObjectAdapter();
        // Stable ids let the grid keep views and focus across setItems calls.
        castAdapter.setHasStableIds(true);
        castAdapter.setItems(data.getDataSource().getItems(), null);

        ModuleAdapter moduleAdapter = new ModuleAdapter(data.getModuleConfig(), castAdapter, new CastCardPresenter(appContext));
        holder.binding.stripeView.setAdapter(moduleAdapter, createSeparatorProvider(castAdapter));
    }

    @Override
    public Presenter.ViewHolder createViewHolderFor(ViewGroup parent, RecyclerView.RecycledViewPool pool) {
        LabeledStripeBinding3 binding = LabeledStripeBinding3.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CastViewHolder(binding, pool);
    }

    @Override
    public void bindViewHolder(@NonNull CastViewHolder holder, ModuleData data) {
        holder.view.setZ(getZOrder());
        holder.binding.stripeView.setLabelLayout(R.layout.cast_stripe_label);

        ((ViewGroup.MarginLayoutParams) holder.binding.stripeView.getLayoutParams()).bottomMargin =
                (int) appContext.getResources().getDimension(R.dimen.cast_module_bottom_margin);

        HorizontalGridView gridView = holder.binding.stripeView.getGridView();
        gridView.setRowHeight((int) appContext.getResources().getDimension(R.dimen.cast_module_row_height));
        ((ViewGroup.MarginLayoutParams) gridView.getLayoutParams()).topMargin =
                (int) appContext.getResources().getDimension(R.dimen.cast_module_grid_top_margin);

        bindCastRow(holder, data);
    }

    @Override
    public void onUnbind(CastViewHolder holder, ModuleData item) {
        super.onUnbind(holder, item);

        // Reset the adapter of the list view.
        holder.binding.stripeView.setAdapter(null, null);
    }

    public static class CastViewHolder extends Presenter.ViewHolder {
        private final LabeledStripeBinding3 binding;

        public CastViewHolder(LabeledStripeBinding3 binding, RecyclerView.RecycledViewPool pool) {
            super(binding.getRoot());
            this.binding = binding;
            // The pool passed in is set on every row's stripe, so card views can be recycled
            // between rows.
            this.binding.stripeView.setRecyclerViewPool(pool);

            int itemSpacing = (int) binding.getRoot().getResources().getDimension(R.dimen.cast_module_item_spacing);
            this.binding.stripeView.setItemSpacing(itemSpacing);
        }
    }
}
