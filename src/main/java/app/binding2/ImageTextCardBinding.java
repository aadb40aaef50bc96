/*
 * Inflates or binds image_text_card, giving typed access to a FrameLayout root, a LinearLayout
 * text container, a header ImageView and four FontTextView lines. bind resolves six children in a
 * fixed order and leaves the block at the first null, throwing a NullPointerException with that
 * view's resource name. Only a full set of children builds the binding.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources6.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.caldelio.threeready.ui.generic.view.FontTextView;

public final class ImageTextCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by the text_container id, this is a child distinct from rootView.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imageView;

  /**
   * Field names do not match the layout ids: titleText binds main_text, subtitleText binds
   * info_text, descriptionText binds detail_text and durationText binds footer_text.
   */
  @NonNull
  public final FontTextView titleText;

  @NonNull
  public final FontTextView subtitleText;

  @NonNull
  public final FontTextView descriptionText;

  @NonNull
  public final FontTextView durationText;

  private ImageTextCardBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView imageView, @NonNull FontTextView titleText,
      @NonNull FontTextView subtitleText, @NonNull FontTextView descriptionText,
      @NonNull FontTextView durationText) {
    this.rootView = rootView;
    this.container = container;
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.durationText = durationText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches the view; addView does when attachToParent is true, so parent must
   * then be non-null. With false, parent only supplies layout params.
   */
  @NonNull
  public static ImageTextCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_text_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is text_container, header_image, main_text, info_text, detail_text,
   * footer_text. With header_image and footer_text both missing, the block breaks at header_image
   * and only that id appears in the message.
   */
  @NonNull
  public static ImageTextCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.header_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.main_text;
      FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.info_text;
      FontTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.detail_text;
      FontTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      FontTextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      // The FrameLayout cast follows the six lookups, so a missing child is reported before a
      // wrong root type would raise ClassCastException.
      return new ImageTextCardBinding((FrameLayout) rootView, container, imageView, titleText,
          subtitleText, descriptionText, durationText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
