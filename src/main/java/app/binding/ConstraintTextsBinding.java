/*
 * Holds typed references to the root of the constraint_texts layout and four text views inside it:
 * primary, secondary, left and right. bind looks up the texts in that order and throws for the
 * first one absent; both inflate methods pass the inflated view to bind. The container field is
 * not looked up; it is the root itself cast to ConstraintLayout, so container and getRoot() always
 * return the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources6.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.caldelio.threeready.ui.generic.view.FontTextView;

public final class ConstraintTextsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FontTextView primaryText;

    @NonNull
    public final FontTextView secondaryText;

    /**
     * This is the same object as rootView, set in bind by casting the root, not by an id lookup.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final FontTextView leftText;

    @NonNull
    public final FontTextView rightText;

    private ConstraintTextsBinding(@NonNull ConstraintLayout rootView, @NonNull FontTextView primaryText,
            @NonNull FontTextView secondaryText, @NonNull ConstraintLayout container,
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
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConstraintTextsBinding bind(@NonNull View rootView) {
        // This is reassigned before each lookup so that the throw after the block reports the id
        // whose lookup returned null.
        int id;
        missingId: {
            id = R.id.constraint_texts_primary_text;
            FontTextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            id = R.id.constraint_texts_secondary_text;
            FontTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            // The cast sits between the lookups. A root that is not a ConstraintLayout throws
            // ClassCastException here, after the primary and secondary texts were found but before
            // the left and right texts are checked.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.constraint_texts_left_text;
            FontTextView leftText = ViewBindings.findChildViewById(rootView, id);
            if (leftText == null) {
                break missingId;
            }

            id = R.id.constraint_texts_right_text;
            FontTextView rightText = ViewBindings.findChildViewById(rootView, id);
            if (rightText == null) {
                break missingId;
            }

            // The root is cast a second time for the rootView argument, so rootView and container
            // end up as the same reference.
            return new ConstraintTextsBinding((ConstraintLayout) rootView, primaryText, secondaryText, container, leftText, rightText);
        }
        // This is reached only through break missingId; the message names the last id assigned,
        // for example constraint_texts_right_text when only that view is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ConstraintTextsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root element's layout_ attributes get no parent layout params.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ConstraintTextsBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The view is inflated with attachToRoot false, and attaching is done separately below. A
        // true flag with a null root throws NullPointerException at addView.
        View view = inflater.inflate(R.layout.constraint_texts, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }
}
