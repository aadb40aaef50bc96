/*
 * Holds typed references to the six child views of the clock_grid layout, which is inflated
 * straight into a caller's parent instead of getting a root of its own. inflateInto adds the
 * layout's children to that parent and then calls bind on the parent, so the parent becomes
 * rootView. bind looks up each child by ID and builds the binding only if every one is found;
 * otherwise it throws with the missing ID's resource name.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.leanback.widget.HorizontalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.R;
import tv.caldelio.threeready.ui.generic.view.FontClockView;
import tv.caldelio.threeready.ui.generic.view.FontTextView;

public final class ClockGridBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FontClockView clockView;

  @NonNull
  public final HorizontalGridView gridView;

  @NonNull
  public final View headerView;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final FontTextView titleView;

  private ClockGridBinding(@NonNull View rootView, @NonNull HorizontalGridView gridView,
      @NonNull View headerView, @NonNull FontClockView clockView, @NonNull ImageView logoView,
      @NonNull RelativeLayout infoLayout, @NonNull FontTextView titleView) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.headerView = headerView;
    this.clockView = clockView;
    this.logoView = logoView;
    this.infoLayout = infoLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ClockGridBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each step stores its ID in id before searching, so a break leaves id naming
    // the first view not found. Later lookups are skipped once one misses.
    missingId: {
      id = R.id.clock_grid_list;
      HorizontalGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.clock_grid_header;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.clock_grid_clock;
      FontClockView clockView = ViewBindings.findChildViewById(rootView, id);
      if (clockView == null) {
        break missingId;
      }

      id = R.id.clock_grid_logo;
      ImageView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.clock_grid_info;
      RelativeLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.clock_grid_title;
      FontTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ClockGridBinding(rootView, gridView, headerView, clockView, logoView, infoLayout,
          titleView);
    }
    // Reached only by a break. The message uses the resource name of the ID still held in id, so a
    // missing logo view reports the name for clock_grid_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ClockGridBinding inflateInto(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // With a parent and no attach flag, inflate adds the layout's views to parent, which is why
    // bind searches parent itself rather than a new root.
    inflater.inflate(R.layout.clock_grid, parent);
    return bind(parent);
  }
}
