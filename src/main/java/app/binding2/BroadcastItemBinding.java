/*
 * Wraps the broadcast_item layout, whose root is itself a BroadcastView, so the binding holds only
 * that root and looks up no children. The inflate overloads create the view and hand it to bind,
 * which casts and wraps it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources6.R;
import tv.caldelio.threeready.ui.gridepg.grid.view.BroadcastView;

public final class BroadcastItemBinding implements ViewBinding {
  @NonNull
  private final BroadcastView rootView;

  private BroadcastItemBinding(@NonNull BroadcastView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BroadcastView getRoot() {
    return rootView;
  }

  @NonNull
  public static BroadcastItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BroadcastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.broadcast_item, parent, false);
    // When this flag is true, parent must be non-null. The one-argument overload passes false, so
    // it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BroadcastItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BroadcastItemBinding((BroadcastView) rootView);
  }
}
