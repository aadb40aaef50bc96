/*
 * Binds a layout whose only required child is a leanback HorizontalGridView. inflate adds the
 * layout's views directly to the given parent and binds that parent, so the parent is the root
 * that getRoot returns.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.leanback.widget.HorizontalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.R;

public final class HorizontalRowBinding2 implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final HorizontalGridView gridView;

    private HorizontalRowBinding2(@NonNull View rootView, @NonNull HorizontalGridView gridView) {
        this.rootView = rootView;
        this.gridView = gridView;

    }

    @NonNull
    public static HorizontalRowBinding2 bind(@NonNull View rootView) {
        // This is the only id looked up, so any failure names horizontal_grid_view.
        int viewIdRef = R.id.horizontal_grid_view;

        HorizontalGridView gridView = ViewBindings.findChildViewById(rootView, viewIdRef);
        if (gridView != null) {
            return new HorizontalRowBinding2(rootView, gridView);
        }

        String missingId = rootView.getResources().getResourceName(viewIdRef);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static HorizontalRowBinding2 inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // A non-null root with no attach flag attaches the inflated views to parent, so the grid
        // is found as a child of parent.
        inflater.inflate(R.layout.view_horizontal_row, parent);
        return bind(parent);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
