/*
 * Binds program_detail_layout to public final fields: a ConstraintLayout with icon and marker
 * containers, an image and a logo, an info LinearLayout, three FontTextViews and a progress
 * indicator. inflate creates the tree and delegates to bind. bind resolves all nine children
 * through nested null checks, so a binding exists only when every view was found. Callers then set
 * content through the fields, and getRoot returns the ConstraintLayout for adding to a parent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources6.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.caldelio.threeready.ui.generic.view.FontTextView;
import tv.caldelio.threeready.ui.generic.view.OrderedIconsContainer;
import tv.caldelio.threeready.ui.tv.view.ContentMarkersView;
import tv.caldelio.threeready.ui.tv.view.ProgressIndicatorView;

public final class ProgramDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final OrderedIconsContainer iconsContainer;

  @NonNull
  public final ContentMarkersView markersView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final FontTextView titleText;

  @NonNull
  public final ProgressIndicatorView progressView;

  @NonNull
  public final FontTextView subtitleText;

  @NonNull
  public final FontTextView descriptionText;

  /**
   * The constructor is private, so instances come only from bind, which passes non-null arguments
   * for every view.
   */
  private ProgramDetailBinding(@NonNull ConstraintLayout root,
      @NonNull OrderedIconsContainer iconsContainer, @NonNull ContentMarkersView markersView,
      @NonNull ImageView imageView, @NonNull ImageView logoView, @NonNull LinearLayout infoLayout,
      @NonNull FontTextView titleText, @NonNull ProgressIndicatorView progressView,
      @NonNull FontTextView subtitleText, @NonNull FontTextView descriptionText) {
    this.root = root;
    this.iconsContainer = iconsContainer;
    this.markersView = markersView;
    this.imageView = imageView;
    this.logoView = logoView;
    this.infoLayout = infoLayout;
    this.titleText = titleText;
    this.progressView = progressView;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProgramDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgramDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only shapes layout params until addView runs.
    View root = inflater.inflate(R.layout.program_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgramDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so that the first missing view can be reported by name.
    int id;
    // Lookups run in the listed order and the nesting stops at the first null, so later ids are
    // never assigned once one view is missing.
    missingId: {
      id = R.id.program_detail_icons;
      OrderedIconsContainer iconsContainer = (OrderedIconsContainer) ViewBindings.findChildViewById(rootView, id);
      if (iconsContainer != null) {
        id = R.id.program_detail_markers;
        ContentMarkersView markersView = (ContentMarkersView) ViewBindings.findChildViewById(rootView, id);
        if (markersView != null) {
          id = R.id.program_detail_image;
          ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
          if (imageView != null) {
            id = R.id.program_detail_logo;
            ImageView logoView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (logoView != null) {
              id = R.id.program_detail_info;
              // The info layout is a descendant with its own id, so it is found by lookup rather
              // than by casting the root.
              LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
              if (infoLayout != null) {
                id = R.id.program_detail_title;
                FontTextView titleText = (FontTextView) ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                  id = R.id.program_detail_progress;
                  ProgressIndicatorView progressView = (ProgressIndicatorView) ViewBindings.findChildViewById(rootView, id);
                  if (progressView != null) {
                    id = R.id.program_detail_subtitle;
                    FontTextView subtitleText = (FontTextView) ViewBindings.findChildViewById(rootView, id);
                    if (subtitleText != null) {
                      id = R.id.program_detail_description;
                      FontTextView descriptionText = (FontTextView) ViewBindings.findChildViewById(rootView, id);
                      if (descriptionText != null) {
                        // All nine views are found at this point; the only remaining failure is a
                        // ClassCastException if the root is not a ConstraintLayout.
                        return new ProgramDetailBinding((ConstraintLayout) rootView, iconsContainer, markersView, imageView, logoView, infoLayout, titleText, progressView, subtitleText, descriptionText);
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      // For example, if the title view is missing, id holds R.id.program_detail_title and the
      // progress, subtitle and description lookups are skipped.
      break missingId;
    }
    // getResourceName gives the full package:type/entry name of the id, which the message then
    // appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
