/*
 * Collects the six buttons of the player_button_container layout into typed fields, plus the
 * container that is their root. The two inflate overloads create that layout and pass its root to
 * bind. bind can also be given a container found inside a larger layout, as PlaybackBinding does.
 * bind checks the buttons in a fixed order and throws at the first one missing, so every field of
 * a returned binding is set.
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

/**
 * Binds player_button_container, the row of player buttons of the broadcast players. The root is
 * the PlayerButtonContainer itself, so playerButtonContainer and the root are the same view.
 */
public final class ControlsBinding implements ViewBinding {
  @NonNull
  private final PlayerButtonContainer root;

  /**
   * Not looked up by ID: bind fills it from the root itself, so no lookup can report it missing.
   */
  @NonNull
  public final PlayerButtonContainer playerButtonContainer;

  @NonNull
  public final PlayerButtonView playerStartOverButton;

  @NonNull
  public final PlayerButtonView playerPlayPauseButton;

  @NonNull
  public final PlayerButtonView playerJumpToLive;

  @NonNull
  public final PlayerButtonView playerRecordButton;

  @NonNull
  public final PlayerButtonView playerSubtitles;

  @NonNull
  public final PlayerButtonView playerMoreInfoButton;

  /**
   * Receives the root twice, once as root and once as playerButtonContainer, both taken from the
   * same view in bind.
   */
  private ControlsBinding(@NonNull PlayerButtonContainer root, @NonNull PlayerButtonContainer playerButtonContainer, @NonNull PlayerButtonView playerStartOverButton, @NonNull PlayerButtonView playerPlayPauseButton, @NonNull PlayerButtonView playerJumpToLive, @NonNull PlayerButtonView playerRecordButton, @NonNull PlayerButtonView playerSubtitles, @NonNull PlayerButtonView playerMoreInfoButton) {
    this.root = root;
    this.playerButtonContainer = playerButtonContainer;
    this.playerStartOverButton = playerStartOverButton;
    this.playerPlayPauseButton = playerPlayPauseButton;
    this.playerJumpToLive = playerJumpToLive;
    this.playerRecordButton = playerRecordButton;
    this.playerSubtitles = playerSubtitles;
    this.playerMoreInfoButton = playerMoreInfoButton;
  }

  @Override
  @NonNull
  public PlayerButtonContainer getRoot() {
    return root;
  }

  @NonNull
  public static ControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned, not parent; parent only lends its layout parameters unless
    // attachToParent is true, and then it must be non-null for addView.
    View root = inflater.inflate(R.layout.player_button_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlsBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID being searched, so the exception names the first view that is absent.
    missingId: {
      // The order of these lookups decides which ID the exception names when several buttons are
      // missing. If both player_record_button and player_subtitles are absent, only
      // player_record_button is reported.
      id = R.id.player_start_over_button;
      PlayerButtonView playerStartOverButton = ViewBindings.findChildViewById(rootView, id);
      if (playerStartOverButton == null) {
        break missingId;
      }

      id = R.id.player_play_pause_button;
      PlayerButtonView playerPlayPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playerPlayPauseButton == null) {
        break missingId;
      }

      id = R.id.player_jump_to_live;
      PlayerButtonView playerJumpToLive = ViewBindings.findChildViewById(rootView, id);
      if (playerJumpToLive == null) {
        break missingId;
      }

      id = R.id.player_record_button;
      PlayerButtonView playerRecordButton = ViewBindings.findChildViewById(rootView, id);
      if (playerRecordButton == null) {
        break missingId;
      }

      id = R.id.player_subtitles;
      PlayerButtonView playerSubtitles = ViewBindings.findChildViewById(rootView, id);
      if (playerSubtitles == null) {
        break missingId;
      }

      id = R.id.player_more_info_button;
      PlayerButtonView playerMoreInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (playerMoreInfoButton == null) {
        break missingId;
      }

      // The same cast runs twice on one object. If the view passed to bind is not a
      // PlayerButtonContainer, the first cast throws ClassCastException even though all six
      // buttons were found.
      return new ControlsBinding((PlayerButtonContainer) rootView, (PlayerButtonContainer) rootView, playerStartOverButton, playerPlayPauseButton, playerJumpToLive, playerRecordButton, playerSubtitles, playerMoreInfoButton);
    }
    // Only reached through a break, with id set to the button that was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
