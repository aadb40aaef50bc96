package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.R;
import tv.caldelio.threeready.ui.generic.view.FontTextView;
import tv.caldelio.threeready.ui.generic.view.RecordingStorageView;
import tv.caldelio.threeready.ui.home.view.StripeView;

/**
 * Binds recording_stripe, which is inflated straight into a parent. The parent is the root, and
 * all five views are looked up beneath it.
 */
public final class RecordingStripeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final StripeView stripeView;

  @NonNull
  public final RecordingStorageView storageView;

  @NonNull
  public final FontTextView subtitleText;

  @NonNull
  public final FontTextView titleText;

  private RecordingStripeBinding(@NonNull View rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull StripeView stripeView,
      @NonNull RecordingStorageView storageView, @NonNull FontTextView subtitleText,
      @NonNull FontTextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.stripeView = stripeView;
    this.storageView = storageView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordingStripeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop null at runtime. Without a parent, there is nothing to
    // attach to or bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.recording_stripe, parent);
    return bind(parent);
  }

  @NonNull
  public static RecordingStripeBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so the error names the missing one.
    int id;
    missingId: {
      id = R.id.recording_title;
      FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.recording_content;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.recording_storage;
      RecordingStorageView storageView = ViewBindings.findChildViewById(rootView, id);
      if (storageView == null) {
        break missingId;
      }

      id = R.id.recording_stripe;
      StripeView stripeView = ViewBindings.findChildViewById(rootView, id);
      if (stripeView == null) {
        break missingId;
      }

      id = R.id.recording_subtitle;
      FontTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Constructor argument order differs from lookup order: contentLayout and stripeView come
      // before titleText here.
      return new RecordingStripeBinding(rootView, contentLayout, stripeView, storageView,
          subtitleText, titleText);
    }
    // Only reached through a break, so id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
