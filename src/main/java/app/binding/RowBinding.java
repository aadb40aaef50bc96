/*
 * Binds the row layout to typed fields: a ConstraintLayout root with a title, a HorizontalGridView
 * of items, a subtitle and an action text. inflateInto inflates the layout, adds it to parent only
 * when attach is true, and passes the root to bind. bind looks up the four children in that order
 * and throws on the first one missing, so a holder always has all four.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.HorizontalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.R;

import tv.caldelio.threeready.ui.generic.view.FontTextView;

public final class RowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final FontTextView title;
    @NonNull
    public final HorizontalGridView list;
    @NonNull
    public final FontTextView subtitle;
    @NonNull
    public final FontTextView action;

    private RowBinding(@NonNull ConstraintLayout root, @NonNull FontTextView title, @NonNull HorizontalGridView list, @NonNull FontTextView subtitle, @NonNull FontTextView action) {
        this.root = root;
        this.title = title;
        this.list = list;
        this.subtitle = subtitle;
        this.action = action;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInto(inflater, null, false);
    }

    @NonNull
    public static RowBinding inflateInto(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attach
    ) {
        // attachToRoot stays false, so the inflater does not attach the view; the addView below
        // does. That call throws NullPointerException if attach is true but parent is null.
        View root = inflater.inflate(R.layout.row, parent, false);
        if (attach) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static RowBinding bind(@NonNull View root) {
        // Set inside each lookup so the message can report the resource name of whichever id
        // failed.
        int id;

        FontTextView title = (FontTextView) ViewBindings.findChildViewById(root, id = R.id.row_title);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        // The list is cast to HorizontalGridView. If the layout declares another type at
        // row_items, this throws ClassCastException instead of producing the null-check message.
        HorizontalGridView list = (HorizontalGridView) ViewBindings.findChildViewById(root, id = R.id.row_items);
        if (list == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        FontTextView subtitle = (FontTextView) ViewBindings.findChildViewById(root, id = R.id.row_subtitle);
        if (subtitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        FontTextView action = (FontTextView) ViewBindings.findChildViewById(root, id = R.id.row_action);
        if (action == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        // The root must be a ConstraintLayout for this cast to succeed.
        return new RowBinding((ConstraintLayout) root, title, list, subtitle, action);
    }
}
