package catalog

import tv.caldelio.threeready.api.generic.model.BaseContentItem

/**
 * Media of a VOD besides the asset itself: its trailers.
 */
interface MediaInfo {
    /**
     * The trailers of the VOD; each has an id and a title.
     */
    val trailers: List<BaseContentItem>

    val trailerCount: Int
        get() = trailers.size
}
