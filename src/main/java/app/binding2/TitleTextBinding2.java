/*
 * Binds the title_text view of the title_text2 layout by inflating that layout straight into a
 * supplied parent, which becomes the binding root.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.R;
import tv.caldelio.threeready.ui.generic.view.FontTextView;

public final class TitleTextBinding2 implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FontTextView titleText;

  private TitleTextBinding2(@NonNull View rootView, @NonNull FontTextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleTextBinding2 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull does not block a null at runtime, so this check turns a null parent into an
    // immediate NullPointerException with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.title_text2, parent);
    // The two-argument inflate has already attached the views to parent, so the lookup runs
    // against parent, and getRoot returns the caller's container.
    return bind(parent);
  }

  @NonNull
  public static TitleTextBinding2 bind(@NonNull View rootView) {
    int id = R.id.title_text;
    FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
    if (titleText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new TitleTextBinding2(rootView, titleText);
  }
}
