/*
 * Binds the horizontal_row layout, whose ConstraintLayout root holds a horizontal grid, a progress
 * bar, two frame layers and a label. Callers either inflate it, optionally attaching it to a
 * parent, or call bind on an existing tree. Both paths end in bind, which resolves the five
 * children in a fixed order and returns a binding that holds them.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.HorizontalGridView;

import app.resources6.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.caldelio.threeready.ui.generic.view.FontTextView;

public final class HorizontalRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorizontalGridView gridView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final FrameLayout frontLayer;

  @NonNull
  public final FrameLayout backLayer;

  @NonNull
  public final FontTextView label;

  private HorizontalRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalGridView gridView, @NonNull ProgressBar progress,
      @NonNull FrameLayout frontLayer, @NonNull FrameLayout backLayer,
      @NonNull FontTextView label) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.progress = progress;
    this.frontLayer = frontLayer;
    this.backLayer = backLayer;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent; the result stays detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so adding happens only through the addView call below. That
    // call throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.horizontal_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    // Lookups run grid, progress, front layer, back layer, label. The first null breaks out with
    // id naming that view, so a layout missing both layers reports front_layer.
    missingId: {
      id = R.id.horizontal_grid_view;
      HorizontalGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.row_progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.front_layer;
      FrameLayout frontLayer = ViewBindings.findChildViewById(rootView, id);
      if (frontLayer == null) {
        break missingId;
      }

      id = R.id.back_layer;
      FrameLayout backLayer = ViewBindings.findChildViewById(rootView, id);
      if (backLayer == null) {
        break missingId;
      }

      id = R.id.row_label;
      FontTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root is cast only here, after every child is found, so a root that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-view exception.
      return new HorizontalRowBinding((ConstraintLayout) rootView, gridView, progress, frontLayer,
          backLayer, label);
    }
    // The exception carries the resource name, for example that of row_label, instead of the bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
