/*
 * Binds the trick_play layout, a RelativeLayout holding a start time text, an end time text and a
 * TrickPlaySeekBar. bind finds the three children by id in that order, stops at the first one
 * missing, then reuses the root as containerLayout. Every inflate path ends in bind, so a binding
 * exists only once all three children are found.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.R;
import tv.caldelio.threeready.ui.generic.view.FontTextView;
import tv.caldelio.threeready.ui.tv.view.TrickPlaySeekBar;

public final class TrickPlayBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FontTextView startTimeText;

    @NonNull
    public final FontTextView endTimeText;

    @NonNull
    public final TrickPlaySeekBar seekBar;

    /**
     * Not a child: bind assigns the root itself to it, so containerLayout and getRoot() are the
     * same object.
     */
    @NonNull
    public final RelativeLayout containerLayout;

    private TrickPlayBinding(@NonNull RelativeLayout rootView,
            @NonNull FontTextView startTimeText, @NonNull FontTextView endTimeText,
            @NonNull TrickPlaySeekBar seekBar, @NonNull RelativeLayout containerLayout) {
        this.rootView = rootView;
        this.startTimeText = startTimeText;
        this.endTimeText = endTimeText;
        this.seekBar = seekBar;
        this.containerLayout = containerLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TrickPlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TrickPlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here. parent, when not null, only supplies layout params, and a
        // true attachToParent needs a non-null parent for the addView below.
        View root = inflater.inflate(R.layout.trick_play, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TrickPlayBinding bind(@NonNull View rootView) {
        // Required children are looked up in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.start_time_text;
            FontTextView startTimeText = ViewBindings.findChildViewById(rootView, id);
            if (startTimeText == null) {
                break missingId;
            }

            // Checked only after start_time_text is found, so a layout missing both texts reports
            // start_time_text.
            id = R.id.end_time_text;
            FontTextView endTimeText = ViewBindings.findChildViewById(rootView, id);
            if (endTimeText == null) {
                break missingId;
            }

            id = R.id.seek_bar;
            // The declared type fixes the cast, so a view of another class under seek_bar throws
            // ClassCastException instead of the missing-view error.
            TrickPlaySeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed, and the same root is cast again for
            // the rootView argument below.
            RelativeLayout containerLayout = (RelativeLayout) rootView;

            return new TrickPlayBinding((RelativeLayout) rootView, startTimeText, endTimeText, seekBar, containerLayout);
        }
        // id holds whichever of the three ids failed, for example seek_bar when both texts were
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
