package app.location;

import app.annotations3.NonNull;

/**
 * Both the label and the position are declared non-null for every anchor.
 */
public interface Anchor {
    @NonNull
    String getLabel();

    @NonNull
    BaseGalleryOverviewPresenter getPosition();
}
