/*
 * Binds the player_icon layout, which is inflated straight into a required parent, so the parent
 * itself becomes the root and the holder exposes its icon and label views.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.R;
import tv.caldelio.threeready.ui.generic.view.FontTextView;
import tv.caldelio.threeready.ui.tv.view.PlayerIconView;

public final class PlayerIconBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final PlayerIconView icon;

  @NonNull
  public final FontTextView label;

  private PlayerIconBinding(@NonNull View root, @NonNull PlayerIconView icon,
      @NonNull FontTextView label) {
    this.root = root;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static PlayerIconBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked up front so a null parent fails with the message parent before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, and bind then searches parent, so
    // getRoot returns parent rather than the inflated layout.
    inflater.inflate(R.layout.player_icon, parent);
    return bind(parent);
  }

  @NonNull
  public static PlayerIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      PlayerIconView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      FontTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // rootView is stored with no cast, so any View serves as root as long as both IDs are found
      // below it.
      return new PlayerIconBinding(rootView, icon, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
