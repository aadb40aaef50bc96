/*
 * Binds a layout whose root is itself a ModularPageView, so there are no children to look up. bind
 * just casts the root and exposes it twice, as the root and as modularPage. inflate creates the
 * view detached and adds it to the parent only when asked.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources6.R;

import tv.caldelio.threeready.ui.home.view.ModularPageView;

public final class ModularPageBinding implements ViewBinding {
  @NonNull
  private final ModularPageView rootView;

  @NonNull
  public final ModularPageView modularPage;

  private ModularPageBinding(@NonNull ModularPageView rootView,
      @NonNull ModularPageView modularPage) {
    this.rootView = rootView;
    this.modularPage = modularPage;
  }

  @Override
  @NonNull
  public ModularPageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModularPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModularPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.modular_page, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModularPageBinding bind(@NonNull View rootView) {
    // The only check bind makes; a root of another type fails at the cast below with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ModularPageView modularPage = (ModularPageView) rootView;

    return new ModularPageBinding((ModularPageView) rootView, modularPage);
  }
}
