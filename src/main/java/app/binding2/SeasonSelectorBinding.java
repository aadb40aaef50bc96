/*
 * Binds the horizontal season selector layout: a RelativeLayout root with a StripeView, a
 * SeasonSelectorHorizontalGridView and a title text view. bind looks these up in order and creates
 * the binding once all three are found, or throws naming the first absent id. Both inflate
 * overloads inflate the layout and finish through bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources6.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.caldelio.threeready.ui.details.view.SeasonSelectorHorizontalGridView;
import tv.caldelio.threeready.ui.generic.view.FontTextView;
import tv.caldelio.threeready.ui.home.view.StripeView;

public final class SeasonSelectorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final StripeView stripe;

  /**
   * Filled from the view found under R.id.season_selector, which the constructor receives as its
   * seasons parameter.
   */
  @NonNull
  public final SeasonSelectorHorizontalGridView seasonGrid;

  @NonNull
  public final FontTextView title;

  private SeasonSelectorBinding(@NonNull RelativeLayout root, @NonNull StripeView stripe,
      @NonNull SeasonSelectorHorizontalGridView seasons, @NonNull FontTextView title) {
    this.root = root;
    this.stripe = stripe;
    this.seasonGrid = seasons;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static SeasonSelectorBinding bind(@NonNull View rootView) {
    // Keeps the id currently being looked up so the message after an early break names it. With
    // the stripe found and the grid absent, it holds R.id.season_selector.
    int id;
    missingId: {
      id = R.id.season_stripe;
      StripeView stripe = (StripeView) ViewBindings.findChildViewById(rootView, id);
      if (stripe == null) {
        break missingId;
      }

      id = R.id.season_selector;
      SeasonSelectorHorizontalGridView seasons =
          (SeasonSelectorHorizontalGridView) ViewBindings.findChildViewById(rootView, id);
      if (seasons == null) {
        break missingId;
      }

      id = R.id.season_title;
      FontTextView title = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, and only after all
      // three children have been found.
      return new SeasonSelectorBinding((RelativeLayout) rootView, stripe, seasons, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SeasonSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeasonSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.selector_season_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
