/*
 * The stripe_labeled layout's root is a LabeledStripeView, and stripe and getRoot both refer to
 * that one view. Both inflate overloads inflate without attaching, attach only when asked, then
 * pass the view to bind.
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

public final class LabeledStripeBinding2 implements ViewBinding {
  @NonNull
  private final LabeledStripeView root;

  @NonNull
  public final LabeledStripeView stripe;

  private LabeledStripeBinding2(@NonNull LabeledStripeView root, @NonNull LabeledStripeView stripe) {
    this.root = root;
    this.stripe = stripe;
  }

  @Override
  @NonNull
  public LabeledStripeView getRoot() {
    return root;
  }

  @NonNull
  public static LabeledStripeBinding2 bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens, and bind only casts the root. Any other root type throws
    // ClassCastException, and stripe is always the root itself.
    LabeledStripeView stripe = (LabeledStripeView) rootView;

    return new LabeledStripeBinding2((LabeledStripeView) rootView, stripe);
  }

  @NonNull
  public static LabeledStripeBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabeledStripeBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stripe_labeled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
