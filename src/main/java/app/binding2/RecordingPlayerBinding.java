/*
 * Wraps the recording player layout: start and end time labels and a RecordingPlayerSeekBar inside
 * a RelativeLayout root. bind looks up the three children in order and throws with the first
 * missing id; the root, cast to RelativeLayout, is returned both by getRoot and as container, so
 * the two refer to the same object.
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
import tv.caldelio.threeready.ui.tv.view.RecordingPlayerSeekBar;

public final class RecordingPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView recordingStartTime;

  @NonNull
  public final FontTextView recordingEndTime;

  @NonNull
  public final RecordingPlayerSeekBar recordingSeekBar;

  /**
   * Same instance as the root view, not a separate child found by id; changes made through it
   * apply to the whole player layout.
   */
  @NonNull
  public final RelativeLayout container;

  private RecordingPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView recordingStartTime, @NonNull FontTextView recordingEndTime,
      @NonNull RecordingPlayerSeekBar recordingSeekBar, @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.recordingStartTime = recordingStartTime;
    this.recordingEndTime = recordingEndTime;
    this.recordingSeekBar = recordingSeekBar;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordingPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordingPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recording_player, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordingPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Only three ids are searched, start time, end time and seek bar, in that order; container
    // needs no lookup.
    missingId: {
      id = R.id.recording_start_time;
      FontTextView recordingStartTime = ViewBindings.findChildViewById(rootView, id);
      if (recordingStartTime == null) {
        break missingId;
      }

      id = R.id.recording_end_time;
      FontTextView recordingEndTime = ViewBindings.findChildViewById(rootView, id);
      if (recordingEndTime == null) {
        break missingId;
      }

      id = R.id.recording_seek_bar;
      RecordingPlayerSeekBar recordingSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (recordingSeekBar == null) {
        break missingId;
      }

      // The root layout itself is exposed as the container.
      RelativeLayout container = (RelativeLayout) rootView;

      // A root that is not a RelativeLayout throws ClassCastException at the earlier cast, before
      // any binding is made.
      return new RecordingPlayerBinding((RelativeLayout) rootView, recordingStartTime,
          recordingEndTime, recordingSeekBar, container);
    }
    // Reached only through a break, so id names whichever of the three views was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
