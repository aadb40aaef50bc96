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

/**
 * Holds typed references to the views of one inflated layout. The root is a RelativeLayout, and
 * root and container point to the same object.
 */
public final class PlaybackControlsBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ControlsBinding channelInfo;

  @NonNull
  public final ProgressBinding progressInfo;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final FontTextView title;

  @NonNull
  public final PlaybackActionView playbackAction;

  @NonNull
  public final SeekBarBinding seekBar;

  private PlaybackControlsBinding2(@NonNull RelativeLayout root,
      @NonNull ControlsBinding channelInfo, @NonNull ProgressBinding progressInfo,
      @NonNull RelativeLayout container, @NonNull ImageView logo, @NonNull FontTextView title,
      @NonNull PlaybackActionView playbackAction, @NonNull SeekBarBinding seekBar) {
    this.root = root;
    this.channelInfo = channelInfo;
    this.progressInfo = progressInfo;
    this.container = container;
    this.logo = logo;
    this.title = title;
    this.playbackAction = playbackAction;
    this.seekBar = seekBar;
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
    // Inflated detached and added below only when attachToParent is true. Passing parent here only
    // supplies layout params. A true attachToParent needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.playback_controls_binding2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaybackControlsBinding2 bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding the ID being searched. So id must be set
    // before every lookup for the error to name the right view.
    missingId: {
      id = R.id.channel_info;
      View channelInfo = ViewBindings.findChildViewById(rootView, id);
      if (channelInfo == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before the later views are
      // checked.
      ControlsBinding channelInfoBinding = ControlsBinding.bind(channelInfo);

      id = R.id.progress_info;
      View progressInfo = ViewBindings.findChildViewById(rootView, id);
      if (progressInfo == null) {
        break missingId;
      }
      ProgressBinding progressInfoBinding = ProgressBinding.bind(progressInfo);

      // This cast runs after the first two lookups. A root of another type therefore still reports
      // a missing channelInfo or progressInfo first; otherwise it throws ClassCastException here.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.playback_action;
      PlaybackActionView playbackAction = ViewBindings.findChildViewById(rootView, id);
      if (playbackAction == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      View seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }
      SeekBarBinding seekBarBinding = SeekBarBinding.bind(seekBar);

      return new PlaybackControlsBinding2((RelativeLayout) rootView, channelInfoBinding,
          progressInfoBinding, container, logo, title, playbackAction, seekBarBinding);
    }
    // Reached only through a break. The numeric ID is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
