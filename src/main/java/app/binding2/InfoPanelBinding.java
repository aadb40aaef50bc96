/*
 * Gives typed access to the info panel's LinearLayout and its two text views. Whether built by
 * inflate or by bind on an existing tree, the binding is created only after all three children are
 * found; otherwise bind throws and returns nothing.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources6.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.caldelio.threeready.ui.generic.view.FontTextView;

/**
 * Binds info_panel_layout; the root must be a RelativeLayout. layout, title and subtitle are all required
 * children.
 */
public final class InfoPanelBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; stored after the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final FontTextView title;

  @NonNull
  public final FontTextView subtitle;

  private InfoPanelBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout layout,
      @NonNull FontTextView title, @NonNull FontTextView subtitle) {
    this.rootView = rootView;
    this.layout = layout;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the inflater from adding the view, so the addView below is the single
    // place it joins the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.info_panel_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoPanelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    // id is reassigned before each lookup so that, after a break, it names the absent view. If the
    // title is missing, the subtitle lookup is never reached.
    missingId: {
      id = R.id.info_panel_layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.info_panel_title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The subtitle ID is the same constant used by DetailsGridBinding and OverlayBinding; here
      // it is searched for only under this rootView.
      id = R.id.subtitle;
      FontTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The RelativeLayout cast comes last, so a wrong root type surfaces only after all three
      // children are found.
      return new InfoPanelBinding((RelativeLayout) rootView, layout, title, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
