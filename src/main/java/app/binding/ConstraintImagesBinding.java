/*
 * Holds typed references to the root of the constraint_images layout, a ConstraintLayout, and to
 * four of its children: two image views, a title text and a progress bar. Both inflate methods
 * inflate that layout and pass the new view to bind. bind looks up each child by id in a fixed
 * order and throws for the first one it cannot find. Once built, the object never changes, and
 * getRoot returns the view that was bound.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources6.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.caldelio.threeready.ui.generic.view.FontTextView;

public final class ConstraintImagesBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, whose return type is narrowed from View to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final FontTextView titleText;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ProgressBar progressBar;

    private ConstraintImagesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
            @NonNull FontTextView titleText, @NonNull ImageView secondImage,
            @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.titleText = titleText;
        this.secondImage = secondImage;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConstraintImagesBinding bind(@NonNull View rootView) {
        // The id is set before each lookup, so a null result that breaks out of the labeled block
        // leaves id naming exactly the missing view. For example, if the first three lookups
        // succeed and the progress bar is absent, the exception names
        // constraint_images_progress_bar.
        int id;
        missingId: {
            id = R.id.constraint_images_image;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.constraint_images_title_text;
            FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.constraint_images_second_image;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = R.id.constraint_images_progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The root is cast only after all four lookups succeed. A root that is not a
            // ConstraintLayout therefore fails here with ClassCastException rather than with the
            // missing-view error.
            return new ConstraintImagesBinding((ConstraintLayout) rootView, imageView, titleText, secondImage, progressBar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ConstraintImagesBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no parent supplies layout params, so the layout_ attributes on the
        // layout's root element are not applied.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ConstraintImagesBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The view is always inflated unattached, while the parent is still used to build its
        // layout params; attaching is left to addView below. If attachToRoot is true and root is
        // null, addView throws NullPointerException.
        View view = inflater.inflate(R.layout.constraint_images, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }
}
