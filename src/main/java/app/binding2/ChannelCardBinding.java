/*
 * Inflates or wraps the channel_card layout and exposes its four child views as fields, with the
 * card itself as root. Both inflate overloads end in bind, which looks up each required child by
 * id and throws a NullPointerException naming the first id it cannot find. The binding is built
 * only once all four are present, and its fields never change afterwards, so it stays tied to the
 * one view tree it was bound to.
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

import app.resources6.R;
import tv.caldelio.threeready.ui.generic.view.FontTextView;
import tv.caldelio.threeready.ui.generic.view.ResizableCardView;

public final class ChannelCardBinding implements ViewBinding {
  @NonNull
  private final ResizableCardView rootCard;

  @NonNull
  public final RelativeLayout cardLayout;

  @NonNull
  public final ImageView channelLogo;

  @NonNull
  public final FontTextView channelName;

  @NonNull
  public final FontTextView channelNumber;

  private ChannelCardBinding(@NonNull ResizableCardView rootCard,
      @NonNull RelativeLayout cardLayout, @NonNull ImageView channelLogo,
      @NonNull FontTextView channelName, @NonNull FontTextView channelNumber) {
    this.rootCard = rootCard;
    this.cardLayout = cardLayout;
    this.channelLogo = channelLogo;
    this.channelName = channelName;
    this.channelNumber = channelNumber;
  }

  @Override
  @NonNull
  public ResizableCardView getRoot() {
    return rootCard;
  }

  @NonNull
  public static ChannelCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so parent only supplies layout params here
    // and attaching is done by addView below. With attachToParent true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.channel_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelCardBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so the error names the missing one.
    int id;
    // Each failed lookup breaks out of this block past the return to the shared error path.
    // Lookups stop at the first missing view, so a layout missing both channel_logo and
    // channel_name reports only channel_logo.
    missingId: {
      id = R.id.channel_card_layout;
      RelativeLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.channel_logo;
      ImageView channelLogo = ViewBindings.findChildViewById(rootView, id);
      if (channelLogo == null) {
        break missingId;
      }

      id = R.id.channel_name;
      FontTextView channelName = ViewBindings.findChildViewById(rootView, id);
      if (channelName == null) {
        break missingId;
      }

      id = R.id.channel_number;
      FontTextView channelNumber = ViewBindings.findChildViewById(rootView, id);
      if (channelNumber == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ResizableCardView; any other root type fails
      // here with ClassCastException even when every child was found.
      return new ChannelCardBinding((ResizableCardView) rootView, cardLayout, channelLogo,
          channelName, channelNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
