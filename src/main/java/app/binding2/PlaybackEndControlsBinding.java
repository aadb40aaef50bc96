/*
 * Wraps the playback_end_controls layout in a ViewBinding whose only member is the layout's root,
 * a PlayerButtonContainer. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up no children and only casts the root, so the layout's root element must stay a
 * PlayerButtonContainer.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.R;
import tv.caldelio.threeready.ui.generic.player.view.PlayerButtonContainer;

/**
 * Binds playback_end_controls, the button row at the end of playback_controls3.
 */
public final class PlaybackEndControlsBinding implements ViewBinding {
  @NonNull
  private final PlayerButtonContainer root;

  private PlaybackEndControlsBinding(@NonNull PlayerButtonContainer root) {
    this.root = root;
  }

  @Override
  @NonNull
  public PlayerButtonContainer getRoot() {
    return root;
  }

  @NonNull
  public static PlaybackEndControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaybackEndControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the inflated root rather than parent, while
    // parent, when given, still supplies the layout params. Attaching is done by hand below, so
    // bind always receives the root.
    View root = inflater.inflate(R.layout.playback_end_controls, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaybackEndControlsBinding bind(@NonNull View rootView) {
    // A rootView of any other class makes this cast throw ClassCastException.
    return new PlaybackEndControlsBinding((PlayerButtonContainer) rootView);
  }
}
