/*
 * Binds program_item_layout to typed fields: a RelativeLayout with an AppCompatImageView, a
 * content markers view, an ordered icons container and two FontTextViews. bind checks the children
 * one after another and builds the binding only when all are present; otherwise it throws with the
 * resource name of the first absent one. infoLayout is not a separate child but the root cast to
 * RelativeLayout, so infoLayout and getRoot() refer to one view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.resources6.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.caldelio.threeready.ui.generic.view.FontTextView;
import tv.caldelio.threeready.ui.generic.view.OrderedIconsContainer;
import tv.caldelio.threeready.ui.tv.view.ContentMarkersView;

public final class ProgramItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final ContentMarkersView markersView;

  /**
   * This is the same object as root, so changes made through either field affect the one layout.
   */
  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final OrderedIconsContainer iconsContainer;

  @NonNull
  public final FontTextView titleText;

  @NonNull
  public final FontTextView subtitleText;

  private ProgramItemBinding(@NonNull RelativeLayout root, @NonNull AppCompatImageView iconView,
      @NonNull ContentMarkersView markersView, @NonNull RelativeLayout infoLayout,
      @NonNull OrderedIconsContainer iconsContainer, @NonNull FontTextView titleText,
      @NonNull FontTextView subtitleText) {
    this.root = root;
    this.iconView = iconView;
    this.markersView = markersView;
    this.infoLayout = infoLayout;
    this.iconsContainer = iconsContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProgramItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgramItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the root is returned unattached; when attachToParent is true,
    // addView then appends it as the parent's last child.
    View root = inflater.inflate(R.layout.program_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgramItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.program_item_icon;
      AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView != null) {
        id = R.id.program_item_markers;
        ContentMarkersView markersView = (ContentMarkersView) ViewBindings.findChildViewById(rootView, id);
        if (markersView != null) {
          // The cast happens mid-chain but sets no id; a ClassCastException here would surface
          // before the icons lookup rather than as a missing-view error.
          RelativeLayout infoLayout = (RelativeLayout) rootView;
          id = R.id.program_item_icons;
          OrderedIconsContainer iconsContainer = (OrderedIconsContainer) ViewBindings.findChildViewById(rootView, id);
          if (iconsContainer != null) {
            id = R.id.program_item_title;
            FontTextView titleText = (FontTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
              id = R.id.program_item_subtitle;
              FontTextView subtitleText = (FontTextView) ViewBindings.findChildViewById(rootView, id);
              if (subtitleText != null) {
                return new ProgramItemBinding((RelativeLayout) rootView, iconView, markersView, infoLayout, iconsContainer, titleText, subtitleText);
              }
            }
          }
        }
      }
      // For example, if the icon and markers are found but the icons container is missing, id
      // stays at R.id.program_item_icons and the title and subtitle are never searched.
      break missingId;
    }
    // The message is the fixed prefix plus the full resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
