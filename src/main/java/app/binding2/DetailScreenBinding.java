/*
 * Binds a detail screen whose content is inflated straight into a caller's container, then located
 * by ID under that container. The method bind checks fourteen IDs in a fixed order, and the first
 * null lookup stops it and becomes the exception message. Several fields are named differently
 * from the IDs they come from, so the lookup lines, not the field names, say which view each field
 * holds.
 */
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
 * Binding for a layout inflated directly into the parent, which becomes the root. All fourteen
 * views are required, and the first one missing aborts binding.
 */
public final class DetailScreenBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Here rootView is the parent given to inflate, or any view passed to bind, so it is typed as
   * plain View rather than as a layout class.
   */
  @NonNull
  public final HorizontalGridView detailsActionGrid;

  @NonNull
  public final FontTextView detailsTitle;

  @NonNull
  public final TextSwitcher detailsDescription;

  @NonNull
  public final FontTextView detailsInfoRow;

  @NonNull
  public final ImageView detailsImageCover;

  @NonNull
  public final ImageView loadingImageOverlay;

  @NonNull
  public final FontTextView detailLabel;

  @NonNull
  public final ProgressIndicatorView detailsProgressBar;

  @NonNull
  public final ImageView detailsImageCoverBig;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final FontTextView rating;

  @NonNull
  public final FontTextView description;

  @NonNull
  public final ImageView detailsShowMoreBtn;

  @NonNull
  public final View bottomListDivider;

  private DetailScreenBinding(@NonNull View rootView, @NonNull HorizontalGridView detailsActionGrid,
      @NonNull FontTextView detailsTitle, @NonNull TextSwitcher detailsDescription,
      @NonNull FontTextView detailsInfoRow, @NonNull ImageView detailsImageCover,
      @NonNull ImageView loadingImageOverlay, @NonNull FontTextView detailLabel,
      @NonNull ProgressIndicatorView detailsProgressBar, @NonNull ImageView detailsImageCoverBig,
      @NonNull ImageView loadingImage,
      @NonNull FontTextView rating, @NonNull FontTextView description, @NonNull ImageView detailsShowMoreBtn,
      @NonNull View bottomListDivider) {
    this.rootView = rootView;
    this.detailsActionGrid = detailsActionGrid;
    this.detailsTitle = detailsTitle;
    this.detailsDescription = detailsDescription;
    this.detailsInfoRow = detailsInfoRow;
    this.detailsImageCover = detailsImageCover;
    this.loadingImageOverlay = loadingImageOverlay;
    this.detailLabel = detailLabel;
    this.detailsProgressBar = detailsProgressBar;
    this.detailsImageCoverBig = detailsImageCoverBig;
    this.loadingImage = loadingImage;
    this.rating = rating;
    this.description = description;
    this.detailsShowMoreBtn = detailsShowMoreBtn;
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
    // @NonNull is not enforced at runtime. The check matters because the content is attached to
    // parent and parent, not the inflated view, is what bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent; its return value is not needed
    // because bind then works on parent, which becomes the binding's root.
    inflater.inflate(R.layout.detail_screen, parent);
    return bind(parent);
  }

  @NonNull
  public static DetailScreenBinding bind(@NonNull View rootView) {
    // A missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.bottom_list;
      // The view found under bottom_list becomes detailsActionGrid. The generic lookup is cast to
      // the variable's type on assignment, so a view of another class under an ID throws
      // ClassCastException instead of the missing-ID error.
      HorizontalGridView detailsActionGrid = ViewBindings.findChildViewById(rootView, id);
      if (detailsActionGrid == null) {
        break missingId;
      }

      id = R.id.detail_title;
      FontTextView detailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailsTitle == null) {
        break missingId;
      }

      id = R.id.detail_title_row;
      // detail_title_row is bound as the TextSwitcher detailsDescription, and detail_subtitle
      // below becomes detailsInfoRow, not the description field.
      TextSwitcher detailsDescription = ViewBindings.findChildViewById(rootView, id);
      if (detailsDescription == null) {
        break missingId;
      }

      id = R.id.detail_subtitle;
      FontTextView detailsInfoRow = ViewBindings.findChildViewById(rootView, id);
      if (detailsInfoRow == null) {
        break missingId;
      }

      id = R.id.detail_icon;
      // detail_icon supplies detailsImageCover, and image_overlay below supplies
      // loadingImageOverlay.
      ImageView detailsImageCover = ViewBindings.findChildViewById(rootView, id);
      if (detailsImageCover == null) {
        break missingId;
      }

      id = R.id.image_overlay;
      ImageView loadingImageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingImageOverlay == null) {
        break missingId;
      }

      id = R.id.detail_label;
      FontTextView detailLabel = ViewBindings.findChildViewById(rootView, id);
      if (detailLabel == null) {
        break missingId;
      }

      // Field names do not always match IDs. detailsProgressBar comes from detail_progress, and detailsImageCoverBig from
      // detail_image.
      id = R.id.detail_progress;
      ProgressIndicatorView detailsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (detailsProgressBar == null) {
        break missingId;
      }

      id = R.id.detail_image;
      ImageView detailsImageCoverBig = ViewBindings.findChildViewById(rootView, id);
      if (detailsImageCoverBig == null) {
        break missingId;
      }

      id = R.id.loading_image;
      ImageView loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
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
      // The view under detail_star becomes detailsShowMoreBtn.
      ImageView detailsShowMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (detailsShowMoreBtn == null) {
        break missingId;
      }

      id = R.id.bottom_list_divider;
      // Typed as plain View, so any view class under bottom_list_divider is accepted.
      View bottomListDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomListDivider == null) {
        break missingId;
      }

      // Arguments are positional, and five are FontTextViews and five are ImageViews, so swapping
      // two of one type still compiles but wires a view to the wrong field.
      return new DetailScreenBinding(rootView, detailsActionGrid, detailsTitle, detailsDescription,
          detailsInfoRow, detailsImageCover, loadingImageOverlay, detailLabel, detailsProgressBar, detailsImageCoverBig, loadingImage, rating,
          description, detailsShowMoreBtn, bottomListDivider);
    }
    // Only the first missing ID in lookup order is named. Other absent views are not checked once
    // one fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
