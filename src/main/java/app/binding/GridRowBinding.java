/*
 * Gives typed access to the grid_row layout: a title, a horizontal item grid and two further text
 * views under a ConstraintLayout root. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up the four children in order and throws for the first id it cannot find, so a
 * binding is only ever created with every view present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.HorizontalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.R;
import tv.caldelio.threeready.ui.generic.view.FontTextView;

/**
 * View binding for the grid_row.xml layout.
 */
public final class GridRowBinding implements ViewBinding {

    /**
     * Returned by getRoot. bind casts the view it is given to ConstraintLayout, so a root of
     * another type fails with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FontTextView titleView;

    /**
     * A leanback HorizontalGridView. If the layout gives this id to a view of another type, bind
     * fails with a ClassCastException at the assignment.
     */
    @NonNull
    public final HorizontalGridView itemList;

    @NonNull
    public final FontTextView subtitleView;

    @NonNull
    public final FontTextView detailView;

    private GridRowBinding(@NonNull ConstraintLayout rootView,
            @NonNull FontTextView titleView, @NonNull HorizontalGridView itemList,
            @NonNull FontTextView subtitleView, @NonNull FontTextView detailView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.itemList = itemList;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate the grid_row.xml layout to this object.
     */
    @NonNull
    public static GridRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller is responsible for adding getRoot to a
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GridRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent only supplies layout params. addView attaches
        // the view afterwards and needs a non-null parent whenever attachToParent is true.
        View view = inflater.inflate(R.layout.grid_row, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static GridRowBinding bind(@NonNull View rootView) {

        // Find the views from the root view.
        int id = R.id.grid_row_title;
        // Each lookup runs only if the previous one succeeded, and id always holds the id of the
        // view being checked. For example, a missing grid_row_subtitle leaves id at
        // R.id.grid_row_subtitle.
        FontTextView titleView = ViewBindings.findChildViewById(rootView, id);
        if (titleView != null) {
            id = R.id.grid_row_items;
            HorizontalGridView itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList != null) {
                id = R.id.grid_row_subtitle;
                FontTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
                if (subtitleView != null) {
                    id = R.id.grid_row_detail;
                    FontTextView detailView = ViewBindings.findChildViewById(rootView, id);
                    if (detailView != null) {
                        return new GridRowBinding((ConstraintLayout) rootView,
                                titleView, itemList, subtitleView, detailView);
                    }
                }
            }
        }

        // If a required field is missing then throw an exception.
        String missingId = rootView.getResources().getResourceName(id);
        // Names the first missing view by resource name.
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
