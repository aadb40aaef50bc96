/*
 * Wraps the main_menu layout, a ConstraintLayout root holding two menu icons, a clock, a
 * horizontal grid and two images. inflate creates the root detached, adds it to the parent when
 * asked, and passes it to bind. bind checks six children by id in order and stops at the first
 * absent one with an exception naming it. contentLayout needs no lookup because it is the root
 * cast once more, so it and getRoot refer to the same view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources6.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.caldelio.threeready.ui.generic.view.FadingEdgeHorizontalGridView;
import tv.caldelio.threeready.ui.generic.view.FontClockView;
import tv.caldelio.threeready.ui.menu.view.MenuItemImageView;

public final class MainMenuBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same view as rootView, set from the cast at the top of bind.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MenuItemImageView leftMenuIcon;

  @NonNull
  public final MenuItemImageView rightMenuIcon;

  @NonNull
  public final FontClockView clockView;

  @NonNull
  public final FadingEdgeHorizontalGridView gridView;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView badgeImage;

  private MainMenuBinding2(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout,
      @NonNull MenuItemImageView leftMenuIcon, @NonNull MenuItemImageView rightMenuIcon,
      @NonNull FontClockView clockView, @NonNull FadingEdgeHorizontalGridView gridView,
      @NonNull ImageView logoImage, @NonNull ImageView badgeImage) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.leftMenuIcon = leftMenuIcon;
    this.rightMenuIcon = rightMenuIcon;
    this.clockView = clockView;
    this.gridView = gridView;
    this.logoImage = logoImage;
    this.badgeImage = badgeImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMenuBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMenuBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, so a null parent is accepted when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.main_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMenuBinding2 bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the error below can name the missing view.
    int id;
    missingId: {
      // This cast runs before any lookup; if the root is not a ConstraintLayout it throws
      // ClassCastException and id is never read.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.left_menu_icon;
      MenuItemImageView leftMenuIcon = (MenuItemImageView) ViewBindings.findChildViewById(rootView, id);
      if (leftMenuIcon == null) {
        break missingId;
      }

      id = R.id.right_menu_icon;
      MenuItemImageView rightMenuIcon = (MenuItemImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightMenuIcon == null) {
        break missingId;
      }

      id = R.id.clock_view;
      FontClockView clockView = (FontClockView) ViewBindings.findChildViewById(rootView, id);
      if (clockView == null) {
        break missingId;
      }

      id = R.id.grid_view;
      // The cast assumes the grid_view entry is a FadingEdgeHorizontalGridView; any other type
      // throws ClassCastException rather than the missing-view error.
      FadingEdgeHorizontalGridView gridView = (FadingEdgeHorizontalGridView) ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.logo_image;
      ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      // The id name differs from the field name: the badgeImage field is filled from the
      // menu_badge_image entry.
      id = R.id.menu_badge_image;
      ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      return new MainMenuBinding2((ConstraintLayout) rootView, contentLayout, leftMenuIcon,
          rightMenuIcon, clockView, gridView, logoImage, badgeImage);
    }
    // id holds whichever lookup broke out of the block. For example, a missing clock view puts the
    // resource name of R.id.clock_view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
