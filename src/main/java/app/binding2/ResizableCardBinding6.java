/*
 * Wraps the resizable_card layout, whose root is a ResizableCardView with no bound children.
 * inflate passes the root to bind, which null-checks and casts it, and getRoot is the binding's
 * only access to the view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources6.R;
import androidx.viewbinding.ViewBinding;
import tv.caldelio.threeready.ui.generic.view.ResizableCardView;

public final class ResizableCardBinding6 implements ViewBinding {
  @NonNull
  private final ResizableCardView rootView;

  private ResizableCardBinding6(@NonNull ResizableCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ResizableCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ResizableCardBinding6 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResizableCardBinding6 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the caller must pass a non-null parent, since the root is added
    // to it directly.
    View root = inflater.inflate(R.layout.resizable_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResizableCardBinding6 bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ResizableCardBinding6((ResizableCardView) rootView);
  }
}
