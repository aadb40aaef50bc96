/*
 * Binds the content detail layout, a ConstraintLayout root with thirteen required children: a
 * horizontal grid, a markers view, five images, two font texts, a guideline, an icons container, a
 * divider and a loading overlay. inflate builds the view tree from R.layout.content_detail and
 * hands it to bind. bind resolves each child by id in a fixed order and either returns a binding
 * with every field set or throws, naming the first id it could not find. Every field is final and
 * set once in the private constructor.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.leanback.widget.HorizontalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.R;
import tv.caldelio.threeready.ui.generic.view.FontTextView;
import tv.caldelio.threeready.ui.generic.view.OrderedIconsContainer;
import tv.caldelio.threeready.ui.tv.view.ContentMarkersView;

public final class ContentDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HorizontalGridView gridView;

    @NonNull
    public final ContentMarkersView markersView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final FontTextView titleText;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final FontTextView subtitleText;

    /**
     * A Guideline is a ConstraintLayout helper, yet bind looks it up by id like the visible
     * children, so the layout must carry the guideline id or bind throws.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final OrderedIconsContainer iconsContainer;

    @NonNull
    public final ImageView arrowImage;

    /**
     * divider and loadingImageOverlay are typed as plain View, so callers get only View methods on
     * them unless they cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView loadingImage;

    @NonNull
    public final View loadingImageOverlay;

    /**
     * Private, so instances come only from bind, which passes a view it has found for every
     * argument.
     */
    private ContentDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull HorizontalGridView gridView, @NonNull ContentMarkersView markersView,
            @NonNull ImageView iconImage, @NonNull ImageView logoImage,
            @NonNull FontTextView titleText, @NonNull ImageView badgeImage,
            @NonNull FontTextView subtitleText, @NonNull Guideline guideline,
            @NonNull OrderedIconsContainer iconsContainer, @NonNull ImageView arrowImage,
            @NonNull View divider, @NonNull ImageView loadingImage,
            @NonNull View loadingImageOverlay) {
        this.rootView = rootView;
        this.gridView = gridView;
        this.markersView = markersView;
        this.iconImage = iconImage;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.badgeImage = badgeImage;
        this.subtitleText = subtitleText;
        this.guideline = guideline;
        this.iconsContainer = iconsContainer;
        this.arrowImage = arrowImage;
        this.divider = divider;
        this.loadingImage = loadingImage;
        this.loadingImageOverlay = loadingImageOverlay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflate with no parent and no attaching, so the root gets no layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here. When attachToParent is true, the root is added to
        // parent before bind runs, so if bind then throws, the view it rejected is already inside
        // parent.
        View root = inflater.inflate(R.layout.content_detail, parent, false);
        // parent is @Nullable, yet a true attachToParent needs it non-null because addView is
        // called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentDetailBinding bind(@NonNull View rootView) {
        // Required children are looked up in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            // Lookup order decides which id is reported when several children are absent:
            // detail_grid_view first, loading_image_overlay last.
            id = R.id.detail_grid_view;
            // findChildViewById is generic, and the declared local type fixes the cast. A view of
            // another class under this id therefore throws ClassCastException here instead of
            // taking the missing-view path.
            HorizontalGridView gridView = ViewBindings.findChildViewById(rootView, id);
            if (gridView == null) {
                break missingId;
            }

            id = R.id.markers_view;
            ContentMarkersView markersView = ViewBindings.findChildViewById(rootView, id);
            if (markersView == null) {
                break missingId;
            }

            id = R.id.icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.logo_image;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.title_text;
            FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.badge_image;
            ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            FontTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.icons_container;
            OrderedIconsContainer iconsContainer = ViewBindings.findChildViewById(rootView, id);
            if (iconsContainer == null) {
                break missingId;
            }

            id = R.id.arrow_image;
            ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
            if (arrowImage == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.loading_image;
            ImageView loadingImage = ViewBindings.findChildViewById(rootView, id);
            if (loadingImage == null) {
                break missingId;
            }

            id = R.id.loading_image_overlay;
            View loadingImageOverlay = ViewBindings.findChildViewById(rootView, id);
            if (loadingImageOverlay == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException after
            // all thirteen lookups succeed.
            return new ContentDetailBinding((ConstraintLayout) rootView, gridView, markersView, iconImage, logoImage, titleText, badgeImage, subtitleText, guideline, iconsContainer, arrowImage, divider, loadingImage, loadingImageOverlay);
        }
        // id holds the id of the failed lookup, and getResourceName turns it into the full
        // package:type/entry name. A missing arrow image reports an entry of arrow_image.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure type is NullPointerException, so code that handles a missing view must catch
        // that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
