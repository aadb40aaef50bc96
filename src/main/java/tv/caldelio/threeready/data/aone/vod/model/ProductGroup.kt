/*
 * MediaInfo holder with an optional id; trailerCount is stored as given, not derived from
 * trailers.
 */
package tv.caldelio.threeready.data.aone.vod.model

import catalog.MediaInfo
import tv.caldelio.threeready.api.generic.model.BaseContentItem

class ProductGroup(
    val id: String? = null,
    override val trailerCount: Int = 0,
    override val trailers: List<BaseContentItem> = emptyList()
) : MediaInfo
