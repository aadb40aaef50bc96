/*
 * Binds a layout whose root is a ResizableCardView holding an image and a FontTextView. Both
 * inflate overloads inflate the layout detached, attach it to the parent only if asked, and pass
 * the inflated root to bind. bind finds the image first and then the text, throws naming the first
 * one missing, and casts the root only when both are present.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.R;
import tv.caldelio.threeready.ui.generic.view.FontTextView;
import tv.caldelio.threeready.ui.generic.view.ResizableCardView;

/**
 * View binding for a resizable card with an image and a text.
 **/
public final class ResizableCardBinding4 implements ViewBinding {

    /**
     * Returned by getRoot typed as ResizableCardView, so callers get the card without a cast.
     */
    @NonNull
    private final ResizableCardView rootCard;

    /**
     * Ref to image view within card.
     */
    @NonNull
    public final ImageView imageView;

    /**
     * Ref to font text view within card.
     */
    @NonNull
    public final FontTextView textView;

    private ResizableCardBinding4(
            @NonNull ResizableCardView rootCard,
            @NonNull ImageView imageView,
            @NonNull FontTextView textView
    ) {
        this.rootCard = rootCard;

        this.imageView = imageView;
        this.textView = textView;
    }

    @NonNull
    public static ResizableCardBinding4 bind(@NonNull View rootView) {
        // If the image is absent, the text lookup is skipped and resizable_card_image is the id
        // reported.
        int viewIdRef = R.id.resizable_card_image;

        ImageView imageView = ViewBindings.findChildViewById(rootView, viewIdRef);
        if (imageView != null) {
            viewIdRef = R.id.resizable_card_text;
            FontTextView textView = ViewBindings.findChildViewById(rootView, viewIdRef);
            if (textView != null) {

                // The root cast happens here, after both lookups; a root that is not a
                // ResizableCardView fails with ClassCastException.
                return new ResizableCardBinding4(
                        (ResizableCardView) rootView,
                        imageView,
                        textView
                );
            }
        }

        String subViewId = rootView.getResources().getResourceName(viewIdRef);
        throw new NullPointerException("Missing required view with ID: ".concat(subViewId));
    }

    @NonNull
    public static ResizableCardBinding4 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ResizableCardBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach false keeps the return value the inflated card; attachToParent true needs a
        // non-null parent, because addView is called on it.
        View rootView = inflater.inflate(R.layout.view_resizable_card, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    @Override
    public ResizableCardView getRoot() {
        return rootCard;
    }
}
