/*
 * Gives typed access to the views of the info_panel layout: five text views and a FadingEdgeLayout
 * container under a ConstraintLayout root. The inflate overloads create the view tree and delegate
 * to bind. bind finds the six children by id in a fixed order, each lookup nested inside the
 * success of the one before. It builds the binding only when all six are found and otherwise
 * throws an exception naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.R;
import tv.caldelio.threeready.ui.generic.view.FadingEdgeLayout;
import tv.caldelio.threeready.ui.generic.view.FontTextView;

/**
 * View binding for the info_panel.xml layout.
 */
public final class InfoPanelBinding implements ViewBinding {

    /**
     * Returned by getRoot. bind casts the view it is given to ConstraintLayout, so a root of
     * another type fails with a ClassCastException instead of the missing-view exception.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FontTextView infoTitle;

    @NonNull
    public final FontTextView infoText;

    @NonNull
    public final FontTextView infoExtra;

    /**
     * Found by its own id, not taken from the root, so it is a separate descendant of rootView.
     */
    @NonNull
    public final FadingEdgeLayout fadingContainer;

    @NonNull
    public final FontTextView infoFooter;

    @NonNull
    public final FontTextView infoAction;

    /**
     * Only bind calls this, and only after all six lookups have returned non-null.
     */
    private InfoPanelBinding(@NonNull ConstraintLayout rootView,
            @NonNull FontTextView infoTitle, @NonNull FontTextView infoText,
            @NonNull FontTextView infoExtra, @NonNull FadingEdgeLayout fadingContainer,
            @NonNull FontTextView infoFooter, @NonNull FontTextView infoAction) {
        this.rootView = rootView;
        this.infoTitle = infoTitle;
        this.infoText = infoText;
        this.infoExtra = infoExtra;
        this.fadingContainer = fadingContainer;
        this.infoFooter = infoFooter;
        this.infoAction = infoAction;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate the info_panel.xml layout to this object.
     */
    @NonNull
    public static InfoPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and does not attach, leaving the root detached with no layout params from
        // a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InfoPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; attaching is done separately by addView
        // below. That call requires parent to be non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.info_panel, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static InfoPanelBinding bind(@NonNull View rootView) {

        // Find the views from the root view.
        int id = R.id.info_title;
        // id is set before each lookup, so a null result exits the nesting with id naming that
        // view. If title and text are present but info_extra is absent, id is R.id.info_extra when
        // the exception is built.
        FontTextView infoTitle = ViewBindings.findChildViewById(rootView, id);
        if (infoTitle != null) {
            id = R.id.info_text;
            FontTextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText != null) {
                id = R.id.info_extra;
                FontTextView infoExtra = ViewBindings.findChildViewById(rootView, id);
                if (infoExtra != null) {
                    id = R.id.info_fading_container;
                    // The cast to FadingEdgeLayout happens at this assignment, so a view of
                    // another type under this id throws a ClassCastException here.
                    FadingEdgeLayout fadingContainer = ViewBindings.findChildViewById(rootView, id);
                    if (fadingContainer != null) {
                        id = R.id.info_footer;
                        FontTextView infoFooter = ViewBindings.findChildViewById(rootView, id);
                        if (infoFooter != null) {
                            id = R.id.info_action;
                            FontTextView infoAction = ViewBindings.findChildViewById(rootView, id);
                            if (infoAction != null) {
                                // This is the only success path: it is reached when every one of
                                // the six checks has passed.
                                return new InfoPanelBinding((ConstraintLayout) rootView,
                                        infoTitle, infoText, infoExtra, fadingContainer,
                                        infoFooter, infoAction);
                            }
                        }
                    }
                }
            }
        }

        // If a required field is missing then throw an exception.
        String missingId = rootView.getResources().getResourceName(id);
        // The message gives the resource name of the first missing view, not its numeric id.
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
