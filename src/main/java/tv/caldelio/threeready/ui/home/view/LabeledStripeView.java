/*
 * Wraps a leanback horizontal grid in a frame and floats text labels over groups of its items. A
 * SeparatorProvider supplies labelled ranges, which are rebuilt on each structural adapter change.
 * updateLabels then creates a LabelView for each range that has an attached child and places it,
 * through its left padding, over the first visible child of that range. Updates run on scrolling,
 * grid layout changes, child attach and detach, regained window focus, and in posted callbacks
 * after layout. The frame also keeps an activated state that tints range icons and is copied to
 * newly attached items.
 */
package tv.caldelio.threeready.ui.home.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.HorizontalRowBinding2;
import app.resources6.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig;
import tv.caldelio.threeready.api.generic.helper.LogTag;
import tv.caldelio.threeready.ui.generic.adapter.PresenterAdapter;
import tv.caldelio.threeready.ui.generic.adapter.itemdecoration.LabeledSeparatorItem;
import tv.caldelio.threeready.ui.generic.adapter.itemdecoration.SeparatorDecoration;
import tv.caldelio.threeready.ui.generic.adapter.itemdecoration.SeparatorItem;
import tv.caldelio.threeready.ui.generic.adapter.itemdecoration.SeparatorProvider;
import tv.caldelio.threeready.ui.generic.view.FontTextView;

public class LabeledStripeView extends FrameLayout {
    private static final String TAG = LogTag.tagFor(LabeledStripeView.class);

    private final HorizontalRowBinding2 binding;
    private PresenterAdapter adapter;
    /**
     * Layout inflated for each new label; changing it affects only labels created afterwards.
     */
    private int labelLayout = R.layout.labeled_stripe_label;
    /**
     * Ranges in the adapter's real positions, start inclusive and end exclusive, replaced as a
     * whole by rebuildLabels.
     */
    private final List<LabeledSeparatorItem> labelRanges = new ArrayList<>();
    /**
     * Label children currently added to this frame. overlapsNextLabel and computeLabelEnd treat
     * list order as neighbour order, and setSelectedLabel indexes into it.
     */
    private final List<LabelView> labelViews = new ArrayList<>();
    private final int labelPaddingRight = (int) getResources().getDimension(R.dimen.label_padding_end);
    /**
     * Read from the hideSelectedLabel XML attribute; it stays false when the view is built from
     * code without attributes.
     */
    private boolean hideSelectedLabel;

    /**
     * Created in onFinishInflate only when ranges are already known at that point, so it can be
     * null; every use checks for that.
     */
    SeparatorDecoration itemDecoration;

    private SeparatorProvider<LabeledSeparatorItem> labelProvider;

    public static class LabelView extends FontTextView {

        private Map<Integer, Animation> animations;

        /**
         * Range of grid adapter positions this label covers, start inclusive and end exclusive.
         * With infinite scrolling these can lie beyond the first copy of the items.
         */
        int startPosition;
        int endPosition;

        public LabelView(Context context) {
            super(context);
            initAnimations();
        }

        public LabelView(Context context, AttributeSet attrs) {
            super(context, attrs);
            initAnimations();
        }

        public LabelView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            initAnimations();
        }

        /**
         * Only VISIBLE and INVISIBLE have an entry, so setSmoothVisibility expects one of those
         * two.
         */
        private void initAnimations() {
            animations = new HashMap<>();
            animations.put(VISIBLE, AnimationUtils.loadAnimation(getContext(), R.anim.label_fade_in));
            animations.put(INVISIBLE, AnimationUtils.loadAnimation(getContext(), R.anim.label_fade_out));
        }

