/*
 * Gives typed access to the nine views of the detailed_card_view layout: the ResizableCardView
 * root plus divider, overlay, poster, badge, title, logo, details and subtitle. inflate delegates
 * to inflateInto, which inflates the layout, optionally adds it to a parent and passes the root to
 * bind. bind resolves every child and checks it, and only then builds the immutable holder, so a
 * holder never exists with a missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.R;

import tv.caldelio.threeready.ui.generic.view.FontTextView;
import tv.caldelio.threeready.ui.generic.view.ResizableCardView;

public final class DetailedCardBinding implements ViewBinding {
    @NonNull
    private final ResizableCardView root;
    @NonNull
    public final View divider;
    @NonNull
    public final View overlay;
    @NonNull
    public final ImageView poster;
    @NonNull
    public final ImageView badge;
    @NonNull
    public final FontTextView title;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final ConstraintLayout details;
    @NonNull
    public final FontTextView subtitle;

    private DetailedCardBinding(@NonNull ResizableCardView root, @NonNull View divider, @NonNull View overlay, @NonNull ImageView poster, @NonNull ImageView badge, @NonNull FontTextView title, @NonNull ImageView logo, @NonNull ConstraintLayout details, @NonNull FontTextView subtitle) {
        this.root = root;
        this.divider = divider;
        this.overlay = overlay;
        this.poster = poster;
        this.badge = badge;
        this.title = title;
        this.logo = logo;
        this.details = details;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public ResizableCardView getRoot() {
        return root;
    }

    @NonNull
    public static DetailedCardBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no layout params are generated, so the root's layout_width and
        // layout_height attributes are not applied.
        return inflateInto(inflater, null, false);
    }

    @NonNull
    public static DetailedCardBinding inflateInto(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attach
    ) {
        // Inflating with attachToRoot false lets parent supply layout params without adding the
        // view; the addView call then attaches it. When attach is true, parent must be non-null,
        // otherwise addView throws NullPointerException.
        View root = inflater.inflate(R.layout.detailed_card_view, parent, false);
        if (attach) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static DetailedCardBinding bind(@NonNull View root) {
        // Reassigned inside each lookup expression so the failure message below reports the id
        // that was just searched.
        int id;

        // Lookups run in field order and the first missing view aborts bind. For example, if
        // detailed_badge is absent, divider, overlay and poster are found, the message names
        // detailed_badge, and title, logo, details and subtitle are never searched.
        View divider = ViewBindings.findChildViewById(root, id = R.id.detailed_divider);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        View overlay = ViewBindings.findChildViewById(root, id = R.id.detailed_overlay);
        if (overlay == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        // The casts assume the layout declares these element types. A different type in the XML
        // throws ClassCastException here rather than reaching the null check.
        ImageView poster = (ImageView) ViewBindings.findChildViewById(root, id = R.id.detailed_poster);
        if (poster == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        ImageView badge = (ImageView) ViewBindings.findChildViewById(root, id = R.id.detailed_badge);
        if (badge == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        FontTextView title = (FontTextView) ViewBindings.findChildViewById(root, id = R.id.detailed_title);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        ImageView logo = (ImageView) ViewBindings.findChildViewById(root, id = R.id.detailed_logo);
        if (logo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        ConstraintLayout details = (ConstraintLayout) ViewBindings.findChildViewById(root, id = R.id.detailed_details);
        if (details == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        FontTextView subtitle = (FontTextView) ViewBindings.findChildViewById(root, id = R.id.detailed_subtitle);
        if (subtitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        // The root is cast too, so the layout's top-level element must be a ResizableCardView.
        return new DetailedCardBinding((ResizableCardView) root, divider, overlay, poster, badge, title, logo, details, subtitle);
    }
}
