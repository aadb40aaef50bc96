/*
 * Wraps the collection layout, whose root is itself the only exposed view: the inflate overloads
 * build the layout, and bind casts the root to CollectionView and stores it both as the root and
 * as collectionView.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tv.caldelio.threeready.ui.generic.view.CollectionView;

import app.resources6.R;

public final class CollectionBinding implements ViewBinding {
  @NonNull
  private final CollectionView rootView;

  @NonNull
  public final CollectionView collectionView;

  private CollectionBinding(@NonNull CollectionView rootView, @NonNull CollectionView collectionView) {
    this.rootView = rootView;
    this.collectionView = collectionView;
  }

  @Override
  @NonNull
  public CollectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionBinding bind(@NonNull View rootView) {
    // No child lookup happens, so a null root is the only input rejected here; a root of any other
    // class fails at the cast with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CollectionBinding((CollectionView) rootView, (CollectionView) rootView);
  }
}
