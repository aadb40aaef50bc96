/*
 * Binds navigation_gallery, a layout whose root is a NavigationGalleryModuleView, and exposes that
 * one view both as getRoot() and as galleryView. No children are looked up, so bind only checks
 * for null and casts.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources6.R;
import tv.caldelio.threeready.ui.home.view.NavigationGalleryModuleView;

public final class NavigationGalleryBinding implements ViewBinding {
    @NonNull
    private final NavigationGalleryModuleView rootView;

    /**
     * Same object as getRoot().
     */
    @NonNull
    public final NavigationGalleryModuleView galleryView;

    private NavigationGalleryBinding(@NonNull NavigationGalleryModuleView rootView,
            @NonNull NavigationGalleryModuleView galleryView) {
        this.rootView = rootView;
        this.galleryView = galleryView;
    }

    @Override
    @NonNull
    public NavigationGalleryModuleView getRoot() {
        return rootView;
    }

    @NonNull
    public static NavigationGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NavigationGalleryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout params, and addView below does any
        // attaching.
        View root = inflater.inflate(R.layout.navigation_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NavigationGalleryBinding bind(@NonNull View rootView) {
        // A null view fails here with the message rootView. A view of another class passes this
        // check and then throws ClassCastException at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new NavigationGalleryBinding((NavigationGalleryModuleView) rootView, (NavigationGalleryModuleView) rootView);
    }
}
