/*
 * Inflates or wraps the banner layout and holds typed references to its title, icon, subtitle and
 * description views and its RelativeLayout root. Both inflate methods end in bind, and bind can
 * also be called directly on a view that is already inflated. bind checks every required child
 * before it calls the private constructor, so no binding is ever built with a child left unset.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.R;
import tv.caldelio.threeready.ui.generic.view.FontTextView;

public final class BannerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FontTextView titleText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final FontTextView subtitleText;

    @NonNull
    public final FontTextView descriptionText;

    /**
     * footerLayout is never looked up by id: bind casts the root to it, so footerLayout and
     * getRoot() return the same RelativeLayout.
     */
    @NonNull
    public final RelativeLayout footerLayout;

    private BannerBinding(@NonNull RelativeLayout rootView, @NonNull FontTextView titleText,
            @NonNull ImageView iconImage, @NonNull FontTextView subtitleText,
            @NonNull FontTextView descriptionText, @NonNull RelativeLayout footerLayout) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.footerLayout = footerLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflated root gets no layout params from a parent and is never
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false, so parent only supplies layout params and the next step
        // does any attaching. A true attachToParent with a null parent fails on addView.
        View root = inflater.inflate(R.layout.banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannerBinding bind(@NonNull View rootView) {
        // Required children are looked up in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.banner_title_text;
            FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.banner_icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.banner_subtitle_text;
            FontTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.banner_description_text;
            FontTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            RelativeLayout footerLayout = (RelativeLayout) rootView;

            return new BannerBinding((RelativeLayout) rootView, titleText, iconImage, subtitleText, descriptionText, footerLayout);
        }
        // Reached only through a break, so id still holds the id that was last tried. If the title
        // is found but the icon is not, the message ends in id/banner_icon_image.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
