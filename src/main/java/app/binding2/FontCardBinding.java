/*
 * Binds the font card layout, where a ConstraintLayout root holds an image and a FontTextView.
 * Both inflate overloads inflate the layout detached, attach it to the parent only if asked, and
 * then call bind on the inflated root. bind finds the image first and then the text, and throws
 * naming the first one missing.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.R;
import tv.caldelio.threeready.ui.generic.view.FontTextView;

public final class FontCardBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final FontTextView textView;

    /**
     * Only bind calls this constructor, after both child lookups have succeeded.
     */
    private FontCardBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView imageView, @NonNull FontTextView textView) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.textView = textView;
    }

    @NonNull
    public static FontCardBinding bind(@NonNull View rootView) {
        // If card_image is missing, card_text is never looked up, and this id goes into the
        // message.
        int viewIdRef = R.id.card_image;

        ImageView imageView = ViewBindings.findChildViewById(rootView, viewIdRef);
        if (imageView != null) {
            viewIdRef = R.id.card_text;
            FontTextView textView = ViewBindings.findChildViewById(rootView, viewIdRef);
            if (textView != null) {
                // The cast runs only after both children are found; a root that is not a
                // ConstraintLayout fails here with a ClassCastException.
                return new FontCardBinding((ConstraintLayout) rootView, imageView, textView);
            }
        }

        String missingId = rootView.getResources().getResourceName(viewIdRef);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FontCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FontCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach false keeps the inflated root as the return value; when attachToParent is true,
        // parent must be non-null for addView.
        View rootView = inflater.inflate(R.layout.view_font_card, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
