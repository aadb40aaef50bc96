/*
 * Binds the footed_grid layout to typed fields: a ConstraintLayout root holding a VerticalGridView
 * of items and a FontTextView footer. inflateInto inflates the layout, optionally attaches it, and
 * passes the root to bind. bind resolves both children and fails with the missing resource name
 * before any holder is created.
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

public final class FooterGridBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final VerticalGridView grid;
    @NonNull
    public final FontTextView footer;

    private FooterGridBinding(@NonNull ConstraintLayout root, @NonNull VerticalGridView grid, @NonNull FontTextView footer) {
        this.root = root;
        this.grid = grid;
        this.footer = footer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FooterGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInto(inflater, null, false);
    }

    @NonNull
    public static FooterGridBinding inflateInto(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attach
    ) {
        // Here parent only lends layout params. Attachment happens through addView, which needs a
        // non-null parent when attach is true.
        View root = inflater.inflate(R.layout.footed_grid, parent, false);
        if (attach) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static FooterGridBinding bind(@NonNull View root) {
        int id;

        // The grid is searched first, so if both children are missing the message names
        // footed_grid_items. The search excludes root itself.
        VerticalGridView grid = (VerticalGridView) ViewBindings.findChildViewById(root, id = R.id.footed_grid_items);
        if (grid == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        FontTextView footer = (FontTextView) ViewBindings.findChildViewById(root, id = R.id.footed_grid_footer);
        if (footer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        // Root must be a ConstraintLayout or the cast throws ClassCastException.
        return new FooterGridBinding((ConstraintLayout) root, grid, footer);
    }
}
