/*
 * Shows a module's items in one or two horizontal grids under a translated header.
 * RowAdapterWrapper splits the items: six or fewer fill the first row only, and more alternate
 * between the rows, with a spacer closing the second row when the first is longer. The view wraps
 * the caller's presenter selector so that spacers get a shared spacer presenter, sized to the
 * first row's last card. setPresenterSelector and setModuleConfig must come before
 * setAdapterWrapper, because only that call builds the grid adapters. Key and focus handling move
 * both grids in step and toggle the activated state of the whole stripe.
 */
package tv.caldelio.threeready.ui.home.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ClassPresenterSelector;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.HorizontalGridsBinding;
import app.resources6.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.api.config.model.generic.ApiConfig;
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig;
import tv.caldelio.threeready.api.config.model.module.ModuleConfig;
import tv.caldelio.threeready.api.generic.model.DataSource;
import tv.caldelio.threeready.ui.generic.adapter.ModuleAdapter;
import tv.caldelio.threeready.ui.generic.presenter.BaseCardPresenter;
import tv.caldelio.threeready.ui.generic.presenter.SpacerPresenter;
import tv.caldelio.threeready.ui.generic.utils.Translator;

/**
 * Grid view with two rows of items to be used in a stripe
 */
public class MultipleRowStripeView extends RelativeLayout {
    // Up to this item count only one row is shown.
    private static final int MAX_SINGLE_ROW_ITEMS = 6;

    /**
     * Resolved through Components when the view is constructed, and used only to translate the
     * header title.
     */
    private final Translator textFormatter = Components.get(Translator.class);

    /**
     * One spacer presenter serves both rows, and updateAdapters resizes it to the width of the
     * first row's last card.
     */
    private final SpacerPresenter spacerPresenter;
    /**
     * Passed to each ModuleAdapter and read on a down key press, so it must be set before a down
     * press on a two-row stripe.
     */
    private ModuleConfig moduleConfig;

    /**
     * Null until setAdapterWrapper runs; the down and left key cases and hasSpacerAtEnd use it
     * without a null check.
     */
    private RowAdapterWrapper adapterWrapper;
    /**
     * Holds the wrapping selector built in setPresenterSelector, not the selector the caller
     * passed in.
     */
    private PresenterSelector presenterSelector;

    /**
     * Filled in the constructor and gives access to the header text and the two grids.
     */
    public final HorizontalGridsBinding binding;

    public MultipleRowStripeView(Context context) {
        this(context, null);
    }

    public MultipleRowStripeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultipleRowStripeView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public MultipleRowStripeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        // The two-argument binding inflate attaches the layout's views directly to this
        // RelativeLayout.
        this.binding = HorizontalGridsBinding.inflate(LayoutInflater.from(context), this);
        this.spacerPresenter = new SpacerPresenter();

