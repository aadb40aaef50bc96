package tv.caldelio.threeready.api.generic.model

import tv.caldelio.threeready.api.tv.model.CompleteContentItem

/**
 * Model data of a series, which must have a list of Cast
 */
interface CompleteSeries<TContentItem : ContentItem> : Series<TContentItem> {

    /**
     * @return The list of the cast, taken from the first item by default
     */
    val cast: List<Cast?>
        get() = (firstItem as? CompleteContentItem)?.cast ?: emptyList()
}
