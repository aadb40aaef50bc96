/*
 * Looks up five required child views under a card root and keeps them in final fields, so callers
 * build the binding once per card and then read the views directly. inflate creates the card_item3
 * layout and passes it to bind. bind checks bordered_card, card_cover_image, card_icons_container,
 * card_primary_status_icon and card_secondary_status_icon in that order and throws on the first
 * one that is absent.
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
 * References to the views of the card_item3 layout. Its root is a ResizableCardView, and the
 * bordered card and the status icons are looked up under it.
 */
public final class CardItemBinding3 implements ViewBinding {
    @NonNull
    private final ResizableCardView rootView;
    @NonNull
    public final BorderedCardView borderedCard;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final OrderedIconsContainer iconsContainer;
    @NonNull
    public final ImageView primaryStatusIcon;
    @NonNull
    public final ImageView secondaryStatusIcon;

    private CardItemBinding3(@NonNull ResizableCardView rootView, @NonNull BorderedCardView borderedCard,
            @NonNull ImageView coverImage, @NonNull OrderedIconsContainer iconsContainer,
            @NonNull ImageView primaryStatusIcon, @NonNull ImageView secondaryStatusIcon) {
        this.rootView = rootView;
        this.borderedCard = borderedCard;
        this.coverImage = coverImage;
        this.iconsContainer = iconsContainer;
        this.primaryStatusIcon = primaryStatusIcon;
        this.secondaryStatusIcon = secondaryStatusIcon;
    }

    @NonNull
    public static CardItemBinding3 bind(@NonNull View view) {
        int id = R.id.bordered_card;
        // Every cast assumes the view under that id has the stated class. A mismatch ends bind
        // with a ClassCastException instead of the missing-view message.
        BorderedCardView borderedCard = (BorderedCardView) ViewBindings.findChildViewById(view, id);
        if (borderedCard != null) {
            id = R.id.card_cover_image;
            ImageView coverImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (coverImage != null) {
                id = R.id.card_icons_container;
                OrderedIconsContainer iconsContainer = (OrderedIconsContainer) ViewBindings.findChildViewById(view, id);
                if (iconsContainer != null) {
                    id = R.id.card_primary_status_icon;
                    ImageView primaryStatusIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (primaryStatusIcon != null) {
                        id = R.id.card_secondary_status_icon;
                        ImageView secondaryStatusIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (secondaryStatusIcon != null) {
                            // view must itself be a ResizableCardView, since getRoot returns it
                            // with that type.
                            return new CardItemBinding3((ResizableCardView) view, borderedCard, coverImage, iconsContainer,
                                    primaryStatusIcon, secondaryStatusIcon);
                        }
                    }
                }
            }
        }
        // When a lookup returns null, id still holds that lookup's id, because it is reassigned
        // right before each one. For example, a missing primary status icon leaves id at
        // card_primary_status_icon.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static CardItemBinding3 inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater drops the root's layout_ attributes from the XML. Callers
        // that need those attributes should use the three-argument overload with a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardItemBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(R.layout.card_item3, parent, false);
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
