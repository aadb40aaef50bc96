/*
 * Wraps the player info layout, a RelativeLayout holding a title, divider, icon and subtitle. The
 * inflate overloads create the root and pass it to bind, which finds the four children by id,
 * reports the first missing one by its resource name, and otherwise returns a binding holding all
 * of them.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.R;

import tv.caldelio.threeready.ui.generic.view.FontTextView;

public final class PlayerInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView infoTitle;

  @NonNull
  public final View infoDivider;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final FontTextView infoSubtitle;

  private PlayerInfoBinding(@NonNull RelativeLayout rootView, @NonNull FontTextView infoTitle,
      @NonNull View infoDivider, @NonNull ImageView infoIcon, @NonNull FontTextView infoSubtitle) {
    this.rootView = rootView;
    this.infoTitle = infoTitle;
    this.infoDivider = infoDivider;
    this.infoIcon = infoIcon;
    this.infoSubtitle = infoSubtitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater give the root the parent's layout
    // params; the attach itself is done by addView just after.
    View root = inflater.inflate(R.layout.player_info, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run title, divider, icon, subtitle; id is updated before each, so a break leaves it
    // naming the view that failed.
    missingId: {
      id = R.id.info_title;
      FontTextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.info_divider;
      // The divider is looked up as a plain View, so any view type under that id is accepted.
      View infoDivider = ViewBindings.findChildViewById(rootView, id);
      if (infoDivider == null) {
        break missingId;
      }

      id = R.id.info_icon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.info_subtitle;
      FontTextView infoSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (infoSubtitle == null) {
        break missingId;
      }

      // Casting rootView means bind accepts only a RelativeLayout root.
      return new PlayerInfoBinding((RelativeLayout) rootView, infoTitle, infoDivider, infoIcon,
          infoSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
