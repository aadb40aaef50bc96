/*
 * Binds the list_item_progress views, which are inflated directly into a supplied parent, so the
 * parent acts as the root. bind resolves seven children in a fixed order and keeps them in final
 * fields. Because the root is whatever view the caller passes, no cast is done and bind accepts
 * any View.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import app.resources6.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.caldelio.threeready.ui.generic.view.FontTextView;

public final class ListItemProgressBinding implements ViewBinding {
  /**
   * The parent from inflate, or the view given to bind; getRoot hands back this same object.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView freeUpIcon;

  @NonNull
  public final FontTextView freeUpText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FontTextView subtitle;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final FontTextView label;

  private ListItemProgressBinding(@NonNull View rootView, @NonNull ImageView freeUpIcon,
      @NonNull FontTextView freeUpText, @NonNull ImageView image, @NonNull FontTextView subtitle,
      @NonNull ProgressBar progress, @NonNull ImageView badge, @NonNull FontTextView label) {
    this.rootView = rootView;
    this.freeUpIcon = freeUpIcon;
    this.freeUpText = freeUpText;
    this.image = image;
    this.subtitle = subtitle;
    this.progress = progress;
    this.badge = badge;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a message naming it, before the inflater is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent
    // immediately. That is why bind then searches parent and not a returned view.
    inflater.inflate(R.layout.list_item_progress, parent);
    return bind(parent);
  }

  @NonNull
  public static ListItemProgressBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    // Seven lookups run in order and the first null ends the block. For example, a layout lacking
    // both the badge and the label reports list_item_badge.
    missingId: {
      id = R.id.free_up_icon;
      ImageView freeUpIcon = ViewBindings.findChildViewById(rootView, id);
      if (freeUpIcon == null) {
        break missingId;
      }

      id = R.id.free_up_text;
      FontTextView freeUpText = ViewBindings.findChildViewById(rootView, id);
      if (freeUpText == null) {
        break missingId;
      }

      id = R.id.list_item_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.list_item_subtitle;
      FontTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.list_item_progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.list_item_badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.list_item_label;
      FontTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // rootView passes through uncast, unlike in the bindings whose root type is fixed.
      return new ListItemProgressBinding(rootView, freeUpIcon, freeUpText, image, subtitle, progress, badge,
          label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
