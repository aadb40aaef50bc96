package tv.caldelio.threeready.api.tv.model

import tv.caldelio.threeready.api.generic.model.Cast
import tv.caldelio.threeready.api.generic.model.ContentItem

/**
 * Specifies an item that has all its properties set.
 */
interface CompleteContentItem : ContentItem {
    /**
     * Section to retrieve the genres.
     *
     * @return list of genres or `null` if none.
     */
    val genres2: List<String?>?

    /**
     * Section to retrieve the cast.
     *
     * @return list of cast.
     */
    val cast: MutableList<Cast?>

    /**
     * Section to retrieve the directors.
     *
     * @return list of directors or `null` if none.
     */
    val directors: List<String?>?
}
