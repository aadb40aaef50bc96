/*
 * Holds typed references to the root FrameLayout of the frame_texts layout and four text views
 * inside it: primary, secondary, left and right. bind looks up the texts in that order and throws
 * for the first id not found. Both inflate methods inflate the layout and pass it to bind.
 * container is the root itself cast to FrameLayout, not a looked-up child, so it always equals
 * getRoot().
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources6.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.caldelio.threeready.ui.generic.view.FontTextView;

public final class FrameTextsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FontTextView primaryText;

    @NonNull
    public final FontTextView secondaryText;

    /**
     * This is the same object as rootView; bind fills it by casting the root.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final FontTextView leftText;

    @NonNull
    public final FontTextView rightText;

    private FrameTextsBinding(@NonNull FrameLayout rootView, @NonNull FontTextView primaryText,
            @NonNull FontTextView secondaryText, @NonNull FrameLayout container,
            @NonNull FontTextView leftText, @NonNull FontTextView rightText) {
        this.rootView = rootView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.container = container;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameTextsBinding bind(@NonNull View rootView) {
        // This is set before each lookup, so that when one returns null the throw reports that
        // view's id.
        int id;
        missingId: {
            id = R.id.frame_texts_primary_text;
            FontTextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            id = R.id.frame_texts_secondary_text;
            FontTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            // The cast sits after the primary and secondary lookups. A root that is not a
            // FrameLayout throws ClassCastException here, before the left and right texts are
            // checked.
            FrameLayout container = (FrameLayout) rootView;

            id = R.id.frame_texts_left_text;
            FontTextView leftText = ViewBindings.findChildViewById(rootView, id);
            if (leftText == null) {
                break missingId;
            }

            id = R.id.frame_texts_right_text;
            FontTextView rightText = ViewBindings.findChildViewById(rootView, id);
            if (rightText == null) {
                break missingId;
            }

            // rootView and container are both the cast root, so they refer to the same view.
            return new FrameTextsBinding((FrameLayout) rootView, primaryText, secondaryText, container, leftText, rightText);
        }
        // This is reached only by break. For example, if the left text is absent, id holds
        // frame_texts_left_text and the right text is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static FrameTextsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root element's layout_ attributes yield no parent layout params.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static FrameTextsBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The view is inflated without attaching, and attaching happens below. attachToRoot true
        // with a null root throws NullPointerException at addView.
        View view = inflater.inflate(R.layout.frame_texts, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }
}
