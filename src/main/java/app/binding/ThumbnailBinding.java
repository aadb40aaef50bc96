/*
 * Binds the thumbnail_layout to typed fields: a FrameLayout root and the ImageView inside it.
 * inflateInto inflates the layout, attaches it to parent only when attach is true, and passes the
 * root to bind. bind requires thumbnail_image to be present and then builds the holder.
 */
package app.binding;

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

public final class ThumbnailBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;
    @NonNull
    public final ImageView image;
    @NonNull
    public final FrameLayout container;

    private ThumbnailBinding(@NonNull FrameLayout root, @NonNull ImageView image, @NonNull FrameLayout container) {
        this.root = root;
        this.image = image;
        this.container = container;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInto(inflater, null, false);
    }

    @NonNull
    public static ThumbnailBinding inflateInto(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attach
    ) {
        // attach true with a null parent throws NullPointerException at addView; the inflater
        // never attaches the view by itself here.
        View root = inflater.inflate(R.layout.thumbnail_layout, parent, false);
        if (attach) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ThumbnailBinding bind(@NonNull View root) {
        int id;

        ImageView image = (ImageView) ViewBindings.findChildViewById(root, id = R.id.thumbnail_image);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        // container is not looked up but is the root itself cast again, so root and container are
        // the same object. findChildViewById would not return the root view in any case.
        return new ThumbnailBinding((FrameLayout) root, image, (FrameLayout) root);
    }
}
