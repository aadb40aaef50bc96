/*
 * Binds the search_field2 layout, rooted at a ConstraintLayout, to its title, subtitle, search
 * box, action row, hint and footer. inflate creates the layout detached, attaches it only on
 * request, and passes it to bind. bind resolves the children by id in a fixed order and casts the
 * root for contentContainer. It throws on the first missing id, giving that id's resource name.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.R;
import tv.caldelio.threeready.ui.generic.view.FontTextView;

/**
 * Binds search_field2. contentContainer and getRoot() are the same ConstraintLayout object.
 */
public final class SearchFieldBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionsRow;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final FontTextView footerText;

  @NonNull
  public final FontTextView hintText;

  @NonNull
  public final FontTextView subtitleText;

  @NonNull
  public final FrameLayout searchContainer;

  @NonNull
  public final AppCompatEditText searchInput;

  @NonNull
  public final FontTextView titleText;

  /**
   * bind passes arguments in lookup order, with contentContainer before footerText. Four
   * parameters are FontTextView, so swapping them compiles but wires the wrong texts.
   */
  private SearchFieldBinding2(@NonNull ConstraintLayout rootView, @NonNull FontTextView titleText,
      @NonNull FontTextView subtitleText, @NonNull FrameLayout searchContainer,
      @NonNull AppCompatEditText searchInput, @NonNull LinearLayout actionsRow,
      @NonNull FontTextView hintText, @NonNull ConstraintLayout contentContainer,
      @NonNull FontTextView footerText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.searchContainer = searchContainer;
    this.searchInput = searchInput;
    this.actionsRow = actionsRow;
    this.hintText = hintText;
    this.contentContainer = contentContainer;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFieldBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFieldBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout root itself. parent, when present, only supplies
    // layout params until the addView below.
    View root = inflater.inflate(R.layout.search_field2, parent, false);
    // A null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFieldBinding2 bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, so a break leaves id naming the missing view.
    // With search_field_hint absent, five lookups succeed and the error names search_field_hint.
    missingId: {
      id = R.id.search_field_title;
      FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.search_field_subtitle;
      FontTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.search_field_container;
      FrameLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.search_field_input;
      AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.search_field_actions;
      LinearLayout actionsRow = ViewBindings.findChildViewById(rootView, id);
      if (actionsRow == null) {
        break missingId;
      }

      id = R.id.search_field_hint;
      FontTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // This value is taken from the root rather than by lookup, so it cannot trigger the
      // missing-id path. A root of another type throws ClassCastException here, before the footer
      // lookup runs.
      ConstraintLayout contentContainer = (ConstraintLayout) rootView;

      id = R.id.search_field_footer;
      FontTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed.
      return new SearchFieldBinding2((ConstraintLayout) rootView, titleText, subtitleText,
          searchContainer, searchInput, actionsRow, hintText, contentContainer, footerText);
    }
    // The name, not the raw number, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
