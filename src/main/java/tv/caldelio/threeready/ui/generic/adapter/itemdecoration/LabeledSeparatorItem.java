/*
 * Extends a separator range with a text label and an optional icon drawable, and can test whether
 * an item position falls within that range.
 */
package tv.caldelio.threeready.ui.generic.adapter.itemdecoration;

import android.graphics.drawable.Drawable;

public class LabeledSeparatorItem extends SeparatorItem {

    /**
     * Stays null when the four-argument constructor is used.
     */
    private Drawable iconDrawable;
    private String label;

    public LabeledSeparatorItem(int start, int end, String label, Drawable drawable) {
        super(start, end, drawable);
        this.label = label;
    }

    public LabeledSeparatorItem(int start, int end, String label, Drawable drawable, Drawable iconDrawable) {
        super(start, end, drawable);
        this.label = label;
        this.iconDrawable = iconDrawable;
    }

    public Drawable getIconDrawable() {
        return iconDrawable;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Start is inclusive and end is exclusive: for start 3 and end 6, positions 3, 4 and 5 match
     * but 6 does not.
     */
    public boolean containsPosition(int position){
        return position >= getStart() && position < getEnd();
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
