/*
 * Binds the playback layout: a RelativeLayout root holding three plain child views and three
 * included sub-layouts that are bound through their own binding classes. bind finds each child by
 * ID in a fixed order, wraps included containers by calling the nested bind methods, and builds
 * the binding only when every lookup succeeds. The inflate methods create the layout detached and
 * then bind its new root.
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

public final class PlaybackBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView titleView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final PlaybackActionView actionView;

  @NonNull
  public final ContentMarkersBinding progressBinding;

  @NonNull
  public final RecordingPlayerBinding buttonBinding;

  @NonNull
  public final PlayerControlsBinding2 controlsBinding;

  /**
   * Takes the controls and progress bindings first, matching the order bind resolves them in
   * rather than the field order.
   */
  private PlaybackBinding2(@NonNull RelativeLayout rootView,
      @NonNull PlayerControlsBinding2 controlsBinding,
      @NonNull ContentMarkersBinding progressBinding, @NonNull ImageView imageView,
      @NonNull FontTextView titleView, @NonNull PlaybackActionView actionView,
      @NonNull RecordingPlayerBinding buttonBinding) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.imageView = imageView;
    this.actionView = actionView;
    this.progressBinding = progressBinding;
    this.buttonBinding = buttonBinding;
    this.controlsBinding = controlsBinding;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaybackBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.playback_controls;
      // Only the container view is found here; its own children are resolved by
      // PlayerControlsBinding2.bind on that container.
      View v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }
      PlayerControlsBinding2 controlsBinding = PlayerControlsBinding2.bind(v);

      id = R.id.playback_progress;
      View w = ViewBindings.findChildViewById(rootView, id);
      if (w == null) {
        break missingId;
      }
      ContentMarkersBinding progressBinding = ContentMarkersBinding.bind(w);

      id = R.id.playback_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.playback_title;
      FontTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.playback_action;
      PlaybackActionView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.playback_buttons;
      View s = ViewBindings.findChildViewById(rootView, id);
      if (s == null) {
        break missingId;
      }
      // The buttons sub-layout is bound last. Up to this point id tracks each lookup, so a break
      // reports the right resource name.
      RecordingPlayerBinding buttonBinding = RecordingPlayerBinding.bind(s);

      // The cast to RelativeLayout happens only after all children are found, so a wrong root type
      // surfaces as ClassCastException rather than as the missing-view error.
      return new PlaybackBinding2((RelativeLayout) rootView, controlsBinding, progressBinding,
          imageView, titleView, actionView, buttonBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PlaybackBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaybackBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout's own root. It is added to parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.playback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
