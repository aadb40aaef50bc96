/*
 * Binds the horizontal_grid layout, which is inflated straight into a required parent that then
 * serves as the root, and exposes its single leanback HorizontalGridView.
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

public final class HorizontalGridBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final HorizontalGridView grid;

  private HorizontalGridBinding(@NonNull View rootView, @NonNull HorizontalGridView grid) {
    this.rootView = rootView;
    this.grid = grid;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalGridBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with parent as the root attaches the views to parent, so bind looks the grid up
    // among parent's children and getRoot returns parent.
    inflater.inflate(R.layout.horizontal_grid, parent);
    return bind(parent);
  }

  @NonNull
  public static HorizontalGridBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be reported by name.
    int id;
    // With only one lookup, reaching the throw means horizontal_grid_view was not found among the
    // root's children; the message carries that resource's name.
    missingId: {
      id = R.id.horizontal_grid_view;
      HorizontalGridView grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      return new HorizontalGridBinding(rootView, grid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
