/*
 * Binds the image_relative layout, a RelativeLayout holding a background view, an ImageView and an
 * overlay view. bind looks up the three ids in order and returns a binding only when all of them
 * exist; otherwise it throws with the missing id's name. Both inflate overloads end in bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources6.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RelativeImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final View background;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View overlay;

  private RelativeImageBinding(@NonNull RelativeLayout root, @NonNull View background,
      @NonNull ImageView image, @NonNull View overlay) {
    this.root = root;
    this.background = background;
    this.image = image;
    this.overlay = overlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static RelativeImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.relative_image_background;
      // background and overlay are kept as plain View with no cast, so any view type under those
      // ids is accepted. Only the image must be an ImageView, or its cast throws
      // ClassCastException.
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.relative_image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.relative_image_overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      // Reaching here means all three lookups succeeded. A root other than a RelativeLayout still
      // fails at this cast.
      return new RelativeImageBinding((RelativeLayout) rootView, background, image, overlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RelativeImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelativeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_relative, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
