/*
 * Binds the stripe_view layout, whose root is itself a MultipleRowStripeView with no child
 * lookups. inflate creates the view, optionally adds it to a parent, and passes it to bind. bind
 * checks for null and casts the root. The binding then exposes the same view as both root and
 * stripeView.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources6.R;
import tv.caldelio.threeready.ui.home.view.MultipleRowStripeView;

public final class StripeViewBinding implements ViewBinding {
  @NonNull
  private final MultipleRowStripeView root;

  /**
   * Same object as root: bind casts rootView once and passes that view for both parameters.
   */
  @NonNull
  public final MultipleRowStripeView stripeView;

  private StripeViewBinding(@NonNull MultipleRowStripeView root,
      @NonNull MultipleRowStripeView stripeView) {
    this.root = root;
    this.stripeView = stripeView;
  }

  @Override
  @NonNull
  public MultipleRowStripeView getRoot() {
    return root;
  }

  @NonNull
  public static StripeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StripeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stripe_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StripeViewBinding bind(@NonNull View rootView) {
    // Explicit null check, because no id lookup would otherwise surface a missing root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the inflated root is not a MultipleRowStripeView.
    MultipleRowStripeView stripeView = (MultipleRowStripeView) rootView;

    return new StripeViewBinding((MultipleRowStripeView) rootView, stripeView);
  }
}
