/*
 * Holds typed references to the root RelativeLayout of the relative_image layout, an image and
 * three text views: primary, secondary and a further text. bind looks them up in that order and
 * throws for the first id not found; both inflate methods pass the inflated view to bind.
 * container is the root cast to RelativeLayout, not a looked-up child, so it is always the same
 * object as getRoot().
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources6.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.caldelio.threeready.ui.generic.view.FontTextView;

public final class RelativeImageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final FontTextView primaryText;

    @NonNull
    public final FontTextView secondaryText;

    /**
     * This is the same object as rootView, assigned from a cast of the root in bind.
     */
    @NonNull
    public final RelativeLayout container;

    /**
     * This is filled from R.id.relative_image_text, the last of the four lookups in bind.
     */
    @NonNull
    public final FontTextView textView;

    private RelativeImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
            @NonNull FontTextView primaryText, @NonNull FontTextView secondaryText,
            @NonNull RelativeLayout container, @NonNull FontTextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.container = container;
        this.textView = textView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RelativeImageBinding bind(@NonNull View rootView) {
        // This is set before each lookup so that the exception after the labeled block names the
        // view whose lookup returned null.
        int id;
        missingId: {
            id = R.id.relative_image_image;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.relative_image_primary_text;
            FontTextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            id = R.id.relative_image_secondary_text;
            FontTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            // The cast follows the image, primary and secondary lookups. A root that is not a
            // RelativeLayout throws ClassCastException here, before relative_image_text is
            // checked.
            RelativeLayout container = (RelativeLayout) rootView;

            id = R.id.relative_image_text;
            FontTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // rootView and container are both the cast root, so they refer to the same view.
            return new RelativeImageBinding((RelativeLayout) rootView, imageView, primaryText, secondaryText, container, textView);
        }
        // This is reached only by break. For example, if the secondary text is missing, id holds
        // relative_image_secondary_text and the remaining lookup is skipped.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static RelativeImageBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the layout_ attributes on the root element get no parent layout
        // params.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static RelativeImageBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The view is always inflated unattached and is attached below only on request. A null
        // root with attachToRoot true throws NullPointerException at addView.
        View view = inflater.inflate(R.layout.relative_image, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }
}
