/*
 * Extends the leanback vertical grid so resizable cards sit closer together, each child is marked
 * activated while it holds focus, and a listener hears about selection only when the selected
 * position changes. The padding decoration and the selection listener are added on attach and
 * removed on detach, so they act only while the view is in a window. getRowIndex combines the
 * column count kept by setNumColumns with the first fully visible position found by scanning the
 * attached children.
 */
package tv.caldelio.threeready.ui.home.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.leanback.widget.VerticalGridView;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import tv.caldelio.threeready.ui.generic.view.ResizableCardView;

/**
 * Specialized vertical grid view for collections.
 */
public class CollectionGridView extends VerticalGridView {

    /**
     * Mirrors the column count passed to setNumColumns; it starts at 1 so getRowIndex can divide
     * before any count is set.
     */
    private int numColumns = 1;
    private OnChildSelectedListener childSelectedListener;

    /**
     * Negative offsets which compensate the maximum horizontal and vertical
     * padding of the resizable cards.
     */
    private final RecyclerView.ItemDecoration cardPaddingDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            // Only ResizableCardView children are shifted. A card with maximum paddings of 8 and 6
            // gets offsets of -8 left and right and -6 top and bottom on top of what the base
            // class set, so the bounds of two side-by-side cards overlap by 16.
            if (view instanceof ResizableCardView) {
                ResizableCardView card = (ResizableCardView) view;

                int maxHorizontal = card.getMaxHorizontalPadding();
                outRect.left -= maxHorizontal;
                outRect.right -= maxHorizontal;

                int maxVertical = card.getMaxVerticalPadding();
                outRect.top -= maxVertical;
                outRect.bottom -= maxVertical;
            }
        }
    };

    public CollectionGridView(Context context) {
        super(context);
        init();
    }

    public CollectionGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CollectionGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Init default attributes
     */
    private void init() {
        // setSmoothScrollSpeedFactor(5): needs leanback 1.1+, the registry serves 1.0.0 only
        // setSmoothScrollMaxPendingMoves(1): needs leanback 1.1+ as well
    }

    /**
     * @return The row index which contains the current selected collection.
     */
    public int getRowIndex() {
        // Worked example: first fully visible position 8, selected 13 and four columns give (13 -
        // 8) / 4 = 1, the second visible row; integer division drops the column within the row.
        int first = getFirstVisibleIndex();
        int selected = getSelectedPosition();
        return (selected - first) / numColumns;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Added here and removed in onDetachedFromWindow, so a view that is detached and
        // reattached never carries two copies of the decoration, which would double the negative
        // offsets.
        addOnChildViewHolderSelectedListener(selectionListener);
        addItemDecoration(cardPaddingDecoration);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        removeOnChildViewHolderSelectedListener(selectionListener);
        removeItemDecoration(cardPaddingDecoration);
    }

    /**
     * Wrap the focus listener of each added child to update its activated state.
     */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);

        // Any listener set before the child was added is kept and called after the activation
        // update, so the child shows as activated while it holds focus.
        View.OnFocusChangeListener foListener = child.getOnFocusChangeListener();
        child.setOnFocusChangeListener(new ActivationFocusListener(foListener));
    }

    @Override
    public void setNumColumns(int numColumns) {
        super.setNumColumns(numColumns);

        // Stored so getRowIndex divides by the same column count the grid lays out with.
        this.numColumns = numColumns;
    }

    public void setOnChildSelectedListener(OnChildSelectedListener childSelectedListener) {
        this.childSelectedListener = childSelectedListener;
    }

    private final OnChildViewHolderSelectedListener selectionListener = new OnChildViewHolderSelectedListener() {

        // Starts at 0, so a first selection of position 0 is not reported. Only a change from the
        // last seen position reaches childSelectedListener, and the position is recorded even
        // while no listener is set.
        private int lastPosition;

        @Override
        public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subPosition) {
            super.onChildViewHolderSelected(parent, child, position, subPosition);

            if (childSelectedListener != null
                    && position != lastPosition) {
                childSelectedListener.onChildSelected(position);
            }

            lastPosition = position;
        }
    };

    public int getFirstVisibleIndex() {
        // Walks the children in child order and returns the adapter position of the first one
        // lying wholly inside the grid's height: top at least 0 and bottom strictly less than the
        // height. It returns -1 when no child qualifies or the matching child has no view holder.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // View is fully visible.
            if (child.getY() >= 0 && (child.getY() + child.getHeight()) < getHeight()) {
                RecyclerView.ViewHolder viewHolder = getChildViewHolder(child);
                return viewHolder != null ? viewHolder.getAdapterPosition() : -1;
            }
        }

        return -1;
    }

    private static final class ActivationFocusListener implements OnFocusChangeListener {

        private final OnFocusChangeListener delegate;

        public ActivationFocusListener(OnFocusChangeListener delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // The activated state is set before delegating, so the wrapped listener already sees
            // the new state.
            v.setActivated(hasFocus);

            if (delegate != null) {
                delegate.onFocusChange(v, hasFocus);
            }
        }
    }

    public interface OnChildSelectedListener {
        void onChildSelected(int position);
    }
}
