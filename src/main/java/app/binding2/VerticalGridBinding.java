/*
 * Binds the vertical_grid layout, a FrameLayout root with a title and a vertical grid. inflate
 * creates the tree and calls bind. bind requires both children and returns the binding, or throws
 * naming the first one that is missing.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.VerticalGridView;

import app.resources6.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VerticalGridBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A plain TextView, unlike the FontTextView fields in the other bindings of this package.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final VerticalGridView gridView;

  private VerticalGridBinding(@NonNull FrameLayout rootView, @NonNull TextView title,
      @NonNull VerticalGridView gridView) {
    this.rootView = rootView;
    this.title = title;
    this.gridView = gridView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerticalGridBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is unattached; the caller adds getRoot() later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerticalGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the addView below is called on it.
    View root = inflater.inflate(R.layout.vertical_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerticalGridBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.grid_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vertical_grid_view;
      VerticalGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after both lookups succeed; any other root type throws
      // ClassCastException.
      return new VerticalGridBinding((FrameLayout) rootView, title, gridView);
    }
    // Maps the failing numeric ID back to its resource name, for example grid_title when the title
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
