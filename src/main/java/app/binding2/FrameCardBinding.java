/*
 * Binds a FrameLayout card containing an image, an overlay image and two FontTextViews for title
 * and subtitle. Inflating either detached or attached funnels into bind, which finds the four
 * children by ID beneath the root and stops at the first one missing.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.R;
import tv.caldelio.threeready.ui.generic.view.FontTextView;

public final class FrameCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView overlay;

  @NonNull
  public final FontTextView programSubtitle;

  @NonNull
  public final FontTextView programTitle;

  private FrameCardBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull ImageView overlay, @NonNull FontTextView programSubtitle,
      @NonNull FontTextView programTitle) {
    this.rootView = rootView;
    this.image = image;
    this.overlay = overlay;
    this.programSubtitle = programSubtitle;
    this.programTitle = programTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params for the root here. When attachToParent is true, parent
    // must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.frame_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameCardBinding bind(@NonNull View rootView) {
    // A missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.frame_card_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Lookups run image, title, subtitle, then overlay, which is not the constructor's order.
      // This order decides which missing ID gets reported.
      id = R.id.program_title;
      FontTextView programTitle = ViewBindings.findChildViewById(rootView, id);
      if (programTitle == null) {
        break missingId;
      }

      id = R.id.program_subtitle;
      FontTextView programSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (programSubtitle == null) {
        break missingId;
      }

      id = R.id.frame_card_overlay;
      ImageView overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      // The constructor takes image, overlay, subtitle, title by position, so these arguments must
      // follow that order rather than the lookup order above.
      return new FrameCardBinding((FrameLayout) rootView, image, overlay, programSubtitle,
          programTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id is the ID whose lookup returned null, turned into its resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
