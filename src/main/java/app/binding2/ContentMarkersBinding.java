/*
 * Inflates or attaches the content markers layout and collects its markers view, icon container
 * and two text views into one holder whose fields are fixed at construction. Both inflate methods
 * end in bind, which looks the children up beneath the root and throws if one is absent, so any
 * instance it returns holds non-null views. The root also serves as the container field, so the
 * two always refer to the same RelativeLayout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.R;
import tv.caldelio.threeready.ui.generic.view.FontTextView;
import tv.caldelio.threeready.ui.generic.view.OrderedIconsContainer;
import tv.caldelio.threeready.ui.tv.view.ContentMarkersView;

public final class ContentMarkersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ContentMarkersView markers;

  /**
   * Same object as the root, cast in bind; it exposes the otherwise private root under a public
   * field.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final OrderedIconsContainer icons;

  @NonNull
  public final FontTextView titleText;

  @NonNull
  public final FontTextView subtitleText;

  private ContentMarkersBinding(@NonNull RelativeLayout rootView, @NonNull ContentMarkersView markers,
      @NonNull RelativeLayout container, @NonNull OrderedIconsContainer icons,
      @NonNull FontTextView titleText, @NonNull FontTextView subtitleText) {
    this.root = rootView;
    this.markers = markers;
    this.container = container;
    this.icons = icons;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ContentMarkersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMarkersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters from it, while attachToRoot false
    // keeps inflate returning the layout root itself. Adding the root afterwards gives the same
    // end state. When attachToParent is true the parent must be non-null, since addView is called
    // on it.
    View root = inflater.inflate(R.layout.content_markers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMarkersBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its id.
    int id;
    missingId: {
      id = R.id.contentMarkersView;
      ContentMarkersView markers = ViewBindings.findChildViewById(rootView, id);
      if (markers == null) {
        break missingId;
      }

      // The cast comes after the first lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException only once contentMarkersView has been found.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.orderedIcons;
      OrderedIconsContainer icons = ViewBindings.findChildViewById(rootView, id);
      if (icons == null) {
        break missingId;
      }

      id = R.id.markersTitle;
      FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.markersSubtitle;
      FontTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new ContentMarkersBinding((RelativeLayout) rootView, markers, container, icons,
          titleText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
