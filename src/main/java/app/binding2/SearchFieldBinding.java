/*
 * Binds the search_field layout, whose ConstraintLayout root holds title, subtitle, description
 * and hint texts, a search input and a footer. inflate creates the layout, optionally attaches it,
 * and calls bind. bind looks up six children by id in order, with the container field taken from
 * the root itself. Each lookup that returns null stops binding with a NullPointerException naming
 * that id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.R;
import tv.caldelio.threeready.ui.generic.view.BackButtonDisabledEditText;
import tv.caldelio.threeready.ui.generic.view.FontTextView;

public final class SearchFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FontTextView titleText;

  @NonNull
  public final FontTextView subtitleText;

  /**
   * Refers to the same object as root, since bind assigns it from rootView rather than from an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FontTextView descriptionText;

  @NonNull
  public final BackButtonDisabledEditText searchInput;

  @NonNull
  public final FontTextView hintText;

  @NonNull
  public final FrameLayout footer;

  private SearchFieldBinding(@NonNull ConstraintLayout root, @NonNull FontTextView titleText,
      @NonNull FontTextView subtitleText, @NonNull ConstraintLayout container,
      @NonNull FontTextView descriptionText, @NonNull BackButtonDisabledEditText searchInput,
      @NonNull FontTextView hintText, @NonNull FrameLayout footer) {
    this.root = root;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.container = container;
    this.descriptionText = descriptionText;
    this.searchInput = searchInput;
    this.hintText = hintText;
    this.footer = footer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SearchFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached with parent used only for layout params. When attachToParent is true the
    // parent must not be null for addView.
    View root = inflater.inflate(R.layout.search_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFieldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.search_title_text;
      FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.search_subtitle_text;
      FontTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // No lookup or null check is needed here because the container is the root view. A root that
      // is not a ConstraintLayout throws ClassCastException at this point, before the remaining
      // lookups.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.search_description_text;
      FontTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // The input's type is a custom EditText subclass, so a plain EditText under this id would
      // not match the declared field type.
      id = R.id.search_input;
      BackButtonDisabledEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.search_hint_text;
      FontTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // Last lookup. A missing footer is reported only when every earlier view was found.
      id = R.id.search_footer;
      FrameLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // container and the first constructor argument are the same ConstraintLayout, passed once as
      // root and once as a public field.
      return new SearchFieldBinding((ConstraintLayout) rootView, titleText, subtitleText, container,
          descriptionText, searchInput, hintText, footer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
