/*
 * Binds the recording_stripe layout, which is inflated directly into a caller-supplied parent that
 * then serves as the binding root. bind locates five required children by id (title,
 * manage-recordings layout and button, storage view and the stripe list) and throws a
 * NullPointerException naming the first one it cannot find. The binding is built only when all
 * five are present, so a caller holding one can use every field without null checks.
 */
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

public final class RecordingStripeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout manageRecordingsLayout;

  @NonNull
  public final StripeView recyclerView;

  @NonNull
  public final RecordingStorageView recordingStorageView;

  @NonNull
  public final FontTextView manageRecordingsBtn;

  @NonNull
  public final FontTextView titleView;

  private RecordingStripeBinding(@NonNull View rootView,
      @NonNull ConstraintLayout manageRecordingsLayout, @NonNull StripeView recyclerView,
      @NonNull RecordingStorageView recordingStorageView, @NonNull FontTextView manageRecordingsBtn,
      @NonNull FontTextView titleView) {
    this.rootView = rootView;
    this.manageRecordingsLayout = manageRecordingsLayout;
    this.recyclerView = recyclerView;
    this.recordingStorageView = recordingStorageView;
    this.manageRecordingsBtn = manageRecordingsBtn;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordingStripeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This runtime guard backs up the @NonNull parent, since the annotation alone does not stop a
    // null from arriving; failing here gives the message "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the layout's views to it. So
    // parent, not a fresh view, is what bind receives and what getRoot later returns.
    inflater.inflate(R.layout.recording_stripe, parent);
    return bind(parent);
  }

  @NonNull
  public static RecordingStripeBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so the error names the missing one.
    int id;
    // Lookups run in a fixed order and stop at the first miss. If both recording_storage and
    // manage_recordings_btn were absent, only recording_storage would be reported.
    missingId: {
      id = R.id.stripe_title;
      FontTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.manage_recordings_layout;
      ConstraintLayout manageRecordingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (manageRecordingsLayout == null) {
        break missingId;
      }

      id = R.id.recording_storage;
      RecordingStorageView recordingStorageView = ViewBindings.findChildViewById(rootView, id);
      if (recordingStorageView == null) {
        break missingId;
      }

      id = R.id.stripe_recycler_view;
      StripeView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.manage_recordings_btn;
      FontTextView manageRecordingsBtn = ViewBindings.findChildViewById(rootView, id);
      if (manageRecordingsBtn == null) {
        break missingId;
      }

      // Constructor argument order differs from lookup order: manageRecordingsLayout and recyclerView come
      // before titleView here.
      return new RecordingStripeBinding(rootView, manageRecordingsLayout, recyclerView, recordingStorageView,
          manageRecordingsBtn, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
