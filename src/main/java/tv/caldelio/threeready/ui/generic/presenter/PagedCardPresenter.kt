package tv.caldelio.threeready.ui.generic.presenter

import android.content.Context
import tv.caldelio.threeready.api.generic.model.BaseContentItem

/**
 * Pager presenter class.
 * Extends the base card presenter with pager specific options.
 */
abstract class PagedCardPresenter<THolder : BaseCardPresenter2.CardViewHolder, TItem : BaseContentItem> : BaseCardPresenter2<THolder, TItem> {

    constructor(context: Context) : super(context)

    /**
     * Every paged presenter uses the fixed page size of 50 as its default spacing.
     */
    override fun getDefaultSpacing(): Int {
        return pageSize
    }

    companion object {
        private const val pageSize = 50
    }
}
