/*
 * Wraps the card_item2 layout in fixed typed fields. inflate creates the layout and hands its root
 * to bind. bind looks up five children in order through nested null checks and builds the binding
 * only when all are found. If one is missing, bind throws a NullPointerException naming that view,
 * so a caller never receives a partly filled binding.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources6.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.caldelio.threeready.ui.generic.view.BorderedCardView;
import tv.caldelio.threeready.ui.generic.view.OrderedIconsContainer;
import tv.caldelio.threeready.ui.generic.view.ResizableCardView;

/**
 * References to the views of the card_item2 layout: a ResizableCardView root with a bordered card,
 * three images and an icons container. The layout also includes content_tile, so
 * ContentTileBinding2 can bind the same root.
 */
public final class CardItemBinding2 implements ViewBinding {
    @NonNull
    private final ResizableCardView rootView;
    @NonNull
    public final BorderedCardView borderedCard;
    @NonNull
    public final ImageView cardImage;
    @NonNull
    public final ImageView overlayImage;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final OrderedIconsContainer iconsContainer;

    /**
     * Only bind calls this constructor, after each of the five lookups has returned a view.
     */
    private CardItemBinding2(@NonNull ResizableCardView rootView, @NonNull BorderedCardView borderedCard,
            @NonNull ImageView cardImage, @NonNull ImageView overlayImage, @NonNull ImageView logoImage,
            @NonNull OrderedIconsContainer iconsContainer) {
        this.rootView = rootView;
        this.borderedCard = borderedCard;
        this.cardImage = cardImage;
        this.overlayImage = overlayImage;
        this.logoImage = logoImage;
        this.iconsContainer = iconsContainer;
    }

    @NonNull
    public static CardItemBinding2 bind(@NonNull View view) {
        // id tracks the lookup in progress so that the exception below names the first view that
        // is missing.
        int id = R.id.bordered_card;
        // Each lookup is cast to its field type, so a view with the right ID but a different class
        // throws ClassCastException instead of the missing-view exception.
        BorderedCardView borderedCard = (BorderedCardView) ViewBindings.findChildViewById(view, id);
        if (borderedCard != null) {
            id = R.id.card_image;
            ImageView cardImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (cardImage != null) {
                id = R.id.card_overlay_image;
                ImageView overlayImage = (ImageView) ViewBindings.findChildViewById(view, id);
                if (overlayImage != null) {
                    id = R.id.card_logo_image;
                    ImageView logoImage = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (logoImage != null) {
                        id = R.id.card_icons_container;
                        OrderedIconsContainer iconsContainer = (OrderedIconsContainer) ViewBindings.findChildViewById(view, id);
                        if (iconsContainer != null) {
                            // Reached only when all five lookups succeed; the root cast throws
                            // ClassCastException unless the card_item2 root is a
                            // ResizableCardView.
                            return new CardItemBinding2((ResizableCardView) view, borderedCard, cardImage, overlayImage,
                                    logoImage, iconsContainer);
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null, with id still holding that view's ID: if
        // card_overlay_image is missing, the message ends with its resource name, and
        // card_logo_image and card_icons_container are never checked.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static CardItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach false gives the new root parent's layout parameters but
        // returns the root itself; addView then attaches it only on request, which needs a
        // non-null parent.
        View view = inflater.inflate(R.layout.card_item2, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public ResizableCardView getRoot() {
        return rootView;
    }
}
