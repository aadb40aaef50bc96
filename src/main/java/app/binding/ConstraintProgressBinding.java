/*
 * Holds typed references to seven required views of the constraint_progress layout: a nested
 * container, a title, a progress bar, left and right frame containers, and primary and secondary
 * texts. bind checks them in that order and throws a NullPointerException naming the first id not
 * found. Both inflate methods end in bind, so every instance has all seven views. Unlike bindings
 * whose container is the root itself, container here is a child found by its own id, so it is a
 * different object from getRoot().
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources6.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.caldelio.threeready.ui.generic.view.FontTextView;

public final class ConstraintProgressBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is a descendant found by R.id.constraint_progress_container, not the root view, so
     * changes to it do not affect getRoot() directly.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final FontTextView titleText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final FrameLayout leftContainer;

    @NonNull
    public final FrameLayout rightContainer;

    @NonNull
    public final FontTextView primaryText;

    @NonNull
    public final FontTextView secondaryText;

    private ConstraintProgressBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container, @NonNull FontTextView titleText,
            @NonNull ProgressBar progressBar, @NonNull FrameLayout leftContainer,
            @NonNull FrameLayout rightContainer, @NonNull FontTextView primaryText,
            @NonNull FontTextView secondaryText) {
        this.rootView = rootView;
        this.container = container;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConstraintProgressBinding bind(@NonNull View rootView) {
        // This holds the id of the lookup in progress, so that the throw after the labeled block
        // can report which view was missing.
        int id;
        missingId: {
            id = R.id.constraint_progress_container;
            // findChildViewById searches below the given root, so this container is a separate
            // view inside the root. If the layout lacks it, bind fails at this first step before
            // any other view is checked.
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.constraint_progress_title_text;
            FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.constraint_progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.constraint_progress_left_container;
            FrameLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
            if (leftContainer == null) {
                break missingId;
            }

            id = R.id.constraint_progress_right_container;
            FrameLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
            if (rightContainer == null) {
                break missingId;
            }

            id = R.id.constraint_progress_primary_text;
            FontTextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            // This id has no constraint_progress prefix. It is the same
            // R.id.subtitle_text that LinearImageBinding uses for its subtitleText.
            id = R.id.subtitle_text;
            FontTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            // The root is cast only here, after all seven lookups. A root of another type raises
            // ClassCastException only when every child was found.
            return new ConstraintProgressBinding((ConstraintLayout) rootView, container, titleText, progressBar, leftContainer, rightContainer, primaryText, secondaryText);
        }
        // getResourceName returns the full package:type/name form of the id, for example a name
        // ending in id/subtitle_text when the secondary text is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ConstraintProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ConstraintProgressBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent is passed only so that layout params are built from it; attachToRoot is
        // forced to false and handled by the addView call below.
        View view = inflater.inflate(R.layout.constraint_progress, root, false);
        if (attachToRoot) {
            // This dereferences root without a check, so attachToRoot true with a null root throws
            // NullPointerException after inflation.
            root.addView(view);
        }
        return bind(view);
    }
}
