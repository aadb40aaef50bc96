package tv.caldelio.threeready.api.generic.model;

import androidx.annotation.Nullable;

/**
 * Interface for items which have a name, a title and a description.
 *
 */
public interface TitledItem {
    /**
     * Name, description and title may each be null, so callers must check.
     */
    @Nullable
    String getName();

    @Nullable
    String getDescription();

    /**
     * @return Title of the item
     */
    @Nullable
    String getTitle();
}
