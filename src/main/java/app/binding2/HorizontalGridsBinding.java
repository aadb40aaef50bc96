/*
 * Binds the horizontal_grids layout, which inflates straight into a caller-supplied parent. That
 * parent then serves as the binding root. inflate requires the parent, adds the layout's views to
 * it, and binds against the parent. bind looks up two grids and a header text by id and throws a
 * NullPointerException naming the first missing one.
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
import tv.caldelio.threeready.ui.generic.view.FontTextView;

public final class HorizontalGridsBinding implements ViewBinding {
  /**
   * Typed as View because it is the container the layout was inflated into, not a view created by
   * the layout.
   */
  @NonNull
  private final View root;

  @NonNull
  public final HorizontalGridView firstGrid;

  @NonNull
  public final HorizontalGridView secondGrid;

  @NonNull
  public final FontTextView headerText;

  private HorizontalGridsBinding(@NonNull View root, @NonNull HorizontalGridView firstGrid,
      @NonNull HorizontalGridView secondGrid, @NonNull FontTextView headerText) {
    this.root = root;
    this.firstGrid = firstGrid;
    this.secondGrid = secondGrid;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static HorizontalGridsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent explicitly, because the layout can only be added to an existing
    // container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so no separate addView
    // step follows.
    inflater.inflate(R.layout.horizontal_grids, parent);
    // Binds against parent rather than the inflate result, so getRoot returns the container passed
    // in.
    return bind(parent);
  }

  @NonNull
  public static HorizontalGridsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.first_grid;
      HorizontalGridView firstGrid = ViewBindings.findChildViewById(rootView, id);
      if (firstGrid == null) {
        break missingId;
      }

      id = R.id.second_grid;
      HorizontalGridView secondGrid = ViewBindings.findChildViewById(rootView, id);
      if (secondGrid == null) {
        break missingId;
      }

      id = R.id.grid_header_text;
      FontTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View type is accepted as root.
      return new HorizontalGridsBinding(rootView, firstGrid, secondGrid, headerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
