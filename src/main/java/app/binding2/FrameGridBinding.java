/*
 * Binds the frame_grid layout for callers that either inflate it or already hold its root view. It
 * gives typed access to a progress container, a title, left and right panes with their own titles,
 * and a back image. Each inflate path hands the new root to bind, which runs the lookups in a
 * fixed order, stops at the first that returns null and throws with that view's resource name. On
 * success every field is non-null, so callers need no null checks after construction.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources6.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.caldelio.threeready.ui.generic.view.FontTextView;

/**
 * Binding for frame_grid, the two-pane settings layout. container is the root itself, and seven children are required.
 */
public final class FrameGridBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same FrameLayout as rootView; bind takes it by casting the root, not by a lookup.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final FontTextView settingsTitle;

  @NonNull
  public final FrameLayout settingsLeftPane;

  @NonNull
  public final FrameLayout settingsRightPane;

  @NonNull
  public final FontTextView settingsLeftPaneTitle;

  @NonNull
  public final FontTextView settingsRightPaneTitle;

  @NonNull
  public final ImageView twoPaneSettingsBackBtn;

  private FrameGridBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull FrameLayout progressContainer, @NonNull FontTextView settingsTitle,
      @NonNull FrameLayout settingsLeftPane, @NonNull FrameLayout settingsRightPane,
      @NonNull FontTextView settingsLeftPaneTitle, @NonNull FontTextView settingsRightPaneTitle,
      @NonNull ImageView twoPaneSettingsBackBtn) {
    this.rootView = rootView;
    this.container = container;
    this.progressContainer = progressContainer;
    this.settingsTitle = settingsTitle;
    this.settingsLeftPane = settingsLeftPane;
    this.settingsRightPane = settingsRightPane;
    this.settingsLeftPaneTitle = settingsLeftPaneTitle;
    this.settingsRightPaneTitle = settingsRightPaneTitle;
    this.twoPaneSettingsBackBtn = twoPaneSettingsBackBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is false the parent may be null and only informs the inflater. When it is
   * true the parent must be non-null, because addView is called on it after inflation rather than
   * by the inflater.
   */
  @NonNull
  public static FrameGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frame_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go through ViewBindings.findChildViewById, which searches the root's descendants. An
   * id placed on the root itself would therefore not satisfy any of these checks.
   */
  @NonNull
  public static FrameGridBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting first means a root that is not a FrameLayout fails with ClassCastException before
      // any missing-view report.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.grid_progress_container;
      FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.settings_title;
      FontTextView settingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsTitle == null) {
        break missingId;
      }

      id = R.id.settings_left_pane;
      FrameLayout settingsLeftPane = ViewBindings.findChildViewById(rootView, id);
      if (settingsLeftPane == null) {
        break missingId;
      }

      id = R.id.settings_right_pane;
      FrameLayout settingsRightPane = ViewBindings.findChildViewById(rootView, id);
      if (settingsRightPane == null) {
        break missingId;
      }

      id = R.id.settings_left_pane_title;
      FontTextView settingsLeftPaneTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsLeftPaneTitle == null) {
        break missingId;
      }

      id = R.id.settings_right_pane_title;
      FontTextView settingsRightPaneTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsRightPaneTitle == null) {
        break missingId;
      }

      id = R.id.two_pane_settings_back_btn;
      ImageView twoPaneSettingsBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (twoPaneSettingsBackBtn == null) {
        break missingId;
      }

      // rootView and container receive the same object, so getRoot() == container holds for every
      // bound instance.
      return new FrameGridBinding((FrameLayout) rootView, container, progressContainer, settingsTitle,
          settingsLeftPane, settingsRightPane, settingsLeftPaneTitle, settingsRightPaneTitle, twoPaneSettingsBackBtn);
    }
    // Resolves the id recorded before the failed lookup. For example, a missing
    // settings_left_pane is named even if two_pane_settings_back_btn is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
