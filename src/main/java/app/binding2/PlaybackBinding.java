/*
 * Binds the radio_playback layout: a RelativeLayout root with four plain views and three included
 * sections. For each include, bind finds the include's root view by ID and passes it to that
 * section's own bind, then stores the returned binding instead of the raw view. Lookups run in a
 * fixed order and stop at the first problem, which is either a missing ID here or whatever a
 * nested bind throws. inflate creates the layout and passes its root to the same bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.R;
import tv.caldelio.threeready.ui.generic.view.FontTextView;
import tv.caldelio.threeready.ui.generic.view.PlaybackActionView;

/**
 * Binds radio_playback, the controls of the radio player: the broadcast player rows plus an image
 * on the right.
 */
public final class PlaybackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * A nested binding over the button row, not a view; its getRoot is the view found under
   * broadcast_player_button_container.
   */
  @NonNull
  public final ControlsBinding broadcastPlayerButtonContainer;

  @NonNull
  public final ProgressBinding broadcastPlayerDetails;

  @NonNull
  public final ImageView playerLogo;

  @NonNull
  public final FontTextView playerLogoText;

  @NonNull
  public final PlaybackActionView playerPlaybackActionButton;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final ReplayPlayerControlsBinding seekbarContainer;

  /**
   * Only bind calls this, after all seven parts, including the three nested bindings, have been
   * built.
   */
  private PlaybackBinding(@NonNull RelativeLayout root, @NonNull ControlsBinding broadcastPlayerButtonContainer, @NonNull ProgressBinding broadcastPlayerDetails, @NonNull ImageView playerLogo, @NonNull FontTextView playerLogoText, @NonNull PlaybackActionView playerPlaybackActionButton, @NonNull ImageView imageRight, @NonNull ReplayPlayerControlsBinding seekbarContainer) {
    this.root = root;
    this.broadcastPlayerButtonContainer = broadcastPlayerButtonContainer;
    this.broadcastPlayerDetails = broadcastPlayerDetails;
    this.playerLogo = playerLogo;
    this.playerLogoText = playerLogoText;
    this.playerPlaybackActionButton = playerPlaybackActionButton;
    this.imageRight = imageRight;
    this.seekbarContainer = seekbarContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is what gets bound; with attachToParent true,
    // parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.radio_playback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaybackBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID being searched, so the exception names the first view that is absent.
    missingId: {
      id = R.id.broadcast_player_button_container;
      View broadcastPlayerButtonContainerView = ViewBindings.findChildViewById(rootView, id);
      if (broadcastPlayerButtonContainerView == null) {
        break missingId;
      }
      // Bound at once, before broadcast_player_details is searched. If a button inside is missing,
      // ControlsBinding.bind throws with that inner ID, for example player_record_button, and this
      // method's own message is never built.
      ControlsBinding broadcastPlayerButtonContainer = ControlsBinding.bind(broadcastPlayerButtonContainerView);

      id = R.id.broadcast_player_details;
      View broadcastPlayerDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (broadcastPlayerDetailsView == null) {
        break missingId;
      }
      ProgressBinding broadcastPlayerDetails = ProgressBinding.bind(broadcastPlayerDetailsView);

      id = R.id.player_logo;
      ImageView playerLogo = ViewBindings.findChildViewById(rootView, id);
      if (playerLogo == null) {
        break missingId;
      }

      id = R.id.player_logo_text;
      FontTextView playerLogoText = ViewBindings.findChildViewById(rootView, id);
      if (playerLogoText == null) {
        break missingId;
      }

      id = R.id.player_playback_action_button;
      PlaybackActionView playerPlaybackActionButton = ViewBindings.findChildViewById(rootView, id);
      if (playerPlaybackActionButton == null) {
        break missingId;
      }

      id = R.id.image_right;
      ImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      id = R.id.seekbar_container;
      View seekbarContainerView = ViewBindings.findChildViewById(rootView, id);
      if (seekbarContainerView == null) {
        break missingId;
      }
      // The found view is passed straight to ReplayPlayerControlsBinding.bind, and anything that
      // call throws propagates out of this method unchanged.
      ReplayPlayerControlsBinding seekbarContainer = ReplayPlayerControlsBinding.bind(seekbarContainerView);

      // The root cast throws ClassCastException if radio_playback's root is not a RelativeLayout.
      return new PlaybackBinding((RelativeLayout) rootView, broadcastPlayerButtonContainer, broadcastPlayerDetails, playerLogo, playerLogoText, playerPlaybackActionButton, imageRight, seekbarContainer);
    }
    // Reached only through a break, so the name is always one of the seven outer IDs, never an ID
    // from inside a nested section.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
