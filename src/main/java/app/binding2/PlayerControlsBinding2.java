/*
 * Binds the second player controls layout, whose root is itself a PlayerButtonContainer holding
 * six PlayerButtonView children. The root is exposed both through getRoot and the public container
 * field, which point at the same object. inflate builds the layout and optionally attaches it
 * before calling bind. bind casts the root first and then resolves the six buttons in order, so a
 * returned instance always has all six.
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

public final class PlayerControlsBinding2 implements ViewBinding {
  @NonNull
  private final PlayerButtonContainer root;

  @NonNull
  public final PlayerButtonContainer container;

  @NonNull
  public final PlayerButtonView buttonOne;

  @NonNull
  public final PlayerButtonView buttonTwo;

  @NonNull
  public final PlayerButtonView buttonThree;

  @NonNull
  public final PlayerButtonView buttonFour;

  @NonNull
  public final PlayerButtonView buttonFive;

  @NonNull
  public final PlayerButtonView buttonSix;

  private PlayerControlsBinding2(@NonNull PlayerButtonContainer rootView,
      @NonNull PlayerButtonContainer container, @NonNull PlayerButtonView buttonOne,
      @NonNull PlayerButtonView buttonTwo, @NonNull PlayerButtonView buttonThree,
      @NonNull PlayerButtonView buttonFour, @NonNull PlayerButtonView buttonFive,
      @NonNull PlayerButtonView buttonSix) {
    this.root = rootView;
    this.container = container;
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
    this.buttonThree = buttonThree;
    this.buttonFour = buttonFour;
    this.buttonFive = buttonFive;
    this.buttonSix = buttonSix;
  }

  @Override
  @NonNull
  public PlayerButtonContainer getRoot() {
    return root;
  }

  @NonNull
  public static PlayerControlsBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerControlsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout parameters here; a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.player_controls2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerControlsBinding2 bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its id.
    final PlayerButtonContainer container = (PlayerButtonContainer) rootView;
    // The cast above runs before any lookup, so a root that is not a PlayerButtonContainer throws
    // ClassCastException even when every button is present.
    int id;
    missingId: {
      // Buttons are checked one to six and id is reassigned before each; if buttonFour and
      // buttonSix are both absent, the break leaves id at playerButtonFour, and only that name
      // reaches the message.
      id = R.id.playerButtonOne;
      PlayerButtonView buttonOne = ViewBindings.findChildViewById(rootView, id);
      if (buttonOne == null) {
        break missingId;
      }

      id = R.id.playerButtonTwo;
      PlayerButtonView buttonTwo = ViewBindings.findChildViewById(rootView, id);
      if (buttonTwo == null) {
        break missingId;
      }

      id = R.id.playerButtonThree;
      PlayerButtonView buttonThree = ViewBindings.findChildViewById(rootView, id);
      if (buttonThree == null) {
        break missingId;
      }

      id = R.id.playerButtonFour;
      PlayerButtonView buttonFour = ViewBindings.findChildViewById(rootView, id);
      if (buttonFour == null) {
        break missingId;
      }

      id = R.id.playerButtonFive;
      PlayerButtonView buttonFive = ViewBindings.findChildViewById(rootView, id);
      if (buttonFive == null) {
        break missingId;
      }

      id = R.id.playerButtonSix;
      PlayerButtonView buttonSix = ViewBindings.findChildViewById(rootView, id);
      if (buttonSix == null) {
        break missingId;
      }

      return new PlayerControlsBinding2((PlayerButtonContainer) rootView, container, buttonOne,
          buttonTwo, buttonThree, buttonFour, buttonFive, buttonSix);
    }
    // The id is turned back into its resource name through the root's Resources; getResourceName
    // throws Resources.NotFoundException if that id is unknown to them.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
