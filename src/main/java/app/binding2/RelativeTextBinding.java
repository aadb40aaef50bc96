/*
 * Binds a RelativeLayout holding one title TextView. The method bind casts the root, then resolves
 * the title by ID, throwing with the ID's name if it is absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.R;

public final class RelativeTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout textViewContainer;

  @NonNull
  public final TextView textViewTitle;

  private RelativeTextBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout textViewContainer, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.textViewContainer = textViewContainer;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelativeTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelativeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here; attaching is left to addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.relative_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelativeTextBinding bind(@NonNull View rootView) {
    // A missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // textViewContainer is the root itself, so it and getRoot() return the same object. A
      // non-RelativeLayout root fails this cast before the title lookup.
      RelativeLayout textViewContainer = (RelativeLayout) rootView;

      id = R.id.text_view_title;
      // The title is searched below the root, not on the root itself.
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new RelativeTextBinding((RelativeLayout) rootView, textViewContainer,
          textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
