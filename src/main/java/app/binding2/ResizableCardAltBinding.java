/*
 * Binds the card_resizable_alt layout, whose root is a ResizableCardView holding an overlay,
 * title, subtitle, a RelativeLayout content area, an OrderedIconsContainer and a label. bind
 * checks six ids in order and builds the binding only when each is found. The first miss leaves
 * the block with id set to that view, and its resource name goes into the thrown message. Both
 * inflate overloads build the tree without attaching, optionally add it to the parent, then call
 * bind. Its fields and lookups match the card_resizable binding; it differs in the layout it
 * inflates.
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

public final class ResizableCardAltBinding implements ViewBinding {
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

  private ResizableCardAltBinding(@NonNull ResizableCardView root, @NonNull View overlay,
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
  public static ResizableCardAltBinding bind(@NonNull View rootView) {
    View overlay;
    // Holds the last id looked up; after an early break it names the missing view. For example, it
    // is R.id.card_content when overlay, title and subtitle were found but the content area was
    // not.
    int id;
    missingId: {
      id = R.id.card_overlay;
      // overlay is an untyped View, so any view with this id is accepted. The other five lookups
      // cast their result and throw ClassCastException on a type mismatch.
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

      return new ResizableCardAltBinding((ResizableCardView) rootView, overlay, title, subtitle,
          content, icons, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ResizableCardAltBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResizableCardAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.card_resizable_alt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
