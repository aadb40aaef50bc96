/*
 * Binds the tile_item layout, a card whose root is a ResizableCardView, and exposes sixteen of its
 * child views plus the root itself. Both inflate overloads end in bind, which looks up each child
 * by id in a fixed sequence. At the first child that is absent, it throws a NullPointerException
 * carrying that id's resource name. The constructor is called only when every lookup succeeds, so
 * every public field of a finished binding is non-null. The root card can be reached twice,
 * through getRoot and through the public card field.
 */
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

public final class TileItemBinding implements ViewBinding {
  /**
   * Holds the same view as the public card field; both come from casting rootView in bind.
   */
  @NonNull
  private final ResizableCardView rootCard;

  @NonNull
  public final FontTextView programGuideChannelNumber;

  @NonNull
  public final ResizableCardView card;

  @NonNull
  public final ContentMarkersView programGuideCardContentMarker;

  @NonNull
  public final LinearLayout programGuideNotAvailable;

  /**
   * Declared as plain View, so whatever view class sits under tile_divider is accepted without a
   * narrower cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FontTextView durationText;

  @NonNull
  public final FontTextView programGuideCardDetails;

  @NonNull
  public final ResizableFrameLayout frameLayout;

  @NonNull
  public final OrderedIconsContainer programGuideCardIconContainer;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView programGuideCardChannelLogo;

  @NonNull
  public final ProgressIndicatorView programGuideCardProgressBar;

  @NonNull
  public final FontTextView secondText;

  @NonNull
  public final ImageView programGuideChannelLogoGradient;

  @NonNull
  public final FontTextView subtitleText;

  @NonNull
  public final FontTextView programGuideCardTime;

  @NonNull
  public final FontTextView broadcastSynopsis;

  /**
   * Parameters follow the field order rather than the lookup order in bind, so any change to
   * either list must be matched by position at the call site. Seven arguments are FontTextView and
   * three are ImageView, so swapping two of the same type would compile without error.
   */
  private TileItemBinding(@NonNull ResizableCardView rootCard,
      @NonNull FontTextView programGuideChannelNumber, @NonNull ResizableCardView card,
      @NonNull ContentMarkersView programGuideCardContentMarker, @NonNull LinearLayout programGuideNotAvailable,
      @NonNull View divider, @NonNull FontTextView durationText, @NonNull FontTextView programGuideCardDetails,
      @NonNull ResizableFrameLayout frameLayout, @NonNull OrderedIconsContainer programGuideCardIconContainer,
      @NonNull ImageView logoImage, @NonNull ImageView programGuideCardChannelLogo,
      @NonNull ProgressIndicatorView programGuideCardProgressBar, @NonNull FontTextView secondText,
      @NonNull ImageView square, @NonNull FontTextView subtitleText,
      @NonNull FontTextView programGuideCardTime, @NonNull FontTextView broadcastSynopsis) {
    this.rootCard = rootCard;
    this.programGuideChannelNumber = programGuideChannelNumber;
    this.card = card;
    this.programGuideCardContentMarker = programGuideCardContentMarker;
    this.programGuideNotAvailable = programGuideNotAvailable;
    this.divider = divider;
    this.durationText = durationText;
    this.programGuideCardDetails = programGuideCardDetails;
    this.frameLayout = frameLayout;
    this.programGuideCardIconContainer = programGuideCardIconContainer;
    this.logoImage = logoImage;
    this.programGuideCardChannelLogo = programGuideCardChannelLogo;
    this.programGuideCardProgressBar = programGuideCardProgressBar;
    this.secondText = secondText;
    // The parameter named square holds the view found under program_guide_channel_logo_gradient.
    this.programGuideChannelLogoGradient = square;
    this.subtitleText = subtitleText;
    this.programGuideCardTime = programGuideCardTime;
    this.broadcastSynopsis = broadcastSynopsis;
  }

  @Override
  @NonNull
  public ResizableCardView getRoot() {
    return rootCard;
  }

  @NonNull
  public static TileItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to derive layout params for the root. Attaching, if asked for, is
    // done by the addView call below, which requires parent to be non-null.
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
    // Lookups stop at the first miss, so with both tile_duration and tile_logo absent the error
    // names only tile_duration, the earlier one in this sequence.
    missingId: {
      id = R.id.broadcast_synopsis;
      // findChildViewById is generic in its return type, so the declared local type decides the
      // cast. A view of the wrong class under an id fails with ClassCastException at assignment
      // rather than taking the missing-view path.
      FontTextView broadcastSynopsis = ViewBindings.findChildViewById(rootView, id);
      if (broadcastSynopsis == null) {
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

      // The root is cast in the middle of the lookups. A root of the wrong type throws
      // ClassCastException only after the first four children are found, while a miss among those
      // four is still reported as a missing id.
      ResizableCardView card = (ResizableCardView) rootView;

      id = R.id.program_guide_card_channel_logo;
      ImageView programGuideCardChannelLogo = ViewBindings.findChildViewById(rootView, id);
      if (programGuideCardChannelLogo == null) {
        break missingId;
      }

      id = R.id.program_guide_card_content_marker;
      ContentMarkersView programGuideCardContentMarker = ViewBindings.findChildViewById(rootView, id);
      if (programGuideCardContentMarker == null) {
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

      id = R.id.program_guide_channel_number;
      FontTextView programGuideChannelNumber = ViewBindings.findChildViewById(rootView, id);
      if (programGuideChannelNumber == null) {
        break missingId;
      }

      id = R.id.program_guide_card_icon_container;
      OrderedIconsContainer programGuideCardIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (programGuideCardIconContainer == null) {
        break missingId;
      }

      id = R.id.program_guide_card_progress_bar;
      ProgressIndicatorView programGuideCardProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (programGuideCardProgressBar == null) {
        break missingId;
      }

      id = R.id.program_guide_card_details;
      FontTextView programGuideCardDetails = ViewBindings.findChildViewById(rootView, id);
      if (programGuideCardDetails == null) {
        break missingId;
      }

      id = R.id.tile_second_text;
      FontTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.program_guide_channel_logo_gradient;
      ImageView square = ViewBindings.findChildViewById(rootView, id);
      if (square == null) {
        break missingId;
      }

      id = R.id.program_guide_card_time;
      FontTextView programGuideCardTime = ViewBindings.findChildViewById(rootView, id);
      if (programGuideCardTime == null) {
        break missingId;
      }

      id = R.id.program_guide_not_available;
      LinearLayout programGuideNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (programGuideNotAvailable == null) {
        break missingId;
      }

      // rootView is cast again for the private root field, so rootCard and card reference the same
      // object.
      return new TileItemBinding((ResizableCardView) rootView, programGuideChannelNumber, card,
          programGuideCardContentMarker, programGuideNotAvailable, divider, durationText, programGuideCardDetails, frameLayout,
          programGuideCardIconContainer, logoImage, programGuideCardChannelLogo, programGuideCardProgressBar, secondText, square,
          subtitleText, programGuideCardTime, broadcastSynopsis);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
