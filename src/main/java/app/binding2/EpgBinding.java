package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.R;
import tv.caldelio.threeready.ui.generic.view.FontTextView;
import tv.caldelio.threeready.ui.gridepg.grid.view.EpgView;

/**
 * Binds the epg layout: an EpgView plus five text labels, a status label and a progress frame, all
 * under a FrameLayout root. All eight children are required.
 */
public final class EpgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final EpgView epgView;

  @NonNull
  public final FontTextView channelName;

  @NonNull
  public final FontTextView programTitle;

  @NonNull
  public final FontTextView startTime;

  @NonNull
  public final FontTextView endTime;

  @NonNull
  public final FontTextView durationText;

  @NonNull
  public final FontTextView statusText;

  @NonNull
  public final FrameLayout progressContainer;

  private EpgBinding(@NonNull FrameLayout root, @NonNull EpgView epgView,
      @NonNull FontTextView channelName, @NonNull FontTextView programTitle,
      @NonNull FontTextView startTime, @NonNull FontTextView endTime,
      @NonNull FontTextView durationText, @NonNull FontTextView statusText,
      @NonNull FrameLayout progressContainer) {
    this.root = root;
    this.epgView = epgView;
    this.channelName = channelName;
    this.programTitle = programTitle;
    this.startTime = startTime;
    this.endTime = endTime;
    this.durationText = durationText;
    this.statusText = statusText;
    this.progressContainer = progressContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static EpgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating detached means the parent only supplies layout params and the returned view is the
    // layout root. With attachToParent true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.epg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpgBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run in field order. The first null one breaks out of the block, leaving id on
    // the missing view's ID, and views after it are never looked up.
    missingId: {
      id = R.id.epg_view;
      EpgView epgView = ViewBindings.findChildViewById(rootView, id);
      if (epgView == null) {
        break missingId;
      }

      id = R.id.epg_channel_name;
      FontTextView channelName = ViewBindings.findChildViewById(rootView, id);
      if (channelName == null) {
        break missingId;
      }

      id = R.id.epg_program_title;
      FontTextView programTitle = ViewBindings.findChildViewById(rootView, id);
      if (programTitle == null) {
        break missingId;
      }

      id = R.id.epg_start_time;
      FontTextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.epg_end_time;
      FontTextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.epg_duration_text;
      FontTextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.epg_status_text;
      FontTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.epg_progress_container;
      FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a FrameLayout.
      return new EpgBinding((FrameLayout) rootView, epgView, channelName, programTitle, startTime,
          endTime, durationText, statusText, progressContainer);
    }
    // The resource name, not the raw integer ID, goes into the exception message so the missing
    // view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
