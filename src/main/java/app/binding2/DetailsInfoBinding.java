/*
 * Binds the details_info layout, whose root is a LinearLayout, to seven typed child views. Either
 * inflate overload creates the layout detached, optionally adds it to a parent, and passes it to
 * bind. bind looks up each child by id in a fixed order and throws on the first one missing,
 * naming its resource.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.R;
import tv.caldelio.threeready.ui.generic.view.FontTextView;
import tv.caldelio.threeready.ui.generic.view.OrderedIconsContainer;
import tv.caldelio.threeready.ui.tv.view.ContentMarkersView;

public final class DetailsInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout detailsRow;

  @NonNull
  public final ContentMarkersView markersView;

  @NonNull
  public final OrderedIconsContainer iconsContainer;

  @NonNull
  public final FontTextView durationText;

  @NonNull
  public final FontTextView genreText;

  @NonNull
  public final FontTextView ratingText;

  @NonNull
  public final FontTextView titleText;

  /**
   * bind supplies arguments in its lookup order. Four parameters are FontTextView, so a reordering
   * mistake would compile but wire texts to the wrong fields.
   */
  private DetailsInfoBinding(@NonNull LinearLayout rootView, @NonNull FontTextView titleText,
      @NonNull ContentMarkersView markersView, @NonNull OrderedIconsContainer iconsContainer,
      @NonNull LinearLayout detailsRow, @NonNull FontTextView genreText,
      @NonNull FontTextView ratingText, @NonNull FontTextView durationText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.markersView = markersView;
    this.iconsContainer = iconsContainer;
    this.detailsRow = detailsRow;
    this.genreText = genreText;
    this.ratingText = ratingText;
    this.durationText = durationText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root. parent, if given, only
    // supplies layout params during inflation.
    View root = inflater.inflate(R.layout.details_info, parent, false);
    // A true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before the lookup, so breaking out leaves id pointing at the view
    // that was not found. With details_info_genre missing, id is R.id.details_info_genre and the
    // thrown message names it.
    missingId: {
      id = R.id.details_info_title;
      FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.details_info_markers;
      ContentMarkersView markersView = ViewBindings.findChildViewById(rootView, id);
      if (markersView == null) {
        break missingId;
      }

      id = R.id.details_info_icons;
      OrderedIconsContainer iconsContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconsContainer == null) {
        break missingId;
      }

      id = R.id.details_info_row;
      LinearLayout detailsRow = ViewBindings.findChildViewById(rootView, id);
      if (detailsRow == null) {
        break missingId;
      }

      id = R.id.details_info_genre;
      FontTextView genreText = ViewBindings.findChildViewById(rootView, id);
      if (genreText == null) {
        break missingId;
      }

      id = R.id.details_info_rating;
      FontTextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.details_info_duration;
      FontTextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view that is not a
      // LinearLayout.
      return new DetailsInfoBinding((LinearLayout) rootView, titleText, markersView,
          iconsContainer, detailsRow, genreText, ratingText, durationText);
    }
    // Turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
