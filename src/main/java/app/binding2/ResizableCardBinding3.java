/*
 * Binds the card_resizable layout: a ResizableCardView root whose overlay, title, subtitle,
 * content, icons and label children are exposed as final public fields. The inflate overloads
 * create the tree and pass it to bind. bind looks up the six ids in a fixed order and stops at the
 * first one not found, throwing with its resource name. Otherwise it casts the root and stores the
 * children, and each child reference stays fixed from bind on.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources6.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.caldelio.threeready.ui.generic.view.FontTextView;
import tv.caldelio.threeready.ui.generic.view.OrderedIconsContainer;
import tv.caldelio.threeready.ui.generic.view.ResizableCardView;

public final class ResizableCardBinding3 implements ViewBinding {
  @NonNull
  private final ResizableCardView root;

  @NonNull
  public final View overlay;

  @NonNull
  public final FontTextView title;

  @NonNull
  public final FontTextView subtitle;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final OrderedIconsContainer icons;

  @NonNull
  public final FontTextView label;

  private ResizableCardBinding3(@NonNull ResizableCardView root, @NonNull View overlay,
      @NonNull FontTextView title, @NonNull FontTextView subtitle, @NonNull RelativeLayout content,
      @NonNull OrderedIconsContainer icons, @NonNull FontTextView label) {
    this.root = root;
    this.overlay = overlay;
    this.title = title;
    this.subtitle = subtitle;
    this.content = content;
    this.icons = icons;
    this.label = label;
  }

  @Override
  @NonNull
  public ResizableCardView getRoot() {
    return root;
  }

  @NonNull
  public static ResizableCardBinding3 bind(@NonNull View rootView) {
    View overlay;
    // Holds the id of the lookup in progress, and a miss breaks out with it unchanged. With only
    // card_label absent, the message names R.id.card_label rather than an earlier view.
    int id;
    missingId: {
      id = R.id.card_overlay;
      overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.card_title;
      FontTextView title = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.card_subtitle;
      FontTextView subtitle = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.card_content;
      RelativeLayout content = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.card_icons;
      OrderedIconsContainer icons =
          (OrderedIconsContainer) ViewBindings.findChildViewById(rootView, id);
      if (icons == null) {
        break missingId;
      }

      id = R.id.card_label;
      FontTextView label = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root is cast only after all six children are found. A layout missing a child therefore
      // reports that child before any root type mismatch surfaces here.
      return new ResizableCardBinding3((ResizableCardView) rootView, overlay, title, subtitle,
          content, icons, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ResizableCardBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResizableCardBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent's layout params size the
    // card. Attachment then happens through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.card_resizable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
