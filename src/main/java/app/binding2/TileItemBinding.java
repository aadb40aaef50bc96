package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.R;
import tv.caldelio.threeready.ui.generic.view.FontTextView;
import tv.caldelio.threeready.ui.generic.view.OrderedIconsContainer;
import tv.caldelio.threeready.ui.generic.view.ResizableCardView;
import tv.caldelio.threeready.ui.generic.view.ResizableFrameLayout;
import tv.caldelio.threeready.ui.tv.view.ContentMarkersView;
import tv.caldelio.threeready.ui.tv.view.ProgressIndicatorView;

/**
 * Holds typed references to every view in the tile_item layout. All fields are set once in bind
 * and are never reassigned.
 */
public final class TileItemBinding implements ViewBinding {
  /**
   * This is the same object as card. It is kept as its own field because getRoot must return the
   * layout root.
   */
  @NonNull
  private final ResizableCardView rootCard;

  @NonNull
  public final FontTextView ageRatingText;

  @NonNull
  public final ResizableCardView card;

  @NonNull
  public final ContentMarkersView contentMarkers;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final FontTextView durationText;

  @NonNull
  public final FontTextView firstText;

  @NonNull
  public final ResizableFrameLayout frameLayout;

  @NonNull
  public final OrderedIconsContainer iconsContainer;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final ProgressIndicatorView progressIndicator;

  @NonNull
  public final FontTextView secondText;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final FontTextView subtitleText;

  @NonNull
  public final FontTextView thirdText;

  @NonNull
  public final FontTextView titleText;

  /**
   * Arguments must be given in the order bind uses. Many parameters share a type, so swapping two
   * of them would still compile but bind the wrong view.
   */
  private TileItemBinding(@NonNull ResizableCardView rootCard,
      @NonNull FontTextView ageRatingText, @NonNull ResizableCardView card,
      @NonNull ContentMarkersView contentMarkers, @NonNull LinearLayout contentLayout,
      @NonNull View divider, @NonNull FontTextView durationText, @NonNull FontTextView firstText,
      @NonNull ResizableFrameLayout frameLayout, @NonNull OrderedIconsContainer iconsContainer,
      @NonNull ImageView logoImage, @NonNull ImageView posterImage,
      @NonNull ProgressIndicatorView progressIndicator, @NonNull FontTextView secondText,
      @NonNull ImageView square, @NonNull FontTextView subtitleText,
      @NonNull FontTextView thirdText, @NonNull FontTextView titleText) {
    this.rootCard = rootCard;
    this.ageRatingText = ageRatingText;
    this.card = card;
    this.contentMarkers = contentMarkers;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.durationText = durationText;
    this.firstText = firstText;
    this.frameLayout = frameLayout;
    this.iconsContainer = iconsContainer;
    this.logoImage = logoImage;
    this.posterImage = posterImage;
    this.progressIndicator = progressIndicator;
    this.secondText = secondText;
    // The parameter named square holds the view found under tile_badge.
    this.badgeImage = square;
    this.subtitleText = subtitleText;
    this.thirdText = thirdText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ResizableCardView getRoot() {
    return rootCard;
  }

  @NonNull
  public static TileItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the layout params declared on the root until the view
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by hand, so bind always gets the inflated root.
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.tile_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TileItemBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so the error names the missing one.
    int id;
    missingId: {
      id = R.id.tile_title;
      FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tile_subtitle;
      FontTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tile_duration;
      FontTextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.tile_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root itself is the card, so it needs no lookup and can never be missing.
      ResizableCardView card = (ResizableCardView) rootView;

      id = R.id.tile_poster;
      ImageView posterImage = ViewBindings.findChildViewById(rootView, id);
      if (posterImage == null) {
        break missingId;
      }

      id = R.id.tile_content_markers;
      ContentMarkersView contentMarkers = ViewBindings.findChildViewById(rootView, id);
      if (contentMarkers == null) {
        break missingId;
      }

      id = R.id.tile_logo;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.tile_frame;
      ResizableFrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.tile_age_rating;
      FontTextView ageRatingText = ViewBindings.findChildViewById(rootView, id);
      if (ageRatingText == null) {
        break missingId;
      }

      id = R.id.tile_icons;
      OrderedIconsContainer iconsContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconsContainer == null) {
        break missingId;
      }

      id = R.id.tile_progress;
      ProgressIndicatorView progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.tile_first_text;
      FontTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.tile_second_text;
      FontTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.tile_badge;
      ImageView square = ViewBindings.findChildViewById(rootView, id);
      if (square == null) {
        break missingId;
      }

      id = R.id.tile_third_text;
      FontTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.tile_content;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      return new TileItemBinding((ResizableCardView) rootView, ageRatingText, card,
          contentMarkers, contentLayout, divider, durationText, firstText, frameLayout,
          iconsContainer, logoImage, posterImage, progressIndicator, secondText, square,
          subtitleText, thirdText, titleText);
    }
    // Only reached through a break, so id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
