/*
 * Binds the title layout, a RelativeLayout root with one FontTextView. The inflate overloads build
 * the layout and pass its root to bind. bind finds the title text by id and stores the root
 * RelativeLayout both as the private root and as the public container field.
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

import tv.caldelio.threeready.ui.generic.view.FontTextView;

import app.resources6.R;

public final class TitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView title;

  @NonNull
  public final RelativeLayout container;

  private TitleBinding(@NonNull RelativeLayout rootView, @NonNull FontTextView title,
      @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.title = title;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be reported by name.
    int id;
    // A missing title_text breaks here to the throw, whose message carries that id's resource name
    // taken from the root's resources.
    missingId: {
      id = R.id.title_text;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The same root is cast twice, so a root that is not a RelativeLayout fails with
      // ClassCastException only after the title has been found.
      return new TitleBinding((RelativeLayout) rootView, title, (RelativeLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
