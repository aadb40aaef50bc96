/*
 * Binds the title_text3 layout, whose RelativeLayout root holds one required text view. The
 * inflate methods build the layout detached, optionally add it to a parent, and hand the new root
 * to bind.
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

public final class TitleTextBinding3 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView titleView;

  private TitleTextBinding3(@NonNull RelativeLayout rootView, @NonNull FontTextView titleView) {
    this.rootView = rootView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleTextBinding3 bind(@NonNull View rootView) {
    FontTextView titleView = ViewBindings.findChildViewById(rootView, R.id.title_text);
    // With a single required child the missing ID is always title_text, so the message is built
    // directly without the id-tracking block.
    if (titleView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title_text)));
    }

    // The root is cast only after the child lookup succeeds; a root that is not a RelativeLayout
    // throws ClassCastException.
    return new TitleTextBinding3((RelativeLayout) rootView, titleView);
  }

  @NonNull
  public static TitleTextBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleTextBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only lends layout parameters. It must be non-null when
    // attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.title_text3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
