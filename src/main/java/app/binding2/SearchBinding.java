/*
 * Binds the search layout: a ConstraintLayout root containing a container FrameLayout, the
 * SearchEditText, a fading-edge layout, two text views and a HorizontalGridView for results. The
 * inflate overloads inflate the layout, attach it to a parent only on request, and hand the root
 * to bind. bind looks up the six children in a fixed order and casts the root to ConstraintLayout.
 * A lookup that returns null ends the search at once with a NullPointerException naming that id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.HorizontalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.caldelio.threeready.ui.generic.view.FadingEdgeLayout;
import tv.caldelio.threeready.ui.generic.view.FontTextView;
import tv.caldelio.threeready.ui.search.view.SearchEditText;

import app.resources6.R;

public final class SearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final SearchEditText searchText;

  @NonNull
  public final FadingEdgeLayout fadingEdge;

  @NonNull
  public final FontTextView searchNoResult;

  @NonNull
  public final FontTextView searchNoResultSub;

  @NonNull
  public final HorizontalGridView resultsGrid;

  private SearchBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container,
      @NonNull SearchEditText searchText, @NonNull FadingEdgeLayout fadingEdge,
      @NonNull FontTextView titleText, @NonNull FontTextView subtitleText,
      @NonNull HorizontalGridView resultsGrid) {
    this.rootView = rootView;
    this.container = container;
    this.searchText = searchText;
    this.fadingEdge = fadingEdge;
    // The titleText and subtitleText parameters are stored in searchNoResult and
    // searchNoResultSub, so those public fields hold the views found under search_title and
    // search_subtitle.
    this.searchNoResult = titleText;
    this.searchNoResultSub = subtitleText;
    this.resultsGrid = resultsGrid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the returned view is the search root itself, which bind needs;
    // passing parent still gives that root layout params from parent.
    View root = inflater.inflate(R.layout.search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be reported by name.
    int id;
    // Lookups run in the order container, text, fading edge, title, subtitle, grid; if the text
    // field and the grid were both absent, id would be R.id.search_text at the break, and the grid
    // would never be searched.
    missingId: {
      id = R.id.search_container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.search_text;
      SearchEditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.search_fading_edge;
      FadingEdgeLayout fadingEdge = ViewBindings.findChildViewById(rootView, id);
      if (fadingEdge == null) {
        break missingId;
      }

      id = R.id.search_title;
      FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.search_subtitle;
      FontTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.search_results_grid;
      HorizontalGridView resultsGrid = ViewBindings.findChildViewById(rootView, id);
      if (resultsGrid == null) {
        break missingId;
      }

      return new SearchBinding((ConstraintLayout) rootView, container, searchText, fadingEdge,
          titleText, subtitleText, resultsGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
