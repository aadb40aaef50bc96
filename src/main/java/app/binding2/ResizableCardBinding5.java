/*
 * Collects the views of the resizable_card5 layout, whose root is a ResizableCardView, into final
 * fields: an overlay, a title and subtitle, an image and a badge. The inflate methods produce the
 * root and pass it to bind. bind resolves the five children in order and throws a
 * NullPointerException naming the first one it cannot find, so only a complete set of children
 * yields an instance.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.R;
import tv.caldelio.threeready.ui.generic.view.FontTextView;
import tv.caldelio.threeready.ui.generic.view.ResizableCardView;

/**
 * Binds the views of a resizable card layout.
 */
public final class ResizableCardBinding5 implements ViewBinding {
  @NonNull
  private final ResizableCardView root;

  /**
   * Typed as plain View, so any kind of view carrying the cardOverlay id is accepted.
   */
  @NonNull
  public final View overlay;

  @NonNull
  public final FontTextView title;

  @NonNull
  public final FontTextView subtitle;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView badge;

  private ResizableCardBinding5(@NonNull ResizableCardView root, @NonNull View overlay,
      @NonNull FontTextView title, @NonNull FontTextView subtitle, @NonNull ImageView image,
      @NonNull ImageView badge) {
    this.root = root;
    this.overlay = overlay;
    this.title = title;
    this.subtitle = subtitle;
    this.image = image;
    this.badge = badge;
  }

  @Override
  @NonNull
  public ResizableCardView getRoot() {
    return root;
  }

  @NonNull
  public static ResizableCardBinding5 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResizableCardBinding5 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater; the root is added by addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.resizable_card5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResizableCardBinding5 bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its id.
    int id;
    missingId: {
      id = R.id.cardOverlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.cardTitle;
      // findChildViewById is generic, so assigning its result to a FontTextView here casts it; a
      // view of another type under this id throws ClassCastException rather than breaking out.
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.cardSubtitle;
      FontTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.cardImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.cardBadge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      // The ResizableCardView cast comes last, after all five lookups succeed.
      return new ResizableCardBinding5((ResizableCardView) rootView, overlay, title, subtitle, image, badge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
