/*
 * Wraps the inflated delete recordings dialog layout and holds typed references to its title,
 * message, storage status view and remove and cancel buttons. inflate builds the views from
 * dialog_recording_storage and passes the root to bind. bind looks up the five children in a fixed
 * order and creates the binding only when all of them exist. A missing child stops the lookups and
 * raises an exception that names it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.R;
import tv.caldelio.threeready.ui.generic.view.FontTextView;
import tv.caldelio.threeready.ui.generic.view.RecordingStorageView;

/**
 * View binding for the delete recordings confirmation dialog: title, message, storage status and
 * the remove and cancel buttons.
 **/
public final class RecordingStorageBinding implements ViewBinding {

    /**
     * Kept as a plain View, since bind accepts a root of any type.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final FontTextView title;

    @NonNull
    public final FontTextView message;

    @NonNull
    public final RecordingStorageView storageStatus;

    @NonNull
    public final FontTextView removeButton;

    @NonNull
    public final FontTextView cancelButton;

    /**
     * Private: instances come only from bind, once all five views were found.
     */
    private RecordingStorageBinding(@NonNull View rootView, @NonNull FontTextView title,
            @NonNull FontTextView message, @NonNull RecordingStorageView storageStatus,
            @NonNull FontTextView removeButton, @NonNull FontTextView cancelButton) {
        this.rootView = rootView;
        this.title = title;
        this.message = message;
        this.storageStatus = storageStatus;
        this.removeButton = removeButton;
        this.cancelButton = cancelButton;
    }

    /**
     * Binds the views in layout order. The first missing view ends the lookups.
     */
    @NonNull
    public static RecordingStorageBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets each failed lookup jump straight to the error below, with id
        // still set to the view being looked for. Reaching the end of the block means every lookup
        // succeeded, and it returns.
        missingId: {
            id = R.id.delete_recordings_title;
            FontTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.delete_recordings_message;
            FontTextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.delete_recordings_storage;
            RecordingStorageView storageStatus = ViewBindings.findChildViewById(rootView, id);
            if (storageStatus == null) {
                break missingId;
            }

            // Lookup order decides the message: if both the remove and cancel buttons were
            // missing, the exception would name delete_recordings_remove, the earlier one.
            id = R.id.delete_recordings_remove;
            FontTextView removeButton = ViewBindings.findChildViewById(rootView, id);
            if (removeButton == null) {
                break missingId;
            }

            id = R.id.delete_recordings_cancel;
            FontTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            return new RecordingStorageBinding(rootView, title, message, storageStatus,
                    removeButton, cancelButton);
        }
        // This local shares its name with the block label; Java keeps labels and variables in
        // separate namespaces, so both are legal.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RecordingStorageBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecordingStorageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the dialog root rather than the parent;
        // when attaching is asked for, it happens next by hand.
        View root = inflater.inflate(R.layout.dialog_recording_storage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
