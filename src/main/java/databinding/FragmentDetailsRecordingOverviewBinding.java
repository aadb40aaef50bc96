/*
 * Wraps an inflated recording details overview layout and holds typed references to its markers
 * view and icons container. inflate builds the views from the layout resource and hands the root
 * to bind. bind looks up each child by id and creates the binding only when both are found;
 * otherwise it throws, naming the first id it could not find. The root is cast to
 * DetailsOverviewConstraintLayout, so getRoot returns that type.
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
import tv.caldelio.threeready.ui.details.presenter.DetailsOverviewConstraintLayout;
import tv.caldelio.threeready.ui.generic.view.OrderedIconsContainer;
import tv.caldelio.threeready.ui.tv.view.ContentMarkersView;

/**
 * View binding for the recording details overview: content markers and the icons container.
 **/
public final class FragmentDetailsRecordingOverviewBinding implements ViewBinding {

    /**
     * Kept with its layout type so getRoot needs no cast.
     */
    @NonNull
    private final DetailsOverviewConstraintLayout rootLayout;

    /** Ref to the content markers view. */
    @NonNull
    public final ContentMarkersView detailsContentMarker;

    /** Ref to the container for the icons (recording status among them). */
    @NonNull
    public final OrderedIconsContainer detailsIconContainer;

    /**
     * Only bind creates instances, after every child lookup has succeeded, so the fields are never
     * null.
     */
    private FragmentDetailsRecordingOverviewBinding(
            @NonNull DetailsOverviewConstraintLayout rootLayout,
            @NonNull ContentMarkersView detailsContentMarker,
            @NonNull OrderedIconsContainer detailsIconContainer
    ) {
        this.rootLayout = rootLayout;
        this.detailsContentMarker = detailsContentMarker;
        this.detailsIconContainer = detailsIconContainer;
    }

    /**
     * Binds markers, then icons. The first missing view ends the lookups.
     */
    @NonNull
    public static FragmentDetailsRecordingOverviewBinding bind(@NonNull View rootView) {
        // viewIdRef always holds the id being looked up, so after a failed lookup it names the
        // missing view in the exception.
        int viewIdRef = R.id.details_markers;

        ContentMarkersView detailsContentMarker = ViewBindings.findChildViewById(rootView, viewIdRef);
        if (detailsContentMarker != null) {
            // The icons are looked up only once the markers are found; for example, with both
            // views missing the error names details_markers, not details_icons.
            viewIdRef = R.id.details_icons;
            OrderedIconsContainer detailsIconContainer = ViewBindings.findChildViewById(rootView, viewIdRef);
            if (detailsIconContainer != null) {
                // The cast assumes the layout's root element is a DetailsOverviewConstraintLayout;
                // any other root type fails here with a ClassCastException.
                return new FragmentDetailsRecordingOverviewBinding(
                        (DetailsOverviewConstraintLayout) rootView,
                        detailsContentMarker,
                        detailsIconContainer
                );
            }
        }

        // getResourceName gives the full name of the missing id, in the package:type/entry form,
        // for the message.
        String subViewId = rootView.getResources().getResourceName(viewIdRef);
        throw new NullPointerException("Missing required view with ID: ".concat(subViewId));
    }

    @NonNull
    public static FragmentDetailsRecordingOverviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and the root's layout params have no
        // container to resolve against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDetailsRecordingOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true, so the inflater returns the
        // layout's own root, which bind needs, rather than the parent.
        View rootView = inflater.inflate(R.layout.fragment_details_recording_overview, parent, false);
        if (attachToParent) {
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
