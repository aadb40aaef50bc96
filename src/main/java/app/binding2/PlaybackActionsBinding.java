/*
 * Binds the playback_actions layout and nests a second binding for an included trick-play section.
 * bind finds the action view, then the view carrying the trick_play_actions ID, and hands that
 * view to TrickPlayBinding.bind, so the nested children are resolved by that class. The outer
 * binding is built only after both steps return.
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
import tv.caldelio.threeready.ui.generic.view.PlaybackActionView;

public final class PlaybackActionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PlaybackActionView actionView;

  /**
   * A nested binding for the trick-play subtree, not a view; its root is reached through its own
   * getRoot().
   */
  @NonNull
  public final TrickPlayBinding actions;

  private PlaybackActionsBinding(@NonNull RelativeLayout rootView,
      @NonNull PlaybackActionView actionView, @NonNull TrickPlayBinding actions) {
    this.rootView = rootView;
    this.actionView = actionView;
    this.actions = actions;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaybackActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaybackActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.playback_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaybackActionsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.action_view;
      PlaybackActionView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.trick_play_actions;
      // Typed as a plain View because only its presence is checked here; the typed children come
      // from TrickPlayBinding.
      View actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }

      // Runs only after the null check above, so TrickPlayBinding.bind receives a non-null view.
      TrickPlayBinding binding_actions = TrickPlayBinding.bind(actions);

      return new PlaybackActionsBinding((RelativeLayout) rootView, actionView, binding_actions);
    }
    // Only the two lookups in this method set id, so this message names action_view or
    // trick_play_actions; anything raised inside TrickPlayBinding.bind is not caught here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
