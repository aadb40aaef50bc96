/*
 * Gives typed access to the five children of the recording storage layout under a ConstraintLayout
 * root: title, subtitle, caption and status text views and a RecordingStorageView. inflate creates
 * the tree and calls bind, which checks each id in a fixed order. The binding is built only when
 * all five are found; otherwise bind throws naming the first missing one. Callers keep the binding
 * and reach views through its final public fields.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources6.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.caldelio.threeready.ui.generic.view.FontTextView;
import tv.caldelio.threeready.ui.generic.view.RecordingStorageView;

public final class RecordingStorageBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FontTextView title;

  @NonNull
  public final FontTextView subtitle;

  @NonNull
  public final FontTextView caption;

  @NonNull
  public final RecordingStorageView storage;

  @NonNull
  public final FontTextView status;

  private RecordingStorageBinding2(@NonNull ConstraintLayout root, @NonNull FontTextView title,
      @NonNull FontTextView subtitle, @NonNull FontTextView caption,
      @NonNull RecordingStorageView storage, @NonNull FontTextView status) {
    this.root = root;
    this.title = title;
    this.subtitle = subtitle;
    this.caption = caption;
    this.storage = storage;
    this.status = status;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RecordingStorageBinding2 bind(@NonNull View rootView) {
    // Tracks the id under lookup so the message after the block names the first missing view. With
    // title and subtitle present but caption absent, it stays at R.id.storage_caption.
    int id;
    missingId: {
      id = R.id.storage_title;
      FontTextView title = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.storage_subtitle;
      FontTextView subtitle = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.storage_caption;
      FontTextView caption = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.recording_storage;
      RecordingStorageView storage =
          (RecordingStorageView) ViewBindings.findChildViewById(rootView, id);
      if (storage == null) {
        break missingId;
      }

      id = R.id.storage_status;
      FontTextView status = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The root cast runs only after every child is found, so a missing child is reported before
      // a wrong root type. A wrong root type would throw ClassCastException here.
      return new RecordingStorageBinding2((ConstraintLayout) rootView, title, subtitle, caption,
          storage, status);
    }
    // getResourceName turns the numeric id into its resource name for the message. The error
    // thrown is a NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RecordingStorageBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordingStorageBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only lends layout params. Attaching is a
    // separate addView call, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_recording_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
