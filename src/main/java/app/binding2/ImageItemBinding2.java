/*
 * Binds the image_item2 layout, which has one required child, item_image, under a RelativeLayout
 * root.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources6.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * References for the image_item2 layout: a RelativeLayout root holding one required image.
 */
public final class ImageItemBinding2 implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView image;

    private ImageItemBinding2(@NonNull RelativeLayout rootView, @NonNull ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @NonNull
    public static ImageItemBinding2 bind(@NonNull View view) {
        int id = R.id.item_image;
        ImageView image = (ImageView) ViewBindings.findChildViewById(view, id);
        // With only one lookup, the null check throws straight away and names item_image through
        // its resource name.
        if (image == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // A root that is not a RelativeLayout makes this cast throw a ClassCastException, even
        // though the image was found.
        return new ImageItemBinding2((RelativeLayout) view, image);
    }

    @NonNull
    public static ImageItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout params fitted to parent
        // while still returning the root itself for bind. A separate addView attaches it when
        // asked, and that requires a non-null parent.
        View view = inflater.inflate(R.layout.image_item2, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
