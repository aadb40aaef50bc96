/*
 * Inflates the seek_bar layout, or binds an existing view of it, and holds its played-time and
 * left-time labels, the seek bar and the RelativeLayout root. PlaybackControlsBinding2 also calls
 * bind on an included copy of this layout, so the same lookup rules apply there.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.R;
import tv.caldelio.threeready.ui.generic.view.FontTextView;
import tv.caldelio.threeready.ui.tv.view.LivePlayerSeekBar;

public final class SeekBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final FontTextView playerPlayedTime;

  @NonNull
  public final FontTextView playerLeftTime;

  @NonNull
  public final LivePlayerSeekBar playerSeekBar;

  /**
   * The same object as root, exposed under its own name.
   */
  @NonNull
  public final RelativeLayout container;

  private SeekBarBinding(@NonNull RelativeLayout root, @NonNull FontTextView playerPlayedTime,
      @NonNull FontTextView playerLeftTime, @NonNull LivePlayerSeekBar playerSeekBar,
      @NonNull RelativeLayout container) {
    this.root = root;
    this.playerPlayedTime = playerPlayedTime;
    this.playerLeftTime = playerLeftTime;
    this.playerSeekBar = playerSeekBar;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static SeekBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; attaching is done afterwards and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.seek_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeekBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // All three lookups run before the root is cast, so a missing child is reported by ID even
      // when the root has the wrong type.
      id = R.id.player_played_time;
      FontTextView playerPlayedTime = ViewBindings.findChildViewById(rootView, id);
      if (playerPlayedTime == null) {
        break missingId;
      }

      id = R.id.player_left_time;
      FontTextView playerLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (playerLeftTime == null) {
        break missingId;
      }

      id = R.id.player_seek_bar;
      LivePlayerSeekBar playerSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (playerSeekBar == null) {
        break missingId;
      }

      // Cast after the lookups; with all three children found, a root that is not a RelativeLayout
      // throws ClassCastException here.
      RelativeLayout container = (RelativeLayout) rootView;

      return new SeekBarBinding((RelativeLayout) rootView, playerPlayedTime, playerLeftTime, playerSeekBar, container);
    }
    // For example, a layout lacking only player_left_time leaves id at that value, and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
