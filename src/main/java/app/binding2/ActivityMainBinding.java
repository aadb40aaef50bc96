/*
 * Holds typed references to the six child views of the activity_main layout under a FrameLayout
 * root. Callers either inflate the layout and bind its new root, or call bind on a view that
 * already exists. bind is the only place an instance is built. It looks the children up in a fixed
 * order and stops at the first one that is absent, so a returned binding always has every field
 * set.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.R;

/**
 * View binding of layout/activity_main (MainActivity).
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView contentBackground;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final FrameLayout notificationContainer;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final View playerOverlay;

  /**
   * Private, so only bind can create an instance, and only after each lookup has succeeded.
   */
  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull ImageView contentBackground,
      @NonNull FrameLayout contentContainer, @NonNull FrameLayout fragmentContainer,
      @NonNull FrameLayout notificationContainer, @NonNull FrameLayout playerContainer,
      @NonNull View playerOverlay) {
    this.rootView = rootView;
    this.contentBackground = contentBackground;
    this.contentContainer = contentContainer;
    this.fragmentContainer = fragmentContainer;
    this.notificationContainer = notificationContainer;
    this.playerContainer = playerContainer;
    this.playerOverlay = playerOverlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so the returned view is the layout root and not parent, and
    // parent only supplies layout parameters; a true attachToParent needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labeled block with id still set to that view, and the
    // return inside the block is the only successful exit. For example, if fragment_container is
    // absent, the search stops there and the exception names it, without checking the last three
    // views.
    missingId: {
      id = R.id.content_background;
      ImageView contentBackground = ViewBindings.findChildViewById(rootView, id);
      if (contentBackground == null) {
        break missingId;
      }

      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.notification_container;
      FrameLayout notificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationContainer == null) {
        break missingId;
      }

      id = R.id.player_container;
      FrameLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.player_overlay;
      View playerOverlay = ViewBindings.findChildViewById(rootView, id);
      if (playerOverlay == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a FrameLayout.
      return new ActivityMainBinding((FrameLayout) rootView, contentBackground, contentContainer,
          fragmentContainer, notificationContainer, playerContainer, playerOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
