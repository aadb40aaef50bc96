/*
 * Collects the seven child views of the guide_grid layout into final fields. inflateInto merges
 * the layout into a caller-supplied parent and then runs bind on that parent, so rootView is the
 * parent itself. bind searches the IDs in a fixed order and succeeds only when every one resolves;
 * otherwise it throws NullPointerException naming the missing resource.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.R;
import tv.caldelio.threeready.ui.epg.view.FastScrollingView;
import tv.caldelio.threeready.ui.epg.view.MiniExpandableProgramGuideGridView;
import tv.caldelio.threeready.ui.generic.view.FontClockView;
import tv.caldelio.threeready.ui.generic.view.FontTextView;

public final class GuideGridBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FastScrollingView scrollingView;

  @NonNull
  public final AppCompatImageView badgeView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final FontTextView titleView;

  @NonNull
  public final FontTextView subtitleView;

  @NonNull
  public final FontClockView clockView;

  @NonNull
  public final MiniExpandableProgramGuideGridView gridView;

  /**
   * Parameter order differs from field order. bind passes views in the order it finds them, clock
   * first and subtitle last, so reordering arguments of the same type would compile but swap
   * views.
   */
  private GuideGridBinding(@NonNull View rootView, @NonNull FontClockView clockView,
      @NonNull FastScrollingView scrollingView, @NonNull AppCompatImageView iconView,
      @NonNull AppCompatImageView badgeView, @NonNull FontTextView titleView,
      @NonNull MiniExpandableProgramGuideGridView gridView, @NonNull FontTextView subtitleView) {
    this.rootView = rootView;
    this.scrollingView = scrollingView;
    this.badgeView = badgeView;
    this.iconView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.clockView = clockView;
    this.gridView = gridView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideGridBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that, on a break out of this block, it still holds the
    // ID of the first absent view. Views after a miss are not searched.
    missingId: {
      id = R.id.guide_clock;
      FontClockView clockView = ViewBindings.findChildViewById(rootView, id);
      if (clockView == null) {
        break missingId;
      }

      id = R.id.guide_fast_scroll;
      FastScrollingView scrollingView = ViewBindings.findChildViewById(rootView, id);
      if (scrollingView == null) {
        break missingId;
      }

      id = R.id.guide_icon;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.guide_badge;
      AppCompatImageView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.guide_title;
      FontTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.guide_grid;
      MiniExpandableProgramGuideGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.guide_subtitle;
      FontTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      return new GuideGridBinding(rootView, clockView, scrollingView, iconView, badgeView,
          titleView, gridView, subtitleView);
    }
    // The resource name is looked up only after a failure, keeping resource calls off the success
    // path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GuideGridBinding inflateInto(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check because @NonNull is not enforced at runtime; a null parent fails here with
    // the parameter name instead of inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // Inflating with a parent and the default attach behaviour adds the layout's contents to
    // parent, which is why bind(parent) can then find the IDs.
    inflater.inflate(R.layout.guide_grid, parent);
    return bind(parent);
  }
}
