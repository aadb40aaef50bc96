package tv.caldelio.threeready.ui.home.presenter.module.collection.generic;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.leanback.widget.PresenterSelector;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.Presenter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.CollectionBinding;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.api.config.model.ModuleData;
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig;
import tv.caldelio.threeready.api.config.model.module.ModuleConfig;
import tv.caldelio.threeready.api.config.model.module.ModuleVariant;
import tv.caldelio.threeready.data.generic.PageDataLoader;
import tv.caldelio.threeready.ui.generic.adapter.ModuleAdapter;
import tv.caldelio.threeready.ui.generic.utils.Translator;
import tv.caldelio.threeready.ui.home.presenter.module.CountedModulePresenter;
import tv.caldelio.threeready.ui.home.view.CollectionGridView;

/**
 * Presenter for a collection module.
 */
public abstract class CollectionPresenter extends CountedModulePresenter<CollectionPresenter.ViewHolder> {

    protected final Translator utils = Components.get(Translator.class);

    /**
     * Subclasses fill this map in their constructors, keyed by module variant. A variant with no
     * entry maps to null.
     */
    protected final Map<ModuleVariant, PresenterSelector> presenters = new HashMap<>();

    public CollectionPresenter(Context context, PageDataLoader moduleLoader) {
        super(context, moduleLoader);
    }

    /**
     * Called when the focus on a card changed, and loads more data if necessary.
     */
    private void loadMoreIfNeeded(ViewHolder vh, ModuleConfig config, int focusedPosition) {
        // Exit if there's no adapter set yet.
        RecyclerView.Adapter adapter = vh.binding.collectionView.content.grid.getAdapter();
        if (adapter == null) {
            return;
        }

        // This finds the index of the last cell in the focused row. With 4 columns and focus on
        // position 5, it is 4 * (5 / 4 + 1) - 1 = 7. The next page is requested when that index
        // passes size() minus the page size.
        int columnCount = getColumnCount();
        int indexInLastRow = columnCount * (focusedPosition / columnCount + 1) - 1;
        if (indexInLastRow > ((ModuleAdapter) adapter).getObjectAdapter().size() - getPageSize()) {
            dataManager.updatePage(config.getId());
        }
    }

    @Override
    protected int getMaxCount() {
        // Integer.MAX_VALUE sets no cap on the item count. It is also the page size unless a
        // subclass overrides getMaxCount.
        return Integer.MAX_VALUE;
    }

    @Override
    public Presenter.ViewHolder createViewHolderFor(ViewGroup parent, RecyclerView.RecycledViewPool recycledViewPool) {
        CollectionBinding binding = CollectionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The binding is inflated without attaching, and the holder sizes its root to the parent.
        return new ViewHolder(parent, recycledViewPool, binding);
    }

    /**
     * Handle navigation between the grid items.
     * Vertical navigation inside the grid will work by default.
     * But we have to handle the navigation for the first and the last column and row.
     */
    protected boolean handleKeyNavigation(KeyEvent event, ViewHolder vh) {
        // Column and row come from the focused child's adapter position. With 4 columns and 10
        // items, maxRow is 9 / 4 = 2, and position 6 sits in column 2, row 1.
        int selectedPosition = vh.binding.collectionView.content.grid.getChildPosition(vh.binding.collectionView.content.grid.getFocusedChild());
        int selectedColumn = selectedPosition % getColumnCount();
        // With no adapter, maxRow falls back to 0.
        int maxRow = vh.binding.collectionView.content.grid.getAdapter() != null ? (vh.binding.collectionView.content.grid.getAdapter().getItemCount() - 1) / getColumnCount() : 0;
        int currentRow = selectedPosition / getColumnCount();

        // Right is swallowed in the last column or on the last item, so focus never wraps to the
        // next row or leaves the grid sideways.
        if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT
                && (selectedColumn == getColumnCount() - 1
                // On rows with less than column count (like the last row)
                || selectedPosition == vh.binding.collectionView.content.grid.getAdapter().getItemCount() - 1)) {
            // Consume the event, not going anywhere.
            return true;
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT
                && selectedColumn == 0) {
            // Consume the event, not going anywhere.
            return true;
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN
                && currentRow + 1 == maxRow
                && selectedColumn > (vh.binding.collectionView.content.grid.getAdapter().getItemCount() - 1) % getColumnCount()) {
            // On rows with less than column count (like the last row)
            // Jump to the last item.
            vh.binding.collectionView.content.grid.getFocusedChild().setActivated(false);
            // With 4 columns and 10 items, Down from position 6 (column 2, row 1) has no cell
            // below it, so focus jumps to position 9. The old child is deactivated first so it
            // does not stay highlighted.
            vh.binding.collectionView.content.grid.setSelectedPosition(vh.binding.collectionView.content.grid.getAdapter().getItemCount() - 1);
            vh.binding.collectionView.content.grid.requestFocus();
            return true;
        }

