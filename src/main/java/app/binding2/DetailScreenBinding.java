package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.leanback.widget.HorizontalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.R;
import tv.caldelio.threeready.ui.generic.view.FontTextView;
import tv.caldelio.threeready.ui.tv.view.ProgressIndicatorView;

/**
 * Binding for a layout inflated directly into the parent, which becomes the root. All thirteen
 * views are required, and the first one missing aborts binding.
 */
public final class DetailScreenBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final HorizontalGridView bottomList;

  @NonNull
  public final FontTextView detailTitle;

  @NonNull
  public final TextSwitcher detailTitleRow;

  @NonNull
  public final FontTextView detailSubtitle;

  @NonNull
  public final ImageView detailIcon;

  @NonNull
  public final ImageView imageOverlay;

  @NonNull
  public final FontTextView detailLabel;

  @NonNull
  public final ProgressIndicatorView progress;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FontTextView rating;

  @NonNull
  public final FontTextView description;

  @NonNull
  public final ImageView star;

  @NonNull
  public final View bottomListDivider;

  private DetailScreenBinding(@NonNull View rootView, @NonNull HorizontalGridView bottomList,
      @NonNull FontTextView detailTitle, @NonNull TextSwitcher detailTitleRow,
      @NonNull FontTextView detailSubtitle, @NonNull ImageView detailIcon,
      @NonNull ImageView imageOverlay, @NonNull FontTextView detailLabel,
      @NonNull ProgressIndicatorView progress, @NonNull ImageView image,
      @NonNull FontTextView rating, @NonNull FontTextView description, @NonNull ImageView star,
      @NonNull View bottomListDivider) {
    this.rootView = rootView;
    this.bottomList = bottomList;
    this.detailTitle = detailTitle;
    this.detailTitleRow = detailTitleRow;
    this.detailSubtitle = detailSubtitle;
    this.detailIcon = detailIcon;
    this.imageOverlay = imageOverlay;
    this.detailLabel = detailLabel;
    this.progress = progress;
    this.image = image;
    this.rating = rating;
    this.description = description;
    this.star = star;
    this.bottomListDivider = bottomListDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailScreenBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejected explicitly because the views have nowhere to attach. Without a parent there is also
    // no root to bind against.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Without an attach flag, the views go straight into parent, so bind must search parent rather
    // than a returned view.
    inflater.inflate(R.layout.detail_screen, parent);
    return bind(parent);
  }

  @NonNull
  public static DetailScreenBinding bind(@NonNull View rootView) {
    // A missing child view breaks out so its resource name can be reported.
    int id;
    // Lookups stop at the first absent ID. A layout missing several views reports only the
    // earliest one in this order.
    missingId: {
      id = R.id.bottom_list;
      HorizontalGridView bottomList = ViewBindings.findChildViewById(rootView, id);
      if (bottomList == null) {
        break missingId;
      }

      id = R.id.detail_title;
      FontTextView detailTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailTitle == null) {
        break missingId;
      }

      id = R.id.detail_title_row;
      TextSwitcher detailTitleRow = ViewBindings.findChildViewById(rootView, id);
      if (detailTitleRow == null) {
        break missingId;
      }

      id = R.id.detail_subtitle;
      FontTextView detailSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (detailSubtitle == null) {
        break missingId;
      }

      id = R.id.detail_icon;
      ImageView detailIcon = ViewBindings.findChildViewById(rootView, id);
      if (detailIcon == null) {
        break missingId;
      }

      id = R.id.image_overlay;
      ImageView imageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (imageOverlay == null) {
        break missingId;
      }

      id = R.id.detail_label;
      FontTextView detailLabel = ViewBindings.findChildViewById(rootView, id);
      if (detailLabel == null) {
        break missingId;
      }

      // Field names do not always match IDs. progress comes from detail_progress, and image from
      // detail_image.
      id = R.id.detail_progress;
      ProgressIndicatorView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.detail_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.detail_rating;
      FontTextView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.detail_description;
      FontTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.detail_star;
      ImageView star = ViewBindings.findChildViewById(rootView, id);
      if (star == null) {
        break missingId;
      }

      // Typed only as View, so any view carrying this ID satisfies the check.
      id = R.id.bottom_list_divider;
      View bottomListDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomListDivider == null) {
        break missingId;
      }

      return new DetailScreenBinding(rootView, bottomList, detailTitle, detailTitleRow,
          detailSubtitle, detailIcon, imageOverlay, detailLabel, progress, image, rating,
          description, star, bottomListDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
