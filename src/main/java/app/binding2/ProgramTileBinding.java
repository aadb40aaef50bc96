/*
 * Binds the eleven child views of the program_tile layout. inflateInto adds the layout to a given
 * parent, and bind then looks the children up under that parent, which becomes rootView. Lookups
 * run in a fixed order, and the first missing ID ends the search with a NullPointerException
 * naming that ID.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.R;
import tv.caldelio.threeready.ui.generic.view.FontTextView;
import tv.caldelio.threeready.ui.tv.view.ContentMarkersView;
import tv.caldelio.threeready.ui.tv.view.ProgressIndicatorView;

public final class ProgramTileBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView badgeView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ContentMarkersView markersView;

  @NonNull
  public final ImageView posterView;

  @NonNull
  public final FontTextView titleView;

  @NonNull
  public final FontTextView durationView;

  @NonNull
  public final FontTextView timeView;

  @NonNull
  public final FontTextView ratingView;

  @NonNull
  public final ProgressIndicatorView progressView;

  @NonNull
  public final View overlayView;

  /**
   * The twelve parameters follow the lookup order in bind, not the field declaration order.
   * Swapping two views of the same type, such as the four FontTextView ones, would compile but
   * bind the wrong views.
   */
  private ProgramTileBinding(@NonNull View rootView, @NonNull Guideline guideline,
      @NonNull ImageView imageView, @NonNull View overlayView,
      @NonNull ContentMarkersView markersView, @NonNull ImageView posterView,
      @NonNull FontTextView titleView, @NonNull ProgressIndicatorView progressView,
      @NonNull FontTextView ratingView, @NonNull FontTextView timeView,
      @NonNull FontTextView durationView, @NonNull ImageView badgeView) {
    this.rootView = rootView;
    this.badgeView = badgeView;
    this.guideline = guideline;
    this.imageView = imageView;
    this.markersView = markersView;
    this.posterView = posterView;
    this.titleView = titleView;
    this.durationView = durationView;
    this.timeView = timeView;
    this.ratingView = ratingView;
    this.progressView = progressView;
    this.overlayView = overlayView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgramTileBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the next ID to id and then searches, so breaking out leaves id at the first
    // view not found. For example, a tile without a rating view stops after progress and reports
    // tile_rating.
    missingId: {
      id = R.id.tile_guideline;
      // Guideline is a View subclass in ConstraintLayout, so it is looked up like the others even
      // though it draws nothing.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.tile_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tile_overlay;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.tile_markers;
      ContentMarkersView markersView = ViewBindings.findChildViewById(rootView, id);
      if (markersView == null) {
        break missingId;
      }

      id = R.id.tile_poster;
      ImageView posterView = ViewBindings.findChildViewById(rootView, id);
      if (posterView == null) {
        break missingId;
      }

      id = R.id.tile_title;
      FontTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tile_progress;
      ProgressIndicatorView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tile_rating;
      FontTextView ratingView = ViewBindings.findChildViewById(rootView, id);
      if (ratingView == null) {
        break missingId;
      }

      id = R.id.tile_time;
      FontTextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.tile_duration;
      FontTextView durationView = ViewBindings.findChildViewById(rootView, id);
      if (durationView == null) {
        break missingId;
      }

      id = R.id.tile_badge;
      ImageView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views.
      return new ProgramTileBinding(rootView, guideline, imageView, overlayView, markersView,
          posterView, titleView, progressView, ratingView, timeView, durationView, badgeView);
    }
    // Resources are consulted only on failure, to turn the numeric ID into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProgramTileBinding inflateInto(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the parameter name because the annotation is not checked at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches the layout to parent, so the tile's children end up under
    // parent and bind(parent) can find them.
    inflater.inflate(R.layout.program_tile, parent);
    return bind(parent);
  }
}
