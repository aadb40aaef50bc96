/*
 * Binds the gallery_indicator views, which are inflated straight into a caller-supplied parent
 * instead of getting a root of their own. inflate adds the layout's views to that parent and then
 * binds against it. The parent therefore becomes the root that getRoot returns and the view
 * searched for the arrows and the page indicator.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.resources6.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.caldelio.threeready.ui.home.view.GalleryPageIndicatorLayout;

public final class GalleryIndicatorBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was passed to bind; no cast is applied,
   * so any View type is accepted.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final GalleryPageIndicatorLayout pageIndicator;

  private GalleryIndicatorBinding(@NonNull View rootView, @NonNull ImageView leftArrow,
      @NonNull ImageView rightArrow, @NonNull GalleryPageIndicatorLayout pageIndicator) {
    this.rootView = rootView;
    this.leftArrow = leftArrow;
    this.rightArrow = rightArrow;
    this.pageIndicator = pageIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here, with a message naming the argument, before the inflater is called;
    // the views have nowhere to go without a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to that root at
    // once, so there is no separate addView step, and bind searches parent.
    inflater.inflate(R.layout.gallery_indicator, parent);
    return bind(parent);
  }

  @NonNull
  public static GalleryIndicatorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    // Lookups run left arrow, right arrow, page indicator; the first one missing is the one
    // reported.
    missingId: {
      id = R.id.left_arrow;
      ImageView leftArrow = ViewBindings.findChildViewById(rootView, id);
      if (leftArrow == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.page_indicator;
      GalleryPageIndicatorLayout pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      return new GalleryIndicatorBinding(rootView, leftArrow, rightArrow, pageIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
