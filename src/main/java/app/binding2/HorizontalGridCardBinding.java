/*
 * Inflates or binds horizontal_grid_card and keeps typed handles on its RelativeLayout root, a
 * HorizontalGridView, a RoundedCornerImageView and two FontTextView lines. bind finds the four
 * children in grid, image, title, subtitle order and returns a binding only when none is null. The
 * first absent one aborts the block, and its resource name goes into a NullPointerException.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.HorizontalGridView;

import app.resources6.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.caldelio.threeready.ui.generic.view.FontTextView;
import tv.caldelio.threeready.ui.generic.view.RoundedCornerImageView;

public final class HorizontalGridCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HorizontalGridView gridView;

  @NonNull
  public final RoundedCornerImageView imageView;

  @NonNull
  public final FontTextView titleText;

  @NonNull
  public final FontTextView subtitleText;

  private HorizontalGridCardBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalGridView gridView, @NonNull RoundedCornerImageView imageView,
      @NonNull FontTextView titleText, @NonNull FontTextView subtitleText) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalGridCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent lends layout params to the inflated root but is attached to only through addView,
   * so it must be non-null when attachToParent is true.
   */
  @NonNull
  public static HorizontalGridCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.horizontal_grid_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if the image and subtitle are both absent, the grid lookup succeeds and the image
   * lookup breaks out with id still set to horizontal_grid_image. The message therefore names only
   * that id.
   */
  @NonNull
  public static HorizontalGridCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.horizontal_grid_view;
      HorizontalGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.horizontal_grid_image;
      RoundedCornerImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.horizontal_grid_title_text;
      FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.horizontal_grid_subtitle_text;
      FontTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all four lookups succeed, so a missing child
      // is reported before a root of the wrong type raises ClassCastException.
      return new HorizontalGridCardBinding((RelativeLayout) rootView, gridView, imageView,
          titleText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
