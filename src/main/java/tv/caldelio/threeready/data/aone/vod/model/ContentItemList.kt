/*
 * Holds a list of content items with a mutable position starting at zero.
 */
package tv.caldelio.threeready.data.aone.vod.model

import tv.caldelio.threeready.api.generic.model.BaseContentItem

open class ContentItemList(
    val contentItems: List<BaseContentItem> = ArrayList(),
    open var position: Int = 0
)
