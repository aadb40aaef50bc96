/*
 * Inflates the player_controls layout, or binds an existing view of it, and builds a holder of
 * plain views plus three nested bindings for the channel_info, progress_info and button_row
 * sub-layouts. bind resolves children in field order, hands the included sub-layouts to their own
 * bind methods, and throws naming the first ID it cannot find.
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

public final class PlayerControlsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ControlsBinding channelInfo;

  @NonNull
  public final ProgressBinding progressInfo;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final FontTextView title;

  @NonNull
  public final PlaybackActionView playbackAction;

  /**
   * A ThumbnailDetail binding built from the view found under button_row, not that view itself.
   */
  @NonNull
  public final ThumbnailDetail buttonRow;

  private PlayerControlsBinding(@NonNull RelativeLayout root,
      @NonNull ControlsBinding channelInfo, @NonNull ProgressBinding progressInfo,
      @NonNull ImageView logo, @NonNull FontTextView title,
      @NonNull PlaybackActionView playbackAction, @NonNull ThumbnailDetail buttonRow) {
    this.root = root;
    this.channelInfo = channelInfo;
    this.progressInfo = progressInfo;
    this.logo = logo;
    this.title = title;
    this.playbackAction = playbackAction;
    this.buttonRow = buttonRow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PlayerControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens next, and a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.player_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerControlsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.channel_info;
      View channelInfo = ViewBindings.findChildViewById(rootView, id);
      if (channelInfo == null) {
        break missingId;
      }
      // Nested bindings are built as soon as their view is found, so a failure inside
      // ControlsBinding.bind comes before progress_info or any later ID is checked.
      ControlsBinding channelInfoBinding = ControlsBinding.bind(channelInfo);

      id = R.id.progress_info;
      View progressInfo = ViewBindings.findChildViewById(rootView, id);
      if (progressInfo == null) {
        break missingId;
      }
      ProgressBinding progressInfoBinding = ProgressBinding.bind(progressInfo);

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

      // The last lookup, so its ID is reported only when all five earlier views were found.
      id = R.id.button_row;
      View buttonRow = ViewBindings.findChildViewById(rootView, id);
      if (buttonRow == null) {
        break missingId;
      }
      ThumbnailDetail buttonRowBinding = ThumbnailDetail.bind(buttonRow);

      // There is no container field; the root is cast only here, after every lookup, so a root of
      // another type with all children present throws ClassCastException at this point.
      return new PlayerControlsBinding((RelativeLayout) rootView, channelInfoBinding,
          progressInfoBinding, logo, title, playbackAction, buttonRowBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
