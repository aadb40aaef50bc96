/*
 * Collects the fifteen child views of the home_banner_channel_item layout, whose root is a
 * FrameLayout, into final fields. They are the background, loading and small images, the channel
 * logo and its text placeholder, the clock, duration, description and subtitle texts, the markers
 * and icons views, a guideline, two spaces and an overlay. Either inflate overload inflates that
 * layout and delegates to bind, which is also the entry point for a root that is already inflated.
 * bind walks the ids in one fixed order and returns a binding only when every view is present, so
 * no field is ever null.
 */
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

public final class ChannelBannerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView imageBackground;
    @NonNull
    public final FontTextView durationText;
    @NonNull
    public final FontClockView clockText;
    @NonNull
    public final ContentMarkersView markersView;
    /**
     * A ConstraintLayout Guideline is an invisible positioning reference. Holding it here lets
     * code reach the line that other views are constrained to.
     */
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final OrderedIconsContainer iconsContainer;
    @NonNull
    public final ImageView loadingImage;
    @NonNull
    public final ImageView channelLogo;
    /**
     * Typed as plain View, so bind stores whatever view carries loading_image_overlay without a
     * cast, and a view of any class is accepted.
     */
    @NonNull
    public final View loadingImageOverlay;
    @NonNull
    public final FontTextView channelLogoPlaceholder;
    @NonNull
    public final FontTextView descriptionText;
    /**
     * Space views take up room in the layout but draw nothing. Both spaces are still required by
     * bind, like every other field.
     */
    @NonNull
    public final Space metadataStartSpace;
    @NonNull
    public final Space metadataEndSpace;
    @NonNull
    public final FontTextView subtitleText;
    @NonNull
    public final ImageView smallImage;

    private ChannelBannerBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageBackground,
            @NonNull FontTextView durationText, @NonNull FontClockView clockText,
            @NonNull ContentMarkersView markersView, @NonNull Guideline guideline,
            @NonNull OrderedIconsContainer iconsContainer, @NonNull ImageView loadingImage,
            @NonNull ImageView channelLogo, @NonNull View loadingImageOverlay,
            @NonNull FontTextView channelLogoPlaceholder, @NonNull FontTextView descriptionText,
            @NonNull Space metadataStartSpace, @NonNull Space metadataEndSpace,
            @NonNull FontTextView subtitleText, @NonNull ImageView smallImage) {
        this.rootView = rootView;
        this.imageBackground = imageBackground;
        this.durationText = durationText;
        this.clockText = clockText;
        this.markersView = markersView;
        this.guideline = guideline;
        this.iconsContainer = iconsContainer;
        this.loadingImage = loadingImage;
        this.channelLogo = channelLogo;
        this.loadingImageOverlay = loadingImageOverlay;
        this.channelLogoPlaceholder = channelLogoPlaceholder;
        this.descriptionText = descriptionText;
        this.metadataStartSpace = metadataStartSpace;
        this.metadataEndSpace = metadataEndSpace;
        this.subtitleText = subtitleText;
        this.smallImage = smallImage;
    }

    /**
     * Fifteen nested lookups run in the order the fields are declared, from image_background to
     * small_image, and each is tried only after all earlier ones have succeeded. For example, a
     * layout lacking only description_text passes the first ten checks, skips the last four, and
     * throws naming description_text.
     */
    @NonNull
    public static ChannelBannerBinding bind(@NonNull View view) {
        // id always names the lookup in progress. It is reassigned before each findChildViewById
        // call so that the error path below can report the one that failed.
        int id = R.id.image_background;
        ImageView imageBackground = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageBackground != null) {
            id = R.id.duration_text;
            FontTextView durationText = (FontTextView) ViewBindings.findChildViewById(view, id);
            if (durationText != null) {
                id = R.id.clock_text;
                FontClockView clockText = (FontClockView) ViewBindings.findChildViewById(view, id);
                if (clockText != null) {
                    id = R.id.markers_view;
                    ContentMarkersView markersView = (ContentMarkersView) ViewBindings.findChildViewById(view, id);
                    if (markersView != null) {
                        // The field is named guideline, but the id searched is banner_guideline.
                        // The same banner_ prefix applies to the ids of the icons container, the
                        // two spaces and the subtitle.
                        id = R.id.banner_guideline;
                        Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, id);
                        if (guideline != null) {
                            id = R.id.banner_icons_container;
                            OrderedIconsContainer iconsContainer = (OrderedIconsContainer) ViewBindings.findChildViewById(view, id);
                            if (iconsContainer != null) {
                                id = R.id.loading_image;
                                ImageView loadingImage = (ImageView) ViewBindings.findChildViewById(view, id);
                                if (loadingImage != null) {
                                    id = R.id.channel_logo;
                                    ImageView channelLogo = (ImageView) ViewBindings.findChildViewById(view, id);
                                    if (channelLogo != null) {
                                        id = R.id.loading_image_overlay;
                                        View loadingImageOverlay = ViewBindings.findChildViewById(view, id);
                                        if (loadingImageOverlay != null) {
                                            id = R.id.channel_logo_placeholder;
                                            FontTextView channelLogoPlaceholder = (FontTextView) ViewBindings.findChildViewById(view, id);
                                            if (channelLogoPlaceholder != null) {
                                                id = R.id.description_text;
                                                FontTextView descriptionText = (FontTextView) ViewBindings.findChildViewById(view, id);
                                                if (descriptionText != null) {
                                                    id = R.id.banner_metadata_start_space;
                                                    Space metadataStartSpace = (Space) ViewBindings.findChildViewById(view, id);
                                                    if (metadataStartSpace != null) {
                                                        id = R.id.banner_metadata_end_space;
                                                        Space metadataEndSpace = (Space) ViewBindings.findChildViewById(view, id);
                                                        if (metadataEndSpace != null) {
                                                            id = R.id.banner_subtitle_text;
                                                            FontTextView subtitleText = (FontTextView) ViewBindings.findChildViewById(view, id);
                                                            if (subtitleText != null) {
                                                                id = R.id.small_image;
                                                                ImageView smallImage = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                if (smallImage != null) {
                                                                    // The root is cast to FrameLayout, so a root of
                                                                    // another class fails with a ClassCastException, but
                                                                    // only after all fifteen children have been found.
                                                                    return new ChannelBannerBinding((FrameLayout) view, imageBackground, durationText,
                                                                            clockText, markersView, guideline, iconsContainer, loadingImage,
                                                                            channelLogo, loadingImageOverlay, channelLogoPlaceholder, descriptionText, metadataStartSpace,
                                                                            metadataEndSpace, subtitleText, smallImage);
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
        // missing view is reported. For example, if both the clockText and the logo are absent, the
        // message names banner_clock.
        String resourceName = view.getResources().getResourceName(id);
        // getResourceName yields the id's full name in package:type/entry form, which is appended
        // to the fixed message text.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ChannelBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating without a parent leaves the root's layout_ attributes from the XML unapplied
        // until the view is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChannelBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that the returned view is the FrameLayout root that bind
        // casts, not the parent. The parent is passed only so that the root gets layout params it
        // accepts.
        View view = inflater.inflate(R.layout.home_banner_channel_item, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, or addView throws a
            // NullPointerException.
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the same FrameLayout that was handed to bind.
        return rootView;
    }
}
