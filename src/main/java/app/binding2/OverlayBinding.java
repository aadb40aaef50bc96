/*
 * Binds the overlay layout: a RelativeLayout root holding a LinearLayout and two text views.
 * inflate builds the tree and then defers to bind. bind checks the children in order and exposes
 * the root a second time as container.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources6.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.caldelio.threeready.ui.generic.view.FontTextView;

public final class OverlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layout;

  /**
   * Not looked up by ID: bind assigns the root itself, so container is the same object as
   * getRoot().
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final FontTextView title;

  @NonNull
  public final FontTextView subtitle;

  private OverlayBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout layout,
      @NonNull RelativeLayout container, @NonNull FontTextView title,
      @NonNull FontTextView subtitle) {
    this.rootView = rootView;
    this.layout = layout;
    this.container = container;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds an unattached overlay; the caller attaches getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so layout params come from parent while attachment stays under
    // the flag. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    // If overlay_layout is present but overlay_title is not, id holds the title's ID at the break,
    // and the exception names it.
    missingId: {
      id = R.id.overlay_layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a RelativeLayout throws
      // ClassCastException once overlay_layout is found, before title and subtitle are checked.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.overlay_title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      FontTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new OverlayBinding((RelativeLayout) rootView, layout, container, title, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
