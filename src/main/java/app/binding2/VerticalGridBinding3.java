/*
 * Binds vertical_grid_layout, a RelativeLayout holding a VerticalGridView and a FontTextView
 * title, to typed fields. inflate builds the view tree, optionally appends it to a parent, and
 * returns bind's result. bind resolves the grid first and the title second, throwing with the
 * resource name of whichever is absent first.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.VerticalGridView;

import app.resources6.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.caldelio.threeready.ui.generic.view.FontTextView;

public final class VerticalGridBinding3 implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final VerticalGridView gridView;

  @NonNull
  public final FontTextView titleText;

  private VerticalGridBinding3(@NonNull RelativeLayout root, @NonNull VerticalGridView gridView,
      @NonNull FontTextView titleText) {
    this.root = root;
    this.gridView = gridView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static VerticalGridBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerticalGridBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent may be null; the inflated root then gets no layout
    // params derived from a parent.
    View root = inflater.inflate(R.layout.vertical_grid_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerticalGridBinding3 bind(@NonNull View rootView) {
    // Each lookup stores its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.vertical_grid_view;
      VerticalGridView gridView = (VerticalGridView) ViewBindings.findChildViewById(rootView, id);
      if (gridView != null) {
        id = R.id.vertical_grid_title;
        FontTextView titleText = (FontTextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
          return new VerticalGridBinding3((RelativeLayout) rootView, gridView, titleText);
        }
      }
      // For example, if the grid is found but the title is missing, id is R.id.vertical_grid_title
      // when control leaves the block.
      break missingId;
    }
    // The exception carries the full resource name, not the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
