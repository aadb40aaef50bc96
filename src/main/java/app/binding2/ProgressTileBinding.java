/*
 * Binds the progress_tile layout by inflating it straight into a required parent and treating that
 * parent as the root. bind looks up five child views by id in a fixed order and throws on the
 * first one missing, naming its id. The binding keeps the five views as final fields.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.R;
import tv.caldelio.threeready.ui.tv.view.ContentMarkersView;
import tv.caldelio.threeready.ui.tv.view.ProgressIndicatorView;

public final class ProgressTileBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ContentMarkersView markersView;

  @NonNull
  public final ProgressIndicatorView progressView;

  @NonNull
  public final ImageView posterImage;

  /**
   * Arguments come in bind's lookup order. Three are ImageView, so reordering them compiles but
   * binds the logo, poster and badge to the wrong fields.
   */
  private ProgressTileBinding(@NonNull View rootView, @NonNull ContentMarkersView markersView,
      @NonNull ImageView logoImage, @NonNull ProgressIndicatorView progressView,
      @NonNull ImageView posterImage, @NonNull ImageView badgeImage) {
    this.rootView = rootView;
    this.markersView = markersView;
    this.logoImage = logoImage;
    this.progressView = progressView;
    this.posterImage = posterImage;
    this.badgeImage = badgeImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressTileBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this form of inflate adds the views to parent. bind then searches
    // parent, which also becomes getRoot.
    inflater.inflate(R.layout.progress_tile, parent);
    return bind(parent);
  }

  @NonNull
  public static ProgressTileBinding bind(@NonNull View rootView) {
    int id;
    // id is set just before each search, so a break leaves it naming the view that was not found.
    // If progress_tile_progress is absent, the first two lookups succeed and the message names
    // progress_tile_progress.
    missingId: {
      id = R.id.progress_tile_markers;
      ContentMarkersView markersView = ViewBindings.findChildViewById(rootView, id);
      if (markersView == null) {
        break missingId;
      }

      id = R.id.progress_tile_logo;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.progress_tile_progress;
      ProgressIndicatorView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.progress_tile_poster;
      ImageView posterImage = ViewBindings.findChildViewById(rootView, id);
      if (posterImage == null) {
        break missingId;
      }

      id = R.id.progress_tile_badge;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      return new ProgressTileBinding(rootView, markersView, logoImage, progressView, posterImage,
          badgeImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
