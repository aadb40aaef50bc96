/*
 * Binds the labeled_stripe layout, whose root FrameLayout holds a LabeledStripeView, a title and a
 * HorizontalGridView. Either inflate overload inflates the layout and passes its root to bind.
 * bind casts that root to FrameLayout, then finds the three children in order and throws a
 * NullPointerException naming the first one missing. The root FrameLayout is stored twice, as the
 * private root and as the public container field.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.HorizontalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.caldelio.threeready.ui.generic.view.FontTextView;
import tv.caldelio.threeready.ui.home.view.LabeledStripeView;

import app.resources6.R;

public final class LabeledStripeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LabeledStripeView stripe;

  @NonNull
  public final FontTextView title;

  @NonNull
  public final HorizontalGridView grid;

  private LabeledStripeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull LabeledStripeView stripe, @NonNull FontTextView title,
      @NonNull HorizontalGridView grid) {
    this.rootView = rootView;
    this.container = container;
    this.stripe = stripe;
    this.title = title;
    this.grid = grid;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabeledStripeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabeledStripeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater parent without attaching lets it size the root with parent's layout
    // params; the root is added to parent only when attachToParent is set.
    View root = inflater.inflate(R.layout.labeled_stripe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabeledStripeBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root that is not a FrameLayout fails with
    // ClassCastException even when every child is present.
    FrameLayout container = (FrameLayout) rootView;

    // The id of the view being looked up is kept so a missing view can be reported by name.
    int id;
    // A break skips the return and leaves id on the failed lookup, for example labeled_stripe_grid
    // when only the grid is missing.
    missingId: {
      id = R.id.labeled_stripe_view;
      LabeledStripeView stripe = ViewBindings.findChildViewById(rootView, id);
      if (stripe == null) {
        break missingId;
      }

      id = R.id.labeled_stripe_title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.labeled_stripe_grid;
      HorizontalGridView grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      return new LabeledStripeBinding(container, container, stripe, title, grid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
