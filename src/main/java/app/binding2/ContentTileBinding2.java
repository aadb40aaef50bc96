/*
 * Binds the content_tile layout, which is inflated straight into a caller-supplied parent rather
 * than into a root of its own. inflate adds the layout's views to that parent and passes the
 * parent to bind. bind looks up eleven child views by id in a fixed order and fails on the first
 * one that is absent. The resulting binding exposes those views as final fields and reports the
 * parent as its root.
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
import tv.caldelio.threeready.ui.generic.view.FontTextView;
import tv.caldelio.threeready.ui.tv.view.ContentMarkersView;
import tv.caldelio.threeready.ui.tv.view.ProgressIndicatorView;

public final class ContentTileBinding2 implements ViewBinding {
  /**
   * This is the view that bind searched; after inflate it is the caller's parent ViewGroup.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ContentMarkersView markersView;

  @NonNull
  public final ProgressIndicatorView progressView;

  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final FontTextView subtitleText;

  @NonNull
  public final FontTextView titleText;

  @NonNull
  public final View label;

  @NonNull
  public final ImageView logoGradient;

  /**
   * Arguments arrive in bind's lookup order, not in field order. Five parameters are ImageView and
   * two are FontTextView, so swapping positions compiles yet binds the wrong views.
   */
  private ContentTileBinding2(@NonNull View rootView, @NonNull ImageView logoImage,
      @NonNull FontTextView titleText, @NonNull View divider, @NonNull ImageView posterImage,
      @NonNull ContentMarkersView markersView, @NonNull ProgressIndicatorView progressView,
      @NonNull ImageView thumbnailImage, @NonNull FontTextView subtitleText,
      @NonNull ImageView badgeImage, @NonNull View label, @NonNull ImageView logoGradient) {
    this.rootView = rootView;
    this.label = label;
    this.logoGradient = logoGradient;
    this.logoImage = logoImage;
    this.titleText = titleText;
    this.divider = divider;
    this.posterImage = posterImage;
    this.markersView = markersView;
    this.progressView = progressView;
    this.thumbnailImage = thumbnailImage;
    this.subtitleText = subtitleText;
    this.badgeImage = badgeImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentTileBinding2 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because bind searches the parent itself; without one there would be
    // nothing to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so its return value is not
    // needed.
    inflater.inflate(R.layout.content_tile, parent);
    return bind(parent);
  }

  @NonNull
  public static ContentTileBinding2 bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that was missing.
    // For example, if content_tile_title is absent, id holds R.id.content_tile_title and the
    // message ends with that id's full resource name. Lookups stop at the first miss, so only one
    // missing id is reported.
    missingId: {
      id = R.id.content_tile_logo;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.content_tile_title;
      FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.content_tile_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.content_tile_poster;
      ImageView posterImage = ViewBindings.findChildViewById(rootView, id);
      if (posterImage == null) {
        break missingId;
      }

      id = R.id.content_tile_markers;
      ContentMarkersView markersView = ViewBindings.findChildViewById(rootView, id);
      if (markersView == null) {
        break missingId;
      }

      id = R.id.content_tile_progress;
      ProgressIndicatorView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.content_tile_thumbnail;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.content_tile_subtitle;
      FontTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.content_tile_badge;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.content_tile_label;
      View label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.content_tile_logo_gradient;
      ImageView logoGradient = ViewBindings.findChildViewById(rootView, id);
      if (logoGradient == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed.
      return new ContentTileBinding2(rootView, logoImage, titleText, divider, posterImage,
          markersView, progressView, thumbnailImage, subtitleText, badgeImage, label, logoGradient);
    }
    // getResourceName gives the package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
