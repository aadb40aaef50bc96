/*
 * Binds the zapper_guide layout, inflated directly into a caller's parent, and exposes the
 * ChannelZapperView and FastScrollingProgramGuideView found beneath it. bind looks up the zapper
 * first and the guide second, and throws a NullPointerException naming the first absent id. The
 * parent passed to inflate becomes the root that getRoot returns.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.R;
import tv.caldelio.threeready.ui.epg.view.ChannelZapperView;
import tv.caldelio.threeready.ui.epg.view.FastScrollingProgramGuideView;

public final class ZapperGuideBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FastScrollingProgramGuideView programGuide;

  @NonNull
  public final ChannelZapperView zapper;

  private ZapperGuideBinding(@NonNull View rootView,
      @NonNull FastScrollingProgramGuideView programGuide, @NonNull ChannelZapperView zapper) {
    this.rootView = rootView;
    this.programGuide = programGuide;
    this.zapper = zapper;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZapperGuideBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This runtime null check backs up @NonNull and fails with the message "parent" before
    // anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.zapper_guide, parent);
    return bind(parent);
  }

  @NonNull
  public static ZapperGuideBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so the error names the missing one.
    int id;
    missingId: {
      // Because the zapper is looked up first, a layout missing both views reports channel_zapper.
      id = R.id.channel_zapper;
      ChannelZapperView zapper = ViewBindings.findChildViewById(rootView, id);
      if (zapper == null) {
        break missingId;
      }

      id = R.id.program_guide;
      FastScrollingProgramGuideView programGuide = ViewBindings.findChildViewById(rootView, id);
      if (programGuide == null) {
        break missingId;
      }

      // The arguments put programGuide before zapper, the reverse of lookup order. The two have
      // distinct types, so swapping them would not compile.
      return new ZapperGuideBinding(rootView, programGuide, zapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
