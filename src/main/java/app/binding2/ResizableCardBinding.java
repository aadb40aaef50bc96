/*
 * Binds a card layout whose root is a ResizableCardView holding an OrderedIconsContainer. inflate
 * creates the card detached, adds it to the parent only when asked, then bind finds the icon
 * container by id and wraps both; a missing container raises a NullPointerException naming its id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.R;

import tv.caldelio.threeready.ui.generic.view.OrderedIconsContainer;
import tv.caldelio.threeready.ui.generic.view.ResizableCardView;

public final class ResizableCardBinding implements ViewBinding {
  @NonNull
  private final ResizableCardView rootView;

  @NonNull
  public final OrderedIconsContainer iconsContainer;

  private ResizableCardBinding(@NonNull ResizableCardView rootView,
      @NonNull OrderedIconsContainer iconsContainer) {
    this.rootView = rootView;
    this.iconsContainer = iconsContainer;
  }

  @Override
  @NonNull
  public ResizableCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ResizableCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResizableCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.resizable_card, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResizableCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icons_container;
      OrderedIconsContainer iconsContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconsContainer == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so it must be the ResizableCardView itself or a
      // ClassCastException follows.
      return new ResizableCardBinding((ResizableCardView) rootView, iconsContainer);
    }
    // Reached only through the break above, with id still set to the icons container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
