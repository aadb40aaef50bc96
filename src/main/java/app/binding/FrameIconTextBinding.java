/*
 * Holds typed references to the root FrameLayout of the frame_icon_text layout, an icon image and
 * a text view. bind finds the icon, then the text, and throws for the first one missing. container
 * is not a child view; it is the root cast to FrameLayout, so it is always the same object as
 * getRoot(). The inflate methods inflate the layout and call bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.resources6.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.caldelio.threeready.ui.generic.view.FontTextView;

public final class FrameIconTextBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView iconView;

    /**
     * This is the same reference as rootView, taken from a cast of the root in bind.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final FontTextView textView;

    private FrameIconTextBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView iconView,
            @NonNull FrameLayout container, @NonNull FontTextView textView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.container = container;
        this.textView = textView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameIconTextBinding bind(@NonNull View rootView) {
        // This tracks the id being looked up so that a failed lookup can be reported by name in
        // the throw after the block.
        int id;
        missingId: {
            id = R.id.frame_icon_text_icon;
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            // The cast comes between the two lookups, so a non-FrameLayout root throws
            // ClassCastException before the text view is checked.
            FrameLayout container = (FrameLayout) rootView;

            id = R.id.frame_icon_text_text;
            FontTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            return new FrameIconTextBinding((FrameLayout) rootView, iconView, container, textView);
        }
        // This is reached only by break; id names the missing view, either frame_icon_text_icon or
        // frame_icon_text_text.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static FrameIconTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static FrameIconTextBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The view is inflated unattached, and any attaching is done by addView below. root must
        // not be null when attachToRoot is true, or addView throws NullPointerException.
        View view = inflater.inflate(R.layout.frame_icon_text, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }
}
