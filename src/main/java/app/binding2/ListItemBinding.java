package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.R;

/**
 * View binding for a single list entry.
 **/
public final class ListItemBinding implements ViewBinding {

    /**
     * The item's root. It is also exposed as contentLayout, so both fields refer to the same view.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    /** Ref to the text view which shows the title of the item. */
    @NonNull
    public final TextView titleText;

    /** Ref to the root layout of the item. */
    @NonNull
    public final RelativeLayout contentLayout;

    /** Ref to the icon view of the item. */
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final View divider;
    @NonNull
    public final View focusFrame;
    @NonNull
    public final View separator;
    @NonNull
    public final View viewFour;

    /**
     * Parameter order is root, divider, focus frame, separator, icon, content layout, title, fourth view. It
     * does not follow field order, and rootLayout is passed twice.
     */
    private ListItemBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull View divider,
            @NonNull View focusFrame,
            @NonNull View separator,
            @NonNull ImageView imageView,
            @NonNull RelativeLayout contentLayout,
            @NonNull TextView titleText,
            @NonNull View viewFour
    ) {
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.focusFrame = focusFrame;
        this.separator = separator;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.viewFour = viewFour;
    }

    @NonNull
    public static ListItemBinding bind(@NonNull View rootView) {
        // Lookups run divider, focus frame, separator, icon, title, view four. They stop at the first missing
        // view, whose id is left in viewIdRef for the message.
        int viewIdRef = R.id.item_divider;

        View divider = ViewBindings.findChildViewById(rootView, viewIdRef);
        if (divider != null) {
            viewIdRef = R.id.item_focus_frame;
            View focusFrame = ViewBindings.findChildViewById(rootView, viewIdRef);
            if (focusFrame != null) {
                viewIdRef = R.id.item_separator;
                View separator = ViewBindings.findChildViewById(rootView, viewIdRef);
                if (separator != null) {
                    viewIdRef = R.id.item_icon;
                    ImageView imageView = ViewBindings.findChildViewById(rootView, viewIdRef);
                    if (imageView != null) {
                        // The cast runs only after the first four lookups succeed. A missing
                        // earlier view is reported by name, while a root that is not a
                        // RelativeLayout fails with ClassCastException before the title lookup.
                        RelativeLayout rootLayout = (RelativeLayout) rootView;
                        // contentLayout has no lookup of its own: it is the root, which
                        // findChildViewById does not search.
                        viewIdRef = R.id.item_title;
                        TextView titleText = ViewBindings.findChildViewById(rootView, viewIdRef);
                        if (titleText != null) {
                            viewIdRef = R.id.item_view_four;
                            View viewFour = ViewBindings.findChildViewById(rootView, viewIdRef);
                            if (viewFour != null) {
                                return new ListItemBinding(
                                        rootLayout,
                                        divider,
                                        focusFrame,
                                        separator,
                                        imageView,
                                        rootLayout,
                                        titleText,
                                        viewFour
                                );
                            }
                        }
                    }
                }
            }
        }

        String subViewId = rootView.getResources().getResourceName(viewIdRef);
        throw new NullPointerException("Missing required view with ID: ".concat(subViewId));
    }

    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached so that the item root is returned. With attachToParent true, a null parent
     * fails in addView.
     */
    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.view_list_item, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }
}
