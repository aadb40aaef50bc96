/*
 * Binds player_overlay_layout to typed fields: a RelativeLayout containing the player view, a
 * progress bar and the jump, zapping-info and error views. inflate builds the tree and passes it
 * to bind. bind resolves the five children in the order jump indicator, zapping info, error view,
 * progress bar, player view, and stops at the first one missing. The binding holds view references
 * only and adds no listeners or state of its own.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources6.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.android.player.PlayerView;

import tv.caldelio.threeready.ui.generic.player.view.JumpIndicatorView;
import tv.caldelio.threeready.ui.generic.player.view.PlayerErrorView;
import tv.caldelio.threeready.ui.generic.player.view.ZappingInfoView;

public final class PlayerOverlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final JumpIndicatorView jumpIndicator;

  @NonNull
  public final ZappingInfoView zappingInfo;

  @NonNull
  public final PlayerErrorView errorView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final PlayerView playerView;

  private PlayerOverlayBinding(@NonNull RelativeLayout root,
      @NonNull JumpIndicatorView jumpIndicator, @NonNull ZappingInfoView zappingInfo,
      @NonNull PlayerErrorView errorView, @NonNull ProgressBar progressBar,
      @NonNull PlayerView playerView) {
    this.root = root;
    this.jumpIndicator = jumpIndicator;
    this.zappingInfo = zappingInfo;
    this.errorView = errorView;
    this.progressBar = progressBar;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PlayerOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens in the next step when
    // attachToParent is true, so a caller asking to attach must pass a parent.
    View root = inflater.inflate(R.layout.player_overlay_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerOverlayBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.jump_indicator;
      // Each cast assumes the found view has the expected class; a view with the right id but
      // another type throws ClassCastException rather than the missing-view error.
      JumpIndicatorView jumpIndicator = (JumpIndicatorView) ViewBindings.findChildViewById(rootView, id);
      if (jumpIndicator != null) {
        id = R.id.zapping_info;
        ZappingInfoView zappingInfo = (ZappingInfoView) ViewBindings.findChildViewById(rootView, id);
        if (zappingInfo != null) {
          id = R.id.player_error;
          PlayerErrorView errorView = (PlayerErrorView) ViewBindings.findChildViewById(rootView, id);
          if (errorView != null) {
            id = R.id.player_progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar != null) {
              id = R.id.player_view;
              PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(rootView, id);
              if (playerView != null) {
                // The root cast can also throw ClassCastException if the layout's top element is
                // not a RelativeLayout.
                return new PlayerOverlayBinding((RelativeLayout) rootView, jumpIndicator, zappingInfo, errorView, progressBar, playerView);
              }
            }
          }
        }
      }
      // For example, if only player_view is absent, all four earlier lookups succeed and id ends
      // as R.id.player_view.
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
