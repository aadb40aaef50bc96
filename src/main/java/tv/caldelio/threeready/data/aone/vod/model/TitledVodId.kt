package tv.caldelio.threeready.data.aone.vod.model

import catalog.BaseGalleryOverviewPresenter

/**
 * Both id and title may be null, and both default to null.
 */
class TitledVodId(override val id: String? = null, override val title: String? = null) :
    BaseGalleryOverviewPresenter {}
