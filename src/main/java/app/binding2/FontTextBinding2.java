/*
 * Wraps the single-view font_text_layout, whose root is itself the FontTextView, so root and
 * textView hold the same object. The inflate overloads create the view and delegate to bind, which
 * casts and wraps it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources6.R;
import androidx.viewbinding.ViewBinding;
import tv.caldelio.threeready.ui.generic.view.FontTextView;

public final class FontTextBinding2 implements ViewBinding {
  @NonNull
  private final FontTextView root;

  @NonNull
  public final FontTextView textView;

  private FontTextBinding2(@NonNull FontTextView root, @NonNull FontTextView textView) {
    this.root = root;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FontTextView getRoot() {
    return root;
  }

  @NonNull
  public static FontTextBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FontTextBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.font_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FontTextBinding2 bind(@NonNull View rootView) {
    // The annotation does not stop a null at run time, so this explicit check is kept; the
    // exception message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout has no children to look up; the cast throws ClassCastException if the root is not
    // a FontTextView.
    FontTextView textView = (FontTextView) rootView;
    return new FontTextBinding2((FontTextView) rootView, textView);
  }
}
