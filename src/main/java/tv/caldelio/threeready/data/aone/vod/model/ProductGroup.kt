package tv.caldelio.threeready.data.aone.vod.model

import catalog.BaseFragment
import catalog.BaseGalleryOverviewPresenter

/**
 * count is set independently and is not derived from items. The defaults describe an empty group.
 */
class ProductGroup(
    override val id: String? = null,
    override val count: Int = 0,
    override val items: List<BaseGalleryOverviewPresenter> = emptyList()
) : BaseFragment
