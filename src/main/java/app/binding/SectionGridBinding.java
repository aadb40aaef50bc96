/*
 * Binds the sectioned_grid layout to typed fields: a ConstraintLayout root holding a
 * VerticalGridView of items and a FontTextView heading. inflateInto inflates the layout,
 * optionally attaches it, then delegates to bind. bind finds both children and throws
 * NullPointerException naming the first missing id before creating the holder.
 */
package app.binding;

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

public final class SectionGridBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final VerticalGridView grid;
    @NonNull
    public final FontTextView heading;

    private SectionGridBinding(@NonNull ConstraintLayout root, @NonNull VerticalGridView grid, @NonNull FontTextView heading) {
        this.root = root;
        this.grid = grid;
        this.heading = heading;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SectionGridBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no generated layout params, so its layout_width and
        // layout_height attributes are not applied.
        return inflateInto(inflater, null, false);
    }

    @NonNull
    public static SectionGridBinding inflateInto(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attach
    ) {
        // addView, not the inflater, attaches the view. Passing attach true with a null parent
        // throws NullPointerException there.
        View root = inflater.inflate(R.layout.sectioned_grid, parent, false);
        if (attach) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static SectionGridBinding bind(@NonNull View root) {
        int id;

        // findChildViewById searches below root only, so these ids must belong to descendants, not
        // to the root.
        VerticalGridView grid = (VerticalGridView) ViewBindings.findChildViewById(root, id = R.id.sectioned_grid_items);
        if (grid == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        FontTextView heading = (FontTextView) ViewBindings.findChildViewById(root, id = R.id.sectioned_grid_heading);
        if (heading == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        return new SectionGridBinding((ConstraintLayout) root, grid, heading);
    }
}