        // Keeps the current start, top and end padding and replaces only the bottom, with the
        // dimension truncated to int.
        setPadding(getPaddingStart(), getPaddingTop(), getPaddingEnd(),
                (int) context.getResources().getDimension(R.dimen.multiple_row_stripe_bottom_padding));
    }

    /**
     * setAdapterWrapper is the only caller, so a selector set afterwards has no effect until the
     * wrapper is set again.
     */
    private void updateAdapters() {
        if (adapterWrapper == null || presenterSelector == null) {
            return;
        }

        ArrayObjectAdapter firstRowAdapter = adapterWrapper.getFirstRowAdapter();
        ArrayObjectAdapter secondRowAdapter = adapterWrapper.getSecondRowAdapter();

        // Each call creates a fresh ModuleAdapter for each row, using the current moduleConfig.
        binding.firstGrid.setAdapter(new ModuleAdapter(moduleConfig, firstRowAdapter, presenterSelector));
        binding.secondGrid.setAdapter(new ModuleAdapter(moduleConfig, secondRowAdapter, presenterSelector));

        // update spacing card width
        if ((firstRowAdapter.size()) > 0) {
            // With seven items A to G, the first row is A, C, E, G and the second is B, D, F plus
            // a spacer, so the spacer takes G's width.
            Object lastFirstRowItem = firstRowAdapter.get(firstRowAdapter.size() - 1);
            Presenter firstRowPresenter = presenterSelector.getPresenter(lastFirstRowItem);

            // Only card presenters report an item width; for any other presenter the spacer keeps
            // its previous width.
            if (firstRowPresenter instanceof BaseCardPresenter) {
                int width = ((BaseCardPresenter) firstRowPresenter).getItemWidth(lastFirstRowItem);
                spacerPresenter.setWidth(width);
            }
        }

        // Six items or fewer leave the second row empty, so the second grid is hidden.
        binding.secondGrid.setVisibility(adapterWrapper.isSingleRow() ? View.GONE : View.VISIBLE);
    }

    /**
     * Called when a child received focus.
     */
    private void onChildFocused(View child, int[] location) {
        // Runs later, posted from requestChildFocus, with location holding the focused view's
        // window coordinates captured when focus was requested.
        setActivated(true);

        // Moves the focused direct child to the end of the child list so that it draws above its
        // sibling.
        bringChildToFront(child);

        // Activates both grids and their children, so the whole stripe shows as active and not
        // only the focused row.
        binding.firstGrid.dispatchSetActivated(true);
        binding.secondGrid.dispatchSetActivated(true);

        // Focus the second row if the focused view is above the window.
        if (location[1] < 0) {
            // location[1] is the window y coordinate of the focused view's top edge.
            binding.secondGrid.requestFocus();
        }
    }

    /**
     * @return Item count in first row
     */
    private int getFirstRowItemCount() {
        // Returns zero until setAdapterWrapper has built the adapters.
        if (binding.firstGrid.getAdapter() != null) {
            return binding.firstGrid.getAdapter().getItemCount();
        }
        return 0;
    }

    /**
     * @return Item count in second row
     */
    private int getSecondRowItemCount() {
        // The count includes a trailing spacer when the second row has one.
        if (binding.secondGrid.getAdapter() != null) {
            return binding.secondGrid.getAdapter().getItemCount();
        }
        return 0;
    }

    /**
     * @return True if the spacer item is set to the second row as its last item, False Otherwise.
     */
    public boolean hasSpacerAtEnd() {
        // Needs a wrapper to be set first. An empty second row, as in single-row mode, gives
        // false.
        ArrayObjectAdapter secondRowAdapter = adapterWrapper.getSecondRowAdapter();
        if (secondRowAdapter == null || secondRowAdapter.size() <= 0) {
            return false;
        }

        // ItemPosition for spacer item
        int position = secondRowAdapter.size() - 1;

        // Retrieve item for itemPosition
        Object item = secondRowAdapter.get(position);

        // A spacer exists only for an odd item count above six, since only then is the first row
        // longer.
        return item != null && item instanceof SpacerItem;
    }

    /**
     * Only the title is shown; the data argument is not read.
     */
    @SuppressLint("SetTextI18n")
    public void bindModule(DataSource data, ModuleConfig moduleConfig) {
        binding.headerText.setText(textFormatter.translate(moduleConfig.getTitle()));
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key presses are handled here; key releases and other keys fall through to the
        // default dispatch.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_UP:
                    // Up is handled only from the second row. From the first row it returns false,
                    // leaving the key unhandled here.
                    if (binding.secondGrid.getFocusedChild() != null) {
                        // Focus first row.
                        int position = binding.secondGrid.getSelectedPosition();

                        // Copies the second row's index to the first row, so focus moves straight
                        // up to the item above.
                        binding.firstGrid.setSelectedPosition(position);
                        binding.firstGrid.requestFocus();
                        return true;
                    }

                    return false;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    if (adapterWrapper.isSingleRow()) {
                        // Nowhere to go.
                        return false;
                    }

                    // Read on each down press; the value feeds the even-count test below.
                    ApiConfig apiConfig = Components.get(ApiConfig.class);
                    int maxItemCount = moduleConfig.getSizeOrDefault(apiConfig.getDefaultItemCount());

                    if (binding.firstGrid.getFocusedChild() == null) {
                        // No first row focus:
                        return false;
                    }

                    // With seven items and a maximum of 8, G at index 3 sits above the spacer. The
                    // test is 4 > 4, which is false, so both rows go to index 2 and F gets focus.
                    // With a maximum of 6, 4 > 3 and 6 is even, so focus stays.
                    boolean hasSpacer = hasSpacerAtEnd();
                    if (hasSpacer && (binding.firstGrid.getSelectedPosition() == getFirstRowItemCount() - 1)) {
                        // On the last item of the first row, above the spacer.
                        if (getFirstRowItemCount() == 1 || (getSecondRowItemCount() > maxItemCount / 2f && maxItemCount % 2 == 0)) {
                            // Stay if the first row has a single item, or the max item count is even and the second row holds more than half of it.
                            return false;
                        } else {
                            // Navigate to the second to last item.
                            binding.firstGrid.setSelectedPosition(getSecondRowItemCount() - 2);
                            // getSecondRowItemCount() - 2 is the last real item, just before the
                            // spacer. Both grids get that index so their columns stay aligned.
                            binding.secondGrid.setSelectedPosition(getSecondRowItemCount() - 2);
                            binding.secondGrid.requestFocus();
                        }
                    } else {
                        // Normal move.
                        // Move to second row synchronize position if it is possible.
                        binding.secondGrid.setSelectedPosition(binding.firstGrid.getSelectedPosition());
                        // Focus lands on the second-row item at the same index, for example from C
                        // at index 1 down to D.
                        binding.secondGrid.requestFocus();
                    }

                    // Both move branches consume the key; only the stay case above returns false.
                    return true;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    // Here the last first-row item sits above the spacer. Both rows move to index
                    // count - 2, for example E above F when there are seven items.
                    if (hasSpacerAtEnd() && binding.firstGrid.getFocusedChild() != null
                            && binding.firstGrid.getSelectedPosition() == getFirstRowItemCount() - 1) {
                        // We are on the item above the spacer, so set focus to the second to last item.
                        binding.firstGrid.setSelectedPosition(getFirstRowItemCount() - 2);
                        binding.secondGrid.setSelectedPosition(getFirstRowItemCount() - 2);
                        binding.firstGrid.requestFocus();
                    } else {
                        // scroll to previous item.
                        binding.firstGrid.setSelectedPositionSmooth(binding.firstGrid.getSelectedPosition() - 1);
                        // The unfocused row shifts too, so both rows scroll together whichever one
                        // holds focus.
                        binding.secondGrid.setSelectedPositionSmooth(binding.secondGrid.getSelectedPosition() - 1);
                    }
                    // Left is always consumed, so it never reaches the default dispatch.
                    return true;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    // Both rows must be at their last index. When a spacer is present, the second
                    // row's last index is the spacer.
                    if (binding.firstGrid.getSelectedPosition() == getFirstRowItemCount() - 1
                            && binding.secondGrid.getSelectedPosition() == getSecondRowItemCount() - 1) {
                        // We are already on the last item.
                        return true;
                    } else {
                        // scroll to next position.
                        binding.firstGrid.setSelectedPositionSmooth(binding.firstGrid.getSelectedPosition() + 1);
                        // Like left, right moves both grids by one and is always consumed.
                        binding.secondGrid.setSelectedPositionSmooth(binding.secondGrid.getSelectedPosition() + 1);
                        return true;
                    }
            }
        }

        return super.dispatchKeyEvent(event);
    }

    public void setRowPadding(int start, int top, int end, int bottom) {
        // Set bottom padding only for the second row of the grid.
        // No bottom padding for the first row.
        binding.firstGrid.setPadding(start, top, end, 0);
        // The second row's top padding comes from its horizontal spacing and acts as the gap
        // between rows. The top argument applies only to the first row.
        binding.secondGrid.setPadding(start, binding.secondGrid.getHorizontalSpacing(), end, bottom);
    }

    @Override
    public View focusSearch(View focused, int direction) {
        // indexOfChild matches only direct children of a grid, and a null result also gives -1, so
        // both count as leaving.
        View next = super.focusSearch(focused, direction);

        // Deactivate when focus moves up out of the first row or down out of both rows.
        boolean changed = (direction == View.FOCUS_UP && binding.firstGrid.indexOfChild(next) == -1)
                || (direction == View.FOCUS_DOWN && binding.secondGrid.indexOfChild(next) == -1 && binding.firstGrid.indexOfChild(next) == -1);

        // Any other search, including left and right within the rows, sets the stripe activated
        // again.
        setActivated(!changed);

        return next;
    }

    public RowAdapterWrapper getAdapterWrapper() {
        return adapterWrapper;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onFinishInflate() {
        // Runs only when this view is inflated from XML, not when it is built in code.
        super.onFinishInflate();

        binding.headerText.setTextColor(Components.get(LayoutConfig.class).getColorWhite());
        // With the grid itself unfocusable, secondGrid.requestFocus passes focus on to one of its
        // children.
        binding.secondGrid.setFocusable(false);
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        final int[] testPos = new int[2];
        // The position is captured before the super call completes the focus change.
        focused.getLocationInWindow(testPos);
        // Posted so that onChildFocused runs after this focus request has finished.
        post(() -> onChildFocused(child, testPos));
        super.requestChildFocus(child, focused);
    }

    public void setAdapterWrapper(RowAdapterWrapper adapterWrapper) {
        this.adapterWrapper = adapterWrapper;
        // Later setItems calls on the wrapper refill the same row adapters. The spacer width and
        // second-row visibility change only on the next call here.
        updateAdapters();
    }

    public void setItemSpacing(int itemSpacing) {
        binding.firstGrid.setItemSpacing(itemSpacing);
        binding.secondGrid.setItemSpacing(itemSpacing);

        // Set bottom padding of the second row
        binding.secondGrid.setPadding(binding.secondGrid.getPaddingLeft(), binding.secondGrid.getHorizontalSpacing(),
                binding.secondGrid.getPaddingRight(), itemSpacing);
    }

    public void setModuleConfig(ModuleConfig moduleConfig) {
        // Only stored; the adapters pick it up at the next setAdapterWrapper.
        this.moduleConfig = moduleConfig;
    }


    public void setPresenterSelector(PresenterSelector presenterSelector) {
        // SpacerItem maps to the spacer presenter and every other class falls back to the caller's
        // selector.
        this.presenterSelector = new ClassPresenterSelector()
                .addClassPresenter(SpacerItem.class, spacerPresenter)
                .addClassPresenterSelector(Object.class, presenterSelector);
    }

    /**
     * A shared pool lets both rows, and any other views given the same pool, reuse item views.
     */
    public void setRecyclerViewPool(RecyclerView.RecycledViewPool pool) {
        binding.firstGrid.setRecycledViewPool(pool);
        binding.secondGrid.setRecycledViewPool(pool);
    }

    public void setRowHeight(int rowHeight) {
        binding.firstGrid.setRowHeight(rowHeight);
        binding.secondGrid.setRowHeight(rowHeight);
    }

    public void setWindowAlignmentOffsetPercent(int windowAlignmentOffsetPercent) {
        binding.firstGrid.setWindowAlignmentOffsetPercent(windowAlignmentOffsetPercent);
        // Both grids get the same alignment so their items line up when scrolling.
        binding.secondGrid.setWindowAlignmentOffsetPercent(windowAlignmentOffsetPercent);
    }

    /**
     * Placeholder recognised only by its class; it carries no data.
     */
    private static class SpacerItem {
    }

    /**
     * The two row adapters are created once and refilled in place on each setItems, so grids
     * already bound to them see the new items.
     */
    public static class RowAdapterWrapper {
        private ArrayObjectAdapter firstRowAdapter = new ArrayObjectAdapter();
        private ArrayObjectAdapter secondRowAdapter = new ArrayObjectAdapter();

        // Items for grid
        private Collection items;

        /**
         * Split the items between the row adapters
         */
        private void splitIntoRows() {
            // Copied into a list for indexed access; a null collection gives empty rows.
            List<Object> itemsCloned = new ArrayList<>();
            if (items != null) {
                itemsCloned.addAll(items);
            }

            // Six items or fewer all go to the first row; for example, five items make one row of
            // five.
            if (isSingleRow()) {
                // Use single row
                firstRowAdapter.setItems(itemsCloned, null);
                secondRowAdapter.clear();

                return;
            }

            // Split items between 2 rows
            List<Object> firstRowCards = new ArrayList<>();
            List<Object> secondRowCards = new ArrayList<>();

            for (int i = 0; itemsCloned.size() > i; i++) {
                // Even indexes go to the first row and odd indexes to the second, so eight items
                // give 0, 2, 4, 6 over 1, 3, 5, 7.
                if (i % 2 == 0) {
                    firstRowCards.add(itemsCloned.get(i));
                } else {
                    secondRowCards.add(itemsCloned.get(i));
                }
            }

            // Only an odd count makes the first row longer, and then by exactly one, which the
            // spacer balances.
            if (firstRowCards.size() > secondRowCards.size()) {
                // Add spacing items
                secondRowCards.add(new SpacerItem());
            }

            // With a null DiffCallback the adapter replaces its contents and notifies a full
            // change instead of computing a diff.
            firstRowAdapter.setItems(firstRowCards, null);
            secondRowAdapter.setItems(secondRowCards, null);
        }

        ArrayObjectAdapter getFirstRowAdapter() {
            return firstRowAdapter;
        }

        /**
         * @return Item count in all rows
         */
        public int getItemCount() {
            if (items == null) {
                return 0;
            }
            // Counts the original items and never the spacer.
            return items.size();
        }

        ArrayObjectAdapter getSecondRowAdapter() {
            return secondRowAdapter;
        }

        public boolean isSingleRow() {
            // Seven or more items switch to two rows.
            return getItemCount() <= MAX_SINGLE_ROW_ITEMS;
        }

        public void setItems(Collection items) {
            // The collection is kept by reference and split immediately; later changes to it take
            // effect only when setItems is called again.
            this.items = items;
            splitIntoRows();
        }
    }
}
