/*
 * Minimal content item with an id, title and parental rating; @Parcelize generates parceling from
 * the constructor properties.
 */
package tv.caldelio.threeready.data.aone.vod.model

import kotlinx.parcelize.Parcelize
import tv.caldelio.threeready.api.generic.model.BaseContentItem
import tv.caldelio.threeready.api.pc.model.ParentalRating

@Parcelize
class TitledVodId(override val id: String? = null, override val title: String? = null,
    override val parentalRating: ParentalRating = ParentalRating.create()) :
    BaseContentItem {}
