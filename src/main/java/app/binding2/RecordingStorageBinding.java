/*
 * Wraps the recording_storage layout: a FrameLayout root with one required RecordingStorageView
 * child. inflate creates the layout and hands it to bind. bind looks up the child by id and either
 * builds the binding or throws a NullPointerException naming the missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.R;
import tv.caldelio.threeready.ui.generic.view.RecordingStorageView;

public final class RecordingStorageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final RecordingStorageView storageView;

  /**
   * Private, so instances come only from bind, which has already checked that the child exists.
   */
  private RecordingStorageBinding(@NonNull FrameLayout root,
      @NonNull RecordingStorageView storageView) {
    this.root = root;
    this.storageView = storageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static RecordingStorageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordingStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recording_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordingStorageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, a failure always reports recording_storage_view.
      id = R.id.recording_storage_view;
      RecordingStorageView storageView = ViewBindings.findChildViewById(rootView, id);
      if (storageView == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout, so a root of another type throws ClassCastException.
      return new RecordingStorageBinding((FrameLayout) rootView, storageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
