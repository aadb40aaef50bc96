/*
 * Binds the text_pair_binding3 layout after inflating it directly into a required parent, exposing
 * the parent as root plus the primary and secondary FontTextView labels.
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

public final class TextPairBinding3 implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final FontTextView primaryText;

  @NonNull
  public final FontTextView secondaryText;

  private TextPairBinding3(@NonNull View root, @NonNull FontTextView primaryText,
      @NonNull FontTextView secondaryText) {
    this.root = root;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static TextPairBinding3 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message parent, before any inflation, when no parent is given.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views join parent at once, so bind is handed parent and getRoot returns it;
    // inflating twice into one parent adds a second copy, and the lookups then return the first
    // copy's views.
    inflater.inflate(R.layout.text_pair_binding3, parent);
    return bind(parent);
  }

  @NonNull
  public static TextPairBinding3 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.primary_text;
      FontTextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondary_text;
      FontTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View qualifies once both IDs are found below it.
      return new TextPairBinding3(rootView, primaryText, secondaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
