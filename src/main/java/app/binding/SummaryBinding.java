/*
 * Gives typed access to the summary layout: five text views under a ConstraintLayout root that is
 * also exposed as summaryCard. Both inflate overloads create the view tree and pass it to bind.
 * bind looks up the five text views in order and builds the binding only when all are found;
 * otherwise it throws an exception naming the first missing id.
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
import tv.caldelio.threeready.ui.generic.view.FontTextView;

/**
 * View binding for the summary.xml layout.
 */
public final class SummaryBinding implements ViewBinding {

    /**
     * Returned by getRoot. It is the same object as summaryCard because bind passes the root for
     * both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FontTextView summaryTitle;

    @NonNull
    public final FontTextView summaryValue;

    @NonNull
    public final FontTextView summaryLabel;

    /**
     * Not found by id. bind assigns the cast root view here, so this field and getRoot refer to
     * one view.
     */
    @NonNull
    public final ConstraintLayout summaryCard;

    @NonNull
    public final FontTextView summaryExtra;

    @NonNull
    public final FontTextView summaryAction;

    /**
     * Only bind calls this, once all five lookups have succeeded.
     */
    private SummaryBinding(@NonNull ConstraintLayout rootView,
            @NonNull FontTextView summaryTitle, @NonNull FontTextView summaryValue,
            @NonNull FontTextView summaryLabel, @NonNull ConstraintLayout summaryCard,
            @NonNull FontTextView summaryExtra, @NonNull FontTextView summaryAction) {
        this.rootView = rootView;
        this.summaryTitle = summaryTitle;
        this.summaryValue = summaryValue;
        this.summaryLabel = summaryLabel;
        this.summaryCard = summaryCard;
        this.summaryExtra = summaryExtra;
        this.summaryAction = summaryAction;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate the summary.xml layout to this object.
     */
    @NonNull
    public static SummaryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached and without layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SummaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. addView does the attaching and requires a
        // non-null parent whenever attachToParent is true.
        View view = inflater.inflate(R.layout.summary, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static SummaryBinding bind(@NonNull View rootView) {

        // Find the views from the root view.
        int id = R.id.summary_title;
        // Each lookup runs only after the one before it succeeds, and id holds the id being
        // checked. For example, a missing summary_label leaves id at R.id.summary_label.
        FontTextView summaryTitle = ViewBindings.findChildViewById(rootView, id);
        if (summaryTitle != null) {
            // summaryValue is looked up under the shared R.id.subtitle id, not a summary_ prefixed
            // one, so the layout must give that id to the value text view.
            id = R.id.subtitle;
            FontTextView summaryValue = ViewBindings.findChildViewById(rootView, id);
            if (summaryValue != null) {
                id = R.id.summary_label;
                FontTextView summaryLabel = ViewBindings.findChildViewById(rootView, id);
                if (summaryLabel != null) {
                    // The root is cast here and again in the constructor call. A root that is not
                    // a ConstraintLayout fails at this line with a ClassCastException once the
                    // first three lookups have succeeded.
                    ConstraintLayout summaryCard = (ConstraintLayout) rootView;
                    id = R.id.summary_extra;
                    FontTextView summaryExtra = ViewBindings.findChildViewById(rootView, id);
                    if (summaryExtra != null) {
                        id = R.id.summary_action;
                        FontTextView summaryAction = ViewBindings.findChildViewById(rootView, id);
                        if (summaryAction != null) {
                            return new SummaryBinding((ConstraintLayout) rootView,
                                    summaryTitle, summaryValue, summaryLabel, summaryCard,
                                    summaryExtra, summaryAction);
                        }
                    }
                }
            }
        }

        // If a required field is missing then throw an exception.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the first missing view by resource name.
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
