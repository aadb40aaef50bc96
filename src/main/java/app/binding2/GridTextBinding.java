/*
 * Binds the grid_text layout: a ConstraintLayout root holding a VerticalGridView and a
 * FontTextView title. inflate creates the tree and passes it to bind. bind looks up the grid and
 * then the title by id, throws on the first one missing, and casts the root only after both are
 * found.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.R;
import tv.caldelio.threeready.ui.generic.view.FontTextView;

public final class GridTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final VerticalGridView gridView;

    @NonNull
    public final FontTextView titleText;

    private GridTextBinding(@NonNull ConstraintLayout rootView, @NonNull VerticalGridView gridView,
            @NonNull FontTextView titleText) {
        this.rootView = rootView;
        this.gridView = gridView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GridTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GridTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is R.layout.grid_text, and attachToRoot is false, so a parent only supplies
        // layout params.
        View root = inflater.inflate(R.layout.grid_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GridTextBinding bind(@NonNull View rootView) {
        // Required children are looked up in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            // The grid is checked before the title, so a layout missing both reports grid_view.
            id = R.id.grid_view;
            VerticalGridView gridView = ViewBindings.findChildViewById(rootView, id);
            if (gridView == null) {
                break missingId;
            }

            id = R.id.grid_title_text;
            FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root cast runs after both lookups, so a root that is not a ConstraintLayout
            // throws ClassCastException here instead of the missing-view error.
            return new GridTextBinding((ConstraintLayout) rootView, gridView, titleText);
        }
        // Built only after a break. id is grid_view or grid_title_text, whichever lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
