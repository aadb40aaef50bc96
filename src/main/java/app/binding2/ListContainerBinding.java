/*
 * Binds the list_container layout: a LinearLayout root whose RecyclerView and overlay FrameLayout
 * are looked up by id, with both inflate overloads ending in bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.resources6.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListContainerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final FrameLayout overlayContainer;

    private ListContainerBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
            @NonNull FrameLayout overlayContainer) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.overlayContainer = overlayContainer;
    }

    /**
     * list_recycler is checked first, and overlay_container is checked only if list_recycler was
     * found. If both are missing, the exception names list_recycler, because id is never advanced
     * past the first failure.
     */
    @NonNull
    public static ListContainerBinding bind(@NonNull View view) {
        int id = R.id.list_recycler;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            id = R.id.overlay_container;
            FrameLayout overlayContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (overlayContainer != null) {
                // This line is reached only once both children exist, so neither field can be
                // null. The root must be a LinearLayout for the cast to succeed.
                return new ListContainerBinding((LinearLayout) view, recyclerView, overlayContainer);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ListContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that inflate returns the LinearLayout root rather than parent.
        // Attaching, when requested, happens through addView and then needs parent to be non-null.
        View view = inflater.inflate(R.layout.list_container, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
