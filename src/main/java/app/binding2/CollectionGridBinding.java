/*
 * Inflates or binds the collection_grid layout and holds typed references to its LinearLayout
 * root, a CollectionGridView and a FontTextView title. Both inflate overloads end in bind, which
 * looks up each required child by id and builds the instance only when every lookup succeeds.
 * Otherwise bind throws a NullPointerException naming the first id it could not find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources6.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.caldelio.threeready.ui.generic.view.FontTextView;
import tv.caldelio.threeready.ui.home.view.CollectionGridView;

public final class CollectionGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CollectionGridView gridView;

  @NonNull
  public final FontTextView titleText;

  private CollectionGridBinding(@NonNull LinearLayout rootView,
      @NonNull CollectionGridView gridView, @NonNull FontTextView titleText) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent only so the root receives its layout params. Attaching is done
   * here by addView, so parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static CollectionGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.collection_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The grid view is looked up before the title, so if both are absent the message names
   * collection_grid_view. The root is cast to LinearLayout only after both lookups succeed, so a
   * missing child is reported before a root of another type raises ClassCastException.
   */
  @NonNull
  public static CollectionGridBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.collection_grid_view;
      CollectionGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.collection_title_text;
      FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new CollectionGridBinding((LinearLayout) rootView, gridView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
