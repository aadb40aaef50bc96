package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;

import app.resources6.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.caldelio.threeready.ui.generic.view.FontClockView;
import tv.caldelio.threeready.ui.generic.view.FontTextView;
import tv.caldelio.threeready.ui.generic.view.OrderedIconsContainer;
import tv.caldelio.threeready.ui.tv.view.ContentMarkersView;

/**
 * Holds direct references to the views of the home_banner_channel_item layout, so callers skip
 * repeated id lookups. Every field is set once in the constructor and is never null afterwards.
 */
public final class ChannelBannerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView bannerImage;
    @NonNull
    public final FontTextView bannerTitle;
    @NonNull
    public final FontClockView clock;
    @NonNull
    public final ContentMarkersView contentMarkers;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final OrderedIconsContainer iconsContainer;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final View overlayView;
    @NonNull
    public final FontTextView infoText;
    @NonNull
    public final FontTextView metadataText;
    @NonNull
    public final Space metadataStartSpace;
    @NonNull
    public final Space metadataEndSpace;
    @NonNull
    public final FontTextView subtitleText;
    @NonNull
    public final ImageView thumbnailImage;

    /**
     * Private so that instances only come from bind, which has already checked every child. The
     * argument order must match the field list.
     */
    private ChannelBannerBinding(@NonNull FrameLayout rootView, @NonNull ImageView bannerImage,
            @NonNull FontTextView bannerTitle, @NonNull FontClockView clock,
            @NonNull ContentMarkersView contentMarkers, @NonNull Guideline guideline,
            @NonNull OrderedIconsContainer iconsContainer, @NonNull ImageView iconImage,
            @NonNull ImageView logoImage, @NonNull View overlayView,
            @NonNull FontTextView infoText, @NonNull FontTextView metadataText,
            @NonNull Space metadataStartSpace, @NonNull Space metadataEndSpace,
            @NonNull FontTextView subtitleText, @NonNull ImageView thumbnailImage) {
        this.rootView = rootView;
        this.bannerImage = bannerImage;
        this.bannerTitle = bannerTitle;
        this.clock = clock;
        this.contentMarkers = contentMarkers;
        this.guideline = guideline;
        this.iconsContainer = iconsContainer;
        this.iconImage = iconImage;
        this.logoImage = logoImage;
        this.overlayView = overlayView;
        this.infoText = infoText;
        this.metadataText = metadataText;
        this.metadataStartSpace = metadataStartSpace;
        this.metadataEndSpace = metadataEndSpace;
        this.subtitleText = subtitleText;
        this.thumbnailImage = thumbnailImage;
    }

    @NonNull
    public static ChannelBannerBinding bind(@NonNull View view) {
        // id always holds the id of the lookup in progress. When a lookup fails, the exception
        // therefore names that view and not the first one in the chain.
        int id = R.id.banner_image;
        // Each cast assumes the layout declares this id with a matching type. A view of another
        // type with the same id fails here with ClassCastException rather than with the
        // missing-view message.
        ImageView bannerImage = (ImageView) ViewBindings.findChildViewById(view, id);
        if (bannerImage != null) {
            id = R.id.banner_title;
            FontTextView bannerTitle = (FontTextView) ViewBindings.findChildViewById(view, id);
            if (bannerTitle != null) {
                id = R.id.banner_clock;
                FontClockView clock = (FontClockView) ViewBindings.findChildViewById(view, id);
                if (clock != null) {
                    id = R.id.banner_content_markers;
                    ContentMarkersView contentMarkers = (ContentMarkersView) ViewBindings.findChildViewById(view, id);
                    if (contentMarkers != null) {
                        id = R.id.banner_guideline;
                        Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, id);
                        if (guideline != null) {
                            id = R.id.banner_icons_container;
                            OrderedIconsContainer iconsContainer = (OrderedIconsContainer) ViewBindings.findChildViewById(view, id);
                            if (iconsContainer != null) {
                                id = R.id.banner_icon_image;
                                ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, id);
                                if (iconImage != null) {
                                    id = R.id.banner_logo_image;
                                    ImageView logoImage = (ImageView) ViewBindings.findChildViewById(view, id);
                                    if (logoImage != null) {
                                        id = R.id.banner_overlay;
                                        View overlayView = ViewBindings.findChildViewById(view, id);
                                        if (overlayView != null) {
                                            id = R.id.banner_info_text;
                                            FontTextView infoText = (FontTextView) ViewBindings.findChildViewById(view, id);
                                            if (infoText != null) {
                                                id = R.id.banner_metadata_text;
                                                FontTextView metadataText = (FontTextView) ViewBindings.findChildViewById(view, id);
                                                if (metadataText != null) {
                                                    id = R.id.banner_metadata_start_space;
                                                    Space metadataStartSpace = (Space) ViewBindings.findChildViewById(view, id);
                                                    if (metadataStartSpace != null) {
                                                        id = R.id.banner_metadata_end_space;
                                                        Space metadataEndSpace = (Space) ViewBindings.findChildViewById(view, id);
                                                        if (metadataEndSpace != null) {
                                                            id = R.id.banner_subtitle_text;
                                                            FontTextView subtitleText = (FontTextView) ViewBindings.findChildViewById(view, id);
                                                            if (subtitleText != null) {
                                                                id = R.id.banner_thumbnail_image;
                                                                ImageView thumbnailImage = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                if (thumbnailImage != null) {
                                                                    // Reached only when all fifteen children were found.
                                                                    // The root itself must be a FrameLayout or this cast
                                                                    // throws.
                                                                    return new ChannelBannerBinding((FrameLayout) view, bannerImage, bannerTitle,
                                                                            clock, contentMarkers, guideline, iconsContainer, iconImage,
                                                                            logoImage, overlayView, infoText, metadataText, metadataStartSpace,
                                                                            metadataEndSpace, subtitleText, thumbnailImage);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any null lookup falls through to here and later ids are never tried, so only the first
        // missing view is reported. For example, if both the clock and the logo are absent, the
        // message names banner_clock.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ChannelBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes are not turned into LayoutParams; the
        // caller sets them when adding the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChannelBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own root, which bind needs.
        // Parent still supplies the LayoutParams for that root, and attaching is done separately
        // below.
        View view = inflater.inflate(R.layout.home_banner_channel_item, parent, false);
        // When attachToParent is true, parent must be non-null.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
