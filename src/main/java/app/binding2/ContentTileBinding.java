/*
 * Holds typed references to the five child views of the content tile layout, found once by id.
 * inflate adds the layout's views straight into a parent the caller supplies, then passes that
 * same parent to bind, so the parent becomes the binding root. bind looks up each required child
 * in a fixed order and throws on the first one it cannot find. The constructor is private, so bind
 * is the only way to build an instance.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.R;
import tv.caldelio.threeready.ui.tv.view.ContentMarkersView;
import tv.caldelio.threeready.ui.tv.view.ProgressIndicatorView;

/**
 * View binding for a content tile; the layout is inflated directly into the given parent.
 **/
public final class ContentTileBinding implements ViewBinding {

    /**
     * Holds the view bind received; after inflate this is the caller's parent group, not a
     * separately inflated view.
     */
    @NonNull
    private final View rootView;

    /** Ref to the progress indicator. */
    @NonNull
    public final ProgressIndicatorView progressIndicator;

    /** Ref to the icon image view. */
    @NonNull
    public final ImageView icon;

    /** Ref to the content markers view. */
    @NonNull
    public final ContentMarkersView markers;

    /** Ref to the left image view. */
    @NonNull
    public final ImageView leftImage;

    /** Ref to the right image view. */
    @NonNull
    public final ImageView rightImage;

    /**
     * Parameter order is root, markers, icon, progress, left image, right image, which differs
     * from field order; bind passes its arguments in this same order.
     */
    private ContentTileBinding(
            @NonNull View rootView,
            @NonNull ContentMarkersView markers,
            @NonNull ImageView icon,
            @NonNull ProgressIndicatorView progressIndicator,
            @NonNull ImageView leftImage,
            @NonNull ImageView rightImage
    ) {
        this.rootView = rootView;
        this.markers = markers;
        this.icon = icon;
        this.progressIndicator = progressIndicator;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
    }

    @NonNull
    public static ContentTileBinding bind(@NonNull View rootView) {
        // viewIdRef is set before each lookup, so when a lookup returns null it still holds that
        // id. If markers is found but icon is not, it ends as R.id.tile_icon and the message names
        // the icon.
        int viewIdRef = R.id.tile_markers;

        ContentMarkersView markers = ViewBindings.findChildViewById(rootView, viewIdRef);
        if (markers != null) {
            viewIdRef = R.id.tile_icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, viewIdRef);
            if (icon != null) {
                viewIdRef = R.id.tile_progress;
                ProgressIndicatorView progressIndicator = ViewBindings.findChildViewById(rootView, viewIdRef);
                if (progressIndicator != null) {
                    viewIdRef = R.id.tile_left_image;
                    ImageView leftImage = ViewBindings.findChildViewById(rootView, viewIdRef);
                    if (leftImage != null) {
                        viewIdRef = R.id.tile_right_image;
                        ImageView rightImage = ViewBindings.findChildViewById(rootView, viewIdRef);
                        if (rightImage != null) {

                            return new ContentTileBinding(
                                    rootView,
                                    markers,
                                    icon,
                                    progressIndicator,
                                    leftImage,
                                    rightImage
                            );
                        }
                    }
                }
            }
        }

        // Reached only when some required child was missing; getResourceName turns the numeric id
        // into its full resource name for the message.
        String subViewId = rootView.getResources().getResourceName(viewIdRef);
        throw new NullPointerException("Missing required view with ID: ".concat(subViewId));
    }

    @NonNull
    public static ContentTileBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
        // parent, so bind(parent) finds them as its children.
        inflater.inflate(R.layout.view_content_tile, parent);
        return bind(parent);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
