/*
 * Gives typed access to the five views of the linear info layout. inflate builds the layout and
 * hands its root to bind, which looks up each child by id in a fixed order and either builds the
 * binding or throws. The root must be a LinearLayout, because bind casts it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.R;

import tv.caldelio.threeready.ui.generic.view.FontTextView;

public final class LinearInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout detailsContainer;

  @NonNull
  public final FontTextView detailsTitle;

  @NonNull
  public final FontTextView detailsSubtitle;

  @NonNull
  public final FontTextView detailsDescription;

  @NonNull
  public final FontTextView detailsLabel;

  private LinearInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout detailsContainer,
      @NonNull FontTextView detailsTitle, @NonNull FontTextView detailsSubtitle,
      @NonNull FontTextView detailsDescription, @NonNull FontTextView detailsLabel) {
    this.rootView = rootView;
    this.detailsContainer = detailsContainer;
    this.detailsTitle = detailsTitle;
    this.detailsSubtitle = detailsSubtitle;
    this.detailsDescription = detailsDescription;
    this.detailsLabel = detailsLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent is still passed so the root's layout params are
    // generated from it, and attaching is left to addView.
    View root = inflater.inflate(R.layout.linear_info, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it on the first view that is missing, in the
    // order container, title, subtitle, description, label.
    missingId: {
      id = R.id.details_container;
      LinearLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer == null) {
        break missingId;
      }

      id = R.id.details_title;
      FontTextView detailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailsTitle == null) {
        break missingId;
      }

      id = R.id.details_subtitle;
      FontTextView detailsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (detailsSubtitle == null) {
        break missingId;
      }

      id = R.id.details_description;
      FontTextView detailsDescription = ViewBindings.findChildViewById(rootView, id);
      if (detailsDescription == null) {
        break missingId;
      }

      id = R.id.details_label;
      FontTextView detailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (detailsLabel == null) {
        break missingId;
      }

      // The cast means a root of any type other than LinearLayout throws ClassCastException here
      // instead of producing a binding.
      return new LinearInfoBinding((LinearLayout) rootView, detailsContainer, detailsTitle,
          detailsSubtitle, detailsDescription, detailsLabel);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, for example
    // ending in id/details_title, which the exception message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
