/*
 * Inflates the playback_controls_binding2 layout, or binds an existing view of it, and builds a
 * holder that mixes plain views with three nested bindings made from included sub-layouts. bind
 * looks each child up by ID, hands channel_info, broadcast_player_details and seekbar_container to
 * the nested bind methods, and throws on the first ID it cannot find.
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

public final class PlaybackControlsBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Built by ControlsBinding.bind from the view found under channel_info; the holder keeps the
   * nested binding, not that view.
   */
  @NonNull
  public final ControlsBinding channelInfo;

  @NonNull
  public final ProgressBinding broadcastPlayerDetails;

  /**
   * The root itself, cast to RelativeLayout; it comes from no separate lookup.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView playerLogo;

  @NonNull
  public final FontTextView playerLogoText;

  @NonNull
  public final PlaybackActionView playerPlaybackActionButton;

  @NonNull
  public final SeekBarBinding seekbarContainer;

  private PlaybackControlsBinding2(@NonNull RelativeLayout root,
      @NonNull ControlsBinding channelInfo, @NonNull ProgressBinding broadcastPlayerDetails,
      @NonNull RelativeLayout container, @NonNull ImageView playerLogo, @NonNull FontTextView playerLogoText,
      @NonNull PlaybackActionView playerPlaybackActionButton, @NonNull SeekBarBinding seekbarContainer) {
    this.root = root;
    this.channelInfo = channelInfo;
    this.broadcastPlayerDetails = broadcastPlayerDetails;
    this.container = container;
    this.playerLogo = playerLogo;
    this.playerLogoText = playerLogoText;
    this.playerPlaybackActionButton = playerPlaybackActionButton;
    this.seekbarContainer = seekbarContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PlaybackControlsBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaybackControlsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only; attaching follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.playback_controls_binding2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaybackControlsBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.channel_info;
      View channelInfo = ViewBindings.findChildViewById(rootView, id);
      if (channelInfo == null) {
        break missingId;
      }
      // The nested bind runs before later IDs are checked, so any failure it raises comes ahead of
      // a missing player_logo.
      ControlsBinding channelInfoBinding = ControlsBinding.bind(channelInfo);

      id = R.id.broadcast_player_details;
      View broadcastPlayerDetails = ViewBindings.findChildViewById(rootView, id);
      if (broadcastPlayerDetails == null) {
        break missingId;
      }
      ProgressBinding broadcastPlayerDetailsBinding = ProgressBinding.bind(broadcastPlayerDetails);

      // This cast runs after the first two lookups. A root of another type therefore still reports
      // a missing channelInfo or broadcastPlayerDetails first; otherwise it throws ClassCastException here.
      RelativeLayout container = (RelativeLayout) rootView;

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
      // As with every lookup here, the type comes from the assignment, so a view with this ID of
      // another class throws ClassCastException.
      PlaybackActionView playerPlaybackActionButton = ViewBindings.findChildViewById(rootView, id);
      if (playerPlaybackActionButton == null) {
        break missingId;
      }

      id = R.id.seekbar_container;
      View seekbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (seekbarContainer == null) {
        break missingId;
      }
      // SeekBarBinding.bind looks up its own three children and casts this view to RelativeLayout,
      // so a seekbar_container lacking player_seek_bar throws naming player_seek_bar, not
      // seekbar_container.
      SeekBarBinding seekbarContainerBinding = SeekBarBinding.bind(seekbarContainer);

      return new PlaybackControlsBinding2((RelativeLayout) rootView, channelInfoBinding,
          broadcastPlayerDetailsBinding, container, playerLogo, playerLogoText, playerPlaybackActionButton, seekbarContainerBinding);
    }
    // id holds whichever ID was being looked up when the block was left, e.g. player_logo_text if
    // the logo is present but its text view is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
