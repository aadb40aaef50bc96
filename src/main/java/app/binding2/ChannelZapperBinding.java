/*
 * Binds the channel_zapper layout to a parent view group. inflateInto adds the layout's views
 * directly into the given parent, and then bind looks up the single required grid by id under that
 * parent. The binding's root is therefore the parent itself, not a view created by inflation, and
 * the grid field is the only child it exposes.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.resources6.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.caldelio.threeready.ui.epg.view.ChannelZapperGridView;

public final class ChannelZapperBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ChannelZapperGridView zapperGrid;

  private ChannelZapperBinding(@NonNull View rootView,
      @NonNull ChannelZapperGridView zapperGrid) {
    this.rootView = rootView;
    this.zapperGrid = zapperGrid;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelZapperBinding inflateInto(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches the inflated content to parent, so the views already
    // belong to parent before bind runs and no addView is needed.
    inflater.inflate(R.layout.channel_zapper, parent);
    return bind(parent);
  }

  @NonNull
  public static ChannelZapperBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.zapper_grid;
      ChannelZapperGridView zapperGrid = (ChannelZapperGridView) ViewBindings.findChildViewById(rootView, id);
      if (zapperGrid == null) {
        break missingId;
      }

      return new ChannelZapperBinding(rootView, zapperGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
