/*
 * Gives typed access to the views of the card_view layout. inflate and inflateInto create the
 * layout and hand its root to bind, which finds the placeholder and image children and stores them
 * with the root in an immutable holder. bind can also be called alone on a root that was inflated
 * elsewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.R;

import tv.caldelio.threeready.ui.generic.view.ResizableCardView;

public final class CardViewBinding implements ViewBinding {
    @NonNull
    private final ResizableCardView root;
    @NonNull
    public final View placeholder;
    @NonNull
    public final ImageView image;

    private CardViewBinding(@NonNull ResizableCardView root, @NonNull View placeholder, @NonNull ImageView image) {
        this.root = root;
        this.placeholder = placeholder;
        this.image = image;
    }

    @Override
    @NonNull
    public ResizableCardView getRoot() {
        return root;
    }

    @NonNull
    public static CardViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to build layout params from, so the root's own
        // layout_width and layout_height attributes are not applied at inflation.
        return inflateInto(inflater, null, false);
    }

    @NonNull
    public static CardViewBinding inflateInto(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attach
    ) {
        View root = inflater.inflate(R.layout.card_view, parent, false);
        if (attach) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static CardViewBinding bind(@NonNull View root) {
        int id;

        // id holds whichever resource was looked up last, so the thrown message names the missing
        // one. The search covers the descendants of root but not root itself.
        View placeholder = ViewBindings.findChildViewById(root, id = R.id.card_placeholder);
        if (placeholder == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        ImageView image = (ImageView) ViewBindings.findChildViewById(root, id = R.id.card_image);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        return new CardViewBinding((ResizableCardView) root, placeholder, image);
    }
}
