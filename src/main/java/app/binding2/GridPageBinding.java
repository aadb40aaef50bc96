/*
 * Binds a grid page whose FrameLayout root holds two frames, a title and a leanback
 * VerticalGridView. Both inflate overloads inflate the layout detached, attach it to the parent
 * only if asked, and then bind the inflated root. bind casts the root first and then looks up four
 * children in order, throwing on the first one missing. The root also serves as the content frame,
 * so two fields point to one view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.R;

/**
 * View binding for a page with a vertical grid, a title and frame containers.
 **/
public final class GridPageBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootLayout;

    /** Ref to a container view of the page. */
    @NonNull
    public final FrameLayout topFrame;

    /** Ref to a container view of the page. */
    @NonNull
    public final FrameLayout bottomFrame;

    /** Ref to the root container view of the page. */
    @NonNull
    public final FrameLayout contentFrame;

    /** Ref to the title text view. */
    @NonNull
    public final TextView titleText;

    /** Ref to the grid view of the page. */
    @NonNull
    public final VerticalGridView gridView;

    /**
     * contentFrame is the second parameter, although its field is declared after topFrame and
     * bottomFrame; bind passes the root in this slot.
     */
    private GridPageBinding(
            @NonNull FrameLayout rootLayout,
            @NonNull FrameLayout contentFrame,
            @NonNull FrameLayout topFrame,
            @NonNull FrameLayout bottomFrame,
            @NonNull TextView titleText,
            @NonNull VerticalGridView gridView
    ) {
        this.rootLayout = rootLayout;
        this.topFrame = topFrame;
        this.bottomFrame = bottomFrame;
        this.contentFrame = contentFrame;
        this.titleText = titleText;
        this.gridView = gridView;
    }

    @NonNull
    public static GridPageBinding bind(@NonNull View rootView) {
        // The cast comes before any lookup, so a root that is not a FrameLayout throws
        // ClassCastException before a missing child could be reported.
        FrameLayout rootLayout = (FrameLayout) rootView;
        // Lookup order is top frame, bottom frame, title, grid. If only the grid is missing,
        // viewIdRef ends as R.id.vertical_grid_view.
        int viewIdRef = R.id.top_frame;

        FrameLayout topFrame = ViewBindings.findChildViewById(rootView, viewIdRef);
        if (topFrame != null) {
            viewIdRef = R.id.bottom_frame;
            FrameLayout bottomFrame = ViewBindings.findChildViewById(rootView, viewIdRef);
            if (bottomFrame != null) {
                viewIdRef = R.id.page_title;
                TextView titleText = ViewBindings.findChildViewById(rootView, viewIdRef);
                if (titleText != null) {
                    viewIdRef = R.id.vertical_grid_view;
                    VerticalGridView gridView = ViewBindings.findChildViewById(rootView, viewIdRef);
                    if (gridView != null) {
                        // rootLayout is passed as both root and contentFrame, so getRoot() and
                        // contentFrame return the same FrameLayout.
                        return new GridPageBinding(
                                rootLayout,
                                rootLayout,
                                topFrame,
                                bottomFrame,
                                titleText,
                                gridView
                        );
                    }
                }
            }
        }

        // Runs only after a null lookup and names the id of that failed lookup.
        String subViewId = rootView.getResources().getResourceName(viewIdRef);
        throw new NullPointerException("Missing required view with ID: ".concat(subViewId));
    }

    @NonNull
    public static GridPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GridPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, because addView is then called on
        // it.
        View rootView = inflater.inflate(R.layout.view_grid_page, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }
}
