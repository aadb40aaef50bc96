package tv.caldelio.threeready.ui.generic.adapter.itemdecoration;

import android.graphics.drawable.Drawable;

/**
 * Data class to represent a single separator in a RecyclerView.
 * It defines the range of the item position that needs to be separated with the specified separator.
 *
 */
public class SeparatorItem {
    private int start;
    private int end;
    private Drawable drawable;

    /**
     * Start and end are item positions; equality and hashing use only start.
     */
    public SeparatorItem(int start, int end, Drawable drawable) {
        this.start = start;
        this.end = end;
        this.drawable = drawable;
    }

    /**
     * @return The high range limit of the separator.
     */
    public int getEnd() {
        return end;
    }

    /**
     * @return The Drawable to represent the separator.
     */
    public Drawable getDrawable() {
        return drawable;
    }

    /**
     * @return The low range limit of the separator.
     */
    public int getStart() {
        return start;
    }

    @Override
    public boolean equals(Object o) {
        // Two separators with the same start are equal even if end or drawable differ.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SeparatorItem that = (SeparatorItem) o;

        return start == that.start;
    }

    @Override
    public int hashCode() {
        return start;
    }
}
