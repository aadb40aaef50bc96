/*
 * Wraps the text_item layout, whose root is itself a FontTextView, so bind needs no child lookups
 * and only null-checks and casts the view.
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

public final class TextViewBinding implements ViewBinding {
  @NonNull
  private final FontTextView rootView;

  /**
   * This is the same object as the root returned by getRoot.
   */
  @NonNull
  public final FontTextView textView;

  private TextViewBinding(@NonNull FontTextView rootView, @NonNull FontTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FontTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it after
   * inflation.
   */
  @NonNull
  public static TextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FontTextView fails here with ClassCastException.
    FontTextView textView = (FontTextView) rootView;

    return new TextViewBinding((FontTextView) rootView, textView);
  }
}
