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

/**
 * Binding for the replay_player_controls layout. Once bind returns, every view field is non-null,
 * so callers need no null checks.
 */
public final class ReplayPlayerControlsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView titleText;

  @NonNull
  public final FontTextView subtitleText;

  @NonNull
  public final ReplayPlayerSeekBar seekBar;

  @NonNull
  public final RelativeLayout contentLayout;

  private ReplayPlayerControlsBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView titleText, @NonNull FontTextView subtitleText,
      @NonNull ReplayPlayerSeekBar seekBar, @NonNull RelativeLayout contentLayout) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.seekBar = seekBar;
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

  @NonNull
  public static ReplayPlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout params. Attaching is left to the next step, so
    // bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.replay_player_controls, parent, false);
    // With attachToParent true and a null parent, this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReplayPlayerControlsBinding bind(@NonNull View rootView) {
    int id;
    // id is set again before each lookup. On a break it names the first missing view in lookup
    // order, so title is reported before subtitle or seek bar.
    missingId: {
      id = R.id.replay_title_text;
      FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.replay_subtitle_text;
      FontTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.replay_seek_bar;
      ReplayPlayerSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // contentLayout is the root itself, not a child lookup. A root that is not a RelativeLayout
      // fails here with ClassCastException, only after all three child checks pass.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      return new ReplayPlayerControlsBinding((RelativeLayout) rootView, titleText, subtitleText,
          seekBar, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
