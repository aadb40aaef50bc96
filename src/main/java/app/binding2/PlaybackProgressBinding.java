/*
 * Binds the playback_progress layout: two time labels and a seek bar inside a RelativeLayout root
 * that is also exposed as container. Both inflate paths end in bind, which requires the three
 * children and casts the root. The resulting binding gives fixed references to those views.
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
import tv.caldelio.threeready.ui.tv.view.TrickPlaySeekBar;

public final class PlaybackProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView startTime;

  @NonNull
  public final FontTextView endTime;

  @NonNull
  public final TrickPlaySeekBar seekBar;

  /**
   * The root itself, assigned without a lookup; the same object as getRoot().
   */
  @NonNull
  public final RelativeLayout container;

  private PlaybackProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView startTime, @NonNull FontTextView endTime,
      @NonNull TrickPlaySeekBar seekBar, @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.startTime = startTime;
    this.endTime = endTime;
    this.seekBar = seekBar;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaybackProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tree comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaybackProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; the addView below attaches, and a null parent with
    // attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.playback_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaybackProgressBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    // Checks run start_time, end_time, seek_bar. For example, with end_time missing, seek_bar is
    // never looked up and the message names end_time.
    missingId: {
      id = R.id.start_time;
      FontTextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.end_time;
      FontTextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      TrickPlaySeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // The cast comes after all lookups succeed, so a wrong root type surfaces as
      // ClassCastException instead of the missing-view error.
      RelativeLayout container = (RelativeLayout) rootView;

      return new PlaybackProgressBinding((RelativeLayout) rootView, startTime, endTime, seekBar,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
