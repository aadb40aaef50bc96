/*
 * Wraps the detail_header layout, whose root is a RelativeLayout, and exposes eight child
 * references that are checked at bind time. Both inflate overloads inflate without attaching, add
 * the root to the parent when asked, and then hand it to bind. bind looks up each required child
 * in a fixed order and throws on the first missing one. contentLayout is not looked up: it is the
 * root view cast again, so it and getRoot return the same object.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.resources6.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.caldelio.threeready.ui.generic.view.FontTextView;

public final class DetailHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final FontTextView titleText;

  /**
   * Same object as the root view, taken from the cast in bind rather than from a lookup.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final FontTextView subtitleText;

  @NonNull
  public final View footerDivider;

  private DetailHeaderBinding(@NonNull RelativeLayout rootView, @NonNull View topDivider,
      @NonNull View bottomDivider, @NonNull ImageView iconImage, @NonNull AppCompatImageView badgeImage,
      @NonNull FontTextView titleText, @NonNull RelativeLayout contentLayout,
      @NonNull FontTextView subtitleText, @NonNull View footerDivider) {
    this.rootView = rootView;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.iconImage = iconImage;
    this.badgeImage = badgeImage;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.subtitleText = subtitleText;
    this.footerDivider = footerDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root while still letting a non-null
    // parent supply layout parameters. Attaching is done by hand below, so both overloads share
    // one path.
    View root = inflater.inflate(R.layout.detail_header, parent, false);
    // When attachToParent is true, parent must be non-null; the one-argument overload always
    // passes null with false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailHeaderBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.badge_image;
      AppCompatImageView badgeImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      FontTextView titleText = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // No lookup happens here because the root itself serves as contentLayout, so id keeps the
      // title_text value and is never reported for this field.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.subtitle_text;
      FontTextView subtitleText = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.footer_divider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      return new DetailHeaderBinding((RelativeLayout) rootView, topDivider, bottomDivider,
          iconImage, badgeImage, titleText, contentLayout, subtitleText, footerDivider);
    }
    // Reached only through a break, so id holds the lookup that failed. For example, a missing
    // subtitle_text leaves id at R.id.subtitle_text, and getResourceName turns it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
