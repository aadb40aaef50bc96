/*
 * Wraps the stripe_label layout, whose root is itself the label view. There are no child lookups,
 * so binding never reports a missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources6.R;
import tv.caldelio.threeready.ui.home.view.LabeledStripeView.LabelView;

public final class StripeLabelBinding implements ViewBinding {
  @NonNull
  private final LabelView rootView;

  private StripeLabelBinding(@NonNull LabelView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LabelView getRoot() {
    return rootView;
  }

  @NonNull
  public static StripeLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StripeLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout params, and attaching happens through addView below. So
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.stripe_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StripeLabelBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only check on the view's type: a root that is not a LabelView fails here
    // with ClassCastException.
    return new StripeLabelBinding((LabelView) rootView);
  }
}
