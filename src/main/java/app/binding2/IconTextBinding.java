/*
 * Wraps the views of one inflated layout so callers get a typed title text view and icon image
 * without repeated lookups. Either inflate overload builds the view tree and passes it to bind.
 * bind finds each child by id and hands them to the private constructor, so a binding stays fixed
 * to the views it was built from.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.resources6.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.caldelio.threeready.ui.generic.view.FontTextView;

/**
 * Views of the icon_text layout. bind fails unless the root is a FrameLayout and both views are
 * found.
 */
public final class IconTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FontTextView title;

  @NonNull
  public final AppCompatImageView icon;

  private IconTextBinding(@NonNull FrameLayout root, @NonNull FontTextView title,
      @NonNull AppCompatImageView icon) {
    this.root = root;
    this.title = title;
    this.icon = icon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static IconTextBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. When the labeled block is left early it still names the
    // missing view: a found title and an absent icon leave R.id.icon_text_icon here for the
    // message.
    int id;
    missingId: {
      id = R.id.icon_text_title;
      FontTextView title = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.icon_text_icon;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new IconTextBinding((FrameLayout) rootView, title, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static IconTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false lets the parent supply layout params
    // while the view stays detached. Attaching is then done by hand, and a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.icon_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
