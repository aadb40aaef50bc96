/*
 * Gives typed access to the list_header layout: a title, a RelativeLayout container and a subtitle
 * under a LinearLayout root. Both inflate overloads build the view tree and pass it to bind. bind
 * finds the three children in order and returns a binding only if all of them exist; otherwise it
 * throws for the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.R;
import tv.caldelio.threeready.ui.generic.view.FontTextView;

/**
 * View binding for the list_header.xml layout.
 */
public final class ListHeaderBinding implements ViewBinding {

    /**
     * Returned by getRoot. bind casts the view it is given to LinearLayout, so a root of another
     * type fails with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FontTextView headerTitle;

    /**
     * Typed as RelativeLayout, so the cast made when bind assigns it fails if the layout gives
     * this id to another view type.
     */
    @NonNull
    public final RelativeLayout headerContainer;

    @NonNull
    public final FontTextView headerSubtitle;

    private ListHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull FontTextView headerTitle, @NonNull RelativeLayout headerContainer,
            @NonNull FontTextView headerSubtitle) {
        this.rootView = rootView;
        this.headerTitle = headerTitle;
        this.headerContainer = headerContainer;
        this.headerSubtitle = headerSubtitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate the list_header.xml layout to this object.
     */
    @NonNull
    public static ListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must add getRoot to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching takes layout params from it. addView then
        // attaches the view, which requires parent to be non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.list_header, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ListHeaderBinding bind(@NonNull View rootView) {

        // Find the views from the root view.
        int id = R.id.list_header_title;
        // The lookups are nested, so each one runs only after the previous one succeeds, and id
        // tracks the current view. A missing list_header_container leaves id at
        // R.id.list_header_container and skips the subtitle lookup.
        FontTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
        if (headerTitle != null) {
            id = R.id.list_header_container;
            RelativeLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
            if (headerContainer != null) {
                id = R.id.list_header_subtitle;
                FontTextView headerSubtitle = ViewBindings.findChildViewById(rootView, id);
                if (headerSubtitle != null) {
                    return new ListHeaderBinding((LinearLayout) rootView,
                            headerTitle, headerContainer, headerSubtitle);
                }
            }
        }

        // If a required field is missing then throw an exception.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the first missing view by resource name.
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
