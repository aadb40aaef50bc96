/*
 * Binds a PlayerButtonContainer root holding four PlayerButtonViews: back, center, forward and
 * stop. Both inflate paths pass the new root to bind, which casts it, then resolves the buttons by
 * ID in that order, throwing for the first missing one.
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
import tv.caldelio.threeready.ui.generic.player.view.PlayerButtonContainer;
import tv.caldelio.threeready.ui.tv.view.PlayerButtonView;

public final class PlayerButtonsBinding implements ViewBinding {
  @NonNull
  private final PlayerButtonContainer rootView;

  /**
   * Same object as rootView; bind assigns both from the one cast.
   */
  @NonNull
  public final PlayerButtonContainer container;

  @NonNull
  public final PlayerButtonView back;

  @NonNull
  public final PlayerButtonView center;

  @NonNull
  public final PlayerButtonView forward;

  @NonNull
  public final PlayerButtonView stop;

  private PlayerButtonsBinding(@NonNull PlayerButtonContainer rootView,
      @NonNull PlayerButtonContainer container, @NonNull PlayerButtonView back,
      @NonNull PlayerButtonView center, @NonNull PlayerButtonView forward,
      @NonNull PlayerButtonView stop) {
    this.rootView = rootView;
    this.container = container;
    this.back = back;
    this.center = center;
    this.forward = forward;
    this.stop = stop;
  }

  @Override
  @NonNull
  public PlayerButtonContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent passed here only provides layout params; addView attaches afterwards and needs
    // parent non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.player_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerButtonsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // The cast is the first step, so a root of any other class fails with ClassCastException
      // before any button is looked up.
      PlayerButtonContainer container = (PlayerButtonContainer) rootView;

      id = R.id.button_back;
      // Each button is searched among the root's descendants; a view under the ID that is not a
      // PlayerButtonView fails the cast on assignment.
      PlayerButtonView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.button_center;
      PlayerButtonView center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.button_forward;
      PlayerButtonView forward = ViewBindings.findChildViewById(rootView, id);
      if (forward == null) {
        break missingId;
      }

      id = R.id.button_stop;
      PlayerButtonView stop = ViewBindings.findChildViewById(rootView, id);
      if (stop == null) {
        break missingId;
      }

      return new PlayerButtonsBinding((PlayerButtonContainer) rootView, container, back, center,
          forward, stop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id still names the button whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
