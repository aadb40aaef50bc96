/*
 * Binds the collection_grid2 layout, whose views are inflated directly into a caller-supplied
 * parent, so the parent itself becomes the binding's root. inflate adds the views to parent and
 * calls bind on parent. bind finds the grid, the title and the fading edge among its children in
 * that order and throws a NullPointerException naming the first id not found.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tv.caldelio.threeready.ui.generic.view.FadingEdgeLayout;
import tv.caldelio.threeready.ui.generic.view.FontTextView;
import tv.caldelio.threeready.ui.home.view.CollectionGridView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.R;

public final class CollectionGridBinding2 implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CollectionGridView grid;

  @NonNull
  public final FontTextView title;

  @NonNull
  public final FadingEdgeLayout fadingEdge;

  private CollectionGridBinding2(@NonNull View rootView, @NonNull CollectionGridView grid,
      @NonNull FontTextView title, @NonNull FadingEdgeLayout fadingEdge) {
    this.rootView = rootView;
    this.grid = grid;
    this.title = title;
    this.fadingEdge = fadingEdge;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionGridBinding2 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater adds the inflated views to parent
    // and returns parent, which is why bind is given parent rather than the call's result.
    inflater.inflate(R.layout.collection_grid2, parent);
    return bind(parent);
  }

  @NonNull
  public static CollectionGridBinding2 bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be reported by name.
    int id;
    // A break jumps to the throw with id set to the lookup that failed; a missing title, for
    // instance, reports collection_grid_title, and the fading edge is then not searched.
    missingId: {
      id = R.id.collection_grid_view;
      CollectionGridView grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      id = R.id.collection_grid_title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.collection_grid_fading_edge;
      FadingEdgeLayout fadingEdge = ViewBindings.findChildViewById(rootView, id);
      if (fadingEdge == null) {
        break missingId;
      }

      return new CollectionGridBinding2(rootView, grid, title, fadingEdge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
