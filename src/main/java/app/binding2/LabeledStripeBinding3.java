/*
 * Inflates labeled_stripe3 and binds it with no child lookups. inflate delegates to bind, which
 * null-checks the root and casts it once for the stripeView field and once for the root field.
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

/**
 * Binding for labeled_stripe3, whose root is itself the LabeledStripeView. stripeView and the root
 * are the same object.
 */
public final class LabeledStripeBinding3 implements ViewBinding {
  @NonNull
  private final LabeledStripeView rootView;

  @NonNull
  public final LabeledStripeView stripeView;

  private LabeledStripeBinding3(@NonNull LabeledStripeView rootView,
      @NonNull LabeledStripeView stripeView) {
    this.rootView = rootView;
    this.stripeView = stripeView;
  }

  @Override
  @NonNull
  public LabeledStripeView getRoot() {
    return rootView;
  }

  @NonNull
  public static LabeledStripeBinding3 inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout parameters from a
    // parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabeledStripeBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.labeled_stripe3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabeledStripeBinding3 bind(@NonNull View rootView) {
    // The null check runs before the casts, so a null argument fails with a message naming
    // rootView instead of producing a binding that holds null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LabeledStripeView stripeView = (LabeledStripeView) rootView;

    return new LabeledStripeBinding3((LabeledStripeView) rootView, stripeView);
  }
}
