/*
 * Binds the thumbnail_detail layout, keeping only its LinearLayout root. inflate creates the tree
 * without attaching it, optionally adds it to parent, and hands it to bind. bind casts the root
 * and looks up no children.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.R;

/**
 * Binds thumbnail_detail, the button row of player_controls.
 */
public final class ThumbnailDetail implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  private ThumbnailDetail(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ThumbnailDetail inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThumbnailDetail inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false for the inflater, so the return value is the layout's own
    // root and not parent.
    View root = inflater.inflate(R.layout.thumbnail_detail, parent, false);
    if (attachToParent) {
      // This is reached only with attachToParent true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThumbnailDetail bind(@NonNull View rootView) {
    // No IDs are looked up, so any layout whose root is a LinearLayout binds; any other root class
    // throws ClassCastException.
    return new ThumbnailDetail((LinearLayout) rootView);
  }
}
