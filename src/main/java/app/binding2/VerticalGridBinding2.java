/*
 * Binds the layout_vertical_grid layout: a RelativeLayout root with a heading, a subheading and a
 * leanback VerticalGridView. bind finds the children by id in order and throws with the first
 * missing id's name. The inflate overloads create the tree and end in bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.VerticalGridView;

import app.resources6.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VerticalGridBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView heading;

  /**
   * Not a separate child: bind fills it with the root view, so content and getRoot refer to the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final TextView subheading;

  @NonNull
  public final VerticalGridView grid;

  private VerticalGridBinding2(@NonNull RelativeLayout root, @NonNull TextView heading,
      @NonNull RelativeLayout content, @NonNull TextView subheading,
      @NonNull VerticalGridView grid) {
    this.root = root;
    this.heading = heading;
    this.content = content;
    this.subheading = subheading;
    this.grid = grid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static VerticalGridBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.grid_heading;
      TextView heading = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      // The root itself serves as content, with no id lookup. This cast runs once the heading is
      // found, so a root that is not a RelativeLayout throws ClassCastException before the
      // remaining lookups.
      RelativeLayout content = (RelativeLayout) rootView;

      id = R.id.grid_subheading;
      TextView subheading = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subheading == null) {
        break missingId;
      }

      id = R.id.vertical_grid;
      // With heading and subheading found but no view under R.id.vertical_grid, the break leaves
      // id at that value and the message names the grid.
      VerticalGridView grid = (VerticalGridView) ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      return new VerticalGridBinding2((RelativeLayout) rootView, heading, content, subheading,
          grid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VerticalGridBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerticalGridBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_vertical_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
