/*
 * Binds a RelativeLayout playback panel with a channel image, title and action icon, plus three
 * regions bound through their own binding classes. The method bind resolves each ID in order; for
 * nested regions it finds the view, then hands it to that class's bind before moving on. Any
 * failure, a missing ID here or an exception from a nested bind, stops the method before later IDs
 * are checked.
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

public final class PlaybackPanelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView channelImage;

  @NonNull
  public final FontTextView channelTitle;

  @NonNull
  public final PlaybackActionView interactionIcon;

  /**
   * The footer, icons and time bar are held as bindings rather than views. Their root views come
   * from each binding's getRoot().
   */
  @NonNull
  public final ProgramItemBinding playerFooter;

  @NonNull
  public final PlayerButtonsBinding playerIcons;

  @NonNull
  public final TrickPlayBarBinding playerTimebar;

  private PlaybackPanelBinding(@NonNull RelativeLayout rootView, @NonNull ImageView channelImage,
      @NonNull FontTextView channelTitle, @NonNull PlaybackActionView interactionIcon,
      @NonNull ProgramItemBinding playerFooter, @NonNull PlayerButtonsBinding playerIcons,
      @NonNull TrickPlayBarBinding playerTimebar) {
    this.rootView = rootView;
    this.channelImage = channelImage;
    this.channelTitle = channelTitle;
    this.interactionIcon = interactionIcon;
    this.playerFooter = playerFooter;
    this.playerIcons = playerIcons;
    this.playerTimebar = playerTimebar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaybackPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaybackPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attached later by addView when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.playback_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaybackPanelBinding bind(@NonNull View rootView) {
    // A missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.channel_image;
      ImageView channelImage = ViewBindings.findChildViewById(rootView, id);
      if (channelImage == null) {
        break missingId;
      }

      id = R.id.channel_title;
      FontTextView channelTitle = ViewBindings.findChildViewById(rootView, id);
      if (channelTitle == null) {
        break missingId;
      }

      id = R.id.interaction_icon;
      PlaybackActionView interactionIcon = ViewBindings.findChildViewById(rootView, id);
      if (interactionIcon == null) {
        break missingId;
      }

      id = R.id.player_footer;
      // The footer is looked up as plain View because its fields are resolved by
      // ProgramItemBinding.bind on the next lines, not here.
      View playerFooter = ViewBindings.findChildViewById(rootView, id);
      if (playerFooter == null) {
        break missingId;
      }
      // Runs before player_icons is even looked up, so anything it throws is reported ahead of a
      // missing icons or time-bar view.
      ProgramItemBinding binding_playerFooter_ = ProgramItemBinding.bind(playerFooter);

      id = R.id.player_icons;
      View playerIcons = ViewBindings.findChildViewById(rootView, id);
      if (playerIcons == null) {
        break missingId;
      }
      // PlayerButtonsBinding.bind casts its view to PlayerButtonContainer first. The view under
      // player_icons must be that class, or a ClassCastException replaces the missing-ID error.
      PlayerButtonsBinding binding_playerIcons_ = PlayerButtonsBinding.bind(playerIcons);

      id = R.id.player_timebar;
      View playerTimebar = ViewBindings.findChildViewById(rootView, id);
      if (playerTimebar == null) {
        break missingId;
      }
      TrickPlayBarBinding binding_playerTimebar_ = TrickPlayBarBinding.bind(playerTimebar);

      return new PlaybackPanelBinding((RelativeLayout) rootView, channelImage, channelTitle,
          interactionIcon, binding_playerFooter_, binding_playerIcons_, binding_playerTimebar_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only IDs checked in this method; failures inside nested binds surface as
    // their own exceptions.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
