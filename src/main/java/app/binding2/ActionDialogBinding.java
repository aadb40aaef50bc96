/*
 * Gives callers direct references to the views of the action_dialog layout, so they can reach its
 * buttons, texts, groups and progress bar without repeated lookups. Both inflate overloads inflate
 * the layout and then hand its root to bind. Code that already has an inflated root calls bind
 * itself. bind checks ten children by id in a fixed order and either builds the binding with all
 * of them or throws on the first one missing, so a returned instance never holds a null view. All
 * fields are final, so one instance always refers to the views of the single root it was built
 * from.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;

import app.resources6.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.caldelio.threeready.ui.generic.view.FontTextView;

public final class ActionDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Button backButton;
    @NonNull
    public final Button confirmButton;
    /**
     * A ConstraintLayout Group draws nothing itself. Changing its visibility applies to every view
     * the layout lists in its referenced ids, so contentGroup and progressGroup can each switch a
     * whole section at once.
     */
    @NonNull
    public final Group contentGroup;
    @NonNull
    public final FontTextView infoMessage;
    @NonNull
    public final FontTextView progressLabel;
    @NonNull
    public final FontTextView progressMessage;
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @NonNull
    public final FontTextView progressTitle;
    @NonNull
    public final Group progressGroup;
    @NonNull
    public final Button retryButton;

    private ActionDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button backButton,
            @NonNull Button confirmButton, @NonNull Group contentGroup,
            @NonNull FontTextView infoMessage, @NonNull FontTextView progressLabel,
            @NonNull FontTextView progressMessage, @NonNull ContentLoadingProgressBar progressBar,
            @NonNull FontTextView progressTitle, @NonNull Group progressGroup,
            @NonNull Button retryButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.confirmButton = confirmButton;
        this.contentGroup = contentGroup;
        this.infoMessage = infoMessage;
        this.progressLabel = progressLabel;
        this.progressMessage = progressMessage;
        this.progressBar = progressBar;
        this.progressTitle = progressTitle;
        this.progressGroup = progressGroup;
        this.retryButton = retryButton;
    }

    /**
     * Each lookup is nested inside the success of the one before it. The ids are checked in the
     * order back_button, confirm_button, content_group, info_message, progress_label,
     * progress_message, progress_bar, progress_title, progress_group and retry_button, and the
     * first null ends the search. For example, if progress_label is missing, the four ids before
     * it are found, the rest are never searched, and the exception names progress_label.
     */
    @NonNull
    public static ActionDialogBinding bind(@NonNull View view) {
        // id is overwritten just before every lookup, so when control falls out of the nest it
        // still holds the id of the lookup that returned null.
        int id = R.id.back_button;
        Button backButton = (Button) ViewBindings.findChildViewById(view, id);
        if (backButton != null) {
            id = R.id.confirm_button;
            Button confirmButton = (Button) ViewBindings.findChildViewById(view, id);
            if (confirmButton != null) {
                id = R.id.content_group;
                Group contentGroup = (Group) ViewBindings.findChildViewById(view, id);
                if (contentGroup != null) {
                    id = R.id.info_message;
                    FontTextView infoMessage = (FontTextView) ViewBindings.findChildViewById(view, id);
                    if (infoMessage != null) {
                        id = R.id.progress_label;
                        FontTextView progressLabel = (FontTextView) ViewBindings.findChildViewById(view, id);
                        if (progressLabel != null) {
                            id = R.id.progress_message;
                            FontTextView progressMessage = (FontTextView) ViewBindings.findChildViewById(view, id);
                            if (progressMessage != null) {
                                id = R.id.progress_bar;
                                ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) ViewBindings.findChildViewById(view, id);
                                if (progressBar != null) {
                                    id = R.id.progress_title;
                                    FontTextView progressTitle = (FontTextView) ViewBindings.findChildViewById(view, id);
                                    if (progressTitle != null) {
                                        id = R.id.progress_group;
                                        Group progressGroup = (Group) ViewBindings.findChildViewById(view, id);
                                        if (progressGroup != null) {
                                            id = R.id.retry_button;
                                            Button retryButton = (Button) ViewBindings.findChildViewById(view, id);
                                            if (retryButton != null) {
                                                // The root itself is cast to ConstraintLayout, so
                                                // bind only accepts a view whose class is
                                                // ConstraintLayout or a subclass of it.
                                                return new ActionDialogBinding((ConstraintLayout) view, backButton, confirmButton,
                                                        contentGroup, infoMessage, progressLabel, progressMessage, progressBar,
                                                        progressTitle, progressGroup, retryButton);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ActionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the layout's own root rather
        // than the parent, which is what bind expects. parent is still passed so the root gets
        // layout params that match it.
        View view = inflater.inflate(R.layout.action_dialog, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this line fails with a
            // NullPointerException.
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
