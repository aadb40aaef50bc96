/*
 * Binds a grid layout whose views are inflated straight into a caller-supplied parent, which then
 * serves as the binding's root. inflate fills the parent and bind finds the ChannelZapperGridView
 * inside it, so the binding wraps the parent rather than a root of its own.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.R;

import tv.caldelio.threeready.ui.epg.view.ChannelZapperGridView;

public final class ChannelZapperGridBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ChannelZapperGridView channelZapperGrid;

  private ChannelZapperGridBinding(@NonNull View rootView,
      @NonNull ChannelZapperGridView channelZapperGrid) {
    this.rootView = rootView;
    this.channelZapperGrid = channelZapperGrid;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelZapperGridBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, the inflater adds the content to parent, so bind
    // can find the grid there.
    inflater.inflate(R.layout.channel_zapper_grid, parent);
    return bind(parent);
  }

  @NonNull
  public static ChannelZapperGridBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.channel_zapper_grid;
      ChannelZapperGridView channelZapperGrid = ViewBindings.findChildViewById(rootView, id);
      if (channelZapperGrid == null) {
        break missingId;
      }

      return new ChannelZapperGridBinding(rootView, channelZapperGrid);
    }
    // Reached only through the break, with id still naming the grid view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
