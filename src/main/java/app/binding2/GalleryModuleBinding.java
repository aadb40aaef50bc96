/*
 * Wraps the gallery_module layout, whose root is itself a GalleryModuleView. No child lookup is
 * needed, so bind only checks for null and casts.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources6.R;
import androidx.viewbinding.ViewBinding;
import tv.caldelio.threeready.ui.home.view.GalleryModuleView;

public final class GalleryModuleBinding implements ViewBinding {
  @NonNull
  private final GalleryModuleView rootView;

  /**
   * This is the same object as the root returned by getRoot.
   */
  @NonNull
  public final GalleryModuleView galleryView;

  private GalleryModuleBinding(@NonNull GalleryModuleView rootView,
      @NonNull GalleryModuleView galleryView) {
    this.rootView = rootView;
    this.galleryView = galleryView;
  }

  @Override
  @NonNull
  public GalleryModuleView getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * addView on parent runs only when attachToParent is true, and in that case parent must be
   * non-null.
   */
  @NonNull
  public static GalleryModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gallery_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryModuleBinding bind(@NonNull View rootView) {
    // The annotation alone does not stop a null at run time, so this explicit check makes the
    // failure name the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    GalleryModuleView galleryView = (GalleryModuleView) rootView;

    return new GalleryModuleBinding((GalleryModuleView) rootView, galleryView);
  }
}
