/*
 * Binds the label2 layout. Its RelativeLayout root is exposed both through getRoot() and as
 * labelLayout, alongside one required text child.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.R;
import tv.caldelio.threeready.ui.generic.view.FontTextView;

public final class LabelBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout labelLayout;

  @NonNull
  public final FontTextView textView;

  private LabelBinding2(@NonNull RelativeLayout rootView, @NonNull FontTextView textView,
      @NonNull RelativeLayout labelLayout) {
    this.rootView = rootView;
    this.labelLayout = labelLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabelBinding2 bind(@NonNull View rootView) {
    // Only one child is required, so the missing ID is known and the error is built inline without
    // an id-tracking block.
    FontTextView textView = ViewBindings.findChildViewById(rootView, R.id.label_text);
    if (textView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.label_text)));
    }

    // labelLayout is the root itself rather than a separate child, so both fields refer to the
    // same object. The cast throws ClassCastException if the root is not a RelativeLayout.
    RelativeLayout labelLayout = (RelativeLayout) rootView;

    return new LabelBinding2((RelativeLayout) rootView, textView, labelLayout);
  }

  @NonNull
  public static LabelBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabelBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent only supplies layout parameters unless attachToParent is true, and that case needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.label2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
