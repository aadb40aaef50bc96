/*
 * Wraps the menu_selector layout, a RelativeLayout root with a selector line and a text label.
 * Inflation and attachment feed the root into bind, which looks up both children by id,
 * selector_line before label_text, and throws on the first one that is missing.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources6.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.caldelio.threeready.ui.generic.view.FontTextView;
import tv.caldelio.threeready.ui.menu.view.MenuSelectorLineView;

public final class MenuSelectorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MenuSelectorLineView selectorLine;

  @NonNull
  public final FontTextView labelText;

  private MenuSelectorBinding(@NonNull RelativeLayout rootView,
      @NonNull MenuSelectorLineView selectorLine, @NonNull FontTextView labelText) {
    this.rootView = rootView;
    this.selectorLine = selectorLine;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching; parent, when given, only informs layout parameters
    // until addView below runs.
    View root = inflater.inflate(R.layout.menu_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuSelectorBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.selector_line;
      MenuSelectorLineView selectorLine = (MenuSelectorLineView) ViewBindings.findChildViewById(rootView, id);
      if (selectorLine == null) {
        break missingId;
      }

      // Reached only when selector_line was found, so if both views are missing the message names
      // selector_line.
      id = R.id.label_text;
      FontTextView labelText = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The root is cast last, only after both lookups succeed.
      return new MenuSelectorBinding((RelativeLayout) rootView, selectorLine, labelText);
    }
    // getResourceName converts the stored int id into its readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
