/*
 * Binds horizontal_grid_layout to typed fields: a FrameLayout holding a HorizontalGridView, two
 * FontTextViews, two ImageViews and a divider View. inflate creates the view tree and hands it to
 * bind. bind looks up the six children in a fixed order and either builds the binding or throws,
 * naming the first view it could not find. Instances are immutable once built.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.HorizontalGridView;

import app.resources6.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.caldelio.threeready.ui.generic.view.FontTextView;

public final class HorizontalGridBinding2 implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final HorizontalGridView gridView;

  @NonNull
  public final FontTextView titleText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView thumbView;

  @NonNull
  public final FontTextView subtitleText;

  private HorizontalGridBinding2(@NonNull FrameLayout root, @NonNull HorizontalGridView gridView,
      @NonNull FontTextView titleText, @NonNull ImageView iconView, @NonNull View divider,
      @NonNull ImageView thumbView, @NonNull FontTextView subtitleText) {
    this.root = root;
    this.gridView = gridView;
    this.titleText = titleText;
    this.iconView = iconView;
    this.divider = divider;
    this.thumbView = thumbView;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static HorizontalGridBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalGridBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from parent
    // without adding the view. The later addView attaches it only when asked, so bind always sees
    // the inflated root.
    View root = inflater.inflate(R.layout.horizontal_grid_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalGridBinding2 bind(@NonNull View rootView) {
    // Each lookup stores its id so that the first missing view can be reported by name.
    int id;
    // The labeled block gives one exit for every failed lookup: any null falls through to the
    // break below, and id then holds the last id tried.
    missingId: {
      id = R.id.horizontal_grid_view;
      HorizontalGridView gridView = (HorizontalGridView) ViewBindings.findChildViewById(rootView, id);
      if (gridView != null) {
        id = R.id.horizontal_grid_title;
        FontTextView titleText = (FontTextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
          id = R.id.horizontal_grid_icon;
          ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
          if (iconView != null) {
            id = R.id.horizontal_grid_divider;
            // divider is kept as a plain View, so a view of any type with this id satisfies the
            // lookup.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider != null) {
              id = R.id.horizontal_grid_thumb;
              ImageView thumbView = (ImageView) ViewBindings.findChildViewById(rootView, id);
              if (thumbView != null) {
                id = R.id.horizontal_grid_subtitle;
                FontTextView subtitleText = (FontTextView) ViewBindings.findChildViewById(rootView, id);
                if (subtitleText != null) {
                  return new HorizontalGridBinding2((FrameLayout) rootView, gridView, titleText, iconView, divider, thumbView, subtitleText);
                }
              }
            }
          }
        }
      }
      // Reached only when a lookup returned null. For example, if the grid, title and icon are
      // found but the divider is not, id is R.id.horizontal_grid_divider here.
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
