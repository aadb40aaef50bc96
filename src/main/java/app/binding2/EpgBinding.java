/*
 * Binds the epg layout, which holds a grid view, a channel name, a program title, four time labels
 * and a progress container, to final fields. The inflate overloads create the layout and delegate
 * to bind. bind finds every child by id in declaration order and requires all of them. The first
 * absent one causes a NullPointerException carrying that id's resource name. Callers read the
 * public fields after binding; the root is reachable only through getRoot.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.R;
import tv.caldelio.threeready.ui.generic.view.FontTextView;
import tv.caldelio.threeready.ui.gridepg.grid.view.EpgView;

public final class EpgBinding implements ViewBinding {
  /**
   * Root of the layout as a FrameLayout. bind obtains it by casting rootView, not by an id lookup.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final EpgView epgView;

  @NonNull
  public final FontTextView channelName;

  @NonNull
  public final FontTextView programTitle;

  /**
   * The four time labels are separate required fields. bind fails unless all four ids are present,
   * even if a screen uses fewer.
   */
  @NonNull
  public final FontTextView layoutEpgBrowserViewTextViewTime1;

  @NonNull
  public final FontTextView layoutEpgBrowserViewTextViewTime2;

  @NonNull
  public final FontTextView layoutEpgBrowserViewTextViewTime3;

  @NonNull
  public final FontTextView layoutEpgBrowserViewTextViewTime4;

  /**
   * Found by id like the text views, so it is a child of the root and a different object from it.
   */
  @NonNull
  public final FrameLayout progressContainer;

  private EpgBinding(@NonNull FrameLayout root, @NonNull EpgView epgView,
      @NonNull FontTextView channelName, @NonNull FontTextView programTitle,
      @NonNull FontTextView layoutEpgBrowserViewTextViewTime1, @NonNull FontTextView layoutEpgBrowserViewTextViewTime2,
      @NonNull FontTextView layoutEpgBrowserViewTextViewTime3, @NonNull FontTextView layoutEpgBrowserViewTextViewTime4,
      @NonNull FrameLayout progressContainer) {
    this.root = root;
    this.epgView = epgView;
    this.channelName = channelName;
    this.programTitle = programTitle;
    this.layoutEpgBrowserViewTextViewTime1 = layoutEpgBrowserViewTextViewTime1;
    this.layoutEpgBrowserViewTextViewTime2 = layoutEpgBrowserViewTextViewTime2;
    this.layoutEpgBrowserViewTextViewTime3 = layoutEpgBrowserViewTextViewTime3;
    this.layoutEpgBrowserViewTextViewTime4 = layoutEpgBrowserViewTextViewTime4;
    this.progressContainer = progressContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static EpgBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates detached and with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached so that a null parent is allowed here. The conditional addView below
    // does the attaching, which requires a parent when the flag is true.
    View root = inflater.inflate(R.layout.epg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run from epg_view to epg_progress_container. When several views are missing, only
      // the earliest in this order is reported.
      id = R.id.epg_view;
      EpgView epgView = ViewBindings.findChildViewById(rootView, id);
      if (epgView == null) {
        break missingId;
      }

      id = R.id.epg_channel_name;
      FontTextView channelName = ViewBindings.findChildViewById(rootView, id);
      if (channelName == null) {
        break missingId;
      }

      id = R.id.epg_program_title;
      FontTextView programTitle = ViewBindings.findChildViewById(rootView, id);
      if (programTitle == null) {
        break missingId;
      }

      id = R.id.layout_epg_browser_view_text_view_time1;
      FontTextView layoutEpgBrowserViewTextViewTime1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutEpgBrowserViewTextViewTime1 == null) {
        break missingId;
      }

      id = R.id.layout_epg_browser_view_text_view_time2;
      FontTextView layoutEpgBrowserViewTextViewTime2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutEpgBrowserViewTextViewTime2 == null) {
        break missingId;
      }

      id = R.id.layout_epg_browser_view_text_view_time3;
      FontTextView layoutEpgBrowserViewTextViewTime3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutEpgBrowserViewTextViewTime3 == null) {
        break missingId;
      }

      id = R.id.layout_epg_browser_view_text_view_time4;
      FontTextView layoutEpgBrowserViewTextViewTime4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutEpgBrowserViewTextViewTime4 == null) {
        break missingId;
      }

      id = R.id.epg_progress_container;
      FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      // Construction happens only after all eight lookups succeed, so no instance ever holds a
      // null field.
      return new EpgBinding((FrameLayout) rootView, epgView, channelName, programTitle, layoutEpgBrowserViewTextViewTime1,
          layoutEpgBrowserViewTextViewTime2, layoutEpgBrowserViewTextViewTime3, layoutEpgBrowserViewTextViewTime4, progressContainer);
    }
    // getResourceName returns the package:type/entry form of the last id tried, giving a message
    // such as "Missing required view with ID: <package>:id/epg_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
