/*
 * Binds the player_details layout: a LinearLayout root holding a title, an icons container, a
 * content-markers view and a details text, exposed as public final fields. inflate creates the
 * view tree without attaching it and hands it to bind. bind looks up each child by ID in a fixed
 * order and fails on the first one absent, so a constructed binding never holds a null child.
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
import tv.caldelio.threeready.ui.generic.view.OrderedIconsContainer;
import tv.caldelio.threeready.ui.tv.view.ContentMarkersView;

/**
 * Binds player_details: title, icons, content markers and details line of the playing programme.
 */
public final class ProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FontTextView playerProgramTitle;

  @NonNull
  public final OrderedIconsContainer playerIconsContainer;

  @NonNull
  public final ContentMarkersView playerContentMarker;

  @NonNull
  public final FontTextView playerProgramDetails;

  private ProgressBinding(@NonNull LinearLayout root, @NonNull FontTextView playerProgramTitle, @NonNull OrderedIconsContainer playerIconsContainer, @NonNull ContentMarkersView playerContentMarker, @NonNull FontTextView playerProgramDetails) {
    this.root = root;
    this.playerProgramTitle = playerProgramTitle;
    this.playerIconsContainer = playerIconsContainer;
    this.playerContentMarker = playerContentMarker;
    this.playerProgramDetails = playerProgramDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that the inflated root, not parent, is what gets bound;
    // attaching with attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.player_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID being searched, so the exception names the first view that is absent.
    missingId: {
      // The checks run title, icons, markers, details. If both the icons container and the details
      // text are missing, the exception names player_icons_container, because it is checked first.
      id = R.id.player_program_title;
      // A null result breaks out of the labelled block, skipping the return and landing on the
      // exception code below.
      FontTextView playerProgramTitle = ViewBindings.findChildViewById(rootView, id);
      if (playerProgramTitle == null) {
        break missingId;
      }

      id = R.id.player_icons_container;
      OrderedIconsContainer playerIconsContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerIconsContainer == null) {
        break missingId;
      }

      id = R.id.player_content_marker;
      ContentMarkersView playerContentMarker = ViewBindings.findChildViewById(rootView, id);
      if (playerContentMarker == null) {
        break missingId;
      }

      id = R.id.player_program_details;
      FontTextView playerProgramDetails = ViewBindings.findChildViewById(rootView, id);
      if (playerProgramDetails == null) {
        break missingId;
      }

      // This is reached only when all four lookups succeeded. The root must itself be a
      // LinearLayout, or this cast throws ClassCastException.
      return new ProgressBinding((LinearLayout) rootView, playerProgramTitle, playerIconsContainer, playerContentMarker, playerProgramDetails);
    }
    // getResourceName gives the full package:type/entry name of the failing ID, so the message
    // ends in something like :id/player_content_marker rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
