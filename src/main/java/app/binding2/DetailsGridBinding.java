/*
 * Wraps the details_grid layout so callers reach its grid, text views and poster through typed
 * fields instead of repeated lookups. A binding comes from inflate, which builds the view tree
 * from the layout resource and then calls bind, or from bind alone on a tree that already exists.
 * bind resolves each child once, and the result holds only final references. The root must be a
 * RelativeLayout because bind casts it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.HorizontalGridView;

import app.resources6.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.caldelio.threeready.ui.generic.view.FontTextView;

public final class DetailsGridBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HorizontalGridView gridView;

  @NonNull
  public final FontTextView title;

  /**
   * Not a child view: bind assigns the root itself here, so container and getRoot() return the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final FontTextView subtitle;

  @NonNull
  public final FontTextView duration;

  @NonNull
  public final FontTextView rating;

  @NonNull
  public final FontTextView description;

  @NonNull
  public final ImageView poster;

  private DetailsGridBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalGridView gridView, @NonNull FontTextView title,
      @NonNull RelativeLayout container, @NonNull FontTextView subtitle,
      @NonNull FontTextView duration, @NonNull FontTextView rating,
      @NonNull FontTextView description, @NonNull ImageView poster) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.title = title;
    this.container = container;
    this.subtitle = subtitle;
    this.duration = duration;
    this.rating = rating;
    this.description = description;
    this.poster = poster;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent without adding the view yet. The addView below does the adding, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.details_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsGridBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code while id still
    // holds the ID that failed. For example, if both rating and description are absent, the throw
    // names only rating, because lookups stop at the first gap.
    missingId: {
      id = R.id.details_grid_view;
      HorizontalGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.details_title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This cast comes before the remaining lookups, so a root that is not a RelativeLayout fails
      // with ClassCastException once the title is found, even if every later child exists.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.subtitle;
      FontTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.duration;
      FontTextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.rating;
      FontTextView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.description;
      FontTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.poster;
      ImageView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      return new DetailsGridBinding((RelativeLayout) rootView, gridView, title, container, subtitle,
          duration, rating, description, poster);
    }
    // getResourceName turns the numeric ID back into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