        public void setSmoothVisibility(int visibility) {
            // Updates call this on every scroll frame, so returning early when nothing changes
            // keeps a fade from restarting.
            if (visibility == getVisibility()) {
                return;
            }
            // Starting the animation before changing the visibility lets the fade-out play even
            // though the label is already invisible.
            startAnimation(animations.get(visibility));
            super.setVisibility(visibility);
        }
    }

    /**
     * Any insert, remove, move or full change rebuilds every label from the provider; plain item
     * changes leave the labels as they are.
     */
    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
            rebuildLabels();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            super.onItemRangeRemoved(positionStart, itemCount);
            rebuildLabels();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount);
            rebuildLabels();
        }

        @Override
        public void onChanged() {
            super.onChanged();
            rebuildLabels();
        }
    };

    public LabeledStripeView(Context context) {
        this(context, null);
    }

    public LabeledStripeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabeledStripeView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * All shorter constructors land here. The grid row is inflated into this frame before the
     * optional attribute is read.
     */
    public LabeledStripeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        LayoutInflater inflater = LayoutInflater.from(context);
        binding = HorizontalRowBinding2.inflate(inflater, this);

        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(
                    attrs, R.styleable.LabeledStripeView, 0, 0);
            try {
                hideSelectedLabel = a.getBoolean(R.styleable.LabeledStripeView_hideSelectedLabel, false);
            } finally {
                a.recycle();
            }
        }
    }

    /**
     * Update the labels and remove all not visible ones.
     */
    private void removeHiddenLabels() {
        // Pruning happens only with infinite scrolling, where each copy of a range gets its own
        // label; in finite mode hidden labels stay attached. It is also skipped while this frame
        // is in a layout pass, so children are not removed mid-layout.
        if (!adapter.isInfiniteScroll() || isInLayout()) {
            return;
        }
        List<LabelView> visibleLabels = new ArrayList<>();
        for (LabelView label : labelViews) {
            // Positions are refreshed first, so the visibility check reflects the current scroll.
            updateLabelPosition(label);
            if (label.getVisibility() == VISIBLE) {
                visibleLabels.add(label);
            } else {
                removeView(label);
            }
        }
        labelViews.clear();
        labelViews.addAll(visibleLabels);
    }

    /**
     * Remove all labels.
     */
    private void clearLabels() {
        for (View child : labelViews) {
            removeView(child);
        }
        labelViews.clear();
        Log.d(TAG, "Clear label views.");
    }

    /**
     * Find the child which is in the area of the label.
     */
    @Nullable
    private View findOverlappingChild(LabelView labelView) {
        // Returns the first child, in child order, whose horizontal bounds reach into 0 to width
        // and whose adapter position lies in the label's range. The bounds are in the grid's
        // coordinates but are compared with this frame's width.
        for (int i = 0; i < binding.gridView.getChildCount(); i++) {
            View child = binding.gridView.getChildAt(i);
            if (child == null) {
                continue;
            }

            if (child.getLeft() < getWidth()
                    && child.getRight() > 0
                    && overlaps(child, labelView)) {
                return child;
            }
        }

        return null;
    }

    /**
     * Tries to get the label range which contains given position.
     *
     * @param position Position to check the range for.
     * @return The range if any.
     */
    @Nullable
    private LabeledSeparatorItem findRangeAt(int position) {
        // Positions beyond the first copy are mapped through the adapter before comparing.
        // Example: with ranges [0,5) and [5,12), a real position of 7 matches the second range; a
        // position outside every range yields null.
        final int realPosition = adapter.getRealPosition(position);

        for (LabeledSeparatorItem range : labelRanges) {
            if (range.getStart() <= realPosition && range.getEnd() > realPosition) {
                return range;
            }
        }

        return null;
    }

    /**
     * Returns a label for the given child.
     * The view is created if it is not already in the layout.
     * The child and label is linked by the child position.
     */
    @Nullable
    private LabelView getOrCreateLabel(int position) {
        // Try to find existing label which contains the position.
        for (LabelView labelView : labelViews) {
            // A label that already covers the position is reused, so several children of one range
            // share a single label.
            if (labelView.startPosition <= position && labelView.endPosition > position) {
                return labelView;
            }
        }

        // Try to find range in which the view position lies.
        LabeledSeparatorItem range = findRangeAt(position);
        if (range == null) {
            return null;
        }

        LabelView labelView = (LabelView) LayoutInflater.from(getContext())
                .inflate(labelLayout, LabeledStripeView.this, false);

        // The text colour always comes from the registered layout configuration's white and
        // overrides any colour set in the label layout.
        labelView.setTextColor(Components.get(LayoutConfig.class).getColorWhite().intValue());
        labelView.setText(range.getLabel());
        labelView.setCompoundDrawablesWithIntrinsicBounds(range.getIconDrawable(), null, null, null);

        int itemCount = adapter.getObjectAdapter().size();
        // Worked example: 12 items, two or more ranges, position 30 and a found range [5,12).
        // foldCount is 30 / 12 = 2, so the label covers 29 to 36. With a single range or an empty
        // object adapter, the label instead spans 0 to the adapter's item count.
        if (labelRanges.size() > 1 && itemCount > 0) {
            int foldCount = position / itemCount;
            labelView.startPosition = foldCount * itemCount + range.getStart();
            labelView.endPosition = foldCount * itemCount + range.getEnd();
        } else {
            labelView.startPosition = 0;
            labelView.endPosition = adapter.getItemCount();
        }
        labelViews.add(labelView);
        // Inflated without attaching, then added here, so the frame's children and labelViews stay
        // in step.
        addView(labelView);

        return labelView;
    }

    /**
     * Look for the last overlapping child. That's the last child which overlaps with label labelStart and labelEnd positions.
     */
    @Nullable
    private View findLastOverlappingChild(LabelView labelView) {
        // Scans from the last child backwards and, unlike findOverlappingChild, does not check
        // that the child is on screen.
        for (int i = binding.gridView.getChildCount() - 1; i >= 0; i--) {
            View child = binding.gridView.getChildAt(i);
            if (child == null) {
                continue;
            }
            if (overlaps(child, labelView)) {
                return child;
            }
        }

        return null;
    }

    /**
     * Get the horizontal position this separator view should be placed.
     */
    private int computeLabelStart(LabelView labelView) {
        // Look for the first visible child which overlaps the label range.
        View child = findOverlappingChild(labelView);
        if (child == null) {
            // With no attached child in the range, the label sits at the grid's start padding.
            return binding.gridView.getPaddingStart() + binding.gridView.getLeft();
        }

        // Clamped to the grid's start padding, so a label stays pinned at the edge while its first
        // item scrolls off. Example: padding 48, grid left 0 and child left -20 give max(48, -20)
        // = 48.
        return Math.max(binding.gridView.getPaddingStart(), child.getLeft() + binding.gridView.getLeft());
    }

    /**
     * Get the horizontal position this separator view should be placed.
     */
    private int computeLabelEnd(LabelView labelView) {
        // Adapter is not yet set.
        if (adapter == null) {
            return 0;
        }

        // Look for a view which overlap with the label ending.
        View child = findLastOverlappingChild(labelView);
        LabelView lastLabel = labelViews != null
                ? labelViews.get(labelViews.size() - 1) : null;

        if (child == null) {
            return getWidth() - binding.gridView.getPaddingEnd();
        }

        if (lastLabel != null && lastLabel.equals(labelView) && !adapter.isInfiniteScroll()) {
            return binding.gridView.getPaddingEnd();
        }

        // The result is a distance from this frame's right edge, not an x coordinate. Example:
        // width 1920, end padding 48, grid left 0 and last overlapping child right 1500 give
        // min(1872, 420) = 420, so the label may reach x = 1500.
        return Math.min(
                (getWidth() - binding.gridView.getPaddingEnd()),
                (getWidth() - (child.getRight() + binding.gridView.getLeft())));
    }

    /**
     * Update position specific label attributes like: left padding & visibility.
     *
     * @param labelView The label view to update.
     */
    private void updateLabelPosition(LabelView labelView) {
        // Visible labels get the computed start padding, while the right padding stays fixed at
        // labelPaddingRight.
        if (isLabelVisible(labelView)) {
            // Placement of label view is based on the position of the overlapping children
            final int headerStart = computeLabelStart(labelView);
            final int headerEnd = computeLabelEnd(labelView);
            // The label shows only when its start lies left of the end limit; with the numbers
            // above, a start of 48 is below 1920 - 420 = 1500, so it shows.
            if (headerStart < getWidth() - headerEnd) {
                labelView.setSmoothVisibility(VISIBLE);
                labelView.setPadding(headerStart, labelView.getPaddingTop(), labelPaddingRight, labelView.getPaddingBottom());
            } else {
                labelView.setSmoothVisibility(INVISIBLE);
            }
        } else {
            labelView.setSmoothVisibility(INVISIBLE);
        }

        // Requested on every call, whether the label is visible or not, so padding changes take
        // effect at the next layout.
        labelView.requestLayout();
    }

    /**
     * Check if a child overlaps with a label position.
     *
     * @param label The label to check against.
     * @return True if the child overlaps with the label.
     */
    private boolean overlaps(View child, LabelView label) {
        RecyclerView.ViewHolder holder = binding.gridView.getChildViewHolder(child);
        if (holder == null) {
            return false;
        }

        int childPosition = holder.getAdapterPosition();
        return label.startPosition <= childPosition
                && label.endPosition > childPosition;
    }

    /**
     * If a label overlaps with the next label.
     */
    private boolean overlapsNextLabel(LabelView child) {
        int index = labelViews.indexOf(child);
        // Compares this label's width, which includes its start padding, with the next label's
        // start padding. Once this label reaches where a visible next label's text begins, this
        // one is hidden. The last label in the list, or one not in it, never counts as
        // overlapping.
        if (index >= 0 && index != labelViews.size() - 1) {
            LabelView next = labelViews.get(index + 1);
            return next.getVisibility() == VISIBLE
                    && child.getWidth() >= next.getPaddingLeft();
        }

        return false;
    }

    /**
     * Schedule a label update when the layout of the grid changes.
     */
    private void onChildLayoutChange(View v, int left, int top, int right, int bottom,
                                     int oldLeft, int oldTop, int oldRight, int oldBottom) {
        scheduleUpdate();
    }

    /**
     * Schedule a label update when a child of the grid is laid out.
     */
    private void onChildLaidOut(ViewGroup parent, View view, int position, long id) {
        scheduleUpdate();
    }

    /**
     * Update the position of all labels.
     */
    private void scheduleUpdate() {
        // Posting defers the update to a later pass of the message loop, after the current layout
        // has finished, so child bounds are final; each call posts its own update.
        post(this::updateLabels);
    }

    /**
     * @return True if the label should be visible depending on child visibility.
     */
    private boolean isLabelVisible(LabelView label) {
        // Hide the label of the selected item if configured.
        if (hideSelectedLabel && label.startPosition == getGridView().getSelectedPosition()) {
            // Only the range's first position counts: the label hides when that exact item is
            // selected, not when any other item in the range is.
            return false;
        }

        // The label is also hidden when no child of its range is in view, or when it would run
        // into the next visible label.
        View overlappingChild = findOverlappingChild(label);
        return overlappingChild != null && !overlapsNextLabel(label);
    }

    private void rebuildLabels() {
        // Existing label views are dropped before the ranges change, since their positions came
        // from the old ranges. labelProvider must already be set, which setAdapter ensures.
        clearLabels();

        // Label items changed update them from the provider.
        labelRanges.clear();
        labelRanges.addAll(labelProvider.getItems());

        if (itemDecoration != null) {
            // The separator decoration gets the same ranges list, so both draw from one source.
            itemDecoration.setItems(labelRanges);
        }

        scheduleUpdate();
    }

    public void setChildViewHolderSelectedListener(OnChildViewHolderSelectedListener listener) {
        binding.gridView.setOnChildViewHolderSelectedListener(listener);
    }

    @Override
    public View focusSearch(View focused, int direction) {
        View nextFocus = super.focusSearch(focused, direction);

        // Focus moved outside the collection view.
        if (indexOfChild(nextFocus) == -1) {
            // Only direct children of this frame count as inside. Any other target, including
            // null, clears the activated state, and requestChildFocus sets it again when focus
            // enters this frame.
            setActivated(false);
        }

        return nextFocus;
    }

    public PresenterAdapter getAdapter() {
        return adapter;
    }

    public HorizontalGridView getGridView() {
        return binding.gridView;
    }

    /**
     * Update the position of all labels.
     */
    public void updateLabels() {
        if (adapter == null) {
            return;
        }

        // Each attached grid child gets the label of its range created or reused and then
        // repositioned; a label covering several children is repositioned once per child.
        for (int i = 0; i < getGridView().getChildCount(); i++) {
            View child = getGridView().getChildAt(i);
            if (child == null) {
                continue;
            }

            RecyclerView.ViewHolder viewHolder = getGridView().getChildViewHolder(child);
            if (viewHolder == null) {
                continue;
            }

            LabelView label = getOrCreateLabel(viewHolder.getAdapterPosition());
            if (label == null) {
                continue;
            }

            updateLabelPosition(label);
        }

        // Pruning runs after all positions are updated, so it sees this pass's visibility.
        removeHiddenLabels();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        binding.gridView.setGravity(Gravity.CENTER_VERTICAL);

        // Scrolling updates the labels right away inside the scroll callback, while layout changes
        // go through scheduleUpdate.
        binding.gridView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                updateLabels();
            }
        });

        binding.gridView.addOnLayoutChangeListener(this::onChildLayoutChange);
        binding.gridView.setOnChildLaidOutListener(this::onChildLaidOut);

        binding.gridView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            // Items attached while scrolling take this frame's current activated state.
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // Set activated state.
                view.setActivated(isActivated());

                // Synchronize label positions
                updateLabels();
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Synchronize label positions
                updateLabels();
            }
        });

        // Checked once, at inflate time; ranges that arrive later through setAdapter do not create
        // the decoration.
        if (!labelRanges.isEmpty()) {
            itemDecoration = new SeparatorDecoration();
            binding.gridView.addItemDecoration(itemDecoration);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus) {
            updateLabels();
        }
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        // Make sure the activated state is correct
        setActivated(true);
        super.requestChildFocus(child, focused);
    }

    @Override
    public void setActivated(boolean activated) {
        super.setActivated(activated);

        // Tints each range's drawable with the activated or default icon colour; ranges without a
        // drawable are skipped.
        int tint = getResources().getColor(activated ? R.color.label_icon_activated : R.color.label_icon_default, null);
        for (SeparatorItem separator : labelRanges) {
            if (separator.getDrawable() != null) {
                separator.getDrawable().setTint(tint);
            }
        }
    }

    public void setItemSpacing(int itemSpacing) {
        binding.gridView.setItemSpacing(itemSpacing);
    }

    public void setLabelLayout(@LayoutRes int labelLayout) {
        this.labelLayout = labelLayout;
    }

    public void setRecyclerViewPool(RecyclerView.RecycledViewPool recyclerViewPool) {
        binding.gridView.setRecycledViewPool(recyclerViewPool);
    }

    public void setRowHeight(int rowHeight) {
        binding.gridView.setRowHeight(rowHeight);
    }

    public void setSelectedLabel(int selection) {
        // Indexes follow labelViews order; an index outside the list leaves every label
        // deactivated.
        for (int i = 0; i < labelViews.size(); i++) {
            labelViews.get(i).setActivated(i == selection);
        }
    }

    public void setStripeHeight(int stripeHeight) {
        // Changes the existing layout params in place, so the view must already have params; the
        // new height applies at the next layout.
        getLayoutParams().height = stripeHeight;
    }

    /**
     * Set the alignment of the items in the rows.
     */
    public void setWindowAlignment(int alignment) {
        binding.gridView.setWindowAlignment(alignment);
    }

    public void setWindowAlignmentOffset(int offset) {
        binding.gridView.setWindowAlignmentOffset(offset);
    }

    public void setWindowAlignmentOffsetPercent(float offset) {
        binding.gridView.setWindowAlignmentOffsetPercent(offset);
    }

    public void setAdapter(PresenterAdapter adapter, SeparatorProvider<LabeledSeparatorItem> labelProvider) {
        // The old adapter is unregistered first, so its changes stop rebuilding labels for this
        // view.
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(dataObserver);
        }

        this.adapter = adapter;
        this.labelProvider = labelProvider;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
        binding.gridView.setAdapter(adapter);

        if (itemDecoration != null) {
            itemDecoration.setAdapter(adapter);
        }

        // Labels are rebuilt only for a non-null adapter; a null one leaves the current label
        // views as they are.
        if (adapter != null) {
            rebuildLabels();
        }
    }

    public void setGridPadding(int start, int top, int end, int bottom) {
        binding.gridView.setPadding(start, top, end, bottom);
    }
}
