/*
 * Binds the text_icon layout after inflating it directly into a required parent, holding the
 * parent as root together with its label and AppCompatImageView icon.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.R;
import tv.caldelio.threeready.ui.generic.view.FontTextView;

public final class TextIconBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final FontTextView label;

  @NonNull
  public final AppCompatImageView icon;

  private TextIconBinding(@NonNull View root, @NonNull FontTextView label,
      @NonNull AppCompatImageView icon) {
    this.root = root;
    this.label = label;
    this.icon = icon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static TextIconBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly so a null parent fails with the message parent before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so bind searches parent and the root is parent,
    // not the inflated view.
    inflater.inflate(R.layout.text_icon, parent);
    return bind(parent);
  }

  @NonNull
  public static TextIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // label is checked before icon, so when both are absent the message names label.
      id = R.id.label;
      FontTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // No cast is applied to rootView, so the root may be any View in which both IDs are found.
      return new TextIconBinding(rootView, label, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
