/*
 * Gives typed access to the views of the detail_card layout so callers can reach each one without
 * repeated id lookups. Both inflate overloads build the view tree and pass it to bind. bind looks
 * up five required children by id in a fixed order and builds the binding only when every lookup
 * succeeds; otherwise it throws an exception naming the first id that was not found. The root view
 * is stored twice, as rootView and as cardLayout, so both fields point at the same
 * ConstraintLayout.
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
 * View binding for the detail_card.xml layout.
 */
public final class DetailCardBinding implements ViewBinding {

    /**
     * Returned by getRoot. bind casts whatever view it is given to ConstraintLayout, so a root of
     * any other type fails with a ClassCastException before a binding exists.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FontTextView titleView;

    @NonNull
    public final FontTextView subtitleView;

    @NonNull
    public final FontTextView durationView;

    /**
     * This field is not found by id. bind assigns the root view itself, so it is the same object
     * that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout cardLayout;

    @NonNull
    public final FontTextView genreView;

    @NonNull
    public final FontTextView ratingView;

    /**
     * Only bind calls this, and only after every lookup has returned non-null, so each public
     * field is set to a real view.
     */
    private DetailCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull FontTextView titleView, @NonNull FontTextView subtitleView,
            @NonNull FontTextView durationView, @NonNull ConstraintLayout cardLayout,
            @NonNull FontTextView genreView, @NonNull FontTextView ratingView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.durationView = durationView;
        this.cardLayout = cardLayout;
        this.genreView = genreView;
        this.ratingView = ratingView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate the detail_card.xml layout to this object.
     */
    @NonNull
    public static DetailCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no layout params from a parent, and the
        // caller must add it to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot set to false even when attaching, so the parent only supplies
        // layout params. addView then attaches the view explicitly, which requires a non-null
        // parent whenever attachToParent is true.
        View view = inflater.inflate(R.layout.detail_card, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DetailCardBinding bind(@NonNull View rootView) {

        // Find the views from the root view.
        int id = R.id.detail_card_title;
        // Each step stores its id in id before the lookup, so a null result falls through with id
        // naming that view. For example, if title and subtitle are found but duration is not, id
        // is left at R.id.detail_card_duration.
        FontTextView titleView = ViewBindings.findChildViewById(rootView, id);
        if (titleView != null) {
            // This lookup uses the plain R.id.subtitle id, which SummaryBinding also uses for one
            // of its views.
            id = R.id.subtitle;
            FontTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView != null) {
                id = R.id.detail_card_duration;
                FontTextView durationView = ViewBindings.findChildViewById(rootView, id);
                if (durationView != null) {
                    ConstraintLayout cardLayout = (ConstraintLayout) rootView;
                    id = R.id.detail_card_genre;
                    FontTextView genreView = ViewBindings.findChildViewById(rootView, id);
                    if (genreView != null) {
                        id = R.id.detail_card_rating;
                        FontTextView ratingView = ViewBindings.findChildViewById(rootView, id);
                        if (ratingView != null) {
                            return new DetailCardBinding((ConstraintLayout) rootView,
                                    titleView, subtitleView, durationView, cardLayout,
                                    genreView, ratingView);
                        }
                    }
                }
            }
        }

        // If a required field is missing then throw an exception.
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the resource name of the first missing view rather than its numeric
        // id, so a missing view is readable in a crash log.
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
