/*
 * Binds the details overview layout: four required children are found by id under a root that must
 * be a DetailsOverviewConstraintLayout. Both inflate overloads inflate the layout detached, attach
 * it to the parent only if asked, and then hand the inflated root to bind. bind stops at the first
 * missing child and reports it by resource name. If the root has another type, the cast fails only
 * after all four lookups succeed.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.R;
import tv.caldelio.threeready.ui.details.presenter.DetailsOverviewConstraintLayout;
import tv.caldelio.threeready.ui.generic.view.OrderedIconsContainer;
import tv.caldelio.threeready.ui.tv.view.ContentMarkersView;

/**
 * View binding for the details overview with detailsContentMarker, icons and two detail containers.
 **/
public final class DetailsOverviewBinding implements ViewBinding {

    /**
     * Set from the view passed to bind, cast to DetailsOverviewConstraintLayout; getRoot returns
     * it with that type, so callers need no cast.
     */
    @NonNull
    private final DetailsOverviewConstraintLayout rootLayout;

    /** Ref to the content detailsContentMarker view. */
    @NonNull
    public final ContentMarkersView detailsContentMarker;

    /** Ref to the container for the icons. */
    @NonNull
    public final OrderedIconsContainer detailsIconContainer;

    /** Ref to the left details container. */
    @NonNull
    public final LinearLayout detailsLeft;

    /** Ref to the right details container. */
    @NonNull
    public final LinearLayout detailsRight;

    private DetailsOverviewBinding(
            @NonNull DetailsOverviewConstraintLayout rootLayout,
            @NonNull ContentMarkersView detailsContentMarker,
            @NonNull OrderedIconsContainer detailsIconContainer,
            @NonNull LinearLayout detailsLeft,
            @NonNull LinearLayout detailsRight
    ) {
        this.rootLayout = rootLayout;
        this.detailsContentMarker = detailsContentMarker;
        this.detailsIconContainer = detailsIconContainer;
        this.detailsLeft = detailsLeft;
        this.detailsRight = detailsRight;
    }

    /**
     * Binds detailsContentMarker, icons, left details and right details in that order. The first missing view
     * ends the lookups.
     */
    @NonNull
    public static DetailsOverviewBinding bind(@NonNull View rootView) {
        // Each lookup first stores its id here. If markers and icons are found but details_left is
        // not, the exception names details_left, and details_right is never looked up.
        int viewIdRef = R.id.details_markers;

        ContentMarkersView detailsContentMarker = ViewBindings.findChildViewById(rootView, viewIdRef);
        if (detailsContentMarker != null) {
            viewIdRef = R.id.details_icons;
            OrderedIconsContainer detailsIconContainer = ViewBindings.findChildViewById(rootView, viewIdRef);
            if (detailsIconContainer != null) {
                viewIdRef = R.id.details_left;
                LinearLayout detailsLeft = ViewBindings.findChildViewById(rootView, viewIdRef);
                if (detailsLeft != null) {
                    viewIdRef = R.id.details_right;
                    LinearLayout detailsRight = ViewBindings.findChildViewById(rootView, viewIdRef);
                    if (detailsRight != null) {

                        return new DetailsOverviewBinding(
                                (DetailsOverviewConstraintLayout) rootView,
                                detailsContentMarker,
                                detailsIconContainer,
                                detailsLeft,
                                detailsRight
                        );
                    }
                }
            }
        }

        // Reached only after a failed lookup; the full resource name tells which layout child was
        // absent.
        String subViewId = rootView.getResources().getResourceName(viewIdRef);
        throw new NullPointerException("Missing required view with ID: ".concat(subViewId));
    }

    @NonNull
    public static DetailsOverviewBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with no attach gives a root without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailsOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false lets a non-null parent supply layout params while keeping
        // the returned view the inflated root rather than the parent.
        View rootView = inflater.inflate(R.layout.view_details_overview, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, because addView is called on it
            // directly.
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    @Override
    public DetailsOverviewConstraintLayout getRoot() {
        return rootLayout;
    }
}
