/*
 * Inflates or binds replay_player_controls and exposes its played-time and time-left text views, a
 * ReplayPlayerSeekBar and the RelativeLayout root. bind finds the three children by id and throws
 * a NullPointerException naming the first one absent; otherwise it builds the binding. The root
 * fills both rootView and contentLayout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources6.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.caldelio.threeready.ui.generic.view.FontTextView;
import tv.caldelio.threeready.ui.tv.view.ReplayPlayerSeekBar;

public final class ReplayPlayerControlsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView playerPlayedTime;

  @NonNull
  public final FontTextView playerLeftTime;

  @NonNull
  public final ReplayPlayerSeekBar playerSeekBar;

  /**
   * This is not a separate child: bind assigns the root itself, so contentLayout and getRoot()
   * return one object.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  private ReplayPlayerControlsBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView playerPlayedTime, @NonNull FontTextView playerLeftTime,
      @NonNull ReplayPlayerSeekBar playerSeekBar, @NonNull RelativeLayout contentLayout) {
    this.rootView = rootView;
    this.playerPlayedTime = playerPlayedTime;
    this.playerLeftTime = playerLeftTime;
    this.playerSeekBar = playerSeekBar;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplayPlayerControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives parent only for layout params. When attachToParent is true, addView on
   * parent does the attaching, so parent must be non-null.
   */
  @NonNull
  public static ReplayPlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.replay_player_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReplayPlayerControlsBinding bind(@NonNull View rootView) {
    int id;
    // id is set again before each lookup. On a break it names the first missing view in lookup
    // order, so played time is reported before time left or seek bar.
    missingId: {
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
      ReplayPlayerSeekBar playerSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (playerSeekBar == null) {
        break missingId;
      }

      // The cast comes after all three lookups succeed, so a missing child is reported before a
      // root of another type raises ClassCastException.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      return new ReplayPlayerControlsBinding((RelativeLayout) rootView, playerPlayedTime, playerLeftTime,
          playerSeekBar, contentLayout);
    }
    // This resource-name lookup runs only on the failure path, after a break has left id set to
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
