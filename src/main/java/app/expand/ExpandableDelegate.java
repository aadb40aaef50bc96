/*
 * Tracks whether a view is expanded, along with an id hint, and round-trips both through a Bundle.
 * Whenever the flag changes, or is restored as true, it asks a CoordinatorLayout parent to update
 * the views that depend on this one.
 */
package app.expand;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class ExpandableDelegate {

    private final @NonNull View view;

    private boolean expanded = false;

    private @IdRes int expandedComponentIdHint = 0;

    public ExpandableDelegate(ExpandableView expandableView) {
        // Throws ClassCastException unless the ExpandableView is also a View.
        this.view = (View) expandableView;
    }

    @IdRes
    public int getExpandedComponentIdHint() {
        return expandedComponentIdHint;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void onRestoreInstanceState(@NonNull Bundle in) {
        // Absent keys fall back to false and 0, which are the field defaults, and the keys must
        // match those written in onSaveInstanceState.
        expanded = in.getBoolean("expanded", false);
        expandedComponentIdHint = in.getInt("expandedComponentIdHint", 0);

        if (expanded) {
            notifyParentLayout();
        }
    }

    @NonNull
    public Bundle onSaveInstanceState() {
        Bundle data = new Bundle();

        data.putBoolean("expanded", expanded);
        data.putInt("expandedComponentIdHint", expandedComponentIdHint);

        return data;
    }

    public boolean setExpanded(boolean expanded) {
        // Notifies the parent and returns true only on an actual change; passing the current value
        // does nothing and returns false.
        if (this.expanded != expanded) {
            this.expanded = expanded;
            notifyParentLayout();
            return true;
        }

        return false;
    }

    public void setExpandedComponentIdHint(@IdRes int expandedComponentIdHint) {
        this.expandedComponentIdHint = expandedComponentIdHint;
    }

    private void notifyParentLayout() {

        ViewParent parent = view.getParent();
        // The instanceof test is false for a null parent, so a detached view skips notification.
        if (parent instanceof CoordinatorLayout) {
            CoordinatorLayout layout = (CoordinatorLayout) parent;
            layout.dispatchDependentViewsChanged(view);
        }
    }
}
