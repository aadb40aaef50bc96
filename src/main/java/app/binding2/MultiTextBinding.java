/*
 * Inflates or binds multi_text and holds a FrameLayout root, a LinearLayout text container and six
 * FontTextView lines. bind looks up the seven children in order and builds the binding only if
 * each one is found. At the first null it jumps past the constructor and throws a
 * NullPointerException with that view's resource name, so callers get either a complete binding or
 * an exception.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources6.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.caldelio.threeready.ui.generic.view.FontTextView;

public final class MultiTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  /**
   * Field names follow a different scheme from the ids: titleText is header_text, subtitleText is
   * main_text, durationText is extra_text, ratingText is info_text, genreText is detail_text and
   * descriptionText is footer_text.
   */
  @NonNull
  public final FontTextView titleText;

  @NonNull
  public final FontTextView subtitleText;

  @NonNull
  public final FontTextView durationText;

  @NonNull
  public final FontTextView ratingText;

  @NonNull
  public final FontTextView genreText;

  @NonNull
  public final FontTextView descriptionText;

  private MultiTextBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout container,
      @NonNull FontTextView titleText, @NonNull FontTextView subtitleText,
      @NonNull FontTextView durationText, @NonNull FontTextView ratingText,
      @NonNull FontTextView genreText, @NonNull FontTextView descriptionText) {
    this.rootView = rootView;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.durationText = durationText;
    this.ratingText = ratingText;
    this.genreText = genreText;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the root is added by addView after inflation, so parent cannot be
   * null in that case. With false, parent may be null and only shapes the layout params.
   */
  @NonNull
  public static MultiTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.multi_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiTextBinding bind(@NonNull View rootView) {
    // id always holds the most recently tried id, so after a break it names exactly the missing
    // view. For example, it is extra_text if container, header_text and main_text were all found.
    int id;
    missingId: {
      id = R.id.text_container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.header_text;
      FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.main_text;
      FontTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.extra_text;
      FontTextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.info_text;
      FontTextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.detail_text;
      FontTextView genreText = ViewBindings.findChildViewById(rootView, id);
      if (genreText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      FontTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // Casting the root after all lookups means a missing child is reported before a
      // non-FrameLayout root raises ClassCastException.
      return new MultiTextBinding((FrameLayout) rootView, container, titleText, subtitleText,
          durationText, ratingText, genreText, descriptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
