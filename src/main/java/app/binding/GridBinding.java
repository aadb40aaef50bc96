/*
 * Binds the grid layout to typed fields: a ConstraintLayout root with a VerticalGridView of items
 * and a FontTextView header. inflate passes a null parent to inflateInto, which inflates the
 * layout, optionally adds the view to parent, then calls bind to look up both children and build
 * the holder. bind can also wrap a root that was inflated elsewhere.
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

public final class GridBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final VerticalGridView grid;
    @NonNull
    public final FontTextView header;

    private GridBinding(@NonNull ConstraintLayout root, @NonNull VerticalGridView grid, @NonNull FontTextView header) {
        this.root = root;
        this.grid = grid;
        this.header = header;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static GridBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, no layout params are generated for the root, so its layout_width and
        // layout_height are not applied at inflation.
        return inflateInto(inflater, null, false);
    }

    @NonNull
    public static GridBinding inflateInto(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attach
    ) {
        View root = inflater.inflate(R.layout.grid, parent, false);
        if (attach) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static GridBinding bind(@NonNull View root) {
        int id;

        // A missing grid_items throws at once, naming that resource, and grid_header is then not
        // searched.
        VerticalGridView grid = (VerticalGridView) ViewBindings.findChildViewById(root, id = R.id.grid_items);
        if (grid == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        FontTextView header = (FontTextView) ViewBindings.findChildViewById(root, id = R.id.grid_header);
        if (header == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        // Casting root to ConstraintLayout fails with ClassCastException if the inflated root has
        // another type.
        return new GridBinding((ConstraintLayout) root, grid, header);
    }
}
