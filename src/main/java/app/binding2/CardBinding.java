/*
 * Holds typed references to the views of the card layout so callers reach them without doing their
 * own id lookups. Either inflate overload builds the view tree and passes its root to bind. bind
 * looks up five child views by id in a fixed order and throws at the first one that is absent,
 * naming that id's resource. The root must be a ResizableCardView because bind casts it, and
 * getRoot hands that same view back.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.caldelio.threeready.ui.generic.view.FontTextView;
import tv.caldelio.threeready.ui.generic.view.ResizableCardView;

import app.resources6.R;

public final class CardBinding implements ViewBinding {
  @NonNull
  private final ResizableCardView rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final FontTextView titleText;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final FontTextView subtitleText;

  private CardBinding(@NonNull ResizableCardView rootView,
      @NonNull RelativeLayout contentLayout, @NonNull ImageView posterImage,
      @NonNull FontTextView titleText, @NonNull ImageView badgeImage,
      @NonNull FontTextView subtitleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.posterImage = posterImage;
    this.titleText = titleText;
    this.badgeImage = badgeImage;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ResizableCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view, so bind always receives the card root rather than parent; attaching
    // is done separately just below.
    View root = inflater.inflate(R.layout.card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, leaving id on the
    // failed lookup; a missing title, for example, stops here with id = R.id.card_title, and the
    // badge and subtitle are never searched.
    missingId: {
      id = R.id.card_content;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.card_poster;
      ImageView posterImage = ViewBindings.findChildViewById(rootView, id);
      if (posterImage == null) {
        break missingId;
      }

      id = R.id.card_title;
      FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.card_badge;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.card_subtitle;
      FontTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException, not the NullPointerException below, when the root is
      // not a ResizableCardView.
      return new CardBinding((ResizableCardView) rootView, contentLayout, posterImage, titleText,
          badgeImage, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
