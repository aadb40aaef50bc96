/*
 * Binds the row_list layout to typed fields: a FrameLayout root with a HorizontalGridView of items
 * and title, subtitle and action texts. inflate and inflateInto both end in bind, which searches
 * the descendants of the root for each id in turn. The holder is built only after all four are
 * found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.HorizontalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.R;

import tv.caldelio.threeready.ui.generic.view.FontTextView;

public final class RowListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;
    @NonNull
    public final HorizontalGridView list;
    @NonNull
    public final FontTextView title;
    @NonNull
    public final FontTextView subtitle;
    @NonNull
    public final FontTextView action;

    private RowListBinding(@NonNull FrameLayout root, @NonNull HorizontalGridView list, @NonNull FontTextView title, @NonNull FontTextView subtitle, @NonNull FontTextView action) {
        this.root = root;
        this.list = list;
        this.title = title;
        this.subtitle = subtitle;
        this.action = action;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static RowListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so no layout params are generated and the root's layout_width and
        // layout_height are not applied at inflation.
        return inflateInto(inflater, null, false);
    }

    @NonNull
    public static RowListBinding inflateInto(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attach
    ) {
        // Here the parent only supplies layout params, and addView attaches the view. As a result,
        // attach true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.row_list, parent, false);
        if (attach) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static RowListBinding bind(@NonNull View root) {
        int id;

        // Lookups run list, title, subtitle, action. For example, if only row_list_subtitle is
        // missing, the first two succeed, the message names row_list_subtitle, and row_list_action
        // is not checked.
        HorizontalGridView list = (HorizontalGridView) ViewBindings.findChildViewById(root, id = R.id.row_list_items);
        if (list == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        FontTextView title = (FontTextView) ViewBindings.findChildViewById(root, id = R.id.row_list_title);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        FontTextView subtitle = (FontTextView) ViewBindings.findChildViewById(root, id = R.id.row_list_subtitle);
        if (subtitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        FontTextView action = (FontTextView) ViewBindings.findChildViewById(root, id = R.id.row_list_action);
        if (action == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        // Casting root to FrameLayout throws ClassCastException if the layout's top element
        // differs.
        return new RowListBinding((FrameLayout) root, list, title, subtitle, action);
    }
}
