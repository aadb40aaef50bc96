package tv.caldelio.threeready.ui.generic.adapter.itemdecoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import tv.caldelio.threeready.ui.generic.adapter.PresenterAdapter;

/**
 * Item decorator used to draw the separators in a RecyclerView
 *
 */
public class SeparatorDecoration extends RecyclerView.ItemDecoration {
    private static final String TAG = "tv.caldelio.threeready.ui.generic.adapter.itemdecoration.b";

    /**
     * Both this list and the adapter must be set before anything is offset or drawn.
     */
    List<? extends SeparatorItem> items;
    PresenterAdapter adapter;

    /**
     * Vertical shift added to the top padding when drawing separators.
     */
    int offset;
    OffsetProvider offsetProvider;

    public SeparatorDecoration() {

    }

    public SeparatorDecoration(int offset, OffsetProvider offsetProvider) {
        this.offset = offset;
        this.offsetProvider = offsetProvider;
    }

    private int getExtraOffset(View view){
        if (offsetProvider != null){
            return offsetProvider.getOffset(view);
        }

        return 0;
    }

    /**
     * Fixed extra gap, in pixels, reserved beside every separator.
     */
    private int getBaseOffset(){
        return 22;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        if (!(parent instanceof HorizontalGridView) || items == null || adapter == null) {
            // Another type of view is attached.
            Log.w(TAG, "Separator could not be applied.");
            return;
        }

        HorizontalGridView gridView = (HorizontalGridView) parent;

        // No spaced for empty list to accommodate empty view.
        if (items.size() <= 1) {
            return;
        }

        // Associate the view to the separator item.
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        if (holder == null) {
            return;
        }

        // The adapter maps the holder to the item position that separator starts are compared
        // against.
        int position = adapter.getRealPosition(holder.getAdapterPosition());
        for (SeparatorItem separatorItem : items) {
            // A separator starting at position 0 only counts when the adapter enables the first
            // separator.
            if ((adapter.isFirstSeparatorEnabled() || separatorItem.getStart() > 0) && position == separatorItem.getStart()) {
                // Apply separator size
                outRect.left = separatorItem.getDrawable().getIntrinsicWidth() + gridView.getHorizontalSpacing() + getBaseOffset();
                // Only the first matching separator sets the offset, so equal starts never add up.
                break;
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (!(parent instanceof HorizontalGridView) || items == null || adapter == null) {
            // Another type of view is attached.
            Log.w(TAG, "Separator could not be applied.");
            return;
        }

        HorizontalGridView gridView = (HorizontalGridView) parent;

        // No draw for empty list.
        if (items.size() <= 1) {
            return;
        }

        // Iterate over all the grid view children and decorate the ones mapped to a separator.
        int spaceTop = parent.getPaddingTop() + offset;
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.ViewHolder holder = parent.getChildViewHolder(child);
            // There is no view to decorate if there is no holder.
            if (holder == null) {
                continue;
            }

            // Check is a separator is mapped to the view.
            int position = adapter.getRealPosition(holder.getAdapterPosition());
            // No break here, so each separator with a matching start is drawn.
            for (SeparatorItem separatorItem : items) {
                if ((adapter.isFirstSeparatorEnabled() || separatorItem.getStart() > 0) && position == separatorItem.getStart()) {

                    // Adapt the bounds for the drawable and draw it.
                    int spaceBottom =  parent.getPaddingTop() + child.getHeight() + offset;
                    int extraOffset = getExtraOffset(child);

                    // Bounds run from child left minus spacing minus width minus 22 up to child
                    // left minus spacing, so the drawable is stretched over width + 22 px; both
                    // edges move by the extra offset.
                    int spaceRight = child.getLeft() - separatorItem.getDrawable().getIntrinsicWidth() - gridView.getHorizontalSpacing() - getBaseOffset() + extraOffset;
                    int spaceLeft = child.getLeft() - gridView.getHorizontalSpacing() + extraOffset;
                    separatorItem.getDrawable().setBounds(spaceRight, spaceTop, spaceLeft, spaceBottom);
                    separatorItem.getDrawable().draw(c);
                }
            }
        }
    }

    /**
     * Set the PresenterAdapter for this decorator.
     * Used for synchronized mapping view holder to view holder position.
     *
     * @param adapter PresenterAdapter
     */
    public void setAdapter(PresenterAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Set separated items list to be drawn.
     *
     * @param items The new item list to be set.
     */
    public void setItems(List<? extends SeparatorItem> items) {
        this.items = items;
    }

    public interface OffsetProvider {
        int getOffset(View view);
    }
}
