/*
 * Holds typed references to the root of the constraint_three_text layout and four text views:
 * first, second, third and last. bind looks them up in that order and throws for the first id not
 * found; both inflate methods go through bind. container is not a separate child; it is the root
 * cast to ConstraintLayout, so it is always the same object as getRoot().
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

public final class ConstraintThreeTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FontTextView firstText;

    @NonNull
    public final FontTextView secondText;

    @NonNull
    public final FontTextView thirdText;

    /**
     * This is the same reference as rootView, filled in bind by casting the root rather than by
     * looking up an id.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final FontTextView lastText;

    private ConstraintThreeTextBinding(@NonNull ConstraintLayout rootView, @NonNull FontTextView firstText,
            @NonNull FontTextView secondText, @NonNull FontTextView thirdText,
            @NonNull ConstraintLayout container, @NonNull FontTextView lastText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.container = container;
        this.lastText = lastText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConstraintThreeTextBinding bind(@NonNull View rootView) {
        // This is updated before every lookup so that the exception after the labeled block names
        // the view that was not found.
        int id;
        missingId: {
            id = R.id.constraint_three_text_first_text;
            FontTextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.constraint_three_text_second_text;
            FontTextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.constraint_three_text_third_text;
            FontTextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            // The cast comes after the first three lookups. A root that is not a ConstraintLayout
            // throws ClassCastException here, and the last text is never checked.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.constraint_three_text_last_text;
            FontTextView lastText = ViewBindings.findChildViewById(rootView, id);
            if (lastText == null) {
                break missingId;
            }

            // The root is cast again for rootView, so rootView and container hold the same
            // reference.
            return new ConstraintThreeTextBinding((ConstraintLayout) rootView, firstText, secondText, thirdText, container, lastText);
        }
        // This is reached only by break. For example, if the first three texts exist and last_text
        // does not, id still holds constraint_three_text_last_text and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ConstraintThreeTextBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_ attributes on the root element produce no parent layout
        // params.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ConstraintThreeTextBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The view is inflated without being attached, and attaching is done by addView below. If
        // attachToRoot is true and root is null, addView throws NullPointerException.
        View view = inflater.inflate(R.layout.constraint_three_text, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }
}
