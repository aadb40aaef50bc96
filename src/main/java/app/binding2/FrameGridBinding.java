package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources6.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.caldelio.threeready.ui.generic.view.FontTextView;

/**
 * Binding for frame_grid. container is the root itself, and seven children are required.
 */
public final class FrameGridBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final FontTextView titleText;

  @NonNull
  public final FrameLayout badgeContainer;

  @NonNull
  public final FrameLayout logoContainer;

  @NonNull
  public final FontTextView subtitleText;

  @NonNull
  public final FontTextView descriptionText;

  @NonNull
  public final ImageView imageView;

  private FrameGridBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull FrameLayout progressContainer, @NonNull FontTextView titleText,
      @NonNull FrameLayout badgeContainer, @NonNull FrameLayout logoContainer,
      @NonNull FontTextView subtitleText, @NonNull FontTextView descriptionText,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.container = container;
    this.progressContainer = progressContainer;
    this.titleText = titleText;
    this.badgeContainer = badgeContainer;
    this.logoContainer = logoContainer;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frame_grid, parent, false);
    // With attachToParent true and a null parent, this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameGridBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container comes from casting the root, not from a lookup, so there is no container id that
      // can be missing. A wrong root type fails here, before any child lookup.
      FrameLayout container = (FrameLayout) rootView;

      // Lookup order decides which id the error names when several are absent: the progress
      // container is checked first and the image last.
      id = R.id.grid_progress_container;
      FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.grid_title_text;
      FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.grid_badge_container;
      FrameLayout badgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (badgeContainer == null) {
        break missingId;
      }

      id = R.id.grid_logo_container;
      FrameLayout logoContainer = ViewBindings.findChildViewById(rootView, id);
      if (logoContainer == null) {
        break missingId;
      }

      id = R.id.grid_subtitle_text;
      FontTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.grid_description_text;
      FontTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.grid_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new FrameGridBinding((FrameLayout) rootView, container, progressContainer, titleText,
          badgeContainer, logoContainer, subtitleText, descriptionText, imageView);
    }
    // Resolves the id recorded before the failed lookup. For example, a missing
    // grid_badge_container is named even if grid_image is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
