package tv.caldelio.threeready.api.generic.model;

/**
 * Interface for items which have a rating.
 *
 */
public interface RatedItem {

    /**
     * @return The rating value of the model element.
     */
    double getRating();
}
