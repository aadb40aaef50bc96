/*
 * Wraps the label_view layout, whose root is the nested LabeledStripeView.LabelView type. It has
 * no child views to look up, so bind only null-checks and casts the root, and the binding exposes
 * nothing beyond getRoot.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources6.R;
import androidx.viewbinding.ViewBinding;
import tv.caldelio.threeready.ui.home.view.LabeledStripeView;

public final class LabelViewBinding implements ViewBinding {
  @NonNull
  private final LabeledStripeView.LabelView rootView;

  private LabelViewBinding(@NonNull LabeledStripeView.LabelView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LabeledStripeView.LabelView getRoot() {
    return rootView;
  }

  @NonNull
  public static LabelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added by hand when attachToParent is set, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.label_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabelViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a LabelView.
    return new LabelViewBinding((LabeledStripeView.LabelView) rootView);
  }
}
