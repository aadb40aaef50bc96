/*
 * Holds typed references to the root FrameLayout of the frame_icon_label layout, an icon image and
 * a label text. bind finds the icon first, then the label, and throws for whichever is missing
 * first. container is the root itself cast to FrameLayout, so it always equals getRoot(). Both
 * inflate methods inflate the layout and then call bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.resources6.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.caldelio.threeready.ui.generic.view.FontTextView;

public final class FrameIconLabelBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView iconView;

    /**
     * This is the same object as rootView; bind sets it from a cast of the root, not by looking up
     * an id.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final FontTextView labelText;

    private FrameIconLabelBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView iconView,
            @NonNull FrameLayout container, @NonNull FontTextView labelText) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.container = container;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameIconLabelBinding bind(@NonNull View rootView) {
        // This is set before each lookup so that the throw after the block names the view that was
        // not found.
        int id;
        missingId: {
            id = R.id.frame_icon_label_icon;
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            // A root that is not a FrameLayout throws ClassCastException here, after the icon was
            // found but before the label is checked.
            FrameLayout container = (FrameLayout) rootView;

            id = R.id.frame_icon_label_text;
            FontTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            return new FrameIconLabelBinding((FrameLayout) rootView, iconView, container, labelText);
        }
        // For example, if the icon exists but the label does not, id holds frame_icon_label_text
        // and the message names that id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static FrameIconLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static FrameIconLabelBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The view is inflated unattached, using the parent only for layout params. A true
        // attachToRoot with a null root fails at addView with NullPointerException.
        View view = inflater.inflate(R.layout.frame_icon_label, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }
}