        // Every other key falls through to the grid's own navigation.
        return false;
    }

    @Override
    protected int getDefaultCount(ModuleConfig config) {
        return 0;
    }

    protected int getPageSize() {
        // The page size equals the default count: Integer.MAX_VALUE in this class and 16 in
        // MixedCollectionPresenter.
        return getMaxCount();
    }

    /**
     * This must be greater than zero, because positions are divided by it for navigation and
     * paging.
     */
    protected abstract int getColumnCount();

    protected PresenterSelector getVariantPresenter(ModuleConfig config) {
        // This returns null for a variant that the subclass did not register.
        return presenters.get(config.getVariant());
    }

    /**
     * Handle the key event of the presenter.
     */
    private boolean onKeyEvent(ViewHolder vh, KeyEvent event) {
        // Only ACTION_DOWN is handled. ACTION_UP always returns false and is not consumed here.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            return handleKeyNavigation(event, vh);
        }
        return false;
    }

    @Override
    public void bindViewHolder(ViewHolder vh, ModuleData item) {
        ModuleConfig config = item.getModuleConfig();

        // Both listeners are set on every bind so they capture this item's holder and config
        // rather than those of an earlier bind.
        vh.binding.collectionView.content.grid.setOnChildSelectedListener(
                (p) -> loadMoreIfNeeded(vh, config, p));

        vh.binding.collectionView.content.grid.setOnKeyInterceptListener((e)
                -> onKeyEvent(vh, e));

        updateAdapter(vh, item);

        vh.binding.collectionView.content.grid.setNumColumns(getColumnCount());
    }

    @Override
    public void onHolderRecycled(ViewHolder holder) {
        super.onHolderRecycled(holder);

        // Clearing the adapter on recycle means the next bind always builds a new adapter. The
        // reuse path in updateAdapter is taken only on a rebind without recycling.
        holder.binding.collectionView.content.grid.setAdapter(null);
    }

    /**
     * Updating the grid adapter.
     */
    private void updateAdapter(ViewHolder vh, ModuleData item) {
        CollectionGridView grid = vh.binding.collectionView.content.grid;

        RecyclerView.Adapter currentAdapter = grid.getAdapter();
        if (currentAdapter != null) {
            ModuleAdapter adapter = (ModuleAdapter) currentAdapter;

            // The module config is unchanged, so the existing adapter and item presenter are kept
            // and only the items are pushed in.
            if (Objects.equals(adapter.getModuleConfig(), item.getModuleConfig())) {
                adapter.getObjectAdapter().setItems(item.getDataSource().getItems(), null);
                return;
            }
        }

        ArrayObjectAdapter objectAdapter = new ArrayObjectAdapter();
        objectAdapter.setHasStableIds(true);
        objectAdapter.setItems(item.getDataSource().getItems(), null);

        // This may be null when the config's variant has no registered presenter.
        PresenterSelector itemPresenter = getVariantPresenter(item.getModuleConfig());
        ModuleAdapter adapter = new ModuleAdapter(item.getModuleConfig(), objectAdapter, itemPresenter);
        grid.setAdapter(adapter);
    }

    public static class ViewHolder extends Presenter.ViewHolder {
        public CollectionBinding binding;

        public ViewHolder(ViewGroup parent, RecyclerView.RecycledViewPool recycledViewPool, CollectionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.collectionView.content.title.setTextColor(Components.get(LayoutConfig.class).getColorWhite().intValue());

            // The root takes the parent's size at creation time. A later resize of the parent is
            // not followed.
            binding.getRoot().getLayoutParams().width = parent.getWidth();
            binding.getRoot().getLayoutParams().height = parent.getHeight();

            // All grids created through this presenter share the pool passed in, so card views can
            // be reused across modules.
            binding.collectionView.content.grid.setRecycledViewPool(recycledViewPool);
            binding.collectionView.content.grid.setItemAlignmentOffsetPercent(25F);
            // Content grows as pages load, so the grid must re-measure when its adapter changes.
            binding.collectionView.content.grid.setHasFixedSize(false);
        }
    }
}
