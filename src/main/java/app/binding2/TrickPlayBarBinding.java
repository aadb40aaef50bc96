/*
 * Binds the trick play bar layout: two text views and a TrickPlaySeekBar under a RelativeLayout
 * root, which also serves as the container field. inflate creates the layout, optionally adds it
 * to a parent and calls bind. bind finds the three children in order and either returns a holder
 * with all of them or throws a NullPointerException naming the first id it could not find.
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
import tv.caldelio.threeready.ui.tv.view.TrickPlaySeekBar;

public final class TrickPlayBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final FontTextView primaryText;

  @NonNull
  public final FontTextView secondaryText;

  @NonNull
  public final TrickPlaySeekBar seekBar;

  @NonNull
  public final RelativeLayout container;

  private TrickPlayBarBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView primaryText, @NonNull FontTextView secondaryText,
      @NonNull TrickPlaySeekBar seekBar, @NonNull RelativeLayout container) {
    this.root = rootView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.seekBar = seekBar;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static TrickPlayBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrickPlayBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned; adding it to parent afterwards
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.trick_play_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrickPlayBarBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its id.
    int id;
    missingId: {
      // On a break, id still holds the id just tried; with only trickPlaySeekBar absent, both text
      // lookups pass and the message names trickPlaySeekBar.
      id = R.id.trickPlayPrimaryText;
      FontTextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.trickPlaySecondaryText;
      FontTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.trickPlaySeekBar;
      TrickPlaySeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // Cast only after all three children are found, so a root of the wrong type fails with
      // ClassCastException rather than the missing-view message.
      RelativeLayout container = (RelativeLayout) rootView;

      return new TrickPlayBarBinding((RelativeLayout) rootView, primaryText, secondaryText, seekBar,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
