/*
 * Holds typed references to the root LinearLayout of the linear_image layout, a title text, an
 * icon image and a subtitle text. bind looks them up in that order and throws for the first one
 * absent; both inflate methods end in bind. container is the root cast to LinearLayout, so it
 * always equals getRoot(). The subtitle is found by the unprefixed R.id.subtitle_text, the same id
 * ConstraintProgressBinding uses for its secondaryText.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources6.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.caldelio.threeready.ui.generic.view.FontTextView;

public final class LinearImageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FontTextView titleText;

    /**
     * This is the same reference as rootView, set by casting the root in bind.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final FontTextView subtitleText;

    private LinearImageBinding(@NonNull LinearLayout rootView, @NonNull FontTextView titleText,
            @NonNull LinearLayout container, @NonNull ImageView iconView,
            @NonNull FontTextView subtitleText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.container = container;
        this.iconView = iconView;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LinearImageBinding bind(@NonNull View rootView) {
        // This holds the id of the current lookup so that the throw after the block can name the
        // missing view.
        int id;
        missingId: {
            id = R.id.linear_image_title_text;
            FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast comes after the title lookup. A root that is not a LinearLayout throws
            // ClassCastException here, before the icon and subtitle are checked.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.linear_image_icon;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            // This id carries no linear_image prefix and is shared with ConstraintProgressBinding.
            // Renaming it in one layout affects the lookup in both bindings.
            id = R.id.subtitle_text;
            FontTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            return new LinearImageBinding((LinearLayout) rootView, titleText, container, iconView, subtitleText);
        }
        // This is reached only by break; id names the first view not found, for example
        // subtitle_text when the title and icon exist.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static LinearImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static LinearImageBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The view is inflated unattached, using the parent only for layout params. A true flag
        // with a null root fails at addView with NullPointerException.
        View view = inflater.inflate(R.layout.linear_image, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }
}
